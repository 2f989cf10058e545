/*
 * Shows one element card at a time from the list parsed out of the xml/alchemy.xml asset, starting
 * with the element whose symbol matches the "element" extra. A shared index, position, picks the
 * card. The back and forward images and horizontal flings move it one step with wrap-around and
 * call load_element, which refills every text field, loads the image from alchemy/<symbol>.png
 * and, 500 ms later, plays sound_en/<symbol>.mp3. Touches reach the gesture detector only through
 * onTouchEvent, and a single tap replays the current sound.
 */
package com.lantevel.alchemy7;

import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class activity_03_showView extends AppCompatActivity implements GestureDetector.OnGestureListener {

    /**
     * Built in onCreate with this activity as the listener, and fed only from onTouchEvent.
     */
    private GestureDetector gestureDetector;
    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe;
     * SWIPE_VELOCITY_THRESHOLD is the matching minimum speed in pixels per second.
     */
    public static final int SWIPE_THRESHOLD = 100;
    public static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<>();
    private alchemy_item itemAlchemy;

    private String element = "";
    /**
     * Zero-based index into ItemsAlchemy. Every navigation path keeps it within 0 to size-1 before
     * load_element reads it.
     */
    private int position = 0;
    private InputStream istr = null;
    private Bitmap bitmap = null;

    private ImageView img_symbol;
    private ImageView back;
    private ImageView forward;
    private TextView element_name;
    private TextView category;
    private TextView atomic_number;
    private TextView atomic_weight;
    private TextView melting;
    private TextView boiling;
    private TextView density;
    private TextView earth_crust;
    private TextView discovery;
    private TextView group;
    private TextView periodic;

    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);

        // -- set layout view --
        setContentView(R.layout.a_04_showcards);
        gestureDetector = new GestureDetector(this);

        category = findViewById(R.id.category);
        atomic_number = findViewById(R.id.atomic_number);
        atomic_weight = findViewById(R.id.atomic_weight);
        melting = findViewById(R.id.melting_point);
        boiling = findViewById(R.id.boiling_point);
        density = findViewById(R.id.density);
        earth_crust = findViewById(R.id.earth_crust);
        discovery = findViewById(R.id.discovery_year);
        group = findViewById(R.id.group);
        periodic = findViewById(R.id.periodic);
        element_name = findViewById(R.id.element);

        img_symbol = findViewById(R.id.img_symbol);
        back = findViewById(R.id.back);
        forward = findViewById(R.id.forward);

        // ----- get values ----
        element = String.valueOf(getIntent().getStringExtra("element"));

        AssetManager assetManager = getAssets();
        InputStream ims = null;
        try {
            ims = assetManager.open("xml/alchemy.xml");
        } catch (IOException e) {
            // Only logs; ims stays null and is still handed to the parser.
            Log.e("Error AssetManager : ", e.getMessage());
        }

        ItemsAlchemy = alchemy_XmlParser.parse(ims);

        itemAlchemy = new alchemy_item();
        // The loop does not stop at a match, so if several items share a symbol the last one wins.
        // With no match, itemAlchemy stays the freshly created alchemy_item.
        for (alchemy_item item : this.ItemsAlchemy) {
            if (item.getSymbol().toLowerCase().equalsIgnoreCase(element)) {
                itemAlchemy = item;
            }
        }
        // Treats idx as one-based and the list as ordered by it: an idx of 1 gives position 0, the
        // first card.
        position = Integer.valueOf(itemAlchemy.getIdx()) - 1;

        load_element();

        back.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps backwards: with 10 items, position 0 becomes 9; any other position drops
                // by one.
                position = (position == 0) ? ItemsAlchemy.size() - 1 : position - 1;
                load_element();
            }
        });

        forward.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps forwards: with 10 items, position 9 becomes 0; any other position rises by
                // one.
                position = (position == ItemsAlchemy.size() - 1) ? 0 : position + 1;
                load_element();
            }
        });

    }

    public void load_element() {

        itemAlchemy = ItemsAlchemy.get(position);

        // Every field is rewritten on each call, so no value from the previous card stays on
        // screen.
        category.setText(":  " + itemAlchemy.getCategory());
        atomic_number.setText(":  " + itemAlchemy.getAtomicNumber());
        atomic_weight.setText(":  " + itemAlchemy.getAtomicWeight() + " AMU");
        melting.setText(":  " + itemAlchemy.getMeltingPoint() + " C\u00b0");
        boiling.setText(":  " + itemAlchemy.getBoilingPoint() + " C\u00b0");
        density.setText(":  " + itemAlchemy.getDensity() + " gm/cm3");
        earth_crust.setText(":  " + itemAlchemy.getEathrCrust());
        discovery.setText(":  " + itemAlchemy.getDiscoveryYear());
        group.setText(":  " + itemAlchemy.getGroup());
        periodic.setText(":  " + itemAlchemy.getPeriodic());
        element_name.setText(itemAlchemy.getName());
        try {
            // Image and sound assets are keyed by the lower-cased symbol, so a symbol of Fe loads
            // alchemy/fe.png.
            istr = getAssets().open("alchemy/" + itemAlchemy.getSymbol().toLowerCase() + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        img_symbol.setImageBitmap(bitmap);
        try {
            istr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Plays the element's sound after a short delay
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    playAssetSound();
                } catch (Exception sle) {
                }
            }
        };
        // Each call schedules its own message. The sound played is whichever itemAlchemy is
        // current when the message fires, so after quick navigation it is the newest card's sound.
        handler.sendEmptyMessageDelayed(0, 500);

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Replays the sound of the card currently shown.
        playAssetSound();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean result = false;

        // Each difference is end minus start, so a rightward drag gives a positive diffX and a
        // downward drag a positive diffY.
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();

        // The larger axis decides the direction. For example, dx -150 and dy 40 at velocityX -800
        // clear both thresholds and count as a left swipe, which shows the next card.
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                result = true;
            }
        } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffY > 0) {
                onSwipeBottom();
            } else {
                onSwipeTop();
            }
            result = true;
        }

        return result;
    }

    private void onSwipeRight() {
        // Same wrap as the back button, done in two steps: position 0 first becomes size, then
        // size-1.
        position = (position == 0) ? ItemsAlchemy.size() : position;
        position = position - 1;
        load_element();
    }

    private void onSwipeLeft() {
        position = (position == ItemsAlchemy.size() - 1) ? 0 : position + 1;
        load_element();
    }

    private void onSwipeBottom() {
    }

    private void onSwipeTop() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector and its return value is ignored; the default handling
        // decides what this method returns.
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    /**
     * Creates a new MediaPlayer on each call and releases it in onCompletion. Any exception, such
     * as a missing sound asset, is printed, the player is released and nothing plays.
     */
    public void playAssetSound() {
        final MediaPlayer audio = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("sound_en/" + itemAlchemy.getSymbol().toLowerCase() + ".mp3");
            audio.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closed right after setDataSource, once the player has taken the descriptor, offset
            // and length.
            afd.close();

            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void OnPrepared(MediaPlayer arg0) {
                }

                public void OnPaused(MediaPlayer arg0) {
                    audio.release();
                }

                public void onCompletion(MediaPlayer mp) {
                    audio.release();
                }
            });
            // prepare runs synchronously and has to finish before start; if it throws, the catch
            // block skips start.
            audio.prepare();
            audio.setVolume(1.0f, 1.0f);
            audio.setLooping(false);
            audio.start();
        } catch (Exception e) {
            audio.release();
            e.printStackTrace();
        }
    }

}
