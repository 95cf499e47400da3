/*
 * Validates EDI interchange text against an XML schema tree by walking the schema like a state
 * machine while reading segments terminated by an apostrophe. getParser loads a schema, or reuses
 * the cached one for that file name, and resets the walk state. validateForm then asks
 * matchSegment for a result code for each segment and uses getNextChild and moveUpToParent to move
 * through segments and nested groups. Progress lives in the fields parent and cursor and in
 * attributes written onto the schema elements themselves (repeat, isIncreased, mustNotExist,
 * cursor), so one cached instance carries this state from one caller to the next. The fields of
 * each matched segment are checked with a regular expression built from its element children.
 */
package com.evratia.client.edi.controller;

import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.utils.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

class EDIDOMParser {

    /**
     * Root of the parsed schema. validateForm renames it to group and gives it root attributes,
     * and these changes stay on the cached instance.
     */
    private Element root = null;

    /**
     * Group whose children are being walked. It starts at root, moves down into groups and moves
     * back up through getParentElement.
     */
    private Element parent = null;

    /**
     * Index, within parent's children, of the child that getNextChild returned last. A value of -1
     * means the next call starts at the first child.
     */
    private int cursor = 0;

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * Parsers keyed by schema file name. A file is read only on its first request, so later edits
     * to it are not seen through this cache.
     */
    private static Map parserCache = new HashMap();

    public static EDIDOMParser getParser(String schemaFileName) {

        EDIDOMParser parser = (EDIDOMParser) parserCache.get(schemaFileName);
        if (parser == null) {
            parser = new EDIDOMParser(schemaFileName);
            parserCache.put(schemaFileName, parser);
        }
        // A cached parser keeps the counts and position left by its last validation, so parent,
        // cursor and all repeat and flag attributes are reset before it is handed out.
        parser.setParent(parser.getRoot());
        parser.setCursor(-1);
        parser.clearChild(parser.getRoot());
        return parser;
    }

    private EDIDOMParser(String schemaName) {
        initialize(schemaName);
    }

    /*
     * Initial the edi schema document ... constructs the object
     */
    private void initialize(String schemaName) {
        // A missing file, an I/O error or malformed XML is rethrown as an unchecked
        // RuntimeException, and the stream is closed in finally in every case.
        FileInputStream in = null;
        try {
            in = new FileInputStream(schemaName);
            SAXBuilder builder =
                    new SAXBuilder();

            Document document =
                    builder.build(in);
            this.root = document.getRootElement();

        }catch(FileNotFoundException fnfEx) {
            throw new RuntimeException(fnfEx);
        }catch (IOException ioEx) {
            throw new RuntimeException(ioEx);
        }catch (JDOMException jdEx) {
            throw new RuntimeException(jdEx);
        }finally {
            try {
                if (in != null) {
                    in.close();
                }
            }catch(IOException ioEx) {
                throw new RuntimeException(ioEx);
            }
        }
    }

    /**
     * @return the root, it's attribute of name default to the "root"
     */
    public Element getRoot() {
        return this.root;
    }

