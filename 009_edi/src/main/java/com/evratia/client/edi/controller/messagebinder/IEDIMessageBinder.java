/*
 * Contract for message-version binders: export header segments, per-unit export LOC entries, and
 * applying one imported LOC qualifier and port to a bay-plan cell while reporting invalid ports.
 */
package com.evratia.client.edi.controller.messagebinder;

import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.LinkedHashMap;
import java.util.Map;

public  interface IEDIMessageBinder {

	
	/**
	 * header 부분 세팅
	 */
	public Map  getCommonPreSegmentForExport(ExportUIDTO uiDTO, TradingPartnerDTO partner,SenderDTO sender);
		
	
	/**
	 * LOC 세팅
	 */
	public LinkedHashMap getPostLocItemsArr(BayPlanDTO unit, String path) ;
	
	
	/**
	 * LOC 세팅
	 */
	public void setPostLOCInfo(BayPlanDTO cellDTO,String qualifier,String privatePort,String invalidPort,ImportResultDTO reportDTO);

}
