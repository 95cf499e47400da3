/*
 * Carries one set of figures as plain fields on a BaseObject subclass: commance and complete
 * Dates, nine long totals, three int counts and an adjust string. Every setter stores its argument
 * unchanged and every getter returns it. Any arithmetic between the gross, net and lost values, or
 * between the tml and gc totals, therefore happens outside this class.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Date;

public class TmlPerfermance extends BaseObject {
	/**
	 * Stored by reference, like complete: a Date the caller changes after setCommance also changes
	 * this object's value. The getter and setter keep the commance spelling, so callers must use
	 * it as written.
	 */
	private Date commance;
	private Date complete;
	private long grossWork;
	private long netWork;
	private long lostWork;
	private long grossGang;
	private long netGang;
	private long tmlNet;
	private long tmlGross;
	private long gcNet;
	private long gcGross;
	/**
	 * These three counts are int and the long totals above are long, all defaulting to 0, so an
	 * unset value cannot be told apart from a real zero.
	 */
	private int movement;
	private int hachcover;
	private int conbox;
	private String adjust;

	public void setCommance(Date commance) {
		this.commance = commance;
	}

	public Date getCommance() {
		return commance;
	}

	public void setComplete(Date complete) {
		this.complete = complete;
	}

	public Date getComplete() {
		return complete;
	}

	public void setGrossWork(long grossWork) {
		this.grossWork = grossWork;
	}

	public long getGrossWork() {
		return grossWork;
	}

	public void setNetWork(long netWork) {
		this.netWork = netWork;
	}

	public long getNetWork() {
		return netWork;
	}

	public void setLostWork(long lostWork) {
		this.lostWork = lostWork;
	}

	public long getLostWork() {
		return lostWork;
	}

	public void setGrossGang(long grossGang) {
		this.grossGang = grossGang;
	}

	public long getGrossGang() {
		return grossGang;
	}

	public void setNetGang(long netGang) {
		this.netGang = netGang;
	}

	public long getNetGang() {
		return netGang;
	}

	public void setTmlNet(long tmlNet) {
		this.tmlNet = tmlNet;
	}

	public long getTmlNet() {
		return tmlNet;
	}

	public void setTmlGross(long tmlGross) {
		this.tmlGross = tmlGross;
	}

	public long getTmlGross() {
		return tmlGross;
	}

	public void setGcNet(long gcNet) {
		this.gcNet = gcNet;
	}

	public long getGcNet() {
		return gcNet;
	}

	public void setGcGross(long gcGross) {
		this.gcGross = gcGross;
	}

	public long getGcGross() {
		return gcGross;
	}

	public void setMovement(int movement) {
		this.movement = movement;
	}

	public int getMovement() {
		return movement;
	}

	public void setHachcover(int hachcover) {
		this.hachcover = hachcover;
	}

	public int getHachcover() {
		return hachcover;
	}

	public void setConbox(int conbox) {
		this.conbox = conbox;
	}

	public int getConbox() {
		return conbox;
	}

	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}

	public String getAdjust() {
		return adjust;
	}

}
