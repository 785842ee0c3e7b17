/*
 * Install screen that shows a banner, a progress dialog that closes itself after 3000 ms, and a
 * download button. The button shows the interstitial if it is loaded, and the ad's close callback
 * then runs startDownload; with no ad loaded, startDownload runs at once. startDownload copies a
 * bundled asset, named by the AssetName string resource, into the app's external files folder. It
 * then offers a dialog whose Launch button hands the copy to whatever app opens it, through a
 * FileProvider content URI.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class InstallJoss extends AppCompatActivity {
    private final InstallJoss context = this;
    /**
     * Created by Interload before the button listener is set, so the listener always finds it
     * non-null. On the ad path, its onAdClosed callback is what runs the copy.
     */
    private InterstitialAd admobInterstitialAd;
    private ProgressDialog p1;
    private Handler pg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installjoss);
        TextView descrip = findViewById(R.id.desTheInstall);
        descrip.setTextColor(Color.BLUE);
        AdView banner = findViewById(R.id.admobBanner);
        banner.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().
                setRequestAgent("android_studio:ad_template").build();
        banner.loadAd(adRequest);

        Interload();

        p1 = new ProgressDialog(this);
        p1.setTitle("HaloJoss...");
        p1.setMessage("Please halojoss...");
        p1.show();
        // p2 closes the dialog opened just above; pg keeps it so onDestroy can remove it if the
        // screen goes first.
        Runnable p2 = new Runnable() {
            @Override
            public void run() {
                p1.cancel();
            }
        };

        pg = new Handler();
        pg.postDelayed(p2, 3000);

        Button download = findViewById(R.id.startDownload);
        // The copy runs either after the ad is closed, through onAdClosed, or straight away when
        // no ad is loaded.
        download.setOnClickListener((View view) -> {
            if (admobInterstitialAd.isLoaded()) {
                admobInterstitialAd.show();
            } else {
                startDownload();
            }
        });
    }

    private void startDownload() {
        // This is the app-specific external folder. It may be null when external storage is
        // unavailable, and then the next lines throw and end in the failure toast.
        final File d = context.getExternalFilesDir(null);
        AssetManager a = getAssets();
        try {
            // The copy keeps the asset's name, so an asset a.bin becomes <files dir>/a.bin.
            // FileOutputStream overwrites any earlier copy there.
            String out = d.getAbsolutePath() + "/" + getResources().getString(R.string.AssetName);
            // Both streams are closed even when the copy fails midway.
            try (InputStream inn = a.open(getResources().getString(R.string.AssetName));
                 OutputStream o = new FileOutputStream(out)) {
                // Copies in 1024-byte chunks. read returns -1 at the end, and only the count
                // actually read is written, so a last chunk of 300 bytes writes 300 bytes, not
                // 1024.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inn.read(buffer)) != -1) {
                    o.write(buffer, 0, read);
                }
                o.flush();
            }
            // Reached only when the whole copy finished without an exception.
            AlertDialog.Builder l = new AlertDialog.Builder(this);
            l.setTitle("InstallJoss Success");
            l.setMessage("Launch with minecraft to start import.\n\nHow to Play:\n1. Create/Edit World.\n2. Apply Behavior and Resource Pack.\n3. Play.");
            l.setPositiveButton("Launch", (DialogInterface dialogInterface, int i) -> {
                        // finish() runs first, so this screen is off the back stack by the time
                        // the viewer opens.
                        finish();
                        String p = d.getAbsolutePath() + "/" + getResources().getString(R.string.AssetName);
                        File file = new File(p);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The URI authority is the package name plus .fileProvider, and a
                            // provider with that authority covering this folder must be declared,
                            // or getUriForFile throws. The read grant flag lets the receiving app
                            // open the file through the URI.
                            intent.setDataAndType(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", file), "application/octet-stream");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(this, "No app can open " + file.getName() + ".", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
            );
            l.setNegativeButton("Cancel", null);
            l.show();
        } catch (Exception e) {
            Toast.makeText(this, "InstallJoss Failed: the addon could not be copied.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the interstitial, starts its load and sets the listener. Of that listener's
     * callbacks, only onAdClosed acts, by starting the copy.
     */
    private void Interload() {
        admobInterstitialAd = new InterstitialAd(context);
        admobInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial3));
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startDownload();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        admobInterstitialAd.show();
    }
    @Override
    public void onBackPressed() {
        // Back starts GuideJoss instead of finishing. With FLAG_ACTIVITY_CLEAR_TOP, if a GuideJoss
        // is already in the task, the screens above it, this one included, are closed and it is
        // started anew.
        startActivity(new Intent(InstallJoss.this, GuideJoss.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
