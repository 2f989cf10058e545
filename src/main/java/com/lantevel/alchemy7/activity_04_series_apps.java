/*
 * Shows the series menu in landscape and turns each of six series into a pair of tap targets, an
 * image and a text label, that both open the same screen. onCreate does all the work once: it
 * inflates the layout, looks up the twelve views by id and gives each an anonymous listener. Each
 * listener only builds an explicit Intent for its series activity and starts it. No state is kept
 * between taps, and nothing is passed to the target screens.
 */
package com.lantevel.alchemy7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds no fields; every listener captures only the activity itself, which it uses as the Intent's
 * context.
 */
public class activity_04_series_apps extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Locks the screen to landscape while letting the device sensor choose between the two
        // landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        super.onCreate(savedInstanceState);

        // Must run before any findViewById below. Without the inflated layout every lookup returns
        // null, and the first setOnClickListener call would throw outside any try block, ending
        // onCreate.
        setContentView(R.layout.a_03_series_apps);


        // - - - - - - - - - - - - -   S2  - - - - - - - - - - - - -


        ImageView click_activity = findViewById(R.id.inorganic);
        // Tapping the image opens s2_inorganic; the label inorganic2 below opens the same screen,
        // so either target gives the same result.
        click_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from building or starting the Intent is caught and dropped, so a
                // failed launch leaves the user on this menu with no message.
                try{

                    // Explicit Intent: the class object names the exact activity.
                    // activity_04_series_apps.this is needed because a plain this here would be
                    // the listener, not a Context.
                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s2_inorganic.class);

                    // Pushes the series screen on top of this one, so the back button returns to
                    // this menu.
                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity2 = findViewById(R.id.inorganic2);
        // The label is a second tap target for the same s2_inorganic screen as the image above.
        click_activity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s2_inorganic.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        // - - - - - - - - - - - - -   S1  - - - - - - - - - - - - -


        ImageView click_activity3 = findViewById(R.id.alkaloid);
        // The S1 pair, alkaloid and alkaloid2, both start s1_alkaloid. The section order in code
        // (S2 before S1) has no effect, since each listener is independent.
        click_activity3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s1_alkaloid.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity4 = findViewById(R.id.alkaloid2);
        click_activity4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s1_alkaloid.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // - - - - - - - - - - - - -   S3  - - - - - - - - - - - - -


        ImageView click_activity5 = findViewById(R.id.hetero);
        // hetero and hetero2 both start s3_hetero.
        click_activity5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s3_hetero.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity6 = findViewById(R.id.hetero2);
        click_activity6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s3_hetero.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        // - - - - - - - - - - - - -   S4  - - - - - - - - - - - - -


        ImageView click_activity7 = findViewById(R.id.aromatic);
        // aromatic and aromatic2 both start s4_aromatic.
        click_activity7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s4_aromatic.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity9 = findViewById(R.id.aromatic2);
        click_activity9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s4_aromatic.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // - - - - - - - - - - - - -   S5  - - - - - - - - - - - - -


        ImageView click_activity8 = findViewById(R.id.sugar);
        // sugar and sugar2 both start s5_sugar.
        click_activity8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s5_sugar.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity10 = findViewById(R.id.sugar2);
        click_activity10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s5_sugar.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // - - - - - - - - - - - - -   S6  - - - - - - - - - - - - -


        ImageView click_activity11 = findViewById(R.id.organic);
        // organic and organic2 both start s6_organic. This is the last pair, and onCreate ends
        // once all twelve listeners are attached.
        click_activity11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s6_organic.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});

        TextView click_activity12 = findViewById(R.id.organic2);
        click_activity12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_04_series_apps.this, s6_organic.class);

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});
    }
}
