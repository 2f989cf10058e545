package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s2_inorganic_XmlParser {
    /**
     * Reads xml/inorganic.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s2_inorganic_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s2_inorganic_item::new);
    }
}
