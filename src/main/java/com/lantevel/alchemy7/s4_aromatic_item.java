package com.lantevel.alchemy7;

/**
 * One compound of xml/aromatic.xml.
 */
public class s4_aromatic_item extends compound_item {
}
