/*
 * Describes one tank as a mutable bean. It holds name and type text, a whole-number capacity,
 * density, frame bounds, centre values and FSM limits, plus six per-entry arrays. Every field
 * starts at null or 0 and is set independently through its setter.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvTankinfo {
	private String Tkname;
	private String Tktype;
	private long capacity;
	private int density;
	private int AfFrame;
	private int FrFrame;	
	private int tLCG;
	private int tVCG;
	private int tTCG;
	private int TkNo;
	private int tfsmMax;
	private int tfsmMin;

    /**
     * NoTkVol is stored apart from the arrays, and no code here keeps it equal to their length. A
     * reader that loops up to NoTkVol depends on whoever filled the object to keep the two
     * consistent.
     */
    private int NoTkVol ;
    /**
     * Level, volume, lcg, VCG, TCG and FSM are not allocated by this class and stay null until
     * their setters run. Nothing checks that they share one length. The getters return the stored
     * arrays themselves, so writes through them change this object.
     */
    private long[] Level;
    private long[] volume;
    private	int[] lcg;
    private	int[] VCG;
    private	int[] TCG;
    private	int[] FSM;
    private int MidBtm;
    private int MidTop;
    private	int MidPrt;
    private	int MidStb;
	public String getTkname() {
		return Tkname;
	}
	public void setTkname(String tkname) {
		Tkname = tkname;
	}
	public String getTktype() {
		return Tktype;
	}
	public void setTktype(String tktype) {
		Tktype = tktype;
	}
	public long getCapacity() {
		return capacity;
	}
	public void setCapacity(long capacity) {
		this.capacity = capacity;
	}
	public int getDensity() {
		return density;
	}
	public void setDensity(int density) {
		this.density = density;
	}
	public int getAfFrame() {
		return AfFrame;
	}
	public void setAfFrame(int afFrame) {
		AfFrame = afFrame;
	}
	public int getFrFrame() {
		return FrFrame;
	}
	public void setFrFrame(int frFrame) {
		FrFrame = frFrame;
	}
	/**
	 * The accessors for tLCG, tVCG and tTCG keep the field's lower-case t after get or set.
	 * Callers therefore use gettLCG and settLCG rather than a capitalized form.
	 */
	public int gettLCG() {
		return tLCG;
	}
	public void settLCG(int tLCG) {
		this.tLCG = tLCG;
	}
	public int gettVCG() {
		return tVCG;
	}
	public void settVCG(int tVCG) {
		this.tVCG = tVCG;
	}
	public int gettTCG() {
		return tTCG;
	}
	public void settTCG(int tTCG) {
		this.tTCG = tTCG;
	}
	public int getTkNo() {
		return TkNo;
	}
	public void setTkNo(int tkNo) {
		TkNo = tkNo;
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
	public int getNoTkVol() {
		return NoTkVol;
	}
	public void setNoTkVol(int noTkVol) {
		NoTkVol = noTkVol;
	}
	public long[] getLevel() {
		return Level;
	}
	public void setLevel(long[] level) {
		Level = level;
	}
	public long[] getVolume() {
		return volume;
	}
	public void setVolume(long[] volume) {
		this.volume = volume;
	}
	public int[] getLcg() {
		return lcg;
	}
	public void setLcg(int[] lcg) {
		this.lcg = lcg;
	}
	public int[] getVCG() {
		return VCG;
	}
	public void setVCG(int[] vCG) {
		VCG = vCG;
	}
	public int[] getTCG() {
		return TCG;
	}
	public void setTCG(int[] tCG) {
		TCG = tCG;
	}
	public int[] getFSM() {
		return FSM;
	}
	public void setFSM(int[] fSM) {
		FSM = fSM;
	}
	public int getMidBtm() {
		return MidBtm;
	}
	public void setMidBtm(int midBtm) {
		MidBtm = midBtm;
	}
	public int getMidTop() {
		return MidTop;
	}
	public void setMidTop(int midTop) {
		MidTop = midTop;
	}
	public int getMidPrt() {
		return MidPrt;
	}
	public void setMidPrt(int midPrt) {
		MidPrt = midPrt;
	}
	public int getMidStb() {
		return MidStb;
	}
	public void setMidStb(int midStb) {
		MidStb = midStb;
	}
    
}
