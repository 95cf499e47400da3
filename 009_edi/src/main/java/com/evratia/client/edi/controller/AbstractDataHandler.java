/*
 * Converts ship stowage EDI messages between segment text and BayPlanDTO cell records, as the base
 * for message-specific handlers. createHandler builds a concrete handler and its IEDIMessageBinder
 * by class name, and the binder supplies partner-specific parts for post-LOC data and export
 * headers. On import, getHeaderByList and splitContent break segment lines into item lists, using
 * delimiters taken from the EDIDOMParser segment definition. The set...Info methods then copy
 * those items into a BayPlanDTO, and the shared reportDTO records invalid operators. On export,
 * the get...Items and add...Items methods build String[] rows whose first entry is a segment path,
 * and makeStringForExport renders each row through makeEDIContentLine.
 */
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
import clt.oasis.server.plan.model.VContainer;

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

public abstract class AbstractDataHandler {
    /**
     * Result shared by every import call on this handler: setNADInfo adds invalid operators to it,
     * and setPostLOCInfo passes it to the binder.
     */
    protected ImportResultDTO reportDTO = new ImportResultDTO();

    /**
     * Stays null until setBinder runs. setPostLOCInfo, setCommonPreSegmentsForExport and
     * addPostLocItemsArr call it, so a handler built without createHandler needs setBinder first.
     */
    private IEDIMessageBinder binder = null;
    //db
    ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");

    /**
     * Shared by setTMPInfo and the static getTemp: df0 gives whole numbers (5.0 becomes "5") and
     * df1 one decimal (5 becomes "5.0").
     */
    private static DecimalFormat df0 = new DecimalFormat("0");
    private static DecimalFormat df1 = new DecimalFormat("0.0");


    /**
     * Subclasses need an accessible no-argument constructor, because createHandler instantiates
     * them through Class.newInstance.
     */
    public AbstractDataHandler() {

    }

    /**
     * The binder class is loaded and instantiated first, then the handler, and the binder is wired
     * in before the handler is returned. The three checked reflection failures are rethrown
     * unchecked; a class of the wrong type fails on the cast with ClassCastException.
     */
    protected static AbstractDataHandler createHandler(String clazz, String binderName) {
        try {
            IEDIMessageBinder binder = (IEDIMessageBinder)Class.forName(binderName).newInstance();

            AbstractDataHandler handler = (AbstractDataHandler)Class.forName(clazz).newInstance();
            handler.setBinder(binder);

            return handler;
        } catch (InstantiationException iEx) {
            throw new RuntimeException(iEx);
        } catch (IllegalAccessException iaEx) {
            throw new RuntimeException(iaEx);
        } catch (ClassNotFoundException cnfEx) {
            throw new RuntimeException(cnfEx);
        }
    }

    public void setBinder(IEDIMessageBinder binder) {
        this.binder = binder;
    }

    /**
     * The three abstract methods are what each concrete handler supplies. The protected helpers
     * below are their building blocks: getHeaderByList, splitContent and the set...Info methods
     * serve import, and the get/add item builders with makeStringForExport serve toEDIString.
     */
    public abstract VesselCodeListDomain selectVesselByCallSign(EDIDOMParser parser, EDIReader ediReader) throws ClientBizException;

    public abstract ImportResultDTO buildCellList(ImportUIDTO uiDTO, EDIDOMParser parser, EDIReader ediReader) throws ClientBizException;

    public abstract String toEDIString(ExportUIDTO uiDTO, EDIDOMParser parser, InstructionPlanDTO instructionPlan,
            SenderDTO sender, TradingPartnerDTO partner) throws BizException;

    /**
     * @param parser
     * @param fullPath
     *            full path of segment
     * @param content
     *            1st element has tag name
     * @return list of the segment's items
     */
    protected List splitContent(EDIDOMParser parser, String fullPath, String content) {
        return splitContent(parser, fullPath, 1, content);
    }

    /**
     * Each entry of delimArr is the delimiter that ends the item at the same index, so the
     * returned list has exactly delimArr.length items, in order. Items missing from the line come
     * back as "" rather than shifting later positions.
     */
    protected List splitContent(EDIDOMParser parser, String fullPath, int segmentSeq, String content) {
        Element segmentElement = parser.getSegmentByPath(fullPath, segmentSeq);

        String delimArr[] = Utils.getDelimArr(segmentElement);

        int startIndex = 0;
        int endIndex = 0;

        List itemList = new ArrayList(delimArr.length);
        String item = null;

        // Adds a terminator so the last item has a delimiter to end at. It is also why the
        // no-delimiter branch below drops one trailing character.
        content += '\'';

        // Example, with delimiters "+", "+", ":", "'" and the line LOC+147+0010182: items 0 and 1
        // are "LOC" and "147". For item 2 no ':' is found, so the rest "0010182'" loses its quote.
        // Item 3 then starts at the quote and comes back as "".
        for (int i = 0; i < delimArr.length; i++) {
            endIndex = content.indexOf(delimArr[i], startIndex);

            // The delimiter does not occur after startIndex, so the item is taken from what is
            // left of the line.
            if (endIndex == -1) {
                item = content.substring(startIndex);

                if (item.length() == 0) {
                    item = "";
                } else {
                    Pattern p = Pattern.compile("\\++");
                    Matcher m = p.matcher(item);
                    // The rest holds no ':' or '+', so it is a single final item plus the appended
                    // quote, and that quote is cut off. Advancing startIndex by the item length
                    // leaves the quote for the next item to meet.
                    if (item.matches("[^:\\+]+")) {
                        item = item.substring(0, item.length() - 1);
                        startIndex += item.length();
                    } else if (m.find()) {
                        int incIdx = item.indexOf("+");
                        if (incIdx != -1) {
                            item = item.substring(0, incIdx);
                            startIndex += item.length();
                        }
                    }
                }
            } else {
                item = content.substring(startIndex, endIndex);
                // A ':' delimiter was found, but possibly only in a later element. If a '+' comes
                // first, the item is cut there and startIndex stops on that '+'. For example,
                // "NLRTM+ABC:D" gives "NLRTM", and the next item starts at the '+'.
                if (delimArr[i].matches(":+")) {

                    int incIdx = item.indexOf("+");
                    if (incIdx != -1) {
                        item = item.substring(0, incIdx);
                        startIndex += item.length();
                    } else {
                        // The item ended cleanly at its delimiter, so the delimiter is skipped
                        // too.
                        startIndex += item.length() + delimArr[i].length();
                    }
                } else {
                    startIndex += item.length() + delimArr[i].length();
                }
            }

            itemList.add(i, item);

        }

        return itemList;
    }

    /**
     * Copies content one character at a time. A '?' is copied and marks a pending release, and any
     * other character clears the mark. A second '?' that comes while the mark is set removes the
     * previous character from the output when '?' is itself listed as a limit character.
     */
    private String removeReleaseChar(String content) {

        boolean bRelease = false;
        String rContent = "";
        for (int i = 0; i < content.length(); i++) {
            if (String.valueOf('?').equals(content.substring(i, i + 1))) {
                if (bRelease && isLimitChar(content.substring(i, i + 1))) {
                    rContent = rContent.substring(0, rContent.length() - 1);
                } else {
                    bRelease = true;
                    rContent = rContent + content.substring(i, i + 1);
                }
            } else {
                bRelease = false;
                rContent = rContent + content.substring(i, i + 1);
            }
        }
        return rContent;
    }

