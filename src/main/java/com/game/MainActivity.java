package com.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.common.UnityApi;
import com.telsara.boot.FakerActivity;

public class MainActivity extends Activity {
	static Activity activity;
	// 区分是否第一次启动活动.
	private static boolean isFirstLogin = true;
	private String mToken;
	private String mSsoid;
	private boolean isCurrentRunningForeground = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		UnityApi.showAd(this, "903");
		goToNextActivity();
	}
	
	private void goToNextActivity() {
		// isFirstLogin is static, so it outlives this finished activity; a later launch in the
		// same process finishes without starting FakerActivity again.
		if (isFirstLogin) {
			startActivity(new Intent(this, FakerActivity.class));
			isFirstLogin = false;
		}	
		finish();
	}


	//屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		//屏蔽返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key; all other keys return false without calling
			// super.
			return true;
		}
		return false;
	}

}
