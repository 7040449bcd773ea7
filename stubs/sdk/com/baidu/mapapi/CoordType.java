// Stand-in for the map SDK's coordinate system names.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
