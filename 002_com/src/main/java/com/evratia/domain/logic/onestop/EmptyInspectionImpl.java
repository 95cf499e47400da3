/*
 * Backs the empty-container inspection screens: user login, container and damage-description
 * lookups, and saving of damage and grade results. Both save methods take a transaction from
 * txManager and run all their DAO and DamageContainerService calls inside it. They commit at the
 * end, or on any exception roll back, log and rethrow.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.dao.onestop.EmptyInspectionDao;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.onestop.EmptyInspectionDamageDomain;
import com.evratia.domain.onestop.EmptyInspectionDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class EmptyInspectionImpl implements EmptyInspectionService {

	private EmptyInspectionDao emptyInspectionDao;
	
	private CdsUserDao cdsUserDao;
	
	/**
	 * Messages go to the logger named after LogReader, not after this class.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);	
	
	/**
	 * Must be injected before either save method runs, because both take their transaction from
	 * it.
	 */
	private DataSourceTransactionManager txManager;
	
	private DamageContainerDao damageContainerDao;
	private DamageContainerService damageContainerService;
	
	public void setEmptyInspectionDao(EmptyInspectionDao emptyInspectionDao) {
		this.emptyInspectionDao = emptyInspectionDao;
	}
	
	public void setDamageContainerDao(DamageContainerDao damageContainerDao){
		this.damageContainerDao = damageContainerDao;
	}
	
	public void setDamageContainerService(DamageContainerService damageContainerService){
		this.damageContainerService = damageContainerService;
	}
	
	public void setCdsUserDao(CdsUserDao cdsUserDao) {
		this.cdsUserDao = cdsUserDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager){
		this.txManager = txManager;
	}
	
	public String userLogin(String userId, String userPwd)throws DataAccessException {
		return cdsUserDao.UserLogin(userId, userPwd);
	}
 
	public ArrayList getContainerList(String contNo) throws DataAccessException {
		ArrayList containerList = emptyInspectionDao.getConatinerList(contNo);
		int consize = containerList.size();
		// Replaces each element in place with its toString, so callers get a list of Strings; an
		// empty list comes back unchanged.
		for(int i=0;i<consize; i++) {
			String resultarr = containerList.get(i).toString();
			containerList.set(i, resultarr);
		}
		return containerList;
	}
	
	public ArrayList<EmptyInspectionDamageDomain> getDamageDesc(String contNo) throws DataAccessException {
		int maxpoint = emptyInspectionDao.getContMaxpoint(contNo);
		return emptyInspectionDao.getDamageDesc(contNo, maxpoint);
	}	
	
	public int setEmptyDamageSave(
			EmptyInspectionDomain emptyInspection
	) throws Exception{
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// PROPAGATION_REQUIRED joins a transaction already open on this thread or starts a new
		// one.
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		int result = 1;
		int maxseq = 0;
		
		try {
			String contno = emptyInspection.getSelectcontno();
			String contPoint = emptyInspection.getCyyContPoint();

			String damageGubun = "";
			
			// Existing damage rows for this container and point are deleted first, so the
			// description below replaces them rather than adding to them.
			if(emptyInspectionDao.getDamageCount(contno, contPoint) > 0){
				emptyInspectionDao.setDeleteCycDamage(contno, contPoint);
			}
			 
			String oldDamage = emptyInspection.getOldDamage() == null ? "" : emptyInspection.getOldDamage();
			
			if (!"".equals(emptyInspection.getDamageDescription())){
				// The text is split on space, CR, LF; for example "A \r\nB \r\n " gives A, B and a
				// lone space, and the check below skips the space, so two rows are inserted.
				String[] dmgDescript = emptyInspection.getDamageDescription().split(" \r\n");
				for(int i=0; i<dmgDescript.length; i++){
			        if(!" ".equals(dmgDescript[i]) && !"".equals(dmgDescript[i])){
						// The max sequence is read again before every insert, so each lookup sees
						// the rows inserted earlier in this loop.
						maxseq = emptyInspectionDao.getDamageMaxseq(contno, contPoint);
						emptyInspectionDao.setInsertCycDamage(
								contno, 
								contPoint,
								dmgDescript[i], 
								maxseq,
								emptyInspection.getUserId()
						);						
			        }
				}
	        	// The flag becomes D whenever the description is non-empty, even if every piece
	        	// was blank and nothing was inserted.
	        	damageGubun = "D";
			} else {
				damageGubun = "";
			}
			
			// The batch damage update runs only on a change: an old value of "" and a new value of
			// D triggers it, and two equal values skip it.
			if(!damageGubun.equals(oldDamage)){
				HashMap<String, Object> map = new HashMap<String, Object>();
		        map.put("contNo", emptyInspection.getSelectcontno());
		        // Integer.valueOf throws NumberFormatException on a non-numeric point, which rolls
		        // the whole save back.
		        map.put("point", Integer.valueOf(emptyInspection.getCyyContPoint()));
		        map.put("oldDamage", oldDamage);
		        map.put("damage", damageGubun);
		        map.put("userId", emptyInspection.getUserId());
		        map.put("PDA", "Y");
		        
				damageContainerService.updateBatchCycContainerDamage(map);	
			}				
			
			txManager.commit(tranStatus);		
		} catch (Exception e) {
			// result is set to 0, but the exception is rethrown, so callers never receive 0; a
			// normal return is always 1.
			result = 0;
			txManager.rollback(tranStatus);
			
			log.error("EmptyInspectionImpl.setEmptyDamageSave error", e);
			throw e;
		}
		
		return result;
	}
	
	public int setEmptyGradeSave(
			EmptyInspectionDomain emptyInspection
	) throws Exception{
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		int result = 1;
		
		try {
			
			String oldGrade = emptyInspection.getOldGrade() == null ? "" : emptyInspection.getOldGrade();
			String grade = emptyInspection.getGrade() == null ? "" : emptyInspection.getGrade();
			
			// When the grade is unchanged, nothing is written and the transaction is committed
			// with no changes.
			if(!grade.equals(oldGrade)){
				
				HashMap hm = new HashMap();
				hm.put("contNo", emptyInspection.getCyyContContno());
				hm.put("point", Integer.valueOf(emptyInspection.getCyyContPoint()));
				hm.put("grade", grade);
				hm.put("oldGrade", oldGrade);
				hm.put("userId", emptyInspection.getUserId());
				hm.put("PDA", "Y");
				
				damageContainerDao.updateCycContainerGrade(hm);
				
				// An exception from either this call or the grade update above sends control to
				// the rollback below.
				damageContainerService.cycContChange(hm,"GRADE");
			}
			
			txManager.commit(tranStatus);		
		} catch (Exception e) {
			result = 0;
			txManager.rollback(tranStatus);
			
			log.error("EmptyInspectionImpl.setEmptyGradeSave error", e);
			throw e;
		}
		
		return result;
	}
	
}
