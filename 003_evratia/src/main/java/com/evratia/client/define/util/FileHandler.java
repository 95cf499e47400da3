package com.evratia.client.define.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Scanner;

/**
 * <pre>
 * com.evratia.client.define.util
 *    |_ FileHandler.java
 * </pre>
 * 
 * @description : File Handler Class
 */
public class FileHandler {
	
	
	// ===========================================================================
	//   Get File 
	// ===========================================================================
	/**
	 * Get File
	 * @param pPath
	 * @return File
	 */
	public static File getFile(String pPath) {
		return new File(pPath);
	}
	
	/**
	 * Get File
	 * @param parent
	 * @param child
	 * @return File
	 */
	public static File getFile(File parent,String child) {
		return new File(parent, child);
	}
	
	/**
	 * Get File
	 * @param parent
	 * @param child
	 * @return File
	 */
	public static File getFile(String parent,String child) {
		return new File(parent, child);
	}
	
	
	// ===========================================================================
	//   Get FileWriter 
	// ===========================================================================
	/**
	 * Get FileWriter
	 * @param pPath
	 * @return FileWriter
	 * @throws IOException
	 */
	public static FileWriter getFileWriter(String pPath, boolean isAppend)  throws IOException{
		return new FileWriter(pPath, isAppend);
	}
	
	
	
	// ============================================================================
	//   Check File
	// ============================================================================
	/**
	 * Check File
	 * @param pPath
	 * @return boolean 
	 */
	public static boolean checkFile(String pPath) {
		return checkFile(getFile(pPath));
	}
	
	/**
	 * Check File
	 * @param pFile
	 * @return boolean
	 */
	public static boolean checkFile(File pFile) {
		if(pFile.isFile()) {
			return true;
		}else {
			return false;
		}
	}
	
	
	
	// ============================================================================
	//   Exist File (Check && Exist)
	// ============================================================================
	/**
	 * Exist File
	 * @param pPath
	 * @return boolean 
	 */
	public static boolean existFile(String pPath) {
		return existFile(getFile(pPath));
	}
	
	/**
	 * Exist File
	 * @param pFile
	 * @return boolean
	 */
	public static boolean existFile(File pFile) {
		if(checkFile(pFile) && pFile.exists()) {
			return true;
		}else {
			return false;
		}
	}
	
	
	
	// ===========================================================================
	//   Check Directory 
	// ===========================================================================
	/**
	 * Check Directory
	 * @param dir - directory Path
	 * @return boolean
	 */
	public static boolean checkDir(String dir) {
		return checkDir(getFile(dir));
	}
	
	/**
	 * Check Directory
	 * @param dir - directory File
	 * @return boolean
	 */
	public static boolean checkDir(File dir) {
		if(dir.isDirectory()) {
			return true;
		} else {
		    return false;
		}
	}
	
	
	
	// ===========================================================================
	//   Exist Directory 
	// ===========================================================================
	/**
	 * Exist Directory
	 * @param dir - directory Path
	 * @return boolean
	 */
	public static boolean existDir(String dir) {
		return existDir(getFile(dir));
	}
	
