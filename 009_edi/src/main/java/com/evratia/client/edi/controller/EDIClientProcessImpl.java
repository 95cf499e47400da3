/*
 * Drives client-side EDI work: validating a received file against a schema, reading vessel and
 * cell data from it, listing EDI files in a folder, sending parsed cells to the server, and
 * writing an outgoing EDI file. Each operation picks a schema, either by a caller-supplied message
 * name or by the UNH message type and detected version. init then loads that schema into the
 * shared parser and stores the handler and binder class names that every AbstractDataHandler here
 * is created from. Validation, insert and export each build an EDITransaction in a finally block
 * and pass it, with the throwables they collected, to logTransaction, which settles the status and
 * stores the record on the server. The fixed-width paragraph builders and line readers map XML
 * property elements to public DTO fields by reflection.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.client.edi.ui.model.SenderListDTO;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.CellListDTO;
import com.evratia.server.edi.domain.EDIErrDetail;
import com.evratia.server.edi.domain.EDIFileMetaDTO;
import com.evratia.server.edi.domain.EDITransaction;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.ODFHeaderDTO;
import com.evratia.server.edi.domain.RemarkDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.domain.VesselDTO;
import com.evratia.server.edi.exception.BizException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.jdom.Element;

/**
 * Instances hold schema state between calls. The parser and the two class names are set by init
 * and read by every later call, so one instance carries the last loaded schema from file to file.
 */
public class EDIClientProcessImpl implements EDIClientProcess {

	/**
	 * Two loggers are in use: this static log4j one receives vessel lookup failures, while logger
	 * below carries the debug traces.
	 */
	private static Logger log = Logger.getLogger(EDIClientProcessImpl.class);
	/**
	 * Null until init runs. Several public methods test it to decide whether to load a schema, so
	 * once it is set it stays for later files.
	 */
	private EDIDOMParser parser		= null;
	/**
	 * Read from the class attribute of the schema root's handler element; with binderClassName it
	 * is passed to AbstractDataHandler.createHandler on each operation.
	 */
	private String handlerClassName = null;
	private String binderClassName	= null;
	private final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Loads the schema through EDIDOMParser.getParser and copies the class attributes of the
	 * root's handler and binder children. A schema lacking either child makes JDOM's getChild
	 * return null, and the chained call then throws NullPointerException.
	 */
	public void init(String schemaFile){
		parser = EDIDOMParser.getParser(schemaFile);
		Element root = parser.getRoot();
		handlerClassName = root.getChild("handler").getAttributeValue("class");
		binderClassName = root.getChild("binder").getAttributeValue("class");
	}

	/**
	 * Checks the file's structure against the schema chosen by msg and always records the outcome:
	 * status C on success, V on a ClientBizException, S on any other throwable. The exception
	 * still reaches the caller after the finally block has handled the logging.
	 */
	public void validateDocument(String ediFileName, String  msg) throws ClientBizException{
		String status = null;
		List throwables = new ArrayList();
		
		EDIReader ediReader = null;
		
		try {
			ediReader = new EDIReader(ediFileName);
						
			// Positions the reader on the UNH segment to read the message type; the schema path
			// itself comes from standardUIMap under msg.
			String schemaFile = getSchemaFileName(ediReader, msg);
			
			init(schemaFile);
			
			logger.debug("============================  start validateForm ================================");
			parser.validateForm(ediReader);
			
			status = "C";
		}catch(ClientBizException bizEx){
			status = "V";
			// The location prefix is built from the failing schema element's ancestry, for example
			// GRP2(1).LOC(3)., and is merged with the original text through the message bundle.
			String msgTemp[] = {getErrSegmentMessage(bizEx), bizEx.getMessage()};
			String newMsg = EDIMessages.getString("edi.error.segment.location", msgTemp);
			bizEx.setMessage(newMsg);

			throwables.add(bizEx);
			throw bizEx;
		}catch(Throwable t){
			status = "S";
			throwables.add(t);
			// Non-business failures are wrapped unchecked, so the declared exception type stays
			// ClientBizException.
			throw new RuntimeException(t);
		}finally{
			// Runs on success and failure alike. getHeaderByList returns the UNB, UNH, TDT and LOC
			// items at indexes 0 to 3, and the code below depends on that order.
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			List[] headerList = handler.getHeaderByList(ediReader, parser);
			
			List unbItemList = headerList[0];
			List unhItemList = headerList[1];
			List tdtItemList = headerList[2];
			List locItemList = headerList[3];
			
			VesselCodeListDomain vessel = null;
			String vesselCode = null;

			// A vessel lookup failure is only logged, so it cannot replace the validation outcome;
			// when no vessel matches, the vessel code is the empty string.
			try{
				vessel = selectVesselByCallSign(ediReader);
			}catch(ClientBizException bizEx){
				log.error(bizEx);
			}
			
			if(vessel != null){
				vesselCode = vessel.getVslCd();
			}else{
				vesselCode = ""; 
			}

			ediReader.close();
			
			EDITransaction trxDTO = new EDITransaction();
			// UNH item 2 holds the message type, which is stored in lower case; UNB items 3 and 4
			// become sender and recipient.
			trxDTO.ediType = StringUtils.getValue(unhItemList, 2).toLowerCase();
			trxDTO.userAction = "V";
			trxDTO.status = status; 
			trxDTO.sender = StringUtils.getValue(unbItemList, 3);
			trxDTO.recipient = StringUtils.getValue(unbItemList, 4);
			
			BayPlanDTO keyObj = new BayPlanDTO();
			// The handler fills vessel, voyage, port, direction and call indicator into keyObj
			// from the TDT and LOC items and the vessel code.
			handler.setPreCommonInfo(tdtItemList, locItemList, keyObj, vesselCode);
			
			trxDTO.vslCd   = keyObj.vslCd;
			trxDTO.voyNo   = keyObj.voyNo;
			trxDTO.portCd  = keyObj.portCd;
			trxDTO.dirCd   = keyObj.dirCd;
			trxDTO.callInd = keyObj.callInd;
			trxDTO.ediUser = Activator.getUSER();
			
			// Keeps only the part after the last separator, so /in/bay.edi gives bay.edi. A path
			// without a separator gives lastIndexOf -1 plus 1, which is 0, and keeps the whole
			// string.
			int start = ediFileName.lastIndexOf(File.separator) + 1;
			trxDTO.ediFileName = ediFileName.substring(start);
			
			// The record goes to the server only in DB-store mode with a logged-in user.
			// logTransaction sets the status again from the throwables list.
			if(Session.isDBStore && Session.loginUser != null){
				logTransaction(keyObj, trxDTO, throwables); 
			}
		}
	}
	
