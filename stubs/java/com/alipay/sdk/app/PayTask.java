package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (not served by any registry here): billing, so no payment
 * is made. payV2 answers at once that the user cancelled (resultStatus "6001"), with an empty
 * result. nextResultStatus is a hook for tests: tests may set this; the app never does. When it
 * is set, the next payV2 answers with that resultStatus instead (e.g. "9000", paid), and the hook
 * goes back to null.
 */
public class PayTask {
    private static final String CANCELLED = "6001";

    public static volatile String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called off the main thread; showLoading has no effect here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus;
        nextResultStatus = null;
        if (status == null) {
            status = CANCELLED;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
