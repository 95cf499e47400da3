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

/**
 * DOM Parser <br>
 * - xml 스키마(group, segment, element 정의)에 따라 EDI 파일을 검증하는 클래스 이다.<br>
 * - 검증 중에 group, segment 엘리먼트에 repeat, cursor 등의 attribute가 추가되거나 변경된다.
 * - 스키마 파일별로 parser를 Map cache에 저장해 재사용한다.
 */
class EDIDOMParser {
	private Element root;
	private Element parent;
	private int cursor;
	
	private final Log logger = LogFactory.getLog(this.getClass());
	/**
	 * One instance per schema path, shared by all callers and never emptied.
	 */
	private static Map parserCache = new HashMap();

	/**
	 * cursor를 초기화 해서 리턴
	 * @param schemaFileName
	 * @return EDIDOMParser
	 */
	public static EDIDOMParser getParser(String schemaFileName) {
		EDIDOMParser parser = (EDIDOMParser)parserCache.get(schemaFileName);
		if(parser == null) {
			parser = new EDIDOMParser(schemaFileName);
			parserCache.put(schemaFileName, parser);
		}
		// The cached instance keeps state from earlier runs in attributes of the schema tree;
		// resetting parent, cursor and all counters makes every validation start at the root's
		// first child.
		parser.setParent(parser.getRoot());
		parser.setCursor(-1);
		parser.clearChild(parser.getRoot());
		return parser;
	}
	
	private EDIDOMParser(String schemaName) {
		root = null;
		parent = null;
		cursor = 0;
		initialize(schemaName);
	}
	
