package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/alkaloid.xml.
 */
public class s1_alkaloid extends series_activity {

    @Override
    protected ArrayList<s1_alkaloid_item> load_table() throws IOException {
        return s1_alkaloid_XmlParser.parse(getAssets().open("xml/alkaloid.xml"));
    }
}
