/*
 * Carries the input for checking stowage on one vessel voyage and bay, including a single stowage
 * value and an array of stowage values. It holds only strings with plain accessors and does no
 * validation itself.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class StowageValidationDomain implements Serializable {
    private String vessel;
    private String voyage;
    private String bay;
    private String holdDeck;
    private String internalBay;
    private String stowage;
    /**
     * The setter stores the array reference as given and the getter returns that same array.
     * Changes a caller makes to its elements therefore show up in this object. It stays null until
     * it is set.
     */
    private String[] stowageList;
    private String planStatus;
    private String overslot;
        /**
         * Type, commodity, container and tag are plain strings with no defaults or checks, like
         * the fields above them.
         */
        private String type;
        private String commodity;
        private String container;
        private String tag;
        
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
	public String getContainer() {
		return container;
	}
	public void setContainer(String container) {
		this.container = container;
	}
	public String getHoldDeck() {
        return holdDeck;
    }
    public void setHoldDeck(String holdDeck) {
        this.holdDeck = holdDeck;
    }
    public String getInternalBay() {
        return internalBay;
    }
    public void setInternalBay(String internalBay) {
        this.internalBay = internalBay;
    }
    public String getStowage() {
        return stowage;
    }
    public void setStowage(String stowage) {
        this.stowage = stowage;
    }
    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getStowageList() {
        return stowageList;
    }
    public void setStowageList(String[] stowageList) {
        this.stowageList = stowageList;
    }
    public String getPlanStatus() {
        return planStatus;
    }
    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
	public String getOverslot() {
		return overslot;
	}
	public void setOverslot(String overslot) {
		this.overslot = overslot;
	}

}
