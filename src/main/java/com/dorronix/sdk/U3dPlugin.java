/*
 * Bridges a game and an ad SDK in both directions. Inbound, U3dCallIOS turns a numeric string id
 * into an action. Fixed ids toggle the banner, start splash ads, show or hide an age view, or open
 * a shop; other ids pass ChannelTool's state and switch checks before reaching AdModel. Outbound,
 * SendMessage with a type and state routes each ad event to the listener for that ad type, then to
 * a general message listener. All state lives in static fields, so listeners are shared
 * process-wide and must be registered before ad events arrive.
 */
package com.dorronix.sdk;

import android.util.Log;
import android.widget.Toast;

import com.common.UnityApi;
import com.listener.AdMessageListener;
import com.listener.SnsAdListener;
import com.work.ad.AdConfigUtil;

import java.util.HashMap;
import java.util.Map;

import ndhcr.work.com.admodel.AdModel;

public class U3dPlugin {
    /**
     * Type codes are compared as strings in SendMessage. Only 201, 202, 203 and 205 have a
     * per-type listener; the other codes reach only the general listener.
     */
    public final static String ADTYPE_KP= "201";                //开屏广告
    public final static String ADTYPE_BANNER = "202";           //横幅广告
    public final static String ADTYPE_INTERSTITIAL = "203";     //插屏广告
    public final static String ADTYPE_VIDEO_INTERSTITIAL = "204";//视频插屏广告
    public final static String ADTYPE_VIDEO_REWARD = "205";     //视频激励广告
    public final static String PAY = "208";                     //支付
    public final static String ADTYPE_FREE_NATIVE_AD = "210";   //角落信息流广告

    public final static String ADSTATE_SHOWORPLAY = "1";        //视频广告播放或信息流、插屏展示
    public final static String ADSTATE_CLICK = "2";             //被点击
    public final static String ADSTATE_CLOSE = "3";             //关闭
    public final static String ADSTATE_FAIL = "4";              //广告错误
    public final static String ADSTATE_VIDEO_REWARD = "5";      //广告奖励
    public final static String ADSTATE_VIDEO_CLOSE_COMPLETE = "6"; //广告播放完成
    public final static String ADSTATE_VIDEO_CLOSE_UNCOMPLETE = "7";//广告未播放完
    public final static String ADSTATE_GET="8";//插屏广告加载成功回调

    /**
     * These fields are written by the setters below and read on every SendMessage. Setting one
     * again replaces the previous listener.
     */
    static AdMessageListener mAdMessageListener;
    static SnsAdListener SnsBannerAdListener;
    static SnsAdListener SnsInterstitialAdListener;
    static SnsAdListener SnsVideoAdListener;
    static SnsAdListener SnsSplashAdListener;

    public static void setAdMessage(AdMessageListener listener){
        mAdMessageListener = listener;
    }

    public static void setBannerAdListener(SnsAdListener listener){
        SnsBannerAdListener = listener;
    }
    public static void setInterstitialAdListener(SnsAdListener listener){
        SnsInterstitialAdListener = listener;
    }

    public static void setVideoAdListener(SnsAdListener listener){
        SnsVideoAdListener = listener;
    }

    public static void setSplashAdListener(SnsAdListener listener){
        SnsSplashAdListener = listener;
    }

    /**
     * 记录SDK回调给游戏的消息id
     */
    public static void SendMessage(String id) {
        // Only writes the id to the error log. doSuccess, doFail, doAdFail and doCancel all end
        // here, so the results they report appear only in the log.
        Log.e("ysww", "SDKCallU3D id:" + id);
    }

    /**
     * SDK回调给游戏的广告消息
     * id 回调消息
     * adType广告类型
     * adState 广告状态
     */
    public static void SendMessage(String id, String adType, String adState) {
        Log.i("ysw sendmessage", "给游戏发送id:" + id + ",广告类型:"+ adType +",广告状态:" + adState );

        // adType must be non-null because equals is called on it. The checks are separate ifs, but
        // the codes differ, so at most one per-type listener runs before the general one.
        if(adType.equals(ADTYPE_BANNER)){
            //banner
            setBannerListener(id, adState);
        }

        if(adType.equals(ADTYPE_INTERSTITIAL)){
            //插屏
            setInterstitialListener(id, adState);
        }

        if(adType.equals(ADTYPE_VIDEO_REWARD)){
            //激励视频
            setVideoListener(id, adState);
        }

        if(adType.equals(ADTYPE_KP)){
            //开屏
            setSplashListener(id, adState);
        }

        // The general listener receives every message, including types without per-type routing
        // such as 204, 208 and 210, and it runs after the per-type callback.
        if(mAdMessageListener != null){
            mAdMessageListener.onAdState(id, adType, adState);
        }
    }

