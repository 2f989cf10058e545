package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s5_sugar_XmlParser {
    /**
     * Reads xml/sugar.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s5_sugar_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s5_sugar_item::new);
    }
}
