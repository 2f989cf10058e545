package com.lantevel.alchemy7;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J1 splash, J2 cover, J3 about. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** As on a phone, frames wait for the main clock instead of pushing it on. */
    @Before
    public void hostClock() {
        ShadowChoreographer.setPaused(true);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashShowsLogoAtOneSecondAndOpensCoverAtFive() {
        Activity splash = Robolectric.buildActivity(activity_0_lantevel.class).setup().get();
        ImageView logo = splash.findViewById(R.id.logo);
        idle(900);
        assertNull(logo.getBackground());
        idle(200);
        assertEquals(R.drawable.a_logo, shadowOf(logo.getBackground()).getCreatedFromResId());
        idle(3800);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        next(splash, activity_00_cover.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void coverLabelsOpenAboutAndTable() {
        Activity cover = Robolectric.buildActivity(activity_00_cover.class).setup().get();
        cover.findViewById(R.id.cover_about).performClick();
        next(cover, activity_01_about.class);
        cover.findViewById(R.id.cover_start).performClick();
        assertEquals("0", next(cover, activity_02_main.class).getStringExtra("position"));
        assertFalse(cover.isFinishing());
    }

    @Test
    public void untouchedCoverOpensTableAtTwoSeconds() {
        Activity cover = Robolectric.buildActivity(activity_00_cover.class).setup().get();
        idle(1900);
        assertNull(shadowOf(cover).getNextStartedActivity());
        idle(100);
        assertEquals("0", next(cover, activity_02_main.class).getStringExtra("position"));
    }

    @Test
    public void aboutScreenIsPortraitWithItsText() {
        Activity about = Robolectric.buildActivity(activity_01_about.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, about.getRequestedOrientation());
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("periodic table"));
    }
}
