package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

/** What the screen tests and Start share: clicking a button by its word, reading what a screen opened, waiting. */
final class Screens {

    /**
     * Clicks the first view whose text contains the word, ignoring case; throws when none matches.
     */
    static void click(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static String opened(Activity screen) {
        // Takes the started intent off the queue; throws when nothing was started.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the menu's developer-id fetch to wire the developer button, then clicks it. */
    static void clickDeveloperButtonAfterFetch(Activity menu) throws InterruptedException {
        // Polls up to 200 × 50 ms = 10 s of real time, idling the main looper so the fetch's
        // result can run there; clicks even if it never arrives.
        for (int i = 0; i < 200 && !menu.findViewById(R.id.imageButton3).hasOnClickListeners(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        menu.findViewById(R.id.imageButton3).performClick();
    }

    static void wait3s() {
        // Moves the looper's clock only; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
