/*
 * Collects a vessel schedule (lane, vessel, voyage, direction, port, indicator and plan type) in a
 * JFace dialog and loads it through OasisDataManager. Open Plan builds a full schedule from every
 * field, loads it with container data, then runs the IMDG segregation check and closes. Open
 * Vessel first asks for confirmation and builds a schedule from vessel, lane and port only. It
 * loads that schedule with containers off and closes only if the load succeeds. Both paths share
 * the schedule field and openVesselnPlan, which runs the manager's load steps in a fixed order.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.SkdConvertRoot;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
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

/**
 * 
 * Vessel 및 Schedule을 열기 위한 다이얼로그
 * 
 */
public class ImportSimpleDialog extends Dialog {
	private Text laneText;
	private Combo indicatorCombo;
	private Text portText;
	private Combo directionCombo;
	private Text voyageText;
	private Text vesselText;

	/**
	 * Captured once at construction, so the IMDG check later uses whichever workbench window was
	 * active when the dialog was built.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
	private Button loadingInsturctionButton;
	private Button finalPlanButton;
	private Button emptyFinalPlanButton;

	/**
	 * Set by either button path and read by openVesselnPlan. It is reset to null when the vessel
	 * file fails to open.
	 */
	VslSchedule schedule;

	private final Font font10_Courier = ResourceManager.getFont(
			"Courier New", 10, SWT.NONE);
	private final Font font8_Courier = ResourceManager.getFont(
			"Courier New", 8, SWT.NONE);

	public ImportSimpleDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		Label laneLabel = new Label(container, SWT.NONE);
		laneLabel.setLayoutData(new GridData());
		laneLabel.setFont(font10_Courier);
		laneLabel.setText("Lane");

		laneText = new Text(container, SWT.BORDER);
		laneText.setFont(font10_Courier);
		// The input limits are 5 characters for lane and port, and 4 for vessel and voyage.
		laneText.setTextLimit(5);
		GridData gd_laneText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		laneText.setLayoutData(gd_laneText);

		Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setFont(font10_Courier);
		vesselLabel.setText("Vessel");

		vesselText = new Text(container, SWT.BORDER);
		vesselText.setTextLimit(4);
		vesselText.setFont(font10_Courier);
		GridData gd_vesselText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		vesselText.setLayoutData(gd_vesselText);

		Label voyageLabel = new Label(container, SWT.NONE);
		voyageLabel.setFont(font10_Courier);
		voyageLabel.setText("Voyage");

		voyageText = new Text(container, SWT.BORDER);
		voyageText.setTextLimit(4);
		voyageText.setFont(font10_Courier);
		GridData gd_voyageText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		voyageText.setLayoutData(gd_voyageText);

		Label directionLabel = new Label(container, SWT.NONE);
		directionLabel.setFont(font10_Courier);
		directionLabel.setText("Direction");

		directionCombo = new Combo(container, SWT.READ_ONLY);
		directionCombo.setTextLimit(1);
		directionCombo.setFont(font10_Courier);
		GridData gd_directionCombo = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		directionCombo.setLayoutData(gd_directionCombo);

		Label portLabel = new Label(container, SWT.NONE);
		portLabel.setFont(font10_Courier);
		portLabel.setText("Port");

		portText = new Text(container, SWT.BORDER);
		portText.setTextLimit(5);
		portText.setFont(font10_Courier);
		GridData gd_portText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		portText.setLayoutData(gd_portText);

		Label indicatorLabel = new Label(container, SWT.NONE);
		indicatorLabel.setFont(font10_Courier);
		indicatorLabel.setText("Indicator");

		indicatorCombo = new Combo(container, SWT.READ_ONLY);
		indicatorCombo.setTextLimit(10);
		indicatorCombo.setFont(font10_Courier);
		GridData gd_indicatorCombo = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		indicatorCombo.setLayoutData(gd_indicatorCombo);

		// The group spans both grid columns. Its three radio buttons share one parent, so SWT lets
		// only one be selected at a time.
		Group typeGroup = new Group(container, SWT.NONE);
		typeGroup.setLayout(new GridLayout());
		GridData groupLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		typeGroup.setLayoutData(groupLayoutData);
		typeGroup.setFont(font10_Courier);
		typeGroup.setText("TYPE");

		loadingInsturctionButton = new Button(typeGroup, SWT.RADIO);
		loadingInsturctionButton.setFont(font10_Courier);
		loadingInsturctionButton.setText("Loading Insturction");
		
		finalPlanButton = new Button(typeGroup, SWT.RADIO);
		// Final Plan is preselected, so one plan type is always chosen when Open Plan is pressed.
		finalPlanButton.setSelection(true);
		finalPlanButton.setFont(font10_Courier);
		finalPlanButton.setText("Final Plan");

		emptyFinalPlanButton = new Button(typeGroup, SWT.RADIO);
		emptyFinalPlanButton.setFont(font10_Courier);
		emptyFinalPlanButton.setText("Empty Final Plan");		
			