    /**
     * Any unlisted state, including 7, 6 (but for reward videos) and 8 (for banners only), is
     * reported as onAdFailed.
     */
    private static void setBannerListener(String id, String adState){
        // The banner listener must be set before any banner state arrives, since it is called
        // without a check. State 5 hands the message id to onReward.
        switch (adState){
            case ADSTATE_SHOWORPLAY:
                SnsBannerAdListener.onAdShow();
                break;

            case ADSTATE_CLICK:
                SnsBannerAdListener.onAdClick();
                break;

            case ADSTATE_CLOSE:
                SnsBannerAdListener.onAdClosed();
                break;

            case ADSTATE_FAIL:
                SnsBannerAdListener.onAdFailed();
                break;

            case ADSTATE_VIDEO_REWARD:
                SnsBannerAdListener.onReward(id);
                break;
            default:
                SnsBannerAdListener.onAdFailed();
                break;
        }
    }

    private static void setInterstitialListener(String id, String adState){
        // State 8 falls into an empty case here, so a successful load gives the interstitial
        // listener no callback. For a banner, state 8 reaches default instead.
        switch (adState){
            case ADSTATE_SHOWORPLAY:
                SnsInterstitialAdListener.onAdShow();
                break;

            case ADSTATE_CLICK:
                SnsInterstitialAdListener.onAdClick();
                break;

            case ADSTATE_CLOSE:
                SnsInterstitialAdListener.onAdClosed();
                break;

            case ADSTATE_FAIL:
                SnsInterstitialAdListener.onAdFailed();
                break;

            case ADSTATE_VIDEO_REWARD:
                SnsInterstitialAdListener.onReward(id);
                break;

            case ADSTATE_GET:

                break;
            default:
                SnsInterstitialAdListener.onAdFailed();
                break;
        }
    }

    private static void setVideoListener(String id, String adState){
        switch (adState){
            case ADSTATE_SHOWORPLAY:
                SnsVideoAdListener.onAdShow();
                break;

            case ADSTATE_CLICK:
                SnsVideoAdListener.onAdClick();
                break;

            case ADSTATE_CLOSE:
                SnsVideoAdListener.onAdClosed();
                break;

            case ADSTATE_FAIL:
                SnsVideoAdListener.onAdFailed();
                break;

            case ADSTATE_VIDEO_REWARD:
                SnsVideoAdListener.onReward(id);
                break;

            // Full playback is no failure: the reward comes with its own state.
            case ADSTATE_VIDEO_CLOSE_COMPLETE:
            // Load success (8) is ignored as well. Incomplete playback (7) still reaches
            // onAdFailed through default.
            case ADSTATE_GET:

                break;
            default:
                SnsVideoAdListener.onAdFailed();
                break;
        }

    }

    private static void setSplashListener(String id, String adState){
        // Splash follows the interstitial rules: 8 is ignored, and 6 and 7 end in onAdFailed. The
        // splash listener must already be set.
        switch (adState){
            case ADSTATE_SHOWORPLAY:
                SnsSplashAdListener.onAdShow();
                break;

            case ADSTATE_CLICK:
                SnsSplashAdListener.onAdClick();
                break;

            case ADSTATE_CLOSE:
                SnsSplashAdListener.onAdClosed();
                break;

            case ADSTATE_FAIL:
                SnsSplashAdListener.onAdFailed();
                break;

            case ADSTATE_VIDEO_REWARD:
                SnsSplashAdListener.onReward(id);
                break;

            case ADSTATE_GET:

                break;
            default:
                SnsSplashAdListener.onAdFailed();
                break;
        }
    }

    /**
     * 记录登录token
     */
    public static void SendLoginInfo(String token) {
        // The token is only logged; nothing else is done with it.
        Log.e("ysww", "SendLoginInfo token:" + token);
    }

    public static boolean getORInit(){
        // Returns ChannelTool's flag unchanged.
        return ChannelTool.orInit;
    }

    public static boolean getIsCocos(){
        return false;
    }

