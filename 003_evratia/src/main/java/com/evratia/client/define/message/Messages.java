/*
 * Holds the define part's texts as public static String fields that NLS fills when the class is
 * first loaded. Each field name is a key looked up in the bundle named by BUNDLE_NAME. Renaming a
 * field without renaming its key leaves the field holding NLS's missing-message text. Callers read
 * the fields directly, as FrameAddDialog does with UpdateFrameDialog_1 and UpdateFrameDialog_6.
 */
package com.evratia.client.define.message;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the define part, filled by NLS from messages.properties beside this class.
 */
public class Messages extends NLS {
	/**
	 * This is the bundle's base name without the .properties ending; NLS also looks for locale
	 * variants of it, such as messages_de.properties.
	 */
	private static final String BUNDLE_NAME = "com.evratia.client.define.message.messages"; //$NON-NLS-1$
	/**
	 * Each field name must match its key exactly, case included, and a field must stay public
	 * static and non-final for NLS to set it.
	 */
	public static String CSVFileAction_8;
	public static String CSVFileImportAction_8;
	public static String CantOpenCSVFile;
	public static String CantOpenExcelFile;
	public static String ChangeVesselFileName;
	public static String CloseAllAction_1;
	public static String ConvertDialog_35;
	public static String ConvertDialog_37;
	public static String ConvertDialog_39;
	public static String ExcelFileAction_8;
	public static String ExcelSaveAll_0;
	public static String ExcelSaveAll_1;
	public static String ExcelSaveAll_10;
	public static String ExcelSaveAll_11;
	public static String ExcelSaveAll_20;
	public static String ExcelSaveAll_21;
	public static String ExcelSaveAll_26;
	public static String ExcelSaveAll_28;
	public static String ExcelSaveAll_29;
	public static String ExcelSaveAll_30;
	public static String ExcelSaveAll_37;
	public static String ExcelSaveAll_42;
	public static String ExcelSaveAll_44;
	public static String ExcelSaveAll_46;
	public static String ExcelSaveAll_48;
	public static String ExcelSaveAll_52;
	public static String ExcelSaveAll_57;
	public static String ExcelSaveAll_64;
	public static String ExcelSaveAll_66;
	public static String ExcelSaveAll_68;
	public static String ExcelSaveAll_70;
	public static String ExcelSaveAll_97;
	public static String ExitVesselAction_1;
	public static String ExportProfileText_4;
	public static String ExportProfileText_5;
	public static String ExportProfileText_6;
	public static String ExportProfileText_7;
	public static String FileConverter_13;
	public static String FileConverter_16;
	public static String FileConverter_21;
	public static String FileConverter_25;
	public static String FileConverter_27;
	public static String FileConverter_9;
	public static String Information;
	public static String InvalidImportData;
	public static String InvalidInputtedData;
	public static String LostLinkedData;
	public static String NoContentsFile;
	public static String OpenVesselError;
	public static String Question;
	public static String SaveSuccess;
	public static String SavingFailed;
	public static String SavingSuccess;
	public static String SelectVessel;
	public static String ShellBuilder_29;
	public static String ShellBuilder_33;
	public static String UpdateFrameDialog_0;
	public static String UpdateFrameDialog_1;
	public static String UpdateFrameDialog_6;
	public static String Warning;

	static {
		// Runs once at class load, so every field is filled before any caller can read one.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only holds static texts.
	 */
	private Messages() {
	}
}