		// This must run after both combos are created, because it fills them.
		initCombo();

		return container;
	}

	private void initCombo() {
		// The direction choices are E, W, N and S, with E preselected. The read-only style limits
		// input to these entries.
		this.directionCombo.add("E", 0);
		this.directionCombo.add("W", 1);
		this.directionCombo.add("N", 2);
		this.directionCombo.add("S", 3);
		this.directionCombo.select(0);

		// The list index is stored as the indicator plus one. For example, "Second" at index 1
		// becomes indicator 2.
		this.indicatorCombo.add("First", 0);
		this.indicatorCombo.add("Second", 1);
		this.indicatorCombo.add("Third", 2);
		this.indicatorCombo.select(0);
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		Button buttonO = createButton(parent, IDialogConstants.OPEN_ID,
				"Open Plan", true);
		buttonO.setFont(font8_Courier);
		
		Button button = createButton(parent, IDialogConstants.OK_ID,
				"Open Vessel", true);
		button.setFont(font8_Courier);
	}

	private boolean checkVesselOpenAction() {

		String question = "Do you want open empty vessel?";
		// Declining the question returns false, which keeps the dialog open.
		if (MessageDialog.openQuestion(this.getParentShell(), null, question)) {
			// Assign Scheudle
			String strVsl = vesselText.getText().trim().toUpperCase();
			String strLane = this.laneText.getText().trim().toUpperCase();
			String strPort = portText.getText().trim().toUpperCase();

			// Only vessel, lane and port are set here, trimmed and upper-cased. Voyage, direction,
			// indicator and plan type are left unset.
			schedule = new VslSchedule();
			schedule.setVslCode(strVsl);
			schedule.setLane(strLane);
			schedule.setPort(strPort);

			// Passes false, whereas Open Plan passes true, and that value reaches
			// openContainerInfo.
			return openVesselnPlan(false);
		}
		return false;
	}

	private boolean openVesselnPlan(boolean openCntr) {

		try {

			// A missing schedule produces an error message rather than a load attempt.
			if (schedule == null) {
				PlanMessageHandler.handleMessage(5,
						"plan.error.schedule");
				return false;
			}

			OasisDataManager manager = OasisDataManager.getInstance();
			// Releases any current schedule lock before the new vessel is loaded.
			manager.releaseSkdLocking();

			// 선형 Profile Data
			System.out.println("Start read define - " + new Date());

			// The container, bay assignment and mandatory-info steps run only after the vessel
			// file opens. The local schedule file is saved last.
			if (manager.openVesselFile(schedule, true)) {

				// Container 정보 get
				System.out.println("Start read container - " + new Date());

				manager.openContainerInfo(openCntr);
				// 적부치수
				manager.openBayAssignValue();
				// IMDG 및 Report 관련
				manager.openPlanMendatoryInfo();

				// save buffer
				SkdConvertRoot.saveLocalSkdFile();

			} else {
				// Clearing the schedule means a later call without a new schedule reports the
				// schedule error.
				schedule = null;
				return false;
			}

			return true;

		} catch (Exception e) {
			// The exception message is used as a key into PlanMessages. Every exception is
			// reported and turned into a false result.
			String msg = PlanMessages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		}
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(240, 340);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Open Vessel & Schedule");
	}

	@Override
	protected void buttonPressed(int buttonId) {

		if (buttonId == IDialogConstants.OPEN_ID) {

			// Unlike Open Vessel, these text values are upper-cased but not trimmed.
			schedule = new VslSchedule();

			schedule.setVslCode(vesselText.getText().toUpperCase());
			schedule.setVoyNo(voyageText.getText());
			schedule.setDirection(directionCombo.getText());
			schedule.setPort(portText.getText().toUpperCase());
			// Converts the zero-based combo index into a one-based indicator.
			schedule.setIndicator(indicatorCombo.getSelectionIndex() + 1);
			schedule.setLane(laneText.getText().toUpperCase());
			
			// Exactly one radio is selected, so exactly one plan flag and its matching status are
			// set.
			if(loadingInsturctionButton.getSelection()){
				schedule.setLiplan(true);
				schedule.setStatus(CntrProperty.SKD_LI);
			}
			else if(finalPlanButton.getSelection()){
				schedule.setFinalplan(true);
				schedule.setStatus(CntrProperty.SKD_FINAL);
				
			}
			else if(emptyFinalPlanButton.getSelection()){
				schedule.setEfinalplan(true);
				schedule.setStatus(CntrProperty.SKD_EFINAL);
				
			}
			// The returned boolean is not checked here. The IMDG check and close() follow whether
			// or not the load succeeded.
			openVesselnPlan(true);
			ValidateAction.checkImdgSegregation(window);
			
			close();

		} else if (buttonId == IDialogConstants.OK_ID) {

			// The dialog closes only when the user confirmed and the load succeeded.
			if (checkVesselOpenAction()) {
				close();
			}

		} else {
			// Any other button id goes to the JFace default handling.
			super.buttonPressed(buttonId);
		}
	}
}
