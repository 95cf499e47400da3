/*
 * Wraps the window the Eclipse 4.x workbench builds in a custom ribbon frame: preWindowOpen asks
 * for a trimless, double-buffered shell and hides the stock cool bar and perspective bar, then
 * postWindowCreate builds the ribbon and re-parents the workbench's own controls under it. The
 * ribbon, the content composite and the hidden composite are published in public static fields,
 * and the ribbon shell is handed to the report Activator. postWindowOpen depends on that build
 * having run, because it maximizes the ribbon shell that createWindowContents stored.
 */
package com.evratia.client.report.app;

import com.evratia.client.report.builder.ShellBuilder;
import com.evratia.client.report.presentation.SharedColors;
import com.evratia.client.report.tab.ReportTabBuilder;
import com.evratia.client.widget.Activator;
import com.evratia.client.widget.ribbon.RibbonShell;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchWindowAdvisor;

/**
 * Workbench window advisor created in order to configure the shell, layout and
 * actions of the window.
 */
public class RibbonIDEWorkbenchWindowAdvisor extends IDEWorkbenchWindowAdvisor {
	/**
	 * Taken from shellBuilder during createWindowContents, so it is null until postWindowCreate
	 * has run.
	 */
	private RibbonShell ribbonShell;
	/** the ribbon control */
	public static Control ribbon;
	/**
	 * Holds the workbench page once the ribbon is in place; it is overwritten on each call to
	 * createWindowContents.
	 */
	public static Composite comp;
	/**
	 * Height given to the hidden composite, fixed from the widget Activator's constant when the
	 * advisor is built.
	 */
	private int height;
	private ShellBuilder shellBuilder;
	/**
	 * Composite that sits between the ribbon and comp; comp's top edge is attached to it.
	 */
	public static Composite hiddenComp;

	public RibbonIDEWorkbenchWindowAdvisor(IDEWorkbenchAdvisor wbAdvisor,
			IWorkbenchWindowConfigurer configurer) {
		super(wbAdvisor, configurer);
		height = Activator.HIDDEN_EXAPANDED_HEIGHT;
	}

	/**
	 * The 4.x workbench builds the window contents itself and no longer calls
	 * createWindowContents, so the ribbon is put around them once the window exists.
	 */
	@Override
	public void postWindowCreate() {
		super.postWindowCreate();
		createWindowContents(getWindowConfigurer().getWindow().getShell());
	}

