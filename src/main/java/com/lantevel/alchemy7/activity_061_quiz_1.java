/*
 * Runs a 50-round quiz. Each round shows a random item from an XML asset table as an image and
 * plays its symbol sound, and the player taps one of ten category buttons. onCreate loads the
 * table and the first round. Every button listener then disables all buttons, compares its own
 * number with the answer string that load_new_level set, marks the tap and updates pass or wrong.
 * Delayed Handler messages chain the later steps: a feedback sound, then the classification sound,
 * then either a new round or the end dialog once level reaches 50. The fields level, pass, wrong,
 * random_question, wright_answer and sound_file are shared state that each round reads and
 * rewrites.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class activity_061_quiz_1 extends AppCompatActivity {
	
	/**
	 * Filled by load_table and indexed at random by load_new_level, so it must hold at least one
	 * item before a round can load.
	 */
	private ArrayList<alchemy_item> ItemsAlchemy = new ArrayList<alchemy_item>();

	/**
	 * Button n stands for category number n as assigned in load_new_level, from 1 for "Alkali
	 * metals" to 10 for "Actinide series". txt_level, txt_pass and txt_wrong show the counters.
	 */
	private TextView txt_ans1,txt_ans2,txt_ans3,txt_ans4,txt_ans5,txt_ans6,txt_ans7,txt_ans8,txt_ans9,txt_ans10,
			txt_level,txt_wrong,txt_pass,txt_name,txt_question;
	private ImageView img_question;
	private TextView quiz1_lbl;
	
	private MediaPlayer mp_match, mp_notMatch;
	/**
	 * Lower bound of the random index range; at 0 the draw covers the whole list.
	 */
	private int low = 0;
	/**
	 * level counts rounds shown so far, and pass and wrong count answers. flash_anwer_no holds the
	 * button number parsed in flashAnswer.
	 */
	private int level = 0, pass = 0, wrong = 0,flash_anwer_no=0;
	private int  random_question;
	/**
	 * wright_answer holds the current correct button number as text, such as "3". It stays ""
	 * until a category matches.
	 */
	private String str_level,str_pass,str_wrong,str_congrats,str_opps,wright_answer = "";
	/**
	 * Hold the latest question image stream and its decoded bitmap.
	 */
	private InputStream istr = null;
	private Bitmap bitmap = null;
	/**
	 * Base name of the classification clip under sound_en/, set together with the answer.
	 */
	private String sound_file=""; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//Keep Screen Friendly Layout
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		super.onCreate(savedInstanceState);
		// Every view looked up below is used later without a null check, so each id must exist in
		// the quiz_1 layout.
		setContentView(R.layout.quiz_1);

		this.txt_ans1 = findViewById(R.id.ans1);
		this.txt_ans2 = findViewById(R.id.ans2);
		this.txt_ans3 = findViewById(R.id.ans3);
		this.txt_ans4 = findViewById(R.id.ans4);
		this.txt_ans5 = findViewById(R.id.ans5);
		this.txt_ans6 = findViewById(R.id.ans6);
		this.txt_ans7 = findViewById(R.id.ans7);
		this.txt_ans8 = findViewById(R.id.ans8);
		this.txt_ans9 = findViewById(R.id.ans9);
		this.txt_ans10 = findViewById(R.id.ans10);

		this.img_question = findViewById(R.id.img_question);

		this.txt_level = findViewById(R.id.level);
		this.txt_pass = findViewById(R.id.pass);
		this.txt_wrong = findViewById(R.id.wrong);
		this.txt_name = findViewById(R.id.txt_name);


		// These labels are read once and prefixed to the counter values in load_new_level and
		// endQuizDialog.
		str_level = getResources().getString(R.string.level);
		str_pass = getResources().getString(R.string.pass);
		str_wrong = getResources().getString(R.string.wrong);
		str_congrats = getResources().getString(R.string.congrats);
		str_opps = getResources().getString(R.string.opps);
		
		// The table must be loaded before load_new_level draws an index. Any exception in these
		// three steps is caught here and not reported.
		try {
			load_table();
			reset_colors();
			load_new_level();
		} catch (Exception e) {
		}
		
		// Disabling all ten buttons first means a second tap cannot score the same round twice;
		// only the next load_new_level enables them again. The counter is raised after
		// right_answer or Wrong_answer returns. Their delayed steps run later on the main thread,
		// so they already see the new value.
		this.txt_ans1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
						disableAll();
						if (check_answer("1")) {
							right_answer(1);
							pass++;
						} else {
							Wrong_answer(1);
							wrong++;
						}
						

			}
		});

		// Buttons 2 to 10 repeat the pattern of button 1, each passing its own number as text and
		// as an int.
		this.txt_ans2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("2")) {
					right_answer(2);
					pass++;
				} else {
					Wrong_answer(2);
					wrong++;
				}
			}
		});

		
		this.txt_ans3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("3")) {
					right_answer(3);
					pass++;
				} else {
					Wrong_answer(3);
					wrong++;
				}
			}
		});
		
		this.txt_ans4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("4")) {
					right_answer(4);
					pass++;
				} else {
					Wrong_answer(4);
					wrong++;
				}
			}
		});
		
		this.txt_ans5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("5")) {
					right_answer(5);
					pass++;
				} else {
					Wrong_answer(5);
					wrong++;
				}
			}
		});
		
		this.txt_ans6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("6")) {
					right_answer(6);
					pass++;
				} else {
					Wrong_answer(6);
					wrong++;
				}
			}
		});
		
		this.txt_ans7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("7")) {
					right_answer(7);
					pass++;
				} else {
					Wrong_answer(7);
					wrong++;
				}
			}
		});
		
		this.txt_ans8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("8")) {
					right_answer(8);
					pass++;
				} else {
					Wrong_answer(8);
					wrong++;
				}
			}
		});
		
		this.txt_ans9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("9")) {
					right_answer(9);
					pass++;
				} else {
					Wrong_answer(9);
					wrong++;
				}
			}
		});
		this.txt_ans10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableAll();
				if (check_answer("10")) {
					right_answer(10);
					pass++;
				} else {
					Wrong_answer(10);
					wrong++;
				}
			}
		});
		
	}
	
	/**
	 * Starts one round. It re-enables and resets the buttons, advances level and refreshes the
	 * three counter labels. It then draws a question, shows its image and plays the symbol sound a
	 * second later. After the first call from onCreate, level is 1 and the label reads str_level
	 * followed by "1/50".
	 */
	public void load_new_level(){
		
		try {
			enableAll();
			reset_colors();
			level++;
			this.txt_level.setText(str_level + level+"/50");
			this.txt_wrong.setText(str_wrong +wrong );
			this.txt_pass.setText(str_pass +pass);
			
			//Load Random Question Level
			
			Random rn = new Random();
			// nextInt(size - low) + low yields an index in [low, size). With low 0 and 5 items,
			// nextInt(5) gives 0 to 4. An empty list makes nextInt throw, and the outer catch
			// takes it.
			random_question = rn.nextInt(ItemsAlchemy.size()-low)+low;


			// Categories are compared as exact text by ten independent checks, each setting both
			// the answer number and the clip name. When none match, both fields keep their
			// previous values.
			if (ItemsAlchemy.get(random_question).getCategory().equals("Alkali metals"))
			{
				this.wright_answer = "1";
				this.sound_file = "title_alkali";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Alkaline earth metals"))
			{
				this.wright_answer = "2";
				this.sound_file = "title_alkaline";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Basic metal"))
			{
				this.wright_answer = "3";
				this.sound_file = "title_basic";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Semi-metal"))
			{
				this.wright_answer = "4";
				this.sound_file = "title_semi";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Non-metal"))
			{
				this.wright_answer = "5";
				this.sound_file = "title_non";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Halogens"))
			{
				this.wright_answer = "6";
				this.sound_file = "title_halogen";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Noble gases"))
			{
				this.wright_answer = "7";
				this.sound_file = "title_noble";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Transition metals"))
			{
				this.wright_answer = "8";
				this.sound_file = "title_transition";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Lanthanide series"))
			{
				this.wright_answer = "9";
				this.sound_file = "title_lanthanide";
			}
			if (ItemsAlchemy.get(random_question).getCategory().equals("Actinide series"))
			{
				this.wright_answer = "10";
				this.sound_file = "title_actinide";
			}


			try {
				// The image is the lower-cased symbol plus .png under alchemy/; for example,
				// symbol "Fe" opens alchemy/fe.png.
				this.istr = getAssets().open("alchemy/"+ItemsAlchemy.get(random_question).getSymbol().toLowerCase()+".png");

				} catch (IOException e) {
				e.printStackTrace();
			}
			this.bitmap = BitmapFactory.decodeStream(istr);
			this.img_question.setImageBitmap(bitmap);
			istr.close();

			// Runs the zoom animation on the question image, found by its id name.
			ImagZoomAnimation("img_question");

			 // The 1000 ms delay starts the symbol sound one second after the image appears. The
			 // Handler binds to the calling thread's looper, which is the main thread for every
			 // caller shown: onCreate, the Handler callbacks and the dialog dismiss listener.
			 Handler timerHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						try
						{

							playAssetSound_symbol();
						}
						catch(Exception e){}
					}
					
				};
				timerHandler.sendEmptyMessageDelayed(0, 1000);
		} catch (Exception e) {
		}
	}

		
	/**
	 * The comparison ignores case. Answers are numeric strings, so "10" matches only button 10,
	 * and "" matches none.
	 */
	public Boolean check_answer(String c){
		if(wright_answer.toLowerCase().equals(c.toLowerCase()) ){
			return true;
		}else
		{
			return false;
		}
	}
	
	/**
	 * Reset runs first so only the tapped button ends up highlighted. The right-answer sound then
	 * chains into the classification clip on its own.
	 */
	public void right_answer(int c){
		reset_colors();
		switch (c) {
		case 1:
			this.txt_ans1.setBackgroundResource(R.drawable.rc_right);
			break;
		case 2:
			this.txt_ans2.setBackgroundResource(R.drawable.rc_right);
			break;
		case 3:
			this.txt_ans3.setBackgroundResource(R.drawable.rc_right);
			break;
		case 4:
			this.txt_ans4.setBackgroundResource(R.drawable.rc_right);
			break;
		case 5:
			this.txt_ans5.setBackgroundResource(R.drawable.rc_right);
			break;
		case 6:
			this.txt_ans6.setBackgroundResource(R.drawable.rc_right);
			break;
		case 7:
			this.txt_ans7.setBackgroundResource(R.drawable.rc_right);
			break;
		case 8:
			this.txt_ans8.setBackgroundResource(R.drawable.rc_right);
			break;
		case 9:
			this.txt_ans9.setBackgroundResource(R.drawable.rc_right);
			break;
		case 10:
			this.txt_ans10.setBackgroundResource(R.drawable.rc_right);
			break;
		}
		 playAssetSoundRight();  
		Handler timerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try
				{
					if(check_if_levels_completed()){
						endQuizDialog();
					}else{
						load_new_level();
					}
				}
				catch(Exception e){}
			}
			
		};
		// The next round or the end dialog follows 6000 ms after the tap, whether or not the
		// sounds have finished.
		timerHandler.sendEmptyMessageDelayed(0, 6000);
	}

	/**
	 * Marks the tapped button as wrong. One second later flashAnswer lights the correct button,
	 * and six seconds after that the quiz moves on, so a wrong round lasts about 7 s against 6 s
	 * for a right one. Always returns true.
	 */
	public Boolean Wrong_answer(int c){
		reset_colors();
		switch (c) {
		case 1:
			this.txt_ans1.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 2:
			this.txt_ans2.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 3:
			this.txt_ans3.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 4:
			this.txt_ans4.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 5:
			this.txt_ans5.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 6:
			this.txt_ans6.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 7:
			this.txt_ans7.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 8:
			this.txt_ans8.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 9:
			this.txt_ans9.setBackgroundResource(R.drawable.rc_wrong);
			break;
		case 10:
			this.txt_ans10.setBackgroundResource(R.drawable.rc_wrong);
			break;
		}
		
		Handler timerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try
				{
					flashAnswer();
					Handler timerHandler2 = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							try
							{
								if(check_if_levels_completed()){
									endQuizDialog();
								}else{
									load_new_level();
								}
							}
							catch(Exception e){}
						}
						
					};
					timerHandler2.sendEmptyMessageDelayed(0, 6000);
					
				}
				catch(Exception e){}
			}
			
		};
		timerHandler.sendEmptyMessageDelayed(0, 1000);
		
		return true;
	}
	
	/**
	 * Converts the answer string to its button number, so "7" lights button 7. It then plays the
	 * wrong-answer sound, which chains into the classification clip. Always returns true.
	 */
	public Boolean flashAnswer(){
		flash_anwer_no=Integer.valueOf(wright_answer);
		switch (flash_anwer_no)
		{
		case 1:
			this.txt_ans1.setBackgroundResource(R.drawable.rc_right);
			break;
		case 2:
			this.txt_ans2.setBackgroundResource(R.drawable.rc_right);
			break;
		case 3:
			this.txt_ans3.setBackgroundResource(R.drawable.rc_right);
			break;
		case 4:
			this.txt_ans4.setBackgroundResource(R.drawable.rc_right);
			break;
		case 5:
			this.txt_ans5.setBackgroundResource(R.drawable.rc_right);
			break;
		case 6:
			this.txt_ans6.setBackgroundResource(R.drawable.rc_right);
			break;
		case 7:
			this.txt_ans7.setBackgroundResource(R.drawable.rc_right);
			break;
		case 8:
			this.txt_ans8.setBackgroundResource(R.drawable.rc_right);
			break;
		case 9:
			this.txt_ans9.setBackgroundResource(R.drawable.rc_right);
			break;
		case 10:
			this.txt_ans10.setBackgroundResource(R.drawable.rc_right);
			break;
		}
		playAssetSoundWrong();
		return true;
	}


	/**
	 * Restores the default background on all ten buttons, clearing the marks from the last round.
	 */
	public void reset_colors(){
		this.txt_ans1.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans2.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans3.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans4.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans5.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans6.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans7.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans8.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans9.setBackgroundResource(R.drawable.rc_button);
		this.txt_ans10.setBackgroundResource(R.drawable.rc_button);
	}
	
	/**
	 * Called at the start of every button listener to lock the round until the next
	 * load_new_level.
	 */
	public void disableAll(){
		this.txt_ans1.setEnabled(false);
		this.txt_ans2.setEnabled(false);
		this.txt_ans3.setEnabled(false);
		this.txt_ans4.setEnabled(false);
		this.txt_ans5.setEnabled(false);
		this.txt_ans6.setEnabled(false);
		this.txt_ans7.setEnabled(false);
		this.txt_ans8.setEnabled(false);
		this.txt_ans9.setEnabled(false);
		this.txt_ans10.setEnabled(false);
	}
	
	/**
	 * Called at the start of each load_new_level to open the round for one answer.
	 */
	public void enableAll(){
		this.txt_ans1.setEnabled(true);
		this.txt_ans2.setEnabled(true);
		this.txt_ans3.setEnabled(true);
		this.txt_ans4.setEnabled(true);
		this.txt_ans5.setEnabled(true);
		this.txt_ans6.setEnabled(true);
		this.txt_ans7.setEnabled(true);
		this.txt_ans8.setEnabled(true);
		this.txt_ans9.setEnabled(true);
		this.txt_ans10.setEnabled(true);
	}

	// Show the final score; on dismiss either close or restart the quiz
	private Boolean endQuizDialog() {
		 
		// The message shows str_opps when wrong >= pass and str_congrats otherwise. The dismiss
		// listener tests pass > wrong, the exact complement, so a congratulated player closes the
		// activity and anyone else restarts. For example, 25 pass and 25 wrong leads to the
		// restart.
		try
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			if(wrong>=pass){
				alert.setMessage(str_opps + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
			}else{
				alert.setMessage(str_congrats + "\n " + str_wrong + wrong + "\n " + str_pass + pass);
			}
			alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {

					if (pass > wrong) {
						// Close the activity
		                finish();
			            
					} else {
						// Restart the quiz
						level=0;
						// With level set to 0, load_new_level raises it to 1, so the restarted
						// quiz begins at round 1 with zero counts.
						pass=0;
						wrong=0;
						load_new_level();
					}
				}
			});
			alert.setIcon(R.drawable.ic_alchemy1);
			alert.setTitle("Quiz 1");
			alert.create().show();
		}
		catch(Exception e){}
		return true;
	}
	
	/**
	 * Checked after each answer. load_new_level raised level to 1 for the first round, so it
	 * returns true right after the 50th answer, and exactly 50 rounds are asked.
	 */
	public Boolean check_if_levels_completed(){
		if(level == 50 || level > 50){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The view is found by turning the id name txt into an id with getIdentifier, so txt must name
	 * an id in R. Any failure is caught, and true is returned in every case.
	 */
	private Boolean ImagZoomAnimation(String txt) {
		
		try
		{

			 
			    View img = findViewById(getResources()
			    		.getIdentifier(txt, "id", getPackageName()));
			    // load the animation
			    Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
			    // start the animation
			    img.startAnimation(zoom);
			       

		}
		catch(Exception e){}

		return true;

	}
	
	/**
	 * Opens xml/alchemy.xml and replaces ItemsAlchemy with whatever alchemy_XmlParser.parse
	 * returns. If opening fails, the error is logged and the stream passed on stays null.
	 */
	private void load_table() {

		InputStream inputStream = null;

		AssetManager assetManager = getAssets();

		try {
			inputStream = assetManager.open("xml/alchemy.xml");
		} catch (IOException e) {
			Log.e("Error AssetManager : ", e.getMessage());

		}

		//  ADD XML TO ARRAY
				ItemsAlchemy = alchemy_XmlParser.parse(inputStream);
	} 
	
	/**
	 * Plays sound_en/<lower-cased symbol>.mp3 for the current question. The player releases itself
	 * in onCompletion, and any exception, such as a missing clip, is caught with no sound played.
	 */
	public void playAssetSound_symbol() {

		try {
			MediaPlayer mp = new MediaPlayer();

			// set data source
			AssetFileDescriptor afd = getAssets().openFd("sound_en/"+ItemsAlchemy.get(random_question).getSymbol().toLowerCase()+".mp3");
			// Offset and length pick this clip out of the asset data. The descriptor may be closed
			// as soon as setDataSource returns.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();

			// play sound
		    mp.prepare();
		    mp.setVolume(1f, 1f);
		    mp.setLooping(false);
		    mp.start();
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp){
		            mp.release();
		    }

		public void OnPrepared(MediaPlayer arg0){
		        mp.start();
		}

		public void OnPaused(MediaPlayer arg0){
		        mp.release();
		    }
		});

		} catch (Exception e) {}
	
	
	}

	/**
	 * Plays the clip named by sound_file, chosen along with the answer in load_new_level. It is
	 * started from the completion of the right or wrong sound, so the correct category is
	 * announced after the feedback.
	 */
	public void playAssetSound_classification() {

		try {
			MediaPlayer mp = new MediaPlayer();

			// set data source
			AssetFileDescriptor afd = getAssets().openFd("sound_en/"+this.sound_file+".mp3");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();

			// play sound
		    mp.prepare();
		    mp.setVolume(1f, 1f);
		    mp.setLooping(false);
		    mp.start();
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp){
		            mp.release();
		    }

		public void OnPrepared(MediaPlayer arg0){
		        mp.start();
		}

		public void OnPaused(MediaPlayer arg0){
		        mp.release();
		    }
		});

		} catch (Exception e) {}
	
	
	}

	/**
	 * onCompletion releases this player and then starts playAssetSound_classification, so the two
	 * clips play one after the other.
	 */
	public void playAssetSoundRight() {

		try {
			MediaPlayer mp = new MediaPlayer();

			// set data source
			AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_r.mp3");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();

			// play sound
		    mp.prepare();
		    mp.setVolume(1f, 1f);
		    mp.setLooping(false);
		    mp.start();
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp){
		            mp.release();
		            playAssetSound_classification();
		    }

		public void OnPrepared(MediaPlayer arg0){
		        mp.start();
		}

		public void OnPaused(MediaPlayer arg0){
		        mp.release();
		    }
		});

		} catch (Exception e) {}
	
	
	}

	/**
	 * Follows the same chain as the right-answer sound. It starts from flashAnswer one second
	 * after a wrong tap, then hands over to the classification clip when done.
	 */
	public void playAssetSoundWrong() {

		try {
			MediaPlayer mp = new MediaPlayer();

			// set data source
			AssetFileDescriptor afd = getAssets().openFd("sound_en/mp_x.mp3");
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();

			// play sound
		    mp.prepare();
		    mp.setVolume(1f, 1f);
		    mp.setLooping(false);
		    mp.start();
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp){
		            mp.release();
		            playAssetSound_classification();
		    }

		public void OnPrepared(MediaPlayer arg0){
		        mp.start();
		}

		public void OnPaused(MediaPlayer arg0){
		        mp.release();
		    }
		});

		} catch (Exception e) {}
	
	
	}

}
