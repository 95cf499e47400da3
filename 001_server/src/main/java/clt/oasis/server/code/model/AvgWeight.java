/*
 * Collects weight groups by key: field setters fill the one WgtGroup currently held in wgt, and
 * setPodWgt files that object in the podWgt table under the given key. For each key the order is
 * newType or getInitWgt, then the field setters, then setPodWgt; getWeightGroup reads a group back
 * later. The pol, pod, sz, fe and weight fields are kept beside the table and never feed into it.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Hashtable;
import java.util.Iterator;

public class AvgWeight extends BaseObject {
	private String pol;	
	private Hashtable podWgt = new Hashtable();
	private WgtGroup wgt = new WgtGroup();
	
	private String pod;
	private String sz;
	private String fe;
	private String weight;
	
	public AvgWeight() {
	}
	
	public void setPol(String pol) {
		this.pol = pol;
	}	

	public String getPol() {
		return this.pol;
	}

	/**
	 * Files a reference, not a copy, and a repeated key replaces the earlier entry; if newType is
	 * skipped before the next key, both keys share one group and later edits show in both.
	 */
	public void setPodWgt(String pod) {
		podWgt.put(pod, wgt);
	}
	
	public void setWgt(WgtGroup wgt) {
		this.wgt = wgt;
	}	
	
	public Hashtable getPodWgt() {
		return podWgt;
	}
		
	public void newType() {
		this.wgt = new WgtGroup();
	}	
		
	public void setF20X(String f20X) {
		this.wgt.f20X = f20X;
	}

	public void setF20H(String f20H) {
		this.wgt.f20H = f20H;
	}

	public void setF20M(String f20M) {
		this.wgt.f20M = f20M;
	}

	public void setF20L(String f20L) {
		this.wgt.f20L = f20L;
	}

	public void setF20E(String f20E) {
		this.wgt.f20E = f20E;
	}

	public void setF40X(String f40X) {
		this.wgt.f40X = f40X;
	}

	public void setF40H(String f40H) {
		this.wgt.f40H = f40H;
	}

	public void setF40M(String f40M) {
		this.wgt.f40M = f40M;
	}

	public void setF40L(String f40L) {
		this.wgt.f40L = f40L;
	}

	public void setF40E(String f40E) {
		this.wgt.f40E = f40E;
	}	
	
	public void setE20(String e20) {
		this.wgt.e20 = e20;
	}

	public void setE40(String e40) {
		this.wgt.e40 = e40;
	}
	
	public void setE20Group(String e20Group) {
		this.wgt.e20Group = e20Group;
	}

	public void setE40Group(String e40Group) {
		this.wgt.e40Group = e40Group;
	}

	public void setAdjust(String adjust) {
		this.wgt.setAdjust(adjust);
	}	
	
	public void setAvgWgt20(float avgWgt20) {
		this.wgt.avgWgt20 = avgWgt20;
	}
	
	public void setAvgWgt40(float avgWgt40) {
		this.wgt.avgWgt40 = avgWgt40;
	}
	
	/**
	 * Resets the current group in place to zero counts, groups E and adjust N and returns nothing;
	 * if this object is already filed under a key, that stored entry changes too.
	 */
	public void getInitWgt() {
		wgt.f20X = "0";
		wgt.f20H = "0";
		wgt.f20M = "0";
		wgt.f20L = "0";
		wgt.f20E = "0";
		wgt.e20 = "0";
		wgt.e20Group = "E";
		wgt.f40X = "0";
		wgt.f40H = "0";
		wgt.f40M = "0";
		wgt.f40L = "0";
		wgt.f40E = "0";
		wgt.e40 = "0";
		wgt.e40Group = "E";
		wgt.avgWgt20 = 0;
		wgt.avgWgt40 = 0;
		wgt.setAdjust("N");
	}
	
	public WgtGroup getWgtType() {
		return wgt;
	}
	
	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getSz() {
		return sz;
	}

	public void setSz(String sz) {
		this.sz = sz;
	}

	public String getFe() {
		return fe;
	}

	public void setFe(String fe) {
		this.fe = fe;
	}	
	
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}	
	
	public WgtGroup getWeightGroup(String pol_) {
		WgtGroup res = null;
		
		// Matches keys with equals instead of calling get, so a null or unknown argument yields
		// null rather than an exception.
		Iterator ir = this.podWgt.keySet().iterator();
		while (ir.hasNext()) {
			String key = ir.next().toString();
			if (key.equals(pol_)) {
				res = (WgtGroup)podWgt.get(key);
				break;
			}
		}
		
		return res;
	}	
}
