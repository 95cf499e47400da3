package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardContainerFilterListDomain;

import java.util.ArrayList;

/**
 * Interface for container filter summaries and virtual-block containers. The implementation's
 * pre-discharge, loading and loading-S2 summaries are not declared here, so callers of this
 * interface reach them only through the combined methods.
 */
public interface YardContainerFilterListService {

    
    /**
     * Joins the in-yard, pre-discharge, pre-advice and CLL summaries, in that order.
     */
    ArrayList<YardContainerFilterListDomain> getYardAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
    
    /**
     * Joins only the pre-advice and CLL summaries, in that order.
     */
    ArrayList<YardContainerFilterListDomain> getNotInYardContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
    
    /**
     * UI Filter Summary에서 In Yard Filter List 요약정보 조회
     * @param yardContainerFilterListDomain
     * @return
     * @throws DataAccessException
     */
    ArrayList<YardContainerFilterListDomain> getInYardContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);

    
    /**
     * UI Filter Summary에서 Out Yard Filter List 요약정보 조회
     * @param yardContainerFilterListDomain
     * @return
     * @throws DataAccessException
     */
    ArrayList<YardContainerFilterListDomain> getPreadviceContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
    

    /**
     * Used as the last part of both combined summaries, after the pre-advice rows.
     */
    ArrayList<YardContainerFilterListDomain> getCllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
    
    /**
     * Out Yard Filter List 상세정보 조회
     * @param yardContainerFilterListDomain
     * @return
     * @throws DataAccessException
     */
    ArrayList<YardContainerFilterListDomain> getYardContainerFilterList(YardContainerFilterListDomain yardContainerFilterListDomain);

    
    /**
     * 수역작업 컨테이너 리스트(리스트 전체 Dischargeing)
     * @param yardContainerFilterListDomain
     * @return
     */
    ArrayList<YardContainerFilterListDomain> getDischargingAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);
    
    /**
     * 반출 작업 컨테이너 리스트(리스트 전체 Loading)
     * @param yardContainerFilterListDomain
     * @return
     */
    ArrayList<YardContainerFilterListDomain> getLoadingAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain);

    /**
     * Filter 이름이 있는지 조회
     * @param yardContainerFilterListDomain
     * @return
     */
    YardContainerFilterListDomain getCdyContFiltername(YardContainerFilterListDomain yardContainerFilterListDomain); 
    
    /**
     * Virtual Block에 Mount 된 컨테이너 조회
     * @param yardContainerFilterListDomain
     * @return
     */
    ArrayList<YardContainerFilterListDomain> getYardVirtualBlockContainerList(YardContainerFilterListDomain yardContainerFilterListDomain);


    /**
     *  Real Block으로 Assign 된 후 Virtual Block 에 남아있는 컨테이너 블록 설정
     * @param yardContainerFilterListDomain
     * @throws DataAccessException
     */
    void updateVirtualBlockContainer(YardContainerFilterListDomain yardContainerFilterListDomain);

}
