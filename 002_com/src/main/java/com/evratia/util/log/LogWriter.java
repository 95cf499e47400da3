/*
 * Appends access records to a per-day flat file under the root dir's "access" folder, in the
 * two-space format LogReader parses. It also sends error messages to a log4j logger named after
 * the calling class.
 */
package com.evratia.util.log;

import com.evratia.util.DateTimeUtil;
import com.evratia.util.FileHandler;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * flat file log writer 한다.
 * 
 */
public class LogWriter {
	
	
	/**
	 * 접속 로그를 얻는다.
	 * 
	 * @return String 로그.
	 * @param obj
	 */
	public static String getAccessLog(LogObjects obj) {

		// The field order here must match LogReader's indexes 0 to 4. A null field is written as
		// the text "null", so it reads back as "null", not null.
		StringBuffer log = new StringBuffer();

		log.append(obj.getAccessDate() + "  ");
		log.append(obj.getAccessTime() + "  ");
		log.append(obj.getUserId() + "  ");
		log.append(obj.getClientIP() + "  ");
		log.append(obj.getAccessProgramId() + "\n");

		return log.toString();
	}
	
	/**
	 * 접속 로그를 생성한다.
	 * 
	 */
	public void createAccessLog(LogObjects obj) {
		FileHandler fh = new FileHandler();
		String logFileFullName;
		String logFileShortName;

		try {
			// The access folder is created on first use, so the file create below has a parent
			// directory.
			if (!FileHandler.existDir(fh.getRootDir("") + "/access")) {
				FileHandler.createDir(fh.getRootDir("") + "/access", false);
			}

			// The day comes from DateTimeUtil.getDay() at call time, not from obj's accessDate. A
			// record is filed under the day it is written.
			logFileFullName = fh.getRootDir("") + "/access/" + "access" + DateTimeUtil.getDay() +".log";
			logFileShortName = "access" + DateTimeUtil.getDay() +".log";

			// A missing file is created and written with the three-argument writeFile. An existing
			// one goes through the overload taking true.
			if (!FileHandler.existFile(logFileFullName)) {
				FileHandler.createFile(logFileFullName);
				FileHandler.writeFile(fh.getRootDir("") + "/access",
						logFileShortName, getAccessLog(obj));
			} else {
				FileHandler.writeFile(fh.getRootDir("") + "/access",
						logFileShortName, getAccessLog(obj), true);
			}

		} catch (IOException e) {
			// The failure is only printed to standard error. The caller gets no exception and no
			// return value to tell that the record was lost.
			e.printStackTrace();
		}

	}

	/**
	 * Exception, Error 로그를 log4j 로 기록한다.
	 * 
	 */
	public static void errorTracking(Class _class, String message) {

		// Logger.getLogger returns the logger for that class name. Level and output come from the
		// log4j configuration.
		Logger log = Logger.getLogger(_class);
		log.error(message);
		
	}
	
	public static void errorTracking(Class _class, String message, Throwable t) {

		Logger log = Logger.getLogger(_class);
		log.error(message,t);
		
	}

}
