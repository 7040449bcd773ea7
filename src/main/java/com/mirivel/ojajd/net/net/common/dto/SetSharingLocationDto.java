/*
 * Body for setShareMyLocation carrying the sharing flag, fixed at construction.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 设置是否位置共享
 */
public class SetSharingLocationDto extends BaseDto {

    private boolean share;

    public SetSharingLocationDto(boolean share) {
        this.share = share;
    }

}
