/*
 * Rebuilds the workbench window as a ribbon-style layout: the shell gets no trim, a ribbon from
 * ShellBuilder, a hidden composite, and a bordered composite below it into which the workbench's
 * own controls are moved. preWindowOpen sets the shell style, postWindowCreate triggers
 * createWindowContents, and postWindowOpen publishes the status line manager and maximizes the
 * ribbon shell.
 */
package com.evratia.client.edi.app;

import com.evratia.client.edi.builder.ShellBuilder;
import com.evratia.client.edi.presentation.SharedColors;
import com.evratia.client.edi.tab.ediTabBuilder;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchWindowAdvisor;

/**
 * Class to configure the window of our Stylebar/Ribbon-Interface.
 */
@SuppressWarnings("restriction")
public class RibbonIDEWorkbenchWindowAdvisor extends
		IDEWorkbenchWindowAdvisor {
	/**
	 * Shared by every instance: each call to createWindowContents overwrites ribbon, comp and
	 * hiddenComp, so with several windows open they refer to the last one built.
	 */
	public static Control ribbon;
	public static Composite comp;
	public static Composite hiddenComp;
	/**
	 * Height given to the hidden composite; set once by the instance initializer and not changed
	 * anywhere in this class.
	 */
	private int height;
	/**
	 * Assigned in createWindowContents and read later by the Alt+F4 listener and postWindowOpen,
	 * so those only work after the window contents exist.
	 */
	private RibbonShell ribbonShell;
	private ShellBuilder shellBuilder;
	{
		height = Activator.HIDDEN_EXAPANDED_HEIGHT;
	}

	
	public RibbonIDEWorkbenchWindowAdvisor(IDEWorkbenchAdvisor wbAdvisor,
			IWorkbenchWindowConfigurer configm) {
		super(wbAdvisor, configm);	
	}

	
	/**
	 * The 4.x workbench builds the window contents itself and no longer calls
	 * createWindowContents, so the ribbon is put around them once the window exists.
	 */
	@Override
	public void postWindowCreate() {
		// super runs first so the workbench's own controls are already on the shell when
		// createWindowContents collects them.
		super.postWindowCreate();
		createWindowContents(getWindowConfigurer().getWindow().getShell());
	}

	@Override
	public void createWindowContents(Shell shell) {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// Captured before any new composite is added to the shell, so only the workbench's
		// controls are moved later; the layout is kept because the shell's layout is replaced with
		// a FormLayout below.
		Control[] workbenchControls = shell.getChildren();
		Layout workbenchLayout = shell.getLayout();
		setWindowToFull(configurer);
		// Must come before shellBuilder.getShell() below, since createRibbon is what assigns
		// shellBuilder.
		ribbon = createRibbon(configurer.getWindow());
		comp = new Composite(shell, SWT.BORDER);
		comp.setBackground(com.evratia.client.edi.Activator.getSharedColor(SharedColors.WINDOW_BG));
		GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(comp);
		ribbonShell = shellBuilder.getShell();
		hiddenComp = Activator.getHiddenComposite(shell, SWT.NONE);
		ribbonShell.setHiddenComp(hiddenComp);
		Activator.setHiddenHeight(hiddenComp, height);
		hiddenComp.setBackground(com.evratia.client.edi.Activator.getSharedColor(SharedColors.WINDOW_BG));
		FormLayout layout = new FormLayout();
		shell.setLayout(layout);
		shell.setBackground(com.evratia.client.edi.Activator.getSharedColor(SharedColors.WINDOW_BG));
		FormData ribbonData = new FormData();
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbon.setLayoutData(ribbonData);
		FormData compData = new FormData();
		// comp sits 2 pixels below hiddenComp and is inset 3 left and 4 right and bottom, so it
		// resizes with the shell and moves when the hidden composite's height changes.
		compData.top = new FormAttachment(hiddenComp,2);
		compData.left = new FormAttachment(0, 3);
		compData.right = new FormAttachment(100, -4);
		compData.bottom = new FormAttachment(100, -4);
		comp.setLayoutData(compData);
		// the page, status line and trims the workbench made
		Control page = createPageComposite(comp, workbenchControls, workbenchLayout);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(page);

		ribbon.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// The modifier mask must equal ALT exactly, so Alt+Shift+F4 is ignored; the
				// listener only sees keys while the ribbon has focus.
				if (e.stateMask == SWT.ALT && e.keyCode == SWT.F4) {
					ribbonShell.getShell().close();
				}
			}
		});
		com.evratia.client.edi.Activator.setRibbonShell(shellBuilder.getShell());
		getWindowConfigurer().getWindow().getShell().setMinimumSize(800, 300);
		shell.layout(true);
	}

	/**
	 * Moves the controls the workbench put on the shell into a new composite inside parent, laid
	 * out as the shell laid them out.
	 */
	private Control createPageComposite(Composite parent, Control[] controls, Layout layout) {
		Composite page = new Composite(parent, SWT.NONE);
		for (Control child : controls) {
			child.setParent(page);
		}
		page.setLayout(layout);
		return page;
	}

	/**
	 * Trims only the first edge whose bounds and client area differ, tested in order top, height,
	 * left, width; only width and height reach setInitialSize. Example: bounds and client area
	 * both at 0,0, sized 1920x1080 and 1920x1040, fail the first test, pass the second with 40,
	 * giving 1920x1040.
	 */
	private void setWindowToFull(IWorkbenchWindowConfigurer configurer) {
		Monitor monitor = configurer.getWindow().getShell().getMonitor();
		Rectangle rect = monitor.getBounds();
		if (monitor.getBounds().y - monitor.getClientArea().y < 0) {
			int diff = monitor.getBounds().y - monitor.getClientArea().y;
			rect.y -= diff;
			diff = monitor.getBounds().height - monitor.getClientArea().height;
			rect.height -= diff;
		} else if (monitor.getBounds().height - monitor.getClientArea().height > 0) {
			int diff = monitor.getBounds().height - monitor.getClientArea().height;
			rect.height -= diff;
		} else if (monitor.getBounds().x - monitor.getClientArea().x < 0) {
			int diff = monitor.getBounds().x - monitor.getClientArea().x;
			rect.x -= diff;
			diff = monitor.getBounds().width - monitor.getClientArea().width;
			rect.width -= diff;
		} else if (monitor.getBounds().width - monitor.getClientArea().width > 0) {
			int diff = monitor.getBounds().width - monitor.getClientArea().width;
			rect.width -= diff;
		}
		configurer.setInitialSize(new Point(rect.width, rect.height));
	}
	

	@Override
	public void preWindowOpen() {
		super.preWindowOpen();
		// get a reference to the default window configurer
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// set various properties
		configurer.setShellStyle(SWT.NO_TRIM | SWT.DOUBLE_BUFFERED);
		configurer.setShowCoolBar(false);
		configurer.setShowPerspectiveBar(false);
		PlatformUI.getPreferenceStore().setValue("SHOW_TRADITIONAL_STYLE_TABS",
				false);
		PlatformUI.getPreferenceStore().setValue("SHOW_PROGRESS_ON_STARTUP",
				true);
		PlatformUI.getPreferenceStore().setValue("DOCK_PERSPECTIVE_BAR",
				"topLeft");
		PlatformUI.getPreferenceStore().setValue("SHOW_TEXT_ON_PERSPECTIVE_BAR",
				true);
	}

	
	private Control createRibbon(IWorkbenchWindow ribbonWindow) {
		shellBuilder = new ShellBuilder(ribbonWindow);
		// The tab builder is constructed before create() and not kept, so anything it sets on
		// shellBuilder must happen in its constructor.
		new ediTabBuilder(shellBuilder);
		
		return shellBuilder.create();
	}

	@Override
	public void postWindowClose() {
		super.postWindowClose();
	}

	
	@Override
	public void postWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		IActionBarConfigurer actionBarConfigurer = configurer
				.getActionBarConfigurer();
		IStatusLineManager statusLineManager = actionBarConfigurer
				.getStatusLineManager();
		// Set before super.postWindowOpen runs; the maximize below needs ribbonShell, which
		// createWindowContents has already assigned.
		com.evratia.client.edi.Activator.setStatusLineManager(statusLineManager);
		super.postWindowOpen();
		ribbonShell.setMaximized(true);
	}
	
}
