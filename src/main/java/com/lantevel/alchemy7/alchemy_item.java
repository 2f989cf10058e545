/*
 * Holds one element's data as plain strings, filled field by field through setters and read back
 * unchanged by getters, so nothing is parsed, converted or checked here and a field never set
 * stays null. DataTest reads the 118 items of xml/alchemy.xml and requires idx to run from 1 in
 * file order, atomicNumber to equal idx, and every other text field to be non-empty.
 */
package com.lantevel.alchemy7;

/**
 * One element of xml/alchemy.xml, or one compound that a quiz lists in the same shape.
 * Every value is kept as the text the XML holds.
 */
public class alchemy_item {

    /**
     * Kept as text, so compare it with String.equals: "26" and "026" differ even though both name
     * the same number.
     */
    private String idx;
    private String name;
    private String symbol;
    /**
     * Stored as text, so ordering items by it with compareTo puts "10" before "9"; parse it first
     * for numeric order.
     */
    private String atomicNumber;
    private String atomicWeight;
    private String meltingPoint;
    private String boilingPoint;
    private String density;
    private String earthCrust;
    private String discoveryYear;
    private String group;
    private String periodic;
    /**
     * DataTest lower-cases it to find the element's files, e.g. Fe gives alchemy/fe.png and
     * sound_en/fe.mp3.
     */
    private String pic;
    private String category;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAtomicNumber() {
        return atomicNumber;
    }

    public void setAtomicNumber(String atomicNumber) {
        this.atomicNumber = atomicNumber;
    }

    public String getAtomicWeight() {
        return atomicWeight;
    }

    public void setAtomicWeight(String atomicWeight) {
        this.atomicWeight = atomicWeight;
    }

    public String getMeltingPoint() {
        return meltingPoint;
    }

    public void setMeltingPoint(String meltingPoint) {
        this.meltingPoint = meltingPoint;
    }

    public String getBoilingPoint() {
        return boilingPoint;
    }

    public void setBoilingPoint(String boilingPoint) {
        this.boilingPoint = boilingPoint;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    /**
     * Returns the value stored by setEarthCrust; callers, DataTest among them, read it under this
     * name.
     */
    public String getEathrCrust() {
        return earthCrust;
    }

    public void setEarthCrust(String earthCrust) {
        this.earthCrust = earthCrust;
    }

    public String getDiscoveryYear() {
        return discoveryYear;
    }

    public void setDiscoveryYear(String discoveryYear) {
        this.discoveryYear = discoveryYear;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPeriodic() {
        return periodic;
    }

    public void setPeriodic(String periodic) {
        this.periodic = periodic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
