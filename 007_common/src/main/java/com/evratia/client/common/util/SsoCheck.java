/*
 * Keeps a shared properties file under the user's home directory that records whether each of ten
 * client programs is on, off or logged in, along with the last login id, password, host and port.
 * runProgram creates the folder and file if needed, marks the caller "On" and registers a
 * RunWhenShuttingDown hook through Activator. loginProgram marks the caller "Login" with its
 * credentials, and stopProgram unregisters the hook. Every write goes through saveIni or
 * errorSaveIniCheck, which read the whole file, merge one change and rewrite all keys. At exit the
 * hook marks its program "Off", lists running executables with a Windows script, and resets a
 * recorded state whose executable is no longer running; loginCheck reads the file back and also
 * fills the list returned by getLoginInfo.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.Activator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <b>클라이언트 계정 중복 기능</b>
 */
public class SsoCheck {

	/* Logger */
	private static Logger log = Logger.getLogger(SsoCheck.class);
	/**
	 * Full path to the Windows ATTRIB tool, with a trailing space so isHidden can append switches
	 * and paths directly; it is built from a fixed "C:" prefix, so it only resolves when Windows
	 * lives on drive C.
	 */
	private volatile String command = "C:" + System.getProperty("file.separator") + "WINDOWS" + System.getProperty("file.separator") + "System32" + System.getProperty("file.separator") + "ATTRIB.EXE ";
	/**
	 * Folder under the user's home directory that holds the state file; every program run by the
	 * same user reads and writes the one file here.
	 */
	private volatile String makeDir = System.getProperty("user.home") + System.getProperty("file.separator") + ".ExampleVendor";
	/**
	 * File name inside makeDir; runProgram, loginProgram and loadIni join it with makeDir
	 * themselves, while saveIni and errorSaveIniCheck receive the joined path as an argument.
	 */
	private volatile String makeFile = ".exampleVendor.ini";
	/**
	 * Filled only by loadIni, in the order id, password, host, port; it keeps its last contents,
	 * or stays empty, until loginCheck reads an existing file.
	 */
	private volatile ArrayList<String> LoginInfo = new ArrayList<String>();
	
	/**
	 * 프로그램 종료시 ini 값을 바꾼다.
	 */
	public class RunWhenShuttingDown extends Thread{
		
		/**
		 * Absolute state-file path from runProgram, fixed at construction; the class is a
		 * non-static inner class so run can call saveIni and errorSaveIniCheck on the enclosing
		 * SsoCheck.
		 */
		private File path = null;
		/**
		 * Full key of the owning program, such as "Plan.program", which run writes as "Off".
		 */
		private String prgName = "";
		/**
		 * Names matched against the ends of running process paths; the leading backslash requires
		 * a directory separator before the name, so a path ending in "MyPlan.exe" does not match
		 * "\Plan.exe". Each entry's index picks the flag in errorSaveIniCheck's switch (0 Plan
		 * through 9 Imdg), so reordering here means reordering there.
		 */
		private String[] exeList = {"\\Plan.exe","\\Opti.exe","\\Report.exe","\\Cbf.exe","\\Code.exe","\\Edi.exe","\\Define.exe","\\Ceditor.exe","\\Stats.exe","\\Imdg.exe"};
		/**
		 * Collects the script's output lines that look like executable paths; filled during run
		 * and handed to errorSaveIniCheck.
		 */
		private ArrayList<String> processList = new ArrayList<String>(0);
		
		/**
		 * ini 파일 경로와 프로그램 이름을 받아
		 * 종료시 ini 값을 바꾸는 쓰레드 클래스를 생성한다.
		 * @param path
		 * @param prgName
		 */
		public RunWhenShuttingDown(String path,String prgName)
		{
			this.prgName = prgName;
			this.path = new File(path);
		}
		