    /**
     * Only the first character of ch is tested, so ch must be non-empty. Every caller passes a
     * one-character substring.
     */
    private boolean isLimitChar(String ch) {
        for (int i = 0; i < EDIConstants.LIMIT_DELIM.length; i++) {
            if (EDIConstants.LIMIT_DELIM[i] == ch.toCharArray()[0]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops every character listed in LIMIT_DELIM, so an item value cannot bring a delimiter into
     * an export line. A null value becomes "", which lets makeEDIContentLine write null items as
     * empty.
     */
    private String removeLimitChar(String values) {
        String content = "";

        if (values == null) {
            return content;
        }

        for (int i = 0; i < values.length(); i++) {
            if (!isLimitChar(values.substring(i, i + 1))) {
                content = content + values.substring(i, i + 1);
            }
        }

        return content;
    }

    /**
     * Runs only when cargo_type is still empty. A full unit (fe exactly "F") becomes DANGER when
     * imdg is set, otherwise REEFER when temp is non-empty, and otherwise stays NORMAL. Any other
     * fe gives EMPTY. fe must be non-null, and temp too when fe is "F".
     */
    protected void setCargoType(BayPlanDTO bayPlanDTO) {

        if (StringUtils.isEmpty(bayPlanDTO.cargo_type)) {
            bayPlanDTO.cargo_type = CntrProperty.CARGO_NORMAL;
            if(bayPlanDTO.fe.matches("F") || CntrProperty.CARGO_FRBUNDLE.equals(bayPlanDTO.cargo_type)) {
                if (bayPlanDTO.cntr_type.matches("R") && bayPlanDTO.temp.length() > 0) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_REEFER;
                }

                if (!StringUtils.isEmpty(bayPlanDTO.imdg)) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_DANGER;
                } else if (bayPlanDTO.temp.length() > 0) {
                    bayPlanDTO.cargo_type = CntrProperty.CARGO_REEFER;
                }
            } else {
                bayPlanDTO.cargo_type = CntrProperty.CARGO_EMPTY;
            }
        }
    }

    /**
     * items[0] is the segment tag, and elements holds one definition per item, each with a "delim"
     * attribute. The line always ends with a single "'". An all-empty items array gives just "'".
     */
    protected StringBuffer makeEDIContentLine(List elements, String[] items) {
        StringBuffer contentLine = new StringBuffer();

        Element element = null;

        StringBuffer delimBuf = new StringBuffer();
        StringBuffer preDelim = new StringBuffer();

        //EDI 라인에 값이 들어가야할 마지막 인덱스
        int lastIdx = items.length - 1;

        // Trailing empty items are left out, so an optional tail of a segment is not written as a
        // row of bare delimiters.
        for (; lastIdx >= 0; lastIdx--) {
            if (!StringUtils.isEmpty(items[lastIdx])) {
                break;
            }
        }



        for (int i = 0; i <= lastIdx; i++) {
            element = (Element)elements.get(i);

            contentLine.append(removeLimitChar(items[i]));

            delimBuf = Utils.convertFullDelim(element.getAttributeValue("delim"));

            // An empty component whose own delimiter is '+' and whose previous delimiter is ':'
            // would leave "A+B:+". Instead the ':' already written is replaced, giving "A+B+".
            // Example: items A, B, "", C with delimiters "+", ":", "+", "'" render as A+B+C'. The
            // UNA line is exempt.
            if (i != 0 && StringUtils.isEmpty(items[i])) {

                if(preDelim.charAt(0) == ':' && delimBuf.charAt(0) == '+'
                        && !"UNA".equals(items[0])) {

                    int length = contentLine.length();
                    contentLine.replace(length - preDelim.length(), length, delimBuf.toString());

                } else {
                    contentLine.append(delimBuf);
                }

            } else {
                contentLine.append(delimBuf);
            }

            preDelim = delimBuf;
        }

        // When the last written item's delimiter is not the terminator, that trailing delimiter is
        // swapped for "'". For example, a line cut after B whose delimiter is ':' becomes A+B'
        // instead of A+B:.
        if (!"'".equals(delimBuf.toString())) {
            int length = contentLine.length();
            contentLine.replace(length - delimBuf.length(), length, "'");
        }

        return contentLine;
    }

    /**
     * Same rendering as makeEDIContentLine, but without trimming trailing empty items, so every
     * item in the array is written. Example: items A, B, "" with delimiters "+", "+", ":" give
     * A+B+: and then, after the final swap, A+B+'.
     */
    protected StringBuffer makeEDIContentLine_MOC(List elements, String[] items) {
        StringBuffer contentLine = new StringBuffer();

        Element element = null;

        StringBuffer delimBuf = new StringBuffer();
        StringBuffer preDelim = new StringBuffer();

        //EDI 라인에 값이 들어가야할 마지막 인덱스
        int lastIdx = items.length - 1;



        for (int i = 0; i <= lastIdx; i++) {
            element = (Element)elements.get(i);

            contentLine.append(removeLimitChar(items[i]));

            delimBuf = Utils.convertFullDelim(element.getAttributeValue("delim"));

            if (i != 0 && StringUtils.isEmpty(items[i])) {

                if(preDelim.charAt(0) == ':' && delimBuf.charAt(0) == '+'
                        && !"UNA".equals(items[0])) {

                    int length = contentLine.length();
                    contentLine.replace(length - preDelim.length(), length, delimBuf.toString());

                } else {
                    contentLine.append(delimBuf);
                }

            } else {
                contentLine.append(delimBuf);
            }

            preDelim = delimBuf;
        }

        if (!"'".equals(delimBuf.toString())) {
            int length = contentLine.length();
            contentLine.replace(length - delimBuf.length(), length, "'");
        }

        return contentLine;
    }
    /**
     * Matches the LOC line with qualifier 147 that getPreLocItems writes for a cell, so each such
     * line opens a new cell group.
     */
    protected boolean isStartingGroup(String content) {
        if (content.startsWith("LOC+147")) {
            return true;
        }

        return false;
    }

    /**
     * True only for a segment tag such as "LOC+" or "MEA+": three upper-case letters A-Z, then
     * '+'. Lines shorter than four characters, or with lowercase or other characters in the first
     * three places, return false.
     */
    protected boolean getChar(String content) {
        if (content.length() < 4) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (!content.substring(i, i + 1).matches("\\p{Upper}")) {
                return false;
            }
        }
        if (!"+".equals(content.substring(3, 4))) {
            return false;
        }
        return true;
    }

    /**
     * Reads on from content until a line starts with a segment tag (see getChar), so a stray or
     * broken segment is never taken for one. Returns that line, or null at the end of input.
     */
    protected String skipToSegment(String content, EDIReader r) {
        while (content != null && !getChar(content)) {
            // A null from the reader ends the loop, and null is returned to the caller.
            content = r.readLine('\'');
        }
        return content;
    }

    /**
     * get header part from EDI string
     *
     * @param ediReader
     * @param parser
     * @return array of 1:UNB, 2:UNH, 3:TDT, 4:LOC(for get 1st POD)
     */
    protected List[] getHeaderByList(EDIReader ediReader, EDIDOMParser parser) {
        // Rewinds the reader, so any earlier position is lost. A missing UNB means the input is
        // not taken as an EDI message, and null is returned.
        ediReader.begin();

        //location of UNB
        long isEdiFile = ediReader.seekBySegmentName("UNB");

        if (isEdiFile == -1) {
            return null;
        }

        String unbContent = ediReader.readLine('\'');
        List unbItemList = splitContent(parser, "root.UNB", unbContent);

        //location of UNH
        ediReader.seekBySegmentName("UNH");
        // The results of the UNH and TDT seeks are not checked, so these reads assume the segments
        // are present.
        String unhContent = ediReader.readLine('\'');
        List unhItemList = splitContent(parser, "root.UNH", unhContent);

        //location of TDT
        ediReader.seekBySegmentName("TDT");
        String tdtContent = ediReader.readLine('\'');
        List tdtItemList = splitContent(parser, "root.GRP1.TDT", tdtContent);

        //location of LOC
        String locContent = ediReader.readLine('\'');
        List locItemList = splitContent(parser, "root.GRP1.LOC", locContent);

        return new List[] { unbItemList, unhItemList, tdtItemList, locItemList };
    }

    /**
     * A breakbulk unit over the weight limit is full: 6 tons for 40-foot units, 3 tons for other
     * sizes. It runs once the size is known.
     */
    protected void setBreakbulkFull(BayPlanDTO cellDTO) {
        // The comparison is strict. A 40-foot unit at exactly 6.0 keeps its fe and one at 6.5
        // becomes FE_F; any other size becomes FE_F above 3.0. Only fe changes, and cargo_type
        // stays breakbulk.
        if (CntrProperty.CARGO_BREAKBULK.equals(cellDTO.cargo_type)
                && cellDTO.weight > (CntrProperty.SIZE_40.equals(cellDTO.size) ? 6f : 3f))
            cellDTO.fe = CntrProperty.FE_F;
    }

    protected void setPreCommonInfo(List tdtItemList, List locItemList, BayPlanDTO cellDTO, String vesselCode) {
        // TDT item 2 holds both voyage and direction. "0123E" gives voyNo "0123" and dirCd "E".
        // "12W3" gives "123" and "W", because all digits are kept and the last non-digit is taken.
        String conveyance = StringUtils.getValue(tdtItemList, 2);

        cellDTO.vslCd = vesselCode;

        cellDTO.voyNo = conveyance.replaceAll("\\D", "");

        cellDTO.dirCd = getRightOneChar(conveyance);

        if (Session.isDBStore && Session.loginUser != null) {
            // The LOC location code is mapped to this partner's private port code. The result must
            // be non-null, because its length is read next.
            cellDTO.portCd = EdiCodeConverter.getPrivPort(EDIConstants.partnerID, (String)locItemList.get(2));
        } else {
            cellDTO.portCd = EdiCodeConverter.getPrivPort(EDIConstants.partnerID, (String)locItemList.get(2));
        }

        // Port codes are capped at five characters.
        if (cellDTO.portCd.length() > 5) {
            cellDTO.portCd = cellDTO.portCd.substring(0, 5);
        }

        cellDTO.callInd = "1";

    }

