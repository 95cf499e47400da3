package com.evratia.client.ceditor.preference;

/**
 * Preference store keys. Renaming a key loses any value already saved under the old name.
 */
public class CEditorPreConst {
	// opus xml file 저장경로(preference)
	public static final String CEDITOR_STORE_XML_PATH = "ceditor.xml.path";
	// opus asc file 저장경로(preference)
	public static final String CEDITOR_STORE_ASC_PATH = "ceditor.asc.path";
	// opus xls file 저장경로(preference)
	public static final String CEDITOR_STORE_XLS_PATH = "ceditor.xls.path";
	// asc 버전(preference)
	public static final String CEDITOR_CHOICE_ASC_VER = "ceditor.asc.ver";
}
