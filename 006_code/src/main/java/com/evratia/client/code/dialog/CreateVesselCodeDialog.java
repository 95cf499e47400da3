/*
 * Shows a small modal SWT dialog that adds a vessel code (flag 0) or edits an existing one (flag
 * 1), then refreshes the vessel code view. open builds the widgets through createContents and runs
 * the display event loop until the shell is disposed. In update mode, createContents ends by
 * calling isUpdate, which copies the view's current row into the fields and locks the code. The OK
 * handler packs the fields into a map and sends it to CodeManagerServer. It then adjusts the
 * view's grid and toolbar, resets DataHelper's vessel list and closes the shell.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.VesselCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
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
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**	
 * vessel code 입력하는 화면
 * flag 
 * <ul>
 * 	<li> 0 : inserting vessel code </li>
 * 	<li> 1 : update vessel code </li>
 * </ul>
 * */
public class CreateVesselCodeDialog extends Dialog {
	private static Logger log = Logger.getLogger(CreateVesselCodeDialog.class);
	
	protected Object result;
	protected Shell shell_VesselCodeInput;
	private Text text_code;
	private Text text_name;
	private Text text_callSign;
	/**
	 * Captured at construction and used as the parent of every message box the OK handler opens.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Mode chosen at construction: 0 inserts and 1 updates. Both createContents and the OK handler
	 * branch on it.
	 */
	private int flag;
	private VesselCodeView mainView;
	private Combo combo_use;
	/**
	 * Row object passed to the four-argument constructor. After a confirmed update, the OK handler
	 * writes the saved values back into it so the caller's row matches what was sent. It stays
	 * null with the three-argument constructor.
	 */
	private VesselCodeListDomain domain = null;
	