		/**
		 * 종료시 해당 프로그램의 값을 "Off" 로 저장하고,
		 * 실행 중인 프로세스 목록을 확인하여 실행되지 않는 프로그램의 값을 정리한다.
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run() {
			try
			{
				System.out.println(prgName+" End the Program... Check On");
				
				// Marks this program "Off" first; with "Off", setProperty reads the stored id,
				// password, port and host back, so they survive this write.
				saveIni(path.getAbsolutePath(), prgName, "Off","","","","");
				
				// cscript runs a script file, so the WMI query is written to a temporary .vbs file
				// first.
				File file = File.createTempFile("realhowto",".vbs");
		        file.deleteOnExit();
		        FileWriter fw = new java.io.FileWriter(file);

		        String vbs = "strComputer = \".\"\n";
		        // The script connects to the local WMI namespace root\cimv2 ("." is the local
		        // computer) and echoes, one per line, the executable path of every process whose
		        // path is known and whose name ends in .exe.
		        vbs +=  "Set objWMIService = GetObject(\"winmgmts:\" & \"{impersonationLevel=impersonate}!\\\\\" & strComputer & \"\\root\\cimv2\")\n" ;
		        vbs += "Set colItems = objWMIService.ExecQuery (\"Select * from Win32_Process Where ExecutablePath <> NULL And Name like '%.exe' \")\n" ;
		        vbs += "For Each objItem In colItems\n";
		        vbs += "WScript.Echo objItem.ExecutablePath\n";
		        vbs += "Next\n";
		        vbs += "Set objWMIService = NOTHING";
				
		        fw.write(vbs);
		        fw.close();

		        // //NoLogo suppresses the cscript banner, so the output holds only the echoed
		        // paths.
		        Process p = Runtime.getRuntime().exec("cscript //NoLogo "+ file.getPath());
		        // Waits half a second after launching the script; readLine below still blocks
		        // until output arrives or the stream ends.
		        Thread.sleep(500L);
		        // Read process list
		        BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
		        String line = null;

		        while ((line = input.readLine()) != null) {
		        	// The pattern needs a line ending in "exe" after at least one character, and
		        	// the dot before exe matches any character; "C:\App\Plan.exe" passes.
		        	if(line.matches(".*.exe")) processList.add(line);
		        }
		        input.close(); 

		        // Resets at most one recorded state whose executable is absent from the collected
		        // paths; see errorSaveIniCheck.
		        errorSaveIniCheck(path.getAbsolutePath(), processList, exeList);
		        
		        System.out.println(prgName+" End the Program... Check Off");
			}catch(Exception e){
				// isHidden(true) only pauses, so a failure here is just logged and file attributes
				// are left as they are.
				isHidden(true);
				log.error(e);  //에러로그 파일에 추가
			}
		}
		
	}
	
	/**
	 *  SSO 관련 프로그램 수행
	 */
	public void runProgram(String PrgName) throws InterruptedException  {
		// Both branches end with the state file existing and holding PrgName as "On"; a newly
		// created empty file loads as empty properties, so every other program defaults to "Off".
		try{
			File dir = new File(makeDir);
			File file = null;
			
			if(!dir.exists()){ 		//만약 폴더가 없다면
				// If mkdirs returns false, file stays null and the hook step below ends in the
				// catch block.
				if(dir.mkdirs()){	//폴더를 만들고
					file = new File(makeDir, makeFile);	//해당 파일을 만든 후
					if(!file.exists()){
						if(file.createNewFile()){
							saveIni(file.getAbsolutePath(), PrgName, "On","","","","");
						}
					}else{
						saveIni(file.getAbsolutePath(), PrgName, "On","","","","");
					}
				}
			}else{					//폴더가 있다면
				// Existing folder: reuse the file, or create it empty, then record "On".
				file = new File(makeDir, makeFile);	//해당 파일을 만든 후
				if(!file.exists()){
					if(file.createNewFile()){
						saveIni(file.getAbsolutePath(), PrgName, "On","","","","");
					}
				}else{
					saveIni(file.getAbsolutePath(), PrgName, "On","","","","");
				}
				
			}
			// 종료시 ini 값을 정리하는 쓰레드 등록
			Activator.setShuttingDownCheck(new RunWhenShuttingDown(file.getAbsolutePath(),PrgName));
			// The object stored in Activator is the one stopProgram later asks the runtime to
			// remove.
			Runtime.getRuntime().addShutdownHook(Activator.getShuttingDownCheck());
		}catch(Exception e){
			isHidden(true);
			log.error(e);
		}

	}
	
