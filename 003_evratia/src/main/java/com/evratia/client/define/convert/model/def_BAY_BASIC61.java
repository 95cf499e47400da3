/*
 * Mutable record with the same fields as def_BAY_BASIC plus the String una, but with smaller
 * preset arrays; it is filled through setters after the empty constructor runs.
 */
package com.evratia.client.define.convert.model;

public class def_BAY_BASIC61 {
	private String	na;
	private String	una;
	private int hatch;
	private int	hcno;
	private int	dlg;
	private int	hlg;
	private int	htr;
	/**
	 * box starts as 21 zeros (indices 0 to 20), dg as 9, and hcc, rsh and rsd as 11 each, against
	 * 33 in def_BAY_BASIC. A loop bounded for 33 entries therefore throws
	 * ArrayIndexOutOfBoundsException here.
	 */
	private int	box[]=new int[21];
	private int	dg[]=new int[9];
	private int	hcc[]=new int[11];
	private int	rsh[]=new int[11];
	private int	rsd[]=new int[11];
	public def_BAY_BASIC61(){
		
	}
	public String getNa() {
		return na;
	}
	public void setNa(String na) {
		this.na = na;
	}
	public String getUna() {
		return una;
	}
	public void setUna(String una) {
		this.una = una;
	}
	public int getHatch() {
		return hatch;
	}
	public void setHatch(int hatch) {
		this.hatch = hatch;
	}
	public int getHcno() {
		return hcno;
	}
	public void setHcno(int hcno) {
		this.hcno = hcno;
	}
	public int getDlg() {
		return dlg;
	}
	public void setDlg(int dlg) {
		this.dlg = dlg;
	}
	public int getHlg() {
		return hlg;
	}
	public void setHlg(int hlg) {
		this.hlg = hlg;
	}
	public int getHtr() {
		return htr;
	}
	public void setHtr(int htr) {
		this.htr = htr;
	}
	public int[] getBox() {
		return box;
	}
	public void setBox(int[] box) {
		this.box = box;
	}
	public int[] getDg() {
		return dg;
	}
	public void setDg(int[] dg) {
		this.dg = dg;
	}
	public int[] getHcc() {
		return hcc;
	}
	public void setHcc(int[] hcc) {
		this.hcc = hcc;
	}
	public int[] getRsh() {
		return rsh;
	}
	public void setRsh(int[] rsh) {
		this.rsh = rsh;
	}
	public int[] getRsd() {
		return rsd;
	}
	public void setRsd(int[] rsd) {
		this.rsd = rsd;
	}
}
