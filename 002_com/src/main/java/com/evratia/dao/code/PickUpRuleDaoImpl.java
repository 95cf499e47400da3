/*
 * Implements the pick-up rule operations as one template call each, with the writes bound to fixed
 * PickUpRule statements.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PickUpRuleDaoImpl extends SqlMapClientDaoSupport implements PickUpRuleDao {

	/**
	 * strFunction is the full mapped statement id, such as a PickUpRule select, and must name a
	 * statement in the loaded SQL maps.
	 */
	public ArrayList getListData(HashMap hm,String strFunction) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList(strFunction,hm);
	}
	
	public void insertPickUpRule(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().insert("PickUpRule.insertPickUpRule",hm);	
	}

	public void updatePickUpRule(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().update("PickUpRule.updatePickUpRule",hm);
	}

	public void deletePickUpRule(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().delete("PickUpRule.deletePickUpRule",hm);		
	}


	
}