    /**
     * Summary: validate the edi interchange form, startting from the
     * root element of the edi schema .
     *
     */
    public void validateForm(EDIReader ediReader)
            throws ClientBizException {

        // version, handler and binder are detached so that getNextChild sees only groups and
        // segments. The finally block appends them to the end of root's children, so they may come
        // back in a different position.
        Element verSeg = this.root.getChild("version");
        Element hdlrSeg = this.root.getChild("handler");
        Element bndrSeg = this.root.getChild("binder");

        this.root.removeChild("version");
        this.root.removeChild("handler");
        this.root.removeChild("binder");

        try {

            // Root acts as a mandatory group that may occur once. repeat and isIncreased are set
            // so that isReachedMax and isMatchedSegment have values to read.
            root.setName("group");
            setAttribute(root, "name", "root");
            setAttribute(root, "attribute", "M");
            setAttribute(root, "maxOccur", "1");
            setAttribute(root, "repeat", "0");
            setAttribute(root, "cursor", "0");
            setAttribute(root, "isIncreased", "false");

            String matchResult = null;
            String content = null;
            Element segment = null;

            ediReader.begin();
            content = ediReader.readLine('\'');

            content = getContent(ediReader, content);

            segment = getNextChild();

            // The loop ends normally only when the reader returns null. If the schema runs out
            // first while input remains, the throw after the loop is reached.
            while (segment != null) {
                // When a line containing UNH ends with a plus, that plus is dropped before
                // matching; for example "UNH+1+" becomes "UNH+1".
                if (content.indexOf("UNH") >= 0) {
                    if (content.lastIndexOf("+") == (content.length() - 1)) {
                        content = content.substring(0, content.length() - 1);
                    }
                }

                matchResult = matchSegment(segment, content);


                // R02 means the segment matched. Its group is counted at most once per pass, and
                // the walk stays on this schema segment until its repeat reaches maxOccur, so
                // consecutive lines with the same tag match the same entry.
                if ("R02".equals(matchResult)) {
                    increaseGroupRepeatCount();

                    // FTX+ZZZ segments are not validated element by element
                    if (!(content.length() > 6 && "FTX+ZZZ".equals(content.substring(0, 7)))) {
                        validateElement(segment, content);
                    }
                    content = ediReader.readLine('\'');

                    content = getContent(ediReader, content);

                    // End of input ends validation successfully without checking the schema
                    // entries not yet reached.
                    if (content == null) {
                        return;
                    }

                    int maxOccur = Integer.parseInt(segment.getAttributeValue("maxOccur"));

                    if (getSegmentCount(segment) == maxOccur) {
                        segment = getNextChild();
                    }

                } else if ("R01".equals(matchResult)) {
                    segment = getNextChild();
                } else if ("R04".equals(matchResult)) {
                    segment = getNextChild();
                } else if ("R03".equals(matchResult)) {
                    // R03: the tag matched inside a group flagged mustNotExist. R05: a mandatory
                    // segment is absent where its group is mandatory.
                    throw new ClientBizException("edi.error.must.not.segment", segment);
                } else if ("R05".equals(matchResult)) {
                    throw new ClientBizException("edi.error.must.segment", segment);
                } else if ("R06".equals(matchResult)) {
                    // R06: a mandatory segment is missing from a conditional group. The group is
                    // flagged so that any later segment of it found in this pass gives R03.
                    setAttribute(parent, "mustNotExist", "true");
                    segment = getNextChild();
                } else if ("R07".equals(matchResult)) {
                    // R07: a repeated group has ended, so the walk leaves it and goes on with what
                    // follows it in the enclosing group.
                    moveUpToParent();
                    segment = getNextChild();
                }
            }
            throw new ClientBizException("edi.error.must.not.segment", root);
        } finally {
            root.addContent(verSeg);
            root.addContent(hdlrSeg);
            root.addContent(bndrSeg);
        }
    }

    /**
     * Summary: get the segment data content
     *
     */
    private String getContent(EDIReader ediReader, String content) {
        // Lines are skipped until one whose first four characters are three letters followed by a
        // plus. For example "BGM+9" is kept, while an empty line or "12AB+" is skipped. A null
        // from the reader is returned as the end-of-input signal.
        while (content != null) {
            if (content.length() > 3 && content.substring(0, 3).matches("\\p{Alpha}{3}") &&
                    "+".equals(content.subSequence(3, 4))) {
                break;
            }

            content = ediReader.readLine('\'');
        }

        return content;
    }

    /*
     * Match the segment against the edi data from the interface file
     */
    private String matchSegment(Element segment, String content) {
        // R02 is the only path that increments a segment's count, and it occurs only below
        // maxOccur, so a count above maxOccur is treated as broken state and thrown.
        int maxOccur = Integer.parseInt(segment.getAttributeValue("maxOccur"));
        int segmentCount = getSegmentCount(segment);

        if (segmentCount == maxOccur) {
            return "R01";
        } else if (segmentCount < maxOccur) {
            String name = segment.getAttributeValue("name");
            if (name.equals(content.substring(0, 3).trim())) {
                String groupAttr = parent.getAttributeValue("mustNotExist");
                if (groupAttr != null && "true".equals(groupAttr)) return "R03";
                increaseSegmentCount(segment);
                return "R02";
            } else {
                String attr = segment.getAttributeValue("attribute");

                // A mandatory segment that has not yet been seen in this pass of its group.
                if ("M".equals(attr) && getSegmentCount(segment) == 0) {
                    String parentAttr = parent.getAttributeValue("attribute");

                    // A group with no attribute counts as mandatory, so only an explicit value
                    // other than M gives R06.
                    if (parentAttr != null && !"M".equals(parentAttr)) {
                        return "R06";
                    }

                    int parentCount = getGroupCount();

                    // A group count above zero with no match yet in this pass means the previous
                    // occurrence is finished. For example, repeat 2 with isIncreased false and its
                    // first mandatory segment absent gives R07.
                    if (parentCount > 0 && !isMatchedSegment()) {
                        return "R07";
                    }

                    return "R05";
                }

                return "R04";
            }
        } else {
            throw new RuntimeException("invalid process");
        }
    }

