/*
 * Parses an XML stream into alchemy_item objects by wiring an alchemy_XmlHandler into a SAX reader
 * and returning the list the handler built.
 */
package com.lantevel.alchemy7;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class alchemy_XmlParser {
    public static ArrayList<alchemy_item> parse(InputStream in) {
        ArrayList<alchemy_item> items = new ArrayList<>();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            alchemy_XmlHandler xmlHandler = new alchemy_XmlHandler();
            reader.setContentHandler(xmlHandler);
            reader.parse(new InputSource(in));
            // The list is taken only after parse returns, so on any failure the empty list made
            // above is returned and items already read are dropped.
            items = xmlHandler.getStoreItems();
        } catch (Exception e) {
            Log.d("XML", "SAXXMLParser: parse() failed");
        }
        return items;
    }
}
