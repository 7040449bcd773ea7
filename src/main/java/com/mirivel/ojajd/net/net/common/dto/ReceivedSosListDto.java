package com.mirivel.ojajd.net.net.common.dto;

/**
 * 收到的sos
 */
public class ReceivedSosListDto extends BaseDto {
}
