/*
 * Service for the empty-handler equipment screens in which every method passes its arguments
 * unchanged to EmptyHandlerDao and returns the String the DAO gives back. Restacking, job
 * completion, location updates, login, logout, YT swaps and empty delivery all go through the one
 * injected DAO, with no checks or changes made here.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.EmptyHandlerDao;

public class EmptyHandlerImpl implements EmptyHandlerService {
	
	/**
	 * Set through the setter below; every method dereferences it, so a call made before injection
	 * throws NullPointerException.
	 */
	private EmptyHandlerDao emptyHandlerDao;
	
	public void setEmptyHandlerDao(EmptyHandlerDao emptyHandlerDao){
		this.emptyHandlerDao = emptyHandlerDao;
	}	
	
	
	/**
	 * Restacking procedure
	 */
	public String funRestacking(
			String contno, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String preloc,
			String newloc, 
			String team){
		// Argument order matches the DAO signature exactly; all values are Strings, so a swapped
		// pair would still compile and go unnoticed.
		return emptyHandlerDao.funRestacking(
					contno,
					block,
					bay,
					eqno,
					userid,
					preloc,
					newloc,
					team
		);
	}

	/**
	 * Job completion procedure
	 */
	public String funJobcomplete(
			String contno, 
			String stcode, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String location,
			String team, 
			String jobodrseqno){
		// jobodrseqno is passed last, after team, in the order the DAO declares.
		return emptyHandlerDao.funJobcomplete(
					contno,
					stcode,
					block,
					bay,
					eqno,
					userid,
					location,
					team,
					jobodrseqno
		);
	}
	
	/**
	 * Update current location of the equipment
	 */
	public String funUpdatelocation(String block, String bay, String eqno){
		return emptyHandlerDao.funUpdatelocation(block, bay, eqno);
	}
	
	/**
	 * Log-in procedure
	 */
	public String funLogin(String eqno, String idno, String team){
		return emptyHandlerDao.funLogin(eqno, idno, team);
	}
	
	/**
	 * Log-out procedure
	 */
	public String funLogout(String eqno, String idno, String startdatetime, String lastblockbay){
		return emptyHandlerDao.funLogout(eqno, idno, startdatetime, lastblockbay);
	}
	
	/**
	 * Swap YT assignment procedure
	 */
	public String funSwapYT(
			String contno, 
			String jobodrseqno, 
			String oldyt, 
			String newyt, 
			String cblockbay,
			String virblock){
		return emptyHandlerDao.funSwapYT(
					contno,
					jobodrseqno,
					oldyt,
					newyt,
					cblockbay,
					virblock
		);
	}
	
	/**
	 * Empty delivery procedure
	 */
	public String funEmptyDelivery(
			String mcontno, 
			String contno, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String location,
			String team, 
			String regono){
		// mcontno comes before contno here, in the DAO's order.
		return emptyHandlerDao.funEmptyDelivery(
					mcontno,
					contno,
					block,
					bay,
					eqno,
					userid,
					location,
					team,
					regono
		);
	}
}
