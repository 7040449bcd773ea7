/*
 * Body for askForFriendLocation that names the other user and gives a request code, both fixed in
 * the constructor with no accessors.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 请求好友位置共享
 */
public class AskForFriendLocationDto extends BaseDto{

    private String otherUserName;
    private int requestCode;

    public AskForFriendLocationDto(String otherUserName, int requestCode) {
        this.otherUserName = otherUserName;
        this.requestCode = requestCode;
    }
}
