/*
 * Holds one row of gate statistics in one of three layouts, each built by its own constructor. The
 * hourly layout is tied to a cyc_cont_indate value and has 24 float counts with String totals, the
 * summary layout has VAN, TEU and time floats, and the weekly layout has day Strings with String
 * sums. Its fields and constructors match GateInOutTimeWeekDomain except for cyc_cont_indate,
 * which only the hourly constructor sets. Fields a constructor skips keep null or 0.0, and setters
 * change one field at a time, so a reader must know which layout it asked for.
 */
package com.evratia.domain.report;

public class GateStatisticsDomain implements java.io.Serializable {
 
	/**
	 * cyc_cont_indate is a String kept as given. Only the hourly constructor and its setter assign
	 * it, so summary and weekly rows leave it null.
	 */
	private String	cyc_cont_indate;
	/**
	 * title1 is set by every constructor; title2 is set only by the summary and weekly ones.
	 */
	private String	title1;
	private String	title2;
	
	/**
	 * Among the constructors only the hourly one fills totVan and totTeu, as Strings, while the
	 * float hour counts sit in t01 to t00.
	 */
	private String  totVan;
	private String  totTeu;
 
    // Hour 01' Count
    private float  t01;
    
    // Hour 02' Count
    private float  t02;
    
    // Hour 03' Count
    private float  t03;
    
    // Hour 04' Count
    private float  t04;
    
    // Hour 05' Count
    private float  t05;
    
    // Hour 06' Count
    private float  t06;
    
    // Hour 07' Count
    private float  t07;
    
    // Hour 08' Count
    private float  t08;
    
    // Hour 09' Count
    private float  t09;
    
    // Hour 10' Count
    private float  t10;
    
    // Hour 11' Count
    private float  t11;
    
    // Hour 12' Count
    private float  t12;
    
    // Hour 13' Count
    private float  t13;
    
    // Hour 14' Count
    private float  t14;
    
    // Hour 15' Count
    private float  t15;
    
    // Hour 16' Count
    private float  t16;
    
    // Hour 17' Count
    private float  t17;
    
    // Hour 18' Count
    private float  t18;
    
    // Hour 19' Count
    private float  t19;
    
    // Hour 20' Count
    private float  t20;
    
    // Hour 21' Count
    private float  t21;
    
    // Hour 22' Count
    private float  t22;
    
    // Hour 23' Count
    private float  t23;
    
    // Hour 00' Count
    private float  t00;
    
    // numVAN
    private float  numVAN;

    // numTEU
    private float  numTEU;

    // numTime
    private float  stime;
    
    // Week Type
    private String  sun;
    
    private String  mon;
    
    private String  tue;
    
    private String  wed;
    
    private String  thu;
    
    private String  fri;
    
    private String  sat;
    
    // totVan_String
    private String  sumVAN;
    
    // totTeu_String
    private String  sumTEU;
    
    // totTime_String
    private String  sumTime;

 
    
    /**
     * Leaves all fields at their defaults for the caller to fill through setters.
     */
    public GateStatisticsDomain() {
    }
    
    /**
     * Builds an hourly row. After cyc_cont_indate and title1 come t01 to t23 and then t00, so the
     * midnight count is the 26th argument and totVan and totTeu are the 27th and 28th. A caller
     * listing hours from 00 would move each count one hour. title2 and the summary and weekly
     * fields stay unset.
     */
    public GateStatisticsDomain(	String cyc_cont_indate, 
    								String title1, 
  		    						float t01,  
		    						float t02,  
		    						float t03,  
		    						float t04,  
		    						float t05,  
		    						float t06,  
		    						float t07,  
		    						float t08,  
		    						float t09,  
		    						float t10,  
		    						float t11,  
		    						float t12,  
		    						float t13, 
		    						float t14,  
		    						float t15,  
		    						float t16,  
		    						float t17,  
		    						float t18,  
		    						float t19,  
		    						float t20,  
		    						float t21,  
		    						float t22,  
		    						float t23,  
		    						float t00,
    								String totVan,
    								String totTeu) {
    		this.cyc_cont_indate = cyc_cont_indate;
	        this.title1	= title1;          
	        this.t01	= t01;             
	        this.t02	= t02;             
	        this.t03	= t03;             
	        this.t04	= t04;             
	        this.t05	= t05;             
	        this.t06	= t06;             
	        this.t07	= t07;             
	        this.t08	= t08;             
	        this.t09	= t09;             
	        this.t10	= t10;             
	        this.t11	= t11;             
	        this.t12	= t12;             
	        this.t13	= t13;             
	        this.t14	= t14;             
	        this.t15	= t15;             
	        this.t16	= t16;             
	        this.t17	= t17;             
	        this.t18	= t18;             
	        this.t19	= t19;             
	        this.t20	= t20;             
	        this.t21	= t21;             
	        this.t22	= t22;             
	        this.t23	= t23;             
	        this.t00	= t00;             
	        this.totVan	= totVan;        
	        this.totTeu = totTeu;       
    }
    
