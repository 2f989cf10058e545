/*
 * Runs a 50-question landscape quiz in which each question shows a compound picture and the player
 * taps one of six category buttons. load_table merges five XML asset lists into one
 * category-tagged list. load_new_level draws a random entry from it, stores the expected button
 * number and a sound name, and shows the entry's picture. A tap disables every button, and
 * check_answer compares the tapped number with the stored one; right_answer or Wrong_answer then
 * colour the buttons, play sounds and schedule the next question through delayed Handler messages.
 * After the 50th answer, endQuizDialog reports the counts and either closes the activity or resets
 * the counters and starts again.
 */
package com.lantevel.alchemy7;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * All quiz state lives in instance fields that the click listeners, the Handler callbacks and the
 * dialog listener read and change, so the counters carry over from one question to the next until
 * the dialog resets them.
 */
public class activity_064_quiz_4 extends AppCompatActivity {


    /**
     * Button n stands for the category that load_new_level maps to the answer string n, so the
     * order of these six fields must match that mapping.
     */
    private TextView txt_ans1;
    private  TextView txt_ans2;
    private  TextView txt_ans3;
    private  TextView txt_ans4;
    private TextView txt_ans5;
    private  TextView txt_ans6;
    private ImageView img_question;
    private TextView txt_level;
    private TextView txt_pass;
    private TextView txt_wrong;
    private TextView txt_name;

    /**
     * Lower bound of the random index range in load_new_level; with 0, every entry of ItemsAlchemy
     * can be drawn.
     */
    private int low=0;
    /**
     * Question number, incremented in load_new_level before it is displayed, so the first question
     * shows 1/50 and check_if_levels_completed ends the round once it reaches 50.
     */
    private int level=0;
    /**
     * Counts for the current round, incremented by the click listeners and cleared only when the
     * end dialog restarts the round.
     */
    private int pass=0;
    private int wrong=0;
    /**
     * Numeric form of wright_answer, parsed in flashAnswer to pick which button to highlight.
     */
    private int flash_anwer_no=0;
    private int random_question;
    /**
     * Holds "1" to "6" for the current question; it starts as "" and keeps its previous value when
     * a category matches none of the six strings in load_new_level.
     */
    private String wright_answer="";
    private String str_level;
    private String str_pass;
    private String str_wrong;
    private String str_congrats;
    private String str_opps;
    /**
     * Picture stream reused for each question; load_new_level opens it, decodes it into bitmap and
     * closes it.
     */
    private InputStream istr = null;
    private Bitmap bitmap=null;
    /**
     * Base name of the spoken category sound under sound_en/, without ".mp3"; playAssetSound_class
     * reads it only after a chime finishes, so it belongs to whichever question is current at that
     * moment.
     */
    private String sound_file = "";


    /**
     * Scratch object that load_table reassigns for each merged entry; only the list keeps the
     * entries.
     */
    private alchemy_item ItemAlchemy = new alchemy_item();
    /**
     * Merged question pool built by load_table; each entry's pic holds the compound formula and
     * its category holds one of the strings that load_new_level compares.
     */
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<alchemy_item>();

