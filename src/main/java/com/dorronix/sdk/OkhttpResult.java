package com.dorronix.sdk;

/**
 * The agreements server's answer to OkHttpUtils.getIsJump: isLegal() when the app is cleared,
 * isNoLegal() when it is not, success(type) for any other verdict, fail() when the request fails.
 */
public interface OkhttpResult {
    void success(String type);
    void fail();
    void isLegal();
    void isNoLegal();
}
