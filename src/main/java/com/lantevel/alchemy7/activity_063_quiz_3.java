/*
 * Runs a fifty-question picture quiz in landscape: each level shows four element images, plays a
 * spoken prompt followed by one element's symbol clip, and scores the tap on an image. onCreate
 * parses the XML asset into the item pool with load_table and then calls load_new_level, which
 * draws five distinct items, shows the first four and picks which one is asked. A tap disables all
 * four images, is scored by check_answer, and is marked by right_answer or Wrong_answer. Each of
 * those waits on main-thread Handler delays, then calls load_new_level again or, after level
 * fifty, endQuizDialog. level, pass, wrong, random_question and ItemsAlchemy2 are the state these
 * steps share.
 */
package com.lantevel.alchemy7;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class activity_063_quiz_3 extends AppCompatActivity {
    private Bitmap bitmap = null;

    /**
     * Pool every level draws from; it is replaced by the parser's result in load_table, so it must
     * be loaded before the first load_new_level call.
     */
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<alchemy_item>();
    /**
     * Rebuilt at the start of each level with five distinct items from the pool; entries 0 to 3
     * fill the four answer images and entry 4 is never shown or asked.
     */
    private ArrayList<alchemy_item> ItemsAlchemy2 = new ArrayList<alchemy_item>();
    private ArrayList<alchemy_item> AllItemsAnimal = new ArrayList<alchemy_item>();

    /**
     * Index drawn on the current pick attempt; it is only read inside the pick loop of
     * load_new_level.
     */
    private int randomX;
    /**
     * Lower bound of the draw range; at 0 every pool index can be drawn.
     */
    private int low = 0;
    private String str_level;
    private String str_quiz;
    private String str_pass;
    private String str_wrong;
    private String str_congrats;
    private String str_opps;

    /**
     * level counts the questions shown in the current round, reaching 1 after the first load; pass
     * and wrong tally the taps scored in that round and are shown in the labels.
     */
    private int level = 0;
    private int pass = 0;
    private int wrong = 0;
    /**
     * Zero-based slot, 0 to 3, of the item being asked, so slot 0 is the first image and slot 3
     * the fourth.
     */
    private int random_question;
    private TextView quiz1_lbl,txt_level, txt_pass, txt_wrong;
    private ImageView img_ans1, img_ans2, img_ans3, img_ans4;
    private MediaPlayer mp_c, mp_r, mp_x;
    /**
     * Asset folder prefix for the prompt clip and the per-symbol clips.
     */
    private String soundFile = "sound_en/";


    //-------------------------------------------------
    // CREATE
    //-------------------------------------------------
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_3);


        // --------------------- views
        img_ans1 = findViewById(R.id.ans1);
        img_ans2 = findViewById(R.id.ans2);
        img_ans3 = findViewById(R.id.ans3);
        img_ans4 = findViewById(R.id.ans4);
        txt_level = findViewById(R.id.level);
        txt_pass = findViewById(R.id.pass);
        txt_wrong = findViewById(R.id.wrong);

        //-------- Language strings
        str_level = getResources().getString(R.string.level);
        str_quiz = getResources().getString(R.string.quiz);
        str_pass = getResources().getString(R.string.pass);
        str_wrong = getResources().getString(R.string.wrong);
        str_congrats = getResources().getString(R.string.congrats);
        str_opps = getResources().getString(R.string.opps);

        //----------------------------------------------
        //  ANWSERS CLICKS
        //----------------------------------------------
        // ANSWER 1
        img_ans1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Disabling all four images first means further taps during the 4 to 5 second
                // feedback delay are ignored until load_new_level enables them again.
                disableAll();

                // check_answer takes the 1-based image number. The tally is raised before
                // right_answer or Wrong_answer runs, so the end dialog already sees this tap.
                if (check_answer(1)) {
                    pass = pass +1;
                    right_answer(1);
                } else {
                    wrong = wrong +1;
                    Wrong_answer(1);
                }
            }

        });


        // ANSWER 2
        img_ans2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                disableAll();

                if (check_answer(2)) {
                    pass = pass +1;
                    right_answer(2);
                } else {
                    wrong = wrong +1;
                    Wrong_answer(2);
                }
            }
        });


        // ANSWER 3
        img_ans3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableAll();

                if (check_answer(3)) {
                    pass = pass +1;
                    right_answer(3);
                } else {
                    wrong = wrong +1;
                    Wrong_answer(3);
                }
            }
        });


        // ANSWER 4
        img_ans4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableAll();

                if (check_answer(4)) {
                    pass = pass +1;
                    right_answer(4);
                } else {
                    wrong = wrong +1;
                    Wrong_answer(4);
                }
            }
        });

        // Order matters: load_new_level draws from ItemsAlchemy, so the table must be parsed
        // first.
        load_table();
        load_new_level();


    }


    //----------------------------------------------
    //  load_new_level
    //----------------------------------------------
    public void load_new_level(){

        // Any exception stops the rest of the setup silently. A failure after the level increment
        // leaves level raised, with no new images and no question audio.
        try {
            // The click handlers disabled the images, so each new level turns them back on and
            // clears the green or red marks.
            enableAll();
            reset_colors();

            // The label reads the new value, e.g. level 0 becomes 1 and the label shows the level
            // text followed by 1/50.
            level = level + 1;
            txt_level.setText(str_level +level +"/50");
            txt_wrong.setText(str_wrong +wrong);
            txt_pass.setText(str_pass +pass);

            Random rand = new Random();
            // Holds the indices already chosen this level, one per slot of ItemsAlchemy2 and -1
            // until filled, so later picks can be checked against them.
            int[] array = {-1, -1, -1, -1, -1};
            // Set false when a draw repeats an earlier pick, so that draw is neither stored nor
            // added.
            boolean res = true;

            ItemsAlchemy2 = new ArrayList<alchemy_item>();

            // pick 5 distinct random items
            for (int i=0; i<5; i++){
                res = true;
                // Range is low to size minus one, e.g. with 10 items and low 0 the draw is 0 to 9.
                // An empty pool makes nextInt throw, ending the level setup in the outer catch,
                // and the pool needs at least five items for the loop to finish.
                randomX = rand.nextInt(ItemsAlchemy.size()-low)+low;
                if (i!=0){
                    for (int j : array) {
                        if (j == randomX) {
                            // Stepping i back makes the loop redraw the same slot, so each of the
                            // five slots ends with a distinct index.
                            i--;
                            res = false;
                            break;
                        }
                    }
                    if (res) {
                        ItemsAlchemy2.add(ItemsAlchemy.get(randomX));
                        array[i] = randomX;
                    }
                }else {
                        // The first pick cannot collide because the array still holds only -1,
                        // which no index equals.
                        ItemsAlchemy2.add(ItemsAlchemy.get(randomX));
                        array[i] = randomX;
                }

            }

            // load 4 images on the poins
            String imageName1 = "assets/alchemy/" + ItemsAlchemy2.get(0).getSymbol().toLowerCase() + ".png";

            // The image is read through the class loader at assets/alchemy/ plus the lowercased
            // symbol. If it is absent, the stream is null, close() throws, and the outer catch
            // skips the remaining images, the animations and the question audio.
            InputStream image = getClass().getClassLoader().getResourceAsStream(imageName1);
            bitmap = BitmapFactory.decodeStream(image);
            image.close();

            // The bitmap field is overwritten for each image, but each view keeps the bitmap it
            // was given.
            img_ans1.setImageBitmap(bitmap);


            String imageName2 = "assets/alchemy/" + ItemsAlchemy2.get(1).getSymbol().toLowerCase() + ".png";

            image = getClass().getClassLoader().getResourceAsStream(imageName2);
            bitmap = BitmapFactory.decodeStream(image);
            image.close();

            img_ans2.setImageBitmap(bitmap);


            String imageName3 = "assets/alchemy/" + ItemsAlchemy2.get(2).getSymbol().toLowerCase() + ".png";

            image = getClass().getClassLoader().getResourceAsStream(imageName3);
            bitmap = BitmapFactory.decodeStream(image);
            image.close();

            img_ans3.setImageBitmap(bitmap);

            String imageName4 = "assets/alchemy/" + ItemsAlchemy2.get(3).getSymbol().toLowerCase() + ".png";

            image = getClass().getClassLoader().getResourceAsStream(imageName4);
            bitmap = BitmapFactory.decodeStream(image);
            image.close();

            img_ans4.setImageBitmap(bitmap);

            // Zoom controls
            zoomAnimation("ans1");
            zoomAnimation("ans2");
            zoomAnimation("ans3");
            zoomAnimation("ans4");

            // Range 0 to 3 matches the four shown images, so the asked item is always visible and
            // the fifth pick is never asked.
            random_question = rand.nextInt(4 - 0) + 0;

            // Built on the UI thread, so the message is handled on the main looper. The prompt
            // plays half a second after the level appears, and any failure there is ignored.
            Handler questionHandler = new Handler() {
                @Override
                // check the messages queue
                public void handleMessage(Message msg) {
                    try {
                        playQuestionAudio();
                    } catch (Exception e) {
                        ;
                    }
                }
            };
            // play the question after half a second
            questionHandler.sendEmptyMessageDelayed(0, 500);
        } catch (Exception e) { ;}
    }

    //----------------------------------------------
    //  checkAnswer
    //----------------------------------------------
    public Boolean check_answer(int answer){
        // answer 1 to 4 maps to index answer minus 1, e.g. a tap on the third image with
        // random_question 2 compares the item with itself and returns true.
        if (ItemsAlchemy2.get(answer-1).getName()==ItemsAlchemy2.get(random_question).getName()){
            return true;
        } else {
            return false;
        }
    }


    //----------------------------------------------
    //  right_answer
    //----------------------------------------------
    public void right_answer(int ans){

        try {
            // Clearing the colors first means only the tapped image turns green. The right clip
            // then plays, and its completion chains into the asked symbol's clip.
            reset_colors();
            switch (ans) {
                case 1:
                    img_ans1.setBackgroundColor(Color.parseColor("#00FF00"));
                    break;
                case 2:
                    img_ans2.setBackgroundColor(Color.parseColor("#00FF00"));
                    break;
                case 3:
                    img_ans3.setBackgroundColor(Color.parseColor("#00FF00"));
                    break;
                case 4:
                    img_ans4.setBackgroundColor(Color.parseColor("#00FF00"));
                    break;
            }
            playAssetSoundRight();
            // After 4 seconds, either the round ends with the dialog or the next level loads. The
            // images stay disabled until one of those runs.
            Handler nextLevelHandler = new Handler() {
                @Override
                // check the messages queue
                public void handleMessage(Message msg) {
                    try {
                        // if all the levels are completed, show the final dialog
                        if (check_if_levels_completed()) {
                            endQuizDialog();
                        } else {
                            load_new_level();
                        }
                    } catch (Exception e) { ;}
                }
            };
            nextLevelHandler.sendEmptyMessageDelayed(0, 4000);  //show right message for 4 seconds
        } catch (Exception e) { ;}
    }


    //----------------------------------------------
    //  check_if_levels_completed
    //----------------------------------------------
    public Boolean check_if_levels_completed(){

        // True from level 50 on, so the round holds exactly 50 questions: the answer given while
        // level is 50 opens the dialog instead of loading level 51.
        if (level == 50 || level > 50 ) {
            return true;
        } else {
            return false;
        }
    }


    //----------------------------------------------
    //  Wrong_answer
    //----------------------------------------------
    public Boolean Wrong_answer(int ans){
        // The tapped image turns red at once. One second later flashAnswer marks the right one
        // green, and after a further 4 seconds the next level or the end dialog follows, about 5
        // seconds in all.
        try {
            reset_colors();
            switch (ans) {
                case 1:
                    img_ans1.setBackgroundColor(Color.parseColor("#FF0000"));
                    break;
                case 2:
                    img_ans2.setBackgroundColor(Color.parseColor("#FF0000"));
                    break;
                case 3:
                    img_ans3.setBackgroundColor(Color.parseColor("#FF0000"));
                    break;
                case 4:
                    img_ans4.setBackgroundColor(Color.parseColor("#FF0000"));
                    break;

            }
            // Show flash solution
            Handler flashHandler = new Handler() {
                @Override
                // check the messages queue
                public void handleMessage(Message msg) {
                    try {
                        flashAnswer();

                        Handler nextLevelHandler = new Handler() {
                            @Override
                            // check the messages queue
                            public void handleMessage(Message msg) {
                                try {
                                    // if all the levels are completed, show the final dialog
                                    if (check_if_levels_completed()) {
                                        endQuizDialog();
                                    } else {
                                        load_new_level();
                                    }
                                } catch (Exception e) { ;}
                            }
                        };
                        nextLevelHandler.sendEmptyMessageDelayed(0, 4000);  //show the solution for 4 seconds
                    } catch (Exception e) { ;}
                }
            };
            flashHandler.sendEmptyMessageDelayed(0, 1000);  //show wrong message for 1 second
        } catch (Exception e) { ;}


        // Always true, and the click handlers ignore the result.
        return true;
    }


    //----------------------------------------------
    //  flashAnswer
    //----------------------------------------------
    public void flashAnswer(){
        // Plays the wrong clip, which chains into the asked symbol's clip. It colors without
        // calling reset_colors, so the red mark stays beside the green one until the next level
        // resets them.
        playAssetSoundWrong();

        // Uses the zero-based slot, so case 0 is the first image and case 3 the fourth.
        switch (random_question) {
            case 0:
                img_ans1.setBackgroundColor(Color.parseColor("#00FF00"));
                break;
            case 1:
                img_ans2.setBackgroundColor(Color.parseColor("#00FF00"));
                break;
            case 2:
                img_ans3.setBackgroundColor(Color.parseColor("#00FF00"));
                break;
            case 3:
                img_ans4.setBackgroundColor(Color.parseColor("#00FF00"));
                break;

        }

    }


    //----------------------------------------------
    //  reset_colors
    //----------------------------------------------
    public void reset_colors(){

        // Restores the shared default background on all four images. It is called at each level
        // start and before a tap is marked.
        img_ans1.setBackgroundColor(Color.parseColor("#004161"));
        img_ans2.setBackgroundColor(Color.parseColor("#004161"));
        img_ans3.setBackgroundColor(Color.parseColor("#004161"));
        img_ans4.setBackgroundColor(Color.parseColor("#004161"));

    }

    //----------------------------------------------
    //  disable
    //----------------------------------------------
    public void disableAll(){
        // Disabling stops further clicks but keeps the images and their colored backgrounds on
        // screen.
        img_ans1.setEnabled(false);
        img_ans2.setEnabled(false);
        img_ans3.setEnabled(false);
        img_ans4.setEnabled(false);
    }


    //----------------------------------------------
    //  enable
    //----------------------------------------------
    public void enableAll(){
        img_ans1.setEnabled(true);
        img_ans2.setEnabled(true);
        img_ans3.setEnabled(true);
        img_ans4.setEnabled(true);
    }


    //----------------------------------------------
    //  ZoomAmimation
    //----------------------------------------------
    private void zoomAnimation(String cv) {
        try {
            // Looks up the view id by its name string, so the name must match an id in the layout.
            // An unknown name gives no view, startAnimation throws, and the catch skips it.
            View view = findViewById(getResources().getIdentifier(cv, "id", getPackageName()));
            Animation clockAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
            view.startAnimation(clockAnimation);
        } catch (Exception e) { ;}
    }


    //----------------------------------------------
    //  endQuizDialog
    //----------------------------------------------
    private Boolean endQuizDialog() {

        try {
            // The dialog is built only after the fiftieth answer and reports both tallies, with
            // the congratulation text only when pass exceeds wrong.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // The "opps" text is used when wrong is not below pass, so a tie, which replays, gets
            // it too.
            if (wrong >= pass) {
                alertDialogBuilder.setMessage(str_opps + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
            } else {
                alertDialogBuilder.setMessage(str_congrats + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
            }

            // on dismiss act acordingly
            alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // pass and wrong are unchanged since the message was set, so this branch
                    // matches the text shown: e.g. 26 right and 24 wrong closes the activity,
                    // while 20 and 30 replays.
                    if (pass > wrong) {
                        finish();
                    } else {
                        // On a replay, level is set to 0 and then raised by load_new_level, and
                        // pass and wrong are cleared so the new round is scored fresh.
                        level = 0;
                        pass = 0;
                        wrong = 0;
                        load_new_level();
                    }
                }
            });

            alertDialogBuilder.setIcon(R.drawable.ic_alchemy1);
            alertDialogBuilder.setTitle("Quiz 3");

            // The dialog has no buttons, so it closes by being cancelled with back or an outside
            // tap, which also fires the dismiss listener.
            alertDialogBuilder.create().show();

        } catch (Exception e) { ;}

        return true;

    }

        //------------------------------------------------
        // Load table info
        //------------------------------------------------
        private void load_table() {

            // Reads the XML from the APK assets through AssetManager, unlike the images, which go
            // through the class loader.
            AssetManager am = getAssets();
            InputStream is = null;
            //try to open XML data file
            try {
                is = am.open("xml/alchemy.xml");
            } catch (IOException e) {
                // A failed open is only logged, and parse is still called with the null stream.
                Log.e("Error AssetManager : ", e.getMessage());
            }

            // The list is replaced by the parser's result, so items from any earlier load are not
            // kept.
            //open and process the data file
            ItemsAlchemy = alchemy_XmlParser.parse(is);
        }


        //---------------------------------------------------
        // Play sound for element
        //---------------------------------------------------
        public void playAssetSound_symbol() {
            // Plays sound_en/ plus the lowercased symbol of the asked item, so it always names the
            // item at random_question.
            try{
                // create a new media player
                final MediaPlayer mPlayer = new MediaPlayer();
                // get the audi file
                AssetFileDescriptor afd = getAssets().openFd(soundFile + ItemsAlchemy2.get(random_question).getSymbol().toLowerCase() + ".mp3");

                // prepare and algo add the volume listener
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor can be closed once setDataSource returns. prepare() then loads
                // the clip synchronously before start().
                afd.close();
                mPlayer.prepare();
                mPlayer.setVolume(1f, 1f);
                mPlayer.setLooping(false);
                mPlayer.start();

                // free up the memory after the audio has being played
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each clip gets its own MediaPlayer, released when it finishes so players
                        // from earlier levels do not pile up.
                        mPlayer.release();
                    }

                    public void OnPrepared(MediaPlayer mp) {
                        mPlayer.start();
                    }

                    public void OnPaused(MediaPlayer mp) {
                        mPlayer.release();
                    }
                });

            } catch (Exception e){
                e.printStackTrace();
            }
        }

    public void playQuestionAudio() {
        // The question is two clips in sequence: the prompt clip, then on its completion the asked
        // item's symbol clip.
        try{
            // create a new media player
            final MediaPlayer mPlayer = new MediaPlayer();
            // get the audi file
            AssetFileDescriptor afd = getAssets().openFd(soundFile + "where.mp3");

            // prepare and algo add the volume listener
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.setLooping(false);
            mPlayer.start();

            // play the element sound after the question
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The prompt player is released before the symbol clip starts, so only one of
                    // the two players is held at a time.
                    mPlayer.release();
                    playAssetSound_symbol();
                }

                public void OnPrepared(MediaPlayer mp) {
                    mPlayer.start();
                }

                public void OnPaused(MediaPlayer mp) {
                    mPlayer.release();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }


    //---------------------------------------------------
    // Play sound for right answer
    //---------------------------------------------------
    public void playAssetSoundRight() {
        // Right-answer clip from a fixed folder path. When it completes, the asked symbol's clip
        // plays again, so the player hears which item it was.
        try{
            // create a new media player
            final MediaPlayer mPlayer = new MediaPlayer();
            // get the audi file
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_r.mp3");


            // prepare and algo add the volume listener
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.setLooping(false);
            mPlayer.start();

            // play the element sound afterwards
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                     mPlayer.release();
                     playAssetSound_symbol();
                 }

                public void OnPrepared(MediaPlayer mp) {
                    mPlayer.start();
                }

                public void OnPaused(MediaPlayer mp) {
                    mPlayer.release();
                }
            });

        } catch (Exception e){ ;}
    }


    //---------------------------------------------------
    // Play sound for wrong answer
    //---------------------------------------------------
    public void playAssetSoundWrong() {
        // Wrong-answer clip, chained the same way into the asked symbol's clip. It starts one
        // second after the tap because flashAnswer calls it.
        try{
            // create a new media player
            final MediaPlayer mPlayer = new MediaPlayer();
            // get the audi file
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_x.mp3");

            // prepare and algo add the volume listener
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.setLooping(false);
            mPlayer.start();

            // play the element sound afterwards
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mPlayer.release();
                    playAssetSound_symbol();
                }

                public void OnPrepared(MediaPlayer mp) {
                    mPlayer.start();
                }

                public void OnPaused(MediaPlayer mp) {
                    mPlayer.release();
                }
            });

        } catch (Exception e){ ;}
    }
}
