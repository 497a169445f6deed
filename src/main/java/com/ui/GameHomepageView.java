/*
 * Builds a start-screen overlay from a layout, wires its buttons to UnityApi calls, and adds it on
 * top of the activity's content view. The Start button dismisses the overlay only once the privacy
 * checkbox is ticked; until then it shows a toast. When switch "400" is off, consent is taken as
 * given, so the checkbox step disappears. show touches views, so it must run on the UI thread.
 */
package com.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UnityApi;
import com.utils.TimeThreadUtils;
import com.dorronix.sdk.ChannelTool;
import com.quavivan.rich.helper.R;

public class GameHomepageView {
	private View mHomepageView;
	private LinearLayout mLinearLayout_checkBox;
	private CheckBox mCheckBox;
	private ImageButton mPrivacyPolicyBtn;
	private ImageButton mMoreGameBtn;
	private ImageButton mStartBtn;
	private FrameLayout mFreeAdContainer;
	private TimeThreadUtils timeThread200;
	private String id_2 = "200";
	public void show(final Activity activity) {
		// Inflated with no parent; it is attached only by the addView at the end of show.
		mHomepageView = activity.getLayoutInflater().inflate(R.layout.game_homepage_layout, null);

		mPrivacyPolicyBtn = mHomepageView.findViewById(R.id.privacy_policy_btn);
		mMoreGameBtn = mHomepageView.findViewById(R.id.more_game_btn);
		mStartBtn = mHomepageView.findViewById(R.id.start_btn);
		mLinearLayout_checkBox = mHomepageView.findViewById(R.id.checkbox_layout);
		mCheckBox = mHomepageView.findViewById(R.id.qc_checkBox_yd);
		TextView mYszc = mHomepageView.findViewById(R.id.qc_button_yszc);

		Log.e("HOME_LONG", "ChannelTool.getState=="+ChannelTool.getState("400"));
		// With the switch off, the box is pre-checked and its row hidden, so Start dismisses at
		// the first tap.
		if(!UnityApi.getSwitchStatus("400")){
			mCheckBox.setChecked(true);
			mLinearLayout_checkBox.setVisibility(View.GONE);
		}
		//隐私政策
		mPrivacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UnityApi.showAboutInfo(activity);
			}
		});
		//更多游戏
		mMoreGameBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("test888","more game");
				UnityApi.moreGame();
			}
		});
		//开始游戏
		mStartBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//checkbox勾选
				if(mCheckBox.isChecked()){
					// Dismissal closes the free ad, sets the overlay to GONE (it stays in the
					// hierarchy), and hides the age icon that show displayed.
					UnityApi.closeFreeAd();
					mHomepageView.setVisibility(View.GONE);
					UnityApi.hideAgeIcon();
				}
				else{
					// Unchecked: the overlay stays and a short toast asks the user to tick the
					// privacy policy first.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, "请先确认勾选隐私政策", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		//隐私政策
		mYszc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This link opens the privacy policy itself, while the top privacy button calls
				// showAboutInfo.
				UnityApi.showPrivacyPolicy(activity);
			}
		});

		//未成年图标
		UnityApi.showAgeIcon(activity);

		((ViewGroup) activity.findViewById(android.R.id.content)).addView(mHomepageView);
	}
}
