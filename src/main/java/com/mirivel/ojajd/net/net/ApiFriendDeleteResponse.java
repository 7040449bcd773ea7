/*
 * Adds no fields or behavior to ApiResponse; only the type differs.
 */
package com.mirivel.ojajd.net.net;

public class ApiFriendDeleteResponse extends ApiResponse {
}
