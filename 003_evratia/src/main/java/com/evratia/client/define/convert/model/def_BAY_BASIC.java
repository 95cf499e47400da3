/*
 * Mutable record of one String, five ints and five int arrays, built empty by the no-argument
 * constructor and filled field by field through setters.
 */
package com.evratia.client.define.convert.model;

public class def_BAY_BASIC {
	private String	na;	
	private int hatch;
	private int	hcno;
	private int	dlg;
	private int	hlg;
	private int	htr;
	/**
	 * box, hcc, rsh and rsd start as 33 zeros each (indices 0 to 32) and dg as 9. Getters return
	 * these live arrays, so writes through a getter's result change this record. Setters replace
	 * the arrays with whatever length the caller passes.
	 */
	private int	box[]=new int[33];
	private int	dg[]=new int[9];
	private int	hcc[]=new int[33];
	private int	rsh[]=new int[33];
	private int	rsd[]=new int[33];
	public def_BAY_BASIC(){
		
	}
	public String getNa() {
		return na;
	}
	public void setNa(String na) {
		this.na = na;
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
