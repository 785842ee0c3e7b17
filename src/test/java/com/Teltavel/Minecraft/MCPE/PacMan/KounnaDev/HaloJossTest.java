/*
 * Checks the launch splash: after three seconds of main-looper time it starts the first menu and
 * finishes itself.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.wait3s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HaloJossTest {

    @Test
    public void splashOpensMenuAfterThreeSecondsAndFinishes() {
        HaloJoss splash = Robolectric.setupActivity(HaloJoss.class);
        // Advances the main looper's clock by three seconds so the delayed start runs; without it
        // nothing would have been started yet.
        wait3s();
        assertEquals(MenuJoss.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }
}
