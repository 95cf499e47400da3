/*
 * Fetches the inbound container next list by passing the DataDomain filter unchanged to
 * InboundNextDao and returning its EtvBaplieContDomain rows. The DAO must be injected through
 * setInboundNextDao before the first call.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.dao.shiputility.InboundNextDao;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * InBound컨테이너 Next List추출
 */
public class InboundNextImpl implements InboundNextService {
	
	private InboundNextDao inboundNextDao;
	
	public void setInboundNextDao(InboundNextDao inboundNextDao) {
		this.inboundNextDao = inboundNextDao;
	}
	
	/**
     * Inbound컨테이너 Next list
     * */
    public ArrayList<EtvBaplieContDomain> getListInboundNext(DataDomain dataDomain) throws DataAccessException {
    	return inboundNextDao.getListInboundNext(dataDomain);
    }
}
