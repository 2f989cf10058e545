/*
 * Gives series_activity the compounds of xml/inorganic.xml; a failure to open the asset reaches
 * onCreate as an IOException.
 */
package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/inorganic.xml.
 */
public class s2_inorganic extends series_activity {

    @Override
    protected ArrayList<s2_inorganic_item> load_table() throws IOException {
        return s2_inorganic_XmlParser.parse(getAssets().open("xml/inorganic.xml"));
    }
}
