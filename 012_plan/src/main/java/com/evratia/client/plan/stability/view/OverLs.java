/*
 * Holds seven public string fields, each initialised empty, with a no-argument constructor.
 */
package com.evratia.client.plan.stability.view;

class OverLs {
	
	
	public String ptn="";
	public String FnA="";
	public String Lsforce="";
	public String Lackforce="";
	public String Cornerpost="";
	public String Compforce="";
	public String LiftTens="";
	
	public OverLs(){}
}
