/*
 * Turns an uploaded EDIFACT file of type BAPLIE, MOVINS, COPRAR or COLDLT into a rewritten file
 * and hands it to ediUploadControl.ftpSend. It also passes status, send and BAPLIE outbound
 * requests through to the DAO. getTrDataHandle reads the file from the folder computed by
 * getRealPath, and dataPasing pulls header values from its first eight segments. One of the two
 * Change_ methods then rebuilds the header with the values the user entered and appends the
 * untouched rest of the message. The result is written as a "_TR.edi" file, renamed by fileRename
 * to a timestamped name, the upload is deleted, and the new name goes to ftpSend. Names taken from
 * input are checked with isInsideFolder before a file is read, written or deleted, and the DAO
 * must be injected before receiverFunction or any other method that uses it.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.EDIFileStatusDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.ondock.EtcStatusDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.servlet.ondock.EDIFileUploadControllerPNC;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.FileHandler;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;
import com.evratia.util.log.LogReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class EDIFileStatusImplPNC  implements EDIFileStatusServicePNC{

	private static Logger log  = Logger.getLogger(LogReader.class);
	
	/**
	 * Injected through the setter and used for the status list, the receiver code lookup, send
	 * requests and the BAPLIE outbound check.
	 */
	private EDIFileStatusDao ediFileStatusDao;
	private DataSourceTransactionManager txManager;
	/**
	 * Created with the instance rather than injected; it supplies ftpSend for the rewritten file
	 * and dataDel for removing the uploaded one.
	 */
	private EDIFileUploadControllerPNC ediUploadControl = new EDIFileUploadControllerPNC();
	/**
	 * EDI Status Search DataBase Setter
	 */
	public void setEdiFileStatusDao(EDIFileStatusDao ediFileStatusDao) {
		this.ediFileStatusDao = ediFileStatusDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
	
	/**
	 * EDI Status Search 
	 */
	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain etcStatusDomain){

		// Today's date from getDayStr is parsed to an int, and a non-numeric value throws
		// NumberFormatException; it is passed with the requested recvday to gapDay, and the int
		// returned is stored as a string in recvdate before the DAO query.
		int gapDate = DateTimeUtil.gapDay(Integer
				.parseInt(DateTimeUtil.getDayStr())
				, etcStatusDomain.getRecvday());
		String revDate = Integer.toString(gapDate);
		etcStatusDomain.setRecvdate(revDate);
		return ediFileStatusDao.getListEdiFileStatus(etcStatusDomain);
	}

	/**
	 * Dash Board Extract Data TR Process 
	 */
	public ResultDataDomain getTrDataHandle(ArrayList acList){
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		String realFold = getRealPath();
		HashMap hm = new HashMap();
		HashMap hmSub = new HashMap();
		HashMap dataTrHandleResult = new HashMap();
		String xFilePathName = "";
		String xFileName = "";
		String ediDataVal = "";
		String ediData = "";
		String xVessel  = "";
		String xEVoyage = "";
		String xMsgFun  = "";
		String xOperator = "";
		String xTrDocId = "";
		String xCallSign = "";
		String xVslName = "";
		String xVoyage = "";
		String xYear = "";
		String sDocID ="" ;
		String reFileName = "" ;
		int xPathLen = 0;
		int xFileLen = 0;
		int xFilePath = 0;
		boolean flag = true;

		try{
			// Each row is converted with toISOHashMap, but only the last one is kept, so the form
			// values come from the final element of acList. An empty list leaves hm empty and
			// fileName null, so the EN001 branch is taken.
			for (int i = 0; i < acList.size(); i++){
				hm = (HashMap) acList.get(i);
				hm = StringHandler.toISOHashMap(hm);
			}
			xFileName = (String) hm.get("fileName");
			if (xFileName == null || xFileName.equals("") || xFileName.equals("null")){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
				resultDataDomain.setMessageVO(msgDomain);
			} else if (!isInsideFolder(realFold, xFileName)){
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
				resultDataDomain.setMessageVO(msgDomain);
			} else{
				BufferedReader in = null;
				File file = new File(realFold  + xFileName);
				in =new BufferedReader(new FileReader(file));
							// Blank lines are skipped and the rest are joined without line breaks,
							// so a segment split over lines becomes one string; segments are later
							// separated only by the "'" terminator.
							while ((ediDataVal = in.readLine()) != null) { 
								if("".equals(ediDataVal.trim())){
									continue;
								}
								ediData = ediData + ediDataVal;
							}
				in.close();
				xVessel = (String) hm.get("txiVessel");
				xEVoyage = (String) hm.get("txiInvoyage");
				xMsgFun = (String) hm.get("txiMsgFun");
				xOperator = (String) hm.get("txiOperator");
				xCallSign = (String) hm.get("txiCallSign");
				xVslName = (String) hm.get("txiVslName");
				xVoyage = (String) hm.get("cboVoyage");
				xYear = (String) hm.get("cboYear");
				xTrDocId = (String)hm.get("txiDoc");
				// A missing txiMsgFun or txiOperator throws NullPointerException here, which ends
				// in the catch with success false.
				if (!xMsgFun.equals("2")) xMsgFun = "9";// any message function other than 2 is sent as 9
				if (xOperator.length() != 3) xOperator = (String) hm.get("lblOperator"); // fall back to the label operator
				// hmSub carries the form values, the upload name and the folder to the conversion
				// methods, which read them back by exactly these keys.
				hmSub.put("xVessel" , xVessel);
				hmSub.put("xEVoyage" , xEVoyage);
				hmSub.put("xMsgFun" , xMsgFun);
				hmSub.put("xOperator" , xOperator);
				hmSub.put("xTrDocId" , xTrDocId);
				hmSub.put("xFileName" , xFileName);
				hmSub.put("realFold" , realFold);
				hmSub.put("xCallSign",xCallSign);
				hmSub.put("xVslName", xVslName);
				hmSub.put("xVoyage", xVoyage);
				hmSub.put("xYear", xYear);
				// dataPasing needs at least eight segments and a UNH before the TDT, otherwise it
				// throws and this method returns success false. If no UNH is found, DocID is null
				// and the comparison below throws the same way.
				dataTrHandleResult = dataPasing(ediData);
				sDocID =  (String) dataTrHandleResult.get("DocID");
				// When the form's document type differs from the parsed one, a form value of
				// BAPLIE or MOVINS only overwrites DocID in the map, while sDocID keeps the parsed
				// type. A file whose UNH says COPRAR but whose form says BAPLIE therefore still
				// goes down the COPRAR branch. Any other mismatch stops with ED003.
				if (!sDocID.equals(xTrDocId)){
					if (xTrDocId.equals("BAPLIE") || xTrDocId.equals("MOVINS")) {
						dataTrHandleResult.put("DocID", xTrDocId);
					} else {
						resultDataDomain.setSuccess(false);
					  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED003");
					  resultDataDomain.setMessageVO(msgDomain);
					  flag = false;
					}
				} 
				if (flag){
					// Each branch converts the file, treats an empty returned name as failure, and
					// otherwise sends the renamed file with ftpSend under "TR". BAPLIE and MOVINS
					// use Change_BAPLIE_MOVINS; COLDLT and COPRAR use Change_MOVINS_COPRAR.
					if (sDocID.equals("BAPLIE")){
					  reFileName = Change_BAPLIE_MOVINS(dataTrHandleResult,ediData,file,hmSub,"BAPLIE");
					  if (!reFileName.equals("")){
						  if (!ediUploadControl.ftpSend(realFold,reFileName,"TR")){
							  resultDataDomain.setSuccess(false);
							  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							  resultDataDomain.setMessageVO(msgDomain);
						  } else {
							  resultDataDomain.setSuccess(true);
						  }
					  } else {
						  resultDataDomain.setSuccess(false);
						  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
						  resultDataDomain.setMessageVO(msgDomain);
					  }
					} else  if (sDocID.equals("MOVINS")){
						  reFileName = Change_BAPLIE_MOVINS(dataTrHandleResult,ediData,file,hmSub,"MOVINS");
						  if (!reFileName.equals("")){
							  if (!ediUploadControl.ftpSend(realFold,reFileName,"TR")){
								  resultDataDomain.setSuccess(false);
								  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
								  resultDataDomain.setMessageVO(msgDomain);
							  }  else {
								  resultDataDomain.setSuccess(true);
							  }
						  } else {
							  resultDataDomain.setSuccess(false);
							  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							  resultDataDomain.setMessageVO(msgDomain);
						  }
					} else  if (sDocID.equals("COLDLT")){
						  reFileName = Change_MOVINS_COPRAR(dataTrHandleResult,ediData,file,hmSub,"COLDLT");
						  if (!reFileName.equals("")){
							  if (!ediUploadControl.ftpSend(realFold,reFileName,"TR")){
								  resultDataDomain.setSuccess(false);
								  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
								  resultDataDomain.setMessageVO(msgDomain);
							  }  else {
								  resultDataDomain.setSuccess(true);
							  }
						  } else {
							  resultDataDomain.setSuccess(false);
							  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							  resultDataDomain.setMessageVO(msgDomain);
						  }
					} else  if (sDocID.equals("COPRAR")){
						// Removes the space after each segment terminator so that each piece split
						// on "'" starts directly with its tag.
						if (ediData.contains("' ")){
							ediData = ediData.replace("' ","'");
						}
					 // COPRAR reports ED005 when conversion fails and ED004 when the send fails,
					 // unlike the EN001 used by the other types.
					 reFileName = Change_MOVINS_COPRAR(dataTrHandleResult,ediData,file,hmSub,"COPRAR");
					 if (!reFileName.equals("")){
						  if (!ediUploadControl.ftpSend(realFold,reFileName,"TR")){
							  resultDataDomain.setSuccess(false);
							  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED004");
							  resultDataDomain.setMessageVO(msgDomain);
						  }  else {
							  resultDataDomain.setSuccess(true);
						  }
					  } else {
						  resultDataDomain.setSuccess(false);
						  msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED005");
						  resultDataDomain.setMessageVO(msgDomain);
					  }
					}
				    else  {
				  	  // Any parsed type other than the four above is refused with ED006.
				  	  resultDataDomain.setSuccess(false);
				    	msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED006");
					  resultDataDomain.setMessageVO(msgDomain);
				    }
				}
			}
		}catch (Exception e){
			// Any exception, including a missing form key or a malformed segment, gives success
			// false with no message set.
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		}
		return resultDataDomain;
	}
	/**
	 *  Data TR 
	 * 		 
	 */
	
	public String Change_MOVINS_COPRAR(HashMap dataTrHandleResult,String ediData,File file,HashMap hmSub,String strFlag){
		//setting sender & receiver
		String[] ediDataAry = ediData.split("'");
		// Rebuilds the header of a COPRAR or COLDLT message. Segments are split on "'" and
		// elements on "+"; UNA, UNB, UNH, BGM and RFF are copied or rewritten in order, and other
		// tags before the TDT are left out. At the TDT, the rewritten segment is followed by the
		// original text after it, the result is written to a "_TR.edi" file, renamed by fileRename
		// and the upload deleted. Returns the renamed name, or "" when no TDT is found, a name
		// escapes the folder, or an error comes before the name is set.
		String sender = "";
		
		String terminalCode = "TML_CY"; //Get tml cy,dr info
		// The UNB recipient is the DAO's code for "TML_CY" with ":KL" appended.
		String receiver = receiverFunction(terminalCode)	;
		String[] ediDataH = null;
		String[] ediDataD = null;
		String tmpBuffer = "";
		String tmpBuff = "";
		String headBuff = "";
		String fileNameTmp[] = null;
		String fileTrNm = "";
		String realFold = "";
		String delFile = "";
		String tmpSend = "";
		String[] ediSender = null;

		// FullBuff keeps the whole message with every "^" removed, because "^" is inserted later
		// as the single marker between the rewritten TDT and the rest of the message.
		String FullBuff = ediData;
		FullBuff = FullBuff.replace("^", "");

		int tmpQty = 0;
		int tmpInt = 0;

		BufferedWriter bw = null;

		String segment = "";

		try {

			for (int i = 0; i < ediDataAry.length; i++) {

				ediDataH = ediDataAry[i].split("\\+");

				segment = NullChecker.fixNullString(ediDataH[0]);

				if (!"".equals(segment)) {
					segment = segment.trim();
				}

				// contains is used because the tag element carries the separator characters, for
				// example "UNA:". The UNA is rebuilt from its first two elements and starts the
				// header.
				if (segment.contains("UNA")) {

					headBuff = headBuff + segment + "+"
							+ NullChecker.fixNullString(ediDataH[1]);

				} else if ("UNB".equals(segment)) {

					tmpBuffer = "";
					tmpQty = ediDataH.length;

					// UNB keeps element 1 (the syntax identifier), replaces element 2 with the
					// sender and element 3 with the receiver, and copies elements 4 onwards. For
					// example, syntax "UNOA:2" with strFlag COPRAR gives sender "COPRAR_UN:KL",
					// while another syntax gives "COPRAR:KL".
					tmpBuffer = NullChecker.fixNullStarString(segment);
					ediSender = NullChecker.fixNullString(ediDataH[1]).split(":");

					if (ediSender[0].equals("UNOA")){ // UNOA syntax gets the _UN sender suffix
							tmpSend = "_UN";
					}
					sender = strFlag+tmpSend+ ":KL";


					tmpBuffer = tmpBuffer + "+"
							+ NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer = tmpBuffer + "+" + sender;
					tmpBuffer = tmpBuffer + "+" + receiver;

					for (int j = 4; j < tmpQty; j++) {
						tmpBuffer = tmpBuffer + "+"
								+ NullChecker.fixNullString(ediDataH[j]);
					}

					// If no UNA came first, UNB starts the header; otherwise it is joined after
					// the UNA with the "'" terminator.
					if (headBuff.equals("")) {
						headBuff = tmpBuffer;
					} else {
						headBuff = headBuff + "'" + tmpBuffer;
					}

				} else if ("UNH".equals(segment)) {

					tmpBuffer = "";
					// UNH keeps its reference number and replaces the message identifier with a
					// fixed value for the type; elements after index 2 are dropped.
					tmpBuffer = NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer = tmpBuffer + "+"
							+ NullChecker.fixNullString(ediDataH[1]);
													
					if (strFlag.equals("COLDLT")) {
						tmpBuffer = tmpBuffer + "+" + "COLDLT:1:921:KE";
					} else if (strFlag.equals("COPRAR")) {
						tmpBuffer = tmpBuffer + "+" + "COPRAR:D:95B:UN";
					}

					headBuff = headBuff + "'" + tmpBuffer;

				} else if ("BGM".equals(segment)) {

					tmpBuffer = "";
					tmpQty = ediDataH.length;
					// BGM keeps elements 0 to 2, puts the form's message function ("2" or "9") at
					// index 3, and copies any elements from index 4 on.
					tmpBuffer = NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer = tmpBuffer + "+"
							+ NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer = tmpBuffer + "+"
							+ NullChecker.fixNullString(ediDataH[2]);
					tmpBuffer = tmpBuffer + "+" + hmSub.get("xMsgFun");

					if (tmpQty > 3) {

						for (int j = 4; j < tmpQty; j++) {
							tmpBuffer = tmpBuffer + "+"
									+ NullChecker.fixNullString(ediDataH[j]);
						}

					}
					headBuff = headBuff + "'" + tmpBuffer;
				} else if ("RFF".equals(segment)) {
					// RFF segments are copied unchanged.
					headBuff = headBuff + "'" + ediDataAry[i];
				} else if ("TDT".equals(segment)) {
					tmpBuffer = "";
					tmpBuffer = NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer = tmpBuffer + "+"
							+ NullChecker.fixNullString(ediDataH[1]);

					// With no external voyage entered, the original element 2 is kept. Otherwise
					// it becomes xVoyage without its first character followed by xEVoyage, so
					// "012" and "5W" give "125W"; an empty xVoyage throws here.
					if(hmSub.get("xEVoyage").equals("")){
						tmpBuffer = tmpBuffer + "+"
								+ NullChecker.fixNullString(ediDataH[2]);

					}else{
						String sysVoyage = hmSub.get("xVoyage").toString();
						tmpBuffer = tmpBuffer + "+"+sysVoyage.substring(1,sysVoyage.length()) + hmSub.get("xEVoyage");
					}

					tmpQty = ediDataH.length;

					for (int j = 3; j < tmpQty; j++) {

						// From index 3 the elements are copied, except index 4 for COLDLT (vessel
						// plus voyage), index 5 (carrier) and index 8 (transport identification).
						if (j == 4) {
							if(strFlag.equals("COLDLT")){
								tmpBuffer = tmpBuffer + "+"	+ hmSub.get("xVessel")+hmSub.get("xVoyage");	
							}else{
							tmpBuffer = tmpBuffer + "+"	+ ediDataH[j];
							}
						} else if (j == 5) {
							// The carrier code is replaced by the form operator, and an element
							// containing ":" must have at least three components. One without ":"
							// is given ":172:20", so "ABC" becomes the operator followed by
							// ":172:20".
							ediDataD = ediDataH[5].split(":");
							if (ediDataD.length > 1) {
								tmpBuffer = tmpBuffer +  "+" + hmSub.get("xOperator") + ":"
										+ NullChecker.fixNullString(ediDataD[1])
										+ ":"
										+ NullChecker.fixNullString(ediDataD[2]);
							} else {
								tmpBuffer = tmpBuffer +  "+" + hmSub.get("xOperator") + ":172:20";
							}
						} else if (j == 8) {
							// For COPRAR the call sign replaces the first component and the second
							// is kept; other types get three empty components. In both cases the
							// vessel code is the fourth component.
							if(strFlag.equals("COPRAR")){
								ediDataD = ediDataH[j].split(":");
								tmpBuffer = tmpBuffer +  "+" + hmSub.get("xCallSign")					
								+ ":"	+ NullChecker.fixNullString(ediDataD[1]) + "::" + hmSub.get("xVessel");
								
							}else{
							 tmpBuffer = tmpBuffer +  "+:::" + hmSub.get("xVessel");
							}
						} else {
							tmpBuffer = tmpBuffer + "+" + ediDataH[j];
						}

					}

					headBuff = headBuff + "'" + tmpBuffer;

					// The original TDT text in FullBuff is replaced by the new TDT plus "^", so
					// piece 1 after splitting on "^" is everything after the TDT, starting with
					// its "'" terminator. For example, "...'TDT+20+X'LOC+A'" becomes
					// "...'TDT+...^'LOC+A'", and "'LOC+A'" is appended. If the TDT ends the text,
					// there is no piece 1, the index throws and "" is returned.
					tmpBuff = tmpBuffer + "^";
					FullBuff = FullBuff.replace(ediDataAry[i], tmpBuff);

					String[] ediDataContent = FullBuff.split("\\^");

					headBuff = headBuff
							+ NullChecker.fixNullString(ediDataContent[1]);

					// The output name is the upload name up to its first "." plus "_TR.edi", so
					// "in.edi" gives "in_TR.edi"; the upload name itself is kept in delFile for
					// deletion.
					fileTrNm = (String) hmSub.get("xFileName");
					delFile = fileTrNm;
					fileNameTmp = fileTrNm.split("\\.");
					fileTrNm = fileNameTmp[0];
					fileTrNm = fileTrNm +  "_TR.edi";

					realFold = (String) hmSub.get("realFold");
					// Both the new name and the upload name must resolve inside the folder before
					// anything is written or deleted.
					if (!isInsideFolder(realFold, fileTrNm) || !isInsideFolder(realFold, delFile)) {
						return "";
					}
					// FileWriter overwrites any existing file of that name and uses the platform
					// default charset.
					bw = new BufferedWriter(
							new FileWriter(realFold + fileTrNm));

					bw.write(headBuff);
					bw.flush();
					bw.close();

					fileTrNm = fileRename(fileTrNm);// rename to the transmit file name
					ediUploadControl.dataDel(realFold, delFile);   // delete the original file
					// Returning at the first TDT means only one file is written per call, and any
					// later TDT travels only inside the copied tail.
					return fileTrNm;

				}

			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no TDT was seen or an exception was caught; the value is "" unless the
		// exception came after the output name was built.
		return fileTrNm ;
	}
	/**
	 * Rebuilds the header of a BAPLIE or MOVINS message the same way as Change_MOVINS_COPRAR, but
	 * the rewrite depends on the Version found by dataPasing, "SMDG15" or any other value. UNB
	 * starts the header, so a UNA or anything before it is not carried over; UNH, BGM and DTM
	 * follow. At the TDT the rest of the message is appended, written, renamed and the upload
	 * deleted. Returns the renamed name, or "" on the same failures.
	 */
	public String Change_BAPLIE_MOVINS(HashMap dataTrHandleResult,String ediData,File file,HashMap hmSub,String strFlag){
		String[] ediDataAry = ediData.split("'");
		String sender = "";
		String receiver = "";
		String terminalCode = "TML_CY"; //Get tml cy,dr info
		receiver =  receiverFunction(terminalCode)	;
		String[] ediDataH = null;
		String[] ediDataD = null;

		String tmpBuffer = "";
		String tmpBuff = "";
		String headBuff = "";

		String fileNameTmp[] = null;
		String fileTrNm = "";
		String delFile = "";
		String realFold = "";
		String tempDiv = "";

		String FullBuff = ediData;
		FullBuff = FullBuff.replace("^", "");

		int tmpQty = 0;
		int tmpInt = 0;

		BufferedWriter bw = null;
		String segment = "";
		String tmpSend = "";
		try {

			for (int i = 0; i < ediDataAry.length; i++) {

				// The sender suffix is reset for each segment, so only the UNB's own syntax
				// identifier decides it.
				tmpSend = "";
				// A trailing space is appended before splitting so that trailing empty elements
				// survive, because split drops trailing empty strings: "BGM+45++" alone splits
				// into two elements, with the space into four. The segment text is then trimmed
				// back for the later search in FullBuff, and the last element is trimmed.
				ediDataAry[i] = ediDataAry[i] + " ";
				ediDataH = ediDataAry[i].split("\\+");
				ediDataAry[i] = ediDataAry[i].trim();

				if (ediDataH.length > 0) {
					tmpInt = ediDataH.length - 1;
					ediDataH[tmpInt] = ediDataH[tmpInt].trim();
				}
				segment = NullChecker.fixNullString(ediDataH[0]);
				// Version is the fifth component of the UNH message identifier, such as "SMDG15"
				// or "SMDG20", and "" when it has fewer components.
				String version = (String) dataTrHandleResult.get("Version");

				if ("UNB".equals(segment)) {
					tmpBuffer = "";
					tempDiv = NullChecker.fixNullString(ediDataH[1]);
					String[] ediSender = tempDiv.split(":");
					if (ediSender[0].equals("UNOA")){ // UNOA syntax gets the _UN sender suffix
							tmpSend = "_UN";
					}
					// For SMDG15, only BAPLIE gets a sender ("BAPLIE:KL" or "BAPLIE_UN:KL"), and a
					// SMDG15 MOVINS keeps an empty sender. Any other version gives BAPLIE
					// "BAPLIE20" and picks the MOVINS sender from the next segment.
					if ("SMDG15".equals(version)) {
						if (("BAPLIE").equals(strFlag)) {
							sender =  "BAPLIE"+tmpSend+":KL";
						}
					} else {
						if (("BAPLIE").equals(strFlag)) {
							sender =  "BAPLIE20"+tmpSend+":KL";
						} else if (("MOVINS").equals(strFlag)) {
							// This reads the segment after UNB, expected to be UNH. If neither
							// "S:93A" nor "D:95B" appears after its first character, sender stays
							// "".
							if (ediDataAry[i + 1].indexOf("S:93A") > 0) {
								sender = "MOVINS"+tmpSend+":KL";
							} else if (ediDataAry[i + 1].indexOf("D:95B") > 0) {
								sender = "MOVINS20"+tmpSend+":KL";
							}
						}
					}

					// Element 1 is kept, elements 2 and 3 become sender and receiver, and elements
					// from index 4 are copied, as in the COPRAR path.
					tmpBuffer = NullChecker.fixNullStarString(NullChecker.fixNullString(ediDataH[0]));
					tmpBuffer = tmpBuffer + "+" + NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer = tmpBuffer + "+" + sender;
					tmpBuffer = tmpBuffer + "+" + receiver;
					tmpQty = ediDataH.length;

					for (int j = 4; j < tmpQty; j++) {
						tmpBuffer = tmpBuffer + "+"
								+ NullChecker.fixNullString(ediDataH[j]);
					}

					// UNB replaces the header buffer, so it always starts the output.
					headBuff = tmpBuffer;

				} else if ("UNH".equals(segment)) {
					tmpBuffer = "";
					// A SMDG15 UNH keeps the reference and, for BAPLIE, gets a fixed identifier; a
					// SMDG15 MOVINS UNH has no identifier element. Other versions use a fixed
					// SMDG20 identifier for BAPLIE and keep the original one for MOVINS.
					if ("SMDG15".equals(version)) {
						tmpBuffer = NullChecker
								.fixNullString(ediDataH[0]);
						tmpBuffer = tmpBuffer
								+ "+"
								+ NullChecker.fixNullString(ediDataH[1]);
						if (("BAPLIE").equals(strFlag)) {
							tmpBuffer = tmpBuffer + "+"	+ "BAPLIE:1:911:UN:SMDG15";
						}

					} else {
						tmpBuffer = NullChecker
								.fixNullString(ediDataH[0]);
						tmpBuffer = tmpBuffer
								+ "+"
								+ NullChecker.fixNullString(ediDataH[1]);
						if (("BAPLIE").equals(strFlag)) {
								tmpBuffer = tmpBuffer + "+"	+ "BAPLIE:D:95B:UN:SMDG20";
						} else if (("MOVINS").equals(strFlag)) {
							tmpBuffer = tmpBuffer
									+ "+"
									+ NullChecker.fixNullString(ediDataH[2]);
						}
					}

					headBuff = headBuff + "'" + tmpBuffer;
				} else if ("BGM".equals(segment)) {
					tmpBuffer = "";
					tmpBuffer = NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer = tmpBuffer  + "+"+ NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer = tmpBuffer  + "+"+ NullChecker.fixNullString(ediDataH[2]);
					// The form's message function replaces element 3, as in the COPRAR path.
					tmpBuffer = tmpBuffer + "+" + hmSub.get("xMsgFun");

					if (tmpQty > 3) {
						tmpQty = ediDataH.length;

						for (int j = 4; j < tmpQty; j++) {
							tmpBuffer = tmpBuffer + "+"	+ NullChecker.fixNullString(ediDataH[j]);
						}
					}

					headBuff = headBuff + "'" + tmpBuffer;

				} else if ("DTM".equals(segment)) {
					// DTM is copied unchanged; in this method RFF segments before the TDT are not
					// carried over.
					headBuff = headBuff + "'" + ediDataAry[i];
				} else if ("TDT".equals(segment)) {

					tmpBuffer = "";
					tmpBuffer = NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer = tmpBuffer	+ "+"+ NullChecker.fixNullString(ediDataH[1]);

					// With no external voyage, the original element 2 stays. Otherwise it becomes
					// vessel, "-", voyage, "/" and year from the form, so "ABCD", "001" and "24"
					// give "ABCD-001/24".
					if ("".equals(hmSub.get("xEVoyage"))) {
						tmpBuffer = tmpBuffer + "+"	+ NullChecker.fixNullString(ediDataH[2]);
					} else {
						tmpBuffer = tmpBuffer + "+"	+ hmSub.get("xVessel")	+ "-"+ hmSub.get("xVoyage")	+ "/"+ hmSub.get("xYear");
					}

					tmpQty = ediDataH.length;

					for (int j = 3; j < tmpQty; j++) {
						// Positions depend on the version. SMDG20 rewrites the carrier at index 5
						// (operator plus components 1 and 2) and the transport identification at
						// index 8 (call sign, components 1 and 2, vessel name). SMDG15 rewrites
						// the vessel at index 4 (call sign, component 1, vessel name) and the
						// carrier at index 6. Each rewritten element needs enough components for
						// the indexes read, and other versions copy all elements.
						if ("SMDG20".equals(version)) {
							if (j == 5) {
									ediDataD = ediDataH[5].split(":");
									tmpBuffer = tmpBuffer	+ "+"	+ hmSub.get("xOperator") + ":" + NullChecker.fixNullString(ediDataD[1]) + ":"	+ NullChecker.fixNullString(ediDataD[2]);
							} else if (j == 8) {
									ediDataD = ediDataH[8].split(":");
									tmpBuffer = tmpBuffer + "+"	+ hmSub.get("xCallSign") 
											+ ":"+ NullChecker.fixNullString(ediDataD[1]) 
											+ ":"	+ NullChecker.fixNullString(ediDataD[2]) + ":" + hmSub.get("xVslName");
							} else {
									tmpBuffer = tmpBuffer + "+"+ ediDataH[j];
							}
					  }else if ("SMDG15".equals(version)){
							if (j == 4) {
								ediDataD = ediDataH[4].split(":");
								tmpBuffer = tmpBuffer + "+"	+ hmSub.get("xCallSign") + ":"+ NullChecker.fixNullString(ediDataD[1]) + ":" + hmSub.get("xVslName");
							}else	if (j == 6) {
								ediDataD = ediDataH[6].split(":");
							  tmpBuffer = tmpBuffer	+ "+"	+ hmSub.get("xOperator") + ":" + NullChecker.fixNullString(ediDataD[1]) + ":"	+ NullChecker.fixNullString(ediDataD[2]);
							}	else {
										tmpBuffer = tmpBuffer + "+"	+ ediDataH[j];
							}
					  } else {
							tmpBuffer = tmpBuffer + "+" + ediDataH[j];
					  }
			    }
					headBuff = headBuff + "'" + tmpBuffer;

					// The rest of the message after the TDT is appended, and the file is written,
					// renamed and the upload deleted exactly as in Change_MOVINS_COPRAR.
					tmpBuff = tmpBuffer + "^";
					FullBuff = FullBuff.replace(ediDataAry[i], tmpBuff);

					String[] ediDataContent = FullBuff.split("\\^");

					headBuff = headBuff + NullChecker.fixNullString(ediDataContent[1]);

					fileTrNm = (String) hmSub.get("xFileName");
					delFile = fileTrNm;
					fileNameTmp = fileTrNm.split("\\.");
					fileTrNm = fileNameTmp[0];
					fileTrNm = fileTrNm +  "_TR.edi";


					realFold = (String) hmSub.get("realFold");
					if (!isInsideFolder(realFold, fileTrNm) || !isInsideFolder(realFold, delFile)) {
						return "";
					}
					bw = new BufferedWriter(
							new FileWriter(realFold
									+ fileTrNm));
					bw.write(headBuff);
					bw.flush();
					bw.close();

					fileTrNm = fileRename(fileTrNm);
					ediUploadControl.dataDel(realFold, delFile);
					return fileTrNm;
				}
			}
	} catch (Exception e) {
			e.printStackTrace();
		}
	// Holds "" when no TDT was seen.
	return fileTrNm;
	}
	/**
	 * Counts "+"-separated elements. split drops trailing empty ones, so dataPasing calls this on
	 * segments ending with an added space; "UNB+a+b " gives 3.
	 */
	public  int cntSplit(String arg){
		int result = 0;
		String[] ediDataAry = arg.split("\\+");
		result = ediDataAry.length;
		return result;
	}
	/**
	 * Receiver
	 */
	public String receiverFunction(String arg) {
		// Builds the UNB recipient: the DAO's code for the terminal followed by ":KL".
		return ediFileStatusDao.receiverFunction(arg) + ":KL" ;
	}
	/**
	 * Send request through the DAO; "0" means success
	 */
	public ResultDataDomain  sendFunction(EtcStatusDomain etcStatusDomain) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();		
		MessageDomain msgDomain = new MessageDomain();
		String returnChk= ediFileStatusDao.sendFunction(etcStatusDomain);
		// A null, empty or any non-"0" result is reported as failure with EN001.
		if(returnChk == null || "".equals(returnChk) || !"0".equals(returnChk)){
			resultDataDomain.setSuccess(false);
	        msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
	        resultDataDomain.setMessageVO(msgDomain);	        
		}else{
			resultDataDomain.setSuccess(true);
		}
		return resultDataDomain;
	
	}
	public ResultDataDomain getBaplieOutboundPnc(EtcStatusDomain etcStatusDomain){
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();		
		MessageDomain msgDomain = new MessageDomain();
		// Uses the same rule as sendFunction: the DAO result must be exactly "0" for success.
		String exist= ediFileStatusDao.getBaplieOutboundPnc(etcStatusDomain);
		
		if(exist == null || "".equals(exist) || !"0".equals(exist)){
			resultDataDomain.setSuccess(false);
	        msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
	        resultDataDomain.setMessageVO(msgDomain);
	        
		}else{
			resultDataDomain.setSuccess(true);
		}
		return resultDataDomain;	
	}
	/**
	 * Extract EDI Path
	 */
	public String getRealPath() {
		Properties pro = null;
		pro = System.getProperties();
		
		// The location used is that of EDIFileStatusImpl's package. Example:
		// "/srv/app/WEB-INF/classes/com/evratia/..." gives
		// "/srv/app/edinew/newtrans/cadata/EDI_KLNET/out/". The result ends with "/", which
		// callers rely on when appending file names.
		String pathtest = new EDIFileStatusImpl().getClass().getResource("").getPath();

		String rootTemp = "";
		String rootTempSub = "";
		String rootRealPath = "";
		
		String[] pathData = pathtest.split("/");

		// rootTempSub trails rootTemp by one path element, so when WEB-INF is reached it holds the
		// path of WEB-INF's parent. With several WEB-INF elements the last one wins, and with none
		// the result is "".
		for ( int i=0; i< pathData.length; i++) {
			if( i <= 0) { rootTemp = pathData[i].replaceAll("\\/","");
			}else { rootTemp = rootTemp + "/" + pathData[i].replaceAll("\\/","");}
			if(pathData[i].equals("WEB-INF")){
				rootRealPath = rootTempSub+"/edinew/newtrans/cadata/EDI_KLNET/out/";
			}
			if( i <= 0) { rootTempSub = pathData[i].replaceAll("\\/","");
			}else { rootTempSub = rootTempSub + "/" + pathData[i].replaceAll("\\/","");}
		}
		return rootRealPath;
	}
	/**
	 * Rename the file to "D" + timestamp + "_TR.edi"; returns "" if the rename fails
	 */
	public String fileRename(String fileName){
		String realFold = getRealPath();
		String xDXFileName = "";
		// The name takes the first 14 characters of getDayMilliSeqTime; a shorter value throws
		// StringIndexOutOfBoundsException.
		String newData = DateTimeUtil.getDayMilliSeqTime();
		xDXFileName = "D" + newData.substring(0,14) + "_TR.edi";
		
		File file1 = new File(realFold + fileName);
		File file2 = new File(realFold + xDXFileName);
		// renameTo returns false instead of throwing, and the caller treats the "" returned in
		// that case as failure.
		boolean ret = file1.renameTo(file2);

		if (!ret){
			xDXFileName = "" ;
		}
			
		return xDXFileName;
	}
	/**
	 * Extract Data Data TR_DOC 
	 */
	public HashMap getDataHandle(String fileName){
			// Reads an EDI file from the folder and returns dataPasing's map. A name outside the
			// folder or a missing file gives only flag "false", and an exception gives an empty
			// map with no flag.
			ResultDataDomain resultDataDomain = new ResultDataDomain();
			MessageDomain msgDomain = new MessageDomain();
			FileHandler fileHandler = new FileHandler();
			String realFold = getRealPath();
			String ediData = "";
			HashMap dataHandleResult = new HashMap();
				
			try{

				File file = new File(realFold + fileName);
				FileReader fr = null;
				BufferedReader br = null;
				StringBuffer sb = null;
				String read = null;

				if (!isInsideFolder(realFold, fileName) || !file.exists()){
					dataHandleResult.put("flag", "false");
					return dataHandleResult;
				} else {
					fr = new FileReader(file);
					br = new BufferedReader(fr);
					sb = new StringBuffer();
					// Lines are joined without separators; unlike getTrDataHandle, blank lines are
					// not skipped, though empty ones add nothing.
					while((read = br.readLine()) != null){
						sb.append(read);
					}
					ediData = sb.toString();
					if (fr != null) fr.close();
					if (br != null) br.close();
					dataHandleResult = dataPasing(ediData);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		return dataHandleResult;
	}
	/**
	 * Delete Extract Data Data TR_DOC 
	 */
	public void getDataDelete(String fileName){
		String realFold = getRealPath();
		try{
				// Deletion is skipped silently when the name resolves outside the folder.
				if (isInsideFolder(realFold, fileName)) {
					ediUploadControl.dataDel(realFold, fileName); //Data Del
				}
		} catch (Exception e){
				e.printStackTrace();
		}
	}
	/**
	 * Canonical paths resolve "..", "." and symbolic links before the prefix test, and the base
	 * gets a trailing separator, so a target under "/out2" is not accepted as inside "/out". An
	 * empty name resolves to the folder itself and is rejected; an empty folder means the working
	 * directory.
	 */
	private static boolean isInsideFolder(String folder, String name) throws IOException {
		String base = new File(folder.length() == 0 ? "." : folder).getCanonicalPath();
		String target = new File(folder + name).getCanonicalPath();
		return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
	/**
	 * Reads header values from the first eight "'"-separated segments into a map of strings, and
	 * "flag" becomes "true" once a TDT is processed. Fewer than eight segments throws
	 * ArrayIndexOutOfBoundsException, and a TDT before any UNH throws NullPointerException on
	 * DocID. Empty input returns only flag "false".
	 */
	public HashMap dataPasing (String ediData) throws Exception{
		HashMap resultData = new HashMap();
		String[] ediDataAry = ediData.split("'");
		String[] ediDataH= null;
		String[] ediDataD= null;
		String segment = "" ;
		String xVesselName = "";
		String xVoyage ="";
		int xVesselNameLen = 0;
		int xVoyageLen = 0;
		int tmpQty = 0;
		int tmpInt = 0;
		resultData.put("flag", "false");
		if ("".equals(ediData)){
		} else 
		{
			for (int i = 0; i < 8; i++){
				// The same trailing-space step as in Change_BAPLIE_MOVINS keeps trailing empty
				// elements so their positions and counts stay stable.
				ediDataAry[i] = ediDataAry[i] + " ";
				ediDataH = ediDataAry[i].split("\\+");
				segment = NullChecker.fixNullString(ediDataH[0]);
				if (!segment.equals("")) segment = segment.trim();
				if (ediDataH.length > 0){
					tmpInt = ediDataH.length-1;
					ediDataH[tmpInt] = ediDataH[tmpInt].trim();
				}// trim the last element
				if (segment.equals("UNB")){
					tmpQty = 0;
					tmpQty = cntSplit(ediDataAry[i]);//Continue Qty Check
					// SendID and RecvID are elements 2 and 3 of the UNB.
					if (tmpQty >= 2){resultData.put("SendID",ediDataH[2]);}
					if (tmpQty >= 3){resultData.put("RecvID", ediDataH[3]);}
				} else if (segment.equals("UNH")){
					tmpQty = 0;
					tmpQty = cntSplit(ediDataAry[i]);//Continue Qty Check
					ediDataD = null;
					if (tmpQty >= 2){ediDataD = ediDataH[2].split(":");}
					if (ediDataD != null){
						// DocID is the first component of the message identifier, so
						// "BAPLIE:D:95B:UN:SMDG20" gives "BAPLIE"; Version is kept only for BAPLIE
						// and MOVINS.
						resultData.put("DocID", ediDataD[0]);
						if (ediDataD[0].equals("BAPLIE") || ediDataD[0].equals("MOVINS")){
							resultData.put("Version", ediDataD.length > 4 ? ediDataD[4] : "");
						} else	{ resultData.put("Version", "");}
					}
				} else if (segment.equals("BGM")){
					tmpQty = 0;
					tmpQty = cntSplit(ediDataAry[i]);//Continue Qty Check
					// MsgFun is element 3, and DocCode is the first component of element 1.
					if (tmpQty >= 3){resultData.put("MsgFun", ediDataH[3]);}
					if (ediDataH[1].equals("") &&  ediDataH[1].equals("null")){
						resultData.put("DocCode", "");
					}else {
						ediDataD = null;
						if (tmpQty >= 1 ) {ediDataD = ediDataH[1].split(":");}
						if (ediDataD != null) {  resultData.put("DocCode", ediDataD[0]);}
					}
				} else if (segment.equals("TDT")){
					tmpQty = 0;
					tmpQty = cntSplit(ediDataAry[i]);//Continue Qty Check
					// resultTmp holds the whole trimmed TDT; the vessel name is component 3 of
					// element 8, and the voyage is element 2.
					resultData.put("resultTmp", ediDataAry[i].trim());
					ediDataD = null;
					if (tmpQty >= 8){ediDataD = NullChecker.fixNullString(ediDataH[8]).split(":");}
					if (ediDataD != null){xVesselName = NullChecker.fixNullString(ediDataD[3]);}
					xVesselNameLen = xVesselName.length();
					if (tmpQty >= 2){xVoyage = ediDataH[2];}
					xVoyageLen = xVoyage.length();
					if(resultData.get("DocID").equals("BAPLIE") || resultData.get("DocID").equals("MOVINS")){
						// For BAPLIE and MOVINS, a voyage longer than four characters is split
						// after four, so "ABCD123W" gives Vessel "ABCD" and EVoyage "123W". Up to
						// four characters, all of it goes to EVoyage.
						if (xVoyageLen > 4){resultData.put("Vessel", xVoyage.substring(0,4));
							resultData.put("EVoyage", xVoyage.substring(4,xVoyageLen));
						} else {
							resultData.put("Vessel", "");
							resultData.put("EVoyage", xVoyage.substring(0,xVoyageLen));
						}
						ediDataD = null;
						if (tmpQty >= 5) {ediDataD = ediDataH[5].split(":");}
						resultData.put("Voyage", "");
						resultData.put("VslName", xVesselName);
						if (ediDataD != null){ resultData.put("Operator", ediDataD[0]);
						} else { resultData.put("Operator", "");}
					} else if (resultData.get("DocID").equals("COPRAR"))
					{
						ediDataD = null;
						if (tmpQty >= 5) {ediDataD = ediDataH[5].split(":");}
						ediDataD = ediDataH[5].split(":");
						// COPRAR keeps the whole voyage as EVoyage.
						resultData.put("Vessel", "");
						resultData.put("EVoyage",xVoyage);
						resultData.put("Voyage","");
						resultData.put("VslName",xVesselName);
						if (ediDataD != null){ resultData.put("Operator", ediDataD[0]);
						} else { resultData.put("Operator", "");}
					}else if (resultData.get("DocID").equals("COLDLT"))
					{
						// COLDLT splits the vessel name after four characters into Vessel and
						// VslName, and the voyage after two into Voyage and EVoyage, so "0123"
						// gives "01" and "23". A vessel name shorter than four or a voyage shorter
						// than two throws.
						resultData.put("Vessel", xVesselName.substring(0,4));
						if (xVoyageLen > 2){
							resultData.put("Voyage", xVoyage.substring(0,2));
							resultData.put("EVoyage", xVoyage.substring(2,xVoyageLen));
						}else{
							resultData.put("Voyage", xVoyage.substring(0,2)); 
							resultData.put("EVoyage", "");
							}
						ediDataD = null;
						if (tmpQty >= 5) {ediDataD = ediDataH[5].split(":");}
						ediDataD = ediDataH[5].split(":");
						resultData.put("VslName", xVesselName.substring(4,xVesselNameLen));
						if (ediDataD != null){ resultData.put("Operator", ediDataD[0]);
						} else { resultData.put("Operator", "");}
					}
					// flag is set only here, so "true" means a TDT was found within the first
					// eight segments.
					resultData.put("flag", "true");
				}
			}
		}//else End
		return resultData;
	}

}
