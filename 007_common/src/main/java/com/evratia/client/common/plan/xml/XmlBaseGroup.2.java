/*
 * Saves a group object (header, remark and a hashtable of children) to an XML file with XStream
 * and reads it back. On writing, XStream alias annotations are applied for the runtime class and
 * for each of its declared field types, and the package prefix in the text is rewritten before
 * saving. loadConfigFile undoes that rewrite on reading, so fromXML and xmlToObject can resolve
 * the real classes. objectToXml writes any object with no aliases and no prefix rewrite.
 */
package com.evratia.client.common.plan.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.Annotations;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class XmlBaseGroup implements Serializable {
	private static Logger log = Logger.getLogger(XmlBaseGroup.class);

	private String header = "";
	private String remark = "";

	public static String section = ":";
	/**
	 * This table is shared by reference through getChildren and setChildren. As a Hashtable, it
	 * throws NullPointerException on a null key or value.
	 */
	private Hashtable<Object, Object> children = new Hashtable<Object, Object>();

	public Hashtable<Object, Object> getChildren() {
		return children;
	}

	public void setChildren(Hashtable<Object, Object> xmlBaseChilds) {
		this.children = xmlBaseChilds;
	}

	/**
	 * Once setChildren(null) has been called, later adds are dropped silently.
	 */
	public void addChild(Object key, Object obj) {
		if (children != null)
			children.put(key, obj);
	}

	public String getXmlHeader() {
		return header;
	}

	public void setXmlHeader(String header) {
		this.header = header;
	}

	public String toXML(String path) {
		XStream xstream = new XStream();
		Annotations.configureAliases(xstream, this.getClass());

		// getDeclaredFields returns only fields declared by the runtime class itself, so field
		// types inherited from a superclass get no aliases here.
		Field[] fieldArr = this.getClass().getDeclaredFields();
		for (Field f : fieldArr) {
			Annotations.configureAliases(xstream, f.getType());
		}

		String xmlObj = xstream.toXML(this);
		// 패키지명 com.clt를 clt.oasis로 바꿔서 저장한다.
		// 읽을 때 loadConfigFile에서 다시 원복한다.
		xmlObj = xmlObj.replaceAll("com.evratia.", "clt.oasis.");
		// On success the rewritten XML text is returned. Any write failure is swallowed and null
		// is returned.
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(path));
			out.write(xmlObj);
			out.close();
			xstream = null;
			return xmlObj;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * XML 파일의 정보를 클래스인스턴스타입으로 변환한다.
	 * 
	 * @param path
	 * @return Object
	 */
	public static Object fromXML(String path, Class<?> cls) {
		// Null here means the path is not a regular file or could not be read, and it is passed on
		// to the caller.
		String config = XmlBaseGroup.loadConfigFile(path);
		if (config == null)
			return null;

		XStream xstream = new XStream(new DomDriver());
		Annotations.configureAliases(xstream, cls);

		Field[] fieldArr = cls.getDeclaredFields();
		for (Field f : fieldArr) {
			Annotations.configureAliases(xstream, f.getType());
		}

		// The result is cast to XmlBaseGroup, so cls must be this class or a subclass, otherwise a
		// ClassCastException is thrown.
		XmlBaseGroup root = (XmlBaseGroup) xstream.fromXML(config);
		xstream = null;
		return root;
	}

	/**
	 * Object를 Xml File로 전환한다.
	 * 
	 * @param path
	 *            , obj
	 * @return
	 */
	public static void objectToXml(Object obj, String path) {
		try {
			XStream xstream = new XStream();
			BufferedWriter out = new BufferedWriter(new FileWriter(path));
			out.write(xstream.toXML(obj));
			out.close();
		} catch (Exception ioEx) {
			log.error(ioEx);
		}
	}

	/**
	 * 로컬 설정 파일을 읽어서 XStream을 이용하여 실제 Object를 만들어 return
	 * 한다.
	 * 
	 * @param path
	 * @return
	 */
	public static Object xmlToObject(String path) {
		Object obj = null;
		try {
			// Any exception, including one caused by a missing file, is caught, and obj stays
			// null.
			String localXmlFile = loadConfigFile(path);
			XStream xstream = new XStream(new DomDriver());
			obj = xstream.fromXML(localXmlFile);
		} catch (Exception e) {

		}
		return obj;
	}

	/**
	 * 지정된 Path에서 파일의 내용을 읽는다.
	 * 
	 * @param path
	 * @return String
	 */
	public static String loadConfigFile(String path) {
		StringBuffer buf = new StringBuffer();
		String line = null;
		try {
			File file = new File(path);
			if (file.isFile() == false) {
				return null;
			}
			BufferedReader reader = new BufferedReader(new FileReader(path));
			// readLine drops line terminators and lines are appended with no separator, so "<a>\n
			// <b/>" becomes "<a>  <b/>".
			while ((line = reader.readLine()) != null) {
				buf.append(line);
			}
			reader.close();
		} catch (FileNotFoundException e) {
			log.error(e);
			return null;
		} catch (IOException e) {
			log.error(e);
			return null;
		}
		// This is a literal replace that maps the prefix written by toXML back to the real
		// package.
		return buf.toString().replace("clt.oasis.", "com.evratia.");
	}

}
