package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app in Robolectric from its launcher: starts the launcher screen, lets its 3 s pass, starts
 * the screen that it opened and prints each screen; on the menu it waits for the developer-id fetch and
 * prints the link that the developer button opens. Not part of the tests: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent names the launcher screen's class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(intent);
        // The launcher has opened its next screen by now, since show already let 3 s pass.
        Activity menu = show(shadowOf(splash).getNextStartedActivity());
        // Nothing is served here, so the fetch goes to whatever DeveloperIdAddress names.
        Screens.clickDeveloperButtonAfterFetch(menu);
        System.out.println("Developer button opens " + shadowOf(menu).getNextStartedActivity().getData());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent, so whatever the launcher opens is built.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        Screens.wait3s();
        return activity;
    }
}