	@Override
	public void createWindowContents(Shell shell) {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// The children and layout must be read before the ribbon and the new composites are
		// created on this shell; otherwise they would be moved into the page as well.
		Control[] workbenchControls = shell.getChildren();
		Layout workbenchLayout = shell.getLayout();

		// Sizes the shell before the ribbon is built.
		setWindowToFull(configurer);
		// Also creates shellBuilder, which is read a few lines below, so this call must come
		// first.
		ribbon = createRibbon(configurer.getWindow());

		comp = new Composite(shell, SWT.BORDER);
		comp.setBackground(com.evratia.client.report.Activator.getSharedColor(SharedColors.WINDOW_BG));
		GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(comp);

		// Depends on createRibbon having set shellBuilder.
		ribbonShell = shellBuilder.getShell();

		hiddenComp = Activator.getHiddenComposite(shell, SWT.NONE);

		ribbonShell.setHiddenComp(hiddenComp);
		// The hidden composite is passed to the ribbon shell before its height is set.
		Activator.setHiddenHeight(hiddenComp, height);
		hiddenComp.setBackground(com.evratia.client.report.Activator.getSharedColor(SharedColors.WINDOW_BG));

		// set form layout
		FormLayout layout = new FormLayout();
		shell.setLayout(layout);
		shell.setBackground(com.evratia.client.report.Activator.getSharedColor(SharedColors.WINDOW_BG));

		// FormData for layouting ribbon
		FormData ribbonData = new FormData();
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbon.setLayoutData(ribbonData);

		// FormData for layouting actually usefull content like perspective etc.
		FormData compData = new FormData();
		// Places comp 2 pixels below the bottom edge of hiddenComp; the other offsets leave a
		// 3-pixel margin on the left and 4 pixels on the right and bottom.
		compData.top = new FormAttachment(hiddenComp, 2);
		compData.left = new FormAttachment(0, 3);
		compData.right = new FormAttachment(100, -4);
		compData.bottom = new FormAttachment(100, -4);
		comp.setLayoutData(compData);

		// add new content to window: the page, status line and trims the workbench made
		Control page = createPageComposite(comp, workbenchControls, workbenchLayout);
		// Lets the page take all the space in comp's single-column grid.
		GridDataFactory.fillDefaults().grab(true, true).applyTo(page);

		// add listener to ribbon
		ribbon.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Only Alt alone with F4 matches, because stateMask is compared for equality, so
				// Ctrl+Alt+F4 is ignored.
				if (e.stateMask == SWT.ALT && e.keyCode == SWT.F4) {
					ribbonShell.getShell().close();
				}
			}
		});

		// Publishes the same ribbon shell that was stored in ribbonShell above.
		com.evratia.client.report.Activator.setRibbonShell(shellBuilder.getShell());
		
		// layout 최소값 설정
		getWindowConfigurer().getWindow().getShell().setMinimumSize(800, 300);
		// the 4.x window makes its menu bar itself; the ribbon stands in its place
		shell.setMenuBar(null);
		// Forces a relayout, so the new FormLayout and the re-parented controls are applied right
		// away.
		shell.layout(true);
	}

	/**
	 * Moves the controls the workbench put on the shell into a new composite inside parent, laid
	 * out as the shell laid them out.
	 */
	private Control createPageComposite(Composite parent, Control[] controls, Layout layout) {
		Composite page = new Composite(parent, SWT.NONE);
		for (Control child : controls) {
			// Each control the workbench created keeps its own layout data, so the shell's old
			// layout still fits it in the page.
			child.setParent(page);
		}
		page.setLayout(layout);
		return page;
	}

	/**
	 * Sizes the shell to the monitor's bounds, minus a taskbar or similar area that the client
	 * area excludes.
	 */
	private void setWindowToFull(IWorkbenchWindowConfigurer configurer) {
		Monitor monitor = configurer.getWindow().getShell().getMonitor();
		Rectangle rect = monitor.getBounds();
		
		// Only the first branch that matches is applied, so a vertical and a horizontal adjustment
		// are never combined. For example, bounds y=0, height=1080 and client area y=40,
		// height=1040 give diff -40, so rect.y becomes 40 and rect.height becomes 1040.
		if(monitor.getBounds().y - monitor.getClientArea().y < 0) {
			int diff = monitor.getBounds().y - monitor.getClientArea().y;
			rect.y -= diff;
			
			diff = monitor.getBounds().height - monitor.getClientArea().height;
			rect.height -= diff;
		} else if(monitor.getBounds().height - monitor.getClientArea().height > 0) {
			int diff = monitor.getBounds().height - monitor.getClientArea().height;
			rect.height -= diff;
		} else if(monitor.getBounds().x - monitor.getClientArea().x < 0) {
			int diff = monitor.getBounds().x - monitor.getClientArea().x;
			rect.x -= diff;
			
			diff = monitor.getBounds().width - monitor.getClientArea().width;
			rect.width -= diff;
		} else if(monitor.getBounds().width - monitor.getClientArea().width > 0) {
			int diff = monitor.getBounds().width - monitor.getClientArea().width;
			rect.width -= diff;
		}
		
		configurer.setInitialSize(new Point(rect.width, rect.height));
		// the shell exists already when this runs (postWindowCreate), so it takes the size itself
		configurer.getWindow().getShell().setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	@Override
	public void preWindowOpen() {
		super.preWindowOpen();

		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

		// NO_TRIM removes the native title bar and border, so only the ribbon frames the window.
		configurer.setShellStyle(SWT.DOUBLE_BUFFERED | SWT.NO_TRIM);
		configurer.setShowCoolBar(false);
		configurer.setShowPerspectiveBar(false);
		// These preferences are written to the workbench store each time a window is about to
		// open.
		PlatformUI.getPreferenceStore().setValue(
				IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS,
				false);
		PlatformUI.getPreferenceStore().setValue(
				IWorkbenchPreferenceConstants.SHOW_PROGRESS_ON_STARTUP, true);
		PlatformUI.getPreferenceStore().setValue(
				IWorkbenchPreferenceConstants.DOCK_PERSPECTIVE_BAR, "topLeft");
		PlatformUI.getPreferenceStore().setValue(
				IWorkbenchPreferenceConstants.SHOW_TEXT_ON_PERSPECTIVE_BAR,
				true);
	};

	/** creates entire ribbon */
	private Control createRibbon(IWorkbenchWindow window) {
		shellBuilder = new ShellBuilder(window);
		// Constructed against shellBuilder before create() builds the ribbon control; its instance
		// is not kept here.
		new ReportTabBuilder(shellBuilder);

		return shellBuilder.create();
	}

	@Override
	public void postWindowOpen() {
		IStatusLineManager statusLineManager = getWindowConfigurer()
				.getActionBarConfigurer().getStatusLineManager();
		// Published before the super call, so it is available from the start of the workbench's
		// own post-open steps.
		com.evratia.client.report.Activator.setStatusLineManager(statusLineManager);

		super.postWindowOpen();

		// ribbon를 pin고정.
		ribbonShell.setMaximized(true);
	}

	@Override
	public void postWindowClose() {
		super.postWindowClose();
	}
}