	/**
	 * 스키마 xml 파일을 읽어와서 root 엘리먼트를 설정한다.
	 * @param schemaName
	 */
	private void initialize(String schemaName) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(schemaName);
			SAXBuilder builder = new SAXBuilder();
			// 외부 엔티티는 읽지 않는다.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = builder.build(in);
			root = document.getRootElement();
		} catch(FileNotFoundException fnfEx) {
			throw new RuntimeException(fnfEx);
		} catch(IOException ioEx) {
			throw new RuntimeException(ioEx);
		} catch(JDOMException jdEx) {
			throw new RuntimeException(jdEx);
		} finally {
			try {
				if(in != null) {
					in.close();
				}
			} catch(IOException ioEx) {
				throw new RuntimeException(ioEx);
			}
		}
	}
	
	public Element getRoot() {
		return root;
	}
	
	private class SegmentRule {
		// 세그먼트가 최대 반복횟수에 도달한 경우
        public static final String R01 = "R01";
        // 매칭되는 세그먼트가 있는 경우
        public static final String R02 = "R02";
        // 세그먼트가 있으면 안되는 시나리오에서 세그먼트가 존재하는 경우
        public static final String R03 = "R03";
        // 매칭되지 않았으나 필수 세그먼트가 아니거나 이미 출현한 경우
        public static final String R04 = "R04";
        // 반드시 존재해야 하는 필수 세그먼트가 누락 된 경우
        public static final String R05 = "R05";
        // 필수가 아닌 그룹에서 필수 세그먼트가 누락 된 경우
        public static final String R06 = "R06";
        // 이미 반복된 그룹에서 세그먼트가 한개도 매칭되지 않은 상태로 필수 세그먼트가 미출현한 경우
        public static final String R07 = "R07";

        private SegmentRule() {
        }
    }
	
	/**
	 * 스키마의 그룹/세그먼트 정의에 따라 EDI 파일의 세그먼트 순서, 반복횟수, 필수 여부와
	 * 엘리먼트 형식을 검사한다.
	 * @param ediReader EDI 파일 읽기 객체
	 * @throws ClientBizException
	 */
	public void validateForm(EDIReader ediReader) throws ClientBizException {
		Element verSeg = root.getChild("version");
		Element hdlrSeg = root.getChild("handler");
		Element bndrSeg = root.getChild("binder");
		// These children are detached so the walk sees only groups and segments; the finally block
		// appends them after the other children, so their position in the root changes after the
		// first run.
		root.removeChild("version");
		root.removeChild("handler");
		root.removeChild("binder");
		try {
			// The root becomes a mandatory group allowed one pass, so getNextChild and
			// moveUpToParent treat it like any other group.
			root.setName("group");
			setAttribute(root, "name", "root");
            setAttribute(root, "attribute", "M");
            setAttribute(root, "maxOccur", "1");
            setAttribute(root, "repeat", "0");
            setAttribute(root, "cursor", "0");
            setAttribute(root, "isIncreased", "false");
			String matchResult = null;
			ediReader.begin();
			String content = ediReader.readLine('\'');
			content = getContent(ediReader, content);
			
			// - 최상위 엘리먼트의 첫번째 세그먼트 조회
			Element segment = getNextChild();
            int i = 0;
			while(true) {
				i++;
                if(segment == null) {
                	break;
                }
                if(content.indexOf("UNH") >= 0 && content.lastIndexOf("+") == (content.length() - 1)) {
                	// - UNH 세그먼트 끝의 '+'는 제거한다.
                	content = content.substring(0, content.length() - 1);
                }
                matchResult = matchSegment(segment, content);  
                if(SegmentRule.R01.equals(matchResult)) {
                	segment = getNextChild();
                	continue;
                } else if(SegmentRule.R04.equals(matchResult)) {
                	segment = getNextChild();
                	continue;
                } else if(SegmentRule.R02.equals(matchResult)) {
                	increaseGroupRepeatCount();
					// The length check keeps substring(0, 7) in range.
					if(content.length() > 6 && "FTX+ZZZ".equals(content.substring(0, 7)))
					{
						// FTX+ZZZ 세그먼트는 엘리먼트 검증을 하지 않는다.
					} else{
						validateElement(segment, content);
					}

					content = ediReader.readLine('\'');
					content = getContent(ediReader, content);
					// Running out of input after a match is the normal end of validation;
					// remaining mandatory segments are not checked.
					if(content == null) {
						break;
					}
					int maxOccur = Integer.parseInt(segment.getAttributeValue("maxOccur"));
					// While the count is below "maxOccur" the same segment is tried again against
					// the next line; this is how repeated segments are consumed.
					if(getSegmentCount(segment) == maxOccur) {
						segment = getNextChild();
					}
                } else if(SegmentRule.R06.equals(matchResult)) {
                    // - 선택 그룹에서 필수 세그먼트가 없으면 그룹을 세그먼트가 없어야 하는 상태로 두고
                    //   다음 세그먼트로 진행한다.
                	setAttribute(parent, "mustNotExist", "true");
                	segment = getNextChild();
                	continue;
                } else if(SegmentRule.R03.equals(matchResult)) {
                    // - 해당 세그먼트가 오면 안되는 조건인데 출현한 경우임으로 에러를 발생한다.
                	throw new ClientBizException("edi.error.must.not.segment", segment);
                } else if(SegmentRule.R05.equals(matchResult)) {
                    // - 반드시 존재해야하는 세그먼트의 경우이나 발견하지 못한 경우임.
                	throw new ClientBizException("edi.error.must.segment", segment);
                } else if(SegmentRule.R07.equals(matchResult)) {
                    // - 현재 그룹의 반복에서 매칭된 세그먼트가 없으므로 상위 그룹으로 이동한다.
                	moveUpToParent();
                	segment = getNextChild();
                }
            }
		} finally {
			root.addContent(verSeg);
			root.addContent(hdlrSeg);
			root.addContent(bndrSeg);
		}
	}
	
	/**
	 * 세그먼트 형식(영문 3자 + '+')이 아닌 줄(UNA 등)은 건너뛴다.
	 * @param ediReader
	 * @param content
	 * @return
	 */
	private String getContent(EDIReader ediReader, String content){
		// Returns null when the file ends before a line with three letters followed by '+'.
		while(content != null
				&& !(content.length() > 3 && content.substring(0, 3).matches("\\p{Alpha}{3}") 
						&& "+".equals(content.subSequence(3, 4)))) {
			content = ediReader.readLine('\'');
		}
		return content;
	}	
	
	/**
	 * 세그먼트의 반복횟수와 필수 여부, 현재 그룹의 상태로 처리 규칙(R01~R07)을 정한다.
	 */
	private String matchSegment(Element segment, String content) {
		int maxOccur = Integer.parseInt(segment.getAttributeValue("maxOccur"));  
		int segmentCount = getSegmentCount(segment);
		
		// 엘리먼트의 출현 빈도가 최대 횟수에 도달한 경우
	    if(segmentCount == maxOccur) {
	    	return SegmentRule.R01;
	    } else if(segmentCount < maxOccur) {
			String name = segment.getAttributeValue("name");

			// 컨텐츠에서 해당 엘리먼트이름과 일치한 경우
			if(name.equals(content.substring(0, 3).trim())) {
				// 세그먼트가 없어야 하는(mustNotExist) 그룹에서 세그먼트를 만나면 에러.
				String groupAttr = parent.getAttributeValue("mustNotExist");
				if(groupAttr != null && "true".equals(groupAttr)) {
					return SegmentRule.R03;
				} else {
					// 엘리먼트의 출현 빈도수 증가
					increaseSegmentCount(segment);
					return SegmentRule.R02;
				}
			} 
			else {
			String attr = segment.getAttributeValue("attribute");
				// - 해당 세그먼트가 반드시 존재해야는 필수 조건이면서 출현 빈도수가 0이면...
				if("M".equals(attr) && getSegmentCount(segment) == 0) {
					String parentAttr = parent.getAttributeValue("attribute");
					// In a group whose attribute is not "M" a missing mandatory segment only marks
					// the group as absent; a group without the attribute counts as mandatory.
					if (parentAttr != null && !"M".equals(parentAttr))
					{
						return SegmentRule.R06;							
					}
					else
					{
						int groupCount = getGroupCount();
						// R07 means the group has completed a pass and nothing in this pass
						// matched, so the missing mandatory segment ends the group rather than
						// failing the file.
						if(groupCount > 0 && !isMatchedSegment()) {
							return SegmentRule.R07;
						}
						return SegmentRule.R05;
					}	
				}
			}
			// 필수 조건이 아닐 경우
			return SegmentRule.R04;
		} 
		else {
			throw new RuntimeException("invalid process");
		}
	}
	
	/**
	 * - 커서를 증가시키면서 segment node를 찾되 Group 인 경우 하위로 내려가 getNextChild()를 
	 *   call하여 Segment인 경우 값을 리턴 함.
	 */
	private Element getNextChild() {
		List children = parent.getChildren();
		Element child = null;
		cursor++;
		if(cursor < children.size()) {
			child = (Element)children.get(cursor);
			if("group".equals(child.getName())) {
				parent = child;
				setAttribute(parent, "cursor", String.valueOf(cursor));
				cursor = -1;
				clearChild(parent);
				// Entering a group stores the group's index in its own "cursor" attribute and
				// restarts counting at -1, so moveUpToParent can later resume just after this
				// group.
				return getNextChild();
			}
			return child;
		} else {
			// 그룹을 더 반복할 수 있으면 처음부터, 아니면 상위 그룹으로 이동한다.
			if((isMatchedSegment() && !isReachedMax())) {
				cursor = -1;
				clearChild(parent);
			} else if(parent == root) {
				return null;
			} else {
				moveUpToParent();
			}
			return getNextChild();
		}
	}
	
	/**
	 * 현재 커서를 레벨 한단계를 위 그룹으로 이동하는 작용을 한다.
	 */
	private void moveUpToParent() {
		// Read before parent changes: a match anywhere in the finished group then counts as a
		// match for the enclosing group through increaseGroupRepeatCount.
		boolean existGroup = isMatchedSegment();
		Element grand = parent.getParentElement();
		if(grand == null) {
			cursor = parent.getChildren().size();
			return;
		}
		Element child = parent;
		parent = grand;
		if(existGroup) {
			increaseGroupRepeatCount();
		}
		List children = parent.getChildren();
		// When the finished group is the last child, the enclosing group either restarts (cursor
		// -1) or stays at its last index, so the next getNextChild falls past the end and climbs
		// again.
		if(indexOf(parent, child) == children.size() - 1) {
			if(isMatchedSegment() && !isReachedMax()) {
				cursor = -1;
				clearChild(parent);
			} else {
				cursor = Integer.parseInt(child.getAttributeValue("cursor"));
			}
		} else {
			// Otherwise the next getNextChild continues with the sibling after the finished group.
			cursor = Integer.parseInt(child.getAttributeValue("cursor"));
		}
	}
	
	private void clearChild(Element group) {
		List children = group.getChildren();
		Element child = null;
		for(int i=0; i<children.size(); i++) {
			child = (Element)children.get(i);
			child.setAttribute("repeat", "0");
			if("group".equals(child.getName())) {
				child.setAttribute("isIncreased", "false");
				child.setAttribute("mustNotExist", "false");
				clearChild(child);
			}
		}
		// The group's own "repeat" is left as is, so its pass count survives a restart; only the
		// children's counters and both flags go back to their initial values.
		group.setAttribute("isIncreased", "false");
		group.setAttribute("mustNotExist", "false");
	}
	
	/**
	 * 현재 그룹에 하나 이상의 세그먼트가 매칭되었는지 확인한다.
	 * @return
	 */
	private boolean isMatchedSegment() {
		String isMatchSegment = parent.getAttributeValue("isIncreased");
		if(isMatchSegment != null && "true".equals(isMatchSegment)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 현재 그룹의 출현빈도가 최대가 되었는지 조사 한다.
	 * @return boolean
	 */
	private boolean isReachedMax() {
		int groupRepeat = getGroupCount();
		int groupMaxCount = Integer.parseInt(parent.getAttributeValue("maxOccur"));
		if(groupRepeat < groupMaxCount) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 현재 그룹 엘리먼트의 출현빈도를 리턴 한다.
	 * @return
	 */
	private int getGroupCount() {
		String repeatStr = parent.getAttributeValue("repeat");
		if (repeatStr == null)
			return 0;
		else
			return Integer.parseInt(repeatStr);
	}
	
	private void setAttribute(Element segment, String attrName, String value) {
		Attribute repeatAttr = new Attribute(attrName, value);
		segment.setAttribute(repeatAttr);
	}
	
	private int getSegmentCount(Element segment) {
		String repeatStr = segment.getAttributeValue("repeat");
		if (repeatStr == null)
			return 0;
		else
			return Integer.parseInt(repeatStr);
	}
	
	/**
	 * A group pass is counted at most once: the first match sets "isIncreased" and only clearChild
	 * resets it, so a group's "repeat" is the number of passes with a match, not the number of
	 * matched segments.
	 */
	private void increaseGroupRepeatCount() {
		String isIncreased = parent.getAttributeValue("isIncreased");
		if(isIncreased != null && "true".equals(isIncreased)) {
			return;
		}
		int repeat = getGroupCount();
		repeat += 1;
		setAttribute(parent, "repeat", String.valueOf(repeat));
		setAttribute(parent, "isIncreased", "true");
	}
	
	/**
	 * 현재 사용중인 EDI 엘리먼트의 출현 횟수를 증가 시킨다.
	 * @param segment
	 */
	private void increaseSegmentCount(Element segment) {
		int repeat = getSegmentCount(segment);
		repeat += 1;
		Attribute repeatAttr = new Attribute("repeat", String.valueOf(repeat));
		segment.setAttribute(repeatAttr);
	}
	
	/**
	 * 차일드 엘리먼트를 포함하고 있는 부모 엘리먼트에서 차일드의 위치를 조회한다.
	 * @param parent
	 * @param child
	 * @return
	 */
	private int indexOf(Element parent, Element child) {
		List children = parent.getChildren();
		for(int i=0; i<children.size(); i++) {
			// Compared by identity, so child must be the very instance held by parent.
			if(child == children.get(i)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 출발점에서 도착점 세그먼트를 찾기 위한 조회경로를 주면 해당 세그먼트를 리턴한다.
	 * @param path
	 * @return Element
	 */
	public Element getSegmentByPath(String path, int segmentSeq) {
		// The first path node always stands for the root and is skipped. Example: "root.G1.LOC"
		// with segmentSeq 2 returns the second LOC child of the first G1 under the root.
		String[] nodes = path.split("\\.", -1);
		Element segment = root;
		boolean isLeaf = false;
    	for(int i=1; i<nodes.length; i++) {
    		if(i == (nodes.length - 1)) {
    			isLeaf = true;
    		}
    		segment = getChildByAttrName(segment, nodes[i], segmentSeq, isLeaf);
    	}
		return segment;
	}
	
	/**
	 * name 속성으로 자식 엘리먼트를 조회한다. 마지막 노드인 경우 segmentSeq번째로
	 * 일치한 엘리먼트를 리턴한다.
	 * @param parent
	 * @param attrName
	 * @param isLeaf
	 * @return
	 */
	public Element getChildByAttrName(Element parent, 
			String attrName, int segmentSeq, boolean isLeaf) {
		List children = parent.getChildren();
		Element child = null;
		String name = null;
		int matchCount = 0;
		for(int i=0; i<children.size(); i++) {
			child = (Element)children.get(i);
			name = child.getAttributeValue("name");
			if(name != null && name.equals(attrName)) {
				if(!isLeaf) {
					return child;
				} else {
					matchCount++;
					// segmentSeq counts from 1; zero or a negative value never matches and null is
					// returned.
					if(matchCount == segmentSeq) {
						return child;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 넘어온 EDI 파일의 한줄(한개 세그먼트)을 주고 세그먼트의 정규식 패턴을 통해 검증한다.
	 * @param segment
	 * @param content
	 * @throws ClientBizException
	 */
	public void validateElement(Element segment, String content) throws ClientBizException {
		int itemCount = getItemCount(segment, content);
		String pattern = constructPattern(segment, itemCount);
		matchElement(pattern, content, segment);
	}

	/**
	 * 넘어온 EDI 파일의 한줄(한개 세그먼트)을 주고 해당 세그먼트의 엘리먼트 개수를 리턴한다.
	 * @param segment
	 * @param content
	 * @return int
	 */
	public static int getItemCount(Element segment, String content) {
        content = content + '\'';
		String[] delimArr = Utils.getDelimArr(segment);
        int startIndex = 0;
        String item = null;
		for(int i=0; i<delimArr.length; i++) {
			int endIndex = content.indexOf(delimArr[i], startIndex);
			if(endIndex == -1) {
				item = content.substring(startIndex);
				if(item.length() == 0) {
					return i;
				}   
				else {  //더 이상 분리할 구분자가 없음.
					Pattern p = Pattern.compile("\\++");
					Matcher m = p.matcher(item);
					if(item.matches("[^:\\+]+")) {
						return i + 1;
					}
					else {
						if(m.find()) {
							int incIdx = item.indexOf("+");
							if(incIdx != - 1) {
								item = item.substring(0, incIdx);
								startIndex += item.length();
							}
						}	
					}
				}
			}
			else {
				item = content.substring(startIndex, endIndex);
				// For component delimiters the item stops at the first '+', so the count does not
				// run into the next data element.
				if(delimArr[i].matches(":+")) {
					// 구성요소 구분자인 경우 '+' 앞까지만 항목으로 본다.
					int incIdx = item.indexOf("+");
					if(incIdx != - 1) {
						item = item.substring(0, incIdx);
					}
				}
				startIndex = startIndex + item.length() + delimArr[i].length();
			}
		}
		return delimArr.length;
	}

	/**
	 * Segment의 element 정의로 정규식을 생성하여 리턴
	 */
	private String constructPattern(Element segment, int itemCount) {
        StringBuffer regexp = new StringBuffer();
        Element ediElement = null;
        String elementAttr = null;
        String elementType = null;
        String elementDelim = null;
        String preDelim = null;
        Element nextElement = null;
        List segmentChildren = segment.getChildren("element");
        int segmentCount = segmentChildren.size();
        for(int i=0; i<segmentCount; i++) {
            ediElement = ((Element)segmentChildren.get(i));
            elementAttr = ediElement.getAttributeValue("attribute");
            elementType = ediElement.getAttributeValue("type");
		    int maxLen = Integer.parseInt(ediElement.getAttributeValue("maxLen"));
		    elementDelim = ediElement.getAttributeValue("delim");
            // Each element's delimiter is written before the following element, so the last
            // element's delimiter never appears in the pattern.
            if (i!= 0)
            	regexp.append(preDelim);          	  
            // '+' is a regex quantifier and must be escaped; ':' matches literally.
            if(elementDelim.startsWith("+")) {
                preDelim = "\\" + elementDelim;
            } else {
                preDelim = elementDelim;
            }
		    // - 다음 element가 mandatory가 아니면 구분자를 선택으로 처리한다.
		    if(i < (segmentCount - 1)) {
		    	nextElement = ((Element)segmentChildren.get(i + 1));
		    	String nextAttr = nextElement.getAttributeValue("attribute");
		    	if(!"M".equals(nextAttr)) {
	    			// 반복 횟수({n})가 있는 구분자는 그룹화한다.
	    			if(Pattern.matches(":\\{\\d\\}", preDelim) || Pattern.matches("\\\\[\\+]\\{\\d\\}", preDelim)) {
	    				preDelim = "(" + preDelim + ")?";
	    			} else {
	    				preDelim = preDelim + "?";
	    			}
		    	}
		    }
		    int minLen = 0;
	    	if("M".equals(elementAttr)) {
	    		minLen = 1;
	    	}
	        // Mandatory elements need at least one character, others may be empty. The quantifier
	        // binds only to the last atom of the type expression, so each typeExpMap value must be
	        // a single class or group. Example: a mandatory element with maxLen 3 and delim "+",
	        // then an optional one with maxLen 35, gives T{1,3}\+?U{0,35}, where T and U are the
	        // type expressions.
	        regexp.append(EDIConstants.typeExpMap.get(elementType)).append("{" + minLen + ",")
	        	.append(maxLen + "}");
        }
        return regexp.toString();
	}

	private void matchElement(String regexp, String content, Element segment) throws ClientBizException {
		Pattern pattern = Pattern.compile(regexp.toString());
		Matcher matcher = null;
		// BAPLIE_F 메시지 타입은 BAPLIE로 바꿔서 검증한다.
		matcher = pattern.matcher(content.replace("BAPLIE_F", "BAPLIE"));
        if (!matcher.matches()) {
          throw new ClientBizException("edi.error.unmatch.pattern", new String[]{content, regexp}, segment);
        }
	}

	public void setParent(Element parent) {
		this.parent = parent;
	}
	public void setCursor(int cursor) {
		this.cursor = cursor;
	}
}
