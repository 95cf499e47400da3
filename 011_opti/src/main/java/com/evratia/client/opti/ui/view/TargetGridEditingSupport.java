package com.evratia.client.opti.ui.view;

import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * <b>TargetGridEditingSupport</b><br><br>
 * gridTableViewer에 Editor 생성<br>
 */
public class TargetGridEditingSupport extends EditingSupport{
	// gridTableViewer
    private final GridTableViewer viewer;
    
    // textCellEditor
    private final CellEditor editor;
    
    // 현재 Editor의 colum index
    private final int colIndex;
 
    /**
     * TargetGridEditingSupport Constructor
     * @param GridTableViewer viewer
     * @param int colIndex
     */
    public TargetGridEditingSupport(GridTableViewer viewer, int colIndex) {
        super(viewer);
        this.viewer = viewer;
        // One text editor per instance, shared by every row of this column.
        this.editor = new TextCellEditor(viewer.getGrid(), SWT.CENTER);
        this.colIndex = colIndex;
    }//end TargetGridEditingSupport
 
    /**
     * EditingSupport의 Implementation Class에서 가장 핵심이 되는 부분으로
     * 실제로 에디팅 셀을 생성해 주는 부분이다.
     * 이 메소드의 리턴 값으로 CellEditor 객체를 돌려주면 Cell을 클릭하려 할 때
     * 해당 CellEditor 객체가 클릭한 Cell로 뛰어 와서 에디팅모드로 전환된다.
     */
    @Override
    protected CellEditor getCellEditor(final Object element) {
    	((Text)editor.getControl()).addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				// Only digits, '.' and '-' may be typed or pasted, in any order, so "1-.2" passes.
				// Deletions send empty text, and that also passes.
				e.doit = e.text.matches("[\\d.-]*");
			}
		});
        return editor;
    }//end getCellEditor
 
    /**
     * 실제 에디팅이 가능하도록 하려면 true를, 불가능 하면 false 를 돌려주면 된다.
     */
    @Override
    protected boolean canEdit(final Object element) {
        return true;
    }//end canEdit
 
    /**
     * 실제 데이터 모델의 특정 속성을 리턴해 준다.
     */
    @Override
    protected Object getValue(final Object element) {
    	// colIndex 1 to 6 select GcCount, GcInterval, GcMaxTier, GcMaxRow, Trim and Gom. Any other
    	// index reads as "" and ignores writes.
    	switch(colIndex){
    		case 1 : return ((ModelTargetScheduleListDomain)(element)).getGcCount();
    		case 2 : return ((ModelTargetScheduleListDomain)(element)).getGcInterval();
    		case 3 : return ((ModelTargetScheduleListDomain)(element)).getGcMaxTier();
    		case 4 : return ((ModelTargetScheduleListDomain)(element)).getGcMaxRow();
    		case 5 : return ((ModelTargetScheduleListDomain)(element)).getTrim();
    		case 6 : return ((ModelTargetScheduleListDomain)(element)).getGom();
    	}
        return "";
    }//end getValue
 
    /**
     * 실제 데이터 모델의 특정 속성 값을 수정해 준다.
     */
    @Override
    protected void setValue(final Object element, final Object value) {
    	ModelTargetScheduleListDomain domain = ((ModelTargetScheduleListDomain)element);
    	switch(colIndex){
    		case 1 : {
    			// != compares object identity, not text. Equal text held in a different String
    			// object still counts as a change, and it is written and refreshed.
    			if (domain.getGcCount()!=value){
    				// The editor's value is cast to String. A value of another type throws
    				// ClassCastException.
    				domain.setGcCount((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 2 : {
    			if (domain.getGcInterval()!=value){
    				domain.setGcInterval((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 3 : {
    			if (domain.getGcMaxTier()!=value){
    				domain.setGcMaxTier((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 4 : {
    			if (domain.getGcMaxRow()!=value){
    				domain.setGcMaxRow((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 5 : {
    			if (domain.getTrim()!=value){
    				domain.setTrim((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 6 : {
    			if (domain.getGom()!=value){
    				domain.setGom((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    	}        
    }//end setValue
}//end TargetGridEditingSupport
