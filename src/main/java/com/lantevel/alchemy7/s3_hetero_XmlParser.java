package com.lantevel.alchemy7;

import java.io.InputStream;
import java.util.ArrayList;

public class s3_hetero_XmlParser {
    /**
     * Reads xml/hetero.xml; an empty list if parsing fails, as in alchemy_XmlParser.
     */
    public static ArrayList<s3_hetero_item> parse(InputStream in) {
        return compound_XmlHandler.parse(in, s3_hetero_item::new);
    }
}
