/*
 * Shows container loading summaries in a Nebula grid: a label column, seven size groups (20',
 * 20(H), 40', HC, 45', 53, 53(H)) each with F and E detail columns and a total column, then a
 * Cargo Type group. arrangeColumnGroups rebuilds the columns through initTable, which first
 * disposes the old rows, columns and groups, and preferences decide whether the 20(H), 53 and
 * 53(H) groups get a width or are squeezed to zero. recalculateSumItem adds or subtracts one
 * container's counts and weights in an InquirySumModel, using the vessel read at construction to
 * sort high-cube boxes, and getAddSlot and getBundelCount for over-slot and bundle counts. A Ctrl
 * key press builds a text header and hands it with the selection to TableCopyUtil.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.sum.viewer.InquiryContextProvider;
import com.evratia.client.plan.tool.util.TableCopyUtil;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.TreeMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class SummaryComposite extends Composite {

	protected GridTableViewer gviewer;
	/**
	 * One expanded flag per group position read in initTable; seeded from the
	 * plan.display.loading.summary preference and overwritten each time the columns are rebuilt.
	 */
	public boolean[] expandInx = new boolean[11];

	protected TreeMap root;

	/**
	 * Read once in the constructor; recalculateSumItem looks up container bays on it.
	 */
	Vessel vessel;
	
	/**
	 * Chooses the Ctrl copy header: true gives a single line with the short widths, false gives
	 * wider widths plus a second line built from column texts; set through setSummary.
	 */
	boolean bSum;
	
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();	
	private com.evratia.client.common.style.ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();	
	private Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter",8,SWT.NONE);
	public SummaryComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		gviewer = new GridTableViewer(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		gviewer.setUseHashlookup(true);
		gviewer.setContentProvider(new InquiryContextProvider());

		// Must run before arrangeColumnGroups: on this first build the grid is still empty, so
		// initTable records nothing and expandInx keeps the preference values.
		initExpandInx();
		arrangeColumnGroups();
		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
		gviewer.getGrid().setRowsResizeable(false);
		gviewer.getGrid().setLineColor(SharedColors.COLOR_200_200_200);
		gviewer.getGrid().setFont(font8_Lucida);
		gviewer.getGrid().setItemHeight(20);
		
		// Ctrl copies the selected rows as text, preceded by a column header
		gviewer.getGrid().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				String tmp;
				// Fires on the Ctrl key itself, since keyCode is compared with the modifier
				// constant rather than with a letter.
				if ( e.keyCode == SWT.CTRL) {
					IPreferenceStore store = Activator.getDefault().getPreferenceStore();
						
						// Each label is passed with a width chosen by bSum; the 20(HC), 53 and
						// 53HC labels appear only when their preferences are on, matching the
						// groups that arrangeColumnGroups gives a width.
						tmp = 	"*"+TableCopyUtil.getString("",4);
						tmp += TableCopyUtil.getString("20",bSum?5:8);
						if (store.getBoolean("plan.inquiry.table.20hc"))
							tmp += TableCopyUtil.getString("20(HC)",bSum?5:11);
						else
							tmp += TableCopyUtil.getString("",1);
						tmp += TableCopyUtil.getString("40",((bSum)?2:7));
						tmp += TableCopyUtil.getString("40HC",((bSum)?4:10));
						tmp += TableCopyUtil.getString("45",((bSum)?4:8))+" ";
						if (store.getBoolean("plan.inquiry.table.53"))tmp += TableCopyUtil.getString("53",((bSum)?3:8));
						if (store.getBoolean("plan.inquiry.table.53hc"))tmp += TableCopyUtil.getString("53HC",((bSum)?5:10));
						tmp += TableCopyUtil.getString("TTL",((bSum)?4:10));
						tmp += TableCopyUtil.getString("TEU",((bSum)?5:11))
							+TableCopyUtil.getString("WEIGHT",((bSum)?9:18))+"\r\n";
						
						// In the detailed layout a second header line starts with the F and E
						// column texts of each size group, skipping the same preference-hidden
						// groups.
						if (!bSum) {
						tmp += TableCopyUtil.getString("S.By ",5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(1).getText(), 5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(2).getText(), 4);
						if (store.getBoolean("plan.inquiry.table.20hc")){
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(4).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(5).getText(), 4);
						}
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(7).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(8).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(10).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(11).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(13).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(14).getText(), 4);
						if (store.getBoolean("plan.inquiry.table.53")){
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(16).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(17).getText(), 4);
						}
						if (store.getBoolean("plan.inquiry.table.53hc")){
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(19).getText(), 4);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(20).getText(), 4);
						}
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(30).getText(), 5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(31).getText(), 5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(33).getText(), 5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(34).getText(), 5);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(36).getText(), 9);
						tmp += TableCopyUtil.getString(gviewer.getGrid().getColumn(37).getText(), 10)+"\r\n";
						}

					tmp += TableCopyUtil.getLine();

					// The static flag is set just before doListCopy, so the copy runs with this
					// composite's mode rather than whatever value was assigned last.
					TableCopyUtil.bSum = bSum;
					TableCopyUtil.doListCopy(tmp,(IStructuredSelection) gviewer.getSelection(),TableCopyUtil.INQUIRY_SUM);				

				}
			}
	    });
		
		OasisDataManager.getInstance();
		// Assigned once here, after the manager instance has been obtained; recalculateSumItem
		// relies on it being non-null.
		vessel = OasisDataManager.getMyVessel();

	}
	
	public void initExpandInx(){
		boolean ck = Activator.getDefault().getPreferenceStore().getBoolean("plan.display.loading.summary");
		// All 11 flags get the same single preference value.
		for (int i = 0; i < 11; i++)
			expandInx[i] = ck;
	}
	
	protected void arrangeColumnGroups() {
		// Clears the old layout first, so repeated calls replace the columns instead of appending
		// to them.
		initTable();
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			
		GridColumn gc;

		gc = new GridColumn(gviewer.getGrid(), SWT.CENTER);
		gc.setWidth(55);
		gc.setText("Sum.by");
		gc.setHeaderRenderer(headerRenderer);
		gc.setCellRenderer(new CellRenderer_Center());
		
		// Group order fixes column indices: each size group adds three columns, so 20' is 1–3,
		// 20(H) 4–6, 40' 7–9, HC 10–12, 45' 13–15, 53 16–18 and 53(H) 19–21; the Ctrl copy and
		// initTable address columns by these numbers.
		setColumnGroup("20'",35);
		
		// A disabled group is still created with width 0, so the indices of the later groups do
		// not shift.
		if (store.getBoolean("plan.inquiry.table.20hc"))
			setColumnGroup("20(H)",35);
		else
			setColumnGroup("20(H)",0);

		setColumnGroup("40'",35);
		setColumnGroup("HC",35);
		setColumnGroup("45'",35);
		
		if (store.getBoolean("plan.inquiry.table.53"))setColumnGroup("53",35);
		else
			setColumnGroup("53",0);
		
		if (store.getBoolean("plan.inquiry.table.53hc"))setColumnGroup("53(H)",35);
		else
			setColumnGroup("53(H)",0);

		// Cargo columns follow at 22–28 with the Summary column at 29; BN is twice as wide as the
		// other cargo columns.
		GridColumnGroup gcgCargo = new GridColumnGroup(gviewer.getGrid(),
				SWT.TOGGLE);
		gcgCargo.setText("Cargo Type");
		gcgCargo.setHeaderRenderer(groupHeaderRenderer);
		gc = setColumn(gcgCargo, "RF",27);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER));
		gc = setColumn(gcgCargo, "DG",27);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER)	);
		gc = setColumn(gcgCargo, "BB",27);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_BREAKBULK)	);
		gc = setColumn(gcgCargo, "AK",27);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_AWKWARD)	);
		gc = setColumn(gcgCargo, "OV.Slot",27);
		gc.setImage(ResourceImages.getImage("plan/status/Opti_CargoType_void.png")	);
		gc = setColumn(gcgCargo, "BN",54);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_FRBUNDLE)	);
		gc = setColumn(gcgCargo, "DM",27);
		gc.setImage(OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DAMAGE)	);

		gc = new GridColumn(gcgCargo, SWT.NONE);
		gc.setText("Summary");
		gc.setWidth(80);
		// Detail off and summary on makes Nebula show this column only while the cargo group is
		// collapsed.
		gc.setDetail(false);
		gc.setSummary(true);
		gc.setHeaderRenderer(headerRenderer);

	}

	// Removes all rows, columns and groups, remembering the expanded state of each group
	private void initTable(){
		// Items, columns and groups are disposed from the last index down, so every remaining
		// index stays valid while the count shrinks.
		Grid grid = gviewer.getGrid();
		int no = grid.getItemCount();
		for (int i = 0; i < no; i++ )
			grid.getItem(no-i-1).dispose();
		no = grid.getColumnCount();
		for (int i = 0; i < no ; i++){
			// Before a column at one of these indices is disposed, its group's expanded state is
			// saved; 3 through 21 are the total columns of the seven size groups.
			switch(no-i-1){
				case 3:expandInx[0] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 6:expandInx[1] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 9:expandInx[2] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 12:expandInx[3] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 15:expandInx[4] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 18:expandInx[5] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 21:expandInx[6] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 27:expandInx[7] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 32:expandInx[8] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 35:expandInx[9] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
				case 38:expandInx[10] = grid.getColumn(no-i-1).getColumnGroup().getExpanded();break;
			}
			grid.getColumn(no-i-1).dispose();
		}
		// Groups are disposed last, after all their columns are gone.
		no = grid.getColumnGroupCount();
		for (int i = 0; i < no ; i++)
			grid.getColumnGroup(no-i-1).dispose();
	}

	protected void setColumnGroup(String title, int iSize) {

		// Builds F and E detail columns of iSize each and a total column of twice iSize, e.g. 35
		// gives 35, 35 and 70; an iSize of 0 gives all three zero width.
		GridColumnGroup gcg = new GridColumnGroup(gviewer.getGrid(), SWT.TOGGLE);
		gcg.setHeaderRenderer(groupHeaderRenderer);
		gcg.setText(title);
		setColumn(gcg, "F",iSize);
		setColumn(gcg, "E",iSize);

		GridColumn gc2 = new GridColumn(gcg, SWT.RIGHT);
		gc2.setText(title);
		gc2.setWidth(iSize*2);
		// With detail off and summary on, Nebula shows this total only while the group is
		// collapsed, and the F/E columns only while it is expanded.
		gc2.setDetail(false);
		gc2.setSummary(true);
		gc2.setHeaderRenderer(headerRenderer);
		gc2.setCellRenderer(new CellRenderer_Center());

	}

	private GridColumn setColumn(GridColumnGroup gbg, String title, int iColSize) {
		GridColumn gc = new GridColumn(gbg, SWT.RIGHT);
		gc.setText(title);
		gc.setWidth(iColSize);
		// Summary false makes the column appear only while its group is expanded.
		gc.setSummary(false);
		gc.setHeaderRenderer(headerRenderer);
		gc.setCellRenderer(new CellRenderer_Center());
		return gc;
	}
	
	public void setSummary(boolean bSum){
		// Only stores the flag; it takes effect at the next Ctrl copy.
		this.bSum = bSum;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * The empty override lifts SWT's check that otherwise rejects subclasses of Composite declared
	 * outside SWT.
	 */
	protected void checkSubclass() {
	}

	protected void recalculateSumItem(InquirySumModel item,VContainer ocntr, boolean badd) {
		
		// A positive over_acutal is used as it stands; otherwise the separate over-slot fields are
		// converted by getAddSlot. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		if (ocntr.over_acutal.length() >0 && Integer.parseInt(ocntr.over_acutal) > 0){
			int iover = Integer.parseInt(ocntr.over_acutal);
			item.akslot +=iover;
		}else if (ocntr.over_sloth .length() >0 || ocntr.over_slotp.length() >0 
						|| ocntr.over_slots.length() >0){
			int iover = getAddSlot(ocntr);
			if (iover >0)
				item.akslot +=iover;
		}		
		// Size buckets are exclusive and tested as regex matches; any fe that does not match FE_E
		// counts as full. A size matching none of the patterns changes no size counter.
		if (ocntr.size.matches(CntrProperty.SIZE_20) ){
			if (badd){
				item.t20++;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e20++;
				else
					item.f20++;	
			}else{
				item.t20--;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e20--;
				else
					item.f20--;					
			}
		
		}else if (ocntr.size.matches(CntrProperty.SIZE_40)){
			if (badd){
				item.t40++;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e40++;
				else
					item.f40++;
			}else{
				item.t40--;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e40--;
				else
					item.f40--;				
			}
		}else if (ocntr.size.matches(CntrProperty.SIZE_HIGH)){
			// High-cube containers are split by the cell size of their bay: 2 goes to the 2h
			// counters, anything else to hc. If bay is unknown on the vessel, prebay is used, and
			// it must resolve, since getCellSize is called without a further null check.
			String sbay = ocntr.bay;
			if (vessel.getBay(sbay) == null)
				sbay = ocntr.prebay;
				if ( vessel.getBay(sbay).getCellSize() == 2){
					if (badd){
						item.t2h++;
						if ( ocntr.fe.matches(CntrProperty.FE_E) )
							item.e2h++;
						else
							item.f2h++;
					}else{
						item.t2h--;
						if ( ocntr.fe.matches(CntrProperty.FE_E) )
							item.e2h--;
						else
							item.f2h--;							
					}
				}else{
						if (badd){
							item.thc++;
							if ( ocntr.fe.matches(CntrProperty.FE_E) )
								item.ehc++;
							else
								item.fhc++;
						}else{
							item.thc--;
							if ( ocntr.fe.matches(CntrProperty.FE_E) )
								item.ehc--;
							else
								item.fhc--;							
						}
				}							
		}else if (ocntr.size.matches(CntrProperty.SIZE_45FT)){
			if (badd){
				item.t45++;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e45++;
				else
					item.f45++;
			}else{
				item.t45--;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.e45--;
				else
					item.f45--;
			}
		}else if (ocntr.size.matches(CntrProperty.SIZE_DW)){
			if (badd){
				item.tdw++;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.edw++;
				else
					item.fdw++;
			}else{
				item.tdw--;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.edw--;
				else
					item.fdw--;
			}
		}else if (ocntr.size.matches(CntrProperty.SIZE_DX)){
			if (badd){
				item.tdx++;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.edx++;
				else
					item.fdx++;
			}else{
				item.tdx--;
				if ( ocntr.fe.matches(CntrProperty.FE_E) )
					item.edx--;
				else
					item.fdx--;
			}
		}
				
		
		// Cargo types are exclusive; a dangerous container with a non-empty temperature is also
		// counted as reefer.
		if (ocntr.cargo_type.equals(CntrProperty.CARGO_REEFER)){
			if (badd)item.rf++;
			else
				item.rf--;
		}else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DANGER)){
			if (badd)item.dg++;
			else
				item.dg--;
			if (! NullChecker.isNullOrEmpty(ocntr.getTemp())){
				if (badd)item.rf++;
				else
					item.rf--;					
			}
								
		}else if (ocntr.cargo_type.equals(CntrProperty.CARGO_BREAKBULK)){
			if (badd)item.bb++;
			else
				item.bb--;				
		}else if (ocntr.cargo_type.equals(CntrProperty.CARGO_AWKWARD)){
			if (badd)item.ak++;
			else
				item.ak--;				
		}else if (ocntr.cargo_type.equals(CntrProperty.CARGO_FRBUNDLE)){
			// bn counts the flat rack itself plus each container number in its remark: a remark
			// "AAAU1234567, BBBU7654321" gives 2, so bn changes by 3.
			if (badd){
				item.fr++;
				item.bn += getBundelCount(ocntr)+1;
			}else{
				item.fr--;
				item.bn -= getBundelCount(ocntr)+1;
			}					
		}else if (ocntr.cargo_type.equals(CntrProperty.CARGO_DAMAGE)){
			if (badd)item.dm++;
			else
				item.dm--;				
		}
		// Weight goes to the empty or full total by fe, and always to twgt as well.
		if (ocntr.fe.equals(CntrProperty.FE_E))
			if (badd)item.etwgt +=ocntr.weight;
			else
				item.etwgt -=ocntr.weight;
		else
			if (badd)item.ftwgt +=ocntr.weight;
			else
				item.ftwgt -=ocntr.weight;
			
		if (badd)item.twgt +=ocntr.weight;
		else
			item.twgt -= ocntr.weight;
			
	}

	// Counts the container numbers listed in the remark of a bundled flat rack
	private int getBundelCount(VContainer cn){
		int i = 0;
		ArrayList list = new ArrayList();
		// Slashes and semicolons become commas, but tokens are scanned only when the raw remark
		// already holds a comma, so a remark split only by "/" counts 0.
		String[] rmk = cn.remark.replace("/", ",").replace(";", ",").split(",");
		if (cn.remark.indexOf(",") >-1){
			for ( i = 0; i < rmk.length ; i++){
				// A token counts when, with spaces removed, it is four non-digits followed by
				// seven digits; duplicates are each counted.
				if (rmk[i].replace(" ","").matches("\\D{4}\\d{7}"))
					list.add(rmk[i].replace(" ",""));
			}
		}
		return list.size();
	}
	
	// Extra slots occupied by an over-dimension container
	private int getAddSlot(VContainer cntr){
		int slot = 1;
		int x = 0, y = 0, z = 0;
		// x sums over_slots and over_slotp, y is over_sloth, and z sums over_slotf and over_slota;
		// an empty field counts as 0.
		if ( StringUtils.isEmpty(cntr.getOver_slots())
				|| StringUtils.isEmpty(cntr.getOver_slotp()) ) {

			if ( StringUtils.isEmpty(cntr.getOver_slots())
					&& StringUtils.isEmpty(cntr.getOver_slotp()) ) {
				x = 0;
			} else if ( !StringUtils.isEmpty(cntr.getOver_slots()) ) {
				x = ( Integer.parseInt(cntr.getOver_slots()));
			} else {
				x = ( Integer.parseInt(cntr.getOver_slotp()));
			}

		} else {
			x = ( Integer.parseInt(cntr.getOver_slots())
					+ Integer.parseInt(cntr.getOver_slotp()));
		}

		if ( !StringUtils.isEmpty(cntr.getOver_sloth()) ) {
			y = Integer.parseInt(cntr.getOver_sloth());
		}

		if ( StringUtils.isEmpty(cntr.getOver_slotf())
				|| StringUtils.isEmpty(cntr.getOver_slota()) ) {

			if ( StringUtils.isEmpty(cntr.getOver_slotf())
					&& StringUtils.isEmpty(cntr.getOver_slota()) ) {
				z = 0;
			} else if ( !StringUtils.isEmpty(cntr.getOver_slotf()) ) {
				z = Integer.parseInt(cntr.getOver_slotf());
			} else {
				z = Integer.parseInt(cntr.getOver_slota());
			}

		} else {
			z = (Integer.parseInt(cntr.getOver_slotf())
					+ Integer.parseInt(cntr.getOver_slota()));
		}

		// Total slots including the container itself: each nonzero value n contributes a factor
		// n+1. With only x and y set, or a single value set, the result is doubled for sizes other
		// than "2"; with nothing set, slot stays 1.
		if ( x * y * z > 0 ) {
			slot = ( x + 1 ) * ( y + 1 ) * ( z + 1 );
		} else if ( x * y > 0 ) {
			slot = ( x + 1 ) * ( y + 1 );
				if ( !"2".equals(cntr.getSize()) )
					slot *= 2;
		} else if ( x * z > 0 ) {
			slot = ( x + 1 ) * ( z + 1 );
		} else if ( y * z > 0 ) {
			slot = ( y + 1 ) * ( z + 1 );

		} else if ( x + y + z > 0 ) {
			slot = ( x + y + z + 1 );
				if ( !"2".equals(cntr.getSize()) )
					slot *= 2;
		}

		// The container's own footprint is removed: 2 for sizes other than "2" (clamped at 0), 1
		// otherwise. Size "4" with y=1 gives 2, doubled to 4, minus 2 is 2; size "2" with x=1 and
		// y=1 gives 4 minus 1, which is 3.
		if ( !"2".equals(cntr.getSize()) ) {
			slot -= 2;
			if ( slot < 0 )
				slot = 0;
		} else {
			slot -= 1;
		}
		
		return slot;
	}
	
}
