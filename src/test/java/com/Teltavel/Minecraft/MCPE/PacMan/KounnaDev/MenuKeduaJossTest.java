/*
 * Checks the second menu: its progress dialog closes after three seconds, its About, Guide and
 * Install buttons each start their screen, and back starts the first menu.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.click;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.wait3s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuKeduaJossTest {

    @Test
    public void progressDialogClosesAfterThreeSeconds() {
        Robolectric.setupActivity(MenuKeduaJoss.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Read right after setup, so the dialog is the one the screen showed on start.
        assertTrue(progress.isShowing());
        wait3s();
        assertFalse(progress.isShowing());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackOpensFirstMenu() {
        MenuKeduaJoss menu = Robolectric.setupActivity(MenuKeduaJoss.class);
        // All clicks go to one screen; each opened call removes the intent it reads, so the next
        // assertion sees only the following start. click presses the first view whose text
        // contains the word.
        click(menu, "About");
        assertEquals(AboutJoss.class.getName(), opened(menu));
        click(menu, "Guide");
        assertEquals(GuideJoss.class.getName(), opened(menu));
        click(menu, "Install");
        assertEquals(InstallJoss.class.getName(), opened(menu));
        menu.onBackPressed();
        assertEquals(MenuJoss.class.getName(), opened(menu));
    }
}
