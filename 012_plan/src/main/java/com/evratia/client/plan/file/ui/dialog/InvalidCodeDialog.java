/*
 * Lets the user register replacement codes for invalid port and operator codes. Slot 0 of each
 * array holds port codes and slot 1 holds operator codes. The constructor flattens each incoming
 * GroupModel into ModifyCodeDTO rows and prefills replacements from the default partner's EDI code
 * maps. Both rows are then shown in combo-table panels. completeRegistry reports the first row
 * still lacking a replacement. getIncorrectCodes rebuilds GroupModels from the rows.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.ui.dialog.component.ComboTableComposite;
import com.evratia.client.edi.ui.model.Session;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.server.code.domain.EdiCode;
import com.evratia.server.edi.domain.ModifyCodeDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class InvalidCodeDialog extends Dialog {
	/**
	 * Holds the groups passed in by the caller. Stays null in practice only if a caller passes
	 * null to the two-argument constructor, which makes completeRegistry accept at once.
	 */
	private GroupModel[] incorrectCodes = new GroupModel[2];
	/**
	 * Holds exactly two row lists, index 0 for ports and index 1 for operators. The panels and
	 * getIncorrectCodes both read these same lists.
	 */
	private ArrayList[] incorrectList = { new ArrayList(), new ArrayList() };
	private RegistryCodeComposite[] codecomposite;

	public InvalidCodeDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * The incoming array must have at most two groups, because each one is written into the
	 * two-slot incorrectList. A third group would overflow it.
	 */
	public InvalidCodeDialog(Shell parentShell, GroupModel[] incorrectCodes) {
		super(parentShell);
		this.incorrectCodes = incorrectCodes;

		for (int i = 0; i < incorrectCodes.length; i++) {
			incorrectList[i] = this.cvtGroup2List(incorrectCodes[i]);
		}

		// edi_code_history
		getEdiCodeHistory();

	}

	/**
	 * For each invalid code, the method finds the first group row whose partner is the default
	 * partner and searches its code map for that code. A match copies the mapped value into
	 * modifyCode. Without a match, modifyCode stays as it was.
	 */
	private void getEdiCodeHistory() {

		ArrayList<ModifyCodeDTO> temp = null;
		temp = incorrectList[0];

		for (int i = 0; i < temp.size(); i++) {
			// The group list is fetched again for every invalid code.
			ArrayList portList = CodeCommonController.getEdiPortGroupList();

			for (int j = 0; j < portList.size(); j++) {
				EdiCode row = (EdiCode) portList.get(j);

				// Only the first default-partner row is consulted. The outer break after the key
				// scan ends the search whether or not a key matched.
				if (EDIConstants.PARTNER_DEFAULT.equals(row.getPartner())) {
					for (Iterator it1 = row.getCodes().keySet().iterator(); it1
							.hasNext();) {

						String key = (String) it1.next();
						if (temp.get(i).invalidCode.equals(key)) {
							String value = (String) row.getCodes().get(key);
							temp.get(i).modifyCode = value;
							break;
						}
					}
					break;
				}
			}
		}

		// The operator pass repeats the port pass, but against the operator group list and slot 1.
		temp = incorrectList[1];
		for (int i = 0; i < temp.size(); i++) {
			ArrayList portList = CodeCommonController.getEdiOperGroup();

			for (int j = 0; j < portList.size(); j++) {
				EdiCode row = (EdiCode) portList.get(j);

				if (EDIConstants.PARTNER_DEFAULT.equals(row.getPartner())) {
					for (Iterator it1 = row.getCodes().keySet().iterator(); it1
							.hasNext();) {

						String key = (String) it1.next();
						if (temp.get(i).invalidCode.equals(key)) {
							String value = (String) row.getCodes().get(key);
							temp.get(i).modifyCode = value;
							break;
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Create contents of the dialog
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		long s = System.currentTimeMillis();

		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout containerLayout = new GridLayout();
		containerLayout.numColumns = 1;
		container.setLayout(containerLayout);

		// Port 정보를 등록할 수 있는 Panel
		ComboTableComposite portPanel = new ComboTableComposite("Port : ",
				incorrectList[0], Session.getInstance().getPortCodes(),
				container, SWT.BORDER);
		portPanel.setLayoutData(new GridData(GridData.FILL_BOTH
				| GridData.GRAB_HORIZONTAL));

		// Operator 정보를 등록하는 Panel
		ComboTableComposite operatorPanel = new ComboTableComposite(
				"Operator : ", incorrectList[1], Session.getInstance()
						.getOperatorCodes(), container, SWT.BORDER);
		operatorPanel.setLayoutData(new GridData(GridData.FILL_BOTH
				| GridData.GRAB_HORIZONTAL));

		return container;
	}

	/*
	 * model변환
	 */
	private ArrayList cvtGroup2List(GroupModel group) {
		ArrayList list = new ArrayList();
		// Rows follow the TreeMap's key order. Each child must be a ModifyCodeModel, and only its
		// invalid code is carried over.
		TreeMap map = group.getChild();

		Object[] keys = map.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			ModifyCodeModel model = (ModifyCodeModel) map.get(keys[i]);
			ModifyCodeDTO newModel = new ModifyCodeDTO();
			newModel.invalidCode = model.getInvalidCode();
			list.add(newModel);
		}

		return list;
	}

	/*
	 * Code등록 No Tooltip Table에서 등록하고자 했던 Code를 먼저 등록해야한다.Combo Table에서
	 * 미리등록했던 Code정보 가져오기
	 */
	public boolean completeRegistry() {

		// Returns true immediately when no invalid codes were supplied.
		if (incorrectCodes == null) {
			return true;
		}

		// Scans ports first, then operators. It stops at the first row with a null or empty
		// replacement and names its kind in the error message.
		for (int index = 0; index < incorrectList.length; index++) {
			for (int j = 0; j < incorrectList[index].size(); j++) {
				ModifyCodeDTO model = (ModifyCodeDTO) incorrectList[index]
						.get(j);
				if (NullChecker.isNullOrEmpty(model.modifyCode)) {
					// Index 0 maps to "port" and any other index maps to "operator".
					String[] messageArgs = { index == 0 ? "port" : "operator" };
					PlanMessageHandler.handleMessage(3,
							"plan.error.code.registry.upload", messageArgs,
							"plan.dialog.title.error");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(260, 360);
	}

	/**
	 * Every button just closes the dialog. completeRegistry is not called here, so checking for
	 * missing replacements is up to the caller.
	 */
	protected void buttonPressed(int buttonId) {
		close();
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Register Code");
	}

	/**
	 * Builds fresh groups in row order. Each child pairs an invalid code with its current
	 * replacement, so any edits made to the rows are reflected.
	 */
	public GroupModel[] getIncorrectCodes() {
		GroupModel[] groups = new GroupModel[incorrectList.length];
		for (int i = 0; i < incorrectList.length; i++) {
			groups[i] = new GroupModel();
			for (int j = 0; j < incorrectList[i].size(); j++) {
				ModifyCodeDTO oldModel = (ModifyCodeDTO) incorrectList[i]
						.get(j);
				ModifyCodeModel child = new ModifyCodeModel(oldModel.invalidCode);
				child.setModifyCode(oldModel.modifyCode);
				groups[i].addChild(child);
			}
		}
		return groups;
	}
}