    /*
     * The ruled based method, to get the rule matched next child element
     * notice tha : before conduct this method, use the isMatchedSegment() to
     * if there is match before move to next child
     * This method requires intensive attention ...
     */
    private Element getNextChild() {

        List children = parent.getChildren();
        Element child = null;

        // A group child is entered by storing its index in its cursor attribute, which
        // moveUpToParent uses to resume after it, and by resetting its counts. The search then
        // recurses to the first segment inside it.
        cursor++;
        if (cursor < children.size()) {
            child = (Element) children.get(cursor);
            if ("group".equals(child.getName())) {
                this.parent = child;
                setAttribute(parent, "cursor", String.valueOf(cursor));
                this.cursor = -1;
                clearChild(parent);
                return getNextChild();
            } else {
                return child;
            }
        } else {
            // At the end of a group's children, the walk leaves the group if nothing matched in
            // this pass or the group has reached maxOccur; at root it returns null, which ends the
            // walk. Otherwise the same children are walked again. For example, a group with
            // maxOccur 3, repeat 1 and a match in this pass restarts at cursor -1.
            if (!isMatchedSegment() || isReachedMax()) {
                if (parent == root) {
                    return null;
                }
                moveUpToParent();
            } else {
                cursor = -1;
                clearChild(parent);
            }
            return getNextChild();
        }
    }

    /**
     * Summary: move up to the parent
     *
     */
    private void moveUpToParent() {
        // The match flag is read before parent changes, because isMatchedSegment reads the current
        // parent. A match in the child then counts as one occurrence of the enclosing group.
        boolean existGroup = isMatchedSegment();
        Element grand = parent.getParentElement();
        Element child = parent;
        parent = grand;

        if (existGroup) {
            increaseGroupRepeatCount();
        }

        List children = parent.getChildren();

        // If the group just left was the last child, restoring its stored index makes the next
        // getNextChild step past the end, while a matched enclosing group that is not yet full is
        // restarted here. Otherwise the stored index resumes the walk at the sibling after the
        // group.
        if (indexOf(parent, child) == (children.size() - 1)) {

            if (!isMatchedSegment() || isReachedMax()) {
                cursor = Integer.parseInt(child.getAttributeValue("cursor"));
            } else {
                cursor = -1;
                clearChild(parent);
            }
        } else {
            cursor = Integer.parseInt(child.getAttributeValue("cursor"));
        }
    }

    /**
     * Summary: clear the children and grant children's attributes
     *
     */
    private void clearChild(Element group) {
        // Resets repeat on every descendant and the pass flags on this group and on every nested
        // group. The group's own repeat is kept, so it still counts earlier occurrences across
        // restarts.
        List children = group.getChildren();
        Element child = null;
        for (int i = 0; i < children.size(); i++) {
            child = (Element) children.get(i);

            child.setAttribute("repeat", "0");

            if ("group".equals(child.getName())) {
                child.setAttribute("isIncreased", "false");
                child.setAttribute("mustNotExist", "false");
                clearChild(child);
            }
        }
        group.setAttribute("isIncreased", "false");
        group.setAttribute("mustNotExist", "false");
    }

    /**
     * Summary: whether there is matched segment for the current parent group
     * segment
     */
    private boolean isMatchedSegment() {
        // isIncreased set to true on the current group means some segment in it matched during the
        // current pass; a missing attribute counts as false.
        String isMatchSegment = parent.getAttributeValue("isIncreased");
        if (isMatchSegment != null && "true".equals(isMatchSegment)) {
            return true;
        }
        return false;
    }

    /**
     * Summary: whether the group element is reached the maxOccure attribute
     */
    private boolean isReachedMax() {
        int groupRepeat = getGroupCount();
        // The group needs a numeric maxOccur; otherwise parseInt throws NumberFormatException.
        int groupMaxCount = Integer.parseInt(parent.getAttributeValue("maxOccur"));

        if (groupRepeat < groupMaxCount) {
            return false;
        } else {
            return true;
        }
    }

    private int getGroupCount() {
        String repeatStr = parent.getAttributeValue("repeat");
        if (repeatStr == null) return 0;
        return Integer.parseInt(repeatStr);
    }

