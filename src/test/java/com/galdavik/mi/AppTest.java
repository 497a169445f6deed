/*
 * Base of the Robolectric tests: it resets static state by reflection before each test and gives
 * subclasses helpers that drive the main looper and read the latest dialog, started intents and
 * captured logs.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.UnityApi;
import com.dorronix.sdk.DataUtil;
import com.dorronix.ui.AnimationManager;
import com.game.MainActivity;
import com.quavivan.rich.helper.privacy.ShareUtil;
import com.telsara.boot.FakerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Starts each test as a fresh process would: the app keeps its per-process singletons in static
 * fields, which outlive Robolectric's per-test reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        // Each name must match a declared static field exactly, or getDeclaredField throws and
        // every test of every subclass fails; the two flags set after them take true, not null,
        // because Field.set unboxes the value into a primitive field and would reject null.
        for (String name : new String[]{"Btn_NodieAd", "Btn_CrazyAd", "Btn_SkinAd", "app", "mAdType"}) {
            set(FakerActivity.class, name, null);
        }
        set(DataUtil.class, "instance", null);
        set(AnimationManager.class, "mInstance", null);
        set(ShareUtil.class, "mInstance", null);
        set(UnityApi.class, "timeThread50s", null);
        set(UnityApi.class, "timeThreadBanner", null);
        set(UnityApi.class, "isCurrentRunningForeground", true);
        set(MainActivity.class, "isFirstLogin", true);
    }

    /**
     * Works on static fields only: the null target makes Field.set throw for an instance field;
     * setAccessible lets private fields be written.
     */
    static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static FakerActivity startGame() {
        // setup() takes the activity through create, start, resume and visible; the idle then runs
        // what was posted with no delay.
        FakerActivity game = Robolectric.buildActivity(FakerActivity.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Moves the looper clock forward by the given seconds and runs each delayed task that falls
     * due, such as an ad held back for 2000 ms with idle(2).
     */
    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * True when the app logged msg under tag, as U3dPlugin does for each ad request and message.
     */
    static boolean logged(String tag, String msg) {
        // Any matching message logged earlier in the test counts, so a check can pass on a message
        // from a step before the one under test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(msg));
    }

    /**
     * The ad id U3dPlugin.U3dCallIOS was asked for.
     */
    static void assertAdRequested(String id) {
        // The trailing space keeps a check for id 15 from matching a log of id 150.
        assertTrue("ad " + id, logged("yswwU3dCallIOS", "id:" + id + " "));
    }
}
