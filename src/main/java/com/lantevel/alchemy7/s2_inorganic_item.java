package com.lantevel.alchemy7;

/**
 * One compound of xml/inorganic.xml.
 */
public class s2_inorganic_item extends compound_item {
}
