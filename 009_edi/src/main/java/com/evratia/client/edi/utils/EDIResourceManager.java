/*
 * Loads one properties file from the classpath and answers string lookups from it, optionally
 * filling MessageFormat placeholders. A single instance is kept, built on the first getInstance
 * call.
 */
package com.evratia.client.edi.utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * client EDI모듈 전역에서 사용하는 루틴
 * properties 파일의 값을 리턴 받기 위한 용도이다.
 * 
 */
public final class EDIResourceManager {
	private static EDIResourceManager instance;
	private Map propsCache = new HashMap();
	private Properties props;
	
	/**
	 * propsCache is a new empty map for each instance, so the lookup finds nothing. The file named
	 * propsName plus ".properties" is then read through the context class loader, and a read
	 * failure is rethrown unchecked.
	 */
	private EDIResourceManager(String key, String propsName) {
		props = getProperties(key);
		
		try {
			if (props == null) {
				props = new Properties();
				InputStream in = 
					Thread.currentThread().getContextClassLoader().getResourceAsStream(propsName + ".properties");
				props.load(in);
				propsCache.put(key, props);
			}
		} catch (IOException ioEx) {
			throw new RuntimeException(ioEx);
		}
	}
	
	/**
	 * Only the first call's key and propsName take effect; later calls return that same instance
	 * whatever they pass.
	 */
	public static EDIResourceManager getInstance(String key, String propsName) {
		if (instance == null) {
			synchronized (EDIResourceManager.class) {
				instance = new EDIResourceManager(key, propsName);
			}
		}
		return instance;
	}
	
	private Properties getProperties(String key) {
		return (Properties)propsCache.get(key);
	}
	
	public String getString(String key) {
		String value;
		try {
			value = (String)props.get(key);
		} catch(MissingResourceException e) {
			value = null; // 리턴 값이 없으면 null 값을 넣어준다.
		}
		
		return value;
	}
	
	/**
	 * A missing key gives null and skips formatting. For value "Saved {0}" and args {"a.edi"}, the
	 * result is "Saved a.edi".
	 */
	public String getString(String key, Object[] args){
		String value;
		try{
			value = (String)props.get(key);
			if (value != null) {
				value = MessageFormat.format(value, args);
			}
		}catch(MissingResourceException e){
			value = null; // 리턴 값이 없으면 null 값을 넣어준다.
		}
		
		return value;
	}
}
