/*
 * Serves empty-container pick-up: it finds booking orders, out plans, pre-plan locations and
 * candidate container locations, and reads pick-up rules and operator out-check settings. Every
 * method is a single iBATIS select, mostly in the EmptyContOutLoc namespace; the rule, out-check
 * and grade lookups go to PickUpRule, OperatorOutCheck and DamageContainer. The Find methods come
 * in pairs keyed by booking, nominate or seri, one returning block-bay out-plan rows and the other
 * per-container rows, both filtered by the same BookingOrderDomain.
 */
package com.evratia.dao.gate;

import com.evratia.domain.code.EmptyPickUpRuleDomain;
import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.ondock.AutoPickupOrderDomain;
import com.evratia.domain.ondock.BookingContDomain;
import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;
import com.evratia.domain.ondock.BookingOrderDomain;

import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EmptyContOutLocDaoImpl extends SqlMapClientDaoSupport implements EmptyContOutLocDao {
	
	public ArrayList<BookingOrderDomain> getListBookingOrder(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectListBookingOrder", emptyContOutDomain);
	}
	
	/**
	 * iBATIS gives null when the statement yields no row, so callers must check before unboxing
	 * the Integer.
	 */
	public Integer getExistBookingno(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (Integer) getSqlMapClientTemplate().queryForObject("EmptyContOutLoc.selectExistBookingno",emptyContOutDomain);
	}
	
	public ArrayList<BookingEmptyOutPlanDomain> getListOutPlanByEmptyOption(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectOutPlanByEmptyOption",bookingOrderDomain);
	}
	
	/**
	 * The statement id is selectExitPrePlanLoc while the method says Exi; the lookup goes by the
	 * id exactly as written here, so renaming it in the SQL map alone breaks this call.
	 */
	public ArrayList<PreAdviceDomain> getListExiPrePlanLoc(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectExitPrePlanLoc", emptyContOutDomain);
	}
	
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindByBooking(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectContLocBlockBayFindByBooking",bookingOrderDomain);
	}	
	
	public ArrayList<BookingContDomain> getListBookingContainerLocFind(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectBookingContainerLocFind",bookingOrderDomain);
	}
	
	public ArrayList<BookingContDomain> getListNominateContainerLocFind(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectNominateContainerLocFind",bookingOrderDomain);
	}
	
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindByNominate(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectContLocBlockBayFindByNominate",bookingOrderDomain);
	}
	
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindBySeri(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectContLocBlockBayFindBySeri",bookingOrderDomain);
	}		
	
	public ArrayList<BookingContDomain> getListBookingContLocFindBySeri(BookingOrderDomain bookingOrderDomain) throws DataAccessException{
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectBookingContLocFindBySeri",bookingOrderDomain);
	}
	
	/**
	 * Expects at most one row: iBATIS fails if the statement returns several and gives null for
	 * none.
	 */
	public BookingOrderDomain getAllocateBookingOrder(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (BookingOrderDomain) getSqlMapClientTemplate().queryForObject("EmptyContOutLoc.selectAllocateBookingOrder",emptyContOutDomain);
	}
	
	public ArrayList<AutoPickupOrderDomain> getListAutoPickupOrder() throws DataAccessException{
		// Null is passed as the parameter object, so nothing the caller supplies filters this
		// list.
		return (ArrayList) getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectAutoPickupOrder",null);
	}
	
	public OperatorOutCheckDomain getOperOutCheckByEmptyOut(OperatorOutCheckDomain operatorOutCheckDomain) throws DataAccessException{
		// Looked up in the OperatorOutCheck namespace rather than EmptyContOutLoc, with
		// OperatorOutCheckDomain serving as both the input and the cast result type.
		return (OperatorOutCheckDomain)getSqlMapClientTemplate().queryForObject("OperatorOutCheck.selectCdyOperOutCheckByEmptyOut", operatorOutCheckDomain);
	}
	
	public EmptyPickUpRuleDomain getAutoPickupRuleCaseOper(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (EmptyPickUpRuleDomain)getSqlMapClientTemplate().queryForObject("PickUpRule.selectAutoPickupRuleCaseOper", emptyContOutDomain);
	}
	
	public ArrayList<EmptyPickUpRuleDomain> getShortageBooking(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		// Uses the PickUpRule namespace like getAutoPickupRuleCaseOper; an empty list means no
		// shortage bookings matched.
		return (ArrayList<EmptyPickUpRuleDomain>)getSqlMapClientTemplate().queryForList("PickUpRule.selectShortageBooking", emptyContOutDomain);
	}	
	
	public ArrayList<String> getListLineSubOper(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		return (ArrayList<String>)getSqlMapClientTemplate().queryForList("EmptyContOutLoc.selectLineSubOper", emptyContOutDomain);
	}
	
	public Integer getBookingContainerFindByShort(EmptyContOutDomain emptyContOutDomain) throws DataAccessException{
		// Same rule as getExistBookingno: no row gives null, not zero.
		return (Integer) getSqlMapClientTemplate().queryForObject("EmptyContOutLoc.selectBookingContainerFindByShort", emptyContOutDomain);
	}
	
	/**
	 * The raw list from queryForList is returned as List<String> without a cast, so the element
	 * type rests on the mapped statement's result class; null is passed as the parameter.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<String> getListSoundOfGrade() throws DataAccessException {
		return  getSqlMapClientTemplate().queryForList("DamageContainer.selectCdySoundOfGrade", null);
	}

}
