/*
 * Shows a modal SWT dialog that adds a new port code or edits the selected one in the port code
 * view. open builds the widgets through createContents and then runs the display event loop until
 * the shell is disposed. createContents wires up the fields and calls init, which fills the
 * continent and ISO combos from the view and the server. In edit mode (flag 1) it then calls
 * isUpdate, which preloads the selected row. The Ok handler collects the fields into a map,
 * validates them, inserts or updates through CodeManagerServer, refreshes the view's grid and
 * toolbar, resets DataHelper's port list and closes the shell.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.PortCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.IsoPortCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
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
 * The mode is fixed at construction by the isUpdate argument, and all handlers read it from the
 * flag field.
 */
public class CreatePortDialog extends Dialog {
	private static Logger log = Logger.getLogger(CreatePortDialog.class);
	protected Object result;
	protected Shell shell_CodeInput;
	private Text text_code;
	private Text text_portName;
	private Text text_prefix;
	/**
	 * 0 means create and 1 means edit. The Ok handler's save step only acts for these two values,
	 * while validation runs for any value.
	 */
	private int flag = 0;
	private Combo combo_Conti;
	private Combo combo_use;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Maps each continent name shown in combo_Conti to its region code. Ok uses it to turn the
	 * selected name into rgnCd, so a name missing from the map stores a null rgnCd.
	 */
	private Hashtable<String, String> mCombo = null;
	/**
	 * In edit mode this holds the code being edited. The key listener on text_code writes it back
	 * after every key release, so the code cannot be changed while editing.
	 */
	private String Code = "";
	private PortCodeView mainView;
	private Combo combo_isoPortCode = null;
	/**
	 * Holds the ISO port codes loaded in init. Ok rejects any ISO text that is not an exact entry
	 * of this list.
	 */
	private ArrayList<String> aISOProt = new ArrayList<String>();
	/**
	 * The row object that is patched in place after a successful edit. Only the four-argument
	 * constructor sets it.
	 */
	private PortCodeListDomain domain = null;

