/*
 * Pairs an int type code with a string-to-string map; the constructor sets both, the setters
 * replace them, and the map is kept by reference, not copied.
 */
package com.mirivel.ojajd.bean.eventbus;

import java.util.Map;

public class ConfigEvent {


    private int type;



    private Map<String,String> map;

    public ConfigEvent(int type, Map<String,String> map) {

        this.type = type;
        this.map = map;
    }

    public Map<String,String> getMap() {
        return map;
    }

    public int getType() {
        return type;
    }

    public void setMap(Map<String,String> map) {
        this.map = map;
    }

    public void setType(int type) {
        this.type = type;
    }
}
