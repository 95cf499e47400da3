/*
 * Collects a vessel call (vessel, voyage, direction, port, numeric indicator) and one of three
 * plan kinds, then on OK asks PlanManagerServer to delete that plan. createDialogArea lays out
 * label and field pairs in two columns with the three radios under them. buttonPressed reads those
 * widgets, builds a VslSchedule from them and picks deletePrePlan for LI or deleteFinalPlan for
 * the two final kinds.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DeletePlanDialog extends Dialog {
	
	private Text indicator;
	public static final String ID = "clt.oasis.client.plan.file.ui.dialog.DeletePlanDialog";
	private Button optEfinal;
	private Text vessel;
	private Text voyage;
	private Text direction;
	private Text port;
	private Button optFinal;
	private Button optLi;
	/**
	 * Fixed-width font applied to every label, field and radio built below.
	 */
	private final Font font10_Courier = ResourceManager.getFont("Courier New", 10, SWT.NORMAL);

	public DeletePlanDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		// Two columns: each label goes in the left cell and its field in the right, in the order
		// they are created.
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setFont(font10_Courier);
		GridData gd_vesselLabel = new GridData();
		vesselLabel.setLayoutData(gd_vesselLabel);
		vesselLabel.setText("Vessel");
		
		vessel = new Text(container, SWT.BORDER);
		vessel.setFont(font10_Courier);
		GridData gd_vessel = new GridData(SWT.FILL, SWT.CENTER, true, false);
		vessel.setLayoutData(gd_vessel);
		
		Label voyageLabel = new Label(container, SWT.NONE);
		voyageLabel.setFont(font10_Courier);
		GridData gd_voyageLabel = new GridData();
		voyageLabel.setLayoutData(gd_voyageLabel);
		voyageLabel.setText("Voyage");
		
		voyage = new Text(container, SWT.BORDER);
		voyage.setFont(font10_Courier);
		GridData gd_voyage = new GridData(SWT.FILL, SWT.CENTER, true, false);
		voyage.setLayoutData(gd_voyage);
		
		Label directionLabel = new Label(container, SWT.NONE);
		directionLabel.setFont(font10_Courier);
		GridData gd_directionLabel = new GridData();
		directionLabel.setLayoutData(gd_directionLabel);
		directionLabel.setText("Direction");
		
		direction = new Text(container, SWT.BORDER);
		direction.setFont(font10_Courier);
		GridData gd_direction = new GridData(SWT.FILL, SWT.CENTER, true, false);
		direction.setLayoutData(gd_direction);
		
		Label portLabel = new Label(container, SWT.NONE);
		portLabel.setFont(font10_Courier);
		GridData gd_portLabel = new GridData();
		portLabel.setLayoutData(gd_portLabel);
		portLabel.setText("Port");
		
		port = new Text(container, SWT.BORDER);
		port.setFont(font10_Courier);
		GridData gd_port = new GridData(SWT.FILL, SWT.CENTER, true, false);
		port.setLayoutData(gd_port);
		
		Label indLabel = new Label(container, SWT.NONE);
		indLabel.setFont(font10_Courier);
		GridData gd_indLabel = new GridData();
		indLabel.setLayoutData(gd_indLabel);
		indLabel.setText("Indicator");
		
		indicator = new Text(container, SWT.BORDER);
		indicator.setFont(font10_Courier);
		GridData gd_indicator = new GridData(SWT.FILL, SWT.CENTER, true, false);
		indicator.setLayoutData(gd_indicator);
		
		// Blank filler in the left column so each radio lands in the right column under the
		// fields; the same is done before the other two radios.
		new Label(container, SWT.NONE);
		
		// All three radios share this parent, so SWT lets only one be selected at a time; none is
		// selected at first, which is why OK checks that one is.
		optFinal = new Button(container, SWT.RADIO);
		optFinal.setFont(font10_Courier);
		optFinal.setText("Final");
		new Label(container, SWT.NONE);
		
		optLi = new Button(container, SWT.RADIO);
		optLi.setFont(font10_Courier);
		optLi.setText("LI");
		
		new Label(container, SWT.NONE);
		
		optEfinal = new Button(container, SWT.RADIO);
		optEfinal.setFont(font10_Courier);
		optEfinal.setText("Empty Final");


		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(230, 280);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Delete Plan");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK deletes, on the server, the plan of the chosen kind of the call the fields name; with a
		// field or the kind left out (or an indicator that is no number) the dialog stays open.
		if (buttonId == IDialogConstants.OK_ID) {
			// Each text is trimmed before the check, so a field of only spaces counts as empty;
			// the indicator must be digits only, e.g. ' 12 ' passes while '-1', '1a' or '' fail,
			// and a digit run too long for an int would still make parseInt below throw.
			if (vessel.getText().trim().length() == 0 || voyage.getText().trim().length() == 0
					|| direction.getText().trim().length() == 0 || port.getText().trim().length() == 0
					|| !indicator.getText().trim().matches("\\d+")
					|| !(optFinal.getSelection() || optLi.getSelection() || optEfinal.getSelection())) {
				PlanMessageHandler.handleMessage(5, "plan.error.item.missing");
				return;
			}
			VslSchedule schedule = new VslSchedule();
			// Values are sent trimmed and upper-cased, so ' abc ' becomes 'ABC'.
			schedule.setVslCode(vessel.getText().trim().toUpperCase());
			schedule.setVoyNo(voyage.getText().trim().toUpperCase());
			schedule.setDirection(direction.getText().trim().toUpperCase());
			schedule.setPort(port.getText().trim().toUpperCase());
			schedule.setIndicator(Integer.parseInt(indicator.getText().trim()));
			// LI goes to the pre-plan delete; otherwise exactly one of Final and Empty Final is
			// selected, and both flags are set so deleteFinalPlan receives which one, e.g. Empty
			// Final gives finalplan false and efinalplan true.
			if (optLi.getSelection()) {
				PlanManagerServer.getInstance().deletePrePlan(schedule, false);
			} else {
				schedule.setFinalplan(optFinal.getSelection());
				schedule.setEfinalplan(optEfinal.getSelection());
				PlanManagerServer.getInstance().deleteFinalPlan(schedule);
			}
		}
		// Reached after the server call on OK, or directly on Cancel; the base Dialog then records
		// the button as the return code and closes.
		super.buttonPressed(buttonId);
	}
}
