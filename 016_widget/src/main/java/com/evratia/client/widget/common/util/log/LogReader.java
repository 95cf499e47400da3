/*
 * Reads back the daily access log and the system log files kept under the root directory from
 * FileHandler.getRootDir(""). Access log lines are split into LogObjects fields, either all lines
 * or one chosen line, while readLogFile returns the raw lines of a named file under the logs
 * directory. Each reading method first uses isInsideDir to check that the canonical target path
 * lies inside its expected directory, and returns an empty or unfilled result if the check fails
 * or reading throws IOException.
 */
package com.evratia.client.widget.common.util.log;

import com.evratia.client.widget.common.util.DateTimeUtil;
import com.evratia.client.widget.common.util.FileHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.log4j.Logger;

public class LogReader {

	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * <p>Method : readAccessLog</p>
	 * <p>Description : Accesslog read </p>
	 * @param date	date
	 * @return ArrayList<LogObjects>
	 */
	public ArrayList readAccessLog(String date ) {

		LogObjects obj = null;
		ArrayList<LogObjects> ary = new ArrayList<LogObjects>();
		
		FileHandler fh = new FileHandler();
		String[] logContents = null;
		String[] logDetail = null;

		// A null or empty date falls back to DateTimeUtil.getDay(), the same value
		// LogWriter.createAccessLog puts in the file name when writing.
		if( date == null || "".equals(date) ) {
			date = String.valueOf(DateTimeUtil.getDay());
		}
		
		try {
			String fileName	= fh.getRootDir("") + "/access/" + "access" + date + ".log";
			// The date becomes part of the path, so a value with ".." segments could resolve
			// outside the access directory, and comparing canonical paths rejects that.
			if( !isInsideDir(new File(fh.getRootDir("") + "/access"), new File(fileName)) ) {
				return ary;
			}
			logContents = (FileHandler.readFile(fileName)).split("\n");
			
			for(int i=0; i<logContents.length; i++) {
				
				logDetail = new String[5];
				obj = new LogObjects();

				// Fields are split on the two-space separator that LogWriter.getAccessLog writes:
				// date, time, user id, client IP, program id. A line with fewer than five fields
				// is skipped.
				logDetail = logContents[i].split("  ");
				if(logDetail.length < 5) {
					continue;
				}
				obj.setAccessDate(logDetail[0].trim());
				obj.setAccessTime(logDetail[1].trim());
				obj.setUserId(logDetail[2].trim());
				obj.setClientIP(logDetail[3].trim());
				obj.setAccessProgramId(logDetail[4].trim());
				
				ary.add(obj);
			}
			
			return ary;
			
		} catch (IOException e) {
			log.error("LogReader error",e);
		}
		
		return ary;
	}
	
	
	
	/**
	 * <p>Method : readAccessLogLine</p>
	 * <p>Description : Accesslog read </p>
	 * @param date	date
	 * @param linenum	Log line
	 * @return LogObjects
	 */
	public LogObjects readAccessLogLine(String date, int linenum) {

		LogObjects obj = new LogObjects();
		FileHandler fh = new FileHandler();
		String[] logContents = null;
		String[] logDetail = null;

		if( date == null || "".equals(date) ) {
			date = String.valueOf(DateTimeUtil.getDay());
		}

		try {
			String fileName	= fh.getRootDir("") + "/access/" + "access" + date + ".log";
			if( !isInsideDir(new File(fh.getRootDir("") + "/access"), new File(fileName)) ) {
				return obj;
			}
			logContents = (FileHandler.readFile(fileName)).split("\n");

			// linenum is zero-based, so a file with 3 lines accepts 0 to 2; any higher number only
			// logs a warning and returns an empty LogObjects.
			if(logContents.length > linenum) {
				
				logDetail = logContents[linenum].split("  ");
				// Unlike readAccessLog, a line with fewer than five fields is not skipped: the
				// empty object is still returned.
				if(logDetail.length >= 5) {
					obj.setAccessDate(logDetail[0].trim());
					obj.setAccessTime(logDetail[1].trim());
					obj.setUserId(logDetail[2].trim());
					obj.setClientIP(logDetail[3].trim());
					obj.setAccessProgramId(logDetail[4].trim());
				}
			} else {
				log.warn("LogReader Warnning : Log not enough");
			}

		} catch (IOException e) {
			log.error("LogReader error",e);
		}
		
		return obj;
	}
	
	
	
	/**
	 * <p>Method : readLogFile</p>
	 * <p>Description : Log view </p>
	 * @param filename	log file name
	 * @return ArrayList<String>
	 */
	public ArrayList<String> readLogFile(String filename) {

		FileHandler fh = new FileHandler();
		ArrayList<String> logCollection = new ArrayList<String>();
		StringBuffer fullName = new StringBuffer();


		try {

			fullName.append(fh.getRootDir(""));
			fullName.append("/logs/");
			fullName.append(filename);
		        
			File f = new File(fullName.toString());
			if( isInsideDir(new File(fh.getRootDir("") + "/logs"), f)
					&& FileHandler.existFile(fullName.toString()) ) {
	    		Scanner scanner = new Scanner(f);
	    		// Each token is one line, whether lines end in CRLF, LF or CR.
	    		scanner.useDelimiter("\r\n|[\n\r]");
	    		while(scanner.hasNext())
	        	{
	                logCollection.add(scanner.next());
	            }

			    return logCollection;

			}            
		} catch (IOException e) {
			log.error(e);
		}
        return logCollection;
    }

	/**
	 * The file must lie strictly below dir, and dir itself fails the check because its canonical
	 * path lacks the trailing separator. An IOException from getCanonicalPath reaches the caller's
	 * catch block.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		// The trailing separator stops a sibling such as "/root/access2/a.log" from passing as
		// inside "/root/access" by plain prefix match.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return file.getCanonicalPath().startsWith(prefix);
	}
}
