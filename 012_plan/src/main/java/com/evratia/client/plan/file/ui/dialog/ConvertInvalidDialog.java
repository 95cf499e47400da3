/*
 * Lets the user pick a replacement for each invalid container size/type code. The constructor
 * makes one row per key of the given table, and createDialogArea pre-fills rows from mappings kept
 * on DataHelper and shows them in a combo table offering the mapped codes. OK runs checkInvalid,
 * which hands the chosen pairs to LocalFileConverter and saves them on DataHelper for later
 * openings.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.bayplan.ComboTableComposite;
import com.evratia.client.plan.common.convert.LocalFileConverter;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.ModifyCodeDTO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class ConvertInvalidDialog extends Dialog {

	/**
	 * Rows shared with the panel and checkInvalid; modifyCode set on these objects is what
	 * checkInvalid stores.
	 */
	private ArrayList invalidList = new ArrayList();

	public ConvertInvalidDialog(Shell parentShell, Hashtable ht) {
		super(parentShell);
		// Values of the table are ignored; keys must be Strings or the cast throws, and row order
		// is the Hashtable's iteration order.
		Iterator keys = ht.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			ModifyCodeDTO code = new ModifyCodeDTO();
			code.invalidCode = key;
			invalidList.add(code);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());

		String[] sztps = new String[DataHelper.getMappedSzTp().size()];
		for(int i=0; i<DataHelper.getMappedSzTp().size(); i++) {
			sztps[i] = DataHelper.getMappedSzTp().get(i).getPrivateTpSzCode();
		}
		
		for (int i = 0; i < invalidList.size(); i++) {
			ModifyCodeDTO codeDTO = (ModifyCodeDTO) invalidList.get(i);
			// A row whose code was mapped by an earlier OK starts with that replacement.
			if (DataHelper.getInstance().getAscInvalidSztp().get(codeDTO.invalidCode) != null) {
				codeDTO.modifyCode = DataHelper.getInstance().getAscInvalidSztp().get(codeDTO.invalidCode);
			}
		}

		ComboTableComposite invalidSztpPanel = new ComboTableComposite("Container Size/Type : ", invalidList, sztps, container, SWT.BORDER);
		Table table = invalidSztpPanel.tableViewer.getTable();
		table.setFont(SharedColors.SYSTEM_FONT_8);
		invalidSztpPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL));
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(300, 250);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Convert Invalid Code");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID && checkInvalid()) {
		}
		super.buttonPressed(buttonId);
	}

	private boolean checkInvalid() {
		// A fresh table on each press, so the converter sees only this press's pairs. Only the
		// first empty row raises the message; later empty rows are skipped, and each filled row
		// goes into both maps, e.g. A→X, B empty, C empty, D→Y gives one message and stores A and
		// D.
		LocalFileConverter.invalidSztpCntrs = new Hashtable();
		boolean bMessage = false;
		for (int i = 0; i < invalidList.size(); i++) {
			ModifyCodeDTO code = (ModifyCodeDTO) invalidList.get(i);
			if (!bMessage && StringUtils.isEmpty(code.modifyCode)) {
				String[] str = { "SZTP" };
				PlanMessageHandler.handleMessage(3, "plan.error.sztp.registry");
				bMessage = true;
			} else if (!StringUtils.isEmpty(code.modifyCode)) {
				LocalFileConverter.invalidSztpCntrs.put(code.invalidCode, code.modifyCode);
				DataHelper.getInstance().putAscInvalidSztp(code.invalidCode, code.modifyCode);
			}
		}

		return true;
	}
}
