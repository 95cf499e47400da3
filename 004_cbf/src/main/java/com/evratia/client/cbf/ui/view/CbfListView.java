/*
 * Builds a view with a toolbar above a BrowserComposite for browsing directories. Back moves the
 * browser to the parent of its current directory. Dir lets the user pick a directory and remembers
 * it in the plugin preference store under cbf.xml.path. Refresh reloads the browser's list viewer.
 * The browser field is assigned after the toolbar listeners are created, but the listeners read it
 * only when a button is clicked, so it exists by then.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.Activator;
import com.evratia.client.common.ResourceImages;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * CBF Browsing View.
 * 
 * 
 */
public class CbfListView extends AbstractParentView {
	public static final String	ID	= "clt.oasis.client.cbf.ui.view.CbfListView";
	private BrowserComposite	browser;
	public CbfListView() {
	}

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		container.setLayout(gl);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FillLayout());
		// Only horizontal space is grabbed, so the toolbar row keeps its natural height while the
		// browser below takes the rest.
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		ToolBar toolBar = new ToolBar(composite, SWT.NONE);

		final ToolItem toolItem1 = new ToolItem(toolBar, SWT.PUSH);
		toolItem1.setToolTipText("BACK...");
		toolItem1.setImage(ResourceImages.getImage("control_left.png"));
		toolItem1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				File file = browser.getCurrentDir();
				// A filesystem root has no parent, so Back does nothing there.
				if(file.getParentFile()!=null)
					browser.setCurrentDir(file.getParentFile());
			}
		});
		final ToolItem toolItem2 = new ToolItem(toolBar, SWT.PUSH);
		toolItem2.setToolTipText("Dir...");
		toolItem2.setImage(ResourceImages.getImage("folder.png"));
		toolItem2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				final Display display = Display.getDefault();
				if (display != null) {
					 Runnable runner = new Runnable(){
						@Override
						public void run() {
							Shell parent = display.getActiveShell();     
						    // This runs inside syncExec on the default display, so the dialog is
						    // created on the UI thread and parented to whichever shell is active.
						    DirectoryDialog dialog = new DirectoryDialog (parent);						    						    
						    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
						    String path = store.getString("cbf.xml.path");
						    // The call blocks until the user chooses a directory or cancels.
						    path = dialog.open();	
						    // dialog was cancelled
						    if (path == null)
						        return;
						    // The choice is stored under the same key read above, so it persists
						    // in the plugin's preference store.
						    store.setValue("cbf.xml.path",path);
						    browser.setCurrentDirectory(new File(path));
						}
           		    };
           		 display.syncExec(runner);
				}
			}
		});
		final ToolItem toolItem3 = new ToolItem(toolBar, SWT.PUSH);
		toolItem3.setToolTipText("Refresh...");
		toolItem3.setImage(ResourceImages.getImage("table_refresh.png"));
		toolItem3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				browser.getListViewer().refresh();
			}
		});
		browser = new BrowserComposite(container,SWT.NONE);		
		GridData gdBrw = new GridData(SWT.FILL, SWT.FILL, true, true);
		browser.setLayoutData(gdBrw);
		createActions();
		initializeToolBar();
		initializeMenu();
		// This is called last, after every child exists, so the recursive walk reaches both the
		// toolbar and the browser and any press in the view collapses the ribbon.
		setSelectionListner(parent);
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
	}

	@Override
	public void setFocus() {
	}
}
