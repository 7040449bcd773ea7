/*
 * Request body that only selects an application value.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 指定应用标识
 */
public class ApplicationDto extends BaseDto {

    public ApplicationDto(){
    }

    /**
     * Replaces BaseDto's default application value; the no-argument constructor keeps that
     * default.
     */
    public ApplicationDto(String application) {
        this.application = application;
    }

}
