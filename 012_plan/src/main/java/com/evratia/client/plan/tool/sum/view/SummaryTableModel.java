/*
 * Holds one summary row: setKey assigns the key to both sKey and pod. The F and E counts feed
 * getTotal4xF, getTotal4xE and getTEU, and in getTEU the 40, HC and 45 sums count twice.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.viewer.AbstractTableModel;

public class SummaryTableModel extends AbstractTableModel{
	public  String pod;
	public int F20;
	public int E20;
	public int F40;
	public int E40;
	public int FHC;
	public int EHC;
	public int F45;
	public int E45;

	@Override
	public void setKey(String sKey){
		this.sKey=sKey;
		this.pod=sKey;
	}
	
	public int getTotal4xF(){
		return this.F40 + this.FHC + this.F45;
	}
	public int getTotal4xE(){
		return this.E40 + this.EHC + this.E45;
	}
	
	public int getTEU(boolean isFull){
		if(isFull) {
			return this.F20 + 2 * this.getTotal4xF();
		}else{
			return this.E20 + 2* this.getTotal4xE();
		}
	}
}
