/*
 * Passes lift on/off requests to the injected LiftOnOffDao. Listing runs the main lift query and,
 * for a booking-only search that yields null, falls back to a container query by booking number
 * and date. Saving stamps each record with the current date and time, then inserts or updates it
 * by its state; deleting removes records one at a time.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.LiftOnOffDao;
import com.evratia.domain.ondock.LiftOnOffDomain;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class LiftOnOffImpl implements LiftOnOffService{
	
	private LiftOnOffDao liftOnOffDao;
	
	public void setLiftOnOffDao(LiftOnOffDao liftOnOffDao) {
		this.liftOnOffDao = liftOnOffDao;
	}


	@Override
	public ArrayList getListLiftOnOff(HashMap arg) throws DataAccessException {
		ArrayList arrResult = null;
		String  contno   =  (String)arg.get("contno");
		String  bookingno   =  (String)arg.get("bookingno");
		String  indate   =  (String)arg.get("indate");
		arrResult  = liftOnOffDao.getListLiftOnOff(arg);
			
		// The fallback runs only when the main query returns null, bookingno is not empty, and
		// contno is exactly empty; a null contno skips it.
		if( arrResult == null &&  !"".equals(bookingno) && "".equals(contno)){
			HashMap hm = new HashMap();
			hm.put("bookingno", bookingno);
			hm.put("indate", indate);
			arrResult  = liftOnOffDao.getListCycContainer(hm);
			
		}
		
		return arrResult;
	
	}


	@Override
	public void saveLiftOnOff(ArrayList<LiftOnOffDomain> aryLiftDomain) {
		LiftOnOffDomain liftOnOffDomain = null;
		int arySize = aryLiftDomain != null ? aryLiftDomain.size(): 0;
		for (int i = 0; i < arySize; i++) {
			liftOnOffDomain = new LiftOnOffDomain();
			liftOnOffDomain = aryLiftDomain.get(i);
			if ("INSERT".equals(liftOnOffDomain.getState())){
				liftOnOffDomain.setSetDate(Integer.toString(DateTimeUtil.getDay())); 
				// Zero-pads the time to six digits, so 93015 becomes 093015.
				liftOnOffDomain.setSetTime(String.format("%06d", DateTimeUtil.getTime())); 						 
				liftOnOffDao.insCycMtyLift(liftOnOffDomain );
			}else {
				// Any state other than INSERT, null included, updates the record and also stamps
				// the release date and time.
				liftOnOffDomain.setSetDate(Integer.toString(DateTimeUtil.getDay())); 
				liftOnOffDomain.setSetTime(String.format("%06d", DateTimeUtil.getTime())); 
				liftOnOffDomain.setRelDate(Integer.toString(DateTimeUtil.getDay())); 
				liftOnOffDomain.setRelTime(String.format("%06d", DateTimeUtil.getTime())); 
				
				liftOnOffDao.upCycMtyLift(liftOnOffDomain);
			}
		} 
	
	}


	@Override
	public void deleteLiftOnOff(ArrayList<LiftOnOffDomain> aryLiftDomain) {
		LiftOnOffDomain liftOnOffDomain = null;
		int arySize = aryLiftDomain != null ? aryLiftDomain.size(): 0;
		for (int i = 0; i < arySize; i++) {
			liftOnOffDomain = new LiftOnOffDomain();
			liftOnOffDomain = aryLiftDomain.get(i);
			liftOnOffDao.delCycMtyLift(liftOnOffDomain );
		} 

	}

}
