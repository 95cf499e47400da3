/*
 * Holds a header, a remark and a table of child groups, and converts them to and from XML files
 * with XStream. toXML writes this object with annotation aliases and renames the com.evratia
 * prefix to clt.oasis. loadConfigFile reverses that rename on reading, and both fromXML and
 * xmlToObject depend on it.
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
	/*
	 * 其他分组
	 */
	private Hashtable<Object, Object> children = new Hashtable<Object, Object>();
	
	public Hashtable<Object, Object> getChildren() {
		return children;
	}

	public void setChildren(Hashtable<Object, Object> children) {
		this.children = children;
	}
	
	/**
	 * Does nothing when setChildren has set the table to null.
	 */
	public void addChild(Object key, Object obj) {
		if (children != null) {
			children.put(key, obj);
		}
	}

	public String getXmlHeader(){
		return this.header;
	}

	public void setXmlHeader(String header) {
		this.header = header;
	}

	/**
	 * 此Object转换成Xml文件
	 * @param path
	 */
	public String toXML(String path) {
		XStream xstream = new XStream();
		// 别名
		Annotations.configureAliases(xstream, new Class[] { this.getClass() });
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field f : fields) {
			Annotations.configureAliases(xstream,
					new Class[] { f.getType() });
		}
		
		// The rename runs on the whole serialized text, so it changes class names and also any
		// field value that contains the prefix.
		String xmlString = xstream.toXML(this);
		
		// 替换包名前缀
		xmlString = xmlString.replaceAll("com.evratia.", "clt.oasis.");

		try {
			// FileWriter uses the platform default charset, and loadConfigFile reads back with
			// FileReader, so both sides use the same encoding.
			BufferedWriter out = new BufferedWriter( new FileWriter(path));
			out.write(xmlString);
			out.close();
            xstream = null;
		} catch (Exception e) {
           // A write failure returns null without logging, even though the XML was already built.
           return null;
		}
		
		return xmlString;
	}
	
	/**
	 * 读取xml文件（包名前缀已还原），转换成对象
	 * @param path
	 * @param clazz
	 * @return
	 */
	public static Object fromXML(String path, Class<?> clazz) {
		// loadConfigFile has already changed clt.oasis back to com.evratia, so the class names
		// match the allowed wildcard.
		String xmlString = loadConfigFile(path);
		if(xmlString == null) return null;
		
		XStream xstream = new XStream(new DomDriver());
		// XStream 1.4.18+ reads only the types it is allowed to; the plan files hold the project's own
		xstream.allowTypesByWildcard(new String[] { "com.evratia.**" });
		xstream.setClassLoader(clazz.getClassLoader());
		// 别名
		Annotations.configureAliases(xstream, new Class[] { clazz });
		Field[] fields = clazz.getDeclaredFields();
		for (Field f : fields) {
			Annotations.configureAliases(xstream,
					new Class[] { f.getType() });
		}

		// A parse error or a non-XmlBaseGroup root is thrown as an unchecked exception; only a
		// missing or unreadable file gives null.
		XmlBaseGroup root = (XmlBaseGroup) xstream.fromXML(xmlString);
		xstream = null;

		return root;
	}
	
	/**
	 * 将对象转换成XML，并存盘
	 * @param obj
	 * @param path
	 */
	public static void objectToXml(Object obj, String path) {  
        // No prefix rename happens here, so files written by this method keep the com.evratia
        // names.
        try {  
        	XStream xstream = new XStream();
        	BufferedWriter out = new BufferedWriter( new FileWriter(path));
			out.write(xstream.toXML(obj));
			out.close();
        } catch (Exception ioEx) {  
        	log.error(ioEx);
        }  
    }  
	
    /**
     * 将利用objectToXml作成的文件，重新取得对象
     */
    public static Object xmlToObject(String path) {  
        Object obj = null;
    	try {  
        	String localXmlFile = loadConfigFile(path);
        	if(localXmlFile == null) {
        		log.error("xml file not found: " + path);
        		return null;
        	}
            XStream xstream = new XStream(new DomDriver());
            xstream.allowTypesByWildcard(new String[] { "com.evratia.**" });
            obj = xstream.fromXML(localXmlFile);
        } catch (Exception ioEx) {  
        	log.error(ioEx);
        	obj = null;
        }  
        return obj;
    }  
    
    /**
     * 将xml文件，以字符串的形式返回,并还原包名前缀
     * @param path
     * @return
     */
    public static String loadConfigFile(String path) {
    	  // Returns null for a path that is not a regular file. Lines are appended without their
    	  // terminators, so the file's lines run together.
    	  StringBuffer buf = new StringBuffer();
	      String line=null;
	      
	      try {
	         File file=new File(path);
	         if(!file.isFile())
	        	 return null;
	         BufferedReader reader=new BufferedReader(new FileReader(path));  
	         while((line=reader.readLine())!=null)
	         {
	            buf.append(line);                 
	         }
	      } catch (FileNotFoundException fe) {
				log.error(fe);
				return null;
		  } catch (IOException e) {
				log.error(e);
				return null;
		  }
	      
	      // 还原包名前缀
	      return  buf.toString().replace("clt.oasis.", "com.evratia.");
	}
}
