/*
 * Checks that the guide screen's Install button starts the install screen and that pressing back
 * starts the about screen; each check reads the next started intent in turn.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.click;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideJossTest {

    @Test
    public void buttonOpensInstallAndBackOpensAbout() {
        GuideJoss guide = Robolectric.setupActivity(GuideJoss.class);
        click(guide, "Install");
        assertEquals(InstallJoss.class.getName(), opened(guide));
        guide.onBackPressed();
        assertEquals(AboutJoss.class.getName(), opened(guide));
    }
}
