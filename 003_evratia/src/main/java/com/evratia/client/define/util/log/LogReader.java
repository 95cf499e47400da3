package com.evratia.client.define.util.log;

import com.evratia.client.define.util.DateTimeUtil;
import com.evratia.client.define.util.FileHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Logger;

/**
 * Reads back the daily access logs written by LogWriter and the text files under the logs folder
 * of the root directory.
 */
public class LogReader {	
        
        private Logger log = Logger.getLogger(LogReader.class.getName());		
		private static final String LINE_SPLITTER = System.getProperty("line.separator");
	
	    /**
	     * Parses every line of access<date>.log into a LogObjects. A null or empty date means
	     * today's DateTimeUtil.getDay() value. If the file cannot be read, the list comes back
	     * empty.
	     */
	    public ArrayList readAccessLog(String date) {
			
			LogObjects obj = null;
			ArrayList ary = new ArrayList();
			
			FileHandler fh = new FileHandler();
			
			String [] logContents = null;
			String [] logDetail = null;
			
			if ((date == null) || (date.equals("")))
				date = String.valueOf (DateTimeUtil.getDay());
				
			try {			
				String fileName = fh.getRootDir("") + "/access/" + "access" + date + ".log";
								
				logContents = FileHandler.readFile(fileName).split("\n");
				
				for (int i=0; i < logContents.length; i++) {
					
					logDetail = new String[5];
					obj = new LogObjects();
					
					//0-Date, 1-Time, 2-UserID, 3-ClientIP, 4-AccessProgramId
					logDetail = logContents[i].split("  ");
					
					// Each line needs at least five fields separated by two spaces, as
					// LogWriter.getAccessLog writes them. A shorter line is skipped.
					if (logDetail.length < 5)
						continue;
					obj.setAccessDate(logDetail[0].trim());
					obj.setAccessTime(logDetail[1].trim());
					obj.setUserId(logDetail[2].trim());
					obj.setClientIP(logDetail[3].trim());
					obj.setAccessProgramId(logDetail[4].trim());
					
					ary.add(obj);
				}
			} catch (IOException e) {
				log.severe(e.toString());
			}

			return ary;
		}
		
		
		/**
		 * Returns the zero-based linenum-th entry of the day's access log. When the file has too
		 * few lines, the line too few fields, or the file cannot be read, the LogObjects is returned
		 * as constructed, with no setter called.
		 */
		public LogObjects readAccessLogLine(String date, int linenum) {

			LogObjects obj = new LogObjects();
			FileHandler fh = new FileHandler();
			
			String [] logContents = null;
			String [] logDetail = null;
			
			if ((date == null) || (date.equals("")))
				date = String.valueOf (DateTimeUtil.getDay());
			
			try {
				String fileName = fh.getRootDir("") + "/access/" + "access" + date + ".log";
								
				logContents = FileHandler.readFile(fileName).split("\n");
				
				if (logContents.length > linenum) {
					//0-Date, 1-Time, 2-UserID, 3-ClientIP, 4-AccessProgramId
					logDetail = logContents[linenum].split("  ");
					
					if (logDetail.length >= 5) {
						obj.setAccessDate(logDetail[0].trim());
						obj.setAccessTime(logDetail[1].trim());
						obj.setUserId(logDetail[2].trim());
						obj.setClientIP(logDetail[3].trim());
						obj.setAccessProgramId(logDetail[4].trim());
					}
				} else
					log.warning("LogReader Warnning : Log not enough");
				
			} catch (IOException e) {
				log.severe(e.toString());
			}

			return obj;
		}
		
		
		/**
		 * Returns the lines of logs/<filename> under the root directory. A missing file gives an
		 * empty list. Lines are split on "\r\n", "\n" or "\r", whichever the file uses, not only
		 * on the "\n" used for access logs.
		 */
		public ArrayList<String> readLogFile(String filename) {
			FileHandler fh = new FileHandler();
			ArrayList<String> logCollection = new ArrayList<String>();
			StringBuffer fullName = new StringBuffer();

			try {				
				fullName.append(fh.getRootDir(""));
				fullName.append("/logs/");
				fullName.append(filename);

				if (FileHandler.existFile(fullName.toString())) {
					File f = new File(fullName.toString());

					// Use the scanner
					Scanner scanner = new Scanner(f);
					scanner.useDelimiter("\r\n|[\n\r]");

					while(scanner.hasNext()) {
						logCollection.add(scanner.next());
					}
				}
			} catch (IOException e) {
				log.severe(e.toString());
			}
				
			return logCollection;
		}
	
}
