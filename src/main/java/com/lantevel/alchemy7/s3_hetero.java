package com.lantevel.alchemy7;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Series screen of the compounds in xml/hetero.xml.
 */
public class s3_hetero extends series_activity {

    @Override
    protected ArrayList<s3_hetero_item> load_table() throws IOException {
        return s3_hetero_XmlParser.parse(getAssets().open("xml/hetero.xml"));
    }
}
