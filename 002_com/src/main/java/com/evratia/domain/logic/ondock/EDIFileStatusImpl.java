/*
 * Converts an uploaded EDIFACT-style message file (segments split by apostrophes, elements by "+",
 * components by ":") into a re-addressed copy and passes it to the upload controller's FTP send;
 * it also forwards list, send and outbound checks to the DAO. getTrDataHandle reads the file from
 * the folder resolved by getRealPath and parses its header with dataPasing. It then calls
 * Change_BAPLIE_MOVINS or Change_MOVINS_COPRAR, which rewrite sender, receiver, message function,
 * voyage, operator and vessel, write a "_TR.edi" file, rename it through fileRename and delete the
 * input. Reads and deletes by a caller-supplied name are first checked by isInFolder.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.EDIFileStatusDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.ondock.EtcStatusDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.servlet.ondock.EDIFileUploadController;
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

/**
 * The DAO and transaction manager come in through setters; the upload controller is created here
 * and used for FTP sending and for deleting files.
 */
public class EDIFileStatusImpl implements EDIFileStatusService {
	private static Logger log = Logger.getLogger(LogReader.class);
	private EDIFileStatusDao ediFileStatusDao;
	private DataSourceTransactionManager txManager;
	/**
	 * Built directly rather than injected; both conversion methods and getDataDelete use it
	 * through dataDel, and getTrDataHandle uses it through ftpSend.
	 */
	private EDIFileUploadController ediUploadControl = new EDIFileUploadController();
	
