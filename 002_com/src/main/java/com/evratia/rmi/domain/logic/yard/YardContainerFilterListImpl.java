/*
 * Builds container filter summaries by querying YardContainerFilterListDao, and joins several
 * summary queries into one list for the broader views. getYardAllContainerFilterSummary joins the
 * in-yard, pre-discharge, pre-advice and CLL summaries in that fixed order.
 * getNotInYardContainerFilterSummary joins only pre-advice and CLL, and
 * getLoadingAllContainerFilterSummary joins the loading and loading S2 results. Each source runs
 * as its own DAO call with the same domain object as the filter. The DAO set through the setter is
 * the only state, and it must be set before any method runs.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardContainerFilterListDao;
import com.evratia.rmi.domain.yard.YardContainerFilterListDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardContainerFilterListImpl implements YardContainerFilterListService {

    /**
     * Every summary and list method reaches the data only through this field.
     */
    private YardContainerFilterListDao yardContainerFilterListDao;

    public void setYardContainerFilterListDao(YardContainerFilterListDao yardContainerFilterListDao) {
        this.yardContainerFilterListDao = yardContainerFilterListDao;
    }

    
    
    /**
     * getYardAllContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getYardAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        // The same filter object goes to all four queries, and their results are appended, not
        // merged or deduplicated. With 3 in-yard, 1 pre-discharge, 0 pre-advice and 2 CLL rows,
        // the list holds 6 entries, grouped by source in that order.
        ArrayList<YardContainerFilterListDomain> yardFilterList = new ArrayList<YardContainerFilterListDomain>();
        yardFilterList.addAll(getInYardContainerFilterSummary(yardContainerFilterListDomain));
        yardFilterList.addAll(getPreDSContainerFilterSummary(yardContainerFilterListDomain));
        yardFilterList.addAll(getPreadviceContainerFilterSummary(yardContainerFilterListDomain));
        yardFilterList.addAll(getCllContainerFilterSummary(yardContainerFilterListDomain));
        return yardFilterList;
    }


    /**
     * getNotInYardContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getNotInYardContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        // A subset of the full summary: pre-advice rows then CLL rows, leaving out the in-yard and
        // pre-discharge parts; 0 and 2 rows give a list of 2.
        ArrayList<YardContainerFilterListDomain> yardFilterList = new ArrayList<YardContainerFilterListDomain>();
        yardFilterList.addAll(getPreadviceContainerFilterSummary(yardContainerFilterListDomain));
        yardFilterList.addAll(getCllContainerFilterSummary(yardContainerFilterListDomain));        
        return yardFilterList;
    }


    /**
     * Pre Discharge 컨테이너 요약정보 조회
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getPreDSContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        return yardContainerFilterListDao.getPreDSContainerFilterSummary(yardContainerFilterListDomain);
    }

    
    /**
     * getInYardContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getInYardContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {        
        // This calls the DAO's getYardContainerFilterSummary, a method not named after in-yard.
        try
        {
           return yardContainerFilterListDao.getYardContainerFilterSummary(yardContainerFilterListDomain);   
        } catch ( Exception e ) {
            // Unlike its sibling methods, this one catches any exception, prints its stack trace
            // and returns null instead of a list.
            e.printStackTrace();
            return null;
        }
    }

    
    /**
     * getPreadviceContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getPreadviceContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {        
        // Here the DAO method is spelled getPreAdviceContainerFilterSummary, with a capital A,
        // unlike this method's name.
        return yardContainerFilterListDao.getPreAdviceContainerFilterSummary(yardContainerFilterListDomain);
    }
    

    /**
     * getCllContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getCllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        return yardContainerFilterListDao.getCllContainerFilterSummary(yardContainerFilterListDomain);
    }
    
    
    /**
     * Cyp Filter에 저장된 리스트 가져오기
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getYardContainerFilterList(YardContainerFilterListDomain yardContainerFilterListDomain) {
        // This reads the detail list, not a summary, and it is not part of any of the joined views
        // above.
        return yardContainerFilterListDao.getYardContainerFilterList(yardContainerFilterListDomain);
    }

    
    /**
     * getDischargingAllContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getDischargingAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        // A single query: unlike the loading view, no second source is appended to the discharging
        // view.
        return yardContainerFilterListDao.getDischargingContainerFilterSummary(yardContainerFilterListDomain);
    }

    
    /**
     * getLoadingS2ContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getLoadingS2ContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        return yardContainerFilterListDao.getLoadingS2ContainerFilterSummary(yardContainerFilterListDomain);
    }

    
    /**
     * getLoadingContainerFilterSummary
     * @param yardContainerFilterListDomain
     * @return
     */
    public ArrayList<YardContainerFilterListDomain> getLoadingContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        return yardContainerFilterListDao.getLoadingContainerFilterSummary(yardContainerFilterListDomain);
    }

    /**
     * Loading results come first, then loading S2, each from its own DAO call; rows that appear in
     * both are kept twice.
     */
    public ArrayList<YardContainerFilterListDomain> getLoadingAllContainerFilterSummary(YardContainerFilterListDomain yardContainerFilterListDomain) {
        ArrayList<YardContainerFilterListDomain> yardFilterList = new ArrayList<YardContainerFilterListDomain>();
        yardFilterList.addAll(getLoadingContainerFilterSummary(yardContainerFilterListDomain));
        yardFilterList.addAll(getLoadingS2ContainerFilterSummary(yardContainerFilterListDomain));
        return yardFilterList;
    }


    /**
     *  Filter 이름이 있는지 조회
     * @param yardContainerFilterListDomain
     * @return
     */
    public YardContainerFilterListDomain getCdyContFiltername(YardContainerFilterListDomain yardContainerFilterListDomain) {
        // Returns one domain object, whatever the DAO gives when no filter of that name exists; no
        // null check is added here.
        return yardContainerFilterListDao.getCdyContFiltername(yardContainerFilterListDomain);
    }

    
    /**
     * Uses the same filter object type as the summaries, but returns the DAO's virtual block
     * container list unchanged.
     */
    public ArrayList<YardContainerFilterListDomain> getYardVirtualBlockContainerList(YardContainerFilterListDomain yardContainerFilterListDomain) {
        return yardContainerFilterListDao.getYardVirtualBlockContainerList(yardContainerFilterListDomain);
    }


    /**
     * This is the only write in the class; the declared DataAccessException is unchecked, so
     * errors from the update reach the caller.
     */
    public void updateVirtualBlockContainer(YardContainerFilterListDomain yardContainerFilterListDomain) throws DataAccessException {
        yardContainerFilterListDao.updateVirtualBlockContainer(yardContainerFilterListDomain);
    }
}
