/*
 * Holds launch settings given as key=value application arguments, plus a shared EnvIni. A lazily
 * built singleton fills default values first, then overwrites them with parsed arguments; the
 * static getters read through that one instance.
 */
package com.evratia.client.define.config;

import java.util.HashMap;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;

/**
 * 실행 인자(key=value) 설정
 */
public class RuntimeConfig {
	private static final Logger log = Logger.getLogger(RuntimeConfig.class.getName());
	
	public static final String KEY_CONFIG = "-config";
	public static final String CONFIG_Y = "Y";
	public static final String CONFIG_N = "N";
	public static final String CONFIG_O = "O";
	
	public static final String TIME_LOG = "-timelog";
	public static final String TIME_LOG_Y = "Y";	//시간로그 기록
	public static final String TIME_LOG_N = "N";	//시간로그 미기록
	
	public static final String KEY_SYNC = "-sync";
	public static final String SYNC_Y = "Y";	//동기화 사용
	public static final String SYNC_N = "N";	//동기화 미사용
	
	private static RuntimeConfig instance = null;
	
	private HashMap<String, String> runArg = null;
	
	private EnvIni envIni = new EnvIni();
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	private static synchronized RuntimeConfig getInstance()
	{
		if (instance == null)
		{
			instance = new RuntimeConfig();
		}
		return instance;
	}
	
	private RuntimeConfig() {
		String[] args = Platform.getApplicationArgs();
		String[] run = {};
		
		// Must run first because it creates the map that the loop below fills; arguments then
		// override these defaults.
		defaultArgument();
		run = new String[2];
		for(String arg : args)
		{
			// "-sync=n" gives key "-sync" and value "N"; "a=b=c" keeps only "b", and arguments
			// without "=" are skipped.
			run = arg.split(EnvIni.SEPARATOR);
			if(run.length>1)
			{
				// Lowercasing keys lets "-Config=y" match KEY_CONFIG.
				runArg.put(run[0].toLowerCase(),run[1].toUpperCase());
			}
		}
	}
	
	public static void setEnvIni(EnvIni envIni)
	{
		getInstance().envIni = envIni;
	}
	
	public static EnvIni getEnvIni()
	{
		return getInstance().envIni;
	}
	
	
	/**
	 * Without arguments: config mode "O", time log off, sync on.
	 */
	private void defaultArgument()
	{
		runArg = new HashMap<String, String>();
		runArg.put(KEY_CONFIG, CONFIG_O);
		runArg.put(TIME_LOG, TIME_LOG_N);
		runArg.put(KEY_SYNC, SYNC_Y);
	}
	
	public static String getConfigMode()
	{
		return getInstance().getRunArg().get(KEY_CONFIG);
	}
	
	public static String getTimeLogMode()
	{
		return getInstance().getRunArg().get(TIME_LOG);
	}
	
	public static String getSyncMode()
	{
		return getInstance().getRunArg().get(KEY_SYNC);
	}

	/**
	 * @return the runArg
	 */
	private HashMap<String, String> getRunArg() {
		return runArg;
	}
}
