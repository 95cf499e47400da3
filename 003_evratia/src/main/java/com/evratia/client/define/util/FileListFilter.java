package com.evratia.client.define.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * <pre>
 * com.evratia.client.define.util
 *    |_ FileListFilter.java
 * </pre>
 *
 */
public class FileListFilter implements FileFilter, FilenameFilter{
	private String strName;
	private String strExt;
	private String strCommon;
	
	/**
	 * @param common
	 */
	public FileListFilter(String common) {
		this(null, null, common);
	}

	/**
	 * @param name
	 * @param extension
	 */
	public FileListFilter(String name, String extension) {
		this(name, extension, null);
	}

	/**
	 * @param name
	 * @param extension
	 * @param common
	 */
	public FileListFilter(String name, String extension, String common) {
		strName = name;
		strExt = extension;
		strCommon = common;
	}	
	

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File dir, String name) {
		return getFilter(name, "FILE");

	}

	/* (non-Javadoc)
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File pathname) {
		// FileFilter uses the directory rules and FilenameFilter the file rules. The choice
		// follows which list or listFiles overload the caller uses, not the entry's real type.
		return getFilter(pathname.getName(), "DIR");
	}
	
	/**
	 * FileFilter
	 * @param name - File Name 
	 * @param searchType - File 
	 * @return boolean - File 존재 유무 
	 */
	private boolean getFilter(String name, String searchType){
		// Criteria left null are skipped and the rest are combined with AND, so a filter built
		// with only common applies just the common rules.
		boolean isAccept = true;
		
		isAccept &= getNameFilter(isAccept, name, strName);
		isAccept &= getExtFilter(isAccept, name, strExt);
		isAccept &= getCommonFilter(isAccept, name, strCommon, searchType);
		
		return isAccept;
	}
	
	/**
	 * File 이름 Filter 
	 * @param name
	 * @param isAccept
	 * @param strName
	 * @return boolean - File 존재 유무 
	 */
	private boolean getNameFilter(boolean isAccept, String name, String strName){
		if(strName != null){
			if("*".equals(strName)){
				isAccept &= name.indexOf(".") != -1;
			}else{
				isAccept &= name.startsWith(strName);
			}
		}
				
		return isAccept;
	}
	
	/**
	 * File 확장명 Filter
	 * @param name
	 * @param isAccept
	 * @param strExt
	 * @return boolean - File 존재 유무 
	 */
	private boolean getExtFilter(boolean isAccept, String name, String strExt){
		if(strExt != null){
			if("*".equals(strExt)){
				isAccept &= name.indexOf(".") != -1;
			}else{
				// The extension is compared with a leading dot: "txt" matches "a.txt" but not
				// "atxt".
				isAccept &= name.endsWith("."+strExt);
			}
		}
				
		return isAccept;
	}
	
	/**
	 * common File Filter
	 * @param name
	 * @param isAccept
	 * @param strCommon
	 * @param searchType
	 * @return boolean - File 존재 유무 
	 */
	private boolean getCommonFilter(boolean isAccept, String name, String strCommon, String searchType){
		if(strCommon != null){
			if("DIR".equals(searchType)) {
				if("*".equals(strCommon)) {
					isAccept &= name.indexOf(".") == -1;
				} else if(strCommon.startsWith("*") && strCommon.endsWith("*")) {
					isAccept &= name.indexOf(strCommon.substring(1, strCommon.length()-1)) != -1;
				} else if(strCommon.startsWith("*")) {
					isAccept &= name.endsWith(strCommon.substring(1));
				} else if(strCommon.endsWith("*")) {
					isAccept &= name.startsWith(strCommon.substring(0, strCommon.length()-1));
				} else {
					isAccept &= name.equals(strCommon);
				}
			} else {
				// In the file rules, "*" or any pattern containing "*.*" needs a dot in the name.
				// "log.*" means prefix "log", and "*.txt" means suffix "txt", so "atxt" also
				// passes. Any other text is a substring match.
				if("*".equals(strCommon) || strCommon.indexOf("*.*") != -1){
					isAccept &= name.indexOf(".") != -1;
				}else if(strCommon.endsWith(".*")){
					isAccept &= name.startsWith(strCommon.substring(0, strCommon.length()-2));
				}else if(strCommon.startsWith("*.")){
					isAccept &= name.endsWith(strCommon.substring(2));
				}else{
					isAccept &= name.indexOf(strCommon) != -1;
				}
			}
		}
				
		return isAccept;
	}

}
