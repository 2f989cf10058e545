package com.lantevel.alchemy7;

/**
 * One compound of xml/organic.xml.
 */
public class s6_organic_item extends compound_item {
}
