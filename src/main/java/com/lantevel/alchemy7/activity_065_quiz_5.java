/*
 * Runs a 50-question landscape quiz: a compound's structure picture is shown, and the player picks
 * its name from four choices. load_table merges five XML asset lists into one list of name and
 * picture pairs. load_new_level draws five distinct entries, shows the first four as answers and
 * pictures one of them at random. A tap disables the answers, colours the choice, plays a sound
 * and updates the counters. A delayed Handler then loads the next question or, after the fiftieth,
 * shows a score dialog that either closes the activity or restarts the run. The click handlers,
 * the Handlers and the dialog all share level, pass, wrong, ItemsAlchemy2 and random_question.
 */
package com.lantevel.alchemy7;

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

public class activity_065_quiz_5 extends AppCompatActivity {

    private ImageView img_question ;
    private TextView txt_question, txt_ans1, txt_ans2, txt_ans3, txt_ans4, txt_level, label, txt_pass, txt_wrong;
    /**
     * random_question is the 0-based slot (0 to 3) whose item is pictured, and randomIndex is the
     * last position drawn from ItemsAlchemy.
     */
    private int random_question, randomIndex;
    private String str_level, str_wrong, str_pass, str_tries, str_result, str_congrats, str_opps, str_quiz;
    /**
     * Merged pool filled by load_table; every question draws from it.
     */
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<>();
    private alchemy_item ItemAlchemy = new alchemy_item();
    /**
     * The five picks for the current question; only slots 0 to 3 are shown as answers.
     */
    private ArrayList<alchemy_item> ItemsAlchemy2 = new ArrayList<>();
    /**
     * Lower bound of the random draw; with 0, the whole merged list can be drawn.
     */
    private int low=0;
    /**
     * level counts questions shown so far, starting at 1 for the first, while pass and wrong count
     * the answers.
     */
    private int level=0, pass=0, wrong=0;
    private String classification = "";
    private ArrayList<s1_alkaloid_item> ItemsAlkaloid = new ArrayList<>();
    private ArrayList<s3_hetero_item> ItemsHetero = new ArrayList<>();
    private ArrayList<s4_aromatic_item> ItemsAromatic = new ArrayList<>();
    private ArrayList<s5_sugar_item> ItemsSugar = new ArrayList<>();
    private ArrayList<s6_organic_item> ItemsOrganic = new ArrayList<>();
    private int lang_code = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The orientation is requested before the layout is inflated, so the quiz screen is built
        // in landscape.
        this.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_5);

        txt_ans1 = findViewById(R.id.ans1);
        txt_ans2 = findViewById(R.id.ans2);
        txt_ans3 = findViewById(R.id.ans3);
        txt_ans4 = findViewById(R.id.ans4);
        img_question = findViewById(R.id.question_img);
        txt_level = findViewById(R.id.level);
        txt_pass = findViewById(R.id.pass);
        txt_wrong = findViewById(R.id.wrong);

        // These labels are read before load_new_level runs, because it prefixes the level, pass
        // and wrong counts with them.
        str_level=getResources().getString(R.string.level);
        str_quiz=getResources().getString(R.string.quiz);
        str_pass=getResources().getString(R.string.pass);
        str_wrong=getResources().getString(R.string.wrong);
        str_tries=getResources().getString(R.string.tries);
        str_result=getResources().getString(R.string.status);
        str_congrats=getResources().getString(R.string.congrats);
        str_opps=getResources().getString(R.string.opps);

        // The pool must be filled before the first question, since load_new_level draws from
        // ItemsAlchemy; any failure here is swallowed and leaves the answers unset.
        try {
            load_table();
            reset_colors();
            load_new_level();
        } catch (Exception e) {
        }

        txt_ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling all four answers first stops a second tap from being scored while the
                // delayed next-question Handler is pending.
                disableAll();
                if (check_answer(1)==true) {
                    right_answer(1);
                    // The counter rises after right_answer returns, but right_answer only
                    // schedules the next question, so the refreshed label already includes this
                    // answer.
                    pass++;
                } else {
                    Wrong_answer(1);
                    wrong++;
                }
            }
        });

        txt_ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer(2)==true) {
                    right_answer(2);
                    pass++;
                } else {
                    Wrong_answer(2);
                    wrong++;
                }
            }
        });

        txt_ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer(3)==true) {
                    right_answer(3);
                    pass++;
                } else {
                    Wrong_answer(3);
                    wrong++;
                }
            }
        });

        txt_ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAll();
                if (check_answer(4)==true) {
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
     * Called once at start, after each answer's delay, and after a restart from the dialog; it
     * re-enables the answers, which the click handlers disabled.
     */
    public void load_new_level() {
        try {
            enableAll();
            reset_colors();
            // level is incremented before display, so the first question reads as 1/50 and
            // check_if_levels_completed sees 50 right after the fiftieth answer.
            level++;
            txt_level.setText(str_level+level+"/50");
            txt_wrong.setText(str_wrong+wrong);
            txt_pass.setText(str_pass+pass);

            // pick five distinct items; the first four become the answer choices
            Random rand = new Random();
            Boolean flag = false;
            int[] irand= new int[5];
            ItemsAlchemy2 = new ArrayList<>();
            for (int i=0;i<5;i++) {
                flag = true;
                // nextInt(size - low) + low gives an index from low to size-1; with low 0 and 120
                // items, that is 0 to 119.
                randomIndex = rand.nextInt(ItemsAlchemy.size()-low) + low;
                if(i!=0) {
                    for(int e:irand){
                        if(e == randomIndex){
                            flag = false;
                            // On a duplicate, i-- undoes the loop's i++, so the same slot is drawn
                            // again until a new index turns up.
                            i--;
                            break;
                        }
                    }
                    if (flag == true) {
                        ItemsAlchemy2.add(ItemsAlchemy.get(randomIndex));
                        irand[i]=randomIndex;
                    }
                } else  {
                    // The first draw cannot clash with anything, so it is stored without a check.
                    ItemsAlchemy2.add(ItemsAlchemy.get(randomIndex));
                    irand[i]=randomIndex;
                }
            }
            txt_ans1.setText( ItemsAlchemy2.get(0).getName());
            txt_ans2.setText( ItemsAlchemy2.get(1).getName());
            txt_ans3.setText( ItemsAlchemy2.get(2).getName());
            txt_ans4.setText( ItemsAlchemy2.get(3).getName());

            // Picks which of the four shown items is the correct one; the fifth pick is never used
            // here.
            random_question = rand.nextInt(4 - 0) + 0;

            InputStream istr = null;
            try {
                // The asset name is the item's pic, lower-cased, with an upper-case extension; for
                // example, a pic of "C6H6" opens alchemy_s/c6h6.PNG.
                istr = getAssets().open("alchemy_s/" + ItemsAlchemy2.get(random_question).getPic().toLowerCase() + ".PNG");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            img_question.setImageBitmap(bitmap);
            // If opening failed, istr is null and this throws; the outer catch swallows it, so the
            // zoom animation for that question is skipped.
            istr.close();

            img_zoomAnimation(R.id.question_img);
        } catch (Exception e) {
        }
    }

    public Boolean check_answer(int index) {
        // index is 1-based to match the answer views, so one is subtracted to reach the 0-based
        // slot that random_question uses.
        if (ItemsAlchemy2.get(index-1).getName() == ItemsAlchemy2.get(random_question).getName()) {
            return true;
        } else  {
            return false;
        }
    }

    /**
     * The argument is not used; the view is always looked up by R.id.question_img.
     */
    public Boolean img_zoomAnimation(int x) {
        ImageView zoomImageView = findViewById(R.id.question_img);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom3);
        zoomImageView.startAnimation(zoom);
        return true;
    }

    public void right_answer(int index) {
        try {
            // Colours are reset first, so only the tapped answer is highlighted.
            reset_colors();
            playAssetSound_right();
            switch (index) {
                case 1:
                    txt_ans1.setBackgroundColor(Color.parseColor("#416100"));
                    break;
                case 2:
                    txt_ans2.setBackgroundColor(Color.parseColor("#416100"));
                    break;
                case 3:
                    txt_ans3.setBackgroundColor(Color.parseColor("#416100"));
                    break;
                case 4:
                    txt_ans4.setBackgroundColor(Color.parseColor("#416100"));
                    break;
            }

            // A Handler built with no Looper binds to the calling thread's Looper, here the UI
            // thread, so the next question is built on that thread three seconds later.
            Handler nextLevelHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        if (check_if_levels_completed()) {
                            endQuizDialog();
                        } else {
                            load_new_level();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            nextLevelHandler.sendEmptyMessageDelayed(0, 3000);
        } catch (Exception e) {
        }
    }

    /**
     * The sequence runs in three steps: the wrong choice is marked at once, the correct one is
     * shown after one second, and the next question or the end dialog comes three seconds after
     * that, four seconds in all.
     */
    public Boolean Wrong_answer(int index) {
        try {
            reset_colors();
            playAssetSound_wrong();
            switch (index) {
                case 1:
                    txt_ans1.setBackgroundColor(Color.parseColor("#614100"));
                    break;
                case 2:
                    txt_ans2.setBackgroundColor(Color.parseColor("#614100"));
                    break;
                case 3:
                    txt_ans3.setBackgroundColor(Color.parseColor("#614100"));
                    break;
                case 4:
                    txt_ans4.setBackgroundColor(Color.parseColor("#614100"));
                    break;
            }

            Handler flashHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // The wrong choice keeps its colour while the correct slot is turned
                        // green, so both stay visible until load_new_level resets the colours.
                        flashAnswer();
                        Handler nextLevelHandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                try {
                                    if (check_if_levels_completed()) {
                                        endQuizDialog();
                                    } else {
                                        load_new_level();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        nextLevelHandler.sendEmptyMessageDelayed(0, 3000);
                    } catch (Exception e) {
                    }
                }
            };
            flashHandler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Sets the idle colour shared by all four answers; the right and wrong handlers call it before
     * marking a choice.
     */
    public void reset_colors() {
        txt_ans1.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans2.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans3.setBackgroundColor(Color.parseColor("#004161"));
        txt_ans4.setBackgroundColor(Color.parseColor("#004161"));
    }

    public void disableAll() {
        txt_ans1.setEnabled(false);
        txt_ans2.setEnabled(false);
        txt_ans3.setEnabled(false);
        txt_ans4.setEnabled(false);
    }

    public void enableAll() {
        txt_ans1.setEnabled(true);
        txt_ans2.setEnabled(true);
        txt_ans3.setEnabled(true);
        txt_ans4.setEnabled(true);
    }

    /**
     * Maps the 0-based random_question onto the four answer views, which are numbered 1 to 4.
     */
    public void flashAnswer() {
        switch (random_question) {
            case 0:
                txt_ans1.setBackgroundColor(Color.parseColor("#416100"));
                break;
            case 1:
                txt_ans2.setBackgroundColor(Color.parseColor("#416100"));
                break;
            case 2:
                txt_ans3.setBackgroundColor(Color.parseColor("#416100"));
                break;
            case 3:
                txt_ans4.setBackgroundColor(Color.parseColor("#416100"));
                break;
        }
    }

    /**
     * Shows the final score. The "oops" message appears unless right answers outnumber wrong
     * ones, so a tie, which starts another round, gets it too.
     */
    private Boolean endQuizDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A tie counts as not winning here, consistent with the dismiss rule below.
            if (wrong >= pass) {
                builder.setMessage(str_opps + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
            } else {
                builder.setMessage(str_congrats + "\n "  + str_wrong + wrong + "\n " + str_pass + pass);
            }
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // On dismiss, the activity closes only when right answers outnumber wrong
                    // ones. A tie or a loss starts another round, with the counts reset.
                    if (pass>wrong) {
                        finish();
                    } else {
                        // level restarts at 0 because load_new_level increments it before display,
                        // so the new run starts at 1/50.
                        level=0;
                        pass=0;
                        wrong=0;
                        load_new_level();
                    }
                }
            });
            builder.setIcon(R.drawable.ic_alchemy1);
            builder.setTitle("Quiz 5");
            AlertDialog alert11 = builder.create();
            alert11.show();
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * True once level reaches 50 or more; level only rises by one per question, so in practice it
     * is true just after the fiftieth answer.
     */
    public Boolean check_if_levels_completed() {
        if (level == 50) {
            return true;
        } else if (level > 50) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Files are parsed in the order alkaloid, organic, sugar, aromatic, hetero, but merged in the
     * order alkaloid, hetero, aromatic, sugar, organic; the merged order does not affect play,
     * since questions are drawn at random.
     */
    private void load_table() {
        InputStream inputStream = null;
        AssetManager assetManager;
        assetManager = getAssets();
        try {
            inputStream = assetManager.open("xml/alkaloid.xml");
        } catch (IOException e) {
            // When an open fails, inputStream keeps its previous value (null for the first file),
            // and that value is passed to the next parser.
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ItemsAlkaloid = s1_alkaloid_XmlParser.parse(inputStream);

        try {
            inputStream = assetManager.open("xml/organic.xml");
        } catch (IOException e) {
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ItemsOrganic = s6_organic_XmlParser.parse(inputStream);

        try {
            inputStream = assetManager.open("xml/sugar.xml");
        } catch (IOException e) {
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ItemsSugar = s5_sugar_XmlParser.parse(inputStream);

        try {
            inputStream = assetManager.open("xml/aromatic.xml");
        } catch (IOException e) {
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ItemsAromatic = s4_aromatic_XmlParser.parse(inputStream);

        try {
            inputStream = assetManager.open("xml/hetero.xml");
        } catch (IOException e) {
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ItemsHetero = s3_hetero_XmlParser.parse(inputStream);

        // The pool is rebuilt from scratch, so each call holds only the entries parsed in that
        // call.
        ItemsAlchemy = new ArrayList<>();
        for (s1_alkaloid_item item : ItemsAlkaloid) {
            ItemAlchemy = new alchemy_item();
            ItemAlchemy.setName(item.getName());
            // The formula becomes the picture key that load_new_level uses to build the asset file
            // name.
            ItemAlchemy.setPic(item.getFormula());
            // Each entry is tagged with its source list; nothing in this activity reads the
            // category.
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
     * Plays a short effect once through a fresh MediaPlayer for each call, so overlapping taps
     * each get their own player.
     */
    public void playAssetSound_right() {
        try {
            final MediaPlayer audio = new MediaPlayer();
            // openFd gives a descriptor plus an offset and a length into the packed assets; all
            // three are needed to play only this file's bytes.
            AssetFileDescriptor descriptor = getAssets().openFd("sound_en/mp_r.mp3");
            audio.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed once setDataSource has it, since the player holds its
            // own reference to the data.
            descriptor.close();
            // prepare runs synchronously, so start can follow at once without waiting for a
            // prepared callback.
            audio.prepare();
            audio.setVolume(1f, 1f);
            audio.setLooping(false);
            audio.start();
            // Releasing the player on completion frees it once the sound ends; a failure anywhere
            // earlier is only printed, and no sound is heard.
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audio.release();
                }

                public void OnPrepared(MediaPlayer player)
                {
                    audio.start();
                }

                public void OnPaused(MediaPlayer player)
                {
                    audio.release();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as playAssetSound_right, but plays the wrong-answer sound from sound_en/mp_x.mp3.
     */
    public void playAssetSound_wrong() {
        try {
            final MediaPlayer audio = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd("sound_en/mp_x.mp3");
            audio.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            audio.prepare();
            audio.setVolume(1f, 1f);
            audio.setLooping(false);
            audio.start();
            // As for the right-answer sound, the player releases itself once playback completes.
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audio.release();
                }

                public void OnPrepared(MediaPlayer player)
                {
                    audio.start();
                }

                public void OnPaused(MediaPlayer player)
                {
                    audio.release();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
