package com.ElsaRen.CartoonLoveRomantic;

import android.app.Activity;

/**
 * The screen that SplashActivity opens. The first commit says nothing of its content, so it is
 * the plainest Activity.
 */
public class MainMenu extends Activity {
}
