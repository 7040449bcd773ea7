package com.mirivel.ojajd.net.net.constants;

/**
 * 功能
 */
public enum FeatureEnum {
    /**
     * 定位
     */
    LOCATION
}
