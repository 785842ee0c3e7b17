/*
 * First menu, reached from the splash screen. It shows a progress dialog that closes after 3000
 * ms, preloads an interstitial and wires two store buttons. The rate button opens this app's store
 * page. A background task fetches a developer id from the address in the DeveloperIdAddress string
 * resource, and the developer button gets its click listener only when that task finishes. ToMenu2
 * opens the second menu and then shows the interstitial if it has finished loading.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class MenuJoss extends AppCompatActivity {


    private InterstitialAd mInterstitialAd1;
    private ProgressDialog p1;
    private Handler pg;
    /**
     * Static and set in each onCreate, so it holds the running app's package name once this screen
     * has been created.
     */
    public static String PACKAGE_NAME;
    /**
     * TextHolder collects the fetched text, or an error string, on the background thread, and the
     * click handler reads it later. TextHolder2 holds each line as it is read.
     */
    String TextHolder = "", TextHolder2 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menujoss);

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.interstitial1));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        p1 = new ProgressDialog(this);
        p1.setTitle("HaloJoss...");
        p1.setMessage("Please halojoss...");
        p1.show();
        Runnable p2 = new Runnable() {
            public void run() {
                p1.cancel();
            }
        };
        pg = new Handler();
        pg.postDelayed(p2, 3000);

        PACKAGE_NAME = getApplicationContext().getPackageName();
        // doInBackground runs on a worker thread and onPostExecute on the main thread; the
        // developer button's listener is set only in the latter.
        new GetDeveloperIdFromServer().execute();

        ImageButton rate = findViewById(R.id.imageButton2);
        rate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
                }
            }
        });
    }
    public class GetDeveloperIdFromServer extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            ImageButton developer = findViewById(R.id.imageButton3);
            // TextHolder is read at click time, after the fetch has completed. If the fetch
            // failed, it holds the exception text instead of an id.
            developer.setOnClickListener(view -> {
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + TextHolder)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
            });
            super.onPostExecute(result);
        }
        // Reads the developer id text line by line; on failure the error text is stored instead.
        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL u = new URL(getString(R.string.DeveloperIdAddress));
                // The reader is closed even when the read fails midway.
                try (BufferedReader bf = new BufferedReader(new InputStreamReader(u.openStream()))) {
                    // Lines are joined with no separator, so lines "ab" and "cd" give "abcd".
                    while ((TextHolder2 = bf.readLine()) != null) {
                        TextHolder += TextHolder2;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The error text replaces whatever was read before the failure.
                TextHolder = e.toString();
            } catch (IOException e) {
                e.printStackTrace();
                TextHolder = e.toString();
            }
            return null;
        }
    }
    public void ToMenu2(View v) {
        startActivity(new Intent(MenuJoss.this, MenuKeduaJoss.class));
        // The second menu starts first, and the interstitial shows over it only if it is already
        // loaded.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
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