    /**
     * Builds a summary row from two titles and three floats. cyc_cont_indate, the hour counts and
     * all total Strings remain at their defaults.
     */
    public GateStatisticsDomain(String title1, 
					String title2, 
					float numVAN,  
                        float numTEU,  
                        float stime
                        ) {

        this.title1        = title1; 
        this.title2        = title2;
        this.numVAN        = numVAN;
        this.numTEU        = numTEU;
        this.stime        = stime;
    }
    /**
     * Builds a weekly row from two titles, Sunday-to-Saturday day values and three sums, all
     * Strings. blank1 is neither stored nor read, so its value makes no difference.
     */
    public GateStatisticsDomain(String title1,
            String title2,     
    		String sun,     
    		String mon,     
    		String tue,     
    		String wed,     
    		String thu,     
    		String fri,     
    		String sat,     
    		String sumVAN,     
    		String sumTEU,     
    		String sumTime,  
    		int blank1
    		) {

 			this.title1        = title1; 
 			this.title2        = title2;
 			this.sun        = sun;
 			this.mon        = mon;
 			this.tue        = tue;
 			this.wed        = wed;
 			this.thu        = thu;
 			this.fri        = fri;
 			this.sat        = sat;
 			this.sumVAN        = sumVAN;
 			this.sumTime        = sumTime;
 			this.sumTEU        = sumTEU;
}





	/**
	 * Reading cyc_cont_indate on a summary or weekly row returns null unless the setter was
	 * called.
	 */
	public String getCyc_cont_indate() {
		return cyc_cont_indate;
	}
	public void setCyc_cont_indate(String cyc_cont_indate) {
		this.cyc_cont_indate = cyc_cont_indate;
	}

	/**
	 * The hour getters and setters come in pairs and each reads or writes one float, leaving
	 * totVan and totTeu as they were.
	 */
	public float getT01() {
		return t01;
	}

	public void setT01(float t01) {
		this.t01 = t01;
	}

	public float getT02() {
		return t02;
	}

	public void setT02(float t02) {
		this.t02 = t02;
	}

	public float getT03() {
		return t03;
	}

	public void setT03(float t03) {
		this.t03 = t03;
	}

	public float getT04() {
		return t04;
	}

	public void setT04(float t04) {
		this.t04 = t04;
	}

	public float getT05() {
		return t05;
	}

	public void setT05(float t05) {
		this.t05 = t05;
	}

	public float getT06() {
		return t06;
	}

	public void setT06(float t06) {
		this.t06 = t06;
	}

	public float getT07() {
		return t07;
	}

	public void setT07(float t07) {
		this.t07 = t07;
	}

	public float getT08() {
		return t08;
	}

	public void setT08(float t08) {
		this.t08 = t08;
	}

	public float getT09() {
		return t09;
	}

	public void setT09(float t09) {
		this.t09 = t09;
	}

	public float getT10() {
		return t10;
	}

	public void setT10(float t10) {
		this.t10 = t10;
	}

	public float getT11() {
		return t11;
	}

	public void setT11(float t11) {
		this.t11 = t11;
	}

	public float getT12() {
		return t12;
	}

	public void setT12(float t12) {
		this.t12 = t12;
	}

