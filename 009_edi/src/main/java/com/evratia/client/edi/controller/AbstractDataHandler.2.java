package com.evratia.client.edi.controller;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.EdiCodeConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.controller.delegate.CodeDelegate;
import com.evratia.client.edi.controller.delegate.VesselDelegate;
import com.evratia.client.edi.controller.messagebinder.IEDIMessageBinder;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.ui.dialog.ImportDialog;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.edi.utils.Utils;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.util.ImdgConvert;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.edi.exception.BizException;
import com.evratia.server.plan.domain.VContainer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Element;

public abstract class AbstractDataHandler{
    protected ImportResultDTO reportDTO = new ImportResultDTO();
    private IEDIMessageBinder binder = null;

    ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");


    /**
     * These formats use the JVM default locale, so the decimal separator in the output follows
     * that locale. df0 has no grouping, so large values are written without separators.
     */
    private static DecimalFormat df0 = new DecimalFormat( "0" );
    private static DecimalFormat df1 = new DecimalFormat( "0.0" );

    /**
     *
     *	Binder와 DataHandler클래스의 ClassName을 받아서 AbstractDataHandler추상클래스를
     *	 선언(AbstractDataHandler는 B/P, S/S, S/S MOC의 공통 구분소유자) 하고
     * @param clazz		: data handler class name
     * @param binderName	: message binder class name
     * @return	: handler ( AbstractDataHandler )
     */
    protected static AbstractDataHandler createHandler(String clazz, String binderName){
        // Both classes need an accessible no-argument constructor. Every reflection failure is
        // rethrown as RuntimeException, and the binder is attached before the handler is returned.
        try{
            IEDIMessageBinder binder = (IEDIMessageBinder)Class.forName(binderName).newInstance();
            AbstractDataHandler handler = (AbstractDataHandler) Class.forName(clazz).newInstance();
            handler.setBinder(binder);
            return handler;
        }catch(InstantiationException iEx){
            throw new RuntimeException(iEx);
        }catch(IllegalAccessException iaEx){
            throw new RuntimeException(iaEx);
        }catch(ClassNotFoundException cnfEx){
            throw new RuntimeException(cnfEx);
        }
    	/*성공하면 handler, 실패하면 RuntimeException을 반환하며, 해당 RuntimeException에는 아래와 같은 3가지
    	 * Exception 종류가 있다. ((가)는 객체 생성 실패, (나)는 접근 권한 없음 (다)는 클래스 찾을 수 없음)
    	 * (가)InstantiationException : 
    	 * 필요 객체의 new키워드 생성을 시도할 경우 객체가 인터페이스나 추상클래스면 생성하지 못하고 예외가 발생<br>
    	 * (나)IllegalAccessException : <br>
    	 * 클래스 또는 메서드나 변수가 private으로 선언되어 접근권한이 없거나 protected로 선언되어, 현재 객체에 접근 권한이 없는 경우<br>
    	 * (다)ClassNotFoundException : <br>
    	 * - 로딩하고자 하는 클래스 패스 파일이 없을 경우(경로설정 잘못을 포함) 입니다. <br>
    	 * - jar파일을 추가하지 않았을 경우나 소스에 jar파일안에 있는 클래스를 사용하고 있다면 발생합니다.<br>
    	 * - 쉽게 설명하자면 프로그램은 폴더채로 옮기고 jar파일 추가했으나 해당 jar파일안에 클래스를 사용하고 있을때
    	 * 		그 배포(이동)시 jar파일을  추가안해 줬을 경우입니다. <br>
    	 * - 즉, 컴파일 시 에러가 나지 않고 실행하여 이 ClassNotFoundException 이라는 에러가 발생하게 됩니다.<br>
    	 * - 로컬에서 실행할 때와 좀 다른 에러이므로 의심해보아야 합니다.<br>
    	 * - 대소문자 구분을 엄격하게 하여 대소문자가 다른 경우에도 발생하게 되므로 확인해 봐야한다.
    	 * */
    }


    /**
     *
     *	IEDIMessageBinder 구현 클래스 set 메서드
     *
     * @param binder
     *         B/P, S/S, S/S MOC를 구분하기 위해서 IEDIMessageBinder 추상클래스 를 구현
     */
    public void setBinder(IEDIMessageBinder binder){
        this.binder = binder;
    }

