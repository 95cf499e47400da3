/*
 * Reads one day's access log and turns its lines into LogObjects. The path is the FileHandler root
 * dir plus "/access/access", the date and ".log", the same name LogWriter.createAccessLog builds.
 * Lines are split on "\n" and fields on exactly two spaces. Neither method throws on a read
 * failure: the IOException is logged, and the caller gets whatever was built so far.
 */
package com.evratia.util.log;

import com.evratia.util.DateTimeUtil;
import com.evratia.util.FileHandler;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * flat file log reader 한다.
 * 
 */
public class LogReader {
	// log define
	private Logger log = Logger.getLogger(LogReader.class);	
	
	/**
	 * 접속로그를 읽어들인다.
	 * 
	 * @return list
	 */
	public ArrayList readAccessLog(String date) {
		LogObjects obj = null;
		ArrayList ary = new ArrayList();
		FileHandler fh = new FileHandler();
		String[] logContents = null;
		String[] logDetail = null;

		// 날짜가 없으면 오늘 날짜의 로그 파일을 사용
		if(date == null || date.equals("")) date = String.valueOf(DateTimeUtil.getDay());

		try {			
			// The date is pasted into the name unchecked, so it must be written the way
			// DateTimeUtil.getDay() prints it, or the file is not found and an empty list comes
			// back.
			String fileName = fh.getRootDir("") + "/access/" + "access" + date +".log";
			logContents = FileHandler.readFile(fileName).split("\n");
			for (int i = 0; i < logContents.length; i++) {
				logDetail = new String[5];
				obj = new LogObjects();
				// A line "d  t  u  ip  p" splits into five fields at indexes 0 to 4, in the order
				// getAccessLog wrote them. A blank or short line gives fewer and is skipped. Extra
				// fields, for example from a value that holds two spaces, are ignored past index
				// 4.
				logDetail = logContents[i].split("  ");
				if (logDetail.length < 5) continue;
				obj.setAccessDate(logDetail[0].trim());
				obj.setAccessTime(logDetail[1].trim());
				obj.setUserId(logDetail[2].trim());
				obj.setClientIP(logDetail[3].trim());
				obj.setAccessProgramId(logDetail[4].trim());			
				ary.add(obj);
			}
		} catch (IOException e) {
			log.error("LogReader error", e);
		}

		return ary;
	}

	/**
	 * 접속로그 중 지정한 줄의 정보만 읽어들인다.
	 * 
	 * @return LogObjects
	 */
	public LogObjects readAccessLogLine(String date, int linenum) {
		LogObjects obj = new LogObjects();
		FileHandler fh = new FileHandler();
		String[] logContents = null;
		String[] logDetail = null;

		// 날짜가 없으면 오늘 날짜의 로그 파일을 사용
		if(date == null || date.equals("")) date = String.valueOf(DateTimeUtil.getDay());

		try {
			
			String fileName = fh.getRootDir("") + "/access/" + "access" + date +".log";
			logContents = FileHandler.readFile(fileName).split("\n");

			// linenum is zero-based. If it is at or past the line count, a warning is logged and
			// an object with all fields null comes back. A negative linenum throws
			// ArrayIndexOutOfBoundsException, which the catch below does not handle.
			if (logContents.length > linenum) {
				logDetail = logContents[linenum].split("  ");
				// A short line also yields the all-null object, with no warning.
				if (logDetail.length >= 5) {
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
			log.error("LogReader error", e);
		}

		return obj;
	}

}
