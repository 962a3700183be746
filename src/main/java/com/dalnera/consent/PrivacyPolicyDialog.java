/*
 * Builds and shows a privacy notice while a stored first-run flag is still set, with a link in the
 * message, and shows it on the UI thread. Pressing its one button clears the flag, so later
 * constructions show nothing.
 */
package com.dalnera.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import com.dalnera.R;
import com.dalnera.app.MainApp;

public final class PrivacyPolicyDialog {
    AlertDialog.Builder dialogBuilder;

    // Shows the privacy policy notice once, until the user confirms it.
    public PrivacyPolicyDialog(Activity activity) {
        // The flag defaults to true when absent, so a fresh install shows the dialog.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isFirstRun", true)) {
            // The link text is appended as an HTML anchor after the main text, and Html.fromHtml
            // turns it into a clickable span.
            Spanned fromHtml = Html.fromHtml(MainApp.getInstance().context.getString(R.string.PrivacyPolicyDialog_content) + "<a href=\"https://policy.example/privacy-policy\"> " + MainApp.getInstance().context.getString(R.string.PrivacyPolicyDialog_content_link_text) + "</a>");
            this.dialogBuilder = new AlertDialog.Builder(activity);
            this.dialogBuilder.setTitle(MainApp.getInstance().context.getString(R.string.PrivacyPolicyDialog_title));
            this.dialogBuilder.setMessage(fromHtml);
            // Back and outside taps cannot dismiss it, so the neutral button is the only way the
            // flag gets cleared.
            this.dialogBuilder.setCancelable(false);
            this.dialogBuilder.setNeutralButton(MainApp.getInstance().context.getString(R.string.PrivacyPolicyDialog_neutral_button), new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // commit writes synchronously. If the dialog closes any other way, the flag
                    // stays true and it appears again next time.
                    sharedPreferences.edit().putBoolean("isFirstRun", false).commit();
                }
            });
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AlertDialog dialog = PrivacyPolicyDialog.this.dialogBuilder.create();
                    dialog.show();
                    // The message view exists only after show(), so this lookup must come after
                    // it.
                    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                    textView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }
    }
}
