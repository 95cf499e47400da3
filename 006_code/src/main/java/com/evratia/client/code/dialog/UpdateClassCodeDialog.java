/*
 * Edits one classification code entry from the classification code view in a dialog, and when the
 * entry belongs to a vendor or sender master it also renames the matching EDI trading partner or
 * sender record. The constructor stores the domain row and the mode flags. createDialogArea builds
 * the form and calls Init, which prefills it from the view's selected-row data and locks fields
 * for view modes. The Update button handler reads the form, sends a parameter map to the code
 * server, mirrors the values into the domain object, refreshes the view's detail grid and toolbar,
 * then closes the shell.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.ClassificationCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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

/*****************************************
 * <pre>
 * Class Code Update
 * Update Class Code Data
 * </pre>
 *****************************************/

public class UpdateClassCodeDialog extends TitleAreaDialog {

	private static Logger log = Logger.getLogger(UpdateClassCodeDialog.class);

	// Main View
	private ClassificationCodeView defaultMainView;

	// class type code
	private Text text_clssTpCd = null;

	// class code
	private Text text_clssCd = null;

	// class code desc
	private Text text_clssDesc = null;

	// use start date
	private DateTime dateTime_useStDt = null;

	// use end date
	private DateTime dateTime_useEndDt = null;

	// class code order
	private Text text_clssOrdSeq = null;

	// using code access
	private Combo combo_use = null;

	// update button
	private Button button_UP;

	// domain
	private SystemClassCodeListDomain domain = null;

	// original description, used to find the matching trading partner / sender
	private String sOldId = "";

	// window
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();

	private boolean isDetail = false;// false(modify)/ true(view)
	/**
	 * The value -1 means none of the three masters; the toolbar logic after an update treats it as
	 * the plain code case.
	 */
	private int nMaster = -1;//1: Equipment, 2: Vendor, 3: Sender

	/****************************************************
	 * class default constructor
	 * 
	 * @param parentShell
	 ****************************************************/
	public UpdateClassCodeDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * domain may be null. In that case sOldId stays "", and the update handler will fail when it
	 * reads the dates.
	 */
	public UpdateClassCodeDialog(Shell parentShell, SystemClassCodeListDomain domain, boolean isDetail, int nMaster) {
		super(parentShell);
		this.domain = domain;
		// The description is saved here because the update handler overwrites domain's description
		// before it searches for the partner or sender that still carries the old id.
		if (domain != null)
			this.sOldId = domain.getClssDesc();

		this.isDetail = isDetail;// false(modify)/ true(view)
		this.nMaster = nMaster;// 1: Equipment, 2: Vendor, 3: Sender
	}
	
	/*****************************************
	 * <pre>
	 * Create contents of the dialog area.
	 * </pre>
	 *
	 * @param parent
	 * 
	 * @return Control
	 *****************************************/

