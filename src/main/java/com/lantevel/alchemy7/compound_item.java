package com.lantevel.alchemy7;

/**
 * A compound of one of the six series files: its name and its formula.
 */
public class compound_item {

    private String name;
    private String formula;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
