package com.evratia.client.edi.preferences;

/**
 * Preference keys shared by the page and the initializer. The string values are what the store
 * saves, so changing one orphans existing settings.
 */
public interface IEdiPreferences {
	public static final String IMPORT_PATH = "edi.path.import";
	public static final String EXPORT_PATH = "edi.path.export";
	public static final String ODF_PATH = "edi.path.odf";
	public static final String TEMP_PATH = "edi.path.temp";
	
	//carrier id
	public static final String CARRIER_ID = "edi.carrier";
	public static final String PLAN_STORE_XML_PATH = "edi.path.xml";
	
	//time interval id
	public static final String TIME_INTERVAL="edi.time";
	
	public static final String CHK_CHANGE_SUBPORT="edi.subport";
	
	//mail server of the mail dialog and its account (settings only, no default)
	public static final String SMTP_HOST="edi.smtp.host";
	public static final String SMTP_USER="edi.smtp.user";
	public static final String SMTP_PASSWORD="edi.smtp.password";

}
