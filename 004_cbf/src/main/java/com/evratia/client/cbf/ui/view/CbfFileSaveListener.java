/*
 * Callback that receives file paths to save, plus shared constants allowing copy, move or link
 * drops of files.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

public interface CbfFileSaveListener {
	
	final static int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
	final static Transfer[] transferTypes = {FileTransfer.getInstance()};
	
	void saveCbfFile(String[] files);
}
