/*
 * Base panel for a CBF detail table. The constructor sets a grid layout through addControls and,
 * only for the edit type, builds the combo and text cell editors. POD and operator choices come
 * from the controller's EditorHelper, while weight, container type and length lists come from
 * CntrProperty constants. Subclasses supply viewer and table, which the cell editors and
 * column-icon reset depend on.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.view.CbfComboBoxCellEditor;
import com.evratia.client.common.constants.CntrProperty;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class CbfDetailComposite extends Composite {
	
	protected FilterComposite compositeFilter;
	protected TableViewer viewer;
	protected Table table;
	public Composite linkComp;
	
	/**
	 * Compared with the constructor's type argument: 0 builds cell editors, and any other value
	 * does not.
	 */
	protected final int TYPE_EDIT = 0;/* 编辑表格 */
	protected final int TYPE_SUM = 1;/** 汇总表格 */

	protected CbfComboBoxCellEditor editor_pod ;
	protected CbfComboBoxCellEditor editor_opr ;
	protected CbfComboBoxCellEditor editor_wgt ;
	protected CbfComboBoxCellEditor editor_cntrtype ;
	protected CbfComboBoxCellEditor editor_length ;
	protected CbfComboBoxCellEditor editor_cargo ;
	protected CbfComboBoxCellEditor editor_fe ;
	protected CbfComboBoxCellEditor editor_mp ;
	protected CbfComboBoxCellEditor editor_hi ;

	protected CntrCellEditor editor_cntr;	
	protected TextCellEditor editor_txt;
	
	
	public CbfDetailComposite(Composite parent, Composite linkComp, int type) {
		super(parent, SWT.BORDER);
		this.linkComp = linkComp;
		// Overridable and called from the constructor, so a subclass's version runs before that
		// subclass's field initializers.
		addControls(type);
		if( type == TYPE_EDIT ) {
			// attachCellEditors calls viewer.getTable(), so for edit-type panels an addControls
			// override has to assign viewer first.
			attachCellEditors();
		}
	}
	
	protected void addControls(int type) {
		GridLayout gridLayout = new GridLayout();
		this.setLayout(gridLayout);
	};
	
	@Override
	public void dispose() {
		super.dispose();
	}

	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public TableViewer getViewer() {
		return viewer;
	}
	
	protected void initailizeColumnIcon() {
		// Clears the image of every column; table must already be set.
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}
	protected void attachCellEditors() {
		
		EditorHelper helper = CbfController.getHelper();
		// Choices are read once here, when the editors are built.
		String[] pods = helper.getStrPods();
		String[] oprs = helper.getStrOprs();
		String[] wgts = CntrProperty.WGT_ALL;
		String[] length = CntrProperty.LENGTH_ALL;
		String[] cntrs = CntrProperty.CNTR_ALL;

		editor_pod = new CbfComboBoxCellEditor(viewer.getTable(), pods );
		editor_opr = new CbfComboBoxCellEditor(viewer.getTable(), oprs );
		editor_opr.setMinWidth(50);
		editor_wgt = new CbfComboBoxCellEditor(viewer.getTable(), wgts );
		editor_cntrtype = new CbfComboBoxCellEditor(viewer.getTable(), cntrs );
		editor_length = new CbfComboBoxCellEditor(viewer.getTable(), length );

		editor_txt = new TextCellEditor(viewer.getTable());
	}
	
	

}
