/*
 * Extends BaseObject with plain accessors for two Date values, five long durations, four float
 * productivity figures, three int movement counts and one adjustment String. Nothing is computed
 * here: each value, including lost work, holds only what its setter received, and primitives start
 * at zero while the Dates and adjust start null.
 */
package com.evratia.client.report.trdr.obj;

import com.evratia.server.common.model.BaseObject;

import java.util.Date;

public class TmlPerfermance extends BaseObject{

	private Date commance;// Gate In Commance Time

	private Date complete; // Gate Out Complete  Time
	
	/**
	 * The duration comments name a d:h:m format, but each is stored as a single long whose unit
	 * this class does not fix; callers must agree on it before formatting or subtracting.
	 */
	private long grossWork; // Gross Crane Work Time(d:h:m)

	private long netWork; //  Net Crane Work Time(d:h:m)

	private long lostWork; // Lost Time(d:h:m)

	private long grossGang; // Gross Gang Time(d:h:m)

	private long netGang; // Net Gang Time(d:h:m)

	private float tmlNet; //Tml Net Productivity

	private float tmlGross; //Tml Gross Productivity

	private float gcNet; //GC Net Productivity

	private float gcGross; //GC Gross Productivity

	private int movement; //Movement (Full)

	private int hachcover; //Movement (Hatch Cover)

	private int conbox; //Movement (AFR)

	private String adjust; //Adjustment
	
	/**
	 * The Date is stored by reference, so later changes to the passed object, or to the one
	 * getCommance returns, change the stored time too; the same holds for complete.
	 */
	public void setCommance(Date commance){
		this.commance=commance;
	}
	public Date getCommance(){
		return commance;
	}
	public void setComplete(Date complete){
		this.complete=complete;
	}
	public Date getComplete(){
		return complete;
	}
	public void setGrossWork(long grossWork){
		this.grossWork=grossWork;
	}
	public long getGrossWork(){
		return grossWork;
	}	
	public void setNetWork(long netWork){
		this.netWork=netWork;
	}
	public long getNetWork(){
		return netWork;
	}	
	public void setLostWork(long lostWork){
		this.lostWork=lostWork;
	}
	public long getLostWork(){
		return lostWork;
	}
	public void setGrossGang(long grossGang){
		this.grossGang=grossGang;
	}
	public long getGrossGang(){
		return grossGang;
	}
	public void setNetGang(long netGang){
		this.netGang=netGang;
	}
	public long getNetGang(){
		return netGang;
	}
	
	public void setTmlNet(float tmlNet){
		this.tmlNet=tmlNet;
	}
	public float getTmlNet(){
		return tmlNet;
	}
	public void setTmlGross(float tmlGross){
		this.tmlGross=tmlGross;
	}
	public float getTmlGross(){
		return tmlGross;
	}
	public void setGcNet(float gcNet){
		this.gcNet=gcNet;
	}
	public float getGcNet(){
		return gcNet;
	}
	
	public void setGcGross(float gcGross){
		this.gcGross=gcGross;
	}
	public float getGcGross(){
		return gcGross;
	}	
	public void setMovement(int movement){
		this.movement=movement;
	}
	public int getMovement(){
		return movement;
	}	
	public void setHachcover(int hachcover){
		this.hachcover=hachcover;
	}
	public int getHachcover(){
		return hachcover;
	}
	
	public void setConbox(int conbox){
		this.conbox=conbox;
	}
	public int getConbox(){
		return conbox;
	}	
	public void setAdjust(String adjust){
		this.adjust=adjust;
	}
	public String getAdjust(){
		return adjust;
	}
	
}
