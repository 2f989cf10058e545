package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/sugar.xml.
 */
public class s5_sugar extends series_activity {

    @Override
    protected ArrayList<s5_sugar_item> load_table() throws IOException {
        return s5_sugar_XmlParser.parse(getAssets().open("xml/sugar.xml"));
    }
}
