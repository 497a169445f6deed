/*
 * Checks UnityApi, the calls the game makes, under Robolectric. The about, agreement and privacy
 * dialogs show texts from the loopback AgreementServer. The server also decides whether the
 * privacy dialog is shown. Other tests cover SDK setup, the age icon, shop and exit, the ad
 * switches and calls, and timed ads that repeat and pause with the activity. A new server runs
 * before each test on the port of the mi properties' agreement_url and is stopped after it, so a
 * test that stops it early exercises the failed-fetch paths.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.common.UnityApi;
import com.dorronix.sdk.ChannelTool;
import com.dorronix.sdk.StringBean;
import com.listener.ShowPrivacyDialogListener;
import com.listener.SnsSdkInitListener;
import com.telsara.boot.FakerActivity;
import com.utils.SnsLogUtil;
import com.utils.SnsProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import agreements.AgreementServer;

public class UnityApiTest extends AppTest {
    /**
     * Made anew for each test by startServer and stopped by stopServer; stopping it mid-test makes
     * the next fetch fail.
     */
    private AgreementServer server;

    @Before
    public void startServer() throws Exception {
        // Only the port is read from agreement_url; AgreementServer itself always binds to the
        // loopback address.
        server = new AgreementServer(URI.create(SnsProperties.getPropertiesOrCreate("mi").getProperty("agreement_url")).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aboutAndAgreementDialogsShowTheServersTexts() {
        FakerActivity game = startGame();
        UnityApi.showAboutInfo(game);
        Dialog about = dialog();
        assertEquals("关于", text(about, R.id.qc_yhxy_title));
        assertEquals("游戏名称:Galdavik\n公司名称:Galdavik Games\n客服电话:4000000000", text(about, R.id.qc_yhxy));
        // The about dialog hides its confirm button, unlike the terms dialog opened from it.
        assertFalse(shown(about.findViewById(R.id.qc_yhxy_confirm)));

        about.findViewById(R.id.btn_yhxy).performClick();
        Dialog terms = dialog();
        assertEquals("用户协议", text(terms, R.id.qc_yhxy_title));
        // The text is the server's terms template filled in for app 30001 (name Galdavik, company
        // Galdavik Games). The server gives it only when the request's company id is 9500, the
        // ChannelTool.AppId checked in setupTakesTheChannelIdsAndStartsTheSdks.
        assertTrue(text(terms, R.id.qc_yhxy).startsWith("《Galdavik》用户协议\n本协议由Galdavik Games与您订立"));
        terms.findViewById(R.id.qc_yhxy_confirm).performClick();
        assertFalse(terms.isShowing());

        about.findViewById(R.id.btn_yszc).performClick();
        assertTrue(text(dialog(), R.id.qc_yhxy).startsWith("《Galdavik》隐私政策\nGaldavik Games重视您的个人信息"));

        // With the stored policy text emptied, clicking the parent of checkBox_yszc must still
        // show the server's policy text.
        StringBean.getSingleton().setYszc("");
        ((View) game.getWindow().getDecorView().findViewById(R.id.checkBox_yszc).getParent()).performClick();
        assertTrue(text(dialog(), R.id.qc_yhxy).startsWith("《Galdavik》隐私政策"));

        // With the server down the fetch fails, and the dialog falls back to the terms text
        // fetched earlier in this test.
        server.stop();
        UnityApi.showUserAgreement(game);
        assertTrue("a failed fetch keeps the stored text", text(dialog(), R.id.qc_yhxy).startsWith("《Galdavik》用户协议"));
    }

    @Test
    public void privacyDialogVerdictComesFromTheServerAndFailureMeansDisplay() throws Exception {
        FakerActivity game = startGame();
        // App 30001 is listed with package com.galdavik.mi, so the server answers legal and the
        // verdict is noDisplay. For 30002, which is not in its list, it answers noLegal and the
        // dialog is displayed. snsappid is static, hence the restore in finally.
        assertEquals("noDisplay", verdict(game));
        String appId = ChannelTool.snsappid;
        ChannelTool.snsappid = "30002";
        try {
            assertEquals("display", verdict(game));
        } finally {
            ChannelTool.snsappid = appId;
        }
        server.stop();
        // With no server at all the fetch fails, and a failure also means display.
        assertEquals("display", verdict(game));
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, because the verdict arrives later than the call
     * returns. Returns the first answer, or null if none came.
     */
    private static String verdict(FakerActivity game) throws InterruptedException {
        List<String> answers = new ArrayList<>();
        UnityApi.isShowPrivacyDialog(game, new ShowPrivacyDialogListener() {
            @Override
            public void display() {
                answers.add("display");
            }

            @Override
            public void noDisplay() {
                answers.add("noDisplay");
            }
        });
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        return answers.isEmpty() ? null : answers.get(0);
    }

    @Test
    public void setupTakesTheChannelIdsAndStartsTheSdks() {
        assertEquals("9500", ChannelTool.AppId);
        assertEquals("30001", ChannelTool.snsappid);
        assertEquals("R2FsZGF2aWsgR2FtZXM=\n", ChannelTool.companyName);
        // These are read before startGame is called; companyName is compared as the exact stored
        // string, trailing newline included.
        assertTrue(SnsLogUtil.isDebug);

        FakerActivity game = startGame();
        List<String> outcomes = new ArrayList<>();
        UnityApi.initSnsSdk(game, false, new SnsSdkInitListener() {
            @Override
            public void complete() {
                outcomes.add("complete");
            }

            @Override
            public void failed() {
                outcomes.add("failed");
            }
        });
        // complete must already have been called when initSnsSdk returns: the list is read
        // straight after the call, with no idle.
        assertEquals(List.of("complete"), outcomes);
        assertTrue(ChannelTool.isSuccessKP);

        UnityApi.hideAgeIcon();
        assertNull(GameScreenTest.ageIcon(game));
        UnityApi.showAgeIcon(game);
        // showAgeIcon puts back the icon that GameScreenTest.ageIcon looks for, described as 12+.
        assertEquals("12+", GameScreenTest.ageIcon(game).getContentDescription());

        UnityApi.jumpToShop(game);
        assertEquals("market://details?id=com.galdavik.mi", started(game).getDataString());
        UnityApi.exitGame(game);
        assertTrue(game.isFinishing());
    }

    @Test
    public void adSwitchesTimesAndCalls() {
        FakerActivity game = startGame();
        // With the channel settings, switch 400 is on and 126 off; the refresh time is 60 for 106
        // and 0 for 400.
        assertTrue(UnityApi.getSwitchStatus("400"));
        assertFalse(UnityApi.getSwitchStatus("126"));
        assertEquals(60, UnityApi.getRefreshTime("106"));
        assertEquals(0, UnityApi.getRefreshTime("400"));

        // closeBanner and closeFreeAd go out as ids 112 and 906, the ids U3dCallIOS handles as
        // close banner and close interstitial.
        UnityApi.closeBanner();
        assertAdRequested("112");
        UnityApi.closeFreeAd();
        assertAdRequested("906");
        UnityApi.showAd(game, "160", "a", "b");
        // The two extra strings are passed through as ag1 and ag2 in the U3dCallIOS log.
        assertTrue(logged("yswwU3dCallIOS", "id:160 ag1:a ag2:b"));
        // Both calls wait 1000 ms, and the test expects both to have fired after idle(1).
        UnityApi.showAdDelay(game, "161", 1000);
        UnityApi.showAdDelay(game, "162", "c", "d", 1000);
        idle(1);
        assertAdRequested("161");
        assertTrue(logged("yswwU3dCallIOS", "id:162 ag1:c ag2:d"));
        UnityApi.preloadAd(game);
        assertTrue(logged("AdModel", "preload interstitial"));
        UnityApi.uploadLog("shop", "open");
        assertTrue(logged("yswww_upLogProgressGame", "gamelog,contentshop_open"));

        List<String> messages = new ArrayList<>();
        UnityApi.setAdMessage((id, adType, adState) -> messages.add(id + "/" + adType + "/" + adState));
        UnityApi.showAd(game, "55");
        // For id 55 the callback sees type 205 (ADTYPE_VIDEO_REWARD) with state 1 (show) and then
        // 5 (reward), in that order.
        assertEquals(List.of("55/205/1", "55/205/5"), messages);
    }

    @Test
    public void timedAdsRepeatWhileRunningAndPauseWithTheActivity() throws Exception {
        FakerActivity game = startGame();
        SnsProperties channel = SnsProperties.getPropertiesOrCreate("channel");
        // Ids 170 and 171 are switched on with a time of 1; 172 and 173 get no settings, and they
        // must never be called.
        channel.setProperty("ad.170", "1");
        channel.setProperty("time.170", "1");
        channel.setProperty("ad.171", "1");
        channel.setProperty("time.171", "1");
        try {
            UnityApi.show50sAd(game, "170");
            UnityApi.showBanner(game, "171");
            UnityApi.show50sAd(game, "172");
            UnityApi.showBanner(game, "173");
            waitFor("170");
            waitFor("171");
            // After onStop the log is cleared and 1.5 s pass, longer than the 1 s time, so a
            // repeat still running would log again; none may.
            UnityApi.onStop(game);
            idle();
            ShadowLog.clear();
            Thread.sleep(1500);
            idle();
            assertFalse(logged("yswwU3dCallIOS", "id:170 ") || logged("yswwU3dCallIOS", "id:171 "));
            // onStart must resume both timed ids, while the two unset ids stay silent.
            UnityApi.onStart(game);
            waitFor("170");
            waitFor("171");
            assertFalse(logged("yswwU3dCallIOS", "id:172 ") || logged("yswwU3dCallIOS", "id:173 "));
        } finally {
            // The timers are paused and the switches removed in finally, so no repeating call runs
            // on into later tests.
            UnityApi.pause50sAd();
            UnityApi.pauseBanner();
            channel.remove("ad.170");
            channel.remove("ad.171");
        }
    }

    /**
     * Polls up to 60 times at 50 ms, about 3 s, for a U3dCallIOS log of the id, then asserts the
     * request. The trailing space keeps id 17 from matching a log of 170.
     */
    private static void waitFor(String id) throws InterruptedException {
        for (int i = 0; i < 60 && !logged("yswwU3dCallIOS", "id:" + id + " "); i++) {
            Thread.sleep(50);
            idle();
        }
        assertAdRequested(id);
    }
}
