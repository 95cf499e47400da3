/*
 * Collects one new classification code under a parent type code taken from the open classification
 * code view, checks it and saves it through the code server. createDialogArea builds the form and
 * then calls Init, which copies the parent type from the view and, when nMaster is 2 or 3, locks
 * the date range. The OK listener runs its checks in a fixed order: blank code, start date, date
 * range, duplicate code, then for kinds 2 and 3 a duplicate description among trading partners or
 * senders. After the user confirms, it inserts the code, refreshes and selects the new row in the
 * view, adds the matching partner or sender record, sets the detail toolbar buttons and closes.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ClassificationCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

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
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CreateClassCodeDialog extends TitleAreaDialog {

	private static Logger log = Logger.getLogger(CreateClassCodeDialog.class);

	private Text text_clssTpCd = null;
	private Text text_clssCd = null;
	private Text text_clssDesc = null;
	private Text text_clssOrdSeq = null;
	private DateTime dateTime_useStDt = null;
	private DateTime dateTime_useEndDt = null;
	private Button button_OK;
	/**
	 * Captured once when the dialog object is built and used as the owner window for every message
	 * box the OK handler opens.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
	private ClassificationCodeView defaultMainView;
	private Combo combo_use = null;
	/**
	 * Chooses extra behaviour: 2 pairs the code with a trading partner and 3 with a sender, both
	 * keyed by the description text; -1 or any other value adds nothing.
	 */
	private int nMaster = -1;

	public CreateClassCodeDialog(Shell parentShell, int nMaster) {
		super(parentShell);

		this.nMaster = nMaster;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitleImage(ResourceManager.getPluginImage("com.evratia.client.code",
				"icons/Code_Classification.png"));
		setTitle("Create Class Code Dialog");
		setMessage("This dialog is to create class code.");

		Composite area = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) area.getLayout();
		gridLayout.verticalSpacing = 3;

		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridData gd = new GridData(GridData.FILL_BOTH);
		container.setLayoutData(gd);

		Group grpDetailCode = new Group(container, SWT.NONE);
		grpDetailCode.setText("Detail Code");
		grpDetailCode.setFont(SharedColors.SYSTEM_FONT_9);
		GridLayout gl_grpDetailCode = new GridLayout(2, false);
		gl_grpDetailCode.marginHeight = 0;
		gl_grpDetailCode.marginWidth = 3;
		grpDetailCode.setLayout(gl_grpDetailCode);

		Label lblCode = new Label(grpDetailCode, SWT.NONE);
		lblCode.setText("Code");
		lblCode.setFont(SharedColors.SYSTEM_FONT_9);

		// Read-only; Init fills it with the parent type code, which is then stored as clssTpCd and
		// used to refresh the view's detail grid.
		text_clssTpCd = new Text(grpDetailCode, SWT.BORDER);
		text_clssTpCd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				true, 1, 1));
		text_clssTpCd.setEditable(false);

		Label lblClassCode = new Label(grpDetailCode, SWT.NONE);
		lblClassCode.setFont(SharedColors.SYSTEM_FONT_9);
		lblClassCode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblClassCode.setText("Class Code");

		text_clssCd = new Text(grpDetailCode, SWT.BORDER);
		text_clssCd.addVerifyListener(new VerifyListener() {
			public void verifyText(final VerifyEvent e) {
				// Uppercases the typed or pasted text when every character encodes to a single
				// byte in the default charset, so "ab" becomes "AB"; any wider character rejects
				// the whole insertion.
				if (e.text.getBytes().length == e.text.length())
					e.text = e.text.toUpperCase();
				else {
					e.doit = false;
				}
			}
		});
		text_clssCd.setTextLimit(10);
		text_clssCd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1));

		Label lblCodeDesc = new Label(grpDetailCode, SWT.NONE);
		lblCodeDesc.setFont(SharedColors.SYSTEM_FONT_9);
		lblCodeDesc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblCodeDesc.setText("Code Desc");

		text_clssDesc = new Text(grpDetailCode, SWT.BORDER);
		text_clssDesc.setTextLimit(90);
		text_clssDesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1));

		Label lblStartDate = new Label(grpDetailCode, SWT.NONE);
		lblStartDate.setFont(SharedColors.SYSTEM_FONT_9);
		lblStartDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblStartDate.setText("Start Date");

		dateTime_useStDt = new DateTime(grpDetailCode, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_useStDt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, true, 1, 1));
		dateTime_useStDt.setFont(SharedColors.SYSTEM_FONT_9);

		Label lblEndDate = new Label(grpDetailCode, SWT.NONE);
		lblEndDate.setFont(SharedColors.SYSTEM_FONT_9);
		lblEndDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblEndDate.setText("End Date");

		dateTime_useEndDt = new DateTime(grpDetailCode, SWT.BORDER | SWT.DATE
				| SWT.DROP_DOWN);
		dateTime_useEndDt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, true, 1, 1));
		dateTime_useEndDt.setFont(SharedColors.SYSTEM_FONT_9);
		// The end date defaults to the chosen year of 2099 with today's month and day; Init raises
		// it to 2999 for kinds 2 and 3.
		dateTime_useEndDt.setYear(2099);

		Label lblOrder = new Label(grpDetailCode, SWT.NONE);
		lblOrder.setFont(SharedColors.SYSTEM_FONT_9);
		lblOrder.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true,
				1, 1));
		lblOrder.setText("Order");

		text_clssOrdSeq = new Text(grpDetailCode, SWT.BORDER);
		text_clssOrdSeq.addVerifyListener(new VerifyListener() {
			public void verifyText(final VerifyEvent e) {
				// The pattern also matches the empty string, so deletions pass; a paste such as
				// "1a" is refused as a whole.
				e.doit = e.text.matches("[\\d]*");
			}
		});
		text_clssOrdSeq.setFont(SharedColors.SYSTEM_FONT_9);
		text_clssOrdSeq.setTextLimit(10);
		GridData gd_text_clssOrdSeq = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_text_clssOrdSeq.widthHint = 96;
		text_clssOrdSeq.setLayoutData(gd_text_clssOrdSeq);

		Label label_use = new Label(grpDetailCode, SWT.NONE);
		label_use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_use.setText("Using Code");

		combo_use = new Combo(grpDetailCode, SWT.READ_ONLY);
		combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		// The combo is set to Y and disabled, so in this dialog deltFlg is saved as N and toolbar
		// items 1 and 2 are enabled after the insert.
		combo_use.setItems(new String[] { "Y", "N" });
		combo_use.select(0);
		combo_use.setEnabled(false);

		// Runs last because it writes to text_clssTpCd and the date widgets, which must already
		// exist.
		Init();

		return area;
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// YES_ID instead of OK_ID: the dialog is closed by the listener only
		// after validation and saving succeed
		button_OK = createButton(parent, IDialogConstants.YES_ID,
				IDialogConstants.OK_LABEL, true);
		button_OK.addSelectionListener(new SelectionAdapter() {
			/**
			 * Handle OK button click
			 */
			@SuppressWarnings("deprecation")
			public void widgetSelected(SelectionEvent e) {
				try {

					// Check Valiable
					int day = dateTime_useStDt.getDay();
					// SWT returns a zero-based month and the deprecated Date constructor also
					// takes one, so the month passes through unchanged while the year needs the
					// 1900 offset.
					int month = dateTime_useStDt.getMonth();
					int year = dateTime_useStDt.getYear() - 1900;
					int eday = dateTime_useEndDt.getDay();
					int emonth = dateTime_useEndDt.getMonth();
					int eyear = dateTime_useEndDt.getYear() - 1900;

					long oneDay = (1000 * 60 * 60 * 24);
					// toDt is this moment minus 24 hours; the start date borrows its time of day,
					// so only the calendar day decides the comparison below.
					long currentDate = System.currentTimeMillis() - oneDay;
					Date toDt = new Date(currentDate);

					Date useStDt = new Date(year, month, day, toDt.getHours(),
							toDt.getMinutes(), toDt.getSeconds());
					// The end date is taken at 23:59:59, so a start and end on the same day still
					// passes the range check.
					Date useEndDt = new Date(eyear, emonth, eday, 23, 59, 59);

					if (text_clssCd.getText().trim().length() == 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value [ Class Code ]",
										"[ Class Code ] - Please check the code value. - ( Class Code Length is 10 )",
										"WARN");
						text_clssCd.setFocus();
						text_clssCd.selectAll();
						return;
					} else if (toDt.after(useStDt)) {
						MessageHandler.openMessage(window,
								"The date is not correct.",
								"Start date is not correct!", "WARN");

						dateTime_useStDt.setFocus();

						return;
					} else if (useStDt.after(useEndDt)
							|| useStDt.getTime() >= useEndDt.getTime()) {

						MessageHandler.openMessage(window,
								"The date is not correct.",
								"The start date and end date is not valid.",
								"WARN");
						dateTime_useStDt.setFocus();

						return;
					}
					// Keys here are the parameter names the server calls read; deltFlg inverts the
					// use flag, so Y becomes N.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("clssTpCd", text_clssTpCd.getText());
					map.put("clssCd", text_clssCd.getText());
					map.put("clssDesc", text_clssDesc.getText());
					map.put("useStDt", useStDt);
					map.put("useEndDt", useEndDt);
					map.put("clssOrdSeq", text_clssOrdSeq.getText());
					map.put("crntDt", new Date());
					map.put("sysUser", Activator.getUSER());
					map.put("deltFlg",
							"Y".equals(combo_use.getText()) ? "N" : "Y");

					// DB Work
					int cnt = 0;
					// A positive count means the code already exists under this type and stops the
					// save before anything is written.
					cnt = CodeManagerServer.getInstance()
							.SelectSystemClssCodeYnCheck(map);

					if (cnt > 0) {
						MessageHandler
								.openMessage(
										window,
										"Check the Value  - [ CODE ]",
										"[ CODE ] - The code was duplicated. Please check and enter it again.",
										"WARN");
						text_clssCd.setFocus();
						text_clssCd.selectAll();
						return;
					}

					// Kinds 2 and 3 treat the description as a partner or sender id, compared
					// after trimming both sides, so " ABC" clashes with "ABC".
					if (nMaster == 2) {
						List<TradingPartnerDTO> allPartnerList = EdiManagerServer
								.getInstance().selectAllTradingPartners();
						TradingPartnerDTO partnerDTO = null;
						for (int x = 0; x < allPartnerList.size(); x++) {
							partnerDTO = allPartnerList
									.get(x);
							if ((partnerDTO.getPartnerId().trim())
									.equals(text_clssDesc.getText().trim())) {
								MessageHandler
										.openMessage(
												window,
												"Check the Value  - [ Code Desc ]",
												"[ Code Desc ] - The code was duplicated. Please check and enter it again.",
												"WARN");
								text_clssDesc.setFocus();
								text_clssDesc.selectAll();
								return;
							}
							partnerDTO = null;
						}
					} else if (nMaster == 3) {
						SenderDTO senderDTO = new SenderDTO();
						senderDTO.setSenderId(text_clssDesc.getText());

						// The sender lookup is filtered by the entered id, yet each result is
						// still compared by trimmed id before a clash is reported.
						List<SenderDTO> allSenderList = EdiManagerServer
								.getInstance().selectSenders(senderDTO);
						senderDTO = null;
						for (int x = 0; x < allSenderList.size(); x++) {
							senderDTO = allSenderList.get(x);
							if ((senderDTO.getSenderId().trim())
									.equals(text_clssDesc.getText().trim())) {
								MessageHandler
										.openMessage(
												window,
												"Check the Value  - [ Code Desc ]",
												"[ Code Desc ] - The code was duplicated. Please check and enter it again.",
												"WARN");
								text_clssDesc.setFocus();
								text_clssDesc.selectAll();
								return;
							}
							senderDTO = null;
						}
					} // end (nMaster == 2)

					// Declining the confirmation returns without closing, so the user can edit and
					// press OK again.
					boolean result = MessageHandler.openMessageBtnEvent(
							window, "Code",
							"Do you want to create a new code?", "CONFIRM");

					if (result) {
						CodeManagerServer.getInstance()
								.insertSystemClassCode(map);

						// findView returns null when the view is not open in the active page,
						// which would end in the catch block after the code has already been
						// inserted.
						defaultMainView = (ClassificationCodeView) PlatformUI
								.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage()
								.findView("com.evratia.client.code.view.classificationCode");

						defaultMainView.codeComp
								.Detail_Refresh(text_clssTpCd.getText());

						GridItem[] detailItems = defaultMainView.codeComp.gridTableViewer_detail
								.getGrid().getItems();
						// Column 0 holds the code and column 5 the use flag; the first row
						// matching both is selected so the new entry is highlighted after the
						// refresh.
						for (int x = 0; x < detailItems.length; x++) {
							if ((detailItems[x].getText(0).trim())
									.equals(text_clssCd.getText().trim())
									&& detailItems[x].getText(5).trim()
											.equals(combo_use.getText().trim())) {
								defaultMainView.codeComp.gridTableViewer_detail
										.getGrid().select(x);
								break;
							}
						}

						// The partner or sender record is added only after the code insert
						// succeeds; if this call throws, the code row stays and the dialog remains
						// open with an error.
						if (nMaster == 2) {
							TradingPartnerDTO partnerDTO = new TradingPartnerDTO();
							partnerDTO.setPartnerId(text_clssDesc.getText());
							partnerDTO.setNetworkType("email");
							partnerDTO.setControlNo("0");
							partnerDTO.setFileExtSend("edi");
							partnerDTO.setFileExtRecv("edi");
							partnerDTO.setDateFormat("CCYY");
							partnerDTO.setCntrSztpType("ISO6");
							partnerDTO.setCrlfYn("Y");
							partnerDTO.setFtpPortNo(0);
							EdiManagerServer.getInstance().insertTradingPartner(
									partnerDTO);
						} else if (nMaster == 3) {
							SenderDTO senderDTO = new SenderDTO();
							senderDTO.setSenderId(text_clssDesc.getText());
							senderDTO.setQualifierId("");
							senderDTO.setCarrierCode("");
							EdiManagerServer.getInstance().insertSender(
									senderDTO);
						} // end (nMaster == 2)

						// Toolbar items 1 and 2 follow the use flag: Y enables both, N only item
						// 1, anything else neither.
						if ("Y".equals(combo_use.getText())) { // Y
							defaultMainView.codeComp.toolBar_detail.getItem(1)
									.setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2)
									.setEnabled(true);
						} else if ("N".equals(combo_use.getText())) { // N
							defaultMainView.codeComp.toolBar_detail.getItem(1)
									.setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2)
									.setEnabled(false);
						} else { // default
							defaultMainView.codeComp.toolBar_detail.getItem(1)
									.setEnabled(false);
							defaultMainView.codeComp.toolBar_detail.getItem(2)
									.setEnabled(false);
						}
					} else {
						return;
					}

					// Reached only after a confirmed insert; every failed check returns earlier
					// and leaves the form open for correction.
					getShell().close();

				} catch (Exception e2) {
					// Any exception from the server calls or view access is logged and shown with
					// its text, and the dialog stays open.
					log.error(e2);
					MessageHandler.openMessage(window, "Code",
							"The client system error has occurred. - ["
									+ e2.toString() + "]", "ERROR");
				}
			}
		});

		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

	}

	/**
	 * Return the initial size of the dialog
	 */
	protected Point getInitialSize() {
		return new Point(350, 370);
	}

	/**
	 * Configure the shell
	 * 
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Class Code Dialog");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.code",
				"icons/Code_Classification_s.png"));
	}

	private void Init() {

		ClassificationCodeView view = (ClassificationCodeView) PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.code.view.classificationCode");
		// Only the first element of the returned array is used here, as the parent type code; the
		// view must be open when the dialog is created.
		String[] aSave = view.codeComp.sendCodeUpdateData();

		text_clssTpCd.setText(aSave[0]);
		text_clssCd.setFocus();

		// For partner and sender kinds the user cannot change the dates, and the description is
		// capped at 10 characters instead of 90.
		if (nMaster == 2 || nMaster == 3) {
			dateTime_useStDt.setEnabled(false);
			dateTime_useEndDt.setYear(2999);
			dateTime_useEndDt.setEnabled(false);
			text_clssDesc.setTextLimit(10);
		}
	}

}
