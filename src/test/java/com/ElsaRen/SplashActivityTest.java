/*
 * Robolectric tests for the launcher entries: each must open a splash screen that marks the first
 * run, empties the ImageDetail table, shows styled text, then after about three seconds opens the
 * MainMenu in its own package with fade animations. The tests share the application's "my_prefs"
 * preferences and the DBHelper database.
 */
package com.ElsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.ElsaRen.backend.DBHelper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);

    /**
     * Lists the activities of this package that answer a launcher MAIN intent, so the tests drive
     * each splash without naming its class.
     */
    private List<ResolveInfo> launcherEntries() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        return context.getPackageManager().queryIntentActivities(main, 0);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(ResolveInfo entry) throws Exception {
        // Loads the splash class named by the entry; setup runs it through create, start and
        // resume.
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
        return Robolectric.buildActivity(splash).setup();
    }

    @Test
    public void eachLauncherEntryRunsItsSplashThenOpensItsMainMenu() throws Exception {
        List<ResolveInfo> entries = launcherEntries();
        // Expects five launcher entries, one for each app package.
        assertEquals(5, entries.size());
        DBHelper db = new DBHelper(context);
        for (ResolveInfo entry : entries) {
            ContentValues row = new ContentValues();
            row.put("image", "a.png");
            // A fresh row before each launch makes the emptiness check below prove that this
            // splash cleared the table, not an earlier one.
            db.getWritableDatabase().insert("ImageDetail", null, row);
            long start = SystemClock.uptimeMillis();
            Activity splash = launch(entry).get();

            // A first launch must set fistrun to true and store fillter as false.
            assertTrue(prefs.getBoolean("fistrun", false));
            assertFalse(prefs.getBoolean("fillter", true));
            assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "ImageDetail"));
            for (int id : new int[] {R.id.app_name, R.id.loading_txt}) {
                TextView text = splash.findViewById(id);
                assertTrue(text.isShown());
                // Each text view must use a typeface whose font file name ends in PSL-74.TTF.
                assertTrue(shadowOf(text.getTypeface()).getFontDescription().getFamilyName().endsWith("PSL-74.TTF"));
            }
            assertEquals(context.getString(R.string.app_name),
                    ((TextView) splash.findViewById(R.id.app_name)).getText().toString());

            ShadowActivity shadow = shadowOf(splash);
            // Idles to 2999 ms after start, one ms short of the delay; if setup took 40 ms, it
            // idles 2959 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
            assertFalse(splash.isFinishing());
            assertNull(shadow.getNextStartedActivity());

            // Another 3000 ms passes the delay, so the menu must have been started and the splash
            // finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertTrue(splash.isFinishing());
            // For a class x.SplashActivity, the expected menu is x.MainMenu.
            String menu = entry.activityInfo.name.replace("SplashActivity", "MainMenu");
            assertEquals(menu, shadow.getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void laterLaunchKeepsStoredFillter() throws Exception {
        // Marks the first run done with fillter true; the launch must keep that value rather than
        // reset it.
        prefs.edit().putBoolean("fistrun", true).putBoolean("fillter", true).commit();
        launch(launcherEntries().get(0));
        assertTrue(prefs.getBoolean("fillter", false));
    }

    @Test
    public void leavingBeforeTheDelayOpensNoMainMenu() throws Exception {
        for (ResolveInfo entry : launcherEntries()) {
            ActivityController<? extends Activity> splash = launch(entry);
            // Leaving and destroying the splash before the delay must stop the timed start, so
            // nothing opens even after 3000 ms.
            splash.get().onBackPressed();
            splash.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }
}
