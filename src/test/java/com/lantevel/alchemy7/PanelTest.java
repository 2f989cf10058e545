/*
 * Drives both quiz panels in Robolectric and clicks each tile in turn. For each tile it uses
 * Host.next to check the intent the panel hands on to that tile's quiz activity. Panel one passes
 * only the language code "0". Panel two also passes a class string.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Quiz panels 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    @Test
    public void panelOneTilesOpenTheSixQuizzes() {
        Activity panel = Robolectric.buildActivity(activity_05_quiz_panel_1.class).setup().get();
        // Each row pairs a tile id with the quiz activity its click should reach; the loop casts
        // the Object cells back to their types.
        Object[][] tiles = {{R.id.classify, activity_061_quiz_1.class}, {R.id.identify, activity_062_quiz_2.class},
                {R.id.listen, activity_063_quiz_3.class}, {R.id.classify2, activity_064_quiz_4.class},
                {R.id.identify2, activity_065_quiz_5.class}, {R.id.listen2, activity_066_quiz_6.class}};
        for (Object[] tile : tiles) {
            panel.findViewById((Integer) tile[0]).performClick();
            Intent intent = Host.next(panel, (Class<?>) tile[1]);
            // The language code is checked as the string "0", and panel one must leave the class
            // extra unset.
            assertEquals("0", intent.getStringExtra("lang_code"));
            assertNull(intent.getStringExtra("class"));
        }
    }

    @Test
    public void panelTwoTilesOpenQuizzesFourToSixWithTheirClass() {
        Activity panel = Robolectric.buildActivity(activity_05_quiz_panel_2.class).setup().get();
        // The third cell is the expected class string: "0", "2" and "4" for the animals, insects
        // and reptiles tiles.
        Object[][] tiles = {{R.id.animals, activity_064_quiz_4.class, "0"}, {R.id.insects, activity_065_quiz_5.class, "2"},
                {R.id.reptiles, activity_066_quiz_6.class, "4"}};
        for (Object[] tile : tiles) {
            panel.findViewById((Integer) tile[0]).performClick();
            Intent intent = Host.next(panel, (Class<?>) tile[1]);
            assertEquals(tile[2], intent.getStringExtra("class"));
            assertEquals("0", intent.getStringExtra("lang_code"));
        }
    }
}
