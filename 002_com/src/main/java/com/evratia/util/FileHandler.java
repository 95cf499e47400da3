package com.evratia.util;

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

/**==========================================================
 * File , Directory common managing methods
 *==========================================================*/
public class FileHandler {

	/**
	 * Get file
	 */
	public static File getFile(String pPath){
		// The path is not checked or resolved here; a relative path is taken against the working
		// directory.
		return new File(pPath);
	}
	public static File getFile(File parent, String child){
		return new File(parent, child);
	}
	public static File getFile(String parent, String child){
		return new File(parent, child);
	}
	
	/**
	 * Get FileWriter
	 */
	public static FileWriter getFileWriter(String pPath, boolean isAppend) throws IOException{
		return new FileWriter(pPath, isAppend);
	}

	/**
	 * Returns true if the given path is a normal file.
	 */
	public static boolean checkFile(String pPath){
		return checkFile(getFile(pPath));
	}
	public static boolean checkFile(File pFile){
		// isFile() is false both for directories and for paths that do not exist, so a true result
		// also means the file exists.
		if(pFile.isFile())		return true;
		else		return false;
	}
	
	/**
	 * exist method of the existing file
	 */
	public static boolean existFile(String pPath){
		return existFile(getFile(pPath));
	}
	public static boolean existFile(File pFile){
		// isFile() is only true for an existing file, so this gives the same result as
		// checkFile(pFile).
		if(checkFile(pFile) && pFile.exists())		return true;
		else		return false;
	}

	/**
	 * checkDir method of the existing directory
	 */
	public static boolean checkDir(String dir){
		return checkDir(getFile(dir));
	}
	public static boolean checkDir(File dir){
		if(dir.isDirectory())		return true;
		else		return false;
	}

	/**
	 * existDir method of the existing directory
	 */
	public static boolean existDir(String dir){
		return existDir(getFile(dir));
	}
	public static boolean existDir(File dir){
		if(checkDir(dir) && dir.exists())		return true;
		else		{
			return false;
		}
	}
	
