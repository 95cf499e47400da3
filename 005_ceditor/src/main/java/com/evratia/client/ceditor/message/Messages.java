/*
 * Holds the editor's user-visible strings as public static fields, filled from a properties bundle
 * by the Eclipse NLS mechanism. The static initializer runs once, when the class is first used,
 * and gives each field the value of the bundle key with the same name, so callers just read
 * Messages.SomeKey. Adding a message means adding both a field here and a key with exactly the
 * same name in the bundle file.
 */
package com.evratia.client.ceditor.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle in this package; NLS looks up locale-specific variants of
	 * the file from this base name.
	 */
	private static final String BUNDLE_NAME = "com.evratia.client.ceditor.message.messages"; //$NON-NLS-1$
	/**
	 * Fields named after a class plus a number mirror the message keys. The numbers need not be
	 * consecutive. A field with no matching key in the bundle gets a placeholder text from NLS
	 * rather than staying null.
	 */
	public static String ActionHandlerExit_0;
	/**
	 * The fields are not final because NLS assigns them by reflection while the class is
	 * initialized. Every user reads the same shared static value, so reassigning one would change
	 * that text everywhere.
	 */
	public static String ActionHandlerExit_1;
	public static String AutoFixAction_0;
	public static String ClearFilterAction_0;
	public static String EditorApplicationActionBarAdvisor_0;
	public static String EditorApplicationActionBarAdvisor_1;
	public static String EditorApplicationActionBarAdvisor_10;
	public static String EditorApplicationActionBarAdvisor_2;
	public static String EditorApplicationActionBarAdvisor_3;
	public static String EditorApplicationActionBarAdvisor_4;
	public static String EditorApplicationActionBarAdvisor_5;
	public static String EditorApplicationActionBarAdvisor_6;
	public static String EditorApplicationActionBarAdvisor_7;
	public static String EditorApplicationActionBarAdvisor_8;
	public static String EditorApplicationActionBarAdvisor_9;
	public static String ExcelAction_0;
	public static String ExcelAction_1;
	public static String ExcelAction_2;
	public static String ExcelAction_6;
	public static String ExcelAction_7;
	public static String ExcelImportAction_0;
	public static String ExcelImportAction_1;
	public static String ExcelImportAction_6;
	public static String ExcelImportAction_7;
	public static String FileManager_0;
	public static String FileManager_1;
	public static String FileManager_2;
	public static String FillAction_0;
	public static String FilterAction_0;
	public static String FindAction_0;
	public static String ImportDialog_5;
	public static String ImportDialogAction_0;
	public static String ImportDialogAction_1;
	public static String InteractiveSplashHandler_0;
	public static String InteractiveSplashHandler_1;
	public static String InteractiveSplashHandler_22;
	public static String InteractiveSplashHandler_23;
	public static String InteractiveSplashHandler_29;
	public static String InteractiveSplashHandler_30;
	public static String InteractiveSplashHandler_57;
	public static String InteractiveSplashHandler_58;
	public static String MergeAction_0;
	public static String MergeAction_2;
	public static String MergeDialog_10;
	public static String MergeDialog_12;
	public static String MergeDialog_14;
	public static String MergeDialog_16;
	public static String MergeDialog_2;
	public static String MergeDialog_29;
	public static String MergeDialog_30;
	public static String MergeDialog_31;
	public static String MergeDialog_32;
	public static String MergeDialog_36;
	public static String MergeDialog_37;
	public static String MergeDialog_5;
	public static String NewAction_0;
	public static String NewAction_2;
	public static String OpenAction_0;
	public static String OpenAction_1;
	public static String OpenAscAction_0;
	public static String OpenAscAction_1;
	public static String OpenAscAction_2;
	public static String OptionAction_0;
	public static String PlanConvertRoot_0;
	public static String PlanConvertRoot_1;
	public static String PlanConvertRoot_2;
	public static String PlanConvertRoot_23;
	public static String PlanConvertRoot_29;
	public static String PlanConvertRoot_32;
	public static String RecordDialog_1;
	public static String RecordDialog_4;
	public static String RecordDialog_6;
	public static String ReplaceAction_0;
	public static String ReplaceAction_1;
	public static String SaveAction_0;
	public static String SaveAction_1;
	public static String SaveAction_2;
	public static String SaveAllAction_0;
	public static String SaveAsAction_0;
	public static String SaveAsAction_1;
	public static String SaveAsAction_11;
	public static String SaveAsAction_12;
	public static String SaveAsAction_2;
	public static String SaveAsAction_8;
	public static String SaveAsAction_9;
	public static String SchdulePropertyAction_0;
	public static String ServerProfileComposite_14;
	public static String ServerProfileComposite_16;
	public static String ServerProfileComposite_18;
	public static String ServerProfileComposite_35;
	public static String ServerProfileComposite_36;
	public static String ServerProfileComposite_37;
	public static String ServerProfileComposite_38;
	public static String ServerProfileComposite_4;
	public static String ServerProfileComposite_42;
	public static String ServerProfileComposite_43;
	public static String ServerProfileComposite_44;
	public static String ServerProfileComposite_45;
	public static String ServerProfileComposite_49;
	public static String ServerProfileComposite_50;
	public static String ServerProfileComposite_6;
	public static String ServerProfileComposite_8;
	public static String SortAction_0;
	/**
	 * From here on, the fields are named by meaning rather than by class and index, but they are
	 * loaded the same way from keys of the same name.
	 */
	public static String DELETE_ROW;
	public static String CEDITOR_HEAD;
	public static String SAVE_ROW;
	public static String NOT_BAY_ROW_TIER;
	public static String NOT_DECIMAL;
	public static String NOT_CONTAINER;
	public static String NOT_MERGED;
	public static String NOT_COPY;
	public static String NOT_DEL;
	public static String NOT_NUMBER;
	public static String ONLY_NUMBER;
	public static String SAVE_EXIT;
	public static String VIEW_CLOSE;
	public static String SCREEN_SAVE;
	public static String NOT_FILE;
	public static String CHANGES_SAVE;
	public static String SAVE_RED;
	public static String CHECK_DUP_CNTR_NO;
	public static String CHECK_DUP_LOC;
	public static String CHECK_DUP_FOUND;
	public static String SAVE_RED_PROBLEM;
	public static String SYSTEM_ERROR;
	public static String FILTER_RESET;
	public static String CONTINUE_NEW;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated; it serves only as a holder
	 * of static fields.
	 */
	private Messages() {
	}

}
