/*
 * Shows a screen with a bundled HTML page in a web view, a banner ad and a preloaded interstitial.
 * On API 23 and up it also checks for storage write permission. toGuide starts the guide screen
 * and then shows the interstitial only if it has finished loading, so a tap never waits for the
 * ad.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen that opens a local HTML page, shows ads and asks for storage write access; forward
 * navigation starts new activities instead of finishing this one.
 */
public class AboutJoss extends AppCompatActivity {


    /**
     * Loaded once in onCreate and never reloaded here, so after it has been shown once, later
     * toGuide taps go ahead without an ad.
     */
    private InterstitialAd mInterstitialAd1;
    private static final int PERMISSION_REQUEST_CODE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutjoss);
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.interstitial1));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        // Runtime permissions exist only from API 23; older versions grant manifest permissions at
        // install, so no check runs there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
        AdView banner = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        banner.loadAd(adRequest);
        WebView webView = findViewById(R.id.webView1);
        webView.loadUrl("file:///android_asset/index.html");
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(AboutJoss.this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermission() {
        // When the system reports that a rationale is due, because the user denied the request
        // before, only a toast is shown and the request is not made again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(AboutJoss.this, "Write External Storage permission allows us to do store images.\nPlease allow this permission in App Settings.\nOr ReTheInstall the app.", Toast.LENGTH_LONG).show();
        } else {
            // The answer comes back through onRequestPermissionsResult, tagged with
            // PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
  	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void toGuide(View v) {
        startActivity(new Intent(AboutJoss.this, GuideJoss.class));
        // The next screen is started first. The interstitial then shows over it if it is loaded;
        // otherwise navigation simply goes ahead.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }
    /**
     * Back starts the second menu anew and clears the screens above it, so the back stack does not
     * grow on each press.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(AboutJoss.this, MenuKeduaJoss.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
