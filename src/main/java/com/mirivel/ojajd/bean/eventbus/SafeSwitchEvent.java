package com.mirivel.ojajd.bean.eventbus;

/**
 * 报平安开关
 */
public class SafeSwitchEvent {
}
