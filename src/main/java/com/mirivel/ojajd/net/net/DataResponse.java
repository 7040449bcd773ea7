/*
 * Extends ApiResponse with a typed payload; failure results built by HttpUtils leave data null.
 */
package com.mirivel.ojajd.net.net;

/**
 * 带数据的接口返回
 */
public class DataResponse<T> extends ApiResponse {

    private T data;

    public T getData() {
        return data;
    }

}
