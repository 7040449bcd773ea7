/*
 * Wraps a DataResponse<Boolean> given at construction; the setter replaces it, and the getter
 * returns the stored reference unchanged.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.DataResponse;

public class IsCityFreeEvent {

    private DataResponse<Boolean> cityFree;


    public IsCityFreeEvent(DataResponse<Boolean> cityFree) {
        this.cityFree = cityFree;
    }

    public DataResponse<Boolean> getCityFree() {
        return cityFree;
    }

    public void setCityFree(DataResponse<Boolean> cityFree) {
        this.cityFree = cityFree;
    }
}
