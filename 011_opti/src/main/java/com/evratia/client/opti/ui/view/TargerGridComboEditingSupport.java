package com.evratia.client.opti.ui.view;

import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;

/**
 * <b>TargerGridComboEditingSupport</b><br><br>
 * Grid Combo에 대한 Editor 생성<br>
 */
public class TargerGridComboEditingSupport extends EditingSupport{
	// gridTableViewer
    private final GridTableViewer viewer;
    
    // comboBoxViewerCellEditor
    private ComboBoxViewerCellEditor comboEditor = null;
    /**
     * Fixed choice lists, chosen by nNum: 0 uses lhTpItems, 1 uses asideItems, 2 uses twinFlag.
     */
    private String[] lhTpItems = new String[] {"W","S","N","A"};
    private String[] asideItems = new String[] {"PORT","STBD"};
    private String[] twinFlag = new String[] {"Y","N"};
    /**
     * Selects both the choice list and the property that is read and written: 0 is GcLhTp, 1 is
     * Alongside, 2 is Twin.
     */
    private int nNum=0;
    /**
     * TargerGridComboEditingSupport Constructor
     * @param GridTableViewer viewer
     * @param int nNum
     */
    public TargerGridComboEditingSupport(GridTableViewer viewer, int nNum) {
        super(viewer);
        this.viewer = viewer;
        this.nNum = nNum;
    }//end TargerGridComboEditingSupport
 
    /**
     * EditingSupport의 Implementation Class에서 가장 핵심이 되는 부분으로
     * 실제로 에디팅 셀을 생성해 주는 부분이다.
     * 이 메소드의 리턴 값으로 CellEditor 객체를 돌려주면 Cell을 클릭하려 할 때
     * 해당 CellEditor 객체가 클릭한 Cell로 뛰어 와서 에디팅모드로 전환된다.
     */
    @Override
    protected CellEditor getCellEditor(final Object element) {
    	// A new combo is built on every activation and replaces the field; the one it replaces is
    	// disposed. Any nNum other than 0 to 2 gives a combo with no input.
    	if (comboEditor != null) comboEditor.dispose();
    	comboEditor = new ComboBoxViewerCellEditor(viewer.getGrid(), SWT.READ_ONLY);
    	comboEditor.setLabelProvider(new LabelProvider());
    	comboEditor.setContenProvider(new ArrayContentProvider());
    	switch(nNum){
    		case 0 : comboEditor.setInput(lhTpItems); break;
    		case 1 : comboEditor.setInput(asideItems); break;
    		case 2 : comboEditor.setInput(twinFlag); break;
    	}
    	
    	return comboEditor;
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
    	switch(nNum){
    		case 0 : return ((ModelTargetScheduleListDomain)(element)).getGcLhTp(); 
    		case 1 : return ((ModelTargetScheduleListDomain)(element)).getAlongside(); 
    		case 2 : return ((ModelTargetScheduleListDomain)(element)).getTwin(); 
    	}      
        // Reached only for an nNum outside 0 to 2.
        return null;
    }//end getValue
 
    /**
     * 실제 데이터 모델의 특정 속성 값을 수정해 준다.
     */
    @Override
    protected void setValue(final Object element, final Object value) {
    	ModelTargetScheduleListDomain domain = ((ModelTargetScheduleListDomain)element);
    	switch(nNum){
    		case 0 : {
    			// A null stored value takes the chosen one. Only the stored value is trimmed, so a
    			// stored " W" and a chosen "W" count as equal and nothing is written.
    			if (domain.getGcLhTp() == null || !domain.getGcLhTp().trim().equals(value)){
    				domain.setGcLhTp((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 1 : {
    			if (domain.getAlongside() == null || !domain.getAlongside().trim().equals(value)){
    				domain.setAlongside((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    		case 2 : {
    			if (domain.getTwin() == null || !domain.getTwin().trim().equals(value)){
    				domain.setTwin((String)value);
                    viewer.update(domain, null);
                }
    			break; 
    		}
    	}
    }//end setValue
}//end TargerGridComboEditingSupport
