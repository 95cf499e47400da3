/*
 * Tree-shaped variant of InquirySumModel with the same counters and derived totals. It adds a
 * parent link, a children list, an oprCd and an fb counter. A node built with a parent copies its
 * sumContext into oprCd. A root node, built with a null parent, leaves oprCd null. Its children
 * list starts empty and is not filled by this class.
 */
package com.evratia.client.plan.tool.sum.view;

import java.util.ArrayList;

/**
 * <pre>
 * InquirySumModel2
 * </pre>
 */
public class InquirySumModel2 {
	public InquirySumModel2 parent;
	/**
	 * Raw list whose elements are not typed here; callers must cast what they read from it.
	 */
	public ArrayList children = new ArrayList();
	
	/**
	 * Same sort-last key as InquirySumModel.TOTAL, for the total node.
	 */
	public static String TOTAL 			= "ZZZZZ";
	public  String 		 sumContext;
	
	public  String       sumBy;
	public  String       oprCd;
	
	
	public int f20=0,	e20=0,	t20=0;
	public int f2h=0,	e2h=0,	t2h=0;
	public int f40=0,	e40=0,	t40=0;
	public int fhc=0,	ehc=0,	thc=0;
	public int f45=0,	e45=0,	t45=0;
	public int fdw=0,	edw=0,	tdw=0;
	public int fdx=0,	edx=0,	tdx=0;
	public int rf=0,	dg=0,	bb=0,	ak=0,  akslot=0, fr=0,	dm=0,	bn=0 ,tk=0;
	public int fb=0;
	public float 				ftwgt=0, etwgt=0,twgt=0; // float form

	public int cbf20 =0,				cbf40 =0,				cbfHc =0, 				cbf45 =0;
	public int sp20 =0,				sp40 =0,				spHc =0, 				sp45 =0;
	
	
	/**
	 * A null parent marks a root node.
	 */
	public InquirySumModel2(InquirySumModel2 parent, String sumContext) {
		this.sumContext = sumContext;
		this.parent  = parent;
		
		if (parent != null) {
			this.oprCd = sumContext;		
		}
	}
	/**
	 * Zeroes the same counters as InquirySumModel; fb and the sp fields keep their values.
	 */
	public void initializeModel() {

		f20=0;	e20=0;	t20=0;
		f2h=0;	e2h=0;	t2h=0;
		f40=0;	e40=0;	t40=0;
		fhc=0;	ehc=0;	thc=0;
		f45=0;	e45=0;	t45=0;
		rf=0;	dg=0;	bb=0;	ak=0;  akslot=0; fr=0;	dm=0;	bn=0;
		ftwgt=0; etwgt=0; twgt=0;

		fdw=0;	edw=0;	tdw=0;
		fdx=0;	edx=0;	tdx=0;

		tk=0;

		cbf20=0; cbf40=0;cbfHc=0; cbf45=0;
	}

	/**
	 * fb, akslot and bn are not included.
	 */
	public int getCargo() {
		return rf+dg+bb+ak+fr+dm+tk;
	}
	public int getTotal4x(boolean isFull) {
		if(isFull)
			return f40+fhc+f45+fdw+fdx;
		else
			return e40+ehc+e45+edw+edx;
	}
	public int getTotal2x(boolean isFull) {
		if(isFull)
			return f20+f2h;
		else
			return e20+e2h;
	}

	public int getTotal(boolean isFull) {
		if(isFull)
			return getTotal2x(true)+getTotal4x(true);
		else
			return getTotal2x(false)+getTotal4x(false);
	}

	/**
	 * 20-foot categories count one TEU each and 40-foot-and-larger categories count two, as in
	 * InquirySumModel.
	 */
	public int getTEU(boolean isFull) {
		if(isFull)
			return getTotal2x(true) + getTotal4x(true)*2;
		else
			return getTotal2x(false) + getTotal4x(false)*2;
	}
}
