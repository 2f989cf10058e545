/*
 * Exercises the periodic table screen: a tile tap opens its element card, and a group image tap
 * filters the tiles. Filtering leaves only that group's tiles visible and enabled, retitles and
 * recolours the header, and plays the group's title clip. Tiles are found by the lowercased symbol
 * used as a view id name. Expected groups come from alchemy.xml, so each category string in the
 * data must match the table's group text exactly.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Periodic table and group filter. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

    private Activity table;
    private ArrayList<alchemy_item> elements;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        table = Robolectric.buildActivity(activity_02_main.class).setup().get();
        // Element data is parsed from the activity's own assets, after the activity has been set
        // up.
        elements = alchemy_XmlParser.parse(table.getAssets().open("xml/alchemy.xml"));
    }

    private View view(String name) {
        // getIdentifier resolves a view id from its resource name, such as "fe" for a tile or
        // "lbl1" for a label.
        return table.findViewById(table.getResources().getIdentifier(name, "id", table.getPackageName()));
    }

    /** Symbols whose tiles are shown and tappable. */
    private TreeSet<String> shown() {
        TreeSet<String> symbols = new TreeSet<>();
        for (alchemy_item element : elements) {
            View tile = view(element.getSymbol().toLowerCase());
            // A tile's visibility and enabled state must agree, so a hidden tile cannot be tapped.
            assertEquals(tile.getVisibility() == View.VISIBLE, tile.isEnabled());
            if (tile.isEnabled()) {
                symbols.add(element.getSymbol().toLowerCase());
            }
        }
        return symbols;
    }

    @Test
    public void tileOpensItsElementsCard() {
        table.findViewById(R.id.fe).performClick();
        // The card receives the lowercased symbol in the "element" extra.
        assertEquals("fe", Host.next(table, activity_03_showView.class).getStringExtra("element"));
    }

    @Test
    public void groupImageLeavesOnlyItsGroupAndAllRestores() {
        // The columns are the group image id, the category as spelled in alchemy.xml, the header
        // text, the header colour and the title clip. Header text can differ from the category, as
        // "Non metal elements" does against "Non-metal".
        Object[][] groups = {
                {R.id.alkali_metal, "Alkali metals", "Alkali metal elements", "#F955E3", "title_alkali.mp3"},
                {R.id.alkaline_earth, "Alkaline earth metals", "Alkaline earth elements", "#F607B5", "title_alkaline.mp3"},
                {R.id.transsition_metal, "Transition metals", "Transition metal elements", "#07D9F6", "title_transition.mp3"},
                {R.id.basic_metal, "Basic metal", "Basic metal elements", "#F69B07", "title_basic.mp3"},
                {R.id.semi_metal, "Semi-metal", "Semi-metal elements", "#0CEF90", "title_semi.mp3"},
                {R.id.non_metal, "Non-metal", "Non metal elements", "#318FF3", "title_non.mp3"},
                {R.id.halogen, "Halogens", "Halogen elements", "#F37231", "title_halogen.mp3"},
                {R.id.nobel_gas, "Noble gases", "Noble gas elements", "#D18115", "title_noble.mp3"},
                {R.id.lanthinide, "Lanthanide series", "Lanthinide elements", "#31F442", "title_lanthanide.mp3"},
                {R.id.actinide, "Actinide series", "Actinide elements", "#ED1626", "title_actinide.mp3"}};
        TextView title = table.findViewById(R.id.title);
        for (Object[] group : groups) {
            table.findViewById((Integer) group[0]).performClick();
            TreeSet<String> expected = new TreeSet<>();
            for (alchemy_item element : elements) {
                if (element.getCategory().equals(group[1])) {
                    expected.add(element.getSymbol().toLowerCase());
                }
            }
            // Requiring at least six matches means a misspelt category cannot shrink the check to
            // an empty table.
            assertTrue(group[1] + " has no elements", expected.size() >= 6);
            assertEquals(expected, shown());
            // The lbl1 and lbl2 labels stay hidden while one group is filtered.
            assertEquals(View.INVISIBLE, view("lbl1").getVisibility());
            assertEquals(View.INVISIBLE, view("lbl2").getVisibility());
            assertEquals(group[2], title.getText().toString());
            assertEquals(Color.parseColor((String) group[3]), title.getCurrentTextColor());
            // Exactly one instance of the group's title clip must be reported playing after each
            // tap, even after earlier group taps in the same loop.
            assertEquals(1, Host.playing((String) group[4]));
        }
        // All must bring back every one of the 118 tiles and both labels after the actinide filter
        // left by the loop.
        table.findViewById(R.id.all).performClick();
        assertEquals(118, shown().size());
        assertEquals(View.VISIBLE, view("lbl1").getVisibility());
        assertEquals(View.VISIBLE, view("lbl2").getVisibility());
        assertEquals("Periodic table of elements", title.getText().toString());
        // Restoring the full table plays its own title clip, again counted once.
        assertEquals(1, Host.playing("title_periodic.mp3"));
    }
}
