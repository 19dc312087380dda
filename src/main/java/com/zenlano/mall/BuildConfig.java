package com.zenlano.mall;

public final class BuildConfig {
    // The token is refreshed once less than 1/TokenTimeOut of its lifetime is left.
    public static final int TokenTimeOut = 4;
}