    /**
     * Keeps only digits, takes the last length of them and left-pads with zeros. With length 4,
     * "V12345" gives "2345", "7A" gives "0007", and null gives "0000".
     */
    private String getFourNumber(String item, int length) {
        String str = item;

        if (str == null) {
            str = "";
        }

        str = str.replaceAll("\\D", "");

        if (str.length() > length) {
            str = str.substring(str.length() - length, str.length());
        }

        for (int i = str.length(); i < length; i++) {
            str = "0" + str;
        }

        return str;
    }

    /**
     * Returns the last character that is not a digit, or "" when none is left. "0123E" gives "E"
     * and "12W3" gives "W".
     */
    private String getRightOneChar(String item) {
        String str = item;

        if (str == null) {
            str = "";
        }

        str = str.replaceAll("\\d", "");

        if (str.length() < 1) {
            return "";
        }

        str = str.substring(str.length() - 1, str.length());

        return str;
    }

    /**
     * The stowage id is LOC item 2. When it is empty the cell's position fields stay as they were.
     */
    protected void setPreLOCInfo(List itemList, BayPlanDTO cellDTO) {
        String id = (String)itemList.get(2);

        if (StringUtils.isEmpty(id)) {
            return;
        }

        // Any id that is not six long loses its first character, so a seven-character id such as
        // "0010182" becomes "010182" and goes through the six-character branch. After the cut,
        // each branch reads the last six characters in pairs: bay, row, tier.
        if (id.length() != 6) {
            id = id.substring(1);
        }

        // Reached when the original id was eight long. For example, "X0010182" becomes "0010182",
        // giving bay "01", row "01", tier "82".
        if (id.length() == 7) {
            cellDTO.bay = id.substring(1, 3);
            cellDTO.row = id.substring(3, 5);
            cellDTO.tier = id.substring(5, 7);
        } else if (id.length() == 8) {
            cellDTO.bay = id.substring(2, 4);
            cellDTO.row = id.substring(4, 6);
            cellDTO.tier = id.substring(6, 8);
        } else if (id.length() == 9) {
            cellDTO.bay = id.substring(3, 5);
            cellDTO.row = id.substring(5, 7);
            cellDTO.tier = id.substring(7, 9);
        } else if (id.length() == 6) {
            cellDTO.bay = id.substring(0, 2);
            cellDTO.row = id.substring(2, 4);
            cellDTO.tier = id.substring(4, 6);
        }

        cellDTO.key = cellDTO.bay + cellDTO.row + cellDTO.tier;

        //이거 modify하면 안됨..
        cellDTO.setStow_position(cellDTO.bay + cellDTO.row + cellDTO.tier);

        // When the joined key is empty, the raw item is used as the key instead.
        if(NullChecker.isNullOrEmpty(cellDTO.key)) {
            cellDTO.setKey((String)itemList.get(2));
        }
    }

    /**
     * For the "baplie" standard (exact, case-sensitive) a cell with status STACK is keyed by
     * container number instead of by its bay-row-tier position.
     */
    protected void setKeyInfo(String standardType, BayPlanDTO cellDTO) {
        String key = cellDTO.key;

        if (standardType.matches("baplie") && cellDTO.status.equals(CntrProperty.STATUS_STACK)) {
            cellDTO.key = cellDTO.container_no;
        }
    }

    protected void setPostLOCInfo(List itemList, BayPlanDTO cellDTO) {
        // Item 1 is the LOC qualifier that tells the binder which port field to fill. Item 2 is
        // the location code, passed both raw and mapped to a private code.
        String qualifier = (String)itemList.get(1);
        String privatePort;
        if (Session.isDBStore && Session.loginUser != null) {
            privatePort = EdiCodeConverter.getPrivPort(EDIConstants.partnerID, (String)itemList.get(2));
        } else {
            privatePort = EdiCodeConverter.getPrivPort(EDIConstants.partnerID, (String)itemList.get(2));
        }

        // A location with no private mapping is passed on as "", never as null.
        if (privatePort == null) {
            privatePort = "";
        }

        binder.setPostLOCInfo(cellDTO, qualifier, privatePort, (String)itemList.get(2), reportDTO);
    }

    /**
     * A null cell is ignored. The list must reach the text index used: 4 by default, or 2 for
     * subjects AAC and AAD. Item 3 is the code.
     */
    protected void setCellFTXInfo(List itemList, BayPlanDTO cellDTO) {
        if (cellDTO == null) {
            return;
        }
        String subject = (String)itemList.get(1);

        int idxCode = 3;
        int idxText = 4;


        if("AAC".equals(subject) || "AAD".equals(subject)) {
            idxText = 2;
        }

        // HAN texts of two or four characters fill one handling code per call. A four-character
        // text gives its first two characters to hi1 when hi1 is empty, otherwise its last two to
        // hi2. A two-character text goes whole into the first empty slot. When both slots are full
        // the text is dropped.
        if("HAN".equals(subject) && (itemList.get(idxText).toString().length() == 2 || itemList.get(idxText).toString().length() == 4)) {
            if(itemList.get(idxText).toString().length() == 4) {
                if(StringUtils.isEmpty(cellDTO.hi1)) {
                    cellDTO.hi1 = itemList.get(idxText).toString().substring(0, 2);
                } else if(StringUtils.isEmpty(cellDTO.hi2)) {
                    cellDTO.hi2 = itemList.get(idxText).toString().substring(2, 4);
                }
            } else {
                if (StringUtils.isEmpty(cellDTO.hi1)) {
                    cellDTO.hi1 = (String)itemList.get(idxText);
                } else if (StringUtils.isEmpty(cellDTO.hi2)) {
                    cellDTO.hi2 = (String)itemList.get(idxText);
                }
            }
        } else if ("AAY".equals(subject)) {
            if (!NullChecker.isNullOrEmpty(cellDTO.remark2)) {
                cellDTO.remark2 = cellDTO.remark2 + ",";
            }

            cellDTO.remark2 = cellDTO.remark2 + itemList.get(idxCode) + "+";

            for (int i = idxText; i < itemList.size(); i++) {
                if (i > idxText) {
                    cellDTO.remark2 = cellDTO.remark2 + ":";
                }

                cellDTO.remark2 = cellDTO.remark2 + (String)itemList.get(i);
            }
        } else {
            if(((String)itemList.get(idxText)).length() > 70) {
                cellDTO.remark = ((String)itemList.get(idxText)).substring(0, 70);
            } else {
                cellDTO.remark = (String)itemList.get(idxText);
            }
        }
    }

    protected void setMEAInfo(List itemList, BayPlanDTO cellDTO) {


        // Weight is read only when the import dialog asks for it and item 4 holds a value.
        // Otherwise weight is set to 0.
        if (ImportDialog.bWeight && (itemList.size() >= 5) && !StringUtils.isEmpty((String)itemList.get(4))) {
            String value = ((String)itemList.get(4)).replace(" ", "");

            // A decimal comma is read as a point. Text that is not a number throws
            // NumberFormatException out of this method.
            BigDecimal num = new BigDecimal(value.replace(",", "."));
            // Pounds are converted by the factor shown. The division by 1000 then gives three
            // decimals rounded half-up. Example: 22000 KGM gives 22.000; 10000 LBR gives 4535.99,
            // then 4.536.
            if ("LBR".equals(itemList.get(3))) {
                num = num.multiply(new BigDecimal("0.453599"));
            }

            num = num.divide(new BigDecimal("1000"), 3, BigDecimal.ROUND_HALF_UP);

            float weight = num.floatValue();

            // The result is kept between 0 and 99.999.
            if (weight < 0) {
                weight = 0;
            }

            if (weight > 99.999f) {
                weight = 99.999f;
            }

            // Qualifier WT sets the gross weight. Every other MEA qualifier is stored as the VGM
            // weight.
            if ("WT".equals(itemList.get(1))) {
                cellDTO.setWeightWt(String.valueOf(weight));
            } else {
                cellDTO.setWeightVgm(String.valueOf(weight));
            }

        } else {
            cellDTO.weight = (float)0;
        }
    }

    /**
     * Qualifiers 5 and 6 read item 3, 7 and 8 read item 4, and 9 reads item 5. These are the same
     * positions addDimItemsArr writes to. Qualifiers other than 1 and 5 to 9 change nothing.
     */
    protected void setDIMInfo(List itemList, BayPlanDTO cellDTO) {
        boolean overDimension = false;
        String qualifier = (String)itemList.get(1);
        int over = 0;

        if ("5".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(3)), 0);

