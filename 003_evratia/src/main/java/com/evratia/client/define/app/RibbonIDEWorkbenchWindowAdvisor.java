/*
 * Turns the workbench window into a ribbon window. preWindowOpen drops the trim, cool bar and
 * perspective bar. postWindowCreate then calls createWindowContents on the shell the workbench has
 * already filled. That method sizes the shell to the monitor and builds the ribbon through
 * ShellBuilder and four tab builders. It then moves every other shell child into a bordered
 * composite, which a FormLayout places below the hidden composite. The static fields hold the last
 * window's ribbon and composites, and postWindowOpen maximizes the ribbon shell kept from
 * creation.
 */
package com.evratia.client.define.app;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.builder.ShellBuilder;
import com.evratia.client.define.tab.GeneralTabBuilder;
import com.evratia.client.define.tab.HelpTabBuilder;
import com.evratia.client.define.tab.LashingTabBuilder;
import com.evratia.client.define.tab.StowageTabBuilder;
import com.evratia.client.widget.ribbon.RibbonShell;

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
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor;
import org.eclipse.ui.internal.ide.application.IDEWorkbenchWindowAdvisor;

/**
 * Window of the Vessel Profile: the ribbon with the General, Stowage, Lashing and Help tabs on
 * top, the workbench page below it.
 */
@SuppressWarnings("restriction")
public class RibbonIDEWorkbenchWindowAdvisor extends IDEWorkbenchWindowAdvisor {

	/**
	 * Taken from shellBuilder in createWindowContents; the Alt+F4 listener and postWindowOpen read
	 * it, so both rely on postWindowCreate having run first.
	 */
	private RibbonShell ribbonShell;

	/**
	 * Made anew by createRibbon for each window and null until then.
	 */
	private ShellBuilder shellBuilder;

	/** These statics are set for every window created, so they refer to the last window. */
	public static Control ribbon;

	/**
	 * Bordered composite with a one-column GridLayout that holds the moved workbench controls; its
	 * FormData hangs it 2 pixels under hiddenComp.
	 */
	public static Composite comp;

	/**
	 * Comes from the widget Activator with the shell as parent, is handed to the ribbon shell and
	 * is sized to HIDDEN_EXAPANDED_HEIGHT.
	 */
	public static Composite hiddenComp;

	public RibbonIDEWorkbenchWindowAdvisor(IDEWorkbenchAdvisor wbAdvisor, IWorkbenchWindowConfigurer configurer) {
		super(wbAdvisor, configurer);
	}

