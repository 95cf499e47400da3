package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.BookingEmptyOutPlanDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * <pre>
 * 1. Package : com.evratia.domain.logic.ondock.BookingEmptyOutPlanImpl
 * 2. ClassName : BookingEmptyOutPlanImpl
 * 3. Comment :  적입계획조회 Implements
 * </pre>
 */
public class BookingEmptyOutPlanImpl implements BookingEmptyOutPlanService {

	
	private static Logger log =  Logger.getLogger(LogReader.class); //log4j 
	
	private BookingEmptyOutPlanDao emptyOutPlanDao;
	/**
	 * Both fields are set through the setters below and must be set before any service method
	 * runs.
	 */
	private DataSourceTransactionManager txManager; //트렌젝션관리 
	
	/**
	 * <pre>
	 * 1. MethodName : setBookingEmptyOutPlanDao
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  setter: injection by spring
	 * </pre>
	 * @param emptyOutPlanDao
	 */
	public void setBookingEmptyOutPlanDao(BookingEmptyOutPlanDao emptyOutPlanDao) {
		this.emptyOutPlanDao = emptyOutPlanDao;
	}

	/**
	 * <pre>
	 * 1. MethodName : setTxManager
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  setter: injection by spring
	 * </pre>
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
 
	
	/**
	 * <pre>
	 * 1. MethodName : getEmptyOutPlan
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  적입계획 조회 
	 * </pre>
	 * @param  emptyOutPlanDomain
	 * @return ArrayList
	 */
	public ArrayList getEmptyOutPlan(BookingEmptyOutPlanDomain emptyOutPlanDomain){
		
		return emptyOutPlanDao.getEmptyOutPlan(emptyOutPlanDomain);
	}
	
	/**
	 * <pre>
	 * 1. MethodName : getEmptyContList
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  공컨테이너 리스트 조회
	 * </pre>
	 * @param  emptyOutPlanDomain
	 * @return ArrayList
	 */
	public ArrayList getEmptyContList(BookingEmptyOutPlanDomain emptyOutPlanDomain) {
		
		return emptyOutPlanDao.getEmptyContList(emptyOutPlanDomain);
		
	}
	
	
	/**
	 * <pre>
	 * 1. MethodName : insCypMtyOutPlan
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  적입계획 입력 (state가 INSERT가 아니면 갱신)
	 * </pre>
	 * @param  emptyOutPlanAry 
	 * @throws Exception
	 */
	public void insCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception {
	
		// One status for the whole list, so every row commits or rolls back together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		BookingEmptyOutPlanDomain emptyOutPlanDomain = null;
		// A null list counts as empty: the loop is skipped and an empty transaction is committed.
		int arySize = (emptyOutPlanAry != null) ? emptyOutPlanAry.size() : 0;
		
		try {
			for(int i=0; i< arySize; i++){
				emptyOutPlanDomain = new BookingEmptyOutPlanDomain();
				emptyOutPlanDomain = emptyOutPlanAry.get(i);
				
				emptyOutPlanDomain.setSvDate( Integer.toString(DateTimeUtil.getDay()) );
				// Zero-padded to six characters, so 93005 is stored as "093005".
				emptyOutPlanDomain.setSvTime( String.format("%06d", DateTimeUtil.getTime()) );
				
				// Only the exact state "INSERT" inserts. Any other state, including null, falls
				// through to an update.
				if("INSERT".equals(emptyOutPlanDomain.getState())){
					// Clears any matching stored plan first, so the insert that follows replaces
					// it.
					emptyOutPlanDao.delEmptyOutPlan(emptyOutPlanDomain); //인서트전. 딜리트
					
					emptyOutPlanDao.insEmptyOutPlan(emptyOutPlanDomain); //적입계획 입력(INSERT)
					
				}else{
					//적입계획 갱신(UPDATE)
					emptyOutPlanDao.upEmptyOutPlan(emptyOutPlanDomain);
				
				}
		
			}//for end	

			// Reached only after every row in the list has succeeded.
			txManager.commit(transStatus);
				
		}catch(Exception e){
			// Rows already written in this call are undone too. The original exception is then
			// rethrown to the caller.
			txManager.rollback(transStatus);
			log.error("BookingEmptyOutPlanImpl.insCypMtyOutPlan error", e);
			throw e;
			
		}
		
		
	}//insCypMtyOutPlan() end 
	
	
	/**
	 * <pre>
	 * 1. MethodName : upCypMtyOutPlan
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  적입계획 갱신
	 * </pre>
	 * @param  emptyOutPlanAry
	 * @throws Exception
	 */
	public void upCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception {
		
	 	// Same batch rule as insCypMtyOutPlan, but every row is updated whatever its state.
	 	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		BookingEmptyOutPlanDomain emptyOutPlanDomain = null;
		int arySize = (emptyOutPlanAry != null) ? emptyOutPlanAry.size() : 0;
		
		try {
			for(int i=0; i< arySize; i++){
				emptyOutPlanDomain = new BookingEmptyOutPlanDomain();
				emptyOutPlanDomain = emptyOutPlanAry.get(i);
				
				emptyOutPlanDomain.setSvDate( Integer.toString(DateTimeUtil.getDay()) );
				emptyOutPlanDomain.setSvTime( String.format("%06d", DateTimeUtil.getTime()) );
				
				emptyOutPlanDao.upEmptyOutPlan(emptyOutPlanDomain);
				
			}//for end	

			txManager.commit(transStatus);
				
		}catch(Exception e){
			txManager.rollback(transStatus);
			log.error("BookingEmptyOutPlanImpl.upCypMtyOutPlan error", e);
			throw e;
			
		}
		
	}
	
	
	/**
	 * <pre>
	 * 1. MethodName : delCypMtyOutPlan
	 * 2. ClassName  : BookingEmptyOutPlanImpl
	 * 3. Comment    :  적입계획 삭제 
	 * </pre>
	 * @param  emptyOutPlanAry
	 * @throws Exception
	 */
	public void delCypMtyOutPlan(ArrayList<BookingEmptyOutPlanDomain> emptyOutPlanAry) throws Exception {

	 	// Unlike insert and update, delete does not stamp the save date or time.
	 	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		BookingEmptyOutPlanDomain emptyOutPlanDomain = null;
		int arySize = (emptyOutPlanAry != null) ? emptyOutPlanAry.size() : 0;
		
		try {
			for(int i=0; i< arySize; i++){
				emptyOutPlanDomain = new BookingEmptyOutPlanDomain();
				emptyOutPlanDomain = emptyOutPlanAry.get(i);
				
				emptyOutPlanDao.delEmptyOutPlan(emptyOutPlanDomain);
				
			}//for end	

			txManager.commit(transStatus);
				
		}catch(Exception e){
			txManager.rollback(transStatus);
			log.error("BookingEmptyOutPlanImpl.delCypMtyOutPlan error", e);
			throw e;
			
		}
		
		
	}
}
