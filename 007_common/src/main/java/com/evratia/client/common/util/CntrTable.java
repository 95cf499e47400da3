/*
 * Helpers for showing VContainer records in JFace table viewers. They turn a container into cell
 * text by column number, either as plain text or zero-padded to a fixed width and joined. They
 * build the columns of a Nebula GridTableViewer or an SWT TableViewer from the shared CntrColumns
 * metadata. They also supply a content provider and filters by column text, by tier and by bay
 * range. The column-text filter reads cells through getVContainerProperty, so changing a case in
 * that switch changes what the filter matches.
 */
package com.evratia.client.common.util;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

/**
 * GridTable utility class 
 */
public class CntrTable {
	
	/**
	 * Get Value VContainer's Property
	 * @param cn
	 * @param columnIndex
	 * @return
	 */
	public static String getVContainerProperty(VContainer cn, ArrayList columnIndex){
		// Joins the fixed-width text of each listed column in list order. Every element must be an
		// Integer or the cast fails, and an empty list gives an empty string. Example: columns [1,
		// 13] for container 'ABCU1234567' weighing 25.5 pad the number to 13 characters and the
		// weight to 6, giving '00ABCU12345670025.5'.
		String str = "";
		
		for (int i = 0; i < columnIndex.size(); i++) {
			str += getVContainerPropertyByLength(cn, (Integer)columnIndex.get(i));
		}
		
		return str;
	} 
	
	 /**
	  * Returns the display text of one column; only the case number matters, not the order of the
	  * cases. An unknown number yields the text 'Invalid column: n' instead of an exception.
	  */
	 public static String getVContainerProperty(VContainer cn, int columnIndex){
	        switch (columnIndex){
	            case 15 : return cn.wgtgroup; // Group(LCL Size)
	            case 13 : return String.valueOf(cn.weight); // weight
	            // String.matches treats STATUS_LI as a regular expression that must match the
	            // whole status; a match shows a blank cell.
	            case 0 : if(cn.status.matches(CntrProperty.STATUS_LI)) return ""; else return cn.status; // status
	            case 1 : return cn.container_no; // srl
	            case 2 : return cn.bay+cn.row+cn.tier;// Slot(BayRowTier)
	            case 3 : return cn.operator; // Operator
	            // Size-type is shown through DataHelper's private mapping here, while the
	            // fixed-width getter below pads the raw sztp.
	            case 4 : return DataHelper.getMappedPrivateSzTp(cn.sztp); // Sz.Type
	            case 5 : return cn.fe; // FE
	            case 6 : return cn.cargo_type; // Cargo Type
	            case 7 : return cn.por; // POR
	            case 8 : return cn.pol; // POL
	            case 9 : return cn.pod; // POD
	            case 10 : return cn.pod2; // POD2
	            case 11 : return cn.fpod; // FPOD
	            case 12 : return cn.fdest; // DEST
	            case 16 : return cn.imdg; // IMDG
	            case 17 : return cn.unno; // UNNO
	            case 18 : return cn.delivery; // Deliv.Type
	            case 19 : return cn.temp; // Temp
	            case 20 : return cn.hi1+cn.hi2; // HI
	            case 21 : return cn.over_h; // OH
	            case 24 : return cn.over_p; // OP
	            case 25 : return cn.over_s; // OS
	            case 22 : return cn.over_f; // OF
	            case 23 : return cn.over_a; // OA
	            case 26 : return cn.over_sloth; // OSlotH
	            case 27 : return cn.over_slotp; // OSlotP
	            case 28 : return cn.over_slots; // OSlotS
	            case 29 : return cn.over_slotf; // OSlotF
	            case 30 : return cn.over_slota; // OSlotA
	            case 31 : return cn.remark; // REMARK
	            case 32 : return cn.remark2; // Remark2
	            case 33 : return cn.cod; // COD
	            case 34 : return cn.cod_rsn; // COD Reason
	            // Uses the joined prebay, prerow and pretier unless StringUtils.isEmpty says that
	            // join is empty, in which case pre_position is shown instead.
	            case 35 : return ((StringUtils.isEmpty(cn.prebay+cn.prerow+cn.pretier))  ? cn.pre_position : cn.prebay+cn.prerow+cn.pretier); // Pre Pos
	            case 36 : return cn.shift_port; // SHIFT PORT
	            case 37 : return cn.shift_rsn; // SHIFT REASON
	            case 38 : return cn.shift_acct; // SHIFT ACCOUNT
	            case 39 : return cn.shift_resp; // SHIFT RESPONSIBLE
	            case 40 : return cn.shift_type; // SHIFT TYPE
	            case 41 : return cn.shift_loc; // SHIFT LOCATION
	            case 42 : return cn.bl_no; // B/L No.
	            case 43 : return cn.book_no; // Booking No.
	            case 44 : return cn.size;  // 20ft => 2
	            default : 
	                return "Invalid column: " + columnIndex;
	        }
	    }
	
