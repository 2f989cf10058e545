package com.lantevel.alchemy7;

/**
 * One compound of xml/alkaloid.xml.
 */
public class s1_alkaloid_item extends compound_item {
}