    /**
     * Summary: set the attributes of segment
     */
    private void setAttribute(Element segment, String attrName, String value) {
        // JDOM replaces an existing attribute of the same name, so this call both adds and
        // overwrites.
        Attribute repeatAttr = new Attribute(attrName, value);
        segment.setAttribute(repeatAttr);
    }

    /**
     * Summary:increase the group repeat count
     */
    private void increaseGroupRepeatCount() {
        String isIncreased = parent.getAttributeValue("isIncreased");

        // This check makes a group count at most once per pass, however many of its segments
        // match. clearChild clears the flag for the next pass.
        if (isIncreased != null && "true".equals(isIncreased)) {
            return;
        }

        int repeat = getGroupCount();
        repeat++;

        setAttribute(parent, "repeat", String.valueOf(repeat));
        setAttribute(parent, "isIncreased", "true");
    }

    /**
     * Summary:get segment occur count
     */
    private int getSegmentCount(Element segment) {
        String repeatStr = segment.getAttributeValue("repeat");
        if (repeatStr == null) return 0;
        return Integer.parseInt(repeatStr);
    }

    /**
     * Summary:increase the segment repeat count
     */
    private void increaseSegmentCount(Element segment) {
        int repeat = getSegmentCount(segment);
        repeat++;
        Attribute repeatAttr = new Attribute("repeat", String.valueOf(repeat));
        segment.setAttribute(repeatAttr);
    }

