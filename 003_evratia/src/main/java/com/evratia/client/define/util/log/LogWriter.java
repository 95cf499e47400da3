/*
 * Appends text log lines to day-named files under the FileHandler root directory: access entries
 * go to access/access<day>.log and system messages to logs/plan_<type>.<day>. An access entry is
 * five fields joined by two spaces, the layout LogReader splits back apart. Every public tracking
 * method funnels into createLog, which makes the directory and file when they are absent and then
 * writes one line built by getSystemLog. IOExceptions are printed to standard error and never
 * reach the caller.
 */
package com.evratia.client.define.util.log;

import com.evratia.client.define.util.CommonUtil;
import com.evratia.client.define.util.DateTimeUtil;
import com.evratia.client.define.util.FileHandler;

import java.io.IOException;

 public class LogWriter {

 	public LogWriter() {
 	}


 	/**
 	 * The field order here fixes the indices 0 to 4 that LogReader reads, so the two must change
 	 * together. A null field is written as the text null by string concatenation.
 	 */
 	public static String getAccessLog(LogObjects obj) {

 		StringBuffer log = new StringBuffer();


 		log.append(obj.getAccessDate()+"  ");

 		log.append(obj.getAccessTime()+"  ");
		log.append(obj.getUserId()+"  ");
		log.append(obj.getClientIP()+"  ");
		log.append(obj.getAccessProgramId()+"\n");

		return log.toString();
	}

	public void createAccessLog(LogObjects obj) {

		 FileHandler fh = new FileHandler();
		 
		 try {					
							
			if (!FileHandler.existDir(fh.getRootDir("") + "/access"))
				FileHandler.createDir(fh.getRootDir("") + "/access", false);
			
			String logFileFullName = fh.getRootDir("") + "/access/" + "access" + String.valueOf(DateTimeUtil.getDay()) + ".log";
			String logFileShortName = "access" + String.valueOf(DateTimeUtil.getDay()) + ".log";
				
			// A new file is created and then written through the three-argument writeFile; an
			// existing one goes through the overload with the extra true argument.
			if (!FileHandler.existFile(logFileFullName)) { //없을때
				FileHandler.createFile(logFileFullName);
				FileHandler.writeFile(fh.getRootDir("") + "/access", logFileShortName, getAccessLog(obj));
			} else
				FileHandler.writeFile(fh.getRootDir("") + "/access", logFileShortName, getAccessLog(obj), true);
					
		 } catch(IOException e) {
			 e.printStackTrace();	
		 }
		
	}
	
	
	public static void errorTracking(Class _class, String message) {
		createLog(_class, message, "ERROR");
	}
	/**
	 * The throwable's message is bracketed after the text, for example "save failed [ null ]" when
	 * getMessage returns null.
	 */
	public static void errorTracking(Class _class, String message, Throwable t) {
		createLog(_class, message + " [ " + t.getMessage() + " ]", "ERROR");
	}
	
	public static void infoTracking(Class _class, String message) {
		createLog(_class, message, "INFO");
	}
	
	public static void debugTracking(Class _class, String message) {		
		createLog(_class, message, "DEBUG");		
	}
	
	public static void warnTracking(Class _class, String message) {
		createLog(_class, message, "WARN");
	}	
	
	/**
	 * This overload records under type ERROR, so its line lands in the plan_error file of the day.
	 */
	public static void warnTracking(Class _class, String message, Throwable t) {
		createLog(_class, message + " [ " + t.getMessage() + " ]", "ERROR");
	}
	
	private static void createLog(Class _cls, String msg, String type) {
		
		 FileHandler fh = new FileHandler();
		 
		 StringBuffer fullName = new StringBuffer();
		 StringBuffer fileName = new StringBuffer();

		 try {					
							
			if (!FileHandler.existDir(fh.getRootDir("") + "/logs"))
				FileHandler.createDir(fh.getRootDir("") + "/logs", false);
				
			fullName.append(fh.getRootDir(""));
			fullName.append("/logs/");
			// The type is lower-cased into the file name, so WARN writes to logs/plan_warn.<day>;
			// fileName repeats the same name without the directory because writeFile takes the
			// directory and the name separately.
			fullName.append("plan_" + type.toLowerCase() + ".");
			fullName.append(String.valueOf(DateTimeUtil.getDay()));
				 
			fileName.append("plan_" + type.toLowerCase() + ".");
			fileName.append(String.valueOf(DateTimeUtil.getDay()));
			
			if (!FileHandler.existFile(fullName.toString())) { //없을때
				FileHandler.createFile(fullName.toString());
				FileHandler.writeFile(fh.getRootDir("") + "/logs", fileName.toString(), getSystemLog(_cls, msg, type));
			} else
				FileHandler.writeFile(fh.getRootDir("") + "/logs", fileName.toString(), getSystemLog(_cls, msg, type), true);
					
		 } catch(IOException e) {
			 e.printStackTrace();	
		 }
	}
	
	private static String getSystemLog (Class _cls, String msg, String type) {

		StringBuffer message = new StringBuffer();
		
		// [yyyy.MM.dd HH:mm:ss SSS]  TYPE : class - message
		message.append("[");
		message.append(CommonUtil.getDayType(DateTimeUtil.getDayStr(), "."));
		message.append(" ");
		message.append(DateTimeUtil.getTimeTypeStr(DateTimeUtil.getTimeStr(), ":"));		
		message.append(" ");	
		// Milliseconds are zero-filled to three places so the stamp keeps the SSS width shown in
		// the format above.
		message.append(CommonUtil.zeroFill(DateTimeUtil.getMilliTime(), 3));
		message.append("]  ");
		message.append(type); 
		message.append(" : ");
		message.append(_cls.getName());
		message.append(" - ");
		message.append(msg);
		message.append("\n");
		
		return message.toString();
	}

 }
