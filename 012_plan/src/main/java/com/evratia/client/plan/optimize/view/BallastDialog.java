/*
 * Asks for a target trim and a GM limit in a two-column form. On OK it packs them, with the
 * current target schedule's vessel, voyage, direction, port and model version, into one map. The
 * same map is then passed in turn to the optimisation server's VvdTrstaInterface and EngineStop
 * calls, and to an EngineRunJob scheduled in the background with its own progress window. Cancel
 * only closes the dialog.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.core.service.opti.OptiManagerServer;
import com.evratia.client.opti.Activator;
import com.evratia.client.opti.util.EngineRunJob;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.widget.common.CommonProgressBar;

import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class BallastDialog extends Dialog {
	
	/**
	 * Kept as fields so buttonPressed can read their text after the dialog area is built; both are
	 * null until createDialogArea runs.
	 */
	private Text txtTrim;
	private Text txtTgtGm;
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public BallastDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("Target Trim Value");
		
		txtTrim = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Starts at 0; the text is sent as typed under the trims key, not parsed as a number.
		txtTrim.setText("0");
		txtTrim.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("GM's Limit Value");
		
		txtTgtGm = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Starts at 1 and is sent as typed under the gmMax key.
		txtTgtGm.setText("1");
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		txtTgtGm.setLayoutData(gd_text_1);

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
				IDialogConstants.CANCEL_LABEL, true);
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// 0 is IDialogConstants.OK_ID, so only OK starts the engine run; Cancel falls straight
		// through to the default handling.
		if(buttonId==0) {
			HashMap<String, Object> map = new HashMap<String,Object>();
			
			// The target schedule is looked up again for each key, so every value comes from
			// whatever schedule OasisDataManager holds at press time.
			map.put("id",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
			map.put("vesselCode",OasisDataManager.getInstance().getTargetSchedule().getTgtVslCd());
			map.put("voyageNumber",OasisDataManager.getInstance().getTargetSchedule().getTgtVoyNo());
			map.put("direction",OasisDataManager.getInstance().getTargetSchedule().getTgtDirCd());
			map.put("portCode",OasisDataManager.getInstance().getTargetSchedule().getTgtPortCd());
			map.put("gmMax",txtTgtGm.getText());
			map.put("trims",txtTrim.getText());
			map.put("dvnCd","U");
			
			OptiManagerServer.getInstance().VvdTrstaInterface(map);
			// The map is not cleared, so EngineStop receives these keys along with the earlier
			// ones; id and mdlVerId both carry the same model version id.
			map.put("mdlVerId",OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
			map.put("status","RESTART");
			map.put("engine_Status","SIMULATION_BALLAST");
			
			OptiManagerServer.getInstance().EngineStop(map);
			
			String mdlVerId = OasisDataManager.getInstance().getTargetSchedule().getMdlVerId();
			// The progress window is opened before the job is built so that its shell, label and
			// bar exist when handed to the job.
			CommonProgressBar progress=new CommonProgressBar( Display.getDefault() );
			progress.open();
			Activator.setEnginePatternMode("N");
			EngineRunJob runJob = new EngineRunJob("Engine Run-ID : "+mdlVerId, progress.getShell(), progress.getLabel(), progress.getProgressBar(), progress, map,"DISPLAY_PATTERN_SIMULATION");
			// Not a user job, so the platform shows no progress dialog of its own; the job is
			// given the progress window's widgets instead.
			runJob.setUser(false);
			runJob.schedule();
		}
		// Runs for both buttons; for OK and Cancel the base class closes the dialog, while the
		// scheduled job carries on in the background.
		super.buttonPressed(buttonId);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed pixel size used instead of the computed preferred size.
		return new Point(220, 139);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		 super.configureShell(newShell);
	  	 newShell.setText("Stability Condition");
	}
}
