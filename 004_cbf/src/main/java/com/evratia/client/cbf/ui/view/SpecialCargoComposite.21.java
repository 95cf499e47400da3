/*
 * Keeps an operator-level volume grid in step with special cargo entries. Delete_VolumeCheck adds
 * a deleted item's quantity back into a size column of the matching operator row, and
 * Sum_VolumeCheck subtracts an entered quantity from that row. Both methods find the row the same
 * way. They refresh aPod and aOperator from getPod and getOperator, take the pod's root row in the
 * volume viewer reached through cbfView, and expand it. The operator's row is then reached as an
 * offset below the pod row.
 */
package com.evratia.client.cbf.ui.view;

import java.util.ArrayList;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite {
	/**
	 * Reached only through its volumeComposite, whose grid viewer both check methods read and
	 * write.
	 */
	private CbfEditorView cbfView = null;
	/**
	 * Pod codes in root-row order of the volume grid; a code's index here is the root item index
	 * used for lookup.
	 */
	private ArrayList<String> aPod = null;
	/**
	 * Operator codes in child-row order under each pod; index i maps to the row i + 1 below the
	 * pod row.
	 */
	private ArrayList<String> aOperator = null;

	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Adds the deleted item's quantity back to its operator row in the volume grid. Type picks the
	 * size column (2 for Type 0, 3 otherwise) and the quantity column (6, 7, 9, 10, 5, 4, 4 or 5
	 * for Types 0 to 7). Size 2, 4, H and L update grid columns 3, 6, 9 and 12.
	 */
	public int Delete_VolumeCheck ( int point, GridItem currentItem, int Type ) {
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize = "";
		
		int Total = 0;
		
		GridItem PodItem = null;
		GridItem OprItem = null;
		
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		aPod = getPod();
		aOperator = getOperator();
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		// Fallback lookup for an operator that was not found. A blank operator cell is looked up
		// as "X". Any other text is looked up again unchanged, so it stays -1.
		if (nOpr == -1) nOpr = aOperator.indexOf(currentItem.getText(1).trim().length()==0 ? "X" : currentItem.getText(1));
		// Returns 0 when no pod or operator match. Callers cannot tell this apart from a real sum
		// of 0.
		if (nPod == -1 || nOpr == -1) return 0;
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);  // POD
		// POD 하위 항목 Show        
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		// Operator rows sit directly after their pod row in the flat grid order. Example: pod row
		// at flat index 10 and operator index 2 give row 13.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1); // Operator
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		switch ( Type ) {
		case 0:
			sSize = currentItem.getText(2).trim();
			if ("2".equals(sSize)) {
				// Integer.valueOf throws NumberFormatException if either cell is blank or not
				// numeric, and then no cell changes.
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(6));
				// A negative sum leaves the grid cell unchanged but is still returned. Example: a
				// cell of 5 plus a quantity of 3 writes and returns 8, while 5 plus -9 returns -4
				// and writes nothing.
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(6));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			}
			break;
		case 1:
			// Types other than 0 read the size from column 3 rather than column 2.
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7));
				if ( returnTotal >= 0 ) {
					OprItem.setText(12, returnTotal+"");
				}
			}
			break;
		// Sizes 2, 4 and H are matched here. An L item is not written back and returns 0.
		case 2:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			}
			break;
		// Types 3 and 4 only match sizes 2 and 4, so H or L items change nothing and return 0.
		case 3:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			}
			break;
		case 4:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			}
			break;
		case 5:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(12, returnTotal+"");
				}
			}
			break;
		case 6:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4));
				if ( returnTotal >= 0 ) {
					OprItem.setText(12, returnTotal+"");
				}
			}
			break;
		case 7:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(3, returnTotal+"");
				}
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(6, returnTotal+"");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(9, returnTotal+"");
				}
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5));
				if ( returnTotal >= 0 ) {
					OprItem.setText(12, returnTotal+"");
				}
			}
			break;
		}
		// Returns the new cell total, or 0 when the Type or size matched no branch.
		return returnTotal;
	}

	/**
	 * Subtracts qty from the operator row's size column; only Type 0 is handled. Other Type values
	 * leave the grid untouched and return 0. The pod and operator lookup is the same as in
	 * Delete_VolumeCheck. An unmatched pod or operator returns -1 here instead of 0, and a
	 * negative result (see the Type 0 case) is also possible.
	 */
	public int Sum_VolumeCheck ( String pod, String opr, String size, String qty, int Type ) {
		// Held at 0 throughout, so each result is simply the cell total minus qty.
		int beforeValue = 0;
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize = "";
		
		int Total = 0;
		
		GridItem PodItem = null;
		GridItem OprItem = null;
		
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		aPod = getPod();
		aOperator = getOperator();
		nPod = aPod.indexOf(pod);
		nOpr = aOperator.indexOf(opr);
		if (nOpr == -1) nOpr = aOperator.indexOf(opr.trim().length()==0 ? "X" : opr);
		// Unlike Delete_VolumeCheck, a missing pod or operator returns -1.
		if (nPod == -1 || nOpr == -1) return -1;
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);  // POD
		// POD 하위 항목 Show        
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1); // Operator
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		switch ( Type ) {
		case 0:
			sSize = size.trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				// A negative cell value skips the update, and the method returns 0.
				if ( Total >= 0 ) {
					// Example: a cell of 8 and a qty of 3 write and return 5. A qty of 10 gives
					// -7, which is returned while the cell keeps 8.
					returnTotal = Total + beforeValue - Integer.valueOf(qty);
					if ( returnTotal >= 0 ) {
						OprItem.setText(3, returnTotal+"");
					}
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				if ( Total >= 0 ) {
					returnTotal = Total + beforeValue - Integer.valueOf(qty);
					if ( returnTotal >= 0 ) {
						OprItem.setText(9, returnTotal+"");
					}
				}
			}
			break;
		}
		return returnTotal;
	}

	/**
	 * Any list set here is replaced on the next check call, because both methods reassign aPod
	 * from getPod.
	 */
	public void setaPod(ArrayList<String> aPod) {
		this.aPod = aPod;
	}

	/**
	 * Likewise replaced on the next check call by the result of getOperator.
	 */
	public void setaOperator(ArrayList<String> aOperator) {
		this.aOperator = aOperator;
	}
}
