/*
 * Bean that holds a prefix, a text label, a bay quantity and nine quantities for each container
 * type, each read and written through a plain getter and setter with no checks. The int counters
 * start at zero and the strings at null until they are set. Nothing here adds up or checks the
 * counts, so a caller that needs totals must work them out itself.
 */
package com.evratia.client.plan.print.view;

public class PrintTypeSum {

	private String prefix;
	private String text;
	
	/**
	 * Kept apart from the per-type counters below; no method here relates it to them.
	 */
	private int qtyBay;
	
	/**
	 * Each of the nine per-type counters is independent and stores exactly what its setter was
	 * last given.
	 */
	private int qtyDry;
	private int qtyReefer;
	private int qtyOpenTop;
	private int qtyOpenSide;
	private int qtyFlatRact;
	private int qtyAdjustable;
	private int qtyPlatform;
	private int qtyTank;
	private int qtyVentilate;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getQtyBay() {
		return qtyBay;
	}

	public void setQtyBay(int qtyBay) {
		this.qtyBay = qtyBay;
	}

	public int getQtyDry() {
		return qtyDry;
	}

	public void setQtyDry(int qtyDry) {
		this.qtyDry = qtyDry;
	}

	public int getQtyReefer() {
		return qtyReefer;
	}

	public void setQtyReefer(int qtyReefer) {
		this.qtyReefer = qtyReefer;
	}

	public int getQtyOpenTop() {
		return qtyOpenTop;
	}

	public void setQtyOpenTop(int qtyOpenTop) {
		this.qtyOpenTop = qtyOpenTop;
	}

	public int getQtyOpenSide() {
		return qtyOpenSide;
	}

	public void setQtyOpenSide(int qtyOpenSide) {
		this.qtyOpenSide = qtyOpenSide;
	}

	public int getQtyFlatRact() {
		return qtyFlatRact;
	}

	public void setQtyFlatRact(int qtyFlatRact) {
		this.qtyFlatRact = qtyFlatRact;
	}

	public int getQtyAdjustable() {
		return qtyAdjustable;
	}

	public void setQtyAdjustable(int qtyAdjustable) {
		this.qtyAdjustable = qtyAdjustable;
	}

	public int getQtyPlatform() {
		return qtyPlatform;
	}

	public void setQtyPlatform(int qtyPlatform) {
		this.qtyPlatform = qtyPlatform;
	}

	public int getQtyTank() {
		return qtyTank;
	}

	public void setQtyTank(int qtyTank) {
		this.qtyTank = qtyTank;
	}

	public int getQtyVentilate() {
		return qtyVentilate;
	}

	public void setQtyVentilate(int qtyVentilate) {
		this.qtyVentilate = qtyVentilate;
	}
	
}