	/**
	 * 숨김 파일로 변경
	 * @param isCheck
	 */
	private void isHidden(boolean isCheck)
	{
		try{
			// With false, runs ATTRIB -S -H to clear the system and hidden attributes on the
			// folder and the file before they are rewritten; with true, no command is run.
			if(!isCheck){

				// exec returns without waiting for ATTRIB to finish.
				Runtime.getRuntime().exec(command + " -S -H " + makeDir); 
				Runtime.getRuntime().exec(command + " -S -H " + makeDir + System.getProperty("file.separator") + makeFile); 
			}
			// The 100 ms pause applies for both arguments; it gives the two ATTRIB processes time
			// to act before the caller opens the file.
			Thread.sleep(100L);
		}catch(IOException e){
			log.error(e);
		}catch(InterruptedException e){
			log.error(e);
		}
	}
	
	/**
	 * SSO 관련 로그인 수행
	 */
	public void loginProgram(String PrgName, String User, String Pass, String port, String ip){
		// Unlike runProgram, this does not create the folder; if makeDir is missing, createNewFile
		// throws and the catch only logs.
		try{
			File file = new File(makeDir, makeFile);	//해당 파일을 만든 후
			if(!file.exists()){
				if(file.createNewFile()){
					// Result "Login" makes setProperty take User, Pass, port and ip from these
					// arguments instead of from the file.
					saveIni(file.getAbsolutePath(), PrgName, "Login",User,Pass,port,ip);
				}
			}else{
				saveIni(file.getAbsolutePath(), PrgName, "Login",User,Pass,port,ip);
			}
		}catch(Exception e){
			isHidden(true);
			log.error(e);
		}
		
	}
	/**
	 * SSO 관련 로그인 상태 확인
	 */
	public String loginCheck(String seek){
		try{
			// Returns seek when any program's recorded state equals it, otherwise "Off"; for
			// example loginCheck("Login") gives "Login" if some program is logged in. It also
			// refreshes LoginInfo.
			return loadIni(seek);
		}catch(Exception e){
			log.error(e);
			// loadIni catches its own IO errors, so only unchecked exceptions reach here.
			return "Off";
		}
	}
	/**
	 * Removes the hook that runProgram registered, so the exit-time "Off" write and process check
	 * no longer run; a null hook, or a call once shutdown has begun, raises an exception that is
	 * only logged.
	 */
	public void stopProgram()
	{
		try{
			Runtime.getRuntime().removeShutdownHook(Activator.getShuttingDownCheck());
		}catch(Exception e){
			log.error(e);
		}

	}
	/**
	 * property 에 저장 
	 * @param path
	 */
	protected void saveIni(String path, String PrgName, String Result,String User,String Pass,String port,String ip){
		// SaveProp starts empty and receives every key from setProperty, so the file is replaced
		// by exactly those fourteen keys and anything else it held is dropped.
		Properties SaveProp = new Properties();	//직접 저장할 프로퍼티
		Properties OpenProp = new Properties();	//파일 읽어 올 프로퍼티
		FileOutputStream SaveFile = null;
		FileInputStream OpenFile = null;
		try{
			// Attributes are cleared before the file is reopened for writing.
			isHidden(false);
			// The file must already exist; otherwise FileNotFoundException is logged and nothing
			// is written, which is why callers create it first.
			OpenFile = new FileInputStream(path);	//경로를 읽어서
			OpenProp.load(OpenFile);	//해당 내용을 로드한다
			
			setProperty(PrgName, SaveProp, OpenProp, Result,User,Pass,port,ip);

			// Opening the output truncates the file, and store then writes the header comment plus
			// the merged keys.
			SaveFile = new FileOutputStream(path);	//파일 아웃풋 생성 
			SaveProp.store(SaveFile, "##########\t\tExampleVendor Config\t\t##########");
			// isHidden(true) only pauses; attributes are not set back here.
			isHidden(true);
		}catch(FileNotFoundException e){
			log.error(e);
		}catch(IOException e){
			log.error(e);
		}finally{			
			try {if(SaveFile != null) SaveFile.close();} catch (IOException e) {log.error(e);}
		}
	}
	/**
	 * 파일의 내용을 설정 
	 * @param PrgName
	 * @param SaveProp
	 * @param OpenProp
	 * @param Result
	 */
	private void setProperty(String PrgName, Properties SaveProp, Properties OpenProp, String Result,String Id,String Pass,String port,String ip){
		String User = "";
		String Password = "";
		String rmiPort =""; 
		String host = "";
		String Cbf = "";
		String Ceditor = "";
		String Code = "";
		String Edi = "";
		String Imdg = "";
		String Opti = "";
		String Report = "";
		String Stats = "";
		String Plan = "";
		String Define = "";
		
		//로그인이면 전달받은 아이디 패스워드로 대체한다. 아니면 OpenProp에서 파일 값을 받아 온다
		User = (OpenProp.getProperty("Id.program")==null)?"":OpenProp.getProperty("Id.program");
		// The stored id and password are kept unless Result is "Login", where the caller's Id and
		// Pass replace them; missing keys become "".
		Password = (OpenProp.getProperty("Pass.program")==null)?"":OpenProp.getProperty("Pass.program");
		if("Login".equals(Result))
		{
			User = Id;
			Password = Pass;
		}
		// For any Result other than "On" or "Off", port and host come from the arguments, so
		// "Login" records the server the caller gave.
		rmiPort = port;
		host = ip;
		
		// "On" and "Off" keep the stored port and host; runProgram passes "" for both, and this
		// branch stops those empty strings from blanking the file.
		if("Off".equals(Result)||"On".equals(Result))
		{
			rmiPort = (OpenProp.getProperty("server.rmiPort")==null)?"":OpenProp.getProperty("server.rmiPort");
			host = (OpenProp.getProperty("server.host")==null)?"":OpenProp.getProperty("server.host");
		}
		
		//구분자에 따라 해당 관련된 부분만 변경 후 파일에 삽입
		Cbf = (OpenProp.getProperty("Cbf.program")==null)?"Off":OpenProp.getProperty("Cbf.program");
		// Every program state is carried over from the file, defaulting to "Off" when absent, so
		// only PrgName's key changes.
		Ceditor = (OpenProp.getProperty("Ceditor.program")==null)?"Off":OpenProp.getProperty("Ceditor.program");
		Code = (OpenProp.getProperty("Code.program")==null)?"Off":OpenProp.getProperty("Code.program");
		Edi = (OpenProp.getProperty("Edi.program")==null)?"Off":OpenProp.getProperty("Edi.program");
		Imdg = (OpenProp.getProperty("Imdg.program")==null)?"Off":OpenProp.getProperty("Imdg.program");
		Opti = (OpenProp.getProperty("Opti.program")==null)?"Off":OpenProp.getProperty("Opti.program");
		Report = (OpenProp.getProperty("Report.program")==null)?"Off":OpenProp.getProperty("Report.program");
		Stats = (OpenProp.getProperty("Stats.program")==null)?"Off":OpenProp.getProperty("Stats.program");
		Plan = (OpenProp.getProperty("Plan.program")==null)?"Off":OpenProp.getProperty("Plan.program");
		Define = (OpenProp.getProperty("Define.program")==null)?"Off":OpenProp.getProperty("Define.program");
		
		
		// PrgName must be the full key, such as "Plan.program". Each branch writes all fourteen
		// keys and puts Result only under PrgName; any other name matches no branch and leaves
		// SaveProp empty, so saveIni then stores only the header.
		if("Cbf.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Result);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Ceditor.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Result);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Code.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Result);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Edi.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Result);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Imdg.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Result);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Opti.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Result);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Report.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Result);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Stats.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Result);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
		}else if("Plan.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Result);
			SaveProp.setProperty("Define.program", Define);
		}else if("Define.program".equals(PrgName)){
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Result);
		}
	}
	
