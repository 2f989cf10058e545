package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s1_alkaloid_XmlParser {
    /**
     * Reads xml/alkaloid.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s1_alkaloid_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s1_alkaloid_item::new);
    }
}
