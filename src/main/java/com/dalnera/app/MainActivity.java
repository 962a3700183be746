/*
 * Launcher activity whose onCreate builds a PrivacyPolicyDialog with this activity as its context.
 */
package com.dalnera.app;

import android.app.Activity;
import android.os.Bundle;
import com.dalnera.consent.PrivacyPolicyDialog;

// The launcher: shows the privacy policy notice.
public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored, so the constructor must do the showing.
        new PrivacyPolicyDialog(this);
    }
}
