package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.BookingInformationDomain;

import java.util.ArrayList;
import java.util.HashMap;

/** 
 * <p>
 * BookingInformationService
 * 
 * </p>
*/ 
public interface BookingInformationService {
	
	/** 
	 * Booking Information 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListEtvBooking(HashMap hm);
	
	/** 
	 * Booking Information Sub-etv리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getSubEtvBooking(HashMap hm);
	
	/** 
	 * Booking Order 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListBookingOrder(HashMap hm);
	
	/** 
	 * Booking History 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListBookingHistory(HashMap hm);
	
	/** 
	 * Booking 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBooking(BookingInformationDomain bookDomain);
	
	/** 
	 * Booking Order 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBookingOrder(BookingInformationDomain bookDomain);
	
	/** 
	 * Booking 정보를 수정한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void updateBooking(BookingInformationDomain bookDomain);

	/** 
	 * Booking Order 정보를 수정한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void updateBookingOrder(BookingInformationDomain bookDomain);
	
	/** 
	 * Booking History 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBookingHistory(BookingInformationDomain bookDomain);
	
	/** 
	 * Booking Order 정보를 삭제한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void deleteBookingOrder(BookingInformationDomain bookDomain);
	
	/** 
	 * Booking, Booking Order, Booking History를 추가한다.  
	 * @param bookDomain bookDomain 
	 */
	public ResultDataDomain saveInsertData(BookingInformationDomain bookDomain) throws Exception;
	
	/** 
	 * Booking Information 수정한다.  
	 * @param bookDomain BookingInformationDomain 
	 */
	public void saveUpdateData(BookingInformationDomain bookDomain) throws Exception;
	
	/** 
	 * Booking Information 삭제한다.  
	 * @param bookDomain BookingInformationDomain 
	 */
	public void saveDeleteData(BookingInformationDomain bookDomain) throws Exception;
	
}
