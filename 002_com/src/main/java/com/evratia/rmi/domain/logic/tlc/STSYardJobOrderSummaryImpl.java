package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.STSYardJobOrderSummaryDao;
import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * YardJobOrderSummary  · Implementation 클래스
 */
public class STSYardJobOrderSummaryImpl implements STSYardJobOrderSummaryService{
    /**
     * Injected through the setter below; every method throws NullPointerException until it is set.
     */
    private STSYardJobOrderSummaryDao stsYardJobOrderSummaryDao;


    public void setStsYardJobOrderSummaryDao(STSYardJobOrderSummaryDao stsYardJobOrderSummaryDao) {
        this.stsYardJobOrderSummaryDao = stsYardJobOrderSummaryDao;
    }

    /**
     * Block기준 Summary 정보를 조회한다.
     * @param stsYardJobOrderSummaryDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    @SuppressWarnings("unchecked")
    public ArrayList getListSTSYardJobOrderSummaryBlockAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain) throws DataAccessException {
        // Returns the DAO list as is. DataAccessException propagates, and no transaction is opened
        // here.
        return stsYardJobOrderSummaryDao.getListSTSYardJobOrderSummaryBlockAll(stsYardJobOrderSummaryDomain);
    }

    /**
     * YT가 Fetching해야할 Block기준 Summary 정보를 조회한다.
     * @param stsYardJobOrderSummaryDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    @SuppressWarnings("unchecked")
    public ArrayList getListSTSYardJobOrderSummaryBlockYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain) throws DataAccessException {
        // Same pass-through, limited to orders a YT still has to fetch.
        return stsYardJobOrderSummaryDao.getListSTSYardJobOrderSummaryBlockYTFetching(stsYardJobOrderSummaryDomain);
    }

    /**
     * Bay기준 Summary 정보를 조회한다.
     * @param stsYardJobOrderSummaryDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    @SuppressWarnings("unchecked")
    public ArrayList getListSTSYardJobOrderSummaryBayAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain) throws DataAccessException{
        // Same pass-through at bay level rather than block level.
        return stsYardJobOrderSummaryDao.getListSTSYardJobOrderSummaryBayAll(stsYardJobOrderSummaryDomain);
    }

    /**
     * YT가 Fetching해야할 Bay기준 Summary 정보를 조회한다.
     * @param stsYardJobOrderSummaryDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    @SuppressWarnings("unchecked")
    public ArrayList getListSTSYardJobOrderSummaryBayYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain) throws DataAccessException{
        return stsYardJobOrderSummaryDao.getListSTSYardJobOrderSummaryBayYTFetching(stsYardJobOrderSummaryDomain);
    }
}
