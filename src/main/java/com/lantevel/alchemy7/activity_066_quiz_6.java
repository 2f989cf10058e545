/*
 * Runs a fifty-question quiz in which the player sees a chemical formula and taps the matching
 * name among four choices. load_table reads the question pool once from an inorganic-compound XML
 * asset. For each round, load_new_level draws distinct entries, fills the four answer views and
 * picks one of them as the question. A tap disables all answers, marks the choice right or wrong
 * with colour and sound, and bumps the pass or wrong counter. Delayed handler messages then start
 * the next round or, after round fifty, show a result dialog that either returns to the quiz panel
 * on a win or clears the counters and restarts.
 */
package com.lantevel.alchemy7;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class activity_066_quiz_6 extends AppCompatActivity {
    /**
     * Full question pool built by load_table; each entry's name is the answer text and its symbol
     * holds the compound's formula.
     */
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<>();
    private alchemy_item ItemAlchemy = new alchemy_item();
    /**
     * Items drawn for the current round; slots 0 to 3 back the four answer views in order.
     */
    private ArrayList<alchemy_item> ItemsAlchemy2 = new ArrayList<>();

    private TextView txt_ans1;
    private TextView txt_ans2;
    private TextView txt_ans3;
    private TextView txt_ans4;
    private TextView txt_question;
    private TextView txt_level;
    private TextView txt_pass;
    private TextView txt_wrong;
    private String str_level;
    private String str_pass;
    private String str_wrong;
    private String str_congrats;
    private String str_opps;

    /**
     * Lower bound of the index range that draws come from; at 0 the whole pool is eligible.
     */
    private int low = 0;
    private int randomX;
    /**
     * Index 0 to 3 into ItemsAlchemy2 of the correct answer, which is also the position of the
     * answer view that shows it.
     */
    private int random_question;

    /**
     * Round counter shown as "level/50"; load_new_level raises it before each round, so it is 1
     * during the first question.
     */
    private int level = 0;
    private int pass = 0;
    private int wrong = 0;
    /**
     * classification and lang_code are passed as extras to the quiz panel when the quiz is won.
     */
    private String classification = "";

    private ArrayList<s2_inorganic_item> ItemsInorganic = new ArrayList<>();
    private TextView label;

    private  int lang_code = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_6);

        txt_ans1 = findViewById(R.id.ans1);
        txt_ans2 = findViewById(R.id.ans2);
        txt_ans3 = findViewById(R.id.ans3);
        txt_ans4 = findViewById(R.id.ans4);
        txt_question = findViewById(R.id.question_img);
        txt_level = findViewById(R.id.level);
        txt_pass = findViewById(R.id.pass);
        txt_wrong = findViewById(R.id.wrong);

        str_level = getResources().getString(R.string.level);
        str_pass = getResources().getString(R.string.pass);
        str_wrong = getResources().getString(R.string.wrong);
        str_congrats = getResources().getString(R.string.congrats);
        str_opps = getResources().getString(R.string.opps);

        // Any exception during setup is swallowed, leaving the screen with whatever was filled in
        // before it.
        try {
            load_table();
            reset_colors();
            load_new_level();
        }catch (Exception e){

        }

        // All four listeners follow one pattern: the answers are disabled first so a second tap
        // cannot score the same round twice, and enableAll in the next load_new_level turns them
        // back on.
        txt_ans1.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if(check_answer(1))
                {
                    right_answer(1);
                    // The counter rises after right_answer has only scheduled the next step, so
                    // the delayed load_new_level or endQuizDialog already sees the new count.
                    pass++;

                } else {
                    Wrong_answer(1);
                    wrong++;
                }
            }
        });

        txt_ans2.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if(check_answer(2))
                {
                    right_answer(2);
                    pass++;
                } else {
                    Wrong_answer(2);
                    wrong++;
                }
            }
        });

        txt_ans3.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if(check_answer(3))
                {
                    right_answer(3);
                    pass++;
                } else {
                    Wrong_answer(3);
                    wrong++;
                }
            }
        });

        txt_ans4.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if(check_answer(4))
                {
                    right_answer(4);
                    pass++;
                } else {
                    Wrong_answer(4);
                    wrong++;
                }
            }
        });
    }
    /**
     * Starts a round: re-enables and recolours the answers, advances level and refreshes the three
     * counters, then draws five distinct pool indices, shows the first four names and picks one of
     * them as the question.
     */
    public void load_new_level()
    {
        try{
            enableAll();
            reset_colors();

            level = level + 1;
            txt_level.setText( str_level + level + "/50");
            txt_wrong.setText(str_wrong + wrong);
            txt_pass.setText(str_pass + pass);

            Random rn = new Random();
            Boolean check = false;

            int[] items = {0,0,0,0,0};

            ItemsAlchemy2 = new ArrayList<>();

            // pick five distinct items; a repeated pick retries the same slot
            for (int i = 0 ; i < 5 ; i++)
            {
                check = true;
                // With low at 0 this yields 0 to size-1; for a pool of 40 entries, nextInt(40)
                // gives 0 to 39.
                randomX = rn.nextInt(ItemsAlchemy.size()-low) + low;
                if(i!=0)
                {
                    // Scans all five slots, including ones not yet filled, which still hold 0.
                    for (int pos: items)
                    {
                        if(pos == randomX)
                        {
                            // Stepping i back makes the loop redraw for the same slot, so the loop
                            // ends only once five indices pass the check; the pool needs at least
                            // five entries.
                            i--;
                            check = false;
                            break;
                        }
                    }
                    if(check == true)
                    {
                        ItemsAlchemy2.add(ItemsAlchemy.get(randomX));
                        items[i] = randomX;
                    }
                } else{
                    ItemsAlchemy2.add(ItemsAlchemy.get(randomX));
                    items[i] = randomX ;
                }
            }
            txt_ans1.setText(ItemsAlchemy2.get(0).getName());
            txt_ans2.setText(ItemsAlchemy2.get(1).getName());
            txt_ans3.setText(ItemsAlchemy2.get(2).getName());
            txt_ans4.setText(ItemsAlchemy2.get(3).getName());

            // nextInt(4) gives 0 to 3, so the question is always one of the four shown answers.
            random_question = rn.nextInt(4-0) + 0;

            // The answer views show names while the question view shows the formula held in
            // symbol.
            txt_question.setText(ItemsAlchemy2.get(random_question).getSymbol());

        }catch(Exception e)
        {
        }
        // Runs outside the try, so the question still animates even if the round setup threw.
        img_zoomAnimation(R.id.question_img);
    }
    /**
     * answer - 1 turns the 1-based button number into a slot index; tapping the third view
     * compares the name in slot 2 with the name in slot random_question.
     */
    public Boolean check_answer(int answer){
        if (ItemsAlchemy2.get(answer -1).getName() == ItemsAlchemy2.get(random_question).getName() ) {
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Plays the zoom3 animation on the question view and always returns true.
     */
    public Boolean img_zoomAnimation(int image) {
        TextView img = findViewById(R.id.question_img);
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.zoom3);
        img.startAnimation(anim);
        return true;
    }
    /**
     * Marks the tapped view green, plays the success sound, and two seconds later either ends the
     * quiz or starts the next round.
     */
    public void right_answer(int answer)
    {
        reset_colors();
        playAssetSound_right();
        switch (answer)
        {
            case 1: txt_ans1.setBackgroundColor(Color.parseColor("#416100")); break;
            case 2: txt_ans2.setBackgroundColor(Color.parseColor("#416100")); break;
            case 3: txt_ans3.setBackgroundColor(Color.parseColor("#416100")); break;
            case 4: txt_ans4.setBackgroundColor(Color.parseColor("#416100")); break;
        }

        // The handler is created on the UI thread, so handleMessage runs there and may update the
        // views.
        final Handler handler_next = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try{
                    if(check_if_levels_completed()) {
                        endQuizDialog();
                    } else {
                        load_new_level();
                    }
                } catch (Exception ignored) {
                }
            }
        };
        handler_next.sendEmptyMessageDelayed(0, 2000L);
    }
    /**
     * Marks the tapped view red and plays the failure sound; one second later flashAnswer shows
     * the correct view in green, and two seconds after that the quiz moves on, three seconds after
     * the tap in all.
     */
    public Boolean Wrong_answer(int answer)
    {
        try {
            reset_colors();
            playAssetSound_wrong();
            switch (answer)
            {
                case 1: txt_ans1.setBackgroundColor(Color.parseColor("#614100")); break;
                case 2: txt_ans2.setBackgroundColor(Color.parseColor("#614100")); break;
                case 3: txt_ans3.setBackgroundColor(Color.parseColor("#614100")); break;
                case 4: txt_ans4.setBackgroundColor(Color.parseColor("#614100")); break;
            }
            // The second handler is only created when the first one fires, so the two delays add
            // up rather than run side by side.
            final Handler handler_flash = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try{
                        flashAnswer();
                        final Handler handler_next = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                try{
                                    if(check_if_levels_completed())
                                    {
                                        endQuizDialog();
                                    }else{
                                        load_new_level();
                                    }
                                }catch (Exception e)
                                {

                                }

                            }
                        };
                        handler_next.sendEmptyMessageDelayed(0, 2000L);

                    }catch (Exception e)
                    {

                    }

                }
            };
            handler_flash.sendEmptyMessageDelayed(0, 1000L);
        }catch (Exception e)
        {

        }
        // Always returns true, whether or not an exception was swallowed.
        return true;
    }
    /**
     * Neutral background used for every answer at round start and before marking a choice.
     */
    public void reset_colors()
    {
        txt_ans1.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans2.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans3.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans4.setBackgroundColor(Color.parseColor("#004161"));
    }

    public void disableAll()
    {
        txt_ans1.setEnabled(false);
        txt_ans2.setEnabled(false);
        txt_ans3.setEnabled(false);
        txt_ans4.setEnabled(false);
    }
    public void enableAll()
    {
        txt_ans1.setEnabled(true);
        txt_ans2.setEnabled(true);
        txt_ans3.setEnabled(true);
        txt_ans4.setEnabled(true);
    }
    /**
     * random_question 0 to 3 maps to answer views 1 to 4; for random_question 2 the third view
     * turns green.
     */
    public void flashAnswer()
    {
        switch (random_question)
        {
            case 0: txt_ans1.setBackgroundColor(Color.parseColor("#416100")); break;
            case 1: txt_ans2.setBackgroundColor(Color.parseColor("#416100")); break;
            case 2: txt_ans3.setBackgroundColor(Color.parseColor("#416100")); break;
            case 3: txt_ans4.setBackgroundColor(Color.parseColor("#416100")); break;
        }
    }

    /**
     * Shows the score dialog; both the message and the action on dismiss depend on comparing pass
     * and wrong, so 30 passed and 20 wrong shows the congrats text and opens the quiz panel.
     */
    private Boolean endQuizDialog() {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dismiss branch requires pass > wrong to win, so a tie restarts and gets the opps
            // text.
            if(wrong >= pass)
            {
                builder.setMessage(str_opps + "\n " +str_wrong + wrong + "\n " + str_pass + pass);
            }else {
                builder.setMessage(str_congrats + "\n " +str_wrong + wrong + "\n " + str_pass + pass);
            }
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(pass > wrong )
                    {
                        // Finishing before starting the panel takes this quiz off the back stack.
                        Intent intent = new Intent(activity_066_quiz_6.this, activity_05_quiz_panel_1.class);
                        intent.putExtra("class",classification);
                        intent.putExtra("lang_code",String.valueOf(lang_code));
                        finish();
                        startActivity(intent);
                    } else {
                        // load_new_level raises level to 1 for the restarted quiz.
                        level = 0;
                        pass = 0;
                        wrong = 0;
                        load_new_level();
                    }
                }
            });

            builder.setIcon(R.drawable.ic_alchemy1);
            builder.setTitle("Quiz 6");
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ignored){

        }
        return true;
    }

    /**
     * Becomes true once level reaches 50, which is after the fiftieth answer because
     * load_new_level raises level before each question.
     */
    public Boolean check_if_levels_completed()
    {
        Boolean flag = false;
        // Also catches levels past 50.
        if ((level == 50) || (level > 50) )
        {
            flag = true;
        }
        return flag;
    }
    /**
     * Reads the inorganic asset through s2_inorganic_XmlParser and copies each entry into an
     * alchemy_item, putting the formula in symbol and tagging every item as Inorganic.
     */
    private void load_table()
    {
        InputStream in_s = null;

        AssetManager assetManager = getAssets();

        try{

            in_s = assetManager.open("xml/inorganic.xml");

        }catch (IOException e){
            // If the asset cannot be opened, in_s stays null and is still passed to the parser.
            Log.e("Error AssetManager : ",e.getMessage());
        }

        ItemsInorganic = s2_inorganic_XmlParser.parse(in_s);

        // The pool is rebuilt from scratch, so calling this again does not duplicate entries.
        ItemsAlchemy = new ArrayList<>();
        for(s2_inorganic_item item: ItemsInorganic)
        {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            ItemAlchemy.setSymbol(item.getFormula());
            ItemAlchemy.setCategory("Inorganic");
            ItemsAlchemy.add(ItemAlchemy);
        }
    }
    /**
     * Each call creates its own MediaPlayer, plays the success sound once from the app assets, and
     * frees the player when playback completes.
     */
    public void playAssetSound_right() {
        try {
            MediaPlayer mp = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_r.mp3");
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The asset descriptor may be closed as soon as setDataSource has returned.
            afd.close();
            // prepare() is synchronous, so start can follow directly.
            mp.prepare();
            mp.setVolume(1.0f,1.0f);
            mp.setLooping(false);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //töltött hang elengedése
                    mp.release();
                }
                public void OnPrepared(MediaPlayer mp) {
                    //MediaPlayer Példány indítás
                    mp.start();
                }
                public void OnPaused(MediaPlayer mp) {
                    //töltött hang elengedése
                    mp.release();
                }
            });
        } catch (Exception e) {
            //ha hiba történik
            e.printStackTrace();
        }
    }
    /**
     * Same steps as playAssetSound_right, using the failure sound file.
     */
    public void playAssetSound_wrong() {
        try {
            MediaPlayer mp = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_x.mp3");
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.prepare();
            mp.setVolume(1.0f,1.0f);
            mp.setLooping(false);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
                public void OnPrepared(MediaPlayer mp) {
                    mp.start();
                }
                public void OnPaused(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
