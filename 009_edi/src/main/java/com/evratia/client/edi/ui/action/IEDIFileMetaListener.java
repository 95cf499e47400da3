package com.evratia.client.edi.ui.action;

import java.util.List;

/**
 * Receives the current file list of the import or export folder.
 */
public interface IEDIFileMetaListener {
	/**
	 * EDI import file meta event
	 */
	public void fireImportMetaChanged(List metaInfoList);
	
	/**
	 * EDI export file meta event
	 */
	public void fireExportMetaChanged(List metaInfoList);
}
