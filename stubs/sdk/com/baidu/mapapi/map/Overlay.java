// Stand-in for the map SDK's overlay kept by the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    private int zIndex;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
