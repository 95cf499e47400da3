/*
 * Keeps the operator totals in the CBF editor's volume grid in step with the quantities entered on
 * special-cargo rows. Sum_VolumeCheck finds the volume-grid row for a cargo row's POD and
 * operator. It adds back the quantity held for that row in the matching BeforeQTY table and
 * subtracts the row's current quantity. It writes the result into the column chosen by the row's
 * size code, but only when the result is not negative. DeleteMoveHashMap closes the gap in one of
 * those tables after an entry is removed, so the remaining rows keep consecutive keys.
 */
package com.evratia.client.cbf.ui.view;

import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite {

	/**
	 * Read at the start of Sum_VolumeCheck to reach volumeComposite's grid, so it must be set
	 * before that method runs.
	 */
	private CbfEditorView cbfView = null;

	/**
	 * One table per cargo type, keyed by row point, holding the quantity already taken from the
	 * volume grid for that row; a missing key counts as zero, and 5 is only an initial capacity.
	 */
	private Hashtable<Integer, Integer> BeforeQTY_RF = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_DG = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_AK = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_BB = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_BN = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_DM = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_HG = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_HI = new Hashtable<Integer, Integer>(5);

	/**
	 * Reloaded from getPod and getOperator on every call; a value's position in these lists
	 * decides which volume-grid row is addressed.
	 */
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;

	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}

	// Returns -999999 when the POD or operator of the item is not found in the volume grid.
	private int Sum_VolumeCheck(int point, GridItem currentItem, int Type)
	{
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

		// Column 0 of the cargo row holds the POD text and column 1 the operator text; indexOf
		// gives -1 when there is no exact match.
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));

		// Second try: a blank operator is looked up as "X", while a non-blank one is looked up
		// again unchanged.
		if( nOpr == -1 )
			nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X" : currentItem.getText(1));

		if( nPod == -1 || nOpr == -1 ) return -999999;

		// The POD position picks a top-level row of the volume grid.
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		// Expanding one level makes the operator children real rows, so the flat index lookup
		// below can reach them.
		volumeViewer.expandToLevel(PodItem.getData(), 1);

		// Operator rows follow their POD row directly; for example, a POD row at grid index 4 and
		// nOpr 2 give index 4 + 3 = 7, the third child.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr+1);
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);

		// Type picks the BeforeQTY table and the cargo-row quantity column: 0 uses column 6, 1
		// uses 7, 2 uses 9, 3 uses 10, 4 and 7 use 5, and 5 and 6 use 4.
		switch(Type)
		{
//Reefer
		case 0:
			// Only this type reads its size code from column 2; every other type reads column 3.
			sSize = currentItem.getText(2).trim();

			if( "2".equals(sSize) )
			{
				// Integer.valueOf throws NumberFormatException if the cell is blank or not
				// numeric, and the same holds for the quantity cell below.
				Total = Integer.valueOf(OprItem.getText(3));

				// Only the reefer branches skip the update when the stored total is already
				// negative.
				if( Total >= 0 )
				{
					if( BeforeQTY_RF.get(point)!=null ) beforeValue = BeforeQTY_RF.get(point);

					// Worked example: total 10, earlier quantity 3 and new quantity 5 give 8,
					// which is written to column 3. A new quantity of 15 gives -2, which leaves
					// the cell unchanged and returns -2.
					returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(6)));

					if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
				}
			}
			else
			if( "H".equals(sSize) )
			{
				// Size code H maps to volume column 9.
				Total = Integer.valueOf(OprItem.getText(9));

				if( Total >= 0 )
				{
					if( BeforeQTY_RF.get(point)!=null ) beforeValue = BeforeQTY_RF.get(point);

					returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(6)));

					if( returnTotal>= 0 ) OprItem.setText(9, returnTotal+"");
				}
			}
			break;
//Dangerous
		case 1:
			// For this type, size codes 2, 4, H and L map to volume columns 3, 6, 9 and 12.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_DG.get(point)!=null ) beforeValue = BeforeQTY_DG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(7)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_DG.get(point)!=null ) beforeValue = BeforeQTY_DG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(7)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			else
			if( "H".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(9));

				if( BeforeQTY_DG.get(point)!=null ) beforeValue = BeforeQTY_DG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(7)));

				if( returnTotal>= 0 ) OprItem.setText(9, returnTotal+"");
			}
			else
			if( "L".equals(sSize) )
			{
				// Size code L uses column 12. This type has no Total >= 0 guard, so only the
				// result is checked.
				Total = Integer.valueOf(OprItem.getText(12));

				if( BeforeQTY_DG.get(point)!=null ) beforeValue = BeforeQTY_DG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(7)));

				if( returnTotal>= 0 ) OprItem.setText(12,returnTotal+"");
			}
			break;
