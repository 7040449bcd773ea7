/*
 * Body for markEmergencyContact that picks a friendship by id and carries a boolean flag; both
 * setters return this, so they can be set in one chain.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 发起/删除 紧急联系人
 */
public class MarkEmergencyContactDto extends BaseDto {

    /**
     * If their setters are never called, the fields are sent as false and 0.
     */
    private boolean emergencyContact;
    private long friendshipId;

    public long getFriendshipId() {
        return friendshipId;
    }

    public boolean isEmergencyContact() {
        return emergencyContact;
    }

    public MarkEmergencyContactDto setEmergencyContact(boolean emergencyContact) {
        this.emergencyContact = emergencyContact;
        return this;
    }

    public MarkEmergencyContactDto setFriendshipId(long friendshipId) {
        this.friendshipId = friendshipId;
        return this;
    }

}
