/*
 * Checks the launch path under Robolectric. SplashActivity adds a 12+ age icon and, after a delay,
 * shows the consent dialog. Agree stores consent, starts FakerActivity and finishes the splash.
 * Disagree, or leaving before the delay, starts nothing. A stored consent skips the dialog on the
 * next splash, and the consent, about and tip dialogs show texts read by IOUtil for a channel.
 * MainActivity requests splash ad 903 and starts the game; a second instance finishes without
 * starting anything.
 */
package com.galdavik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.game.MainActivity;
import com.quavivan.rich.helper.R;
import com.quavivan.rich.helper.SplashActivity;
import com.quavivan.rich.helper.privacy.IOUtil;
import com.quavivan.rich.helper.privacy.PrivacyClient;
import com.telsara.boot.FakerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    @Test
    public void splashShowsAgeIconThenConsentWhoseAgreeOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout decor = (FrameLayout) splash.getWindow().getDecorView();
        // The age icon is expected as the last child of the window's decor view and is recognised
        // by its content description.
        assertEquals("12+", decor.getChildAt(decor.getChildCount() - 1).getContentDescription());
        // After idle(2) no dialog may be up yet, and one more idle(1) must bring it, so the
        // consent appears between those two points; the other tests use idle(3) to reach it in one
        // step.
        idle(2);
        assertNull(dialog());

        idle(1);
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.confirm).performClick();
        assertFalse(consent.isShowing());
        // Consent is kept, so a later splash skips the dialog (see storedConsentSkipsTheDialog).
        assertTrue(PrivacyClient.isPrivacyAgreed(splash));
        assertEquals(FakerActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheSplashWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);
        // R.id.no is the refuse button: the splash must finish, start nothing and leave consent
        // unset.
        dialog().findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
        assertFalse(PrivacyClient.isPrivacyAgreed(splash));
    }

    @Test
    public void leavingDuringTheSplashShowsNoConsentLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is finished and taken through pause, stop and destroy before the consent
        // delay passes; the later idle(3) checks that the delayed step then shows no dialog and
        // starts nothing.
        splash.get().finish();
        splash.pause().stop().destroy();
        idle(3);
        assertNull(dialog());
        assertNull(started(splash.get()));
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(3);
        dialog().findViewById(R.id.confirm).performClick();
        // Clears Robolectric's record of the latest dialog, so a dialog left over from the first
        // splash can't be taken for one opened by the second.
        ShadowDialog.reset();

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);
        assertNull(dialog());
        assertEquals(FakerActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void consentLinksShowTheRawDocuments() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);
        Dialog consent = dialog();
        consent.findViewById(R.id.user_terms).performClick();
        Dialog terms = dialog();
        assertEquals("用户协议", text(terms, R.id.title));
        // Only the opening of the terms is checked; closing it with ok must leave the consent
        // dialog beneath still showing.
        assertTrue(text(terms, R.id.content).startsWith("用户协议\n\n欢迎使用本游戏"));
        terms.findViewById(R.id.ok).performClick();
        assertFalse(terms.isShowing());
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.privacy_police).performClick();
        assertEquals("隐私政策", text(dialog(), R.id.title));
        // The policy dialog's body must equal IOUtil.getPrivacyText for channel hd exactly.
        assertEquals(IOUtil.getPrivacyText(splash, "hd"), text(dialog(), R.id.content));
    }

    @Test
    public void rawTextsKeepEveryLineAndAnUnknownChannelHasNone() {
        String terms = IOUtil.getTermsText(RuntimeEnvironment.getApplication(), "hd");
        assertTrue(terms.endsWith("本游戏适合12周岁以上用户。\n"));
        // The -1 limit keeps trailing empty strings, so split gives one piece more than there are
        // newlines: "a\nb\n" gives a, b and an empty piece. Here 9 pieces mean 8 newlines,
        // counting the final one after the 12+ sentence.
        assertEquals(8, terms.split("\n", -1).length - 1);
        // Channel vivo has no privacy text, so null is expected rather than an empty string.
        assertNull(IOUtil.getPrivacyText(RuntimeEnvironment.getApplication(), "vivo"));
    }

    @Test
    public void aboutShowsOrHidesTheEmailAndAnEmptyTipShowsNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The two-argument showAbout shows the email row; passing true as the third argument hides
        // it.
        PrivacyClient.showAbout(splash, "hd");
        assertTrue(shown(dialog().findViewById(R.id.email)));
        dialog().findViewById(R.id.privacy_police).performClick();
        assertEquals("隐私政策", text(dialog(), R.id.title));

        PrivacyClient.showAbout(splash, "hd", true);
        Dialog about = dialog();
        assertFalse(shown(about.findViewById(R.id.email)));
        about.findViewById(R.id.close).performClick();
        assertFalse(about.isShowing());

        PrivacyClient.showTip(splash, "");
        // An empty tip must open no dialog: the latest dialog is still the closed about dialog.
        assertEquals(about, dialog());
        PrivacyClient.showTip(splash, "网络不可用");
        assertEquals("网络不可用", text(dialog(), R.id.tip));
    }

    @Test
    public void mainActivityShowsSplashAdAndOpensTheGameOncePerProcess() {
        startGame();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // setup alone must request splash ad 903, start FakerActivity and finish MainActivity.
        assertAdRequested("903");
        assertTrue(first.get().isFinishing());
        assertEquals(FakerActivity.class.getName(), started(first.get()).getComponent().getClassName());
        // Back is consumed (onKeyDown returns true) even though the activity is already finishing.
        assertTrue(first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // A second MainActivity built in the same test must finish at once and start no activity.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertNull(started(second));
    }
}
