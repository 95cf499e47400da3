/*
 * Dialog that adds restow (shift) entries to the shared TrdrModels.tdrShift list, or edits one of
 * them in place. An idx inside the list's bounds picks the entry to edit. createDialogArea builds
 * the form, fills the reason combos through initializeReason, then loads that entry through
 * selectShiftReason. The button bar is built after the dialog area, so the NEXT button appears
 * only in add mode. OK and NEXT validate through chkDuplicate (only when adding) and write the
 * form into a VContainer through updateShiftReason. OK, and Cancel after any NEXT, fire
 * ReflectReportEvent.refrectTdr so the report shows the list.
 */
package com.evratia.client.report.trdr.ui.tdr.input;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * Tdr Shift 이동 관리를 위한 Shift 관리 화면에서 Shift 항목을 추가하거나 수정하기 위한 창.
 * </p>
 * 
 */
public class RestowDialog extends Dialog {

	/**
	 * Entry being edited; null while in add mode. updateShiftReason creates and appends a new
	 * entry when this is null, and NEXT resets it to null so the next input starts a fresh entry.
	 */
	private VContainer cntr;
	/**
	 * Index into TrdrModels.tdrShift; a value outside 0..size-1, such as -1, leaves the dialog in
	 * add mode.
	 */
	private int idx; // 추가/수정 선택.
	/**
	 * Set once NEXT has added an entry, so that Cancel still refreshes the report for the entries
	 * already added.
	 */
	private boolean chkNext = false;
	/**
	 * Text field placed beside the "Respon. Part" label; its uppercased text is stored as
	 * shift_resp.
	 */
	private Text comboPart;
	/**
	 * Text field placed beside the "Account" label; its uppercased text is stored as shift_acct.
	 */
	private Text comboOpr;
	private CCombo comboType;
	/**
	 * Shows the code part of the selected comboRsn item; updateShiftReason stores this code in
	 * preference to the combo's raw text.
	 */
	private CLabel lblRsn;
	private CCombo comboRsn;
	private Text toText;
	private Text fromText;
	private Text weightText;
	private Text sztpText;
	private Text containerText;
	private Text podText;
	private Text polText;
	private Text operText;

