/*
 * Answers a location-sharing request made through askForFriendLocation, echoing the other user and
 * the request code along with the decision.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 回复好友请求位置共享
 */
public class ReplyAskForFriendLocationDto extends BaseDto{

    /** 是否同意分享  */
    private Boolean agreement;
    /**  另一个参与者的用户名  **/
    private String otherUserName;
    /**  被拒绝或者被批准的请求的id    **/
    private int requestCode;

    /**
     * The arguments come in a different order from the fields; agreement is a boxed Boolean, so a
     * null argument stays null instead of becoming false.
     */
    public ReplyAskForFriendLocationDto(String otherUserName, int requestCode, Boolean agreement) {
        this.otherUserName = otherUserName;
        this.requestCode = requestCode;
        this.agreement = agreement;
    }

}
