/*
 * Turns a series XML stream into a list of compound items through SAX callbacks that share a text
 * buffer and a current item. startElement clears the buffer and opens a new item at each compound
 * tag, and characters gathers text. endElement copies that text into the open item's name or
 * formula, or, at the compound's close tag, adds the item to the list.
 */
package com.lantevel.alchemy7;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects each <compound> block of a series file, with its <name> and
 * <formula>, into an item made by newItem.
 */
public class compound_XmlHandler<T extends compound_item> extends DefaultHandler {

    private final StringBuilder tempVal = new StringBuilder();
    private final Supplier<T> newItem;
    private T item;
    private final ArrayList<T> mainitems = new ArrayList<>();

    public compound_XmlHandler(Supplier<T> newItem) {
        this.newItem = newItem;
    }

    /**
     * Returns an empty list if parsing fails before completing, as alchemy_XmlParser does.
     */
    public static <T extends compound_item> ArrayList<T> parse(InputStream in, Supplier<T> newItem) {
        compound_XmlHandler<T> xmlHandler = new compound_XmlHandler<>(newItem);
        try {
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            reader.setContentHandler(xmlHandler);
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            Log.d("XML", "SAXXMLParser: parse() failed");
            return new ArrayList<>();
        }
        return xmlHandler.mainitems;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Clearing at every start tag keeps name and formula to their own text; a child tag inside
        // them would reset it.
        tempVal.setLength(0);
        if (qName.equalsIgnoreCase("compound")) {
            item = newItem.get();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one text run over several calls, for instance around an entity such as
        // &amp;, so the pieces are appended.
        tempVal.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equalsIgnoreCase("compound")) {
            mainitems.add(item);
        } else if (qName.equalsIgnoreCase("name")) {
            // Before the first compound tag, item is null; the NullPointerException leaves
            // reader.parse and parse returns an empty list.
            item.setName(tempVal.toString());
        } else if (qName.equalsIgnoreCase("formula")) {
            item.setFormula(tempVal.toString());
        }
    }
}
