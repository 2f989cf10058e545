/*
 * SAX content handler that turns a list of element records into alchemy_item objects. startElement
 * clears the text buffer and begins a new item at each element tag, and characters collects the
 * text. endElement stores that text into the field named by the closing tag or, at the closing
 * element tag, appends the finished item to the list that getStoreItems returns.
 */
package com.lantevel.alchemy7;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class alchemy_XmlHandler extends DefaultHandler {


    private String tempVal;
    private alchemy_item item;
    private ArrayList<alchemy_item> mainitems = new ArrayList<>();

    public ArrayList<alchemy_item> getStoreItems(){
        return mainitems;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        // Clearing the buffer at every opening tag means that at a closing leaf tag it holds just
        // that tag's text, for example "Fe" at the end of a symbol tag.
        tempVal = "";
        // Tag names are matched on qName, ignoring case, so ELEMENT and element both start a
        // record.
        if (qName.equalsIgnoreCase("element")) {
            item = new alchemy_item();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // A parser may split one text node across several calls, so each chunk is appended.
        tempVal += new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        // Field tags must appear inside an element, since item is only created by startElement;
        // tags not listed below are ignored.
        if (qName.equalsIgnoreCase("element")) {
            //add it to the list
            mainitems.add(item);
        } else if (qName.equalsIgnoreCase("id")) {
            item.setIdx(tempVal);
        } else if (qName.equalsIgnoreCase("name")) {
            item.setName(tempVal);
        } else if (qName.equalsIgnoreCase("symbol")) {
            item.setSymbol(tempVal);
        } else if (qName.equalsIgnoreCase("atomic_number")) {
            item.setAtomicNumber(tempVal);
        } else if (qName.equalsIgnoreCase("atomic_weight")) {
            item.setAtomicWeight(tempVal);
        } else if (qName.equalsIgnoreCase("melting_point")) {
            item.setMeltingPoint(tempVal);
        } else if (qName.equalsIgnoreCase("boiling_point")) {
            item.setBoilingPoint(tempVal);
        } else if (qName.equalsIgnoreCase("density")) {
            item.setDensity(tempVal);
        } else if (qName.equalsIgnoreCase("earth_crust")) {
            item.setEarthCrust(tempVal);
        } else if (qName.equalsIgnoreCase("discovery_year")) {
            item.setDiscoveryYear(tempVal);
        } else if (qName.equalsIgnoreCase("group")) {
            item.setGroup(tempVal);
        } else if (qName.equalsIgnoreCase("period")) {
            // The period tag is stored through setPeriodic.
            item.setPeriodic(tempVal);
        } else if (qName.equalsIgnoreCase("pic")) {
            item.setPic(tempVal);
        } else if (qName.equalsIgnoreCase("category")) {
            item.setCategory(tempVal);
        }
    }

}