	/**
	 * Uses the same column numbers as getVContainerProperty, but each value is left-padded with
	 * zeros by setBlankValue to the width given in its case. Values already at or over that width
	 * pass through unchanged, so the joined result is fixed-width only when every field fits. A
	 * null field throws NullPointerException inside setBlankValue.
	 */
	public static String getVContainerPropertyByLength(VContainer cn, int columnIndex){
        switch (columnIndex){
            case 15 : return setBlankValue(cn.wgtgroup, 1); // Group(LCL Size)
            case 13 : return setBlankValue(String.valueOf(cn.weight), 6); // weight
            // A status matching STATUS_LI becomes a single '0', because the empty string is padded
            // to width 1.
            case 0 : if(cn.status.matches(CntrProperty.STATUS_LI)) return setBlankValue("", 1); else return setBlankValue(cn.status, 1); // status
            case 1 : return setBlankValue(cn.container_no, 13); // srl
            case 2 : return setBlankValue(cn.bay+cn.row+cn.tier, 13);// Slot(BayRowTier)
            case 3 : return setBlankValue(cn.operator, 5); // Operator
            // Unlike the display getter, the size-type is padded as stored, without the DataHelper
            // mapping.
            case 4 : return setBlankValue(cn.sztp, 4); // Sz.Type
            case 5 : return setBlankValue(cn.fe, 1); // FE
            // Cargo type matching CARGO_NORMAL becomes '00', so normal cargo pads the same as an
            // empty value.
            case 6 : if(cn.cargo_type.matches(CntrProperty.CARGO_NORMAL)) return setBlankValue("", 2); else return setBlankValue(cn.cargo_type, 2); // Cargo Type
            case 7 : return setBlankValue(cn.por, 5); // POR
            case 8 : return setBlankValue(cn.pol, 5); // POL
            case 9 : return setBlankValue(cn.pod, 5); // POD
            case 10 : return setBlankValue(cn.pod2, 5); // POD2
            case 11 : return setBlankValue(cn.fpod, 5); // FPOD
            case 12 : return setBlankValue(cn.fdest, 5); // DEST
            case 16 : return setBlankValue(cn.imdg, 4); // IMDG
            case 17 : return setBlankValue(cn.unno, 4); // UNNO
            case 18 : return setBlankValue(cn.delivery, 2); // Deliv.Type
            case 19 : return setBlankValue(cn.temp, 6); // Temp
            case 20 : return setBlankValue(cn.hi1+cn.hi2, 5); // HI
            case 21 : return setBlankValue(cn.over_h, 4); // OH
            case 24 : return setBlankValue(cn.over_p, 4); // OP
            case 25 : return setBlankValue(cn.over_s, 4); // OS
            case 22 : return setBlankValue(cn.over_f, 4); // OF
            case 23 : return setBlankValue(cn.over_a, 4); // OA
            case 26 : return setBlankValue(cn.over_sloth, 2); // OSlotH
            case 27 : return setBlankValue(cn.over_slotp, 2); // OSlotP
            case 28 : return setBlankValue(cn.over_slots, 2); // OSlotS
            case 29 : return setBlankValue(cn.over_slotf, 2); // OSlotF
            case 30 : return setBlankValue(cn.over_slota, 2); // OSlotA
            case 31 : return setBlankValue(cn.remark, 70); // REMARK
            case 32 : return setBlankValue(cn.remark2, 200); // Remark2
            case 33 : return setBlankValue(cn.cod, 5); // COD
            case 34 : return setBlankValue(cn.cod_rsn, 20); // COD Reason
            // There is no pre_position fallback here; a null part is joined as the text 'null' by
            // string concatenation before padding.
            case 35 : return setBlankValue((cn.prebay+cn.prerow+cn.pretier), 6); // Pre Pos
            case 36 : return setBlankValue(cn.shift_port, 5); // SHIFT PORT
            case 37 : return setBlankValue(cn.shift_rsn, 20); // SHIFT REASON
            case 38 : return setBlankValue(cn.shift_acct, 6); // SHIFT ACCOUNT
            case 39 : return setBlankValue(cn.shift_resp, 20); // SHIFT RESPONSIBLE
            case 40 : return setBlankValue(cn.shift_type, 1); // SHIFT TYPE
            case 41 : return setBlankValue(cn.shift_loc, 1); // SHIFT LOCATION
            case 42 : return setBlankValue(cn.bl_no, 16); // B/L No.
            case 43 : return setBlankValue(cn.book_no, 16); // Booking No.
            case 44 : return setBlankValue(cn.size, 1);  // 20ft => 2
            default : 
                return "Invalid column: " + columnIndex;
        }
    }
	
