/*
 * Shows a landscape cover screen with two tappable labels: one opens the about screen, and the
 * other opens the main screen with a "position" extra of "0". If nothing is tapped, a Handler
 * message opens the same main screen 2000 ms after creation, so the cover also works as a timed
 * splash. Tapping a label or leaving the cover cancels that message. Every launch sits in a try
 * block whose exceptions are silently dropped.
 */
package com.lantevel.alchemy7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class activity_00_cover extends AppCompatActivity {
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<>();
    private Handler handler;

    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);

        // -- set layout view --
        setContentView(R.layout.a_00_cover);
        TextView about = findViewById(R.id.cover_about);
        TextView start = findViewById(R.id.cover_start);

        // ---- About --------------------------------------------------------
        about.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    handler.removeMessages(0);
                    Intent intent = new Intent(activity_00_cover.this, activity_01_about.class);
                    startActivity(intent);
                } catch (Exception sle) {
                }
            }
        });

        // ---- Start ---------------------------------------------------------
        start.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    handler.removeMessages(0);
                    Intent intent = new Intent(activity_00_cover.this, activity_02_main.class);
                    // The position travels as the string "0", not an int, so the receiving screen
                    // has to read it with a string getter; an int getter would return its default
                    // instead.
                    intent.putExtra("position", "0");
                    startActivity(intent);
                } catch (Exception sle) {
                }
            }
        });
        // --------------------------------------------------------------------

        // Opens the main screen automatically after a short delay
        try {
            // handleMessage ignores the message contents, so any message sent to this handler
            // starts the main screen.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        Intent intent = new Intent(activity_00_cover.this, activity_02_main.class);
                        intent.putExtra("position", "0");
                        startActivity(intent);
                    } catch (Exception sle) {
                    }
                }
            };
            // The 0 is only a message code and is never read; 2000 is the delay in milliseconds
            // before the main screen opens.
            handler.sendEmptyMessageDelayed(0, 2000);
        } catch (Exception sle) {
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }
}
