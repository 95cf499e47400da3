/*
 * Modal JFace dialog that collects a schedule key (lane, vessel, voyage, direction, port,
 * indicator) and a plan type, then opens that vessel through the shared OasisDataManager. Open
 * Plan builds a VslSchedule from every field and opens it with container data. It then runs the
 * IMDG segregation check on the window captured at construction, and closes. Open Vessel asks for
 * confirmation and builds a schedule from vessel, lane and port only. It opens that schedule
 * without containers and closes only on success. Both paths store their schedule in the schedule
 * field, which openVesselnPlan reads and sets to null when the vessel file cannot be opened.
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

public class ImportSimpleDialog extends Dialog {
	private Text laneText;
	private Combo indicatorCombo;
	private Text portText;
	private Combo directionCombo;
	private Text voyageText;
	private Text vesselText;
	
	/**
	 * Captured when the dialog object is created, not when a button is pressed, and handed to the
	 * segregation check after Open Plan.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Button loadingInsturctionButton;
	private Button finalPlanButton;
	private Button emptyFinalPlanButton;
	VslSchedule  schedule;
	private final Font font10_Courier = ResourceManager.getFont("Courier New", 10, 0);
	private final Font font8_Courier = ResourceManager.getFont("Courier New", 8, 0);

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public ImportSimpleDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Two-column grid: each label sits in the first column and its input fills the second. The
		// TYPE group spans both columns.
		Composite container = (Composite) super.createDialogArea(parent);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		final Label laneLabel = new Label(container, SWT.NONE);
		laneLabel.setLayoutData(new GridData());
		laneLabel.setFont(font10_Courier);
		laneLabel.setText("Lane");
		
		laneText = new Text(container, SWT.BORDER);
		laneText.setFont(font10_Courier);
		// Input lengths are capped: lane and port at 5 characters, vessel and voyage at 4.
		laneText.setTextLimit(5);
		final GridData gd_laneText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		laneText.setLayoutData(gd_laneText);
		
		final Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setFont(font10_Courier);
		vesselLabel.setText("Vessel");
		
		vesselText = new Text(container, SWT.BORDER);
		vesselText.setTextLimit(4);
		vesselText.setFont(font10_Courier);
		final GridData gd_vesselText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		vesselText.setLayoutData(gd_vesselText);
		
		final Label voyageLabel = new Label(container, SWT.NONE);
		voyageLabel.setFont(font10_Courier);
		voyageLabel.setText("Voyage");
		
		voyageText = new Text(container, SWT.BORDER);
		voyageText.setTextLimit(4);
		voyageText.setFont(font10_Courier);
		final GridData gd_voyageText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		voyageText.setLayoutData(gd_voyageText);
		
		final Label directionLabel = new Label(container, SWT.NONE);
		directionLabel.setFont(font10_Courier);
		directionLabel.setText("Direction");
		
		directionCombo = new Combo(container, SWT.READ_ONLY);
		directionCombo.setTextLimit(1);
		directionCombo.setFont(font10_Courier);
		final GridData gd_directionCombo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		directionCombo.setLayoutData(gd_directionCombo);
		
		final Label portLabel = new Label(container, SWT.NONE);
		portLabel.setFont(font10_Courier);
		portLabel.setText("Port");
		
		portText = new Text(container, SWT.BORDER);
		portText.setTextLimit(5);
		portText.setFont(font10_Courier);
		final GridData gd_portText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		portText.setLayoutData(gd_portText);
		
		final Label indicatorLabel = new Label(container, SWT.NONE);
		indicatorLabel.setFont(font10_Courier);
		indicatorLabel.setText("Indicator");
		
		indicatorCombo = new Combo(container, SWT.READ_ONLY);
		indicatorCombo.setTextLimit(10);
		indicatorCombo.setFont(font10_Courier);
		final GridData gd_indicatorCombo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		indicatorCombo.setLayoutData(gd_indicatorCombo);
		
		final Group typeGroup = new Group(container, SWT.NONE);
		typeGroup.setLayout(new GridLayout());
		typeGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		typeGroup.setFont(font10_Courier);
		typeGroup.setText("TYPE");
		
		loadingInsturctionButton = new Button(typeGroup, SWT.RADIO);
		loadingInsturctionButton.setFont(font10_Courier);
		loadingInsturctionButton.setText("Loading Insturction");
		
		finalPlanButton = new Button(typeGroup, SWT.RADIO);
		// Final Plan is the default type. The three radio buttons share one group, so one of them
		// is always selected.
		finalPlanButton.setSelection(true);
		finalPlanButton.setFont(font10_Courier);
		finalPlanButton.setText("Final Plan");
		
		emptyFinalPlanButton = new Button(typeGroup, SWT.RADIO);
		emptyFinalPlanButton.setFont(font10_Courier);
		emptyFinalPlanButton.setText("Empty Final Plan");
		
		initCombo();
		return container;
	}
	
	/**
	 * Item order matters because the indicator is stored as selection index plus one: First,
	 * Second and Third become 1, 2 and 3. Direction defaults to E and indicator to First.
	 */
	private void initCombo() {
		directionCombo.add("E", 0);
		directionCombo.add("W", 1);
		directionCombo.add("N", 2);
		directionCombo.add("S", 3);
		directionCombo.select(0);
		
		indicatorCombo.add("First", 0);
		indicatorCombo.add("Second", 1);
		indicatorCombo.add("Third", 2);
		indicatorCombo.select(0);
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Both buttons are created as default buttons, and no Cancel button is added.
		Button buttonO = createButton(parent, IDialogConstants.OPEN_ID, "Open Plan", true);
		buttonO.setFont(font8_Courier);
		
		Button button = createButton(parent, IDialogConstants.OK_ID, "Open Vessel", true);
		button.setFont(font8_Courier);
	}
	
	/**
	 * Asks a yes/no question, then sets only vessel, lane and port, trimmed and upper-cased.
	 * Voyage, direction, indicator and type keep whatever VslSchedule starts with. Returns false
	 * when the user answers no or the open fails.
	 */
	private boolean checkVesselOpenAction(){
		String question="Do you want open empty vessel?";
    	if (MessageDialog.openQuestion(getParentShell(), null, question)) {
			final String strVsl = vesselText.getText().trim().toUpperCase();
			final String strLane = laneText.getText().trim().toUpperCase();
			final String strPort = portText.getText().trim().toUpperCase();
			
			schedule = new VslSchedule();
			schedule.setVslCode(strVsl);
			schedule.setLane(strLane);
			schedule.setPort(strPort);
			return openVesselnPlan(false);
    	}else{
    		return false;
    	}
		
	}
	
	/**
	 * Releases the current schedule lock, then loads the vessel definition. Only if that succeeds
	 * does it load, in order, container data (opened per openCntr), bay assignments and mandatory
	 * plan data, then save the schedule locally. An exception is reported with the text looked up
	 * by its message key, and the method returns false.
	 */
	private boolean openVesselnPlan(boolean openCntr){
    	try {
			if (schedule == null) {
				PlanMessageHandler.handleMessage(5,"plan.error.schedule");
				return false;
			}
			OasisDataManager manager=OasisDataManager.getInstance();
			manager.releaseSkdLocking();

			System.out.println("Start read define - "+new Date());
			if (manager.openVesselFile(schedule,true)) {
				System.out.println("Start read container - "+new Date());
				manager.openContainerInfo(openCntr);
				manager.openBayAssignValue();
				manager.openPlanMendatoryInfo();

				// import 후 미리 로컬에 저장함.
				SkdConvertRoot.saveLocalSkdFile();

				return true;
			}else{
				schedule=null;
			}
        } catch(Exception e){
            String msg = PlanMessages.getString(e.getMessage());
            ExceptionHandler.handleException(msg, e);
        }

        return false;
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(240, 340);
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Open Vessel & Schedule");
	}
	
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Open Plan upper-cases vessel, port and lane but does not trim them, unlike Open Vessel.
		if (buttonId == IDialogConstants.OPEN_ID) {
			schedule = new VslSchedule();
			schedule.setVslCode(vesselText.getText().toUpperCase());
			schedule.setVoyNo(voyageText.getText());
			schedule.setDirection(directionCombo.getText());
			schedule.setPort(portText.getText().toUpperCase());
			schedule.setIndicator(indicatorCombo.getSelectionIndex()+1);
			schedule.setLane(laneText.getText().toUpperCase());
			
			// Only one branch applies, since the radio group has a single selection. Each branch
			// sets the matching plan flag and status code.
			if (loadingInsturctionButton.getSelection()) {
				schedule.setLiplan(true);
				schedule.setStatus(CntrProperty.SKD_LI);
			}else if (finalPlanButton.getSelection()){
				schedule.setFinalplan(true);
				schedule.setStatus(CntrProperty.SKD_FINAL);
			}else if (emptyFinalPlanButton.getSelection()){
				schedule.setEfinalplan(true);
				schedule.setStatus(CntrProperty.SKD_EFINAL);
			}
			
			// The return value is not checked: the segregation check runs and the dialog closes
			// whether or not the vessel opened.
			openVesselnPlan(true);
			ValidateAction.checkImdgSegregation(window);
			close();
		}else if (buttonId == IDialogConstants.OK_ID) {
			// The dialog stays open when the user declines or the open fails, so the fields can be
			// edited and the action retried.
			if(checkVesselOpenAction()){
				close();	
			}
		}else {
			super.buttonPressed(buttonId);
		}
	}

}
