package com.evratia.client.cbf.ui.view;

import com.evratia.client.widget.common.message.MessageHandler;
import java.util.ArrayList;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Adjusts the per-operator counts in the volume grid of cbfView from the rows of a special cargo
 * grid. cbfView must be set before either check runs.
 */
public class SpecialCargoComposite extends Composite {
	/**
	 * The active workbench window is captured when the composite is created and is used as the
	 * parent of the warning message.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	CbfEditorView cbfView = null;
	

	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	
	
	/**
	 * Subtracts each row's count from the matching operator row in the volume grid. Results below
	 * zero are still written. Each run works from the current cell text, so running it twice takes
	 * the count off twice.
	 */
	public void ComprehensiveMinusCheck(GridTableViewer viewer, int Type) {
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x=0; x<items.length; x++) {
			if(!Comprehensive_MinusVolumeCheck(x, items[x], Type)) {
				return;
			}
		}
	}
	
	/**
	 * Reads and writes cells as text. Integer.valueOf throws NumberFormatException on empty or
	 * non-numeric text, and that exception is not caught here. A size code that no branch handles
	 * leaves the grid unchanged and returns true.
	 */
	private boolean Comprehensive_MinusVolumeCheck(int point, GridItem currentItem, int Type) {
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr=0;
		String sSize="";
		int Total =0;
		GridItem PodItem=null;
		GridItem OprItem=null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		// Both lists are reloaded for every row. Their order decides the pod root index and the
		// operator offset.
		aPod = getPod();
		aOperator = getOperator();

		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		// When the raw operator text is not in the list, a blank or whitespace-only operator is
		// looked up as "X". Other text is looked up again unchanged, so it stays -1.
		nOpr = nOpr == -1 ? aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X" : currentItem.getText(1)) : nOpr;

		// A row whose pod or operator is not in the lists returns false. This makes
		// ComprehensiveMinusCheck stop, so later rows are left unchanged.
		if(nPod == -1 || nOpr == -1) {
			return false;
		}
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		// Expands the pod one level so its operator children are in the grid before they are found
		// by flat index.
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		
		// The pod's operator rows are taken to follow it directly in the flat grid, in the same
		// order as getOperator(). For example, a pod at flat index 4 with nOpr 2 gives operator
		// row 4 + 3 = 7. If the two orders differ, the wrong row is changed.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1);
		OprItem=volumeViewer.getGrid().getItem(IndexOpr);
		// Type picks which column of the source row holds the size code and which holds the count.
		// Type 0 reads the size from column 2; every other type reads it from column 3. The count
		// comes from column 4, 7, 9, 10 or 5. In the volume row, size "2" maps to column 3, "4" to
		// 6, "H" to 9 and "L" to 12.
		switch (Type) {
		case 0 : 
			sSize= currentItem.getText(2).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(3, returnTotal+"");
			} else  if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(6, returnTotal+"");
			}else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(9, returnTotal+"");
			}	
			break;
		case 2:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				OprItem.setText(3, returnTotal+"");
			} else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				OprItem.setText(6, returnTotal+"");
			}	
			break;
		case 3:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				OprItem.setText(6, returnTotal+"");
			}
			break;
		case 4:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(6, returnTotal+"");
			}
			break;
		case 5:
			sSize= currentItem.getText(3).trim();
			
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				OprItem.setText(9, returnTotal+"");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				OprItem.setText(12, returnTotal+"");
			}
			
			break;
		case 6:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(6, returnTotal+"");
			}  else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(12, returnTotal + "");
			}	
			break;
		case 7:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(12, returnTotal+"");
			}
			break;
		// Unknown Type values change nothing, and the row counts as passed.
		default : 
			
		}
		return true;
	}
	/**
	 * Same walk as ComprehensiveMinusCheck, but a result below zero is not written. The first such
	 * row shows a warning and ends the walk.
	 */
	public void ComprehensiveCheck(GridTableViewer viewer, int Type) {
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x=0; x<items.length; x++) {
			if(!Comprehensive_VolumeCheck(x, items[x], Type)) {
				return;
			}
		}
	}
	private boolean Comprehensive_VolumeCheck(int point, GridItem currentItem, int Type) {
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr=0;
		String sSize="";
		int Total =0;
		GridItem PodItem=null;
		GridItem OprItem=null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();

		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		nOpr = nOpr == -1 ? aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X" : currentItem.getText(1)) : nOpr;

		// Returning false here stops ComprehensiveCheck without any message, unlike the
		// negative-result path below.
		if(nPod == -1 || nOpr == -1) {
			return false;
		}
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1);
		OprItem=volumeViewer.getGrid().getItem(IndexOpr);
		switch (Type) {
		case 0 : 
			sSize= currentItem.getText(2).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				// A result below zero leaves the cell as it was. The value is kept in returnTotal
				// for the check after the switch.
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			} else  if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal+"");
			}	
			break;
		case 2:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			} else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}	
			break;
		case 3:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}
			break;
		case 4:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}
			break;
		case 5:
			sSize= currentItem.getText(3).trim();
			
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal+"");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal+"");
			}
			
			break;
		case 6:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}  else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal + "");
			}	
			break;
		case 7:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal+"");
			}
			break;
		default : 
			
		}
		// A negative result is not written to the grid; report it and stop checking
		if(returnTotal < 0){
			ErrorMSG(10, "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] " +
					"Calculation result is incorrect." + " [ "+returnTotal+" ] - "+ "File/Database error has occurred during reading data.");
			
			MessageHandler.openMessage(window, 	"[" + returnTotal+ "] " + "Calculation result is incorrect.",  
					" ["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] " + 
					"File/Database error has occurred during reading data.", "WARN");
			return false;
		}
		return true;
	}
}
