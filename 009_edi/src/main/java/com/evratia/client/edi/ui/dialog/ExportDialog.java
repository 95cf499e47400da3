/*
 * Builds and writes one EDI file for a vessel call. The fields are filled from the static sked,
 * which the constructor sets and the plan picker can replace. On OK the choices are packed into an
 * ExportUIDTO, and the units come either from the server or, when a map of containers was passed
 * in, from those containers through planOf. Both go to the client process's exportToEDIFile. The
 * dialog closes only when that call reports success; a missing plan or name, a failed export or an
 * exception leaves it open for another try.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.Activator;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.client.edi.ui.model.SenderListDTO;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.ExportUIDTO;
import com.evratia.server.edi.domain.InstructionPlanDTO;

import clt.oasis.server.plan.model.VContainer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Makes an EDI file of a plan: the user picks the plan (vessel, voyage, direction, port; through
 * PlanListDialog, which hands it over in the static sked), the EDI standard, sender, partner and
 * message function, and the file name in the send folder. OK reads the plan's units from the
 * server and writes them through the standard's handler; the plan program hands over its open
 * plan's containers, which are written instead. The static subPortChk tells the binders
 * to turn sub-ports into their port group.
 */
public class ExportDialog extends Dialog {
	private static Logger log = Logger.getLogger(ExportDialog.class);

	/**
	 * Static so the plan picker can set it while this dialog waits; the constructor overwrites it
	 * with its own argument, and showPlan and OK read whatever is here at that moment.
	 */
	public static VslSchedule sked;

	/**
	 * Static so code outside the dialog can read the box; a new one is made with each dialog area,
	 * and it starts from the edi.subport preference.
	 */
	public static Button subPortChk;

	private Text planTxt;
	private Combo standardComb;
	private Combo senderComb;
	private Combo partnerComb;
	private Combo messageComb;
	private Text fileTxt;

	/** The open plan's containers by key (the plan program's Make EDI File), or null. */
	private final Map cntrs;

	public ExportDialog(Shell parentShell, VslSchedule sked, Object param) {
		super(parentShell);
		ExportDialog.sked = sked;
		// Any other param, null included, leaves cntrs null, so OK then reads the units from the
		// server.
		this.cntrs = param instanceof Map ? (Map) param : null;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(3, false));

