package com.evratia.dao.reefer;

import com.evratia.domain.reefer.ReeferHistoryDomain;

import java.util.ArrayList;

/**
 * DAO for the Cyr History records. Each method maps to one statement in the ReeferHistory SQL map
 * namespace.
 */
public interface ReeferHistoryDao {
	

    /**
     * Cyr History 객체  List 조회
     * @param
     * @return ArrayList<ReeferHistoryDomain>
     */
    public ArrayList<ReeferHistoryDomain> getListCyrHistory();

    /**
     * Cyr History 객체 한건 조회
     * @param ReeferHistoryDomain
     * @return ReeferHistoryDomain
     */
    public ReeferHistoryDomain getCyrHistory(ReeferHistoryDomain reeferHistoryDomain);

    /**
     * Cyr History 객체 입력
     * @param ReeferHistoryDomain
     * @return
     */
    public void insertCyrHistory(ReeferHistoryDomain domain);
    
    /**
     * Cont_No 변경시 Cyr_History 입력
     * @param ReeferHistoryDomain
     * @return
     */
    public void insertCyrHistoryByContNoChange(ReeferHistoryDomain domain);

    /**
     * Cyr History 객체 수정
     * @param ReeferHistoryDomain
     * @return
     */
    public void updateCyrHistory(ReeferHistoryDomain domain);

    /**
     * Cyr History 객체 삭제
     * @param ReeferHistoryDomain
     * @return
     */
    public void deleteCyrHistory(ReeferHistoryDomain domain);
    /**
     * This uses a separate statement from deleteCyrHistory. Which rows are removed depends on the
     * fields set in subDomain.
     */
    public void deleteCyrHistoryAllContNo(ReeferHistoryDomain subDomain);

}
