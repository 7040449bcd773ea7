/*
 * Body for isCityFree naming the city whose free status is asked.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 城市是否免费
 */
public class IsCityFreeDto extends BaseDto {

    public String city;

    public IsCityFreeDto(String city) {
        this.city = city;
    }

}
