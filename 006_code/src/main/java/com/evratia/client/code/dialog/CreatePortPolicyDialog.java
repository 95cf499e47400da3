/*
 * Shows a modal SWT dialog that adds a port policy or edits the one selected in the port policy
 * view. open builds the widgets through createContents and then runs an event loop until the shell
 * is disposed. createContents fills the port combo through portCdList_init and, when flag is 1,
 * prefills every field from the view through isUpdate. The Ok handler checks the date range, packs
 * the field values into a map and sends it to CodeManagerServer: a duplicate check and an insert
 * in add mode, or an update in edit mode. After an insert it refreshes the view's grid and selects
 * the new row.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.IMDG_SelectDialog;
import com.evratia.client.code.view.PortPolicyView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreatePortPolicyDialog extends Dialog
{

	/**
	 * Value handed back by open once the shell is disposed.
	 */
	protected Object result;
	protected Shell shell_PortPolicy;
	private ComboViewer comboViewer_selectedPort = null;
	private Text text_imdgListCtnt;
	private Text text_unnoListCtnt;
	private DateTime dateTime_useStDt, dateTime_useEndDt;
	private Combo combo_port;
	/**
	 * Taken from the workbench when the dialog is constructed; it is the parent window for every
	 * message box the dialog shows.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private static Logger log = Logger.getLogger(CreatePortPolicyDialog.class);
	/**
	 * Mode chosen by the constructor: 0 adds and 1 edits; with any other value the Ok handler does
	 * nothing after the date check.
	 */
	private int flag;
	/**
	 * Port policy view found by its view id; it is looked up again in isUpdate and in the Ok
	 * handler, not cached between them.
	 */
	private PortPolicyView mainView;
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 * @param isUpdate 1 to edit the selected port policy, 0 to add a new one
	 */
	public CreatePortPolicyDialog(Shell parent, int style,int isUpdate) {
		super(parent, style);
		this.flag = isUpdate;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// The shell only exists after createContents runs, so it must come before open and layout.
		createContents();
		shell_PortPolicy.open();
		shell_PortPolicy.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller until the shell is disposed, which happens when Ok succeeds, Cancel is
		// pressed or the window is closed.
		while (!shell_PortPolicy.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell_PortPolicy = new Shell(getParent(), getStyle());
		shell_PortPolicy.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Port_Police_s.png"));
		// The size is set before centering so that the dialog is centered at its final size.
		shell_PortPolicy.setSize(443, 362);
		Utils.centerDialogOnScreen(shell_PortPolicy);
		shell_PortPolicy.setText("Port Policy");
		// Four columns; the widgets below fill them row by row: spacer, label, field, then button
		// or filler.
		shell_PortPolicy.setLayout(new GridLayout(4, false));
		
		Group grp_Portterminal = new Group(shell_PortPolicy, SWT.NONE);
		grp_Portterminal.setFont(SharedColors.SYSTEM_FONT_10_B);
		grp_Portterminal.setLayout(new GridLayout(3, false));
		grp_Portterminal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		grp_Portterminal.setText("Port (Terminal)");
		
		Label label_space1 = new Label(grp_Portterminal, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 15;
		label_space1.setLayoutData(gd_lblNewLabel);
		
		Label label_port = new Label(grp_Portterminal, SWT.NONE);
		label_port.setText("Port");
		label_port.setFont(SharedColors.SYSTEM_FONT_9);
		
		// Its items are PortCodeListDomain objects shown through PortComboBoxLabelProvider, and
		// the Ok handler sends the combo's displayed text as the port code.
		comboViewer_selectedPort = new ComboViewer(grp_Portterminal, SWT.READ_ONLY);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		combo_port = comboViewer_selectedPort.getCombo(); 
		GridData gd_combo_port = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_port.widthHint = 343;
		combo_port.setLayoutData(gd_combo_port);
		// The combo has no items yet at this point; the selection that takes effect is made after
		// portCdList_init.
		combo_port.select(0);
		
		Group grp_Periodyyyymmddhhmiss = new Group(shell_PortPolicy, SWT.NONE);
		grp_Periodyyyymmddhhmiss.setFont(SharedColors.SYSTEM_FONT_10_B);
		grp_Periodyyyymmddhhmiss.setText("Period (YYYYMMDD)");
		grp_Periodyyyymmddhhmiss.setLayout(new GridLayout(4, false));
		grp_Periodyyyymmddhhmiss.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		Label lblStartDate = new Label(grp_Periodyyyymmddhhmiss, SWT.NONE);
		lblStartDate.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblStartDate.setText("Start Date");
		
		dateTime_useStDt = new DateTime(grp_Periodyyyymmddhhmiss, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_useStDt.setFont(SharedColors.SYSTEM_FONT_9);
		
		Label lblEndDate = new Label(grp_Periodyyyymmddhhmiss, SWT.NONE);
		lblEndDate.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblEndDate.setText("End Date");
		
		dateTime_useEndDt = new DateTime(grp_Periodyyyymmddhhmiss, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_useEndDt.setFont(SharedColors.SYSTEM_FONT_9);
		// Both pickers start at today's date, and the start is moved back one year, so a new
		// policy defaults to the year before today, ending today.
		dateTime_useStDt.setYear(dateTime_useEndDt.getYear()-1);
		
		// Empty label that takes the first grid column so the IMDG row lines up under the label
		// column.
		Label init_space = new Label(shell_PortPolicy, SWT.NONE);
		GridData gd_init_space = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_init_space.heightHint = 17;
		gd_init_space.widthHint = 5;
		init_space.setLayoutData(gd_init_space);
		
		Label lblImdg = new Label(shell_PortPolicy, SWT.NONE);
		lblImdg.setFont(SharedColors.SYSTEM_FONT_9);
		lblImdg.setText("IMDG");
				
		text_imdgListCtnt = new Text(shell_PortPolicy, SWT.BORDER);
		text_imdgListCtnt.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Runs for every insertion, typed or pasted, on the inserted text only; [\d+]
				// allows digits and a literal plus, so "3+41" passes and "3,4" is rejected, and a
				// deletion sends empty text, which always matches.
				e.doit = (e.text.matches("[\\d+]*")); // digits and plus only
			}
		});
		text_imdgListCtnt.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_imdgListCtnt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_imdgListCtnt.widthHint = 365;
		text_imdgListCtnt.setLayoutData(gd_text_imdgListCtnt);
		// Caps the joined IMDG class list at 200 characters.
		text_imdgListCtnt.setTextLimit(200);
		
		Button btn_imdg = new Button(shell_PortPolicy, SWT.NONE);
		btn_imdg.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The class codes offered by the selection dialog; codes already in the text field
				// are passed along as the current selection.
				String[] dgClass = new String[]{ "11", "12", "13", "14", "15", "16", "21", "22", "23", "3", "41", "42", "43", "51", "52",
						"61", "62", "7", "8", "9" };
				showSelectDialog(text_imdgListCtnt, dgClass);
			}
		});
		btn_imdg.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Imdg.png"));
		
		Label label_init = new Label(shell_PortPolicy, SWT.NONE);
		
		Label label_init2 = new Label(shell_PortPolicy, SWT.NONE);
		label_init2.setFont(SharedColors.SYSTEM_FONT_9);
		label_init2.setText("UNNO");
		
		// Multi-line wrapping field for a long UN number list, capped at 4000 characters below.
		text_unnoListCtnt = new Text(shell_PortPolicy, SWT.BORDER | SWT.WRAP | SWT.MULTI |SWT.V_SCROLL );
		text_unnoListCtnt.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Same filter as the IMDG field, with the comma also allowed as a separator.
				e.doit = (e.text.matches("[\\d+,]*")); // digits, plus and comma only
			}
		});
		text_unnoListCtnt.setFont(SharedColors.SYSTEM_FONT_9);
		// Spans two columns and two rows, so the filler labels that follow keep the four-column
		// grid aligned.
		GridData gd_text_unno = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gd_text_unno.widthHint = 343;
		gd_text_unno.heightHint = 132;
		text_unnoListCtnt.setLayoutData(gd_text_unno);
		text_unnoListCtnt.setTextLimit(4000);
		
		Label label = new Label(shell_PortPolicy, SWT.NONE);
		
		Label lblNewLabel = new Label(shell_PortPolicy, SWT.NONE);
		
		Composite composite_btn = new Composite(shell_PortPolicy, SWT.NONE);
		// The composite has no layout, so the two buttons are placed by the absolute setBounds
		// calls below.
		composite_btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		
		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// DateTime months are zero-based like java.util.Date months, so they pass straight
				// through; the deprecated Date constructor counts years from 1900, so a picker
				// year Y becomes Y-1900.
				int day = dateTime_useStDt.getDay();
				int month = dateTime_useStDt.getMonth();
				int year = dateTime_useStDt.getYear()- 1900;
				int eday = dateTime_useEndDt.getDay();
				int emonth = dateTime_useEndDt.getMonth();
				int eyear = dateTime_useEndDt.getYear()- 1900;
				
				// The start is set to midnight and the end to 23:59:59, so a one-day range on the
				// same date still passes the check below.
				Date  useStDt  = new Date(year,month, day , 00,00,00);
				Date  useEndDt = new Date(eyear,emonth, eday, 23,59,59);
				
				// Only a start that falls after the end is rejected; the dialog stays open with
				// focus on the start picker.
				if(useStDt.after(useEndDt)){
					MessageHandler.openMessage(window, "The date is not correct.", "The start date and end date is not valid.", "WARN");
					dateTime_useStDt.setFocus();
					return;
				} 
			
				// These keys form the record passed to the server's check, insert and update
				// calls.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("portCd", combo_port.getText());
				map.put("useStDt", useStDt);
				map.put("useEndDt", useEndDt);
				map.put("imdgListCtnt", text_imdgListCtnt.getText());
				map.put("unnoListCtnt", text_unnoListCtnt.getText());
				// Always sent as "Y"; the dialog has no control for it.
				map.put("chkThruCntrFlg", "Y");
				
				map.put("crntDt", new Date());
				map.put("sysUser", Activator.getUSER());
				
				int cnt = 0;
				
				try{
					mainView = (PortPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.PortPolicy");
					if(flag == 0){
						// The duplicate check runs only in add mode: a count above 0 means the
						// port already has a policy, so the combo list is opened for another
						// choice.
						cnt = CodeManagerServer.getInstance().CheckPortPolicy(map);
						if(cnt>0){
							MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
							combo_port.setFocus();
							combo_port.setListVisible(true);
							return;
						}
						// Answering no returns and leaves the dialog open with its values kept.
						if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to to add a port policy?", "CONFIRM")){
							CodeManagerServer.getInstance().InsertPortPolicy(map);
							// After the reload, the grid row whose first column equals the chosen
							// port code is selected, scrolled to the top, and toolbar items 1 and
							// 2 are enabled.
							mainView.portPolicyCompo.update();			// Portpolicy List Update
							GridItem[] Items = mainView.portPolicyCompo.grd.getGrid().getItems();
							for(int x=0; x < Items.length; x++){
								if(Items[x].getText(0).equals(combo_port.getText())){
									mainView.portPolicyCompo.grd.getGrid().setSelection(x);
									mainView.portPolicyCompo.grd.getGrid().setTopIndex(x);
									mainView.portPolicyCompo.toolBar.getItem(1).setEnabled(true);
									mainView.portPolicyCompo.toolBar.getItem(2).setEnabled(true);
									break;
								}
							}
							// close disposes the shell, which ends the loop in open.
							shell_PortPolicy.close();
							return;
						}else{
							return;
						}
					}else if(flag == 1){
						// Edit mode skips the duplicate check because isUpdate disables the combo,
						// so the port code cannot change.
						if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a port policy?", "CONFIRM")){
							CodeManagerServer.getInstance().UpdatePortPolicy(map);
							shell_PortPolicy.close();
							return;
						}else{
							return;
						}
					}
				}catch(Exception e1){
					log.error(e1);
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e1.toString() + "]", "ERROR");
				}
			}
		});
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		// Absolute position inside the composite, which has no layout.
		btn_ok.setBounds(249, 7, 76, 25);
		btn_ok.setText("Ok");
		
		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell_PortPolicy.close();
			}
		});
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds(331, 7, 76, 25);
		btn_cancel.setText("Cancel");
		// The port list must be loaded before select(0) so that the first port is the default;
		// edit mode replaces that choice next.
		portCdList_init();
		combo_port.select(0);
		

		// Prefill runs last, after the combo has its items and the pickers have their defaults to
		// overwrite.
		if (flag == 1) isUpdate();
	}
	
	/**
	 * Reads the selected row from the view as strings: port code, start date, end date, IMDG list,
	 * UNNO list. A date such as "YYYY-MM-DD hh:mm:ss" splits on "-" into "YYYY", "MM" and "DD
	 * hh:mm:ss", and the last part is trimmed to its first two characters.
	 */
	private void isUpdate() {
		
		mainView = (PortPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.PortPolicy");
		String[] aText = mainView.portPolicyCompo.getPortPolicyList();
		
		// The combo is then disabled so the port code, which identifies the policy, cannot change
		// in edit mode.
		combo_port.setText(aText[0]);
		combo_port.setEnabled(false);
		
		String[] aSDate = aText[1].split("-");
		aSDate[2] = aSDate[2].substring(0, 2);
		
		String[] aEDate = aText[2].split("-");
		aEDate[2] = aEDate[2].substring(0, 2);
		
		// One is subtracted from the month because DateTime months are zero-based.
		dateTime_useStDt.setDate(Integer.parseInt(aSDate[0]), Integer.parseInt(aSDate[1])-1, Integer.parseInt(aSDate[2]));
		dateTime_useEndDt.setDate(Integer.parseInt(aEDate[0]), Integer.parseInt(aEDate[1])-1, Integer.parseInt(aEDate[2]));
		
		text_imdgListCtnt.setText(aText[3]);
		text_unnoListCtnt.setText(aText[4]);
		
	}
	

	/**
	 * Uses the port list from DataHelper first and asks the server only when that list is null or
	 * empty, passing an empty map as the filter.
	 */
	private void portCdList_init()
	{
		try{
			ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
			if (PortModel == null || PortModel.size()==0) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
			}
			comboViewer_selectedPort.setInput(PortModel);

		}catch(Exception e){
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
		}
	}
	
	/**
	 * Show an IMO class code select dialog
	 * 
	 * @param textControl the Text field for the IMO class codes
	 * @param allItems a list of all class codes
	 */
	private void showSelectDialog(Text textControl, String[] allItems) {
		// The current text is split on "+" to preselect codes, so "3+41" gives "3" and "41"; empty
		// text gives a single empty string.
		String selectList = textControl.getText();
		IMDG_SelectDialog selectDialog = new IMDG_SelectDialog(this.shell_PortPolicy, "NONE", allItems, selectList.split("[+]"));
		if (selectDialog.open() == Window.OK) {
			String[] selections = selectDialog.getSelections();
			String selectionString = "";
			// The chosen codes are joined with "+", so "3" and "8" become "3+8"; no selection
			// gives an empty field, and Cancel leaves the text unchanged.
			for (int i = 0; i < selections.length; i++) {
				selectionString += selections[i];
				if (i < selections.length - 1) {
					selectionString += "+";
				}
			}
			textControl.setText(selectionString);
		}
	}
}
