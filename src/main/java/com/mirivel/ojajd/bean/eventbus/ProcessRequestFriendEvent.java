/*
 * Has no fields or methods; only the type itself conveys anything.
 */
package com.mirivel.ojajd.bean.eventbus;

public class ProcessRequestFriendEvent {
}