	public void setEdiFileStatusDao(EDIFileStatusDao ediFileStatusDao) {
		this.ediFileStatusDao = ediFileStatusDao;
	}	
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	} 

	public ArrayList<EtcStatusDomain> getListEdiFileStatus(EtcStatusDomain etcStatusDomain) {
		
		// The day gap from DateTimeUtil.gapDay, between today's day string parsed as an int and
		// the requested receive day, is stored as a string in recvdate before the DAO query; a
		// non-numeric day string makes parseInt throw NumberFormatException.
		int gapDate = DateTimeUtil.gapDay(Integer.parseInt(DateTimeUtil.getDayStr()), etcStatusDomain.getRecvday());
		
		String revDate = Integer.toString(gapDate);
		
		etcStatusDomain.setRecvdate(revDate);	
		
		return this.ediFileStatusDao.getListEdiFileStatus(etcStatusDomain);
	}
	
	/**
	 * Returns a ResultDataDomain whose success flag and message code (EN001, ED003 to ED006)
	 * report how the convert-and-send run ended. Exceptions are only printed, so the caller gets
	 * whatever state had been set before the failure.
	 */
	@SuppressWarnings({ "unchecked", "unused", "rawtypes" })
	public ResultDataDomain getTrDataHandle(@SuppressWarnings("unchecked") ArrayList acList) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		String realFold = this.getRealPath();
		
		HashMap hm = new HashMap();
		HashMap hmSub = new HashMap();
		HashMap dataTrHandleResult = new HashMap();
		
		String xFilePathName = "";
		String xFileName = "";
		String ediDataVal = "";
		String ediData = "";
		
		String xVessel = "";
		String xEVoyage = "";
		String xMsgFun = "";
		String xOperator = "";
		String xTrDocId = "";
		
		String sDocID = "";
		
		String reFileName = "";
		
		int xPathLen = 0;
		int xFileLen = 0;
		int xFilePath = 0;
		
		boolean flag = true;
		
		try {
			// Each pass overwrites hm, so after the loop only the converted form of the last list
			// entry is used. An empty list leaves hm as the empty map, fileName is null and the
			// EN001 branch runs.
			for(int i = 0; i < acList.size(); i++ ) {
				hm = (HashMap)acList.get(i);
				hm = StringHandler.toISOHashMap(hm);
			}
			
			xFileName = (String)hm.get("fileName");
			
			// A null or empty name, the literal text "null", or a name that resolves outside the
			// output folder all lead to EN001 without any file being touched.
			if(xFileName != null && !xFileName.equals("") && !xFileName.equals("null") && this.isInFolder(realFold, xFileName)) {
				BufferedReader in = null;
				File file = new File(realFold+xFileName);
				in = new BufferedReader(new FileReader(file));
				// Each readLine overwrites ediData, so only the last line of the file is kept; a
				// message written as one line is kept whole.
				while ((ediDataVal = in.readLine()) != null) {
					ediData = ediDataVal;
				}
				
				in.close();
				
				xVessel			=	(String)hm.get("txiVessel");
				xEVoyage		=	(String)hm.get("txiEvoyage");
				xMsgFun			=	(String)hm.get("txiMsgFun");
				xOperator		=	(String)hm.get("txiOperator");
				xTrDocId		=	(String)hm.get("txiDoc");
				
				// Any message function other than "2", including an empty value, is sent as "9".
				if(!xMsgFun.equals("2")) xMsgFun = "9";
				// The operator from txiOperator is used only when it is exactly three characters;
				// otherwise the lblOperator value takes its place.
				if(xOperator.length() != 3) xOperator = (String)hm.get("lblOperator");
								
				// hmSub carries the user overrides plus the file name and folder that the Change_
				// methods need in order to write the output and delete the input.
				hmSub.put("xVessel", xVessel);
				hmSub.put("xEVoyage",xEVoyage);
				hmSub.put("xMsgFun", xMsgFun);
				hmSub.put("xOperator", xOperator);
				hmSub.put("xTrDocId", xTrDocId);
				hmSub.put("xFileName", xFileName);
				hmSub.put("realFold", realFold);

				dataTrHandleResult = this.dataPasing(ediData);
				sDocID				=	(String)dataTrHandleResult.get("DocID");
				
				// When the parsed type differs from the selected one and the selection is BAPLIE
				// or MOVINS, only the map's DocID is overwritten. sDocID keeps the parsed type, so
				// the dispatch below still follows the file's own UNH. Any other mismatch stops
				// the run with ED003.
				if(!(sDocID.equals(xTrDocId))) {
					if(xTrDocId.equals("BAPLIE") || xTrDocId.equals("MOVINS")) {
						dataTrHandleResult.put("DocID", xTrDocId);
					} else {
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED003");
						resultDataDomain.setMessageVO(msgDomain);
						flag = false;
					}
				}

				if(flag) {
					// BAPLIE and MOVINS go through Change_BAPLIE_MOVINS, and COLDLT and COPRAR
					// through Change_MOVINS_COPRAR. An empty returned name means the rewrite or
					// rename failed. COPRAR reports ED005 or ED004 where the other types report
					// EN001, and an unknown type gets ED006.
					if(sDocID.equals("BAPLIE")) {
						reFileName = this.Change_BAPLIE_MOVINS(dataTrHandleResult,ediData,file,hmSub,"BAPLIE");
						if(!reFileName.equals("")) {
							if(this.ediUploadControl.ftpSend(realFold,reFileName,"TR")) {
								resultDataDomain.setSuccess(true);
							} else {
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
								resultDataDomain.setMessageVO(msgDomain);
							}
						} else {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else if(sDocID.equals("MOVINS")) {
						reFileName = this.Change_BAPLIE_MOVINS(dataTrHandleResult,ediData,file,hmSub,"MOVINS");
						if(!reFileName.equals("")) {
							if(this.ediUploadControl.ftpSend(realFold,reFileName,"TR")) {
								resultDataDomain.setSuccess(true);
							} else {
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
								resultDataDomain.setMessageVO(msgDomain);
							}
						} else {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else if(sDocID.equals("COLDLT")) {
						reFileName = this.Change_MOVINS_COPRAR(dataTrHandleResult,ediData,file,hmSub,"COLDLT");
						if(!reFileName.equals("")) {
							if(this.ediUploadControl.ftpSend(realFold,reFileName,"TR")) {
								resultDataDomain.setSuccess(true);
							} else {
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
								resultDataDomain.setMessageVO(msgDomain);
							}
						} else {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else if(sDocID.equals("COPRAR")) {
						reFileName = this.Change_MOVINS_COPRAR(dataTrHandleResult,ediData,file,hmSub,"COPRAR");
						if(!reFileName.equals("")) {
							if(this.ediUploadControl.ftpSend(realFold,reFileName,"TR")) {
								resultDataDomain.setSuccess(true);
							} else {
								resultDataDomain.setSuccess(false);
								msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED004");
								resultDataDomain.setMessageVO(msgDomain);
							}
						} else {
							resultDataDomain.setSuccess(false);
							msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED005");
							resultDataDomain.setMessageVO(msgDomain);
						}
					} else {
						resultDataDomain.setSuccess(false);
						msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("ED006");
						resultDataDomain.setMessageVO(msgDomain);
					}
				}
			} else {
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
				resultDataDomain.setMessageVO(msgDomain);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultDataDomain;
	}
	
	/**
	 * Rebuilds the header segments from the first five segments for COLDLT or COPRAR, appends the
	 * untouched remainder of the message after the rewritten TDT, and writes the result to the
	 * output folder. It returns the renamed file name, or "" if the TDT branch was not reached or
	 * the rename failed.
	 */
	public String Change_MOVINS_COPRAR(HashMap dataTrHandleResult,String ediData,File file, HashMap hmSub,String strFlag) {
		// Indexes 0 to 4 are read directly; with fewer than five segments the access throws, the
		// catch prints it, and the method returns the current fileTrNm.
		String[] ediDataAry = ediData.split("'");
		String[] ediDataH;
		String[] ediDataD;

		String sender = "";
		if(strFlag.equals("COLDLT")) {
			sender = "HJSHPP1:KL";
		}else if(strFlag.equals("COPRAR")){
			sender = "HPL00010:KL";
		}
		
		String receiver = "";
		String terminalCode = "TML_CY";
		
		// The receiver is the DAO's code for the fixed terminal key with ":KL" appended.
		receiver = this.receiverFunction(terminalCode);
		
		String tmpBuffer = "";
		String tmpBuff = "";
		String TDTTmp = "";
		String headBuff = "";
		String fileTrNm = "";
		String realFold = "";
		String delFile = "";
		String xDXFileName = "";
		
		String FullBuff = ediData;
		
		// Carets are removed first because a single "^" is later inserted as a marker after the
		// rewritten TDT, and splitting on it must find only that marker.
		FullBuff = FullBuff.replace("^", "");
		
		
		int tmpQty = 0;
		
		try {
			for(int i=0;i < 5;i++) {
				ediDataH = ediDataAry[i].split("\\+");
				// For COPRAR, a leading UNA segment is kept verbatim as the start of headBuff, and
				// the UNB that follows is appended after an apostrophe; for COLDLT the UNB starts
				// headBuff.
				if(strFlag.equals("COPRAR")) {
					ediDataD = NullChecker.fixNullString(ediDataH[0]).split(":");
					if(NullChecker.fixNullString(ediDataD[0]).equals("UNA")){
						headBuff = ediDataAry[i];
					}
				}

				if(NullChecker.fixNullString(ediDataH[0]).equals("UNB")){
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tmpBuffer =  NullChecker.fixNullStarString(NullChecker.fixNullString(ediDataH[0]));
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer += "+"+sender;
					tmpBuffer += "+"+receiver;
					// Element 1 is kept, elements 2 and 3 are replaced by the sender and receiver,
					// and elements from index 4 on are copied, e.g. "UNB+A:1+S1+R1+X+Y" becomes
					// "UNB+A:1+<sender>+<receiver>+X+Y".
					for(int j=4; j < tmpQty;j ++) {
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[j]);
					}
					if(strFlag.equals("COLDLT")) {
						headBuff = tmpBuffer;
					} else if (strFlag.equals("COPRAR")){
						headBuff += "'"+ tmpBuffer;	
					}
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("UNH")) {
					tmpBuffer = "";
					
					tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					
					if(strFlag.equals("COLDLT")) {
						// The original message identifier is dropped and replaced by the fixed
						// identifier for the target type; the message reference in element 1 is
						// kept.
						tmpBuffer += "+" + "COLDLT:1:921:KE";
					} else if (strFlag.equals("COPRAR")){
						tmpBuffer += "+" + "COPRAR:D:95B:UN";
					}
					headBuff += "'"+ tmpBuffer;
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("BGM")) {
					// Elements 1 and 2 are kept, element 3 is replaced by the message function,
					// and the rest are copied, e.g. "BGM+X+DOC1+5+AB" with xMsgFun "9" gives
					// "BGM+X+DOC1+9+AB".
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[2]);
					tmpBuffer += "+"+hmSub.get("xMsgFun");
					if(tmpQty > 3) {
						for(int j=4; j < tmpQty;j ++) {
							tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[j]);
						}
					}
					headBuff += "'"+tmpBuffer;
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("DTM")) {
					headBuff += "'"+ediDataAry[i];
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("TDT")) {
					// Element 2 becomes "00" plus the voyage override when one is given, e.g. "12"
					// gives "0012". Elements 3 to count-2 are copied, except element 5, whose
					// first component becomes the operator ("A:B:C" becomes "OPR:B:C"). The last
					// element is then handled separately.
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					if(hmSub.get("xEVoyage").equals("")) {
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[2]);
					} else {
						tmpBuffer += "+"+"00"+hmSub.get("xEVoyage");
					}

					tmpQty = tmpQty - 1;
					for(int j=3; j < tmpQty;j ++) {
						if(j == 5) {
							ediDataD = ediDataH[5].split(":");
							tmpBuffer += "+"+hmSub.get("xOperator")+":"+NullChecker.fixNullString(ediDataD[1])+":"+NullChecker.fixNullString(ediDataD[2]);
						}else {
							tmpBuffer += "+"+ediDataH[j];
						}
					}

					// Without a vessel override, the original last element is appended. With one,
					// COLDLT writes ":::" plus the vessel code and parsed VslName, and COPRAR
					// writes the vessel code, ":::", then the vessel code and VslName again.
					if(hmSub.get("xVessel").equals("")) {
						ediDataD = ediDataAry[i].split("\\+");
						tmpBuffer += "+"+ediDataD[tmpQty];
					} else {
						if(strFlag.equals("COLDLT")) {
							tmpBuffer += "+"+":::"+hmSub.get("xVessel")+dataTrHandleResult.get("VslName");
						} else if (strFlag.equals("COPRAR")){
							tmpBuffer += "+"+hmSub.get("xVessel")+":::"+hmSub.get("xVessel")+dataTrHandleResult.get("VslName");
						}
					}
					
					headBuff += "'"+tmpBuffer;
					
					// The raw TDT text saved by dataPasing as resultTmp is swapped for the
					// rewritten TDT plus "^". Element 1 of the caret split is therefore everything
					// after the TDT, starting with its apostrophe, and it completes the new
					// message.
					tmpBuff = tmpBuffer+"^";
					TDTTmp = (String)dataTrHandleResult.get("resultTmp");
					FullBuff = FullBuff.replace(TDTTmp, tmpBuff);
					String[] ediDataContent = FullBuff.split("\\^");
					headBuff += NullChecker.fixNullString(ediDataContent[1]);
					
					// The output name is the part before the first dot plus "_TR.edi", e.g.
					// "ABC.edi" gives "ABC_TR.edi", written in the same folder as the input.
					fileTrNm = (String)hmSub.get("xFileName");
					delFile = fileTrNm;
					
					String[] fileNameTmp = fileTrNm.split("\\.");
					fileTrNm = fileNameTmp[0];
					fileTrNm = fileTrNm +"_TR.edi";
					realFold = (String)hmSub.get("realFold");
					
					BufferedWriter bw = new BufferedWriter(new FileWriter(realFold+fileTrNm));
					bw.write(headBuff);
					bw.flush();
					bw.close();
					
					// The written file gets a timestamped name; "" here makes getTrDataHandle
					// report a failure. The input file is deleted after that, whether or not the
					// rename worked.
					fileTrNm = this.fileRename(fileTrNm);
				
					this.ediUploadControl.dataDel(realFold, delFile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileTrNm;
	}
	
	/**
	 * Same rewrite as Change_MOVINS_COPRAR for BAPLIE and MOVINS, with three differences: the
	 * sender depends on the syntax identifier and the SMDG version, vessel and voyage overrides
	 * are merged into TDT element 2, and the TDT text to replace is rebuilt here rather than taken
	 * from resultTmp.
	 */
	public String Change_BAPLIE_MOVINS(HashMap dataTrHandleResult,String ediData,File file, HashMap hmSub,String strFlag) {
		String[] ediDataAry = ediData.split("'");
		String[] ediDataH;
		String[] ediDataD;

		String sender = "";
		String receiver = "";
		String terminalCode = "TML_CY";
		
		receiver = this.receiverFunction(terminalCode);
		
		String tmpBuffer = "";
		String tmpBuff = "";
		String TDTTmp = "";
		String headBuff = "";
		String fileTrNm = "";
		String delFile = "";
		String realFold = "";
		String tempDiv = "";
		String tmpSend = "";
		
		String FullBuff = ediData;
		
		FullBuff = FullBuff.replace("^", "");
		
		int tmpQty = 0;
		
		try {
			for(int i=0;i < 5;i++) {
				ediDataH = ediDataAry[i].split("\\+");
				
				if(NullChecker.fixNullString(ediDataH[0]).equals("UNB")){
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tempDiv = NullChecker.fixNullString(ediDataH[1]);
					ediDataD = tempDiv.split(":");
					// The sender is built from UNB element 1 and the parsed Version. For example,
					// "UNOA:2" with "SMDG15" gives "BAPLIE_UN:KL", and "UNOB:1" with any other
					// version gives "BAPLIE20:KL"; the prefix starts with BAPLIE for either
					// strFlag.
					if(ediDataD[0].equals("UNOA")) {
						tmpSend = "_UN";
					} else {
						tmpSend = "";
					}
					if(dataTrHandleResult.get("Version").equals("SMDG15")){
						sender = "BAPLIE"+tmpSend+":KL";
					} else {
						sender = "BAPLIE20"+tmpSend+":KL";
					}
					
					tmpBuffer =  NullChecker.fixNullStarString(NullChecker.fixNullString(ediDataH[0]));
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer += "+"+sender;
					tmpBuffer += "+"+receiver;
					for(int j=4; j < tmpQty;j ++) {
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[j]);
					}
					headBuff = tmpBuffer;
		
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("UNH")) {
					tmpBuffer = "";

					// Version comes from component 4 of the original UNH identifier, so an SMDG15
					// input keeps the 1:911 identifier and every other version is written with
					// D:95B and SMDG20.
					if(dataTrHandleResult.get("Version").equals("SMDG15")){
						tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
						
						if(strFlag.equals("BAPLIE")) {
							tmpBuffer += "+" + "BAPLIE:1:911:UN:SMDG15";
						} else if (strFlag.equals("MOVINS")){
							tmpBuffer += "+" + "MOVINS:1:911:UN:SMDG15";
						}
					} else {
						
						tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
						
						if(strFlag.equals("BAPLIE")) {
							tmpBuffer += "+" + "BAPLIE:D:95B:UN:SMDG20";
						} else if (strFlag.equals("MOVINS")){
							tmpBuffer += "+" + "MOVINS:D:95B:UN:SMDG20";
						}
					}
					headBuff += "'"+ tmpBuffer;
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("BGM")) {
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[2]);
					tmpBuffer += "+"+hmSub.get("xMsgFun");
					if(tmpQty > 3) {
						for(int j=4; j < tmpQty;j ++) {
							tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[j]);
						}
					}
					headBuff += "'"+tmpBuffer;
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("DTM")) {
					headBuff += "'"+ediDataAry[i];
				} else if(NullChecker.fixNullString(ediDataH[0]).equals("TDT")) {
					tmpBuffer = "";
					tmpQty = 0;
					
					tmpQty = this.cntSplit(ediDataAry[i]);
					tmpBuffer =  NullChecker.fixNullString(ediDataH[0]);
					// TDTTmp rebuilds the original TDT from its split elements so that the replace
					// at the end can find it in FullBuff, while tmpBuffer collects the rewritten
					// form in parallel.
					TDTTmp =  NullChecker.fixNullString(ediDataH[0]);
					tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[1]);
					TDTTmp += "+"+NullChecker.fixNullString(ediDataH[1]);
					// Element 2 is kept only when both overrides are empty; otherwise it is vessel
					// plus voyage, e.g. "ABCD" and "001E" give "ABCD001E". This is the reverse of
					// the split dataPasing makes for these types.
					if(hmSub.get("xVessel").equals("") && hmSub.get("xEVoyage").equals("")) {
						tmpBuffer += "+"+NullChecker.fixNullString(ediDataH[2]);
					} else {
						tmpBuffer += "+"+hmSub.get("xVessel")+hmSub.get("xEVoyage");
					}
					TDTTmp += "+"+NullChecker.fixNullString(ediDataH[2]);
					
					for(int j=3; j < tmpQty;j ++) {
						if(j == 5) {
							ediDataD = ediDataH[5].split(":");
							tmpBuffer += "+"+hmSub.get("xOperator")+":"+NullChecker.fixNullString(ediDataD[1])+":"+NullChecker.fixNullString(ediDataD[2]);
						}else {
							tmpBuffer += "+"+ediDataH[j];
						}
						TDTTmp += "+"+ediDataH[j];
					}
					
					headBuff += "'"+tmpBuffer;

					tmpBuff = tmpBuffer+"^";
					// The rewritten TDT plus a caret replaces the original text, so element 1 of
					// the caret split is the untouched rest of the message that follows the
					// header.
					FullBuff = FullBuff.replace(TDTTmp, tmpBuff);
					String[] ediDataContent = FullBuff.split("\\^");
					headBuff += NullChecker.fixNullString(ediDataContent[1]);
					
					fileTrNm = (String)hmSub.get("xFileName");
					delFile = fileTrNm;
					
					String[] fileNameTmp = fileTrNm.split("\\.");
					fileTrNm = fileNameTmp[0];
					fileTrNm = fileTrNm +"_TR.edi";
					realFold = (String)hmSub.get("realFold");
					
					BufferedWriter bw = new BufferedWriter(new FileWriter(realFold+fileTrNm));
					bw.write(headBuff);
					bw.flush();
					bw.close();
					
					fileTrNm = this.fileRename(fileTrNm);
				
					this.ediUploadControl.dataDel(realFold, delFile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileTrNm;
	}
	
	/**
	 * Counts "+"-separated elements including the tag, e.g. "BGM+A+B+C" gives 4. String.split
	 * drops trailing empty strings, so "TDT+1+" counts 2.
	 */
	public int cntSplit(String arg) {
		int result = 0;
		String[] ediDataAry = arg.split("\\+");
		result = ediDataAry.length;
		return result;
	}
	
	//공통함수
	public String receiverFunction(String arg) {
		// Looks up the receiver code for the given key in the DAO and appends ":KL" as the
		// following component.
		return this.ediFileStatusDao.receiverFunction(arg)+":KL";
	}
	
	//발송
	public ResultDataDomain sendFunction(EtcStatusDomain etcStatusDomain) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		String returnChk = this.ediFileStatusDao.sendFunction(etcStatusDomain);
		// Only a DAO return of exactly "0" counts as success; null, empty or any other code gives
		// EN001.
		if(returnChk == null || "".equals(returnChk) || !"0".equals(returnChk)) {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			resultDataDomain.setMessageVO(msgDomain);
		} else {
			resultDataDomain.setSuccess(true);
		}
		return resultDataDomain;
	}
	public ResultDataDomain getBaplieOutbound(EtcStatusDomain etcStatusDomain) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		String exist = this.ediFileStatusDao.getBaplieOutbound(etcStatusDomain);
		
		// Same rule as sendFunction: success only when the DAO returns "0".
		if(exist == null || "".equals(exist) || !"0".equals(exist)) {
			resultDataDomain.setSuccess(false);
			msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EN001");
			resultDataDomain.setMessageVO(msgDomain);
		} else {
			resultDataDomain.setSuccess(true);
		}
		
		return resultDataDomain;
	}	
	
	/**
	 * Walks this class's package directory path. rootTempSub trails rootTemp by one segment, so at
	 * the WEB-INF segment it holds the directory that contains WEB-INF. For
	 * "/srv/app/WEB-INF/classes/..." that is "/srv/app", followed by the fixed output subpath.
	 * With no WEB-INF segment, "" is returned.
	 */
	public String getRealPath() {
		Properties pro = null;
		pro = System.getProperties();
		
		String pathtest = (new EDIFileStatusImpl()).getClass().getResource("").getPath();
		String rootTemp = "";
		String rootTempSub = "";
		String rootRealPath = "";
		
		// the output folder sits beside the directory that contains WEB-INF
		String[] pathData = pathtest.split("/");
		for(int i=0;i<pathData.length;i++){
			if(i<=0){
				rootTemp = pathData[i].replaceAll("\\/", "");
			}else{
				rootTemp += "/"+pathData[i].replaceAll("\\/", "");
			}
			
			if(pathData[i].equals("WEB-INF")){
				rootRealPath = rootTempSub+"/edinew/newtrans/cadata/EDI_KLNET/out/";
			}
			
			if(i<=0){
				rootTempSub = pathData[i].replaceAll("\\/", "");
			}else{
				rootTempSub += "/"+pathData[i].replaceAll("\\/", "");
			}
		}
		return rootRealPath;
	}
	
	public String fileRename(String fileName) {
		String realFold = getRealPath();
		String xDXFileName = "";
		String newData = DateTimeUtil.getDayMilliSeqTime();
		// The new name is "D" plus the first 14 characters of DateTimeUtil.getDayMilliSeqTime()
		// plus "_TR.edi", and it stays in the output folder; "" is returned if renameTo fails.
		xDXFileName = "D"+newData.substring(0,14)+"_TR.edi";
		File file1 = new File(realFold+fileName);
		File file2 = new File(realFold+xDXFileName);
		if(!file1.renameTo(file2)) {
			xDXFileName = "";
		}
		return xDXFileName;
	}
	
	/**
	 * Returns the parsed header map for a file in the output folder. A name outside the folder, or
	 * a read that throws, gives an empty map, and the caller should check for missing keys.
	 */
	public HashMap getDataHandle(String fileName) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		
		FileHandler fh = new FileHandler();
		
		String realFold = this.getRealPath();
		String ediData = "";
		
		HashMap dataHandleResult = new HashMap();
		
		try {
			if(this.isInFolder(realFold, fileName)) {
				ediData = fh.readFile(realFold+fileName);
				
				dataHandleResult = this.dataPasing(ediData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dataHandleResult;
	}
	
	public void getDataDelete(String fileName) {
		String realFold = this.getRealPath();
		
		try {
			// Deletion is done only when the canonical target lies under the output folder.
			if(this.isInFolder(realFold, fileName)) {
				this.ediUploadControl.dataDel(realFold, fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares canonical paths so that "..", "." and links are resolved before the check. The
	 * separator is added to the base so that "/out" does not match "/outside/x", and the folder
	 * itself does not count as inside it.
	 */
	private boolean isInFolder(String folder, String fileName) throws IOException {
		if(fileName == null) {
			return false;
		}
		String basePath = new File(folder).getCanonicalPath();
		String targetPath = new File(folder + fileName).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}
	
	/**
	 * Scans the first eight segments and fills SendID, RecvID, DocID, Version, MsgFun, DocCode,
	 * the raw TDT and the vessel and voyage fields. flag starts as "false" and becomes "true" once
	 * a TDT segment is processed. Fewer segments, or elements that are too short, throw inside the
	 * try, and the map keeps whatever was set before that.
	 */
	public HashMap dataPasing(String ediData) {
		HashMap resultData = new HashMap();
		
		String[] ediDataAry = ediData.split("'");
		String[] ediDataH = null;
		String[] ediDataD = null;
		
		String xVesselName = "";
		String xVoyage = "";
		
		int xVesselNameLen = 0;
		int xVoyageLen = 0;
		
		int tmpQty = 0;
		
		resultData.put("flag","false");
		
		try {
			for(int i = 0; i < 8; i++) {
				ediDataH = ediDataAry[i].split("\\+");
				if(ediDataH[0].equals("UNB")) {
					tmpQty = 0;
					tmpQty = this.cntSplit(ediDataAry[i]);
					if(tmpQty >= 2) {
						resultData.put("SendID", ediDataH[2]);
					}
					if(tmpQty >= 3) {
						resultData.put("RecvID", ediDataH[3]);
					}
				} else if(ediDataH[0].equals("UNH")) {
					tmpQty = 0;
					tmpQty = this.cntSplit(ediDataAry[i]);
					ediDataD = null;
					if(tmpQty >= 2) {
						ediDataD = ediDataH[2].split(":");
					}
					if(ediDataD != null) {
						// DocID and Version are components 0 and 4 of the UNH identifier, e.g.
						// "BAPLIE:D:95B:UN:SMDG20" gives BAPLIE and SMDG20. Only BAPLIE and MOVINS
						// carry a version, and it decides the sender and identifier written in
						// Change_BAPLIE_MOVINS.
						resultData.put("DocID", ediDataD[0]);
						if(ediDataD[0].equals("BAPLIE") || ediDataD[0].equals("MOVINS")) {
							resultData.put("Version", ediDataD[4]);
						} else {
							resultData.put("Version", "");
						}
					}
				} else if(ediDataH[0].equals("BGM")) {
					tmpQty = 0;
					tmpQty = this.cntSplit(ediDataAry[i]);
					if(tmpQty >= 3) {
						resultData.put("MsgFun", ediDataH[3]);
					}
					if(ediDataH[1].equals("")&&ediDataH[1].equals("null")) {
						resultData.put("DocCode", "");
					} else {
						ediDataD = null;
						if(tmpQty >= 1) {
							ediDataD = ediDataH[1].split(":");
						}
						if(ediDataD != null) {
							resultData.put("DocCode", ediDataD[0]);
						}
					}
				} else if(ediDataH[0].equals("TDT")) {
					tmpQty = 0;
					tmpQty = this.cntSplit(ediDataAry[i]);
					
					// The TDT is kept verbatim so that Change_MOVINS_COPRAR can find and replace
					// exactly this text.
					resultData.put("resultTmp", ediDataAry[i]);
					
					ediDataD = null;
					
					if(tmpQty >=8){
						// The vessel name is component 3 of element 8, e.g. "A:B:C:NAME" gives
						// "NAME".
						ediDataD = NullChecker.fixNullString(ediDataH[8]).split(":");
					}
					
					if(ediDataD != null) {
						xVesselName = NullChecker.fixNullString(ediDataD[3]);
					}
					xVesselNameLen = xVesselName.length();
					
					if(tmpQty >= 2) {
						xVoyage = ediDataH[2];
					}
					
					xVoyageLen = xVoyage.length();
					
					// The TDT branch reads DocID, so a UNH must come before the TDT; otherwise get
					// returns null and the resulting exception is caught. For BAPLIE and MOVINS, a
					// vessel name longer than three characters splits element 2 "ABCD001E" into
					// Vessel "ABCD" and EVoyage "001E"; shorter names keep the whole element as
					// EVoyage.
					if(resultData.get("DocID").equals("BAPLIE") || resultData.get("DocID").equals("MOVINS")) {
						if(xVesselNameLen > 3) {
							resultData.put("Vessel", xVoyage.substring(0,4));
						    resultData.put("EVoyage", xVoyage.substring(4, xVoyageLen));
						} else {
							resultData.put("Vessel", "");
							resultData.put("EVoyage", xVoyage.substring(0,xVoyageLen));
						}
						
						ediDataD = null;
						if(tmpQty >=5){
							ediDataD = ediDataH[5].split(":");
						}
						
						resultData.put("Voyage","");
						resultData.put("VslName", xVesselName);
						if(ediDataD != null) {
							resultData.put("Operator", ediDataD[0]);
						} else {
							resultData.put("Operator", "");
						}
						
					} else if(resultData.get("DocID").equals("COPRAR")) {
						
						ediDataD = null;
						if(tmpQty >=5){
							ediDataD = ediDataH[5].split(":");
						}
						ediDataD = ediDataH[5].split(":");
						
						resultData.put("Vessel","");
						// For COPRAR the whole of element 2 becomes EVoyage and Vessel stays
						// empty; Operator is the first component of element 5.
						resultData.put("EVoyage", xVoyage);
						resultData.put("Voyage","");
						resultData.put("VslName", xVesselName);
						if(ediDataD != null) {
							resultData.put("Operator", ediDataD[0]);
						} else {
							resultData.put("Operator", "");
						}
					} else if(resultData.get("DocID").equals("COLDLT")) {
						// For COLDLT the vessel name "ABCDSHIP" gives Vessel "ABCD" and VslName
						// "SHIP", and voyage "01234" gives Voyage "01" and EVoyage "234".
						// Change_MOVINS_COPRAR later writes the vessel code back in front of
						// VslName.
						resultData.put("Vessel", xVesselName.substring(0,4));
						
						if(xVoyageLen > 2) {
							resultData.put("Voyage", xVoyage.substring(0,2));
							resultData.put("EVoyage", xVoyage.substring(2,xVoyageLen));
						} else {
							resultData.put("Voyage", xVoyage.substring(0,2)) ;
							resultData.put("EVoyage", "") ;
						}
						
						ediDataD = null;
						if(tmpQty >=5){
							ediDataD = ediDataH[5].split(":");
						}
						ediDataD = ediDataH[5].split(":");
						
						resultData.put("VslName", xVesselName.substring(4,xVesselNameLen));
						if(ediDataD != null) {
							resultData.put("Operator", ediDataD[0]);
						} else {
							resultData.put("Operator", "");
						}
					} 
					resultData.put("flag","true");
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return resultData;
	}
}