	/**
	 * Same flow as the two-argument overload, with a progress monitor sub-task reported before
	 * form validation.
	 */
	public void validateDocument(String ediFileName, String  msg, IProgressMonitor monitor) throws ClientBizException{
		String status = null;
		List throwables = new ArrayList();
		
		EDIReader ediReader = null;
		
		try {
			ediReader = new EDIReader(ediFileName);
						
			String schemaFile = getSchemaFileName(ediReader, msg);
			init(schemaFile);
			
		    logger.debug("============================  start validateForm ================================");
			
			monitor.subTask("retrieve Vessel Information... [ Start ValidateForm ]");
			
			parser.validateForm(ediReader);
			
			status = "C";
		}catch(ClientBizException bizEx){
			status = "V";
			String msgTemp[] = {getErrSegmentMessage(bizEx), bizEx.getMessage()};
			String newMsg = EDIMessages.getString("edi.error.segment.location", msgTemp);
			bizEx.setMessage(newMsg);

			throwables.add(bizEx);
			throw bizEx;
		}catch(Throwable t){
			status = "S";
			throwables.add(t);
			throw new RuntimeException(t);
		}finally{
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			List[] headerList = handler.getHeaderByList(ediReader, parser);
			
			List unbItemList = headerList[0];
			List unhItemList = headerList[1];
			List tdtItemList = headerList[2];
			List locItemList = headerList[3];
			
			VesselCodeListDomain vessel = null;
			String vesselCode = null;

			try{
				vessel = selectVesselByCallSign(ediReader);
			}catch(ClientBizException bizEx){
				log.error(bizEx);
			}
			
			if(vessel != null){
				vesselCode = vessel.getVslCd();
			}else{
				vesselCode = ""; 
			}

			ediReader.close();
			
			EDITransaction trxDTO = new EDITransaction();
			trxDTO.ediType = StringUtils.getValue(unhItemList, 2).toLowerCase();
			trxDTO.userAction = "V";
			trxDTO.status = status; 
			trxDTO.sender = StringUtils.getValue(unbItemList, 3);
			trxDTO.recipient = StringUtils.getValue(unbItemList, 4);
			
			BayPlanDTO keyObj = new BayPlanDTO();
			handler.setPreCommonInfo(tdtItemList, locItemList, keyObj, vesselCode);
			
			trxDTO.vslCd   = keyObj.vslCd;
			trxDTO.voyNo   = keyObj.voyNo;
			trxDTO.portCd  = keyObj.portCd;
			trxDTO.dirCd   = keyObj.dirCd;
			trxDTO.callInd = keyObj.callInd;
			trxDTO.ediUser = Activator.getUSER();
			
			int start = ediFileName.lastIndexOf(File.separator) + 1;
			trxDTO.ediFileName = ediFileName.substring(start);
			
			if(Session.isDBStore && Session.loginUser != null){
				logTransaction(keyObj, trxDTO, throwables); 
			}
		}
	}
	
	/**
	 * Chooses the schema from the UNH message type and detected version instead of a
	 * caller-supplied name. ediUser is not set here, but logTransaction fills it anyway.
	 */
	public void validateDocument(String ediFileName) throws ClientBizException{
		String status = null;
		List throwables = new ArrayList();
		
		EDIReader ediReader = null;
		
		try {
			ediReader = new EDIReader(ediFileName);
						
			// The lookup key is the message type, a space and the version; for example, a BAPLIE D
			// 95B header gives BAPLIE 2.0.7.
			String schemaFile = getSchemaFileName(ediReader);
			
			init(schemaFile);
			
			logger.debug("============================  start validateForm ================================");
			parser.validateForm(ediReader);
			
			status = "C";
		}catch(ClientBizException bizEx){
			status = "V";
			String msgTemp[] = {getErrSegmentMessage(bizEx), bizEx.getMessage()};
			String newMsg = EDIMessages.getString("edi.error.segment.location", msgTemp);
			bizEx.setMessage(newMsg);

			throwables.add(bizEx);
			throw bizEx;
		}catch(Throwable t){
			status = "S";
			throwables.add(t);
			throw new RuntimeException(t);
		}finally{
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			List[] headerList = handler.getHeaderByList(ediReader, parser);
			
			List unbItemList = headerList[0];
			List unhItemList = headerList[1];
			List tdtItemList = headerList[2];
			List locItemList = headerList[3];
			
			VesselCodeListDomain vessel = null;
			String vesselCode = null;

			try{
				vessel = selectVesselByCallSign(ediReader);
			}catch(ClientBizException bizEx){
				log.error(bizEx);
			}
			
			if(vessel != null){
				vesselCode = vessel.getVslCd();
			}else{
				vesselCode = ""; 
			}

			ediReader.close();
			
			EDITransaction trxDTO = new EDITransaction();
			trxDTO.ediType = StringUtils.getValue(unhItemList, 2).toLowerCase();
			trxDTO.userAction = "V";
			trxDTO.status = status; 
			trxDTO.sender = StringUtils.getValue(unbItemList, 3);
			trxDTO.recipient = StringUtils.getValue(unbItemList, 4);
			
			BayPlanDTO keyObj = new BayPlanDTO();
			handler.setPreCommonInfo(tdtItemList, locItemList, keyObj, vesselCode);
			
			trxDTO.vslCd   = keyObj.vslCd;
			trxDTO.voyNo   = keyObj.voyNo;
			trxDTO.portCd  = keyObj.portCd;
			trxDTO.dirCd   = keyObj.dirCd;
			trxDTO.callInd = keyObj.callInd;
			
			int start = ediFileName.lastIndexOf(File.separator) + 1;
			trxDTO.ediFileName = ediFileName.substring(start);
			
			if(Session.isDBStore && Session.loginUser != null){
				logTransaction(keyObj, trxDTO, throwables); 
			}
		}
	}
	
