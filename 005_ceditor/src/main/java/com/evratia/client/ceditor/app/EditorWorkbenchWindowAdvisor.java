/*
 * preWindowOpen hides the cool bar and perspective bar. postWindowCreate then builds the ribbon
 * from the three tab builders, moves the workbench's own controls into a FormLayout composite
 * under it, and adds a part listener. On every part opened or closed, that listener checks whether
 * any BayPlanView is open. It then enables or disables the Save and Save As buttons, every Tool
 * button and the two named Edit groups to match.
 */
package com.evratia.client.ceditor.app;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.builder.AbstractWindowBuilder;
import com.evratia.client.ceditor.tab.EditTabBuilder;
import com.evratia.client.ceditor.tab.FileTabBuilder;
import com.evratia.client.ceditor.tab.ToolTabBuilder;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPartReference;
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
		// Taken before the ribbon is built, so the array holds only the workbench's controls and
		// the ribbon is not moved into the page.
		Control[] workbenchControls = shell.getChildren();
		// Kept for reuse on the page, because the shell gets a FormLayout below.
		Layout workbenchLayout = shell.getLayout();

		// An empty anonymous subclass of the abstract builder. Each tab builder is given it, and
		// create then makes the ribbon control.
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
		// With the old layout, the moved controls are arranged inside the page as they were in the
		// shell.
		page.setLayout(workbenchLayout);

		shell.setLayout(new FormLayout());
		FormData ribbonData = new FormData();
		// The ribbon runs across the top with a 1-pixel inset at each side.
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbonData.top = new FormAttachment(0, 0);
		ribbon.setLayoutData(ribbonData);
		FormData pageData = new FormData();
		// The page starts 2 pixels below the ribbon and fills the rest, with insets of 3 pixels on
		// the left and 4 on the right and bottom.
		pageData.top = new FormAttachment(ribbon, 2);
		pageData.left = new FormAttachment(0, 3);
		pageData.right = new FormAttachment(100, -4);
		pageData.bottom = new FormAttachment(100, -4);
		page.setLayoutData(pageData);
		shell.layout(true);

		// The tab builders make Save, Save As, the Edit tab's groups and the Tool buttons disabled (the File and Tool
		// buttons kept in the Activator's lists): they work on a bay plan, so they are enabled while a BayPlanView is open.
		final Control ribbonControl = ribbon;
		// Only opens and closes are handled; the other IPartListener2 methods keep their default
		// empty bodies.
		getWindowConfigurer().getWindow().getPartService().addPartListener(new IPartListener2() {
			public void partOpened(IWorkbenchPartReference ref) {
				enableBayPlanButtons(ribbonControl, null);
			}

			public void partClosed(IWorkbenchPartReference ref) {
				// The closing reference is passed because it may still be among the page's views
				// while partClosed runs.
				enableBayPlanButtons(ribbonControl, ref);
			}
		});
	}

	private void enableBayPlanButtons(Control ribbon, IWorkbenchPartReference closed) {
		boolean enabled = false;
		for (IViewReference view : getWindowConfigurer().getWindow().getActivePage().getViewReferences()) {
			// A view counts if it is a BayPlanView and not the one closing. Example: with two bay
			// plans open, closing one leaves the buttons enabled; closing the last gives false.
			enabled |= view != closed && BayPlanView.ID.equals(view.getId());
		}
		for (RibbonButton button : Activator.getoFileButtons()) {
			if (FileTabBuilder.ButtonName_G3_B1.equals(button.getName()) || FileTabBuilder.ButtonName_G3_B2.equals(button.getName())) {
				button.setEnabled(enabled);
			}
		}
		for (RibbonButton button : Activator.getoToolButtons()) {
			button.setEnabled(enabled);
		}
		List<RibbonGroup> groups = new ArrayList<RibbonGroup>();
		// Groups are found by walking the ribbon's widget tree, since no list of them is kept.
		collectGroups(ribbon, groups);
		for (RibbonGroup group : groups) {
			if (EditTabBuilder.MenuName1.equals(group.getName()) || EditTabBuilder.MenuName2.equals(group.getName())) {
				group.setEnabled(enabled);
			}
		}
	}

	/**
	 * Depth-first over all descendants; a RibbonGroup that is also a Composite is searched
	 * further.
	 */
	private static void collectGroups(Control control, List<RibbonGroup> groups) {
		if (control instanceof RibbonGroup) {
			groups.add((RibbonGroup) control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collectGroups(child, groups);
			}
		}
	}
}
