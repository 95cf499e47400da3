/*
 * Builds zip archives from files or directory trees and extracts zip archives into a directory.
 * Each entry name is the file's absolute path with as many leading characters cut off as
 * archiveRootDir has, so that root must be a prefix of every compressed path for names to be
 * relative to it. compress walks directories recursively and passes each regular file to addFile,
 * which reads the file twice, once for its CRC32 and once to write the data. doDecompress checks
 * each entry's canonical target path against the extraction directory before writing anything.
 */
package com.evratia.client.widget.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileArchiveManager {

	public static final String FILE_SEPARATOR =  System.getProperty("file.separator");
	  
	/**
	 * Defaults to the working directory; addFile reads it for every entry, so set it before
	 * compressing.
	 */
	private String archiveRootDir = System.getProperty("user.dir");
	  
	
	/**
	 * 인스턴스 생성.
	 * @return
	 */
	public static FileArchiveManager createZipManager() {
		return new FileArchiveManager();
	}
	
	private FileArchiveManager() {
		
	}
	
	/**
	 * 압축 엔트리 이름의 기준이 되는 루트 디렉토리 설정.
	 * @param archiveRootDir
	 */
	public void setArchiveRootDir(String archiveRootDir) {
		this.archiveRootDir = archiveRootDir;
	}
	
	/**
	 * 압축 엔트리 이름의 기준이 되는 루트 디렉토리 얻기.
	 * @return
	 */
	public String getArchiveRootDir() {
		return this.archiveRootDir;
	}
	/**
	 * 파일/디렉토리를 압축하여 toCreate 파일을 생성합니다.
	 * @param file
	 * @param toCreate
	 * @throws IOException
	 */
	public void doCompress(File file, File toCreate) throws IOException{
		// This overload never overwrites; the array overloads allow it through isOverWrite.
		if(toCreate.exists()){
			throw new IOException(toCreate + " is already exist");
		}
		FileOutputStream fos = new FileOutputStream(toCreate);
		doCompress(file, fos);
		fos.close();
	}
	
 
	/**
	 * @param file
	 * @param out
	 * @throws IOException
	 */
	public void doCompress(File file, OutputStream out) throws IOException{
		ZipOutputStream zos = new ZipOutputStream(out);
		compress(file, zos);
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.close();
	}
	
	/**
	 * 다중 파일/디렉토리 압축.
	 * @param files
	 * @param toCreate
	 * @throws IOException
	 */
	public void doCompress(File[] files, File toCreate) throws IOException{
		doCompress(files, toCreate, false);
	}
	
	
	/**
	 * 다중 파일/디렉토리 압축.
	 * @param files
	 * @param toCreate
	 * @param isOverWrite
	 * @throws IOException
	 */
	public void doCompress(File[] files, File toCreate, boolean isOverWrite) throws IOException{
		if(!isOverWrite && toCreate.exists()){
			throw new IOException(toCreate + " is already exist");
		} 
		FileOutputStream fos = new FileOutputStream(toCreate);
		doCompress(files, fos);
		fos.close();
	}
	
	public void doCompress(File[] files, OutputStream out) throws IOException{
		ZipOutputStream zos = new ZipOutputStream(out);
		for(int i = 0; i < files.length; i++){
			compress(files[i], zos);
		}
		zos.setMethod(ZipOutputStream.DEFLATED);
		zos.close();
	}
	
	private void compress(File file, ZipOutputStream zos) throws IOException{
		if(file.isDirectory()){
			File[] files = file.listFiles();
			// Only regular files become entries, so an empty directory adds nothing to the
			// archive.
			for(int i = 0; i < files.length; i++){
				if(files[i].isDirectory()){
					compress(files[i], zos);
				}else{
					addFile(files[i], zos);
				}
			}
		}else if(file.isFile()){
			addFile(file, zos);
		}
	}
	
	public void addFile(File file, ZipOutputStream zos) throws IOException{
		// Example: with root "/home/u" and file "/home/u/a/b.txt", the entry name is "/a/b.txt",
		// which keeps the leading separator.
		String enname= file.getAbsolutePath().substring(archiveRootDir.length());
		ZipEntry en = new ZipEntry(enname);
		// Size, time and CRC are filled in from the first read before putNextEntry, so the entry
		// header already has them when the second read streams the bytes.
		CRC32 crc32 = new CRC32();
		int len;
		byte[] chs = new byte[1024];
		FileInputStream fis = new FileInputStream(file);
		while((len = fis.read(chs)) > -1){
			crc32.update(chs, 0, len);
		}
		fis.close();
		en.setSize(file.length());
		en.setTime(file.lastModified());
		en.setCrc(crc32.getValue());
		zos.putNextEntry(en);
		
		fis = new FileInputStream(file);
		while((len = fis.read(chs)) > -1){
			zos.write(chs, 0, len);
		}
		fis.close();
		zos.closeEntry();
	}
	
	/**
	 * 
	 * @param file
	 * @param toExtract
	 * @return
	 * @throws IOException
	 */
	public int doDecompress(File file, File toExtract) throws IOException{
		if(!file.exists() || file.isDirectory() ||
				(toExtract.exists() && !toExtract.isDirectory())){
			throw new IOException("file must be FILE, toExtract must be DIRECTORY");
		}
		toExtract.mkdirs();
		String exPath = toExtract.getAbsolutePath();
		// The canonical form resolves ".." segments and links, so the prefix test below compares
		// real locations.
		String exCanonicalPath = toExtract.getCanonicalPath();
		
		ZipFile zip = new ZipFile(file);
		
		ZipEntry en;
		String name;
		File dirFile, toCreate;
		InputStream in;
		byte[] buffer;
		int len;
		
		Enumeration<? extends ZipEntry> e = zip.entries();
		while(e.hasMoreElements()){
			en = e.nextElement();
			name = en.getName();
			
			toCreate = new File(exPath + FILE_SEPARATOR + name);
			// 대상 디렉토리 밖으로 벗어나는 엔트리(../ 등)는 거부
			String createPath = toCreate.getCanonicalPath();
			// Appending the separator stops a sibling such as "/out2" from passing as inside
			// "/out"; the equals case admits an entry that names the directory itself.
			if(!createPath.equals(exCanonicalPath) && !createPath.startsWith(exCanonicalPath + FILE_SEPARATOR)){
				zip.close();
				throw new IOException("entry is outside of the target directory: " + name);
			}
			if(en.isDirectory()){
				toCreate.mkdirs();
				continue;
			}else{
				// Parents are created for every file, since an archive may list a file before, or
				// without, an entry for its directory.
				dirFile = new File(toCreate.getParent());
				dirFile.mkdirs();
			}
			
			in = zip.getInputStream(en);
			FileOutputStream fos = new FileOutputStream(toCreate);
			buffer = new byte[1024];
			len = in.read(buffer);
			while(len > 0){
				fos.write(buffer, 0, len);
				len = in.read(buffer);
			}
			in.close();
			fos.close();
		}
		
		// The count includes directory entries as well as files.
		int size = zip.size();
		zip.close();
		return size;
	}
	
}
