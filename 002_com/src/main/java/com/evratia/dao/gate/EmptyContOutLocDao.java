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

/**
 * In EmptyContOutLocDaoImpl every method runs queryForList or queryForObject; nothing here
 * inserts, updates or deletes. A list method returns an empty list when nothing matches. A
 * single-object method returns null when no row matches and throws when more than one row comes
 * back. This applies to the Integer returns of getExistBookingno and
 * getBookingContainerFindByShort too, so check them before unboxing. The strings from
 * getListSoundOfGrade and getListLineSubOper are not type-checked when the list is returned.
 */
public interface EmptyContOutLocDao {
	
	/**
	 * 
	 *  메소드 명 : getListBookingOrder
	 *  설명 : user가 화면에서 조건걸고 조회를 눌렀을때 찾는 리스트.
	 * @param emptyContOutDomain
	 * @return
	 */
	public ArrayList<BookingOrderDomain> getListBookingOrder(EmptyContOutDomain emptyContOutDomain);
	
	/**
	 * 
	 *  메소드 명 : getExistBookingno
	 *  설명 : 해당 booking number가 booking_domain table에 존재하는 경우가 있는지 확인(1 -no가 새로 추가된 부킹번호 0 -이미 booking_doamin,out_plan에 존재하는 번호).
	 * @param emptyContOutDomain
	 * @return
	 */
	public Integer getExistBookingno(EmptyContOutDomain emptyContOutDomain);
	
	/**
	 * 
	 *  메소드 명 : getListOutPlanByEmptyOption
	 *  설명 : 오더(l)와 팔레트 배정시 할당할 out plan이 있는지 조회.
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingEmptyOutPlanDomain> getListOutPlanByEmptyOption(BookingOrderDomain bookingOrderDomain);
	
	
	/**
	 * 
	 *  메소드 명 : getListExiPrePlanLoc
	 *  설명 : out plan 할당시 해당 선사, bl타입 및 booking polno가 없는 경우 pre plan 테이블에 orderno, locaiton, oper조회 
	 * @param emptyContOutDomain
	 * @return
	 */
	public ArrayList<PreAdviceDomain> getListExiPrePlanLoc(EmptyContOutDomain emptyContOutDomain);
	
	
	/**
	 * 
	 *  메소드 명 : getListContLocBlockBayFindByBooking
	 *  설명 : out plan 할당시 booking polno가 없는 경우 row(blocl bay) unit search, booking no으로 search
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindByBooking(BookingOrderDomain bookingOrderDomain);
	
	
	/**
	 * 
	 *  메소드 명 : getListNominateContainerLocFind
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingContDomain> getListNominateContainerLocFind(BookingOrderDomain bookingOrderDomain);
		
	
	/**
	 * 
	 *  메소드 명 : getListContLocBlockBayFindByNominate
	 *  설명 : 엔도민 컨리스트를 기반으로 리스트 조회.
	 *        out plan 할당시 booking polno가 없는 경우 row(blocl bay) unit search, nominate기반
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindByNominate(BookingOrderDomain bookingOrderDomain);
		

	
	/**
	 * 
	 *  메소드 명 : getListBookingContainerLocFind
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingContDomain> getListBookingContainerLocFind(BookingOrderDomain bookingOrderDomain);
	
		
	
	/**
	 * 
	 *  메소드 명 : getListContLocBlockBayFindBySeri
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingEmptyOutPlanDomain> getListContLocBlockBayFindBySeri(BookingOrderDomain bookingOrderDomain);
	
		
	
	/**
	 * 
	 *  메소드 명 : getListBookingContLocFindBySeri
	 * @param bookingOrderDomain
	 * @return
	 */
	public ArrayList<BookingContDomain> getListBookingContLocFindBySeri(BookingOrderDomain bookingOrderDomain);
		
	
	
	/**
	 * 메소드 명 : getAllocateBookingOrder
	 * 설명 : pre plan에 operator, bl type, booking no등을 업데이트 하기위한 조회
	 * @param emptyContOutDomain
	 * @return
	 */
	public BookingOrderDomain getAllocateBookingOrder(EmptyContOutDomain emptyContOutDomain);
	
	
	
	/**
	 * 
	 *  메소드 명 : getListAutoPickupOrder
	 *  설명 : autoPickup비대상 리스트
	 * @return
	 */
	public ArrayList<AutoPickupOrderDomain> getListAutoPickupOrder();
	
		
	
	/**
	 * 
	 *  메소드 명 : getOperOutCheckByEmptyOut
	 * @param operatorOutCheckDomain
	 * @return
	 */
	public OperatorOutCheckDomain getOperOutCheckByEmptyOut(OperatorOutCheckDomain operatorOutCheckDomain);
	
	/**
	 * 
	 *  메소드 명 : getAutoPickupRuleCaseOper
	 * @param emptyContOutDomain
	 * @return
	 */
	public EmptyPickUpRuleDomain getAutoPickupRuleCaseOper(EmptyContOutDomain emptyContOutDomain) ;
	
	
	/**
	 * 
	 *  메소드 명 : getShortageBooking
	 *  설명 : Shortage 부킹번호와 boxtype등 리턴.
	 * @return
	 */
	public ArrayList<EmptyPickUpRuleDomain> getShortageBooking(EmptyContOutDomain emptyContOutDomain);	

	
	
	/**
	 * 
	 *  메소드 명 : getListLineSubOper
	 * @param emptyContOutDomain
	 * @return
	 */
	public ArrayList<String> getListLineSubOper(EmptyContOutDomain emptyContOutDomain);

	
	/**
	 * 
	 *  메소드 명 : getBookingContainerFindByShort
	 *  설명 : int 리턴
	 * @param emptyContOutDomain
	 * @return
	 */
	public Integer getBookingContainerFindByShort(EmptyContOutDomain emptyContOutDomain);
	
	/**
	 * 
	 *  메소드 명 : getListSoundOfGrade
	 * @return
	 */
	public List<String> getListSoundOfGrade() ;
	
}
