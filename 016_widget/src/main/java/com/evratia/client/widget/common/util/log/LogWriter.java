package com.evratia.client.widget.common.util.log;

import com.evratia.client.widget.common.util.CommonUtil;
import com.evratia.client.widget.common.util.DateTimeUtil;
import com.evratia.client.widget.common.util.FileHandler;

import java.io.IOException;

import org.apache.log4j.Logger;

public class LogWriter {

	private static Logger log = Logger.getLogger(LogWriter.class);

	/**
	 * <p>Method : getAccessLog</p>
	 * <p>Description : log message format </p>
	 * @param obj
	 * @return String
	 */
	public static String getAccessLog(LogObjects obj){
		// The two-space separators and the trailing "\n" are what LogReader splits on. Changing
		// either one breaks reading these files back.
		StringBuffer log = new StringBuffer();
		log.append(obj.getAccessDate()+"  ");		//접속일자
		log.append(obj.getAccessTime()+"  ");		//접속시간
		log.append(obj.getUserId()+"  ");			//사용자ID
		log.append(obj.getClientIP()+"  ");		//Client IP
		log.append(obj.getAccessProgramId()+"\n");	//접속프로그램ID

		return log.toString();
	}

	/**
	 * <p>Method : createAccessLog</p>
	 * <p>Description : Access Log </p>
	 * @param obj
	 * @return void
	 */
	public void createAccessLog(LogObjects obj) {

		// Writes one line to logRoot/access/access<day>.log, with one file per
		// DateTimeUtil.getDay() value.
		FileHandler fh = new FileHandler();

		//log file structure logRoot/access/access+day.log
		try {

			if(!FileHandler.existDir(fh.getRootDir("")+"/access")){
				FileHandler.createDir(fh.getRootDir("")+"/access", false);
			}

			String logFileFullName = "";
			String logFileShortName = "";
			logFileFullName = fh.getRootDir("")+"/access/"+"access"+String.valueOf(DateTimeUtil.getDay())+".log";
			logFileShortName = "access"+String.valueOf(DateTimeUtil.getDay())+".log";

			// A newly created file is written without the append flag. An existing file is
			// appended to.
			if(!FileHandler.existFile(logFileFullName)){
				FileHandler.createFile(logFileFullName);
				FileHandler.writeFile(fh.getRootDir("")+"/access", logFileShortName, LogWriter.getAccessLog(obj));
			} else {
				FileHandler.writeFile(fh.getRootDir("")+"/access", logFileShortName, LogWriter.getAccessLog(obj), true);
			}

		} catch (IOException e) {
			// IO errors are only logged, and the caller gets no signal.
			log.error(e);
		}
	}

	/**
	 * <p>Method : errorTracking</p>
	 * <p>Description : Error log message print </p>
	 * @param _class
	 * @param message
	 * @return void
	 */
	public static void errorTracking(Class _class, String message){
		createLog(_class, message, "ERROR");
	}

	/**
	 * <p>Method : errorTracking</p>
	 * <p>Description : Error log message print </p>
	 * @param _class
	 * @param message
	 * @param t
	 * @return void
	 */
	public static void errorTracking(Class _class, String message, Throwable t){
		// The throwable's message is added in brackets, for example "save failed [ disk full ]". t
		// must not be null.
		createLog(_class, message + " [ " + t.getMessage() + " ]", "ERROR");
	}

	/**
	 * <p>Method : infoTracking</p>
	 * <p>Description : INFO log message print</p>
	 * @param _class
	 * @param message
	 * @return void
	 */
	public static void infoTracking(Class _class, String message){
		createLog(_class, message, "INFO");
	}

	/**
	 * <p>Method : debugTracking</p>
	 * <p>Description : DEBUG log message print</p>
	 * @param _class
	 * @param message
	 * @return void
	 */
	public static void debugTracking(Class _class, String message){
		createLog(_class, message, "DEBUG");
	}

	/**
	 * <p>Method : warnTracking</p>
	 * <p>Description : WARN log message print </p>
	 * @param _class
	 * @param message
	 * @return void
	 */
	public static void warnTracking(Class _class, String message){
		createLog(_class, message, "WARN");
	}

	/**
	 * <p>Method : warnTracking</p>
	 * <p>Description : WARN log message print (written to the ERROR log) </p>
	 * @param _class
	 * @param message
	 * @param t
	 * @return void
	 */
	public static void warnTracking(Class _class, String message, Throwable t){
		createLog(_class, message + " [ " + t.getMessage() + " ]", "ERROR");
	}

	/**
	 * <p>Method : createLog</p>
	 * <p>Description : Create log file and message print</p>
	 * @param _cls
	 * @param msg
	 * @param type
	 * @return void
	 */
	private static void createLog(Class _cls, String msg, String type) {

		// Each level gets its own file per day, logs/plan_<type in lower case>.<day>, so "WARN"
		// goes to plan_warn.<day>.
		FileHandler fh = new FileHandler();
		StringBuffer fullName = new StringBuffer();
		StringBuffer fileName = new StringBuffer();

		try {
			if(!FileHandler.existDir(fh.getRootDir("")+"/logs")){
				FileHandler.createDir(fh.getRootDir("")+"/logs", false);
			}

			fullName.append(fh.getRootDir(""));
			fullName.append("/logs/");
			fullName.append("plan_"+type.toLowerCase()+".");
			fullName.append(String.valueOf(DateTimeUtil.getDay()));

			fileName.append("plan_"+type.toLowerCase()+".");
			fileName.append(String.valueOf(DateTimeUtil.getDay()));

			// A new file is written without append. Later messages on the same day are appended.
			if(!FileHandler.existFile(fullName.toString())) {
				FileHandler.createFile(fullName.toString());
				FileHandler.writeFile(fh.getRootDir("")+"/logs", fileName.toString(), LogWriter.getSystemLog(_cls, msg, type));
			} else {
				FileHandler.writeFile(fh.getRootDir("")+"/logs", fileName.toString(), LogWriter.getSystemLog(_cls, msg, type), true);
			}

		} catch (IOException e) {
			log.error(e);
		}

	}

	/**
	 * <p>Method : getSystemLog</p>
	 * <p>Description : SystemLog(log, info, error, debug) message</p>
	 * @param _cls
	 * @param msg	message
	 * @param type	logfile type
	 * @return String
	 */
	private static String getSystemLog(Class _cls, String msg, String type){

		// The line layout is "[<date> <time> <milliseconds>]  <type> : <class name> - <msg>"
		// followed by "\n".
		StringBuffer message = new StringBuffer();

		message.append("[");
		message.append(CommonUtil.getDayType(DateTimeUtil.getDayStr(),"."));
		message.append(" ");
		message.append(DateTimeUtil.getTimeTypeStr(DateTimeUtil.getTimeStr(), ":"));	//TIME STRING
		message.append(" ");
		message.append(CommonUtil.zeroFill(DateTimeUtil.getMilliTime(), 3));				//MILI TIME STRING
		message.append("]  ");
		message.append(type);														//error, info, debug etc
		message.append(" : ");
		message.append(_cls.getName());												//CLASS NAME
		message.append(" - ");
		message.append(msg);														//MESSAGE
		message.append("\n");

		return message.toString();
	}

}