	/**
	 * Rejects a null reader, reads the UNH items and returns the schema path mapped to msg. When
	 * msg has no mapping the result is null, and that null is what init receives.
	 */
	private String getSchemaFileName(EDIReader ediReader, String msg) {
		if(ediReader == null) throw new RuntimeException("incorrect edi file path");
		
		String[] unhArr = getUNHItems(ediReader);
		String msgType = unhArr[0];
		
		getVersion(msgType, unhArr[1], unhArr[2]);
		return (String)EDIConstants.standardUIMap.get(msg);
	}

	/**
	 * Builds the key msgType + " " + version. An unrecognized header yields a key ending in
	 * "unknown version", and the method returns whatever standardUIMap holds for it, or null.
	 */
	private String getSchemaFileName(EDIReader ediReader){
		if(ediReader == null) throw new RuntimeException("incorrect edi file path");
		
		String[] unhArr = getUNHItems(ediReader);
		String msgType = unhArr[0];
		
		String version = getVersion(msgType, unhArr[1], unhArr[2]);
		return (String)EDIConstants.standardUIMap.get(msgType+" "+version);
	}
	
	/**
	 * Rewinds the reader, finds the UNH segment and reads it up to the apostrophe terminator, then
	 * drops everything up to the second plus sign. For segment text such as UNH+1+BAPLIE:D:95B:UN,
	 * the search for '+' from index 4 skips the first one and finds the one after the reference.
	 * That leaves BAPLIE:D:95B:UN, which splits into BAPLIE, D, 95B and UN. The -1 limit keeps
	 * trailing empty parts, so index positions stay fixed.
	 */
	private String[] getUNHItems(EDIReader ediReader){
		if(ediReader == null) throw new RuntimeException("incorrect edi file path");
		ediReader.begin();
		ediReader.seekBySegmentName("UNH");
		String unhContent = ediReader.readLine('\'');
		String temp = unhContent.substring(unhContent.indexOf("+", 4) + 1);
		return temp.split(":", -1);
	}	

	/**
	 * 
	 * EDI파일의 callSign에 해당하는 선박을 반환한다.
	 * 
	 * @param ediFileName
	 * @param msg
	 * @return
	 * @throws ClientBizException
	 */
	public VesselCodeListDomain selectVesselByCallSign(String ediFileName, String msg) throws ClientBizException{
		// Loads a schema from msg only when none is loaded yet; otherwise the earlier schema is
		// reused whatever this file's message type is.
		EDIReader ediReader = null;
		
		if(this.parser == null){
			ediReader = new EDIReader(ediFileName);
			String schemaFile = getSchemaFileName(ediReader, msg);
			init(schemaFile);
		}else{
			ediReader = new EDIReader(ediFileName);	
		}

		VesselCodeListDomain vessel = selectVesselByCallSign(ediReader);
		
		if(ediReader != null) ediReader.close();
		
		return vessel;
	}
	
	public VesselCodeListDomain selectVesselByCallSign(String ediFileName, String msg, IProgressMonitor monitor) throws ClientBizException{
		EDIReader ediReader = null;
		
		if(this.parser == null){
			ediReader = new EDIReader(ediFileName);
			String schemaFile = getSchemaFileName(ediReader, msg);
			init(schemaFile);
		}else{	
			ediReader = new EDIReader(ediFileName);	
		}

		VesselCodeListDomain vessel = selectVesselByCallSign(ediReader);
		
		if(ediReader != null) ediReader.close();
		
		return vessel;
	}
	
	/**
	 * Needs init to have run first, because the handler is built from the stored class names and
	 * the lookup uses the stored parser.
	 */
	public VesselCodeListDomain selectVesselByCallSign(EDIReader ediReader) throws ClientBizException{
		AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
		return handler.selectVesselByCallSign(parser, ediReader);
	}
	
	/**
	 * EDI파일을 파싱하여 Cell 목록과 중복 유닛 그룹을 반환한다.
	 * 
	 * @param uiDTO	 	 	선사,선박명,항차,직역 등 사용자 입력정보
	 * @param ediFileName 	EDI규격파일의 경로
	 * @param msg
	 * @return 파싱 결과
	 * @throws ClientBizException
	 */
	public ImportResultDTO buildObjectFromEDIFile(ImportUIDTO uiDTO, String ediFileName, String msg) throws ClientBizException{
		// After the handler builds the cell report, units that share a key are moved out of
		// successList into dupUnitGroup. The reader is closed even if building fails.
		EDIReader ediReader = null;
		
		if(this.parser == null){
			ediReader = new EDIReader(ediFileName);
			String schemaFile = getSchemaFileName(ediReader, msg);
			
			init(schemaFile);
		}else{
			ediReader = new EDIReader(ediFileName);
		}
		
		ImportResultDTO cellReport = null;
		
		try{
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			cellReport = handler.buildCellList(uiDTO, parser, ediReader);
			// processDuplicateUnits edits successList in place, so afterwards it holds only units
			// whose key is unique.
			cellReport.dupUnitGroup = processDuplicateUnits(cellReport.successList, uiDTO.standardType);
		}finally{
			ediReader.close();
		}
		
		return cellReport;
	}
	
	public ImportResultDTO buildObjectFromEDIFile(ImportUIDTO uiDTO, String ediFileName, String msg, IProgressMonitor monitor) throws ClientBizException{
		EDIReader ediReader = null;
		
		if(this.parser == null){
			ediReader = new EDIReader(ediFileName);
			String schemaFile = getSchemaFileName(ediReader, msg);
			init(schemaFile);
		}else{
			ediReader = new EDIReader(ediFileName);
		}
		
		ImportResultDTO cellReport = null;
		
		try{
			monitor.subTask("Building from EDI file ... [ "+ ediFileName +"]");
			
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			cellReport = handler.buildCellList(uiDTO, parser, ediReader);
			cellReport.dupUnitGroup = processDuplicateUnits(cellReport.successList, uiDTO.standardType);
		}finally{
			ediReader.close();
		}
		
		return cellReport;
	}	
	
