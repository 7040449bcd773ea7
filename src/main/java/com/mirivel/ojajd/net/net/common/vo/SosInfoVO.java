package com.mirivel.ojajd.net.net.common.vo;

/**
 * 收到的sos
 */
public class SosInfoVO {
}