    /**
     * 承接游戏端的调用
     * @param id 程序识别
     * @param ag1 参数1
     * @param ag2 参数2
     * */
    public static void U3dCallIOS(String id, String ag1, String ag2) {
        Log.e("yswwU3dCallIOS", "U3dCallIOS id:" + id + " ag1:" + ag1 + " ag2:"+ ag2);
        // parseInt throws NumberFormatException for a null or non-numeric id. ag1 and ag2 are used
        // only on the ad paths in default.
        int message = Integer.parseInt(id);
        switch (message) {
            // Explicit cases take precedence over the range checks in default. The many empty
            // cases, e.g. 100 to 102 or 900, keep those ids from reaching doAd.
            case 112:
                closeBanner();
                break;
            case 132:
                break;
            case 155:
                openBanner();//打开banner
                break;
            case 500:
                break;
            case 100:
            case 101:
            case 102:
                break;
            case 103:
                // 103 and 903 both start the splash ad, each passing its own id.
                AdModel.doKaipingAD(id, UnityApi.getActivity());
                break;
            case 1007:
            case 1008:
                // The raw id string, "1007" or "1008", is stored as is.
                ChannelTool.IsFirstScene = id;
                break;
            case 800:
                break;
            case 900:
                break;
            case 901:
                break;
            case 902:
                break;
            case 903:
                AdModel.doKaipingAD("903", UnityApi.getActivity());
                break;
            case 904:
                AgeAppropriateView.getInstance().insertAgeView(UnityApi.getActivity());
                break;
            case 905:
                AgeAppropriateView.getInstance().hideAgeView();
                break;
            case 906:
                doClearCad();
                break;
            case 907:
                UnityApi.jumpToShop(UnityApi.getActivity());
                break;
            case 908:
                break;
            case 909:
                break;
            case 910:
                break;
            case 911:
                break;
            default:
                // Any id above 100 without its own case, e.g. 200, goes straight to the ad path
                // with no channel-state check; smaller ids ask ChannelTool first. Because 100 has
                // its own case, the 50..100 test below only admits 50 to 99.
                if (message > 100) {
                    sendFreeAdInfo(id, ag1, ag2);
                    doAd(id);
                } else {
                    // Only states "0" and "1" act; any other state does nothing. With state "0",
                    // an id below 50 does nothing, while 60 shows the toast and then calls
                    // doAdFail("60"), which logs "115".
                    switch (ChannelTool.getState(id)) {
                        case "0":
                            if (message >= 50 && message <= 100) {
                                // The toast is posted to the activity's UI thread, so it is shown
                                // there whichever thread this call arrives on.
                                UnityApi.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(UnityApi.getActivity(), "暂无广告", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                doAdFail(id);
                            }
                            break;
                        case "1":
                            // With state "1" an ad is requested only when hasAd also returns "1";
                            // otherwise nothing happens. As in the branch above 100, ag1 and ag2
                            // go to AdModel before the ad request.
                            if(ChannelTool.hasAd(id).equals("1")) {
                                sendFreeAdInfo(id, ag1, ag2);
                                doAd(id);
                            }
                            break;
                    }
                }
                break;
        }
    }

    //广告版本
    private static String AdVersion(){
        // Fixed at "3".
        return "3";
    }

    private static void doClearCad(){ //关闭插屏
        AdModel.doClearCad();
    }

    private static void sendFreeAdInfo(String id, String ag1, String ag2){
        AdModel.setFreeAdInfo(id, ag1, ag2);
    }

    private static void doAd(String id){
        // kpSwitch gates every ad request from U3dCallIOS's default branch. When it is false the
        // request ends in doAdFail: id "150" logs "150", and "60" logs "115".
        if (ChannelTool.kpSwitch)
            AdModel.doAd(id, UnityApi.getActivity());
        else
            doAdFail(id);
    }

    private static void doSuccess(String id){
        SendMessage(id);
    }

    /**
     * Integer.valueOf throws for a non-numeric id. Ids of 100 and above are echoed back and
     * smaller ones collapse to "102". doCancel behaves the same way, while doAdFail uses "115".
     */
    private static void doFail(String id){
        if(Integer.valueOf(id)>=100) {
            SendMessage(id);
        } else {
            SendMessage("102");
        }
    }

    private static void doAdFail(String id){
        if(Integer.valueOf(id)>=100) {
            SendMessage(id);
        } else {
            SendMessage("115");
        }
    }

    private static void doCancel(String id){
        if(Integer.valueOf(id)>=100) {
            SendMessage(id);
        } else {
            SendMessage("102");
        }
    }


    /**
     * -----------------------------------
     * 上报游戏进度
     * */
    public static void getGameProgress(String type, String content, String event, String event1, String event2){
        Map<String,String> map=new HashMap<>();
        map.put("type_id",type);
        map.put("content",content);
        map.put("event",event);
        map.put("event2",event1);
        map.put("event3",event2);

        // Only the joined string is uploaded, under the key "gamelog"; type "level" and content
        // "3" give "level_3".
        upLogProgressGame("gamelog", type +"_"+ content);
    }
    /**
     * -----------------------------------------
     * 统计埋点
     * */
    public static void upLogAd(String type, String id, String ag1, String ag2){
        // Forwards all four arguments to AdConfigUtil unchanged.
        AdConfigUtil.upLogAD(type, id, ag1, ag2);
    }

    /**
     * 统计埋点
     */
    public static void upLogProgressGame(String type, String content){
        Log.i("yswww_upLogProgressGame", "customizeKey：" + type+",content" + content);
        // Passes type as the custom key and content as its value.
        AdConfigUtil.uploadCustomizeLog(type, content);
    }

    public static void closeBanner(){
        // Passes the fixed argument "0". This method is public, unlike openBanner, which is
        // reached only through id 155.
        AdModel.doClearBanner("0");
    }

    private static void openBanner(){
        AdModel.setBannerVisible();
    }

    public static void loadAdPre(){
        // Forwards straight to AdModel.loadCad, with no channel-state or switch check, unlike
        // doAd.
        AdModel.loadCad();
    }
}
