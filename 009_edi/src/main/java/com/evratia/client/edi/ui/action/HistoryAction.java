/*
 * Workbench action that opens the translation log dialog over the window's shell. The window
 * constructor sets the id, label and log icon and registers the action as a selection listener.
 * The remaining constructors only pass their arguments to Action.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.ui.dialog.LogDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public class HistoryAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction{
	private IWorkbenchWindow window = null;

	private static final String ID = "com.evratia.client.edi.ui.action.HistoryAction";

	public HistoryAction(final IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("View Translation Log...");
		// The icon is looked up under the IMG_VIEW_LOG key that ImageUtils registers in its static
		// block.
		setImageDescriptor(ImageUtils.imageRegistry.getDescriptor(ImageUtils.IMG_VIEW_LOG));
		window.getSelectionService().addSelectionListener(this);
	}
	
	public void run() {
		LogDialog dlg = new LogDialog(window.getShell());
		dlg.open();
	}
	
	/**
	 * Sets neither window nor id, unlike the window constructor.
	 */
	public HistoryAction() {
		super();
	}

	public HistoryAction(String text) {
		super(text);
	}

	public HistoryAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	public HistoryAction(String text, int style) {
		super(text, style);
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	public void dispose() {
	}
}
