/*
 * Holds one stack rule as a serializable bean with a no-argument constructor and plain getters and
 * setters that store and return values unchanged.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class StackRuleDomain implements Serializable {
    private String cypStackClass;
    private String cypStackPlanba;
    /**
     * Row and tier are primitives that read 0 until set, while the two String fields read null.
     */
    private int cypStackRow;
    private int cypStackTier;

    public StackRuleDomain(){}

    public String getCypStackClass(){
        return this.cypStackClass;
    }
    public String getCypStackPlanba(){
        return this.cypStackPlanba;
    }
    public int getCypStackRow(){
        return this.cypStackRow;
    }
    public int getCypStackTier(){
        return this.cypStackTier;
    }
    public void setCypStackClass(String cypStackClass){
        this.cypStackClass = cypStackClass ;
    }
    public void setCypStackPlanba(String cypStackPlanba){
        this.cypStackPlanba = cypStackPlanba ;
    }
    public void setCypStackRow(int cypStackRow){
        this.cypStackRow = cypStackRow ;
    }
    public void setCypStackTier(int cypStackTier){
        this.cypStackTier = cypStackTier ;
    }
}
