/*
 * Service layer for delivery orders and their container rows, mostly passing HashMap arguments
 * straight to the injected DAO. Insert and update copy a fixed set of keys from the caller's map
 * into a new map and add a save date and a zero-padded six-digit save time before calling the DAO.
 * insertCoreorCont and saveBillNo run inside a transaction from the injected manager: they write
 * every row, then commit, or roll back and rethrow on the first failure. uploadExcel reads the
 * first sheet of an uploaded workbook, updates or inserts one order per row, marks the updated
 * rows, and writes the workbook into the EDI output folder built by getRealPath.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.DeliverOrderDao;
import com.evratia.dao.ondock.DeliverOrderDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class DeliverOrderImpl implements DeliverOrderService {
	/**
	 * Entries from this class are logged under the LogReader class's logger, not under this
	 * class's own name.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	/**
	 * Both collaborators come only through the setters below and must be injected before any
	 * method runs; txManager is used only by the batch and upload methods.
	 */
	private DeliverOrderDao deliverOrderDao;
	private DataSourceTransactionManager txManager;
	
	public void setDeliverOrderDao(DeliverOrderDao deliverOrderDao) {
		this.deliverOrderDao = deliverOrderDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public ArrayList getListDeliverOrder(HashMap arg){
		return deliverOrderDao.getListDeliverOrder(arg);
	}
	
	public ArrayList getSubListDOcontainer(HashMap arg){
		return deliverOrderDao.getSubListDOcontainer(arg);
	}
		
	//Inserts the delivery order unless its DO number already exists
	public ResultDataDomain insertDeliverOrder(HashMap arg) throws Exception {
		ResultDataDomain resultDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		try {
			
			String svDate = Integer.toString(DateTimeUtil.getDay());
			// The time is zero-padded to six digits, so a getTime value of 93005 is stored as
			// "093005".
			String svTime = String.format("%06d",DateTimeUtil.getTime());
			// A non-null, non-empty DO number from the DAO means the order already exists, so
			// nothing is inserted.
			String dupChk = deliverOrderDao.getDoNo(arg);
			if(!"".equals(dupChk) && dupChk != null){
				resultDomain.setSuccess(false);
				// On a duplicate the method returns normally with success false and message WC101,
				// passing the placeholder #val# and the text "DoNo " plus the requested number.
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WC101", "#val#", "DoNo "+arg.get("dono"));
				resultDomain.setMessageVO(msgDomain);
			}else{
				// Only these keys reach the DAO: extra keys in arg are dropped and missing ones
				// are passed as null.
				HashMap hm = new HashMap();
				hm.put("billno",arg.get("billno"));
				hm.put("vessel",arg.get("vessel"));
				hm.put("vslsail",arg.get("vslsail"));
				hm.put("dodate",arg.get("dodate"));
				hm.put("demfrdate",arg.get("demfrdate"));
				hm.put("demtodate",arg.get("demtodate"));
				hm.put("shpcode",arg.get("shpcode"));
				hm.put("concode",arg.get("concode"));
				hm.put("dochk",arg.get("dochk"));
				hm.put("dono",arg.get("dono"));
				hm.put("oper",arg.get("oper"));
				hm.put("dlvMode",arg.get("dlvMode"));
				hm.put("orgRcv",arg.get("orgRcv"));
				hm.put("orgRcvDate",arg.get("orgRcvDate"));
				hm.put("orgRcvUser",arg.get("orgRcvUser"));
				hm.put("copyRcv",arg.get("copyRcv"));
				hm.put("copyRcvDate",arg.get("copyRcvDate"));
				hm.put("copyRcvUser",arg.get("copyRcvUser"));
				hm.put("retRcv",arg.get("retRcv"));
				hm.put("retRcvDate",arg.get("retRcvDate"));
				hm.put("retRcvUser",arg.get("retRcvUser"));
				hm.put("etvCorTrckcode",arg.get("etvCorTrckcode"));
				hm.put("svDate",svDate);
				hm.put("svTime",svTime);
				deliverOrderDao.insertDeliverOrder(hm);
			}
		} catch(Exception e) {
			log.error("HoldSerialRangeImpl.stateCycHold error", e);
			throw e;
		}	
		return resultDomain;
	}	

	public String getDoNo(HashMap arg){
		return deliverOrderDao.getDoNo(arg);
	}
		
	public void updateDeliverOrder(HashMap arg) {
		
		String svDate = Integer.toString(DateTimeUtil.getDay());
		String svTime = String.format("%06d",DateTimeUtil.getTime());
		
		// Unlike the insert, the update also passes etvCorMrn and etvCorMsn.
		HashMap hm = new HashMap();
		hm.put("billno",arg.get("billno"));
		hm.put("vessel",arg.get("vessel"));
		hm.put("vslsail",arg.get("vslsail"));
		hm.put("dodate",arg.get("dodate"));
		hm.put("demfrdate",arg.get("demfrdate"));
		hm.put("demtodate",arg.get("demtodate"));
		hm.put("shpcode",arg.get("shpcode"));
		hm.put("concode",arg.get("concode"));
		hm.put("dochk",arg.get("dochk"));
		hm.put("dono",arg.get("dono"));
		hm.put("oper",arg.get("oper"));
		hm.put("dlvMode",arg.get("dlvMode"));
		hm.put("etvCorMrn",arg.get("etvCorMrn"));
		hm.put("etvCorMsn",arg.get("etvCorMsn"));
		hm.put("orgRcv",arg.get("orgRcv"));
		hm.put("orgRcvDate",arg.get("orgRcvDate"));
		hm.put("orgRcvUser",arg.get("orgRcvUser"));
		hm.put("copyRcv",arg.get("copyRcv"));
		hm.put("copyRcvDate",arg.get("copyRcvDate"));
		hm.put("copyRcvUser",arg.get("copyRcvUser"));
		hm.put("retRcv",arg.get("retRcv"));
		hm.put("retRcvDate",arg.get("retRcvDate"));
		hm.put("retRcvUser",arg.get("retRcvUser"));
		hm.put("etvCorTrckcode",arg.get("etvCorTrckcode"));
		hm.put("svDate",svDate);
		hm.put("svTime",svTime);
		deliverOrderDao.updateDeliverOrder(hm);
	}	
	
	public void delDeliverOrder(HashMap arg) {
		deliverOrderDao.delDeliverOrder(arg);			
	}
	
	public void insertCoreorCont(ArrayList<HashMap> acList) throws Exception {
		// The status comes from TransactionHandlerImpl for txManager; it is committed after the
		// loop or rolled back if any row fails.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		// The day and the padded time are joined into one string, so a day of 123 and a time of
		// 4501 give "123004501"; every row in the batch shares this value.
		String svDate = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime());;
		// A null list is treated as empty, so the transaction commits with nothing written.
		int arySize = (acList != null) ? acList.size() : 0;
		HashMap hm = new HashMap();
		// newHm is reused on every pass, but every key is overwritten each time, so no value
		// carries over from the previous row.
		HashMap newHm = new HashMap();
		String iso = "";
		try {
			for(int xy=0; xy<arySize; xy++) {
				hm = acList.get(xy);
				// The size type is looked up for each row by passing the DAO the whole incoming
				// row map.
				iso = deliverOrderDao.selectContISO(hm);
				newHm.put("sizetype",iso);
				newHm.put("demtodate",hm.get("demtodate"));
				newHm.put("dono",hm.get("dono"));
				newHm.put("contno",hm.get("contno"));
				newHm.put("demflag",hm.get("demflag"));
				newHm.put("etvCcorTrckcode",hm.get("etvCcorTrckcode"));
				newHm.put("etvCcorDetensioncdoe",hm.get("etvCcorDetensioncdoe"));
				newHm.put("svDate",svDate);
				deliverOrderDao.insertCoreorCont(newHm);
			}
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error("DeliverOrderImpl.insertCoreorCont error", e);
			throw e;
		}			
	}	
	
	public void updateCoreorCont(ArrayList<HashMap> acList) {
		HashMap hm = new HashMap();
		// Only the first element is used; an empty list throws IndexOutOfBoundsException and a
		// null list throws NullPointerException.
		hm = acList.get(0);
		deliverOrderDao.updateCoreorCont(hm);
	}
	
	public void delCoreorCont(HashMap arg) {
		deliverOrderDao.delCoreorCont(arg);			
	}
	
	//SEND EDI Bill No. 조회
	public ArrayList getListBillNo(HashMap arg){
		return deliverOrderDao.getListBillNo(arg);
	}
	
	//SEND EDI Bill No. 조회    
	public String getMRNCode(String bill) {
		return deliverOrderDao.getMRNCode(bill);
	}	
	//SEND EDI Bill No. 저장
	public void saveBillNo(ArrayList<HashMap> acList) throws Exception {
		HashMap hm = new HashMap();
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		String sizetype = "";
		String demtodate = "";
		String dono = "";
		String contno = "";
		// A null list is treated as empty, so the transaction commits without writing anything.
		int arySize = (acList != null) ? acList.size() : 0;
		try {
		
			for(int i=0; i<arySize; i++) {
				hm = acList.get(i);
			
				// The values are cast to String, so a non-String value throws ClassCastException
				// and the whole batch is rolled back.
				sizetype = (String)hm.get("sizetype");
				demtodate = (String)hm.get("demtodate");
				dono = (String)hm.get("dono");
				contno = (String)hm.get("contno");
			
				// Deleting before inserting makes each save replace the row for its (dono, contno)
				// pair; if the list holds the same pair twice, the later row wins.
				deliverOrderDao.delBillNo(dono,contno);
				deliverOrderDao.insBillNo(sizetype, demtodate, dono, contno);
			}
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error("DeliverOrderImpl.saveBillNo error", e);
			throw e;
		}	
	}
	
	
	//Reads DO rows from the uploaded sheet (row 0 is the header), updates or inserts them, and writes the marked workbook back out
	public ResultDataDomain uploadExcel(String fileName, String userId) throws Exception {
		ResultDataDomain resultDomain = new ResultDataDomain();		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		// PROPAGATION_REQUIRED joins a transaction that is already active; otherwise it starts a
		// new one.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);		
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try {	
			HSSFRow row;
			// resolveInBase rejects any file name that resolves outside the output folder before
			// the file is opened.
			InputStream myxls = new FileInputStream(resolveInBase(getRealPath(), fileName));
			HSSFWorkbook wb = new HSSFWorkbook(myxls);
			HSSFSheet sheet = wb.getSheetAt(0);
			// getLastRowNum is a zero-based index, so the loop uses <= to reach the last row.
			int rowCount = sheet.getLastRowNum();
			for(int i = 0; i <= rowCount; i++) {
				row = sheet.getRow(i);
				if(i != 0) {
					// Columns 1 to 5 hold the DO number, BL number, original flag, copy flag and
					// user, and column 0 is ignored. A missing row or cell returns null here, and
					// the resulting exception rolls back the whole upload.
					String doNo = row.getCell(1).toString();
					String blNo = row.getCell(2).toString();
					String orig = row.getCell(3).toString();
					String copy = row.getCell(4).toString();
					String user = row.getCell(5).toString();

					// A blank user cell falls back to the uploading user's id.
					if(NullChecker.isNullOrEmpty(user.trim())){
						user = userId;
					}

					if(!NullChecker.isNullOrEmpty(doNo.trim())){
						HashMap arg = new HashMap();											
						arg.put("whereIn", "wDo");
						arg.put("dono", doNo);											
						// This lookup decides between update and insert: any matching order means
						// an update.
						ArrayList list = getListDeliverOrder(arg);
						HashMap data = new HashMap();
						data.put("dono", doNo);
						data.put("billno",blNo);

						// Only a trimmed "Y" sets a flag and its user; any other value leaves
						// those keys out of the map.
						if("Y".equals(orig.trim())){								
							data.put("orgRcv", orig.trim());
							data.put("orgRcvUser",user);								
						}

						if("Y".equals(copy.trim())){								
							data.put("copyRcv", copy.trim());
							data.put("copyRcvUser",user);								
						}

						if(list.size() > 0){
							// Updated rows get "Y" in column 6. A failure while marking the cell
							// is printed and ignored, so the update still runs.
							try{ row.getCell(6).setCellValue("Y"); }catch(Exception e){ e.printStackTrace(); }								
							((DeliverOrderDaoImpl)deliverOrderDao).getSqlMapClientTemplate().update("DeliverOrder.upDOForExcel",data);								
						}else{
							((DeliverOrderDaoImpl)deliverOrderDao).getSqlMapClientTemplate().insert("DeliverOrder.insDoForExcel",data);								
						}
					}
				}
			}
			
			Date Now = new Date();
			// The output name comes from the yyyyMMddHHmmss pattern, so two uploads in the same
			// second write to the same file.
			SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMMddHHmmss");
			String refNo = formatter.format(Now);				 
			String xlsFileName = refNo+".zip";
			
			FileOutputStream fileOut  = new FileOutputStream(getRealPath()+xlsFileName);
			wb.write(fileOut);
			fileOut.close();
			// The commit comes only after the workbook is written, so a write failure also rolls
			// back the database changes.
			txManager.commit(tranStatus);			
			resultDomain.setSuccess(true);

			HashMap returnMap = new HashMap();
			resultDomain.setResultData(returnMap);
			// returnMap was already attached by reference, so these entries are visible to the
			// caller; fileName holds the timestamp without the ".zip" extension.
			returnMap.put("fileName", refNo);
			returnMap.put("realFileName", fileName);
			returnMap.put("dirName", "edinew/newtrans/cadata/EDI_KLNET/out/");		
		}catch(Exception e){			
			// No failure propagates to the caller, which sees only success false.
			e.printStackTrace();
			txManager.rollback(tranStatus);
			resultDomain.setSuccess(false);
		}
		return resultDomain;
	}
		
	/**
	 * The name is appended directly to base, so base must end with a separator, as getRealPath's
	 * result does. Canonical paths collapse "..", so a name like "../x.xls" resolves outside the
	 * folder and is rejected. The trailing separator stops a sibling such as ".../out2" from
	 * matching the prefix ".../out".
	 */
	private File resolveInBase(String base, String name) throws IOException {
		File baseDir = new File(base).getCanonicalFile();
		File target = new File(base + name).getCanonicalFile();
		String basePath = baseDir.getPath();
		if(!basePath.endsWith(File.separator)) basePath = basePath + File.separator;
		if(!target.getPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}
		
	//Builds the EDI output directory from the path of the class location above WEB-INF
	private String getRealPath(){
		// The path is split on "/", and rootTempSub lags one segment behind the walk. When the
		// WEB-INF segment is reached, it holds the parent folder. For
		// "/srv/app/WEB-INF/classes/..." the result is
		// "/srv/app/edinew/newtrans/cadata/EDI_KLNET/out/". If no WEB-INF segment exists, an empty
		// string is returned.
		String pathtest = (new EDIFileStatusImpl()).getClass().getResource("").getPath();				
		String rootTemp = "";
		String rootTempSub = "";
		String rootRealPath = "";
		String[] pathData = pathtest.split("/");

		for(int i = 0; i<pathData.length; i++){

			if(i <= 0){
				rootTemp = pathData[i].replaceAll("\\/","");
			}else{
				rootTemp = rootTemp + "/" + pathData[i].replaceAll("\\/","");
			};
			
			if(pathData[i].equals("WEB-INF")) rootRealPath = rootTempSub+"/edinew/newtrans/cadata/EDI_KLNET/out/";

		   	if(i <= 0){
		   		rootTempSub = pathData[i].replaceAll("\\/","");
		   	}else{
		   		rootTempSub = rootTempSub + "/" + pathData[i].replaceAll("\\/","");
		   	};
		};

		return rootRealPath;
	}
}