            // Values add to what the cell already has, so repeated DIM segments with the same
            // qualifier accumulate. Example: over_f "10" plus "25.7CM" gives "35", because
            // getDeleteDecimal truncates 25.7 to 25.
            cellDTO.over_f = String.valueOf(StringUtils.nvl(cellDTO.over_f, 0) + over);

            if (Integer.parseInt(cellDTO.over_f) > 0) {
                overDimension = true;
            }
        } else if ("6".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(3)), 0);

            cellDTO.over_a = String.valueOf(StringUtils.nvl(cellDTO.over_a, 0) + over);

            if (Integer.parseInt(cellDTO.over_a) > 0) {
                overDimension = true;
            }
        } else if ("7".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(4)), 0);

            cellDTO.over_s = String.valueOf(StringUtils.nvl(cellDTO.over_s, 0) + over);

            if (Integer.parseInt(cellDTO.over_s) > 0) {
                overDimension = true;
            }
        } else if ("8".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(4)), 0);

            cellDTO.over_p = String.valueOf(StringUtils.nvl(cellDTO.over_p, 0) + over);

            if (Integer.parseInt(cellDTO.over_p) > 0) {
                overDimension = true;
            }
        } else if ("9".equals(qualifier)) {
            over = StringUtils.nvl(getDeleteDecimal((String)itemList.get(5)), 0);

            cellDTO.over_h = String.valueOf(StringUtils.nvl(cellDTO.over_h, 0) + over);

            if (Integer.parseInt(cellDTO.over_h) > 0) {
                overDimension = true;
            }
        }

        // Any over-dimension above zero from this segment makes the cargo AWKWARD. Qualifier 1
        // does not change cargo_type.
        if (overDimension) {
            cellDTO.cargo_type = CntrProperty.CARGO_AWKWARD;
        }

        // Qualifier 1 carries the cargo's own length, breadth and height in items 3 to 5, with the
        // first two characters of item 2 as the unit. Item 2 must be at least two characters long.
        if ("1".equals(qualifier)) {
            cellDTO.cargo_length = getDeleteDecimal((String)itemList.get(3));
            cellDTO.cargo_breadth = getDeleteDecimal((String)itemList.get(4));
            cellDTO.cargo_height = getDeleteDecimal((String)itemList.get(5));
            cellDTO.cargo_unit = ((String)itemList.get(2)).substring(0, 2);
        }

    }

    /**
     * Empty input is returned unchanged. Otherwise spaces go, "CM" and then any "M" are removed,
     * and the number is truncated toward zero. " 12.9 cm" gives "12", "-3.7" gives "-3", and "M"
     * alone gives "0". Other text throws NumberFormatException.
     */
    private String getDeleteDecimal(String str) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }

        str = str.replace(" ", "").toUpperCase();

        str = str.replaceAll("CM", "").replaceAll("M", "");

        if(NullChecker.isNullOrEmpty(str)) {
            return "0";
        }

        int value = (int)Float.parseFloat(str);

        return String.valueOf(value);
    }

    protected void setTMPInfo(List itemList, BayPlanDTO cellDTO) {
        cellDTO.temp = (String)itemList.get(2);

        if (StringUtils.isEmpty(cellDTO.temp)) {
            return;
        }

        String measure = "";

        // The unit letter is the first character of item 3, upper-cased, and is appended after the
        // number.
        if ((itemList.size() > 2) && !StringUtils.isEmpty((String)itemList.get(3))) {
            measure = ((String)itemList.get(3)).substring(0, 1).toUpperCase();
        }

        if (StringUtils.isEmpty(cellDTO.temp)) {
            cellDTO.temp = "0" + measure;
        } else {
            // '#' is removed and a decimal comma becomes a point before parsing.
            cellDTO.temp = cellDTO.temp.replace(",", ".").replace("#", "").trim();
            try {
                String[] tmps = cellDTO.temp.split(".");
                if(tmps.length > 1) {
                    if(Integer.parseInt(tmps[1]) == 0) {
                        cellDTO.temp= tmps[0];
                    } else {
                        cellDTO.temp = tmps[0] + "." + tmps[1];
                    }
                }
                // One decimal is kept unless the result is longer than five characters, ends in
                // ".0", or the input had no point; then it is rounded to a whole number. "-18,5"
                // gives "-18.5", "5.0" gives "5", and "-123.4" gives "-123".
                String temp = df1.format(Float.parseFloat(cellDTO.temp));

                if(temp.length() > 5 || ".0".equals(temp.substring(temp.length() - 2)) || cellDTO.temp.indexOf(".") < 0) {
                    temp = df0.format(Float.parseFloat(cellDTO.temp));
                }

                cellDTO.temp = temp + measure;

            } catch (Exception e) {
                cellDTO.temp = "0" + measure;
            }
        }

        // Anything still over six characters is replaced by a fixed limit that keeps its sign.
        // "123456C" becomes "999.9C".
        if (cellDTO.temp.length() > 6) {
            if ("-".equals(cellDTO.temp.substring(0, 1))) {
                cellDTO.temp = "-99.9" + measure;
            } else {
                cellDTO.temp = "999.9" + measure;
            }
        }
    }

    /**
     * Strips leading zeros and a zero fraction, keeping the sign. "007.0" gives "7", "-05.5" gives
     * "-5.5", and empty or all-zero input gives "0".
     */
    private String removeTempZero(String temp) {

        if (StringUtils.isEmpty(temp)) {
            return "0";
        } else {
            temp = temp.replace(",", ".").replace("#", "");

            if (Float.parseFloat(temp.replace("-", "")) == 0) {
                return "0";
            }
        }

        boolean minus = false;
        if ("-".equals(temp.substring(0, 1))) {
            temp = temp.replace("-", "");
            minus = true;
        }

        boolean start = false;
        String returnTemp = "";
        for (int i = 0; i < temp.length(); i++) {

            if (start) {
                returnTemp += temp.substring(i, i + 1);
            } else if (!"0".equals(temp.substring(i, i + 1))) {
                returnTemp += temp.substring(i, i + 1);
                start = true;
            }
        }

        String[] str = returnTemp.split("\\.");
        if (str.length > 1) {
            if (Integer.parseInt(str[1]) == 0) {
                returnTemp = str[0];
            }
        }

        if (minus) {
            returnTemp = "-" + returnTemp;
        }
        return returnTemp;
    }

    /**
     * The reportDTO parameter is the list passed to VesselDelegate and returned, not the field of
     * the same name. BN sets the booking number. ET is a cell reference that is checked against
     * this cell's key.
     */
    protected List setCellRFFInfo(List reportDTO, List itemList, BayPlanDTO cellDTO) {

        if (((String)itemList.get(1)).matches("BN")) {
            cellDTO.book_no = (String)itemList.get(2);
        } else if (((String)itemList.get(1)).matches("ET")) {
            // A six-character ET reference is padded to seven in the caller's item list itself.
            // For example, "010184" becomes "0010184".
            if (((String)itemList.get(2)).length() == 6) {
                itemList.set(2, "0" + (String)itemList.get(2));
            }
            if (((String)itemList.get(2)).length() == 7) {
                // The last six characters are used as a regex against the key. When they differ
                // (key "010182" against "010184"), the vessel delegate for this cell's vessel
                // works out the master cell and may return a new list.
                if (!cellDTO.key.matches(((String)itemList.get(2)).substring(1, 7))) {
                    VesselDelegate vesselDelegate = VesselDelegate.getInstance(cellDTO.vslCd);
                    reportDTO = vesselDelegate.getMasterCell(reportDTO, cellDTO, cellDTO.key, (String)itemList.get(2));
                }
            }
        }
        return reportDTO;
    }

    protected void setEQAInfo(List itemList, BayPlanDTO cellDTO) {
        // Qualifiers BN and CN mark a flat-rack bundle: the cell becomes FRBUNDLE and empty. The
        // bundle number, without spaces and followed by ',', is added to remark, which must be
        // non-null, unless it is already listed there. The result is cut to 70 characters.
        if (((String)itemList.get(1)).matches("BN") || ((String)itemList.get(1)).matches("CN")) {
            cellDTO.cargo_type = CntrProperty.CARGO_FRBUNDLE;
            cellDTO.fe = CntrProperty.FE_E;

            if (getBundleNo(cellDTO.remark, (String)itemList.get(2))) {
                cellDTO.remark += (((String)itemList.get(2)).replace(" ", "") + ",");
                if(cellDTO.remark.length() > 70) {
                    cellDTO.remark = cellDTO.remark.substring(0, 70);
                }
            }

        }
    }

    /**
     * True when bn, with spaces removed, is not yet among remark's entries, with ',', '/' and ';'
     * all read as separators. remark "AB1,CD2/" with bn "CD 2" gives false.
     */
    private boolean getBundleNo(String remark, String bn) {
        String[] rmk = remark.replaceAll("/", ",").replaceAll(";", ",").replaceAll(" ", "").split(",");
        for(int i = 0; i < rmk.length; i++) {
            if(rmk[i].equals(bn.replaceAll(" ", ""))) return false;
        }
        return true;
    }

    protected void setNADInfo(List itemList, BayPlanDTO cellDTO) {
        // The operator code in item 2 is mapped to this partner's private code first.
        cellDTO.operator = EdiCodeConverter.getPrivOper(EDIConstants.partnerID, (String)itemList.get(2));

        // An operator flagged invalid for this partner is kept on the cell and listed in the
        // shared report.
        if (CodeDelegate.getInstance().getInvalidOperator(cellDTO.operator, EDIConstants.partnerID)) {
            cellDTO.invalidOperator = cellDTO.operator;
            reportDTO.addOperatorList(cellDTO.invalidOperator);
        }
    }

    /**
     * The first DGS segment on a cell fills the main class, UN number, flash point and packing
     * group, because unno is still empty and the first block is skipped. Later segments go to the
     * co-loaded lists, which are built by the first block.
     */
    protected void setDGSInfo(List itemList, BayPlanDTO cellDTO) {

        if(!StringUtils.isEmpty(cellDTO.unno)) {
            String imdg = getImdg((String)itemList.get(2));
            String unno = StringUtils.getValue(itemList, 4);
            // The class is read with a point after its first digit, then checked. A listed class
            // such as "2.1" comes back as "21".
            imdg = getValidateImdgClass(imdg, unno);
            String coFp = NullChecker.fixNullStarString(StringUtils.getValue(itemList, 5));
            String packingGrp = ImdgConvert.getPackingGroup(StringUtils.getValue(itemList, 7));

            if (!NullChecker.isNullOrEmpty(coFp)) {
                try {
                    // The flash point is converted to a number and truncated to an int. Any
                    // failure blanks it, and the unit letter is appended only when a flash point
                    // remains.
                    int fp = (int)NullChecker.fixNullStringToZeroDouble(coFp);
                    coFp = String.valueOf(fp);
                } catch (Exception e) {
                    coFp = "";
                }
            }

            String measure = NullChecker.fixNullStarString((StringUtils.getValue(itemList, 6)));

            if (!NullChecker.isNullOrEmpty(coFp) && !NullChecker.isNullOrEmpty(measure)) {
                if(measure.length() > 0) coFp = coFp + measure.substring(0, 1).toUpperCase();
            }
            // A co-load that is already recorded is not added again. A new one adds a
            // '^'-separated flash point, a six-character record in co_loaded (class padded to two,
            // UN number to four), and one packing-group character, or a space when there is none.
            // Example: class 2.1 with UN 1075 adds the record "211075".
            if(!isExistCoDG(cellDTO, imdg, unno, coFp, packingGrp)) {
                // The '^' separator is added whenever co_loaded already holds a record, even if
                // the earlier flash point was empty.
                if (NullChecker.fixNullStarString(cellDTO.co_loaded).length() > 0) {
                    cellDTO.coFlashpoint += "^";
                }
                cellDTO.coFlashpoint += coFp;
                cellDTO.co_loaded += getImdgLength(imdg, 2) + getImdgLength(unno, 4);

                if(packingGrp.length() > 0) {
                    cellDTO.coPackingGrp += packingGrp;
                } else {
                    cellDTO.coPackingGrp += " ";
                }
            }
        }
        if (StringUtils.isEmpty(cellDTO.imdg)) {
            cellDTO.imdg = getImdg((String)itemList.get(2));
            cellDTO.unno = StringUtils.getValue(itemList, 4);
            //dgClass Validation check
            cellDTO.setImdg(getValidateImdgClass(cellDTO.getImdg(), cellDTO.getUnno()));

            cellDTO.setFlashPoint(NullChecker.fixNullStarString(StringUtils.getValue(itemList, 5)));

            if (!NullChecker.isNullOrEmpty(cellDTO.getFlashPoint())) {
                try {
                    int fp = (int)NullChecker.fixNullStringToZeroDouble(cellDTO.getFlashPoint());
                    cellDTO.setFlashPoint(String.valueOf(fp));
                } catch (Exception e) {
                    cellDTO.setFlashPoint("");
                }
            }

            String measure = NullChecker.fixNullStarString((StringUtils.getValue(itemList, 6)));

            if (!NullChecker.isNullOrEmpty(cellDTO.getFlashPoint()) && !NullChecker.isNullOrEmpty(measure)) {
                // Unlike the co-load path, the main flash point takes the unit's first character
                // as given, without upper-casing.
                if(measure.length() > 0) cellDTO.setFlashPoint(cellDTO.getFlashPoint() + measure.substring(0, 1));
            }

            cellDTO.setPackGroup(ImdgConvert.getPackingGroup(StringUtils.getValue(itemList, 7)));

            cellDTO.cargo_type = CntrProperty.CARGO_DANGER;

        }

    }

    /**
     * True when some existing record i has the same class (points and spaces ignored) and the same
     * UN number, and also the same flash point and packing group wherever those lists have an
     * entry at i. co_loaded must be non-null.
     */
    private boolean isExistCoDG(VContainer cn, String imdg, String unno, String flashpoint, String packingGrp) {
        String[] imdgs = parseCoImdg(cn.co_loaded.trim());
        String[] unnos = parseCoUnno(cn.co_loaded.trim());
        String[] flashpoints = parseFlashPoint(NullChecker.fixNullStarString(cn.getCoFlashpoint()).trim());
        String[] packingGroups = parseColoadedItem(NullChecker.fixNullStarString(cn.getCoPackingGrp()), 1);

        for(int i = 0; i < unnos.length; i++) {

            if(imdgs.length > i && NullChecker.fixNullString(imdg).replaceAll("\\.", "").replaceAll(" ", "").equals(NullChecker.fixNullString(imdgs[i]).replaceAll("\\.", "").replaceAll(" ", "")) && unnos.length > i && NullChecker.fixNullString(unno).equals(NullChecker.fixNullString(unnos[i])) && (flashpoints.length <= i || NullChecker.fixNullString(flashpoint).equals(NullChecker.fixNullString(flashpoints[i]))) && (packingGroups.length <= i || NullChecker.fixNullString(packingGrp).equals(NullChecker.fixNullString(packingGroups[i].trim())))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only whole six-character records count; a shorter tail is ignored. "3 1203211075" holds two
     * records, with classes "3 " and "21".
     */
    private String[] parseCoImdg(String coLoadStr) {

        int cnt = ((coLoadStr.length() - coLoadStr.length() % 6) / 6);

        String[] chunks = new String[cnt];
        String[] coList = new String[cnt];
        for (int i = 0; i < cnt; i++) {
            chunks[i] = coLoadStr.substring(0 + (i * 6), (i * 6) + 6);
            coList[i] = chunks[i].substring(0, 2);
        }
        return coList;
    }

    /**
     * Same records as parseCoImdg. "3 1203211075" gives UN numbers "1203" and "1075".
     */
    private String[] parseCoUnno(String coLoadStr) {

        int cnt = ((coLoadStr.length() - coLoadStr.length() % 6) / 6);

        String[] chunks = new String[cnt];
        String[] coList = new String[cnt];
        for (int i = 0; i < cnt; i++) {
            chunks[i] = coLoadStr.substring(0 + (i * 6), (i * 6) + 6);
            coList[i] = chunks[i].substring(2, 6);
        }
        return coList;
    }

    /**
     * With length 1, as isExistCoDG calls it, element i is the i-th character, one packing group
     * per co-load record.
     */
    private String[] parseColoadedItem(String packStr, int length) {

        String[] coList = new String[packStr.length()];
        for (int i = 0; i < packStr.length(); i += length) {
            coList[i] = packStr.substring(i, i + length);
        }
        return coList;
    }

    /**
     * A null or empty list gives a single "" entry. Trailing empty entries are dropped by split.
     */
    private String[] parseFlashPoint(String fpStr) {
        return NullChecker.fixNullStarString(fpStr).split("\\^");
    }

    /**
     * A class in the list (points and spaces removed) is accepted as is, as is any class given
     * without a UN number. Both return the undotted form, so "2.1" gives "21". Otherwise the IMDG
     * item for the UN number supplies the class in dotted form, and when no item is found the
     * undotted input is returned.
     */
    private String getValidateImdgClass(String imdg, String Unno) {
        String[] dgClass = { "11", "12", "13", "14", "15", "16", "1", "2", "21", "22", "23", "3", "41", "42", "43",
                "51", "52", "61", "62", "7", "8", "9", };

        boolean isClass = false;

        for (int i = 0; i < dgClass.length; i++) {
            if (dgClass[i].equals(NullChecker.fixNullString(imdg).replaceAll("\\.", "").replaceAll(" ", ""))) {
                isClass = true;
                break;
            }
        }

        if (isClass || NullChecker.isNullOrEmpty(Unno)) {
            return imdg.replaceAll("\\.", "").replaceAll(" ", "");
        } else {
            ImdgItem item = imdgSet.getImdgItem(Unno, "");

            if (item != null)
                return getImdg(item.getClassNo());
            else {
                return imdg.replaceAll("\\.", "").replaceAll(" ", "");
            }
        }
    }

    /**
     * Removes points, trims and inserts one point after the first character. "21" gives "2.1", "3"
     * gives "3", and "2.1" is kept.
     */
    private String getImdg(String dg) {
        String imdg = "";

        for (int i = 0; i < dg.replace(".", "").trim().length(); i++) {
            if (i == 1) {
                imdg += ".";
            }
            imdg += (dg.replace(".", "").trim()).substring(i, i + 1);
        }

        return imdg;
    }

    /**
     * Removes points, then cuts or right-pads with spaces to exactly length characters. "2.1" with
     * 2 gives "21", "3" with 2 gives "3 ", and "12030" with 4 gives "1203".
     */
    private String getImdgLength(String str, int length) {
        if (str == null) {
            str = "";
        }

        str = str.replace(".", "");
        String result = "";
        for (int i = 0; i < length; i++) {
            if (str.length() > i) {
                result += str.substring(i, i + 1);
            } else {
                result += " ";
            }
        }

        return result;
    }

    protected void setPostCommonInfo(String lane, List itemList, BayPlanDTO cellDTO) {
        // Weight groups are filled only when the import dialog asks for them. A group already set
        // is kept, and both size and fe must be known.
        if(!ImportDialog.bWgtGroup) {
            return;
        }

        if (StringUtils.isEmpty(cellDTO.wgtgroup) && !StringUtils.isEmpty(cellDTO.size) && !StringUtils.isEmpty(cellDTO.fe)) {
            if(Session.isDBStore && Session.loginUser != null) {
                // The lookup runs only for a DB-backed session with a logged-in user. The weight
                // is passed as float text, so 22.0 tons becomes "22.0".
                cellDTO.wgtgroup = CodeDelegate.getInstance().getWeightGroup(lane, String.valueOf(cellDTO.weight), cellDTO.size, cellDTO.fe);
            }
        }
    }

    protected String[][] setCommonPreSegmentsForExport(ExportUIDTO uiDTO, SenderDTO sender, TradingPartnerDTO partner) {
        //set common items for 'UNB/UNH/BGM/TDT/LOC' segments
        Map itemsMap = binder.getCommonPreSegmentForExport(uiDTO, partner, sender);

        String[] unbItems = (String[])itemsMap.get("root.UNB");

        // The UNH slot of the returned array is null here. Callers have to supply or skip UNH
        // themselves.
        String[] unhItems = null;

        String[] bgmItems = (String[])itemsMap.get("root.BGM");

        String[] dtmItems = (String[])itemsMap.get("root.DTM");

        String[] tdtItems = (String[])itemsMap.get("root.GRP1.TDT");

        String[] grp1LocItems = (String[])itemsMap.get("root.GRP1.LOC");

        String[] grp1DtmItems = (String[])itemsMap.get("root.GRP1.DTM");

        return new String[][] { unbItems, unhItems, bgmItems, dtmItems, tdtItems, grp1LocItems, grp1DtmItems };
    }

    protected String[] getPreLocItems(ExportUIDTO uiDTO, BayPlanDTO unit, String path) {
        // Changes the unit's key to a seven-character form: bay "01", row "01", tier "82" give
        // "0010182". Later rows such as RFF ET and dimension cells use this key.
        unit.key = "0" + unit.bay + unit.row + unit.tier;

        // The standard is matched as a regex, so "MOVINS 3.0" in full is needed. Other standards
        // get an extra empty item before qualifier "5".
        if(uiDTO.standard.matches("MOVINS 3.0")) {
            return new String[] {path, "147", unit.key, "5"};
        } else {
            return new String[] {path, "147", unit.key, "",  "5"};
        }
    }

    /**
     * Handling codes go at text position 4, the same place setCellFTXInfo reads HAN from. '?'
     * characters are removed from the remark. With nothing set, the list is empty.
     */
    protected List getFtxItems(BayPlanDTO unit, String path) {

        List result = new ArrayList();


        if(!StringUtils.isEmpty(unit.hi1)) {
            result.add(new String[] {path, "HAN", "", "", unit.hi1});
        }
        if(!StringUtils.isEmpty(unit.hi2)) {
            result.add(new String[] {path, "HAN", "", "", unit.hi2});
        }

        if (!StringUtils.isEmpty(unit.remark)) {
            result.add(new String[] { path, "AAA", "", "", unit.remark.replace("?", "") });
        }

        return result;
    }

    protected String[] getMeaItems(BayPlanDTO unit, String path) {
        // Tons are turned into whole kilograms, rounded half-up. 22.5 gives "22500" and 4.536
        // gives "4536".
        BigDecimal weight = new BigDecimal(String.valueOf(unit.weight)).multiply(new BigDecimal("1000"));

        weight = weight.setScale(0, BigDecimal.ROUND_HALF_UP);

        return new String[] { path, "WT", "", "KGM", weight.toString() };
    }

    /**
     * One DIM row is added for each over-dimension above zero. Front and after values sit at index
     * 3, port and starboard at 4, and height at 5, matching what setDIMInfo reads. A non-numeric
     * value throws NumberFormatException.
     */
    protected void addDimItemsArr(List contents, BayPlanDTO unit, String path) {
        String[] item = null;

        if (!StringUtils.isEmpty(unit.over_f) && (Float.parseFloat(unit.over_f) > 0)) {
            item = new String[] { path, "5", "CMT", cvrtNumberic(unit.over_f), "", "" };

            contents.add(item);
        }

        if (!StringUtils.isEmpty(unit.over_a) && (Float.parseFloat(unit.over_a) > 0)) {
            item = new String[] { path, "6", "CMT", cvrtNumberic(unit.over_a), "", "" };

            contents.add(item);
        }

        if (!StringUtils.isEmpty(unit.over_s) && (Float.parseFloat(unit.over_s) > 0)) {
            item = new String[] { path, "7", "CMT", "", cvrtNumberic(unit.over_s), "" };

            contents.add(item);
        }

        if (!StringUtils.isEmpty(unit.over_p) && (Float.parseFloat(unit.over_p) > 0)) {
            item = new String[] { path, "8", "CMT", "", cvrtNumberic(unit.over_p), "" };

            contents.add(item);
        }

        if (!StringUtils.isEmpty(unit.over_h) && (Float.parseFloat(unit.over_h) > 0)) {
            item = new String[] { path, "9", "CMT", "", "", cvrtNumberic(unit.over_h) };

            contents.add(item);
        }
    }

    /**
     * Removes leading zeros from integer text: "035" gives "35". Text that is not an integer, such
     * as "35.5", is returned unchanged after the exception is printed.
     */
    private String cvrtNumberic(String value) {
        try {
            value = String.valueOf(Integer.parseInt(value));
        } catch (Exception e) {
            System.out.println(e);
        }
        return value;
    }

    protected String[] getTmpItems(BayPlanDTO unit, String path) {
        // Null is returned when the unit has no temperature. Callers must skip the TMP row in that
        // case.
        if (!StringUtils.isEmpty(unit.temp)) {
            String temp = unit.temp;
            // A trailing letter is dropped before formatting. The unit code depends only on
            // whether unit.temp ends in an upper-case 'F'; anything else, including no letter, is
            // written as CEL.
            if(temp.substring(temp.length()-1, temp.length()).matches("\\p{Alpha}{1}")) {
                temp = temp.substring(0, temp.length()-1);
            }
            // + 제거 및 소수점 소수정보가 없을 때 제거 check
            if ("F".equals(unit.temp.substring(unit.temp.length()-1, unit.temp.length()))) {
                // Example: "5C" gives "005" with CEL, and "-18.5C" gives "-18.5" with CEL.
                return new String[] { path, "2", getTempLength(getTemp(temp.replace("+", ""))), "FAH" };
            } else {
                return new String[] { path, "2", getTempLength(getTemp(temp.replace("+", ""))), "CEL" };
            }
        }

        return null;
    }

    /**
     * A trailing C or F is taken off and put back after formatting. The number follows the same
     * one-decimal-or-whole rule as setTMPInfo, so "20.0F" gives "20F" and "-18,5" gives "-18.5".
     * Text that cannot be parsed is returned exactly as given.
     */
    public static String getTemp(String tmp) {
        String temp = tmp.replace(",", ".").replace("#", "").toUpperCase().trim();

        String measure = "";

        if (temp.length() > 1) {
            measure = temp.substring(temp.length()-1, temp.length());

            if(!"C".equals(measure) && !"F".equals(measure)) {
                measure = "";
            } else {
                temp = temp.substring(0, temp.length()-1);
            }
        }

        try {
            String[] tmps = temp.split(".");
            if(tmps.length > 1) {
                if(Integer.parseInt(tmps[1]) == 0) {
                    temp= tmps[0];
                } else {
                    temp = tmps[0] + "." + tmps[1];
                }
            }

            temp = df1.format(Float.parseFloat(temp));

            if(temp.length() > 5 || ".0".equals(temp.substring(temp.length() - 2))|| temp.indexOf(".") < 0) {
                temp = df0.format(Float.parseFloat(temp));
            }

            return temp + measure;
        } catch (Exception e) {
            return tmp;
        }
    }

    /**
     * Left-pads with zeros until there are at least three digits, not counting the point, and
     * keeps the sign in front. "5" gives "005" and "-2.5" gives "-02.5".
     */
    private static String getTempLength(String temp) {

        if (StringUtils.isEmpty(temp)) {
            return temp;
        }

        boolean minus = false;
        if ("-".equals(temp.substring(0, 1))) {
            temp = temp.replace("-", "");
            minus = true;
        }

        for (int i = temp.replace(".", "").length(); i < 3; i++) {
            temp = "0" + temp;
        }

        if (temp.length() > 4) {
            temp.substring(0, 4);
        }

        if (minus) {
            temp = "-" + temp;
        }

        return temp;
    }

    protected void addPostLocItemsArr(List contents, BayPlanDTO unit, String path) {
        // Partner-specific rows are appended in the map's insertion order.
        LinkedHashMap itemsMap = binder.getPostLocItemsArr(unit, path);

        Iterator iter = itemsMap.values().iterator();

        while(iter.hasNext()) {
            contents.add(iter.next());
        }
    }

    /**
     * A booking number wins over a B/L number, and both are sent as BN. Without either, a unit
     * with any over-slot count refers to its own key under ET, and otherwise "BM", "1" is written.
     */
    protected String[] getMasterCellRffItems(BayPlanDTO unit, String path) {

        if(!StringUtils.isEmpty(unit.book_no)) {
            return new String[] {path, "BN", unit.book_no};
        } else if(!StringUtils.isEmpty(unit.bl_no)) {
            return new String[] {path, "BN", unit.bl_no};
        } else {
            if(isAwkward(unit)) {
                return new String[] {path, "ET", unit.key};
            } else {
                return new String[] {path, "BM", "1"};
            }
        }
    }

    protected String[] getShiftCellRffItems(BayPlanDTO unit, String path) {

        // Dashes are removed and a six-character position is padded to seven. "01-01-82" becomes
        // "0010182".
        String stowage = unit.getStow_position().replaceAll("-", "");

        if(stowage.length() == 6) stowage = "0" + stowage;

        return new String[] {path, "DIS", stowage};
    }

    protected void getMasterCellRffItems(List contents, BayPlanDTO unit, String path) {

        // Unlike the array overload, cargo type decides first: AWKWARD and BREAKBULK units always
        // get ET with their key, before booking or B/L numbers are considered. cargo_type must be
        // non-null.
        if(unit.cargo_type.equals(CntrProperty.CARGO_AWKWARD) || unit.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)) {
            contents.add(new String[] {path, "ET", unit.key});
        } else {
            if (!StringUtils.isEmpty(unit.book_no)) {
                contents.add(new String[] {path, "BN", unit.book_no});
            } else if (!StringUtils.isEmpty(unit.bl_no)) {
                contents.add(new String[] {path, "BN", unit.bl_no});
            } else {
                contents.add(new String[] {path, "BM", "1"});
            }
        }
    }

    /**
     * True when any of the five over-slot counts is above zero. A count that is not an integer
     * makes the whole check false.
     */
    private boolean isAwkward(BayPlanDTO unit) {
        try {
            if((!StringUtils.isEmpty(unit.over_slota) && Integer.parseInt(unit.over_slota) > 0)
                    ||(!StringUtils.isEmpty(unit.over_slotf) && Integer.parseInt(unit.over_slotf) > 0)
                    ||(!StringUtils.isEmpty(unit.over_sloth) && Integer.parseInt(unit.over_sloth) > 0)
                    ||(!StringUtils.isEmpty(unit.over_slotp) && Integer.parseInt(unit.over_slotp) > 0)
                    ||(!StringUtils.isEmpty(unit.over_slots) && Integer.parseInt(unit.over_slots) > 0) ) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * For each direction with an over-slot count N, the vessel delegate gives the 1st to Nth cell
     * beyond the unit's key in that direction, and each cell gets its three filler rows.
     * Directions run after, fore, height, port, starboard. A count that is not an integer throws.
     */
    protected void addStrOfDimensionCells(List contents, BayPlanDTO unit, String path) {

        int slot = 0;
        VesselDelegate vesselDelegate = VesselDelegate.getInstance(unit.vslCd);
        String dimCellId = null;

        if (!StringUtils.isEmpty(unit.over_slota)) {
            slot = Integer.parseInt(unit.over_slota.trim());

            for(int i = 0; i < slot; i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "AFTER", i + 1);
                makeStrOfDimCell(contents, unit, dimCellId, path);
            }
        }

        if (!StringUtils.isEmpty(unit.over_slotf)) {
            slot = Integer.parseInt(unit.over_slotf.trim());

            for(int i = 0; i < slot; i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "FORE", i + 1);
                makeStrOfDimCell(contents, unit, dimCellId, path);
            }
        }

        if (!StringUtils.isEmpty(unit.over_sloth)) {
            slot = Integer.parseInt(unit.over_sloth.trim());
            for(int i = 0; i < slot; i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "HEIGHT", i + 1);
                makeStrOfDimCell(contents, unit, dimCellId, path);
            }

        }

        if (!StringUtils.isEmpty(unit.over_slotp)) {
            slot = Integer.parseInt(unit.over_slotp.trim());

            for(int i = 0; i < slot; i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "PORT", i + 1);
                makeStrOfDimCell(contents, unit, dimCellId, path);
            }
        }

        if (!StringUtils.isEmpty(unit.over_slots)) {
            slot = Integer.parseInt(unit.over_slots.trim());

            for(int i = 0; i < slot; i++) {
                dimCellId = vesselDelegate.getDimCell(unit.key, "STARBOARD", i + 1);
                makeStrOfDimCell(contents, unit, dimCellId, path);
            }

        }
    }


    /**
     * Fills an over-slot count from its over-dimension only when the count is empty or zero and
     * the dimension is above zero. Integer division plus one is used: over_h 30 gives 30/262+1 =
     * 1, over_p 250 gives 250/244+1 = 2, and over_a 610 gives 610/610+1 = 2.
     */
    protected void caculateOverSlot(BayPlanDTO cntr) {
        if(cntr == null) return;
        int height = 262;
        int width = 244;

        int length = 610;

        //p, s, h
        if(!StringUtils.isEmpty(cntr.getOver_h()) && StringUtils.nvl(cntr.getOver_sloth(), 0) == 0) {
            if(Integer.parseInt(cntr.getOver_h()) > 0) {
                cntr.setOver_sloth(String.valueOf(Integer.parseInt(cntr.getOver_h())/height + 1));
            }
        }
        if(!StringUtils.isEmpty(cntr.getOver_p()) && StringUtils.nvl(cntr.getOver_slotp(), 0) == 0) {
            if(Integer.parseInt(cntr.getOver_p()) > 0) {
                cntr.setOver_slotp(String.valueOf(Integer.parseInt(cntr.getOver_p())/width + 1));
            }
        }
        if(!StringUtils.isEmpty(cntr.getOver_s()) && StringUtils.nvl(cntr.getOver_slots(), 0) == 0) {
            if(Integer.parseInt(cntr.getOver_s()) > 0) {
                cntr.setOver_slots(String.valueOf(Integer.parseInt(cntr.getOver_s())/width + 1));
            }
        }

        //a, f
        if(!StringUtils.isEmpty(cntr.getOver_a()) && StringUtils.nvl(cntr.getOver_slota(), 0) == 0) {
            if(Integer.parseInt(cntr.getOver_a()) > 0) {
                cntr.setOver_slota(String.valueOf(Integer.parseInt(cntr.getOver_a())/length + 1));
            }
        }
        if(!StringUtils.isEmpty(cntr.getOver_f()) && StringUtils.nvl(cntr.getOver_slotf(), 0) == 0) {
            if(Integer.parseInt(cntr.getOver_f()) > 0) {
                cntr.setOver_slotf(String.valueOf(Integer.parseInt(cntr.getOver_f())/length + 1));
            }
        }
    }

    protected void makeStrOfDimCell(List contents, BayPlanDTO unit, String dimCellId, String path) {

        // Each extra cell taken up by an awkward unit is written as a weightless LOC/MEA/RFF set.
        // Its RFF ET holds the unit's key, which is the reference setCellRFFInfo checks against
        // the cell key on import.
        contents.add(new String[] {path + ".LOC", "147", dimCellId});
        contents.add(new String[] {path + ".MEA", "WT", "", "KGM", "0"});
        contents.add(new String[] {path + ".RFF", "ET", unit.key});
    }


    protected String[] getNadItems(BayPlanDTO unit, SenderDTO sender, String path) {
        // With no operator, the two trailing items are empty, and makeEDIContentLine leaves them
        // off the line.
        if(StringUtils.isEmpty(unit.operator)) {
            return new String[] { path, "CA", EdiCodeConverter.getUnOper(EDIConstants.partnerID, unit.operator), "", "" };
        } else {
            return new String[] { path, "CA", EdiCodeConverter.getUnOper(EDIConstants.partnerID, unit.operator), "172", "20" };
        }
    }

    protected String[] getNadShiftItems(BayPlanDTO unit, SenderDTO sender, String path) {
        return new String[] { path, "CA", unit.getShift_resp(), "172", "20" };
    }

    protected void addDgsItems(List contents, BayPlanDTO unit, String path) {
        // The main DGS row carries the dotted class, the UN number and the flash point with its C
        // or F letter, written as CEL or FAH. A flash point without a letter gets an empty unit.
        if (!StringUtils.isEmpty(unit.imdg) || !StringUtils.isEmpty(unit.unno)) {
            String fp = NullChecker.fixNullStarString(unit.getFlashPoint());
            String ms = "";
            if (fp.contains("C")) {
                fp = fp.replaceAll("C", "");
                ms = "CEL";
            } else if (fp.contains("F")) {
                fp = fp.replaceAll("F", "");
                ms = "FAH";
            }
            contents.add(new String[] { path, "IMD", getImdg(unit.imdg), "", unit.unno, fp, ms, NullChecker.fixNullStarString(unit.getPackGroup()) });
            String dg = unit.co_loaded;

            if (!StringUtils.isEmpty(dg)) {

                String[] fps = NullChecker.fixNullStarString(unit.coFlashpoint).split("\\^");

                // Walks co_loaded in six-character records. The loop bound stops before a partial
                // record, and record n uses flash point n from the '^' list and packing character
                // n.
                for (int i = 0; i < dg.length() - 5; i += 6) {
                    String flashpoint = "";
                    String measure = "";
                    String packing = "";
                    if (fps.length > i / 6) {
                        flashpoint = fps[i / 6];
                        // The unit code is taken only from a flash point longer than one
                        // character. Any such value without 'F' is written as CEL.
                        if (flashpoint.length() > 1) {
                            if (flashpoint.contains("F")) {
                                flashpoint = flashpoint.replaceAll("F", "");
                                measure = "FAH";
                            } else {
                                flashpoint = flashpoint.replaceAll("C", "");
                                measure = "CEL";
                            }

                        }
                    }
                    if (NullChecker.fixNullStarString(unit.coPackingGrp).length() > i / 6) {
                        packing = unit.coPackingGrp.substring(i / 6, i / 6 + 1);
                    }

                    // 넘어온 DG Class 자릿수에 따라 처리
                    String dgClass = dg.substring(i, i + 2).trim();
                    if (dgClass.length() == 2) {
                        dgClass = dgClass.substring(0, 1) + "." + dgClass.substring(1, 2);
                    }
                    contents.add(new String[] { path, "IMD", dgClass, "", dg.substring(i + 2, i + 6), flashpoint, measure, packing });
                }
            }
        }

    }

    protected String makeStringForExport(EDIDOMParser parser, List contents, boolean isIncludeCrlf) {
        StringBuffer ediBuf = new StringBuffer();

        Element segment = null;
        List elements = null;
        String[] items = null;

        for (int i = 0; i < contents.size(); i++) {
            items = (String[])contents.get(i);
            int segmentSeq = 1;
            // In a GRP2 or GRP3 path, a LOC row whose qualifier is not 147 is rendered with the
            // second LOC definition under that path. Cell LOCs use the first.
            if (items[0].matches("[\\s\\S]+GRP[23].LOC") && !items[1].matches("147")) {
                segmentSeq = 2;
            }
            segment = parser.getSegmentByPath(items[0], segmentSeq);
            elements = segment.getChildren("element");

            // The path in the caller's row is overwritten with the bare tag. A contents list can
            // therefore be rendered only once with its full paths.
            items[0] = items[0].substring(items[0].lastIndexOf(".") + 1);

            ediBuf.append(makeEDIContentLine(elements, items));

            if (isIncludeCrlf) {
                ediBuf.append("\r\n");
            }
        }

        return ediBuf.toString();
    }

    /**
     * Same as makeStringForExport, except that the first definition of each path is always used,
     * every row ends with CRLF, and trailing empty items are kept.
     */
    protected String makeStringForExport_MOC(EDIDOMParser parser, List contents, boolean isIncludeCrlf) {
        StringBuffer ediBuf = new StringBuffer();

        Element segment = null;
        List elements = null;
        String[] items = null;

        for (int i = 0; i < contents.size(); i++) {
            items = (String[])contents.get(i);
            int segmentSeq = 1;
            segment = parser.getSegmentByPath(items[0], segmentSeq);
            elements = segment.getChildren("element");

            items[0] = items[0].substring(items[0].lastIndexOf(".") + 1);
            ediBuf.append(makeEDIContentLine_MOC(elements, items));
            ediBuf.append("\r\n");
        }
        return ediBuf.toString();

    }

    @SuppressWarnings("unused")
    protected void resetOverSlotVoid(List reportDTO, String vsl_cd) {
    }

    /**
     * Collects up to three cell ids: the slot itself and, when its bay spans more than one bay
     * index, the same slot in a paired bay. A paired bay counts only when it has the same hatch
     * index. Returns true when any planned unit in the list, which must be an ArrayList of
     * BayPlanDTO, sits at one of those ids.
     */
    private boolean existOccupyContainer(List reportDTO, Vessel vessel, int bayIndex, int rowIndex, int tierIndex) {

        String stowage = "";
        String stowage2 = "";
        String stowage3 = "";

        Bay bay = vessel.getBay(bayIndex);

        // An absent slot cannot be occupied.
        if (bay.getSlot(rowIndex, tierIndex) == null) {
            return false;
        }

        stowage = bay.getSlot(rowIndex, tierIndex).getCellId();

        if (bay.getStartBay() != bay.getEndBay()) {
            // 현재 위치 bay 와 시작 bay 가 다를 경우
            if ((bay.getStartBay() + 1) == bayIndex) {
                Bay bay2 = vessel.getBay(bay.getStartBay());

                if ((bay2 != null) && (bay.getHatchIdx() == bay2.getHatchIdx())) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }

                bay2 = vessel.getBay(bay.getEndBay());

                if ((bay2 != null) && (bay.getHatchIdx() == bay2.getHatchIdx())) {
                    stowage3 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            } else if (bay.getStartBay() == bayIndex) {
                // 현재 위치 bay 와 시작 bay 가 같을 경우
                Bay bay2 = vessel.getBay(bay.getStartBay() + 1);

                if ((bay2 != null) && (bay.getHatchIdx() == bay2.getHatchIdx())) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            } else if (bay.getEndBay() == bayIndex) {
                // 현재 위치 bay 와 종료 bay 가 같을경우
                Bay bay2 = vessel.getBay(bay.getStartBay() - 1);

                if ((bay2 != null) && (bay.getHatchIdx() == bay2.getHatchIdx())) {
                    stowage2 = bay2.getSlot(rowIndex, tierIndex).getCellId();
                }
            }
        }

        for (Iterator iterator = ((ArrayList)reportDTO).iterator(); iterator.hasNext();) {
            BayPlanDTO bayPlanDto = (BayPlanDTO)iterator.next();

            if (bayPlanDto.getStow_position().equals(stowage) || bayPlanDto.getStow_position().equals(stowage2)
                    || bayPlanDto.getStow_position().equals(stowage3)) {
                return true;
            }
        }

        return false;

    }

    /**
     * A slot is usable only when it exists and its slot type is not "0".
     */
    private boolean isValidSlot(Bay bay, int rowIndex, int tierIndex) {

        Cell cell = bay.getSlot(rowIndex, tierIndex);

        if ((cell != null) && !"0".equals(cell.getSlotType())) {
            return true;
        }

        return false;
    }

}
