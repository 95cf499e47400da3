/*
 * Loads two pipe-delimited text files, title.property and message.property, into static maps of
 * TitleDomain and MessageDomain objects keyed by code, and answers lookups from them. The
 * constructor reads both files while no singleton exists yet and passes each line to
 * setPropertyMap, which picks the record layout from the type "T" or "M". The maps are static
 * fields created lazily by getTitleMap and getMsgMap, so every instance shares the same data.
 * Lookup methods build per-request maps for lists of codes, return a copy of a message with text
 * replaced, or format a message as code^content^title.
 */
package com.evratia.domain.logic;

import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.property.TitleDomain;
import com.evratia.util.NullChecker;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * @File : ConfigurationFileImpl.java
 *
 * @Desc : title / message property 파일을 읽어 보관하는 Class
 *
 */
public class ConfigurationFileImpl{

    /**
     * Set only by getInstance; the constructor loads the files only while this is still null.
     */
    private static  ConfigurationFileImpl ptInstance;
    
    private static final String LINE_SPLITTER = System.getProperty("line.separator");

    /**
     * A regex character class, so split breaks each line at every literal pipe.
     */
    private static final String ITEM_SPLITTER = "[|]";
    
    private static HashMap titleMap ;
    private static HashMap msgMap ;
    
    private static final Logger log = Logger
			.getLogger(ConfigurationFileImpl.class);    

    /** Singleton Pattern  */
    public static ConfigurationFileImpl getInstance(){
        if (ptInstance ==null){
            synchronized (ConfigurationFileImpl.class) { 
            	ptInstance = new ConfigurationFileImpl();
            } 
        }
        return ptInstance ;
    }     
	
	/** Property 파일 읽기 */
    public ConfigurationFileImpl(){

        try {    		
    		// Files are loaded only when no singleton exists yet; a later direct construction
    		// skips loading and sees the static maps already filled.
    		if (ptInstance == null)
    		{
				Properties prop = System.getProperties(); 
				// Requires the cltop_web.root system property; both files are resolved under its
				// WEB-INF/properties folder.
				String root = prop.get("cltop_web.root").toString();   
				
		    	initProperty(root + "/WEB-INF/properties/title.property","T");
		    	initProperty(root + "/WEB-INF/properties/message.property","M");	    		
    		}
          
        } catch (IOException e) {
        	log.error("System Property Read Error");
        }
    	 
    }
    
    /**
     * Reads the file as EUC-KR text, one line at a time, into the map chosen by type; open or read
     * failures are logged and swallowed, so only closing the reader can throw IOException.
     */
    public  void initProperty(String file, String type) throws IOException{ 
		
		BufferedReader in = null;
		
		try{
			FileInputStream fin = new FileInputStream(file);
			in = new BufferedReader(new InputStreamReader(fin, "euc-kr")); 
		
			String str; 
			while ((str = in.readLine()) != null) { 
				setPropertyMap(NullChecker.fixNullString(str),type);
			} 	
			
		} catch (Exception e) { 
			log.error(file+" read error",e);
			return;
		} finally { 
			if (in != null) in.close(); 
		} 	    	    	
		
    }

    private void  setPropertyMap(final String text, final String type){

		// Skips empty lines and comment lines starting with #.
		if (text.length() > 0 && !text.substring(0,1).equals("#") && !"".equals(text) ){
			// String.split drops trailing empty fields, so "A|B||" yields two items, and such a
			// title line falls under the shorter rule below.
			String[] data = text.split(ITEM_SPLITTER);
			StringBuffer sb =new StringBuffer();
		    	    
			if (type.equals("M")){
				
				// Message lines need exactly code|title|content, and other field counts are
				// ignored; a literal /n in the content becomes a newline, so "E01|Err|Bad/nRetry"
				// stores "Bad\nRetry". A repeated code replaces the earlier entry.
				if (data.length == 3){

					MessageDomain msgDomain =	new MessageDomain();
					msgDomain.setMsgCode(data[0]);
					msgDomain.setMsgTitle(data[1]); 
					
					String[]  conts = data[2].split("/n");
					
					for (int i = 0; i< conts.length; i ++){
						sb.append(conts[i]);
						if (i != conts.length -1 ) sb.append("\n");
					}

					msgDomain.setMsgContent(sb.toString());
					
					getMsgMap().put(data[0],msgDomain);
				}
			}else if (type.equals("T")){
				// A five-field title line is code|full name|short name|color|icon, and only the
				// full name has /n turned into newlines.
				if (data.length == 5){

					TitleDomain tltDomain =	new TitleDomain();
					tltDomain.setCode(data[0]);
					String[]  conts = data[1].split("/n");
					
					for (int i = 0; i< conts.length; i ++){
						sb.append(conts[i]);
						if (i != conts.length -1 ) sb.append("\n");
					}

					tltDomain.setFullName(sb.toString());
					tltDomain.setShortName(data[2]);
					tltDomain.setColorDisplay(data[3]);
					tltDomain.setIconDisplay(data[4]);

					getTitleMap().put(data[0],tltDomain);

				}else if (data.length > 1 &&  data.length < 5){
					
					TitleDomain tltDomain =	new TitleDomain();
					tltDomain.setCode(data[0]);
					tltDomain.setFullName(data.length < 2 ? "" : data[1]);
					tltDomain.setShortName(data.length < 3 ? "" : data[2]);
					tltDomain.setColorDisplay(data.length < 4 ? "" : data[3]);
					tltDomain.setIconDisplay(data.length < 5 ? "" : data[4]);
					
					getTitleMap().put(data[0],tltDomain);

				}
				
			}
		
		}
		  
    }
    
