package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s4_aromatic_XmlParser {
    /**
     * Reads xml/aromatic.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s4_aromatic_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s4_aromatic_item::new);
    }
}
