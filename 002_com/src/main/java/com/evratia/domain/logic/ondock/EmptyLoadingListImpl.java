/*
 * Builds and delivers an empty-container loading list for one vessel visit. The list is read and
 * saved through the DAO, with the save running inside a manually committed transaction. It is also
 * turned into an EDIFACT message and an Excel sheet under the web app's output folder. The EDI
 * file is uploaded over FTP unless notCll is "Y", and both files are mailed unless notMail is "Y".
 * createDummyEdi builds the same EDI message from a previously written spreadsheet instead of from
 * domain objects. The getRealPath, resolveInRealPath and putCommand helpers supply the output
 * folder, the path check and the FTP upload.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.ondock.EmptyLoadingListDao;
import com.evratia.dao.ondock.EmptyLoadingListDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.EmptyContainerDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.core.io.FileSystemResource;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.transaction.TransactionStatus;

import java.io.OutputStream;
import org.apache.commons.net.ftp.FTPClient;

public class EmptyLoadingListImpl implements EmptyLoadingListService {
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Size in bytes of both copy buffers in putCommand, so one read handles at most 100000 bytes.
	 */
	static final int LOCAL_SIZE = 100000;

	private EmptyLoadingListDao emptyLoadingListDao;

	private ContainerDataChangeDao containerDataChangeDao;

	/**
	 * Used directly for commit and rollback in saveEmptyLoadingList rather than through
	 * declarative transactions.
	 */
	private DataSourceTransactionManager txManager;

	/**
	 * Creates and sends the MIME messages in sendEdiEmptyLoadingList; the recipients come from a
	 * mail-service query, not from this bean.
	 */
	private JavaMailSender mailSender; // mail관련

	/**
	 * DAO를 설정한다.
	 * 
	 * @param emptyLoadingListDao
	 *            - EmptyLoadingListDao
	 */
	public void setEmptyLoadingListDao(EmptyLoadingListDao emptyLoadingListDao) {
		this.emptyLoadingListDao = emptyLoadingListDao;
	}
	
	public void setContainerDataChangeDao(
			ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	
	/**
	 * @param mailSender the mailSender to set
	 */
	public void setMailSender(JavaMailSender mailSender) {
		this.mailSender = mailSender;
	}

	/**
	 * 화면에서 전달받은 파라밍터 값을 전달하여, 값을 취득한다.
	 * Description 
	 * @param domain
	 * @return empty container list
	 */	
	public ArrayList<EmptyContainerDomain> getListEmptyCont(EmptyContainerDomain domain) throws DataAccessException {
		// Passes the screen's search domain straight to the DAO with no filtering here.
		return emptyLoadingListDao.getListEmptyCont(domain);
	}
	
	/**
	 * Deletes the booking load data and inserts the given list in one transaction.
	 * Description 
	 * @param emptyContAry
	 * @param hm
	 */	
	public void saveEmptyLoadingList(ArrayList<EmptyContainerDomain> emptyContAry, HashMap hm) throws Exception {
		// The status must be obtained before the DAO calls so that the delete and the insert share
		// one transaction.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// The delete runs before the insert so the new rows are not removed; which rows it
			// clears is decided by the DAO, since no key is passed.
			emptyLoadingListDao.deleteEvtBookingLoad();
			emptyLoadingListDao.insertBatchEvtBookingLoad(emptyContAry, hm, "save");
			txManager.commit(transStatus);
		} catch (Exception e) {
			// Any failure in the delete, the insert or the commit rolls back both steps, and the
			// exception is then rethrown to the caller.
			txManager.rollback(transStatus);
			log.error("EmptyLoadingListImpl.saveEmptyLoadingList error", e);
			throw e;
		}
	}
	
	
	/**
	 * Writes refNo.edi and the workbook to the real path, then optionally uploads and mails them.
	 * FTP and mail failures only add a message to the result, while any other failure is rethrown.
	 * hm must hold non-null vesselName, vslVisit and voyage, plus headTitles, widths and
	 * datafields arrays.
	 */
	public ResultDataDomain sendEdiEmptyLoadingList(ArrayList<EmptyContainerDomain> emptyContAry, HashMap hm) throws Exception {
		ResultDataDomain resultDomain = new ResultDataDomain();
		
		String WriteText = "";
		String tmpStr = "";
		int UNTCnt = 0;
		String vessel = (String) hm.get("vessel");
		String vesselName = (String) hm.get("vesselName");
		// The vessel name is cut to 13 characters before it is placed in the TDT segment.
		if (vesselName.length() > 13) {
			vesselName = vesselName.substring(0, 13);
		}
		String voyage = (String) hm.get("voyage");
		String vslVisit = (String) hm.get("vslVisit");
		// All spaces are removed, so a visit of "AB 01" becomes "AB01" in the TDT segment and in
		// the report title.
		vslVisit = vslVisit.replaceAll(" ", "");
		String operator = (String) hm.get("operator");
		String bookingno = (String) hm.get("bookingno");
		String senderid = (String) hm.get("senderid");
		String notMail = (String) hm.get("notMail");
		String notCll = (String) hm.get("notCll");
		String msg = "";
		
		Object[] headTitles = (Object[]) hm.get("headTitles");
		Object[] widths = (Object[]) hm.get("widths");
		Object[] datafields = (Object[]) hm.get("datafields");
		
		try {
			Date Now = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd:HHmm");
			// refNo is a 14-digit timestamp that serves as the interchange reference in UNB and
			// UNZ and as the base name of every file written.
			String refNo = formatter.format(Now);
			String dateStr2 = formatter2.format(Now);
			
			String[] monthName = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
			Calendar cal = Calendar.getInstance();
			String month = monthName[cal.get(Calendar.MONTH)];
			String fileName = "MTY Loading Report(" + vessel + "/" + vslVisit + ")";
			
			String realFold = getRealPath();
			Properties props  = System.getProperties();
			// The system property cltop_web.root must be set, or toString() throws a
			// NullPointerException before any file is written.
			String root      = props.get("cltop_web.root").toString();
			FileInputStream in  = new FileInputStream(root + "/WEB-INF/properties/fileupload.property");
			// The FTP settings are loaded into the JVM-wide System properties object, so they stay
			// visible to other code after this call.
			props.load(in);
			in.close();
			String ftpIp     = props.getProperty("fileupload.ftpIp");
			String ftpPort   = props.getProperty("fileupload.ftpPort");
			String userId    = props.getProperty("fileupload.userId");
			String userPw    = props.getProperty("fileupload.userPw");
			String filePath  = props.getProperty("fileupload.path");
			
			
			HSSFWorkbook wb = new HSSFWorkbook();
			// The workbook is saved as refNo.zip, and the mail step later attaches this same file
			// under the report name with an .xls extension.
			String xlsFileName = refNo+".zip";
            FileOutputStream fileOut = new FileOutputStream(realFold + xlsFileName);
            
			HSSFCellStyle style = wb.createCellStyle();
			HSSFFont headerFont = wb.createFont();
			headerFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			style.setFont(headerFont);
			HSSFCellStyle dataStyle = wb.createCellStyle();
			dataStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			HSSFCellStyle leftDataStyle = wb.createCellStyle();
			leftDataStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
			// The sheet is named day-of-month "." month name, for example "5.March".
			HSSFSheet sheet = wb.createSheet(cal.getTime().getDate() + "." + month);
			
			for(int i = 0; i < widths.length; i++) {
	            // Each configured width is multiplied by 50 to give POI width units, so a width of
	            // 100 becomes 5000.
	            sheet.setColumnWidth(i, Integer.parseInt(widths[i].toString()) * 50);	
	        }
			
		    HSSFRow row = sheet.createRow((short)0);
		    for(int i = 0; i < headTitles.length; i++) {
                HSSFCell cell = row.createCell(i);
                cell.setCellValue(headTitles[i].toString());
                cell.setCellStyle(style);
            }
		    
			String Sender   = "COLDLT";
			String Receiver = "PNCOC010";
			// In the UNB header the fields are separated by '+' and the segment ends with an
			// apostrophe; segments are joined with no line breaks.
			tmpStr = "UNB+KECA:1+" + Sender + ":KL+" + Receiver + ":KL+"
					+ dateStr2 + "+" + refNo + "'";
			WriteText += tmpStr;
			tmpStr = "UNH+1+COLDLT:1:921:KE'";
			// UNTCnt counts every segment from UNH onward, since UNT must carry that total. After
			// UNH, BGM, TDT, LOC and the two NADs it stands at 6.
			UNTCnt = 1;
			WriteText += tmpStr;
			tmpStr = "BGM+6OB::KE:CONTAINER LOADING LIST+" + vessel + voyage + "PNCOC010+9+NA'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "TDT+20+";
			// substring(1) drops the first character of voyage, so an empty voyage throws
			// StringIndexOutOfBoundsException. With voyage "0123" and visit "AB01" the field
			// begins "123AB01".
			tmpStr += voyage.substring(1) + vslVisit + "++" + vessel + voyage
					+ "+" + operator + ":172:20+++:::" + vessel + vesselName
					+ "'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "LOC+9+PNCOC010+:::PUSAN NEWPORT'";
			UNTCnt++;
			WriteText += tmpStr;
			// Sender is a fixed literal that never equals the compared code, so the else branch is
			// the one taken and NAD+MS carries Sender.
			if ("PNCOC010".equals(Sender))
				tmpStr = "NAD+MS+++KMSMC050'";
			else
				tmpStr = "NAD+MS+++" + Sender + "'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "NAD+CA+++" + operator + "'";
			UNTCnt++;
			WriteText += tmpStr;
			
			// container
			int CLLCnt = 0;
			Iterator iterator = emptyContAry.iterator();
			while(iterator.hasNext()){
				EmptyContainerDomain emptyContainerDomain = (EmptyContainerDomain)iterator.next();
				
				// indexOf accepts any substring of the literal, so classes such as "XX", "TL",
				// "TX" and "YX" pass. A null class throws NullPointerException, which aborts the
				// whole method.
				if ("XXTLTXYX".indexOf(emptyContainerDomain.getContClass()) > -1) {
					CLLCnt++;
					tmpStr = "EQD+CN+" + emptyContainerDomain.getContno() + "+"
							+ emptyContainerDomain.getIso() + "++";
					// The qualifier is picked by the first match: "TL" or "T" or "L" gives 13,
					// "TX" or "X" gives 14, and anything else, such as "XX" or "YX", gives 16.
					if ("TL".indexOf(emptyContainerDomain.getContClass()) > -1)
						tmpStr += "13+4'";
					else if ("TX".indexOf(emptyContainerDomain.getContClass()) > -1)
						tmpStr += "14+4'";
					else
						tmpStr += "16+4'";
					UNTCnt++;
					WriteText += tmpStr;
					// LOC+11 is emitted only when a discharge port is present. A container
					// therefore adds two or three segments, and one container with a port brings
					// UNTCnt from 6 to 9.
					if (!NullChecker.isNullOrEmpty(emptyContainerDomain.getDischport())) {
						tmpStr = "LOC+11+" + emptyContainerDomain.getDischport() + "'";
						UNTCnt++;
						WriteText += tmpStr;
					}
					tmpStr = "MEA+WT++KGM:"+ emptyContainerDomain.getWeight() + "'";
					UNTCnt++;
					WriteText += tmpStr;
					
					// The row index is the running count of qualifying containers, so skipped
					// containers leave no gaps and data starts at row 1 under the header.
					HSSFRow nestRow = sheet.createRow(CLLCnt);
					for(int i = 0; i < datafields.length; i++) { //문자열을 메소드로 넘겨어 String 메소드를 호출
		                String methodName = datafields[i].toString();
		                // Each datafield names a getter, for example "contno" becomes "getContno".
		                // A name with no matching no-argument getter throws NoSuchMethodException,
		                // which aborts the method.
		                methodName = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1); //첫글자를 대문자로
		                
		                HSSFCell contnoCell = nestRow.createCell(i);
		                
		                Class cls = emptyContainerDomain.getClass();
		                Method meth = cls.getMethod(methodName, null);
		                Object retobj = meth.invoke(emptyContainerDomain);
		                
		                if(retobj != null) {
		                    contnoCell.setCellValue(retobj.toString());
		                    contnoCell.setCellStyle(dataStyle);
		                } else {
		                    contnoCell.setCellValue("");
		                    contnoCell.setCellStyle(dataStyle);
		                }
		            }
				}
			}
			
			// CNT carries the number of containers written. With one container with a port, UNTCnt
			// becomes 10 here.
			tmpStr = "CNT+16:" + CLLCnt + ":CH'";
			UNTCnt++;
			WriteText += tmpStr;
			// This increment counts the UNT segment itself, so the earlier example ends with
			// "UNT+11+1'". UNZ is outside the count.
			UNTCnt++;
			tmpStr = "UNT+" + UNTCnt + "+1'";
			WriteText += tmpStr;
			tmpStr = "UNZ+1+" + refNo + "'";
			WriteText += tmpStr;
			
			// create edi file (refNo.edi)
			BufferedWriter bw = new BufferedWriter(new FileWriter(realFold + refNo + ".edi"));
			bw.write(WriteText);
			bw.flush();
			bw.close();
			
			// send edi(cll) file  
			if (!"Y".equals(notCll)) {
				try{
					int port = 21;
					// Port 21 is used when fileupload.ftpPort is missing; a non-numeric value
					// throws and is handled like any other FTP failure.
					if (ftpPort != null) port = Integer.parseInt(ftpPort);
					
					FTPClient ftpClient = new FTPClient(); ftpClient.connect(ftpIp, port);
					ftpClient.login(userId, userPw);
					ftpClient.changeWorkingDirectory(filePath);
					
					// The "TR" mode keeps the local name on the server.
					String xDXFileName  = putCommand(ftpClient,realFold,refNo+".edi","TR");
					// After the upload finishes the remote file is renamed with a "D" prefix, for
					// example "D" + refNo + ".edi".
					ftpClient.rename(xDXFileName, "D"+xDXFileName);
					ftpClient.disconnect();
				} catch(Exception e){
					e.printStackTrace();
					// An FTP failure does not stop the method: it sets a message for the result
					// and goes on to the workbook and mail steps.
					msg = "\ufffd\u06b5\ufffd CLL \ufffd\u06fe\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
				}
			}
			
			// The workbook is written after the FTP step but before the mail step, because the
			// mail attaches this file from disk.
			wb.write(fileOut);
            fileOut.close();
            
			// mail
			if (!"Y".equals(notMail)) {
				try {
					HashMap param = new HashMap();
					param.put("cdmOprCode", operator);
					param.put("cdmOprType", "OB");

					// The mail settings come from the first row returned for the operator code and
					// type "OB". This cast requires the injected DAO to be an
					// EmptyLoadingListDaoImpl.
					List results = ((EmptyLoadingListDaoImpl) this.emptyLoadingListDao).getSqlMapClientTemplate().queryForList("MailService.selectCdmMailService", param);

					if (results.size() > 0) {
						HashMap result = (HashMap) results.get(0);

						FileSystemResource attfile1 = new FileSystemResource(new File(realFold + refNo + ".zip"));
						FileSystemResource attfile2 = new FileSystemResource(new File(realFold + refNo + ".edi"));

						// 부두운영사 메일보내기
						String cdmOprLocalchk = (String) result.get("cdmOprLocalchk");					
						// A null address column throws inside this try and is reported through the
						// mail failure message like any send error.
						String[] outAddr = ((String) result.get("cdmOprLocaluser")).split(",");
						if("Y".equals(cdmOprLocalchk) && outAddr.length > 0) {
							MimeMessage message = mailSender.createMimeMessage();
							MimeMessageHelper helper = new MimeMessageHelper(message, true, "utf-8");
							
							// With several addresses the first becomes To and the full list, the
							// first one included, becomes Cc.
							if (outAddr.length == 1) {
								helper.setTo(outAddr[0]);
							} else {
								helper.setTo(outAddr[0]);
								helper.setCc(outAddr);
							}
							helper.setFrom(new InternetAddress((String) result.get("cdmOprMailadr")));
							helper.setSubject((String) result.get("cdmOprSubject") + " (" + cal.getTime().getDate() + "/" + month + ")");
							helper.setText("text/html", (String) result.get("cdmOprHtml"));
							helper.addAttachment(fileName+".xls", attfile1);
							helper.addAttachment(fileName+".edi", attfile2);
							// Both the first and the second mail need their flag column set to
							// "Y"; either one can be sent without the other.
							mailSender.send(message);
						}

						// 선사메일 보내기
						String cdmOprOutchk = (String) result.get("cdmOprOutchk");
						// The second mail repeats the first with another flag and address column,
						// using the same sender, subject, body and attachments.
						String[] inAddress = ((String) result.get("cdmOprInAddress")).split(",");
						if("Y".equals(cdmOprOutchk) && inAddress.length > 0) {
							MimeMessage message = mailSender.createMimeMessage();
							MimeMessageHelper helper = new MimeMessageHelper(message, true, "utf-8");
							
							if (inAddress.length == 1) {
								helper.setTo(inAddress[0]);
							} else {
								helper.setTo(inAddress[0]);
								helper.setCc(inAddress);
							}
							helper.setFrom(new InternetAddress((String) result.get("cdmOprMailadr")));
							helper.setSubject((String) result.get("cdmOprSubject") + " (" + cal.getTime().getDate() + "/" + month + ")");
							helper.setText("text/html", (String) result.get("cdmOprHtml"));
							helper.addAttachment(fileName+".xls", attfile1);
							helper.addAttachment(fileName+".edi", attfile2);
							mailSender.send(message);
						}
					}
				} catch(Exception e){
					e.printStackTrace();
					if (msg.length() > 0)
						msg += "\n\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
					else
						msg = "\ufffd\ufffd\ufffd\ufffd \ufffd\u07fc\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
				}
			}
			
			// Only FTP or mail failures put text in msg; success is still reported as true when
			// they occur.
			if (msg.length() > 0) {
				MessageDomain msgDomain = new MessageDomain();
				msgDomain.setMsgContent(msg);
				resultDomain.setMessageVO(msgDomain);
			}
			
			resultDomain.setSuccess(true);
			HashMap returnMap = new HashMap();
			resultDomain.setResultData(returnMap);
			// The result gives the refNo base name, the display report name and the output
			// directory relative to the web root.
			returnMap.put("fileName", refNo);
			returnMap.put("realFileName", fileName);
			returnMap.put("dirName", "edinew/newtrans/cadata/EDI_KLNET/out/");
			return resultDomain;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	
	/**
	 * Reads a previously written workbook, checked to lie under the real path, and rebuilds the
	 * same EDI segments from its first sheet. It writes only refNo.edi and neither uploads nor
	 * mails it. Any exception is caught and reported as success false instead of being thrown.
	 */
	public ResultDataDomain createDummyEdi(String fileName, HashMap hm) throws Exception {
		ResultDataDomain resultDomain = new ResultDataDomain();
		
		try {
			// resolveInRealPath rejects names that resolve outside the output folder, so the
			// method cannot read arbitrary files.
			InputStream myxls = new FileInputStream(resolveInRealPath(fileName));
			HSSFWorkbook wb = new HSSFWorkbook(myxls);
			
			String WriteText = "";
			String tmpStr = "";
			int UNTCnt = 0;
			String vessel = (String) hm.get("vessel");
			String vesselName = (String) hm.get("vesselName");
			if (vesselName.length() > 13) {
				vesselName = vesselName.substring(0, 13);
			}
			String voyage = (String) hm.get("voyage");
			String vslVisit = (String) hm.get("vslVisit");
			vslVisit = vslVisit.replaceAll(" ", "");
			String operator = (String) hm.get("operator");
			
			Date Now = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd:HHmm");
			String refNo = formatter.format(Now);
			String dateStr2 = formatter2.format(Now);
			// The parameter is reused as the report title, with "-" between vessel and visit where
			// sendEdiEmptyLoadingList uses "/".
			fileName = "MTY Loading Report(" + vessel + "-" + vslVisit + ")";
			
			String realFold = getRealPath();
			
			String Sender   = "COLDLT";
			String Receiver = "PNCOC010";
			tmpStr = "UNB+KECA:1+" + Sender + ":KL+" + Receiver + ":KL+"
					+ dateStr2 + "+" + refNo + "'";
			WriteText += tmpStr;
			tmpStr = "UNH+1+COLDLT:1:921:KE'";
			UNTCnt = 1;
			WriteText += tmpStr;
			tmpStr = "BGM+6OB::KE:CONTAINER LOADING LIST+" + vessel + voyage + "PNCOC010+9+NA'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "TDT+20+";
			tmpStr += voyage.substring(1) + vslVisit + "++" + vessel + voyage
					+ "+" + operator + ":172:20+++:::" + vessel + vesselName
					+ "'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "LOC+9+PNCOC010+:::PUSAN NEWPORT'";
			UNTCnt++;
			WriteText += tmpStr;
			if ("PNCOC010".equals(Sender))
				tmpStr = "NAD+MS+++KMSMC050'";
			else
				tmpStr = "NAD+MS+++" + Sender + "'";
			UNTCnt++;
			WriteText += tmpStr;
			tmpStr = "NAD+CA+++" + operator + "'";
			UNTCnt++;
			WriteText += tmpStr;
			int CLLCnt = 0;
			
			HSSFSheet sheet = wb.getSheetAt(0);
			// getLastRowNum() is the index of the last row, so it is included
			int rowCount = sheet.getLastRowNum();
			for(int i=0; i<=rowCount; i++) {
				HSSFRow row = sheet.getRow(i);
				
				// Row 0 holds the header titles and is skipped.
				if (i != 0) {
					// Cells 3 to 7 are read by position, so the column layout must match the sheet
					// written by sendEdiEmptyLoadingList. A missing row or cell throws and the
					// method returns success false.
					String contNo = row.getCell(3).toString();
					String iso = row.getCell(4).toString();
					String cls = row.getCell(5).toString();
					String pod = row.getCell(6).toString();
					String weight = row.getCell(7).toString();
					
					// The port must be non-empty to get past this check, so every container
					// written here also gets its LOC+11 segment.
					if ((contNo.length() != 0 && iso.length() != 0 && cls.length() != 0 && pod.length() != 0)
							&& ("XXTLTXYX".indexOf(cls) > -1)) {
						CLLCnt++;
						tmpStr = "EQD+CN+" + contNo + "+" + iso + "++";
						if ("TL".indexOf(cls) > -1)
							tmpStr += "13+4'";
						else if ("TX".indexOf(cls) > -1)
							tmpStr += "14+4'";
						else
							tmpStr += "16+4'";
						UNTCnt++;
						WriteText += tmpStr;
						if (!NullChecker.isNullOrEmpty(pod)) {
							tmpStr = "LOC+11+" + pod + "'";
							UNTCnt++;
							WriteText += tmpStr;
						}
						tmpStr = "MEA+WT++KGM:"+ weight + "'";
						UNTCnt++;
						WriteText += tmpStr;
					}
				}
			}
			
			tmpStr = "CNT+16:" + CLLCnt + ":CH'";
			UNTCnt++;
			WriteText += tmpStr;
			UNTCnt++;
			tmpStr = "UNT+" + UNTCnt + "+1'";
			WriteText += tmpStr;
			tmpStr = "UNZ+1+" + refNo + "'";
			WriteText += tmpStr;
			
			// create edi file (refNo.edi)
			BufferedWriter bw = new BufferedWriter(new FileWriter(realFold + refNo + ".edi"));
			bw.write(WriteText);
			bw.flush();
			bw.close();
			
			resultDomain.setSuccess(true);
			HashMap returnMap = new HashMap();
			resultDomain.setResultData(returnMap);
			returnMap.put("fileName", refNo);
			returnMap.put("realFileName", fileName);
			returnMap.put("dirName", "edinew/newtrans/cadata/EDI_KLNET/out/");
		} catch (Exception e) {
			e.printStackTrace();
			// The EDI file may be missing or partly written when this flag is false.
			resultDomain.setSuccess(false);
		}
		return resultDomain;
	}
	
	
	
	/**
	 * Canonicalizes realFold + fileName and requires the result to lie under the canonical output
	 * folder. For example "../x.xls" resolves one level above the folder and throws IOException.
	 */
	private File resolveInRealPath(String fileName) throws IOException {
		String realFold = getRealPath();
		// An empty real path falls back to the working directory, so the check then limits names
		// to that directory.
		File base = new File(realFold.length() == 0 ? "." : realFold).getCanonicalFile();
		File target = new File(realFold + fileName).getCanonicalFile();
		String basePath = base.getPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		// Adding the separator first prevents a sibling folder whose name merely starts with the
		// base name from passing the prefix test.
		if (!target.getPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + fileName);
		}
		return target;
	}
	
	/**
	 * Finds the web app root as the path segments before "WEB-INF" in the class location and
	 * appends the fixed EDI output folder. It returns "" when no WEB-INF segment is found.
	 */
	private String getRealPath() {
		EDIFileStatusImpl realPathTest = new EDIFileStatusImpl();
		// The location is the package directory of EDIFileStatusImpl, which is expected to sit
		// under WEB-INF/classes.
		String pathtest = realPathTest.getClass().getResource("").getPath();
		String rootTemp = "";
		String rootTempSub = "";
		String rootRealPath = "";
		String[] pathData = pathtest.split("/");
		for( int i=0; i<pathData.length; i++){
			if(i<=0 ) 
				rootTemp = pathData[i].replaceAll("\\/","");
			else 
				rootTemp += "/"+pathData[i].replaceAll("\\/","");

			// rootTempSub is only extended after this check, so here it holds the segments before
			// WEB-INF. For example "/srv/app/WEB-INF/classes/..." gives
			// "/srv/app/edinew/newtrans/cadata/EDI_KLNET/out/".
			if(pathData[i].equals("WEB-INF")) {
				rootRealPath = rootTempSub + "/edinew/newtrans/cadata/EDI_KLNET/out/";
			}
			
			if(i<=0 ) 
				rootTempSub = pathData[i].replaceAll("\\/","");
			else 
				rootTempSub += "/"+pathData[i].replaceAll("\\/","");
		}		
		return rootRealPath;
	}
	
	/**
	 * Uploads realFold + fileName and returns the remote name. It returns "" when fileName is
	 * null. Exceptions are printed and then thrown.
	 */
	private String putCommand(FTPClient ftpClient, String realFold, String fileName, String ChkTr) throws Exception{
		
		String 	xDXFileName="";
		try{
			if(fileName == null){
				return xDXFileName;
			}
			
			String newData = null;

			newData =DateTimeUtil.getDayMilliSeqTime();
			// Any mode other than "TR" names the remote file from the first 14 characters of
			// DateTimeUtil's sequence value plus ".edi".
			if(ChkTr.equals("TR"))
				xDXFileName = fileName;
			else
				xDXFileName = newData.substring(0,14) +".edi";
			
			FileInputStream from = new FileInputStream(realFold+fileName);
			// The returned stream must be closed and completePendingCommand called before any
			// other FTP command, such as the rename in the caller.
			OutputStream to = ftpClient.storeFileStream(xDXFileName);
			byte[] buffer = new byte[LOCAL_SIZE];
			byte[] newBuffer = new byte[LOCAL_SIZE];
			int bytes_read;
			
			// copy the file while stripping CR and LF bytes
			while ((bytes_read = from.read(buffer)) != -1){
			int j = 0;
			int k = 0;
			
				for (int i = 0; i < bytes_read; i++) {
					// Bytes 13 (CR) and 10 (LF) are dropped, and the kept bytes are packed to the
					// front of newBuffer.
					if (!((buffer[i] == 13) || (buffer[i]==10))){
						newBuffer[j++] = buffer[i];
					}  else k++;
				}
				// bytes_read - k equals j, the number of kept bytes; for example a 10-byte read
				// holding one CR/LF pair writes 8 bytes.
				to.write(newBuffer, 0, bytes_read-k);
			}
			from.close();
			to.close();
			// This waits for the server's transfer reply, so the upload is complete before the
			// caller renames the file.
			ftpClient.completePendingCommand();
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return xDXFileName;
	}
}
