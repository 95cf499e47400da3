/*
 * Lists, per bay, the largest lashing, racking, shear, compressive and tension forces that exceed
 * their permitted limits. When the part control is created, the code takes the vessel and
 * stability data from StabilityManager and the current containers from ContainerManager. It then
 * builds a seven-column table whose first column has no header text. FindOverForce scans each
 * occupied cell of every bay, reading the force arrays and limits held statically in RLashing, and
 * stores in FindOver the largest value above its limit for each bay and force type. ViewValueItem
 * then adds a row for each bay with at least one nonzero result. reCalOverLashing repeats the scan
 * and rebuilds the rows.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calCommon;
import com.evratia.client.plan.stability.obj.RLashing;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ValidLarshingForce extends AbstractParentView {
	/** vessel model */
	private Vessel myVessel;
	/** current containers */
    private static Hashtable mycontainers = new Hashtable();;
	/**
	 * Rows are added by ViewValueItem and all removed by reCalOverLashing before it refills them.
	 */
	private Table table;
	/** id */
	public static final String ID =  "clt.oasis.client.plan.stability.form.ValidLarshingForce";
	/** stability model */
	private Stability myStability;	
	/** per bay: [0] lashing, [1] racking, [2] shear, [3] compressive, [4] tension */
	private double[][][] FindOver = new double[200][5][1];
	
	private final Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL);
	private final Color COLOR_255_240_230 = ResourceManager.getColor(255, 240, 230);
	private final Color COLOR_255_255_204 = ResourceManager.getColor(255, 255, 204);
	private final Color COLOR_235_255_204 = ResourceManager.getColor(235, 255, 204);
	
	/**
	 * create part control
	 * 
	 * @param parent
	 *            parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The vessel is captured here and reused by every later scan, including reCalOverLashing.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();
		mycontainers = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout());
		
		
		TableViewer tvOverLashing = new TableViewer(container, SWT.BORDER);
		table = tvOverLashing.getTable();
		// The horizontal scroll bar is both hidden and disabled, so columns wider than the view
		// cannot be scrolled to.
		table.getHorizontalBar().setVisible(false);
		table.getHorizontalBar().setEnabled(false);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(font8_Lucida);

		// This column gets no width or header text, and ViewValueItem writes values only from
		// index 1 onward, so it stays empty in each row.
		TableColumn newColumnTableColumn = new TableColumn(table, SWT.CENTER);
		newColumnTableColumn.setAlignment(SWT.CENTER);
		TableColumn newColumnTableColumn_1 = new TableColumn(table, SWT.CENTER);
		newColumnTableColumn_1.setWidth(40);
		newColumnTableColumn_1.setText("Bay");
		TableColumn newColumnTableColumn_2 = new TableColumn(table, SWT.CENTER);
		newColumnTableColumn_2.setWidth(71);
		newColumnTableColumn_2.setText("Lashing");
		TableColumn newColumnTableColumn_3 = new TableColumn(table, SWT.RIGHT);
		newColumnTableColumn_3.setAlignment(SWT.CENTER);
		newColumnTableColumn_3.setWidth(74);
		newColumnTableColumn_3.setText("Racking");
		TableColumn newColumnTableColumn_4 = new TableColumn(table, SWT.RIGHT);
		newColumnTableColumn_4.setAlignment(SWT.CENTER);
		newColumnTableColumn_4.setWidth(59);
		newColumnTableColumn_4.setText("Shear");
		TableColumn newColumnTableColumn_5 = new TableColumn(table, SWT.RIGHT);
		newColumnTableColumn_5.setAlignment(SWT.CENTER);
		newColumnTableColumn_5.setWidth(100);
		newColumnTableColumn_5.setText("Compressive");
		TableColumn newColumnTableColumn_6 = new TableColumn(table, SWT.RIGHT);
		newColumnTableColumn_6.setAlignment(SWT.CENTER);
		newColumnTableColumn_6.setWidth(76);
		newColumnTableColumn_6.setText("Tension");
		
		// The scan and the table fill run once here, after all columns exist; later updates go
		// through reCalOverLashing.
		createActions();
		setSelectionListner(parent);
		
	}

	
 	/**
 	 * find over forces and fill the table
 	 */
 	private void createActions() {
		FindOverForce();
		ViewValueItem();
	}

 	/**
 	 * collect per bay the largest force exceeding its permitted value
 	 */
 	private void FindOverForce()
 	{
 		// The results must be reset first: each check keeps a value only if it is larger than the
 		// stored one, so values left from an earlier scan would hide smaller new ones.
 		initialValue();
 		
 		//-- convert to number format.
 		DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
 		// Before each comparison with a limit, a force is passed through calCommon.getDecimalEf
 		// with this one-decimal pattern, while the value stored in FindOver is the raw force.
 		fmt = new DecimalFormat("##0.0"); 		
 		
 		for (int i=0; i<myVessel.getBayList().size(); i++)
 		{
 			Bay BayCust = myVessel.getBayList().get(i);
 			
 			// j runs over the deck rows and k over four fixed positions; only cells whose getCells
 			// value is above zero are read, and slots without a container are skipped.
 			for(int j=0; j<BayCust.getDeckRowList().size(); j++)
 			  for(int k=0; k<4; k++)
 				  if(BayCust.getCells()[j][k]>0)
 				  {
 					  	 Cell cell = BayCust.getSlot(j, k);
 					  	 OasisSlot oslot = OasisDataManager.getOslot(cell);
 					  	 VContainer cntr = oslot.getContainer();
 					  	 if(cntr!=null)
 					  	 {
 					  	 // Containers whose size is "2" are checked against the 20 limits; any
 					  	 // other size, including null, uses the 40 limits. The lashing limits are
 					  	 // the same in both branches.
 					  	 if("2".equals(cntr.size))   
 	 					 {
 					  	 // Fore and aft lashing forces both feed slot 0, and each is tested
 					  	 // against both RigSWLShort and RigSWLLong, so a force above either limit
 					  	 // can be stored. Example: with limits 200 and 250, a fore force of 220
 					  	 // passes the first test and is stored as 220 if slot 0 held less.
 					  	 if( RLashing.RigSWLShort < calCommon.getDecimalEf(fmt, (float)RLashing.ForeLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.ForeLashingForce[i][j][k] )
  						FindOver[i][0][0] = RLashing.ForeLashingForce[i][j][k];
 					  	 if( RLashing.RigSWLShort < calCommon.getDecimalEf(fmt, (float)RLashing.AftLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.AftLashingForce[i][j][k] )
 						FindOver[i][0][0] = RLashing.AftLashingForce[i][j][k];
 					  	 if( RLashing.RigSWLLong < calCommon.getDecimalEf(fmt, (float)RLashing.ForeLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.ForeLashingForce[i][j][k] )
 						FindOver[i][0][0] = RLashing.ForeLashingForce[i][j][k];
 					  	 if( RLashing.RigSWLLong < calCommon.getDecimalEf(fmt, (float)RLashing.AftLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.AftLashingForce[i][j][k] )
 						FindOver[i][0][0] = RLashing.AftLashingForce[i][j][k];
 					  	 // The racking, shear, compressive and tension arrays hold two values per
 					  	 // cell, at index 0 and 1. Both are tested against the same limit and feed
 					  	 // the same slot, so the slot keeps the larger value that exceeds it.
 					  	 if( RLashing.PermRF20 < calCommon.getDecimalEf(fmt, (float)RLashing.RackForce[i][j][k][0]).floatValue() && FindOver[i][1][0] < RLashing.RackForce[i][j][k][0] )
 						FindOver[i][1][0] = RLashing.RackForce[i][j][k][0];
 					  	 if( RLashing.PermSF20 < calCommon.getDecimalEf(fmt, (float)RLashing.ShearForce[i][j][k][0]).floatValue() && FindOver[i][2][0] < RLashing.ShearForce[i][j][k][0] )
 						FindOver[i][2][0] = RLashing.ShearForce[i][j][k][0];  						
 					  	 if( RLashing.PermComp20 < calCommon.getDecimalEf(fmt, (float)RLashing.CompForce[i][j][k][0]).floatValue() && FindOver[i][3][0] < RLashing.CompForce[i][j][k][0] )
 						FindOver[i][3][0] = RLashing.CompForce[i][j][k][0];
 					  	 if( RLashing.PermTF20 < calCommon.getDecimalEf(fmt, (float)RLashing.TensionForce[i][j][k][0]).floatValue() && FindOver[i][4][0] < RLashing.TensionForce[i][j][k][0] )
 						FindOver[i][4][0] = RLashing.TensionForce[i][j][k][0];
 					  	 if( RLashing.PermRF20 < calCommon.getDecimalEf(fmt, (float)RLashing.RackForce[i][j][k][1]).floatValue() && FindOver[i][1][0] < RLashing.RackForce[i][j][k][1] )
 						FindOver[i][1][0] = RLashing.RackForce[i][j][k][1];
 					  	 if( RLashing.PermSF20 < calCommon.getDecimalEf(fmt, (float)RLashing.ShearForce[i][j][k][1]).floatValue() && FindOver[i][2][0] < RLashing.ShearForce[i][j][k][1] )
 						FindOver[i][2][0] = RLashing.ShearForce[i][j][k][1];
 					  	 if( RLashing.PermComp20 < calCommon.getDecimalEf(fmt, (float)RLashing.CompForce[i][j][k][1]).floatValue() && FindOver[i][3][0] < RLashing.CompForce[i][j][k][1] )
 						FindOver[i][3][0] = RLashing.CompForce[i][j][k][1];
 					  	 if( RLashing.PermTF20 < calCommon.getDecimalEf(fmt, (float)RLashing.TensionForce[i][j][k][1]).floatValue() && FindOver[i][4][0] < RLashing.TensionForce[i][j][k][1] )
 						FindOver[i][4][0] = RLashing.TensionForce[i][j][k][1];
 
 					 }else
 					 {
 						if( RLashing.RigSWLShort < calCommon.getDecimalEf(fmt, (float)RLashing.ForeLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.ForeLashingForce[i][j][k] )
 						FindOver[i][0][0] = RLashing.ForeLashingForce[i][j][k];
 					  	if( RLashing.RigSWLShort < calCommon.getDecimalEf(fmt, (float)RLashing.AftLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.AftLashingForce[i][j][k] )
 						FindOver[i][0][0] = RLashing.AftLashingForce[i][j][k];
						if( RLashing.RigSWLLong < calCommon.getDecimalEf(fmt, (float)RLashing.ForeLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.ForeLashingForce[i][j][k] )
						FindOver[i][0][0] = RLashing.ForeLashingForce[i][j][k];
						if( RLashing.RigSWLLong < calCommon.getDecimalEf(fmt, (float)RLashing.AftLashingForce[i][j][k]).floatValue() && FindOver[i][0][0] < RLashing.AftLashingForce[i][j][k] )
						FindOver[i][0][0] = RLashing.AftLashingForce[i][j][k];
						// Same pattern as the 20 branch, with each racking, shear, compressive and
						// tension force tested against its 40 limit.
						if( RLashing.PermRF40 < calCommon.getDecimalEf(fmt, (float)RLashing.RackForce[i][j][k][0]).floatValue() && FindOver[i][1][0] < RLashing.RackForce[i][j][k][0] )
						FindOver[i][1][0] = RLashing.RackForce[i][j][k][0];
						if( RLashing.PermSF40 < calCommon.getDecimalEf(fmt, (float)RLashing.ShearForce[i][j][k][0]).floatValue() && FindOver[i][2][0] < RLashing.ShearForce[i][j][k][0] )
						FindOver[i][2][0] = RLashing.ShearForce[i][j][k][0];
						if( RLashing.PermComp40 < calCommon.getDecimalEf(fmt, (float)RLashing.CompForce[i][j][k][0]).floatValue() && FindOver[i][3][0] < RLashing.CompForce[i][j][k][0] )
						FindOver[i][3][0] = RLashing.CompForce[i][j][k][0];
						if( RLashing.PermTF40 < calCommon.getDecimalEf(fmt, (float)RLashing.TensionForce[i][j][k][0]).floatValue() && FindOver[i][4][0] < RLashing.TensionForce[i][j][k][0] )
						FindOver[i][4][0] = RLashing.TensionForce[i][j][k][0];
						if( RLashing.PermRF40 < calCommon.getDecimalEf(fmt, (float)RLashing.RackForce[i][j][k][1]).floatValue() && FindOver[i][1][0] < RLashing.RackForce[i][j][k][1] )
						FindOver[i][1][0] = RLashing.RackForce[i][j][k][1];
						if( RLashing.PermSF40 < calCommon.getDecimalEf(fmt, (float)RLashing.ShearForce[i][j][k][1]).floatValue() && FindOver[i][2][0] < RLashing.ShearForce[i][j][k][1] )
						FindOver[i][2][0] = RLashing.ShearForce[i][j][k][1];
						if( RLashing.PermComp40 < calCommon.getDecimalEf(fmt, (float)RLashing.CompForce[i][j][k][1]).floatValue() && FindOver[i][3][0] < RLashing.CompForce[i][j][k][1])
						FindOver[i][3][0] = RLashing.CompForce[i][j][k][1];
						if( RLashing.PermTF40 < calCommon.getDecimalEf(fmt,(float)RLashing.TensionForce[i][j][k][1]).floatValue() && FindOver[i][4][0] < RLashing.TensionForce[i][j][k][1])
						FindOver[i][4][0] = RLashing.TensionForce[i][j][k][1];
 					 }
 					  	 }
 				  }
 		 }
 	 }
 	
 	/**
 	 * view value item
 	 */
 	private void ViewValueItem()
 	{
 		boolean Viewflag;
 		DecimalFormat fmt = null;
 		
 		//-- convert to number format.
 		fmt = (DecimalFormat)NumberFormat.getInstance();
 		// The display pattern keeps one decimal, e.g. 123.456 is shown as "123.5". A force type
 		// with no excess in a listed bay is shown as "0.0".
 		fmt = new DecimalFormat("#0.0"); 		
 		
 		for (int i=0; i<myVessel.getBayList().size(); i++)
		{
 			
 			// A bay is listed only when at least one of its five slots is nonzero. Because
 			// initialValue zeroes every slot, zero means no force of that type exceeded its limit.
 			Viewflag = false;
 			Bay BayCust = myVessel.getBayList().get(i);
 			for (int j=0; j<5; j++)
 			{
 				if(FindOver[i][j][0]!=0)
 					Viewflag = true;
	
 			}
 			
 			if(Viewflag)
 			{
 				TableItem titem = new TableItem(table, SWT.NONE);
 			// The bay number goes in column 1, leaving column 0 blank.
 			titem.setText(1, BayCust.getBayNo());
 			titem.setText(2, fmt.format(FindOver[i][0][0]));
			titem.setText(3, fmt.format(FindOver[i][1][0]));
 			titem.setText(4, fmt.format(FindOver[i][2][0]));
 			titem.setText(5, fmt.format(FindOver[i][3][0]));
			titem.setText(6, fmt.format(FindOver[i][4][0]));
 			// The force columns alternate between two background colours, and the bay column uses
 			// a third colour.
 			titem.setBackground(1, COLOR_255_240_230);
 			titem.setBackground(2, COLOR_255_255_204);
 			titem.setBackground(3, COLOR_235_255_204);
 			titem.setBackground(4, COLOR_255_255_204);
 			titem.setBackground(5, COLOR_235_255_204);
 			titem.setBackground(6, COLOR_255_255_204);	
 			}
		}
 	}
 	
 	private void initialValue()
 	{
 		// Only the first bayList.size() entries are reset. FindOver is sized for 200 bays, so a
 		// longer bay list throws ArrayIndexOutOfBoundsException here.
 		for (int i=0; i<myVessel.getBayList().size(); i++)
 			for (int j=0; j<5; j++)
 				FindOver[i][j][0]= 0;	

 	}

 	/**
 	 * set focus
 	 */
	@Override
	public void setFocus() {
		table.setFocus();
	}

	
	/**
	 * re-calculation OverLashing Force data
	 */
	public void reCalOverLashing() {
		// Call this only after createPartControl, which sets table and myVessel. The scan runs
		// first; then the old rows are removed so that the refill does not duplicate them. It uses
		// the vessel captured at creation and the RLashing values as they are at the time of the
		// call.
		FindOverForce();
		table.removeAll();
		ViewValueItem();
		
	}
}