	public CreatePortDialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		this.flag = isUpdate;
	}
	public CreatePortDialog(Shell parent, int style, int isUpdate, PortCodeListDomain domain) {
		super(parent, style);
		this.flag = isUpdate;
		this.domain = domain;
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		// The widgets must exist before the shell is opened and laid out.
		createContents();
		shell_CodeInput.open();
		shell_CodeInput.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller until the shell is disposed, either by Ok after a save or by Cancel or
		// the window close button.
		while (!shell_CodeInput.isDisposed()) {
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
		shell_CodeInput = new Shell(getParent(), getStyle());
		shell_CodeInput.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Port_Code_s.png"));
		// A fixed size is set before centering, because the centering call works from the shell's
		// current size.
		shell_CodeInput.setSize(330, 245);
		Utils.centerDialogOnScreen(shell_CodeInput);
		shell_CodeInput.setText("Port Code");
		shell_CodeInput.setLayout(new GridLayout(4, false));

		// ===============================================
		// Code , Color Layout
		// ===============================================
		Label label_init1 = new Label(shell_CodeInput, SWT.NONE);
		label_init1.setFont(SharedColors.SYSTEM_FONT_9);
		label_init1.setText("Code");

		text_code = new Text(shell_CodeInput, SWT.BORDER);
		// In edit mode, any typed change is undone on key release by restoring the saved code,
		// which keeps the key column fixed.
		text_code.addKeyListener(new KeyAdapter() {
			public void keyReleased(final KeyEvent e) {
				if (flag == 1) {
					text_code.setText(Code);
				}
			}
		});

		text_code.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Create mode only: if the inserted text encodes to one byte per char in the
				// default charset, it is uppercased ("ab" becomes "AB"). Otherwise, for example
				// with multibyte characters, the insert is refused.
				if (flag == 0) {

					if (e.text.getBytes().length == e.text.length()) {
						e.text = e.text.toUpperCase();
					} else {
						e.doit = false;
					}
				}
			}
		});
		// This second listener also runs in edit mode. An empty insertion, as sent on delete or
		// backspace, matches [\w]* and is allowed, while punctuation or spaces are refused.
		text_code.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// only word characters are accepted
				e.doit = e.text.matches("[\\w]*");
			}
		});
		text_code.setBackground(new Color(null, 199, 199, 199));
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Caps input at 5 chars, and Ok also demands exactly 5 after trimming, so "AB12" is
		// rejected.
		text_code.setTextLimit(5);

		// ===============================================
		// Button B,F
		// ===============================================

		Button btn_B = new Button(shell_CodeInput, SWT.NONE);
		// Opens a color picker seeded with the current background. Cancel returns null and leaves
		// the color as it was. The chosen color is what Ok saves as portBgColrCtnt.
		btn_B.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ColorDialog colorDialog = new ColorDialog(shell_CodeInput);
				colorDialog.setText("Background Color");
				colorDialog.setRGB(text_code.getBackground().getRGB());

				RGB newColor = colorDialog.open();
				if (newColor == null) {
					return;
				}
				text_code.setBackground(ResourceManager.getColor(newColor));
			}
		});
		btn_B.setText("B");

		Button btn_F = new Button(shell_CodeInput, SWT.NONE);
		// Same flow for the font color, which Ok saves as portFrgrndColrCtnt.
		btn_F.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ColorDialog colorDialog = new ColorDialog(shell_CodeInput);
				colorDialog.setText("Font Color");
				colorDialog.setRGB(text_code.getForeground().getRGB());

				RGB newColor = colorDialog.open();
				if (newColor == null) {
					return;
				}
				text_code.setForeground(ResourceManager.getColor(newColor));
			}
		});
		btn_F.setText("F");

		// ===============================================
		// Port Name Layout
		// ===============================================
		Label label_init2 = new Label(shell_CodeInput, SWT.NONE);
		label_init2.setFont(SharedColors.SYSTEM_FONT_9);
		label_init2.setText("Port Name");

		text_portName = new Text(shell_CodeInput, SWT.BORDER);
		text_portName.setFont(SharedColors.SYSTEM_FONT_9);
		text_portName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		text_portName.setTextLimit(30);

		// ===============================================
		// Prefix Layout
		// ===============================================
		Label label_init3 = new Label(shell_CodeInput, SWT.NONE);
		label_init3.setFont(SharedColors.SYSTEM_FONT_9);
		label_init3.setText("Abbr.");
		text_prefix = new Text(shell_CodeInput, SWT.BORDER);
		// The abbreviation is one uppercase single-byte char. The same uppercase-or-refuse rule is
		// used for the code in create mode.
		text_prefix.addVerifyListener(new VerifyListener() {
			public void verifyText(final VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		text_prefix.setFont(SharedColors.SYSTEM_FONT_9);
		text_prefix.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		text_prefix.setTextLimit(1);

		// ===============================================
		// Conti Layout
		// ===============================================
		Label label_init4 = new Label(shell_CodeInput, SWT.NONE);
		label_init4.setFont(SharedColors.SYSTEM_FONT_9);
		label_init4.setText("Conti");
		// Read-only, so only names loaded by init can be chosen, which keeps the mCombo lookup in
		// Ok meaningful.
		combo_Conti = new Combo(shell_CodeInput, SWT.READ_ONLY);
		combo_Conti.setFont(SharedColors.SYSTEM_FONT_9);
		combo_Conti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		// ===============================================
		// ISO Port Code Layout 
		// ===============================================
		Label label_init5 = new Label(shell_CodeInput, SWT.NONE);
		label_init5.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_label_init5 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		label_init5.setLayoutData(gd_label_init5);
		label_init5.setText("ISO Port Code");
		
		// Editable so the user can type a code, which is uppercased as typed. The typed value must
		// still match a loaded entry when Ok is pressed.
		this.combo_isoPortCode = new Combo(shell_CodeInput, SWT.NONE);
		combo_isoPortCode.addVerifyListener(new VerifyListener() {
			public void verifyText(final VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_isoPortCode.setFont(SharedColors.SYSTEM_FONT_9);
		combo_isoPortCode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		// ===============================================
		// Using Layout
		// ===============================================
		Label label_init6 = new Label(shell_CodeInput, SWT.NONE);
		label_init6.setText("Using Port");
		combo_use = new Combo(shell_CodeInput, SWT.READ_ONLY);
		combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		// New ports default to Y and the combo stays disabled; isUpdate enables it so only an edit
		// can switch a port off.
		combo_use.setItems(new String[] { "Y", "N" });
		combo_use.select(0);
		combo_use.setEnabled(false);

		// ===============================================
		// Button Ok,Cancel Layout
		// ===============================================
		Composite composite_btn = new Composite(shell_CodeInput, SWT.NONE);
		// A null layout means the Ok and Cancel buttons are placed by their setBounds calls.
		composite_btn.setLayout(null);
		GridData gd_composite_btn = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		gd_composite_btn.heightHint = 52;
		composite_btn.setLayoutData(gd_composite_btn);

		Button btn_Ok = new Button(composite_btn, SWT.NONE);
		btn_Ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {


				int cnt = 0;
				try {

					// The map is filled from the widgets at click time, before validation. Keys
					// are the field names passed to the server calls. Using Y is stored inverted
					// as deltFlg N, and N as deltFlg Y.
					HashMap<String, Object> map = new HashMap<>();
					// Code
					map.put("portCd", text_code.getText());
					// Name
					map.put("portNm", text_portName.getText());
					// Prefix
					map.put("portAbbrNm", text_prefix.getText());
					// BackGround
					map.put("portBgColrCtnt", ColorConverter.toColor(text_code.getBackground()));
					// Foreground
					map.put("portFrgrndColrCtnt", ColorConverter.toColor(text_code.getForeground()));
					// Conti
					map.put("rgnCd", mCombo.get(combo_Conti.getText()));

					// Using
					map.put("deltFlg", "Y".equals(combo_use.getText()) ? "N" : "Y");

					// =================================================
					// Check Data
					// =================================================
					

					// Code Check
					if (text_code.getText().trim().length() == 0 || text_code.getText().trim().length() != 5) {
						// Reached when the trimmed code is not exactly 5 chars long, so an empty
						// code also lands here. Focus and select-all let the user retype at once.
						MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - Please check the code value. - ( Code Length is 5 )", "WARN");
						text_code.setFocus();
						text_code.selectAll();
						return;
					}

					// Name Check
					if (text_portName.getText().trim().length() == 0) {
						MessageHandler.openMessage(window, "Check the Value  - [ Port Name ]", "[ Port Name ] - Please check the code value.", "WARN");
						text_portName.setFocus();
						text_portName.selectAll();
						return;
					}

					// Prefix Check
					if (text_prefix.getText().trim().length() == 0) {
						MessageHandler.openMessage(window, "Check the Value  - [ Prefix ]", "[ Prefix ] - Please check the code value.", "WARN");
						text_prefix.setFocus();
						text_prefix.selectAll();
						return;
					}

					// An exact list match is required, so empty text or a code typed but not
					// loaded is refused. Opening the drop-down shows the valid choices.
					if(!aISOProt.contains(combo_isoPortCode.getText())) {
						MessageHandler.openMessage(window, "Check the Value  - [ ISO Port Code ]", "[ ISO Port Code ] - Please check the the typed data.", "WARN");
						combo_isoPortCode.setFocus();
						combo_isoPortCode.setListVisible(true);
						return;
					}
					
					// These entries are added only after all checks pass.
					map.put("isoPortCd", combo_isoPortCode.getText());
					map.put("crntDt", new Date());
					map.put("sysUser", Activator.getUSER());
				
					// Create path: a positive count from CheckPortCode means the code already
					// exists, and the dialog stays open for correction.
					if (flag == 0) {
						cnt = CodeManagerServer.getInstance().CheckPortCode(map);
						if (cnt > 0) {
							MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
							text_code.setFocus();
							text_code.selectAll();
							return;
						}
						
						// Declining the confirmation saves nothing and leaves the dialog open.
						boolean result = MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a port code?", "CONFIRM");
						if (result) {
							// -----------------------
							// Insert
							// -----------------------
							CodeManagerServer.getInstance().InsertPortCode(map);
							
							// After the insert, the view's grid is refreshed and searched for a
							// row whose first column equals the new code. That row is selected and
							// scrolled to the top.
							mainView.portComp.update();
							GridItem[] Items = mainView.portComp.gridTableViewer.getGrid().getItems();
							for (int x = 0; x < Items.length; x++) {
								if (Items[x].getText(0).equals(text_code.getText())) {
									mainView.portComp.gridTableViewer.getGrid().setSelection(x);
									mainView.portComp.gridTableViewer.getGrid().setTopIndex(x);
									break;
								}
							}

							// Sets view toolbar items 1 and 2 from the Using value: Y enables
							// both, N enables only item 1, and anything else disables both.
							if ("Y".equals(combo_use.getText())) {
								mainView.portComp.toolBar.getItem(1).setEnabled(true);
								mainView.portComp.toolBar.getItem(2).setEnabled(true);
							} else if ("N".equals(combo_use.getText())) {
								mainView.portComp.toolBar.getItem(1).setEnabled(true);
								mainView.portComp.toolBar.getItem(2).setEnabled(false);
							} else {
								mainView.portComp.toolBar.getItem(1).setEnabled(false);
								mainView.portComp.toolBar.getItem(2).setEnabled(false);
							}
							
							// Port Check
							DataHelper.setAllPort(null);
							// This step is reached only after the server call returned without
							// throwing, because an exception jumps to the catch block.
							DataHelper.getAllPort();
							
							shell_CodeInput.close();
						}
						// End : if (result) {

					} else if (flag == 1) {
						// Edit path: there is no duplicate check, since the code cannot change
						// here. After UpdatePortCode, each map value is copied into domain, with
						// null becoming "". The continent name is taken from the combo so the
						// view's row matches what was saved.
						boolean result = MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to edit selected code?", "CONFIRM");
						if (result) {
							// -----------------------
							// Update
							// -----------------------
							CodeManagerServer.getInstance().UpdatePortCode(map);

							// Code
							domain.setPortCd((map.get("portCd") == null) ? "" : map.get("portCd").toString());
							// Name
							domain.setPortNm((map.get("portNm") == null) ? "" : map.get("portNm").toString());
							// Prefix
							domain.setPortAbbrNm((map.get("portAbbrNm") == null) ? "" : map.get("portAbbrNm").toString());
							// BackGround
							domain.setPortBgColrCtnt((map.get("portBgColrCtnt") == null) ? "" : map.get("portBgColrCtnt").toString());
							// Foreground
							domain.setPortFrgrndColrCtnt((map.get("portFrgrndColrCtnt") == null) ? "" : map.get("portFrgrndColrCtnt").toString());
							// Conti Code
							domain.setRgnCd((map.get("rgnCd") == null) ? "" : map.get("rgnCd").toString());
							// Conti Name
							domain.setRgnNm(combo_Conti.getText());
							// Using
							domain.setDeltFlg((map.get("deltFlg") == null) ? "" : map.get("deltFlg").toString());
							// ISO Port Code
							domain.setIsoPortCd((map.get("isoPortCd") == null) ? "" : map.get("isoPortCd").toString());
							
							
							
							// Same toolbar rule as after an insert.
							if ("Y".equals(combo_use.getText())) {
								mainView.portComp.toolBar.getItem(1).setEnabled(true);
								mainView.portComp.toolBar.getItem(2).setEnabled(true);
							} else if ("N".equals(combo_use.getText())) {
								mainView.portComp.toolBar.getItem(1).setEnabled(true);
								mainView.portComp.toolBar.getItem(2).setEnabled(false);
							} else {
								mainView.portComp.toolBar.getItem(1).setEnabled(false);
								mainView.portComp.toolBar.getItem(2).setEnabled(false);
							}

							// Port Check
							DataHelper.setAllPort(null);
							DataHelper.getAllPort();
							
							shell_CodeInput.close();
						}
						// End : if (result) {
					}
				} catch (Exception e1) {
					// Any failure, including a server call, is logged and reported, and the dialog
					// stays open with the user's input intact.
					log.error(e1);
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e1.toString() + "]", "ERROR");
					return;
				}
			}
		});
		btn_Ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_Ok.setBounds(144, 12, 76, 25);
		btn_Ok.setText("Ok");

		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Closes without saving anything.
				shell_CodeInput.close();
			}
		});
		btn_cancel.setBounds(226, 12, 76, 25);
		btn_cancel.setText("Cancel");

		// init must run first: the continent and ISO items have to be loaded before isUpdate sets
		// their text, and the read-only continent combo can only show a name that is in its list.
		init();
		if (flag == 1) {
			isUpdate();
		}
	}

	/**
	 * Update 
	 */
	private void isUpdate() {	
		// The cast goes through Object to reach PortCodeView from the value returned by findView.
		mainView = (PortCodeView) (Object) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.PortCode");
		
		// Reads the selected row as strings: 0 code, 1 name, 2 abbreviation, 3 continent name, 4
		// ISO code, 5 Using flag.
		String[] aText = mainView.portComp.getPortList();
		mCombo = mainView.portComp.getMapCombo();		
		combo_use.setEnabled(true);			
		
		// Code is stored before the text is set, so the key listener restores this value on any
		// keystroke.
		Code = aText[0];
		text_code.setBackground(mainView.portComp.getPostBackground());
		text_code.setForeground(mainView.portComp.getPostForeground());
		text_code.setFont(mainView.portComp.getPostFont());
		text_code.setText(Code);
		
		// Port Name
		text_portName.setText(aText[1]);
		// Prefix
		text_prefix.setText(aText[2]);
		// Conti
		combo_Conti.setText(aText[3]);
		// ISO Code
		combo_isoPortCode.setText(aText[4]);
		// Using
		combo_use.setText(aText[5]);
		
		// Focus goes to the port name because the code field cannot be edited in this mode.
		text_portName.selectAll();
		text_portName.setFocus();
	}

	/**
	 * Init Method
	 */
	private void init() {

		// ===============================================
		// Conti Combo Setting
		// ===============================================
		mainView = (PortCodeView) (Object) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.PortCode");
		// Takes the continent names from the view's combo and drops its first entry.
		String[] aItems = mainView.portComp.getItemsCombo();
		combo_Conti.setItems(aItems);
		combo_Conti.remove(0);
		// In create mode the view's current selection is mirrored. Because one entry was dropped,
		// view index i maps to dialog index i-1, for example 3 to 2, and view index 0 falls back
		// to the first dialog entry.
		if (flag == 0) {
			int comboIndex = mainView.portComp.getIndexCombo();
			if (comboIndex == 0) {
				combo_Conti.select(0);
			} else {
				combo_Conti.select((comboIndex - 1));
			}
		}
		
		// ===============================================
		// ISO Port Code Combo Setting
		// ===============================================
		try {
			HashMap<String, Object> map = new HashMap<>();
			map.put("portCd", "");
			// Asks the server for ISO port codes with an empty portCd in the query map.
			ArrayList<IsoPortCodeListDomain> portCodeList = CodeManagerServer.getInstance().IsoPortCodeList(map);
			// Each code goes into both the drop-down and aISOProt, so what the user can pick is
			// exactly what Ok accepts.
			for (int x = 0; x < portCodeList.size(); x++) {
				IsoPortCodeListDomain domain = portCodeList.get(x);
				this.combo_isoPortCode.add(domain.getPortCd());
				aISOProt.add(domain.getPortCd());
			}
		} catch (Exception e) {
			// On failure the error is shown and the method returns early, so the following mCombo
			// assignment does not run.
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [ " + e.toString() + " ]", "ERROR");
			return;
		}
		
		// Loaded from the view so Ok can turn the selected continent name into its region code.
		mCombo = mainView.portComp.getMapCombo();
	}
}
