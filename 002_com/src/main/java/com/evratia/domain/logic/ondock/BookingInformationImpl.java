/*
 * Service layer for booking headers, booking orders and booking history, built on a DAO that the
 * map-based methods cast to BookingInformationDaoImpl to run named SQL map statements. Read
 * methods hand a filter map to the DAO. Single-row write methods stamp the domain object's save
 * date and time before delegating. The Pnc, cancel, save and nominate methods each begin or join a
 * Spring transaction on the injected txManager, run the header, order and history statements in a
 * fixed order, and then commit, or roll back on failure. Alongside their changes, the Pnc and save
 * methods usually write a history row with a last-status code (N, U or C) and a remark.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.BookingInformationDao;
import com.evratia.dao.ondock.BookingInformationDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.BookingInformationDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/** 
 * <p>
 * 이 클래스는 ENTRY/OUT관리 BookingInformation의 Service Class 이다.
 * 
 * </p>
*/ 

public class BookingInformationImpl implements BookingInformationService{

	/**
	 * Messages go to the logger category of LogReader, not of this class, so logging settings
	 * keyed on this class name do not affect them.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);

	/**
	 * The Pnc, cancel and nominate methods cast this to BookingInformationDaoImpl to reach its
	 * SqlMapClientTemplate, so the injected DAO must be that class or those methods throw
	 * ClassCastException.
	 */
	private BookingInformationDao bookingInformationDao;

	/**
	 * Every method that opens a transaction uses this manager, so it must be injected before any
	 * of them is called, or getTransaction fails with NullPointerException.
	 */
	private DataSourceTransactionManager txManager;
	
	/**
	 * BookingInformation control dao
	*/ 
	public void setBookingInformationDao(BookingInformationDao bookingInformationDao) {
		this.bookingInformationDao = bookingInformationDao;
	}
	
	/**
	 * Transaction Manager setting
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/** 
	 * Booking Information 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListEtvBooking(HashMap hm) throws DataAccessException {
		// Read methods open no transaction and pass the filter map to the DAO unchanged.
		return bookingInformationDao.getListEtvBooking(hm);
	}

	/** 
	 * Booking Information Sub-etv리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getSubEtvBooking(HashMap hm) throws DataAccessException {
		return bookingInformationDao.getSubEtvBooking(hm);
	}
	
	/** 
	 * Booking Order 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListBookingOrder(HashMap hm) throws DataAccessException {
		return bookingInformationDao.getListBookingOrder(hm);
	}
	
	/** 
	 * Booking History 리스트를 조회한다. 
	 * @param hm HashMap 
	 */ 
	public ArrayList getListBookingHistory(HashMap hm) throws DataAccessException {
		return bookingInformationDao.getListBookingHistory(hm);
	}
	
	/** 
	 * Booking 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBooking(BookingInformationDomain bookDomain) throws DataAccessException {
		// Overwrites any save date and time the caller set with the current ones; the time is
		// zero-padded to six digits, so 93005 becomes "093005". insertBookingOrder, updateBooking,
		// updateBookingOrder and insertBookingHistory stamp the same way.
		bookDomain.setSvDate(Integer.toString(DateTimeUtil.getDay()));
		bookDomain.setSvTime(String.format("%06d",DateTimeUtil.getTime()));
		
		bookingInformationDao.insertBooking(bookDomain);
	}

	/** 
	 * Booking 정보를 추가한다. (pnc)
	 * @param bookingOrder ArrayList 
	 */ 
	public void insertBookingForPnc(ArrayList bookingOrder) throws Exception {
		
		// There is one flag per gate direction, and each stays true until the first row of that
		// direction has written the shared booking header and its history row.
		boolean out = true, in = true;
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // The name only labels the transaction. With PROPAGATION_REQUIRED the work joins a
        // transaction already active on this thread, or starts a new one. When one already exists,
        // the commit here does not end it, and a rollback marks it rollback-only. Every other
        // method that builds a DefaultTransactionDefinition uses the same pattern.
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
		
		// Each element must be a HashMap. The maps are changed in place, so afterwards the caller
		// sees the normalised dates, timestamps and remark. An empty list commits without writing.
		for(Iterator iterator  = bookingOrder.iterator(); iterator.hasNext();) {
			HashMap booking = (HashMap)iterator.next();
			
			// Hyphens are removed from each date field, so "12-34" becomes "1234". A field for
			// which NullChecker.isNullOrEmpty returns true is left as it is.
			if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgPickup"))) {
				booking.put("etvBkgPickup", booking.get("etvBkgPickup").toString().replaceAll("-", ""));
			}
			
			if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgDelireqdate"))) {
				booking.put("etvBkgDelireqdate", booking.get("etvBkgDelireqdate").toString().replaceAll("-",""));
			}
			
