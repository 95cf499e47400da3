/*
 * Implements YardGrpFactorService by forwarding each call to a YardGrpFactorDao given through the
 * setter. Every method but one returns the DAO's result unchanged. The exception is
 * selectGroupingFactorExistDiv, which catches any failure and returns an empty string. The DAO
 * reference is the only state, so it must be set before the first call. Otherwise each method
 * fails with a NullPointerException.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardGrpFactorDao;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardGrpFactorImpl implements YardGrpFactorService{
	/**
	 * Set once through setYardGrpFactorDao by whatever wires this object. No method checks it for
	 * null.
	 */
	private YardGrpFactorDao yardGrpFactorDao;

	public void setYardGrpFactorDao(YardGrpFactorDao yardGrpFactorDao) {
		this.yardGrpFactorDao = yardGrpFactorDao;
	}

	/**
	 * DataAccessException is Spring's unchecked exception. Declaring it here does not clash with
	 * the interface, which declares no exceptions, and callers are not forced to catch it.
	 */
	public ArrayList getListCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		return yardGrpFactorDao.getListCypPlan(yardGrpFactorDomain);
	}

	/**
	 * Unlike the other plan methods, this one identifies the plan by a plain sequence string, not
	 * a domain object.
	 */
	public YardGrpFactorDomain getCypPlan(String cypPlanPseq)
			throws DataAccessException {
		return yardGrpFactorDao.getCypPlan(cypPlanPseq);
	}

	public void insertCypPlan(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.insertCypPlan(yardGrpFactorDomain);		
	}

	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.updateCypPlan(yardGrpFactorDomain);		
	}

	/**
	 * Kept apart from updateCypPlan. The same domain object reaches a different DAO update, so the
	 * caller chooses which one to run.
	 */
	public void updateCypPlanPorder(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.updateCypPlanPorder(yardGrpFactorDomain);		
	}
	public void deleteCypPlan(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.deleteCypPlan(yardGrpFactorDomain);		
	}
	/**
	 * deleteCypBay and deleteCypBayAll take the same domain type and differ only in which DAO
	 * delete they call.
	 */
	public void deleteCypBay(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.deleteCypBay(yardGrpFactorDomain);	
	}
	public void deleteCypBayAll(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException {
		yardGrpFactorDao.deleteCypBayAll(yardGrpFactorDomain);	
	}
	public ArrayList getListFilterGroup()throws DataAccessException {
		return yardGrpFactorDao.getListFilterGroup();
	}
	public ArrayList getListSizeCode()throws DataAccessException {
		return yardGrpFactorDao.getListSizeCode();
	}
	public ArrayList getListWgtFilter(String cypRankSize)throws DataAccessException {
		return yardGrpFactorDao.getListWgtFilter(cypRankSize);
	}
	/**
	 * The three strings are handed to the DAO in the same order. Swapping class and sequence still
	 * compiles but queries with the wrong values.
	 */
	public ArrayList getListBayInfo(String cypPlanClass, String cypPlanPseq,String drawDirection)throws DataAccessException{
		return yardGrpFactorDao.getListBayInfo(cypPlanClass, cypPlanPseq,drawDirection);
	}
	public void updateCypBay(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException{
		yardGrpFactorDao.updateCypBay(yardGrpFactorDomain);
	}
	public YardGrpFactorDomain getCypBay(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException{
		return yardGrpFactorDao.getCypBay(yardGrpFactorDomain);
	}
	public void updateCypBayBorderno(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException{
		yardGrpFactorDao.updateCypBayBorderno(yardGrpFactorDomain);
	}
	/**
	 * This is the only method here whose list declares an element type. The other lists are raw
	 * ArrayList, so callers cast each element.
	 */
	public ArrayList<YardGrpFactorDomain> getGrpVessel(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException{
		return yardGrpFactorDao.getGrpVessel(yardGrpFactorDomain);
	}
	public ArrayList getUserGroup()throws DataAccessException{
		return yardGrpFactorDao.getUserGroup();
	}
	public void updateCypBayMulti(YardGrpFactorDomain yardGrpFactorDomain)throws DataAccessException{
		yardGrpFactorDao.updateCypBayMulti(yardGrpFactorDomain);
	}
	public ArrayList getTerminalCode()throws DataAccessException{
		return yardGrpFactorDao.getTerminalCode();
	}
	public ArrayList getFilterGroup()throws DataAccessException{
		return yardGrpFactorDao.getFilterGroup();
	}
	public ArrayList getContainerList(String[] block)throws DataAccessException{
		return yardGrpFactorDao.getContainerList(block);
	}
	public ArrayList getContainerFilterList()throws DataAccessException{
		return yardGrpFactorDao.getContainerFilterList();
	}
	public ArrayList selectWorkLoad() throws DataAccessException{
		return yardGrpFactorDao.selectWorkLoad();
	}
	public ArrayList selectInvalidContainerList() throws DataAccessException{
		return yardGrpFactorDao.selectInvalidContainerList();
	}
	/**
	 * Starts from an empty string so that if the DAO throws any Exception, the stack trace is
	 * printed and "" is returned instead of the error spreading. A null from the DAO is returned
	 * as null, so callers should handle both values.
	 */
	public String selectGroupingFactorExistDiv(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException{
		String grpExist = "";
		try{
			grpExist = yardGrpFactorDao.selectGroupingFactorExistDiv(yardGrpFactorDomain);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return grpExist;
	}
	public ArrayList getListCypPlanTree(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		return yardGrpFactorDao.getListCypPlanTree(yardGrpFactorDomain);
	}
	@Override
	public ArrayList selectForCypUpdate(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		return yardGrpFactorDao.selectForCypUpdate(yardGrpFactorDomain);
	}
	@Override
	public void updateCypPlanQty(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		yardGrpFactorDao.updateCypPlanQty(yardGrpFactorDomain);
	}
	
}
