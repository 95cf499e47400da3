package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YTOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 차량 등록 및 관리 화면을 위한 쿼리를 다루기 위한 Dao Class
 *
 */

public interface YTOrderDao {

    /**
     * YT 관련 job order 를 가지고 온다.
     * <br>update yt flag 시 사용한다
     * 
     * @param param
     * @return
     */
    public ArrayList<YTOrderDomain> getYTOrder(HashMap param);
	
    
    /**
     * On Arrival 된 YT 번호 List를 가지고 온다.
     * 
     * @param param
     * @return
     */
    public ArrayList<String> getYTNoOnArrival(HashMap param);
    
    
    /**
     * YT 의 arrival 처리한다.<br>
     * ON_PRODUCTION->ON_ARRIVAL
     * 
     * @param param
     */
    public void arriveYTOrder(HashMap param);
    
    
    /**
     * YT 의 complete 처리한다.<br>
     * ON_PRODUCTION->COMPLETE
     * 
     * @param param
     */
    public void completeYTOrder(HashMap param);
    
    
    /**
     * YT SWAP하는 작업
     * 
     * @param domain
     */
    public void swapYTOrder(YTOrderDomain domain);
    
    
    /**
     * YT 실적 삭제하는 작업
     * 
     * @param domain
     */
    public void abortYTOrder(YTOrderDomain domain);
    
    
    /**
     * Yard Detail>JOB Detail List Toolbar> "YT CHANGE" 기능
     * 
     * @param ytOrderDomains
     */
    public void swapYTOrder(ArrayList<YTOrderDomain> ytOrderDomains);
    
}
