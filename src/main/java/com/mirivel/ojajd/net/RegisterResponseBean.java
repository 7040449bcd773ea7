package com.mirivel.ojajd.net;

/**
 * 注册结果
 */
public class RegisterResponseBean extends ResponseBaseBean<Object> {
}
