package com.evratia.client.ceditor.app;

import com.evratia.client.ceditor.builder.AbstractWindowBuilder;
import com.evratia.client.ceditor.tab.EditTabBuilder;
import com.evratia.client.ceditor.tab.FileTabBuilder;
import com.evratia.client.ceditor.tab.ToolTabBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchWindowAdvisor;

/**
 * Window advisor of the container editor: the ribbon (File, Edit and Tool tabs) at the top of the
 * window, the workbench page below it.
 */
@SuppressWarnings("restriction")
public class EditorWorkbenchWindowAdvisor extends IDEWorkbenchWindowAdvisor {

	public EditorWorkbenchWindowAdvisor(IDEWorkbenchAdvisor wbAdvisor, IWorkbenchWindowConfigurer configurer) {
		super(wbAdvisor, configurer);
	}

	@Override
	public void preWindowOpen() {
		super.preWindowOpen();
		getWindowConfigurer().setShowCoolBar(false);
		getWindowConfigurer().setShowPerspectiveBar(false);
		getWindowConfigurer().setShowStatusLine(true);
	}

	/**
	 * The 4.x workbench builds the window contents itself and no longer calls
	 * createWindowContents, so the ribbon is put around them once the window exists.
	 */
	@Override
	public void postWindowCreate() {
		super.postWindowCreate();
		Shell shell = getWindowConfigurer().getWindow().getShell();
		Control[] workbenchControls = shell.getChildren();
		Layout workbenchLayout = shell.getLayout();

		AbstractWindowBuilder shellBuilder = new AbstractWindowBuilder(getWindowConfigurer().getWindow()) {
		};
		new FileTabBuilder(shellBuilder);
		new EditTabBuilder(shellBuilder);
		new ToolTabBuilder(shellBuilder);
		Control ribbon = shellBuilder.create();

		// the page, status line and trims the workbench made move into one composite below the ribbon
		Composite page = new Composite(shell, SWT.NONE);
		for (Control child : workbenchControls) {
			child.setParent(page);
		}
		page.setLayout(workbenchLayout);

		shell.setLayout(new FormLayout());
		FormData ribbonData = new FormData();
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbonData.top = new FormAttachment(0, 0);
		ribbon.setLayoutData(ribbonData);
		FormData pageData = new FormData();
		pageData.top = new FormAttachment(ribbon, 2);
		pageData.left = new FormAttachment(0, 3);
		pageData.right = new FormAttachment(100, -4);
		pageData.bottom = new FormAttachment(100, -4);
		page.setLayoutData(pageData);
		shell.layout(true);
	}
}
