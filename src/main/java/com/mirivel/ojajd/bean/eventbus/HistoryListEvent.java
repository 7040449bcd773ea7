/*
 * Holds a list of LocationHistory entries, null until setLocationHistories is called; that setter
 * returns this so it can chain off construction.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.LocationHistory;

import java.util.List;

public class HistoryListEvent {
    private List<LocationHistory> locationHistories;

    public List<LocationHistory> getLocationHistories() {
        return locationHistories;
    }

    public HistoryListEvent setLocationHistories(List<LocationHistory> locationHistories) {
        this.locationHistories = locationHistories;
        return this;
    }
}
