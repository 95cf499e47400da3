/*
 * Holds a weight as an int and returns it as a string. occureWgtChangeEvent stores a new value and
 * notifies observers; setWeight only stores it.
 */
package com.evratia.client.plan.obj;

public class OasisWeight extends AbstractOasisModel {

    private int iweight;

    public void setWeight(int iweight) {
        this.iweight = iweight;
    }

    public String getWeight() {
        return Integer.toString(iweight);
    }

    public void occureWgtChangeEvent(int iWgt) {
        this.iweight = iWgt;
        this.PropertyChange("Bay Children Change", null, this);
    }

}
