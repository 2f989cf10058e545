/*
 * Presents six quiz tiles in landscape, starts a zoom animation on each, and maps each tile to one
 * of six quiz activities. onCreate inflates the layout, calls zoomAll to animate the tiles by
 * resource name, then attaches one listener per tile. Each listener builds an explicit Intent,
 * copies the lang_code field into it as a string extra under "lang_code", and starts the quiz.
 * lang_code is the only state the listeners share, and nothing in this class changes it after its
 * initial 0.
 */
package com.lantevel.alchemy7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class activity_05_quiz_panel_1 extends AppCompatActivity {


    /**
     * Read by each listener at tap time, not at setup; since it stays 0 here, every launched quiz
     * receives the string "0".
     */
    private int lang_code = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        super.onCreate(savedInstanceState);
        // Must precede zoomAll and the findViewById calls, since both look views up in this
        // layout. Without it zoomAll's lookups would all fail silently and the listener setup
        // would throw.
        setContentView(R.layout.a_05_quiz_panel_1);

        zoomAll();

        // CLASSIFY S2 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity = findViewById(R.id.classify);

        // The six tiles map in order, classify, identify, listen, classify2, identify2, listen2,
        // to quizzes 061 through 066.
        click_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_061_quiz_1.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    // Converted to text, so the extra is a String. The receiver must read it with
                    // getStringExtra, which gives "0" here; getIntExtra would find no int under
                    // this key and return its default.
                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    // Starts the quiz on top of this panel. Exceptions from building or launching
                    // are caught by the empty catch, leaving the user here.
                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // IDENTIFY S2 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity3 = findViewById(R.id.identify);

        click_activity3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_062_quiz_2.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // LISTEN S2 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity5 = findViewById(R.id.listen);

        click_activity5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_063_quiz_3.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // CLASSIFY S3 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity2 = findViewById(R.id.classify2);

        // classify2 opens activity_064_quiz_4, the same screen the animals tile of
        // activity_05_quiz_panel_2 opens, but this listener adds no "class" extra.
        click_activity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_064_quiz_4.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // IDENTIFY S3 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity4 = findViewById(R.id.identify2);

        click_activity4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_065_quiz_5.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // LISTEN S3 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity6 = findViewById(R.id.listen2);

        click_activity6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_1.this, activity_066_quiz_6.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


    }


    // Zoom functionality of classes

    private Boolean zoomAnimation(String string) {
        // Any failure, such as a name with no matching view so the lookup yields null, is caught.
        // The method returns true in every case, so its result does not show whether an animation
        // started.
        try {
            // getIdentifier turns the name into an id at runtime and returns 0 when no id resource
            // has that name; this lets zoomAll list tiles as plain strings.
            ImageView viewToAnimate = findViewById(getResources().getIdentifier(string, "id", getPackageName()));
            // Loaded again for each view, so every tile runs its own Animation instance.
            Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
            viewToAnimate.startAnimation(zoom);
        } catch (Exception e){
        }
        return true;
    }

    /**
     * Names must match id resources exactly, for example "classify2" for R.id.classify2; a
     * misspelled name just leaves that tile still.
     */
    private void zoomAll() {
        zoomAnimation("classify");
        zoomAnimation("classify2");
        zoomAnimation("identify");
        zoomAnimation("identify2");
        zoomAnimation("listen");
        zoomAnimation("listen2");
    }
}
