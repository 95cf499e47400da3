/*
 * Carries the data for one stowage slot of a vessel voyage as string fields with plain getters and
 * setters and no logic. Every field starts as null, and no value is checked, converted or derived
 * from another field. The numeric-looking values, such as quantity, weight and the high-cube count
 * and limit, are strings, so any arithmetic or comparison falls to the caller.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field changes it and makes older serialized instances
 * incompatible.
 */
public class StowageDomain implements Serializable{
    private String  vessel;
    private String  voyage;
    /**
     * Bay, row, tier and tier2 are independent strings. Setting one never fills or checks the
     * others.
     */
    private String  bay;
    private String  row;
    private String  tier;
    private String tier2;
    private String  loadingDischarging;
    private String  deckHold;
    private String  classCode;
    private String  quantity;
    /**
     * The port value has its own foreground and background color strings, which are stored as
     * given and not related to the port value by any code here.
     */
    private String  port;
    private String  portForecolor;
    private String  portBackcolor;
    /**
     * The quantity is not compared with this limit anywhere in this class.
     */
    private String  highCubicQuantity;
    private String  highCubicLimit;
    /**
     * Held as a String, unlike the double weight in StackingWeightDomain, so it must be parsed
     * before any numeric use.
     */
    private String  weight;
    private String  stowage;
    private String contno;
    private String planseq;
    private String size;
    private String type;
    private String commodity;
    
    /**
     * These six fields parallel port, its two colors, size, type and commodity. The two groups are
     * stored separately, and setting one group leaves the other unchanged.
     */
    private String cyyPort;
    private String cyyPortForecolor;
    private String cyyPortBackcolor;
    private String cyySize;
    private String cyyType;
    private String cyyCommodity;
    
    /**
     * The capital L makes the accessors getDisLoad and setDisLoad, which differ from getDisload in
     * ShipJobQueueDomain.
     */
    private String disLoad;
    
    /**
     * A single string here, whereas ShipJobQueueDomain keeps twin and tandem as separate integer
     * counts.
     */
    private String        twinTandem; 
    private String          internalBay;
    
    private String overslot;
    
    /**
     * Getters return the stored reference and setters store the argument as given, null included.
     */
    public String getVessel() {
        return vessel;
    }
    public void setVessel(String vessel) {
        this.vessel = vessel;
    }
    public String getVoyage() {
        return voyage;
    }
    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }
    public String getBay() {
        return bay;
    }
    public void setBay(String bay) {
        this.bay = bay;
    }
    public String getRow() {
        return row;
    }
    public void setRow(String row) {
        this.row = row;
    }
    public String getTier() {
        return tier;
    }
    public void setTier(String tier) {
        this.tier = tier;
    }
    public String getTier2() {
		return tier2;
	}
	public void setTier2(String tier2) {
		this.tier2 = tier2;
	}
	public String getLoadingDischarging() {
        return loadingDischarging;
    }
    public void setLoadingDischarging(String loadingDischarging) {
        this.loadingDischarging = loadingDischarging;
    }
    public String getDeckHold() {
        return deckHold;
    }
    public void setDeckHold(String deckHold) {
        this.deckHold = deckHold;
    }
    public String getClassCode() {
        return classCode;
    }
    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }
    public String getQuantity() {
        return quantity;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public String getPort() {
        return port;
    }
    public void setPort(String port) {
        this.port = port;
    }
    public String getPortForecolor() {
        return portForecolor;
    }
    public void setPortForecolor(String portForecolor) {
        this.portForecolor = portForecolor;
    }
    public String getPortBackcolor() {
        return portBackcolor;
    }
    public void setPortBackcolor(String portBackcolor) {
        this.portBackcolor = portBackcolor;
    }
    public String getHighCubicQuantity() {
        return highCubicQuantity;
    }
    public void setHighCubicQuantity(String highCubicQuantity) {
        this.highCubicQuantity = highCubicQuantity;
    }
    public String getHighCubicLimit() {
        return highCubicLimit;
    }
    public void setHighCubicLimit(String highCubicLimit) {
        this.highCubicLimit = highCubicLimit;
    }
    public String getWeight() {
        return weight;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public String getStowage() {
        return stowage;
    }
    public void setStowage(String stowage) {
        this.stowage = stowage;
    }
    public String getContno() {
        return contno;
    }
    public void setContno(String contno) {
        this.contno = contno;
    }
    public String getPlanseq() {
        return planseq;
    }
    public void setPlanseq(String planseq) {
        this.planseq = planseq;
    }
    public String getSize() {
        return size;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getCommodity() {
        return commodity;
    }
    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }
    public String getCyyPort() {
        return cyyPort;
    }
    public void setCyyPort(String cyyPort) {
        this.cyyPort = cyyPort;
    }
    public String getCyyPortForecolor() {
        return cyyPortForecolor;
    }
    public void setCyyPortForecolor(String cyyPortForecolor) {
        this.cyyPortForecolor = cyyPortForecolor;
    }
    public String getCyyPortBackcolor() {
        return cyyPortBackcolor;
    }
    public void setCyyPortBackcolor(String cyyPortBackcolor) {
        this.cyyPortBackcolor = cyyPortBackcolor;
    }
    public String getCyySize() {
        return cyySize;
    }
    public void setCyySize(String cyySize) {
        this.cyySize = cyySize;
    }
    public String getCyyType() {
        return cyyType;
    }
    public void setCyyType(String cyyType) {
        this.cyyType = cyyType;
    }
    public String getCyyCommodity() {
        return cyyCommodity;
    }
    public void setCyyCommodity(String cyyCommodity) {
        this.cyyCommodity = cyyCommodity;
    }
    public String getDisLoad() {
        return disLoad;
    }
    public void setDisLoad(String disLoad) {
        this.disLoad = disLoad;
    }
    public String getTwinTandem() {
        return twinTandem;
    }
    public void setTwinTandem(String twinTandem) {
        this.twinTandem = twinTandem;
    }
    public String getInternalBay() {
        return internalBay;
    }
    public void setInternalBay(String internalBay) {
        this.internalBay = internalBay;
    }
	public String getOverslot() {
		return overslot;
	}
	public void setOverslot(String overslot) {
		this.overslot = overslot;
	}
}
