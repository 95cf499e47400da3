/*
 * Implements ImdgDao on Spring's iBATIS support. Each method runs one named SqlMap statement
 * through getSqlMapClientTemplate(), passing its argument as the parameter object. Two methods add
 * logic: insertDGRestrictVessel loops over target vessels with a delete and an insert for each,
 * and the schedule overload of getDGCompanyPolicy chooses its statement from the voyage number.
 */
package clt.oasis.server.imdg.dao.ibatis;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.imdg.dao.ImdgDao;
import clt.oasis.server.imdg.model.ImdgCompany;
import clt.oasis.server.imdg.model.ImdgRestrict;
import clt.oasis.server.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <p>
 * Title: SqlMapImdgDao
 * </p>
 *
 * <p>
 * Description: SqlMap IMDGdao implementation
 * </p>
 *
 *
 */
public class SqlMapImdgDao extends SqlMapClientDaoSupport implements ImdgDao {

	public List getDGRestriction( String vessel ) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList( "getDGRestriction", vessel );
	}

	public void deleteDGRestrictItem( ImdgRestrict item )
            throws DataAccessException {
        getSqlMapClientTemplate().delete( "deleteDGRestrictItem", item );
    }

	public void insertDGRestrictVessel( String masterVsl, List targetVsls, String user )
	throws DataAccessException {
		// One map is reused for every target. masterVsl and user stay fixed, and targetVsl is
		// overwritten on each pass, so both statements see the current target.
		Map map = new HashMap();
		map.put("masterVsl", masterVsl);
		map.put("user", user);
		// replace the restriction items of each target vessel
		for (int i = 0; i < targetVsls.size(); i++) {
			map.put("targetVsl", (String) targetVsls.get(i));
			// For each target the delete runs before the insert, so two targets run four
			// statements in the order delete, insert, delete, insert. An empty target list runs
			// none.
			getSqlMapClientTemplate().delete( "deleteDGRestrictItem_vessel", map );
			getSqlMapClientTemplate().insert( "insertDGRestrictItem_vessel", map );
		}
	}

    public void insertDGRestrictItem( ImdgRestrict item )
            throws DataAccessException {
        getSqlMapClientTemplate().insert( "insertDGRestrictItem", item );
    }

    public void setDGRestrictItem( ImdgRestrict item )
            throws DataAccessException {
        getSqlMapClientTemplate().update( "updateDGRestrictItem", item );
    }

    public void deleteDGCompanyItem( ImdgCompany imdgCompany )
            throws DataAccessException {
        getSqlMapClientTemplate().delete( "deleteDGCompanyItem", imdgCompany );
    }

    public void insertDGCompanyItem( ImdgCompany imdgCompany )
            throws DataAccessException {
        getSqlMapClientTemplate().insert( "insertDGCompanyItem", imdgCompany );
    }

    public List getDGCompanyPolicy() throws DataAccessException {
        // A null parameter object is passed, so the statement gets no input.
        return getSqlMapClientTemplate().queryForList( "getDGCompanyPolicy", null );
    }

    public List getDGCompanyPolicy( VslSchedule sked )
            throws DataAccessException {
    	// An empty voyage number, as judged by the project's StringUtils.isEmpty, selects
    	// getDGCompanyPolicy_vessel; a voyage such as 001 selects getDGCompanyPolicy_sked. Both
    	// statements receive the whole schedule, and a null sked throws NullPointerException here.
    	if (StringUtils.isEmpty(sked.getVoyNo())) {
    		return getSqlMapClientTemplate().queryForList( "getDGCompanyPolicy_vessel", sked );
    	} else {
    		return getSqlMapClientTemplate().queryForList( "getDGCompanyPolicy_sked", sked );
    	}
    }

    public List getVesselShipCert( String vessel ) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList( "selectVesselShipCert", vessel );
    }
}
