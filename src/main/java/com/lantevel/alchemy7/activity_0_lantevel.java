/*
 * Splash screen that sets the logo image and plays a fade-out animation on it after one second,
 * then opens the cover screen and finishes itself after five seconds. Both steps are delayed
 * messages on handlers created on the main thread, and onDestroy removes any that have not yet
 * fired.
 */
package com.lantevel.alchemy7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class activity_0_lantevel extends AppCompatActivity {
    private ImageView logo;
    private Handler handler_logo, handler_cover;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_000_lantevel);
        logo = findViewById(R.id.logo);

        // Any failure here is shown to the user as a short toast with the exception text.
        handler_logo = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    logo.setBackgroundResource(R.drawable.a_logo);
                    zoomAnimation("logo");


                } catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        handler_logo.sendEmptyMessageDelayed(0, 1000L);

        handler_cover = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    Intent intent = new Intent(activity_0_lantevel.this, activity_00_cover.class);
                    startActivity(intent);
                    // Calling finish() after startActivity keeps the splash out of the back stack,
                    // so Back from the cover does not return here.
                    finish();

                } catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        handler_cover.sendEmptyMessageDelayed(0, 5000L);
    }
    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the logo and the cover that are still to come.
        handler_logo.removeMessages(0);
        handler_cover.removeMessages(0);
        super.onDestroy();
    }
    /**
     * Looks the view up by its id name at runtime, so "logo" resolves to R.id.logo; any lookup or
     * animation failure is ignored, and true is returned either way.
     */
    private Boolean zoomAnimation(String img_name) {
        try
        {
            ImageView img = findViewById(getResources().getIdentifier(img_name, "id",this.getPackageName()));
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.fade_out_anim);
            img.startAnimation(anim);
            return true;

        } catch (Exception ignored){

        }
        return true;
    }

}
