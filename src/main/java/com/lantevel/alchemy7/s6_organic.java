package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/organic.xml.
 */
public class s6_organic extends series_activity {

    @Override
    protected ArrayList<s6_organic_item> load_table() throws IOException {
        return s6_organic_XmlParser.parse(getAssets().open("xml/organic.xml"));
    }
}
