/*
 * Provides an SWT dialog that creates or edits one company policy: an operator code picked from a
 * server-supplied list, an IMDG class list joined by "+", and a comma-separated UNNO list. The
 * constructor's flag decides the mode; createContents builds the widgets, fills the operator combo
 * and, in update mode, copies the selected row from the company policy view. On Ok the three
 * values, the current time and the user are sent as one map to the server, and in create mode the
 * new row is then selected in that view.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.IMDG_SelectDialog;
import com.evratia.client.code.view.CompanyPolicyView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.OperatorCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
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
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateCompanyPolicyDialog extends Dialog {
	private static Logger log = Logger.getLogger(CreateCompanyPolicyDialog.class);

	protected Object result;
	protected Shell shell_CompanyPolicy;
	private Text text_imdgListCtnt;
	private Text text_unnoListCtnt;
	private Combo combo_oprCd;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	// 0 = create a new policy, 1 = update the selected policy
	private int flag;
	private CompanyPolicyView mainView;

	public CreateCompanyPolicyDialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		flag = isUpdate;
	}

	/**
	 * Blocks in its own event loop until the shell is disposed, which happens when Ok succeeds or
	 * Cancel is pressed.
	 */
	public Object open() {
		createContents();
		shell_CompanyPolicy.open();
		shell_CompanyPolicy.layout();
		Display display = getParent().getDisplay();
		while (!shell_CompanyPolicy.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		shell_CompanyPolicy = new Shell(getParent(), getStyle());
		shell_CompanyPolicy.setSize(450, 340);
		shell_CompanyPolicy.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Company_Police_s.png"));
		Utils.centerDialogOnScreen(shell_CompanyPolicy);
		shell_CompanyPolicy.setText("Company Policy");
		// Four columns: the operator group and the button strip span all four; the IMDG row is
		// spacer, label, text and picker button; the UNNO row is spacer, label and a text spanning
		// two columns.
		shell_CompanyPolicy.setLayout(new GridLayout(4, false));

		Group grp_Operator = new Group(shell_CompanyPolicy, SWT.NONE);

		grp_Operator.setFont(SharedColors.SYSTEM_FONT_10_B);

		grp_Operator.setText("Operator");
		grp_Operator.setLayout(new GridLayout(2, false));

		GridData gd_grp_Operator = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_grp_Operator.widthHint = 438;
		grp_Operator.setLayoutData(gd_grp_Operator);

		Label lblOperator = new Label(grp_Operator, SWT.NONE);
		lblOperator.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblOperator.setText("Operator");

		combo_oprCd = new Combo(grp_Operator, SWT.READ_ONLY);
		combo_oprCd.setFont(SharedColors.SYSTEM_FONT_9);

		GridData gd_combo_oprCd = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo_oprCd.widthHint = 343;
		combo_oprCd.setLayoutData(gd_combo_oprCd);
		combo_oprCd.select(0);

		Label init_label = new Label(shell_CompanyPolicy, SWT.NONE);
		GridData gd_init_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_init_label.heightHint = 16;
		gd_init_label.widthHint = 11;
		init_label.setLayoutData(gd_init_label);

		Label lblImdg = new Label(shell_CompanyPolicy, SWT.NONE);
		lblImdg.setFont(SharedColors.SYSTEM_FONT_9);
		lblImdg.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblImdg.setText("IMDG");

		text_imdgListCtnt = new Text(shell_CompanyPolicy, SWT.BORDER);
		text_imdgListCtnt.addVerifyListener(new VerifyListener() {
			// Checks only the inserted text, so deletions (empty text) always pass; typing "a" or
			// pasting "1,2" is rejected, while digits and "+" are accepted.
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d+]*");
			}
		});
		text_imdgListCtnt.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_imdgListCtnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_imdgListCtnt.widthHint = 321;
		text_imdgListCtnt.setLayoutData(gd_text_imdgListCtnt);
		text_imdgListCtnt.setTextLimit(200);

		Button btn_imdg = new Button(shell_CompanyPolicy, SWT.NONE);
		btn_imdg.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String[] dgClass = { "11", "12", "13", "14", "15", "16", "21", "22", "23", "3", "41", "42", "43", "51", "52", "61", "62", "7", "8", "9" };

				// The picker writes its result back into the IMDG text as codes joined by "+".
				showSelectDialog(text_imdgListCtnt, dgClass);
			}
		});
		btn_imdg.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Imdg.png"));
		// Empty filler for the first column of the UNNO row, keeping the UNNO label under the IMDG
		// label.
		new Label(shell_CompanyPolicy, SWT.NONE);

		Label label_init2 = new Label(shell_CompanyPolicy, SWT.NONE);
		label_init2.setFont(SharedColors.SYSTEM_FONT_9);
		label_init2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_init2.setText("UNNO");

		text_unnoListCtnt = new Text(shell_CompanyPolicy, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.MULTI);
		text_unnoListCtnt.setFont(SharedColors.SYSTEM_FONT_9);
		text_unnoListCtnt.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Like the IMDG field but also accepts commas, so "1203,1993" can be typed or
				// pasted.
				e.doit = e.text.matches("[\\d+,]*");
			}
		});
		GridData gd_text_unno = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_unno.widthHint = 333;
		gd_text_unno.heightHint = 158;
		text_unnoListCtnt.setLayoutData(gd_text_unno);
		text_unnoListCtnt.setTextLimit(4000);

		Composite composite_btn = new Composite(shell_CompanyPolicy, SWT.NONE);
		GridData gd_composite_btn = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		gd_composite_btn.heightHint = 51;
		// The composite has no layout, so the Ok and Cancel buttons below are placed with fixed
		// bounds inside it.
		composite_btn.setLayoutData(gd_composite_btn);

		Button btn_ok = new Button(composite_btn, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mainView = (CompanyPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.CompanyPolicy");
				HashMap<String, Object> map = new HashMap<>();
				map.put("oprCd", combo_oprCd.getText());
				map.put("imdgListCtnt", text_imdgListCtnt.getText());
				map.put("unnoListCtnt", text_unnoListCtnt.getText());
				// The map keys are the names the server calls read; the same map is used for the
				// duplicate check, the insert and the update.
				map.put("crntDt", new Date());
				map.put("sysUser", Activator.getUSER());
				int cnt = 0;
				try {
					if (flag == 0) {
						// Reject an operator that already has a policy
						cnt = CodeManagerServer.getInstance().CheckCompanyPolicy(map);
						if (cnt > 0) {
							MessageHandler.openMessage(window, "Check the Value  - [ Operator ]", "[ Operator ] - The code was duplicated. Please check and enter it again.", "WARN");
							combo_oprCd.setFocus();
							combo_oprCd.setListVisible(true);
						} else {
							if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a company policy?", "CONFIRM")) {
								CodeManagerServer.getInstance().InsertCompanyPolicy(map);
								mainView.companyCompo.update();
								// Select the newly added row in the main view
								GridItem[] Items = mainView.companyCompo.grd.getGrid().getItems();
								for (int x = 0; x < Items.length; x++) {
									if (Items[x].getText(0).equals(combo_oprCd.getText())) {
										mainView.companyCompo.grd.getGrid().setSelection(x);
										mainView.companyCompo.grd.getGrid().setTopIndex(x);
										// Toolbar items 1 and 2 are enabled only once a row is
										// selected here.
										mainView.companyCompo.toolBar.getItem(1).setEnabled(true);
										mainView.companyCompo.toolBar.getItem(2).setEnabled(true);
										break;
									}
								}
								// Closing only after a confirmed insert means a declined
								// confirmation leaves the dialog open with the entered values.
								shell_CompanyPolicy.close();
							}
						}
					} else {
						if (flag == 1) {
							if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a company policy?", "CONFIRM")) {
								CodeManagerServer.getInstance().UpdateCompanyPolicy(map);
								shell_CompanyPolicy.close();
							}
						}
					}
				} catch (Exception e1) {
					log.error(e1);
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e1.toString() + "]", "ERROR");
				}
			}
		});
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_ok.setBounds(264, 14, 76, 25);
		btn_ok.setText("Ok");

		Button btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell_CompanyPolicy.close();
			}
		});
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds(346, 14, 76, 25);
		btn_cancel.setText("Cancel");

		// The combo must be filled before isUpdate sets its text, because the read-only combo can
		// only show one of its items.
		oprCdList_Init();
		if (flag == 1) {
			isUpdate();
		}
	}

	/**
	 * Reads the selected policy as operator, IMDG list and UNNO list (indexes 0 to 2) and disables
	 * the combo so the operator, which identifies the policy, cannot be changed during an update.
	 */
	private void isUpdate() {
		mainView = (CompanyPolicyView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.CompanyPolicy");
		String[] aText = mainView.companyCompo.getCompanyPolicyList();
		combo_oprCd.setText(aText[0]);
		combo_oprCd.setEnabled(false);
		text_imdgListCtnt.setText(aText[1]);
		text_unnoListCtnt.setText(aText[2]);
		// Selecting the IMDG text lets the user overtype it straight away.
		text_imdgListCtnt.selectAll();
	}

	private void oprCdList_Init() {
		HashMap<String, Object> map = new HashMap<>();
		// An empty parameter map is passed, and each returned operator code is added to the combo
		// in the order the server returns it.
		ArrayList<OperatorCodeListDomain> model = CommonManagerServer.getInstance().SelectOperatorCodeList(map);
		Iterator<OperatorCodeListDomain> it = model.iterator();
		OperatorCodeListDomain returnVo = new OperatorCodeListDomain();
		while (it.hasNext()) {
			returnVo = it.next();
			combo_oprCd.add(returnVo.getOprCd());
		}
		// Preselects the first operator so a new policy never starts with an empty operator; an
		// empty list leaves the combo blank.
		combo_oprCd.select(0);
	}

	/**
	 * Opens the multi-select picker preloaded with the codes already in the text and, only on OK,
	 * replaces the text with the chosen codes; Cancel leaves the text untouched.
	 */
	private void showSelectDialog(Text textControl, String[] allItems) {
		String selectList = textControl.getText();

		// The current text is split on "+" so the picker can mark existing choices; an empty field
		// yields a single empty string rather than no entries.
		IMDG_SelectDialog selectDialog = new IMDG_SelectDialog(shell_CompanyPolicy, "NONE", allItems, selectList.split("[+]"));

		if (selectDialog.open() == Window.OK) {
			String selections[] = selectDialog.getSelections();
			String selectionString = "";
			// Joins with "+" between entries only, so selections {"11", "3", "9"} give "11+3+9"
			// and an empty selection clears the field.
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
