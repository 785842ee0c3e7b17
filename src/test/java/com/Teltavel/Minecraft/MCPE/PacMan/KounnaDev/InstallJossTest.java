/*
 * Checks the install screen. On start it colors its description blue, shows its banner view and
 * shows a dialog that closes after three seconds. The download button copies a bundled asset to
 * the app's external files directory and asks in a success dialog whether to open it. Answering
 * yes finishes the screen and starts a view intent for the copy through a file provider, or shows
 * a toast when no app handles it; answering no starts nothing.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.wait3s;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InstallJossTest {

    /**
     * Clicks download, expects the success dialog by its title, presses the given button, then
     * drains the main looper so work posted by the button's handler runs before the caller checks
     * results.
     */
    private static void downloadAndAnswer(InstallJoss install, int button) {
        install.findViewById(R.id.startDownload).performClick();
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("InstallJoss Success", shadowOf(success).getTitle().toString());
        success.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadCopiesAssetAndLaunchOpensItThroughFileProviderOrSaysNoAppCan() throws Exception {
        InstallJoss install = Robolectric.setupActivity(InstallJoss.class);
        assertEquals(Color.BLUE, ((TextView) install.findViewById(R.id.desTheInstall)).getCurrentTextColor());
        assertEquals(View.VISIBLE, install.findViewById(R.id.admobBanner).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        wait3s();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        downloadAndAnswer(install, DialogInterface.BUTTON_POSITIVE);
        // The copy is named by the same string resource as the asset, so both paths follow any
        // change to it.
        File copy = new File(install.getExternalFilesDir(null), install.getString(R.string.AssetName));
        try (InputStream asset = install.getAssets().open(install.getString(R.string.AssetName))) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertTrue(install.isFinishing());
        Intent open = shadowOf(install).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The authority is the package name plus .fileProvider; this only holds if the manifest's
        // provider declares that authority and maps the external files directory, or getUriForFile
        // throws.
        assertEquals(FileProvider.getUriForFile(install, install.getPackageName() + ".fileProvider", copy), open.getData());
        assertEquals("application/octet-stream", open.getType());
        // The flags must equal the read grant alone; any extra flag would fail this check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());

        // From here, starting an activity that nothing resolves throws, as on a device; a fresh
        // screen is needed because the first one is finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        downloadAndAnswer(Robolectric.setupActivity(InstallJoss.class), DialogInterface.BUTTON_POSITIVE);
        assertEquals("No app can open " + copy.getName() + ".", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelStartsNothingAndBackOpensGuide() {
        InstallJoss install = Robolectric.setupActivity(InstallJoss.class);
        downloadAndAnswer(install, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(install.isFinishing());
        assertNull(shadowOf(install).getNextStartedActivity());
        install.onBackPressed();
        assertEquals(GuideJoss.class.getName(), opened(install));
    }
}
