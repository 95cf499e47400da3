/*
 * Shows a modal edit form for one vessel schedule and writes the entered values back into a
 * VslSchedule, which the caller reads with getSchedule after the dialog closes. When no schedule
 * is passed in, createDialogArea makes a new empty one and leaves every text field editable. When
 * one is passed in, it fills the fields from it and locks the text fields, while the ETA and ETD
 * pickers stay editable in both cases. Pressing OK copies the widgets into the schedule,
 * normalising case and the C/I value; Cancel writes nothing.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.server.code.domain.VslSchedule;

import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ScheduleDialog extends Dialog{

	private VslSchedule schedule;
	private Text txtVessel;
	private Text txtVoyage;
	private Text txtDirection;
	private Text txtPort;
	private Text txtIndicator;
	private DateTime etaDate;
	private DateTime etaTime;
	private DateTime etdDate;
	private DateTime etdTime;
	private Label lblLane;
	private Text txtLane;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ScheduleDialog(Shell parentShell, VslSchedule schedule) {
		super(parentShell);
		this.schedule = schedule;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		// Three columns: a right-aligned label, then either a text field spanning two cells or a
		// date picker and a time picker side by side.
		gridLayout.numColumns = 3;

		// Editing is allowed only when creating; an existing schedule's identifying fields are
		// shown read-only.
		boolean editable = schedule == null;

		Label lblVessel = new Label(container, SWT.NONE);
		lblVessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblVessel.setText("Vessel");

		txtVessel = new Text(container, SWT.BORDER);
		txtVessel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtVessel.setEditable(editable);

		Label lblVoyage = new Label(container, SWT.NONE);
		lblVoyage.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblVoyage.setText("Voyage");

		txtVoyage = new Text(container, SWT.BORDER);
		txtVoyage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtVoyage.setEditable(editable);

		Label lblDir = new Label(container, SWT.NONE);
		lblDir.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDir.setText("Dir");

		txtDirection = new Text(container, SWT.BORDER);
		txtDirection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtDirection.setEditable(editable);

		Label lblPort = new Label(container, SWT.NONE);
		lblPort.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPort.setText("Port");

		txtPort = new Text(container, SWT.BORDER);
		txtPort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtPort.setEditable(editable);

		Label lblInd = new Label(container, SWT.NONE);
		lblInd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblInd.setText("C/I");


		txtIndicator = new Text(container, SWT.BORDER);
		txtIndicator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtIndicator.setEditable(editable);

		lblLane = new Label(container, SWT.NONE);
		lblLane.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblLane.setText("Lane");

		txtLane = new Text(container, SWT.BORDER);
		txtLane.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txtLane.setEditable(editable);

		Label lblEta = new Label(container, SWT.NONE);
		lblEta.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblEta.setText("ETA");

		etaDate = new DateTime(container, SWT.DATE);

		etaTime = new DateTime(container, SWT.TIME);

		Label lblEtd = new Label(container, SWT.NONE);
		lblEtd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblEtd.setText("ETD");

		etdDate = new DateTime(container, SWT.DATE);

		etdTime = new DateTime(container, SWT.TIME);

		if(schedule == null) {
			// Creating the blank schedule here gives buttonPressed an object to write into, so the
			// dialog area must be built before OK is handled.
			schedule = new VslSchedule();
		} else {
			txtVessel.setText(schedule.getVslCode());
			txtVoyage.setText(schedule.getVoyNo());
			txtDirection.setText(schedule.getDirection());
			txtPort.setText(schedule.getPort());
			txtIndicator.setText(String.valueOf(schedule.getIndicator()));
			txtLane.setText(schedule.getLane());
			// Date.getYear counts from 1900, so 124 becomes 2024; months are zero-based in both
			// Date and the SWT picker and pass through unchanged.
			etaDate.setDate(schedule.getEta().getYear() + 1900, schedule.getEta().getMonth(), schedule.getEta().getDate());
			etaTime.setTime(schedule.getEta().getHours(), schedule.getEta().getMinutes(), schedule.getEta().getSeconds());

			etdDate.setDate(schedule.getEtd().getYear() + 1900, schedule.getEtd().getMonth(), schedule.getEtd().getDate());
			etdTime.setTime(schedule.getEtd().getHours(), schedule.getEtd().getMinutes(), schedule.getEtd().getSeconds());
		}

		// Applies the shared font to every child, including the labels and pickers created above.
		for(int i = 0; i < container.getChildren().length; i++) {
			Control cn = container.getChildren()[i];
			cn.setFont(SharedColors.SYSTEM_FONT_9);
		}

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {

		if(buttonId == IDialogConstants.OK_ID) {
			// Vessel, direction and port are stored upper-cased and trimmed; voyage is only
			// trimmed, and lane is stored exactly as typed.
			schedule.setVslCode(txtVessel.getText().toUpperCase().trim());
			schedule.setVoyNo(txtVoyage.getText().trim());
			schedule.setDirection(txtDirection.getText().toUpperCase().trim());
			schedule.setPort(txtPort.getText().toUpperCase().trim());
			try{
				// An empty field or 0 gives 1, and text that does not parse as an integer also
				// falls back to 1 through the catch; for example 3 stays 3.
				schedule.setIndicator((txtIndicator.getText().equals("") || txtIndicator.getText().equals("0") ? 1 : Integer.parseInt(txtIndicator.getText())));
			}catch(Exception e){
				schedule.setIndicator(1);
			}

			schedule.setLane(txtLane.getText());

			// Reverses the conversion used when loading: subtracting 1900 from the picker year
			// gives the offset the deprecated Date constructor expects, in the local time zone.
			Date eta = new Date(etaDate.getYear()-1900, etaDate.getMonth(), etaDate.getDay(), etaTime.getHours(), etaTime.getMinutes(), etaTime.getSeconds());
			Date etd = new Date(etdDate.getYear()-1900, etdDate.getMonth(), etdDate.getDay(), etdTime.getHours(), etdTime.getMinutes(), etdTime.getSeconds());

			schedule.setEta(eta);
			schedule.setEtd(etd);
		}

		// Calling super afterwards lets the base dialog record the return code and close, for both
		// OK and Cancel.
		super.buttonPressed(buttonId);
	}

	public VslSchedule getSchedule() {
		return schedule;
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, width 280 by height 340.
		return new Point(280, 340);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("Edit Schedule");
		super.configureShell(newShell);
	}
}
