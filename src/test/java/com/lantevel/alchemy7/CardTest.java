/*
 * Opens the element card with the lowercase symbol in the "element" extra. Tests check its texts,
 * its image colour, stepping by buttons and flings, and when its sound plays. Host counts which
 * players are playing which clip.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Element card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest {

    private activity_03_showView card;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
    }

    private void open(String element) {
        card = Robolectric.buildActivity(activity_03_showView.class,
                new Intent().putExtra("element", element)).setup().get();
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** The colour of the shown image, which is its element's group colour. */
    private int imageColour() {
        // One pixel near the top-left corner stands for the whole image.
        return ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_symbol)).getDrawable()).getBitmap().getPixel(2, 2);
    }

    private static MotionEvent at(int action, float x, float y) {
        // Down and event times are 0 and meta state is 0; in the fling tests action 0 is
        // ACTION_DOWN and 1 is ACTION_UP.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void cardShowsTheTappedElement() {
        open("fe");
        assertEquals("Iron", text(R.id.element));
        assertEquals(":  Transition metals", text(R.id.category));
        assertEquals(":  26", text(R.id.atomic_number));
        assertEquals(":  55.845 AMU", text(R.id.atomic_weight));
        assertEquals(":  7.874 gm/cm3", text(R.id.density));
        assertEquals(":  4", text(R.id.periodic));
        assertEquals(Color.parseColor("#07D9F6"), imageColour());
    }

    @Test
    public void backAndForwardStepAndWrapAtBothEnds() {
        open("h");
        // Hydrogen is first, so back wraps to Oganesson, the last, and forward from Oganesson
        // wraps back.
        card.findViewById(R.id.back).performClick();
        assertEquals("Oganesson", text(R.id.element));
        assertEquals(Color.parseColor("#D18115"), imageColour());
        card.findViewById(R.id.forward).performClick();
        assertEquals("Hydrogen", text(R.id.element));
        card.findViewById(R.id.forward).performClick();
        assertEquals("Helium", text(R.id.element));
    }

    @Test
    public void flingsStepAndWrapShortOrSlowOnesDoNot() {
        open("og");
        // 150 px left at -800 px/s steps forward, wrapping from Oganesson to Hydrogen; 150 px
        // right at 800 px/s steps back.
        assertTrue(card.onFling(at(0, 300, 100), at(1, 150, 140), -800, 0));
        assertEquals("Hydrogen", text(R.id.element));
        assertTrue(card.onFling(at(0, 150, 100), at(1, 300, 100), 800, 0));
        assertEquals("Oganesson", text(R.id.element));
        // With only 50 px of travel, then only -50 px/s, each fling returns false and the card
        // stays.
        assertFalse(card.onFling(at(0, 300, 100), at(1, 250, 100), -800, 0));
        assertFalse(card.onFling(at(0, 300, 100), at(1, 150, 100), -50, 0));
        // A vertical swipe returns true yet leaves Oganesson shown.
        assertTrue(card.onFling(at(0, 300, 100), at(1, 300, 300), 0, 800));
        assertEquals("Oganesson", text(R.id.element));
    }

    @Test
    public void soundPlaysHalfASecondAfterTheCardAndATapReplaysIt() {
        open("fe");
        Host.idle(450);
        // No play at 450 ms and one at 550 ms: the sound starts between them.
        assertEquals(0, Host.playing("fe.mp3"));
        Host.idle(100);
        assertEquals(1, Host.playing("fe.mp3"));
        card.onTouchEvent(at(MotionEvent.ACTION_DOWN, 200, 200));
        card.onTouchEvent(at(MotionEvent.ACTION_UP, 200, 200));
        // A tap starts a second player while the first, given 1500 ms by Host, still plays.
        assertEquals(2, Host.playing("fe.mp3"));
        card.findViewById(R.id.forward).performClick();
        Host.idle(550);
        // Forward from iron, atomic number 26, opens cobalt, 27, and its clip.
        assertEquals(1, Host.playing("co.mp3"));
    }
}
