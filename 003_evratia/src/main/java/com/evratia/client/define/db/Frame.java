/*
 * Plain value holder for one frame row: an integer idx plus frame number and frame distance as
 * doubles, set through the constructor or setters and read by the table, dialog, import and DAO
 * code.
 */
package com.evratia.client.define.db;

public class Frame {
	
	private int idx;
	private double frame_no;
	private double frame_dist;
	
	public Frame(){}
	
	public Frame(int idx, double frame_no, double frame_dist){
		this.idx = idx;
		this.frame_no= frame_no;
		this.frame_dist= frame_dist;
	}
	
	public int getIdx() {
		return idx;
	}
	public double getFrame_no() {
		return frame_no;
	}
	public double getFrame_dist() {
		return frame_dist;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public void setFrame_no(double frame_no) {
		this.frame_no = frame_no;
	}
	public void setFrame_dist(double frame_dist) {
		this.frame_dist = frame_dist;
	}
	
	
}
