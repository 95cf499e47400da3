/*
 * Holds one row of a damage statistics table: a section and two title labels, then damage counts
 * for discharging, yard, swap and gate, a total and a rate. The total and rate are stored as
 * passed and are not derived from the four counts here, so a caller that changes one count has to
 * set them itself. Rows are built whole through the nine-argument constructor or piecemeal through
 * setters.
 */
package com.evratia.domain.report;

public class DamageStatisticsDataDomain implements java.io.Serializable {
 
    // 구분 (Section)
    
	private String  section;
    
    // 항목 타이틀1 (Title1)
    
	private String  title1;
    
    // 항목 타이틀2 (Title2)
    
	private String  title2;
    
    // Discharging 손상
    private double  discharging;

    // Yard 손상
    
	private double  yard;

    // Swap 손상
    
	private double  swap;
    
    // Gate In/Out 손상
    
	private double  gate;
    
    // 전체손상 (Total)
    
	private double  total;
    
    // 손상율(%) (Rate)
    
	private double  rate;

    
    /**
     * Leaves the labels null and all six doubles at 0.0.
     */
    public DamageStatisticsDataDomain() {
    }
    
    /**
     * The four damage doubles come in the order discharging, yard, swap, gate. Because they share
     * a type, a misordered call still compiles.
     */
    public DamageStatisticsDataDomain(String section, String title1, String title2, 
			double discharging, double yard, double swap, double gate,
    		double total, double rate) {
        this.section	= section;        // 구분 (Section)
        this.title1		= title1;          // 항목 타이틀1 (Title1)
        this.title2		= title2;          // 항목 타이틀2 (Title2)
        this.discharging= discharging;     // Discharging 손상
        this.yard		= yard;            // Yard 손상
        this.swap		= swap;            // Swap 손상
        this.gate		= gate;            // Gate In/Out 손상
        this.total		= total;           // 전체손상 (Total)
        this.rate		= rate;            // 손상율(%)
    }

	public String getSection() {
		return section;
	}


	public void setSection(String section) {
		this.section = section;
	}


	public String getTitle1() {
		return title1;
	}


	public void setTitle1(String title1) {
		this.title1 = title1;
	}


	public String getTitle2() {
		return title2;
	}


	public void setTitle2(String title2) {
		this.title2 = title2;
	}


	public double getDischarging() {
		return discharging;
	}


	public void setDischarging(double discharging) {
		this.discharging = discharging;
	}


	public double getYard() {
		return yard;
	}


	public void setYard(double yard) {
		this.yard = yard;
	}


	public double getSwap() {
		return swap;
	}


	public void setSwap(double swap) {
		this.swap = swap;
	}


	public double getGate() {
		return gate;
	}


	public void setGate(double gate) {
		this.gate = gate;
	}


	public double getTotal() {
		return total;
	}


	/**
	 * Only assigns; rate keeps its old value.
	 */
	public void setTotal(double total) {
		this.total = total;
	}


	public double getRate() {
		return rate;
	}


	public void setRate(double rate) {
		this.rate = rate;
	}


}