	/**
	 * Leaves domain null.
	 */
	public CreateVesselCodeDialog (Shell parent, int style, int isUpdate) {
		super(parent, style);
		flag = isUpdate;
	}
	public CreateVesselCodeDialog (Shell parent, int style, int isUpdate, VesselCodeListDomain domain) {
		super(parent, style);
		flag = isUpdate;
		this.domain = domain;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// The widgets must exist before the shell opens. The loop below blocks the caller until
		// OK, Cancel or the window frame closes the shell.
		createContents();
		shell_VesselCodeInput.open();
		shell_VesselCodeInput.layout();
		Display display = getParent().getDisplay();
		while (!shell_VesselCodeInput.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell_VesselCodeInput = new Shell(getParent(), getStyle());
		shell_VesselCodeInput.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Vessel_Code_s.png"));
		
		shell_VesselCodeInput.setSize(283, 193);
		Utils.centerDialogOnScreen(shell_VesselCodeInput);
		shell_VesselCodeInput.setText("Vessel Code");
		shell_VesselCodeInput.setLayout(new GridLayout(2, false));
		
		Label lblCode = new Label(shell_VesselCodeInput, SWT.NONE);
		lblCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblCode.setText("Code");
		
		text_code = new Text(shell_VesselCodeInput, SWT.BORDER);
		// First of two verify listeners. Text whose default-charset byte count equals its
		// character count (single-byte characters only) is upper-cased; anything else is rejected.
		// Pasting "ab1" inserts "AB1".
		text_code.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if(e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		// Second listener sees the already upper-cased text and rejects any insertion containing a
		// character outside [A-Za-z0-9_]. A deletion carries empty text, which still matches the *
		// quantifier, so deleting is always allowed.
		text_code.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w]*");
			}
		});
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblVesselName = new Label(shell_VesselCodeInput, SWT.NONE);
		lblVesselName.setFont(SharedColors.SYSTEM_FONT_9);
		lblVesselName.setText("Vessel Name");
		
		text_name = new Text(shell_VesselCodeInput, SWT.BORDER);
		text_name.setFont(SharedColors.SYSTEM_FONT_9);
		text_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The name has a 50-character limit but no character filter.
		text_name.setTextLimit(50);	
		
		Label lblCallSign = new Label(shell_VesselCodeInput, SWT.NONE);
		lblCallSign.setFont(SharedColors.SYSTEM_FONT_9);
		lblCallSign.setText("Call-Sign");
		text_callSign = new Text(shell_VesselCodeInput, SWT.BORDER);
		// Same word-character filter as the code field, but without upper-casing.
		text_callSign.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w]*");
			}
		});
		text_callSign.setFont(SharedColors.SYSTEM_FONT_9);
		text_callSign.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_callSign.setTextLimit(50);
		
		Label label_use = new Label(shell_VesselCodeInput, SWT.NONE);
		label_use.setText("Using Vessel");
		
		combo_use = new Combo(shell_VesselCodeInput, SWT.READ_ONLY);
		combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Defaults to Y and starts disabled, so a new vessel is always saved as in use. isUpdate
		// re-enables it for edits.
		combo_use.setItems(new String[] {"Y", "N"});
		combo_use.select(0);
		combo_use.setEnabled(false);
		
		Composite composite = new Composite(shell_VesselCodeInput, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		Button btnOk = new Button(composite, SWT.NONE);
		btnOk.setFont(SharedColors.SYSTEM_FONT_9);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					map.put("vslCd", text_code.getText());
					map.put("vslNm", text_name.getText());
					map.put("vslCallSgnNm", text_callSign.getText());
					// The combo answers "is the vessel in use", while the map carries a delete
					// flag, so the value is inverted: Y becomes deltFlg N, and N becomes deltFlg
					// Y.
					map.put("deltFlg", "Y".equals(combo_use.getText()) ? "N" : "Y" );
					map.put("crntDt", new Date());
					map.put("sysUser", Activator.getUSER());
		         	
					int cnt = 0;	
					// Looked up on each press, so the refreshed grid and toolbar belong to the
					// vessel code view that is open at that moment.
					mainView = (VesselCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.VesselCode");
					
					if(flag == 0) {
						// Duplicate check. A positive count means the code already exists, so the
						// user is warned, the code text is selected for retyping and nothing is
						// inserted.
						cnt = CodeManagerServer.getInstance().CheckVesselCode(map);

						if(cnt>0){
							MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
							
							text_code.setFocus();
							text_code.selectAll();
							return;
						}

						// Declining the confirmation returns early and leaves the dialog open with
						// its input intact.
						if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a vessel code?", "CONFIRM"))  {
							CodeManagerServer.getInstance().InsertVesselCode(map);
						} else {
							return;
						}
						
						// After the reload, the loop selects and scrolls to the first row whose
						// column 0 equals the new code, so the inserted vessel is visible.
						mainView.veseelComp.update();
						
						GridItem[] Items = mainView.veseelComp.grd.getGrid().getItems();
						for(int x = 0 ; x < Items.length ; x++){
							if(Items[x].getText(0).equals(text_code.getText())){
								mainView.veseelComp.grd.getGrid().setSelection(x);
								mainView.veseelComp.grd.getGrid().setTopIndex(x);
								break;
							}
						} 
						// Toolbar items 1 and 2 follow the use value: Y enables both, N enables
						// only item 1, and any other text disables both.
						if("Y".equals(combo_use.getText())){
							mainView.veseelComp.toolBar.getItem(1).setEnabled(true);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(true);
						}else if("N".equals(combo_use.getText())){
							mainView.veseelComp.toolBar.getItem(1).setEnabled(true);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(false);
						}else{
							mainView.veseelComp.toolBar.getItem(1).setEnabled(false);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(false);
						}
						
						// Resets the shared vessel list in DataHelper to null and requests it
						// again after the save.
						DataHelper.setAllVessel(null);
						DataHelper.getAllVessel();
						shell_VesselCodeInput.close();
					} else if(flag == 1) {					
						// No duplicate check here, because isUpdate disables the code field and
						// the key cannot change.
						if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a vessel code?", "CONFIRM"))  {
							CodeManagerServer.getInstance().UpdateVesselCode(map);
							
							// The null checks turn a missing key into an empty string before it is
							// stored on the row object.
							domain.setDeltFlg(map.get("deltFlg") == null ? "" : map.get("deltFlg").toString());
							domain.setVslCallSgnNm(map.get("vslCallSgnNm") == null ? "" : map.get("vslCallSgnNm").toString());
							domain.setVslCd(map.get("vslCd") == null ? "" : map.get("vslCd").toString());
							domain.setVslNm(map.get("vslNm") == null ? "" : map.get("vslNm").toString());
						} else {
							return;
						}
						
						if("Y".equals(combo_use.getText())){
							mainView.veseelComp.toolBar.getItem(1).setEnabled(true);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(true);
						}else if("N".equals(combo_use.getText())){
							mainView.veseelComp.toolBar.getItem(1).setEnabled(true);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(false);
						}else{
							mainView.veseelComp.toolBar.getItem(1).setEnabled(false);
							mainView.veseelComp.toolBar.getItem(2).setEnabled(false);
						}
						
						DataHelper.setAllVessel(null);
						DataHelper.getAllVessel();
						shell_VesselCodeInput.close();
					}
				} catch (Exception e1) {
					log.error(e1);
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [ " + e1.toString() + " ]", "ERROR");
				}			
			}
		});
		btnOk.setBounds(97, 17, 77, 22);
		btnOk.setText("OK");
		
		Button btnCancel = new Button(composite, SWT.NONE);
		btnCancel.setFont(SharedColors.SYSTEM_FONT_9);
		btnCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell_VesselCodeInput.close();
			}
		});
		btnCancel.setBounds(180, 17, 77, 22);
		btnCancel.setText("Cancel");
		
		// Runs last because isUpdate writes into widgets that must already exist.
		if(flag == 1) {
			isUpdate();
		}
	}
	
	private void isUpdate() {
		mainView = (VesselCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.VesselCode");

		// The row array is read by position: index 0 is the code, 1 the name, 2 the call sign and
		// 3 the use value.
		String[] aText = mainView.veseelComp.getVesselList();

		text_code.setText(aText[0]);
		
		combo_use.setText(aText[3]);
		combo_use.setEnabled(true);
		text_name.setText(aText[1]);
		// The name is pre-selected so typing replaces it at once.
		text_name.selectAll();
		
		text_callSign.setText(aText[2]);
		
		// Disabling the code field keeps the key of the row being updated fixed.
		text_code.setEnabled(false);
	}
}
