/*
 * Shows the splash layout for 3000 ms, then finishes itself and opens MainMenu with a fade. On the
 * way, onCreate sets first-launch flags in the "my_prefs" preferences, passes "ImageDetail" to
 * DBHelper.deletetabledata on every launch, and applies a font loaded from assets to two text
 * views. The delayed runnable is posted to the handler field, and onDestroy empties that handler.
 */
package com.ElsaRen.CartoonLoveRomantic;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.ElsaRen.backend.DBHelper;

public class SplashActivity extends Activity {
    /**
     * Duration of wait
     **/
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    DBHelper db;
    /**
     * Shared by onCreate, which posts the delayed runnable, and onDestroy, which cancels it.
     */
    private final Handler handler = new Handler();
    TextView app_name, loading_txt;
    private static final String MY_PREFS = "my_prefs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences shared = getSharedPreferences(MY_PREFS,MODE_PRIVATE);
        // A missing key reads as false, so the block below runs until it has once stored true; the
        // log shows the value read before that write.
        boolean fistrun = shared.getBoolean("fistrun",false);
        if (!fistrun){
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean("fistrun", true);
            editor.putBoolean("fillter", false);
            editor.commit();
        }
        Log.d("11111","first run "+fistrun);
        db = new DBHelper(this);
        if (db!=null){
            db.deletetabledata("ImageDetail");
        }

        /* New Handler to start the Menu-Activity
         * and close this Splash-Screen after some seconds.*/
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                finish();
                Intent mainIntent = new Intent(SplashActivity.this, MainMenu.class);
                SplashActivity.this.startActivity(mainIntent);
                // Called right after startActivity so the fade replaces the default transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }, SPLASH_DISPLAY_LENGTH);

        app_name = findViewById(R.id.app_name);
        loading_txt = findViewById(R.id.loading_txt);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "PSL-74.TTF");
        app_name.setTypeface(custom_font);
        loading_txt.setTypeface(custom_font);
    }

    @Override
    protected void onDestroy() {
        // Cancels the runnable if the splash is left before 3000 ms, so MainMenu does not open
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
