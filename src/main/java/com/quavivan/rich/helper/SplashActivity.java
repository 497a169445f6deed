/*
 * Launch screen that adds an age-rating view when that class can be loaded, waits three seconds,
 * then gates entry on privacy consent. If agreement is already stored, it goes straight to
 * FakerActivity. Otherwise the consent dialog decides: agreeing continues to FakerActivity and
 * declining finishes this activity.
 */
package com.quavivan.rich.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.telsara.boot.FakerActivity;
import com.quavivan.rich.helper.privacy.PrivacyClient;
import com.quavivan.rich.helper.privacy.PrivacyListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SplashActivity extends Activity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faker_layout_splash);
        // Insert the age-rating view through reflection if the SDK class is present
        try {
            Class clz = Class.forName("com.dorronix.sdk.AgeAppropriateView");
            // getInstance is static, hence the null receiver. Any of the four reflection failures
            // below is logged, and the splash continues without the view.
            Method getInstance = clz.getDeclaredMethod("getInstance");
            Object ageView = getInstance.invoke(null);
            if (ageView != null) {
                Method insertAgeView = clz.getMethod("insertAgeView",Activity.class);
                insertAgeView.invoke(ageView, this);
            }

        }catch (ClassNotFoundException e){
            e.printStackTrace();
            System.out.println("test1111"+e.toString());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            System.out.println("test1111" + e.toString());

        } catch (InvocationTargetException e) {
            e.printStackTrace();
            System.out.println("test1111" + e.toString());

        } catch (IllegalAccessException e) {
            e.printStackTrace();
            System.out.println("test1111" + e.toString());

        }

        mHandler.postDelayed(this::showPrivacy, 3000);
    }

    private void showPrivacy() {
        // Clears any other pending callbacks on this handler before moving on.
        mHandler.removeCallbacksAndMessages(null);
        if (PrivacyClient.isPrivacyAgreed(this)) {
            goUnityMain();
        } else {
            // "hd" is the channel, which selects the raw resources py_terms_hd and py_privacy_hd
            // for the linked documents.
            PrivacyClient.showPrivacy(this, "hd", new PrivacyListener() {
                @Override
                public void onAgreed() {
                    goUnityMain();
                }

                @Override
                public void onDisAgreed() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash drops the pending privacy step.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void goUnityMain() {
        startActivity(new Intent(this, FakerActivity.class));
        // Finishing keeps the splash off the back stack once the next screen starts.
        finish();
    }

}