    /**
     * Created on first use and shared by all instances because the field is static.
     */
    public HashMap getTitleMap(){
    	if (titleMap == null){
    		titleMap = new HashMap();
    	}
    	return titleMap;
    }
	
	
	/** Title HashMap 생성 */
	public HashMap getTitleMapList(ArrayList<String> columns) 
    {
	  HashMap<String, TitleDomain> columnMap = null;
	  // Returns null for a null or empty list; otherwise each requested code maps to its
	  // TitleDomain, or to null when the code is unknown.
	  int columnsSize = columns == null ? 0 : columns.size();	  
	  if(columns != null && columnsSize > 0 ) {
	       columnMap = new HashMap<String, TitleDomain>();
	       
	    for(int i = 0; i < columnsSize; i ++) {	           
	    	columnMap.put(columns.get(i),getTitleDomain(columns.get(i)));
	    }
	   }

      return columnMap;
    }
	
	/** 기본적으로 Map을 만들때 two Parameter */		
	public HashMap getPropertyMap(ArrayList<String> columns,ArrayList<String> msgItem) 
    {
        HashMap<String, TitleDomain> columnMap = null;
	    HashMap<String, MessageDomain> msgMap = null;
	 
        HashMap propertyMap = new HashMap();	    
		
		
		// Either entry may be null when its list is null or empty.
		columnMap = getTitleMapList(columns);
		msgMap = getMsgMapList(msgItem);
			 
        propertyMap.put("title",columnMap);
        propertyMap.put("msg",msgMap);  
		
        return propertyMap;
    }
	
    public HashMap getMsgMap(){

    	if (msgMap == null){
    		msgMap = new HashMap();
    	}
    	
    	return msgMap;
    }
	
	/** 메세지 HashMap 생성 */		
	public HashMap getMsgMapList(ArrayList<String> msgItem) 
    {
	  HashMap<String, MessageDomain> msgMap = null;
	  
	  // Same rules as the title list: null for a null or empty list, and a null value for each
	  // unknown code.
	  if(msgItem != null && msgItem.size() > 0 ) {
	       msgMap = new HashMap<String, MessageDomain>();
	       
	    for(int i = 0; i < msgItem.size(); i ++) {	           
	    	msgMap.put(msgItem.get(i),getMessageDomain(msgItem.get(i)));
	    }
	   }

      return msgMap;
    }
	
    public TitleDomain getTitleDomain(final String key){
        return (TitleDomain) getTitleMap().get(key);
    }	
	
    /**
     * 파라메타 없이  property를 읽어 들일 경우
     * @param key
     * @return
     */

	public MessageDomain getMessageDomain(final String key){
		return (MessageDomain) getMsgMap().get(key);
	}	
	
	 /**
     * 파라메타를 읽어 property를 변경해서 읽어 들일 경우
     *@param key
     *@param chgTarget 변경하고자하는 대상문자
     *@param chgValue 변경하고자 하는 값
     *@return
     */

	public MessageDomain getMessageDomain(final String key,final String chgTarget,final String chgValue){
		// Works on a clone so the cached message stays unchanged; chgTarget is a regular
		// expression, and a key with no entry throws NullPointerException.
		MessageDomain messageDomain = ((MessageDomain) getMsgMap().get(key)).clone();
		String msgContent = messageDomain.getMsgContent().replaceAll(chgTarget, chgValue);
		messageDomain.setMsgContent(msgContent);

		return messageDomain;
	}	
	
	 /**
     * 메세지를 "코드^내용^제목" 형태로 반환
     *@param key
     *@return
     */	
	public String getFullMessage(final String key){
        MessageDomain  md = getMessageDomain(key); 
        // For code E01, content Bad and title Err the result is E01^Bad^Err; the key must exist.
        return md.getMsgCode() +"^"+md.getMsgContent() +"^"+ md.getMsgTitle();
	}
	
	public String getFullMessage(final String key,HashMap<String,String> repVar){
        MessageDomain  md = getMessageDomain(key); 
        String  return_Value = md.getMsgContent(); 
        
        // Each map key is a regex replaced by its value in the content; null values fail the
        // instanceof check and are skipped, and the order of replacements follows HashMap
        // iteration.
        Iterator keys = repVar.keySet().iterator();	              

        while(keys.hasNext()) {
	          String strKey = keys.next().toString();
	          if(repVar.get(strKey) instanceof String){	          	
	          		return_Value = return_Value.replaceAll(strKey,repVar.get(strKey));
	          }		
	    }
        
        return_Value =md.getMsgCode() +"^"+ return_Value +"^"+ md.getMsgTitle();

        return return_Value;
	}
	
}