	/**
	 * 파일 내용 로드 
	 * @param seek
	 */
	private String loadIni(String seek){
		Properties OpenProp = new Properties();	//파일 읽어 올 프로퍼티
		FileInputStream OpenFile = null;
		File file;
		// seek is the state value looked for, such as "Login" or "On", not a program name.
		String islogin = seek;
		try{
			file = new File(makeDir, makeFile);
			// A missing file returns "Off" before LoginInfo is cleared, so the list keeps what an
			// earlier call loaded.
			if(!file.exists()) return "Off";
			
			OpenFile = new FileInputStream(file);
			OpenProp.load(OpenFile);	//해당 내용을 로드한다
			// Cleared and refilled on every successful read, in the order id, password, host,
			// port, which is the order getLoginInfo callers see.
			LoginInfo.clear();
			String UserID = (OpenProp.getProperty("Id.program")==null)?"" :OpenProp.getProperty("Id.program");
			String Password = (OpenProp.getProperty("Pass.program")==null)?"":OpenProp.getProperty("Pass.program");
			String rmiPort = (OpenProp.getProperty("server.rmiPort")==null)?"":OpenProp.getProperty("server.rmiPort");
			String host = (OpenProp.getProperty("server.host")==null)?"":OpenProp.getProperty("server.host");
			LoginInfo.add(UserID);
			LoginInfo.add(Password);
			LoginInfo.add(host);
			LoginInfo.add(rmiPort);
			String Cbf = (OpenProp.getProperty("Cbf.program")==null)?"Off":OpenProp.getProperty("Cbf.program");
			String Ceditor = (OpenProp.getProperty("Ceditor.program")==null)?"Off":OpenProp.getProperty("Ceditor.program");
			String Code = (OpenProp.getProperty("Code.program")==null)?"Off":OpenProp.getProperty("Code.program");
			String Edi = (OpenProp.getProperty("Edi.program")==null)?"Off":OpenProp.getProperty("Edi.program");
			String Imdg = (OpenProp.getProperty("Imdg.program")==null)?"Off":OpenProp.getProperty("Imdg.program");
			String Opti = (OpenProp.getProperty("Opti.program")==null)?"Off":OpenProp.getProperty("Opti.program");
			String Report = (OpenProp.getProperty("Report.program")==null)?"Off":OpenProp.getProperty("Report.program");
			String Stats = (OpenProp.getProperty("Stats.program")==null)?"Off":OpenProp.getProperty("Stats.program");
			String Plan = (OpenProp.getProperty("Plan.program")==null)?"Off":OpenProp.getProperty("Plan.program");
			String Define = (OpenProp.getProperty("Define.program")==null)?"Off":OpenProp.getProperty("Define.program");
			
			// Programs are checked in a fixed order, but any match returns a value equal to seek,
			// so the result is always seek or "Off".
			if(Cbf.equals(islogin)) return Cbf;
			if(Ceditor.equals(islogin)) return Ceditor;
			if(Code.equals(islogin)) return Code;
			if(Edi.equals(islogin)) return Edi;
			if(Imdg.equals(islogin)) return Imdg;
			if(Opti.equals(islogin)) return Opti;
			if(Report.equals(islogin)) return Report;
			if(Stats.equals(islogin)) return Stats;
			if(Plan.equals(islogin)) return Plan;
			if(Define.equals(islogin)) return Define;
			
		}catch(FileNotFoundException e){
			log.error(e);
		}catch(IOException e){
			log.error(e);
		}finally{			
			try {if(OpenFile != null) OpenFile.close();} catch (IOException e) {log.error(e);}
		}
		// Also reached when the file cannot be read or no program holds the state seek.
		return "Off";
	}
	
