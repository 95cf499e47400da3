/*
 * Builds an Eclipse view listing, per operator, BSA plus swap slots, released slots and their
 * totals in TEU and weight, with grand totals shown above the table. createPartControl lays out a
 * header label taken from the schedule in SelectVvd.rdrSked, a strip of fixed-position total
 * labels and a nine-column Nebula Grid, then calls getData to fill them. getData reads the static
 * collections in TrdrModels: each BsaTotal in rdrBsaTotal becomes one grid row. changeSlotModel
 * folds the rdrSlot rows, with the rdrAk and rdrBb slot counts, into one slot model per operator.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RdrBsaManager extends AbstractParentView {

    public RdrBsaManager() {

    }

    /**
     * Identifier of this view; it equals the fully qualified class name.
     */
    public static final String ID = "com.evratia.client.report.trdr.ui.rdr.RdrBsaManager";
	
    public static final String HEAD = "RDR BSA Manager";
    
    private Label vvdLabel;
    /**
     * Shows the Total BSA weight summed over all rows, formatted by getData with one decimal
     * place.
     */
    private Label weightLabel;
    /**
     * Shows the Total BSA TEU summed over all rows, set by getData.
     */
    private Label teuLabel;
    /**
     * Holds one row per BsaTotal; getData writes to columns 0 Operator, 1-2 BSA+Slot Swap TEU and
     * weight, 3-4 Slot Release, 5-6 Total BSA, 7 BSA Type and 8 Wgt Per TEU.
     */
    private Grid grid;

    /**
     * Create contents of the view part.
     * @param parent
     */
    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());
        {
        	// The schedule comes from a static field of SelectVvd, so it must be set before this
        	// view is built, or the getter calls below throw NullPointerException.
        	VslSchedule sked = SelectVvd.rdrSked;
        	String title = "VVD : "+sked.getVslCode()+sked.getVoyNo()+sked.getDirection()+"  /  PORT : "+sked.getPort()+"  /  Lane : "+sked.getLane();
            vvdLabel = new Label(container, SWT.BORDER);
			GridData gd_lblNewLabel = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			vvdLabel.setLayoutData(gd_lblNewLabel);
			vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
			vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
			vvdLabel.setText(title);
        }
        {
        	// The strip is given no layout, so each label below is placed by setBounds at fixed
        	// pixel positions: the title, then Slot with its TEU box, then Weight with its M/T
        	// box.
        	Composite ttlComposite_1 = new Composite(container, SWT.BORDER);
        	GridData gd_ttlComposite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
        	gd_ttlComposite_1.heightHint = 30;
			ttlComposite_1.setLayoutData(gd_ttlComposite_1);
				
        	Label laneLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
        	laneLabel_1_1.setFont(ResourceManager.getFont("Arial", 12, SWT.BOLD));
				
			laneLabel_1_1.setBounds(5, 5, 58, 19);
        	laneLabel_1_1.setText("Total     ");
				
        	Label basicTeuLabel = new Label(ttlComposite_1, SWT.NONE);
        	basicTeuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        	basicTeuLabel.setBounds(68, 7, 32, 15);
				basicTeuLabel.setText("Slot");
				
			teuLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
			teuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
			teuLabel.setBackground(ResourceManager.getColor(255, 128, 128));
        	teuLabel.setBounds(106, 6, 46, 17);
        	// Placeholder only; getData replaces it with the TEU total.
        	teuLabel.setText("Label");
			
        	Label basicTeuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
        	basicTeuLabel_1.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
        	basicTeuLabel_1.setBounds(244, 7, 46, 15);
        	basicTeuLabel_1.setText("Weight");				
				
			weightLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
			weightLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
			weightLabel.setBackground(ResourceManager.getColor(255, 128, 128));
        	weightLabel.setBounds(296, 6, 100, 17);
			weightLabel.setText("Label");
				
        	Label teuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
			teuLabel_1.setBounds(158, 8, 22, 12);
			teuLabel_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
			teuLabel_1.setText("Teu");
				
			Label teuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
			teuLabel_1_1.setBounds(402, 8, 22, 12);
			teuLabel_1_1.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
			teuLabel_1_1.setText("M/T");				
        }
        {
        	grid = new Grid(container, SWT.BORDER);
			grid.setLayoutData(new GridData(GridData.FILL_BOTH));
			grid.setRowHeaderVisible(true);
			grid.setHeaderVisible(true);
			grid.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
			
			// Creation order fixes the column indices that getData writes to, so adding or moving
			// a column shifts every setText index there.
			GridColumn column = new GridColumn(grid, SWT.RIGHT);
			column.setText("Operator");
			column.setWidth(80);
			GridColumnGroup columnGroup = new GridColumnGroup(grid, SWT.CENTER);
			columnGroup.setText("BSA+Slot Swap");
			
			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("TEU");
			column.setWidth(80);
			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("Weight");
			column.setWidth(80);
			
			columnGroup = new GridColumnGroup(grid, SWT.CENTER);
			columnGroup.setText("Slot Release");
			
			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("TEU");
			column.setWidth(80);
			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("Weight");
			column.setWidth(80);
			
			columnGroup = new GridColumnGroup(grid, SWT.CENTER);
			columnGroup.setText("Total BSA");

			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("TEU");
			column.setWidth(80);
			column = new GridColumn(columnGroup, SWT.RIGHT);
			column.setText("Weight");
			column.setWidth(80);
			
			column = new GridColumn(grid, SWT.RIGHT);
			column.setText("BSA Type");
			column.setWidth(80);
			column = new GridColumn(grid, SWT.RIGHT);
			column.setText("Wgt Per TEU");
			column.setWidth(100);
        }

        // Must run after the grid and both total labels exist, because it adds GridItems to grid
        // and sets teuLabel and weightLabel directly.
        getData();
        
        createActions();
        initializeToolBar();
        initializeMenu();
        setSelectionListner(parent);
    }
    
    private void getData() {
    	// With no digit required before the point, 1234.56 formats as "1234.6" and 0.5 as ".5".
    	DecimalFormat df = new DecimalFormat("#.0");
    	// One slot model per operator, which getModel looks up below.
    	CodeModels models = changeSlotModel(TrdrModels.rdrSlot);
    	
    	int total = 0;
		float weight = 0f;
    	// Rows appear in the key iteration order of the rdrBsaTotal map.
    	Iterator keys = TrdrModels.rdrBsaTotal.keySet().iterator(); 
    	while (keys.hasNext()) {
    		String key = (String) keys.next();
    		BsaTotal bsa = (BsaTotal)TrdrModels.rdrBsaTotal.get(key);
    		// Falls back to a fresh TdrSlotModels when the operator has no slot rows.
    		TdrSlotModels model = getModel(bsa.getOperator(), models);
    		int ttl = 0;
    		float wgt = 0f;
			GridItem gridItem = new GridItem(grid, SWT.RIGHT);
			// Missing BSA or swap values count as "0" through nvl, while non-numeric text throws
			// NumberFormatException; for example BSA "20" and swap null give 20.
			ttl = Integer.parseInt(StringUtils.nvl(bsa.getBsa(), "0")) + Integer.parseInt(StringUtils.nvl(bsa.getSwap(), "0"));
			wgt = Float.parseFloat(StringUtils.nvl(bsa.getBsaWeight(), "0")) + Float.parseFloat(StringUtils.nvl(bsa.getSwapWeight(), "0"));
			
			gridItem.setText(0, bsa.getOperator());
			gridItem.setText(1, String.valueOf(ttl));
			gridItem.setText(2, df.format(wgt));

			boolean byType = false;
			// Each figure is parsed once, in the order the condition first read them. bsa is
			// already dereferenced above, so it is never null here.
			int totalTeu = Integer.parseInt(numOrZero(bsa.getTotalTeu()));
			int wgtTotal = model.tQty - totalTeu;
			float totalWeight = Float.parseFloat(numOrZero(bsa.getTotalWeight()));
			float teuWgt = Float.parseFloat(numOrZero(bsa.getTeu_wgt()));
			if(bsa != null && (model.tWgt - totalWeight) / teuWgt > model.tQty - totalTeu) {

				if(teuWgt > 0){
					wgtTotal = Math.round((model.tWgt - totalWeight) / teuWgt);
				}
			}
			// BSA Type starts as Used and becomes Fixed when either the released TEU or the
			// released weight is non-zero.
			gridItem.setText(7, "Used");
			
			// A non-empty, non-zero release is shown and added to ttl, so Total BSA is BSA + swap
			// + release: 20 + 5 gives 25. An empty or zero release leaves the cell blank and ttl
			// unchanged.
			if(!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease()) != 0) {
				gridItem.setText(3, bsa.getRelease());
				ttl += Integer.parseInt(bsa.getRelease());
				
				gridItem.setText(7, "Fixed");
			} else {
				gridItem.setText(3, "");
			}

			// Same rule for weight: a non-zero release weight is shown and added to wgt, otherwise
			// the cell stays blank.
			if(!StringUtils.isEmpty(bsa.getReleaseWeight()) && Float.parseFloat(bsa.getReleaseWeight()) != 0) {
				gridItem.setText(4, bsa.getReleaseWeight());
				wgt += Float.parseFloat(bsa.getReleaseWeight());
				
				gridItem.setText(7, "Fixed");
			} else {
				gridItem.setText(4, "");
			}

			if(wgtTotal >0 && (!StringUtils.isEmpty(bsa.getRelease()) && Integer.parseInt(bsa.getRelease()) >= wgtTotal)){
				wgtTotal = Integer.parseInt(bsa.getRelease());
				byType = true;
			}

			// Total BSA columns therefore include the release figures added above.
			gridItem.setText(5, String.valueOf(ttl));
			gridItem.setText(6, df.format(wgt));
			gridItem.setText(8, bsa.getTeu_wgt());

			// Grand totals accumulate the per-row totals, release included, for the two labels at
			// the top.
			total += ttl;
			weight += wgt;
		}

    	teuLabel.setText(String.valueOf(total));
		// The grand weight uses the same "#.0" format as the rows.
		weightLabel.setText(df.format(weight));
    }

    /**
     * Returns "0" for any string StringUtils.isEmpty reports as empty and passes other text
     * through unchanged, so the parse calls in getData get a number.
     */
    private static String numOrZero(String s) {
    	return StringUtils.isEmpty(s) ? "0" : s;
    }
    /**
     * Linear search by operator that returns the first match; an unknown operator gets a new empty
     * model instead of null, so callers can read its fields.
     */
    private TdrSlotModels getModel(String oper, CodeModels models){
    	TdrSlotModels model = new TdrSlotModels();
    	for(int i=0; i<models.getSize(); i++) {
    		TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
    		if(ts.oper.equals(oper)) {
    			return ts;
    		}
    	}
    	return model;
    }
    
    /**
     * Groups consecutive rows of slotList by operator into one TdrSlotModels each. Rows for one
     * operator must be adjacent, or that operator yields several models. For example, rows A/F qty
     * 10, A/E qty 4 and B/F qty 6 give A with tQty 14 plus extras, then B with 6 plus extras.
     */
    private CodeModels changeSlotModel(ArrayList slotList) {
        CodeModels ms = new CodeModels();
        SlotUtil su = new SlotUtil();
        TdrSlotModels ts = new TdrSlotModels();
        String oper1 = "";
        String oper2 = "";
        int fQty = 0;
        int eQty = 0;
        int aQty = 0;
        int h4Qty = 0;
        int hcQty = 0;
        int tQty = 0;
        int bQty = 0;
        float fWgt = 0f;
        float eWgt = 0f;
        float tWgt = 0f;
        // Each row either extends the model for the current operator or, when the operator
        // changes, first closes the previous model.
        for(int i=0; i<slotList.size(); i++) {
            su = (SlotUtil) slotList.get(i);
            
            oper1 = su.getOper().toString();
            // oper2 starts empty, so the first row never closes a model; later, a change of
            // operator closes the model built for oper2.
            if(!oper1.equals(oper2) && !"".equals(oper2)){
            	ts.aQty = getAkSlot(oper2);
            	ts.bQty = getBbSlot(oper2);
            	
            	// The 45 and HC counts are adjusted by RdrCaculation from the operator, the
            	// running count and the size of rdr45 or rdrHc.
            	ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.rdr45.size());
            	ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.rdrHc.size());
            	// The operator's total adds AK, HC, 45 and BB slots to the summed F and E
            	// quantities.
            	ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty +ts.bQty;
            	
            	fQty = fQty + ts.fQty;
            	eQty = eQty + ts.eQty;
            	aQty = aQty + ts.aQty;
            	bQty = bQty + ts.bQty;
            	h4Qty = h4Qty + ts.h4Qty;
            	hcQty = hcQty + ts.hcQty;
            	fWgt = fWgt + ts.fWgt;
            	eWgt = eWgt + ts.eWgt;
            	tQty = tQty + ts.tQty;
            	tWgt = tWgt + ts.tWgt;
            	// The finished model is stored and a new one started, so no field carries over to
            	// the next operator.
            	ms.addChild(ts);
            	ts = new TdrSlotModels();
            }
            
            ts.oper = su.getOper();
            // F and E rows set fQty or eQty by assignment, so a second row of the same type
            // replaces the first, while tQty, tWgt, h4Qty and hcQty keep adding; rows of any other
            // type only set the operator.
            if("F".equals(su.getType())) {
                ts.fQty = su.getSlotQty();
                ts.fWgt = su.getSlotWgt();

                ts.h4Qty += su.getSlot45();
                ts.hcQty += su.getSlotHc();
                ts.tQty += su.getSlotQty();
                ts.tWgt += su.getSlotWgt();
            } else if("E".equals(su.getType())) {
                ts.eQty = su.getSlotQty();
                ts.eWgt = su.getSlotWgt();

                ts.h4Qty += su.getSlot45();
                ts.hcQty += su.getSlotHc();
                ts.tQty += su.getSlotQty();
                ts.tWgt += su.getSlotWgt();
            }
            oper2 = su.getOper().toString();
            
        }
        // Closes the last operator's model, which the loop never closes itself; an empty list
        // leaves oper2 empty and returns no models.
        if(!"".equals(oper2)){
 
        	ts.aQty = getAkSlot(oper2);
        	ts.bQty = getBbSlot(oper2);
        	ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.rdr45.size());
        	ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.rdrHc.size());
        	ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;
        	
        	fQty = fQty + ts.fQty;
        	eQty = eQty + ts.eQty;
        	aQty = aQty + ts.aQty;
        	bQty = bQty + ts.bQty;
        	h4Qty = h4Qty + ts.h4Qty;
        	hcQty = hcQty + ts.hcQty;
        	fWgt = fWgt + ts.fWgt;
        	eWgt = eWgt + ts.eWgt;
        	tQty = tQty + ts.tQty;
        	tWgt = tWgt + ts.tWgt;
        	ms.addChild(ts);
        	
        	ts = new TdrSlotModels();
        	ts.oper = "TTL";
        	ts.fQty = fQty;
        	ts.eQty = eQty;
        	ts.aQty = aQty;
        	ts.bQty = bQty;
        	ts.h4Qty = h4Qty;
        	ts.hcQty = hcQty;
        	ts.tQty = tQty;
        	ts.fWgt = fWgt;
        	ts.eWgt = eWgt;
        }
        return ms;
    }
    
    /**
     * Sums the slot counts of rdrAk entries for this operator, skipping empty slot strings; no
     * match gives 0.
     */
    private int getAkSlot(String oper) {
    	int slot = 0;
    	for(int i=0; i<TrdrModels.rdrAk.size(); i++) {
    		TrdrVoid ak = (TrdrVoid) TrdrModels.rdrAk.get(i);
    		if(ak.getOper().equals(oper)) {
    			if(!StringUtils.isEmpty(ak.getSlot())) slot += Integer.parseInt(ak.getSlot());
    		}
    	}
    	return slot;
    }
    
    /**
     * Same summation over the rdrBb entries.
     */
    private int getBbSlot(String oper) {
    	int slot = 0;
    	for(int i=0; i<TrdrModels.rdrBb.size(); i++) {
    		TrdrVoidWork bb = (TrdrVoidWork) TrdrModels.rdrBb.get(i);
    		if(bb.getOper().equals(oper)) {
    			if(!StringUtils.isEmpty(bb.getSlot())) slot += Integer.parseInt(bb.getSlot());
    		}
    	}
    	return slot;
    }

    /**
	 * Create the actions
	 */
    private void createActions() {
    }

    /**
	 * Initialize the toolbar
	 */
    private void initializeToolBar() {
        org.eclipse.jface.action.IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
    }

    /**
	 * Initialize the menu
	 */
    private void initializeMenu() {
        org.eclipse.jface.action.IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    }

    @Override
    public void setFocus() {
    }
   
}