	/**
	 * Exist Directory
	 * @param dir - directory File
	 * @return boolean
	 */
	public static boolean existDir(File dir) {
		if(checkDir(dir) && dir.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	// ===========================================================================
	//   Write File 
	// ===========================================================================
	/**
	 * write File
	 * @param pPath
	 * @param content
	 * @throws IOException
	 */
	public static void writeFile (String pPath, String content) throws IOException {
		// The two- and three-argument overloads always append to an existing file.
		writeFile(pPath, content, true);
	}
	
	/**
	 * write File
	 * @param dir
	 * @param file
	 * @param content
	 * @throws IOException
	 */
	public static void writeFile (String dir, String file, String content) throws IOException {
	    String fileSeparator = System.getProperty("file.separator");
	    // A dir that already ends in the platform separator is used as is; otherwise "/" is
	    // appended, so "logs" and "a.txt" give "logs/a.txt". java.io.File also accepts "/" on
	    // Windows, so the mixed form still resolves.
	    if(!dir.endsWith(fileSeparator))
	        dir = dir+"/";
		writeFile(dir+file, content, true);
	}
	
	/**
	 * write File
	 * @param dir
	 * @param file
	 * @param content
	 * @param isAppend
	 * @throws IOException
	 */
	public static void writeFile (String dir, String file, String content, boolean isAppend) throws IOException {
	    String fileSeparator = System.getProperty("file.separator");
	    if(!dir.endsWith(fileSeparator))
	        dir = dir+"/";
		writeFile(dir+file, content, isAppend);
	}
	
	/**
	 * write File (write errors are printed, not thrown)
	 * @param pPath
	 * @param content
	 * @param isAppend
	 * @throws IOException - when the writer can not be closed
	 */
	public static void writeFile(String pPath, String content, boolean isAppend) throws IOException{
		BufferedWriter bwFile = null;
		
		try{
			// canWrite() is false for a path that does not exist yet, so this overload never
			// creates a file. A new path ends in the printed IOException and nothing is written,
			// which means callers must create the file first, for example with createFile.
			if(!getFile(pPath).canWrite()) {
			    throw new IOException(" can not write file in writeFile()");
			}
			bwFile = new BufferedWriter(getFileWriter(pPath, isAppend));
			bwFile.write(content, 0, content.length());
		}catch(Exception ex){
			ex.printStackTrace(); 
		}finally{
			// bwFile is still null when the canWrite check or the FileWriter failed, so only a
			// writer that was opened gets closed. Closing also flushes the buffered text, so a
			// close failure can mean the content never reached the file.
			if (bwFile != null){ 
			    try{
			        bwFile.close();
				}catch(Exception e){
				    throw new IOException(" failed to close BufferedWriter in writeFile()");
				}
			}
		}
	}
	
	
	
	// ===========================================================================
	//   Read File 
	// ===========================================================================
	/**
	 * Read File Content
	 * @param pPath
	 * @return String - File Content
	 */
	public static String readFile(String pPath){		
		return readFile(getFile(pPath));		
	}
	
	/**
	 * Read File Content
	 * @param pFile
	 * @return String - File Content
	 */
	public static String readFile(File pFile) {
        StringBuffer bufStr = new StringBuffer();
        Scanner scanner;
        
        try {	        
	        try {	            
	            scanner = new Scanner(pFile);
	            // The text is split only at the platform line separator, and each piece is written
	            // back followed by it. A non-empty result therefore always ends with that
	            // separator, even when the file does not. Scanner decodes with the platform
	            // default charset.
	            scanner.useDelimiter(System.getProperty("line.separator"));
	            	            
	            while (scanner.hasNext()) {
	                bufStr.append(scanner.next());
	                bufStr.append(System.getProperty("line.separator"));
	            }
	            scanner.close();
	        }catch(FileNotFoundException e) {
	        }
        }catch(Throwable e) {
        }
        return bufStr.toString();	    
	}
	
    
	
    // ===========================================================================
    //   Get FileList 
    // ===========================================================================
	/**
	 * Get File List
	 * @param dir - directory Path
	 * @return String[] - String File List
	 */
	public static String[] getSList(String dir) {
		// File.list() returns null when dir is not a readable directory, so callers of getSList
		// and getFList must handle null.
		return (String[]) getList(getFile(dir), "STRING");		
	}
	
	/**
	 * Get File List
	 * @param dir - directory File
	 * @return String[] - String File List
	 */		
	public static String[] getSList(File dir) {
		return (String[]) getList(dir, "STRING");		
	}
	
	/**
	 * Get File List
	 * @param dir - directory Path
	 * @return File[] - File List
	 */
	public static File[] getFList(String dir) {
		return (File[]) getList(getFile(dir), "FILE");
	}
	
	/**
	 * Get File List
	 * @param dir - directory File
	 * @return File[] - File List
	 */
	public static File[] getFList(File dir) {
		return (File[]) getList(dir, "FILE");
	}
	
	/**
	 * Get File List
	 * @param dir  - directory Path
	 * @param type - File Type String, File
	 * @return Object[]
	 */
	public static Object[] getList(String dir, String type) {
		return getList(getFile(dir), type);
	}
	
	/**
	 * Get File List
	 * @param dir  - directory File
	 * @param type - File Type String, File
	 * @return Object[]
	 */
	public static Object[] getList(File dir, String type) {

		// Any type other than "STRING", null included, lists File objects. The String[] and File[]
		// casts in the callers depend on this mapping.
		if("STRING".equals(type)) {			
			return dir.list();
		} else {
			return dir.listFiles();
		}
		
	}

    // ===========================================================================
    //   Get Filter FileList 
    // ===========================================================================
	/**
	 * Get File Filter List 
	 * @param dir
	 * @param strCommon
	 * @return String[] - String File List
	 */
	public static String[] getStrFileList(String dir, String strCommon) {
		return (String[])getFilterList(getFile(dir), "STRING", strCommon);
	}
	
	/**
	 * Get File Filter List 
	 * @param dir
	 * @param strCommon
	 * @return File[] - File List 
	 */
	public static File[] getFileList(String dir, String strCommon) {
		return (File[])getFilterList(getFile(dir), "FILE", strCommon);
	}
	
	/**
	 * Get File Filter List 
	 * @param dir
	 * @param strCommon
	 * @return File[] - File List
	 */
	public static File[] getFileList(File dir, String strCommon) {
		return (File[])getFilterList(dir, "FILE", strCommon);
	}
	
	/**
	 * Get Directory Filter List
	 * @param dir 
	 * @param strCommon
	 * @return File[] - Directory List
	 */
	public static File[] getDirList(String dir, String strCommon) {
		return (File[])getFilterList(getFile(dir), "DIR", strCommon);
	}
	
	/**
	 * Get Directory Filter List 
	 * @param dir
	 * @param strCommon
	 * @return File[] - File Directory List
	 */
	public static File[] getDirList(File dir, String strCommon) {
		return (File[])getFilterList(dir, "DIR", strCommon);
	}
	
	/**
	 * get File List 
	 * @param dir - directory
	 * @param type - List Type(File / Directory )
	 * @param strCommon - Common String
	 * @return Object File List
	 */
	public static Object[] getFilterList(File dir, String type, String strCommon) {
		Object obj[] = null;		
		FilenameFilter nameFilter = null;
		FileFilter filter = null; 
		// The type only picks which filter interface is used, and entries are matched by name
		// alone. "DIR" goes through accept(File) and the directory name rules, so the result can
		// include plain files. "FILE" goes through accept(File, String) and the file name rules,
		// so the result can include directories. Any other type returns bare names under the file
		// rules.
		if("DIR".equals(type)) {
			filter = new FileListFilter(strCommon);
			obj = dir.listFiles(filter);
		} else if("FILE".equals(type)) {
			nameFilter = new FileListFilter(strCommon);
			obj = dir.listFiles(nameFilter);
		} else {
			nameFilter = new FileListFilter(strCommon);
			obj = dir.list(nameFilter);
		}
		
		// This is null when dir cannot be listed.
		return obj;
	}
	
	
	
	// ===========================================================================
	//   Create Directory 
	// ===========================================================================
	/**
	 * Create Directory
	 * @param dir - directory Path
	 * @param isPntCreate
	 * @return boolean 
	 */
	public static boolean createDir(String dir, boolean isPntCreate) {
		return createDir(getFile(dir), isPntCreate);
	}
	
	/**
	 * Create Directory
	 * @param dir - directory File
	 * @param isPntCreate
	 * @return boolean 
	 */
	public static boolean createDir(File dir, boolean isPntCreate) {
		
		// false means either that the directory already exists or that creation failed. With
		// isPntCreate false, a missing parent makes mkdir fail.
		if(!existDir(dir)) {
			if(isPntCreate) {				
				return dir.mkdirs();
			} else {
				return dir.mkdir();
			}		
		} 
		
		return false;
		
	}
	
	
	
	// ===========================================================================
	//   Create  File 
	// ===========================================================================
	/**
	 * Create File
	 * @param pPath
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean createFile(String pPath) throws IOException {		
		return createFile(getFile(pPath));
	}

	/**
	 * Create File
	 * @param pFile
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean createFile(File pFile) throws IOException {		
		// false when pFile is already a regular file; createNewFile also returns false when the
		// name exists as a directory. The rethrown IOException drops the original message.
		if(!existFile(pFile)) {		
			try{
				return pFile.createNewFile();
			}catch(IOException e){
				throw new IOException("failed to create file in FFile.createFile(File)");
			}
		}else {
			return false;
		}
	}	

	
	
	// ===========================================================================
	//   Delete File 
	// ===========================================================================
	/**
	 * Delete File 
	 * @param pPath File Path
	 * @return boolean 
	 */
	public static boolean delete(String pPath) {
		return delete(getFile(pPath));
	}
	
	/**
	 * Delete File 
	 * @param pFile File 
	 * @return boolean 
	 */
	public static boolean delete(File pFile) {
		if(pFile.exists()) {
			// File.delete removes a directory only when it is empty.
			return pFile.delete();
		} else {
			return false;
		}
	}

	/**
	 * Delete Directory files
	 * @param dir - directory Path
	 * @param strCommon - common String
	 * @return int - delete count
	 */
	public static int deleteDir(String dir, String strCommon) {
		return deleteDir(getFile(dir), strCommon);
	}

	/**
	 * Delete Directory files 
	 * @param dir - directory Path
	 * @param strCommon - common String
	 * @return int - delete count
	 */
	public static int deleteDir(File dir, String strCommon) {
		return delete(dir, strCommon, "DIR");
	}
	
	/**
	 * Delete Directory files 
	 * @param dir - directory Path
	 * @param strCommon - common String
	 * @return int - delete count
	 */
	public static int deleteFile(String dir, String strCommon) {
		return deleteFile(getFile(dir), strCommon);
	}
	
	/**
	 * Delete Directory files
	 * @param dir - directory
	 * @param strCommon - common String
	 * @return int - delete count 
	 */
	public static int deleteFile(File dir, String strCommon) {
		return delete(dir, strCommon, "FILE");
	}
	
	/**
	 * Delete Directory files
	 * @param dir - directory 
	 * @param strCommon - common String
	 * @param type - List Type( directory / file )
	 * @return int - delete count
	 */
	public static int delete(File dir, String strCommon, String type) {
		File[] delFiles = null;
		int i = 0;

		// -1 means dir is not an existing directory. Otherwise the count is the number of matched
		// entries, whether or not each delete() succeeded.
		if(existDir(dir)) {

			if("DIR".equals(type)) {
				delFiles = getDirList(dir, strCommon);
			} else {
				delFiles = getFileList(dir, strCommon);
			}

			for(; i < delFiles.length; i++) {
				// The result of delete() is ignored, so with "DIR" any matched directory that is
				// not empty stays.
				delFiles[i].delete();
			}

		} else {
			return -1;
		}

		return i;

	}
	
	/**
	 * Delete Directory All
	 * @param dir - directory
	 */
	public static boolean deleteDirAndFile(String dir) {
	    try {
	        // Under the file rules, "*.*" matches only names that contain a dot. Entries without
	        // one stay, the final delete(dir) then fails, and false is returned. For a missing dir
	        // the list is null, so the resulting exception ends in the catch and returns false.
	        String []list = getStrFileList(dir, "*.*");
	        if(list.length > 0){
	            for(int i = 0; i < list.length; i++)
	                delete(dir+"/"+list[i]);
	            delete(dir);
	            return !existDir(dir);
	        }else if(existDir(dir)){
	            delete(dir);
	            return !existDir(dir);
	        }else{
	            return true;
	        }
	    } catch(Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}

	
	
	// ===========================================================================
	//   Rename File 
	// ===========================================================================
	/**
	 * File Rename 
	 * @param prevName
	 * @param newName
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean renameFile(String prevName, String newName) throws IOException {
		return renameFile(getFile(prevName), getFile(newName));
	}
	
	/**
	 * File Rename 
	 * @param prevFile - before File Name
	 * @param newFile  - after File Name
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean renameFile(File prevFile, File newFile) throws IOException {
		return rename(prevFile, newFile, "FILE");
	}

	/**
	 * Directory Rename 
	 * @param prevName - before Directory Name
	 * @param newName  - after  Directory Name
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean renameDir(String prevName, String newName) throws IOException {
		return renameDir(getFile(prevName), getFile(newName));
	}
	
	/**
	 * Directory Rename
	 * @param prevDir - before Directory Name
	 * @param newDir  - after  Directory Name
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean renameDir(File prevDir, File newDir) throws IOException {
		return rename(prevDir, newDir, "DIR");
	}
	
	/**
	 * File Rename
	 * @param prevName - before File Name
	 * @param newName  - after File Name
	 * @param type File Type(File, Directory)
	 * @return boolean 
	 * @throws IOException
	 */
	public static boolean rename(String prevName, String newName, String type) throws IOException {
		return rename(getFile(prevName), getFile(newName), type);
	}
	
	/**
	 * File Rename 
	 * @param prevFile - before File Name
	 * @param newFile  - after  File Name
	 * @param type File Type(File, Directory)
	 * @return boolean 
	 * @throws IOException 
	 */
	public static boolean rename(File prevFile, File newFile, String type) throws IOException {
		if(prevFile != null && newFile != null){
			
			boolean isExist = false;
			
			// A type other than "FILE" or "DIR" leaves isExist false, so nothing is renamed and
			// false is returned.
			if("FILE".equals(type)) {
				isExist = existFile(prevFile);
			} else if("DIR".equals(type)) {
				isExist = existDir(prevFile);
			}

			if(isExist){
				return prevFile.renameTo(newFile);
			}else{
				return false;
			}
			
		}else{
			throw new IOException(" prevFile or newFile is null in FFile.rename() ");
		}
	}
	
	
	
	// ===========================================================================
	//   Move File
	// ===========================================================================
	/**
	 * Move file to Dir(include file)
	 * @param prevFile
	 * @param moveFile
	 * @throws IOException 
	 */
	public void moveFile(String prevFile, String moveFile) throws IOException {
		// This is an instance method, unlike most of the class. The copy reads one byte per call
		// and truncates moveFile if it already exists. The source is deleted only after both
		// streams have closed without error; any earlier failure is printed rather than thrown and
		// leaves the source in place.
		try {
			FileInputStream fis = new FileInputStream(prevFile);
			FileOutputStream fos = new FileOutputStream(moveFile);			
			for(int i = fis.read(); i != -1; i = fis.read()){
				fos.write(i);
			}			
			fis.close();
			fos.close();
			if(existFile(prevFile)) {
				delete(prevFile);
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	
	
	// ===========================================================================
	//   Copy File
	// ===========================================================================
	
	/**
	 * Copy File to Dir(include file)
	 * @param rootFile
	 * @param copyFile
	 * @throws IOException 
	 */
	public void copyFile(String rootFile, String copyFile) throws IOException {
		// Same byte-by-byte copy as moveFile, but the source is kept; errors are printed, not
		// thrown.
		try{
			FileInputStream fis = new FileInputStream(rootFile);
			FileOutputStream fos = new FileOutputStream(copyFile);
			for(int i = fis.read(); i != -1; i = fis.read()){
				fos.write(i);
			}
			
			fis.close();
			fos.close();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void copyFile(String rootFile[], String copyFile[]) throws IOException{
		try {
			// Pairs are matched by index, and the first failure stops all later pairs. If copyFile
			// is shorter than rootFile, the loop ends in a printed exception after the pairs
			// already copied.
			for(int i=0; i<rootFile.length; i++){
				FileInputStream fis = new FileInputStream(rootFile[i]);
				FileOutputStream fos = new FileOutputStream(copyFile[i]);
				for(int j=fis.read(); j != -1 ; j = fis.read())
					fos.write(j);
				fos.close();
				fis.close();
			}
			
			
		}catch(Exception e) { e.printStackTrace(); }
	}
	
	
	/**
	 * Return File Size ( Byte )
	 * @param filenm
	 * @return int File Size ( Byte )
	 * @throws IOException 
	 */
	public static int getFileSize(String filenm) throws IOException {
	    String Size = "";
	    File fis = getFile(filenm);
	    Size = String.valueOf(fis.length());
	    // File.length() is 0 for a missing file. A size above Integer.MAX_VALUE (2,147,483,647
	    // bytes) makes parseInt throw NumberFormatException.
	    return Integer.parseInt(Size);
	}
	
	public static void genSource(String pFile, String contents) throws IOException {

		// contents are encoded with the platform default charset, and an existing file is deleted
		// before it is written again.
		if(!existFile(pFile)) {
			FileOutputStream file = new FileOutputStream(pFile);
			file.write(contents.getBytes());
			file.close();
		}else{
			delete(pFile);
			FileOutputStream file = new FileOutputStream(pFile);
			file.write(contents.getBytes());
			file.close();
		}
	}	
	
	
	
	// ===========================================================================
	//   Get RootDirectory Path 
	// ===========================================================================
	public String getRootDir(String uri) throws IOException{
		String dir = "";
		File fDir = new File(uri);
		
		dir = fDir.getAbsolutePath();
		
		return CommonUtil.toSeperate(dir);		
	}
	/**
	 * Get RootDirectory Path 
	 * @return String - RootDirectory Path 
	 * @throws IOException
	 */
	public static String getRootDir() throws IOException{
		String dir = "";
		// An empty path resolves to the JVM's working directory.
		File fDir = new File("");
		
		dir = fDir.getAbsolutePath();
		
		return CommonUtil.toSeperate(dir);		
	}
	
	/**
	 * 파일의 최종 수정시간을 반환
	 * @param pPath
	 * @return long 파일 최신 수정 시간
	 */
	public static long getLastModified(String pPath) {
	    // 0 when the file does not exist.
	    return getFile(pPath).lastModified();
	}

}
