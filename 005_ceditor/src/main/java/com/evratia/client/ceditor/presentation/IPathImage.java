/*
 * Holds the plugin-relative paths of editor icons as constants; as interface fields they are
 * implicitly public, static and final. The paths are meant for lookups such as
 * ResourceManager.getPluginImage with the editor plugin id, as RibbonActionFactory does. Each
 * string must therefore match a file in the plugin exactly, including case. The entries are
 * grouped by folder: icons/32 for the first block and icons/16 for the second.
 */
package com.evratia.client.ceditor.presentation;

public interface IPathImage {
	/************* Button Icon
	 ************************************/
	public final static String IMG_FILE_NEW_BAYPLAN = "icons/32/Editor_File_NewBayplan.png";
	public final static String IMG_FILE_OPEN_BAYPLAN = "icons/32/Editor_File_OpenBayplan.png";
	public final static String IMG_FILE_OPEN_ASC_FILE = "icons/32/Editor_File_OpenASCFile.png";
	public final static String IMG_FILE_OPEN_SCHEDULE = "icons/32/Editor_File_Schedule.png";
	public final static String IMG_FILE_SAVE = "icons/32/Editor_File_Save.png";
	public final static String IMG_FILE_SAVEAS = "icons/32/Editor_File_SaveAs.png";
	public final static String IMG_FILE_SAVE_ASC_FILE = "icons/32/Editor_File_SaveASCFile.png";
	public final static String IMG_FILE_CONVERT = "icons/32/Editor_File_Convert.png";
	public final static String IMG_FILE_IMPORT = "icons/32/Editor_File_Import.png";
	public final static String IMG_FILE_EXIT = "icons/32/Editor_File_Exit.png";

	public final static String IMG_EDIT_CUT = "icons/32/Editor_Edit_Cut.png";
	public final static String IMG_EDIT_COPY = "icons/32/Editor_Edit_Copy.png";
	public final static String IMG_EDIT_PASTE = "icons/32/Editor_Edit_Paste.png";
	public final static String IMG_EDIT_FIND = "icons/32/Editor_Edit_Find.png";
	public final static String IMG_EDIT_FILL = "icons/32/Editor_Edit_Fill.png";
	public final static String IMG_EDIT_REPLACE = "icons/32/Editor_Edit_Replace.png";
	public final static String IMG_EDIT_DELETE = "icons/32/Editor_Edit_Delete.png";
	public final static String IMG_EDIT_SELECT = "icons/32/Editor_Edit_SelectAll.png";

	/**
	 * The string, not the constant name, decides which file loads, so renaming an icon file means
	 * editing the path here.
	 */
	public final static String IMG_TOOL_SCHEDULE = "icons/32/Editor_Tool_ScheuleProperty.png";
	public final static String IMG_TOOL_FILTER = "icons/32/Editor_Tool_Filter.png";
	public final static String IMG_TOOL_MERGE = "icons/32/Editor_Tool_Marge.png";
	public final static String IMG_TOOL_PREFERENCE = "icons/32/Editor_Tool_Preferences.png";

	/************** Icon **********************************************/

	public final static String IMG_VIEW_FILTER = "icons/16/Editor_Tool_Filter_s.png";
	public final static String IMG_VIEW_RECORD = "icons/16/Editor_Tool_Add_Record.png";
	public final static String IMG_VIEW_DELETE = "icons/16/Editor_Edit_Delete_s.png";
	public final static String IMG_VIEW_FILL = "icons/16/Editor_Edit_Fill_s.png";
	public final static String IMG_VIEW_REPLACE = "icons/16/Editor_Edit_Replace_s.png";
	public final static String IMG_VIEW_SORT = "icons/16/sort.ico";
	public final static String IMG_VIEW_ASCEND = "icons/16/asc.ico";
	public final static String IMG_VIEW_DESCEND = "icons/16/desc.ico";
	
	/**
	 * Small counterpart of IMG_FILE_NEW_BAYPLAN, taken from the icons/16 folder with an _s suffix.
	 */
	public final static String IMG_I_NEW = "icons/16/Editor_File_NewBayplan_s.png";

}
