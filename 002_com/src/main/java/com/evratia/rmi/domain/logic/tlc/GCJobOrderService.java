package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.GCJobOrderDomain;

import java.util.ArrayList;

/* GC JobOrder 처리를 위한 Service interface */
public interface GCJobOrderService {
	/**
	 * YTN을 키값으로 모든 order를 가지고 오도록
	 * 
	 * @param gcJobOrderDomain
	 * @return
	 */
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForManager(GCJobOrderDomain gcJobOrderDomain);

	/**
	 * refresh vm 을 통해
	 * 
	 * @param lastDate
	 * @param lastMilliTime
	 * @return
	 */
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForRefresh(String lastDate, String lastMilliTime);

}
