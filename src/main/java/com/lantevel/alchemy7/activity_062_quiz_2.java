/*
 * A landscape quiz screen that loads a table of items from an XML asset and, each round, draws
 * five distinct items, shows the names of the first four as answers and the symbol of one of those
 * four as the question. A tap locks the answers, checks the choice, colours it, counts it in pass
 * or wrong and plays sounds. After a delay the next round loads, or once level reaches 50 a dialog
 * ends the quiz. The handlers, the round loader and the dialog share the level, pass and wrong
 * counters, ItemsAlchemy2 and random_question.
 */
package com.lantevel.alchemy7;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class activity_062_quiz_2 extends AppCompatActivity {
    /**
     * Full table parsed by load_table; each round draws its items from here, so it must be filled
     * before load_new_level runs.
     */
    private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<alchemy_item>();
    /**
     * Items of the current round, rebuilt each round; indices 0 to 3 feed ans1 to ans4, and the
     * fifth item is never shown.
     */
    private ArrayList<alchemy_item> ItemsAlchemy2 = new ArrayList<alchemy_item>();
    private TextView txt_ans1;
    private TextView txt_ans2;
    private TextView txt_ans3;
    private TextView txt_ans4;

    private String str_level;
    private String str_pass;
    private String str_wrong;
    private String str_congrats;
    private String str_opps;

    private TextView txt_question;
    private TextView txt_level;
    private TextView txt_pass;
    private TextView txt_wrong;
    private int randomIndex;

    /**
     * Lower bound of the index range drawn from; the draw of five distinct indices only finishes
     * when the range from low to the table size holds at least five items.
     */
    private int low=0;
    /**
     * Rounds shown so far, and how many taps were right and wrong; all three persist across rounds
     * and are reset only from the end dialog.
     */
    private int level=0;
    private int pass=0;
    private int wrong=0;

    /**
     * Position of the question item within ItemsAlchemy2, always 0 to 3, so the right answer is
     * one of the four shown.
     */
    private int random_question;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        /* Lock the screen to landscape */
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_2);

        this.txt_ans1		= this.findViewById(R.id.ans1);
        this.txt_ans2		= this.findViewById(R.id.ans2);
        this.txt_ans3		= this.findViewById(R.id.ans3);
        this.txt_ans4		= this.findViewById(R.id.ans4);
        this.txt_question	= this.findViewById(R.id.question_img);
        this.txt_level		= this.findViewById(R.id.level);
        this.txt_pass		= this.findViewById(R.id.pass);
        this.txt_wrong		= this.findViewById(R.id.wrong);


        this.str_level 		= this.getResources().getString(R.string.level);
        this.str_pass 		= this.getResources().getString(R.string.pass);
        this.str_wrong 		= this.getResources().getString(R.string.wrong);
        this.str_congrats 	= this.getResources().getString(R.string.congrats);
        this.str_opps 		= this.getResources().getString(R.string.opps);

        // The table must load before the first round, since the draw reads its size; any failure
        // is swallowed and leaves the screen without a round.
        try
        {
            this.load_table();
            this.reset_colors();
            this.load_new_level();
        }catch(Exception e){}

        // Each listener locks all four answers first, so a second tap cannot be counted before
        // load_new_level unlocks them; pass or wrong is raised right after the delayed step is
        // scheduled, so that step, run seconds later, already sees the new count.
        this.txt_ans1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                disableAll();
                if (check_answer(1)==true){
                    right_answer(1);
                    pass++;
                }else{
                    Wrong_answer(1);
                    wrong++;
                }
            }
        });


        this.txt_ans2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                disableAll();
                if (check_answer(2)==true){
                    right_answer(2);
                    pass++;
                }else{
                    Wrong_answer(2);
                    wrong++;
                }
            }
        });


        this.txt_ans3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                disableAll();
                if (check_answer(3)==true){
                    right_answer(3);
                    pass++;
                }else{
                    Wrong_answer(3);
                    wrong++;
                }
            }
        });


        this.txt_ans4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                disableAll();
                if (check_answer(4)==true){
                    right_answer(4);
                    pass++;
                }else{
                    Wrong_answer(4);
                    wrong++;
                }
            }
        });
    }


    /**
     * Starts a round: unlocks and recolours the answers, updates the counters on screen, draws
     * five distinct items and picks the question among the first four.
     */
    public void load_new_level(){
        try {

            this.enableAll();
            this.reset_colors();

            // Level is raised before it is displayed, so the first call after onCreate, and the
            // first after a restart, shows level 1.
            this.level++;
            // With level 7, this shows the level text followed by "7/50".
            this.txt_level.setText(this.str_level+this.level+"/50");
            this.txt_wrong.setText(this.str_wrong+this.wrong);
            this.txt_pass.setText(this.str_pass+this.pass);

            Random random = new Random();
            // Records the indices drawn so far so repeats can be caught.
            int tmpIndex[] = new int[5];

            this.ItemsAlchemy2=new ArrayList<alchemy_item>();

            // On a repeat, i is lowered and the loop's increment brings it back, so the same slot
            // is drawn again; for draws 3, 8, 3 the third matches tmpIndex[0], i goes from 2 to 1
            // and back to 2, and slot 2 is redrawn.
            for (int i = 0; i < 5; i++) {
                Boolean randomAlreadyExists=true;

                // nextInt(size-low)+low yields a value from low up to size-1; for a table of 10
                // with low 0 that is 0 to 9.
                this.randomIndex = random.nextInt(this.ItemsAlchemy.size()-low)+low;

                /* check if Indexes already exists */
                if (i!=0){

                    for (int p = 0; p < i; p++){
                        if (tmpIndex[p]==this.randomIndex){i--; randomAlreadyExists=false; break;	}
                    }

                    /* Add the random index if it is not a duplicate */
                    if (randomAlreadyExists==true){
                        this.ItemsAlchemy2.add(this.ItemsAlchemy.get(this.randomIndex));
                        tmpIndex[i]=this.randomIndex;
                    }

                }else{
                    this.ItemsAlchemy2.add(this.ItemsAlchemy.get(this.randomIndex));
                    tmpIndex[i]=this.randomIndex;
                }
            }

            txt_ans1.setText(this.ItemsAlchemy2.get(0).getName());
            txt_ans2.setText(this.ItemsAlchemy2.get(1).getName());
            txt_ans3.setText(this.ItemsAlchemy2.get(2).getName());
            txt_ans4.setText(this.ItemsAlchemy2.get(3).getName());
            // nextInt(4) yields 0 to 3, one of the four shown answers.
            this.random_question = random.nextInt(4)+0;


            this.txt_question.setText(this.ItemsAlchemy2.get(this.random_question).getSymbol());
            this.img_zoomAnimation(R.id.question_img);

        }catch(Exception e){}
    }

    /**
     * Maps the tapped answer 1 to 4 to index answer-1 and compares its name with the question
     * item's name using ==, a reference check; tapping the question's own slot compares a name
     * with itself and so gives true.
     */
    public Boolean check_answer(int answer){
        if (this.ItemsAlchemy2.get(answer-1).getName()==this.ItemsAlchemy2.get(this.random_question).getName()){
            return true;
        }else{
            return false;
        }

    }


    /**
     * Replays the zoom3 animation on the question symbol so each new round is marked visually.
     */
    public void img_zoomAnimation(int id) {
        TextView image = findViewById(R.id.question_img);
        Animation zoom = AnimationUtils.loadAnimation(this,R.anim.zoom3);
        image.startAnimation(zoom);
    }


    /**
     * Paints the tapped answer green, plays the right cue, which chains into the symbol's sound,
     * then after 4000 ms ends the quiz or loads the next round.
     */
    public void right_answer( int answer){
        try {
        	this.reset_colors();

        	switch (answer) {
        	case 1:  this.txt_ans1.setBackgroundColor(Color.parseColor("#416100"));break;
        	case 2:  this.txt_ans2.setBackgroundColor(Color.parseColor("#416100"));break;
        	case 3:  this.txt_ans3.setBackgroundColor(Color.parseColor("#416100"));break;
        	case 4:  this.txt_ans4.setBackgroundColor(Color.parseColor("#416100"));break;
        	}

        	this.playAssetSoundRight();

        	// A Handler built with no arguments binds to the current thread's Looper, here the UI
        	// thread, so handleMessage can touch views.
        	Handler checkPlayer = new Handler() {public void handleMessage(Message msg)
        	    {

        	        try {
        	            if (   check_if_levels_completed()==true  ){
        	                endQuizDialog();
        	            }else{
        	                // new level
        	                load_new_level();
        	            }
        	        }catch(Exception e){
        	        }
        	    }
        	};
        	checkPlayer.sendEmptyMessageDelayed(0, 4000);
        }catch(Exception e){}
    }

    /**
     * Paints the tapped answer brown, then after 1000 ms shows the right answer with the wrong
     * cue, and 4000 ms after that ends the quiz or loads the next round, about 5 s in all; it
     * always returns true.
     */
    public Boolean Wrong_answer( int answer){
        try {

            this.reset_colors();
            switch (answer) {
            case 1:  this.txt_ans1.setBackgroundColor(Color.parseColor("#614100"));break;
            case 2:  this.txt_ans2.setBackgroundColor(Color.parseColor("#614100"));break;
            case 3:  this.txt_ans3.setBackgroundColor(Color.parseColor("#614100"));break;
            case 4:  this.txt_ans4.setBackgroundColor(Color.parseColor("#614100"));break;
            }


            Handler checkPlayerWrong = new Handler() {public void handleMessage(Message msg)
                {
                    try {
                        flashAnswer();

                        // This handler is created inside handleMessage, which also runs on the UI
                        // thread, so it binds to the same Looper.
                        Handler checkPlayer = new Handler() {public void handleMessage(Message msg)
                            {
                                try {
                                    if (   check_if_levels_completed()==true  ){
                                        endQuizDialog();
                                    }else{
                                        // new level
                                        load_new_level();
                                    }
                                    }catch(Exception e){
                                }
                            }
                        };
                        checkPlayer.sendEmptyMessageDelayed(0, 4000);

                    } catch (Exception e) {
					}
                }
            };
            checkPlayerWrong.sendEmptyMessageDelayed(0, 1000);
        }catch(Exception e){}
        return true;
    }


    /**
     * Puts all four answers back to the neutral background; called at the start of each round and
     * before marking a tap, so only one answer is ever highlighted.
     */
    public void reset_colors(){
        try {
            this.txt_ans1.setBackgroundColor(Color.parseColor("#004161"));
            this.txt_ans2.setBackgroundColor(Color.parseColor("#004161"));
            this.txt_ans3.setBackgroundColor(Color.parseColor("#004161"));
            this.txt_ans4.setBackgroundColor(Color.parseColor("#004161"));

        }catch(Exception e){}
    }


    /**
     * Locks the four answers so taps are ignored while the feedback delay runs; it always returns
     * true.
     */
    public Boolean disableAll(){
        try {
            this.txt_ans1.setEnabled(false);
            this.txt_ans2.setEnabled(false);
            this.txt_ans3.setEnabled(false);
            this.txt_ans4.setEnabled(false);


        }catch(Exception e){}
        return true;
    }

    /**
     * Unlocks the answers at the start of each round; it always returns true.
     */
    public Boolean enableAll(){
        try {
            this.txt_ans1.setEnabled(true);
            this.txt_ans2.setEnabled(true);
            this.txt_ans3.setEnabled(true);
            this.txt_ans4.setEnabled(true);
        }catch(Exception e){}
        return true;
    }

    /**
     * Plays the wrong cue and paints the question's answer green; random_question 0 to 3 maps to
     * ans1 to ans4, the reverse of check_answer's answer-1.
     */
    public void flashAnswer(){
        this.playAssetSoundWrong();
        switch (this.random_question) {
            case 0:  this.txt_ans1.setBackgroundColor(Color.parseColor("#416100"));break;
            case 1:  this.txt_ans2.setBackgroundColor(Color.parseColor("#416100"));break;
            case 2:  this.txt_ans3.setBackgroundColor(Color.parseColor("#416100"));break;
            case 3:  this.txt_ans4.setBackgroundColor(Color.parseColor("#416100"));break;
        }

    }

    /**
     * Builds the closing dialog with the counts; the dismiss listener decides between leaving and
     * a full restart.
     */
    private Boolean endQuizDialog(){
        try {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // A tie gets the opps text, as it restarts the quiz.
            if (this.wrong >= this.pass){
                alertDialogBuilder.setMessage(this.str_opps+"\n "+this.str_wrong+this.wrong+"\n "+this.str_pass+this.pass);
            }else{
                alertDialogBuilder.setMessage(this.str_congrats+"\n "+this.str_wrong+this.wrong+"\n "+this.str_pass+this.pass);

            }

            alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog)
                {
                    // pass greater than wrong closes the screen; a tie or a loss clears all three
                    // counters and starts again at level 1.
                    if (pass > wrong) {
                        finish();
                    } else {
                        level=0;
                        pass=0;
                        wrong=0;
                        load_new_level();
                    }

                }
            });

            alertDialogBuilder.setIcon(R.drawable.ic_alchemy1);
            alertDialogBuilder.setTitle("Quiz 2");
            alertDialogBuilder.create().show();

        }catch(Exception e){}
        return true;
    }

    /**
     * True from the 50th round on; after round 50 is answered, level is 50, so the quiz ends
     * instead of loading round 51.
     */
    public Boolean check_if_levels_completed(){
        if (   this.level == 50 ||  this.level > 50  ){
            return true;
        }else{
            return false;
        }
    }


    //-- <Load XML Table> --------------------
    private void load_table(){
        // A failure to open the asset is only logged, and the parser is still called with the
        // stream, which is then null.
        AssetManager assetManager = getAssets();
        InputStream open_table=null;
        try {
            open_table = assetManager.open("xml/alchemy.xml");
        } catch (IOException e) {	Log.e("Error AssetManager : ",e.getMessage());}
        this.ItemsAlchemy = alchemy_XmlParser.parse(open_table);
    }

    /**
     * Plays the question item's symbol as a sound; the file name is the lower-cased symbol, so a
     * symbol "Ab" loads "sound_en/ab.mp3", and a missing file throws inside the try and plays
     * nothing.
     */
    public void playAssetSound_symbol() {
    	try {

    		MediaPlayer mMediaPlayer = new MediaPlayer();
    		AssetFileDescriptor descriptor = getAssets().openFd("sound_en/"+this.ItemsAlchemy2.get(this.random_question).getSymbol().toLowerCase()+".mp3");
    		mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    		// The player has its own hold on the file once setDataSource returns, so the
    		// descriptor can be closed here.
    		descriptor.close();
    		mMediaPlayer.prepare();
    		mMediaPlayer.setVolume(1f, 1f);
    		mMediaPlayer.setLooping(false);
    		mMediaPlayer.start();


    		  // Releases the player once playback ends, so each call owns one player for the
    		  // length of one sound.
    		  mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

    	            @Override
    	            public void onCompletion(MediaPlayer arg0) {
    	                mMediaPlayer.release();

    	            }

    	            public void OnPrepared(MediaPlayer player){
    	                mMediaPlayer.start();
    	            }

    	            public void OnPaused(MediaPlayer player){
    	                mMediaPlayer.release();
    	            }
    	    });
    	 } catch (Exception e) {	}
    }

    /**
     * Plays the right cue, then on completion the question's symbol sound, so the two never
     * overlap.
     */
    public void playAssetSoundRight() {
    	try {

    		final MediaPlayer mMediaPlayer = new MediaPlayer();
    		AssetFileDescriptor descriptor = getAssets().openFd("sound_en/mp_r.mp3");
    		mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    		descriptor.close();
    		mMediaPlayer.prepare();
    		mMediaPlayer.setVolume(1f, 1f);
    		mMediaPlayer.setLooping(false);
    		mMediaPlayer.start();
    		  mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

    	            @Override
    	            public void onCompletion(MediaPlayer arg0) {
    	                mMediaPlayer.release();
    	                // random_question is read when the cue ends, which is before the 4000 ms
    	                // delay moves to the next round.
    	                playAssetSound_symbol();
    	            }

    	            public void OnPrepared(MediaPlayer player){
    	                mMediaPlayer.start();
    	            }

    	            public void OnPaused(MediaPlayer player){
    	                mMediaPlayer.release();
    	            }
    	    });
    	 } catch (Exception e) {	}
    }
    /**
     * Plays the wrong cue, then on completion the symbol sound, just as playAssetSoundRight does.
     */
    public void playAssetSoundWrong() {
    	try {
    		  final MediaPlayer mMediaPlayer = new MediaPlayer();
    		 AssetFileDescriptor descriptor = getAssets()
    				.openFd("sound_en/mp_x.mp3");
    		mMediaPlayer.setDataSource(descriptor.getFileDescriptor(),
    				descriptor.getStartOffset(), descriptor.getLength());
    		descriptor.close();
    		mMediaPlayer.prepare();
    		mMediaPlayer.setVolume(1f, 1f);
    		mMediaPlayer.setLooping(false);
    		mMediaPlayer.start();
    		  mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

    	            @Override
    	            public void onCompletion(MediaPlayer arg0) {
    	            	mMediaPlayer.release();
    	            	playAssetSound_symbol();
    	            }

    	            public void OnPrepared(MediaPlayer player){
    	                mMediaPlayer.start();
    	            }

    	            public void OnPaused(MediaPlayer player){
    	                mMediaPlayer.release();
    	            }
    	    });

    	 } catch (Exception e) {
    	}
    }




}
