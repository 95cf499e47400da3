/*
 * Forty public String fields with no accessors, eight prefix groups (ds, ld, ts, re, shortLand,
 * shortLoad, overLand, overLoad) each over the suffixes 2, 4, h, l and 2h; all start null.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: TDR
//****************************************************************
public class TdrTotal {
	/**
	 * These suffixes differ from the 20, 40, Hc and 45 used by TdrSummary, so copying between the
	 * two needs an explicit field-by-field mapping.
	 */
	public String ds2;
	
	public String ds4;

	public String dsh;

	public String dsl;

	public String ds2h;

	public String ld2;
	
	public String ld4;

	public String ldh;

	public String ldl;

	public String ld2h;

	public String ts2;
	
	public String ts4;

	public String tsh;

	public String tsl;

	public String ts2h;

	public String re2;
	
	public String re4;

	public String reh;

	public String rel;

	public String re2h;
	
	public String shortLand2;
	
	public String shortLand4;

	public String shortLandh;

	public String shortLandl;

	public String shortLand2h;
	
	public String shortLoad2;
	
	public String shortLoad4;

	public String shortLoadh;

	public String shortLoadl;

	public String shortLoad2h;
	
	public String overLand2;
	
	public String overLand4;

	public String overLandh;

	public String overLandl;

	public String overLand2h;
	
	public String overLoad2;
	
	public String overLoad4;

	public String overLoadh;

	public String overLoadl;

	public String overLoad2h;
}
