/*
 * Data holder of one crane; its only logic is changeQty, which adds a bay's moves to the running
 * total or takes them off.
 */
package com.evratia.client.plan.vessel.side.ui.part;

/**
 * One gantry crane of the plan ("GC 1" ...): its place in CraneHandler's list, its colours as
 * "RGB{r,g,b}" strings, and the number of moves the bays assigned to it.
 */
public class Crane {

	private String id;
	private int index;
	private String backcolor;
	private String forecolor;
	private int qty;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getBackcolor() {
		return backcolor;
	}

	public void setBackcolor(String backcolor) {
		this.backcolor = backcolor;
	}

	public String getForecolor() {
		return forecolor;
	}

	public void setForecolor(String forecolor) {
		this.forecolor = forecolor;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	/** Adds the moves of a bay assigned to this crane, or takes them off when badd is false. */
	public void changeQty(int qty, boolean badd) {
		// Example: with qty 10, changeQty(4, true) gives 14, and changeQty(4, false) then gives 10
		// again; nothing stops the total from going below zero.
		this.qty += badd ? qty : -qty;
	}
}
