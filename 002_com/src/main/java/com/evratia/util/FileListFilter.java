package com.evratia.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/*==============================================
 * FileListFilter to get a filtered list from certain directory.
 *============================================*/
public class FileListFilter implements FileFilter, FilenameFilter{
	private String strName;
	private String strExt;
	private String strCommon;
	
	public FileListFilter(String common){
		this(null, null, common);
	}

	public FileListFilter(String name, String extension){
		this(name, extension, null);		
	}

	public FileListFilter(String name, String extension, String common){
		strName = name;
		strExt = extension;
		strCommon = common;
	}

	// Returns "true" if specified file name is legal for check.
	// Used in list() method of File class.
	public boolean accept(File dir, String name) {
		// Used by list(FilenameFilter) and listFiles(FilenameFilter), so the file rules apply.
		return getFilter(name, "FILE");
	}
	
	 // Returns "true" if specified file name is legal for check.
	 // Used in listFiles(FileFilter) method of File class.
	public boolean accept(File pathname){
		// Used by listFiles(FileFilter). The directory rules look at the name only and never call
		// isDirectory().
		return getFilter(pathname.getName(), "DIR");
	}
	
	/*================================
	 *filtering
	 * name : The target string to examine.
	 * searchType : "DIR", "FILE"
	 *=============================*/
	private boolean getFilter(String name, String searchType){
		boolean isAccept = true;
		// A null name or extension pattern skips its check, and both checks must pass.
		isAccept &= getNameFilter(isAccept, name, strName);
		isAccept &= getExtFilter(isAccept, name, strExt);
		return getCommonFilter(isAccept, name, strCommon, searchType);
	}

	private boolean getNameFilter(boolean isAccept, String name, String strName){
		if(strName != null){
			// Not needed to consider file names for searching only whether there are extensions.
			if("*".equals(strName)){
				isAccept &= (name.indexOf(".") != -1) ? true : false;
			} else{
				isAccept &= (name.startsWith(strName)) ? true : false;
			}
		}
		return isAccept;
	}

	private boolean getExtFilter(boolean isAccept, String name, String strExt){
		if(strExt != null){
			// Not needed to consider file extensions for searching only whether it is file.
			if("*".equals(strExt)){
				isAccept &= (name.indexOf(".") != -1) ? true : false;
			} else{
				isAccept &= (name.endsWith("."+strExt)) ? true : false;
			}
		}
		return isAccept;
	}

	private boolean getCommonFilter(boolean isAccept, String name, String strCommon, String searchType){
		if(strCommon != null){
			if("DIR".equals(searchType)){
				if("*".equals(strCommon)){
					// "*" accepts names without a dot. "*log*" means contains "log", "*log" means
					// ends with "log", "log*" means starts with "log", and anything else must
					// match exactly.
					isAccept &= (name.indexOf(".") == -1) ? true : false;
				} else if(strCommon.startsWith("*") && strCommon.endsWith("*")){
					isAccept &= (name.indexOf(strCommon.substring(1, strCommon.length()-1)) != -1) ? true : false;
				} else if(strCommon.startsWith("*")){
					isAccept &= (name.endsWith(strCommon.substring(1))) ? true : false;
				} else if(strCommon.endsWith("*")){
					isAccept &= (name.startsWith(strCommon.substring(0, strCommon.length()-1))) ? true : false;
				} else{
					isAccept &= (name.equals(strCommon)) ? true : false;
				}
			} else {
				// File only among files under default.
				if("*".equals(strCommon) || strCommon.indexOf("*.*") != -1){
					isAccept &= (name.indexOf(".") != -1) ? true : false;
				} else if(strCommon.endsWith(".*")){
					isAccept &= (name.startsWith(strCommon.substring(0, strCommon.length()-2))) ? true : false;
				} else if(strCommon.startsWith("*.")){
					isAccept &= (name.endsWith(strCommon.substring(2))) ? true : false;
				} else{
					isAccept &= (name.indexOf(strCommon) != -1) ? true : false;
				}
			}
		}
		return isAccept;
	}
}