	@Override
	public void preWindowOpen() {
		super.preWindowOpen();
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// NO_TRIM removes the native title bar and borders, which is why the ribbon's key listener
		// handles Alt+F4.
		configurer.setShellStyle(SWT.NO_TRIM | SWT.DOUBLE_BUFFERED);
		configurer.setShowCoolBar(false);
		configurer.setShowPerspectiveBar(false);
		configurer.setTitle("Vessel Profile");
		// These are written to the shared workbench preference store, so they hold for every
		// window, not just this one.
		PlatformUI.getPreferenceStore().setValue("SHOW_TRADITIONAL_STYLE_TABS", false);
		PlatformUI.getPreferenceStore().setValue("SHOW_PROGRESS_ON_STARTUP", true);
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
		// Sizes the shell first, so the later layout works within the monitor's usable area.
		setWindowToFull(configurer);
		// createRibbon assigns shellBuilder, which the lines below read
		ribbon = createRibbon(configurer.getWindow());

		comp = new Composite(shell, SWT.BORDER);
		comp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));
		GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(comp);

		ribbonShell = shellBuilder.getShell();
		// Must be assigned before createPageComposite runs; its exclusion check would otherwise
		// see null or the previous window's composite and move this one into the page.
		hiddenComp = com.evratia.client.widget.Activator.getHiddenComposite(shell, SWT.NONE);
		ribbonShell.setHiddenComp(hiddenComp);
		com.evratia.client.widget.Activator.setHiddenHeight(hiddenComp,
				com.evratia.client.widget.Activator.HIDDEN_EXAPANDED_HEIGHT);
		hiddenComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));

		// the page, status line and trims the workbench made move into comp with their layout
		Control page = createPageComposite(shell, comp);
		// The page fills comp both ways, as it is comp's only child.
		GridDataFactory.fillDefaults().grab(true, true).applyTo(page);

		// createPageComposite has already handed the shell's workbench layout to the page, so
		// replacing it here loses nothing.
		shell.setLayout(new FormLayout());
		shell.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG));

		FormData ribbonData = new FormData();
		// With no top or bottom attachment the ribbon sits at the top at its preferred height,
		// inset 1 pixel on the left and right.
		ribbonData.left = new FormAttachment(0, 1);
		ribbonData.right = new FormAttachment(100, -1);
		ribbon.setLayoutData(ribbonData);

		FormData compData = new FormData();
		// comp is attached to hiddenComp rather than to the ribbon; the 3 and 4 pixel offsets
		// leave a margin inside the shell edges.
		compData.top = new FormAttachment(hiddenComp, 2);
		compData.left = new FormAttachment(0, 3);
		compData.right = new FormAttachment(100, -4);
		compData.bottom = new FormAttachment(100, -4);
		comp.setLayoutData(compData);

		ribbon.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// The shell has no trim, so Alt+F4 is handled here.
				if (e.stateMask == SWT.ALT && e.keyCode == SWT.F4) {
					// The stateMask must equal SWT.ALT exactly, so Shift+Alt+F4 or Ctrl+Alt+F4
					// does not close the window.
					ribbonShell.getShell().close();
				}
			}
		});

		Activator.setRibbonTitle(ribbonShell, ribbon);
		// the views find the ribbon as the first control of the shell's tab list, which a
		// control with a key listener is left out of unless named
		shell.setTabList(new Control[] { ribbon, comp });
		shell.setMinimumSize(800, 300);
		// Lays the shell out again so the moved controls and the new attachments take effect.
		shell.layout(true);
	}

	/**
	 * Moves the controls the workbench put on the shell (all but the ribbon's) into a new
	 * composite inside parent, which takes over the shell's layout.
	 */
	private Control createPageComposite(Shell shell, Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);
		for (Control child : shell.getChildren()) {
			// The ribbon, comp and hiddenComp are also shell children and must stay on the shell;
			// every other child came from the workbench.
			if (child != ribbon && child != parent && child != hiddenComp) {
				child.setParent(page);
			}
		}
		// The moved controls keep the layout that arranged them on the shell.
		page.setLayout(shell.getLayout());
		return page;
	}

	/**
	 * Sizes the window to the monitor's usable area; only the first matching branch applies.
	 */
	private void setWindowToFull(IWorkbenchWindowConfigurer configurer) {
		Monitor monitor = configurer.getWindow().getShell().getMonitor();
		Rectangle rect = monitor.getBounds();
		// Example with a taskbar at the top: bounds y 0, height 1080 and client area y 40, height
		// 1040 give diff -40, so y becomes 40 and height becomes 1040.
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
		// The initial size goes to the workbench and the bounds are applied at once, so the shell
		// has its final size before the ribbon is built.
		configurer.setInitialSize(new Point(rect.width, rect.height));
		configurer.getWindow().getShell().setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	private Control createRibbon(IWorkbenchWindow window) {
		shellBuilder = new ShellBuilder(window);
		// The tab builders register with the shell builder before create(), in tab order.
		new GeneralTabBuilder(shellBuilder);
		new StowageTabBuilder(shellBuilder);
		new LashingTabBuilder(shellBuilder);
		new HelpTabBuilder(shellBuilder);
		// create() returns the ribbon control that createWindowContents lays out.
		return shellBuilder.create();
	}

	@Override
	public void postWindowOpen() {
		super.postWindowOpen();
		// the ribbon is pinned open
		ribbonShell.setMaximized(true);
	}
}
