/*
 * Splash screen that shows its layout for the waktu_loading delay of 3000 ms. It then starts
 * MenuJoss and finishes itself, so back from the menu does not return here.
 */
package com.Teltavel.Minecraft.MCPE.PacMan.KounnaDev;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class HaloJoss extends AppCompatActivity {
    private int waktu_loading=3000;
    /**
     * Created during construction on the main thread, so the posted callback also runs on the main
     * thread, where starting an activity is allowed.
     */
    private final Handler pg = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.halojoss);

        pg.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent halojossIntent = new Intent(HaloJoss.this, MenuJoss.class);
                startActivity(halojossIntent);
                finish();
            }
        }, waktu_loading);
    }

    /**
     * Leaving the splash within its delay drops the pending start of the menu.
     */
    @Override
    protected void onDestroy() {
        pg.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