	/**
	 * Prepends one '0' per loop pass until str reaches length. For example ('25.5', 6) gives
	 * '0025.5' and ('', 1) gives '0'. A string of equal or greater length is returned as is and
	 * never truncated.
	 */
	private static String setBlankValue(String str, int length) {
		for (int i = str.length(); i < length; i++) {
			str = "0" + str;
		}
		
		return str;
	}
	
	/**
	 * TableViewer ContentProvider for VContainer
	 * @return
	 */
	public static IStructuredContentProvider getContentProvider() {
        // Lets a viewer take a Hashtable or LinkedHashMap of containers, whose values become the
        // rows, or an ArrayList of rows. LinkedHashMap and ArrayList keep their order; a
        // Hashtable's value order is unspecified.
        return new IStructuredContentProvider (){
            public Object[] getElements(Object inputElement) {
                if (inputElement instanceof Hashtable) {
                    Hashtable cntrList = (Hashtable) inputElement;
                    return cntrList.values().toArray();
                } else if (inputElement instanceof LinkedHashMap) {
                    LinkedHashMap<String, VContainer> cntrList = (LinkedHashMap) inputElement;
                    return cntrList.values().toArray();
                } else if(inputElement instanceof ArrayList){
                	ArrayList list = (ArrayList)inputElement;
                	return list.toArray();
                }
                // Any other input type, and null, yields null rather than an empty array.
                return null;
            }
            
            // The provider holds no state, so dispose and inputChanged have nothing to release or
            // refresh.
            public void dispose() { }
            public void inputChanged(Viewer viewer, Object oldInput,
                    Object newInput) { }
        };    
    }
	
	/**
	 * Initialize GridTableViewer for Container list table
	 * @param tableViewer
	 * @param tableID
	 * @param hideColumns
	 */
	public static void initContainerViewer(final GridTableViewer tableViewer, String tableID, int[] hideColumns){
        // Define the TableViewer
        if (tableViewer != null){
            // Creates one GridColumn per ColumnMeta from the shared CntrColumns instance, in that
            // array's order, taking text, width and alignment from each entry.
            ColumnMeta[] columns = CntrColumns.getInstance().getColumns();
            GridColumn column;
            
            for(int i=0; i<columns.length; i++){
                column = new GridColumn(tableViewer.getGrid(), SWT.NONE);
                column.setText(columns[i].getText());
                column.setWidth(columns[i].getWidth());
                column.setAlignment(columns[i].getAlignment());
                column.setMoveable(true); // Move=true 일 경우 Drag & Drop 이벤트 실행됨
            }
            
            // Listed columns are hidden by zero width but stay in the grid, so the indices of the
            // other columns do not shift. Each index must name an existing column of the grid.
            if(hideColumns != null){
                 for (int i = 0; i < hideColumns.length; i++) {
                     int colIdx = hideColumns[i];
                     tableViewer.getGrid().getColumn(colIdx).setWidth(0);
                 }
             }
            
            // The column properties are the header texts, so cell modifiers attached to this
            // viewer receive those texts as property names.
            String[] properties = CntrColumns.getInstance().getTextArray();
            tableViewer.setColumnProperties(properties);
        }
    }
	
