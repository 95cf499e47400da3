/*
 * Pairs a stowage string with a numeric weight and formats that weight for display.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;
import java.text.DecimalFormat;

public class StackingWeightDomain implements Serializable {
    private String stowage;
    private double weight;
    
    public String getStowage() {
        return stowage;
    }
    public void setStowage(String stowage) {
        this.stowage = stowage;
    }
    public double getWeight() {
        return weight;
    }
    public void setWeight(double weight) {
        this.weight = weight;
    }
    public String getWeightStr() {
        // The pattern has no grouping separator and gives exactly one decimal place, so 12.34
        // becomes "12.3" and 7 becomes "7.0".
        DecimalFormat df = new DecimalFormat("###0.0");
        
        return df.format(getWeight());
    }
    
}
