/*
 * A generic result wrapper that holds only a head. setHead returns this, so a subclass instance
 * can be built and posted in one expression, as postResult does.
 */
package com.mirivel.ojajd.net;

/**
 * 结果的基类，带结果头
 */
public class ResponseBaseBean<T> {

    private ResponseHeadBean head;

    public ResponseHeadBean getHead() {
        return head;
    }

    public ResponseBaseBean<T> setHead(ResponseHeadBean head) {
        this.head = head;
        return this;
    }
}
