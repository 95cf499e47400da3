/*
 * Passes the paths of a file drop to the CbfFileOpenListener it was built with, and turns move and
 * default drops into copies when the drag enters.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;

/**
 * Hands the CBF files dropped on a view (the paths of a file drop) to the view.
 */
public class FileDropListener extends DropTargetAdapter {

	private final CbfFileOpenListener listener;

	public FileDropListener(CbfFileOpenListener listener) {
		this.listener = listener;
	}

	@Override
	public void dragEnter(DropTargetEvent event) {
		// a move from the file browser is taken as a copy: the file stays where it is
		if (event.detail == DND.DROP_MOVE || event.detail == DND.DROP_DEFAULT)
			event.detail = DND.DROP_COPY;
	}

	@Override
	public void drop(DropTargetEvent event) {
		// Only drops whose current type is FileTransfer and that carry data are passed on; that
		// data is the String[] of dropped paths.
		if (FileTransfer.getInstance().isSupportedType(event.currentDataType) && event.data != null)
			listener.mergyCbfFile((String[]) event.data);
	}
}
