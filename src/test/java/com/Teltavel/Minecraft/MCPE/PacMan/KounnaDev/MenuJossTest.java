package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class MenuJossTest {

    private static MenuJoss menuAfterFetch() throws InterruptedException {
        MenuJoss menu = Robolectric.setupActivity(MenuJoss.class);
        for (int i = 0; i < 200 && !menu.findViewById(R.id.imageButton3).hasOnClickListeners(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        menu.findViewById(R.id.imageButton3).performClick();
        return menu;
    }

    @Test
    public void developerButtonOpensStorePageOfFetchedId() throws Exception {
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.DeveloperIdAddress));
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            byte[] body = "Test\n+Dev\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MenuJoss menu = menuAfterFetch();
            assertEquals("market://developer?id=Test+Dev", shadowOf(menu).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void developerButtonFallsBackToWebStoreWithoutMarketApp() throws Exception {
        String web = "http://play.google.com/store/apps/developer?id=Sample+Studio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MenuJoss menu = menuAfterFetch();
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
