/*
 * Checks the game's home page under Robolectric. Start is refused until the privacy box is ticked,
 * while the about and policy links open their dialogs. The channel switch ad.400 can pre-tick and
 * hide the box. Both ADPlugin classes must build the same layout JSON from one set of numbers.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.dorronix.sdk.ADPlugin;
import com.telsara.boot.FakerActivity;
import com.ui.GameHomepageView;
import com.utils.SnsProperties;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomepageTest extends AppTest {

    @Test
    public void startNeedsTheBoxAndTheLinksOpenAboutAndPolicy() {
        FakerActivity game = startGame();
        new GameHomepageView().show(game);
        View start = game.findViewById(R.id.start_btn);
        start.performClick();
        idle();
        assertEquals("请先确认勾选隐私政策", ShadowToast.getTextOfLatestToast());
        // Visibility is read on the view two levels above checkbox_layout: after a refused start
        // it must be visible, and after a start with the box ticked it must be hidden.
        assertTrue(shown((View) game.findViewById(R.id.checkbox_layout).getParent().getParent()));

        game.findViewById(R.id.privacy_policy_btn).performClick();
        assertEquals("关于", text(dialog(), R.id.qc_yhxy_title));
        game.findViewById(R.id.qc_button_yszc).performClick();
        assertEquals("隐私政策", text(dialog(), R.id.qc_yhxy_title));
        // Clicked only to check that it runs without throwing; nothing about its result is
        // asserted.
        game.findViewById(R.id.more_game_btn).performClick();

        ((CheckBox) game.findViewById(R.id.qc_checkBox_yd)).setChecked(true);
        start.performClick();
        assertFalse(shown((View) game.findViewById(R.id.checkbox_layout).getParent().getParent()));
        // A start that goes through must request id 906, the id U3dCallIOS logs as close
        // interstitial in U3dPluginTest, and the age icon must be gone.
        assertAdRequested("906");
        assertNull(GameScreenTest.ageIcon(game));
    }

    @Test
    public void withTheConsentSwitchOffTheBoxIsCheckedAndHidden() {
        FakerActivity game = startGame();
        // ad.400 is turned off only around show(), and the finally puts back 1 because the
        // properties are shared: UnityApiTest expects switch 400 to be on.
        SnsProperties.getPropertiesOrCreate("channel").setProperty("ad.400", "0");
        try {
            new GameHomepageView().show(game);
        } finally {
            SnsProperties.getPropertiesOrCreate("channel").setProperty("ad.400", "1");
        }
        assertFalse(shown(game.findViewById(R.id.checkbox_layout)));
        assertTrue(((CheckBox) game.findViewById(R.id.qc_checkBox_yd)).isChecked());
    }

    @Test
    public void bothAdPluginsPlaceBoxesInTheFreeSpaceAndKnowTheVideos() throws Exception {
        FakerActivity game = startGame();
        int[] screen = game.getScreen(game);
        // With a screen 1080 wide and 1920 high, the asserts expect x 270 (0.25 of the width), y
        // 192 (0.1 of the height) and btn_x 864 (0.8 of the width); the real size comes from
        // getScreen.
        String[] sdk = ADPlugin.generateWKArgs(0.5, 0.25, 0.5, 0.1, 0.8, 0.2, 0.1, 1, 0.9, "go");
        String[] ui = com.dorronix.ui.ADPlugin.generateWKArgs(0.5, 0.25, 0.5, 0.1, 0.8, 0.2, 0.1, 1, 0.9, "go");
        // The two plugin classes must produce identical panel and button strings from the same
        // arguments.
        assertEquals(sdk[0], ui[0]);
        assertEquals(sdk[1], ui[1]);
        JSONObject panel = new JSONObject(sdk[0]);
        assertEquals(screen[0] * 0.25, Double.parseDouble(panel.getString("x")), 0.001);
        assertEquals(screen[1] * 0.1, Double.parseDouble(panel.getString("y")), 0.001);
        assertEquals("0.8", panel.getString("alpha"));
        JSONObject button = new JSONObject(sdk[1]);
        assertEquals(screen[0] * 0.8, Double.parseDouble(button.getString("btn_x")), 0.001);
        assertTrue(button.getBoolean("btn_isscale"));

        // Id 56 must count as a video and 141 must not; which ids qualify is decided inside
        // isVideoID.
        assertTrue(com.dorronix.ui.ADPlugin.isVideoID(game, "56"));
        assertFalse(com.dorronix.ui.ADPlugin.isVideoID(game, "141"));
    }
}
