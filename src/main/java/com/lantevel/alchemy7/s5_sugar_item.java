package com.lantevel.alchemy7;

/**
 * One compound of xml/sugar.xml.
 */
public class s5_sugar_item extends compound_item {
}
