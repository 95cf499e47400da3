/*
 * Saves the current stow plan as XML, and a tank data file beside it. If PlanOption holds no
 * current path, a save dialog is shown first. It opens in a per-vessel folder under the
 * "plan.xml.path" preference and proposes a name built from the current schedule. After writing,
 * the plan is marked unchanged and a completion message is shown.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * 현재 Stow Plan file을 저장한다.
 */
public class SavePlanAction extends Action {
	private IWorkbenchWindow window;
	
	public SavePlanAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Save Plan File");
		setToolTipText("Save Plan File to Local...");
		setImageDescriptor(ResourceImages.getImageDescriptor("save.ico"));
	}

	/**
	 * Stow plan File을 저장한다.
	 */
	@Override
	public void run() {
		String path = PlanOption.getCurrentPath();
		String spath = "";

		// An empty current path is the only case in which the user is asked for a location.
		// Otherwise the plan is written straight to the known path.
		if (StringUtils.isEmpty(path)) {
			FileDialog dlg = new FileDialog(window.getShell(), SWT.SAVE
					| SWT.SAVE);
			
			IPreferenceStore store = Activator.getDefault()
					.getPreferenceStore();
			
			spath = store.getString("plan.xml.path");
			File file = new File(spath);
			if (!file.exists()) {
				File mkdir = new File(spath);
				mkdir.mkdir();
			}

			// The vessel subfolder is added only when a schedule is selected. Its parent was
			// created just above, so the single-level mkdir can succeed.
			if (OasisDataManager.getIndicator() != null) {
				String vessel = OasisDataManager.getIndicator().getVslCode();
				spath += "/" + vessel;
				file = new File(spath);
				if (!file.exists()) {
					File mkdir = new File(spath);
					mkdir.mkdir();
				}
			}

			dlg.setFilterPath(spath);
			dlg.setText("Save Plan File");
			final String FILTER_NAME[] = { "XML File (*.xml)" };
			final String EXTENSION[] = { "*.xml" };

			dlg.setFilterNames(FILTER_NAME);
			dlg.setFilterExtensions(EXTENSION);

			VslSchedule skd = OasisDataManager.getIndicator();
			// Without a schedule, nothing is saved, even though the dialog has already been
			// configured.
			if (skd == null)
				return;
		
			// The proposed name is PLAN_vessel-voyage-direction-port-status.xml. For example,
			// vessel ABC, voyage 001, direction E and port PUS give PLAN_ABC-001-E-PUS-LI.xml.
			String filename = "PLAN_";
			filename += skd.getVslCode() + "-";
			filename += skd.getVoyNo() + "-";
			filename += skd.getDirection() + "-";
			filename += skd.getPort() + "-";
			
			String status = "LI";
			if(skd.isFinalplan())
				status = "F";
			// The E check comes after the F check, so a plan flagged as both final and efinal gets
			// status E.
			if(skd.isEfinalplan())
				status = "E";
			filename += status;
			
			filename += ".xml";
			dlg.setFileName(filename);
			
			// A cancelled dialog returns null, which ends the action without saving.
			if (StringUtils.isEmpty(dlg.open()))
				return;

			path = dlg.getFilterPath() + File.separator + dlg.getFileName();
		}

		PlanConvertRoot.saveLocalPlanFile(path, "", "");
		PlanOption.setPlanChanged(false);
		
		// Plan과 Tank. 2개의 File을 Save한다. tank File은 Tank File형식으로
		// Save한다.
		PlanConvertRoot pcr = new PlanConvertRoot();
		// Every ".xml" in the path is removed, not only the suffix. For example, /d/PLAN_A.xml
		// becomes /d/PLAN_A, and this base name is passed on for the tank file.
		path = path.replace(".xml", "");
		pcr.SaveFileTankData(path);

		// Information Dialog를 발생한다.
		PlanMessageHandler.handleMessage(1, "plan.info.finish.save");
	}
}