	/**
	 * <b>error가 발생 했을 때 ini 값을 check한다.</b>
	 * @param path
	 * @param processList
	 * @param exeList
	 */
	protected void errorSaveIniCheck(String path,ArrayList<String> processList,String[] exeList){
		
		// Like saveIni, rebuilds the whole file from the loaded values; id, password, host and
		// port are carried over unchanged.
		Properties SaveProp = new Properties();	//직접 저장할 프로퍼티
		Properties OpenProp = new Properties();	//파일 읽어 올 프로퍼티
		FileOutputStream SaveFile = null;
		FileInputStream OpenFile = null;
		try{
			isHidden(false);
			// The file at path must exist; otherwise the error is logged and nothing is written.
			OpenFile = new FileInputStream(path);	//경로를 읽어서
			OpenProp.load(OpenFile);	//해당 내용을 로드한다
			String User = "";
			String Password = "";
			String rmiPort =""; 
			String host = "";
			String Cbf = "";
			String Ceditor = "";
			String Code = "";
			String Edi = "";
			String Imdg = "";
			String Opti = "";
			String Report = "";
			String Stats = "";
			String Plan = "";
			String Define = "";
			
			User = (OpenProp.getProperty("Id.program")==null)?"":OpenProp.getProperty("Id.program");
			Password = (OpenProp.getProperty("Pass.program")==null)?"":OpenProp.getProperty("Pass.program");
			rmiPort = (OpenProp.getProperty("server.rmiPort")==null)?"":OpenProp.getProperty("server.rmiPort");
			host = (OpenProp.getProperty("server.host")==null)?"":OpenProp.getProperty("server.host");
			
			Cbf = (OpenProp.getProperty("Cbf.program")==null)?"Off":OpenProp.getProperty("Cbf.program");
			Ceditor = (OpenProp.getProperty("Ceditor.program")==null)?"Off":OpenProp.getProperty("Ceditor.program");
			Code = (OpenProp.getProperty("Code.program")==null)?"Off":OpenProp.getProperty("Code.program");
			Edi = (OpenProp.getProperty("Edi.program")==null)?"Off":OpenProp.getProperty("Edi.program");
			Imdg = (OpenProp.getProperty("Imdg.program")==null)?"Off":OpenProp.getProperty("Imdg.program");
			Opti = (OpenProp.getProperty("Opti.program")==null)?"Off":OpenProp.getProperty("Opti.program");
			Report = (OpenProp.getProperty("Report.program")==null)?"Off":OpenProp.getProperty("Report.program");
			Stats = (OpenProp.getProperty("Stats.program")==null)?"Off":OpenProp.getProperty("Stats.program");
			Plan = (OpenProp.getProperty("Plan.program")==null)?"Off":OpenProp.getProperty("Plan.program");
			Define = (OpenProp.getProperty("Define.program")==null)?"Off":OpenProp.getProperty("Define.program");
			
			// Each flag records whether some running process path ends with the matching exeList
			// entry.
			boolean isPlan = false;
			boolean isOpti = false;
			boolean isReport = false;
			boolean isCbf = false;
			boolean isCode = false;
			boolean isEdi = false;
			boolean isDefine = false;
			boolean isCeditor = false;
			boolean isStats = false;
			boolean isImdg = false;
			
			// 실행 중인 프로세스 경로의 끝이 exeList 항목과 같은지 확인
			for(int x = 0 ; x < processList.size() ; x++)
			{
				for(int y = 0 ; y < exeList.length ; y++)
				{
					// Compares the last exeList[y].length() characters of the trimmed path with
					// the entry, case-sensitively. For example, "C:\App\Plan.exe" (15 characters)
					// against "\Plan.exe" (9) takes substring(6, 15) = "\Plan.exe", a match, so y
					// is 0.
					if(processList.get(x).trim().substring((processList.get(x).trim().length()-exeList[y].trim().length()),processList.get(x).trim().length()).trim().equals(exeList[y]))
					{
						// The case numbers follow exeList's order in RunWhenShuttingDown, not the
						// key order used below.
						switch (y) {
						case 0:
							isPlan = true;
							break;
						case 1:
							isOpti = true;
							break;
						case 2:
							isReport = true;
							break;
						case 3:
							isCbf = true;
							break;
						case 4:
							isCode = true;
							break;
						case 5:
							isEdi = true;
							break;
						case 6:
							isDefine = true;
							break;
						case 7:
							isCeditor = true;
							break;
						case 8:
							isStats = true;
							break;
						case 9:
							isImdg = true;
							break;
						default:
							break;
						}
					}
				}
			}
			// Resets a state that is not "Off" when its executable was not seen running. Because
			// this is an else-if chain, only the first such program in this order is reset per
			// call: with Plan=On and Opti=Login and neither running, only Plan becomes "Off".
			if(!isPlan && !"Off".equals(Plan.trim()))
			{
				Plan = "Off";
			}else if(!isOpti && !"Off".equals(Opti.trim()))
			{
				Opti = "Off";
			}else if(!isReport && !"Off".equals(Report.trim()))
			{
				Report = "Off";
			}else if(!isCbf && !"Off".equals(Cbf.trim()))
			{
				Cbf = "Off";
			}else if(!isCode && !"Off".equals(Code.trim()))
			{
				Code = "Off";
			}else if(!isEdi && !"Off".equals(Edi.trim()))
			{
				Edi = "Off";
			}else if(!isDefine && !"Off".equals(Define.trim()))
			{
				Define = "Off";
			}else if(!isCeditor && !"Off".equals(Ceditor.trim()))
			{
				Ceditor = "Off";
			}else if(!isStats && !"Off".equals(Stats.trim()))
			{
				Stats = "Off";
			}else if(!isImdg && !"Off".equals(Imdg.trim()))
			{
				Imdg = "Off";
			}
			
			// All fourteen keys are written back, including the one value possibly changed above.
			SaveProp.setProperty("server.rmiPort", rmiPort);
			SaveProp.setProperty("server.host", host);
			SaveProp.setProperty("Id.program", User);
			SaveProp.setProperty("Pass.program", Password);
			SaveProp.setProperty("Cbf.program", Cbf);
			SaveProp.setProperty("Ceditor.program", Ceditor);
			SaveProp.setProperty("Code.program", Code);
			SaveProp.setProperty("Edi.program", Edi);
			SaveProp.setProperty("Imdg.program", Imdg);
			SaveProp.setProperty("Opti.program", Opti);
			SaveProp.setProperty("Report.program", Report);
			SaveProp.setProperty("Stats.program", Stats);
			SaveProp.setProperty("Plan.program", Plan);
			SaveProp.setProperty("Define.program", Define);
			
			// Opening the output truncates the file before store writes the header and the keys.
			SaveFile = new FileOutputStream(path);	//파일 아웃풋 생성 
			SaveProp.store(SaveFile, "##########\t\tExampleVendor Config\t\t##########");
			isHidden(true);
		}catch(FileNotFoundException e){
			log.error(e);
		}catch(IOException e){
			log.error(e);
		}finally{			
			try {if(SaveFile != null) SaveFile.close();} catch (IOException e) {log.error(e);}
		}
	
	}
	
	/**
	 * <b>로그인 정보(아이디, 패스워드, 호스트, 포트)를 반환한다.</b>
	 * @return 로그인 정보 ArrayList
	 */
	public ArrayList<String> getLoginInfo()
	{
		// Returns the same list that loadIni refills in place; it is empty until loginCheck has
		// read an existing file.
		return LoginInfo;
	}
}
