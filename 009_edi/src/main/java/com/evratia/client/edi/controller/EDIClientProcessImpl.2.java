/*
 * Validates, imports and exports EDI files for the client, and records each operation as an EDI
 * transaction. Every public operation first calls init with a schema file. The schema is chosen
 * either from the UNH message type and version or from a caller-supplied key, and init loads the
 * parser and the handler and binder class names into instance fields.
 * AbstractDataHandler.createHandler then builds a handler from those fields to read headers, look
 * up vessels, bind cells or produce EDI text, so each call depends on whatever the most recent
 * init left in them. Failures are gathered in a throwables list that logTransaction turns into a
 * status and error details. Private helpers also read and write fixed-width lines by reflecting
 * over the public DTO fields named in schema property elements.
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
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.jdom.Element;

public class EDIClientProcessImpl implements EDIClientProcess{
    /**
     * There are two loggers: this log4j one records only the swallowed vessel lookup failures,
     * while logger below carries the debug output.
     */
    private static Logger log = Logger.getLogger(EDIClientProcessImpl.class);

    /**
     * Parser for the schema loaded by the most recent init. It is null until init first runs, and
     * the file-name overloads of selectVesselByCallSign and buildObjectFromEDIFile treat that null
     * as the signal to load a schema.
     */
    private EDIDOMParser parser       = null; 
    
    /** 스키마 설정에 정의된 데이터 핸들러 및 바인더 클래스명 */
    private String handlerClassName   = null;
    private String binderClassName    = null;
    
    private final Log logger = LogFactory.getLog(this.getClass());
    
    /**
     * Replaces parser and both class names from the given schema. The root must have handler and
     * binder children, because getChild's null result for a missing child is dereferenced
     * directly.
     */
    public void init( String schemaFile ){
        
        this.parser = EDIDOMParser.getParser(schemaFile);
        Element root = parser.getRoot();
        handlerClassName = root.getChild("handler").getAttributeValue("class");
        binderClassName  = root.getChild("binder").getAttributeValue("class");
    }
    /**
     * EDI파일을 스키마에 맞게 검증하고 트랜잭션 정보를 기록한다.
     * 
     * */
    public void validateDocument(String ediFileName,String msg) throws ClientBizException {

        // Status codes: "C" means the form validated, "V" a ClientBizException from validation,
        // "S" any other failure. The finally block records the transaction on every path where
        // the schema was loaded, including after a throw.
        String status = null;
        // Set only after init returns, so the finally block can tell whether parser and the class
        // names belong to this file. When it is false the block just closes the reader and lets
        // the original exception propagate.
        boolean schemaLoaded = false;
        List throwables   = new ArrayList();
        EDIReader ediReader   = null;
        try{
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init( schemaFile );
            schemaLoaded = true;
            logger.debug( "============================"
                    + "  start validateForm "
                    + "================================" );
            parser.validateForm( ediReader );
            status = "C";
        }catch(ClientBizException bizEx){
            status = "V";
            // The two arguments are the segment path from getErrSegmentMessage and the original
            // message, merged through the edi.error.segment.location resource. The same exception
            // object is kept for the transaction log and rethrown.
            String[] args = new String[2];
            args[0]       = getErrSegmentMessage(bizEx);
            args[1]       = bizEx.getMessage();
            String newMsg = EDIMessages.getString("edi.error.segment.location", args);
            bizEx.setMessage(newMsg);
            throwables.add(bizEx);
            throw bizEx;
            
        }catch(Throwable  throwable ){
            status = "S";
            throwables.add(throwable);
            throw new RuntimeException(throwable);
        }finally{
            if( !schemaLoaded ){
                if( ediReader != null ) ediReader.close();
            }else{
            
            // Runs even when the try failed, once init has set the parser and class names for
            // this call and ediReader is open.
            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            // The four lists are taken by position as UNB, UNH, TDT and LOC items, the order noted
            // in getEDIFilesMetaInfo.
            List [] headerList = handler.getHeaderByList( ediReader, parser );
            List unbItemList   = headerList[ 0 ];
            List unhItemList   = headerList[ 1 ];
            List tdtItemList   = headerList[ 2 ];
            List locItemList   = headerList[ 3 ];
            
            VesselCodeListDomain vessel = null;
            String vesselCode = null;
            // A vessel lookup failure is logged and swallowed here, so the transaction is still
            // built, with an empty vessel code, instead of the lookup error replacing the
            // validation result.
            try{
                vessel = selectVesselByCallSign( ediReader );
            }catch( ClientBizException bizEx ){
                log.error( bizEx );
            }
            if( vessel != null ){
                vesselCode = vessel.getVslCd();
            }else{
                vesselCode = "";
            }
            // The reader is closed only after both header reading and the vessel lookup have used
            // it.
            ediReader.close();
            //부과거래 로그정보를 계산한다.
            EDITransaction trxDTO = new EDITransaction();
            // UNH position 2 is the same position getEDIFilesMetaInfo stores as the message type.
            trxDTO.ediType  = StringUtils.getValue( unhItemList, 2).toLowerCase();
            trxDTO.userAction = "V";
            // This status is provisional: logTransaction resets status to C and then derives it
            // again from the throwables list.
            trxDTO.status = status;

            //송신 및 수신정보를 설정한다.
            trxDTO.sender = StringUtils.getValue( unbItemList, 3 );
            trxDTO.recipient = StringUtils.getValue( unbItemList, 4 );

            // This BayPlanDTO is only a key holder. setPreCommonInfo writes into it from the TDT
            // and LOC items and the looked-up vessel code, and its vessel, voyage, port, direction
            // and call fields are then copied onto the transaction.
            BayPlanDTO keyObj = new BayPlanDTO();
            // 키정보를 세팅한다. 선박코드는 콜사인으로 조회한 값을 사용한다.
            handler.setPreCommonInfo( tdtItemList, locItemList, keyObj,
                            vesselCode );

            trxDTO.vslCd    = keyObj.vslCd ;
            trxDTO.voyNo    = keyObj.voyNo ;
            trxDTO.portCd   = keyObj.portCd;
            trxDTO.dirCd    = keyObj.dirCd ;
            trxDTO.callInd  = keyObj.callInd;
            trxDTO.ediUser = Activator.getUSER();
            // For /data/in/a.edi, lastIndexOf gives 8 and start 9, so the stored name is a.edi.
            // With no separator, -1 + 1 is 0 and the whole string is kept.
            int start = ediFileName.lastIndexOf(File.separator) + 1;
            trxDTO.ediFileName = ediFileName.substring(start);
            //==========================================================================
            // DB저장유무를 체크하여 EDI트랜잭션 정보를 로깅한다.
            if( Session.isDBStore 
                    && Session.loginUser != null ){
                // Reached only when Session.isDBStore is set and a user is logged in; otherwise
                // the transaction built above is dropped. logTransaction copies the key fields
                // from keyObj again.
                logTransaction( keyObj, trxDTO, (List)throwables);
            }
            }
        }
    }

    /**
     * Same flow as the msg overload above, plus a progress subtask before form validation, so
     * monitor must be non-null. This overload has no schemaLoaded check. Its finally block always
     * builds a handler from the current fields, which, if the try failed before init, still hold
     * what an earlier init on this instance set, or null.
     */
    public void validateDocument(String ediFileName, String msg, IProgressMonitor monitor) throws ClientBizException {
        String status = null;
        List throwables   = new ArrayList();
        EDIReader ediReader   = null;
        try{
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init( schemaFile );
            logger.debug( "============================"
                    + "  start validateForm "
                    + "================================" );
            monitor.subTask("retrieve Vessel Information... [ Start ValidateForm ]");
            parser.validateForm( ediReader );
            status = "C";
        }catch(ClientBizException bizEx){
            status = "V";
            String[] args = new String[2];
            args[0]       = getErrSegmentMessage(bizEx);
            args[1]       = bizEx.getMessage();
            String newMsg = EDIMessages.getString("edi.error.segment.location", args);
            bizEx.setMessage(newMsg);
            throwables.add(bizEx);
            throw bizEx;
            
        }catch(Throwable  throwable ){
            status = "S";
            throwables.add(throwable);
            throw new RuntimeException(throwable);
        }finally{
            

            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            List [] headerList = handler.getHeaderByList( ediReader, parser );
            List unbItemList   = headerList[ 0 ];
            List unhItemList   = headerList[ 1 ];
            List tdtItemList   = headerList[ 2 ];
            List locItemList   = headerList[ 3 ];
            
            VesselCodeListDomain vessel = null;
            String vesselCode = null;
            try{
                vessel = selectVesselByCallSign( ediReader );
            }catch( ClientBizException bizEx ){
                log.error( bizEx );
            }
            if( vessel != null ){
                vesselCode = vessel.getVslCd();
            }else{
                vesselCode = "";
            }
            ediReader.close();
            //부과거래 로그정보를 계산한다.
            EDITransaction trxDTO = new EDITransaction();
            trxDTO.ediType  = StringUtils.getValue( unhItemList, 2).toLowerCase();
            trxDTO.userAction = "V";
            trxDTO.status = status;

            //송신 및 수신정보를 설정한다.
            trxDTO.sender = StringUtils.getValue( unbItemList, 3 );
            trxDTO.recipient = StringUtils.getValue( unbItemList, 4 );

            BayPlanDTO keyObj = new BayPlanDTO();
            // 키정보를 세팅한다. 선박코드는 콜사인으로 조회한 값을 사용한다.
            handler.setPreCommonInfo( tdtItemList, locItemList, keyObj,
                            vesselCode );

            trxDTO.vslCd    = keyObj.vslCd ;
            trxDTO.voyNo    = keyObj.voyNo ;
            trxDTO.portCd   = keyObj.portCd;
            trxDTO.dirCd    = keyObj.dirCd ;
            trxDTO.callInd  = keyObj.callInd;
            trxDTO.ediUser = Activator.getUSER();
            int start = ediFileName.lastIndexOf(File.separator) + 1;
            trxDTO.ediFileName = ediFileName.substring(start);
            //==========================================================================
            // DB저장유무를 체크하여 EDI트랜잭션 정보를 로깅한다.
            if( Session.isDBStore 
                    && Session.loginUser != null ){
                logTransaction( keyObj, trxDTO, (List)throwables);
            }
        }     
    }
    
    /**
     * Same flow, but the schema is chosen from the file's own UNH message type and version rather
     * than a caller key. ediUser is not set here; logTransaction fills it in.
     */
    public void validateDocument(String ediFileName) throws ClientBizException {
        String status = null;
        List throwables   = new ArrayList();
        EDIReader ediReader   = null;
        try{
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader );
            init( schemaFile );
            logger.debug( "============================"
                    + "  start validateForm "
                    + "================================" );
            parser.validateForm( ediReader );
            status = "C";
        }catch(ClientBizException bizEx){
            status = "V";
            String[] args = new String[2];
            args[0]       = getErrSegmentMessage(bizEx);
            args[1]       = bizEx.getMessage();
            String newMsg = EDIMessages.getString("edi.error.segment.location", args);
            bizEx.setMessage(newMsg);
            throwables.add(bizEx);
            throw bizEx;
            
        }catch(Throwable  throwable ){
            status = "S";
            throwables.add(throwable);
            throw new RuntimeException(throwable);
        }finally{

            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            List [] headerList = handler.getHeaderByList( ediReader, parser );
            List unbItemList   = headerList[ 0 ];
            List unhItemList   = headerList[ 1 ];
            List tdtItemList   = headerList[ 2 ];
            List locItemList   = headerList[ 3 ];
            
            VesselCodeListDomain vessel = null;
            String vesselCode = null;
            try{
                vessel = selectVesselByCallSign( ediReader );
            }catch( ClientBizException bizEx ){
                log.error( bizEx );
            }
            if( vessel != null ){
                vesselCode = vessel.getVslCd();
            }else{
                vesselCode = "";
            }
            ediReader.close();
            //부과거래 로그정보를 계산한다.
            EDITransaction trxDTO = new EDITransaction();
            trxDTO.ediType  = StringUtils.getValue( unhItemList, 2).toLowerCase();
            trxDTO.userAction = "V";
            trxDTO.status = status;

            //송신 및 수신정보를 설정한다.
            trxDTO.sender = StringUtils.getValue( unbItemList, 3 );
            trxDTO.recipient = StringUtils.getValue( unbItemList, 4 );

            BayPlanDTO keyObj = new BayPlanDTO();
            // 키정보를 세팅한다. 선박코드는 콜사인으로 조회한 값을 사용한다.
            handler.setPreCommonInfo( tdtItemList, locItemList, keyObj,
                            vesselCode );

            trxDTO.vslCd    = keyObj.vslCd ;
            trxDTO.voyNo    = keyObj.voyNo ;
            trxDTO.portCd   = keyObj.portCd;
            trxDTO.dirCd    = keyObj.dirCd ;
            trxDTO.callInd  = keyObj.callInd;
            int start = ediFileName.lastIndexOf(File.separator) + 1;
            trxDTO.ediFileName = ediFileName.substring(start);
            //==========================================================================
            // DB저장유무를 체크하여 EDI트랜잭션 정보를 로깅한다.
            if( Session.isDBStore 
                    && Session.loginUser != null ){
                logTransaction( keyObj, trxDTO, (List)throwables);
            }
        }      
    }

    /**
     * 표준메시지에 대한 xml설정정보를 읽어온다.
     * 
     * @param ediReader 
     *            EDI 파일 리더
     * @param msg
     *            표준메시지 키
     * @return 스키마 파일명
     */
    private String getSchemaFileName( EDIReader ediReader , String msg){
        
        if( ediReader == null )
            throw new RuntimeException( "incorrect edi file path" );
        String [] unhArr = getUNHItems( ediReader );
        String   msgType = unhArr[0];
        // The version is computed, but its result is not used: the schema comes from the msg key
        // alone. The file's UNH segment still has to be readable.
        getVersion( msgType, unhArr[1], unhArr[2] );
        String   schemaFile = (String)EDIConstants.standardUIMap.get(msg);
        return schemaFile;
    }
    
    /**
     * Builds the schema key from the file itself as the message type, a space and the getVersion
     * label. When standardUIMap has no entry for that key, null is returned and handed to init
     * unchanged.
     */
    private String getSchemaFileName( EDIReader ediReader ){
        
        if( ediReader == null )
            throw new RuntimeException( "incorrect edi file path" );
        String [] unhArr = getUNHItems( ediReader );
        String   msgType = unhArr[0];
        String   version = getVersion( msgType, unhArr[1], unhArr[2] );
        // For UNH+4+BAPLIE:D:95B:UN the key is "BAPLIE 2.0.7". A combination getVersion does not
        // know, such as CODECO:D:95B, gives "CODECO unknown version".
        String   schemaFile = (String)EDIConstants.standardUIMap.get(msgType+" "+version);
        return schemaFile;
    }
    
    /**
     * UNH메시지의 메시지 식별 항목들을 반환한다.
     * 
     * @param ediReader 
     *            EDI 파일 리더
     * @return UNH seg데이터
     */
    private String [] getUNHItems(EDIReader ediReader){
        
        if( ediReader == null )
            throw new RuntimeException( "incorrect edi file path" );
        ediReader.begin();
        ediReader.seekBySegmentName("UNH"); // UNH 까지 이동
        String unhContent = ediReader.readLine( '\'' );
        //UNH+4+CODECO:D:95B:UN'
        String temp = unhContent.substring( unhContent.indexOf("+", 4) + 1 );
        return temp.split( ":", -1 );
    }
    
    /**
     * Loads a schema from msg only when no parser exists yet. Otherwise the previously loaded
     * schema is reused even if this file needs another one, and only a new reader is opened.
     */
    public VesselCodeListDomain selectVesselByCallSign( String ediFileName,String msg )
    throws ClientBizException{
        
        EDIReader ediReader = null;
        if( parser == null ){
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init(schemaFile);
        }else{
            ediReader = new EDIReader(ediFileName);
        }
        VesselCodeListDomain vessel = selectVesselByCallSign( ediReader );
        if(ediReader!=null)ediReader.close();
        return vessel;
    }

    /**
     * Behaves exactly like the overload above; monitor is accepted but never used.
     */
    public VesselCodeListDomain selectVesselByCallSign( String ediFileName,String msg, IProgressMonitor monitor )
    throws ClientBizException{
        
        EDIReader ediReader = null;
        if( parser == null ){
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init(schemaFile);
        }else{
            ediReader = new EDIReader(ediFileName);
        }
        VesselCodeListDomain vessel = selectVesselByCallSign( ediReader );
        if(ediReader!=null)ediReader.close();
        return vessel;
    }
    
    /**
     * EDI 메시지의 callsign으로 선박정보를 조회한다.
     *
     * @param ediReader EDI 파일 리더
     * @return
     * @throws ClientBizException
     */
    public VesselCodeListDomain selectVesselByCallSign( EDIReader ediReader )
    throws ClientBizException{
        // A new handler is built on every call from the current class names, so init must have run
        // first. The call sign is read through parser and the caller's reader, which this method
        // leaves open.
        AbstractDataHandler handler
        = AbstractDataHandler.createHandler( handlerClassName, binderClassName );
        return handler.selectVesselByCallSign(parser, ediReader);
    }
    
    /**
     * EDI File메시지 내용을 읽어들여 ui에 리턴되어질 복수개의  java객체로 바인딩한다.
     *
     * @param uiDTO EDI변환 요청 데이터에 대한 객체
     * @param ediFileName EDI 파일 경로
     * @param msg 표준메시지 키
     * @return
     * @throws ClientBizException
     */
    public ImportResultDTO buildObjectFromEDIFile(ImportUIDTO uiDTO, String ediFileName,String msg)
    
    throws ClientBizException{
        
        EDIReader ediReader = null;
        // As in selectVesselByCallSign, init runs only when no parser exists yet, so a later file
        // is bound with the schema loaded for an earlier one.
        if( parser == null ){
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init( schemaFile );
        }else{
            ediReader = new EDIReader(ediFileName);
        }
        ImportResultDTO cellReport = null;
        
        try{
            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            // buildCellList fills cellReport, including successList. processDuplicateUnits then
            // moves every unit whose key appears more than once out of successList into
            // dupUnitGroup, so successList ends with only unique units.
            cellReport = handler.buildCellList(uiDTO, parser, ediReader );
            //변환된  전체 리스트정보에서 duplicate된 집합정보를 추출한다.
            //이때 map객체의 value 는 CellListDTO객체이며 add method를 이용하여 리스트정보를
            //추가한다.
            cellReport.dupUnitGroup 
                = processDuplicateUnits(cellReport.successList, uiDTO.standardType);
        }finally{
           // The reader is closed in finally, so the file is released even when binding or
           // duplicate grouping throws.
           ediReader.close();
        }
        return cellReport;
    }
    
    /**
     * EDI File메시지 내용을 읽어들여 ui에 리턴되어질 복수개의  java객체로 바인딩한다.
     *
     * @param uiDTO EDI변환 요청 데이터에 대한 객체
     * @param ediFileName EDI 파일 경로
     * @param msg 표준메시지 키
     * @param monitor 진행상태 모니터
     * @return
     * @throws ClientBizException
     */
    public ImportResultDTO buildObjectFromEDIFile(
            ImportUIDTO uiDTO, String ediFileName,String msg, IProgressMonitor monitor)
    
    throws ClientBizException{
        
        // Same as the overload above, plus a progress subtask naming the file path. It is called
        // inside the try, so a null monitor fails before binding but still closes the reader.
        EDIReader ediReader = null;
        if( parser == null ){
            ediReader = new EDIReader(ediFileName);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init( schemaFile );
        }else{
            ediReader = new EDIReader(ediFileName);
        }
        ImportResultDTO cellReport = null;
        
        try{
            monitor.subTask("Building from EDI file ... [ "+ediFileName+"]");
            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            cellReport = handler.buildCellList(uiDTO, parser, ediReader );
            //변환된  전체 리스트정보에서 duplicate된 집합정보를 추출한다.
            //이때 map객체의 value 는 CellListDTO객체이며 add method를 이용하여 리스트정보를
            //추가한다.
            cellReport.dupUnitGroup 
                = processDuplicateUnits(cellReport.successList, uiDTO.standardType);
        }finally{
           ediReader.close();
        }
        return cellReport;
    }
    
    /**
     * ui에 리턴되어질 복수개의  java객체중 중복이되는 요소를 찾기위해 집계하는 기능이다.
     * 
     * @param list bindObject 복수개의 java객체
     * @return
     */
    private Map processDuplicateUnits( List list , String messageType){
        // resultMap maps each duplicated key to a CellListDTO of every unit with that key.
        // dupService holds the most recent unit seen for each key, and removeList collects the
        // units to strip from the caller's list once the scan ends.
        Map resultMap = new HashMap();
        Map dupService = new HashMap();
        List removeList = new ArrayList();
        //dupCheck key 값을 구성하는 정보
        String key = null;
        
        BayPlanDTO dupObj = null;
        CellListDTO cellListDTO = null;
        
        BayPlanDTO dto = null;
        // Example: units A, B, C, D with keys k1, k2, k1, k1. At C, put returns A, so group k1
        // becomes [A, C] and removeList [C, A]. At D, put returns C and the group already exists,
        // so it becomes [A, C, D] and D is queued. The caller's list is left with B, and the
        // result maps k1 to [A, C, D].
        for( int i = 0 ; i < list.size() ; i++){
            dto = (BayPlanDTO)list.get(i);
            key = dto.generateKey(messageType);
            // HashMap.put returns the unit previously stored under the key, so a non-null result
            // means the key has already been seen. The first repeat creates the group with both
            // units; later repeats only append.
            dupObj = (BayPlanDTO)dupService.put(key, dto);
            if( dupObj != null ){
                cellListDTO = (CellListDTO)resultMap.get(key);
                // 중복키에 대한 리스트가 없다면 신규 생성
                if( cellListDTO == null){
                    cellListDTO = new CellListDTO();
                    cellListDTO.add( (BayPlanDTO)dupObj );
                    cellListDTO.add( (BayPlanDTO)dto );
                    resultMap.put(key, cellListDTO);
                    removeList.add(dto);
                    removeList.add(dupObj);
                }else{
                    cellListDTO.add( (BayPlanDTO)dto );
                    removeList.add(dto);
                }
            }
        }
        BayPlanDTO removeObj = null;
        // Removal waits until after the scan so the index loop above stays valid.
        // List.remove(Object) drops the first element equal to each queued unit, and since list is
        // the caller's successList, it is changed in place.
        for( int i = 0; i < removeList.size(); i++ ){
            removeObj = (BayPlanDTO)removeList.get( i );
            list.remove(removeObj);
        }
        return resultMap;
    }
    
    /**
     * Scans one directory without recursing and returns one EDIFileMetaDTO per file that has a UNB
     * segment. It returns null when the path cannot be listed or no file qualifies. Each EDI file
     * re-runs init with its own schema, so afterwards the instance fields hold the schema of the
     * last file read.
     */
    public List getEDIFilesMetaInfo( String targetPath, String type )
    throws ClientBizException{
        
        File targetDir = new File( targetPath );

        File [] targetFiles = targetDir.listFiles();
        // File.listFiles returns null when the path is not a directory or cannot be read, and that
        // null is passed straight back.
        if( targetFiles == null )return null;
        // 파일명 순의 정렬
        Arrays.sort(targetFiles, new FileNameComparator());
        
        Map result = new HashMap();
        EDIFileMetaDTO metaDTO = null;
        
        
        File file = null;
        for(int i = 0; i < targetFiles.length; i++ ){
            file = targetFiles[i];
            if( file.isDirectory()){
               continue;
            }else{
                metaDTO=new EDIFileMetaDTO();
                EDIReader ediReader = null;
                try{
                    ediReader = new EDIReader(file.getAbsolutePath());
                    ediReader.begin();
                    // A seek result of -1 marks a file without UNB, and such a file is skipped.
                    // The finally block still runs on the continue.
                    long isEdiFile = ediReader.seekBySegmentName("UNB");
                    if( isEdiFile == -1 ){
                        ediReader.close();
                        continue;
                    }
                    
                    String schemaFile = getSchemaFileName( ediReader );
                    init( schemaFile );
                    AbstractDataHandler handler
                    = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

                    // [0] : unb Item List
                    // [1] : unh Item List
                    // [2] : tdt Item List
                    // [3] : loc Item List
                    List [] headerList = handler.getHeaderByList( ediReader, parser );
                    
                    List unbItemList = headerList[ 0 ];
                    List unhItemList = headerList[ 1 ];
                    List tdtItemList = headerList[ 2 ];
                    List locItemList = headerList[ 3 ];
                    
                    // size is the length in bytes and date the last-modified time in milliseconds
                    // since the epoch, as File reports them.
                    metaDTO.name = file.getName();
                    metaDTO.size = file.length();
                    metaDTO.date = file.lastModified();
                    metaDTO.msgType  = StringUtils.getValue( unhItemList, 2);
                    // UNH positions 3 and 4 are passed to getVersion as version and release, so
                    // for example BAPLIE with D and 95B is recorded as 2.0.7.
                    metaDTO.version  = getVersion(
                            metaDTO.msgType, StringUtils.getValue( unhItemList, 3 ),
                            StringUtils.getValue( unhItemList, 4 ) );
    
                    // partner takes UNB position 4, the same value validateDocument records as the
                    // recipient.
                    metaDTO.partner = StringUtils.getValue( unbItemList, 4 );
                    // Files with equal keys overwrite each other here, keeping the one that comes
                    // later in the sorted order.
                    result.put( genEDIFileMetaKey(metaDTO), metaDTO);
                }finally{
                    ediReader.close();
                }
            }
        } // end of for statement
        
        if( result == null || result.size() == 0 ){
             return null;
        } else{
            // HashMap values come back in no defined order, so the returned list does not follow
            // the file-name sort applied above.
            return new ArrayList( result.values() );
       }
    }
    
    /**
     * Joins vessel, voyage, port, direction, call indicator and file name with colons, turning
     * empty or null parts into empty strings. With only name set, a.edi gives :::::a.edi.
     */
    private String genEDIFileMetaKey( EDIFileMetaDTO meta ){
        return new StringBuffer()
        .append( StringUtils.isEmpty( meta.vslCd ) ? "" : meta.vslCd )
        .append( ":" )
        .append( StringUtils.isEmpty( meta.voyNo ) ? "" : meta.voyNo )
        .append( ":" )
        .append( StringUtils.isEmpty( meta.portCd ) ? "" : meta.portCd )
        .append( ":" )
        .append( StringUtils.isEmpty( meta.dirCd ) ? "" : meta.dirCd )
        .append( ":" )
        .append( StringUtils.isEmpty( meta.callInd ) ? "" : meta.callInd )
        .append( ":" )
        .append( StringUtils.isEmpty( meta.name ) ? "" : meta.name )
        .toString();
    }
    
    /**
     * Maps a message type plus the UNH version and release to a label, with the rules checked in
     * order. MOVINS D/95B gives 2.0.4, any type with S/93A gives 2.0, BAPLIE D/95B gives 2.0.7,
     * and any type with 1/911 gives 1.5. Anything else gives the literal "unknown version".
     * String.matches must match the whole string, so with these plain literals it acts as equals;
     * a null argument throws NullPointerException.
     */
    private String getVersion( String msgType, String preVal, String postVal ){
        if( msgType.matches( "MOVINS" )
                && preVal.matches( "D" )
                && postVal.matches( "95B" ) ){
            return "2.0.4";
        } else if ( preVal.matches("S") && postVal.matches("93A") ) {
            return "2.0";
        } else if ( msgType.matches( "BAPLIE" ) &&
                preVal.matches( "D" ) &&
                postVal.matches( "95B" ) ) {

            return "2.0.7";
        } else if ( preVal.matches("1") && postVal.matches("911") ) {
            return "1.5";
        }else {
            return "unknown version";
        }
    }
    
    /**
     * 베이플랜 리스트를 저장하고 EDI트랜잭션 정보를 기록한다.
     * 
     * @param uiDTO 
     *            EDI변환 요청 데이터에 대한 객체
     */
    public void insertBayPlanList( 
            ImportUIDTO uiDTO, List cellList, boolean isDelete, String msg)
    throws BizException{
        
        // Failures from the server insert are recorded and rethrown wrapped. The finally block
        // logs the transaction either way, and unlike validation and export it does not check
        // Session.isDBStore or the login first.
        List throwables = new ArrayList();
        try{
            EdiManagerServer.getInstance()
            .insertBayPlanList( uiDTO.standardType, cellList, isDelete );
        }catch(Throwable  throwable ){
            throwables.add(throwable);
            throw new RuntimeException(throwable);
        }finally{
            EDITransaction trxDTO = new EDITransaction();
            trxDTO.ediType  = uiDTO.standardType;
            trxDTO.changeCount    = cellList.size();
            trxDTO.userAction = "I";

            // The file is reopened only to read the UNB sender and recipient. init runs again with
            // the msg schema, which replaces the instance's parser.
            EDIReader ediReader = new EDIReader(uiDTO.ediFilePath);
            String schemaFile = getSchemaFileName( ediReader,msg);
            init(schemaFile);
            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            List [] headerList = handler.getHeaderByList( ediReader, parser );
            List unbItemList = headerList[ 0 ];
            ediReader.close();
            
            trxDTO.sender = StringUtils.getValue( unbItemList, 3 );
            trxDTO.recipient = StringUtils.getValue( unbItemList, 4 );
            int start = uiDTO.ediFilePath.lastIndexOf(File.separator) + 1;
            trxDTO.ediFileName = uiDTO.ediFilePath.substring(start);
            // cellList must be non-empty, since its first unit keys the log. An empty list throws
            // IndexOutOfBoundsException from this finally block, which replaces any exception from
            // the insert.
            logTransaction(((BayPlanDTO)cellList.get(0)),trxDTO,throwables);
        }
    }
    
    /**
     * Builds EDI text for resultDTO with the schema named by uiDTO.standard, writes it to
     * uiDTO.ediPath and logs an E transaction. It returns false when the partner is unknown or a
     * baplie export has no units, and true otherwise. Other failures surface as RuntimeException
     * unless the finally block returns false first.
     */
    public boolean exportToEDIFile( ExportUIDTO uiDTO, InstructionPlanDTO resultDTO )
    throws BizException{
        
        List throwables = new ArrayList();
        try{
            // The schema is loaded from uiDTO.standard on every export.
            {
                String schemaFile = (String)EDIConstants.standardUIMap.get(uiDTO.standard);
                logger.debug(uiDTO.standard + "/Schema 파일:" + schemaFile );
                init( schemaFile );
            }
            SenderDTO sender = SenderListDTO.getInstance().getSender(uiDTO.senderId);
            TradingPartnerDTO partner = PartnerListDTO.getInstance().getPartner( uiDTO.partnerId );
            // When the partner is missing, the user is shown how to register it and false is
            // returned. The finally block still runs and may log the attempt.
            if(partner == null)
            {
                String message = "Don't find Detail Information about [  "
                                    + uiDTO.partnerId + "  ]"
                                    + "\nPlease Ribbon Button Click! "
                                    + "Button Name is 'Manage Training Partners'."
                                    + "\n Input Detail information about Partner Code.";
                EDIMessageHandler.handleMessage(5, message);
                return false;
            }
            VesselDTO vessel = new VesselDTO();
            HashMap map = new HashMap();
            map.put("vslCode", uiDTO.vslCd);
            // The vessel code is looked up in the code list, and the first match supplies the
            // code, full name and call sign. With no match, the raw code fills all three, so the
            // export can still be built.
            ArrayList<VesselCodeListDomain> list = CodeManagerServer.getInstance().SelectVesselCodeList(map); 
            if(list.size() > 0){      
                vessel = new VesselDTO();
                vessel.setVslCd(list.get(0).getVslCd());
                vessel.setFullName(list.get(0).getVslNm());
                vessel.setCallSign(list.get(0).getVslCallSgnNm());                    
             
            }else{
                // 조회결과가 없는경우 선박코드로 대체한다.
                vessel = new VesselDTO();
                vessel.setVslCd(uiDTO.vslCd);
                vessel.setFullName(uiDTO.vslCd);
                vessel.setCallSign(uiDTO.vslCd);
                
            }
            uiDTO.vessel = vessel;
            AbstractDataHandler handler
            = AbstractDataHandler.createHandler( handlerClassName, binderClassName );

            // toEDIString receives uiDTO carrying the vessel set above, along with the resolved
            // sender and partner and the export data.
            String ediString = handler.toEDIString(
                    uiDTO, parser, resultDTO, sender, partner );
            logger.debug("데이터 문자열 생성 완료 ");
            //stringBuffer ->파일로 추출한다.
            writeEDIFile( uiDTO, partner, ediString );
            
        }catch(Throwable  throwable ){
            throwables.add(throwable);
            throw new RuntimeException(throwable);
        }finally{
            
            EDITransaction trxDTO = new EDITransaction();
            // The message type used for logging comes from ediVersionMap under the same standard
            // key. It must be non-null, since matches is called on it below.
            String ediMsgType = (String)EDIConstants.ediVersionMap.get(uiDTO.standard);
            trxDTO.ediType  = ediMsgType;
            trxDTO.userAction = "E";
            //리스트의 첫번째 아이템을 키정보로 설정한다.
            BayPlanDTO keyObj = null;
            int unitCnt = 0;
            // For baplie, the unit count is the baplie list size and the key is its first unit. An
            // empty list returns false from finally, which discards any exception in flight and
            // any earlier return value.
            if(ediMsgType.matches( "baplie" )){
                unitCnt = resultDTO.baplieList.size();
                if( unitCnt == 0 ) return false;
                keyObj = (BayPlanDTO)resultDTO.baplieList.get(0);
            }else{
                // Otherwise the count sums whichever of the loa, res and shi lists are non-null,
                // and the key is the first unit of the first non-empty one in that order. Sizes 3,
                // 0 and 2, for example, give 5 and loaList's first unit. If all three are empty,
                // keyObj stays null and logTransaction stores nothing.
                if( resultDTO.loaList != null )
                    unitCnt += resultDTO.loaList.size();
                if( resultDTO.resList != null )
                    unitCnt += resultDTO.resList.size();
                if( resultDTO.shiList != null )
                    unitCnt += resultDTO.shiList.size();
                if ( resultDTO.loaList != null && resultDTO.loaList.size() > 0 ){
                    keyObj = (BayPlanDTO)resultDTO.loaList.get(0);
                }else if(resultDTO.resList != null && resultDTO.resList.size() > 0 ){
                    keyObj = (BayPlanDTO)resultDTO.resList.get(0);
                }else if(resultDTO.shiList !=null && resultDTO.shiList.size() > 0 ){
                    keyObj = (BayPlanDTO)resultDTO.shiList.get(0);
                }
            }
            trxDTO.changeCount    = unitCnt;
            trxDTO.sender = uiDTO.senderId;//화면에서 올라온 사용자입력값
            trxDTO.recipient = uiDTO.partnerId;//화면에서 올라온 사용자입력값
            trxDTO.ediUser  = Activator.getUSER(); 
            // For /out/x.edi the logged file name is x.edi.
            int start = uiDTO.ediPath.lastIndexOf(File.separator) + 1;
            trxDTO.ediFileName = uiDTO.ediPath.substring(start);
            if( Session.isDBStore 
                    && Session.loginUser != null ){
                logTransaction(keyObj,trxDTO,throwables);
            }
        }
        return true;
    }
    
    private void writeEDIFile( ExportUIDTO uiDTO, TradingPartnerDTO partner, String ediString){
        // OutputStreamWriter without a charset argument encodes with the platform default charset,
        // and FileOutputStream replaces any existing file at ediPath.
        try{
            //EDI 문자열을 파일로 쓴다.
            OutputStreamWriter out
            = new OutputStreamWriter(new FileOutputStream(uiDTO.ediPath));
            out.write(ediString);
            out.close();
        }catch(IOException ioEx){
            throw new RuntimeException(ioEx);
        }
    }

    /**
     * Builds a dotted path by walking from the error segment up through its parent elements to the
     * root and prepending name(repeat) at each level. Segment EQD with repeat 2 inside GRP with
     * repeat 1 inside root MSG with repeat 1 gives MSG(1).GRP(1).EQD(2). with a trailing dot. The
     * exception must carry a segment, because the first pass dereferences it.
     */
    private String getErrSegmentMessage(ClientBizException bizEx){
        Element errSegment = bizEx.getErrSegment();
        String segName = null;
        String repeatStr = null;
        int repeat = 0;
        String segMsg = null;
        String msg = "";
        do{
            segName = errSegment.getAttributeValue("name");
            repeatStr = errSegment.getAttributeValue("repeat");
            if( !StringUtils.isEmpty(repeatStr) ){
                repeat = Integer.parseInt(repeatStr.trim());
            }
            segMsg = segName + "(" + repeat + ")";
            msg = segMsg + "." + msg;
            errSegment = errSegment.getParentElement();
        } while( errSegment != null );
        return msg;
    }
    
    
    /**
     * Renders the header as one fixed-width line. Each property element names a public field of
     * header, whose value is read by reflection, replaced by the init attribute when empty, and
     * right-padded to length. The voyNo property is written as voyNo, a space and dirCd with no
     * padding, so 012 and E give "012 E".
     */
    private StringBuffer buildHeaderParagraph( Element parent, ODFHeaderDTO header ){
        StringBuffer odfBuf = new StringBuffer();
        Element child = null;
        try{
            List children = parent.getChildren( "property" );
            String fieldName = null;
            String initValue = null;
            String length    = null;
            String value = null;
            for( int i = 0; i < children.size(); i++ ){
                child = (Element)children.get(i);
                fieldName = child.getAttributeValue("fieldName");
                initValue = child.getAttributeValue("init");
                length    = child.getAttributeValue("length");
                /*************************************
                 * fieldname에 매칭되는 dto 필드값을 reflection함.
                 *************************************/
                if( !StringUtils.isEmpty(fieldName) ){
                    if( fieldName.matches("voyNo") ){
                        value = header.voyNo + " " + header.dirCd;
                        odfBuf.append(value);
                        continue;
                    }else{
                        // getField finds only public fields, inherited ones included. An unknown
                        // name raises NoSuchFieldException, which is rethrown wrapped.
                        Field field = header.getClass().getField(fieldName);
                        if( field.getType() == int.class ){
                            value = String.valueOf(field.getInt(header));
                        }else if( field.getType() == long.class ){
                            value = String.valueOf(field.getLong(header));
                        }else if( field.getType() == float.class ){
                            value = String.valueOf(field.getFloat(header));
                        }else if( field.getType() == double.class ){
                            value = String.valueOf(field.getDouble(header));
                        }else if ( field.getType() == String.class ){
                            Object obj = field.get(header);
                            if( obj == null ) value = null;
                            else    value = String.valueOf(obj);
                        }
                    } // end of else 
                } // end of if statement
                if( StringUtils.isEmpty(value) ){
                    value = initValue;
                }
                odfBuf.append( getFormattedValue(value, length) );
            }
            // Each header line ends with a newline, even when there are no properties.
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
     * Renders one fixed-width line per plan, with the columns in property order. As a side effect
     * it numbers each plan that has a remark, writing 001, 002 and so on into remarkNo.
     * buildRemarkParagraph selects plans by those numbers, so this must run first.
     */
    private StringBuffer buildParagraph( Element parent, List plans ){
        StringBuffer odfBuf = new StringBuffer();
        BayPlanDTO plan = null;
        Element child = null;
        try{
            List children = parent.getChildren( "property" );
            String fieldName = null;
            String initValue = null;
            String length    = null;
            String value = null;
            int remarkNo = 0;
            NumberFormat fmt = NumberFormat.getInstance();
            // Three minimum integer digits pad with zeros, so the seventh remark becomes 007.
            // NumberFormat.getInstance formats for the default locale.
            fmt.setMinimumIntegerDigits(3);
            for( int j = 0; j < plans.size(); j++ ){
                plan = (BayPlanDTO)plans.get(j);
                if( !StringUtils.isEmpty(plan.remark) ){
                    remarkNo++;
                    plan.remarkNo = fmt.format(remarkNo);
                }
                for( int i = 0; i < children.size(); i++ ){
                    child = (Element)children.get(i);
                    fieldName = child.getAttributeValue("fieldName");
                    initValue = child.getAttributeValue("init");
                    length    = child.getAttributeValue("length");
                    /*************************************
                     * fieldname에 매칭되는 dto 필드값을 reflection함.
                     *************************************/
                    if( !StringUtils.isEmpty(fieldName) ){
                        Field field = plan.getClass().getField(fieldName);
                        if( field.getType() == int.class ){
                            value = String.valueOf(field.getInt(plan));
                        }else if( field.getType() == long.class ){
                            value = String.valueOf(field.getLong(plan));
                        }else if( field.getType() == float.class ){
                            value = String.valueOf(field.getFloat(plan));
                        }else if( field.getType() == double.class ){
                            value = String.valueOf(field.getDouble(plan));
                        }else if ( field.getType() == String.class ){
                            Object obj = field.get(plan);
                            if( obj == null ) value = null;
                            else    value = String.valueOf(obj);
                        }
                    } // end of if statement
                    if( StringUtils.isEmpty(value) ){
                        value = initValue;
                    }
                    odfBuf.append( getFormattedValue(value, length) );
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
     * Emits one line per plan whose remarkNo is set. remark, remark2, remarkNo and unno are copied
     * into a RemarkDTO, so the property fieldNames refer to RemarkDTO fields such as unno1.
     */
    private StringBuffer buildRemarkParagraph( Element parent, List plans ){
        StringBuffer result = new StringBuffer();
        StringBuffer odfBuf = new StringBuffer();
        BayPlanDTO plan = null;
        Element child = null;
        try{
            List children = parent.getChildren( "property" );
            String fieldName = null;
            String initValue = null;
            String length    = null;
            String value = null;
            
            RemarkDTO remarkDTO = null;
            for( int j = 0; j < plans.size(); j++ ){
                plan = (BayPlanDTO)plans.get(j);
                if( !StringUtils.isEmpty(plan.remarkNo) ){
                    remarkDTO = new RemarkDTO();
                    remarkDTO.remark = plan.remark;
                    remarkDTO.remark2= plan.remark2;
                    remarkDTO.remarkNo = plan.remarkNo;
                    remarkDTO.unno1= plan.unno;
                    for( int i = 0; i < children.size(); i++ ){
                        child = (Element)children.get(i);
                        fieldName = child.getAttributeValue("fieldName");
                        initValue = child.getAttributeValue("init");
                        length    = child.getAttributeValue("length");
                        /*************************************
                         * fieldname에 매칭되는 dto 필드값을 reflection함.
                         *************************************/
                        if( !StringUtils.isEmpty(fieldName) ){
                            Field field = remarkDTO.getClass().getField(fieldName);
                            if( field.getType() == int.class ){
                                value = String.valueOf(field.getInt(remarkDTO));
                            }else if( field.getType() == long.class ){
                                value = String.valueOf(field.getLong(remarkDTO));
                            }else if( field.getType() == float.class ){
                                value = String.valueOf(field.getFloat(remarkDTO));
                            }else if( field.getType() == double.class ){
                                value = String.valueOf(field.getDouble(remarkDTO));
                            }else if ( field.getType() == String.class ){
                                Object obj = field.get(remarkDTO);
                                if( obj == null ) value = null;
                                else    value = String.valueOf(obj);
                            }
                        } // end of if statement
                        if( StringUtils.isEmpty(value) ){
                            value = initValue;
                        }
                        odfBuf.append( getFormattedValue(value, length) );
                    }
                    odfBuf.append('\n');
                }
            }
            // The heading is added only when at least one remark line was produced, so plans
            // without remarks give an empty buffer.
            if( odfBuf.length() > 0 )
                result.append("### Detail Remarks Information\n");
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
     * Right-pads value with spaces up to the width in length; a value already at or over the width
     * is returned whole, not cut. AB with length 5 gives AB followed by three spaces. Both
     * arguments must be non-null, since the StringBuffer constructor and trim dereference them.
     */
    private StringBuffer getFormattedValue( String value, String length ){
        StringBuffer buf = new StringBuffer( value );
        int len = Integer.parseInt(length.trim()) - value.length();
        for( int i = 0; i < len; i++ ){
            buf.append(' ');
        }
        return buf;
    }

    /**
     * Parses one fixed-width line into a RemarkDTO. Each property gives a field name, a 1-based
     * startPosition and a length, and the slice is trimmed and converted to the field's type.
     * startPosition 5 with length 3 on ABCDEFGHIJ takes substring(4, 7), which is EFG. The line
     * must reach the end of each slice and numeric fields must parse; those failures are not
     * caught here.
     */
    private RemarkDTO makeRemarkDTO(String line, Element parent){
        RemarkDTO dto = new RemarkDTO();
        try{
            String fieldName = null;
            String value = null;
            int length = 0;
            int startPos = 0;
            List children = parent.getChildren("property");
            Element child = null;
            Field field = null;
            for(int i = 0; i < children.size(); i++){
                child = (Element)children.get(i);
                fieldName = child.getAttributeValue("fieldName");
                length = Integer.parseInt(child.getAttributeValue("length").trim());
                startPos = Integer.parseInt(child.getAttributeValue("startPosition").trim());
                value = line.substring(startPos -1, startPos + length -1).trim();
                field = dto.getClass().getField( fieldName );
                if( field.getType() == int.class ){
                    field.setInt(dto, Integer.parseInt(value));
                } else if( field.getType() == long.class ){
                    field.setLong(dto, Long.parseLong(value));
                } else if( field.getType() == float.class ){
                    field.setFloat(dto, Float.parseFloat(value));
                } else if( field.getType() == double.class ){
                    field.setDouble(dto, Double.parseDouble(value));
                } else if( field.getType() == String.class ){
                    field.set(dto,value);
                }
            }
        }catch(NoSuchFieldException e){
            throw new RuntimeException(e);
        }catch(IllegalAccessException e){
            throw new RuntimeException(e);
        }
        return dto;
    }
    
    /**
     * Uses the same slicing as makeRemarkDTO, but first seeds vessel, voyage, direction and, from
     * the header's pol, the port, so properties may override them. A property without a fieldName
     * is skipped, though its slice is still taken and must fit the line.
     */
    private BayPlanDTO makeBayPlanDTO( 
            String line, ODFHeaderDTO headerDTO, Element parent, Map remarkMap ){
        BayPlanDTO dto = new BayPlanDTO();
        String fieldName = null;
        String value = null;
        int length = 0;
        dto.vslCd = headerDTO.vslCd;
        dto.portCd= headerDTO.pol;
        dto.voyNo = headerDTO.voyNo;
        dto.dirCd = headerDTO.dirCd;
        try{
            int startPos = 0;
            List children = parent.getChildren("property");
            Element child = null;
            Field field = null;
            for(int i = 0; i < children.size(); i++){
                child = (Element)children.get(i);
                fieldName = child.getAttributeValue("fieldName");
                length = Integer.parseInt(child.getAttributeValue("length").trim());
                startPos = Integer.parseInt(child.getAttributeValue("startPosition").trim());
                value = line.substring(startPos -1, startPos + length -1).trim();
                if(StringUtils.isEmpty(fieldName)) continue;
                field = dto.getClass().getField( fieldName );
                if( field.getType() == int.class ){
                    field.setInt(dto, Integer.parseInt(value));
                } else if( field.getType() == long.class ){
                    field.setLong(dto, Long.parseLong(value));
                } else if( field.getType() == float.class ){
                    field.setFloat(dto, Float.parseFloat(value));
                } else if( field.getType() == double.class ){
                    field.setDouble(dto, Double.parseDouble(value));
                } else if( field.getType() == String.class ){
                    field.set(dto,value);
                }
            }
            // 리마크 정보를 세팅한다.
            RemarkDTO remarkDTO = (RemarkDTO)remarkMap.get(dto.remarkNo);
            if( remarkDTO !=  null ){
                dto.remark = remarkDTO.remark;
                dto.remark2 = remarkDTO.remark2;
                dto.unno = remarkDTO.unno1;
            }
        }catch(NoSuchFieldException e){
            throw new RuntimeException(e);
        }catch(IllegalAccessException e){
            throw new RuntimeException(e);
        }
        return dto;
    }
    
    /**
     * Completes and stores a transaction keyed by keyDTO; a null key returns without storing
     * anything. It stamps the current date and time and the user, then derives status from
     * throwables: C when there are none, otherwise set by each throwable in turn, so the last one
     * decides. BizException and a ClientBizException without an error segment give B, a
     * ClientBizException with a segment gives V, and anything else gives S.
     */
    public void logTransaction(BayPlanDTO keyDTO, EDITransaction trxDTO, List throwables){
        logger.debug("logging Transaction :" 
                + new Date( System.currentTimeMillis()) );
        if( keyDTO == null ) return;
        trxDTO.vslCd = keyDTO.vslCd;
        trxDTO.voyNo = keyDTO.voyNo;
        trxDTO.dirCd = keyDTO.dirCd;
        trxDTO.portCd= keyDTO.portCd;
        trxDTO.callInd = keyDTO.callInd;
        trxDTO.ediDate = Utils.getCurrentDate("yyyyMMdd"); 
        trxDTO.ediTime = Utils.getCurrentTime("HHmmss");
        trxDTO.ediUser = Activator.getUSER();
        trxDTO.status  = "C";
        EDIErrDetail errDetail = null;
        Throwable t = null;
        // Each throwable also becomes an error detail carrying the key fields and a 1-based seq.
        // One validation error, for example, yields status V and a single detail with seq 1.
        for(int i = 0; i < throwables.size(); i++){
            errDetail = new EDIErrDetail();
            t = (Throwable)throwables.get(i);
            if(t instanceof BizException){
                trxDTO.status = "B";
            }else if(t instanceof ClientBizException){
                if(((ClientBizException)t).getErrSegment() == null){
                    trxDTO.status = "B";
                }else{
                    trxDTO.status = "V";
                }
            }else{
                trxDTO.status = "S";
            }
            errDetail.vslCd = keyDTO.vslCd;
            errDetail.voyNo = keyDTO.voyNo;
            errDetail.dirCd = keyDTO.dirCd;
            errDetail.portCd= keyDTO.portCd;
            errDetail.callInd = keyDTO.callInd;
            // trxNo is copied from trxDTO as it stands at this point; this method does not assign
            // it.
            errDetail.trxNo   = trxDTO.trxNo;
            errDetail.message = t.getMessage();
            errDetail.seq = (i+1);
            trxDTO.adderrDetail(errDetail);
        }
        // Insert failures are printed and swallowed, so storing the log never throws to the caller
        // at this step.
        try{
            System.out.println(trxDTO.ediUser);          
            EdiManagerServer.getInstance().insertTransaction(trxDTO);
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
