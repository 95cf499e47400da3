/*
 * Lets the user pick a tank data file (*.vtd) for the current vessel and loads its values into the
 * shared Stability.comparts array. The dialog opens in a per-vessel folder under the
 * "plan.tanks.path" preference, creating that folder if needed. The whole file is read into one
 * string, and the third item section is split into tank lines. Each line is matched by position to
 * the vessel's tank list. After every compartment is filled, the stability calculation is rerun
 * and the ribbon group is enabled.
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

/**
 * 선격보정을 위한 Tank File을 Open한다.
 */
public class OpenTankAction extends Action {
	/**
	 * Parent shell for the file dialog, supplied by the constructor.
	 */
	Shell shell;
	private static Logger log = Logger.getLogger(OpenTankAction.class);	

	public OpenTankAction(Shell shell) {		
		this.shell = shell;
	}

	/**
	 * Tank File을 읽는다.
	 */
	@Override
	public void run() {
		Vessel myVessel = OasisDataManager.getMyVessel();		

		FileDialog fileDlg = new FileDialog(shell, 4);
		fileDlg.setText("Open Tank File");
		String fileName;
		
		final String FILTER_NAME[] = { "Vessel Tank Data Files (*.vtd)" };
		final String EXTENSION[] = { "*.vtd" };
		fileDlg.setFilterNames(FILTER_NAME);
		fileDlg.setFilterExtensions(EXTENSION);

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String spath = store.getString("plan.tanks.path");
		// The vessel code of the current schedule is appended, so each vessel keeps its own tank
		// files.
		spath += "/" + OasisDataManager.getIndicator().getVslCode();

		File file = new File(spath);
		// mkdir creates only the last folder level, so the preference folder itself must already
		// exist for this to succeed.
		if (!file.exists()) {
			File mkdir = new File(spath);
			mkdir.mkdir();
		}

		fileDlg.setFilterPath(spath);

		fileName = fileDlg.open();
		// 대화상자를 취소한 경우
		if (fileName == null) {
			return;
		}

		try {
			InputStream in = new FileInputStream(fileName);
			String TankData = "";
			int cnt;
			byte[] buf = new byte[1024];
			while ((cnt = in.read(buf)) != -1) {
				TankData += new String(buf, 0, cnt);
			}
			in.close();
			
		    // A limit of -1 keeps trailing empty items, so section positions stay fixed even when
		    // the last sections are blank.
		    String[] partArr = TankData.split(StabilityConstants.TankDataItemSperator, -1);		    
		    // Tank lines are in the third section. A file with fewer than three sections throws an
		    // unchecked index exception that the catch blocks below do not handle.
		    String[] tankArr = partArr[2].split(StabilityConstants.TankDataLineSperator, -1);
		    
			// The loop is bounded by the vessel's tank count, not by the file. Line i, tank i and
			// comparts[i] must all describe the same tank.
			for(int i = 0; i < myVessel.getTankList().size(); i++) {
				tankArr[i] = exceptAnchor(tankArr[i]);
				// The caret is escaped because a bare ^ is a regex anchor. With -1, empty fields
				// still keep their positions.
				String[] tankDataArr = tankArr[i].split("\\^", -1);
				
				// If the first field starts with "$", the file carries no values for this tank.
				// The vessel's own capacity, density and centres are used, and volume is set to
				// 100.
				if(!StringUtils.isEmpty(tankDataArr[0]) && "$".equals(tankDataArr[0].substring(0, 1))) {
					TankInfo tank = myVessel.getTankList().get(i);
					Stability.comparts[i].weight = tank.getCapacity();
					Stability.comparts[i].volume = 100f;
					Stability.comparts[i].sg     = tank.getDensity();
					Stability.comparts[i].lcg    = tank.getTLCG();
					Stability.comparts[i].vcg    = tank.getTVCG();
					Stability.comparts[i].tcg    = tank.getTTCG();
				} else {
					// Field order in the file is weight, volume, vcg, lcg, tcg, sg, fsm, so vcg
					// comes before lcg. A non-numeric field throws NumberFormatException, which is
					// not caught here.
					Stability.comparts[i].weight = Float.parseFloat(tankDataArr[1]);
					Stability.comparts[i].volume = Float.parseFloat(tankDataArr[2]);
					Stability.comparts[i].vcg    = Float.parseFloat(tankDataArr[3]);
					Stability.comparts[i].lcg    = Float.parseFloat(tankDataArr[4]);
					Stability.comparts[i].tcg    = Float.parseFloat(tankDataArr[5]);
					Stability.comparts[i].sg 	 = Float.parseFloat(tankDataArr[6]);
					Stability.comparts[i].fsm 	 = Float.parseFloat(tankDataArr[7]);		    			
				}
			}
		    
		    // This runs only after all compartments are filled, so the calculation sees the
		    // complete loaded tank set.
		    StabilityManager.getcalStability().calTankfileopen();
		    
		    Activator.setRibbonGroupEnable(true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString());

		} catch (FileNotFoundException fnfEx) {
			// Open or read failures are only logged, and the method returns without recalculating.
			log.error(fnfEx);
		} catch (IOException ioEx) {
			log.error(ioEx);
		}
	}
	
	
	/**
	 * Actual SG가 있을 경우
	 * Anchor항 제거하고
	 * = 다음 문장만 반환
	 */
	private String exceptAnchor(String line) {
		// Returns the text after the first "=". For "X=$..." it returns "$...". If there is no
		// "=", indexOf gives -1, so substring(0) returns the line unchanged.
		return line.substring(line.indexOf("=") + 1);
	}
}
