/*
 * Runs the app's start-up under Robolectric against a local agreements server and prints the
 * visible text of each step: splash, consent dialog, user terms, game screen, open menu, privacy
 * policy, then where MainActivity goes. Nothing is asserted; a step that finds no dialog or
 * started intent stops the run with an exception. The server is stopped in finally, so a failed
 * step does not leave its port taken.
 */
package com.galdavik.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.MainActivity;
import com.quavivan.rich.helper.SplashActivity;
import com.telsara.boot.FakerActivity;
import com.utils.SnsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import agreements.AgreementServer;

/**
 * The README's start: runs the app as Android would and prints what each screen and dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Only the port of the "mi" agreement_url is read, so the local server listens on the same
        // port that OkHttpUtils's requests name.
        int port = URI.create(SnsProperties.getPropertiesOrCreate("mi").getProperty("agreement_url")).getPort();
        AgreementServer server = new AgreementServer(port);
        server.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show("Splash screen", splash.getWindow().getDecorView());
            // Runs the main-looper tasks due in the next 3 seconds; the consent dialog must be the
            // latest dialog afterwards.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Dialog consent = ShadowDialog.getLatestDialog();
            show("Consent dialog", consent.getWindow().getDecorView());
            // The user-terms link opens another dialog, which getLatestDialog now returns; consent
            // is still held in its own variable for the confirm click.
            consent.findViewById(com.quavivan.rich.helper.R.id.user_terms).performClick();
            show("User terms", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            consent.findViewById(com.quavivan.rich.helper.R.id.confirm).performClick();

            // launch builds the game activity from the intent the splash started, so it gets
            // whatever extras the splash put in.
            FakerActivity game = launch(splash);
            // Lets the game's tasks due within 6 seconds run before the screen is printed.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            show("Game screen", game.getWindow().getDecorView());
            // Sent as the native side would send it; the idle then runs the UI work it posted.
            game.onJniCall("window-menu-open");
            ShadowLooper.idleMainLooper();
            show("Game screen, menu open", game.getWindow().getDecorView());
            game.invoke("privacy");
            ShadowLooper.idleMainLooper();
            show("Privacy policy from the agreements server", ShadowDialog.getLatestDialog().getWindow().getDecorView());

            // MainActivity is printed as finishing and naming the activity it started; with no
            // started intent this line throws.
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("\n== MainActivity: finished " + main.isFinishing() + ", starts "
                    + shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints which activity the given one started, then runs that intent through create, start and
     * resume.
     */
    private static FakerActivity launch(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("\n== " + from.getClass().getSimpleName() + " starts " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(FakerActivity.class, intent).setup().get();
    }

    private static void show(String title, View root) {
        System.out.println("\n== " + title);
        print(root);
    }

    /**
     * Depth-first walk that skips a hidden view together with its whole subtree; text views with
     * text, images with a content description, such as the age icon's "12+", and text-less Buttons
     * are printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        } else if (view.getClass().getSimpleName().equals("Button")) {
            // Reached only by a Button with no text, since one with text is a TextView and printed
            // above; the exact simple-name check leaves out Button subclasses.
            System.out.println("[Button]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
