package com.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.listener.AdMessageListener;
import com.listener.ShowPrivacyDialogListener;
import com.listener.SnsAdListener;
import com.listener.SnsSdkInitListener;
import com.listener.StarCommentListener;
import com.mi.R;
import com.utils.SnsLogUtil;
import com.utils.SnsProperties;
import com.utils.StringUtil;
import com.utils.TimeThreadUtils;
import com.work.ad.AdConfigUtil;
import com.work.ad.AdSdkInterface;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.dorronix.sdk.AgeAppropriateView;
import com.dorronix.sdk.ChannelTool;
import com.dorronix.sdk.OkHttpUtils;
import com.dorronix.sdk.OkhttpResult;
import com.dorronix.sdk.StringBean;
import com.dorronix.sdk.U3dPlugin;

import java.util.List;

import ndhcr.work.com.admodel.AdModel;
import ndhcr.work.com.admodel.util.ProjectUtil;

import pay.com.myapplication.ChannelUtil;

/**
 * Static entry points called from the game side. All state is held in static fields, so there is
 * one shared activity, ad model and pair of refresh timers per process.
 */
public class UnityApi {
	/**
	 * Starts true so the first onStart after launch does not show the resume ad. Only onStop can
	 * set it to false.
	 */
	private static boolean isCurrentRunningForeground = true;
	private static TimeThreadUtils timeThread50s;
	private static TimeThreadUtils timeThreadBanner;
	private static SnsSdkInitListener mSnsSdkInitListener;


	static Activity mActivity;
	private static AdModel adModel;

	public static void setActivity(Activity object) {
		mActivity = object;
	}

	public static Activity getActivity() {
		return mActivity;
	}

	//初始化支付sdk
	public static void initChannelSDK(Context context){
		SnsProperties properties = SnsProperties.getPropertiesOrCreate("mi");

		if(properties!=null){
			String appId = properties.getProperty("id");

			String appkey = properties.getProperty("appkey");
			Log.i("SNSSDK", "appid"+appId);
			// The pay SDK starts only when "secret" is non-empty, even though only appId and
			// appkey are passed to it.
			if (StringUtil.isNotEmptyString(properties.getProperty("secret"))) {
				ChannelUtil.Init();
				ChannelUtil.getInstance().initSdk(context, appId,appkey);
			}
		}


	}

	//初始化SDK
	public static void initAppliction(Application application) {

		SnsProperties properties = SnsProperties.getPropertiesOrCreate("mi");

		if(properties!=null){
			// Only the exact string "true" turns logging on. Any other value leaves
			// SnsLogUtil.isDebug as it was.
			if("true".equals(properties.getProperty("debug"))){
				SnsLogUtil.isDebug = true;
			}


			//获取sns应用id和公司id
			String snsAppId = properties.getProperty("snsappid");
			String snsCompanyId = properties.getProperty("snscompanyid");

			// Each id missing from the properties is taken from AgeAppropriateView instead. If
			// only one of the two is configured, setAppidCpId below is skipped.
			if (snsCompanyId==null ||snsCompanyId.isEmpty()) {
				String companyId = AgeAppropriateView.getCompanyId(application);
				SnsLogUtil.i("companyId:"+companyId);
				if(!companyId.isEmpty()){
					ChannelTool.AppId = companyId;
				}
			}

			if (snsAppId == null || snsAppId.isEmpty()) {
				String appId = AgeAppropriateView.getAppKey(application);
				SnsLogUtil.i("appid:"+appId);
				if(!appId.isEmpty()){
					ChannelTool.snsappid = appId;
				}
			}

			// The configured pair overrides any fallback values, but only when both are present.
			if(snsAppId!=null && !snsAppId.isEmpty() && snsCompanyId!=null && !snsCompanyId.isEmpty() ){
				AdConfigUtil.setAppidCpId(application,snsAppId,snsCompanyId);
				ChannelTool.AppId = snsCompanyId;
				ChannelTool.snsappid = snsAppId;
			}

			AdConfigUtil.setContext(application.getApplicationContext());

			String companyName = properties.getProperty("company");
			String appId = properties.getProperty("id");

			Log.i("SNSSDK", "company"+companyName);
			if (StringUtil.isNotEmptyString(companyName)) {

				// Uses the platform default charset and Base64.DEFAULT, which adds a trailing
				// newline. For example, "AB" becomes "QUI=\n".
				ChannelTool.companyName = Base64.encodeToString(companyName.getBytes(), Base64.DEFAULT);
				Log.i("SNSSDK", "companyBase64"+ChannelTool.companyName);
			}
			SnsLogUtil.i(String.format("snsappid:%s,snscompanyid:%s,companyname:%s,channel_appid:%s",
					ChannelTool.snsappid,ChannelTool.AppId,companyName,appId));
		}
	}


