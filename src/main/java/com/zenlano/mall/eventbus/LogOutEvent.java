/*
 * An empty event type with no fields, so only its class carries meaning.
 */
package com.zenlano.mall.eventbus;

public class LogOutEvent {

    public LogOutEvent() {
    }
}