//AK
		case 2:
			// This type handles only size codes 2, 4 and H. An L or any other code leaves
			// returnTotal at 0 and changes nothing.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_AK.get(point)!=null ) beforeValue = BeforeQTY_AK.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(9)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_AK.get(point)!=null ) beforeValue = BeforeQTY_AK.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(9)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			else
			if( "H".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(9));

				if( BeforeQTY_AK.get(point)!=null ) beforeValue = BeforeQTY_AK.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(9)));

				if( returnTotal>= 0 ) OprItem.setText(9, returnTotal+"");
			}
			break;
//BB
		case 3:
			// This type handles only size codes 2 and 4. Any other code leaves returnTotal at 0.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_BB.get(point)!=null ) beforeValue = BeforeQTY_BB.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(10)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_BB.get(point)!=null ) beforeValue = BeforeQTY_BB.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(10)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			break;
//BN
		case 4:
			// Same sizes as the case above, with the quantity read from column 5 and kept in its
			// own table.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_BN.get(point)!=null ) beforeValue = BeforeQTY_BN.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_BN.get(point)!=null ) beforeValue = BeforeQTY_BN.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			break;
//DM
		case 5:
			// Handles all four size codes, with the quantity read from column 4.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_DM.get(point)!=null ) beforeValue = BeforeQTY_DM.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_DM.get(point)!=null ) beforeValue = BeforeQTY_DM.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			else
			if( "H".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(9));

				if( BeforeQTY_DM.get(point)!=null ) beforeValue = BeforeQTY_DM.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(9,returnTotal+"");
			}
			else
			if( "L".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(12));
				
				if( BeforeQTY_DM.get(point)!=null ) beforeValue = BeforeQTY_DM.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(12, returnTotal+"");
			}
			break;
//HG
		case 6:
			// Same column layout as the case above, but tracked in a separate table.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_HG.get(point)!=null ) beforeValue = BeforeQTY_HG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_HG.get(point)!=null ) beforeValue = BeforeQTY_HG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			else
			if( "H".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(9));

				if( BeforeQTY_HG.get(point)!=null ) beforeValue = BeforeQTY_HG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(9, returnTotal+"");
			}
			else
			if( "L".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(12));

				if( BeforeQTY_HG.get(point)!=null ) beforeValue = BeforeQTY_HG.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(4)));

				if( returnTotal>= 0 ) OprItem.setText(12, returnTotal+"");
			}
			break;
//HI
		case 7:
			// Handles all four size codes, with the quantity read from column 5.
			sSize = currentItem.getText(3).trim();

			if( "2".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(3));

				if( BeforeQTY_HI.get(point)!=null ) beforeValue = BeforeQTY_HI.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(3, returnTotal+"");
			}
			else
			if( "4".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(6));

				if( BeforeQTY_HI.get(point)!=null ) beforeValue = BeforeQTY_HI.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(6, returnTotal+"");
			}
			else
			if( "H".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(9));

				if( BeforeQTY_HI.get(point)!=null ) beforeValue = BeforeQTY_HI.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(9, returnTotal+"");
			}
			else
			if( "L".equals(sSize) )
			{
				Total = Integer.valueOf(OprItem.getText(12));

				if( BeforeQTY_HI.get(point)!=null ) beforeValue = BeforeQTY_HI.get(point);

				returnTotal = ((Total + beforeValue) - Integer.valueOf(currentItem.getText(5)));

				if( returnTotal>= 0 ) OprItem.setText(12,returnTotal+"");
			}
			break;

		// An unknown Type changes nothing and returns 0.
		default:
			break;
		}

		// The result is either the new remaining value written to the grid, a negative shortfall
		// that was not written, or 0 when the size code or Type matched no branch.
		return returnTotal;
	}

	// Shifts the entries after Index down by one key and drops the key equal to the old size.
	private void DeleteMoveHashMap(Hashtable<Integer, Integer> map, int Index)
	{
		// The size is read before the loop because the puts below replace values and do not change
		// the key count.
		int nSize = map.size();

		// Hashtable rejects null values, so every key from Index + 1 up to the size must exist.
		// With keys 1 to 3 and Index 1, key 1 takes key 2's value, key 2 takes key 3's value, and
		// key 3 is then removed.
		for(int x=Index; x < nSize; x++)
		{
			map.put(x, map.get(x+1));
		}

		// The last key is now a duplicate of the one before it, so removing it leaves size - 1
		// keys.
		map.remove(nSize);
	}

}
