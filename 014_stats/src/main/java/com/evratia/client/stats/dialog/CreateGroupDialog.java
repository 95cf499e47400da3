/*
 * Modal SWT dialog that registers a statistics report group, or updates one, through
 * StatsManagerServer. The constructor's third argument sets the mode: 0 creates a group, 1 updates
 * one, and any other value leaves the Ok button doing nothing. In update mode, createContents
 * fills the fields from the navigation view. On Ok, a parameter map is built from the fields and
 * the current user. Create first checks the server for a duplicate name and then asks for
 * confirmation. After a successful server call, the navigation view, if open, gets the group name
 * and the shell closes.
 */
package com.evratia.client.stats.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.stats.StatsManagerServer;
import com.evratia.client.stats.view.NavigationView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;

import java.util.Date;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateGroupDialog  extends Dialog {
	protected Object result;
	protected Shell shell_CreateGroup;
	private Text text_name;
	private Text text_desc;
	/**
	 * Mode read by createContents and the Ok handler: 0 means create and 1 means update.
	 */
	private int flag = 0;
	private NavigationView navigationView = null;
	/**
	 * The window is captured when the dialog is constructed and is used only as the owner of the
	 * message boxes.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public CreateGroupDialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		setText("SWT Dialog");
		flag = isUpdate;
	}
	
	/**
	 * Builds the widgets and shows the shell. It then pumps the display's events until the shell
	 * is disposed, so the caller is blocked until Ok succeeds or Close is pressed.
	 */
	public Object open() {
		createContents();
		shell_CreateGroup.open();
		shell_CreateGroup.layout();
		Display display = getParent().getDisplay();
		while (!shell_CreateGroup.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}
	
	
	private void createContents() {
		shell_CreateGroup = new Shell(getParent(), getStyle());
		shell_CreateGroup.setSize(325, 220);	
		Utils.centerDialogOnScreen(shell_CreateGroup);
		shell_CreateGroup.setText("Group");
		shell_CreateGroup.setLayout(new GridLayout(2, false));
		
		Label label_Name = new Label(shell_CreateGroup, SWT.NONE);
		label_Name.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_Name.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		label_Name.setText("Name");
		
		text_name = new Text(shell_CreateGroup, SWT.BORDER);
		// Typed or pasted text is upper-cased before it is inserted, so the name field only ever
		// displays capitals.
		text_name.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase() ;
			}
		});
		text_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_name.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// The name is capped at 30 characters and the description at 300.
		text_name.setTextLimit(30);
		
		Label label_Desc = new Label(shell_CreateGroup, SWT.NONE);
		label_Desc.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		label_Desc.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		label_Desc.setText("Description");
		
		text_desc = new Text(shell_CreateGroup, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_text_desc = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_text_desc.heightHint = 91;
		text_desc.setLayoutData(gd_text_desc);
		text_desc.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		text_desc.setTextLimit(300);
		
		Composite composite_btn = new Composite(shell_CreateGroup, SWT.NONE);
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1));
		
		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int cnt = 0;
				// The view is looked up again on every click, and the result may be null when the
				// layout list is closed. Later uses therefore check for null first.
				navigationView = (NavigationView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.stats.view.navigationView");
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("lginId", Activator.getUSER());
					// The name is upper-cased again here, so the map always holds capitals
					// whatever the verify listener let through.
					map.put("rptGrpNm", text_name.getText().toUpperCase());
					map.put("rptGrpDesc", text_desc.getText());
					map.put("crntDt", new Date());
					map.put("sysUser", Activator.getUSER());
					
					if(flag == 0){
						cnt = StatsManagerServer.getInstance().CheckStatisticsReportGroup(map);
						// A count above zero means the server already has a group with this name.
						// The dialog warns and stays open so the user can edit the name.
						if(cnt > 0)
						{  	
							MessageHandler.openMessage(window, "WARN", 
									         "The code was duplicated. Please check and enter it again.", "WARN");
							return ;
						}
						else{
							boolean confirmAddGroup  = MessageHandler.openMessageBtnEvent(window, "CONFIRM", 
									         "Do you want to add a group?", "CONFIRM");
							if(confirmAddGroup){
								StatsManagerServer.getInstance().InsertStatisticsGroupReport(map);
								// The view is updated only after the server insert returns. If the
								// insert throws, the catch below reports it and the dialog stays
								// open.
								// The layout list shows the group when it is open (the ribbon's Group
								// Register also runs without it).
								if(navigationView != null) navigationView.addGroup(text_name.getText());
								shell_CreateGroup.close();
							}	
						}
					} else if(flag == 1){
						boolean confirmUpdateGroup = MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to update a group?", "CONFIRM");
						if(confirmUpdateGroup){
							StatsManagerServer.getInstance().UpdateStatisticsGroupReport(map);
							if(navigationView != null) navigationView.addGroup(text_name.getText());
							shell_CreateGroup.close();
						}
					}
				} catch (Exception e2) {
					MessageHandler.openMessage(window, e2.getMessage(), "ERROR");
				}
			}
		});
		btn_ok.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		// The buttons use absolute bounds because the composite has no layout of its own. Changing
		// the dialog width will not move them.
		btn_ok.setBounds(141, 10, 76, 25);
		btn_ok.setText("Ok");
		
		Button btn_close = new Button(composite_btn, SWT.NONE);
		btn_close.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell_CreateGroup.close();
			}
		});
		btn_close.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		btn_close.setBounds(223, 10, 76, 25);
		btn_close.setText("Close");
		
		// Update mode pre-fills the fields after every widget exists, because isUpdate writes into
		// text_name and text_desc.
		if(flag == 1){
			isUpdate();
		}
	}
	
	private void isUpdate(){
			navigationView = (NavigationView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.stats.view.navigationView");
			// The fields are filled only when the view returns a domain. Otherwise the dialog
			// opens empty and the name stays editable.
			StatisticsReportGroupListDomain domain = navigationView.getReportInfo(0);
			if(domain != null){
				text_name.setText(domain.getRptGrpNm());
				text_desc.setText(domain.getRptGrpDesc());
				// The name is locked in update mode, so an update can change only the description.
				// The name is still sent to the server as rptGrpNm.
				text_name.setEditable(false);
			}
		
	}
}