	/**
	 * Groups units whose generateKey(messageType) values collide. dupService maps each key to the
	 * last unit seen with it; the first collision opens a CellListDTO holding both units, and
	 * later collisions append. For units A, B and C sharing one key, B's put returns A and creates
	 * [A,B], then C's put returns B and appends, giving [A,B,C]. All three are then removed from
	 * list.
	 */
	private Map processDuplicateUnits(List list, String messageType){
		Map resultMap = new HashMap();
		Map dupService = new HashMap();
		List removeList = new ArrayList();

		String key = null;
		BayPlanDTO dupObj = null;
		CellListDTO cellListDTO = null;
		BayPlanDTO dto = null;
		for(int i=0; i<list.size(); i++){
			dto = (BayPlanDTO)list.get(i);

			key = dto.generateKey(messageType);

			// put returns the previous unit stored under the key, or null the first time the key
			// appears.
			dupObj = (BayPlanDTO)dupService.put(key, dto);
			if(dupObj != null){		//key가 존재하면 동일한 key를 가진 데이터가 존재 
				cellListDTO = (CellListDTO)resultMap.get(key);
				if(cellListDTO == null){
					cellListDTO = new CellListDTO();
					cellListDTO.add(dupObj);
					cellListDTO.add(dto);
					resultMap.put(key, cellListDTO);
					removeList.add(dto);
					removeList.add(dupObj);
				}else{
					cellListDTO.add(dto);
					removeList.add(dto);
				}
			}
		}
		
		//중복된 데이터를 원본 목록에서 제거
		BayPlanDTO removeObj = null;
		// Removal uses list.remove(Object), which relies on equals. It runs after the scan, so the
		// index loop above never sees a shrinking list.
		for(int i=0; i<removeList.size(); i++){
			removeObj = (BayPlanDTO)removeList.get(i);
			list.remove(removeObj);
		}
		
		return resultMap;
	}
	
	/**
	 * 타깃경로의 EDI파일 목록을 반환한다.
	 * 
	 * @param targetPath		EDI규격파일들이 존재하는 경로
	 * @param type
	 * @return
	 * @throws ClientBizException
	 */
	public List getEDIFilesMetaInfo(String targetPath, String type) throws ClientBizException{
		// Returns null when targetPath lists no files, and also when no file in it holds a UNB
		// segment. Subdirectories are skipped, not searched.
		File targetDir = new File(targetPath);
		File[] targetFiles = targetDir.listFiles();
		if(targetFiles == null) return null;
		
		// Sorting puts directories first, then orders names ignoring case. The result comes from
		// HashMap values, though, so the returned list does not keep this order.
		Arrays.sort(targetFiles, new FileNameComparator());
		
		Map result = new HashMap();
		
		EDIFileMetaDTO metaDTO = null;
		File file = null;
		for(int i=0; i<targetFiles.length; i++){
			file = targetFiles[i];
			
			if(!file.isDirectory()){
				metaDTO = new EDIFileMetaDTO();
				EDIReader ediReader = null;
				
				try{
					ediReader = new EDIReader(file.getAbsolutePath());

					//edi file인지 아닌지 유무를 'UNB'라는 문자열 포함유무로 판단 한다. 
					ediReader.begin();
					long isEdiFile = ediReader.seekBySegmentName("UNB");
					// seekBySegmentName returns -1 when no UNB segment is found, and such a file
					// is skipped.
					if(isEdiFile == -1L) {
						ediReader.close();
						continue;
					}
					
					// Each file loads its own schema into the shared parser fields, so after the
					// loop they reflect the last EDI file read.
					String schemaFile = getSchemaFileName(ediReader);
					init(schemaFile);

					AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
					List[] headerList = handler.getHeaderByList(ediReader, parser);
					
					List unbItemList = headerList[0];
					List unhItemList = headerList[1];
					List tdtItemList = headerList[2];
					List locItemList = headerList[3];

					metaDTO.name = file.getName();
					
					metaDTO.size = file.length();
					metaDTO.date = file.lastModified();

					metaDTO.msgType = StringUtils.getValue(unhItemList, 2);
					
					// UNH items 3 and 4 are passed as the two version parts that getVersion tests.
					metaDTO.version = getVersion(metaDTO.msgType, StringUtils.getValue(unhItemList, 3), StringUtils.getValue(unhItemList, 4));

					// The partner is UNB item 4, the same index used for the recipient in the
					// logging paths.
					metaDTO.partner = StringUtils.getValue(unbItemList, 4);
					
					//meta정보에 대한 hashMap 키값 저장
					result.put(genEDIFileMetaKey(metaDTO), metaDTO);

				}finally{
					ediReader.close();
				}
			}
		}
		
		if(result.size() == 0) return null;
		
		return new ArrayList(result.values());
	}
	
	/**
	 * Joins vessel, voyage, port, direction, call indicator and file name with colons, writing
	 * empty parts as empty strings; with only the name bay.edi set the key is :::::bay.edi.
	 * Metadata entries with equal keys replace one another in the result map.
	 */
	private String genEDIFileMetaKey(EDIFileMetaDTO meta){

		return new StringBuffer()
		 .append(StringUtils.isEmpty(meta.vslCd)? "" : meta.vslCd ).append(":")
		 .append(StringUtils.isEmpty(meta.voyNo)? "" : meta.voyNo ).append(":")
		 .append(StringUtils.isEmpty(meta.portCd)? "" : meta.portCd ).append(":")
		 .append(StringUtils.isEmpty(meta.dirCd)? "" : meta.dirCd ).append(":")
		 .append(StringUtils.isEmpty(meta.callInd)? "" : meta.callInd ).append(":")
		 .append(StringUtils.isEmpty(meta.name)? "" : meta.name )
		 .toString();

	}
	
	/*
	 * 메시지타입과 UNH 세그먼트의 버전값들로 EDI 버전정보를 판별한다.
	 * */
	private String getVersion(String msgType, String preVal, String postVal){
		
		// The checks run in this order, and each uses String.matches, so the whole string must
		// match the pattern. Only the first and third checks test msgType, which means S/93A gives
		// 2.0 and 1/911 gives 1.5 for any type. MOVINS D 95B gives 2.0.4, BAPLIE D 95B gives
		// 2.0.7, and D 95B with any other type falls through to unknown version.
		if(msgType.matches("MOVINS") && preVal.matches("D") && postVal.matches("95B"))
			return "2.0.4";
		if(preVal.matches("S") && postVal.matches("93A"))
			return "2.0";
		if(msgType.matches("BAPLIE") && preVal.matches("D") && postVal.matches("95B"))
			return "2.0.7";
		if(preVal.matches("1") && postVal.matches("911"))
			return "1.5";
		
		return "unknown version";
	}
	
