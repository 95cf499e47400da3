/*
 * Callback through which the importer reports progress text with a percentage and learns which CBF
 * type selects the mapper.
 */
package com.evratia.client.cbf.file.convert.excel;

import com.evratia.client.cbf.ui.dialog.CbfImportDialog;

public interface ICbfImportProgress {
	public void progessDisplay(String message, int percentage);

	public CbfImportDialog.CbfType getCbfType();
}
