/*
 * Check-box action that shows or hides the view's compositeMenu. It gives the menu a fresh
 * RowLayout and horizontally filling GridData, then lays out compositeBack again. view must be set
 * through setActiveView first.
 */
package com.evratia.client.plan.vessel.bay.ui.actions;

import com.evratia.client.common.ResourceImages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.ui.IWorkbenchWindow;

public class ShowLIOptionAction extends AbstractBayEditorAction {

	private IWorkbenchWindow window;

	public ShowLIOptionAction() {
		super("LI Option", AS_CHECK_BOX);
		setId("#ShowLI");

		setText("Show LI Option");
		setImageDescriptor(ResourceImages.getImageDescriptor("tick.ico" )); //$NON-NLS-1$
	}

	public void run() {
		// When checked, the menu gets a height hint of 30; when unchecked it gets -10. The
		// layout(true) call applies the change.
		if(this.isChecked()){
			view.compositeMenu.setLayout(new RowLayout());
			GridData gridData = new GridData(SWT.FILL,SWT.FILL,true,false);
			gridData.heightHint = 30;
			view.compositeMenu.setLayoutData( gridData);
			view.compositeBack.layout(true);
		}else{
			view.compositeMenu.setLayout(new RowLayout());
			GridData gridData = new GridData(SWT.FILL,SWT.FILL,true,false);
			gridData.heightHint = -10;
			view.compositeMenu.setLayoutData( gridData);
			view.compositeBack.layout(true);
		}
	}
}
