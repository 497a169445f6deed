package com.listener;

/**
 * onReward receives the adId of the video that finished playing.
 */
public interface SnsAdListener {
    // 视频广告播放完成后，回调奖励
    void onReward(String adId);
    // 视频广告关闭
    void onAdClosed();
    // 广告点击
    void onAdClick();
    // 请求广告失败
    void onAdFailed();
    // 广告展示
    void onAdShow();
}