	//初始化广告sdk
	public static void initSnsSdk(Activity activity, boolean isDebug, SnsSdkInitListener snsSdkInitListener) {

		// Stored statically so the mediation callback in initAdSdk can report to it. A later call
		// replaces the earlier listener.
		mSnsSdkInitListener = snsSdkInitListener;

		initAdSdk(activity);

		// The isDebug argument is not read here. The ad config SDK is always given false.
		AdConfigUtil.setDebug(false);

		AdConfigUtil.initAdConfigSdk(activity.getApplicationContext(), new AdSdkInterface() {
			@Override
			public void onSuccess() {
				ChannelTool.isSuccessKP =true;
			}

			@Override
			public void onFailed() {

			}
		});
	}



	public static void initAdSdk(Activity activity){

		getAgeInfo(activity);
		// showAd, showAdDelay and preloadAd all call adModel.setAct, so initAdSdk must have run
		// before any of them or adModel is still null.
		adModel = new AdModel(activity);

		SnsProperties properties = SnsProperties.getPropertiesOrCreate("mi");
		if (properties != null) {
			String appId = properties.getProperty("id");
			if (StringUtil.isNotEmptyString(appId)) {

				MIMOAdSdkConfig mimoAdSdkConfig = new MIMOAdSdkConfig.Builder()
						.setDebug(false)
						.setStaging(false)
						.build();

				IMediationConfigInitListener mediationListener = new IMediationConfigInitListener() {
					@Override
					public void onSuccess() {
						Log.i("yswadsdk", "mediation config init success");
						AdModel.adModelInitAdSdk = true;
						if(mSnsSdkInitListener!=null){
							mSnsSdkInitListener.complete();
						}
						if (ProjectUtil.isToday(activity)) {
							ProjectUtil.ResetAdClickTimes();
						}

					}

					@Override
					public void onFailed(int code) {
						Log.i("yswadsdk", "mediation config init failed");
						AdModel.adModelInitAdSdk = false;
						if(mSnsSdkInitListener!=null){
							mSnsSdkInitListener.failed();
						}
					}
				};

				MiMoNewSdk.init(activity,
						appId,
						"", mimoAdSdkConfig, mediationListener);
			}
		}

	}
	//调用中间页面sdk登陆
	public static void doLogin(final Activity activity){

		U3dPlugin.upLogProgressGame("new_point","游戏发送500");
		//调用中间页面sdk登陆
		new Handler().postDelayed(new Runnable(){
			public void run() {

					U3dPlugin.upLogProgressGame("new_point","一次触发登陆");

					MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
						public void finishLoginProcess(int type, MiAccountInfo info) {
							// Code 0 continues the game. -18006 only logs, which the log text
							// calls login in progress. Every other code, including -102 and -12,
							// finishes the activity and ends the process.
							switch (type) {
								case 0:
									info.getUid();
									U3dPlugin.upLogProgressGame("new_point","一次渠道登录成功");
									Log.i("YSWPAYUTIL", "登陆成功");
									break;
								case -18006:
									Log.i("YSWPAYUTIL", "登录操作正在进行中");
									break;
								case -102:
									U3dPlugin.upLogProgressGame("new_point","一次渠道登录失败");
									Log.i("YSWPAYUTIL", "登陆失败");
									activity.finish();
									// System.exit ends the whole process right after finish, so
									// nothing after the login failure runs.
									System.exit(0);
									break;
								case -12:
									U3dPlugin.upLogProgressGame("new_point","一次渠道登录失败");
									Log.i("YSWPAYUTIL", "取消登录");
									activity.finish();
									System.exit(0);
									break;
								default:
									U3dPlugin.upLogProgressGame("new_point","一次渠道登录失败");
									Log.i("YSWPAYUTIL", "登陆失败default");
									activity.finish();
									System.exit(0);
									break;
							}
						}
					});

			}
		}, ChannelTool.getLDT()*1000);
	}
	//用渠道支付sdk退出
	public static void exitGame(Activity activity){
		ChannelUtil.getInstance().doExit(activity);
	}

	//跳转应用市场
	public static void jumpToShop(Activity activity){
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			//这里的packageInfo.packageName就是包名了
			String pn = packageInfo.packageName;
			// Every path sends "907", whether or not the market opened, so the caller gets the
			// same message either way.
			if(!TextUtils.isEmpty(pn)){
				boolean mi = toMarket(activity,pn,"com.xiaomi.market");
				if(mi){
					U3dPlugin.SendMessage("907");
				}else{
					U3dPlugin.SendMessage("907");
				}
			}else{
				U3dPlugin.SendMessage("907");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			U3dPlugin.SendMessage("907");
		}
	}

	private static boolean toMarket(Context ctx, String pkgName, String marketPkg) {
		Uri uri = Uri.parse("market://details?id=" + pkgName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Required because ctx may be a non-Activity Context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Pinning the package makes startActivity throw when that market is not installed. The
		// catch below turns that into false. A null marketPkg lets any handler of the URI open it.
		if (marketPkg != null) {
			intent.setPackage(marketPkg);
		}
		try {
			ctx.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	//年龄适当
	public static void getAgeInfo(Activity activity){
		AgeAppropriateView.getInstance().setAge(activity);

	}

	//显示图标
	public static void showAgeIcon(Activity activity){
		AgeAppropriateView.getInstance().insertAgeView(activity);
	}
	//隐藏图标
	public static void hideAgeIcon(){
		AgeAppropriateView.getInstance().hideAgeView();
	}

	//关于
	public static void showAboutInfo(final Activity activity) {
		SnsProperties properties = SnsProperties.getPropertiesOrCreate("mi");
		if(properties!=null){
			final String appname = properties.getProperty("appname");
			String company = properties.getProperty("company");
			int screenOrientation = activity.getResources().getConfiguration().orientation;


			final Dialog about_dialog = new Dialog(activity, R.style.qc_dialog);
			about_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				about_dialog.setContentView(R.layout.sss_qc_dialog_yhxy);
			} else {
				about_dialog.setContentView(R.layout.sss_qc_dialog_yhxy_shu);
			}
			about_dialog.setCancelable(true);
			LinearLayout bt_layout = about_dialog.findViewById(R.id.yszc_yhxy_layout);
			bt_layout.setVisibility(View.VISIBLE);

			Button bt_yszc = about_dialog.findViewById(R.id.btn_yszc);
			Button bt_yhxy = about_dialog.findViewById(R.id.btn_yhxy);


			TextView qc_title = about_dialog.findViewById(R.id.qc_yhxy_title);
			qc_title.setText("关于");

			TextView qc_context = about_dialog.findViewById(R.id.qc_yhxy);
			if(ChannelTool.AppId.equals("9489")){
				qc_context.setText("游戏名称:"+appname+"\n公司名称:"+company);
			}else{
				qc_context.setText("游戏名称:"+appname+"\n公司名称:"+company+"\n客服电话:"+"4000000000");
			}

			about_dialog.show();

			Button qc_confirm = about_dialog.findViewById(R.id.qc_yhxy_confirm);
			qc_confirm.setVisibility(View.GONE);


			bt_yszc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					showPrivacyPolicy(activity);

				}
			});

			bt_yhxy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {


					showUserAgreement(activity);

				}
			});

		}



	}
	//用户协议
	public static void showUserAgreement(final Activity activity){
		// The dialog reads StringBean right after getYSYH returns, so it shows whatever text is
		// stored at that moment.
		getYSYH();

		int screenOrientation = activity.getResources().getConfiguration().orientation;
		final Dialog useragreement_dialog = new Dialog(activity, R.style.qc_dialog);
		useragreement_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			useragreement_dialog.setContentView(R.layout.sss_qc_dialog_yhxy);
		} else {
			useragreement_dialog.setContentView(R.layout.sss_qc_dialog_yhxy_shu);
		}
		// Not cancelable, so only the confirm button closes it. The about dialog, by contrast, is
		// cancelable and hides its confirm button.
		useragreement_dialog.setCancelable(false);



		TextView qc_title = useragreement_dialog.findViewById(R.id.qc_yhxy_title);
		qc_title.setText("用户协议");

		TextView qc_context = useragreement_dialog.findViewById(R.id.qc_yhxy);
		qc_context.setText(StringBean.getSingleton().getYhxy());

		useragreement_dialog.show();

		Button qc_confirm = useragreement_dialog.findViewById(R.id.qc_yhxy_confirm);

		qc_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				useragreement_dialog.dismiss();

			}
		});
	}
	//隐私政策
	public static void showPrivacyPolicy(Activity activity) {
		getYSYH();
		int screenOrientation = activity.getResources().getConfiguration().orientation;
		final Dialog privacypolicy_dialog = new Dialog(activity, R.style.qc_dialog);
		privacypolicy_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			privacypolicy_dialog.setContentView(R.layout.sss_qc_dialog_yhxy);
		} else {
			privacypolicy_dialog.setContentView(R.layout.sss_qc_dialog_yhxy_shu);
		}
		privacypolicy_dialog.setCancelable(false);


		TextView qc_title = privacypolicy_dialog.findViewById(R.id.qc_yhxy_title);
		qc_title.setText("隐私政策");

		TextView qc_context = privacypolicy_dialog.findViewById(R.id.qc_yhxy);
		qc_context.setText(StringBean.getSingleton().getYszc());

		privacypolicy_dialog.show();

		Button qc_confirm = privacypolicy_dialog.findViewById(R.id.qc_yhxy_confirm);

		qc_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				privacypolicy_dialog.dismiss();
			}
		});


	}

	private static void getYSYH(){

		OkHttpUtils.getInstance();
		OkHttpUtils.initOkHttpClient();
		OkHttpUtils.getInstance().getYHXY();
		OkHttpUtils.getInstance().getYSZC();
	}




	//检查广告位是否开启
	public static boolean getSwitchStatus(String ad_id){
		// Only the exact string "1" enables the slot. "0", "" or "true" all count as off.
		if (ChannelTool.hasAd(ad_id).equals("1")){
			return true;
		}else{
			return false;
		}
	}

	//获取广告刷新时间
	public static int getRefreshTime(String ad_id){
		String adTime = ChannelTool.getADTime(ad_id);

		if (StringUtil.isNotEmptyString(adTime)){
			// An empty value returns 0, which the timers replace with their default. A non-numeric
			// value such as "30s" throws NumberFormatException to the caller.
			return Integer.parseInt(adTime);
		}else {
			return 0;
		}
	}

	//设置广告播放消息监听
	public static void setAdMessage(AdMessageListener adMessageListener) {
		U3dPlugin.setAdMessage(adMessageListener);
	}

	//显示广告
	public static void showAd(Activity activity, String ad_id) {
		//预初始化
		initChannelAdSdk(activity);
		adModel.setAct(activity);
		U3dPlugin.U3dCallIOS(ad_id, "", "");
	}

	private static void initChannelAdSdk(Activity activity){
		// The flag is only set inside the callback. A showAd before the callback arrives starts
		// init again, and a failed init is retried on the next call. Unlike initAdSdk, this path
		// never notifies mSnsSdkInitListener.
		if (!AdModel.adModelInitAdSdk) {

			SnsProperties properties = SnsProperties.getPropertiesOrCreate("mi");
			if (properties != null) {
				String appId = properties.getProperty("id");
				if (StringUtil.isNotEmptyString(appId)) {
					MIMOAdSdkConfig mimoAdSdkConfig = new MIMOAdSdkConfig.Builder()
							.setDebug(false)
							.setStaging(false)
							.build();

					IMediationConfigInitListener mediationListener = new IMediationConfigInitListener() {
						@Override
						public void onSuccess() {
							Log.i("yswadsdk", "mediation config init success");
							AdModel.adModelInitAdSdk = true;
						}

						@Override
						public void onFailed(int code) {
							Log.i("yswadsdk", "mediation config init failed");
							AdModel.adModelInitAdSdk = false;
						}
					};
					MiMoNewSdk.init(activity,
							appId,
							"", mimoAdSdkConfig, mediationListener);
				}
			}
		}
	}

	public static void showAd(Activity activity, String ad_id, String ad_param1, String ad_param2) {
		//预初始化
		initChannelAdSdk(activity);
		adModel.setAct(activity);
		U3dPlugin.U3dCallIOS(ad_id, ad_param1, ad_param2);
	}

	public static void showAdDelay(final Activity activity, final String ad_id, long delayTime) {
		//预初始化
		initChannelAdSdk(activity);
		// Init starts at once, but the activity is handed to adModel only when the delayed
		// runnable runs. The same Looper rule as doLogin applies.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				adModel.setAct(activity);
				U3dPlugin.U3dCallIOS(ad_id, "", "");
			}
		}, delayTime);
	}

	public static void showAdDelay(final Activity activity, final String ad_id, final String ad_param1, final String ad_param2, long delayTime) {
		//预初始化
		initChannelAdSdk(activity);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				adModel.setAct(activity);
				U3dPlugin.U3dCallIOS(ad_id, ad_param1, ad_param2);
			}
		}, delayTime);
	}
	//预加载广告
	public static void preloadAd(Activity activity) {
		//预初始化
		initChannelAdSdk(activity);
		adModel.setAct(activity);
		U3dPlugin.loadAdPre();
	}

	/**
	 * 关闭banner广告
	 */
	public static void closeBanner() {
		U3dPlugin.U3dCallIOS("112", "", "");
	}
	/**
	 * 关闭免费领币
	 */
	public static void closeFreeAd() {
		U3dPlugin.U3dCallIOS("906", "", "");
	}

	public static void moreGame() {

	}

	//游戏日志上传
	public static void uploadLog(String param1 ,String param2){
		U3dPlugin.getGameProgress(param1, param2, "", "","");
	}

	public static void onStart(final Activity activity) {
		// The timers pause and resume on every start/stop, regardless of the foreground flag.
		resume50sAd();
		resumeBanner();
		// The resume ad runs only after onStop saw the whole app leave the foreground. Moving
		// between the app's own activities does not trigger it.
		if (!isCurrentRunningForeground) {
			isCurrentRunningForeground = true;

			AdConfigUtil.resumeTime();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (ChannelTool.AppId.equals("9483") || ChannelTool.AppId.equals("9606")) {
						AdModel.doAd("132", activity);
					} else {
						AdModel.doKaipingAD("132", activity);
					}

				}
			},500);
		}
	}

	public static void onStop(Activity activity) {
		pause50sAd();
		pauseBanner();


		// Checked on each stop, so switching activities inside the app keeps the flag true.
		// pauseTime here pairs with resumeTime in onStart.
		isCurrentRunningForeground = isRunningForeground(activity);
		if (!isCurrentRunningForeground) {
			AdConfigUtil.pauseTime();
		}
	}

	private static boolean isRunningForeground(Activity activity) {
		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
			// The process must be at IMPORTANCE_FOREGROUND and have this app's process name. Other
			// processes of the same app do not count.
			if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
					appProcessInfo.processName.equals(activity.getApplicationInfo().processName)) {
				return true;
			}
		}
		return false;
	}

	//show50s
	public static void show50sAd(final Activity activity,final String ad_id){

		// Nothing here resets timeThread50s to null. After the first successful start, every later
		// call is ignored, whatever ad_id it passes.
		if (timeThread50s!=null){
			return;
		}

		if (getSwitchStatus(ad_id)){
			int refreshTime = getRefreshTime(ad_id);

			// A missing, empty or non-positive refresh time falls back to 50. For example, ""
			// gives 0 and then 50.
			if (refreshTime<=0){
				refreshTime = 50;
			}
			timeThread50s = new TimeThreadUtils(refreshTime, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					showAd(activity,ad_id);
				}
			});
			timeThread50s.start();
		}

	}

	//暂停50s
	public static void pause50sAd(){
		if (timeThread50s!=null){
			timeThread50s.setStop();
		}
	}

	//恢复50s
	public static void resume50sAd(){
		if (timeThread50s!=null){
			timeThread50s.setStart();
		}
	}

	//banner事件
	public static void showBanner(final Activity activity,final String ad_id){

		// Same single-timer rule as show50sAd: the first started banner timer is the only one.
		if (timeThreadBanner!=null){
			return;
		}

		if (getSwitchStatus(ad_id)){
			int refreshTime = getRefreshTime(ad_id);
			// The banner default is 30 when no positive time is configured.
			if (refreshTime<=0){
				refreshTime = 30;
			}
			timeThreadBanner = new TimeThreadUtils(refreshTime, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					showAd(activity,ad_id);
				}
			});
			timeThreadBanner.start();
		}
	}

	public static void pauseBanner(){
		if (timeThreadBanner!=null){
			timeThreadBanner.setStop();
		}
	}

	public static void resumeBanner(){
		if (timeThreadBanner!=null){
			timeThreadBanner.setStart();
		}
	}

	public static void isShowPrivacyDialog(Context context, final ShowPrivacyDialogListener showPrivacyDialogListener){
		// fail and isNoLegal ask to display the dialog, and isLegal asks not to. success calls
		// neither, so the listener gets no callback on that path.
		OkHttpUtils.getInstance().getIsJump(context, new OkhttpResult() {
            @Override
            public void success(String type) {}

            @Override
            public void fail() {
                showPrivacyDialogListener.display();
            }

            @Override
            public void isLegal() {
                showPrivacyDialogListener.noDisplay();
            }

            @Override
            public void isNoLegal() {
                showPrivacyDialogListener.display();
            }
        });
	}

	//banner广告监听
	public static void setBannerListener(SnsAdListener bannerAdListener) {
		U3dPlugin.setBannerAdListener(bannerAdListener);
	}
	//插屏广告监听
	public static void setInterstitialListener(SnsAdListener interstitialAdListener){
		U3dPlugin.setInterstitialAdListener(interstitialAdListener);
	}
	//视频广告监听
	public static void setVideoAdListener(SnsAdListener videoAdListener){
		U3dPlugin.setVideoAdListener(videoAdListener);
	}

	//开屏广告监听
	public static void setSplashAdListener(SnsAdListener splashAdListener){
		U3dPlugin.setSplashAdListener(splashAdListener);
	}

	public static void showCommentStar(final Activity activity, final StarCommentListener starCommentListener) {
		final Dialog comment_star_dialog = new Dialog(activity, R.style.qc_dialog);
		comment_star_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		comment_star_dialog.setContentView(R.layout.comment_star_layout);
		comment_star_dialog.setCancelable(false);


		comment_star_dialog.show();

		Button commet_star_yes = comment_star_dialog.findViewById(R.id.commet_star_yes);
		Button commet_star_cancel = comment_star_dialog.findViewById(R.id.commet_star_cancel);

		commet_star_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is told first, then the dialog closes, then the market page opens.
				starCommentListener.success();
				comment_star_dialog.dismiss();
				jumpToShop(activity);
			}
		});

		commet_star_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				starCommentListener.fail();
				comment_star_dialog.dismiss();
			}
		});

	}




}
