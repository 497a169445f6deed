// Stand-in for the ad config and analytics SDK: the outcome of its start.
package com.work.ad;

public interface AdSdkInterface {
    void onSuccess();
    void onFailed();
}
