/*
 * Drives the splash, cover and about activities under Robolectric. Host advances the main clock in
 * 10 ms steps, and each test brackets a timed event between two idle points. Host.setUp runs
 * before each test so that frames and media behave the same in every case. Started activities are
 * read back from the shadow rather than launched, so each test looks at one screen.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Splash, cover and about screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        Host.setUp();
    }

    @Test
    public void splashShowsLogoAtOneSecondAndOpensCoverAtFive() {
        Activity splash = Robolectric.buildActivity(activity_0_lantevel.class).setup().get();
        ImageView logo = splash.findViewById(R.id.logo);
        Host.idle(900);
        assertNull(logo.getBackground());
        // Total 1100 ms: the logo is set between 900 and 1100 ms after setup.
        Host.idle(200);
        assertEquals(R.drawable.a_logo, shadowOf(logo.getBackground()).getCreatedFromResId());
        // At 4900 ms nothing has started; at 5100 ms the cover must be started and the splash
        // finishing.
        Host.idle(3800);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Host.idle(200);
        Host.next(splash, activity_00_cover.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void coverLabelsOpenAboutAndTable() {
        Activity cover = Robolectric.buildActivity(activity_00_cover.class).setup().get();
        cover.findViewById(R.id.cover_about).performClick();
        Host.next(cover, activity_01_about.class);
        // 2500 ms after the tap, past the two seconds an untouched cover waits, nothing else has
        // started.
        Host.idle(2500);
        assertNull(shadowOf(cover).getNextStartedActivity());
        cover.findViewById(R.id.cover_start).performClick();
        // The position extra is the string "0", not an int.
        assertEquals("0", Host.next(cover, activity_02_main.class).getStringExtra("position"));
        assertFalse(cover.isFinishing());
    }

    @Test
    public void untouchedCoverOpensTableAtTwoSeconds() {
        Activity cover = Robolectric.buildActivity(activity_00_cover.class).setup().get();
        Host.idle(1900);
        assertNull(shadowOf(cover).getNextStartedActivity());
        Host.idle(100);
        assertEquals("0", Host.next(cover, activity_02_main.class).getStringExtra("position"));
    }

    @Test
    public void leavingSplashOrCoverEarlyOpensNothingLater() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(activity_0_lantevel.class, activity_00_cover.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            Host.idle(1000);
            screen.get().onBackPressed();
            // Drives the screen through to destroy, then idles to 6000 ms in all, past the 5 s
            // splash and 2 s cover timers.
            screen.pause().stop().destroy();
            Host.idle(5000);
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
        }
    }

    @Test
    public void aboutScreenIsPortraitWithItsText() {
        Activity about = Robolectric.buildActivity(activity_01_about.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, about.getRequestedOrientation());
        // The about text is read as the first child of the content view.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("periodic table"));
    }
}
