package com.mirivel.ojajd.net;

/**
 * 登录结果
 */
public class LoginResponseBean extends ResponseBaseBean<Object> {
}
