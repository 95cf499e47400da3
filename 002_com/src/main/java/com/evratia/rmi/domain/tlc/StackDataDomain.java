/*
 * Models one stack of eight container slots plus block, bay, row, status, size code and count.
 * setSlotData turns ISO and door codes into the int codes a SlotDataDomain keeps, and getSlotData
 * returns a slot for reading or editing.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class StackDataDomain implements Serializable {

	/**
	 * Indexes run 0 to 7; the constructor fills each one, so a valid index never yields null, and
	 * any other index throws.
	 */
	private SlotDataDomain[] slot = new SlotDataDomain[8];

    private int block;
    private int bay;
    private int row;
    private int status;
    private int contsize;
    private int noOfCont;

    public int getBlock() {
        return block;
    }

    public int getBay() {
        return bay;
    }

    public int getRow() {
        return row;
    }

    public int getStatus() {
        return status;
    }

    public int getContsize() {
        return contsize;
    }

    public int getNoOfCont() {
        return noOfCont;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setBay(int bay) {
        this.bay = bay;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setStaus(int status) {
        this.status = status;
    }

    public void setContsize(int contsize) {
        this.contsize = contsize;
    }

    /**
     * Uses the first character only: "2" gives 1, "4" gives 2, "9" gives 3, anything else -1;
     * empty input throws StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    public void setContsize(String contsize) {
			if(contsize.substring(0,1).equals("2"))
				this.setContsize(1);
			else if(contsize.substring(0,1).equals("4"))
				this.setContsize(2);
			else if(contsize.substring(0,1).equals("9"))
				this.setContsize(3);
			else
				this.setContsize(-1);
    }

    public void setNoOfCont(int noOfCont) {
        this.noOfCont = noOfCont;
    }



	public StackDataDomain() {
        for (int i = 0; i < slot.length; ++i) {
            slot[i] = new SlotDataDomain();
        }
    }

	/**
	 * Returns the stored object itself, so edits to it change this stack.
	 */
	public SlotDataDomain getSlotData(int slotName) {
        return slot[slotName];
    }

    public void setSlotData(int slotName, String contno, String contiso, String doorDir, int weight) {
        slot[slotName].contno = contno;

        // The third ISO character sets type and the second sets height; e.g. "4532" gives conttype
        // 5 and height 2. contiso needs at least three characters.
        if(contiso.substring(2,3).equals("3")) {
			slot[slotName].conttype = 5;	//Tank Container
		}
        else if(contiso.substring(2,3).equals("6")) {
			slot[slotName].conttype = 4;	//FlatRack Container
		}
        else if(contiso.substring(2,3).equals("7")) {
			slot[slotName].conttype = 3;	//OpenTop Container
		}
        else if(contiso.substring(2,3).equals("5")) {
			slot[slotName].conttype = 2;
		}
        else {
			slot[slotName].conttype = 1;
		}
        if(contiso.substring(1,2).equals("5")) {
			slot[slotName].height = 2;
		}
        else {
			slot[slotName].height = 1;
		}
        // Only exactly "A" gives 1; any other text gives 2, and null throws.
        if(doorDir.equals("A")) {
			slot[slotName].doorDir = 1;
		}
        else {
			slot[slotName].doorDir = 2;
		}

		slot[slotName].weight = weight;


    }

}
