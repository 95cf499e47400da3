/*
 * Provides the booking-assignment operations for containers in the yard. The read methods pass the
 * caller's query map to the DAOs, and getSubListBookingAssignNot first adds container-series
 * filters. updateData, cancelData, savePtiOrder and deletePtiOrder each open a transaction on
 * txManager, apply per-container changes row by row, and commit or roll back all rows together.
 * When one of them changes a container's booking number, temperature or commodity, it appends
 * audit rows through insertDataChange. insertDataChange numbers each new row one above the maximum
 * sequence read from containerDataChangeDao. The collaborators are supplied only through the
 * setters, so all of them must be set before any method runs.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.CommonDao;
import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.ondock.BookingAssignmentDao;
import com.evratia.dao.ondock.BookingAssignmentDaoImpl;
import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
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
 * <pre>
 *
 * Booking Assignment Service
 *
 * </pre>
 * 
 */
public class BookingAssignmentImpl implements BookingAssignmentService{
	/**
	 * Keyed on the LogReader class rather than this one, so entries from this service appear under
	 * that logger's name.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Set only through the setters below. updateData casts this field to BookingAssignmentDaoImpl
	 * to run named statements directly, so any other implementation fails there with a
	 * ClassCastException.
	 */
	private BookingAssignmentDao bookingAssignmentDao;
	private ContainerDataChangeDao containerDataChangeDao; 
	private DamageContainerDao damageContainerDao; 
	/**
	 * Drives the programmatic transactions opened by the four batch methods.
	 */
	private DataSourceTransactionManager txManager;
	/**
	 * Used only by getSubListBookingAssignNot to read container series rows.
	 */
	private CommonDao commonDao;
	 