	/**
	 * Same setup as the GridTableViewer overload, applied to a plain SWT Table through
	 * TableColumn.
	 */
	public static void initContainerViewer(final TableViewer tableViewer, String tableID, int[] hideColumns){
        // Define the TableViewer
        if (tableViewer != null){
            ColumnMeta[] columns = CntrColumns.getInstance().getColumns();
            TableColumn column;
            
            for(int i=0; i<columns.length; i++){
                column = new TableColumn(tableViewer.getTable(), SWT.NONE);
                column.setText(columns[i].getText());
                column.setWidth(columns[i].getWidth());
                column.setAlignment(columns[i].getAlignment());
                column.setMoveable(true); // Move=true 일 경우 Drag & Drop 이벤트 실행됨
            }
            
            if(hideColumns != null){
                 for (int i = 0; i < hideColumns.length; i++) {
                     int colIdx = hideColumns[i];
                     tableViewer.getTable().getColumn(colIdx).setWidth(0);
                 }
             }
            
            String[] properties = CntrColumns.getInstance().getTextArray();
            tableViewer.setColumnProperties(properties);
        }
    }
	
	/**
	 * TableViewer's property filter
	 */
	public static ViewerFilter getViewerFilter(final int columnIndex, final String value, final boolean isWholeWord){
		// Matches rows by the display text of one column, taken from getVContainerProperty, so an
		// unknown column number compares against 'Invalid column: n'.
		ViewerFilter filter = new ViewerFilter(){
            public boolean select(Viewer viewer, Object parentElement, Object element) {
            	VContainer cn = (VContainer)(element);
            	String propertyValue = getVContainerProperty(cn, columnIndex);
            	
            	// Whole-word mode keeps a row only when the cell text equals value, ignoring case.
            	if(isWholeWord)
            		return propertyValue.equalsIgnoreCase(value);
            	else{
            		boolean isFind = false;
            		// Partial mode removes every space, splits on commas and keeps the row when
            		// the cell contains any piece, case-sensitively. For value 'AB, CD' the pieces
            		// are 'AB' and 'CD', so 'XCDY' passes. An empty value gives one empty piece,
            		// which every cell contains.
            		String trimValue = value.replace(" ", "");
            		String[] values = trimValue.split(",");
            		
            		for (int i = 0; i < values.length; i++) {
            			// Once a piece matches, isFind stays true and the remaining pieces are no
            			// longer tested.
            			if(!isFind){isFind = propertyValue.contains(values[i]);}
            		} 
            		return isFind;
            	} 
            }
        };
        
        return filter;
    }
	
	public static ViewerFilter getViewerFilter(final Vessel vessel, final int onUnderDeck){
		return new ViewerFilter(){
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				VContainer cn = (VContainer)(element);
				
				vessel.getBay(cn.bay);
				
				// Mode 1 keeps tiers of 80 and above, mode 2 keeps tiers below 80, and any other
				// mode keeps every row. The tier must parse as an integer, or Integer.valueOf
				// throws NumberFormatException.
				switch(onUnderDeck){
					case 1 : if(Integer.valueOf(cn.tier) >= 80) return true;
					         else return false;
				    case 2 : if(Integer.valueOf(cn.tier) >= 80) return false;
			                 else return true;
				    default : return true;
				}
			}
		};
	}
	
	public static ViewerFilter getViewerFilter(final Vessel vessel, final int fromBay, final int toBay){
		return new ViewerFilter(){
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				VContainer cn = (VContainer)(element);
				
				Bay b = vessel.getBay(cn.bay);
				Bay fromB = vessel.getBay(fromBay);
				Bay toB = vessel.getBay(toBay);
				
				// Keeps a container when its bay's index in the vessel lies between the indices of
				// fromBay and toBay, inclusive. For example, indices 3 and 7 keep a bay at index 5
				// and drop one at 8. If fromBay's index is above toBay's, no row passes.
				if(fromB.getBayIdx() <= b.getBayIdx() && b.getBayIdx() <= toB.getBayIdx()) return true;
				else return false;
			}
		};
	}
	
	/**
	 *  TableViewer's property sorter 
	 */
	private ViewerSorter getViewerSorter(){
        // Defers to ViewerSorter's default comparison, which orders elements by their label text.
        return new ViewerSorter() {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
            	return super.compare(viewer, e1, e2);
            }

        };
    }
	
	 
}
