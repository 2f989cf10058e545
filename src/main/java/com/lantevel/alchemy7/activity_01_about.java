/*
 * Displays a static about screen, locked to sensor portrait, with nothing on it beyond the
 * inflated layout.
 */
package com.lantevel.alchemy7;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class activity_01_about extends AppCompatActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onCreate(savedInstanceState);

        // -- set layout view --
        setContentView(R.layout.a_01_about);
    }
}
