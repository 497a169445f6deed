/*
 * Checks U3dPlugin, which dispatches string ids from the game. U3dCallIOS sends each id to a
 * banner, splash, age-icon, shop or ad action, and the tests check this through log lines and the
 * game's ad type. Small ids such as 58, 60 and 40 also follow the channel's state.N and ad.N
 * properties and the static kpSwitch flag. SendMessage turns an ad type and state into a call on
 * the listener set for that type, then on the ad-message callback. ChannelTool gives fixed answers
 * for an unknown id, and the progress and ad logs use set tags and formats.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorronix.sdk.ChannelTool;
import com.dorronix.sdk.U3dPlugin;
import com.listener.SnsAdListener;
import com.telsara.boot.FakerActivity;
import com.utils.SnsProperties;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class U3dPluginTest extends AppTest {

    @Test
    public void callsDispatchByIdToBannerSplashAgeIconShopAndAds() {
        FakerActivity game = startGame();
        // Each pair is an id and the text that must then appear in an AdModel log line; 250 logs
        // as a plain "ad 250".
        String[][] calls = {{"155", "show banner"}, {"112", "close banner"}, {"103", "splash ad 103"},
                {"903", "splash ad 903"}, {"906", "close interstitial"}, {"250", "ad 250"}};
        for (String[] call : calls) {
            U3dPlugin.U3dCallIOS(call[0], "", "");
            // The id is the assert message, so a failure names the id that did not log.
            assertTrue(call[0], logged("AdModel", call[1]));
        }
        // 905 removes the age icon and 904 puts it back; 907 opens the market page for the game's
        // package; 1008 is stored in ChannelTool.IsFirstScene.
        U3dPlugin.U3dCallIOS("905", "", "");
        assertNull(GameScreenTest.ageIcon(game));
        U3dPlugin.U3dCallIOS("904", "", "");
        assertNotNull(GameScreenTest.ageIcon(game));
        U3dPlugin.U3dCallIOS("907", "", "");
        assertEquals("market://details?id=com.galdavik.mi", started(game).getDataString());
        U3dPlugin.U3dCallIOS("1008", "", "");
        assertEquals("1008", ChannelTool.IsFirstScene);
    }

    @Test
    public void idsUnder100FollowTheChannelStateAndTheAdSwitch() {
        FakerActivity game = startGame();
        U3dPlugin.U3dCallIOS("58", "", "");
        // With the default channel settings id 58 is shown, so the game records 58 as its ad type.
        assertEquals("58", game.getAdType());

        SnsProperties channel = SnsProperties.getPropertiesOrCreate("channel");
        channel.setProperty("ad.58", "0");
        // The ad type is cleared before each further call, or the 58 left from the first call
        // would keep the null checks from proving anything.
        game.clearAdType();
        U3dPlugin.U3dCallIOS("58", "", "");
        assertNull("state 1 with the ad off shows nothing", game.getAdType());
        // State 2 is one the dispatcher does not act on, even with ad.58 back on; state.58 is set
        // back to 1 afterwards.
        channel.setProperty("state.58", "2");
        channel.setProperty("ad.58", "1");
        U3dPlugin.U3dCallIOS("58", "", "");
        assertNull("an unknown state shows nothing", game.getAdType());
        channel.setProperty("state.58", "1");

        // Id 60 has nothing to show: a "暂无广告" ("no ad available") toast appears and the game is
        // sent id 115 through SDKCallU3D.
        U3dPlugin.U3dCallIOS("60", "", "");
        idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("ysww", "SDKCallU3D id:115"));
        ShadowToast.reset();
        U3dPlugin.U3dCallIOS("40", "", "");
        idle();
        // The assert message gives the rule: id 40 has state 0 and, being under 50, gets no toast,
        // unlike 60.
        assertNull("state 0 under 50 stays silent", ShadowToast.getTextOfLatestToast());

        // kpSwitch is static, so the finally puts it back to true for the tests that follow.
        ChannelTool.kpSwitch = false;
        try {
            // The log is cleared first, so the id 115 line can only come from these two calls;
            // with kpSwitch off, 250 is only echoed back as id:250 and its AdModel line never
            // appears.
            ShadowLog.clear();
            U3dPlugin.U3dCallIOS("250", "", "");
            U3dPlugin.U3dCallIOS("55", "", "");
            assertTrue(logged("ysww", "SDKCallU3D id:250"));
            assertTrue(logged("ysww", "SDKCallU3D id:115"));
            assertFalse(logged("AdModel", "ad 250"));
        } finally {
            ChannelTool.kpSwitch = true;
        }
    }

    /**
     * Shared record of listener calls; send clears it before each message, so every result holds
     * only that message's calls.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a listener whose callbacks each append the type tag and the event, for example
     * "banner reward 7".
     */
    private SnsAdListener recorder(String type) {
        return new SnsAdListener() {
            public void onReward(String adId) {
                calls.add(type + " reward " + adId);
            }

            public void onAdClosed() {
                calls.add(type + " closed");
            }

            public void onAdClick() {
                calls.add(type + " click");
            }

            public void onAdFailed() {
                calls.add(type + " failed");
            }

            public void onAdShow() {
                calls.add(type + " show");
            }
        };
    }

    /**
     * Sends id 7 with the given type and state and returns the recorded calls joined by commas,
     * for example "inter failed,message 7 203 6".
     */
    private String send(String adType, String adState) {
        calls.clear();
        U3dPlugin.SendMessage("7", adType, adState);
        return String.join(",", calls);
    }

    @Test
    public void sendMessageMapsEachStateToItsListenerAndThenTheMessageListener() {
        U3dPlugin.setBannerAdListener(recorder("banner"));
        U3dPlugin.setInterstitialAdListener(recorder("inter"));
        U3dPlugin.setVideoAdListener(recorder("video"));
        U3dPlugin.setSplashAdListener(recorder("splash"));
        U3dPlugin.setAdMessage((id, adType, adState) -> calls.add("message " + id + " " + adType + " " + adState));

        String[] banner = {"show", "click", "closed", "failed", "reward 7", "failed", "failed", "failed"};
        for (int state = 1; state <= 8; state++) {
            // For banners, states 1 to 5 map to show, click, closed, failed and reward, and 6 to 8
            // all map to failed. For each of these states the message listener follows with type
            // 202 and the raw state: state 5 gives "banner reward 7,message 7 202 5".
            assertEquals("banner " + banner[state - 1] + ",message 7 202 " + state, send(U3dPlugin.ADTYPE_BANNER, "" + state));
        }
        // State 8 (ADSTATE_GET) reaches only the message listener, here and for videos below.
        // State 6 counts as a failure for interstitials but calls no listener for videos.
        assertEquals("message 7 203 8", send(U3dPlugin.ADTYPE_INTERSTITIAL, U3dPlugin.ADSTATE_GET));
        assertEquals("inter failed,message 7 203 6", send(U3dPlugin.ADTYPE_INTERSTITIAL, U3dPlugin.ADSTATE_VIDEO_CLOSE_COMPLETE));
        assertEquals("video reward 7,message 7 205 5", send(U3dPlugin.ADTYPE_VIDEO_REWARD, U3dPlugin.ADSTATE_VIDEO_REWARD));
        assertEquals("message 7 205 8", send(U3dPlugin.ADTYPE_VIDEO_REWARD, U3dPlugin.ADSTATE_GET));
        assertEquals("message 7 205 6", send(U3dPlugin.ADTYPE_VIDEO_REWARD, U3dPlugin.ADSTATE_VIDEO_CLOSE_COMPLETE));
        assertEquals("splash closed,message 7 201 3", send(U3dPlugin.ADTYPE_KP, U3dPlugin.ADSTATE_CLOSE));
        // No recorder is set for type 204, so only the message line is expected.
        assertEquals("message 7 204 1", send(U3dPlugin.ADTYPE_VIDEO_INTERSTITIAL, U3dPlugin.ADSTATE_SHOWORPLAY));
        // The message callback is set on the class, so it is cleared to stop later tests from
        // writing into this list.
        U3dPlugin.setAdMessage(null);
    }

    @Test
    public void channelSettingsProgressLogsAndFlags() {
        // Unknown id 999 reads as state "0", ad "0" and an empty time; getLDT gives 3 with the
        // test's channel settings.
        assertEquals("0", ChannelTool.getState("999"));
        assertEquals("0", ChannelTool.hasAd("999"));
        assertEquals("", ChannelTool.getADTime("999"));
        assertEquals(3, ChannelTool.getLDT());
        assertTrue(U3dPlugin.getORInit());
        assertFalse(U3dPlugin.getIsCocos());

        U3dPlugin.getGameProgress("level", "3", "win", "", "");
        // The checked text joins the first two arguments as level_3 after "gamelog,content".
        assertTrue(logged("yswww_upLogProgressGame", "gamelog,contentlevel_3"));
        U3dPlugin.upLogAd("205", "55", "", "");
        // upLogAd logs the type and then the id under AdConfigUtil.
        assertTrue(logged("AdConfigUtil", "ad 205 55"));
        U3dPlugin.loadAdPre();
        assertTrue(logged("AdModel", "preload interstitial"));
    }
}
