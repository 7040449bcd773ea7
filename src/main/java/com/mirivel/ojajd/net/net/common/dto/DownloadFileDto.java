/*
 * Body for downloadFile that selects a file by its numeric id.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 下载文件
 */
public class DownloadFileDto extends BaseDto {
    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
