/*
 * Shows an animal-group panel in landscape where three tiles open quizzes 064 to 066. Each launch
 * carries two string extras: "class" with a fixed per-tile code, and "lang_code" from the field.
 * As in activity_05_quiz_panel_1, onCreate inflates the layout, runs zoomAll to animate tiles by
 * id name, and then attaches the listeners; failed launches are caught and ignored.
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

public class activity_05_quiz_panel_2 extends AppCompatActivity {


    /**
     * Never reassigned here, so every launch sends lang_code "0".
     */
    private int lang_code = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_05_quiz_panel_2);

        zoomAll();

        // ANIMALS TAB - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity = findViewById(R.id.animals);

        click_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    // Tiles map to fixed codes: animals opens activity_064_quiz_4 with class "0",
                    // insects opens 065 with "2", and reptiles opens 066 with "4".
                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_2.this, activity_064_quiz_4.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    // Kept as a String like lang_code, so the quiz must read it with
                    // getStringExtra. Both extras go into the same Intent before startActivity, so
                    // their put order does not matter.
                    ExpActivityIntent.putExtra("class", "0");
                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);




                } catch (Exception e) {

                }

            }});


        // INSECTS TAB - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity2 = findViewById(R.id.insects);

        click_activity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_2.this, activity_065_quiz_5.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("class", "2");
                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


        // REPTILES TAB - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


        ImageView click_activity6 = findViewById(R.id.reptiles);

        click_activity6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    Intent ExpActivityIntent = new Intent(activity_05_quiz_panel_2.this, activity_066_quiz_6.class);

                    // INTENT ~ /////////////////////////////////////////////////////////////

                    ExpActivityIntent.putExtra("class", "4");
                    ExpActivityIntent.putExtra("lang_code", String.valueOf(lang_code));

                    startActivity(ExpActivityIntent);

                } catch (Exception e) {

                }

            }});


    }


    // Zoom functionality of classes

    private Boolean zoomAnimation(String string) {
        try {
            // Resolves the id by name at runtime. A name with no matching id resource gives 0 and
            // a null view, and the catch absorbs the resulting NullPointerException.
            ImageView viewToAnimate = findViewById(getResources().getIdentifier(string, "id", getPackageName()));
            Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
            viewToAnimate.startAnimation(zoom);
        } catch (Exception e){
        }
        return true;
    }

    /**
     * Each name must match an id in a_05_quiz_panel_2. The calls are independent, so one missing
     * view does not stop the rest from animating.
     */
    private void zoomAll() {
        zoomAnimation("animals");
        zoomAnimation("birds");
        zoomAnimation("insects");
        zoomAnimation("fish");
        zoomAnimation("reptiles");
        zoomAnimation("amphi");
    }
}
