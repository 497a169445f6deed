/*
 * Checks FakerActivity's answers to the game's calls: integer and string queries, timed powers,
 * delayed ads, the documents and consent check, back and exit, and the rating and comment-star
 * flows with their market intents and coin reward. Tests that change a static flag or the shared
 * cached channel settings set them back in finally, because AppTest's reset does not cover them
 * and they outlive the test.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.common.UnityApi;
import com.dorronix.sdk.AssetsUtils;
import com.dorronix.sdk.ChannelTool;
import com.listener.StarCommentListener;
import com.telsara.boot.FakerActivity;
import com.utils.SnsProperties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GameCallsTest extends AppTest {

    @Test
    public void callIntParsesSkinIndexesAndTimesThePowersFor30Seconds() {
        FakerActivity game = startGame();
        assertEquals(0, game.callInt("SkinADButtonTimes_0"));
        assertEquals(2, game.callInt("SkinADButtonTimes_10"));
        for (String bad : new String[]{"SkinADButtonTimes", "SkinADButtonTimes_12", "SkinADButtonTimes_x", "", "other"}) {
            assertEquals(bad, 0, game.callInt(bad));
        }

        assertEquals(1, game.callInt("getAttackPower"));
        // setNodie drops attack power from 1 to 0 and adds a view with id background; 30 seconds
        // of looper time bring power back to 1 and remove the view.
        game.callInt("setNodie");
        idle();
        assertEquals(0, game.callInt("getAttackPower"));
        assertNotNull(game.getWindow().getDecorView().findViewById(R.id.background));
        idle(30);
        assertEquals(1, game.callInt("getAttackPower"));
        assertNull(game.getWindow().getDecorView().findViewById(R.id.background));

        // setHitPower_2 raises hit power to 2 for 30 seconds, after which it reads 1 again.
        game.callInt("setHitPower_2");
        idle();
        assertEquals(2, game.callInt("getHitPower"));
        idle(30);
        assertEquals(1, game.callInt("getHitPower"));
    }

    @Test
    public void gameQueriesAnswerFromTheAppAndShowAdsNowOrLater() {
        FakerActivity game = startGame();
        // callString must answer with the localize.json asset; newlines are removed from the
        // answer because getJson drops line breaks from the expected text.
        assertEquals(AssetsUtils.getJson(game, "localize.json"), game.callString("any").replace("\n", ""));
        assertEquals("Galdavik", game.appName());
        game.callInt("SkinADButtonTimes_0");
        // The add-coin message leaves an ad type behind, which clearAdType must empty again.
        game.onJniCall("click-addCoin");
        idle();
        game.clearAdType();
        assertNull(game.getAdType());

        // An empty delay requests ad 150 at once; "2000" holds ad 151 back until 2 seconds of
        // looper time have passed.
        game.onJniCallShowAd("150", "", "");
        assertAdRequested("150");
        game.onJniCallShowAd("151", "2000", "");
        assertFalse(logged("yswwU3dCallIOS", "id:151 "));
        idle(2);
        assertAdRequested("151");

        // The check only looks for the first two arguments, joined as contentlevel_3, in the
        // progress log.
        game.upGameLog("level", "3", "1");
        assertTrue(logged("yswww_upLogProgressGame", "gamelog,contentlevel_3"));
        // Only run to see that scene 1 is handled without throwing.
        game.onSenceShow(1);
        idle();
    }

    @Test
    public void invokeOpensTheDocumentsAndStartGameNeedsTheBox() {
        FakerActivity game = startGame();
        // Each invoke name must open a dialog whose title view holds its own text, so privacy,
        // terms and rate cannot share a dialog.
        String[][] calls = {{"privacy", "隐私政策"}, {"terms", "用户协议"}, {"rate", "关于"}};
        for (String[] call : calls) {
            game.invoke(call[0]);
            idle();
            assertEquals(call[1], text(dialog(), R.id.qc_yhxy_title));
        }
        // The consent check box sits directly in the overlay whose visibility the test checks.
        CheckBox box = game.getWindow().getDecorView().findViewById(R.id.checkBox_yszc);
        View overlay = (View) box.getParent();
        // Unticked, StartGame only shows the toast and keeps the overlay; once ticked,
        // StartGameplay hides it.
        game.invoke("StartGame");
        idle();
        assertEquals("请先阅读并勾选隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(overlay));
        box.setChecked(true);
        game.invoke("StartGameplay");
        idle();
        assertFalse(shown(overlay));
    }

    @Test
    public void backShowsAd111AndLeavesThroughTheChannel() {
        FakerActivity game = startGame();
        // Back must request ad 111 and finish the activity at once, with no confirmation dialog.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertAdRequested("111");
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitAsksFirstInChineseOrInEnglishOverseas() {
        FakerActivity game = startGame();
        // exit(true) asks first; the negative button keeps the game open, and the question is in
        // English once isOverseas is on.
        game.exit(true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏?", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(game.isFinishing());

        ChannelTool.isOverseas = true;
        try {
            game.exit(true);
            assertEquals("Confirmed exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        } finally {
            ChannelTool.isOverseas = false;
        }
    }

    @Test
    public void comingBackFromTheBackgroundShowsAd132() {
        // The controller is kept so the same activity can be paused, stopped and restarted.
        ActivityController<FakerActivity> controller = Robolectric.buildActivity(FakerActivity.class).setup();
        ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        // A copy of the process list as reported in the foreground, put back before each restart.
        List<ActivityManager.RunningAppProcessInfo> foreground = new ArrayList<>(manager.getRunningAppProcesses());
        // A stop and restart while the process still reports foreground must not log splash ad
        // 132.
        controller.pause().stop().restart();
        idle(1);
        assertFalse(logged("AdModel", "splash ad 132"));

        // The process reports cached importance while the activity stops and foreground again
        // before it restarts, so this round looks like a return from the background and must log
        // splash ad 132.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = foreground.get(0).processName;
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(List.of(background));
        controller.pause().stop();
        shadowOf(manager).setProcesses(foreground);
        controller.restart();
        idle(1);
        assertTrue(logged("AdModel", "splash ad 132"));
    }

    @Test
    public void comingBackFromTheStoreReviewGrants300CoinsOnce() {
        ActivityController<FakerActivity> controller = Robolectric.buildActivity(FakerActivity.class).setup();
        FakerActivity game = controller.get();
        // Clicking button3 of the rating prompt must open this package's store page in the market
        // app and send message 907 to the game.
        game.showPingjia();
        dialog().findViewById(R.id.button3).performClick();
        Intent market = started(game);
        assertEquals("market://details?id=com.galdavik.mi", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
        assertTrue(logged("ysww", "SDKCallU3D id:907"));

        // The first return from the store grants the reward: a toast, ad type 300, rating flag -1
        // and a new start of the game activity.
        controller.pause().stop().restart();
        assertEquals("恭喜获得300金币", ShadowToast.getTextOfLatestToast());
        assertEquals("300", game.getAdType());
        assertEquals(-1, game.getPingjiaFlag());
        assertEquals(FakerActivity.class.getName(), started(game).getComponent().getClassName());

        // ShadowToast keeps the last toast, so it is cleared to show that the second return grants
        // nothing.
        ShadowToast.reset();
        controller.pause().stop().restart();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingPromptShowsOnlyWhileUnratedAndRevealsCancelAfter2Seconds() {
        FakerActivity game = startGame();
        // button2 is hidden at first and shows after 2 seconds of looper time; clicking it closes
        // the prompt and leaves the rating flag 0.
        game.showPingjia();
        Dialog prompt = dialog();
        assertFalse(shown(prompt.findViewById(R.id.button2)));
        idle(2);
        assertTrue(shown(prompt.findViewById(R.id.button2)));
        prompt.findViewById(R.id.button2).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(0, game.getPingjiaFlag());

        // With ad.310 set to "0" in the cached channel settings showPingjia opens no new dialog
        // and sets the flag to -1; the value is set to "1" again in finally, since every later
        // test in the process reads the same cached object.
        SnsProperties.getPropertiesOrCreate("channel").setProperty("ad.310", "0");
        try {
            game.showPingjia();
        } finally {
            SnsProperties.getPropertiesOrCreate("channel").setProperty("ad.310", "1");
        }
        // The latest dialog is still the first prompt, which shows no new one was opened.
        assertEquals(prompt, dialog());
        assertEquals(-1, game.getPingjiaFlag());
    }

    @Test
    public void commentStarTellsTheListenerAndOpensTheMarketOnYes() {
        FakerActivity game = startGame();
        List<String> outcomes = new ArrayList<>();
        // Outcomes are kept in call order, so one list checks both the cancel and the yes path.
        StarCommentListener listener = new StarCommentListener() {
            @Override
            public void success() {
                outcomes.add("success");
            }

            @Override
            public void fail() {
                outcomes.add("fail");
            }
        };
        UnityApi.showCommentStar(game, listener);
        dialog().findViewById(R.id.commet_star_cancel).performClick();
        UnityApi.showCommentStar(game, listener);
        dialog().findViewById(R.id.commet_star_yes).performClick();
        // Cancel must report fail and yes success; yes also closes the dialog and opens this
        // package's store page.
        assertEquals(List.of("fail", "success"), outcomes);
        assertFalse(dialog().isShowing());
        assertEquals("market://details?id=com.galdavik.mi", started(game).getDataString());
    }
}
