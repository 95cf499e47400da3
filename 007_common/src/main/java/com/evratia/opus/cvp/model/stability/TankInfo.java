/*
 * Holds one tank of a vessel with its positions, centres, level and volume table, and notifies
 * registered listeners when its load changes. setTankWgt records the new specific gravity as
 * density and then sends each listener one PropertyChangeEvent carrying the new weight. The volume
 * table starts empty, so getNoTkVol is -1 until rows are added.
 */
package com.evratia.opus.cvp.model.stability;

import java.util.ArrayList;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class TankInfo {

	public TankInfo() {
	}

	public TankInfo(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float aftDist;
	private float capacity;
	private float density;
	private float fwdDist;
	private int idx;
	private float level;
	private ArrayList midBtm;
	private int midPrt;
	private int midStb;
	private ArrayList midTop;
	private float TLCG;
	private float TTCG;
	private float TVCG;
	/**
	 * Starts as an empty list rather than null, so getNoTkVol works on a new tank. getTankVolume
	 * hands out this same list, so rows added through it change getNoTkVol.
	 */
	private ArrayList tankVolume = new ArrayList();
	private int tfsmMax;
	private int tfsmMin;
	private String tkName;
	/**
	 * An int here, while TankVolume keeps tkNo as a String, so matching the two needs a
	 * conversion.
	 */
	private int tkNo;
	private String tkType;
	private String vesselCode;
	/** The stability calculations and views that follow the tank's load. */
	private final transient ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();


	public float getAftDist() {
		return aftDist;
	}

	public void setAftDist(float aftDist) {
		this.aftDist = aftDist;
	}

	public float getCapacity() {
		return capacity;
	}

	public void setCapacity(float capacity) {
		this.capacity = capacity;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public float getFwdDist() {
		return fwdDist;
	}

	public void setFwdDist(float fwdDist) {
		this.fwdDist = fwdDist;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public ArrayList getMidBtm() {
		return midBtm;
	}

	public void setMidBtm(ArrayList midBtm) {
		this.midBtm = midBtm;
	}

	public int getMidPrt() {
		return midPrt;
	}

	public void setMidPrt(int midPrt) {
		this.midPrt = midPrt;
	}

	public int getMidStb() {
		return midStb;
	}

	public void setMidStb(int midStb) {
		this.midStb = midStb;
	}

	public ArrayList getMidTop() {
		return midTop;
	}

	public void setMidTop(ArrayList midTop) {
		this.midTop = midTop;
	}

	/** The index of the full tank's row: the last of the volume table. */
	public int getNoTkVol() {
		// Gives size minus one: 11 rows give 10 and an empty table gives -1. tankVolume must not
		// be null here, or this call throws NullPointerException.
		return tankVolume.size() - 1;
	}

	public float getTLCG() {
		return TLCG;
	}

	public void setTLCG(float TLCG) {
		this.TLCG = TLCG;
	}

	public float getTTCG() {
		return TTCG;
	}

	public void setTTCG(float TTCG) {
		this.TTCG = TTCG;
	}

	public float getTVCG() {
		return TVCG;
	}

	public void setTVCG(float TVCG) {
		this.TVCG = TVCG;
	}

	public ArrayList getTankVolume() {
		return tankVolume;
	}

	public void setTankVolume(ArrayList tankVolume) {
		this.tankVolume = tankVolume;
	}

	public int getTfsmMax() {
		return tfsmMax;
	}

	public void setTfsmMax(int tfsmMax) {
		this.tfsmMax = tfsmMax;
	}

	public int getTfsmMin() {
		return tfsmMin;
	}

	public void setTfsmMin(int tfsmMin) {
		this.tfsmMin = tfsmMin;
	}

	public String getTkName() {
		return tkName;
	}

	public void setTkName(String tkName) {
		this.tkName = tkName;
	}

	public int getTkNo() {
		return tkNo;
	}

	public void setTkNo(int tkNo) {
		this.tkNo = tkNo;
	}

	public String getTkType() {
		return tkType;
	}

	public void setTkType(String tkType) {
		this.tkType = tkType;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// ListenerList ignores a listener that is already registered, so adding the same one twice
		// still gives one call per event.
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void removeAllPropertyChangeListener() {
		// Drops every listener, so no later setTankWgt reaches anyone until listeners are added
		// again.
		listeners.clear();
	}

	/**
	 * The tank's load changed: its content's specific gravity is kept as the tank's density, and
	 * the listeners hear the property with the new weight.
	 */
	public void setTankWgt(float weight, float sg, float lcg, float vcg, float tcg, String property) {
		// Set before the events go out, so a listener reading getDensity during propertyChange
		// already sees sg.
		this.density = sg;
		// The old value is null and the new value is the weight as a Float. The weight is not
		// stored on the tank, so the event is the only place listeners get it.
		PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, Float.valueOf(weight));
		// Listeners are called one after another on the calling thread. An exception from one ends
		// the loop, and the rest are not told.
		for (IPropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}
}
