/*
 * Public mutable fields read and written directly: int fields in the f, e, r and t groups and
 * float fields in the w group, each over the 20, 40, 4h, 45, dw, dx and 2h suffixes, plus oper,
 * pol and pod Strings. Every field starts at zero or "", so nothing is null until assigned, and no
 * field is derived from the others.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: BSA RDR
//****************************************************************
public class RdrSumModels {
	
	public String oper        = "";  

	public String pol         = "";  

	public String pod         = "";  

	public int f20            = 0;  

	public int f40            = 0;  

	public int f4h            = 0;  

	public int f45            = 0;  

	public int fdw            = 0;  

	public int fdx            = 0;  

	public int e20            = 0;  

	public int e40            = 0;  

	public int e4h            = 0;  

	public int e45            = 0;  

	public int edw            = 0;  

	public int edx            = 0;  

	public int r20            = 0;  

	public int r40            = 0;  

	public int r4h            = 0;  

	public int r45            = 0;  

	public int rdw            = 0;  

	public int rdx            = 0;  

	public int t20            = 0;  

	public int t40            = 0;  

	public int t4h            = 0;  

	public int t45            = 0;  

	public int tdw            = 0;  

	public int tdx            = 0;  

	public float w20           = 0;  

	public float w40           = 0;  

	public float w4h           = 0;  

	public float w45           = 0;  

	public float wdw           = 0;  

	public float wdx           = 0;  

	/**
	 * A second float set repeats the w suffixes with e appended, giving fourteen float fields in
	 * all.
	 */
	public float w20e          = 0;  

	public float w40e          = 0;  

	public float w4he          = 0;  

	public float w45e          = 0;  

	public float wdwe          = 0;  

	public float wdxe          = 0;  

	/**
	 * The 2h fields sit last rather than beside their groups.
	 */
	public int f2h            = 0;  

	public int e2h            = 0;  

	public int r2h            = 0;  

	public int t2h            = 0;  

	public float w2h           = 0;  

	public float w2he          = 0;

}
