/*
 * Groups CBF cargo-detail lists by category (volume, reefer, dangerous, awkward, break-bulk,
 * bundle, damage, hanger, handling instruction) and moves them to and from UTF-8 XML files through
 * XStream. toXML writes this instance after registering annotation aliases. fromXML reads a file
 * back into an XmlBaseCBFGroup, resolving classes through the loader of a given class. objectToXml
 * and xmlToObject do the same for any object without aliases, with loadConfigFile supplying the
 * raw text. Failures are logged and give no file or a null result.
 */
package com.evratia.client.common.plan.xml;

import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.Annotations;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlBaseCBFGroup implements Serializable {
    private static Logger log = Logger.getLogger(XmlBaseCBFGroup.class);

	/**
	 * Exposed only through getXmlHeader and setXmlHeader, and starts as an empty string rather
	 * than null.
	 */
	private String header = "";
	private String remark = "";
	public static String section = ":";
	
	/*Volumetric Cargo(Service Code: VOL; Handling Code: CUBIC)Volumetric カーゴ(サービスコード：VOL；ハンドリングコード：CUBIC)*/
	public List<CbfVolumeListDomain> Volume;
	/*Reefer Cargo(Service Code: REF; Handling Code: REEFER)*/
	public List<CbfReeferListDomain> Reefer;
	/*Dangerous Cargo(Service Code: DG; Handling Code: DGCAT:UNNO)Cargo の危険(サービスコード： DG；ハンドリングコード： DGCAT:UNNO)*/
	public List<CbfDgListDomain> Dangerous;
	/*Awkward - OOG Cargo(Service Code: AWK; Handling Code: TOWER:OW:PW:NOR)Awkward - OOG カーゴ(サービスコード：Awk；ハンドリングコード：TOWER:OW:PW:NOR)*/
	public List<CbfAwkListDomain> Awkward;
	/*BreakBulk Cargo(Service Code: BRK; Handling Code: SW:FOB:SLING:SHACKLE:WW)BreakBulk Cargo(サービスコード：BRK；ハンドリングコード：SW:FOB:SLING:SHACKLE:WW)*/
	public List<CbfAwkListDomain> BreakBulk;
	/*Cargo Bundle(Service Code: HRD; Handling Code: BUN:LOOPED:LEAD)Cargo バンドル(サービスコード：HRD；ハンドリングコード：BUN:LOOPED:LEAD)*/
	public List<CbfNormalListDomain> Bundle;
	/*Cargo Damage(Service Code: HRD; Handling Code: DMG:PM:WST:RST:PC:LBG)Cargo Damage(サービスコード：HRD；ハンドリングコード：DMG:PM:WST:RST:PC:LBG)*/
	public List<CbfNormalListDomain> Damage;
	/*The Existence of Hanger Cargo(Service Code: HRD; Handling Code: HANGER)Hanger カーゴ(サービスコード：HRD；ハンドリングコード：HANGER)の存在*/
	public List<CbfNormalListDomain> Hanger;
	/*Handling Instruction Recommendation(hot, grossy, wet, denser , not dense)摘要指示推奨 (ホット、 grossy、濡れ、より濃く、濃度)*/
	public List<CbfNormalListDomain> HandingInstruction;

	/**
	 * Every category starts as an empty ArrayList, so a fresh group serializes empty lists and a
	 * getter's result can be added to directly; the setters can still replace a list with null.
	 */
	public XmlBaseCBFGroup() {
		this.Volume = new ArrayList<CbfVolumeListDomain>();
		this.Reefer = new ArrayList<CbfReeferListDomain>();
		this.Dangerous = new ArrayList<CbfDgListDomain>();
		this.Awkward = new ArrayList<CbfAwkListDomain>();
		// BreakBulk has the same element type as Awkward, so only the field name, which XStream
		// uses as the element name, tells the two lists apart.
		this.BreakBulk = new ArrayList<CbfAwkListDomain>();
		this.Bundle = new ArrayList<CbfNormalListDomain>();
		this.Damage = new ArrayList<CbfNormalListDomain>();
		this.Hanger = new ArrayList<CbfNormalListDomain>();
		this.HandingInstruction = new ArrayList<CbfNormalListDomain>();
	}
	
	public String getXmlHeader(){
		return this.header;
	}
	
	public List<CbfVolumeListDomain> getVolume() {
		return Volume;
	}

	public void setVolume(List<CbfVolumeListDomain> volume) {
		Volume = volume;
	}

	public List<CbfReeferListDomain> getReefer() {
		return Reefer;
	}

	public void setReefer(List<CbfReeferListDomain> reefer) {
		Reefer = reefer;
	}

	public List<CbfDgListDomain> getDangerous() {
		return Dangerous;
	}

	public void setDangerous(List<CbfDgListDomain> dangerous) {
		Dangerous = dangerous;
	}

	public List<CbfAwkListDomain> getAwkward() {
		return Awkward;
	}

	public void setAwkward(List<CbfAwkListDomain> awkward) {
		Awkward = awkward;
	}

	public List<CbfAwkListDomain> getBreakBulk() {
		return BreakBulk;
	}

	public void setBreakBulk(List<CbfAwkListDomain> breakBulk) {
		BreakBulk = breakBulk;
	}

	public List<CbfNormalListDomain> getBundle() {
		return Bundle;
	}

	public void setBundle(List<CbfNormalListDomain> bundle) {
		Bundle = bundle;
	}

	public List<CbfNormalListDomain> getDamage() {
		return Damage;
	}

	public void setDamage(List<CbfNormalListDomain> damage) {
		Damage = damage;
	}

	public List<CbfNormalListDomain> getHanger() {
		return Hanger;
	}

	public void setHanger(List<CbfNormalListDomain> hanger) {
		Hanger = hanger;
	}

	public List<CbfNormalListDomain> getHandingInstruction() {
		return HandingInstruction;
	}

	public void setHandingInstruction(List<CbfNormalListDomain> handingInstruction) {
		HandingInstruction = handingInstruction;
	}

	public void setXmlHeader(String header) {
		this.header = header;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 此Object转换成Xml文件
	 * @param path
	 */
	@SuppressWarnings("unused")
	public void toXML(String path) {
		// A new XStream is built on each call, so aliases registered here do not carry over to
		// other conversions.
		XStream xstream = new XStream();
		// 别名
		Annotations.configureAliases(xstream, new Class[] { this.getClass() });
		// Aliases also come from each declared field's type, static fields included; for the List
		// fields that type is List itself, not the element class.
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field f : fields) {
			Annotations.configureAliases(xstream,
					new Class[] { f.getType() });
		}
		try {
			// Creates or overwrites the file and writes UTF-8, the encoding fromXML reads with.
			OutputStreamWriter osw = new OutputStreamWriter(
					new FileOutputStream(new File(path)), "UTF-8");
			xstream.toXML(this, osw);
			osw.close();
			xstream = null;
		} catch (Exception e) {
			// Any failure, such as an unwritable path, is only logged, and the caller gets no
			// signal.
			log.error(e);
		}	
		
	}
	
	/**
	 * 读取xml文件，转换成对象
	 * @param path
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unused")
	public static Object fromXML(String path, Class<?> clazz) {
		XmlBaseCBFGroup root = null ;
		XStream xstream = null ;
		try {
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					path), "UTF-8");
			
			xstream = new XStream(new DomDriver());
			// as XmlBaseGroup.fromXML: XStream reads only the types it is allowed to, by the bundle's class loader
			xstream.allowTypesByWildcard(new String[] { "com.evratia.**" });
			// clazz only chooses the class loader that resolves class names in the XML; the result
			// type does not depend on it.
			xstream.setClassLoader(clazz.getClassLoader());
			// The cast requires the file's root to be an XmlBaseCBFGroup or a subclass, whatever
			// clazz is; a missing or unreadable file gives null instead.
			root = (XmlBaseCBFGroup) xstream.fromXML(isr);
			isr.close();
		} catch (FileNotFoundException fe) {
			log.error(fe);
			return null;
		} catch (IOException e) {
			log.error(e);
			return null;
		} finally {
			xstream = null;
		}

		return root;
	}
	
	/**
	 * 将对象转换成XML，并存盘
	 * @param obj
	 * @param path
	 */
	public static void objectToXml(Object obj, String path) {  
        // Unlike toXML, registers no annotation aliases, so elements get XStream's default names;
        // the whole XML string is built in memory before being written as UTF-8.
        try {  
        	XStream xstream = new XStream();
        	BufferedWriter out = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(path), "UTF-8"));
			out.write(xstream.toXML(obj));
			out.close();
        } catch (Exception ioEx) {  
        	log.error(ioEx);
        }  
    }  
	
    /*
     * 将利用objectToXml作成的文件，重新取得对象
     */
    public static Object xmlToObject(String path) {  
        // Any exception, including one caused by a failed load, is logged and turned into null;
        // only classes under com.evratia and its subpackages may be created.
        Object obj = null;
    	try {  
        	String localXmlFile = loadConfigFile(path);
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
     * 将xml文件，以字符串的形式返回
     * @param path
     * @return
     */
    public static String loadConfigFile(String path) {
		// Reads one character at a time from a UTF-8 reader, so line breaks are kept exactly;
		// returns null if the file is missing or a read fails.
		StringBuffer buf = new StringBuffer();
		
		try {
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					path), "UTF-8");
			int readcount;
			while((readcount = isr.read()) != -1){
				// read() gives a value from 0 to 65535, or -1 at the end, and -1 is tested first,
				// so the cast only ever sees real characters.
				buf.append((char)readcount);
			}
			isr.close();
		} catch (FileNotFoundException fe) {
			log.error(fe);
			return null;
		} catch (IOException e) {
			log.error(e);
			return null;
		}
		return buf.toString();
	}

}