		new Label(container, SWT.NONE).setText("Plan : ");
		planTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		planTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button planBtn = new Button(container, SWT.NONE);
		planBtn.setText("...");
		planBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new PlanListDialog(getShell()).open();
				// showPlan shows whatever the picker left in sked; if sked is still null the
				// fields keep their text.
				showPlan();
			}
		});

		standardComb = addCombo(container, "EDI Type : ", standards());
		senderComb = addCombo(container, "Sender : ", SenderListDTO.getInstance().getSenderIds());
		partnerComb = addCombo(container, "Partner : ", PartnerListDTO.getInstance().getPartnerIds());
		messageComb = addCombo(container, "Message : ", new String[] { "Original", "Replace", "Final" });

		new Label(container, SWT.NONE).setText("File Name : ");
		fileTxt = new Text(container, SWT.BORDER);
		fileTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		subPortChk = new Button(container, SWT.CHECK);
		subPortChk.setText("Change sub-port");
		subPortChk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		subPortChk.setSelection(Activator.getDefault().getPreferences().getBoolean("edi.subport"));

		// Fills the fields at once when the constructor was handed a call.
		showPlan();
		return container;
	}

	private static String[] standards() {
		String[] keys = (String[]) EDIConstants.standardUIMap.keySet().toArray(new String[0]);
		// Sorted so the combo's order does not depend on the map's iteration order.
		Arrays.sort(keys);
		return keys;
	}

	private Combo addCombo(Composite container, String label, String[] items) {
		new Label(container, SWT.NONE).setText(label);
		Combo combo = new Combo(container, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// A null list leaves the combo empty, and its empty text then goes into the ExportUIDTO on
		// OK.
		if (items != null) {
			combo.setItems(items);
		}
		if (combo.getItemCount() > 0) {
			combo.select(0);
		}
		return combo;
	}

	private void showPlan() {
		if (sked == null) {
			return;
		}
		planTxt.setText(sked.getVslCode() + "-" + sked.getVoyNo() + "-" + sked.getDirection() + "-" + sked.getPort());
		// Only an empty name is replaced, so a name the user typed survives picking another plan.
		// Example: vessel V1, voyage 12, direction E, port P1 give "V1-12-E-P1" in the plan field
		// and "V112E_P1.edi" as the file name.
		if (fileTxt.getText().trim().length() == 0) {
			fileTxt.setText(sked.getVslCode() + sked.getVoyNo() + sked.getDirection() + "_" + sked.getPort() + ".edi");
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Cancel and every other button get the default handling.
		if (buttonId != IDialogConstants.OK_ID) {
			super.buttonPressed(buttonId);
			return;
		}
		if (sked == null || fileTxt.getText().trim().length() == 0) {
			EDIMessageHandler.handleMessage(EDIMessageHandler.MSG_WARNING, "Please choose a plan and a file name.");
			return;
		}
		ExportUIDTO uiDTO = new ExportUIDTO();
		uiDTO.standard = standardComb.getText();
		// The message category is looked up from the chosen standard; for MOVINS every instruction
		// kind in instructMap is requested as well.
		uiDTO.messageType = (String) EDIConstants.ediVersionMap.get(uiDTO.standard);
		if (EDIConstants.EDI_CATEGORY_MOVINS.equals(uiDTO.messageType)) {
			uiDTO.instructions.addAll(EDIConstants.instructMap.values());
		}
		uiDTO.senderId = senderComb.getText();
		uiDTO.partnerId = partnerComb.getText();
		// The combo shows labels; the ExportUIDTO gets the code that msgMap holds for the chosen
		// label.
		uiDTO.message = (String) EDIConstants.msgMap.get(messageComb.getText());
		uiDTO.vslCd = sked.getVslCode();
		uiDTO.voyNo = sked.getVoyNo();
		uiDTO.direction = sked.getDirection();
		uiDTO.portCd = sked.getPort();
		uiDTO.lane = sked.getLane();
		// The file always lands in the export folder of the preferences; only its name comes from
		// the dialog.
		uiDTO.ediPath = Activator.getDefault().getPreferences().getString("edi.path.export") + File.separator + fileTxt.getText().trim();
		try {
			// With containers handed over the server is not asked, and the open plan's own units
			// are written.
			InstructionPlanDTO plan = cntrs != null ? planOf(uiDTO) : EdiManagerServer.getInstance().selectContainers(uiDTO);
			if (Utils.getEDIClientProcess().exportToEDIFile(uiDTO, plan)) {
				EDIMessageHandler.handleMessage(EDIMessageHandler.MSG_INFO, EDIMessages.getString("edi.general.success"));
				// The default OK handling closes the dialog; a false result leaves it open with no
				// message from here.
				super.buttonPressed(buttonId);
			}
		} catch (Exception e) {
			// Any failure is logged and shown, and the dialog stays open.
			log.error(e);
			EDIMessageHandler.handleMessage(EDIMessageHandler.MSG_ERROR, e.getMessage());
		}
	}

	/**
	 * The open plan's containers as the call's units in bay, row and tier order: a BAPLIE's units,
	 * a MOVINS's load instructions.
	 */
	private InstructionPlanDTO planOf(ExportUIDTO uiDTO) throws IllegalAccessException {
		List<BayPlanDTO> units = new ArrayList<BayPlanDTO>();
		for (Object cntr : cntrs.values()) {
			BayPlanDTO unit = new BayPlanDTO();
			// getFields gives the public fields VContainer declares or inherits; static ones are
			// skipped, so only per-container values are read from the container and set on the new
			// unit.
			for (Field field : VContainer.class.getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) field.set(unit, field.get(cntr));
			}
			// The call's identity is taken from sked, so every unit carries the call chosen in
			// this dialog.
			unit.vslCd = sked.getVslCode();
			unit.voyNo = sked.getVoyNo();
			unit.dirCd = sked.getDirection();
			unit.portCd = sked.getPort();
			unit.callInd = String.valueOf(sked.getIndicator());
			unit.messageType = uiDTO.messageType;
			units.add(unit);
		}
		// Units are ordered by the value of bay + row + tier; List.sort is stable, so units with
		// equal keys keep the map's order.
		units.sort(Comparator.comparing((BayPlanDTO unit) -> unit.bay + unit.row + unit.tier));
		InstructionPlanDTO plan = new InstructionPlanDTO();
		// Only one list is filled, the one the message category reads.
		if (EDIConstants.EDI_CATEGORY_MOVINS.equals(uiDTO.messageType)) plan.loaList = units;
		else plan.baplieList = units;
		return plan;
	}

	@Override
	protected Point getInitialSize() {
		return new Point(420, 300);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Make EDI File");
	}
}
