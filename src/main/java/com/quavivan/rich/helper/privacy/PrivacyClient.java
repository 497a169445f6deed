/*
 * Builds the consent, about, tip and document dialogs, all with the privacy_dialog style, no title
 * and no back-key dismissal. Consent is stored as the "isConfirm" flag in ShareUtil, which
 * isPrivacyAgreed reads and which stays false until the first agreement. The terms and policy
 * links in the consent and about dialogs open a document dialog whose text IOUtil loads for the
 * given channel.
 */
package com.quavivan.rich.helper.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavivan.rich.helper.R;

public class PrivacyClient {

    public static boolean isPrivacyAgreed(Context context) {
        // Only the confirm button in showPrivacy sets this flag.
        return ShareUtil.getInstance(context).getBoolean("isConfirm");
    }

    public static void showPrivacy(final Activity activity, final String channel, final PrivacyListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.py_layout_dialog_privacy);
        // The dialog is not cancelable, so it closes only through the confirm or decline buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            // The flag is saved before the listener runs, so a listener that checks
            // isPrivacyAgreed already sees true.
            ShareUtil.getInstance(activity).setBoolean("isConfirm", true);
            if (listener != null) {
                listener.onAgreed();
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.no).setOnClickListener(view -> {
            // On decline the dialog closes, and closing anything else is left to the listener.
            if (listener != null) {
                listener.onDisAgreed();
            }
            dialog.dismiss();
        });
        // These links open a document dialog over the consent dialog, which stays open underneath.
        dialog.findViewById(R.id.user_terms).setOnClickListener(view -> showUserTerms(activity, channel));
        dialog.findViewById(R.id.privacy_police).setOnClickListener(view -> showPrivacyPolicy(activity, channel));
        dialog.show();
    }

    public static void showAbout(final Activity activity, final String channel) {
        // Defaults to showing the email row.
        showAbout(activity, channel, false);
    }

    public static void showAbout(final Activity activity, final String channel, boolean hiddenEmail) {
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.py_layout_dialog_about);
        dialog.setCancelable(false);
        // Hiding the email view is the only difference hiddenEmail makes.
        if (hiddenEmail) {
            dialog.findViewById(R.id.email).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.user_terms).setOnClickListener(view -> showUserTerms(activity, channel));
        dialog.findViewById(R.id.privacy_police).setOnClickListener(view -> showPrivacyPolicy(activity, channel));
        dialog.show();
    }

    public static void showTip(final Activity activity, final String tip) {
        // A null or empty tip shows nothing.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.py_layout_dialog_tip);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
        TextView tipTV = dialog.findViewById(R.id.tip);
        tipTV.setText(tip);
        dialog.show();
    }

    private static void showUserTerms(final Context context, String channel) {
        Dialog docDialog = new Dialog(context, R.style.privacy_dialog);
        docDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        docDialog.setContentView(R.layout.py_layout_dialog_policy);
        docDialog.setCancelable(false);

        TextView titleTV = docDialog.findViewById(R.id.title);
        titleTV.setText("用户协议");
        TextView contentTV = docDialog.findViewById(R.id.content);

        String content = IOUtil.getTermsText(context, channel);
        // With no terms text for the channel, the dialog is discarded without being shown, so the
        // link does nothing.
        if (TextUtils.isEmpty(content)) {
            docDialog.dismiss();
            return;
        } else {
            contentTV.setText(content);
        }
        docDialog.show();
        // The OK button is the only way to close this dialog, since it cannot be cancelled.
        docDialog.findViewById(R.id.ok).setOnClickListener(view -> docDialog.dismiss());
    }

    private static void showPrivacyPolicy(final Context context, String channel) {
        Dialog docDialog = new Dialog(context, R.style.privacy_dialog);
        docDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        docDialog.setContentView(R.layout.py_layout_dialog_policy);
        docDialog.setCancelable(false);

        TextView titleTV = docDialog.findViewById(R.id.title);
        titleTV.setText("隐私政策");
        TextView contentTV = docDialog.findViewById(R.id.content);

        String content = IOUtil.getPrivacyText(context, channel);
        // Same rule as the terms dialog: missing or empty policy text means no dialog appears.
        if (TextUtils.isEmpty(content)) {
            docDialog.dismiss();
            return;
        } else {
            contentTV.setText(content);
        }
        docDialog.show();
        docDialog.findViewById(R.id.ok).setOnClickListener(view -> docDialog.dismiss());
    }


}
