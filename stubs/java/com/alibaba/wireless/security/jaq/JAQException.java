package com.alibaba.wireless.security.jaq;

/**
 * Stand-in for the Alibaba JAQ SDK's JAQException (not served by any registry): a failure of the
 * security service, with its error code.
 */
public class JAQException extends Exception {
    private final int errorCode;

    public JAQException(int errorCode) {
        super("JAQ error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