	@Override
	protected Control createDialogArea(Composite parent) {
		// default icon
		setTitleImage(ResourceManager.getPluginImage(
				"com.evratia.client.code",
				"icons/Code_Classification.png"));

		// dialog title
		setTitle("Update Class Code Dialog");

		// dialog message
		setMessage("This dialog is to update class code.");

		// The parent implementation returns a composite with a GridLayout, which the cast on the
		// next line depends on.
		Composite area = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = (GridLayout) area.getLayout();
		gridLayout.verticalSpacing = 3;

		// FillLayout lets the single group stretch over the whole dialog area.
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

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

		// Type code and class code are keys of the row being edited, so both text fields are shown
		// but not editable.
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
		text_clssCd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1));
		text_clssCd.setEditable(false);

		Label lblCodeDesc = new Label(grpDetailCode, SWT.NONE);
		lblCodeDesc.setFont(SharedColors.SYSTEM_FONT_9);
		lblCodeDesc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblCodeDesc.setText("Code Desc");

		text_clssDesc = new Text(grpDetailCode, SWT.BORDER);
		// Init lowers this limit to 10 in vendor and sender view mode.
		text_clssDesc.setTextLimit(90);
		GridData gd_text_clssDesc = new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1);
		gd_text_clssDesc.widthHint = 230;
		text_clssDesc.setLayoutData(gd_text_clssDesc);

		Label lblStartDate = new Label(grpDetailCode, SWT.NONE);
		lblStartDate.setFont(SharedColors.SYSTEM_FONT_9);
		lblStartDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblStartDate.setText("Start Date");

		// Init always disables this picker, because the update handler takes the start date from
		// the domain object, not from this widget.
		dateTime_useStDt = new DateTime(grpDetailCode, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_useStDt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		dateTime_useStDt.setFont(SharedColors.SYSTEM_FONT_9);

		Label lblEndDate = new Label(grpDetailCode, SWT.NONE);
		lblEndDate.setFont(SharedColors.SYSTEM_FONT_9);
		lblEndDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				true, 1, 1));
		lblEndDate.setText("End Date");

		dateTime_useEndDt = new DateTime(grpDetailCode, SWT.BORDER | SWT.DATE | SWT.DROP_DOWN);
		dateTime_useEndDt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, true, 1, 1));
		dateTime_useEndDt.setFont(SharedColors.SYSTEM_FONT_9);

		Label lblOrder = new Label(grpDetailCode, SWT.NONE);
		lblOrder.setFont(SharedColors.SYSTEM_FONT_9);
		lblOrder.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true,
				1, 1));
		lblOrder.setText("Order");

		text_clssOrdSeq = new Text(grpDetailCode, SWT.BORDER);
		// The verify listener accepts only digit runs, and the empty string matches too, so
		// deleting characters is still allowed while a paste with any non-digit is rejected as a
		// whole.
		text_clssOrdSeq.addVerifyListener(new VerifyListener() {

			public void verifyText(VerifyEvent e) {

				// Check whether the entry is numeric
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
		label_use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
				1));
		label_use.setText("Using Code");

		// READ_ONLY limits the value to Y or N; the default Y is replaced by the row's flag in
		// Init.
		combo_use = new Combo(grpDetailCode, SWT.READ_ONLY);
		combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		combo_use.setItems(new String[] { "Y", "N" });
		combo_use.select(0);

		// set screen
		Init();

		return area;
	}

	/*****************************************
	 * <pre>
	 * Create contents of the button bar.
	 * </pre>
	 *
	 * @param parent
	 *****************************************/

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// update button
		button_UP = createButton(parent, IDialogConstants.YES_ID, "Update", true);
		// The handler checks the dates, asks for confirmation, then performs the code update and
		// the dependent refreshes in that order; any exception inside the try shows an error
		// message and leaves the dialog open.
		button_UP.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				int eday = dateTime_useEndDt.getDay();
				int emonth = dateTime_useEndDt.getMonth();
				// The deprecated Date constructor counts years from 1900 and months from zero; SWT
				// DateTime months are also zero-based, so only the year needs the offset.
				int eyear = dateTime_useEndDt.getYear() - 1900;
				Timestamp timestamp;
				// Timestamp.valueOf needs the JDBC form yyyy-mm-dd hh:mm:ss, which matches the
				// pattern this handler writes back into the domain.
				timestamp = Timestamp.valueOf(domain.getUseStDt());
				Date useStDt = new Date(timestamp.getTime());
				// Setting 23:59:59 makes the chosen end day count in full, so a start time on that
				// same day still passes the check below.
				Date newEndDt = new Date(eyear, emonth, eday, 23, 59, 59);
				
				timestamp = Timestamp.valueOf(domain.getUseEndDt());
				// The end date stored before this edit is sent separately as useEndDt2, next to
				// the new one.
				Date orgEndDt = new Date(timestamp.getTime());

				// date check
				if (useStDt.after(newEndDt)) {

					// message : notify
					MessageHandler.openMessage(
							window,
							"The date is not correct.",
							"The start date and end date is not valid.",
							"WARN");
					dateTime_useStDt.setFocus();

					return;
				}

				// update
				if (MessageHandler.openMessageBtnEvent(window, "Code",
						"Do you want to edit selected code?",
						"CONFIRM")) {
					try {

						// The map keys are the parameter names the code server's update reads;
						// useStDt2 and useEndDt2 hold the start date and the end date stored
						// before this edit.
						HashMap<String, Object> map = new HashMap<String, Object>();

						map.put("clssTpCd", text_clssTpCd.getText());
						map.put("clssCd", text_clssCd.getText());
						map.put("clssDesc", text_clssDesc.getText());
						map.put("useStDt", useStDt);
						map.put("useEndDt", newEndDt);
						map.put("useStDt2", useStDt);
						map.put("useEndDt2", orgEndDt);
						map.put("clssOrdSeq", text_clssOrdSeq.getText());
						map.put("crntDt", new Date());
						map.put("sysUser", Activator.getUSER());

						// delete flag
						map.put("deltFlg",
								"Y".equals(combo_use.getText()) ? "N" : "Y");

						// use end date
						if ("Y".equals(map.get("deltFlg")))
							map.put("useEndDt", new Date());

						// detail code
						domain.setClssTpCd((map.get("clssTpCd") == null) ? ""
								: map.get("clssTpCd").toString());
						// The domain object is updated in place, so whoever holds the same
						// instance sees the edited values after the dialog closes.
						domain.setClssCd((map.get("clssCd") == null) ? ""
								: map.get("clssCd").toString());
						domain.setClssDesc((map.get("clssDesc") == null) ? ""
								: map.get("clssDesc").toString());
						
						// Formatting with the same pattern that Timestamp.valueOf reads keeps the
						// domain strings parseable on the next edit.
						SimpleDateFormat dateStFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat dateEnFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						
						domain.setUseStDt(dateStFormat.format(useStDt));
						domain.setUseEndDt(dateEnFormat.format(newEndDt));
						domain.setClssOrdSeq((map.get("clssOrdSeq") == null) ? ""
								: map.get("clssOrdSeq").toString());
						domain.setDeltFlg((map.get("deltFlg") == null) ? ""
								: map.get("deltFlg").toString());

						// update sql
						CodeManagerServer.getInstance()
								.updateSystemClassCode(map);
						// Class code Grid refresh
						defaultMainView = (ClassificationCodeView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.classificationCode");
						
						// The detail grid is reloaded for this type code so the edited row shows
						// the saved values.
						defaultMainView.codeComp.Detail_Refresh(text_clssTpCd.getText());

						// 1: Equipment, 2: Vendor, 3: Sender
						if (nMaster == 2) {
							// For vendors the partner is found by a linear scan over all trading
							// partners, comparing trimmed ids with the old description.
							List<TradingPartnerDTO> allPartnerList = EdiManagerServer.getInstance().selectAllTradingPartners();
							TradingPartnerDTO partnerDTO = null;

							int x = 0;
							for (x = 0; x < allPartnerList.size(); x++) {
								partnerDTO = allPartnerList.get(x);
								if (partnerDTO.getPartnerId().trim().equals(sOldId.trim()))
									break;
								else
									partnerDTO = null;
							}

							// With no match a new partner is built with fixed default settings and
							// the new description as its id.
							if (partnerDTO == null) {
								partnerDTO = new TradingPartnerDTO();
								partnerDTO.setPartnerId(text_clssDesc.getText());
								partnerDTO.setNetworkType("email");
								partnerDTO.setControlNo("0");
								partnerDTO.setFileExtSend("edi");
								partnerDTO.setFileExtRecv("edi");
								partnerDTO.setDateFormat("CCYY");
								partnerDTO.setCntrSztpType("ISO6");
								partnerDTO.setCrlfYn("Y");
								partnerDTO.setFtpPortNo(0);
							} else {
								// The old record is deleted first and the same object is
								// reinserted under the new id, since the partner id is the field
								// being changed.
								EdiManagerServer.getInstance().deleteTradingPartner(partnerDTO);

								partnerDTO.setPartnerId(text_clssDesc.getText());
							}

							EdiManagerServer.getInstance().insertTradingPartner(partnerDTO);
							
						} else if (nMaster == 3) {
							// selectSenders is called with the old id as a filter, and the loop
							// below still requires an exact trimmed match.
							SenderDTO senderDTO = new SenderDTO();
							senderDTO.setSenderId(sOldId);
							
							List<SenderDTO> allSenderList = EdiManagerServer.getInstance().selectSenders(senderDTO);
							// Reset to null so that only a matching entry from the loop survives;
							// an empty list leads to a new sender.
							senderDTO = null;
							
							int x = 0;
							for (x = 0; x < allSenderList.size(); x++) {
								senderDTO = allSenderList.get(x);
								if (senderDTO.getSenderId().trim().equals(sOldId.trim()))
									break;
								else
									senderDTO = null;
							}
							
							if (senderDTO == null) {
								senderDTO = new SenderDTO();
								senderDTO.setSenderId(text_clssDesc.getText());
								senderDTO.setQualifierId("");
								senderDTO.setCarrierCode("");
							} else {
								// As with partners, the sender is deleted and reinserted so its id
								// can change to the new description.
								EdiManagerServer.getInstance().deleteSender(senderDTO);
								senderDTO.setSenderId(text_clssDesc.getText());
							}

							EdiManagerServer.getInstance().insertSender(senderDTO);
						}
						
						//button show
						if("Y".equals(combo_use.getText()) && nMaster == -1) {
							// Toolbar items 1 and 2 of the detail toolbar are enabled according to
							// the use flag and master type; for example a plain code (nMaster -1)
							// set to N keeps item 1 but disables item 2.
							defaultMainView.codeComp.toolBar_detail.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2).setEnabled(true);
						} else if("N".equals(combo_use.getText()) && nMaster == -1) {
							defaultMainView.codeComp.toolBar_detail.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2).setEnabled(false);
						} else if("Y".equals(combo_use.getText()) && nMaster == 1) {
							defaultMainView.codeComp.toolBar_detail.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2).setEnabled(false);
						}else if("Y".equals(combo_use.getText()) && nMaster == 2) {
							defaultMainView.codeComp.toolBar_detail.getItem(1).setEnabled(true);
							defaultMainView.codeComp.toolBar_detail.getItem(2).setEnabled(true);
						} else{
							// The fallback covers every other pair, such as flag N for masters 1
							// to 3, or flag Y for senders, and disables both items.
							defaultMainView.codeComp.toolBar_detail.getItem(1).setEnabled(false);
							defaultMainView.codeComp.toolBar_detail.getItem(2).setEnabled(false);
						}
						
						// close dialog
						getShell().close();

					} catch (Exception e2) {
						// The error is logged and then shown with the exception text, and the
						// early return keeps the dialog open for another try.
						log.error(e2);
						MessageHandler
								.openMessage(
										window,
										"Code",
										"The client system error has occurred. - ["
												+ e2.toString() + "]",
										"ERROR");
						return;
					}
				}
			}
		});

		// Only the equipment view mode disables Update; vendor view and modify mode both leave it
		// enabled.
		if((isDetail)&&(nMaster == 1)) {//Equipment View
			button_UP.setEnabled(false);
		} else if((isDetail)&&(nMaster == 2)) {//Vendor View
			button_UP.setEnabled(true);
		} else {//Modify
			button_UP.setEnabled(true);
		}

		// cancel button
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Just sets the standard size for all of the main dialogs.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed width and height in pixels for the dialog's first display.
		return new Point(325, 370);
	}

	/**
	 * Responsible for configuring the dialog shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Class Code Dialog");
		newShell.setImage(ResourceManager.getPluginImage(
				"com.evratia.client.code",
				"icons/Code_Classification_s.png"));
	}

	/*****************************************
	 * <pre>
	 * Initialization UI
	 * Select grid -> update screen
	 * initialization screen
	 * </pre>
	 *****************************************/
	private void Init() {

		// popup window
		defaultMainView = (ClassificationCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.classificationCode");

		// The array holds, in order, type code, class code, description, start date, end date,
		// order and use flag of the selected row.
		String[] aSave = defaultMainView.codeComp.sendCodeClassUpdateData();

		// A null array leaves the form at its defaults, with no dates set and the use flag at Y.
		if (aSave == null)
			return;

		// detail set
		text_clssTpCd.setText(aSave[0]);
		text_clssCd.setText(aSave[1]);
		text_clssDesc.setText(aSave[2]);

		// The date strings have the form yyyy-MM-dd followed by a time, so the third part starts
		// with the day and its first two characters are kept; for a value like YYYY-MM-DD hh:mm:ss
		// the parts are YYYY, MM and DD.
		String[] aSDate = aSave[3].split("-");
		aSDate[2] = aSDate[2].substring(0, 2);
		String[] aEDate = aSave[4].split("-");
		aEDate[2] = aEDate[2].substring(0, 2);

		// The month is reduced by one because DateTime months are zero-based, so a stored 01
		// becomes 0.
		dateTime_useStDt.setDate(Integer.parseInt(aSDate[0]), Integer.parseInt(aSDate[1])-1, Integer.parseInt(aSDate[2]));
		dateTime_useEndDt.setDate(Integer.parseInt(aEDate[0]), Integer.parseInt(aEDate[1])-1, Integer.parseInt(aEDate[2]));
		dateTime_useStDt.setEnabled(false);

		text_clssOrdSeq.setText(aSave[5]);
		// The row's use flag is expected to be Y or N, the only items in the combo.
		combo_use.setText(aSave[6]);

		// The description is focused and selected because it is the main field a user edits.
		text_clssDesc.setFocus();
		text_clssDesc.selectAll();

		// Equipment view mode locks every input, matching the disabled Update button.
		if((isDetail)&&(nMaster == 1)) {//Equipment View
			text_clssTpCd.setEditable(false);
			text_clssCd.setEditable(false);
			text_clssDesc.setEditable(false);
			text_clssOrdSeq.setEditable(false);
			combo_use.setEnabled(false);
			dateTime_useStDt.setEnabled(false);
			dateTime_useEndDt.setEnabled(false);
		} else if(((isDetail)&&(nMaster == 2)) || ((isDetail)&&(nMaster == 3))) {//Vendor / Sender View
			dateTime_useStDt.setEnabled(false);
			dateTime_useEndDt.setEnabled(false);
			combo_use.setEnabled(false);
			text_clssDesc.setTextLimit(10);
		}
	}
}
