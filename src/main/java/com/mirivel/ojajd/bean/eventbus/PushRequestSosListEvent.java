package com.mirivel.ojajd.bean.eventbus;

/**
 * 收到 SOS / 报平安推送，通知刷新 SOS 列表
 */
public class PushRequestSosListEvent {
}
