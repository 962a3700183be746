/*
 * Launches MainActivity under Robolectric and checks the dialog: a clickable policy link, Back
 * ignored, the neutral button closes it, and a second launch shows no new dialog.
 */
package com.dalnera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void noticeShowsUntilButtonPressed() {
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("https://policy.example/privacy-policy", message.getUrls()[0].getURL());
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // The notice must survive Back, so the dialog has to be non-cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The button click posts the dismissal to the main looper, so the looper is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Robolectric.setupActivity(MainActivity.class);
        // An unchanged latest dialog means the second launch showed no dialog once the notice was
        // acknowledged.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
