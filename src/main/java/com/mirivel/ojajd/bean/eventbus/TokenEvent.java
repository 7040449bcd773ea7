/*
 * An empty type with no state; the class alone carries meaning.
 */
package com.mirivel.ojajd.bean.eventbus;

public class TokenEvent {

}
