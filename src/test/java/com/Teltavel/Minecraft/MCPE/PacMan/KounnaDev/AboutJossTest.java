/*
 * Checks the about screen under Robolectric: on start it shows a bundled page in its web view and
 * asks for storage write access, unless a rationale is due, in which case it shows a toast and
 * requests nothing. Its Guide button and its back key each start another screen.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.click;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutJossTest {

    @Test
    public void showsLocalPageAsksForStorageAndNavigates() {
        AboutJoss about = Robolectric.setupActivity(AboutJoss.class);
        WebView page = about.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        // The request must name exactly one permission, storage write; a second entry would fail
        // the array comparison.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(about).getLastRequestedPermission().requestedPermissions);
        click(about, "Guide");
        assertEquals(GuideJoss.class.getName(), opened(about));
        about.onBackPressed();
        // Each call to opened takes the next started intent off the queue, so this one sees the
        // screen started by back, not the Guide one.
        assertEquals(MenuKeduaJoss.class.getName(), opened(about));
    }

    @Test
    public void dueRationaleShowsToastInsteadOfRequest() {
        // Set before the screen is created, because the choice between toast and request is made
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        AboutJoss about = Robolectric.setupActivity(AboutJoss.class);
        assertNull(shadowOf(about).getLastRequestedPermission());
        assertEquals("Write External Storage permission allows us to do store images.\nPlease allow this permission in App Settings.\nOr ReTheInstall the app.",
                ShadowToast.getTextOfLatestToast());
    }
}
