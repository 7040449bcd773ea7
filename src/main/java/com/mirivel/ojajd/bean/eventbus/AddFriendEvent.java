/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.mirivel.ojajd.bean.eventbus;

public class AddFriendEvent {
}
