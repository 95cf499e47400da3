package com.evratia.client.plan.tool.obj;

import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.server.cbf.model.Cbf;

/**
 * Only static fields, so every search shares one global setting, and a change made by one caller
 * affects the next search.
 */
public class SearchOption {

	private SearchOption(){}
	
	/**
	 * Values for searchType, which starts as SEARCH_CNTR.
	 */
	public static final int SEARCH_CNTR			= 0;
	public static final int SEARCH_REEFER		= 1;
	public static final int SEARCH_IMDG		= 2;	// 위험물
	public static final int SEARCH_45			= 3;

	public static final String LIMITED_QTY		= "Y";	// LQ
	
	// IMDG상의 SubRisk를 Exception 처리할 것인가
	public static boolean exceptSubRisk = false;

	// Radiant Heat Cargo 검사 여부 (기본 false)
	public static boolean checkRadientHeat = false;
	public static boolean checkMP = false;
	
	// 검색유형
	public static int searchType = SEARCH_CNTR;

	// 검색대상 Property (Pod or Pol)
	public static int cntrProperty;
	
	public static String propertyValue;
	// 검색할 UnNo
	public static ImdgItem unno = null;
	public static boolean isOpenType = false; 
	
	public static boolean isWholeWord;
	public static int onUnderDeck = 0;
	
	// 검색 범위
	public static int scope = 0;
	public static String limitedQty;
	
	public static String fromBay = null;
	public static String toBay = null;
	
	public static boolean isConsiderPortRotation = false;
	public static Cbf cbf = null;
}