    /**
     * Summary: @return the index of child segment in the parent
     *
     */
    private int indexOf(Element parent, Element child) {
        List children = parent.getChildren();

        for (int i = 0; i < children.size(); i++) {
            // Compares by identity, so it finds this exact element instance.
            if (child == children.get(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Summary: get the Element by path expression splited by '.'
     * such as : BAPLIE_F.group.segment.group.segment.group.segment
     *
     * @param segmentSeq the sequence number of the same segment element
     *                   at the same level
     */
    public Element getSegmentByPath(String path, int segmentSeq) {
        // The first node names the root and is skipped. Each middle node takes the first child
        // with that name attribute, and the last node takes the segmentSeq-th match, counting from
        // 1. For example, "R.A.B" with segmentSeq 2 returns the second B under the first A. A path
        // of one node returns root.
        String[] nodes = path.split("\\.", -1);

        Element segment = root;
        boolean isLeaf = false;
        for (int i = 1; i < nodes.length; i++) {
            if (i == (nodes.length - 1)) {
                isLeaf = true;
            }
            segment = getChildByAttrName(segment, nodes[i], segmentSeq, isLeaf);
        }

        return segment;
    }

    /**
     * Summary: get the child based on the attribute specified
     *
     * @return the Element with matching attribute specified, null for no
     *         matching
     */
    public Element getChildByAttrName(Element parent, String attrName, int segmentSeq, boolean isLeaf) {
        List children = parent.getChildren();
        Element child = null;
        String name = null;
        int matchCount = 0;

        for (int i = 0; i < children.size(); i++) {
            child = (Element) children.get(i);
            name = child.getAttributeValue("name");

            if (name != null && name.equals(attrName)) {
                if (!isLeaf) {
                    return child;
                }

                // A segmentSeq of zero or less never matches, so the result is null.
                if (++matchCount == segmentSeq) {
                    return child;
                }
            }
        }

        return null;
    }

    /*
     * Validate the data from interchange attributes and elements
     *
     */
    public void validateElement(Element segment, String content) throws ClientBizException {
        int itemCount = getItemCount(segment, content);

        String pattern = constructPattern(segment, itemCount);

        matchElement(pattern, content, segment);
    }

    /**
     * Summary: get the item count
     */
    public static int getItemCount(Element segment, String content) {
        // An apostrophe is appended before delimiters are located, so it becomes part of the final
        // item.
        content += '\'';

        String[] delimArr = Utils.getDelimArr(segment);

        int startIndex = 0;
        int endIndex = -1;
        String item = null;

        // Each delimiter is searched for from the end of the previous item. For example, with
        // delimiters {"+", "+"} and content "ABC+12", the text becomes "ABC+12'"; the first plus
        // ends "ABC", the second is not found, and the rest "12'" holds no colon or plus, so 2 is
        // returned.
        for (int i = 0; i < delimArr.length; i++) {
            endIndex = content.indexOf(delimArr[i], startIndex);

            if (endIndex == -1) {//Do not found the delim
                item = content.substring(startIndex);
                if (item.length() == 0) {
                    return i;
                }
                Pattern p = Pattern.compile("\\++");
                Matcher m = p.matcher(item);

                if (item.matches("[^:\\+]+")) {
                    return i + 1;
                } else if (m.find()) {//when item is +++
                    // Only the part before the first plus is skipped, so that plus stays in place
                    // for the next delimiter search.
                    int incIdx = item.indexOf("+");

                    if (incIdx != -1) {
                        item = item.substring(0, incIdx);
                        startIndex += item.length();
                    }
                }
            } else {//found delim
                item = content.substring(startIndex, endIndex);

                // For a delimiter made only of colons, the item is cut at its first plus, and
                // startIndex moves by that shorter length plus the delimiter's length.
                if (delimArr[i].matches(":+")) {			//FTATL ++ in DLIT001 file
                    int incIdx = item.indexOf("+");

                    if (incIdx != -1) {
                        item = item.substring(0, incIdx);
                    }
                }

                startIndex += item.length() + delimArr[i].length();
            }
        }

        return delimArr.length;
    }

    /*
     * Constructs the regular expressions by using the elements in the
     * segment matching with the content
     */
    private String constructPattern(Element segment, int itemCount) {

        StringBuffer regexp = new StringBuffer();

        Element ediElement = null;

        String elementAttr = null;
        String elementType = null;
        String elementDelim = null;
        String preDelim = null;
        Element nextElement = null;

        // Every element needs a numeric maxLen and a delim, because both are used without checks.
        // Its type is looked up in EDIConstants.typeExpMap.
        List segmentChildren = segment.getChildren("element");

        int segmentCount = segmentChildren.size();

        for (int i = 0; i < segmentCount; i++) {
            ediElement = (Element) segmentChildren.get(i);

            elementAttr = ediElement.getAttributeValue("attribute");
            elementType = ediElement.getAttributeValue("type");

            int maxLen = Integer.parseInt(ediElement.getAttributeValue("maxLen"));

            elementDelim = ediElement.getAttributeValue("delim");

            // An element's delimiter is written only before the next element, so the last
            // element's delimiter never appears in the pattern.
            if (i != 0) {
                regexp.append(preDelim);

            }
            //deal with the expection in 'special' delim.
            if (elementDelim.startsWith("+")) {
                preDelim = "\\" + elementDelim;
            } else {
                preDelim = elementDelim;
            }


            if (i < (segmentCount - 1)) {

                nextElement = (Element) segmentChildren.get(i + 1);
                String nextAttr = nextElement.getAttributeValue("attribute");
                // When the next element is not mandatory, the separator before it becomes
                // optional. A repeated form with one digit, such as ":{2}" or "\+{3}", is wrapped
                // in a group so the whole run is optional; a single delimiter just gets a "?".
                if (!"M".equals(nextAttr)) {

                    //the composited elements ...
                    if (Pattern.matches(":\\{\\d\\}", preDelim) || Pattern.matches("\\\\[\\+]\\{\\d\\}", preDelim)) {
                        preDelim = "(" + preDelim + ")?";
                    } else {
                        preDelim = preDelim + "?";
                    }

                }

            }

            int minLen = 0;

            // Mandatory elements need at least one character and others none. For example, a
            // mandatory element with maxLen 35 adds its type expression followed by {1,35}.
            if ("M".equals(elementAttr)) {
                minLen = 1;
            }
            regexp.append(EDIConstants.typeExpMap.get(elementType)).
                    append("{" + minLen + ",").
                    append(maxLen + "}");

        }
        return regexp.toString();
    }

    /*
     *Match the regexp with edi data
     *
     */
    private void matchElement(String regexp, String content, Element segment) throws ClientBizException {

        Pattern pattern =
                Pattern.compile(regexp.toString());

        Matcher m = null;

        // The content must match as a whole, not just as a prefix. On failure both the content and
        // the pattern are passed to the exception.
        m = pattern.matcher(content.replace("BAPLIE_F", "BAPLIE"));

        if (!m.matches()) {
            throw new ClientBizException("edi.error.unmatch.pattern", new String[]{content, regexp}, segment);
        }

    }

    /**
     * Summary: set the parent element in root leve(0)
     *
     */
    public void setParent(Element parent) {
        // getParser calls this with root and then setCursor(-1), so the next getNextChild starts
        // at root's first child.
        this.parent = parent;
    }

    /**
     * Summary: set the cursor number n elements
     *
     */
    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

}
