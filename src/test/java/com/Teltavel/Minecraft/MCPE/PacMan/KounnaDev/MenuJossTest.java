/*
 * Checks the first menu: a progress dialog closes after three seconds, the Menu button starts the
 * second menu, the rate button opens the store details page of the app's own package, and the
 * developer button opens the store page of an id fetched over HTTP. When no store app is
 * registered, both buttons fall back to web pages.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.click;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.clickDeveloperButtonAfterFetch;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.opened;
import static com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev.Screens.wait3s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class MenuJossTest {

    @Test
    public void progressDialogClosesAfterThreeSecondsAndMenuButtonOpensSecondMenu() {
        MenuJoss menu = Robolectric.setupActivity(MenuJoss.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        wait3s();
        assertFalse(progress.isShowing());
        click(menu, "Menu");
        assertEquals(MenuKeduaJoss.class.getName(), opened(menu));
    }

    @Test
    public void rateButtonOpensDetailsOfOwnPackage() {
        MenuJoss menu = Robolectric.setupActivity(MenuJoss.class);
        menu.findViewById(R.id.imageButton2).performClick();
        // With activity checks off, the market link is started even though no app handles it.
        assertEquals("market://details?id=com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void developerButtonOpensStorePageOfFetchedId() throws Exception {
        // The menu fetches from the address in this string resource, so the local server binds to
        // that host, port and path.
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.DeveloperIdAddress));
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            // Two lines are served; the expected id Test+Dev shows the menu joins them with their
            // line breaks dropped.
            byte[] body = "Test\n+Dev\n".getBytes();
            // A fixed length equal to the body lets the client read to the end without chunking.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MenuJoss menu = Robolectric.setupActivity(MenuJoss.class);
            clickDeveloperButtonAfterFetch(menu);
            assertEquals("market://developer?id=Test+Dev", shadowOf(menu).getNextStartedActivity().getDataString());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void rateAndDeveloperButtonsFallBackToWebStoreWithoutMarketApp() throws Exception {
        String rate = "http://play.google.com/store/apps/details?id=com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev";
        String web = "http://play.google.com/store/apps/developer?id=Sample+Studio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only these two exact web intents resolve; the market intents have no handler, so with
        // checks on they throw and the menu must use the web page.
        for (String page : new String[]{rate, web}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MenuJoss menu = Robolectric.setupActivity(MenuJoss.class);
        menu.findViewById(R.id.imageButton2).performClick();
        assertEquals(rate, shadowOf(menu).getNextStartedActivity().getDataString());
        // No server runs here, yet the developer button is still expected to be wired and to open
        // the id Sample+Studio.
        clickDeveloperButtonAfterFetch(menu);
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
