package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/aromatic.xml.
 */
public class s4_aromatic extends series_activity {

    @Override
    protected ArrayList<s4_aromatic_item> load_table() throws IOException {
        return s4_aromatic_XmlParser.parse(getAssets().open("xml/aromatic.xml"));
    }
}
