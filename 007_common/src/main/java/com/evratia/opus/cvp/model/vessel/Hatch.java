/*
 * Groups the bays of one hatch in a TreeMap keyed by vessel bay index, so iteration runs in
 * ascending bay order. The other values are plain attributes set by callers. getHatchCoverCnt
 * links the two: it looks up startBay among the mapped bays. startBay therefore has to be a key of
 * bays for the count to come from a real bay.
 */
package com.evratia.opus.cvp.model.vessel;

import java.util.TreeMap;

public class Hatch {
	/** The bays of the hatch by their vessel bay index. */
	private TreeMap<Integer, Bay> bays = new TreeMap<Integer, Bay>();
	private String doorDirDeck;
	private String doorDirHold;
	/**
	 * Stored only; getBay and getHatchCoverCnt never read it.
	 */
	private int endBay;
	private int index;
	private String rfReceptacleDeck;
	private String rfReceptacleHold;
	private String shipCrane;
	private String shipCraneAfter;
	/**
	 * This is the key that getHatchCoverCnt looks up in bays.
	 */
	private int startBay;
	/**
	 * An instance field with a setter, so each hatch holds its own value, starting as "B".
	 */
	private String TYPE_BOTH = "B";
	private String type;
	private String unMixedHatch;


	public TreeMap<Integer, Bay> getBays() {
		// Returns the live map, so bays a caller puts into it become part of this hatch.
		return bays;
	}

	public void setBays(TreeMap<Integer, Bay> bays) {
		// Replaces the whole map. A null map makes getBay and getHatchCoverCnt throw
		// NullPointerException.
		this.bays = bays;
	}

	public String getDoorDirDeck() {
		return doorDirDeck;
	}

	public void setDoorDirDeck(String doorDirDeck) {
		this.doorDirDeck = doorDirDeck;
	}

	public String getDoorDirHold() {
		return doorDirHold;
	}

	public void setDoorDirHold(String doorDirHold) {
		this.doorDirHold = doorDirHold;
	}

	public int getEndBay() {
		return endBay;
	}

	public void setEndBay(int endBay) {
		this.endBay = endBay;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getRfReceptacleDeck() {
		return rfReceptacleDeck;
	}

	public void setRfReceptacleDeck(String rfReceptacleDeck) {
		this.rfReceptacleDeck = rfReceptacleDeck;
	}

	public String getRfReceptacleHold() {
		return rfReceptacleHold;
	}

	public void setRfReceptacleHold(String rfReceptacleHold) {
		this.rfReceptacleHold = rfReceptacleHold;
	}

	public String getShipCrane() {
		return shipCrane;
	}

	public void setShipCrane(String shipCrane) {
		this.shipCrane = shipCrane;
	}

	public String getShipCraneAfter() {
		return shipCraneAfter;
	}

	public void setShipCraneAfter(String shipCraneAfter) {
		this.shipCraneAfter = shipCraneAfter;
	}

	public int getStartBay() {
		return startBay;
	}

	public void setStartBay(int startBay) {
		this.startBay = startBay;
	}

	public String getTYPE_BOTH() {
		return TYPE_BOTH;
	}

	public void setTYPE_BOTH(String TYPE_BOTH) {
		this.TYPE_BOTH = TYPE_BOTH;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnMixedHatch() {
		return unMixedHatch;
	}

	public void setUnMixedHatch(String unMixedHatch) {
		this.unMixedHatch = unMixedHatch;
	}

	/** The bay of this hatch with the vessel bay index, or null. */
	public Bay getBay(int bayIdx) {
		// A missing key gives null rather than an exception.
		return bays.get(Integer.valueOf(bayIdx));
	}

	/** The hatch covers of the hatch: those of its start bay. */
	public int getHatchCoverCnt() {
		// For example, startBay 5 with no bay under key 5 gives 0 instead of failing.
		Bay bay = getBay(startBay);
		return bay == null ? 0 : bay.getHatchCoverCnt();
	}
}
