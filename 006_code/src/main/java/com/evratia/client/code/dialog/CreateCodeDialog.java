/*
 * Builds a title-area form for a new master classification code. When OK is pressed, the form's
 * fields become a key/value map, CodeManagerServer is asked whether that code already exists, the
 * user confirms, and the code is inserted. The listener then reaches into the open
 * ClassificationCodeView's codeComp to reload the master grid, select the new row and set two
 * toolbar items. It reads the Text and Combo fields, so createDialogArea must have built them
 * before OK can be handled. A failure in any of these steps is logged and shown as an error
 * message, and the dialog stays open.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ClassificationCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateCodeDialog extends TitleAreaDialog {
	private static Logger log = Logger.getLogger(CreateCodeDialog.class);
	private Button button_OK;
	private Text text_clssTpCd = null;
	private Text text_clssTpNm = null;
	private Combo text_sysFlg = null;
	private Text text_sysAreaCd = null;
	private Text text_clssCdDesc = null;
	/**
	 * Taken from the workbench when the dialog is constructed; it is the parent of every message
	 * box this dialog opens.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
	/**
	 * Disabled and preset to Y in createDialogArea, so with the shown code it always reads Y when
	 * OK is pressed.
	 */
	private Combo combo_use = null;

	public CreateCodeDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// title
		this.setTitleImage(ResourceManager.getPluginImage(
				"com.evratia.client.code", "icons/Code_Classification.png"));
		this.setTitle("Class Code Dialog");
		this.setMessage("This dialog is to create system classification code.");

		// The area returned by the superclass uses a GridLayout, hence the GridData on the
		// container; the FillLayout inside then makes the single group fill it.
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		FillLayout fl_container = new FillLayout(SWT.HORIZONTAL);
		fl_container.spacing = 5;
		fl_container.marginWidth = 5;

		container.setLayout(fl_container);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group grpMasterCode = new Group(container, SWT.NONE);
		grpMasterCode.setText("Master Code");

		// Two columns pair each label with its input, so widgets must be added in label, field
		// order.
		GridLayout gl_grpMasterCode = new GridLayout(2, false);
		gl_grpMasterCode.horizontalSpacing = 3;
		grpMasterCode.setLayout(gl_grpMasterCode);

		Label lblCode = new Label(grpMasterCode, SWT.RIGHT);
		lblCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblCode.setText("CODE");

		text_clssTpCd = new Text(grpMasterCode, SWT.BORDER);
		// Runs first. It refuses input whose default-charset byte count differs from its character
		// count, meaning any multi-byte character, and upper-cases the rest, so typing "ab"
		// inserts "AB". Deletions send empty text, which passes both listeners.
		text_clssTpCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else
					e.doit = false;
			}
		});
		// Runs after the upper-casing listener and overwrites its verdict: only letters, digits,
		// underscore and hyphen pass, so "AB-1" is accepted and "A B" is refused.
		text_clssTpCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w-]*");
			}
		});
		text_clssTpCd.setTextLimit(30);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_text.widthHint = 277;
		text_clssTpCd.setLayoutData(gd_text);

		Label lblName = new Label(grpMasterCode, SWT.RIGHT);
		lblName.setFont(SharedColors.SYSTEM_FONT_9);
		lblName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1,
				1));
		lblName.setText("NAME");

		text_clssTpNm = new Text(grpMasterCode, SWT.BORDER);
		text_clssTpNm.setTextLimit(30);
		GridData gd_text_1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gd_text_1.widthHint = 277;
		text_clssTpNm.setLayoutData(gd_text_1);

		Label lblFlag = new Label(grpMasterCode, SWT.RIGHT);
		lblFlag.setFont(SharedColors.SYSTEM_FONT_9);
		lblFlag.setText("FLAG");

		// Read-only with index 0 (SYSTEM) preselected; the OK handler turns the displayed label
		// into the stored flag.
		text_sysFlg = new Combo(grpMasterCode, SWT.READ_ONLY);
		text_sysFlg.setItems(new String[] { "SYSTEM", "USER DEFINE" });
		GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gd_text_2.widthHint = 258;
		text_sysFlg.setLayoutData(gd_text_2);
		text_sysFlg.select(0);

		Label lblArea = new Label(grpMasterCode, SWT.RIGHT);
		lblArea.setFont(SharedColors.SYSTEM_FONT_9);
		lblArea.setText("AREA");

		text_sysAreaCd = new Text(grpMasterCode, SWT.BORDER);
		// Unlike CODE, AREA keeps the typed case and does not allow hyphens.
		text_sysAreaCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w]*");
			}
		});
		text_sysAreaCd.setTextLimit(30);
		GridData gd_text_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_text_3.widthHint = 277;
		text_sysAreaCd.setLayoutData(gd_text_3);

		Label lblDesc = new Label(grpMasterCode, SWT.RIGHT);
		lblDesc.setFont(SharedColors.SYSTEM_FONT_9);
		lblDesc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1,
				1));
		lblDesc.setText("DESC");

		text_clssCdDesc = new Text(grpMasterCode, SWT.BORDER | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_text_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_text_4.heightHint = 42;
		gd_text_4.widthHint = 257;
		text_clssCdDesc.setLayoutData(gd_text_4);

		Label label_use = new Label(grpMasterCode, SWT.NONE);
		label_use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_use.setText("Using Code");

		combo_use = new Combo(grpMasterCode, SWT.READ_ONLY);
		final GridData gd_combo_use = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_combo_use.widthHint = 258;
		combo_use.setLayoutData(gd_combo_use);
		combo_use.setItems(new String[] { "Y", "N" });
		combo_use.select(0);
		combo_use.setEnabled(false);

		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK // Cancel
		// the OK button uses id 2 so the dialog is only closed by its own listener
		button_OK = createButton(parent, 2, "OK", true);
		button_OK.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any exception from building the map, the server calls or the view update lands
				// in the catch below, and the dialog then stays open.
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("clssTpCd", text_clssTpCd.getText());
					map.put("clssTpNm", text_clssTpNm.getText());
					// The stored flag is inverted relative to the label: SYSTEM is sent as N and
					// USER DEFINE as Y.
					map.put(
							"sysFlg",
							"SYSTEM".equals(text_sysFlg.getText()) ? "N"
									: "Y");
					map.put("sysAreaCd", text_sysAreaCd.getText());
					map.put("clssCdDesc", text_clssCdDesc.getText());
					map.put("sysUser", Activator.getUSER());
					// deltFlg is the opposite of Using Code, so Y becomes N; because combo_use is
					// fixed at Y, new codes are sent with deltFlg N.
					map.put("deltFlg",
							"Y".equals(combo_use.getText()) ? "N" : "Y");

					int cnt = 0;

					// The duplicate count is fetched before the blank check below, so the server
					// is queried even when CODE is empty; any count above zero blocks the insert.
					cnt = CodeManagerServer.getInstance()
							.SelectSystemCodeYnCheck(map);

					// A CODE made only of spaces counts as blank, and focus returns to the field
					// for retyping.
					if (text_clssTpCd.getText().trim().length() == 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value  - [ CODE ]",
										"[ CODE ] - Please check the code value.",
										"WARN");

						text_clssTpCd.setFocus();

						return;
					} else if (cnt > 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value  - [ CODE ]",
										"[ CODE ] - Same code exists in this table or database. Please input different code.",
										"WARN");

						return;
					} else {
						// Only a confirmed prompt goes on to insert; declining returns and keeps
						// the dialog open with its input.
						if (MessageHandler.openMessageBtnEvent(window,
								"Code",
								"Do you want to create a new code?",
								"CONFIRM")) {

							CodeManagerServer.getInstance()
									.insertSystemCode(map);

							// The view is found by its id in the active page; the refresh,
							// selection and toolbar updates below all go through it.
							ClassificationCodeView defaultMainView = (ClassificationCodeView) PlatformUI
									.getWorkbench().getActiveWorkbenchWindow()
									.getActivePage()
									.findView("com.evratia.client.code.view.classificationCode");
							// Reload first so the new code is in the grid before it is searched
							// for.
							defaultMainView.codeComp.Master_Refresh();

							GridItem items[] = defaultMainView.codeComp.gridTableViewer_master
									.getGrid().getItems();

							// Selects the first row whose trimmed first column equals the trimmed
							// CODE; if none matches, nothing is selected.
							for (int x = 0; x < items.length; x++) {
								if (items[x].getText(0).trim()
										.equals(text_clssTpCd.getText().trim())) {
									defaultMainView.codeComp.gridTableViewer_master
											.getGrid().select(x);
									break;
								}
							}

							// With combo_use fixed at Y only the first branch runs; the other
							// branches would disable item 2, or both items.
							if (("Y").equals(combo_use.getText())) {
								defaultMainView.codeComp.toolBar_master
										.getItem(1).setEnabled(true);
								defaultMainView.codeComp.toolBar_master
										.getItem(2).setEnabled(true);
							} else if (("N").equals(combo_use.getText())) {
								defaultMainView.codeComp.toolBar_master
										.getItem(1).setEnabled(true);
								defaultMainView.codeComp.toolBar_master
										.getItem(2).setEnabled(false);
							} else {
								defaultMainView.codeComp.toolBar_master
										.getItem(1).setEnabled(false);
								defaultMainView.codeComp.toolBar_master
										.getItem(2).setEnabled(false);
							}
							// Reached only after a confirmed insert, so every early return above
							// leaves the dialog open.
							getShell().close();
						} else
							return;
					}
				} catch (Exception e2) {
					log.error(e2);

					MessageHandler.openMessage(
							window,
							"Code",
							"The client system error has occurred. - ["
									+ e2.toString() + "]",
							"ERROR");
				}

			}
		});
		// Cancel uses the standard id, so the base dialog handles closing it without a listener.
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// A fixed 380 by 350 pixel size rather than one computed from the contents.
		return new Point(380, 350);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// This window caption is separate from the title set in createDialogArea, which appears
		// inside the title area.
		newShell.setText("Code Dialog");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.code",
				"icons/Code_Classification_s.png"));
	}
}