    /**
     *
     *  VesselCodeListDomain(EDI전송 시 사용하는 벳슬정보 도메인 클래스)을 selectVesselByCallSign 또는
     * 	getVesselBySimilar 와 같은 메서드를 통해 vesselCodeList 정보를 얻는다.
     * @param parser	: EDIDOMParser or XMLDOMParser, EDI 구조 정보를 해석한다.
     * @param ediReader	: EDI전송 시 EDI 데이터 읽기
     * @return ediReader에 파싱정보 후 의 VesselCodeListDomain을 반환
     * @throws ClientBizException 모든 것이 실패 시 예외처리
     */
    public abstract VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser,EDIReader ediReader) throws ClientBizException ;

    /**
     *
     *  EDI데이터 구조 분석하고, StringBuffer, StringBuilder, String객첼 바인딩 처리 및 Validation 등의
     * 	필요한 전 처리작업
     *
     * @param importUI	: BayPlan data
     * @param parser	: EDI Data Parsing
     * @param ediReader	: File / Socket  Stream
     * @return
     * @throws ClientBizException	: 모든 것이 실패 시 예외처리
     */
    public abstract ImportResultDTO buildCellList(ImportUIDTO importUI, EDIDOMParser parser, EDIReader ediReader)	throws ClientBizException;

    /**
     * EDI데이터 구조 분석하고, Cell List를 Data Binding하고 EDI Message로 생성하는 전처리 작업
     *
     * @param uiDTO
     *         Export UI에서 입력한 Export  정보를 받는 DTO
     * @param parser
     *         EDI Data분석
     * @param instructionPlan
     *         BayPlan  결과
     * @param sender
     *         Sender 정보 설정
     * @param partner
     *         TradingPartner 정보설정
     * @return	;	EDI Connection or File의 형태로 전송한다.
     * @throws BizException	: 모든 것이 실패 시 예외처리
     */
    public abstract String toEDIString(ExportUIDTO uiDTO,EDIDOMParser parser,InstructionPlanDTO instructionPlan,
                                       SenderDTO sender,TradingPartnerDTO partner) throws BizException;

    /**
     * EDI Message상에서 분석한 해당 line에 대해서 구분자를 제거하는 과정
     *
     * @param parser	: EDI Data Parsing
     * @param segmentPath	: EDI 분석결과 구조상  Segment
     * @param content	: EDI Message의 Body정보
     * @return
     */
    protected List splitContent(EDIDOMParser parser, String segmentPath, String content){
        return splitContent(parser, segmentPath, 1, content);
    }

    /**
     *
     * @param parser	: EDI Data Parsing
     * @param segmentPath	: EDI 분석결과 구조상  Segment
     * @param segmentSeq	: 일부 Data에 대한 Sequence를 관리하기 위해 Sequence를 명시하기 위한 변수
     * @param content	: EDI Message의 Body정보
     * @return
     */
    protected List splitContent(EDIDOMParser parser, String segmentPath, int segmentSeq, String content){
        // segmentSeq picks which definition to use when the same segment path occurs more than
        // once in the parser structure.
        Element segment = parser.getSegmentByPath( segmentPath, segmentSeq );
        String[] delimArr = Utils.getDelimArr( segment );
        int startIndex = 0;
        int endIndex = 0;
        List itemList = new ArrayList( delimArr.length );

        String item = null;

        // The quote is appended so the last element always has a terminator to search for. A null
        // content becomes the text "null'" here.
        content = new StringBuilder(String.valueOf(content)).append('\'').toString();

        for( int i = 0; i < delimArr.length; i++ ) {
            endIndex = content.indexOf(delimArr[i], startIndex);

            // No further delimiter was found, so the rest of the content is used. Plain text
            // without ':' or '+' loses its last character, which is the appended quote ("ABC'"
            // gives "ABC"). Text that contains '+' is cut at the first '+', and startIndex is left
            // on that '+'.
            if( endIndex == -1 ) {
                item = content.substring(startIndex);
                if( item.length() == 0) {
                    item = "";
                }else {
                    Pattern p = Pattern.compile("\\++");
                    Matcher m = p.matcher(item);
                    if(item.matches("[^:\\+]+")) {
                        item = item.substring(0,item.length()-1);
                        startIndex =  startIndex + item.length();
                    }else if(m.find()) {
                        int incIdx = item.indexOf("+");
                        if(incIdx != -1) {
                            item = item.substring(0,incIdx);
                            startIndex =  startIndex + item.length();
                        }
                    }
                }

            }else {
                item = content.substring(startIndex, endIndex);
                // If the expected delimiter is ':' but a '+' comes first, the element ended early.
                // Only the text before '+' is kept, and startIndex stops on the '+' so the next
                // element picks up from there. Example: delimiters [":", "+", ":"] on "A+B:C" give
                // ["A", "", "B"], so the omitted component stays empty and the later elements keep
                // their positions.
                if(delimArr[i].matches(":+")) { // :를 만났을 경우 skip처리 필요
                    int incIdx = item.indexOf("+");
                    if(incIdx != -1) {
                        item = item.substring(0,incIdx);
                        startIndex =  startIndex + item.length();
                    }else {
                        startIndex =  startIndex + item.length() + delimArr[i].length();
                    }
                }else {
                    startIndex =  startIndex + item.length() + delimArr[i].length();
                }
            }

            // Exactly one entry is added per delimiter, so the list size always equals
            // delimArr.length. Text after the last expected delimiter is not returned.
            itemList.add(i, item);
        }

        return itemList;
    }


    /**
     *
     * Escaping Character을 처리하기 위해서 1차적으로 REQEST시에 REQ를 구분하여 ?의 제거처리.
     *
     * @param content	: 1차 모든 처리에 대해서 탈출문자 제거
     * @return
     */
    private String removeReleaseChar(String content) { // 탈출문자 처리. 현재는 '를 포함할수 없음.
        boolean bRelease = false;
        String rContent = "";
        for(int i = 0; i < content.length(); i++) {
            if(String.valueOf('?').equals(content.substring(i, i+1))) { //?=release.
                if(bRelease && isLimitChar(content.substring(i, i+1))) {
                    rContent =  rContent.substring(0, rContent.length()-1) ;
                }else {
                    bRelease = true;
                    rContent =  rContent + content.substring(i, i+1);
                }
            }else {
                bRelease = false;
                rContent =  rContent + content.substring(i, i+1);
            }
        }
        return rContent;
    }



    /**
     *
     * Escaping Character -> 제한문자 체크
     *
     * @param ch	: Escaping Character
     * @return
     */
    private boolean isLimitChar(String ch) {
        // Only the first character of ch is checked, so an empty string throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0;i<EDIConstants.LIMIT_DELIM.length;i++) {
            if(EDIConstants.LIMIT_DELIM[i] == ch.toCharArray()[0]) return true;
        }
        return false;
    }


    /**
     * Release Character 를 제외하기 위해서 2차 필터링 부분
     *
     * @param values	:	2차 모든 처리에 대해서 탈출문자 제거
     * @return
     */
    private String removeLimitChar(String values) {
        boolean bRelease = false;
        String content = "";

        // null gives "". Every character listed in LIMIT_DELIM is dropped, so written values never
        // contain them.
        if(values == null) return content;

        for(int i = 0; i < values.length(); i++) {
            if(!isLimitChar(values.substring(i, i+1))) {
                content =  content + values.substring(i, i+1);
            }
        }
        return content;
    }


    /**
     * <pre>
     * cell list setCargoType
     * </pre>
     *
     * @param bayPlanDTO
     */
    protected void setCargoType(BayPlanDTO bayPlanDTO) {
        // Runs only when no cargo type is set yet. Null fe, cntr_type or temp values make this
        // throw.
        if(StringUtils.isEmpty(bayPlanDTO.cargo_type)) {
            bayPlanDTO.cargo_type = CntrProperty.CARGO_NORMAL;
            // fe must be exactly "F" to count as full, and anything else becomes empty cargo. For
            // full cargo, a dangerous goods entry takes precedence over reefer, and any
            // temperature makes the cargo reefer.
            if(!bayPlanDTO.fe.matches("F") && !CntrProperty.CARGO_FRBUNDLE.equals(bayPlanDTO.cargo_type)) {
                bayPlanDTO.cargo_type = CntrProperty.CARGO_EMPTY;
            }else {
                if(bayPlanDTO.cntr_type.matches("R") && bayPlanDTO.temp.length() > 0) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_REEFER;
                }
                if(!StringUtils.isEmpty(bayPlanDTO.imdg)) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_DANGER;
                }else if(bayPlanDTO.temp.length() > 0) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_REEFER;
                }
            }
        }
    }

    /**
     *
     * Segment(EDI구조의 Header, Body)를 분석하고, EDI Message Data Split 및 Element 단위로 처리
     *
     * @param elements	: 1개의 EDI Message의 Line
     * @param items		: elements에  속한 개별 엘리먼트들
     * @return
     */
    protected StringBuffer makeEDIContentLine(List elements, String[] items) {
        StringBuffer contentLine = new StringBuffer();
        Element element = null;

        StringBuffer delimBuf = new StringBuffer();
        StringBuffer preDelim = new StringBuffer();

        int lastIdx;
        // Find the last non-empty item so trailing empty elements are not written. If every item
        // is empty, lastIdx is -1, nothing is appended, and the line becomes just "'".
        for( lastIdx = items.length -1; lastIdx >= 0; lastIdx-- ) {
            if(!StringUtils.isEmpty(items[lastIdx]))
                break;
        }

        for( int i = 0; i <= lastIdx; i++ ) {
            element = (Element) elements.get( i );

            contentLine.append( removeLimitChar(items[i]) );   //EDI Message 작성 중 Release char(?)를 빠져야 할 경우는  2곳이 필터링
            delimBuf = Utils.convertFullDelim( element.getAttributeValue( "delim" ) );

            // An empty component followed by an element delimiter would leave a dangling ':'
            // before '+'. In that case the ':' already written is replaced by '+'. Example: items
            // "A", "" with delimiters ':' then '+' give "A+" and not "A:+". UNA is exempt because
            // its items are written literally.
            if(i == 0 || !StringUtils.isEmpty(items[i]) || !(preDelim.charAt(0) == ':'  && delimBuf.charAt(0) == '+') || "UNA".equals(items[0])) {
                contentLine.append(delimBuf);
            }else {
                int length = contentLine.length();
                contentLine.replace(length - preDelim.length(), length, delimBuf.toString());
            }

            preDelim = delimBuf;
        }

        // The trailing element delimiter is swapped for the segment terminator, so "LOC+147+X+"
        // becomes "LOC+147+X'".
        if(!"'".equals(delimBuf.toString())) {
            int length = contentLine.length();
            contentLine.replace(length - delimBuf.length(), length, "'");
        }

        return contentLine;
    }

    /**
     *
     * MOC Message의 Segment(EDI구조의 Header, Body)를 분석하고, EDI Message Data Split
     *  및 Element 단위로 처리
     *
     * @param elements	: 1개의 EDI Message의 Line
     * @param items		: elements에  속한 개별 엘리먼트들
     * @return
     */
    protected StringBuffer makeEDIContentLine_MOC(List elements, String[] items) {
        StringBuffer contentLine = new StringBuffer();
        Element element = null;

        StringBuffer delimBuf = new StringBuffer();
        StringBuffer preDelim = new StringBuffer();

        // Unlike makeEDIContentLine, trailing empty items are not trimmed here. Every element up
        // to items.length is written with its delimiter.
        int lastIdx = items.length -1;

        for( int i = 0; i <= lastIdx; i++ ) {
            element = (Element) elements.get( i );

            contentLine.append( removeLimitChar(items[i]) );   //EDI Message 작성 중 Release char(?)를 빠져야 할 경우는  2곳이 필터링
            delimBuf = Utils.convertFullDelim( element.getAttributeValue( "delim" ) );

            if(i == 0 || !StringUtils.isEmpty(items[i]) || !(preDelim.charAt(0) == ':'  && delimBuf.charAt(0) == '+') || "UNA".equals(items[0])) {
                contentLine.append(delimBuf);
            }else {
                int length = contentLine.length();
                contentLine.replace(length - preDelim.length(), length, delimBuf.toString());
            }

            preDelim = delimBuf;
        }

        if(!"'".equals(delimBuf.toString())) {
            int length = contentLine.length();
            contentLine.replace(length - delimBuf.length(), length, "'");
        }

        return contentLine;
    }


    /**
     * 해당 EDI구조 상의 LOC 그룹의 시작을 구분하는 Group Q' LOC+147
     *
     * @param content	: 한 block의  EDI Message Content
     * @return
     */
    protected boolean isStartingGroup(String content){
        // Matching is case-sensitive and on the exact prefix "LOC+147".
        if(content.startsWith("LOC+147")){
            return true;
        }

        return false;
    }

    /**
     * 공통헤더정보(UNB,UNH,TDT,LOC) List 배열로 반환
     *
     * @param ediReader	: 읽어 드린 파일이나 Socket
     * @param parser	: EDI Data Parsing
     * @return
     */
    protected List[] getHeaderByList(EDIReader ediReader, EDIDOMParser parser){
        // The reader is rewound first. null means no UNB was found. The LOC line is read right
        // after TDT without a seek, so LOC must directly follow TDT.
        ediReader.begin();

        long isEdiFile =ediReader.seekBySegmentName("UNB");
        if(isEdiFile == -1) return null;

        String unbContent = ediReader.readLine('\'');
        List unbItemList = this.splitContent(parser, "root.UNB", unbContent);
        ediReader.seekBySegmentName("UNH");
        String unhContent = ediReader.readLine('\'');
        List unhItemList = this.splitContent(parser, "root.UNH", unhContent);

        ediReader.seekBySegmentName("TDT");
        String tdtContent = ediReader.readLine('\'');
        List tdtItemList = this.splitContent(parser, "root.GRP1.TDT", tdtContent);
        String locContent = ediReader.readLine('\'');
        List locItemList = this.splitContent(parser, "root.GRP1.LOC", locContent);

        // The order is fixed as UNB, UNH, TDT, LOC, and callers index by position.
        return new List[]{unbItemList,unhItemList,tdtItemList,locItemList};
    }



    /**
     * 해당 EDI구조 상의 LOC 구조를 기준으로 공통정보 (Vessel, Voyage, POL 등) 처리
     * 공통정보를 CellList의 Header정보에 Binding처리
     *
     * @param tdtItemList	: EDI구조 상에서 TDT 부분 (공통 Header정보)
     * @param locItemList	: EDI구조 상에서 LOC 부분 (Bay 별 Master 공통 정보 + Detail Cell List)
     * @param cellDTO		: Cell List 정보를 Binding 하기 위한 STEP
     * @param vesselCode	: S/S EDI에서는 VesselCodelList의 vsl_cd 활용
     */
    protected void setPreCommonInfo(List tdtItemList, List locItemList, BayPlanDTO cellDTO,String vesselCode){
        // Element 2 of TDT is the conveyance reference. Its digits form the voyage number and its
        // last non-digit is the direction. Example: "12A3W" gives voyNo "123" and dirCd "W".
        String conveyance = StringUtils.getValue( tdtItemList, 2 );
        cellDTO.vslCd = vesselCode;
        cellDTO.voyNo = conveyance.replaceAll( "\\D", "" );
        cellDTO.dirCd = getRightOneChar( conveyance );


        if(Session.isDBStore && Session.loginUser != null) {
            cellDTO.portCd = EdiCodeConverter.getPrivPort(EDIConstants.partnerID,(String)locItemList.get(2));
        }else {
            cellDTO.portCd = EdiCodeConverter.getPrivPort(EDIConstants.partnerID,(String)locItemList.get(2));
        }
        // The port code is cut to at most 5 characters.
        if(cellDTO.portCd.length() > 5) cellDTO.portCd = cellDTO.portCd.substring(0,5);

        cellDTO.callInd = "1";
    }

    /**
     * Voyage No. 에서 숫자만 추출
     *  length 자리로 맞춤 (길면 뒤에서 length 자리, 짧으면 앞을 0으로 채움)
     * @param item	: Voyage 정보 (운항항차정보)
     * @param length	: 정보의 길이
     * @return
     */
    private String getFourNumber(String item,int length){
        // Example: ("V123E", 4) gives "0123", ("123456", 4) gives "3456", and null gives "0000".
        String str = item;
        if(str == null) str = "";
        str = str.replaceAll( "\\D", "" );
        if(str.length() > length) {
            str = str.substring(str.length()-length,str.length());
        }
        for(int i=str.length();i<length;i++) {
            str = "0" +str;
        }
        return str;
    }

    /**
     * Voyage No. 에서 항적정보 추출
     *
     * @param item	: Voyage 정보 (운항항차정보)
     * @return
     */
    private String getRightOneChar(String item){
        String str = item;
        String blank = "";
        if(str == null) str = "";
        str = str.replaceAll( "\\d", "" );
        // Returns "" when the reference has no non-digit character.
        if(str.length() < 1) return "";
        str = str.substring(str.length()-1,str.length());
        return str;
    }

    /**
     * LOC구조에 대해서 Bay,Row,Tier 자리 Setting
     *
     * @param itemList	: EDI구조에서  LOCClass를 분석하고, 자리를 추출하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setPreLOCInfo( List itemList, BayPlanDTO cellDTO ){
        String id = (String) itemList.get( 2 );
        if(StringUtils.isEmpty(id)) return;
        // Any id not 6 characters long loses its first character. The 7, 8 and 9 branches below
        // therefore serve ids that were 8, 9 or 10 characters long. Each branch takes bay, row and
        // tier from the last six characters. Example: "0010203" becomes "010203", giving bay 01,
        // row 02, tier 03.
        if(id.length() != 6) id = id.substring(1);
        if( id.length() == 7 ) {
            cellDTO.bay = id.substring( 1, 3 );
            cellDTO.row = id.substring( 3, 5 );
            cellDTO.tier = id.substring( 5, 7 );
        } else if( id.length() == 8 ) {
            cellDTO.bay = id.substring( 2, 4 );
            cellDTO.row = id.substring( 4, 6 );
            cellDTO.tier = id.substring( 6, 8 );
        } else if( id.length() == 9 ) {
            cellDTO.bay = id.substring( 3, 5 );
            cellDTO.row = id.substring( 5, 7 );
            cellDTO.tier = id.substring( 7, 9 );
        } else if( id.length() == 6 ) {
            cellDTO.bay = id.substring( 0, 2 );
            cellDTO.row = id.substring( 2, 4 );
            cellDTO.tier = id.substring( 4, 6 );
        }

        // If the trimmed id matched no length, bay, row and tier keep whatever values they had
        // before this call. The raw id is used as key only when the concatenation comes out empty.
        cellDTO.key = cellDTO.bay + cellDTO.row + cellDTO.tier;
        cellDTO.setStow_position(cellDTO.bay+cellDTO.row+cellDTO.tier);
        if(NullChecker.isNullOrEmpty(cellDTO.key)) {
            cellDTO.setKey((String)itemList.get( 2 ));
        }
    }

    /**
     * <pre>
     * key setting cell complete
     * </pre>
     *
     * @param standardType
     * @param cellDTO
     */
    protected void setKeyInfo( String standardType, BayPlanDTO cellDTO ){
        String id = cellDTO.key;
        // For the "baplie" standard, stacked units are keyed by container number instead of
        // stowage position.
        if(standardType.matches("baplie") && cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
            cellDTO.key = cellDTO.container_no;
        }
    }

    /**
     * LOC구조에 대해서 (Bay,Row,Tier 자리 이외의 정보추출)
     * <pre>
     * pre loc -> post loc 순서를 거치며
     * </pre>
     *
     * @param item	: EDI구조에서  LOCClass를 분석하고, 자리 이외에 정보를 추출하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setPostLOCInfo( List item, BayPlanDTO cellDTO ){
        String qualifier = (String)item.get(1);
        String privatePort;

        if(Session.isDBStore && Session.loginUser != null) {
            privatePort = EdiCodeConverter.getPrivPort(EDIConstants.partnerID,(String)item.get(2));
        }else {
            privatePort = EdiCodeConverter.getPrivPort(EDIConstants.partnerID,(String)item.get(2));
        }
        // The binder decides by qualifier what to store. A port that cannot be mapped is passed as
        // "".
        if(privatePort == null) privatePort  = "";
        binder.setPostLOCInfo(cellDTO, qualifier, privatePort, (String)item.get(2), reportDTO);

    }

    /**
     * CellList의 Remark를 set
     * FTX 일경우, QUALIFER에 해당하는 내용을 Append해준다.
     *
     * @param itemList	: container의 상세 INFORMATION
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setCellFTXInfo(List itemList, BayPlanDTO cellDTO){
        if(cellDTO == null) return;
        String subject = (String)itemList.get(1);
        int idxCode = 3;
        int idxText = 4;
        // The text is normally in element 4 and the code in element 3. AAC and AAD carry their
        // text in element 2.
        if("AAC".equals(subject) || "AAD".equals(subject) ) {
            idxText = 2;
        }

        // A HAN value of 2 or 4 characters fills whichever of hi1 and hi2 is still empty, one per
        // call. With a 4-character value, hi1 takes the first two characters and hi2 the last two.
        // HAN values of other lengths fall through to the remark branch.
        if("HAN".equals(subject) && (itemList.get(idxText).toString().length() == 2 || itemList.get(idxText).toString().length() == 4)) {
            if(itemList.get(idxText).toString().length() == 4) {
                if(StringUtils.isEmpty(cellDTO.hi1)) {
                    cellDTO.hi1 = itemList.get(idxText).toString().substring(0, 2);
                }else if(StringUtils.isEmpty(cellDTO.hi2)) {
                    cellDTO.hi2 = itemList.get(idxText).toString().substring(2, 4);
                }
            }else {
                if(StringUtils.isEmpty(cellDTO.hi1)) {
                    cellDTO.hi1 = (String)itemList.get(idxText);
                }else if(StringUtils.isEmpty(cellDTO.hi2)) {
                    cellDTO.hi2 = (String)itemList.get(idxText);
                }
            }

        } else  if("AAY".equals(subject)){
            if(!NullChecker.isNullOrEmpty(cellDTO.remark2)) {
                cellDTO.remark2 = cellDTO.remark2 +",";
            }
            // AAY entries are joined with ','. Each entry is the code, then '+', then the
            // remaining elements joined with ':'. Example: code "C1" with texts "T1", "T2" gives
            // "C1+T1:T2".
            cellDTO.remark2 = cellDTO.remark2 +itemList.get(idxCode) +"+";
            for(int i=idxText;i<itemList.size();i++) {
                if(i > idxText) {
                    cellDTO.remark2 = cellDTO.remark2 +":";
                }
                cellDTO.remark2 = cellDTO.remark2 +(String)itemList.get(i);
            }

        }else {
            // Other qualifiers overwrite remark, keeping at most 70 characters.
            if(((String)itemList.get(idxText)).length() > 70) {
                cellDTO.remark =  ((String)itemList.get(idxText)).substring(0, 70);
            }else {
                cellDTO.remark = (String)itemList.get(idxText);
            }
        }
    }
    /**
     * CellList의 무게 set
     * MEA 일경우, LBR,KGM에 따라서 무게를 톤 단위로 처리
     *
     * @param itemList	: container의 weight를 추출하기 위한 INFORMATION
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setMEAInfo(List itemList, BayPlanDTO cellDTO) {
        // Weight is forced to 0 when weight import is turned off in ImportDialog, when the segment
        // has fewer than 5 elements, or when the value is empty.
        if(!ImportDialog.bWeight || itemList.size() < 5 || StringUtils.isEmpty((String)itemList.get(4))){
            cellDTO.weight = 0;
            return;
        }

        // Spaces are removed and a comma is read as the decimal point. Text that is still not
        // numeric makes BigDecimal throw NumberFormatException.
        BigDecimal num = new BigDecimal(((String)itemList.get(4)).replace(" ", "").replace(",", "."));
        // Only LBR is converted. Every other unit code is taken as kilograms.
        if("LBR".equals(itemList.get(3))) {
            num = num.multiply(new BigDecimal("0.453599"));
        }

        // Kilograms are converted to tonnes, rounded half-up to 3 decimals. Example: "50000" in
        // LBR gives 22679.95 kg and then 22.680 t.
        num = num.divide(new BigDecimal("1000"), 3, BigDecimal.ROUND_HALF_UP );

        float weight = num.floatValue();

        // The result is clamped to the range 0 to 99.999 t.
        if(weight < 0) {
            weight = 0;
        }else if(weight > 99.999f){
            weight = 99.999f;
        }

        // Qualifier "WT" fills the plain weight, and any other qualifier fills the VGM weight.
        // cellDTO.weight itself is not set on this path.
        if("WT".equals(itemList.get(1))) {
            cellDTO.setWeightWt(String.valueOf(weight));
        }else{
            cellDTO.setWeightVgm(String.valueOf(weight));
        }

    }


    /**
     * CellList의 Dimension set
     * DIM 일경우, QUALIFER 5(over_f), 6(over_a), 7(over_s), 8(over_p), 9(over_h)에 따라서
     * 각각의 DIMENSION을 처리하고, 1이면 Cargo 치수를 처리
     *
     * @param itemList	: Container Dimensions(Length / Height / Width / Cargo Unit)를 추출하기 위한 INFORMATION
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setDIMInfo(List itemList, BayPlanDTO cellDTO) {
        boolean overDimension = false;
        String qualifier = (String)itemList.get(1);
        int over = 0;
        // Qualifiers 5 and 6 carry their value in element 3, 7 and 8 in element 4, and 9 in
        // element 5. addDimItemsArr writes them back to the same positions.
        if("5".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(3)), 0);
            // Values are added to what is already stored, so two DIM segments with the same
            // qualifier add up.
            cellDTO.over_f = String.valueOf(StringUtils.nvl(cellDTO.over_f, 0)+over);
            if(Integer.parseInt(cellDTO.over_f) > 0) overDimension = true;
        }else if("6".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(3)), 0);
            cellDTO.over_a = String.valueOf(StringUtils.nvl(cellDTO.over_a, 0)+over);
            if(Integer.parseInt(cellDTO.over_a) > 0) overDimension = true;
        }else if("7".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(4)), 0);
            cellDTO.over_s = String.valueOf(StringUtils.nvl(cellDTO.over_s, 0)+over);
            if(Integer.parseInt(cellDTO.over_s) > 0) overDimension = true;
        }else if("8".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(4)), 0);
            cellDTO.over_p = String.valueOf(StringUtils.nvl(cellDTO.over_p, 0)+over);
            if(Integer.parseInt(cellDTO.over_p) > 0) overDimension = true;
        }else if("9".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(5)), 0);
            cellDTO.over_h = String.valueOf(StringUtils.nvl(cellDTO.over_h, 0)+over);
            if(Integer.parseInt(cellDTO.over_h) > 0) overDimension = true;
        }
        // Any positive overhang makes the cargo awkward. Otherwise cargo_type is left as it was.
        if(overDimension) cellDTO.cargo_type = CntrProperty.CARGO_AWKWARD;

        if("1".equals(qualifier)) {
            cellDTO.cargo_length = getDeleteDecimal((String)itemList.get(3));
            cellDTO.cargo_breadth = getDeleteDecimal((String)itemList.get(4));
            cellDTO.cargo_height = getDeleteDecimal((String)itemList.get(5));
            // Keeps the first two characters of the unit code, so "CMT" gives "CM".
            cellDTO.cargo_unit = ((String)itemList.get(2)).substring(0, 2);
        }

    }

    /**
     *
     * Decimal point 이하 값 절삭처리
     *
     * @param str	: DIM or MEA의  Value에 따라서 Decimal point 체크, 처리를 하기 위한 STEP
     * @return
     */
    private String getDeleteDecimal(String str) {
        if( StringUtils.isEmpty(str)) return str;

        // Spaces and the unit letters "CM" or "M" are removed, then the value is cut toward zero.
        // Examples: "12.7 cm" gives "12" and "-3.9" gives "-3". A value that was only a unit gives
        // "0", and other non-numeric text throws NumberFormatException.
        str = str.replace(" ", "").toUpperCase();
        str = str.replaceAll("CM", "").replaceAll("M", "");
        if(NullChecker.isNullOrEmpty(str)) return "0";
        int value = (int)Float.parseFloat(str);
        return String.valueOf(value);
    }

    /**
     *
     * TMP Data 를 처리하기 위한 To-Be STEP
     *
     * @param itemList	: TEMPERATURE Value 에 따라서 C/F에 대한 처리를 하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setTMPInfo(List itemList, BayPlanDTO cellDTO){
        cellDTO.temp = (String)itemList.get(2);

        if(StringUtils.isEmpty(cellDTO.temp) ) return;

        String measure = "";
        // The unit is the first letter of element 3, uppercased, such as "C" from "CEL".
        if(itemList.size() > 2 && !StringUtils.isEmpty((String)itemList.get(3))) {
            measure = ((String)itemList.get(3)).substring(0, 1).toUpperCase();
        }

        if(StringUtils.isEmpty(cellDTO.temp)) {
            cellDTO.temp = "0"+measure;
        }else {
            // Comma is read as the decimal point and '#' is dropped before parsing.
            cellDTO.temp =  cellDTO.temp.replace(",", ".").replace("#", "").trim();
            try {
                String[] tmps = cellDTO.temp.split(".");
                if(tmps.length > 1) {
                    if(Integer.parseInt(tmps[1]) == 0) {
                        cellDTO.temp = tmps[0];
                    }else {
                        cellDTO.temp = tmps[0] + "." + tmps[1];
                    }
                }
                String temp = df1.format(Float.parseFloat(cellDTO.temp));
                // Falls back to the integer form when the one-decimal form is longer than 5
                // characters or ends in ".0". Example: "-18,0" with "CEL" gives "-18C", and "5.5"
                // with "FAH" gives "5.5F".
                if(temp.length() > 5 || ".0".equals(temp.substring(temp.length()-2)) || cellDTO.temp.indexOf(".") < 0) {
                    temp = df0.format(Float.parseFloat(cellDTO.temp));
                }
                cellDTO.temp = temp+measure;
            }catch(Exception e) {
                cellDTO.temp = "0"+measure;
            }
        }

        // Values longer than 6 characters are clamped to "-99.9" or "999.9" plus the unit letter.
        // Example: "123456" with "CEL" gives "999.9C".
        if(cellDTO.temp.length() > 6) {
            if("-".equals(cellDTO.temp.substring(0, 1))) {
                cellDTO.temp = "-99.9"+measure;
            }else {
                cellDTO.temp = "999.9"+measure;
            }
        }

    }

    /**
     *
     * TMP를 Validation Check,
     * C/F에 따른 TMP 처리
     *
     * @param temp	: temperature의   expression에 따라서 Validation하고, C/F를 구분하기 위한 STEP
     * @return
     */
    private String removeTempZero(String temp) {
        if(StringUtils.isEmpty(temp)) return "0";
        temp = temp.replace(",", ".").replace("#", "");
        if(Float.parseFloat(temp.replace("-", "")) == 0f) return "0";
        boolean minus = false;
        if("-".equals(temp.substring(0, 1))) {
            temp = temp.replace("-", "");
            minus = true;
        }
        boolean start = false;
        String returnTemp = "";
        for(int i = 0; i < temp.length(); i ++) {
            if(start) {
                returnTemp = returnTemp+temp.substring(i, i+1);
            }else {
                if(!"0".equals(temp.substring(i, i+1))) {
                    returnTemp = returnTemp+temp.substring(i, i+1);
                    start = true;
                }
            }
        }

        String[] str = returnTemp.split("\\.");
        if(str.length > 1) {
            if(Integer.parseInt(str[1]) == 0){
                returnTemp = str[0];
            }
        }

        if(minus) returnTemp = "-"+returnTemp;
        return returnTemp;
    }


    /**
     *
     * RFF구분자로 시작하는 Data의 처리.
     * BN,ET구분하여 처리
     *
     * @param reportDTO	: IMPORT 된 ECD INFORMATION
     * @param itemList	: REF Data 기반으로 추출한  List
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     * @return
     */
    protected List setCellRFFInfo(List reportDTO, List itemList, BayPlanDTO cellDTO){
        // The reportDTO parameter is a List and hides the field of the same name. The possibly
        // replaced list is returned.
        if(((String)itemList.get(1)).matches("BN")){
            cellDTO.book_no = (String)itemList.get(2);
        }else if(((String)itemList.get(1)).matches("ET") ) {
            // A 6-character ET reference gets a leading 0 so it compares against the 7-character
            // form, and itemList is changed in place. A mismatch with the current key sends the
            // vessel delegate to resolve the master cell.
            if(((String)itemList.get(2)).length() == 6) itemList.set(2, "0"+(String)itemList.get(2));
            if(((String)itemList.get(2)).length() == 7){
                // The reference is used as a regex, which for a digit-only reference is plain
                // equality.
                if(!cellDTO.key.matches(((String)itemList.get(2)).substring(1,7))){
                    VesselDelegate vesselDelegate = VesselDelegate.getInstance(cellDTO.vslCd);
                    reportDTO = vesselDelegate.getMasterCell(reportDTO, cellDTO, cellDTO.key, (String)itemList.get(2));
                }
            }
        }

        return reportDTO;
    }

    /**
     *
     * EQA의 Mutual관련 처리
     * 구분자에 따라서 BN,CN 묶음 Container와 구분하여 Entry처리하고,  Remark Column에 등록한다.
     *
     * @param itemList	: EQA의 구분자에 따라서 처리하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setEQAInfo(List itemList,BayPlanDTO cellDTO){
        if(((String)itemList.get(1)).matches("BN") || ((String)itemList.get(1)).matches("CN")){
            // A BN or CN qualifier marks the unit as a flat-rack bundle and forces it to empty.
            cellDTO.cargo_type = CntrProperty.CARGO_FRBUNDLE;
            cellDTO.fe = CntrProperty.FE_E;
            // The bundle id, with spaces removed, is added to remark once followed by ','. Remark
            // is then capped at 70 characters.
            if(getBundleNo(cellDTO.remark,(String)itemList.get(2))) {
                cellDTO.remark = cellDTO.remark + ((String)itemList.get(2)).replace(" ", "")+",";
                if(cellDTO.remark.length()>70) cellDTO.remark = cellDTO.remark.substring(0, 70);
            }

        }
    }



    /**
     *
     * CN/BN 중복유무 확인
     *
     * @param remark	: EQA의 구분자에 따라서 처리하기 위한 STEP
     * @param bn	: EQA의 구분자에 따라서 처리하기 위한 STEP
     * @return
     */
    private boolean getBundleNo(String remark, String bn) {
        // Remark is split on ',', '/' and ';' after spaces are removed. Example: remark "B1,B2/B3"
        // with bn "B 2" returns false.
        String[] rmk = remark.replaceAll("/", ",").replaceAll(";", ",").replaceAll(" ", "").split(",");
        for(int i=0;i<rmk.length;i++) {
            if(rmk[i].equals(bn.replaceAll(" ", ""))) return false;
        }

        return true;
    }


    /**
     *
     * Owner 의 차이에 따른 Data 유동성
     * NAD의 구분자에 따라서 처리하기 위한 STEP
     *
     * @param itemList	: NAD의 구분자에 따라서 처리하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setNADInfo(List itemList,BayPlanDTO cellDTO){
        cellDTO.operator = EdiCodeConverter.getPrivOper(EDIConstants.partnerID,(String)itemList.get(2));



        // Operators that CodeDelegate flags are kept on the cell and also collected in reportDTO.
        if(CodeDelegate.getInstance().getInvalidOperator(cellDTO.operator, EDIConstants.partnerID)) {
            cellDTO.invalidOperator = cellDTO.operator;
            reportDTO.addOperatorList(cellDTO.invalidOperator);
        }


    }

    /**
     *
     * Dangerous Cargo에 대한 Handling Definition<br>
     * Master Cell / Bundle Container / Co-Loaded를 처리하는 STEP
     * DGS의 구분자에 따라서 처리하기 위한 STEP
     *
     * @param itemList	: DGS의 구분자에 따라서 처리하기 위한 STEP
     * @param cellDTO	: Cell List 정보를 Binding 하기 위한 STEP
     */
    protected void setDGSInfo(List itemList,BayPlanDTO cellDTO) {
        // DGS segments are handled in order. The first one, when unno is still empty, fills the
        // primary DG fields in the block below. Later ones go to the co-loaded lists unless an
        // identical entry already exists.
        if(!StringUtils.isEmpty(cellDTO.unno)) {
            String imdg = getImdg((String)itemList.get(2));
            String unno = StringUtils.getValue( itemList, 4 );
            imdg = getValidateImdgClass(imdg, unno);
            String coFp = NullChecker.fixNullStarString(StringUtils.getValue( itemList, 5 ));
            String packingGrp = ImdgConvert.getPackingGroup(StringUtils.getValue( itemList, 7 ));

            if(!NullChecker.isNullOrEmpty(coFp)) {
                try {
                    // The flash point is cut to an integer (for example "23.7" gives "23"), and
                    // then the first letter of the unit is appended. Input that cannot be parsed
                    // leaves the co-loaded flash point empty.
                    int fp = (int)NullChecker.fixNullStringToZeroDouble(coFp);
                    coFp = String.valueOf(fp);
                }catch(Exception e) {
                    coFp = "";
                }
            }

            String measure = NullChecker.fixNullStarString(StringUtils.getValue( itemList, 6 ));
            if(!NullChecker.isNullOrEmpty(coFp) && !NullChecker.isNullOrEmpty(measure) && measure.length() > 0) {
                coFp = coFp+measure.substring(0, 1).toUpperCase();
            }

            if(!isExistCoDG(cellDTO,imdg,unno,coFp,packingGrp)) {

                // The '^' goes in before every entry except the first. This keeps coFlashpoint
                // index i aligned with 6-character block i of co_loaded, even when a flash point
                // is empty.
                if(NullChecker.fixNullStarString(cellDTO.co_loaded).length()>0){
                    cellDTO.coFlashpoint +="^";
                }
                cellDTO.coFlashpoint += coFp;
                // Each co-loaded entry is a fixed 6-character block: a 2-character class without
                // the dot, padded with a space, followed by a 4-character UN number. Example:
                // class "6.1" with UN "2810" gives "612810", and class "3" with UN "1203" gives "3
                // 1203".
                cellDTO.co_loaded += getImdgLength(imdg, 2) + getImdgLength(unno, 4);
                // The packing group takes exactly one character per entry. A blank stands in when
                // it is missing, so position i stays aligned with block i.
                if(packingGrp.length() > 0) {
                    cellDTO.coPackingGrp += packingGrp;
                }else {
                    cellDTO.coPackingGrp += " ";
                }
            }
        }

        if(StringUtils.isEmpty(cellDTO.imdg) ) {
            cellDTO.imdg = getImdg((String)itemList.get(2));
            cellDTO.unno = StringUtils.getValue( itemList, 4 );
            cellDTO.setImdg(getValidateImdgClass(cellDTO.getImdg(), cellDTO.getUnno()));

            cellDTO.setFlashPoint(NullChecker.fixNullStarString(StringUtils.getValue( itemList, 5 )));
            if(!NullChecker.isNullOrEmpty(cellDTO.getFlashPoint())) {
                try {
                    int fp = (int)NullChecker.fixNullStringToZeroDouble(cellDTO.getFlashPoint());
                    cellDTO.setFlashPoint(String.valueOf(fp));
                }catch(Exception e) {
                    cellDTO.setFlashPoint("");
                }
            }

            String measure = NullChecker.fixNullStarString(StringUtils.getValue( itemList, 6 ));
            if(!NullChecker.isNullOrEmpty(cellDTO.getFlashPoint()) && !NullChecker.isNullOrEmpty(measure) && measure.length() > 0) {
                cellDTO.setFlashPoint(cellDTO.getFlashPoint()+measure.substring(0, 1));
            }
            cellDTO.setPackGroup(ImdgConvert.getPackingGroup(StringUtils.getValue( itemList, 7 )));
            cellDTO.cargo_type = CntrProperty.CARGO_DANGER;
        }
    }



    /**
     *
     * CoLoaded Dangerous Cargo 유무 여부check
     *
     * @param cn	: Co-Loaded 정보를 가진 Container
     * @param imdg	: IMDG Class
     * @param unno	: UN No
     * @param flashpoint	: Flash point
     * @param packingGrp	: packingGroup가 달라진경우 값 판단을 위한 packingGrp
     * @return
     */
    private boolean isExistCoDG(VContainer cn, String imdg, String unno, String flashpoint, String packingGrp){
        String[] imdgs = parseCoImdg(cn.co_loaded.trim());
        String[] unnos = parseCoUnno(cn.co_loaded.trim());
        String[] flashpoints = parseFlashPoint(NullChecker.fixNullStarString(cn.getCoFlashpoint()).trim());
        String[] packingGroups = parseColoadedItem(NullChecker.fixNullStarString(cn.getCoPackingGrp()),1);

        for(int i=0;i<unnos.length;i++) {
            // An entry counts as a duplicate when class (ignoring dots and spaces) and UN number
            // are equal. Flash point and packing group must also be equal, but only where a value
            // is recorded at that index; a missing index counts as a match.
            if(imdgs.length > i && NullChecker.fixNullString(imdg).replaceAll("\\.", "").replaceAll(" ", "").equals(NullChecker.fixNullString(imdgs[i]).replaceAll("\\.", "").replaceAll(" ", ""))
                    && unnos.length > i && NullChecker.fixNullString(unno).equals(NullChecker.fixNullString(unnos[i]))
                    && (flashpoints.length <= i || NullChecker.fixNullString(flashpoint).equals(NullChecker.fixNullString(flashpoints[i])))
                    && (packingGroups.length <= i || NullChecker.fixNullString(packingGrp).equals(NullChecker.fixNullString(packingGroups[i].trim())))) {
                return true;
            }
        }

        return false;
    }


    /**
     *
     * Co-Loaded 문자열(6자리 단위)에서 IMDG Class(앞 2자리)를 배열로 추출
     *
     * @param coLoadStr	: 배열 추출시  Co-Loaded Dangerous Cargo String
     * @return
     */
    private String[] parseCoImdg(String coLoadStr){

        // cnt is the number of complete 6-character blocks, and a trailing partial block is
        // ignored. Example: "3 1203612810" gives classes ["3 ", "61"].
        int cnt = (coLoadStr.length() - coLoadStr.length()%6)/6;
        String[] temp = new String[cnt];
        String[] coList = new String[cnt];

        for(int i =0; i< cnt; i++)
        {
            temp[i] = coLoadStr.substring((0+(i*6)),(i*6)+6);
            coList[i] = temp[i].substring(0,2);
        }
        return coList;

    }



    /**
     *
     * Co-Loaded 문자열(6자리 단위)에서 UN No(뒤 4자리)를 배열로 추출
     *
     * @param coLoadStr	: 배열 추출시  Co-Loaded Dangerous Cargo String
     * @return
     */
    private String[] parseCoUnno(String coLoadStr){
        int cnt = (coLoadStr.length() - coLoadStr.length()%6)/6;
        String[] temp = new String[cnt];
        String[] coList = new String[cnt];

        for(int i =0; i< cnt; i++)
        {
            temp[i] = coLoadStr.substring((0+(i*6)),(i*6)+6);
            // Characters 2 to 5 of each block are the UN number. The example above gives ["1203",
            // "2810"].
            coList[i] = temp[i].substring(2,6);
        }
        return coList;
    }


    /**
     *
     * 문자열을 length 단위로 잘라 배열로 반환
     * @param packStr	: 배열 추출시  Co-Loaded Dangerous Cargo String
     * @param length	: 자를 단위 길이
     * @return
     */
    private String[] parseColoadedItem(String packStr, int length){
        // With length 1, as called here, entry i is the i-th character. Example: "II " gives ["I",
        // "I", " "].
        String[] coList = new String[packStr.length()];
        for(int i=0 ;i<packStr.length();i=i+length)
        {
            coList[i] = packStr.substring(i, i+length);
        }
        return coList;
    }




    /**
     *
     * '^' 구분자에 따라서 Flash point 배열을 생성
     * @param fpStr		: 배열 추출시  Co-Loaded Flash point String
     * @return
     */
    private String[] parseFlashPoint(String fpStr){
        // String.split drops trailing empty strings. So "23C^^-5C" gives ["23C", "", "-5C"], while
        // "23C^" gives only ["23C"].
        String[] fpList = NullChecker.fixNullStarString(fpStr).split("\\^");
        return fpList;
    }



    /**
     *
     * IMDG Class가 유효한 Class 목록에 없으면 UN No로 IMDG 정보를 조회하여 Class를 반환
     * @param imdg	: IMDG Class
     * @param Unno	: UN No
     * @return
     */
    private String getValidateImdgClass(String imdg, String Unno) {
        // The accepted classes are written without the dot. A class not in this list is looked up
        // through the UN number in imdgSet.
        String[] dgClass = {"11","12","13","14","15","16","1","2","21","22","23","3","41","42","43","51","52","61","62","7","8","9"};
        boolean isClass = false;
        for(int i=0;i<dgClass.length;i++) {
            if(dgClass[i].equals(NullChecker.fixNullString(imdg).replaceAll("\\.", "").replaceAll(" ", "")))  {
                isClass = true;
                break;
            }
        }

        if(!isClass) {
            if(!NullChecker.isNullOrEmpty(Unno)) {
                ImdgItem item=imdgSet.getImdgItem(Unno, "");

                if(item!=null){
                    // This path returns the dotted form (for example "6.1"), while the fallback
                    // below returns it without dots. Callers compare after removing dots.
                    return getImdg(item.getClassNo());
                }
            }
        }

        return imdg.replaceAll("\\.", "").replaceAll(" ", "");
    }



    /**
     *
     * IMDG Class 형식 변환 (첫 자리 뒤에 '.' 삽입)
     * @param dg	: IMDG Class
     * @return
     */
    private String getImdg(String dg) {
        String imdg ="";

        // Dots and spaces are removed, and one '.' goes in after the first character. Examples:
        // "61" gives "6.1", "2.1" stays "2.1", "3" stays "3", and "141" gives "1.41".
        for(int i=0;i<dg.replace(".", "").trim().length();i++) {
            if(i == 1) imdg = imdg + ".";
            imdg = imdg + dg.replace(".", "").trim().substring(i, i+1);
        }

        return imdg;
    }


    /**
     *
     * '.'를 제거한 값을 length 자리로 맞춤 (부족하면 공백으로 채움)
     * @param str	: Value String
     * @param length	: 결과 길이
     * @return
     */
    private String getImdgLength(String str, int length){
        // The result is padded with spaces or cut to exactly length characters after dots are
        // removed. Examples: ("6.1", 2) gives "61", ("3", 2) gives "3 ", and null gives all
        // spaces.
        if(str == null) str ="";
        str = str.replace(".", "");
        String result = "";
        for(int i=0;i<length;i++) {
            if(str.length() > i) {
                result = result + str.substring(i, i+1);
            }else {
                result = result + " ";
            }

        }
        return result;
    }


    /**
     * <pre>
     * post loc -> common info
     * </pre>
     *
     * @param lane
     * @param itemList
     * @param cellDTO
     */
    protected void setPostCommonInfo( String lane, List itemList, BayPlanDTO cellDTO ){
        // Runs only when weight groups are enabled, none is set yet, size and fe are present, and
        // the session uses the DB store with a logged-in user.
        if(!ImportDialog.bWgtGroup) return;


        if(StringUtils.isEmpty(cellDTO.wgtgroup) && !StringUtils.isEmpty(cellDTO.size) && !StringUtils.isEmpty(cellDTO.fe)) {
            if( Session.isDBStore && Session.loginUser != null) {
                cellDTO.wgtgroup = CodeDelegate.getInstance().getWeightGroup(lane,String.valueOf(cellDTO.weight),cellDTO.size,cellDTO.fe);
            }
        }
    }




    /**
     *
     * Header정보를 배열에 추가하기위한 준비 과정
     * @param uiDTO
     * @param sender
     * @param partner
     * @return
     */
    protected String[][] setCommonPreSegmentsForExport( ExportUIDTO uiDTO, SenderDTO sender, TradingPartnerDTO partner ){
        Map itemsMap = binder.getCommonPreSegmentForExport( uiDTO, partner, sender );

        String[] unbItems = (String[]) itemsMap.get(  "root.UNB"  );
        String[] unhItems = null;

        String[] bgmItems = (String[]) itemsMap.get(  "root.BGM"  );
        String[] dtmItems = (String[]) itemsMap.get(  "root.DTM"  );

        String[] tdtItems = (String[]) itemsMap.get(  "root.GRP1.TDT"  );
        String[] grp1LocItems = (String[]) itemsMap.get(  "root.GRP1.LOC"  );
        String[] grp1DtmItems = (String[]) itemsMap.get(  "root.GRP1.DTM"  );

        // The order is fixed as UNB, UNH, BGM, DTM, TDT, GRP1 LOC, GRP1 DTM. The UNH slot is
        // always null here.
        return new String[][]{unbItems,unhItems,bgmItems,dtmItems,tdtItems,grp1LocItems,grp1DtmItems};
    }






    /**
     *
     * Mutual정보를 정보를 배열에 추가하기위한 준비 과정<br>
     *  LOC부분에서 중복가능 영역 Pool
     * @param uiDTO
     * @param unit
     * @param path
     * @return
     */
    protected String[] getPreLocItems( ExportUIDTO uiDTO, BayPlanDTO unit, String path ){
        // This sets unit.key to "0" + bay + row + tier (for example "0010203"). Later ET
        // references and dimension cells use this 7-character key.
        unit.key = "0" + unit.bay+unit.row+unit.tier;
        if(uiDTO.standard.matches("MOVINS 3.0")){
            // MOVINS 3.0 has one element fewer before the "5" than the other standards.
            return new String[] { path, "147", unit.key, "5" };
        }else {
            return new String[] { path, "147", unit.key, "", "5" };
        }
    }


    /**
     *
     * FTX DataObject를 배열에 추가하기위한 준비 과정<br>
     *  LOC부분에서 중복가능 영역 Pool
     * @param unit
     * @param path
     * @return
     *
     */
    protected List getFtxItems( BayPlanDTO unit, String path ){
        List result = new ArrayList();

        // HAN and AAA text is placed in element 4, the same position setCellFTXInfo reads. '?' is
        // removed from the remark.
        if(!StringUtils.isEmpty(unit.hi1)) result.add(new String[] { path, "HAN", "","",unit.hi1  });
        if(!StringUtils.isEmpty(unit.hi2)) result.add(new String[] { path, "HAN", "","",unit.hi2  });
        if(!StringUtils.isEmpty(unit.remark)) result.add(new String[] { path, "AAA", "","",unit.remark.replace("?", "")  });
        return result;
    }


    /**
     *
     * MEA DataObject를 배열에 추가하기위한 준비 과정<br>
     *  LOC부분에서 중복가능 영역 Pool
     * @param unit
     * @param path
     * @return
     *
     */
    protected String[] getMeaItems( BayPlanDTO unit, String path ){
        // Tonnes are converted to whole kilograms, rounded half-up. String.valueOf keeps the
        // float's short decimal form (22.68f gives "22.68", then 22680) instead of its full binary
        // expansion.
        BigDecimal weight = new BigDecimal(String.valueOf(unit.weight)).multiply(new BigDecimal("1000"));
        weight = weight.setScale(0, BigDecimal.ROUND_HALF_UP );  // 근접한 정수로 반올림
        return new String[] { path, "WT", "", "KGM", weight.toString() };
    }


    /**
     * DIM DataObject를 배열에 추가하기위한 준비 과정<br>
     *  LOC부분에서 중복가능 영역 Pool
     * @param contents
     * @param unit
     * @param path
     *
     */
    protected void addDimItemsArr( List contents, BayPlanDTO unit, String path ){
        String[] item = null;
        if(!StringUtils.isEmpty(unit.over_f) && Float.parseFloat(unit.over_f) > 0) {
            item = new String[] { path, "5", "CMT",    cvrtNumberic( unit.over_f ), "", "", };
            contents.add( item );
        }

        if(!StringUtils.isEmpty(unit.over_a) && Float.parseFloat(unit.over_a) > 0) {
            item = new String[] { path, "6", "CMT", cvrtNumberic( unit.over_a ), "", "" };
            contents.add( item );
        }

        if(!StringUtils.isEmpty(unit.over_s) && Float.parseFloat(unit.over_s) > 0) {
            item = new String[] { path, "7", "CMT", "", cvrtNumberic( unit.over_s ), "" };
            contents.add( item );
        }

        if(!StringUtils.isEmpty(unit.over_p) && Float.parseFloat(unit.over_p) > 0) {
            item = new String[] { path, "8", "CMT", "", cvrtNumberic( unit.over_p ), "" };
            contents.add( item );
        }

        if(!StringUtils.isEmpty(unit.over_h) && Float.parseFloat(unit.over_h) > 0) {
            item = new String[] { path, "9", "CMT", "", "", cvrtNumberic( unit.over_h )  };
            contents.add( item );
        }
    }

    /**
     * Integer text is normalized ("007" gives "7"). Anything else, such as "12.5", is printed to
     * stdout and returned unchanged.
     */
    private String cvrtNumberic( String value ) {
        try {
            int over =  Integer.parseInt( value );
            value = String.valueOf( over );
        }catch ( Exception e ) {
            System.out.println( e );
        }
        return value;
    }

    /**
     * TMP DataObject를 EDI messge 배열에 추가하기위한 준비 과정<br>
     *  LOC부분에서 중복가능 영역 Pool
     * @param unit
     * @param path
     * @return
     *
     */
    protected String[] getTmpItems( BayPlanDTO unit, String path ){

        if(!StringUtils.isEmpty(unit.temp)) {
            String temp = unit.temp;
            // The trailing unit letter is removed from the number. An "F" suffix gives FAH, and
            // every other value, with or without a letter, gives CEL.
            if( temp.substring( temp.length()-1, temp.length()).matches("\\p{Alpha}{1}") ) {
                temp = temp.substring(0, temp.length()-1);
            }
            if("F".equals(unit.temp.substring(unit.temp.length()-1, unit.temp.length()))){
                return new String[] { path, "2", getTempLength(getTemp(temp.replace("+", ""))), "FAH" };
            }else {
                return new String[] { path, "2", getTempLength(getTemp(temp.replace("+", ""))), "CEL"};
            }
        }else {
            // Returns null when there is no temperature, so callers must skip the segment.
            return null;
        }

    }

    /**
     * <pre>
     * exact temperature
     * </pre>
     *
     * @param tmp
     * @return
     */
    public static String getTemp(String tmp) {
        String temp = tmp.replace(",", ".").replace("#", "").toUpperCase().trim();
        String measure = "";
        // A trailing C or F is split off only when the value has more than one character, and it
        // is added back to the result. If parsing fails, the input is returned unchanged.
        if(temp.length() > 1) {
            measure = temp.substring(temp.length()-1, temp.length());
            if("C".equals(measure) || "F".equals(measure)) {
                temp = temp.substring(0, temp.length()-1);
            }else {
                measure = "";
            }
        }

        try {
            String[] tmps = temp.split(".");

            if(tmps.length > 1) {
                if(Integer.parseInt(tmps[1]) == 0) {
                    temp = tmps[0];
                }else {
                    temp = tmps[0] + "." + tmps[1];
                }
            }
            temp = df1.format(Float.parseFloat(temp));

            if(temp.length() > 5 || ".0".equals(temp.substring(temp.length()-2)) || temp.indexOf(".") < 0) {
                temp = df0.format(Float.parseFloat(temp));
            }

            return temp + measure;
        }catch(Exception e) {
            return tmp;
        }
    }



    /**
     * <pre>
     * 0      -> 000
     * 0.0    -> 000
     * 12.0   -> 012
     * 12.3   -> 012.3
     * 1234.0 -> 1234
     * 1234.5 -> 1234
     * </pre>
     *
     * @param temp
     * @return
     */
    private static String getTempLength(String temp) {
        if(StringUtils.isEmpty(temp)) return temp;
        boolean minus = false;

        if("-".equals(temp.substring(0, 1))) {
            temp = temp.replace("-", "");
            minus = true;
        }

        // The padding counts digits without the dot, up to three. Examples: "5" gives "005", "1.5"
        // gives "01.5", "12.3" stays "12.3", and "-5" gives "-005".
        for(int i = temp.replace(".", "").length(); i < 3; i++) {
            temp = "0" + temp;
        }

        if(temp.length() > 4) {
            temp.substring(0, 4);
        }

        if(minus) {
            temp = "-"+temp;
        }

        return temp;
    }

    /**
     *
     * QualifierItemList<br>
     *  Basic ItemList(CellInfo & MasterCellInfo) - 특정 Qualifier Items는 Binder In Class에서 처리필요<br>
     *  LOC부분에서 중복가능 영역(Binder Class에서), Pool
     * @param contents
     * @param unit
     * @param path
     */
    protected void addPostLocItemsArr( List contents, BayPlanDTO unit, String path ){
        // The binder returns a LinkedHashMap, so segments come out in insertion order.
        LinkedHashMap itemsMap = binder.getPostLocItemsArr( unit, path );
        Iterator iter = itemsMap.values().iterator();

        for(; iter.hasNext();){
            contents.add(iter.next());
        }
    }


    /**
     *
     * Qualifier RFF ItemList(CellInfo)
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	RFF관련 데이터의 공통사항 처리 pool
     * @param unit
     * @param path
     * @return
     */
    protected String[] getMasterCellRffItems( BayPlanDTO unit, String path ){
        // Precedence is booking number, then B/L number, then an ET reference when any over-slot
        // count is positive, else BM "1".
        if(!StringUtils.isEmpty(unit.book_no)) {
            return new String[] { path, "BN", unit.book_no };
        }else if(!StringUtils.isEmpty(unit.bl_no)) {
            return new String[] { path, "BN", unit.bl_no };
        }else {
            if(isAwkward(unit)){
                return new String[] { path, "ET", unit.key };
            }else {
                return new String[] { path, "BM", "1" };
            }
        }
    }


    /**
     *
     * Qualifier RFF ItemList(ShiftCell전용)
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	RFF관련 데이터의 공통사항 처리 pool
     * @param unit
     * @param path
     * @return
     */
    protected String[] getShiftCellRffItems( BayPlanDTO unit, String path ){
        // Dashes are removed, and a 6-character position gets a leading 0. Example: "01-02-03"
        // gives "0010203".
        String stowage = unit.getStow_position().replaceAll("-", "");
        if(stowage.length() == 6) stowage = "0" + stowage;
        return new String[] { path, "DIS", stowage };
    }


    /**
     *
     * Qualifier RFF ItemList(CellInfo)
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	RFF관련 데이터의 공통사항 처리 pool
     * @param contents
     * @param unit
     * @param path
     */
    protected void getMasterCellRffItems( List contents, BayPlanDTO unit, String path ){
        // Unlike the overload above, awkward or breakbulk cargo takes precedence over booking and
        // B/L numbers here.
        if( unit.cargo_type.equals( CntrProperty.CARGO_AWKWARD ) || unit.cargo_type.equals( CntrProperty.CARGO_BREAKBULK ) ){
            contents.add( new String[] { path, "ET", unit.key } );
        }else {
            if(!StringUtils.isEmpty(unit.book_no)) {
                contents.add( new String[] { path, "BN", unit.book_no } );
            }else if(!StringUtils.isEmpty(unit.bl_no)) {
                contents.add( new String[] { path, "BN", unit.bl_no } );
            }else {
                contents.add( new String[] { path, "BM", "1" } );
            }
        }
    }


    /**
     *
     * Master Awkward Cell INFORMATION 여부
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	RFF관련 데이터의 공통사항 처리 pool
     * @param unit
     * @return
     */
    private boolean isAwkward(BayPlanDTO unit) {
        try {
            // Any positive over-slot count makes the cell awkward. Non-numeric counts give false.
            if((!StringUtils.isEmpty(unit.over_slota) && Integer.parseInt(unit.over_slota)>0) ||
                    (!StringUtils.isEmpty(unit.over_slotf) && Integer.parseInt(unit.over_slotf)>0) ||
                    (!StringUtils.isEmpty(unit.over_sloth) && Integer.parseInt(unit.over_sloth)>0) ||
                    (!StringUtils.isEmpty(unit.over_slotp) && Integer.parseInt(unit.over_slotp)>0) ||
                    (!StringUtils.isEmpty(unit.over_slots) && Integer.parseInt(unit.over_slots)>0)) {
                return true;
            }

        }catch(Exception e) {
            return false;
        }

        return false;
    }


    /**
     *
     * Qualifier Extra Dimension Cell List
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	Extra Dimension List 처리 한다.
     * @param contents
     * @param unit
     * @param path
     */
    protected void addStrOfDimensionCells( List contents, BayPlanDTO unit, String path) {
        String dimCellId = null;
        int slot = 0;
        VesselDelegate vesselDelegate = VesselDelegate.getInstance(unit.vslCd);

        // Directions are written in the order AFTER, FORE, HEIGHT, PORT, STARBOARD, with one extra
        // cell per slot numbered from 1. Non-numeric counts throw NumberFormatException.
        if(!StringUtils.isEmpty(unit.over_slota)) {
            slot = Integer.parseInt(unit.over_slota.trim());
            for(int i=0;i<slot;i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "AFTER", i+1);
                makeStrOfDimCell( contents, unit, dimCellId, path );
            }
        }

        if(!StringUtils.isEmpty(unit.over_slotf)) {
            slot = Integer.parseInt(unit.over_slotf.trim());
            for(int i=0;i<slot;i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "FORE", i+1);
                makeStrOfDimCell( contents, unit, dimCellId, path );
            }
        }

        if(!StringUtils.isEmpty(unit.over_sloth)) {
            slot = Integer.parseInt(unit.over_sloth.trim());
            for(int i=0;i<slot;i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "HEIGHT", i+1);
                makeStrOfDimCell( contents, unit, dimCellId, path );
            }
        }

        if(!StringUtils.isEmpty(unit.over_slotp)) {
            slot = Integer.parseInt(unit.over_slotp.trim());
            for(int i=0;i<slot;i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "PORT", i+1);
                makeStrOfDimCell( contents, unit, dimCellId, path );
            }
        }

        if(!StringUtils.isEmpty(unit.over_slots)) {
            slot = Integer.parseInt(unit.over_slots.trim());
            for(int i=0;i<slot;i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "STARBOARD", i+1);
                makeStrOfDimCell( contents, unit, dimCellId, path );
            }
        }
    }


    /**
     *
     * Dimension 추가 슬롯 산출
     * Mutual Segment 생성시 중복가능 영역 Pool<br>
     *	각 Dimension 별 size로 나눈 몫에 1을 더하여 추가 Slot수 계산
     * @param cntr
     *
     */
    protected void caculateOverSlot(BayPlanDTO cntr) {
        if(cntr == null) return;

        // Fixed cell sizes in centimetres. One extra slot is counted per full cell of overhang,
        // plus one. Examples: over_h 100 gives 1, over_h 300 gives 2, and over_a 610 gives 2.
        int height = 262;
        int width = 244;
        int length = 610;

        // A slot count is filled in only when none is set yet and the overhang is positive.
        // Existing counts are never overwritten.
        if(!StringUtils.isEmpty(cntr.getOver_h()) && StringUtils.nvl(cntr.getOver_sloth(),0) == 0 && Integer.parseInt(cntr.getOver_h()) > 0) {
            cntr.setOver_sloth(String.valueOf(Integer.parseInt(cntr.getOver_h())/height + 1));
        }
        if(!StringUtils.isEmpty(cntr.getOver_p()) && StringUtils.nvl(cntr.getOver_slotp(),0) == 0 && Integer.parseInt(cntr.getOver_p()) > 0) {
            cntr.setOver_slotp(String.valueOf(Integer.parseInt(cntr.getOver_p())/width + 1));
        }
        if(!StringUtils.isEmpty(cntr.getOver_s()) && StringUtils.nvl(cntr.getOver_slots(),0) == 0 && Integer.parseInt(cntr.getOver_s()) > 0) {
            cntr.setOver_slots(String.valueOf(Integer.parseInt(cntr.getOver_s())/width + 1));
        }
        if(!StringUtils.isEmpty(cntr.getOver_a()) && StringUtils.nvl(cntr.getOver_slota(),0) == 0 && Integer.parseInt(cntr.getOver_a()) > 0) {
            cntr.setOver_slota(String.valueOf(Integer.parseInt(cntr.getOver_a())/length + 1));
        }
        if(!StringUtils.isEmpty(cntr.getOver_f()) && StringUtils.nvl(cntr.getOver_slotf(), 0) == 0 && Integer.parseInt(cntr.getOver_f()) > 0) {
            cntr.setOver_slotf(String.valueOf(Integer.parseInt(cntr.getOver_f())/length + 1));
        }
    }

    /**
     *
     * Dimension의 Location List를 EDI messge 배열에 추가
     *  MasterCell의 중복영역과, Location,  MEA, RFF관련 처리
     * @param contents
     * @param unit
     * @param dimCellId
     * @param path
     */
    protected void makeStrOfDimCell( List contents, BayPlanDTO unit, String dimCellId, String path ){
        // Each extra dimension cell carries weight 0 and points back to the master cell through
        // RFF ET.
        contents.add( new String[] { path+".LOC", "147", dimCellId } );
        contents.add( new String[] { path+".MEA", "WT", "", "KGM", "0" } );
        contents.add( new String[] { path+".RFF", "ET", unit.key } );
    }

    /**
     *
     * Operator Name
     * Operator is Empty
     * @param unit
     * @param sender
     * @param path
     * @return
     */
    protected String[] getNadItems( BayPlanDTO unit, SenderDTO sender, String path ){
        // With no operator, the two trailing code elements of NAD are left empty.
        if(StringUtils.isEmpty(unit.operator)){
            // 공백일 경우.
            return new String[] { path, "CA",  EdiCodeConverter.getUnOper(EDIConstants.partnerID,unit.operator), "", "" };
        }else{
            return new String[] { path, "CA", EdiCodeConverter.getUnOper(EDIConstants.partnerID,unit.operator), "172", "20" };
        }
    }




    /**
     *
     * Operator Name
     * @param unit
     * @param sender
     * @param path
     * @return
     */
    protected String[] getNadShiftItems( BayPlanDTO unit, SenderDTO sender, String path ){
        return new String[] { path, "CA",unit.getShift_resp(), "172", "20" };
    }

    /**
     *
     * DG Cargo Handling<br>
     * CoLoaded / DG pair or group 처리
     * @param contents	: EDI Message에 추가할 배열 객체
     * @param unit		: 설정된 Value
     * @param path		: Segment
     */
    protected void addDgsItems( List contents, BayPlanDTO unit, String path ){

        if( !StringUtils.isEmpty(unit.imdg) || !StringUtils.isEmpty(unit.unno) ) {
            String fp = NullChecker.fixNullStarString(unit.getFlashPoint());
            String ms = "";
            // The unit letter is removed from the flash point and mapped to CEL or FAH. With no
            // letter, no unit is sent.
            if(fp.contains("C")) {
                fp = fp.replaceAll("C", "");
                ms = "CEL";
            }else if(fp.contains("F")) {
                fp = fp.replaceAll("F", "");
                ms = "FAH";
            }
            contents.add( new String[] { path, "IMD", getImdg(unit.imdg), "", unit.unno, fp, ms, NullChecker.fixNullStarString(unit.getPackGroup()) } );
            String dg = unit.co_loaded;

            if(!StringUtils.isEmpty(dg)) {
                String[] fps = NullChecker.fixNullStarString(unit.coFlashpoint).split("\\^");
                // One IMD per complete 6-character co-loaded block. The class gets its dot back
                // ("61" gives "6.1", "3 " gives "3"), and the flash point and packing group come
                // from index i/6.
                for(int i=0;i<dg.length()-5;i=i+6) {
                    String flashpoint = "";
                    String measure = "";
                    String packing = "";

                    if(fps.length > i/6) {
                        flashpoint = fps[i/6];
                        // Co-loaded flash points of one character or less are sent as they are
                        // with no unit.
                        if(flashpoint.length() > 1) {
                            if(flashpoint.contains("F")) {
                                flashpoint = flashpoint.replaceAll("F", "");
                                measure = "FAH";
                            }else {
                                flashpoint = flashpoint.replaceAll("C", "");
                                measure = "CEL";
                            }

                        }
                    }

                    if(NullChecker.fixNullStarString(unit.coPackingGrp).length() > i/6) {
                        packing =  unit.coPackingGrp.substring(i/6, i/6+1);
                    }

                    String dgClass = dg.substring(i, i+2).trim();
                    if(dgClass.length() == 2) {
                        dgClass = dgClass.substring(0, 1)+"."+dgClass.substring(1, 2);
                    }
                    contents.add( new String[] { path, "IMD",dgClass, "", dg.substring(i+2, i+6), flashpoint, measure, packing} );
                }
            }
        }
    }


    /**
     *
     * EDI Message를 만드는 마지막 과정
     *  큰 단위의 로직 및 이해관계를 볼러와서 조합하고 동일요소를 치환하여 connection or File로 만드는 과정
     * @param parser	: EDI Data Parsing
     * @param contents	: EDI Message에 추가할 배열 객체
     * @param isIncludeCrlf	: EDI Message ( 문장의 마지막)
     * @return	: 이 데이터를 저장 및 전송한다.
     */
    protected String makeStringForExport( EDIDOMParser parser,List contents, boolean isIncludeCrlf ){
        StringBuffer ediBuf = new StringBuffer();
        Element segment = null;
        List elements = null;
        String[] items = null;

        for( int i = 0; i < contents.size(); i++ ) {
            items = (String[]) contents.get( i );
            int segmentSeq = 1;
            // LOC paths in GRP2 or GRP3 whose qualifier is not 147 use the second LOC definition
            // of the group. The first definition is used for the 147 stowage location.
            if( items[0].matches( "[\\s\\S]+GRP[23].LOC" ) && !items[1].matches( "147" ) ) {
                segmentSeq = 2;
            }
            segment = parser.getSegmentByPath( items[0], segmentSeq );

            elements = segment.getChildren( "element" );
            // This overwrites items[0] in the caller's arrays with the bare tag (for example
            // "root.GRP2.LOC" becomes "LOC"). Rendering the same contents list again would look up
            // the bare tag as a path.
            items[0] = items[0].substring( items[0].lastIndexOf( "." ) + 1 );

            ediBuf.append( makeEDIContentLine( elements, items ) );
            if( isIncludeCrlf ) ediBuf.append( "\r\n" );
        }

        return ediBuf.toString();
    }


    /**
     *
     * MOC EDI Message를 만드는 마지막 과정
     *  큰 단위의 로직 및 이해관계를 볼러와서 조합하고 동일요소를 치환하여 connection or File로 만드는 과정
     * @param parser	: EDI Data Parsing
     * @param contents	: EDI Message에 추가할 배열 객체
     * @param isIncludeCrlf	: EDI Message ( 문장의 마지막)
     * @return	: 이 데이터를 저장 및 전송한다.
     */
    protected String makeStringForExport_MOC( EDIDOMParser parser,List contents, boolean isIncludeCrlf ){
        StringBuffer ediBuf = new StringBuffer();
        Element segment = null;
        List elements = null;
        String[] items = null;

        for( int i = 0; i < contents.size(); i++ ) {
            items = (String[]) contents.get( i );
            // Always the first segment definition here, and every line ends with CRLF whatever
            // isIncludeCrlf says.
            int segmentSeq = 1;
            segment = parser.getSegmentByPath( items[0], segmentSeq );

            elements = segment.getChildren( "element" );
            items[0] = items[0].substring( items[0].lastIndexOf( "." ) + 1 );

            ediBuf.append( makeEDIContentLine_MOC( elements, items ) ).append( "\r\n" );
        }

        return ediBuf.toString();
    }

    protected void resetOverSlotVoid(List reportDTO, String vsl_cd) {
    }

    private boolean existOccupyContainer(List reportDTO, Vessel vessel, int bayIndex, int rowIndex, int tierIndex) {
        String stowage = "";
        String stowage2 = "";
        String stowage3 = "";

        Bay bay = vessel.getBay(bayIndex);
        if(bay.getSlot(rowIndex, tierIndex) == null) return false;

        stowage = bay.getSlot(rowIndex, tierIndex).getCellId();

        if(bay.getStartBay() != bay.getEndBay()) {
            if(bay.getStartBay()+1 == bayIndex) {
                Bay bay2 = vessel.getBay(bay.getStartBay());
                if(bay2 != null && bay.getHatchIdx() == bay2.getHatchIdx()) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
                bay2 = vessel.getBay(bay.getEndBay());
                if(bay2 != null && bay.getHatchIdx() == bay2.getHatchIdx()) {
                    stowage3 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            }else if(bay.getStartBay() == bayIndex) {
                Bay bay2 = vessel.getBay(bay.getStartBay()+1);
                if(bay2 != null && bay.getHatchIdx() == bay2.getHatchIdx()) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            }else if(bay.getEndBay() == bayIndex) {
                Bay bay2 = vessel.getBay(bay.getStartBay()-1);
                if(bay2 != null && bay.getHatchIdx() == bay2.getHatchIdx()) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            }
        }

        for(BayPlanDTO bayPlanDto : (ArrayList<BayPlanDTO>)reportDTO) {
            if(bayPlanDto.getStow_position().equals(stowage) || bayPlanDto.getStow_position().equals(stowage2) || bayPlanDto.getStow_position().equals(stowage3)) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidSlot(Bay bay, int rowIndex, int tierIndex) {
        Cell cell = bay.getSlot(rowIndex, tierIndex);
        if(cell != null && !"0".equals(cell.getSlotType())) {
            return true;
        }

        return false;
    }
}
