/*
 * Service layer for transport code records. Each service method passes its TransportDomain
 * argument unchanged to the injected TransportDao and returns the DAO's result, so no rules are
 * applied here.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.TransportDao;
import com.evratia.domain.code.TransportDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class TransportImpl implements TransportService {
    
    /**
     * Must be injected via setTransportDao first; a call made while it is null throws
     * NullPointerException.
     */
    private TransportDao transportDao;

    public void setTransportDao(TransportDao transportDao) {
        this.transportDao = transportDao;
    }
    
    /**
     * Any DataAccessException from the DAO is not caught here and reaches the caller.
     */
    public ArrayList getListCdyTransport() throws DataAccessException {
        return transportDao.getListCdyTransport();
    }

    public TransportDomain getCdyTransport(TransportDomain transportDomain) throws DataAccessException {
        return transportDao.getCdyTransport(transportDomain);
    }

    public void insertCdyTransport(TransportDomain transportDomain) throws DataAccessException {
        transportDao.insertCdyTransport(transportDomain);
    }

    public void updateCdyTransport(TransportDomain transportDomain) throws DataAccessException {
        transportDao.updateCdyTransport(transportDomain);
    }

    public void deleteCdyTransport(TransportDomain transportDomain) throws DataAccessException {
        transportDao.deleteCdyTransport(transportDomain);
    }

}
