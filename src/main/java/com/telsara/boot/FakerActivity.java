/*
 * Hosts the Unity player and connects game messages to Android views and ad calls. Native code
 * reaches it through onJniCall, which queues each string on a main-looper handler so that callJava
 * runs its branch on the UI thread. callInt and callString answer native queries synchronously.
 * invoke follows the same queue pattern through InvokeHandler. onCreate builds overlay buttons,
 * starts ad and rating timers, shows the privacy consent strip and loads saved skin counts; later
 * window messages toggle those buttons, banners and interstitials, while static fields and
 * DataUtil storage hold the state shared between instances.
 */
package com.telsara.boot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UnityApi;
import com.gamecontrol.GameManager;
import com.listener.SnsAdListener;
import com.mi.R;
import com.unity3d.player.UnityPlayerActivity;
import com.work.ad.AdConfigUtil;
import com.dorronix.sdk.ChannelTool;
import com.dorronix.sdk.DataUtil;
import com.dorronix.sdk.HandlerUtils;
import com.dorronix.sdk.OkHttpUtils;
import com.dorronix.sdk.StringBean;
import com.dorronix.sdk.TimeThreadUtils;
import com.dorronix.sdk.U3dPlugin;
import com.dorronix.ui.ADPlugin;
import com.dorronix.ui.AnimationManager;
import com.dorronix.ui.ButtonClick;
import com.dorronix.ui.ButtonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FakerActivity extends UnityPlayerActivity implements JniBridge {

    /**
     * Static, so a later FakerActivity instance, such as the one onStart launches, finds it
     * non-null and keeps the existing button instead of creating another; Btn_CrazyAd and
     * Btn_SkinAd behave the same way.
     */
    private static ButtonUtils Btn_NodieAd;

    private static ButtonUtils Btn_CrazyAd;


    /**
     * What code for the main-looper handler; InvokeHandler uses the same number without a clash,
     * because each handler only receives the messages sent to it.
     */
    static final int HANDLER_MSG_CALLJAVA = 1000;
    private static final int permCode = 100;
    /**
     * Last rewarded ad type, shared across instances because it is static; the video reward
     * listener and the rating reward in onStart set it, getAdType reads it and clearAdType resets
     * it to null.
     */
    public static String mAdType;
    Configuration mConfiguration;
    /**
     * Implemented natively; onCreate hands this activity to it before any other setup.
     */
    public native void registerCallBack(Object instance);
    int ori;

    private ButtonUtils Btn_YS;
    private ButtonUtils Btn_User;
    private double[] Btn_User_data = {324,108,0.84,0.2};
    private double[] Btn_YS_data = {324,108,0.84,0.35};

    private static ButtonUtils Btn_More;
    private double[] Btn_More_data = {130,130,0.01,0.52};
    private boolean Btn_More_deState = false;

    public static boolean isDoKP = false;

    private static ButtonUtils Btn_SkinAd;
    private double[] Btn_SkinAd_data = {350,110,0.6,0.85};
    private boolean Btn_SkinAd_deState = false;


    private double[] Btn_CrazyAd_data = {180,180,0.78,0.02};
    private double[] Btn_NodieAd_data = {180,180,0.68,0.02};

    private static FakerActivity app;
    private static boolean isLoginVivo = false;
    /**
     * Per-skin counters indexed 0 to 11, matching the load loop in onCreate; entries 9, 10 and 11
     * default to 1, 2 and 3 until a saved value replaces them, and callInt returns them for
     * SkinADButtonTimes queries.
     */
    int[] skins = {0,0,0,0,0,0,0,0,0,1,2,3};


    /**
     * Both multipliers rest at 1; callInt changes them for 30 seconds at a time (hitPower to 2,
     * attackPower to 0) and reports them back on request.
     */
    private int hitPower =  1;
    private int attackPower = 1;

    public boolean isSuccessGetUserInfo = false;
    int currentapiVersion = 0;
    private boolean isGetPerm = false;
    private List<String> mPermList = new ArrayList<>();

    /**
     * Wraps the string in a message for the main-looper handler, so callJava, which changes views,
     * runs on the UI thread whatever thread the native call arrives on.
     */
    @Override
    public void onJniCall(String message) {
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Ignores the message and returns the whole localize.json asset as text, or null if it cannot
     * be read.
     */
    public String callString(String message){
        return readFromAsset(this, "localize.json");
    }
    /**
     * Answers native queries by prefix or exact match; anything unmatched, empty or failing to
     * parse returns 0. Example: SkinADButtonTimes_10 splits to index 10 and, with no saved value,
     * returns skins[10] = 2, while SkinADButtonTimes_12 throws an index error that the catch turns
     * into 0.
     */
    public int callInt(String message){
        System.out.println("test11111 callInt "+message);

        if (!TextUtils.isEmpty(message)) {
            try {
                if (message.startsWith("SkinADButtonTimes")) {
                    int index = Integer.parseInt(message.split("_")[1]);
                    System.out.println("test11111 callInt1 "+index);
                    int i = skins[index];
                    try {
                        System.out.println("test11111 callInt2 "+i);
                    }catch (Exception e){}
                    return i;
                }else if(message.equals("setNodie")){
                    // Sets attack power to 0 for 30 seconds with animation 1, then restores 1 and
                    // hides the animation through the main-looper handler. Timers overlap rather
                    // than extend: calls at 0 s and 20 s each restore at their own 30-second mark,
                    // so the value is back to 1 at 30 s.
                    attackPower = 0;
                    handler.post(() -> AnimationManager.getInstance(FakerActivity.this).showAnimation(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            attackPower  = 1;
                            handler.post(() -> AnimationManager.getInstance(FakerActivity.this).hideAnimation());
                        }
                    },30000);
                }else if(message.equals("getAttackPower")){
                    return attackPower;

                }else if(message.equals("setHitPower_2")){
                    // Same 30-second pattern as setNodie, raising hitPower to 2 with animation 2.
                    hitPower = 2;
                    handler.post(() -> AnimationManager.getInstance(FakerActivity.this).showAnimation(2));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hitPower  = 1;
                            handler.post(() -> AnimationManager.getInstance(FakerActivity.this).hideAnimation());
                        }
                    },30000);
                }else if(message.equals("getHitPower")){
                    return hitPower;

                }
            }catch (Exception e){

            }
        }

        return 0;
    }
    /**
     * Reads the asset in one call, sizing the buffer with available(), and decodes it with the
     * platform default charset; an IOException is printed and null returned.
     */
    private String readFromAsset(Context context, String filename) {
        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available(); byte[] buffer = new byte[size];
            is.read(buffer); is.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace(); }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, since window features must be
        // set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registers this instance natively and records it in the static app field that click
        // handlers, listeners and getActivity read.
        registerCallBack(this);
        app = this;
        // Btn_YS and Btn_User are instance fields, so each new activity instance creates them
        // again; both pass the same first argument "btn_ys" to createBtn and differ only in data,
        // label and click action.
        if(Btn_YS==null){
            Btn_YS=new ButtonUtils(this);
            Btn_YS.createBtn("btn_ys",Btn_YS_data,false, new ButtonClick() {
                @Override
                public void onClick() {

                    UnityApi.showPrivacyPolicy(FakerActivity.app);
                }
            });
            Btn_YS.setText("隐私政策");
            Btn_YS.setTextColor(0xff886622);
        }

        if(Btn_User==null){
            Btn_User=new ButtonUtils(this);
            Btn_User.createBtn("btn_ys",Btn_User_data,false, new ButtonClick(){

                @Override
                public void onClick() {
                    UnityApi.showUserAgreement(FakerActivity.app);
                }
            });
            Btn_User.setText("用户协议");
            Btn_User.setTextColor(0xff886622);
        }



        // The static ad buttons are built only while their fields are null, so later instances
        // reuse the buttons created with the first activity as context.
        if(Btn_CrazyAd==null){
            Btn_CrazyAd=new ButtonUtils(this);
            Btn_CrazyAd.createBtn("crazy",Btn_CrazyAd_data,false, new ButtonClick() {
                @Override
                public void onClick() {
                    UnityApi.showAd(app,"59");
                }
            });
        }

        if(Btn_NodieAd==null){
            Btn_NodieAd=new ButtonUtils(this);
            Btn_NodieAd.createBtn("nodie",Btn_NodieAd_data,false, new ButtonClick() {
                @Override
                public void onClick() {
                    UnityApi.showAd(app,"58");
                }
            });
        }
        if(Btn_SkinAd==null){
            Btn_SkinAd=new ButtonUtils(this);
            Btn_SkinAd.createBtn("btn_skin1",Btn_SkinAd_data,false, new ButtonClick() {
                @Override
                public void onClick() {
                    // Maps the digit read from the button label to an ad id: 3, 2 and 1 each pick
                    // a different id, and any other digit shows nothing.
                    String skinNum =  getCurrentSkinButtonNum();
                    Log.e("test11111", "skinNum " + skinNum);
                    if (skinNum.equals("3")) {
                        UnityApi.showAd(app, "54");
                    }
                    if (skinNum.equals("2")) {
                        UnityApi.showAd(app, "53");
                    }
                    if (skinNum.equals("1")) {
                        UnityApi.showAd(app, "52");
                    }
                }
            });
            Btn_SkinAd.getButton().setGravity(Gravity.RIGHT);
        }


        // SDK login, activity registration and ad SDK init come before the reward listener is set
        // and the first banner is scheduled 5000 ms later.
        UnityApi.doLogin(this);
        UnityApi.setActivity(this);
        UnityApi.initAdSdk(this);
        setAdReturnState();
        ShowBanner(5000);

        // The interval for ad 106 defaults to 50 and is replaced by the channel value when it
        // parses, so a value of "abc" keeps 50. The timer only starts when the channel reports
        // that ad as "1".
        int time = 50;
        String adTime = ChannelTool.getADTime("106");
        try {
            time = Integer.parseInt(adTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (ChannelTool.hasAd("106").equals("1")) {
            TimeThreadUtils timeThreadUtils = new TimeThreadUtils(time, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    UnityApi.showAd(app, "106");
                }
            });
            timeThreadUtils.start();
        }

        // Called again near the end of onCreate; that second call returns early, either because
        // switch 400 is off or because m_view is already set.
        ShowPrivacyPolicy();


        // Loads saved counts for keys skin_0 through skin_11, overwriting the defaults only for
        // non-empty values, so a skin never saved keeps its built-in count.
        for(int i=0;i<12;i++){
            String num = DataUtil.getInstance(this).getData("skin_" + i,"");
            Log.i("test11111", "UnityPlayerActivity onCreate skin_ " + i + " " + num);
            if(!TextUtils.isEmpty(num))
                skins[i] = Integer.parseInt(num);
            Log.i("test11111", "UnityPlayerActivity onCreate skins " + i + " " + skins[i]);
        }

        // A refresh time of 0 falls back to 300 before the rating timer is built; the timer only
        // runs when switch 310 is on.
        int pingjiaTime =  UnityApi.getRefreshTime("310");
        if (pingjiaTime==0)pingjiaTime = 300;
        if (UnityApi.getSwitchStatus("310")) {
            TimeThreadUtils pingjia = new TimeThreadUtils(pingjiaTime, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    showPingjia();
                }
            });
            pingjia.start();
        }

        ShowPrivacyPolicy();

        // Ad 120 and the age icon are requested last, after the consent strip is in place.
        UnityApi.showAd(this, "120");
        UnityApi.showAgeIcon(this);
    }
    /**
     * Registers one video listener for the whole activity: rewards for ids that ADPlugin reports
     * as video ids become the current ad type, and a reward for id 56 dismisses the plant dialog.
     */
    private void setAdReturnState(){
        UnityApi.setVideoAdListener(new SnsAdListener() {
            @Override
            public void onReward(String id) {
                Log.i("test777", "video onReward:" + id);
                if(ADPlugin.isVideoID(app,id))setAdType(id);

                if (id.equals("56")) {
                    hidePlant();
                }
            }

            @Override
            public void onAdShow() {
                Log.i("test777", "video onAdShow");
            }

            @Override
            public void onAdFailed() {
                Log.i("test777","video onAdFailed");
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Waits time milliseconds, then reads the banner interval (15 when the channel value does not
     * parse) and starts the banner timer. An existing timer that has not terminated is reused, and
     * start runs only while it is still NEW, so calling again while a timer runs starts nothing
     * new.
     */
    private void ShowBanner(int time){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int duration = 15;
                String adTime = ChannelTool.getADTime("126");
                try {
                    duration = Integer.parseInt(adTime);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(bannerThread == null || bannerThread.getState() == Thread.State.TERMINATED) {
                    bannerThread = new TimeThreadUtils(duration, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            UnityApi.showAd(app, "126");
                        }
                    });
                }
                Log.i("test11111","timeThread banner state = " + bannerThread.getState().toString());
                if (bannerThread.getState() == Thread.State.NEW) {
                    bannerThread.start();
                }
            }
        }, time);
    }

    /**
     * Stops the repeating banner timer before closing the current banner. The next ShowBanner
     * builds a new timer.
     */
    private void HideBanner(){
        if (bannerThread != null) {
            bannerThread.setStop();
            bannerThread = null;
        }
        UnityApi.closeBanner();
    }

    /**
     * Shows or hides the privacy-policy and user-agreement buttons together; the second argument
     * is always false here.
     */
    private void ShowUiButton(boolean bool){
        Btn_YS.showButton(bool,false);
        Btn_User.showButton(bool,false);
    }

    /**
     * The single banner timer shared by ShowBanner and HideBanner; null means none exists.
     */
    public TimeThreadUtils bannerThread = null;

    /**
     * Besides setting the label, it re-applies the button's layout params on the decor view, so
     * the frame lays the button out again with its new text.
     */
    private void ShowSkinADButton(String text){
        Btn_SkinAd.showButton(true,false);
        Btn_SkinAd.setText(text);
        Btn_SkinAd.setTextColor(0xffffffff);
        ((FrameLayout)getWindow().getDecorView()).updateViewLayout(Btn_SkinAd.getButton(), Btn_SkinAd.getButton().getLayoutParams());
    }
    private void HideSkinADButton(){
        Btn_SkinAd.showButton(false,false);
    }

    /**
     * Takes the third-from-last character of the label built in callJava. For showSkinADButton_2
     * the label ends in "(2) ", so the character before ")" is returned: "2". Only the last digit
     * of a multi-digit number is kept.
     */
    public String getCurrentSkinButtonNum(){
        String text = (String) Btn_SkinAd.getButton().getText();
        return text.substring(text.length()-3,text.length()-2);
    }
    /**
     * Dispatches UI messages from native code, always on the main thread via handler. Window-open
     * messages decide which overlays, banners and interstitials show; underscore messages carry
     * arguments, as in SaveSkins_3_2, which sets skins[3] to 2 and stores "2" under key skin_3.
     */
    private void callJava(String msg){
        Logger.log(msg);
        System.out.println("test11111 callJava " + msg);
        if(msg.equals("window-settings-click-privacy")){
            UnityApi.showAboutInfo(this);
        }else if(msg.equals("click-addCoin")){
            GameManager.post_show_video(1);

        }else if(msg.equals("sleep-time-remove-ad")){
            GameManager.post_show_video(2);

        } else if(msg.equals("window-menu-open") || msg.equals("window-gender-open")){
            // Menu or gender screens show the agreement buttons, restart the banner after 100 ms,
            // hide the skin and power-up buttons, then request interstitial 1.
            ShowUiButton(true);
            ShowBanner(100);
            HideSkinADButton();
            Btn_CrazyAd.showButton(false, false);
            Btn_NodieAd.showButton(false, false);
            GameManager.post_show_inter(1);
        } else if(msg.equals("window-game-open")){
            // Entering gameplay hides the agreement buttons and shows both power-up ad buttons;
            // the second showButton argument becomes true when the channel reports the matching ad
            // (302 or 301) as "0".
            ShowUiButton(false);
            if (ChannelTool.hasAd("302").equals("0")) {
                Btn_CrazyAd.showButton(true, true);
            }else
                Btn_CrazyAd.showButton(true,false);
            if (ChannelTool.hasAd("301").equals("0")) {
                Btn_NodieAd.showButton(true, true);
            }else
                Btn_NodieAd.showButton(true, false);
        } else if(msg.equals("window-settings-open")){
            GameManager.post_show_inter(2);
            ShowUiButton(false);
        } else if(msg.equals("window-skins-open")){
            // The skins screen is the only window that stops the banner timer.
            ShowUiButton(false);
            HideBanner();
        } else if(msg.equals("window-loading-open")){
            ShowUiButton(false);
        } else if(msg.equals("window-banner-open")){
            ShowUiButton(false);
            GameManager.post_show_inter(3);
        } else if(msg.equals("window-map-open")){
            GameManager.post_show_inter(4);
        } else if(msg.equals("window-hints-open")){
            Btn_CrazyAd.showButton(false,false);
            Btn_NodieAd.showButton(false, false);
            GameManager.post_show_inter(5);
        } else if(msg.startsWith("showSkinADButton")){
            // The label is a fixed prefix, the number in parentheses and a trailing space;
            // getCurrentSkinButtonNum depends on that exact ending.
            String[] strings = msg.split("_");
            ShowSkinADButton("立即领取" + "(" + strings[1] + ") ");
        }else if(msg.equals("hideSkinADButton")){
            HideSkinADButton();
        } else if(msg.startsWith("SaveSkins")){
            String[] strings = msg.split("_");
            int skin = Integer.parseInt(strings[1]);
            int num = Integer.parseInt(strings[2]);
            skins[skin] = num;
            DataUtil.getInstance(this).saveData("skin_" + strings[1],strings[2]);
        } else if (msg.equals("plant_no_money")) {
            showPlant();
            GameManager.post_show_inter(6);
        }else if(msg.equals("menu-click-start")){
            // Starting from the menu hides the age icon and the consent strip without checking the
            // checkbox.
            UnityApi.hideAgeIcon();
            if (m_view!=null)
                m_view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            String intentString = intent.getStringExtra("String");
        }

        mUnityPlayer.resume();
    }
    private boolean isCurrentRunningForeground = true;
    /**
     * Requests ad 111 on every call. With confirm true it shows an English or Chinese yes/no
     * dialog, chosen by ChannelTool.isOverseas, whose positive button ends the process; with false
     * it hands the exit to the SDK.
     */
    public void exit(boolean confirm) {
        UnityApi.showAd(app, "111");
        if (confirm == true) {

            if (ChannelTool.isOverseas) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Confirmed exit?");
                builder.setTitle("Attention");
                builder.setPositiveButton("                      YES                     ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doFinish();
                            }
                        });
                builder.setNegativeButton("                      NO                      ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("退出游戏?");
                builder.setTitle("提示");
                builder.setPositiveButton("                      确定                     ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doFinish();
                            }
                        });
                builder.setNegativeButton("                      取消                      ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.create().show();
            }
        } else {
            exitSdk();
        }
    }

    public void exitSdk() {
        UnityApi.exitGame(this);

    }

    /**
     * finish followed by System.exit(0) ends the whole process, not just this activity.
     */
    public void doFinish() {
        finish();
        System.exit(0);

    }


    /**
     * A stored rating flag of 1 means showPingjia sent the user to the store; on return this path
     * grants the reward: a toast, resumed ad timing, the dialog closed, ad type 300, the flag set
     * to -1, which neither onStart nor showPingjia acts on, and a fresh FakerActivity started. The
     * early return skips UnityApi.onStart for this pass.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(getPingjiaFlag() == 1){
            Toast.makeText(this, "恭喜获得" + 300 + "金币", Toast.LENGTH_SHORT).show();
            AdConfigUtil.resumeTime();
            if (dialog!=null)  {
                Log.i("test11111","dialog " + dialog);
                dialog.dismiss();
                Log.i("test11111","dialog dismiss");
            }
            setAdType(300 + "");
            setPingjiaFlag(-1);
            startActivity(new Intent(this, FakerActivity.class));
            return;
        }
        UnityApi.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UnityApi.onStop(this);
    }
    HandlerUtils myHandler = new HandlerUtils();
    /**
     * Forwards the scene number as an empty message to a HandlerUtils instance.
     */
    public void onSenceShow(int p1) {
        if (myHandler != null)
            myHandler.sendEmptyMessage(p1);
    }

    /**
     * Returns width and height in pixels: from API 17 the real display size, before that the size
     * getMetrics reports. Any failure yields {-1, -1}.
     */
    public int[] getScreen(Activity activity) {
        final int[] screen = new int[2];
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT < 17) {
                display.getMetrics(dm);
            } else {
                display.getRealMetrics(dm);
            }
            screen[0] = dm.widthPixels;
            screen[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            screen[0] = -1;
            screen[1] = -1;
        }
        return screen;
    }
    public int getLiveOpsNum() {
        return liveOpsNum;
    }

    public void addLiveOpsNum() {
        liveOpsNum = liveOpsNum + 1;

    }

    private int liveOpsNum = 0;

    /**
     * Returns the most recently created instance, since onCreate overwrites app each time.
     */
    public static FakerActivity getActivity() {
        return app;
    }

    public String appName() {
        return app.getResources().getString(R.string.app_name);
    }

    public String getAdType() {
        return mAdType;
    }

    public void setAdType(String adType) {
        mAdType = adType;
    }

    public void clearAdType() {
        mAdType = null;
    }



    private boolean isFirst = true;

    public boolean getIsFirst() {
        System.out.println("isFirst " + isFirst);
        return isFirst;
    }

    public void setIsFirst(boolean first) {
        isFirst = first;
    }

    /**
     * An empty time calls U3dCallIOS at once; otherwise time is parsed as a millisecond delay, so
     * "500" runs it half a second later.
     */
    public void onJniCallShowAd(final String adId, String time, final String levelStr) {
        if (TextUtils.isEmpty(time)) {
            U3dPlugin.U3dCallIOS(adId, time, levelStr);
        } else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    U3dPlugin.U3dCallIOS(adId, time, levelStr);
                }
            }, Long.parseLong(time));
    }

    public void upGameLog(String passType, String passId, String isPass) {
        Log.i("test11111", "upGameLog " + passType + "_" + passId + "_" + isPass);
        U3dPlugin.getGameProgress(passType, passId, isPass, "", "");
    }


    /**
     * A first back press (repeat count 0) asks for exit without a dialog; the event still goes to
     * Unity either way, and Unity's result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("test11111", "onKeyDown " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit(false);
        }
        return mUnityPlayer.injectEvent(event);
    }
    private CheckBox m_checkBox = null;
    private View m_view = null;

    /**
     * Builds the consent strip once: a 580x100 view centred at the bottom, and a 400x400
     * translucent button at bottom right that starts hidden. The button appears whenever the
     * checkbox is cleared; clicking it shows a reminder toast until the box is checked, then hides
     * both views. Tapping the strip opens the privacy dialog. Returns at once when switch 400 is
     * off or the strip already exists.
     */
    private void ShowPrivacyPolicy() {
        if (!UnityApi.getSwitchStatus("400"))
            return;
        FrameLayout mContentView = (FrameLayout) getWindow().getDecorView();
        if (m_view != null)
            return;
        m_view = getLayoutInflater().inflate(com.galdavik.mi.R.layout.check_layout, null);
        m_checkBox = m_view.findViewById(com.galdavik.mi.R.id.checkBox_yszc);
        TextView text = m_view.findViewById(com.galdavik.mi.R.id.text_yszc);
        m_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("test11111", "checkBox.isChecked() " + m_checkBox.isChecked());
                showYS();
            }
        });
        final Button button = new Button(app);
        button.setBackgroundResource(R.color.translucent_background);
        button.setVisibility(View.GONE);

        mContentView.addView(m_view);
        mContentView.addView(button);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) m_view.getLayoutParams();
        layoutParams.width = 580;
        layoutParams.height = 100;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;//设置居中显示
        m_view.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) button.getLayoutParams();
        layoutParams1.height = 400;
        layoutParams1.width = 400;
        layoutParams1.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        button.setLayoutParams(layoutParams1);

        m_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (button != null)
                        button.setVisibility(View.GONE);
                } else {
                    Log.i("test7777", "按钮可见======");
                    button.setVisibility(View.VISIBLE);
                }

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIsChecked() == false) {

                    Toast.makeText(FakerActivity.this, "请先阅读并勾选隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    if (m_view != null)
                        m_view.setVisibility(View.GONE);
                    if (button != null)
                        button.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With no checkbox (switch 400 off) consent counts as given, so StartGame and StartGameplay
     * proceed.
     */
    public boolean getIsChecked() {
        return m_checkBox == null ? true : m_checkBox.isChecked();

    }

    private int iPlayTimes = 0;

    public void addPlayTimes() {
        iPlayTimes++;
    }

    public int getPlayTimes() {
        return iPlayTimes;
    }


    /**
     * A value of -1 marks the prompt as finished or disabled; onStart and showPingjia both write
     * it.
     */
    public int getPingjiaFlag() {
        int pingjia = DataUtil.getInstance(app).getIntData("pingjia", 0);//1表示去评论过，0什么都没做;
        Log.e("test11111", "getPingjiaFlag " + pingjia);
        return pingjia;
    }

    public void setPingjiaFlag(int flag) {
        DataUtil.getInstance(app).saveIntData("pingjia", flag);
    }

    Dialog dialog = null;
    /**
     * Shows the rating dialog only while the stored flag is 0; a channel value of "0" for ad 310
     * first stores -1, which blocks it from then on. Confirming opens the store and stores 1 for
     * onStart to reward; the cancel button is made visible after 2 seconds.
     */
    public void showPingjia() {
        Log.e("test11111", "showPingjia ");
        if (ChannelTool.hasAd("310").equals("0")) {
            setPingjiaFlag(-1);
        }
        boolean isShow = false;
        if (getPingjiaFlag() != -1 && getPingjiaFlag() == 0) {
            isShow = true;
        }
        if (!isShow)
            return;
        dialog = new Dialog(this, com.quavivan.rich.helper.R.style.qc_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        dialog.setContentView(com.galdavik.mi.R.layout.dialog_pingjia);
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();

        final Button button = dialog.findViewById(com.galdavik.mi.R.id.button3);
        final Button btn_cancel = dialog.findViewById(com.galdavik.mi.R.id.button2);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityApi.jumpToShop(app);
                setPingjiaFlag(1);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_cancel.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }
    Dialog dialog_plant = null;
    /**
     * Builds a new dialog on each call and keeps the latest in dialog_plant; confirm requests
     * video 3, cancel is made visible after 1.5 seconds, and a reward for id 56 closes it through
     * hidePlant.
     */
    public void showPlant() {
        dialog_plant = new Dialog(this, com.quavivan.rich.helper.R.style.qc_dialog);
        dialog_plant.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        dialog_plant.setContentView(com.galdavik.mi.R.layout.dialog_plant);
        dialog_plant.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog_plant.show();

        final Button button = dialog_plant.findViewById(com.galdavik.mi.R.id.button3);
        final Button btn_cancel = dialog_plant.findViewById(com.galdavik.mi.R.id.button2);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameManager.post_show_video(3);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_plant.dismiss();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_cancel.setVisibility(View.VISIBLE);
            }
        }, 1500);

    }

    /**
     * Dismisses the most recently shown plant dialog; showPlant must have run first.
     */
    public void hidePlant() {
        dialog_plant.dismiss();
    }

    Dialog dialog_yhxy = null;

    /**
     * Starts the network requests for the agreement texts, then shows a non-cancelable privacy
     * dialog whose layout is chosen from the current orientation; only the confirm button closes
     * it. The body is whatever text StringBean holds at display time.
     */
    public void showYS() {
        getYSYH();
        mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        ori = mConfiguration.orientation; //获取屏幕方向
        dialog_yhxy = new Dialog(this, com.quavivan.rich.helper.R.style.qc_dialog);
        dialog_yhxy.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题

        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            dialog_yhxy.setContentView(com.quavivan.rich.helper.R.layout.sss_qc_dialog_yhxy);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            dialog_yhxy.setContentView(com.quavivan.rich.helper.R.layout.sss_qc_dialog_yhxy_shu);
        }
        dialog_yhxy.setCancelable(false);
        TextView title = dialog_yhxy.findViewById(com.quavivan.rich.helper.R.id.qc_yhxy_title);
        title.setText("隐私政策");
        TextView yhxy = dialog_yhxy.findViewById(com.work.realwork.R.id.qc_yhxy);
        yhxy.setText(StringBean.getSingleton().getYszc());
        dialog_yhxy.show();
        Button qc_confirm = dialog_yhxy.findViewById(com.quavivan.rich.helper.R.id.qc_yhxy_confirm);
        qc_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_yhxy.dismiss();
            }
        });
    }

    /**
     * Initializes the shared OkHttp client before requesting the user agreement and privacy policy
     * texts.
     */
    private void getYSYH() {
        OkHttpUtils.getInstance();
        OkHttpUtils.initOkHttpClient();
        OkHttpUtils.getInstance().getYHXY();
        OkHttpUtils.getInstance().getYSZC();
    }


    private final InvokeHandler invokeHandler = new InvokeHandler();

    /**
     * Passes 0, so the name is sent unchanged and can match the exact names InvokeHandler checks.
     */
    public void invoke(String methodName) {
        invoke(methodName, 0);
    }

    /**
     * A positive param1 is glued straight on, so invoke("rate", 3) sends "rate3".
     */
    public void invoke(String funcName, int param1) {
        Message msg = new Message();
        msg.what = InvokeHandler.WHAT_INVOKE_MSG;
        if (param1 > 0)
            msg.obj = funcName + String.valueOf(param1);
        else
            msg.obj = funcName;
        invokeHandler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_CALLJAVA:
                    callJava((String) msg.obj);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Created during field initialization with the constructing thread's looper. Only exact names
     * act: privacy, terms and rate open SDK screens, StartGame and StartGameplay hide the consent
     * strip when consent is given or show a reminder toast otherwise, and HideControlls does
     * nothing.
     */
    private final class InvokeHandler extends Handler {
        private static final int WHAT_INVOKE_MSG = 1000;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_INVOKE_MSG: {
                    String methodName = (String) msg.obj;
                    if ("privacy".equals(methodName)) {
                        UnityApi.showPrivacyPolicy(app);
                    } else if ("terms".equals(methodName)) {
                        UnityApi.showUserAgreement(app);
                    } else if ("rate".equals(methodName)) {
                        UnityApi.showAboutInfo(app);
                    } else if ("HideControlls".equals(methodName)) {
                    } else if ("StartGameplay".equals(methodName)) {

                        if (getIsChecked() == false) {

                            Toast.makeText(FakerActivity.this, "请先阅读并勾选隐私政策", Toast.LENGTH_SHORT).show();
                        } else {
                            if (m_view != null)
                                m_view.setVisibility(View.GONE);
                        }
                    } else if ("StartGame".equals(methodName)) {
                        if (getIsChecked() == false) {

                            Toast.makeText(FakerActivity.this, "请先阅读并勾选隐私政策", Toast.LENGTH_SHORT).show();
                        } else {
                            if (m_view != null)
                                m_view.setVisibility(View.GONE);
                        }

                    }
                    break;
                }
            }
        }
    }
}