			if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgRecvdate"))) {
				booking.put("etvBkgRecvdate", booking.get("etvBkgRecvdate").toString().replaceAll("-",""));
			}
			
			//get sysdate & systime
			booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
			// Together with the put before it, this replaces the received date and time with the
			// current ones, so the inserts receive today's day number rather than the caller's
			// hyphen-stripped received date.
			booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
			
			//new booking record
			String gateinout = booking.get("etvCbkgGateinout").toString();
			
			//set remark
			booking.put("etvHbkgLaststatus","N");
			// The history remark is built from size type and quantity: size type S and quantity 3
			// give "ISO:S, Booking Qty:3". It is stored with last status N.
			booking.put("etvHbkgRemark", "ISO:" + booking.get("etvCbkgSizetype").toString() + ", Booking Qty:" + booking.get("etvCbkgQuantity").toString());
			
			//out : booking header once
			if("OUT".equals(booking.get("etvCbkgGateinout").toString()) && out == true) {
				((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingForPnc",booking);
				((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
				// With rows [OUT, OUT, IN], header and history are inserted for the first and
				// third rows only, while the order insert below runs for all three.
				out = false;
			}
			
			//in : booking header once
			if("IN".equals(booking.get("etvCbkgGateinout").toString()) && in == true) {
				((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingForPnc",booking);
				((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
				in = false;
			}
			
			//Booking Order
			((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingOrderForPnc", booking);
			
		}
		
		// This is reached only after every row has been inserted. Any exception rolls back all
		// header, history and order rows from this call and is rethrown.
		txManager.commit(tranStatus);
		
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			throw e;
		}
		
	}
	
	/** 
	 * Booking 정보를 수정한다. (pnc)
	 * @param bookingOrder ArrayList 
	 * @param upHistory String 
	 */ 
	public void updateBookingForPnc(ArrayList bookingOrder, String upHistory) throws Exception {
		HashMap booking = null;
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
		
        // Only the first element is read and later elements are ignored. An empty list writes
        // nothing and just commits.
        if(bookingOrder.size() > 0) {
        	booking = (HashMap)bookingOrder.get(0);
        	
        	if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgPickup"))) {
				booking.put("etvBkgPickup", booking.get("etvBkgPickup").toString().replaceAll("-", ""));
			}
        	
        	if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgDelireqdate"))) {
				booking.put("etvBkgDelireqdate", booking.get("etvBkgDelireqdate").toString().replaceAll("-",""));
			}
			
			if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgRecvdate"))) {
				booking.put("etvBkgRecvdate", booking.get("etvBkgRecvdate").toString().replaceAll("-",""));
			}
        	
        	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().update("BookingInformation.updateBookingForPnc",booking);
        	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().update("BookingInformation.updateBookingOrderForPnc",booking);
        	
        	// These values are stamped after the two updates, so those statements receive the
        	// caller's hyphen-stripped received date, while the history row gets the current day
        	// and time.
        	booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
			booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
			
			//set remark
			booking.put("etvHbkgLaststatus","U");
			// Last status U with the caller's remark marks this history row as an update.
			booking.put("etvHbkgRemark", upHistory);
			
        	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
        }
        
        txManager.commit(tranStatus);
		
        } catch(Exception e) {
        	txManager.rollback(tranStatus);
        	throw e;
        }
	}
	
	/** 
	 * Booking Order 정보를 추가한다. (pnc)
	 * @param booking HashMap 
	 * @param upHistory String 
	 */ 
	public void insertBookingOrderForPnc(HashMap booking, String upHistory) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	// The received date is set to today before the hyphen stripping runs, so both the
        	// order row and the history row carry the current day and time rather than any
        	// received date the caller supplied.
        	booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
    		booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgPickup"))) {
    			booking.put("etvBkgPickup", booking.get("etvBkgPickup").toString().replaceAll("-", ""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgDelireqdate"))) {
    			booking.put("etvBkgDelireqdate", booking.get("etvBkgDelireqdate").toString().replaceAll("-",""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgRecvdate"))) {
    			booking.put("etvBkgRecvdate", booking.get("etvBkgRecvdate").toString().replaceAll("-",""));
    		}
    		
       ((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingOrderForPnc", booking);
       
       //set remark
		booking.put("etvHbkgLaststatus","U");
		// The history row is inserted only after the order insert succeeds, and a failure in
		// either rolls back both.
		booking.put("etvHbkgRemark", upHistory);
       
    	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
		
    	txManager.commit(tranStatus);
    	
        } catch(Exception e) {
        	txManager.rollback(tranStatus);
        	throw e;
        }
	}
	
	/** 
	 * Booking Order 정보를 수정한다. (pnc)
	 * @param booking HashMap 
	 * @param upHistory String 
	 */ 
	public void updateBookingOrderForPnc(HashMap booking, String upHistory) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	
        	// As in insertBookingOrderForPnc, today's date replaces the caller's received date
        	// before the update and the history insert.
        	booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
    		booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
    		  
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgPickup"))) {
    			booking.put("etvBkgPickup", booking.get("etvBkgPickup").toString().replaceAll("-", ""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgDelireqdate"))) {
    			booking.put("etvBkgDelireqdate", booking.get("etvBkgDelireqdate").toString().replaceAll("-",""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgRecvdate"))) {
    			booking.put("etvBkgRecvdate", booking.get("etvBkgRecvdate").toString().replaceAll("-",""));
    		}
    		
    		((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().update("BookingInformation.updateBookingOrderForPnc", booking);
			
    		//set remark
    		booking.put("etvHbkgLaststatus","U");
    		booking.put("etvHbkgRemark", upHistory);
    		
			((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
			
        	txManager.commit(tranStatus);
        	
        } catch(Exception e) {
        	txManager.rollback(tranStatus);
        	throw e;
        }
	}

	/** 
	 * Booking Order 정보를 삭제한다. (pnc)
	 * @param booking HashMap 
	 * @param upHistory String 
	 */ 
	public void deleteBookingOrderForPnc(HashMap booking, String upHistory) throws Exception {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
    		booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
    		  
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgPickup"))) {
    			booking.put("etvBkgPickup", booking.get("etvBkgPickup").toString().replaceAll("-", ""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgDelireqdate"))) {
    			booking.put("etvBkgDelireqdate", booking.get("etvBkgDelireqdate").toString().replaceAll("-",""));
    		}
    		
    		if(!NullChecker.isNullOrEmpty((String)booking.get("etvBkgRecvdate"))) {
    			booking.put("etvBkgRecvdate", booking.get("etvBkgRecvdate").toString().replaceAll("-",""));
    		}
    		
			((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().delete("BookingInformation.deleteBookingOrderForPnc", booking);
			
			//set remark
			booking.put("etvBkgOperator", booking.get("etvCbkgOperator"));
			// Like the operator line before it, this copies the value under the etvCbkg key to the
			// matching etvBkg key of the same map, so the history insert receives the booking
			// number under both names.
			booking.put("etvBkgBookingno", booking.get("etvCbkgBookingno"));
			booking.put("etvHbkgLaststatus","U");
			booking.put("etvHbkgRemark", upHistory);
		
        	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
			
        	txManager.commit(tranStatus);
        	
        } catch(Exception e) {
        	txManager.rollback(tranStatus);
			throw e;
        }
	}
	
	/** 
	 * Booking C : 취소 상태로 변경한다. (pnc)
	 * @param bookingOrder ArrayList 
	 */ 
	public void cancelBookingForPnc(ArrayList bookingOrder) throws DataAccessException {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	
        	// An empty list throws here. Like any other failure in this method, it is rolled back
        	// and passed on to the caller.
        	HashMap booking =  (HashMap)bookingOrder.get(0);
			
        	((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.updateCancelBookingForPnc",booking);
		
			// The stamp comes after the cancel statement, so only the history row carries the
			// current day and time, together with last status C and a fixed remark.
			booking.put("etvBkgRecvdate",Integer.toString(DateTimeUtil.getDay()));
			booking.put("etvBkgRecvtime",String.format("%06d",DateTimeUtil.getTime()));
			
			booking.put("etvHbkgLaststatus","C");
			booking.put("etvHbkgRemark","MANUAL CANCEL");
			
			((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().insert("BookingInformation.insertBookingHistoryForPnc",booking);
		
        	txManager.commit(tranStatus);
        	
        } catch(Exception e) {
        	// The exception is rethrown, so the caller learns that the cancel was not written.
        	txManager.rollback(tranStatus);
        	throw (RuntimeException) e;
		}
		
        //업데이트 됬는지 여부의 return 방법이 없다.
	}
	
	/** 
	 * Booking Order 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException {
		bookDomain.setSvDate(Integer.toString(DateTimeUtil.getDay()));
		bookDomain.setSvTime(String.format("%06d",DateTimeUtil.getTime()));
		
		bookingInformationDao.insertBookingOrder(bookDomain);
	}

	/** 
	 * Booking 정보를 수정한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void updateBooking(BookingInformationDomain bookDomain) throws DataAccessException {
		bookDomain.setSvDate(Integer.toString(DateTimeUtil.getDay()));
		bookDomain.setSvTime(String.format("%06d",DateTimeUtil.getTime()));
		
		bookingInformationDao.updateBooking(bookDomain);
	}
	
	/** 
	 * Booking Order 정보를 수정한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void updateBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException {
		bookDomain.setSvDate(Integer.toString(DateTimeUtil.getDay()));
		bookDomain.setSvTime(String.format("%06d",DateTimeUtil.getTime()));
		
		bookingInformationDao.updateBookingOrder(bookDomain);
	}
	
	/** 
	 * Booking History 정보를 추가한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void insertBookingHistory(BookingInformationDomain bookDomain) throws DataAccessException {
		bookDomain.setSvDate(Integer.toString(DateTimeUtil.getDay()));
		bookDomain.setSvTime(String.format("%06d",DateTimeUtil.getTime()));
		
		bookingInformationDao.insertBookingHistory(bookDomain);
	}
	
	/** 
	 * Booking Order 정보를 삭제한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void deleteBookingOrder(BookingInformationDomain bookDomain) throws DataAccessException{
		// Unlike the insert and update methods, this sets no save date or time before delegating;
		// deleteBooking behaves the same way.
		bookingInformationDao.deleteBookingOrder(bookDomain);
	}
	
	/** 
	 * Booking 정보를 삭제한다. 
	 * @param bookDomain BookingInformationDomain 
	 */ 
	public void deleteBooking(BookingInformationDomain bookDomain) throws DataAccessException{
		bookingInformationDao.deleteBooking(bookDomain);
	}
	
	/** 
	 * Booking, Booking Order, Booking History를 추가한다.  
	 * @param bookDomain bookDomain 
	 */
	public ResultDataDomain saveInsertData(BookingInformationDomain bookDomain) throws Exception {
		
		// The status comes from TransactionHandlerImpl and is closed by the commit or rollback
		// below. The helper methods called inside open no transaction of their own.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		ResultDataDomain	resultDomain		= new ResultDataDomain();
		MessageDomain		msgDomain = new MessageDomain();
		String				chkBookingNo = "";
		
		try {
			// Any non-null result counts as an existing booking number. With last status E, the
			// call then ends with success false and the WC101 message, built from "#val#" and the
			// booking number, and no insert is made.
			chkBookingNo = bookingInformationDao.chkDupleBookingNo(bookDomain);
				
					//status E : booking no already exists
					if(chkBookingNo != null && "E".equals(bookDomain.getLtstatus())) {
						resultDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WC101", "#val#", bookDomain.getBookingno());
						resultDomain.setMessageVO(msgDomain);
					}
					else {
						//status E : booking header is inserted as well
						if("E".equals(bookDomain.getLtstatus())) {
							// Only status E adds a booking header. Any other status ignores the
							// duplicate check and writes only the order and history rows.
							insertBooking(bookDomain);
						}
						insertBookingOrder(bookDomain);
						// The sequence is read back from the DAO after the order insert and set on
						// the domain object before the history insert. Each helper restamps the
						// save date and time, so the rows can differ if the clock moves between
						// calls.
						bookDomain.setBookingseq(Integer.toString(bookingInformationDao.bookOrderSeq(bookDomain)));
						insertBookingHistory(bookDomain);
						
						resultDomain.setSuccess(true);
					}
					
			// The commit also runs on the duplicate path, where nothing was inserted.
			txManager.commit(transStatus);
			
		}catch (Exception e){
			txManager.rollback(transStatus);
			log.error("BookingInformationImpl.saveInsertData error",e);
			
			// The flag is set, but because the exception is rethrown, callers get the exception
			// instead of this result object.
			resultDomain.setSuccess(false);
			
			throw e;
		}
		
		return resultDomain;
	}
	
	
	/** 
	 * Booking Information 수정한다.  
	 * @param bookDomain BookingInformationDomain 
	 */
	public void saveUpdateData(BookingInformationDomain bookDomain) throws Exception {
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// The order row is updated before the header, and a failure in either rolls back both.
			updateBookingOrder(bookDomain);
			
			updateBooking(bookDomain);
			
			// History is written only when the remark is non-null and non-empty; otherwise the two
			// updates commit with no history row.
			if(bookDomain.getHisremark() != null && bookDomain.getHisremark().length() > 0) {
				insertBookingHistory(bookDomain);
			}

			txManager.commit(transStatus);

		}catch (Exception e){
			txManager.rollback(transStatus);
			log.error("BookingInformationImpl.saveUpdateData error",e);
			
			throw e;
		}
	}
	
	/** 
	 * Booking Information 삭제한다.  
	 * @param bookDomain BookingInformationDomain 
	 */
	public void saveDeleteData(BookingInformationDomain bookDomain) throws Exception {
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
        	
        	// Only the order row is deleted, never the header. Unlike saveUpdateData, the history
        	// row is inserted with no remark check.
        	deleteBookingOrder(bookDomain);
        	
        	insertBookingHistory(bookDomain);
        	
        	txManager.commit(transStatus);
		
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error("BookingInformationImpl.saveDeleteData error",e);
			 
			throw e;
		}
		 
	}

	/** 
	 * Booking 안에 User Code의 nominate 반영한다.
	 * @param param HashMap 
	 */ 
	public void updateNomiForBooking(HashMap param) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	
        	// Each row returned for the criteria in param is a map that is set to Y and written
        	// back one at a time. An empty result commits with no updates.
        	List bookList = ((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().queryForList("BookingInformation.selectUserForBooking", param);
        	
        	for(Iterator iterator = bookList.iterator(); iterator.hasNext();) {
        		HashMap object = (HashMap)iterator.next();
        		object.put("etvCbkgNominate", "Y");
        		((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().update("BookingInformation.updateBookingForNomi", object);
        	}
			
        	txManager.commit(tranStatus);
        	
        } catch(Exception e) {
        	// The exception is rolled back but not rethrown, so the caller gets no sign that the
        	// nominate flags were left unchanged.
        	txManager.rollback(tranStatus);
		}
	}
	
	/** 
	 * Booking 안에 User Code의 nominate 해제한다.
	 * @param param HashMap 
	 */ 
	public void releaseNomiForBooking(HashMap param) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);
        try {
        	// This follows the same flow as updateNomiForBooking, but each row's nominate value is
        	// set to null. Failures are likewise rolled back without being rethrown.
        	List bookList = ((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().queryForList("BookingInformation.selectUserForBooking", param);
        	
        	for(Iterator iterator = bookList.iterator(); iterator.hasNext();) {
        		HashMap object = (HashMap)iterator.next();
        		object.put("etvCbkgNominate", null);
        		((BookingInformationDaoImpl)bookingInformationDao).getSqlMapClientTemplate().update("BookingInformation.updateBookingForNomi", object);
        	}
        	
        	txManager.commit(tranStatus);
        	
        } catch(Exception e) {
        	txManager.rollback(tranStatus);
		}
	}
}
