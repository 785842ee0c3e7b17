/*
 * Shows the guide screen with a banner ad and preloads an interstitial from the second ad unit.
 * toInstall opens the install screen and shows that interstitial over it only when it has finished
 * loading. Back returns to AboutJoss with the screens above it cleared.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GuideJoss extends AppCompatActivity {


    private final GuideJoss context = this;
    private InterstitialAd mInterstitialAd2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidejoss);
        // Loaded once per creation of this screen; if it is not ready when toInstall runs, the tap
        // proceeds without an ad.
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getResources().getString(R.string.interstitial2));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        AdView banner = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        banner.loadAd(adRequest);
    }
    public void toInstall(View v) {
        startActivity(new Intent(GuideJoss.this, InstallJoss.class));
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
    }
    /**
     * Back starts AboutJoss afresh; when it is already on the back stack the screens above it are
     * cleared, so presses do not pile up activities.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(GuideJoss.this, AboutJoss.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