	public void setBookingAssignmentDao(BookingAssignmentDao bookingAssignmentDao) {
		this.bookingAssignmentDao = bookingAssignmentDao;
	}
	
	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao){
		this.containerDataChangeDao = containerDataChangeDao;
	}
	
	public void setDamageContainerDao(DamageContainerDao damageContainerDao){
		this.damageContainerDao = damageContainerDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager){
		this.txManager = txManager;
	}
	public void setCommonDao(CommonDao commonDao){ this.commonDao = commonDao;}
	
	/**
	 * Booking Assignment - BookingAssignment list view READ 
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListBookingAssignment(HashMap hm) throws DataAccessException {
		// Pure delegation: the query map reaches the DAO unchanged.
		return bookingAssignmentDao.getListBookingAssignment(hm);
	}
	
	/**
	 * Booking Assignment - BookingAssignment list view Cancel Booking No Read
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListBookingAssignmentCancel(HashMap hm) throws DataAccessException {
		return bookingAssignmentDao.getListBookingAssignmentCancel(hm);
	}
	
	/**
	 * Booking Assignment - BookingAssignment sub list view  
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssign(HashMap hm) throws DataAccessException {
		return bookingAssignmentDao.getSubListBookingAssign(hm);
	}
	
	/**
	 * Booking Assignment - List View NOT BookingNo
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssignAll(HashMap hm) throws DataAccessException {
		String sizeChk = "";
		ArrayList tmpArr = new ArrayList();
		HashMap classMap = new HashMap();
		// Blanks both shortage filter keys in the caller's own map, overriding whatever the caller
		// sent before the DAO query runs.
		hm.put("cypMpickShortage",  "");		
		hm.put("cypMpickSrtgbooking",  "");		
		
		tmpArr = bookingAssignmentDao.getSubListBookingAssignAll(hm);
		return tmpArr;
	}
	
	/**
	 * Booking Assignment - List View ALL
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssignNot(HashMap hm) throws DataAccessException {
		String sizeChk = "";
		ArrayList tmpArr = new ArrayList();
		HashMap classMap = new HashMap();
		hm.put("cypMpickShortage",  "");		
		hm.put("cypMpickSrtgbooking",  "");
		  
		// When ownVan is "Y", reads the operator's active OWN container series and passes their
		// starting values to the DAO as contSeries. For example, two series rows give a
		// two-element list.
		if(hm.get("ownVan") !=null && "Y".equals(hm.get("ownVan").toString())){
			classMap = new HashMap();
			classMap.put("cdyContSeriesOperator", hm.get("operator"));	 
			classMap.put("cdyContSeriesNewoldvan", "OWN");		 
			classMap.put("cdyContSeriesActive", "Y");	
			ArrayList result = (ArrayList) commonDao.getListData(classMap, "ContainerSeries.selectContainerSeries");
			ArrayList contSeries = new ArrayList();
			// Only cdyContSeriesFrom is kept from each row. An empty lookup still puts an empty
			// list into the map.
			for(Iterator<HashMap> iterator = result.iterator(); iterator.hasNext(); ){
				HashMap object = iterator.next();
				contSeries.add(object.get("cdyContSeriesFrom"));
			}
			hm.put("contSeries", contSeries);
		}
		
		// Only the value "NEW" triggers a lookup, and its values go under newContSeries. Any other
		// non-blank value adds nothing, and both this block and the ownVan block may run on the
		// same call.
		if(hm.get("newOldVan")!=null && !"".equals(hm.get("newOldVan").toString())){
			if("NEW".equals(hm.get("newOldVan").toString())){
				classMap = new HashMap();
				classMap.put("cdyContSeriesOperator", hm.get("operator"));	 
				classMap.put("cdyContSeriesNewoldvan", "NEW");		 
				classMap.put("cdyContSeriesActive", "Y");	 
				ArrayList result = (ArrayList) commonDao.getListData(classMap, "ContainerSeries.selectContainerSeries");
				ArrayList contSeries = new ArrayList();
				for(Iterator<HashMap> iterator = result.iterator(); iterator.hasNext(); ){
					HashMap object = iterator.next();
					contSeries.add(object.get("cdyContSeriesFrom"));
				}
				hm.put("newContSeries", contSeries);						
			}
		}
		tmpArr = bookingAssignmentDao.getSubListBookingAssignNot(hm);
		return tmpArr;
	}
	
	/**
	 * 
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public HashMap dataSearch(HashMap hm) throws DataAccessException { 
		return bookingAssignmentDao.dataSearch(hm);
	}
	
	/**
	 * 
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public Boolean updateBookingQty(HashMap hm) throws DataAccessException { 
		// Any non-negative count counts as success, including zero rows updated, so false appears
		// only if the DAO reports a negative count.
		int upDate = bookingAssignmentDao.updateBookingQty(hm);
		if(upDate >=0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public Boolean cancelUpdateBookingQty(HashMap hm) throws DataAccessException { 
		// Same rule as updateBookingQty: zero affected rows still returns true.
		int upDate =  bookingAssignmentDao.cancelUpdateBookingQty(hm);
		if(upDate >=0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * UPDATE
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public void updateCycBookingAssign(HashMap hm) throws DataAccessException { 
		bookingAssignmentDao.updateCycBookingAssign(hm);
	}
	
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListPTIOrder(HashMap hm) throws DataAccessException {
		return bookingAssignmentDao.getListPTIOrder(hm);
	}
	
	
	
	/**
	 * 
	 * @param qtyMap
	 * @param acList
	 * @param searchMap
	 * @return
	 * @throws Exception
	 */
	public ResultDataDomain updateData(HashMap qtyMap,ArrayList<HashMap> acList, HashMap searchMap) throws Exception{
		boolean result = false;
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = null;
		HashMap dataResult = new HashMap();
		HashMap hm = new HashMap();
		
		// PROPAGATION_REQUIRED joins a transaction already active on this thread, or starts a new
		// one, so every write below commits or rolls back as one unit.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		//Container, DataChangeDomain
		ContainerDataChangeDomain dataChangeDomain = null;
		ContainerDataChangeDomain dataChangeMaxDomain = null;

		String contno = "";
		String contpt = "";
		String userid = "";
		String oldBookingNo = "";
		String bookingNo = "";
		
		String oprTmp = "";
		String bookingnoTmp = "";
		String bookingqtyTmp = "";
		String allocqtyTmp = "";
		String iso = "";
		
		String oprReal = "";
		String bookingnoReal = "";
		String bookginqtyReal = "";
		String allocqtyReal = "";
			
		
		// A null acList is treated as empty, so only the booking quantity update runs.
		int arySize = (acList!=null) ? acList.size() : 0;
		
		try {
			
			dataResult = null;
			
			// The booking row found by searchMap supplies iso, which is compared below against
			// each unpositioned container's ISO. If no row is found, iso stays empty.
			dataResult = this.dataSearch(searchMap);
			
			if(dataResult != null){
				oprTmp			= NullChecker.fixNullString((String) dataResult.get("etvBkgOperator"));
				bookingnoTmp	= NullChecker.fixNullString((String) dataResult.get("etvBkgBookingno"));
				bookingqtyTmp	= NullChecker.fixNullString((String) dataResult.get("etvBkgBookingQty"));
				allocqtyTmp		= NullChecker.fixNullString((String) dataResult.get("etvBkgAllocQtyTmp"));
				iso				= NullChecker.fixNullString((String) dataResult.get("etvCbkgSizetype"));
			}
			
			if(qtyMap !=null){
				bookingnoReal	= NullChecker.fixNullString((String) qtyMap.get("bookingno"));
				bookginqtyReal	= NullChecker.fixNullString((String) qtyMap.get("bookingqty"));
				allocqtyReal	= NullChecker.fixNullString((String) qtyMap.get("allqtyTmp"));
			}
		
			for ( int i=0; i < arySize; i++ ){
				
				hm = acList.get(i);
				contno			= (String) hm.get("contno");
				contpt			= (String) hm.get("contpt");
				userid			= (String) hm.get("userid");
				oldBookingNo	= NullChecker.fixNullString((String) hm.get("oldBookingno"));
				bookingNo		= (String) hm.get("bookingno");
				
				// A row without contpt is first checked against the yard: the container must
				// exist, must have no booking number, and its ISO must fall in the booking's
				// group. Each failed check rolls back every earlier row of this call and returns
				// success false with a message instead of throwing.
				if (contpt == null){
					List yardContAry = ((BookingAssignmentDaoImpl)bookingAssignmentDao).getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInContainer",contno);
					if (yardContAry.size() <= 0) {
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Container");
						resultDataDomain.setMessageVO(msgDomain);
						txManager.rollback(tranStatus);
						return resultDataDomain;
					}
					  
					YardInContainerDomain yardInCont = (YardInContainerDomain) yardContAry.get(0);
										
					// A non-empty booking number means the container is already assigned
					// elsewhere, so WC039 is reported with its container number.
					if (!NullChecker.isNullOrEmpty(yardInCont.getCycContBookingno())) {	
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WC039", "#val#", yardInCont.getCyyContContno());
						resultDataDomain.setMessageVO(msgDomain);
						txManager.rollback(tranStatus);
						return resultDataDomain;
					}
					
					 
					// Both ISO codes are mapped through the same lookup, and only the first three
					// characters of the results are compared. For example, mapped values "ABC1"
					// and "ABC9" match, while "ABC1" and "ABD1" do not.
					String iso1 =((String)((BookingAssignmentDaoImpl)bookingAssignmentDao).getSqlMapClientTemplate().queryForObject("ParticularISOContainer.selectSysIsoFromIsoCode", iso)); 
					String iso2 =((String)((BookingAssignmentDaoImpl)bookingAssignmentDao).getSqlMapClientTemplate().queryForObject("ParticularISOContainer.selectSysIsoFromIsoCode", yardInCont.getCyyContIso())); 
					
					try{			
						
						if (!iso1.substring(0,3).equals(iso2.substring(0,3))) {	
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG008", "#val#", "Container");
							resultDataDomain.setMessageVO(msgDomain);
							txManager.rollback(tranStatus);
							return resultDataDomain;
						}
					}catch (Exception e){
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EG008", "#val#", "Container");
						resultDataDomain.setMessageVO(msgDomain);
						if (!tranStatus.isCompleted()) txManager.rollback(tranStatus);
						return resultDataDomain;
					}
					
					// The yard point is converted through Double to an int and written back into
					// the row map, so updateCycBookingAssign receives it. For example, 3.0 becomes
					// 3 and contpt becomes "3".
					hm.put("contpt", (Double.valueOf(yardInCont.getCyyContPoint())).intValue());
					contpt = String.valueOf(hm.get("contpt"));
				}
				// Runs for every row, using either the validated yard point or the contpt the
				// caller supplied.
				this.updateCycBookingAssign(hm);
				
				//insert Container Data Change
				dataChangeDomain = new ContainerDataChangeDomain();
				
				dataChangeDomain.setCycDataApplname("Booking Assigment [Save work]");
				dataChangeDomain.setCycDataContno(contno);
				dataChangeDomain.setCycDataPoint(contpt);
				dataChangeDomain.setCycDataUserid(userid);
				
				// Reads the current highest audit sequence for this container and point, so
				// insertDataChange numbers the new row after it. For example, a maximum of 5
				// yields row 6.
				dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
				dataChangeDomain.setMaxDataSeq( dataChangeMaxDomain.getMaxDataSeq() );
				
				//insert Container Data Change
				dataChangeDomain = insertDataChange(dataChangeDomain, oldBookingNo, bookingNo, "Booking No");
			}
			// The booking quantity is updated once, after all container rows, inside the same
			// transaction.
			this.updateBookingQty(qtyMap);
			
			txManager.commit(tranStatus);
		    
		} catch (Exception e) {
		   
			// Any exception undoes every row and the quantity change of this call, is logged, and
			// is rethrown to the caller.
			txManager.rollback(tranStatus);
			
			log.error("BookingAssignmentImpl.updateData error", e ) ;
		    
		    throw e;
		}
		
		// On success this returns the domain without setting its success flag, so the flag keeps
		// whatever ResultDataDomain starts with.
		return resultDataDomain;
	}
	
	/**
	 * 
	 * @param acMainList
	 * @param acList
	 * @return
	 * @throws Exception
	 */
	public String cancelData( ArrayList<HashMap> acMainList,ArrayList<HashMap> acList) throws Exception{
		boolean result = false;
		String resultChk = "";
		HashMap hm = new HashMap();
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);
		
		//Container, DataChangeDomain
		ContainerDataChangeDomain dataChangeDomain = null;
		ContainerDataChangeDomain dataChangeMaxDomain = null;
				
		String contno = "";
		String contpt = "";
		String userid = "";
		String oldBookingNo = "";
		String bookingNo = "";
		int arySize = (acList!=null) ? acList.size() : 0;
		int arySize1 = (acMainList!=null) ? acMainList.size() : 0;
		
		try {
			// Restores quantities for every main row first. A false result only sets the marker,
			// and the loop still processes the remaining rows.
			for( int j=0; j < arySize1; j++ ){
				hm = acMainList.get(j);
				result = this.cancelUpdateBookingQty(hm);
				
				if(result == false){
					resultChk = "fasle";
				}
			}
			
			hm = new HashMap();
			
			// resultChk only ever holds "" or the marker set above, so this test passes in both
			// cases and the container rows are always processed.
			if(!resultChk.equals("resultChk")){
			
			
				// Each row's booking assignment is updated as given, without the yard and ISO
				// checks that updateData performs, and then a "Booking No" change is audited.
				for( int i=0; i < arySize; i++ ){
					hm = acList.get(i);
					this.updateCycBookingAssign(hm);
					contno = (String) hm.get("contno");
					contpt = (String) hm.get("contpt");
					userid = (String) hm.get("userid");
					oldBookingNo = NullChecker.fixNullString((String) hm.get("oldBookingno"));
					bookingNo = (String) hm.get("bookingno");
	
					dataChangeDomain = new ContainerDataChangeDomain();
	
					dataChangeDomain.setCycDataApplname("Booking Assigment [Cancel]");
					dataChangeDomain.setCycDataContno(contno);
					dataChangeDomain.setCycDataPoint(contpt);
					dataChangeDomain.setCycDataUserid(userid);
	
					dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
					dataChangeDomain.setMaxDataSeq( dataChangeMaxDomain.getMaxDataSeq() );
	
					//insert Container Data Change
					dataChangeDomain = insertDataChange(dataChangeDomain, oldBookingNo, bookingNo, "Booking No");
				}
			}
			
			// Commits only when every quantity restore reported success. Otherwise the rollback
			// also discards the container updates, and the caller receives the marker instead of
			// "".
			if(!resultChk.equals("fasle")){
				txManager.commit(tranStatus);
			}else{
				txManager.rollback(tranStatus);
			}
		} catch (Exception e) {
		    // Any exception rolls back the quantity and container changes together and is rethrown
		    // after logging.
		    txManager.rollback(tranStatus);
		    log.error("BookingAssignmentImpl.updateData error", e ) ;
		    throw e;
		}
		return resultChk;
	}
	
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param acList
	 * @throws Exception
	 */
	public void savePtiOrder(ArrayList<HashMap> acList) throws Exception {
		HashMap hm = new HashMap();
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRED );
		TransactionStatus tranStatus = txManager.getTransaction(def);
		int arySize =(acList !=null) ? acList.size() : 0;
		try {
			// key info
			String contno = "";
			String contpt = "";
			String pti	  = "";
			String userid = "";
			String temp	  = "";
			String oldTemp= "";
			String genchk = "";
			String imdg	  = "";
			String ptiOrderNo = "";
			ContainerDataChangeDomain dataChangeDomain = null;
			ContainerDataChangeDomain dataChangeMaxDomain = null;
			
			// One PTI order number is fetched per call and shared by every row in the list.
			ptiOrderNo = bookingAssignmentDao.selectPtiOrderNo();
			
			for( int i=0; i < arySize; i++ ){
				hm = acList.get(i) ;
				contno	= (String) hm.get("contno") ;		// Container No
				contpt	= (String) hm.get("contpt") ;		// Container Pt
				pti		= (String) hm.get("pti") ;			// PTI
				userid	= (String) hm.get("userid") ;		// UserId
				temp	= NullChecker.fixNullString((String) hm.get("temp")) ;
				oldTemp	= NullChecker.fixNullString((String) hm.get("oldTemp")) ;
				genchk	= (String) hm.get("genchk") ;		// Genset Check
				imdg	= (String) hm.get("imdg") ;			// IMDG
				
				String comm = "";
				// Date and time are taken per row, and the time is zero-padded to six digits. For
				// example, 93015 becomes "093015".
				String svDate = Integer.toString(DateTimeUtil.getDay());
				String svTime = String.format("%06d",DateTimeUtil.getTime());
				
				// Rows carrying a temperature also update the container's commodity: "RH" when an
				// IMDG value is present, otherwise "R".
				if( temp!= null && !temp.equals("") ) {
					if ( imdg!= null && !imdg.equals("") ) {
						comm = "RH";
					} else {
						comm = "R";
					}
					
					// CYRPTI DELETE
					bookingAssignmentDao.delCyrPti(contno, contpt);
					// The existing PTI record for the container and point is deleted just before
					// the new one is inserted with this call's order number.
					bookingAssignmentDao.insCyrPti(contno, contpt, pti, userid, svDate, svTime, genchk, ptiOrderNo);
					bookingAssignmentDao.insCyrMaster(contno, contpt, temp, genchk, pti);
					bookingAssignmentDao.updateCycContainer(comm,temp, contno, contpt);
					
					
					dataChangeDomain = new ContainerDataChangeDomain();
					
					dataChangeDomain.setCycDataApplname("PTI Order [Insert work]");
					dataChangeDomain.setCycDataContno(contno);
					dataChangeDomain.setCycDataPoint(contpt);
					dataChangeDomain.setCycDataUserid(userid);
					
					dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
					// A temperature change is audited only when it differs from oldTemp. comm is
					// always "R" or "RH" here, so a commodity change from "M" is always audited.
					// For example, a maximum of 7 yields rows 8 and 9.
					dataChangeDomain.setMaxDataSeq( dataChangeMaxDomain.getMaxDataSeq() );
					
					// INSERT Container Data Change
					if (!temp.equals(oldTemp)) dataChangeDomain = insertDataChange(dataChangeDomain, oldTemp, temp, "Temperature");
					if (!comm.equals("M")) 	   dataChangeDomain = insertDataChange(dataChangeDomain, "M", comm, "Commodity");
					
				} else {
					
					// CYRPTI DELETE
					bookingAssignmentDao.delCyrPti(contno, contpt);
					// Without a temperature, only the PTI record is replaced, and the container
					// and audit trail are left untouched.
					bookingAssignmentDao.insCyrPti(contno, contpt, pti, userid, svDate, svTime, genchk, ptiOrderNo);
				}
			}
			// Commits once after all rows. An exception on any row rolls back the whole list.
			txManager.commit(tranStatus);
		} catch (Exception e) {
		   txManager.rollback(tranStatus);
		   log.error("BookingAssignImpl.savePtiOrder error",e);
		   throw e;
		}
	}
	
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param acList
	 * @throws Exception
	 */
	public void deletePtiOrder(ArrayList<HashMap> acList) throws Exception {
		HashMap hm = new HashMap();
			
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior( TransactionDefinition.PROPAGATION_REQUIRED );
		TransactionStatus tranStatus = txManager.getTransaction(def);
		int arySize =(acList !=null) ? acList.size() : 0;
		
		try {
			// key info
			String contno = "";
			String contpt = "";
			String temp	  = "";
			String comm   = "";
			String userid = "";
			ContainerDataChangeDomain dataChangeDomain = null;
			ContainerDataChangeDomain dataChangeMaxDomain = null;
			
			for( int i=0; i < arySize; i++ ){
				hm = acList.get(i) ;
				contno	= (String) hm.get("contno") ;		// Container No
				contpt	= (String) hm.get("contpt") ;		// Container Point
				temp		= NullChecker.fixNullString((String) hm.get("temp"));
				comm   = NullChecker.fixNullString((String) hm.get("comm"));
				userid	= (String) hm.get("userid") ;		// UserId
			
				// Rows without a temperature only lose their PTI record.
				if( temp == null ||  temp.equals("") ) {
					// CYRPTI DELETE
					bookingAssignmentDao.delCyrPti(contno, contpt);
				} else {
					// UPDATE
					bookingAssignmentDao.delCyrPti(contno, contpt);
					// With a temperature, the PTI and master records are removed and the container
					// is rewritten with the row's commodity and temperature.
					bookingAssignmentDao.delCyrMaster(contno, contpt);
					bookingAssignmentDao.updateCycContainer(comm,temp, contno, contpt);
				    
					dataChangeDomain = new ContainerDataChangeDomain();
					
					dataChangeDomain.setCycDataApplname("PTI Order [delete work]");
					dataChangeDomain.setCycDataContno(contno);
					dataChangeDomain.setCycDataPoint(contpt);
					dataChangeDomain.setCycDataUserid(userid);
					
					dataChangeMaxDomain = containerDataChangeDao.getDataChangeMaxSeq(dataChangeDomain);
					dataChangeDomain.setMaxDataSeq( dataChangeMaxDomain.getMaxDataSeq() );
					
					// INSERT Container Data Change
					if (!temp.equals("")) dataChangeDomain = insertDataChange(dataChangeDomain, temp, "", "Temperature");
					if (!comm.equals("M"))  dataChangeDomain = insertDataChange(dataChangeDomain, comm, "M", "Commodity");
				}
			}
			txManager.commit(tranStatus);
		} catch (Exception e) {
			// Rolls back every row of this call and prints the stack trace instead of logging it
			// before rethrowing.
			txManager.rollback(tranStatus);
		    e.printStackTrace();
		    throw e;
		}
	}
	
    /**
     * Booking Assignment ( Popup / AutoPickupRule )
     * @param hm
     * @return
     * @throws DataAccessException
     */
	public ArrayList getAutoPickupRule(HashMap hm) throws DataAccessException {
		return bookingAssignmentDao.getAutoPickupRule(hm);
	}
	
	
	
	
	/**
	 * insert containerData Change
	 * @param dataChangeDomain
	 * @param oldData
	 * @param newData
	 * @param fieldName
	 * @return
	 */
	private ContainerDataChangeDomain insertDataChange(ContainerDataChangeDomain dataChangeDomain, String oldData, String newData, String fieldName){
		// Increments the stored maximum and uses it as this row's sequence, mutating and returning
		// the same domain so that consecutive calls number consecutively. For example, a maximum
		// of 5 gives row 6, then row 7.
		dataChangeDomain.setMaxDataSeq( dataChangeDomain.getMaxDataSeq() + 1);
		dataChangeDomain.setCycDataSeq( dataChangeDomain.getMaxDataSeq() );
		
		dataChangeDomain.setCycDataFieldname(fieldName);
		dataChangeDomain.setCycDataOldval(oldData);
		dataChangeDomain.setCycDataNewval(newData);
		// The remark is always blank. Only the field name and the old and new values differ
		// between audit rows.
		dataChangeDomain.setCycDataRemark("");
		
		containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);
		
		return dataChangeDomain;
	}
}
