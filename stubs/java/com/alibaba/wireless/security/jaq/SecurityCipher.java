package com.alibaba.wireless.security.jaq;

import android.content.Context;

/**
 * Stand-in for the Alibaba JAQ SDK's SecurityCipher (not served by any registry): it decodes
 * nothing. The real one decrypts with a key kept in the app's security image, which does not
 * exist here, so decryptString always throws JAQException.
 */
public class SecurityCipher {
    // Error code of this stand-in: no security image
    private static final int NO_SECURITY_IMAGE = 1;

    private final Context context;

    public SecurityCipher(Context context) {
        this.context = context;
    }

    public String decryptString(String keyName, String encrypted) throws JAQException {
        throw new JAQException(NO_SECURITY_IMAGE);
    }
}
