/*
 * Shows the vessel's dead-weight (constant) list in an eight-column grid and lets the user add or
 * remove entries with two image labels above it. Row i of the grid always shows entry i of the
 * vessel's dead-weight list, so each add or remove changes the list and the grid together. After
 * every change the stability is recalculated, using the old or new logic as OasisDataManager
 * selects. refreshTable rebuilds all rows from the list.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.WeightDistribute;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;

public class TankViewConstant extends Composite {

	private ProfileGridTableViewer tvConstant;
	private Grid table;
	/**
	 * Field initialisers run before the constructor body, so the vessel is already set when
	 * createControl and setDeadWeightList use it.
	 */
	private Vessel	vessel	= OasisDataManager.getMyVessel();
	
	public TankViewConstant(Composite parent, int style) {
		super(parent, style);
		setBounds(0, 20, 791, 310);
		setBackground(SharedColors.COLOR_WHITE);
		
		// createControl must run first because it assigns table, which setDeadWeightList uses; the
		// controls are created on this composite, not on parent.
		createControl(parent);		
		setDeadWeightList();
		
	}
	
	/**
	 * for example
	 */
	private void forExample() {
		WeightDistribute 	wdist1 = new WeightDistribute();
		wdist1.setItem("abc");
		wdist1.setWeight( 10.5f);
		wdist1.setAftDist(-20.5f);
		wdist1.setFwdDist( 8.5f);
		wdist1.setLcg( -10.5f);
		wdist1.setVcg( 1.5f);
		wdist1.setTcg( 0.f);
		wdist1.setFsm( 100.f);
		
		vessel.getDeadWgtList().add(wdist1);
		
		WeightDistribute 	wdist2 = new WeightDistribute();
		wdist2.setItem("abc1");
		wdist2.setWeight( 10.5f);
		wdist2.setAftDist(-20.5f);
		wdist2.setFwdDist( 8.5f);
		wdist2.setLcg( -10.5f);
		wdist2.setVcg( 1.5f);
		wdist2.setTcg( 0.f);
		wdist2.setFsm( 100.f);
		vessel.getDeadWgtList().add(wdist2);
		
		WeightDistribute 	wdist3 = new WeightDistribute();
		wdist3.setItem("abc2");
		wdist3.setWeight( 10.5f);
		wdist3.setAftDist(-20.5f);
		wdist3.setFwdDist( 8.5f);
		wdist3.setLcg( -10.5f);
		wdist3.setVcg( 1.5f);
		wdist3.setTcg( 0.f);
		wdist3.setFsm( 100.f);		
		vessel.getDeadWgtList().add(wdist3);
	}
	
	/**
	 * set dead weight table.
	 */
	private void setDeadWeightList() {
        WeightDistribute deadWgt;
        GridItem item;	
        String weightItem;

        int deadWgtList_size = vessel.getDeadWgtList().size();

        // Existing rows are cleared first, so repeated calls through refreshTable do not duplicate
        // rows.
        table.removeAll();

        for (int i = 0; i < deadWgtList_size; i++)
        {
        	deadWgt = vessel.getDeadWgtList().get(i);

            item = new GridItem(table, SWT.NONE);
            // An empty name is shown as "item" plus the 1-based position, e.g. index 2 shows
            // "item3"; the model keeps the empty name.
            weightItem = "".equals(deadWgt.getItem())? "item"+ (i+1):deadWgt.getItem();
            item.setText(0, weightItem);
            // Values are shown by string concatenation, so a float weight of 10.5 appears as
            // "10.5".
            item.setText(1, deadWgt.getWeight() + "");
            item.setText(2, deadWgt.getAftDist() +"");
            item.setText(3, deadWgt.getFwdDist() +"");
            item.setText(4,	deadWgt.getLcg() +"");
            item.setText(5, deadWgt.getVcg() +"");
            item.setText(6, deadWgt.getTcg() +"");
            item.setText(7, deadWgt.getFsm() +"");
            item.setBackground(0, SharedColors.COLOR_152_151_201);
        }
		
	}
	
	private void createControl(Composite parent) {
		
		// The order of these headers must match the setText column indices 0 to 7 used in
		// setDeadWeightList and addConstant.
		String[] colsDeadWeight = { "Item Name", "Wgt(T)", "Start from mid", "End from mid", "LCG", "VCG", "TCG", "FSM" };
		int[] deadWeightAlignment = {SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER };
		int[] deadWeightWidth = new int[] { 120, 80, 120, 120, 80, 80, 80, 77 };		
		// A one-element array, holding 0 by default initialisation.
		int[] exceptCol = new int[1];
		
		
		tvConstant = new ProfileGridTableViewer(this, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, false);
		
		table = tvConstant.getGrid();
		table.setLocation(0, 25);
		table.setSize(779, 323);
		
		tvConstant.setExceptCell(exceptCol);
		tvConstant.setTitleWidth(deadWeightWidth);
		tvConstant.setTitleColumns(colsDeadWeight);
		tvConstant.setColumnsAlign(deadWeightAlignment);
		
		
		
		tvConstant.getGrid().setLinesVisible(true);		
		
        Composite composite = new Composite(this,SWT.NONE);
        composite.setBounds(0, 0, 785, 29);
        composite.setBackground((SharedColors.COLOR_WHITE));
        
        	/* add button */
        CLabel btnAdd = new CLabel(composite, SWT.NONE);
        // The add label sits at x 720 and the remove label at x 740, in the 29-pixel strip above
        // the grid, which starts at y 25.
        btnAdd.setLocation(720, 0);
        btnAdd.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_add.png"));
        btnAdd.pack();
        btnAdd.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {
            }

            public void mouseDown(MouseEvent e) {
            }

            public void mouseUp(MouseEvent e) {
            	addConstant();
            }
        });
        
        	/* remove button */
        CLabel btnRemove = new CLabel(composite, SWT.NONE);
        btnRemove.setLocation(740, 0);        
        btnRemove.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_del.png"));
        btnRemove.pack();
        btnRemove.addMouseListener(new MouseListener() {
            public void mouseDoubleClick(MouseEvent e) {
            }

            public void mouseDown(MouseEvent e) {
            }

            public void mouseUp(MouseEvent e) {
            	removeConstant();
            }
        });
        
        
        
	}
	
	
    protected void removeConstant()
    {
        // Grid row indices equal list indices because rows mirror the list, so the same selected
        // indices identify the list entries to drop.
        int[] indices = table.getSelectionIndices();

        table.remove(indices);	

        int wgtCnt = vessel.getDeadWgtList().size();
        
        // The list is walked from the end so that removing index i does not shift the lower
        // indices still to be checked. Example: five entries with {1, 3} selected removes index 3,
        // then 1, leaving original entries 0, 2 and 4. With nothing selected nothing is removed,
        // but the stability is still recalculated.
        for (int i = wgtCnt -1; i >= 0; i--)
        {
            for (int j = indices.length -1; j >= 0; j--)
            {
                if (i == indices[j])
                {
                	vessel.getDeadWgtList().remove(i);
                    break;
                }
            }
        }
        
        calculateStability();
	}


    private void calculateStability()
    { 	
    	// The old logic only runs calTankChange; the new logic runs calculateMainLogic and then
    	// calTankChange.
    	if(OasisDataManager.isOldLogic()) {
    		StabilityManagerOld.getcalStability().calTankChange();
    	} else{
    		StabilityManager.getcalStability().calculateMainLogic();
    		StabilityManager.getcalStability().calTankChange();
    	}
    }

	protected void addConstant()
	{
		WeightDistribute	constant;
		String				newName;
		GridItem 			item;
		// The size is read before the add, so the new name is its 1-based position: with three
		// entries the name is "item4". After a removal this can repeat an existing name, e.g.
		// removing item1 from item1 to item3 gives a new "item3".
		int 				size = vessel.getDeadWgtList().size();
		
		
		constant = new WeightDistribute();
		newName  = "item"+ (size+1);				
		constant.setItem(newName);
		// The new entry spans from minus half to plus half of the LBP, e.g. LBP 300 gives -150 and
		// 150; the other fields keep the values a new WeightDistribute starts with.
		constant.setAftDist(vessel.getPVesselDTO().getLbp()/2 * -1);
		constant.setFwdDist(vessel.getPVesselDTO().getLbp()/2);
		
		vessel.getDeadWgtList().add(constant);	
		
        // The row is appended at the end, matching the list add, which keeps grid and list indices
        // aligned.
        item = new GridItem(table, SWT.NONE);
        
        item.setText(0, constant.getItem());
        item.setText(1, constant.getWeight() + "");
        item.setText(2, constant.getAftDist() +"");
        item.setText(3, constant.getFwdDist() +"");
        item.setText(4,	constant.getLcg() +"");
        item.setText(5, constant.getVcg() +"");
        item.setText(6, constant.getTcg() +"");
        item.setText(7, constant.getFsm() +"");
        item.setBackground(0, SharedColors.COLOR_152_151_201);
				
		calculateStability();
}

	
    
	public ProfileGridTableViewer getTableViewer() {
		return this.tvConstant;
	}
	
	public Grid getGridTable() {
		return this.table;
	}

	public void refreshTable(){
		setDeadWeightList();		
	}

}