	public float getT13() {
		return t13;
	}

	public void setT13(float t13) {
		this.t13 = t13;
	}

	public float getT14() {
		return t14;
	}

	public void setT14(float t14) {
		this.t14 = t14;
	}

	public float getT15() {
		return t15;
	}

	public void setT15(float t15) {
		this.t15 = t15;
	}

	public float getT16() {
		return t16;
	}

	public void setT16(float t16) {
		this.t16 = t16;
	}

	public float getT17() {
		return t17;
	}

	public void setT17(float t17) {
		this.t17 = t17;
	}

	public float getT18() {
		return t18;
	}

	public void setT18(float t18) {
		this.t18 = t18;
	}

	public float getT19() {
		return t19;
	}

	public void setT19(float t19) {
		this.t19 = t19;
	}

	public float getT20() {
		return t20;
	}

	public void setT20(float t20) {
		this.t20 = t20;
	}

	public float getT21() {
		return t21;
	}

	public void setT21(float t21) {
		this.t21 = t21;
	}

	public float getT22() {
		return t22;
	}

	public void setT22(float t22) {
		this.t22 = t22;
	}

	public float getT23() {
		return t23;
	}

	public void setT23(float t23) {
		this.t23 = t23;
	}

	public float getT00() {
		return t00;
	}

	/**
	 * t00 is the last hour slot here, as in the constructor, after t23.
	 */
	public void setT00(float t00) {
		this.t00 = t00;
	}

	/**
	 * These getters return whatever the building constructor or a setter left, which is null or
	 * 0.0 for fields outside that row's layout.
	 */
	public String getTitle1() {
		return title1;
	}
	public String getTitle2() {
		return title2;
	}
	public String getTotVan() {
		return totVan;
	}

	public String getTotTeu() {
		return totTeu;
	}

	/**
	 * The summary floats carry data only when the summary constructor or these setters supplied
	 * them.
	 */
	public float getNumVAN() {
		return numVAN;
	}

	public float getNumTEU() {
		return numTEU;
	}

	public float getStime() {
		return stime;
	}

	/**
	 * Day values stay Strings, and nothing in the class adds them into sumVAN, sumTEU or sumTime.
	 */
	public String getSun() {
		return sun;
	}

	public String getMon() {
		return mon;
	}

	public String getTue() {
		return tue;
	}

	public String getWed() {
		return wed;
	}

	public String getThu() {
		return thu;
	}

	public String getFri() {
		return fri;
	}

	public String getSat() {
		return sat;
	}
	public String getSumVAN() {
		return sumVAN;
	}
	public String getSumTEU() {
		return sumTEU;
	}
	public String getSumTime() {
		return sumTime;
	}
	
	
	
	/**
	 * Each setter replaces one field only, so changing counts or day values leaves every total and
	 * sum untouched.
	 */
	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public void setTotVan(String totVan) {
		this.totVan = totVan;
	}

	public void setTotTeu(String totTeu) {
		this.totTeu = totTeu;
	}

	public void setNumVAN(float numVAN) {
		this.numVAN = numVAN;
	}

	public void setNumTEU(float numTEU) {
		this.numTEU = numTEU;
	}

	public void setStime(float stime) {
		this.stime = stime;
	}

	public void setSun(String sun) {
		this.sun = sun;
	}

	public void setMon(String mon) {
		this.mon = mon;
	}

	public void setTue(String tue) {
		this.tue = tue;
	}

	public void setWed(String wed) {
		this.wed = wed;
	}

	public void setThu(String thu) {
		this.thu = thu;
	}

	public void setFri(String fri) {
		this.fri = fri;
	}

	public void setSat(String sat) {
		this.sat = sat;
	}

	/**
	 * sumVAN, sumTEU and sumTime are separate from totVan and totTeu, so setting one group never
	 * updates the other.
	 */
	public void setSumVAN(String sumVAN) {
		this.sumVAN = sumVAN;
	}

	public void setSumTEU(String sumTEU) {
		this.sumTEU = sumTEU;
	}

	public void setSumTime(String sumTime) {
		this.sumTime = sumTime;
	}    
}
