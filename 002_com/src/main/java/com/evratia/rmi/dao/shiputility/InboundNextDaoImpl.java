/*
 * Reads the inbound-next container list for a query condition by running
 * ShipUtilityInboundNext.selectList through Spring's iBATIS template and casting the rows to
 * EtvBaplieContDomain.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class InboundNextDaoImpl extends SqlMapClientDaoSupport implements InboundNextDao {

    public ArrayList<EtvBaplieContDomain> getListInboundNext(DataDomain dataDomain) throws DataAccessException {
        return (ArrayList<EtvBaplieContDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityInboundNext.selectList", dataDomain);
    }

}
