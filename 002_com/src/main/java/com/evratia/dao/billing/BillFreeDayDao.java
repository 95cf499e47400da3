package com.evratia.dao.billing;

import com.evratia.domain.billing.BillFreeDayDomain;

import java.util.ArrayList;

/**
 * Data access for TB_CDS_TERMINAL rows. Each method takes a BillFreeDayDomain as the statement's
 * parameter object, carrying the search values or key fields.
 */
public interface BillFreeDayDao {
	
	/**
	 * TB_CDS_TERMINAL 정보 가져오기
	 * @param billFreeDayDomain
	 * @return
	 * */
	ArrayList<BillFreeDayDomain> getListCdsTerminal(BillFreeDayDomain billFreeDayDomain);
	
	/**
	 * TB_CDS_TERMINAL 가져오기
	 * @param billFreeDayDomain
	 * @return
	 * */
	public BillFreeDayDomain getCdsTerminal(BillFreeDayDomain billFreeDayDomain);
	
	/**
	 * TB_CDS_TERMINAL 추가
	 * @param billFreeDayDomain
	 * */
	public void insertCdsTerminal(BillFreeDayDomain billFreeDayDomain);
	
	/**
	 * TB_CDS_TERMINAL 수정
	 * @param billFreeDayDomain
	 * */
	public void updateCdsTerminal(BillFreeDayDomain billFreeDayDomain);
	
	/**
	 * TB_CDS_TERMINAL 삭제
	 * @param billFreeDayDomain
	 * */
	public void deleteCdsTerminal(BillFreeDayDomain billFreeDayDomain);
}
