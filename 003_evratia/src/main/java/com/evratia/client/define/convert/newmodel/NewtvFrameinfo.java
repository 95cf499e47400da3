package com.evratia.client.define.convert.newmodel;

public class NewtvFrameinfo {

	
	private String FmNo ; 
	/**
	 * Dist, factor and lsw are int, so a fractional value must be converted before setting. For
	 * example, (int) 12.7 gives 12.
	 */
	private int Dist;
	private int factor; 										// frame factor
	private int lsw ;											//	lower stool weight				
	private int NoBonj ;
	/**
	 * Nothing checks the length of these arrays, and both are null until set. The trailing
	 * comments name three entries (fwd, mid, aft), so code that reads indexes 0 to 2 fails on a
	 * shorter array.
	 */
	private float[] Draft;   	 //		draft measurements fwd, mid and aft	
	private int[] area;		  	 //				area measurements fwd, mid and aft	
	private int 	Shrfseapos;				//		SF seagoing positive limit
	private int 	Shrfseaneg;				//		SF seagoing negative limit
	private int 	Shrfhbrpos;				// 	SF harbour positive limit
	private int 	Shrfhbrneg;				// 	SF harbour negative limit
	/**
	 * The BM and TM limits are boxed Long and start as null. Assigning one to a long, or comparing
	 * it with a primitive, unboxes it and throws NullPointerException when unset. The shear force
	 * limits are int and default to 0 instead.
	 */
	private Long	Bmseapos;					//	BM seagoing positive limit
	private Long	Bmseaneg;					//	BM seagoing negative limit
	private Long	Bmhbrpos;					//	BM harbour positive limit
	private Long	Bmhbrneg;					//	BM harbour negative limit

	private Long	Tmseapos;					//	TM seagoing positive limit
	private Long	Tmseaneg;					//	TM seagoing negative limit
	private Long	Tmhbrpos;					//	TM harbour positive limit
	private Long	Tmhbrneg;					//	TM harbour negative limit
	
	public String getFmNo() {
		return FmNo;
	}
	public void setFmNo(String fmNo) {
		FmNo = fmNo;
	}
	public int getDist() {
		return Dist;
	}
	public void setDist(int dist) {
		Dist = dist;
	}
	public int getFactor() {
		return factor;
	}
	public void setFactor(int factor) {
		this.factor = factor;
	}
	public int getLsw() {
		return lsw;
	}
	public void setLsw(int lsw) {
		this.lsw = lsw;
	}
	public int getNoBonj() {
		return NoBonj;
	}
	public void setNoBonj(int noBonj) {
		NoBonj = noBonj;
	}
	public float[] getDraft() {
		return Draft;
	}
	public void setDraft(float[] draft) {
		Draft = draft;
	}
	public int[] getArea() {
		return area;
	}
	public void setArea(int[] area) {
		this.area = area;
	}
	public int getShrfseapos() {
		return Shrfseapos;
	}
	public void setShrfseapos(int shrfseapos) {
		Shrfseapos = shrfseapos;
	}
	public int getShrfseaneg() {
		return Shrfseaneg;
	}
	public void setShrfseaneg(int shrfseaneg) {
		Shrfseaneg = shrfseaneg;
	}
	public int getShrfhbrpos() {
		return Shrfhbrpos;
	}
	public void setShrfhbrpos(int shrfhbrpos) {
		Shrfhbrpos = shrfhbrpos;
	}
	public int getShrfhbrneg() {
		return Shrfhbrneg;
	}
	public void setShrfhbrneg(int shrfhbrneg) {
		Shrfhbrneg = shrfhbrneg;
	}
	public Long getBmseapos() {
		return Bmseapos;
	}
	public void setBmseapos(Long bmseapos) {
		Bmseapos = bmseapos;
	}
	public Long getBmseaneg() {
		return Bmseaneg;
	}
	public void setBmseaneg(Long bmseaneg) {
		Bmseaneg = bmseaneg;
	}
	public Long getBmhbrpos() {
		return Bmhbrpos;
	}
	public void setBmhbrpos(Long bmhbrpos) {
		Bmhbrpos = bmhbrpos;
	}
	public Long getBmhbrneg() {
		return Bmhbrneg;
	}
	public void setBmhbrneg(Long bmhbrneg) {
		Bmhbrneg = bmhbrneg;
	}
	public Long getTmseapos() {
		return Tmseapos;
	}
	public void setTmseapos(Long tmseapos) {
		Tmseapos = tmseapos;
	}
	public Long getTmseaneg() {
		return Tmseaneg;
	}
	public void setTmseaneg(Long tmseaneg) {
		Tmseaneg = tmseaneg;
	}
	public Long getTmhbrpos() {
		return Tmhbrpos;
	}
	public void setTmhbrpos(Long tmhbrpos) {
		Tmhbrpos = tmhbrpos;
	}
	public Long getTmhbrneg() {
		return Tmhbrneg;
	}
	public void setTmhbrneg(Long tmhbrneg) {
		Tmhbrneg = tmhbrneg;
	}
	
	
}
