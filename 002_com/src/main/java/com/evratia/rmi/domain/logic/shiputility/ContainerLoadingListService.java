package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loading list reads and updates. Reads return the DAO's lists. Each update call processes the
 * whole list in a single transaction and throws on the first failing row, leaving nothing
 * committed.
 */
public interface ContainerLoadingListService {
    /**
     * loading list의 stowage plan seq구하기
     * */
    public HashMap<String, VspShipDomain> getListStowagePlanseq(DataDomain dataDomain);
    
    /**
     * 대기 리스트
     * */
    public ArrayList<DataDomain> getListRegularLoading(DataDomain dataDomain);
    
    /**
     * N/Arrival List
     * */
    public ArrayList<DataDomain> getListNonArrived(DataDomain dataDomain);
    
    
    /**
     * 선적 Cancellation List
     * @param dataDomain
     * @return List<DataDomain>
     */
    public ArrayList<DataDomain> getListCyyCancel(DataDomain dataDomain);
    
    /**
     * 대기 Summary
     * */
    public ArrayList<CommonContainerMasterDomain> getListRegularLoadingSummary(DataDomain dataDomain);
    
    /**
     * N/Arr Summary
     * */
    public ArrayList<CommonContainerMasterDomain> getListNonArrivedSummary(DataDomain dataDomain);
    
    /**
     * 선적 Cancellation Summary
     * */
    public ArrayList<CommonContainerMasterDomain> getListCyyCancelSummary(DataDomain dataDomain);

    /**
     * Loading Container 업데이트
     * @param dataList ArrayList<DataDomain>
     * @throws Exception
     */
    public void updateLoadingList(ArrayList<DataDomain> dataList) throws Exception;
    
    /**
     * N/Arr 컨테이너에 대한 Direct Loaded 업데이트
     * @param dataList
     * @throws Exception
     */
    public void updateNonArrivedList(ArrayList<DataDomain> dataList) throws Exception;
    
}