	/**
	 * Accepts a name when its upper-cased form is a run of non-space characters, a dot and one of
	 * the extensions. With extensions {edi}, BAY1.edi passes, while "bay 1.edi" fails because of
	 * the space. Each extension is inserted into the regex as given.
	 */
	private class EDIFileFilter implements FilenameFilter{
		private String[] extNames = null;
		
		public EDIFileFilter(String[] extNames){
			this.extNames = extNames;
		}
		
		public boolean accept(File dir, String name){
			for(int i=0;i<extNames.length;i++){
				if(name.toUpperCase().matches("\\S*\\."+ (extNames[i].toUpperCase()) )) return true;
			}
			
			return false;
		}
	}
	
	/**
	 * 디렉토리를 먼저 두고 파일명 순으로 정렬한다.
	 *
	 */
	class FileNameComparator implements Comparator
	{
		
		/**
		 * Directories sort before files. Within each group, names compare ignoring case, so a.edi
		 * comes before B.edi.
		 */
		public int compare(Object obj1, Object obj2) {

			File filea = (File)obj1;
			File fileb = (File)obj2;
						
			if(filea.isDirectory() && !fileb.isDirectory()) {
				return -1;
			}
				
			if(!filea.isDirectory() && fileb.isDirectory()) {
				return 1;
			} 
				
			// 대소문자와 관계없이 파일명을 기준으로 하여 오름차순 정렬
			return filea.getName().compareToIgnoreCase(fileb.getName());
		}
	}
	
	
	public void insertBayPlanList(ImportUIDTO uiDTO, List cellList, boolean isDelete, String msg) throws BizException{
		List throwables = new ArrayList();
		
		try {
			EdiManagerServer.getInstance().insertBayPlanList(uiDTO.standardType, cellList, isDelete);
		}catch(Throwable t){
			throwables.add(t);
			throw new RuntimeException(t);
		}finally{
			EDITransaction trxDTO = new EDITransaction();
			trxDTO.ediType = uiDTO.standardType;
			trxDTO.changeCount = cellList.size();
			trxDTO.userAction = "I";

			// The EDI file is reopened only to load its schema and read the UNB sender and
			// recipient for the log record.
			EDIReader ediReader = new EDIReader(uiDTO.ediFilePath);
			String schemaFile = getSchemaFileName(ediReader, msg);
			init(schemaFile);
			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			List[] headerList = handler.getHeaderByList(ediReader, parser);
			
			List unbItemList = headerList[0];

			ediReader.close();
			
			trxDTO.sender = StringUtils.getValue(unbItemList, 3);
			trxDTO.recipient = StringUtils.getValue(unbItemList, 4);
			
			int start = uiDTO.ediFilePath.lastIndexOf(File.separator) + 1;
			trxDTO.ediFileName = uiDTO.ediFilePath.substring(start);
			
			// The first cell supplies the vessel, voyage, port, direction and call indicator key
			// for the log.
			logTransaction((BayPlanDTO)cellList.get(0), trxDTO, throwables); 
		}
	}
	
	/**
	 * 화면에서 사용자가 입력한 정보들과 Bayplan을 바탕으로 EDI규격 포맷의 문자열 생성 파일생성 수행.
	 * 
	 * @param uiDTO
	 * @param resultDTO
	 * @return 
	 * @throws BizException
	 */
	public boolean exportToEDIFile(ExportUIDTO uiDTO, InstructionPlanDTO resultDTO) throws BizException{
		// Returns false when the partner is unknown or, for BAPLIE, when there are no units;
		// otherwise it writes the file and returns true.
		List throwables = new ArrayList();

		try{
			// The schema is picked from uiDTO.standard only when no parser is loaded yet; a parser
			// left by an earlier import or validation is reused as it is.
			if(parser == null) {
				String schemaFile = (String)EDIConstants.standardUIMap.get(uiDTO.standard);

				logger.debug(uiDTO.standard+"/Schema 파일:"+schemaFile);

				init(schemaFile);
			}


			SenderDTO sender = SenderListDTO.getInstance().getSender(uiDTO.senderId);
			TradingPartnerDTO partner = PartnerListDTO.getInstance().getPartner(uiDTO.partnerId);
			
			// A missing partner shows a message through EDIMessageHandler and returns false. The
			// finally block still runs and can log the export.
			if(partner == null) {
				String str = new StringBuilder()
								.append("Don't find Detail Information about [  ").append(uiDTO.partnerId).append("  ]")
								.append("\nPlease Ribbon Button Click! ")
								.append("Button Name is 'Manage Training Partners'.")
								.append("\n Input Detail information about Partner Code.")
								.toString();
				
				EDIMessageHandler.handleMessage(5, str);
				
				return false;
			}
			    
			VesselDTO vessel = new VesselDTO();
			
		    HashMap map = new HashMap();
		    map.put("vslCode", uiDTO.vslCd);
			
		    // Looks the vessel up by code. The first match supplies code, full name and call sign;
		    // with no match, the entered code fills all three.
		    ArrayList<VesselCodeListDomain> list = CodeManagerServer.getInstance().SelectVesselCodeList(map);
			
		    if(list.size() > 0){
		    	vessel = new VesselDTO();
				vessel.setVslCd(list.get(0).getVslCd());
				vessel.setFullName(list.get(0).getVslNm());
				vessel.setCallSign(list.get(0).getVslCallSgnNm());
			}else{
				vessel = new VesselDTO();
				vessel.setVslCd(uiDTO.vslCd);
				vessel.setFullName(uiDTO.vslCd);
				vessel.setCallSign(uiDTO.vslCd);
			}
			
			uiDTO.vessel = vessel;

			AbstractDataHandler handler = AbstractDataHandler.createHandler(handlerClassName, binderClassName);
			// The handler renders the whole message from the UI input, plan, sender and partner,
			// and writeEDIFile then replaces the file at ediPath.
			String ediString = handler.toEDIString(uiDTO, parser, resultDTO, sender, partner);
			logger.debug("데이터 문자열 생성 완료 ");

			writeEDIFile(uiDTO, partner, ediString);
		}catch(Throwable t){
			throwables.add(t);
			throw new RuntimeException(t);
		}finally{
			EDITransaction trxDTO = new EDITransaction();	

			// ediVersionMap turns the standard name into a message type. baplie counts baplieList;
			// any other type sums the loa, res and shi lists that are non-null.
			String ediMsgType = (String)EDIConstants.ediVersionMap.get(uiDTO.standard);

			trxDTO.ediType = ediMsgType;
			trxDTO.userAction = "E";

			BayPlanDTO keyObj = null;

			int unitCnt = 0;
			if(ediMsgType.matches("baplie")){
				unitCnt = resultDTO.baplieList.size();
				
				// With no BAPLIE units, the method returns false here and no transaction is
				// logged.
				if(unitCnt == 0) return false; 
				
				keyObj = (BayPlanDTO)resultDTO.baplieList.get(0);
				
			}else{	
				if(resultDTO.loaList != null) unitCnt += resultDTO.loaList.size();
				if(resultDTO.resList != null) unitCnt += resultDTO.resList.size();
				if(resultDTO.shiList != null) unitCnt += resultDTO.shiList.size();
				
				// The key record is the first element of the first non-empty list, in loa, res,
				// shi order. If all are empty, keyObj stays null and logTransaction stores
				// nothing.
				if(resultDTO.loaList != null && resultDTO.loaList.size() > 0) keyObj = (BayPlanDTO)resultDTO.loaList.get(0);
				else if(resultDTO.resList != null && resultDTO.resList.size() > 0) keyObj = (BayPlanDTO)resultDTO.resList.get(0);
				else if(resultDTO.shiList != null && resultDTO.shiList.size() > 0) keyObj = (BayPlanDTO)resultDTO.shiList.get(0);
			}
			
			trxDTO.changeCount = unitCnt;
			trxDTO.sender = uiDTO.senderId;
			trxDTO.recipient = uiDTO.partnerId;
			trxDTO.ediUser = Activator.getUSER();
			
			int start = uiDTO.ediPath.lastIndexOf(File.separator) + 1;
			trxDTO.ediFileName = uiDTO.ediPath.substring(start);
			
			if(Session.isDBStore && Session.loginUser != null){
				logTransaction(keyObj, trxDTO, throwables); 
			}
		}
		
		return true;
	}	
	