	/**
	 * Write the contents that inputted as the second parameter to the file concerning the first parameter.
	 * The file must already be writable; otherwise the error is printed and nothing is written.
	 */
	public static void writeFile(String pPath, String content) throws IOException{
		writeFile(pPath, content, true);
	}
	/**
	 * Always appends; use the four-argument form to overwrite.
	 */
	public static void writeFile(String dir, String file, String content) throws IOException{
		 String fileSeparator = System.getProperty("file.separator");
		 // Adds "/" only when dir does not already end with the platform separator, e.g. "/tmp"
		 // and "a.txt" give "/tmp/a.txt".
		 if (!dir.endsWith(fileSeparator)) {
			 dir = dir +"/";
		 }
		writeFile(dir+ file, content, true);
	}
	public static void writeFile(String dir, String file, String content, boolean isAppend) throws IOException{
		 String fileSeparator = System.getProperty("file.separator");
		 if (!dir.endsWith(fileSeparator)) {
			 dir = dir +"/";
		 }
		writeFile(dir+ file, content, isAppend);
	}
	public static void writeFile(String pPath, String content, boolean isAppend) throws IOException{
		BufferedWriter bwFile = null;
		try{	
			if(getFile(pPath).canWrite()){
				bwFile = new BufferedWriter(getFileWriter(pPath, isAppend));
                bwFile.write(content, 0, content.length());
			} else{
				throw new IOException(" can not write file in writeFile()");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		} finally{
			if(bwFile != null)	{
				try{
					bwFile.close();
				}catch(Exception ex){
					// Only a failure to close reaches the caller as an IOException, and it carries
					// a new message instead of the cause.
					throw new IOException(" failed to close BufferedWriter in writeFile()");
				}
			}
		}
	}

	/**
	 * Read the contents of the file and return the String value. Reading by line.
	 */
	public static String readFile(String pPath){
		return readFile(getFile(pPath));
	}
	public static String readFile(File pFile){
		StringBuffer bufStr = new StringBuffer();
		try{
			Scanner scanner = new Scanner(pFile);
			// Each line is followed by the platform line separator, so a file holding "a\nb" on
			// Unix comes back as "a\nb\n".
			scanner.useDelimiter(System.getProperty("line.separator")) ;
			while (scanner.hasNext()) {
				bufStr.append(scanner.next()) ;
				bufStr.append(System.getProperty("line.separator")) ;
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			// A missing or unreadable file gives an empty string, or whatever was read before the
			// error.
			return bufStr.toString();
		} catch (Throwable e) {
			return bufStr.toString();
		}
		return bufStr.toString();
	}
	
	/**
	 * Create the List of the List type and return the String, or each subdirectories of specified directory.
     * dir : Directory under list(absolute address)
	 */
	public static String[] getSList(String dir){
		// File.list() gives null when dir is not a directory, so callers get null rather than an
		// empty array.
		return (String[])getList(getFile(dir), "STRING");
	}
	public static String[] getSList(File dir){
		return (String[])getList(dir, "STRING");
	}
	public static File[] getFList(String dir){
		return (File[])getList(getFile(dir), "FILE");
	}
	public static File[] getFList(File dir){
		return (File[])getList(dir, "FILE");
	}
	public static Object[] getList(String dir, String type){
		return getList(getFile(dir), type);
	}
	/**
     * Get List by dir's list, listFiles method.
	 * String || File
	 */
	public static Object[] getList(File dir, String type){
		// Any type other than "STRING", including null, gives File objects.
		if("STRING".equals(type))	return dir.list();
		else	return dir.listFiles();
	}
	
	/**
	 * Searched file list, pipe type (String, File) by dir : directory, strCommon : common character string
	 */
	public static String[] getStrFileList(String dir, String strCommon){
		return (String[])getFilterList(getFile(dir), "STRING", strCommon);
	}
	public static File[] getFileList(String dir, String strCommon){
		return (File[])getFilterList(getFile(dir), "FILE", strCommon);
	}
	public static File[] getFileList(File dir, String strCommon){
		return (File[])getFilterList(dir, "FILE", strCommon);
	}
	public static File[] getDirList(String dir, String strCommon){
		return (File[])getFilterList(getFile(dir), "DIR", strCommon);
	}
	public static File[] getDirList(File dir, String strCommon){
		return (File[])getFilterList(dir, "DIR", strCommon);
	}
	
	/**
	 * Return Object array by list for character string, filter.
	 */
	public static Object[] getFilterList(File dir, String type, String strCommon){
        Object[] obj = null;
		// FileListFilter implements both FileFilter and FilenameFilter. The declared types of
		// these variables choose which listFiles overload, and so which accept(), is used.
		FilenameFilter nameFilter = null;
		FileFilter filter = null;
		
		if("DIR".equals(type)){
			//filtering only directory.
			filter = new FileListFilter(strCommon);
			obj = dir.listFiles(filter);
		} else if("FILE".equals(type)){
			//filtering only normal file
			nameFilter = new FileListFilter(strCommon);
			obj = dir.listFiles(nameFilter);
		} else{
			//filtering only normal file name
			nameFilter = new FileListFilter(strCommon);
			// Types other than "DIR" and "FILE" return names, not File objects, filtered by the
			// file rules.
			obj = dir.list(nameFilter);
		}
		return obj;
	}
	
	/**
	 * Create directory.(absolute address)
	 * Parameter : Directory absolute address, Creating multiple directories when, in this flag to T, multiple directories and separating it to be created.
	 */
	public static boolean createDir(String dir, boolean isPntCreate){
		return createDir(getFile(dir), isPntCreate);
	}
	public static boolean createDir(File dir, boolean isPntCreate){
		// Returns false when the directory already exists. mkdirs() also creates missing parents;
		// mkdir() fails if the parent is absent.
		if(!existDir(dir)){
			if(isPntCreate)		return dir.mkdirs();
			else		return dir.mkdir();
		} else		return false;
	}
	
	/**
	 * createFile
	 */
	public static boolean createFile(String pPath) throws IOException{
		return createFile(getFile(pPath));
	}
	public static boolean createFile(File pFile) throws IOException{
		// An existing file is left untouched and false is returned.
		if(!existFile(pFile)){
			try{
				return pFile.createNewFile();
			} catch(IOException ex){
				// The original exception's message is replaced by this one.
				throw new IOException("failed to create file in FFile.createFile(File)");
			} 
		} else		return false;
	}

	/**
	 * Delete file delete.(absolute address)
	 */
	public static boolean delete(String pPath){
		return delete(getFile(pPath));
	}
	public static boolean delete(File pFile){
		// File.delete() returns false for a directory that still has entries.
		if(pFile.exists())		return pFile.delete();
		else		return false;
	}
	
	/**
	 * DeleteDirectory, file to the same condition and in specified directory by strCommon string.
	 */
	public static int deleteDir(String dir, String strCommon){
		return deleteDir(getFile(dir), strCommon);
	}
	public static int deleteDir(File dir, String strCommon){
		return delete(dir, strCommon, "DIR");
	}
	public static int deleteFile(String dir, String strCommon){
		return deleteFile(getFile(dir), strCommon);
	}
	public static int deleteFile(File dir, String strCommon){
		return delete(dir, strCommon, "FILE");
	}
	/**
	 * Delete by common character string in specified directory and directory type(filtering)
	 */
	public static int delete(File dir, String strCommon, String type){
		// Returns -1 when dir is not an existing directory. Otherwise it returns the number of
		// matching entries, whether or not each delete() succeeded.
		if(existDir(dir)){
			File[] delFiles = null;
			if("DIR".equals(type)){
				delFiles = getDirList(dir, strCommon);
			} else{
				delFiles = getFileList(dir, strCommon);
			}
			int i = 0;
			for(; i < delFiles.length; i++){
				delFiles[i].delete(); 
			}
			return i;
		} else {
			return -1;
		}
	}
	
	/**
	 * In specified directory files to all of below, after removing the directory again.
	 */
	public static boolean deleteDirAndFile(String dir){
		try{
			// "*.*" in file mode lists only names that contain a dot; entries without a dot are
			// left in place.
			String[] list = getStrFileList(dir, "*.*");
			// When dir does not exist, list is null and list.length throws, so the catch returns
			// false.
			if(list.length > 0){
				for(int i = 0; i < list.length; i++){
					delete(dir+"/"+list[i]);
				}
				delete(dir);
			} else if(existDir(dir)){
				delete(dir);
			}
			return !existDir(dir);
		} catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * renameFile()
	 */
	public static boolean renameFile(String prevName, String newName) throws IOException{
		return renameFile(getFile(prevName), getFile(newName));
	}
	public static boolean renameFile(File prevFile, File newFile) throws IOException{
		return rename(prevFile, newFile, "FILE");
	}
	
	/**
	 * renameDir()
	 */
	public static boolean renameDir(String prevName, String newName) throws IOException{
		return renameDir(getFile(prevName), getFile(newName));
	}
	public static boolean renameDir(File prevDir, File newDir) throws IOException{
		return rename(prevDir, newDir, "DIR");
	}
	
	/**
	 * rename, Return true when completing the operation successfully. Returning false when failure. 
     * prevName,newName : Path Name
     * type : "DIR" => DIR, "FILE" => FILE
	 */
	public static boolean rename(String prevName, String newName, String type) throws IOException{
		return rename(getFile(prevName), getFile(newName), type);
	}
	public static boolean rename(File prevFile, File newFile, String type) throws IOException{
		if(prevFile != null && newFile != null){
			boolean isExist = false;
			// A type other than "FILE" or "DIR" leaves isExist false, so the rename is not
			// attempted.
			if("FILE".equals(type))			isExist = existFile(prevFile);
			else if("DIR".equals(type))		isExist = existDir(prevFile);
			if(isExist)			return prevFile.renameTo(newFile);
			else		return false;
		}else {
			// A null on either side raises an exception instead of returning false.
			throw new IOException(" prevFile or newFile is null in FFile.rename() ");
		}
	}
	
	/**
	 * move File
	 * prevFile : The moved file, moveFile : Path that the file will move.
	 * after moving, Original asset destruction.
	 */
	public void moveFile(String prevFile, String moveFile) throws IOException
	{
		try
		{
			FileInputStream fis = new FileInputStream(prevFile);
			FileOutputStream fos = new FileOutputStream(moveFile);
			int i;

			for ( i=fis.read() ; i!=-1 ; i=fis.read() )
			{
				fos.write(i) ;
			}
			fis.close() ;
			fos.close() ;
            // The source is removed only after both streams are closed. An exception before this
            // point is printed and leaves the source in place.
            if(existFile(prevFile)){
                delete(prevFile);
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The file is copied.(Preserving original file.)
	 */
	public void copyFile(String rootFile, String copyFile) throws IOException
	{
		try
		{
			FileInputStream fis = new FileInputStream(rootFile);
			FileOutputStream fos = new FileOutputStream(copyFile);
			int i;

			for ( i=fis.read() ; i!=-1 ; i=fis.read() )
			{
				fos.write(i) ;
			}
			fis.close() ;
			fos.close() ;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The file is copied.(Method for multiple file.)
	 */
	public void copyFile(String rootFile[], String copyFile[]) throws IOException
	{
		try
		{
			// Pairs are matched by index. A shorter copyFile array raises an exception after the
			// earlier pairs are copied, and that exception is printed, not thrown.
			for (int ix=0 ; ix<rootFile.length ; ++ix)
			{
				FileInputStream fis = new FileInputStream(rootFile[ix]);
				FileOutputStream fos = new FileOutputStream(copyFile[ix]);
				int i;

				for ( i=fis.read() ; i!=-1 ; i=fis.read() )	fos.write(i) ;
				
				fos.close();
				fis.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Return file size in INT type
	 */
	public static int getFileSize(String filenm) throws IOException
	{
		String Size = "";
		File fis = getFile(filenm);
		// A missing file gives 0. Lengths above 2147483647 bytes make parseInt throw
		// NumberFormatException.
		Size = String.valueOf(fis.length());

		return ( Integer.parseInt(Size) ) ;
	}	
	
	/**
     * Generate file and write contents.
	 * In specified file path content writes.(when exist, the file is deleted and written anew.)
	 */
	public static void genSource(String pFile, String contents) throws IOException
	{		
		FileOutputStream file;
		if(!existFile(pFile)){
			file = new FileOutputStream(pFile);
			// getBytes() encodes with the platform default charset.
			file.write(contents.getBytes());
			file.close();
		}else{
			delete(pFile);
			file = new FileOutputStream(pFile);
			file.write(contents.getBytes());
			file.close();
		}
	}
	
	/**
	 * getRootDir(String uri)
	 */
	public String getRootDir(String uri) throws IOException
	{
		String dir = "";
		
		File	fDir	= new File(uri);
		dir = fDir.getAbsolutePath();

		return CommonUtil.toSeperate(dir) ;
	}
	
	/**
	 * getRootDir()
	 */
	public static String getRootDir() throws IOException
	{
		String dir = "";
		
		// The absolute path of an empty File is the JVM working directory.
		File	fDir	= new File("");
		dir = fDir.getAbsolutePath();

		return CommonUtil.toSeperate(dir) ;
	}
}
