/*
 * Maps each plan situation code operation to one PlanSituationCode statement on the Spring iBATIS
 * template, and casts query results to PlanSituationCodeDomain.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.PlanSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PlanSituationCodeDaoImpl  extends SqlMapClientDaoSupport implements PlanSituationCodeDao {


	public ArrayList<PlanSituationCodeDomain> getListCdyPsituation() throws DataAccessException {
		
		// The list statement takes no parameter, so null is passed as the parameter object.
		return (ArrayList<PlanSituationCodeDomain>)getSqlMapClientTemplate().queryForList("PlanSituationCode.selectListCdyPsituation", null);
	}

	public PlanSituationCodeDomain getCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException {

		// Returns null when no row matches the key in param.
		return (PlanSituationCodeDomain)getSqlMapClientTemplate().queryForObject("PlanSituationCode.selectKeyCdyPsituation", param);
	}

	public void insertCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("PlanSituationCode.insertCdyPsituation", param);
	}

	public void updateCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException {

		// The row count returned by the template is discarded, so an update that matches no row
		// finishes without error.
		getSqlMapClientTemplate().update("PlanSituationCode.updateCdyPsituation", param);
	}

	public void deleteCdyPsituation(PlanSituationCodeDomain param) throws DataAccessException {

		getSqlMapClientTemplate().delete("PlanSituationCode.deleteCdyPsituation", param);
	}

}//end of class PlanSituationCodeDaoImpl
