package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s6_organic_XmlParser {
    /**
     * Reads xml/organic.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s6_organic_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s6_organic_item::new);
    }
}
