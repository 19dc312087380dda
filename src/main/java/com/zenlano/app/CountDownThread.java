/*
 * Runs a once-per-second countdown on its own thread and delivers each tick and the final callback
 * to the main thread through a Handler. The volatile cancel flag is read both by the loop and by
 * every posted runnable, and cancel also interrupts the sleep so the thread exits at once.
 */
package com.zenlano.app;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时线程：从 serverTime 到 timeout（秒）每秒在主线程回调一次剩余的天、时、分、秒，
 * 到 0 时回调 onFinish。cancel() 之后不再回调。
 */
public class CountDownThread extends Thread {

    public interface CountDownTickCallBack {
        void onTick(long day, long hour, long minute, long second);

        void onFinish();
    }

    private final CountDownTickCallBack callBack;
    private final long serverTime;
    private final long timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancel;

    public CountDownThread(CountDownTickCallBack callBack, long serverTime, long timeout) {
        this.callBack = callBack;
        this.serverTime = serverTime;
        this.timeout = timeout;
    }

    public void cancel() {
        cancel = true;
        interrupt();
    }

    @Override
    public void run() {
        // For example serverTime 1000 and timeout 1090 tick 90 times (1分30秒 down to 1秒), then finish.
        long remaining = timeout - serverTime;
        while (!cancel && remaining > 0) {
            final long seconds = remaining;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // checked again here, so a tick queued before cancel() is dropped
                    if (!cancel) {
                        // For 90061 seconds this gives 1 day, 1 hour, 1 minute and 1 second.
                        callBack.onTick(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
                    }
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt, as sent by cancel, ends the thread without posting onFinish.
                return;
            }
            remaining--;
        }
        // Also reached at once when timeout is not after serverTime, so onFinish arrives with no
        // tick before it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancel) {
                    callBack.onFinish();
                }
            }
        });
    }
}
