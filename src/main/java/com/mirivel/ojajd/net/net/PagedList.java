/*
 * Holds one page of items plus the total page count. content starts as an empty list rather than
 * null.
 */
package com.mirivel.ojajd.net.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据
 */
public class PagedList<T> {

    private List<T> content = new ArrayList<>();
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

}