    /**
     * Per-file lists filled by the XML parsers; they are read only while building ItemsAlchemy.
     */
    private ArrayList<s1_alkaloid_item> ItemsAlkaloid = new ArrayList<s1_alkaloid_item>();
    private ArrayList<s3_hetero_item> ItemsHetero = new ArrayList<s3_hetero_item>();
    private ArrayList<s4_aromatic_item> ItemsAromatic = new ArrayList<s4_aromatic_item>();
    private ArrayList<s5_sugar_item> ItemsSugar = new ArrayList<s5_sugar_item>();
    private ArrayList<s6_organic_item> ItemsOrganic = new ArrayList<s6_organic_item>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate and before the layout is set.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_4);

        txt_ans1 = findViewById(R.id.ans1);
        txt_ans2 = findViewById(R.id.ans2);
        txt_ans3 = findViewById(R.id.ans3);
        txt_ans4 = findViewById(R.id.ans4);
        txt_ans5 = findViewById(R.id.ans5);
        txt_ans6 = findViewById(R.id.ans6);
        img_question  = findViewById(R.id.img_question);
        txt_level= findViewById(R.id.level);
        txt_pass = findViewById(R.id.pass);
        txt_wrong = findViewById(R.id.wrong);
        txt_name = findViewById(R.id.txt_name);

        // These strings are used as prefixes and have numbers appended, for example str_level + 3
        // + "/50".
        str_level =getResources().getString(R.string.level);
        str_pass =getResources().getString(R.string.pass);
        str_wrong =getResources().getString(R.string.wrong);
        str_congrats =getResources().getString(R.string.congrats);
        str_opps =getResources().getString(R.string.opps);


        // load_table must run before load_new_level, which draws from ItemsAlchemy; any exception
        // here is swallowed, leaving the screen without a question.
        try {
            load_table();
            reset_colors();
            load_new_level();
        } catch (Exception e) {
        }

        // Each listener disables all six buttons first, so no further taps count until
        // load_new_level re-enables them. pass or wrong is incremented right after the call,
        // before the delayed Handler shows the new totals.
        txt_ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("1") == true) {
                    right_answer(1);
                    pass = pass + 1;
                } else {
                    Wrong_answer(1);
                    wrong = wrong + 1;}
            }
        });


        txt_ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("2") == true) {
                    right_answer(2);
                    pass = pass + 1;
                } else {
                    Wrong_answer(2);
                    wrong = wrong + 1;}
                }

        });



        txt_ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("3") == true) {
                    right_answer(3);
                    pass = pass + 1;
                } else {
                    Wrong_answer(3);
                    wrong = wrong + 1;}

            }
        });

        txt_ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("4") == true) {
                    right_answer(4);
                    pass = pass + 1;
                } else {
                    Wrong_answer(4);
                    wrong = wrong + 1;}
            }
        });


        txt_ans5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("5") == true) {
                    right_answer(5);
                    pass = pass + 1;
                } else {
                    Wrong_answer(5);
                    wrong = wrong + 1;}
            }
        });


        // Button six is correct only when load_new_level assigns "6", which happens for the
        // category string "inorganic".
        txt_ans6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer("6") == true) {
                    right_answer(6);
                    pass = pass + 1;
                } else {
                    Wrong_answer(6);
                    wrong = wrong + 1;
                }
            }});
        }

        /**
         * Prepares one question: re-enables and recolours the buttons, advances level, refreshes
         * the three counters, picks an entry, sets wright_answer and sound_file from its category,
         * and shows its picture with a zoom.
         */
        public void load_new_level() {
            try {

                enableAll();
                reset_colors();
                level = level + 1;
                txt_level.setText(str_level + level + "/50");
                txt_wrong.setText(str_wrong + wrong);
                txt_pass.setText(str_pass + pass);

                Random rand = new Random();
                // nextInt(size - low) + low yields an index in [low, size); for example, 120
                // entries with low 0 give 0 to 119. An empty list makes nextInt throw, and the
                // outer catch swallows it.
                random_question = rand.nextInt(ItemsAlchemy.size()-low) + low;

               // The checks are separate ifs on distinct, case-sensitive strings, so at most one
               // sets the answer: Alkaloid 1, Hetero 2, Aromatic 3, Sugar 4, Organic 5, inorganic
               // 6.
               if (ItemsAlchemy.get(random_question).getCategory().equals("Alkaloid")) {
                    wright_answer="1";
                    sound_file = "a_alkaliod";
                }

                if (ItemsAlchemy.get(random_question).getCategory().equals("Hetero")) {
                    wright_answer="2";
                    sound_file = "a_hetero";
                }

                if (ItemsAlchemy.get(random_question).getCategory().equals("Aromatic")) {
                    wright_answer="3";
                    sound_file = "a_aromatic";
                }

                if (ItemsAlchemy.get(random_question).getCategory().equals("Sugar")) {
                    wright_answer="4";
                    sound_file = "a_sugar";
                }

                if (ItemsAlchemy.get(random_question).getCategory().equals("Organic")) {
                    wright_answer="5";
                    sound_file = "a_organic";
                }

                if (ItemsAlchemy.get(random_question).getCategory().equals("inorganic")) {
                    wright_answer="6";
                    sound_file = "a_inorganic";
                }

                try {
                    // Only the formula is lowercased and the extension stays upper case, so pic
                    // "ABC" opens "alchemy_s/abc.PNG".
                    istr = getAssets().open("alchemy_s/" + ItemsAlchemy.get(random_question).getPic().toLowerCase() + ".PNG");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap = BitmapFactory.decodeStream(istr);
                img_question.setImageBitmap(bitmap);
                // The stream is closed once decodeStream has read it into bitmap, which keeps the
                // pixels for the ImageView.
                istr.close();
                ImagZoomAnimation("img_question");


            } catch (Exception e) {

            }
        }



        /**
         * Compares ignoring case, so "1" matches "1"; while wright_answer is still "", every tap
         * is false.
         */
        public Boolean check_answer(String ans_id) {
            Boolean right = false;
            if (wright_answer.toLowerCase().equals(ans_id.toLowerCase())) {
                right = true;
            }
            return right;
        }

        /**
         * Marks the tapped button with rc_right and starts the chime, whose completion plays the
         * category sound. After 3000 ms it ends the round or loads the next question.
         */
        public void right_answer(int ans_id) {
            try {
                reset_colors();
                playAssetSoundRight();
                switch (ans_id) {
                    // this case code block will execute when the user selects answer no. 1
                    case 1:
                        txt_ans1.setBackgroundResource(R.drawable.rc_right);
                        break;
                    // this case code block will execute when the user selects answer no. 2
                    case 2:
                        txt_ans2.setBackgroundResource(R.drawable.rc_right);
                        break;
                    // this case code block will execute when the user selects answer no. 3
                    case 3:
                        txt_ans3.setBackgroundResource(R.drawable.rc_right);
                        break;
                    // this case code block will execute when the user selects answer no. 4
                    case 4:
                        txt_ans4.setBackgroundResource(R.drawable.rc_right);
                        break;
                    case 5:
                        txt_ans5.setBackgroundResource(R.drawable.rc_right);
                        break;
                    case 6:
                        txt_ans6.setBackgroundResource(R.drawable.rc_right);
                        break;
                }
                // A Handler built without arguments posts to the looper of the current thread,
                // here the main thread of the click listener, so handleMessage may touch the
                // views.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        try {
                            if (check_if_levels_completed() == true) {
                                endQuizDialog();
                            } else {
                                load_new_level();
                            }
                        } catch (Exception Exx) {

                        }
                    }
                };
                handler.sendEmptyMessageDelayed(0, 3000);

            } catch (Exception e) {
            }
        }


        /**
         * Timeline after a wrong tap: at 0 ms the tapped button gets rc_wrong; at 1000 ms
         * flashAnswer marks the correct button and plays the wrong chime; at 4000 ms the round
         * ends or the next question loads.
         */
        public void Wrong_answer(int ans_id) {
            try {
                reset_colors();
                switch (ans_id) {
                    // this case code block will execute when the user selects answer no. 1
                    case 1:
                        txt_ans1.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                    case 2:
                        txt_ans2.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                    case 3:
                        txt_ans3.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                    case 4:
                        txt_ans4.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                    case 5:
                        txt_ans5.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                    case 6:
                        txt_ans6.setBackgroundResource(R.drawable.rc_wrong);
                        break;
                }
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        try {
                            flashAnswer();
                            // This inner Handler is created inside the outer callback, so its 3000
                            // ms delay counts from the flash, not from the tap.
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message message) {
                                    try {
                                        if (check_if_levels_completed() == true) {
                                            endQuizDialog();
                                        } else {
                                            load_new_level();
                                        }
                                    } catch (Exception Exx) {

                                    }
                                }
                            };
                            handler.sendEmptyMessageDelayed(0, 3000);
                        } catch (Exception Exx) {
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(0, 1000);
            } catch (Exception e) {
            }
        }


        /**
         * Restores the neutral rc_button background on all six buttons, clearing any right or
         * wrong marks from the previous tap.
         */
        public void reset_colors() {
            txt_ans1.setBackgroundResource(R.drawable.rc_button);
            txt_ans2.setBackgroundResource(R.drawable.rc_button);
            txt_ans3.setBackgroundResource(R.drawable.rc_button);
            txt_ans4.setBackgroundResource(R.drawable.rc_button);
            txt_ans5.setBackgroundResource(R.drawable.rc_button);
            txt_ans6.setBackgroundResource(R.drawable.rc_button);

        }

        /**
         * Stops further taps while the delayed Handler messages are pending; enableAll in
         * load_new_level undoes it.
         */
        public void disableAll() {
            txt_ans1.setEnabled(false);
            txt_ans2.setEnabled(false);
            txt_ans3.setEnabled(false);
            txt_ans4.setEnabled(false);
            txt_ans5.setEnabled(false);
            txt_ans6.setEnabled(false);

        }

        public void enableAll() {
            txt_ans1.setEnabled(true);
            txt_ans2.setEnabled(true);
            txt_ans3.setEnabled(true);
            txt_ans4.setEnabled(true);
            txt_ans5.setEnabled(true);
            txt_ans6.setEnabled(true);

        }

        /**
         * Shows the correct button after a wrong tap and starts the wrong chime, which is followed
         * by the category sound.
         */
        public void flashAnswer() {
            // Integer.valueOf turns "3" into 3 for the switch; this call is inside the outer
            // Handler's try, so a parse failure there is caught.
            flash_anwer_no =Integer.valueOf(wright_answer);
            playAssetSoundWrong();
            switch (flash_anwer_no) {
                // highlight the correct answer
                case 1:
                    txt_ans1.setBackgroundResource(R.drawable.rc_right);
                    break;
                case 2:
                    txt_ans2.setBackgroundResource(R.drawable.rc_right);
                    break;
                case 3:
                    txt_ans3.setBackgroundResource(R.drawable.rc_right);
                    break;
                case 4:
                    txt_ans4.setBackgroundResource(R.drawable.rc_right);
                    break;
                case 5:
                    txt_ans5.setBackgroundResource(R.drawable.rc_right);
                    break;
                case 6:
                    txt_ans6.setBackgroundResource(R.drawable.rc_right);
                    break;
            }
        }

        /**
         * Shows a dialog with the round's totals and decides in onDismiss whether to finish or
         * restart; it returns true even when building the dialog throws.
         */
        private Boolean endQuizDialog() {
            try {

                // Create an AlertDialog Builder
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                // Setting the AlertDialog Message
                if (wrong >= pass) {
                    // wrong >= pass selects the opps text; for example, 20 pass and 30 wrong shows
                    // opps, while 30 pass and 20 wrong shows congrats.
                    dialogBuilder.setMessage(str_opps + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
                } else {
                    dialogBuilder.setMessage(str_congrats + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
                }
                // The dialog has no buttons, so this listener runs whenever it is dismissed, for
                // example by the back key or a tap outside it.
                dialogBuilder.setOnDismissListener(new AlertDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A tie between pass and wrong does not finish the quiz, so it restarts,
                        // and the message above gives it the opps text.
                        if (pass > wrong) {
                            finish();
                        } else {
                            // pass and wrong are cleared for the next round. load_new_level
                            // increments level before showing it.
                            level = 0;
                            pass = 0;
                            wrong = 0;
                            load_new_level();
                        }
                    }
                });
                dialogBuilder.setIcon(R.drawable.ic_alchemy1);
                dialogBuilder.setTitle("Quiz 4");
                dialogBuilder.create().show();
            } catch (Exception e) {
            }
            return true;
        }

        /**
         * True once level is 50 or more; because load_new_level increments level before showing a
         * question, this happens after the 50th answer.
         */
        public Boolean check_if_levels_completed() {
            Boolean yes_no = false;


            if (level == 50 || level > 50) {
                yes_no = true;
            }
            return yes_no;
        }

        /**
         * Resolves a view id from its resource name at runtime and starts the zoom animation on
         * it; an unknown name gives id 0 and a null view, and the resulting exception is
         * swallowed.
         */
        private Boolean TxtZoomAnimation(String id_name) {
            try {
                TextView text = findViewById(getResources().getIdentifier(id_name, "id", getPackageName()));
                text.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom));
            } catch (Exception e) {
            }
            return true;
        }

        /**
         * Same lookup as TxtZoomAnimation, typed as View so it works for the ImageView;
         * load_new_level calls it with "img_question".
         */
        private Boolean ImagZoomAnimation(String id_name) {
            try {
                View image = findViewById(getResources().getIdentifier(id_name, "id", getPackageName()));
                image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom));
            } catch (Exception e) {
            }
            return true;
        }


        /**
         * Plays sound_en/<sound_file>.mp3 once at full volume and releases the player on
         * completion; failures only print a stack trace.
         */
        public void playAssetSound_class() {
            try
            {
                final MediaPlayer audio = new MediaPlayer();
                AssetFileDescriptor afd = getAssets().openFd("sound_en/"+ sound_file + ".mp3");
                audio.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // prepare() loads the file synchronously, so start() can follow immediately
                // without waiting for an asynchronous callback.
                audio.prepare();
                audio.setVolume(1.0f, 1.0f);
                audio.setLooping(false);
                audio.start();
                audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        audio.release();
                    }
                    public void OnPrepared(MediaPlayer player) {
                        audio.start();
                    }

                    public void OnPaused(MediaPlayer player) {
                        audio.release();
                    }
                });
            }

            catch (Exception e) { e.printStackTrace(); }
        }


    /**
     * Reads five XML files from assets, each through its own parser, then flattens them into
     * ItemsAlchemy with a category string on every entry.
     */
    private void load_table() {

        InputStream NStream = null;
        AssetManager assetManager = getAssets();
        // Read File
        try {
            // When open fails, the error is logged and NStream keeps its earlier value, which is
            // still passed to the parser.
            NStream = assetManager.open("xml/alkaloid.xml");
        } catch (IOException e) {
            Log.e( "Error AssetManager : ", e.getMessage());
        }
        ItemsAlkaloid = s1_alkaloid_XmlParser.parse(NStream);

        try {
            NStream = assetManager.open("xml/organic.xml");
        } catch (IOException e) {
            Log.e( "Error AssetManager : ", e.getMessage());
        }
        ItemsOrganic = s6_organic_XmlParser.parse(NStream);

        try {
            NStream = assetManager.open("xml/sugar.xml");
        } catch (IOException e) {
            Log.e( "Error AssetManager : ", e.getMessage());
        }
        ItemsSugar = s5_sugar_XmlParser.parse(NStream);


        try {
            NStream = assetManager.open("xml/aromatic.xml");
        } catch (IOException e) {
            Log.e( "Error AssetManager : ", e.getMessage());
        }
        ItemsAromatic = s4_aromatic_XmlParser.parse(NStream);



        try {
            NStream = assetManager.open("xml/hetero.xml");
        } catch (IOException e) {
            Log.e( "Error AssetManager : ", e.getMessage());
        }
        ItemsHetero = s3_hetero_XmlParser.parse(NStream);

        // A fresh list is built, so calling this again replaces the pool instead of adding
        // duplicates. Entries are appended in the order alkaloid, hetero, aromatic, sugar,
        // organic, which makes each category a contiguous index block.
        ItemsAlchemy = new ArrayList<alchemy_item>();
        for (s1_alkaloid_item item : ItemsAlkaloid) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            // The formula is stored as pic, and load_new_level turns it into the picture file
            // name.
            ItemAlchemy.setPic(item.getFormula());
            ItemAlchemy.setCategory("Alkaloid");
            ItemsAlchemy.add(ItemAlchemy);
        }
        for (s3_hetero_item item : ItemsHetero) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            ItemAlchemy.setPic(item.getFormula());
            ItemAlchemy.setCategory("Hetero");
            ItemsAlchemy.add(ItemAlchemy);
        }

        for (s4_aromatic_item item : ItemsAromatic) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            ItemAlchemy.setPic(item.getFormula());
            ItemAlchemy.setCategory("Aromatic");
            ItemsAlchemy.add(ItemAlchemy);
        }

        for (s5_sugar_item item : ItemsSugar) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            ItemAlchemy.setPic(item.getFormula());
            ItemAlchemy.setCategory("Sugar");
            ItemsAlchemy.add(ItemAlchemy);
        }
        for (s6_organic_item item : ItemsOrganic) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            ItemAlchemy.setPic(item.getFormula());
            ItemAlchemy.setCategory("Organic");
            ItemsAlchemy.add(ItemAlchemy);
        }


    }



    /**
     * Plays the right-answer chime from sound_en/mp_r.mp3; any failure is swallowed, and then no
     * category sound follows.
     */
    public void playAssetSoundRight() {
        try
        {
            final MediaPlayer audio = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_r.mp3");
            audio.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            audio.prepare();
            audio.setVolume(1.0f, 1.0f);
            audio.setLooping(false);
            audio.start();
            // When the right-answer chime finishes, it is released and the spoken category sound
            // for the current question plays next.
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audio.release();
                    playAssetSound_class();
                }
                public void OnPrepared(MediaPlayer player) {
                    audio.start();
                }

                public void OnPaused(MediaPlayer player) {
                    audio.release();
                }
            });
        }

        catch (Exception e) { }
    }

    /**
     * Plays the wrong-answer chime from sound_en/mp_x.mp3 and, when it completes, releases it and
     * plays the category sound of the current question; failures are swallowed.
     */
    public void playAssetSoundWrong() {
        try
        {
            final MediaPlayer audio = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_x.mp3");
            audio.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            audio.prepare();
            audio.setVolume(1.0f, 1.0f);
            audio.setLooping(false);
            audio.start();
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audio.release();
                    playAssetSound_class();
                }
                public void OnPrepared(MediaPlayer player) {
                    audio.start();
                }

                public void OnPaused(MediaPlayer player) {
                    audio.release();
                }
            });
        }

        catch (Exception e) {
        }
    }

}
