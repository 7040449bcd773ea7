package com.mirivel.ojajd.bean.eventbus;

/**
 * 关注请求已被同意，通知刷新好友列表
 */
public class RequestFriendEvent {
}
