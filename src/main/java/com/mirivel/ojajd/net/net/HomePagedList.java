/*
 * Holds one page of home friend items plus the total page count. content starts as an empty list,
 * so it is non-null until something overwrites it.
 */
package com.mirivel.ojajd.net.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页好友分页数据，与 PagedList 分开接收
 */
public class HomePagedList<T> {

    private List<T> content = new ArrayList<>();
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

}
