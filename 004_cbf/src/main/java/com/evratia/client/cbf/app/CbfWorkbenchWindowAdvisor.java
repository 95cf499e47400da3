/*
 * Builds the CBF window: it hides the standard bars before the window opens, then, once the shell
 * exists, puts the CBF ribbon on top and moves the controls the workbench made into one composite
 * below it. The ribbon shell is shared through the CBF Activator, and after the window opens its
 * status line manager is registered with common's Activator. The steps in postWindowCreate have to
 * run in order: capture the workbench's controls and layout, build the ribbon, move the captured
 * controls, then switch the shell to a form layout.
 */
package com.evratia.client.cbf.app;

import com.evratia.client.cbf.builder.ShellBuilder;
import com.evratia.client.cbf.tab.HelpTabBuilder;
import com.evratia.client.cbf.tab.cbfTabBuilder;
import com.evratia.client.widget.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The CBF window: no menu, cool bar or perspective bar; the ribbon of the CBF and Help tabs
 * (tab.cbfTabBuilder, tab.HelpTabBuilder) is put above the window contents once the window exists.
 */
public class CbfWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public CbfWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		// A plain advisor that adds no actions, since there are no menu or cool bars to fill.
		return new ActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(new Point(1200, 800));
		configurer.setShowMenuBar(false);
		configurer.setShowCoolBar(false);
		configurer.setShowPerspectiveBar(false);
		// The status line stays, since the CBF views write to it.
		configurer.setShowStatusLine(true);
		configurer.setTitle("CBF");
	}

	@Override
	public void postWindowCreate() {
		Shell shell = getWindowConfigurer().getWindow().getShell();
		// Captured before the ribbon is built, so the controls moved below are only the
		// workbench's own and not the ribbon's.
		Control[] workbenchControls = shell.getChildren();
		Layout workbenchLayout = shell.getLayout();

		ShellBuilder shellBuilder = new ShellBuilder(getWindowConfigurer().getWindow());
		new cbfTabBuilder(shellBuilder);
		new HelpTabBuilder(shellBuilder);
		Control ribbon = shellBuilder.create();
		// The page is attached below this hidden composite rather than below the ribbon control
		// itself.
		Composite hiddenComp = Activator.getHiddenComposite(shell, SWT.NONE);
		shellBuilder.getShell().setHiddenComp(hiddenComp);
		// Stored so that Activator.getRibbonShell stops returning null.
		com.evratia.client.cbf.Activator.setRibbonShell(shellBuilder.getShell());

		// the page, status line and trims the workbench made go into one composite below the ribbon
		Composite page = new Composite(shell, SWT.NONE);
		for (Control child : workbenchControls) {
			// Moving the children keeps the page, status line and trims working, now inside the
			// page composite.
			child.setParent(page);
		}
		// The shell's original layout goes with them, so they are arranged as before inside the
		// page.
		page.setLayout(workbenchLayout);

		shell.setLayout(new FormLayout());
		FormData ribbonData = new FormData();
		// The ribbon is held 1 pixel inside the left and right edges; with no top attachment it
		// sits at the top.
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbon.setLayoutData(ribbonData);
		FormData pageData = new FormData();
		pageData.top = new FormAttachment(hiddenComp, 2);
		pageData.left = new FormAttachment(0, 3);
		pageData.right = new FormAttachment(100, -4);
		pageData.bottom = new FormAttachment(100, -4);
		page.setLayoutData(pageData);
		// Lays out again, since the controls' parents and layout data changed after the shell was
		// first laid out.
		shell.layout(true);
	}

	/** The CBF views write to the status line that common's Activator keeps under their window's name. */
	@Override
	public void postWindowOpen() {
		// The key is the window's toString, which the views must use to find this status line.
		com.evratia.client.common.Activator.setStatusLineManager(getWindowConfigurer().getWindow().toString(),
				getWindowConfigurer().getActionBarConfigurer().getStatusLineManager());
	}
}
