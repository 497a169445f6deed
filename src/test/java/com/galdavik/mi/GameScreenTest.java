/*
 * Checks what FakerActivity puts on screen and how it answers the game's window and reward
 * messages: its buttons, kept in private ButtonUtils fields and read here by reflection, the
 * consent overlay and the blocker beside it, the age icon, the ad each window requests and the ad
 * type each reward sets. Each test starts a fresh game through the base and idles the main looper
 * after each message so posted UI work has run before it checks.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.dorronix.ui.ButtonUtils;
import com.telsara.boot.FakerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class GameScreenTest extends AppTest {

    /**
     * A renamed button field makes getDeclaredField throw NoSuchFieldException and fails the test.
     */
    static Button button(FakerActivity game, String name) throws Exception {
        Field field = FakerActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((ButtonUtils) field.get(game)).getButton();
    }

    static View find(FakerActivity game, int id) {
        return game.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void onCreateBuildsButtonsOverlayAdsAndLogsInAfterTheDelay() throws Exception {
        FakerActivity game = startGame();
        // Both document buttons carry their titles yet start hidden, like the three ad buttons.
        assertEquals("隐私政策", button(game, "Btn_YS").getText());
        assertEquals("用户协议", button(game, "Btn_User").getText());
        for (String name : new String[]{"Btn_YS", "Btn_User", "Btn_CrazyAd", "Btn_NodieAd", "Btn_SkinAd"}) {
            assertFalse(name, shown(button(game, name)));
        }
        // The consent box starts unticked and the age icon is already on the decor view.
        assertFalse(((CheckBox) find(game, R.id.checkBox_yszc)).isChecked());
        assertNotNull(ageIcon(game));
        // Ad 120 is requested during start-up, and skin 11's count starts at 3.
        assertAdRequested("120");
        assertEquals(3, game.callInt("SkinADButtonTimes_11"));

        // The channel login log appears only after 3 seconds of looper time, and 2 more seconds
        // find the banner thread running.
        assertFalse(logged("yswww_upLogProgressGame", "一次渠道登录成功"));
        idle(3);
        assertTrue(logged("yswww_upLogProgressGame", "一次渠道登录成功"));
        idle(2);
        assertTrue(game.bannerThread.isAlive());

        // A second createBtn with the same name "crazy" and true must give a button that is shown.
        ButtonUtils twice = new ButtonUtils(game);
        twice.createBtn("crazy", new double[]{100, 50, 0.1, 0.2}, false, () -> {});
        assertTrue(shown(twice.createBtn("crazy", new double[]{100, 50, 0.5, 0.5}, true, () -> {})));
    }

    @Test
    public void consentOverlayBlocksTheCornerUntilTheBoxIsCheckedAndOpensThePolicy() {
        FakerActivity game = startGame();
        CheckBox box = (CheckBox) find(game, R.id.checkBox_yszc);
        View overlay = (View) box.getParent();
        ViewGroup decor = (ViewGroup) overlay.getParent();
        // The blocker is the decor child right after the overlay, found by position since the test
        // has no id for it.
        View blocker = decor.getChildAt(decor.indexOfChild(overlay) + 1);
        assertFalse(shown(blocker));
        // The blocker starts hidden even with the box unticked; only a tick followed by an untick
        // shows it, a click on it gives the toast and a new tick hides it.
        box.setChecked(true);
        box.setChecked(false);
        assertTrue(shown(blocker));
        blocker.performClick();
        assertEquals("请先阅读并勾选隐私政策", ShadowToast.getTextOfLatestToast());
        box.setChecked(true);
        assertFalse(shown(blocker));

        // A click on the overlay itself opens the privacy policy, whose title id comes from the
        // com.quavivan.rich.helper resources.
        overlay.performClick();
        assertEquals("隐私政策", text(dialog(), com.quavivan.rich.helper.R.id.qc_yhxy_title));
    }

    @Test
    public void windowMessagesShowAndHideButtonsBannerAndInterstitials() throws Exception {
        FakerActivity game = startGame();
        // The menu window shows both document buttons and requests ad 141.
        game.onJniCall("window-menu-open");
        idle();
        assertTrue(shown(button(game, "Btn_YS")));
        assertTrue(shown(button(game, "Btn_User")));
        assertAdRequested("141");

        // The game window swaps the document buttons for the two ad buttons; the hints window then
        // hides the crazy button and requests ad 145.
        game.onJniCall("window-game-open");
        idle();
        assertFalse(shown(button(game, "Btn_YS")));
        assertTrue(shown(button(game, "Btn_CrazyAd")));
        assertTrue(shown(button(game, "Btn_NodieAd")));
        game.onJniCall("window-hints-open");
        idle();
        assertFalse(shown(button(game, "Btn_CrazyAd")));
        assertAdRequested("145");

        // Index i maps to ad 142 + i, so settings asks for 142, banner 143 and map 142 + 2 = 144;
        // the skins window then asks for 112.
        String[] windows = {"settings", "banner", "map"};
        for (int i = 0; i < windows.length; i++) {
            game.onJniCall("window-" + windows[i] + "-open");
            idle();
            assertAdRequested(String.valueOf(142 + i));
        }
        game.onJniCall("window-skins-open");
        idle();
        assertAdRequested("112");
    }

    @Test
    public void skinButtonShowsTheAdOfItsNumberAndTheRewardReachesTheGame() throws Exception {
        FakerActivity game = startGame();
        Button skin = button(game, "Btn_SkinAd");
        // ads[n] is the ad type after a click with skin number n: 1 gives 52, 2 gives 53, 3 gives
        // 54 and 4 none; index 0 is unused.
        String[] ads = {null, "52", "53", "54", null};
        for (int n = 1; n <= 4; n++) {
            // Cleared each round so a null expectation cannot be met or missed because of the type
            // left by the round before.
            game.clearAdType();
            game.onJniCall("showSkinADButton_" + n);
            idle();
            assertTrue(shown(skin));
            // The label holds the number in parentheses with a trailing space, and
            // getCurrentSkinButtonNum gives the same number as text.
            assertEquals("立即领取(" + n + ") ", skin.getText());
            assertEquals(String.valueOf(n), game.getCurrentSkinButtonNum());
            skin.performClick();
            assertEquals(ads[n], game.getAdType());
        }
        game.onJniCall("hideSkinADButton");
        idle();
        assertFalse(shown(skin));
    }

    @Test
    public void savedSkinCountsSurviveANewProcess() throws Exception {
        FakerActivity game = startGame();
        // SaveSkins_4_7 stores 7 as skin 4's count; a game started after freshProcess clears the
        // statics still reads 7, so the count is not held only in the reset fields.
        game.onJniCall("SaveSkins_4_7");
        idle();
        assertEquals(7, game.callInt("SkinADButtonTimes_4"));
        freshProcess();
        assertEquals(7, startGame().callInt("SkinADButtonTimes_4"));
    }

    @Test
    public void rewardMessagesPlayTheirVideosAndThePlantDialogClosesOnItsReward() {
        FakerActivity game = startGame();
        // add-coin and sleep-time-remove-ad set ad types 55 and 57; plant_no_money requests ad 146
        // and opens a dialog whose button2 stays hidden for 2 seconds and whose button3 sets 56
        // and closes it.
        game.onJniCall("click-addCoin");
        idle();
        assertEquals("55", game.getAdType());
        game.onJniCall("sleep-time-remove-ad");
        idle();
        assertEquals("57", game.getAdType());

        game.onJniCall("plant_no_money");
        idle();
        assertAdRequested("146");
        Dialog plant = dialog();
        assertTrue(plant.isShowing());
        assertFalse(shown(plant.findViewById(R.id.button2)));
        idle(2);
        assertTrue(shown(plant.findViewById(R.id.button2)));
        plant.findViewById(R.id.button3).performClick();
        assertEquals("56", game.getAdType());
        assertFalse(plant.isShowing());
    }

    @Test
    public void menuStartHidesAgeIconAndOverlayAndSettingsPrivacyOpensAbout() {
        FakerActivity game = startGame();
        View overlay = (View) find(game, R.id.checkBox_yszc).getParent();
        assertNotNull(ageIcon(game));
        // menu-click-start hides the consent overlay and takes the age icon off, so ageIcon finds
        // nothing; the settings privacy click opens the about dialog, not the policy.
        game.onJniCall("menu-click-start");
        idle();
        assertFalse(shown(overlay));
        assertNull(ageIcon(game));

        game.onJniCall("window-settings-click-privacy");
        idle();
        assertEquals("关于", text(dialog(), R.id.qc_yhxy_title));
    }

    /**
     * Scans only the decor's direct children for the description "12+", which AgeAppropriateView
     * builds as the default rating 12 plus "+"; a view with no description becomes "null" through
     * String.valueOf and never matches.
     */
    static View ageIcon(FakerActivity game) {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if ("12+".equals(String.valueOf(decor.getChildAt(i).getContentDescription()))) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
