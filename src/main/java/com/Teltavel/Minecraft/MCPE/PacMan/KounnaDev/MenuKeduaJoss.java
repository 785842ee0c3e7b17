/*
 * Second menu that preloads three interstitials, one per ad unit, and shows a progress dialog that
 * closes after 3000 ms. Its three buttons lead to AboutJoss, GuideJoss and InstallJoss. Each
 * handler starts its screen first and then shows its own interstitial only if that one has
 * finished loading, so navigation never waits for an ad.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MenuKeduaJoss extends AppCompatActivity {
    /**
     * Each ad belongs to one destination and is loaded once in onCreate. None is reloaded here, so
     * after an ad has been shown, later taps on its button go through without it.
     */
    private InterstitialAd mInterstitialAd1, mInterstitialAd2, mInterstitialAd3;
    private ProgressDialog p1;
    private Handler pg;
    public static String PACKAGE_NAME;
    String TextHolder = "", TextHolder2 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menukeduajoss);

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.interstitial1));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getResources().getString(R.string.interstitial2));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        mInterstitialAd3 = new InterstitialAd(this);
        mInterstitialAd3.setAdUnitId(getResources().getString(R.string.interstitial3));
        mInterstitialAd3.loadAd(new AdRequest.Builder().build());

        p1 = new ProgressDialog(this);
        p1.setTitle("HaloJoss...");
        p1.setMessage("Please halojoss...");
        p1.show();
        // p2 closes the dialog opened above after 3000 ms; pg is kept so onDestroy can remove the
        // pending close.
        Runnable p2 = new Runnable() {
            public void run() {
                p1.cancel();
            }
        };
        pg = new Handler();
        pg.postDelayed(p2, 3000);

    }

    public void ToAbout(View v) {
        // The screen is started before the ad check, so a missing or unloaded ad never blocks the
        // move.
        startActivity(new Intent(MenuKeduaJoss.this, AboutJoss.class));
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }

    public void ToGuide(View v) {
        startActivity(new Intent(MenuKeduaJoss.this, GuideJoss.class));
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
    }

    public void ToInstall(View v) {
        startActivity(new Intent(MenuKeduaJoss.this, InstallJoss.class));
        // The interstitial shows on top of the install screen that was just started, and the tap
        // does not wait for it.
        if (mInterstitialAd3.isLoaded()) {
            mInterstitialAd3.show();
        }
    }
    /**
     * Back starts the first menu anew and clears the screens above it, so the back stack does not grow.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MenuKeduaJoss.this, MenuJoss.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Destroyed within the 3000 ms, the screen closes its progress dialog and drops the pending close.
     */
    @Override
    protected void onDestroy() {
        pg.removeCallbacksAndMessages(null);
        p1.dismiss();
        super.onDestroy();
    }

}
