package mall.lianni.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment. The SDK call blocks while its own pay screen is up, so it runs on a
 * worker thread; the outcome comes back on the main thread.
 */
public class Alipay {

    public interface OnPayCallBack {
        /** 9000: paid. */
        void onSuccess(PayResult result);

        /** 8000: paid, the result is still being confirmed. */
        void onConfirming(PayResult result);

        /** 6001: the user cancelled. */
        void onCancel(PayResult result);

        /** Any other status. */
        void onFail(PayResult result);
    }

    private static final Alipay INSTANCE = new Alipay();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Alipay() {
    }

    public static Alipay getInstance() {
        return INSTANCE;
    }

    /**
     * @param orderInfo the signed order string the server built for this order
     */
    public void pay(final Activity activity, final String orderInfo, final OnPayCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> rawResult = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(rawResult);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(payResult, callBack);
                    }
                });
            }
        }).start();
    }

    private void dispatch(PayResult payResult, OnPayCallBack callBack) {
        String status = payResult.getResultStatus();
        if ("9000".equals(status)) {
            callBack.onSuccess(payResult);
        } else if ("8000".equals(status)) {
            callBack.onConfirming(payResult);
        } else if ("6001".equals(status)) {
            callBack.onCancel(payResult);
        } else {
            callBack.onFail(payResult);
        }
    }
}