	public RestowDialog(Shell parentShell, int idx) {
		super(parentShell);
		this.idx = idx;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// Four columns hold two label and field pairs per row.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		container.setLayout(gridLayout);

		Label operatorLabel = new Label(container, SWT.NONE);
		operatorLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		operatorLabel.setText("Operator");

		operText = new Text(container, SWT.BORDER);
		operText.setBackground(ResourceManager
				.getColor(SWT.COLOR_TITLE_BACKGROUND));
		operText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				// Operator is trimmed and uppercased on focus loss, and so are POL, POD and
				// Size/Type below.
				operText.setText(operText.getText().trim().toUpperCase());
			}

		});
		operText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		operText.setTextLimit(5);

		operText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// Two empty labels fill the rest of the Operator row, so POL and POD start the next row.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		Label polLabel = new Label(container, SWT.NONE);
		polLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		polLabel.setText("POL");

		polText = new Text(container, SWT.BORDER);
		polText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				polText.setText(polText.getText().trim().toUpperCase());
			}
		});
		polText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		polText.setTextLimit(5);
		polText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label podLabel = new Label(container, SWT.NONE);
		podLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		podLabel.setText("POD");

		podText = new Text(container, SWT.BORDER);
		podText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				podText.setText(podText.getText().trim().toUpperCase());
			}
		});
		podText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		podText.setTextLimit(5);
		podText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label containerNoLabel = new Label(container, SWT.NONE);
		containerNoLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		containerNoLabel.setText("Container No");

		containerText = new Text(container, SWT.BORDER);
		containerText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				// Unlike the other fields, the container number is only uppercased, not trimmed,
				// so any spaces stay in what chkDuplicate compares and in the stored key.
				containerText.setText(containerText.getText().toUpperCase());
			}

		});
		containerText.setBackground(ResourceManager
				.getColor(SWT.COLOR_TITLE_BACKGROUND));
		containerText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		containerText.setTextLimit(12);
		containerText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 3, 1));

		Label sizetypeLabel = new Label(container, SWT.NONE);
		sizetypeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		sizetypeLabel.setText("Size/Type");

		sztpText = new Text(container, SWT.BORDER);
		sztpText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				sztpText.setText(sztpText.getText().trim().toUpperCase());
			}
		});
		sztpText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		sztpText.setTextLimit(4);
		sztpText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label weightLabel = new Label(container, SWT.NONE);
		weightLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		weightLabel.setText("Weight");

		weightText = new Text(container, SWT.BORDER);
		weightText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Keeps the text only if it has at most one dot and is non-empty and all digits once
				// dots are removed. For example, "12.5" stays, while "1.2.3", "12a" or a blank field
				// becomes "0".
				weightText.setText(weightText.getText().trim());
				// 점을 뺀 나머지가 모두 숫자가 아니면 0으로 바꾼다.
				if (!StringUtils.isEmpty(weightText.getText().replace(".", ""))
						&& weightText.getText().indexOf('.') == weightText.getText().lastIndexOf('.')
						&& weightText
								.getText()
								.replace(".", "")
								.matches(
										"\\d{"
												+ weightText.getText()
														.replace(".", "")
														.length() + "}"))
					;
				else {
					weightText.setText("0");
				}
			}
		});
		weightText.setTextLimit(6);
		weightText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		weightText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label fromLabel = new Label(container, SWT.NONE);
		fromLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		fromLabel.setText("From");

		fromText = new Text(container, SWT.BORDER);
		fromText.setBackground(ResourceManager
				.getColor(SWT.COLOR_TITLE_BACKGROUND));
		// From and TO take positions of up to six characters; chkDuplicate requires From but does
		// not check TO.
		fromText.setTextLimit(6);
		fromText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		fromText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label toLabel = new Label(container, SWT.NONE);
		toLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toLabel.setText("TO");

		toText = new Text(container, SWT.BORDER);
		toText.setTextLimit(6);
		toText.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// The group gets no layout manager, so its children are placed with absolute setBounds
		// coordinates.
		Group group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4,
				1));

		CLabel reasonLabel = new CLabel(group, SWT.NONE);
		reasonLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		reasonLabel.setBounds(148, 13, 50, 18);
		reasonLabel.setText("Reason");

		comboRsn = new CCombo(group, SWT.BORDER);
		comboRsn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = comboRsn.getText();

				// The code is the text before the first colon, e.g. "AB : Desc" gives "AB". An
				// item without a colon, such as the blank first item, gives an empty code.
				int iend = str.indexOf(":");
				if (iend < 0) {
					iend = 0;
				}
				lblRsn.setText(str.substring(0, iend).trim());
			}
		});
		comboRsn.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		comboRsn.setBounds(264, 13, 88, 21);

		lblRsn = new CLabel(group, SWT.CENTER | SWT.BORDER);
		lblRsn.setForeground(ResourceManager.getColor(255, 255, 255));
		lblRsn.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblRsn.setBackground(ResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND));
		lblRsn.setBounds(204, 13, 54, 22);

		CLabel accountLabel = new CLabel(group, SWT.NONE);
		accountLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		accountLabel.setBounds(5, 41, 56, 18);
		accountLabel.setText("Account");

		CLabel responsibilityPartLabel = new CLabel(group, SWT.NONE);
		responsibilityPartLabel.setFont(ResourceManager.getFont("Arial", 9,
				SWT.NORMAL));
		responsibilityPartLabel.setBounds(148, 41, 115, 18);
		responsibilityPartLabel.setText("Respon. Part");

		CLabel typeLabel = new CLabel(group, SWT.NONE);
		typeLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		typeLabel.setBounds(5, 13, 56, 18);
		typeLabel.setText("Type");

		comboType = new CCombo(group, SWT.BORDER);
		comboType.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		comboType.setBounds(65, 13, 72, 21);

		comboOpr = new Text(group, SWT.BORDER);
		comboOpr.setTextLimit(5);
		comboOpr.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		comboOpr.setBounds(67, 40, 75, 25);

		comboPart = new Text(group, SWT.BORDER);
		comboPart.setTextLimit(5);
		comboPart.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		comboPart.setBounds(264, 40, 88, 25);

		// Items must exist before the select(0) calls below, which pick the blank first item of
		// each combo.
		initializeReason();

		comboType.select(0);
		comboRsn.select(0);

		// Edit mode applies only when idx names an existing list entry. The loaded values then
		// replace the blank selections just made.
		if (idx > -1 && idx < TrdrModels.tdrShift.size()) {
			cntr = (VContainer) TrdrModels.tdrShift.get(idx);
			selectShiftReason(cntr);
		}

		return container;
	}

	/**
	 * <p>
	 * 사용자가 적용할 Reason코드와 형태에 관한 정보를 초기화한다.
	 * </p>
	 */
	private void initializeReason() {
		comboType.add("");
		comboRsn.add("");
		comboType.add(CntrProperty.SHIFT_2T + " : " + "Two Time");
		comboType.add(CntrProperty.SHIFT_1T + " : " + "One Time");

		// Reason codes are cached in the static CodeDataHelper.shift_rsn, so the server is queried
		// only while that list is empty. The query passes the class type key and the current date.
		if (CodeDataHelper.shift_rsn.size() == 0) { // Reason
																		// Code는
																		// 최초
																		// 서버에서
																		// 가져온다.
			HashMap map = new HashMap();
			map.put("clssTpCd", "C-006");
			map.put("crntDt", new Date());
			CodeDataHelper.shift_rsn = CodeManagerServer
					.getInstance().selectSystemClassCodeList(map);
		}

		ArrayList list = CodeDataHelper.shift_rsn;
		for (int i = 0; i < list.size(); i++) {
			SystemClassCodeListDomain gcode = (SystemClassCodeListDomain) list
					.get(i);

			// Each item reads "code : description"; the selection listener and selectShiftReason
			// rely on the colon to extract the code.
			comboRsn.add(gcode.getClssCd() + " : " + gcode.getClssDesc());
		}

	}

	/**
	 * Runs after createDialogArea, so cntr is already set when editing; NEXT is offered only in
	 * add mode.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// 첫 값이 추가모드일 경우만 활성화 됨.
		if (cntr == null)
			createButton(parent, IDialogConstants.NEXT_ID, "NEXT", false);
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(379, 306);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Restow Input");
	}

	@Override
	protected void buttonPressed(int buttonId) {

		// Cancel after one or more NEXT presses refreshes the report so the added entries appear,
		// while the current form is discarded.
		if (buttonId == IDialogConstants.CANCEL_ID) {
			if (chkNext)
				ReflectReportEvent.refrectTdr();
			close();
		}

		// NEXT saves the current form, clears it and returns to add mode. Validation runs only
		// when adding, so an edited entry is saved unchecked before the form switches to adding.
		if (buttonId == IDialogConstants.NEXT_ID) { // NEXT
			if (cntr == null && chkDuplicate(containerText.getText()))
				return;
			updateShiftReason();
			initShiftReason();
			cntr = null;
			chkNext = true;
			return;
		}

		// OK saves and refreshes the report; failed validation returns early and keeps the dialog
		// open.
		if (buttonId == IDialogConstants.OK_ID) {
			if (cntr == null && chkDuplicate(containerText.getText()))
				return;
			updateShiftReason();
			ReflectReportEvent.refrectTdr();
			close();
		}
		super.buttonPressed(buttonId);
	}

	/**
	 * <p>
	 * 이전 리스트 중복항목 확인 및 필수항목 체크.
	 * </p>
	 */
	private boolean chkDuplicate(String no) {

		// Returns true when the input must be rejected, after showing a message. Checks run in the
		// order operator, container number, duplicates, From position, so only the first problem
		// is reported.
		if (StringUtils.isEmpty(this.operText.getText())) {
			MessageDialog.openInformation(null, "Operator",
					"Operator is mandatory item.");
			return true;
		}

		if (StringUtils.isEmpty(no)) {
			MessageDialog.openInformation(null, "Container No",
					"Container No is mandatory item.");
			return true;
		}

		// Because && binds tighter than ||, the key comparison counts only when cntr is set, while
		// a container_no equal to no matches in every case.
		for (int i = 0; i < TrdrModels.tdrShift.size(); i++) {
			if (cntr != null
					&& ((VContainer) TrdrModels.tdrShift.get(i)).getKey().equals(no)
					|| no.equals(((VContainer) TrdrModels.tdrShift.get(i))
							.getContainer_no())) {
				MessageDialog.openInformation(null, "Container No",
						"Same Container.No has been already existed in list.");
				return true;
			}
		}

		if (StringUtils.isEmpty(this.fromText.getText())) {
			MessageDialog.openInformation(null, "Pre Position",
					"'From position' is mandatory item.");
			return true;
		}

		return false;
	}

	private void updateShiftReason() {
		// A new entry takes its vessel, voyage, direction, port and indicator from the schedule
		// held in SelectVvd.sked; edited entries keep theirs.
		VslSchedule sked = SelectVvd.sked;
		String str = "";

		if (cntr == null) {

			cntr = new VContainer();
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setIndicator(String.valueOf(sked.getIndicator()));

			cntr.setOperator(operText.getText());
			cntr.setPol(polText.getText());
			cntr.setPod(podText.getText());
			cntr.setContainer_no(containerText.getText());
			// Key and container number both take the container text, and chkDuplicate compares new
			// input against these.
			cntr.setKey(containerText.getText());
			cntr.setSztp(sztpText.getText());
			// An empty weight is stored as 0; otherwise the text is parsed as a float, e.g. "12.5"
			// gives 12.5.
			if (StringUtils.isEmpty(weightText.getText()))
				cntr.setWeight(0);
			else
				cntr.setWeight(Float.parseFloat(weightText.getText()));
			cntr.setPre_position(fromText.getText());
			cntr.setStow_position(toText.getText());

			// The whole combo text is stored uppercased, code and description together, and
			// selectShiftReason later matches it back against the items.
			str = comboType.getText();
			cntr.setShift_type(StringUtils.nvl(str.toUpperCase(), ""));

			str = lblRsn.getText();
			cntr.setShift_rsn(StringUtils.nvl(str, ""));

			// When no code was picked from the list but text was typed into the reason combo, that
			// text, trimmed and uppercased, is stored as the reason instead.
			if ((StringUtils.isEmpty(lblRsn.getText()) || lblRsn.getText()
					.length() <= 0)
					&& comboRsn.getText().trim().length() > 0)
				cntr.setShift_rsn(comboRsn.getText().trim().toUpperCase());

			str = comboOpr.getText();
			cntr.setShift_acct(StringUtils.nvl(str.toUpperCase(), ""));

			str = comboPart.getText();
			cntr.setShift_resp(StringUtils.nvl(str.toUpperCase(), ""));

			// The entry is appended to the shared list and cntr now refers to it, so another
			// updateShiftReason before NEXT would update this entry rather than add a second one.
			TrdrModels.tdrShift.add(cntr);
		} else {
			// Edit mode changes the object already held in TrdrModels.tdrShift, so no list
			// operation is needed.
			cntr.setOperator(this.operText.getText());
			cntr.setPol(this.polText.getText());
			cntr.setPod(this.podText.getText());
			cntr.setContainer_no(this.containerText.getText());
			cntr.setKey(this.containerText.getText());
			cntr.setSztp(this.sztpText.getText());
			if (StringUtils.isEmpty(this.weightText.getText()))
				cntr.setWeight(0);
			else
				cntr.setWeight(Float.parseFloat(this.weightText.getText()));
			cntr.setPre_position(this.fromText.getText());
			cntr.setStow_position(this.toText.getText());

			str = this.comboType.getText();
			cntr.setShift_type(StringUtils.nvl(str.toUpperCase(), ""));

			str = this.lblRsn.getText();
			cntr.setShift_rsn(StringUtils.nvl(str, ""));

			if (this.lblRsn.getText().length() <= 0
					&& this.comboRsn.getText().trim().length() > 0) {
				cntr.setShift_rsn(this.comboRsn.getText().trim().toUpperCase());
			}

			str = this.comboOpr.getText();
			cntr.setShift_acct(StringUtils.nvl(str.toUpperCase(), ""));

			str = this.comboPart.getText();
			cntr.setShift_resp(StringUtils.nvl(str.toUpperCase(), ""));
		}
	}

	/**
	 * <p>
	 * 저장되어 있는 정보가 선택 되어 있는 경우 해당 정보를 화면에 표시하기 위함.
	 * </p>
	 */
	private void selectShiftReason(VContainer cntr) {
		// "#.#" keeps at most one decimal, e.g. 20.0 shows as "20" and 12.34 as "12.3".
		DecimalFormat df = new DecimalFormat("#.#");
		operText.setText(cntr.getOperator());
		polText.setText(cntr.getPol());
		podText.setText(cntr.getPod());
		containerText.setText(cntr.getContainer_no());
		// The container number is locked while editing, since it also serves as the entry's key.
		containerText.setEditable(false);
		sztpText.setText(cntr.getSztp());
		weightText.setText(df.format(cntr.getWeight()));
		fromText.setText(cntr.getPre_position());
		toText.setText(cntr.getStow_position());
		comboOpr.setText(cntr.getShift_acct());
		comboPart.setText(cntr.getShift_resp());

		String type = cntr.getShift_type();
		// The stored type is used as a regular expression against each trimmed, uppercased item, and
		// the first match is selected. Otherwise the blank item chosen in createDialogArea remains.
		for (int i = 0; i < comboType.getItemCount(); i++) {
			String str = comboType.getItem(i);
			if (str.trim().toUpperCase().matches(type)) {
				comboType.select(i);
				break;
			}
		}

		// The text before each item's colon, trimmed, is matched against the stored reason as a
		// regular expression. A match sets the code label and selects the item. An empty stored
		// reason matches the blank first item.
		String reason = cntr.getShift_rsn();
		int iend = 0;
		for (int i = 0; i < this.comboRsn.getItemCount(); i++) {
			iend = this.comboRsn.getItem(i).indexOf(":");
			if (iend < 0) {
				iend = 0;
			}
			String str = this.comboRsn.getItem(i).substring(0, iend);
			if (str.trim().matches(reason)) {
				lblRsn.setText(reason);
				comboRsn.select(i);
				break;
			}
		}
	}

	/**
	 * <p>
	 * NEXT 버튼 클릭시 처리하기 위함.
	 * </p>
	 */
	private void initShiftReason() {
		// Clears every input after NEXT so the next entry starts blank. lblRsn is cleared directly
		// because select(0) does not fire the selection listener.
		operText.setText("");
		polText.setText("");
		podText.setText("");
		containerText.setText("");
		sztpText.setText("");
		weightText.setText("");
		fromText.setText("");
		toText.setText("");
		comboOpr.setText("");
		comboPart.setText("");
		comboType.select(0);
		lblRsn.setText("");
		comboRsn.select(0);
	}
}
