/*
 * Checks the series menu, the six series list screens and the hetero XML parser under Robolectric.
 * The image and the label of each menu entry must both lead, through Host.next, to the same series
 * activity. Each series screen must list its compounds with a known first row and count.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Series menu and series screens. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @Test
    public void menuImagesAndLabelsOpenTheirSeries() {
        Activity menu = Robolectric.buildActivity(activity_04_series_apps.class).setup().get();
        Object[][] pairs = {
                {R.id.alkaloid, R.id.alkaloid2, s1_alkaloid.class}, {R.id.inorganic, R.id.inorganic2, s2_inorganic.class},
                {R.id.hetero, R.id.hetero2, s3_hetero.class}, {R.id.aromatic, R.id.aromatic2, s4_aromatic.class},
                {R.id.sugar, R.id.sugar2, s5_sugar.class}, {R.id.organic, R.id.organic2, s6_organic.class}};
        for (Object[] pair : pairs) {
            // Index 0 is the image id and index 1 the label id, and both must reach the activity
            // in the third cell.
            for (int i = 0; i < 2; i++) {
                menu.findViewById((Integer) pair[i]).performClick();
                Host.next(menu, (Class<?>) pair[2]);
            }
        }
    }

    @Test
    public void seriesScreenListsItsFilesCompounds() {
        Object[][] screens = {
                {s1_alkaloid.class, "Caffeine  -  C8H10N4O2", 10}, {s2_inorganic.class, "Water  -  H2O", 12},
                {s3_hetero.class, "Pyridine  -  C5H5N", 10}, {s4_aromatic.class, "Benzene  -  C6H6", 10},
                {s5_sugar.class, "Glucose  -  C6H12O6", 10}, {s6_organic.class, "Methane  -  CH4", 10}};
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
            // The list is taken as the first child of the content frame, so each series screen is
            // expected to show a ListView there.
            ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen[2], list.getAdapter().getCount());
            // Rows read "name  -  formula" with two spaces on each side of the dash; inorganic
            // lists 12 entries and the others 10.
            assertEquals(screen[1], list.getAdapter().getItem(0));
        }
    }

    @Test
    public void seriesParserReadsEveryCompoundAndGivesNothingForBrokenXml() {
        // The &amp; entity in the second name must come back decoded as a single ampersand.
        ArrayList<s3_hetero_item> items = s3_hetero_XmlParser.parse(new ByteArrayInputStream(
                "<compounds><compound><name>Furan</name><formula>C4H4O</formula></compound><compound><name>Benzo&amp;furan</name><formula>C8H6O</formula></compound></compounds>".getBytes()));
        assertEquals(2, items.size());
        assertEquals("Benzo&furan", items.get(1).getName());
        assertEquals("C8H6O", items.get(1).getFormula());
        // A document cut off inside an element yields an empty list, not the items read so far or
        // an exception.
        assertTrue(s3_hetero_XmlParser.parse(new ByteArrayInputStream("<compounds><compound><name>Furan".getBytes())).isEmpty());
    }
}
