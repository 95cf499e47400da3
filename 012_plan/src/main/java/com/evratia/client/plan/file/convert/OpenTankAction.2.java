/*
 * Loads a user-chosen vessel tank data (.vtd) file into the shared Stability.comparts array, one
 * record per tank of the current vessel, then asks the stability calculator to recompute. run()
 * opens the dialog in a per-vessel folder built from the preferences, reads the file as text and
 * splits out the tank records.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.StabilityConstants;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class OpenTankAction extends Action{
	
	/**
	 * Parent for the file dialog, set once by the constructor.
	 */
	Shell shell;
	private static Logger log = Logger.getLogger(OpenTankAction.class);
	
	public OpenTankAction(Shell shell){
		this.shell = shell;
	}
	
	public void run() {
		Vessel myVessel = OasisDataManager.getMyVessel();
		
		FileDialog fileDlg = new FileDialog(shell, 4);
		fileDlg.setText("Open Tank File");

		String filterNames[] = { "Vessel Tank Data Files (*.vtd)"};
		String extension = "*.vtd";
		fileDlg.setFilterNames(filterNames);
		fileDlg.setFilterExtensions(new String[] { extension });

		IPreferenceStore store = Activator.getDefault()
				.getPreferenceStore();
		// The folder is the tanks path preference plus the vessel code; mkdir creates only this
		// last level.
		String spath = store.getString("plan.tanks.path") + "/"
				+ OasisDataManager.getIndicator().getVslCode();
		File file = new File(spath);
		if (!file.exists()) {
			new File(spath).mkdir();
		}

		fileDlg.setFilterPath(spath);
		
		// open() returns null on cancel, so no compartment is touched.
		String fileName = fileDlg.open();
		if (fileName == null) {
			return;
		}
		
		try {
			InputStream in = new FileInputStream(fileName);
			byte[] buf = new byte[1024];
			int cnt;

			String TankData = "";
			while ((cnt = in.read(buf)) != - 1) {
				TankData = TankData + new String(buf, 0, cnt);
			}
			in.close();

			// The -1 limit keeps trailing empty fields; record i fills compartment i, so records
			// must follow the vessel's tank list order.
			String[] partArr = TankData.split(StabilityConstants.TankDataItemSperator, -1);
			String[] tankArr = partArr[2].split(StabilityConstants.TankDataLineSperator, -1);

			for(int i = 0; i < myVessel.getTankList().size(); i++){
				tankArr[i] = exceptAnchor(tankArr[i]);
				// Fields: 0 marker, 1 weight, 2 volume, 3 vcg, 4 lcg, 5 tcg, 6 sg, 7 fsm; vcg
				// comes before lcg.
				String[] tankDataArr = tankArr[i].split("\\^", -1);
				if(!StringUtils.isEmpty(tankDataArr[0]) && "$".equals(tankDataArr[0].substring(0,1))){
					// entry marked with "$": take the values from the vessel's tank definition
					TankInfo tank = (TankInfo) myVessel.getTankList().get(i);
					Stability.comparts[i].weight = tank.getCapacity();
					// fsm is not assigned in this branch, so it keeps its previous value.
					Stability.comparts[i].volume = 100F;
					Stability.comparts[i].sg = tank.getDensity();
					Stability.comparts[i].lcg = tank.getTLCG();
					Stability.comparts[i].vcg = tank.getTVCG();
					Stability.comparts[i].tcg = tank.getTTCG();

				}else{
					// set values
					Stability.comparts[i].weight = Float.parseFloat(tankDataArr[1]);
					Stability.comparts[i].volume = Float.parseFloat(tankDataArr[2]);
					Stability.comparts[i].vcg = Float.parseFloat(tankDataArr[3]);
					Stability.comparts[i].lcg = Float.parseFloat(tankDataArr[4]);
					Stability.comparts[i].tcg = Float.parseFloat(tankDataArr[5]);
					Stability.comparts[i].sg = Float.parseFloat(tankDataArr[6]);
					Stability.comparts[i].fsm = Float.parseFloat(tankDataArr[7]);
				}
			}
			
			// Runs after every compartment is filled, so the recalculation sees the whole loaded
			// file.
			StabilityManager.getcalStability().calTankfileopen();
			
			Activator.setRibbonGroupEnable(true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());

		}catch(FileNotFoundException fnfEx) {
			log.error(fnfEx);
		}catch(IOException ioEx) {
			log.error(ioEx);
		}
		
		
	}
	
	
	/**
	 * Drops everything up to the first '=', so "T1=a^b" gives "a^b"; without '=', indexOf is -1
	 * and the whole string returns.
	 */
	private String exceptAnchor(String str){
		return str.substring(str.indexOf("=") + 1);
	}

	
}
