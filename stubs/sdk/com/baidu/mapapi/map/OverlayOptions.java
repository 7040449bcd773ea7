// Stand-in for the map SDK's overlay description: each kind makes the overlay the map keeps.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
