/*
 * Checked exception carrying only a message, for a mismatch between the number of event variable
 * ids and the number of events.
 */
package com.base.databinding;

/**
 * 事件变量ID与事件数量不一致
 */
public class ClickEventNumMismatchException extends Exception {

    public ClickEventNumMismatchException(String message) {
        super(message);
    }
}
