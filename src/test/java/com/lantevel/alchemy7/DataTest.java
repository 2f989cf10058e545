/*
 * Parses the bundled xml/alchemy.xml through alchemy_XmlParser and checks the rows alchemy_adapter
 * builds from it. It also checks the fields and asset files of every element, and how the parser
 * treats escaped text, a cut-off document and a null stream.
 */
package com.lantevel.alchemy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Element rows, and the element data that the table, the card and quiz 1 share. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adapterRowsShowIdNameCategoryAndImage() throws Exception {
        ArrayList<alchemy_item> elements = alchemy_XmlParser.parse(context.getAssets().open("xml/alchemy.xml"));
        alchemy_adapter adapter = new alchemy_adapter(context, elements);
        assertEquals(118, adapter.getCount());
        // Position 25 is the 26th element in file order, iron.
        View row = adapter.getView(25, null, new FrameLayout(context));
        assertEquals("26- Iron", ((TextView) row.findViewById(R.id.tabitem_header)).getText().toString());
        assertEquals("Transition metals", ((TextView) row.findViewById(R.id.tabitem_desc)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.tabitem_imgview)).getDrawable()).getBitmap());
        // Passing the old row back as convertView must return that same view, rebound to position
        // 0.
        assertTrue(row == adapter.getView(0, row, null));
        assertEquals("1- Hydrogen", ((TextView) row.findViewById(R.id.tabitem_header)).getText().toString());
    }

    @Test
    public void elementsRunInOrderWithEveryFieldAndAssets() throws Exception {
        ArrayList<alchemy_item> elements = alchemy_XmlParser.parse(context.getAssets().open("xml/alchemy.xml"));
        for (int i = 0; i < elements.size(); i++) {
            alchemy_item element = elements.get(i);
            // Element i of the list must carry idx i + 1, e.g. index 25 gives "26".
            assertEquals(String.valueOf(i + 1), element.getIdx());
            assertEquals(element.getIdx(), element.getAtomicNumber());
            for (String value : new String[] {element.getName(), element.getAtomicWeight(), element.getMeltingPoint(),
                    element.getBoilingPoint(), element.getDensity(), element.getEathrCrust(), element.getDiscoveryYear(),
                    element.getGroup(), element.getPeriodic(), element.getCategory()}) {
                assertTrue(element.getSymbol() + " lacks a value", value != null && !value.isEmpty());
            }
            String symbol = element.getSymbol().toLowerCase();
            // Opening each file proves it exists under the lower-cased symbol, e.g. Fe gives
            // alchemy/fe.png; openFd also needs the clip stored uncompressed.
            context.getAssets().open("alchemy/" + symbol + ".png").close();
            context.getAssets().openFd("sound_en/" + symbol + ".mp3").close();
        }
        // Checked after the loop, so a missing field is reported by symbol before a wrong count.
        assertEquals(118, elements.size());
    }

    @Test
    public void elementTextIsReadWholeAndBrokenXmlGivesAnEmptyList() {
        String xml = "<elements><element><name>Tom &amp; Jerry</name></element></elements>";
        // &amp; becomes &, and the name must keep the text on both sides of it.
        assertEquals("Tom & Jerry", alchemy_XmlParser.parse(new ByteArrayInputStream(xml.getBytes())).get(0).getName());
        // The document ends inside an element, so the parse fails and even the started element is
        // dropped.
        assertTrue(alchemy_XmlParser.parse(new ByteArrayInputStream("<elements><element><id>1</id>".getBytes())).isEmpty());
        // A null stream also gives an empty list rather than an exception.
        assertTrue(alchemy_XmlParser.parse(null).isEmpty());
    }
}
