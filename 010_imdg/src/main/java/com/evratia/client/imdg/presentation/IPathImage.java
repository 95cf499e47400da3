package com.evratia.client.imdg.presentation;

/**
 * Basic interface defining the icon paths used for the Application.
 */
public interface IPathImage {

	/* Command icons */
	String IMG_FILE_NEW = "icons/32/IMDG_New.png"; //$NON-NLS-1$
	/**
	 * Resolved against the com.evratia.client.imdg plug-in by RibbonActionFactory; the names must
	 * match the icon files exactly.
	 */
	String IMG_FILE_SAVE = "icons/32/Imdg_File_Save.png"; //$NON-NLS-1$
	String IMG_FILE_SAVEAS = "icons/32/Imdg_File_SaveAs.png"; //$NON-NLS-1$
	String IMG_FILE_EXIT = "icons/32/Imdg_File_Exit.png"; //$NON-NLS-1$
	
	String IMG_SEGR_TABLE = "icons/32/IMDG_SegregationTable.png"; //$NON-NLS-1$
	/**
	 * The file name contains a space.
	 */
	String IMG_SEGR_FREIGHT = "icons/32/IMDG_Segregation Freight.png"; //$NON-NLS-1$	
	String IMG_FILE_BETWEEN = "icons/32/IMDG_Segregation-bulk.png"; //$NON-NLS-1$
	String IMG_FILE_PERMITTED = "icons/32/IMDG_Segregation-class1.png"; //$NON-NLS-1$
	
	String IMG_TOOL_IMPORT = "icons/32/IMDG_Import.png"; //$NON-NLS-1$
}
