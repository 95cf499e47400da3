package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.StackRuleDao;
import com.evratia.rmi.domain.yard.StackRuleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Create, read, update and delete for CYP_STACK_RULE through StackRuleDao. No transaction is
 * opened here, so a caller making several writes must group them itself.
 */
public class StackRuleImpl implements StackRuleService {

	private StackRuleDao stackRuleDao;

	/**
	 * @param stackRuleDao
	 */
	public void setStackRuleDao(StackRuleDao stackRuleDao) {
		this.stackRuleDao = stackRuleDao;
	}
	
	/**
	 * Retrieves information list of stackRule.
	 * 
	 * @param stackRuleDomain
	 * @return ArrayList<StackRuleDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<StackRuleDomain> getListCypStackRule(StackRuleDomain stackRuleDomain) throws DataAccessException {
		// getListCypStackRule and getCypStackRule take the same domain; which rows each returns is
		// set by the DAO.
		return stackRuleDao.getListCypStackRule(stackRuleDomain);		
	}	
	
	/**
	 * Retrieves information of CYP_STACK_RULE.
	 * 
	 * @param stackRuleDomain
	 * @return ArrayList<StackRuleDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<StackRuleDomain> getCypStackRule(StackRuleDomain stackRuleDomain) throws DataAccessException {
		return stackRuleDao.getCypStackRule(stackRuleDomain);		
	}	
	
	/**
	 * Insert information of CYP_STACK_RULE.
	 * 
	 * @param stackRuleDomain
	 * @return void
	 * @throws DataAccessException
	 */
	public void insertCypStackRule(StackRuleDomain stackRuleDomain) throws DataAccessException {
		stackRuleDao.insertCypStackRule(stackRuleDomain);
	}
	
	/**
	 * Update information of CYP_STACK_RULE.
	 * 
	 * @param stackRuleDomain
	 * @return void
	 * @throws DataAccessException
	 */
	public void updateCypStackRule(StackRuleDomain stackRuleDomain) throws DataAccessException {
		stackRuleDao.updateCypStackRule(stackRuleDomain);
	}
	
	/**
	 * Delete information of CYP_STACK_RULE.
	 * 
	 * @param stackRuleDomain
	 * @return void
	 * @throws DataAccessException
	 */
	public void deleteCypStackRule(StackRuleDomain stackRuleDomain) throws DataAccessException {
		stackRuleDao.deleteCypStackRule(stackRuleDomain);
	}	

}
