/*
 * Public fields with no initializers and no accessors, so callers set them directly; Strings start
 * null and numbers at zero, unlike the sum model classes whose Strings default to "".
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: BSA RDR
//****************************************************************
public class TdrSlotModels {
	
	public String oper;  

	public String bySlot;  

	public String pod;
	
	public int fQty         ;
	
	public int eQty         ;
	
	public int aQty         ;
	
	public int hcQty        ;
	
	public int h4Qty        ;  
	      
	public int tQty         ;
	
	public float fWgt        ;
	
	public float eWgt        ;
	
	public float tWgt        ;
	
	public int bQty         ;
	
	public int stSlot       ;
	
}
