package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.widget.ResourceManager;
import java.util.ArrayList;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class SpecialCargoComposite extends Composite {  
	CbfEditorView cbfView = null;
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	//메세지 ENUM
	private void Message(int type, String msg){
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		
		// The old error text is cleared first. image is still null here, so no icon goes with it.
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, "");
		switch (type) {
			case 0 :	image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png"); break;
			case 1 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png"); break;
			case 2 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png"); break;
			case 3 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png"); break;
			case 4 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png"); break;
			case 5 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png"); break;
			case 6 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png"); break;
			case 7 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png"); break;
			// Types outside 0 to 7 show the message with no icon.
			default: image = null ; 
		}
		Activator.getStatusLineManager(statusKey).setMessage(image, msg);
	}
	/**
	 * get a total volume by selected rootItem
	 * 특수화물 입력후 기선택된 Rootitem or item 의 amount 초기화(volume 선정 작업시)
	 */
	public int Sum_VolumeCheck(String pod, String opr, String size, String qty, int Type){
		int beforeValue = 0;
		
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		// cbfView starts null and nothing here assigns it, so it must be set before this method
		// runs.
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		// Both lists are re-read on every call, so values passed to setaPod or setaOperator are
		// replaced here.
		aPod = getPod();
		aOperator = getOperator();
		
		nPod = aPod.indexOf(pod);
		nOpr = aOperator.indexOf(opr);
		
		// A blank operator has no entry of its own and is looked up as "X" instead.
		if(nOpr==-1){
			nOpr = aOperator.indexOf((opr.trim().length()==0)?"X":opr);
		}

		// -1 means the POD or operator is not in the lists, and the grid is left untouched.
		if (nPod==-1||nOpr==-1) return -1;

		PodItem = volumeViewer.getGrid().getRootItem(nPod); // PodItem get;
		// The POD row is expanded first so its operator rows are part of the grid and can be
		// reached by index.
		volumeViewer.expandToLevel(PodItem.getData() , 1); // PodItem 펴기
		// This assumes the operator rows under a POD follow the order of the operator list.
		// Example: POD row at 5, operator index 2 gives row 8.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (1 + nOpr); 	//IndexOpr 로  해당 Item 찾음
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		// Only Type 0 is handled; any other type returns 0 and changes nothing.
		switch (Type) {
		case 0: 
			sSize = size.trim();
			if ("2".equals(sSize)) {
				// Integer.valueOf throws NumberFormatException if the cell or qty is not a plain
				// integer.
				Total = Integer.valueOf(OprItem.getText(3));
				if (Total >= 0){
					// The quantity is taken off the free total. Example: cell 10, qty 4 writes 6;
					// qty 12 gives -2, which is returned but never written.
					returnTotal = Total + beforeValue -  Integer.valueOf(qty);
					if (returnTotal >=0 )
						OprItem.setText(3, returnTotal + "");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				if (Total >= 0){
					returnTotal = Total + beforeValue -  Integer.valueOf(qty);
					if (returnTotal >=0 )
						OprItem.setText(9, returnTotal + "");
				}
			}
			break;
		}
		
		
		return returnTotal;
		
	}
	
	/**
	 * get a total volume by selected rootItem
	 * 특수화물 아이템 삭제시 DeleteItem 정보를 기준으로 볼륨, 카운트를 처리
	 */
	//Total정보 Reset
	public int Delete_VolumeCheck(int point, GridItem currentItem, int Type){
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();
		
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		
		if(nOpr==-1){
			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0)?"X":currentItem.getText(1));
		}

		// Unlike Sum_VolumeCheck, a missing POD or operator returns 0, the same value as a real
		// total of 0.
		if (nPod==-1||nOpr==-1) return 0;
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod); // PodItem get;
		// Expanding the POD row is needed before the operator row can be found by index.
		volumeViewer.expandToLevel(PodItem.getData() , 1); // PodItem 펴기
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (1 + nOpr); 	//IndexOpr 로  해당 Item 찾음
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		switch (Type) {
		case 0:
			// Type 0 reads the size from column 2 and the quantity from column 4; all other types
			// read the size from column 3.
			sSize = currentItem.getText(2).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				// The amount is added back. Example: cell 6 plus a deleted quantity of 4 writes
				// 10.
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			// Size "2" maps to column 3, "4" to 6, "H" to 9 and "L" to 12. Not every type accepts
			// every size, and an unmatched size or type returns 0 with no change.
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 2:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			}
			break;
		case 3:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			}
			break;
		case 4:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			}
			break;
		case 5:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		case 6:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		case 7:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		}
		
		return returnTotal; 
	}

	public void setaPod(ArrayList<String> aPod) {
		this.aPod = aPod;
	}

	public void setaOperator(ArrayList<String> aOperator) {
		this.aOperator = aOperator;
	}
}
