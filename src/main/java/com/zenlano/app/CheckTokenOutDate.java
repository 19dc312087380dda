package com.zenlano.app;

/**
 * 定时检查 token 是否快过期，直到 cancel 被置为 true
 */
public class CheckTokenOutDate extends Thread {

    /**
     * 检查间隔（毫秒）
     */
    private static final long INTERVAL = 60 * 1000;

    public volatile boolean cancel;

    private final TokenPresenter tokenPresenter;

    public CheckTokenOutDate(TokenPresenter tokenPresenter) {
        this.tokenPresenter = tokenPresenter;
    }

    @Override
    public void run() {
        // Checks once at start, then once a minute.
        while (!cancel) {
            tokenPresenter.checkTokenOutOfDate(false);
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
