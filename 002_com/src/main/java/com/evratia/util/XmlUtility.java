package com.evratia.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XmlUtility
{
    /**
     * Both declarations are stripped by exact text from the fragments embedded in
     * XmlDetailMaker(HashMap), so the output carries only one declaration.
     */
    private static String strXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	private static String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
    /**
     * This error body is inserted as the content of a node when a list is empty.
     */
    private static String strNoData = "<ERROR>\n<MESSAGE>" + "No Data!!!" + "\n</MESSAGE>\n</ERROR>\n";

    public XmlUtility()
    {
    }

    /**
     * 기본 XML 생성
     *
     * @param headerMap 헤더부분에 담을 Hashmap
     * @param dataList  리스트부분의 데이터
     * @return 완성된 XML 을 String 형태로 Return
     */


	public String XmlMaker (HashMap headerMap, HashMap dataList)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(strXML + "\n");
		sb.append("<ROOT>\n");
		sb.append(XmlHeadMaker(headerMap));
		sb.append(XmlDetailMaker(dataList));
		sb.append("</ROOT>\n");

		return sb.toString();
	}

    /**
     * 기본 XML 생성
     *
     * @param headerMap 헤더부분에 담을 Hashmap
     * @param footerMap 꼬리부분에 담을 Hashmap
     * @param dataList  리스트부분의 데이터
     * @return 완성된 XML 을 String 형태로 Return
     */


	public String XmlMaker (HashMap headerMap, HashMap footerMap, HashMap dataList)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(strXML + "\n");
		sb.append("<ROOT>\n");
		sb.append(XmlHeadMaker(headerMap));
		// The FOOTER element is written before the data, not after it.
		sb.append(XmlFootMaker(footerMap));
		sb.append(XmlDetailMaker(dataList));
		sb.append("</ROOT>\n");

		return sb.toString();
	}

    /**
     * MapList 형태의 데이터를 가지고 XMLDATA 생성
     *
     * @param headerMap 헤더부분에 담을 Hashmap
     * @param mapList   Map 데이터 리스트
     * @return 완성된 XML 을 String 형태로 Return
     */



	public String XmlMakerForListMap (HashMap headerMap, HashMap<String, List<Map>> mapList)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(strXML + "\n");
		sb.append("<ROOT>\n");
		sb.append(XmlHeadMaker(headerMap));
		sb.append("<DATA>\n");
		String key = ""; 
		try {
			// A NullPointerException from any list ends the loop. The no-data node for the current
			// key follows whatever was already written, and the remaining keys are skipped.
			for (Iterator<String> keys = mapList.keySet().iterator(); keys.hasNext();) {
				key = keys.next().toString();
				// The cast goes through the raw List to reach the (List, String) overload. Each
				// element must be a HashMap.
				sb.append(XmlDetailMaker((List<Map<String,String>>)(List)mapList.get(key),key));
			}
		} catch (NullPointerException ne) {
			sb.append(XmlNodeMaker(key, strNoData));
		}
		sb.append("</DATA>\n");
		sb.append("</ROOT>\n");

		return sb.toString();
	}


    /**
     * XML 의 HEADER부분을 담당
     *
     * @param headerMap XML 의 HEADER에 들어갈 Map 형태의 데이터
     * @return 각각의 NODE 가 HASHMAP 의 키값을 담고 각각의 노드값은 .. 키에 대한 데이터
     */
    private String XmlHeadMaker(HashMap<String, String> headerMap)
    {
		StringBuffer sb = new StringBuffer();
		sb.append("<HEAD>\n");
        String strKey = "";
		for (Iterator<String> keys = headerMap.keySet().iterator(); keys.hasNext();)
		{
			strKey = keys.next().toString();
			// Only String values are written. Other values are dropped, and names and values are
			// upper-cased.
			if(headerMap.get(strKey) instanceof String)
				sb.append(XmlNodeMaker(strKey,headerMap.get(strKey)));
		}
		sb.append("</HEAD>\n");
        return sb.toString();
    }

    /**
     * XML 의 FOOTER부분을 담당
     *
     * @param footerMap XML 의 FOOTER에 들어갈 Map 형태의 데이터
     * @return 각각의 NODE 가 HASHMAP 의 키값을 담고 각각의 노드값은 .. 키에 대한 데이터
     */
    private String XmlFootMaker(HashMap<String, String> footerMap)
    {
		StringBuffer sb = new StringBuffer();
		sb.append("<FOOTER>\n");
        String strKey = "";
		for (Iterator<String> keys = footerMap.keySet().iterator(); keys.hasNext();)
		{
			strKey = keys.next().toString();
			if(footerMap.get(strKey) instanceof String)
				sb.append(XmlNodeMaker(strKey,footerMap.get(strKey)));
		}
		sb.append("</FOOTER>\n");
        return sb.toString();
    }

	/**
	* XML 의 DATA부분을 담당
	*
	* @param listMap XML 의 DATA에 들어갈 Map 형태의 데이터를 가지고 잇는 리스트정보들
	* @return 각각의 NODE 가 HASHMAP 의 키값을 갖고 각각의 노드값은 키에 대한 데이터
	*/
	private String XmlDetailMaker(HashMap<String, List<String>> listMap)
	{
		StringBuffer sb = new StringBuffer();
		String strTemp = "";
		String strKey = "";
        for (Iterator<String> keys = listMap.keySet().iterator(); keys.hasNext();)
        {
		    strKey = keys.next().toString();
			// Values that are not Lists are skipped. The list items must be Strings that already
			// hold XML.
			if(listMap.get(strKey) instanceof List)
			{
				List<String> list = listMap.get(strKey);
				int intDataSize = list.size();
				if (0 >= intDataSize)
				{
						sb.append(XmlNodeMaker(strKey, strNoData));      //빈 데이타일때..
				}
				else
				{
					for (int i = 0; i < list.size(); i++)
					{
						strTemp = list.get(i);
						strTemp = strTemp.replace(strXML, "");  //<?xml version="1.0" encoding="UTF-8" ?> 이부분 지워진다.
						strTemp = strTemp.replace(strXML18, "");  //<?xml version="1.0" encoding="UTF-8" standalone="no"?>
						sb.append(strTemp + "\n");
					}
				}
			}
		}
		return sb.toString();
	}

    /**
     * XML 의 DATA부분을 담당
     *
     * @param list XML 의 DATA에 들어갈 Map 형태의 데이터를 가지고 잇는 리스트정보들
     * @return 각각의 NODE 가 HASHMAP 의 키값을 갖고 각각의 노드값은 키에 대한 데이터
     */



	private String XmlDetailMaker(List<Map<String,String>> list, String list_name)
	{
		StringBuffer sb = new StringBuffer();
		String strTemp = "";
		String strKey = "";

		if (list.size() <= 0)
		{
			// strKey is still "" here, so the node has an empty name.
			sb.append(XmlNodeMaker(strKey, strNoData));
			return sb.toString();
		}
		for (int i = 0; i < list.size(); i++)
		{
			HashMap listMap = (HashMap)list.get(i);
			// list_name is appended directly to the tag. For example key "A" gives <LISTA>, and
			// rows are not separated by newlines.
			sb.append("<LIST"+list_name+">");
			for (Iterator<String> keys = listMap.keySet().iterator(); keys.hasNext();)
			{
				strKey = keys.next().toString();
				// Because listMap is a raw HashMap, get returns Object, so the (String, Object)
				// overload is chosen at compile time whatever the runtime type.
				sb.append(XmlValueNodeMaker(strKey, listMap.get(strKey)));
			}
			sb.append("</LIST"+list_name+">");
		}
		return sb.toString();
	}

	/**
	* XML 노드를 만드는 메소드
	* @param strNode 노드 이름(대문자로 표현됨)
	* @param strData 노드값(대문자로 표현됨)
	* @return XML Node 를 String형태로 Return
	*/
	private String XmlNodeMaker(String strNode, String strData)
	{
		// The data is upper-cased as well, including the no-data text.
		return "<" + strNode.toUpperCase() + ">" + strData.toUpperCase() + "</" + strNode.toUpperCase() + ">";
	}

	/**
	* XML 노드를 만드는 메소드
	* @param strNode 노드 이름
	* @param strData 노드값(데이터에 대한 소문자 대문자 구분을 함)
	* @return XML Node 를 String형태로 Return
	*/




	private String XmlValueNodeMaker(String strNode, String strData)
	{
		try
		{
			return "<" + strNode.toUpperCase() + ">" + strData + "</" + strNode.toUpperCase() + ">";
		} catch (NullPointerException ne){
			return "<" + strNode.toUpperCase() + "></" + strNode.toUpperCase() + ">";
		}
	}

	private String XmlValueNodeMaker(String strNode, BigDecimal bdData)
	{
		try
		{
			return "<" + strNode.toUpperCase() + ">" + bdData + "</" + strNode.toUpperCase() + ">";
		} catch (NullPointerException ne){
			return "<" + strNode.toUpperCase() + "></" + strNode.toUpperCase() + ">";
		}
	}

	private String XmlValueNodeMaker(String strNode, Object obj)
	{
		try
		{
			// A null obj throws on toString(), so the result is an empty element.
			return "<" + strNode.toUpperCase() + ">" + obj.toString() + "</" + strNode.toUpperCase() + ">";
		} catch (NullPointerException ne){
			return "<" + strNode.toUpperCase() + "></" + strNode.toUpperCase() + ">";
		}
	}
}
