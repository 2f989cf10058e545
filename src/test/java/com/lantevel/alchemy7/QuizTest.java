/*
 * Plays each of the six quiz activities end to end under Robolectric with native graphics, working
 * out the right answer from what the screen shows. Each quizN method builds a Case holding the
 * activity class, answer count, delay, right and wrong colours, dialog title and a function that
 * finds the right answer on the current screen. plays then runs rounds, a fifty-level win and a
 * fifty-level loss against that Case. Host supplies idling, played clips, shadow players and
 * started intents; setUp calls Host.setUp and reloads the element list before each test.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The six quizzes, each answered from what its screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {

    /**
     * Right and wrong background colours shared by quizzes 1 and 4; the other quizzes pass their
     * own pairs.
     */
    private static final int RC_RIGHT = Color.parseColor("#2E7D32");
    private static final int RC_WRONG = Color.parseColor("#C62828");

    /**
     * Assets of the test application, used both for the XML data and for the reference images
     * compared with the screen.
     */
    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
    private Activity quiz;
    private ArrayList<alchemy_item> elements;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        elements = alchemy_XmlParser.parse(assets.open("xml/alchemy.xml"));
    }

    private Bitmap asset(String path) throws IOException {
        return BitmapFactory.decodeStream(assets.open(path));
    }

    /**
     * Assumes the view is an ImageView showing a BitmapDrawable; anything else fails with a
     * ClassCastException.
     */
    private static Bitmap bitmap(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private View answer(int k) {
        // Answer views are looked up by resource name ans1, ans2 and so on; tap stops its scan at
        // the first k for which this gives null.
        return quiz.findViewById(quiz.getResources().getIdentifier("ans" + k, "id", quiz.getPackageName()));
    }

    /** The answer whose text is the given one. */
    private int answerReading(String text, int answers) {
        for (int k = 1; k <= answers; k++) {
            if (((TextView) answer(k)).getText().toString().equals(text)) {
                return k;
            }
        }
        // Failing here means the text expected from the data is not among the answers shown.
        throw new AssertionError("no answer reads " + text);
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static int colour(View view) {
        // A ColorDrawable gives its colour directly; any other background is taken as a
        // BitmapDrawable and sampled at pixel (1, 1).
        Drawable background = view.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : ((BitmapDrawable) background).getBitmap().getPixel(1, 1);
    }

    /** The compounds of quizzes 4 and 5, by formula: their series' class name. */
    private HashMap<String, String> compounds(HashMap<String, String> names) throws IOException {
        // Also fills names with each compound's name mapped to its formula, which quiz 5 relies
        // on. If a formula appears in two series, the later series' class name wins.
        HashMap<String, String> classes = new HashMap<>();
        // Each row pairs a class label with the parsed items of one series file, and every item is
        // cast to compound_item to read its name and formula.
        Object[][] series = {{"Alkaloid", s1_alkaloid_XmlParser.parse(assets.open("xml/alkaloid.xml"))},
                {"Hetero", s3_hetero_XmlParser.parse(assets.open("xml/hetero.xml"))},
                {"Aromatic", s4_aromatic_XmlParser.parse(assets.open("xml/aromatic.xml"))},
                {"Sugar", s5_sugar_XmlParser.parse(assets.open("xml/sugar.xml"))},
                {"Organic", s6_organic_XmlParser.parse(assets.open("xml/organic.xml"))}};
        for (Object[] one : series) {
            for (Object item : (ArrayList<?>) one[1]) {
                classes.put(((compound_item) item).getFormula(), (String) one[0]);
                names.put(((compound_item) item).getName(), ((compound_item) item).getFormula());
            }
        }
        return classes;
    }

    /**
     * Everything one quiz needs for the shared play-through; rightAnswer is applied to the running
     * test so it can read the current screen.
     */
    private static final class Case {
        final Class<? extends Activity> type;
        final int answers;
        /**
         * Milliseconds that rounds and fifty add their fixed margins to when waiting for the next
         * level after a tap.
         */
        final long delay;
        final int right;
        final int wrong;
        final String title;
        final ToIntFunction<QuizTest> rightAnswer;

        Case(Class<? extends Activity> type, int answers, long delay, int right, int wrong, String title,
             ToIntFunction<QuizTest> rightAnswer) {
            this.type = type;
            this.answers = answers;
            this.delay = delay;
            this.right = right;
            this.wrong = wrong;
            this.title = title;
            this.rightAnswer = rightAnswer;
        }
    }

    private Case quiz1() throws IOException {
        HashMap<Integer, String> categoryOfColour = new HashMap<>();
        for (alchemy_item element : elements) {
            // Pixel (2, 2) of each element's image is mapped to that element's category, so a
            // colour stands for a category.
            categoryOfColour.put(asset("alchemy/" + element.getSymbol().toLowerCase() + ".png").getPixel(2, 2), element.getCategory());
        }
        // Exactly ten distinct sample colours are required so the question image's colour can name
        // one category among the ten answers.
        assertEquals(10, categoryOfColour.size());
        // The right answer is the one whose text is the category looked up from pixel (2, 2) of
        // the question image.
        return new Case(activity_061_quiz_1.class, 10, 6000, RC_RIGHT, RC_WRONG, "Quiz 1", t ->
                t.answerReading(categoryOfColour.get(bitmap(t.quiz.findViewById(R.id.img_question)).getPixel(2, 2)), 10));
    }

    private Case quiz2() {
        return new Case(activity_062_quiz_2.class, 4, 4000, Color.parseColor("#416100"), Color.parseColor("#614100"), "Quiz 2", t -> {
            for (alchemy_item element : elements) {
                // Quiz 2 shows a symbol as text in question_img; the answer is the name of the
                // element with that symbol.
                if (element.getSymbol().equals(t.text(R.id.question_img))) {
                    return t.answerReading(element.getName(), 4);
                }
            }
            throw new AssertionError("no element " + t.text(R.id.question_img));
        });
    }

    private Case quiz3() {
        return new Case(activity_063_quiz_3.class, 4, 4000, Color.parseColor("#00FF00"), Color.parseColor("#FF0000"), "Quiz 3", t -> {
            ArrayList<String> clips = Host.clips();
            // The clip played right after the last "where.mp3" is taken as the spoken element. If
            // "where.mp3" never played, lastIndexOf gives -1 and index 0 is used.
            String spoken = clips.get(clips.lastIndexOf("where.mp3") + 1);
            try {
                // The clip's name with .png in place of .mp3 gives the reference image, compared
                // pixel by pixel with each answer's image through sameAs.
                Bitmap image = t.asset("alchemy/" + spoken.replace(".mp3", ".png"));
                for (int k = 1; k <= 4; k++) {
                    if (bitmap(t.answer(k)).sameAs(image)) {
                        return k;
                    }
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            throw new AssertionError("no image of " + spoken);
        });
    }

    private Case quiz4() throws IOException {
        HashMap<Integer, String> classOfColour = new HashMap<>();
        // compounds gets a throwaway names map because only formula to class matters here. Images
        // are named by lowercased formula with an upper-case .PNG extension.
        for (java.util.Map.Entry<String, String> compound : compounds(new HashMap<>()).entrySet()) {
            classOfColour.put(asset("alchemy_s/" + compound.getKey().toLowerCase() + ".PNG").getPixel(2, 2), compound.getValue());
        }
        // Five distinct sample colours, one per series class, let the question image's colour
        // identify the class text to find among the six answers.
        assertEquals(5, classOfColour.size());
        return new Case(activity_064_quiz_4.class, 6, 3000, RC_RIGHT, RC_WRONG, "Quiz 4", t ->
                t.answerReading(classOfColour.get(bitmap(t.quiz.findViewById(R.id.img_question)).getPixel(2, 2)), 6));
    }

    private Case quiz5() throws IOException {
        HashMap<String, String> formulas = new HashMap<>();
        // Requires fifty distinct formulas across the five series, and fills formulas with name to
        // formula as a side effect.
        assertEquals(50, compounds(formulas).size());
        return new Case(activity_065_quiz_5.class, 4, 3000, Color.parseColor("#416100"), Color.parseColor("#614100"), "Quiz 5", t -> {
            try {
                for (int k = 1; k <= 4; k++) {
                    // Each answer's text is a compound name, and its formula locates a reference
                    // image; the answer whose image matches the question picture is right. A name
                    // missing from the map gives a null formula and a NullPointerException.
                    String formula = formulas.get(((TextView) t.answer(k)).getText().toString());
                    if (bitmap(t.quiz.findViewById(R.id.question_img)).sameAs(t.asset("alchemy_s/" + formula.toLowerCase() + ".PNG"))) {
                        return k;
                    }
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            throw new AssertionError("no answer for the picture");
        });
    }

    private Case quiz6() throws IOException {
        // Quiz 6 reads inorganic.xml, separate from the five series used by quizzes 4 and 5. Its
        // question text is a formula and the answer is that compound's name.
        ArrayList<s2_inorganic_item> inorganic = s2_inorganic_XmlParser.parse(assets.open("xml/inorganic.xml"));
        return new Case(activity_066_quiz_6.class, 4, 2000, Color.parseColor("#416100"), Color.parseColor("#614100"), "Quiz 6", t -> {
            for (s2_inorganic_item item : inorganic) {
                if (item.getFormula().equals(t.text(R.id.question_img))) {
                    return t.answerReading(item.getName(), 4);
                }
            }
            throw new AssertionError("no compound " + t.text(R.id.question_img));
        });
    }

    private void open(Case c) {
        // Every quiz is started with lang_code "0", and idling 2100 ms after setup gives the
        // screen its start-up time before the first question is read.
        quiz = Robolectric.buildActivity(c.type, new Intent().putExtra("lang_code", "0")).setup().get();
        Host.idle(2100);
    }

    private void tap(int k) {
        // A tapped answer must be enabled beforehand, and afterwards every answer found must be
        // disabled, so a second tap in the same level is refused.
        assertTrue(answer(k).isEnabled());
        answer(k).performClick();
        // Checks ans1 upward, stopping after ans8 or at the first answer id with no view.
        for (int other = 1; other <= 8 && answer(other) != null; other++) {
            assertFalse(answer(other).isEnabled());
        }
    }

    /** A right tap scores a pass; a wrong one scores a wrong and then lights the right answer. */
    private void rounds(Case c) {
        open(c);
        assertEquals("Level: 1/50", text(R.id.level));
        // The right answer is read from the screen before tapping; the answer count bounds the
        // wrong choice below.
        int right = c.rightAnswer.applyAsInt(this);
        tap(right);
        assertEquals(c.right, colour(answer(right)));
        // Just before the delay the level has not moved on, yet 2600 ms later it has. So after a
        // right tap the advance falls between delay - 100 and delay + 2500 ms.
        Host.idle(c.delay - 100);
        assertEquals("Level: 1/50", text(R.id.level));
        Host.idle(2600);
        assertEquals("Level: 2/50", text(R.id.level));
        assertEquals("Pass: 1", text(R.id.pass));
        right = c.rightAnswer.applyAsInt(this);
        // The wrong answer is the next one round-robin. With four answers, right 2 gives 3 and
        // right 4 gives 1, so it never equals right.
        int wrong = right % c.answers + 1;
        tap(wrong);
        assertEquals(c.wrong, colour(answer(wrong)));
        // About a second after a wrong tap, the right answer is lit in the right colour as well.
        Host.idle(1050);
        assertEquals(c.right, colour(answer(right)));
        // Adding this to the 1050 ms already idled checks at delay + 900 ms, still level 2. The
        // next 2600 ms, up to delay + 3500 ms, must bring level 3.
        Host.idle(c.delay - 150);
        assertEquals("Level: 2/50", text(R.id.level));
        Host.idle(2600);
        assertEquals("Level: 3/50", text(R.id.level));
        assertEquals("Wrong: 1", text(R.id.wrong));
        assertEquals("Pass: 1", text(R.id.pass));
    }

    /**
     * Fifty levels, all right or half wrong, end in the score dialog; its dismissal closes or
     * restarts from level 1 with a fresh score. Every answer's clips are released once played.
     */
    private AlertDialog fifty(Case c, boolean win) {
        open(c);
        for (int level = 1; level <= 50; level++) {
            int right = c.rightAnswer.applyAsInt(this);
            // In a loss the first 25 levels get the right answer and the last 25 the round-robin
            // wrong one, giving the 25 and 25 expected in the dialog.
            tap(win || level <= 25 ? right : right % c.answers + 1);
            // Idling delay + 3100 ms per level covers the advance after a right tap seen in
            // rounds.
            Host.idle(c.delay + 3100);
        }
        // Counts Host's shadow players still at PLAYBACK_COMPLETED, and zero are allowed after
        // fifty levels.
        assertEquals(0, Host.players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED).count());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(c.title, shadowOf(dialog).getTitle().toString());
        // The message lines are joined by a newline followed by a space, and the counts must match
        // the taps exactly.
        assertEquals(win ? "Congratulations!\n Wrong: 0\n Pass: 50" : "Oops! Try again.\n Wrong: 25\n Pass: 25",
                shadowOf(dialog).getMessage().toString());
        // Dismissing the dialog, not a button press, is what triggers the close or restart checked
        // below.
        dialog.dismiss();
        Host.idle(100);
        assertEquals(win, quiz.isFinishing());
        if (!win) {
            assertEquals("Level: 1/50", text(R.id.level));
            assertEquals("Wrong: 0", text(R.id.wrong));
            assertEquals("Pass: 0", text(R.id.pass));
        }
        return dialog;
    }

    private void plays(Case c) {
        // rounds and each fifty call open a fresh activity, so quiz ends up pointing at the last
        // one opened.
        rounds(c);
        fifty(c, true);
        fifty(c, false);
    }

    @Test
    public void quiz1ClassifiesElements() throws Exception {
        plays(quiz1());
    }

    @Test
    public void quiz2NamesSymbols() throws Exception {
        plays(quiz2());
    }

    @Test
    public void quiz3FindsTheSpokenElement() throws Exception {
        plays(quiz3());
    }

    @Test
    public void quiz4ClassifiesCompounds() throws Exception {
        plays(quiz4());
    }

    @Test
    public void quiz5NamesCompounds() throws Exception {
        plays(quiz5());
    }

    @Test
    public void quiz6NamesFormulasAndAWinReturnsToPanelOne() throws Exception {
        Case c = quiz6();
        // After plays ends on a loss, a further win is played last so that the panel-one intent
        // checked below comes from that finish.
        plays(c);
        open(c);
        fifty(c, true);
        Intent panel = Host.next(quiz, activity_05_quiz_panel_1.class);
        assertEquals("0", panel.getStringExtra("lang_code"));
    }
}
