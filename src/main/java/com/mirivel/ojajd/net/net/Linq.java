/*
 * Wraps a list for chained transforms: map builds a new list by applying a function to each item,
 * and join concatenates the items with a separator.
 */
package com.mirivel.ojajd.net.net;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 列表的简单链式操作
 */
public class Linq<T> {

    private final List<T> items;

    /**
     * Stores the given list without copying, so later changes to it show up in map and join.
     */
    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(List<T> items) {
        return new Linq<>(items);
    }

    /**
     * Eager: the mapper runs once per item right away, and the result is a new, independent list.
     */
    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    /**
     * Each item is appended through its string form, so a null item prints as "null". For [1, 2,
     * 3] and ", " the result is "1, 2, 3"; an empty list gives "".
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }

}
