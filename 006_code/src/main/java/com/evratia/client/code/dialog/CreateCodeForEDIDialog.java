/*
 * Shows a small SWT shell for entering a pair of private and universal EDI conversion codes and
 * saves the pair through CodeManagerServer, as a new row when flag is 0 or as an update when flag
 * is 1. open builds the widgets, then runs its own event loop until the shell is disposed, which
 * happens on Cancel or after a save. The OK handler reads the partner and category codes from the
 * open CodeforEDIView and checks that neither field is blank. For an insert it then rejects
 * duplicates, inserts the pair, refreshes the view and selects the new row. In update mode,
 * createContents ends by prefilling both fields from the view.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.CodeforEDIView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateCodeForEDIDialog extends Dialog {
	private static Logger log = Logger.getLogger(CreateCodeForEDIDialog.class);
	protected Object result;
	protected Shell shell_EdiConvertionCode;
	private Text text_privCd;
	private Text text_univCd;
	/**
	 * 0 selects insert mode and 1 selects update mode; with any other value the OK handler checks
	 * the fields and then does nothing.
	 */
	private int flag;
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
	/**
	 * Assigned by the OK handler and by isUpdate, which both look the view up by the same id.
	 */
	private CodeforEDIView mainView;

	/**
	 * Create the dialog.
	 *
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public CreateCodeForEDIDialog(Shell parent, int style, int isUpdate) {
		super(parent, style);
		this.flag = isUpdate;
	}

	/**
	 * Open the dialog.
	 *
	 * @return the result
	 */
	public Object open() {
		// The widgets must exist before the shell opens; the loop blocks the caller until the
		// shell is disposed.
		createContents();
		shell_EdiConvertionCode.open();
		shell_EdiConvertionCode.layout();
		Display display = getParent().getDisplay();
		while (!shell_EdiConvertionCode.isDisposed()) {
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
		shell_EdiConvertionCode = new Shell(getParent(), getStyle());
		shell_EdiConvertionCode.setImage(ResourceManager.getPluginImage(
				"com.evratia.client.code", "icons/Code_Code_for_EDI_s.png"));
		shell_EdiConvertionCode.setSize(330, 140);
		Utils.centerDialogOnScreen(shell_EdiConvertionCode);
		shell_EdiConvertionCode.setText("EDI Convertion Code");
		// Each row holds a label and its field, and the button composite spans both columns.
		shell_EdiConvertionCode.setLayout(new GridLayout(2, false));

		Label lblPrivateCode = new Label(shell_EdiConvertionCode, SWT.NONE);
		lblPrivateCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblPrivateCode.setText("Private Code");

		text_privCd = new Text(shell_EdiConvertionCode, SWT.BORDER);
		// Refuses multi-byte input and upper-cases the rest; the next listener then allows only
		// letters, digits and underscore, so "ab_1" becomes "AB_1" while "A-1" is refused.
		text_privCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else
					e.doit = false;
			}

		});
		text_privCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w]*");
			}

		});
		text_privCd.setFont(SharedColors.SYSTEM_FONT_9);
		text_privCd.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		text_privCd.setTextLimit(5);

		Label lblUniversalCode = new Label(shell_EdiConvertionCode, SWT.NONE);
		lblUniversalCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblUniversalCode.setText("Universal Code");

		text_univCd = new Text(shell_EdiConvertionCode, SWT.BORDER);
		// Same two-step filter as Private Code; both fields are capped at 5 characters.
		text_univCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else
					e.doit = false;
			}
		});
		text_univCd.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\w]*");
			}

		});
		text_univCd.setFont(SharedColors.SYSTEM_FONT_9);
		text_univCd.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		text_univCd.setTextLimit(5);

		Composite composite = new Composite(shell_EdiConvertionCode, SWT.NONE);
		// The composite has no layout, so the buttons are placed by the absolute bounds set below.
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2,
				1));

		Button btn_ok = new Button(composite, SWT.NONE);
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int cnt = 0;
				try {
					mainView = (CodeforEDIView) PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage()
							.findView("com.evratia.client.code.view.CodeForEDI");
					// Element 0 is sent as prnrCd and element 1 as cateCd; the array is fetched
					// before the blank checks, so the view is needed even for a blank entry.
					String comboPrnrCd[] = mainView.codeEDIComp
							.getComboList();

					// The fields are checked in order, and only the first blank one is reported
					// and focused.
					if (text_privCd.getText().trim().length() == 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value  - [ Private Code ]",
										"[ Private Code ] - Please check the code value.",
										"WARN");

						text_privCd.setFocus();
						return;
					} else if (text_univCd.getText().trim().length() == 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value  - [ Universal Code ]",
										"[ Universal Code ] - Please check the code value.",
										"WARN");

						text_univCd.setFocus();
						return;
					} else {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("prnrCd", comboPrnrCd[0]);
						map.put("cateCd", comboPrnrCd[1]);
						map.put("privCd", text_privCd.getText());
						map.put("univCd", text_univCd.getText());
						// crntDt is the client's clock at the moment OK is pressed.
						map.put("crntDt", new Date());
						map.put("sysUser", Activator.getUSER());

						// In insert mode, a positive duplicate count keeps the dialog open with
						// the private code selected for retyping.
						if (flag == 0) {
							cnt = CodeManagerServer.getInstance()
									.CheckEdiConvert(map);

							if (cnt > 0) {
								MessageHandler
										.openMessage(
												window,
												"Check the Value  - [ Private Code ]",
												"[ Private Code ] - The code was duplicated. Please check and enter it again.",
												"WARN");

								text_privCd.setFocus();
								text_privCd.selectAll();
								return;
							} else {
								if (MessageHandler.openMessageBtnEvent(window,
										"Code",
										"Do you want to add a EDI conversion code?",
										"CONFIRM")) {
									CodeManagerServer.getInstance()
											.InsertEdiConvert(map);

									// The view is refreshed before its grid is searched so the
									// inserted pair can be found.
									mainView.codeEDIComp.update();

									GridItem Items[] = mainView.codeEDIComp.grd
											.getGrid().getItems();
									// Compares the first column with the private code exactly,
									// without trimming. The first hit is selected, scrolled to the
									// top and toolbar items 1 and 2 are enabled; with no match the
									// selection and toolbar stay as they were.
									for (int x = 0; x < Items.length; x++) {
										if (Items[x].getText(0).equals(
												text_privCd.getText())) {
											mainView.codeEDIComp.grd.getGrid()
													.setSelection(x);
											mainView.codeEDIComp.grd.getGrid()
													.setTopIndex(x);

											// 버튼 활성화
											mainView.codeEDIComp.toolBar
													.getItem(1).setEnabled(true);
											mainView.codeEDIComp.toolBar
													.getItem(2).setEnabled(true);

											break;
										}
									}

									shell_EdiConvertionCode.close();
								} else {
									return;
								}
							}
						} else if (flag == 1) {
							// Update mode has no duplicate check. The private code sent is the
							// prefilled value the user cannot edit, and declining the prompt
							// leaves the dialog open.
							if (MessageHandler.openMessageBtnEvent(window,
									"Code",
									"Do you want to update a EDI conversion code?",
									"CONFIRM")) {
								CodeManagerServer.getInstance()
										.UpdateEdiConvert(map);

								shell_EdiConvertionCode.close();
							}
						}
					}
				} catch (Exception e1) {
					// Any failure, including a null view when it is not open, is logged and shown,
					// and the shell stays open.
					log.error(e1);
					MessageHandler.openMessage(
							window,
							"Code",
							"The client system error has occurred. - ["
									+ e1.toString() + "]",
							"ERROR");
				}
			}
		});
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_ok.setBounds(146, 13, 76, 25);
		btn_ok.setText("Ok");

		Button btn_cancel = new Button(composite, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Closing disposes the shell, which ends the loop in open.
				shell_EdiConvertionCode.close();
			}
		});
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds(228, 13, 76, 25);
		btn_cancel.setText("Cancel");

		// Prefilling must come after both Text fields have been created.
		if (flag == 1) {
			isUpdate();
		}
	}

	/**
	 * Copies element 0 of the view's EDI list into Private Code and element 1 into Universal Code,
	 * then locks Private Code and selects the universal text so that typing replaces it.
	 */
	private void isUpdate() {
		mainView = (CodeforEDIView) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.code.view.CodeForEDI");
		String[] aText = mainView.codeEDIComp.getEDIList();

		text_privCd.setText(aText[0]);
		text_privCd.setEnabled(false);
		text_univCd.setText(aText[1]);
		text_univCd.selectAll();
	}
}
