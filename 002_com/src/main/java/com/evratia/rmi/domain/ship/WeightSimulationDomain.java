/*
 * Holds one row of weight simulation data as plain strings, each read and written through its own
 * accessor. Eleven of those fields can also be reached by number through getString and setString,
 * which share one index order, and getSequentialFieldSize reports that count so code can walk a
 * row without naming each field. A row can hold child rows of its own type, forming a tree whose
 * list is created only when first needed. No value is checked or converted, so weight stays text.
 */
package com.evratia.rmi.domain.ship;

import com.evratia.rmi.domain.CloneableDomain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each instance can be a node in a tree, with children of the same type kept in the order they
 * were added.
 */
public class WeightSimulationDomain extends CloneableDomain implements Serializable, SequntialFieldDomain {
	private String vessel;
	private String voyage;
	private String pod;
	private String size;
	private String fullEmpty;
	private String type;
	private String commodity;
	private String overslot;
	private String weight;
	private String stowage;
	private String container;
	
	private String reserved;
	
	private String planStatus;
	
	private String deckHold;
	
	private String bridgePosition;
	private String bridgeTag;
	
	private String portBackcolor;
	private String portForecolor;
	private String fmBackcolor;
	private String fmForecolor;
	private String sizeBackcolor;
	private String sizeForecolor;
	
	private String tag;
	
	/**
	 * This is null until getChildren or setChildren runs, so code reading the field directly can
	 * still see null.
	 */
	private ArrayList<WeightSimulationDomain> children;
	
	/**
	 * This must match the indexes handled by getString and setString, 0 to 10. Adding an indexed
	 * field means adding a case to both switches and raising this count.
	 */
	private int sequentialFieldSize = 11;
	private int propertyFieldSize = 6;
	// Sequential field order: pod, size, fullEmpty, type, commodity, overslot, stowage, container, weight, bridgeTag, deckHold
	@Override
	public String getString(int index) {
        // Any index outside 0 to 10, including a negative one, returns null. That is the same
        // result as a field that was never set, so a null does not tell the two cases apart.
        switch (index) {
        case  0: return this.pod;
        case  1: return this.size;
        case  2: return this.fullEmpty;
        case  3: return this.type;
        case  4: return this.commodity;
        case  5: return this.overslot;
        case  6: return this.stowage;
        case  7: return this.container;
        case  8: return this.weight;
        case  9: return this.bridgeTag;
        case 10: return this.deckHold;
        default: return null;
		}
	}
	
	/**
	 * This writes the same fields as the named setters, so setString(0, "X") has the same effect
	 * as setPod("X"). An index outside 0 to 10 is ignored without error.
	 */
	@Override
	public void setString(int index, String value) {
        switch (index) {
        case 0: this.pod = value; break;
        case 1: this.size = value; break;
        case 2: this.fullEmpty = value; break;
        case 3: this.type = value; break;
        case 4: this.commodity = value; break;
        case 5: this.overslot = value; break;
        case 6: this.stowage = value; break;
        case 7: this.container = value; break;
        // Index 8 is weight, even though stowage and container are declared after it and take 6
        // and 7. An index cannot be worked out from declaration order.
        case 8: this.weight = value; break;
        case 9: this.bridgeTag = value; break;
        case 10: this.deckHold = value; break;
        }
	}

	
	@Override
	public int getPropertyFieldSize() {
		return this.propertyFieldSize;
	}
	
