/*
 * Drag source listener that always lets a drag start, supplies a fixed string as its data and
 * ignores drag completion.
 */
package com.evratia.client.cbf.ui.view;

import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;

public class CbfDragListener implements DragSourceListener {

	public CbfDragListener() {
		
	}

	public void dragStart(DragSourceEvent e) {
		// The drag is always allowed to start.
		e.doit = true;
	}

	public void dragFinished(DragSourceEvent event) {

	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		event.data = new String("test");
	}

}