	/**
	 * Writes with the platform default charset, replacing any existing file at ediPath; an
	 * IOException is rethrown unchecked.
	 */
	private void writeEDIFile(ExportUIDTO uiDTO, TradingPartnerDTO partner, String ediString){
		try{
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(uiDTO.ediPath));
			out.write(ediString);
			out.close();
		}catch(IOException ioEx){
			throw new RuntimeException(ioEx);
		}			
	}
	
	/**
	 * Walks from the failing schema element up through its parents, prepending name(repeat) and a
	 * dot at each step, so the outermost element comes first. For LOC with repeat 3 inside GRP2
	 * with repeat 1 and no further parent, the result is GRP2(1).LOC(3). with a trailing dot.
	 */
	private String getErrSegmentMessage(ClientBizException bizEx){
		Element errSegment = bizEx.getErrSegment();
		String segName = null;
		String repeatStr = null;
		int repeat = 0;
		String segMsg = null;
		
		String msg = "";
		// The exception must carry an error segment, because the do-while reads it before any null
		// check.
		do{
			segName = errSegment.getAttributeValue("name");
			
			repeatStr = errSegment.getAttributeValue("repeat");

			if(!StringUtils.isEmpty(repeatStr)){
				repeat = Integer.parseInt(repeatStr.trim());
			}
			
			segMsg = segName+"("+repeat+")";
			msg = segMsg+"."+msg;
			
			errSegment = errSegment.getParentElement();
		}while(errSegment != null);
		
		return msg;
	}

	/**
	 * Produces one fixed-width line from the header. For each property element it reads the named
	 * public field, falls back to the init attribute when the value is empty, and pads to length.
	 * A voyNo property is handled apart: voyNo, a space and dirCd are appended with no padding and
	 * no init fallback.
	 */
	private StringBuffer buildHeaderParagraph(Element parent, ODFHeaderDTO header){
		//===========Property의 정보토대로 데이터 문자열을 생성한다.================//	
		StringBuffer odfBuf = new StringBuffer();
		Element child = null;
		
		try{
			//Property 태그의 자식 엘러먼트의 Attribute에 대한 정보 검색용도
			List children = parent.getChildren("property");
			String fieldName = null;
			String initValue = null;
			String length = null;
			String value = null;
			for(int i=0; i<children.size(); i++){
				child = (Element)children.get(i);
				fieldName = child.getAttributeValue("fieldName");
				initValue = child.getAttributeValue("init");
				length = child.getAttributeValue("length");
				
				if(!StringUtils.isEmpty(fieldName)){
					if(fieldName.matches("voyNo")){
						value = header.voyNo+" "+header.dirCd;
						odfBuf.append(value);
						continue;
					}else{
						// getField finds only public fields, inherited ones included. An unknown
						// name raises NoSuchFieldException, which is rethrown unchecked.
						Field field = header.getClass().getField(fieldName);
						if(field.getType() == int.class){
							value = String.valueOf(field.getInt(header));
						}else if(field.getType() == long.class){
							value = String.valueOf(field.getLong(header));
						}else if(field.getType() == float.class){
							value = String.valueOf(field.getFloat(header));
						}else if(field.getType() == double.class){
							value = String.valueOf(field.getDouble(header));
						}else if(field.getType() == String.class){
							Object obj = field.get(header); 
							if(obj == null){
								value = null;
							}else{
								value = String.valueOf(obj);
							}
						}
					}
				}

				if(StringUtils.isEmpty(value)){
					value = initValue;
				}
				odfBuf.append(getFormattedValue(value, length));
			}

			odfBuf.append('\n');
		}catch(NoSuchFieldException e){
			throw new RuntimeException(e);
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}catch(Throwable t){
			throw new RuntimeException(t);
		}
		return odfBuf;
	}
	
	/**
	 * Emits one fixed-width line per plan, using the same property rules as the header line.
	 * Before each line it numbers the plan if it has a remark; the count includes only plans with
	 * a remark, so remarks on plans 2 and 5 get 001 and 002.
	 */
	private StringBuffer buildParagraph(Element parent, List plans){
		//===========Property의 정보토대로 데이터 문자열을 생성한다.================//	
		StringBuffer odfBuf = new StringBuffer();
		BayPlanDTO plan = null;
		Element child = null;
		
		try{
			//Property 태그의 자식 엘러먼트의 Attribute에 대한 정보 검색용도
			List children = parent.getChildren("property");
			String fieldName = null;
			String initValue = null;
			String length = null;
			String value = null;
			int remarkNo = 0;
			NumberFormat fmt = NumberFormat.getInstance();
			// At least three integer digits, so 7 formats as 007 and 12 as 012.
			fmt.setMinimumIntegerDigits(3);
			
			for(int j=0; j<plans.size(); j++){
				plan = (BayPlanDTO)plans.get(j);
				
				if(!StringUtils.isEmpty(plan.remark)){
					remarkNo++;
					// Writes remarkNo back into the plan; buildRemarkParagraph later selects plans
					// by this field.
					plan.remarkNo = fmt.format(remarkNo);
				}
				
				for(int i=0; i<children.size(); i++){
					child = (Element)children.get(i);
					fieldName = child.getAttributeValue("fieldName");
					initValue = child.getAttributeValue("init");
					length = child.getAttributeValue("length");
					
					if(!StringUtils.isEmpty(fieldName)){
						Field field = plan.getClass().getField(fieldName);
						if(field.getType() == int.class){
							value = String.valueOf(field.getInt(plan));
						}else if(field.getType() == long.class){
							value = String.valueOf(field.getLong(plan));
						}else if(field.getType() == float.class){
							value = String.valueOf(field.getFloat(plan));
						}else if(field.getType() == double.class){
							value = String.valueOf(field.getDouble(plan));
						}else if(field.getType() == String.class){
							Object obj = field.get(plan); 
							if(obj == null){
								value = null;
							}else{
								value = String.valueOf(obj);
							}
						}
					}

					if(StringUtils.isEmpty(value)){
						value = initValue;
					}
					odfBuf.append(getFormattedValue(value, length));
				}
				odfBuf.append('\n');	
			}
		}catch(NoSuchFieldException e){
			throw new RuntimeException(e);
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}catch(Throwable t){
			throw new RuntimeException(t);
		}
		
		return odfBuf;
	}
	
	/**
	 * Writes one line per plan that has a remarkNo, filled from a RemarkDTO holding remark,
	 * remark2, the number and the UN number. The heading line is added only when at least one line
	 * was written, so plans without remarks yield an empty buffer.
	 */
	private StringBuffer buildRemarkParagraph(Element parent, List plans){
		//===========Property의 정보토대로 데이터 문자열을 생성한다.================//	
		StringBuffer result = new StringBuffer();
		StringBuffer odfBuf = new StringBuffer();
		BayPlanDTO plan = null;
		Element child = null;
		
		try{
			//Property 태그의 자식 엘러먼트의 Attribute에 대한 정보 검색용도
			List children = parent.getChildren("property");
			String fieldName = null;
			String initValue = null;
			String length = null;
			String value = null;
			RemarkDTO remarkDTO = null;
			
			for(int j=0; j<plans.size(); j++){
				plan = (BayPlanDTO)plans.get(j);
				
				if(!StringUtils.isEmpty(plan.remarkNo)){
					remarkDTO = new RemarkDTO();
					remarkDTO.remark = plan.remark;
					remarkDTO.remark2 = plan.remark2;
					remarkDTO.remarkNo = plan.remarkNo;
					remarkDTO.unno1 = plan.unno;
					
					for(int i=0; i<children.size(); i++){
						child = (Element)children.get(i);
						fieldName = child.getAttributeValue("fieldName");
						initValue = child.getAttributeValue("init");
						length = child.getAttributeValue("length");
						
						if(!StringUtils.isEmpty(fieldName)){
							Field field = remarkDTO.getClass().getField(fieldName);
							if(field.getType() == int.class){
								value = String.valueOf(field.getInt(remarkDTO));
							}else if(field.getType() == long.class){
								value = String.valueOf(field.getLong(remarkDTO));
							}else if(field.getType() == float.class){
								value = String.valueOf(field.getFloat(remarkDTO));
							}else if(field.getType() == double.class){
								value = String.valueOf(field.getDouble(remarkDTO));
							}else if(field.getType() == String.class){
								Object obj = field.get(remarkDTO); 
								if(obj == null){
									value = null;
								}else{
									value = String.valueOf(obj);
								}
							}
						}

						if(StringUtils.isEmpty(value)){
							value = initValue;
						}
						odfBuf.append(getFormattedValue(value, length));
					}
					odfBuf.append('\n');	
				}
			}
			
			if(odfBuf.length() > 0){
				result.append("### Detail Remarks Information\n");
			}
			
		}catch(NoSuchFieldException e){
			throw new RuntimeException(e);
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}catch(Throwable t){
			throw new RuntimeException(t);
		}
		
		return result.append(odfBuf);
	}
	
	/**
	 * Property 태그에 정의된 length 값과 실제 데이터 값의 길이의 차이만큼 공백을 추가함.
	 * 
	 * @param value
	 * @param length
	 * @return
	 */
	private StringBuffer getFormattedValue(String value, String length){
		// Pads with trailing spaces up to length but never truncates. AB with length 5 becomes AB
		// followed by three spaces; ABCDEF with length 5 gives a negative count and is returned
		// whole.
		StringBuffer buf = new StringBuffer(value);
		 
		int len = Integer.parseInt(length.trim()) - value.length(); 
		
		for(int i=0; i<len; i++){
			buf.append(' ');
		}

		return buf;
	}
	
	/**
	 * Reads a fixed-width line into a RemarkDTO, where each property gives a 1-based startPosition
	 * and a length. startPosition 5 with length 3 takes substring(4, 7), which is columns 5 to 7,
	 * trimmed. A line that is too short throws StringIndexOutOfBoundsException, and a blank
	 * numeric field throws NumberFormatException.
	 */
	private RemarkDTO makeRemarkDTO(String line, Element parent){
		RemarkDTO dto = new RemarkDTO();
		
		try {
			String fieldName = null;
			String value = null;
			int length = 0;
			int startPos = 0;
			List children = parent.getChildren("property");
			Element child = null;
			Field field = null;
			
			for(int i=0; i<children.size(); i++){
				child = (Element)children.get(i);
				fieldName = child.getAttributeValue("fieldName");
				length = Integer.parseInt(child.getAttributeValue("length").trim());
				startPos = Integer.parseInt(child.getAttributeValue("startPosition").trim());

				value = line.substring(startPos-1, startPos+length-1).trim();
				
				field = dto.getClass().getField(fieldName);
				if(field.getType() == int.class){
					field.setInt(dto, Integer.parseInt(value));
				}else if(field.getType() == long.class){
					field.setLong(dto, Long.parseLong(value));
				}else if(field.getType() == float.class){
					field.setFloat(dto, Float.parseFloat(value));
				}else if(field.getType() == double.class){
					field.setDouble(dto, Double.parseDouble(value));
				}else if(field.getType() == String.class){
					field.set(dto, value);
				}
			}
		}catch(NoSuchFieldException e){
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		
		return dto;
	}
	
	/**
	 * Presets vessel, voyage and direction from the header, and port from its pol, then reads the
	 * fixed-width properties, which can overwrite those presets. Properties without a fieldName
	 * are read but not stored. The parsed remarkNo then selects a RemarkDTO whose remark, remark2
	 * and unno1 are copied in.
	 */
	private BayPlanDTO makeBayPlanDTO(String line, ODFHeaderDTO headerDTO, Element parent, Map remarkMap){
		BayPlanDTO dto = new BayPlanDTO();
		String fieldName = null;
		String value = null;
		int length = 0;
		
		dto.vslCd = headerDTO.vslCd;
		dto.portCd = headerDTO.pol;
		dto.voyNo = headerDTO.voyNo;
		dto.dirCd = headerDTO.dirCd;
		
		try {
			int startPos = 0;
			List children = parent.getChildren("property");
			Element child = null;
			Field field = null;
			for(int i=0; i<children.size(); i++){
				child = (Element)children.get(i);
				fieldName = child.getAttributeValue("fieldName");
				length = Integer.parseInt(child.getAttributeValue("length").trim());
				startPos = Integer.parseInt(child.getAttributeValue("startPosition").trim());

				value = line.substring(startPos-1, startPos+length-1).trim();
				
				if(!StringUtils.isEmpty(fieldName)){
					field = dto.getClass().getField(fieldName);
					if(field.getType() == int.class){
						field.setInt(dto, Integer.parseInt(value));
					}else if(field.getType() == long.class){
						field.setLong(dto, Long.parseLong(value));
					}else if(field.getType() == float.class){
						field.setFloat(dto, Float.parseFloat(value));
					}else if(field.getType() == double.class){
						field.setDouble(dto, Double.parseDouble(value));
					}else if(field.getType() == String.class){
						field.set(dto, value);
					}
				}
			}
			
			RemarkDTO remarkDTO = (RemarkDTO)remarkMap.get(dto.remarkNo);
			if(remarkDTO != null){
				dto.remark = remarkDTO.remark;
				dto.remark2 = remarkDTO.remark2;
				dto.unno = remarkDTO.unno1;
			}
		}catch(NoSuchFieldException e){
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		
		return dto;
	}

	/**
	 * EDI 작업에 대한 이력 로깅 
	 * 
	 * @param keyDTO
	 * @param trxDTO
	 * @param throwables 
	 */
	public void logTransaction(BayPlanDTO keyDTO, EDITransaction trxDTO, List throwables){
		// Returns without storing anything when keyDTO is null. The status starts as C and each
		// throwable overwrites it, so the last one decides. They are tested in order: BizException
		// gives B; ClientBizException gives V with an error segment and B without; anything else
		// gives S. Each throwable also becomes an EDIErrDetail, with seq counting from 1.
		logger.debug("logging Transaction :" + new Date(System.currentTimeMillis()));
		if(keyDTO == null) return;
		
		trxDTO.vslCd    = keyDTO.vslCd;
		trxDTO.voyNo    = keyDTO.voyNo;
		trxDTO.dirCd    = keyDTO.dirCd;
		trxDTO.portCd   = keyDTO.portCd;
		trxDTO.callInd  = keyDTO.callInd;
		// Date and time stamps are taken at logging time, formatted as yyyyMMdd and HHmmss.
		trxDTO.ediDate  = Utils.getCurrentDate("yyyyMMdd");
		trxDTO.ediTime  = Utils.getCurrentTime("HHmmss");
		trxDTO.ediUser  = Activator.getUSER();
		trxDTO.status   = "C";
		
		EDIErrDetail errDetail = null;
		Throwable t = null;
		for(int i=0; i<throwables.size(); i++){
			errDetail = new EDIErrDetail();
			t = (Throwable)throwables.get(i);

			if(t instanceof BizException){
				trxDTO.status = "B";
			}else if(t instanceof ClientBizException){
				if(((ClientBizException)t).getErrSegment() == null) 
				{
					trxDTO.status = "B";
				}else{
					trxDTO.status = "V";
				}
			}else{
				trxDTO.status = "S";
			}
			
			errDetail.vslCd    = keyDTO.vslCd;
			errDetail.voyNo    = keyDTO.voyNo;
			errDetail.dirCd    = keyDTO.dirCd;
			errDetail.portCd   = keyDTO.portCd;
			errDetail.callInd  = keyDTO.callInd;
			
			// trxNo is copied as it stands on trxDTO before the insert.
			errDetail.trxNo    = trxDTO.trxNo;
			errDetail.message  = t.getMessage();
			errDetail.seq      = i+1;
			
			trxDTO.adderrDetail(errDetail);
		}
		
		// Insert failures are printed and dropped, so logging never changes the outcome the caller
		// sees.
		try{
			System.out.println(trxDTO.ediUser);
	 		EdiManagerServer.getInstance().insertTransaction(trxDTO);	
		}catch(Throwable t1){
			t1.printStackTrace();
		}
	}
}