	@Override
	public int getSequentialFieldSize() {
		return this.sequentialFieldSize;
	}

	

	
	public String getVessel() {
		return vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public String getPod() {
		return pod;
	}
	public String getSize() {
		return size;
	}
	public String getFullEmpty() {
		return fullEmpty;
	}
	public String getType() {
		return type;
	}
	public String getCommodity() {
		return commodity;
	}
	public String getOverslot() {
		return overslot;
	}
	public String getWeight() {
		return weight;
	}
	public String getStowage() {
		return stowage;
	}
	public String getContainer() {
		return container;
	}
	public String getTag() {
		return tag;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public void setPod(String pod) {
		this.pod = pod;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setFullEmpty(String fullEmpty) {
		this.fullEmpty = fullEmpty;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public void setOverslot(String overslot) {
		this.overslot = overslot;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
	public void setContainer(String container) {
		this.container = container;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getPortBackcolor() {
		return portBackcolor;
	}

	public void setPortBackcolor(String portBackcolor) {
		this.portBackcolor = portBackcolor;
	}

	public String getPortForecolor() {
		return portForecolor;
	}

	public void setPortForecolor(String portForecolor) {
		this.portForecolor = portForecolor;
	}

	public String getFmBackcolor() {
		return fmBackcolor;
	}

	public void setFmBackcolor(String fmBackcolor) {
		this.fmBackcolor = fmBackcolor;
	}

	public String getFmForecolor() {
		return fmForecolor;
	}

	public void setFmForecolor(String fmForecolor) {
		this.fmForecolor = fmForecolor;
	}

	public String getSizeBackcolor() {
		return sizeBackcolor;
	}

	public void setSizeBackcolor(String sizeBackcolor) {
		this.sizeBackcolor = sizeBackcolor;
	}

	public String getSizeForecolor() {
		return sizeForecolor;
	}

	public void setSizeForecolor(String sizeForecolor) {
		this.sizeForecolor = sizeForecolor;
	}

	/**
	 * On first call this creates and stores an empty list, so it never returns null. The list it
	 * returns is the one this object holds, so changing it changes this row's children.
	 */
	public ArrayList<WeightSimulationDomain> getChildren() {
		if(children == null){
			children = new ArrayList<WeightSimulationDomain>();
		}
		return children;
	}

	/**
	 * The given list is stored as is. Passing null is allowed, and the next getChildren call then
	 * starts a fresh empty list.
	 */
	public void setChildren(ArrayList<WeightSimulationDomain> children) {
		this.children = children;
	}
	
	/**
	 * On a row with no children, any index throws IndexOutOfBoundsException rather than
	 * NullPointerException.
	 */
	public WeightSimulationDomain getChild(int index) {
		return getChildren().get(index); 
	}
	
	/**
	 * The first call creates the list. Null and repeated entries are accepted.
	 */
	public void addChild(WeightSimulationDomain param) {
		this.getChildren().add(param);
	}
	
	public String getBridgePosition() {
		return bridgePosition;
	}

	public void setBridgePosition(String bridgePosition) {
		this.bridgePosition = bridgePosition;
	}

	public String getBridgeTag() {
		return bridgeTag;
	}

	public void setBridgeTag(String bridgeTag) {
		this.bridgeTag = bridgeTag;
	}

	public String getDeckHold() {
		return deckHold;
	}

	public void setDeckHold(String deckHold) {
		this.deckHold = deckHold;
	}
	
	/**
	 * These fields lie outside the indexed order, so getString and setString never reach them.
	 */
	private String vsphclBay;
	private String vsphclDH;
	private String vsphclRow;
	private String vsphclLimit;
	private String vsphclIndex;
	private String vsphclVIndex;
	private String vsphcwStowage;
	
	

	public String getVsphclBay() {
		return vsphclBay;
	}

	public void setVsphclBay(String vsphclBay) {
		this.vsphclBay = vsphclBay;
	}

	public String getVsphclDH() {
		return vsphclDH;
	}

	public void setVsphclDH(String vsphclDH) {
		this.vsphclDH = vsphclDH;
	}

	public String getVsphclRow() {
		return vsphclRow;
	}

	public void setVsphclRow(String vsphclRow) {
		this.vsphclRow = vsphclRow;
	}

	public String getVsphclLimit() {
		return vsphclLimit;
	}

	public void setVsphclLimit(String vsphclLimit) {
		this.vsphclLimit = vsphclLimit;
	}

	public String getVsphcwStowage() {
		return vsphcwStowage;
	}

	public void setVsphcwStowage(String vsphcwStowage) {
		this.vsphcwStowage = vsphcwStowage;
	}

	public String getVsphclIndex() {
		return vsphclIndex;
	}

	public void setVsphclIndex(String vsphclIndex) {
		this.vsphclIndex = vsphclIndex;
	}

	public String getVsphclVIndex() {
		return vsphclVIndex;
	}

	public void setVsphclVIndex(String vsphclVIndex) {
		this.vsphclVIndex = vsphclVIndex;
	}


}
