package com.lantevel.alchemy7;

/**
 * One compound of xml/hetero.xml.
 */
public class s3_hetero_item extends compound_item {
}
