/*
 * Shows a checkable, editable table that maps incorrect codes to replacement codes, each with
 * background and foreground colours. After construction, buildControls must be called once with
 * the group model and the allowed codes; it builds the table, viewer, providers, cell modifier and
 * editors, then sets the group as input. Checking a row sets its registry flag and clears its new
 * code, and a checked row can no longer be edited. Choosing a new code copies colours and an
 * abbreviation from a matching port entry, or else from an operator entry.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.edi.ui.dialog.component.ComboCellEditor;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeLabelProvider;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class RegistryCodeComposite extends Composite {
	private GroupModel group;
	/**
	 * The combo editor works in indexes into this array, so getValue and modify use it to
	 * translate between an index and a code string.
	 */
	private String[] VALUE_SET;

	private static final String OLD_CODE = "Incorrect Code";
	private static final String NEW_CODE = "New Code";
	private static final String BACK_COLOR = "BackColor";
	private static final String FORE_COLOR = "ForeColor";
	
	private TableViewer viewer;
	private MyColortCellEditor backcolorEditor;
	private MyColortCellEditor forecolorEditor;
	
	public RegistryCodeComposite(Composite parent) {
		super(parent, SWT.NONE);
	}
	/**
	 * All widgets are created here rather than in the constructor, so getViewer returns null until
	 * this method has run.
	 */
	protected void buildControls(GroupModel group, String[] vALUE_SET) {
		this.group = group;
		this.VALUE_SET = vALUE_SET;
		
		FillLayout compositeLayout = new FillLayout();
		this.setLayout(compositeLayout);

		Table table = new Table(this, SWT.CHECK | SWT.FULL_SELECTION);
		this.viewer = buildAndLayoutTable(table);
		
		attatchSelectListener(table);
		
		this.viewer.setContentProvider(new TableContentProvider());
		this.viewer.setLabelProvider(new ModifyCodeLabelProvider());
		
		attachCellEditors(this.viewer, table);

		// These names must stay in the same order as the table columns and the editors array,
		// because they are the property strings the cell modifier compares against.
		String[] columnHeaders = { OLD_CODE, NEW_CODE, BACK_COLOR, FORE_COLOR };
		this.viewer.setColumnProperties(columnHeaders);
		
		CellEditor[] editors = new CellEditor[] {
				new TextCellEditor(table),
				new ComboCellEditor(table, VALUE_SET, SWT.NONE),
				backcolorEditor = new MyColortCellEditor(table),
				forecolorEditor = new MyColortCellEditor(table),
				};

		this.viewer.setCellEditors(editors);
		this.viewer.setInput(this.group);
	}
	
	private void attatchSelectListener(Table table){
		table.addListener(SWT.Selection, new Listener(){

			public void handleEvent(Event event) {
				// SWT sets detail to CHECK only when the checkbox is toggled, so a plain row
				// selection changes nothing.
				String state = (event.detail == SWT.CHECK) ? "Checked" : "Selected";
				if(state.matches("Checked")){
					TableItem item = (TableItem)event.item;
					ModifyCodeModel model = (ModifyCodeModel)item.getData();
					model.setRegistry(item.getChecked());
					// The new code is cleared on every toggle, so unchecking a row also leaves it
					// with an empty replacement.
					model.setModifyCode("");
					viewer.refresh(model);
				}
			}
		});
	}

	private TableViewer buildAndLayoutTable(Table table) {
		TableViewer tableViewer = new TableViewer(table);

		TableLayout layout = new TableLayout();
		// The weights 30/30/20/20 split the table width in those proportions, with minimum widths
		// of 75, 75, 30 and 30 pixels.
		layout.addColumnData(new ColumnWeightData(30, 75, true));
		layout.addColumnData(new ColumnWeightData(30, 75, true));
		layout.addColumnData(new ColumnWeightData(20, 30, true));
		layout.addColumnData(new ColumnWeightData(20, 30, true));
		
		table.setLayout(layout);
		
		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText(OLD_CODE);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(NEW_CODE);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(BACK_COLOR);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(FORE_COLOR);
		
		table.setHeaderVisible(true);
		return tableViewer;
	}

	private void attachCellEditors(final TableViewer viewer, Composite parent) {
		viewer.setCellModifier(new ICellModifier() {

			public boolean canModify(Object element, String property) {
				Table table = viewer.getTable();
				// The check state is read from the first selected row rather than from the element
				// argument; a checked row returns false, so none of its columns can be edited.
				TableItem[] item = table.getSelection();
				//선택한 태이블 아이템
				return !item[0].getChecked();
				//선택한 테이블 아이템이 정상이면 Update불가능
			}

			public Object getValue(Object element, String property) {
				ModifyCodeModel model = (ModifyCodeModel) element;					
				if(NEW_CODE.equals(property)){
					// String.matches treats each VALUE_SET entry as a regular expression, and the
					// index of the first match is returned; if nothing matches, the code falls
					// through to index 0.
					int n = VALUE_SET.length;
					for(int i = 0; i < n; i++){
						if(model.getModifyCode().matches(VALUE_SET[i])){
							return new Integer(i);
						}
					}
				}else if(BACK_COLOR.equals(property) || FORE_COLOR.equals(property)){
					return null;
				}
				return new Integer("0");
			}

			public void modify(Object element, String property, Object value) {
				// modify receives the TableItem rather than the model, so the model is taken from
				// the item's data.
				TableItem tableItem = (TableItem) element;
				ModifyCodeModel model = (ModifyCodeModel) tableItem.getData();
				
				if (NEW_CODE.equals(property)) {
					// A negative index means no combo choice was made, and the row is left
					// unchanged.
					if(((Integer)value).intValue() >= 0){
						String code = VALUE_SET[((Integer)value).intValue()];
						model.setModifyCode(code);
						
						// A port entry takes precedence: the operator lookup runs only when no
						// port matches. If neither matches, only the code changes and the old
						// colours and abbreviation stay.
						PortCodeListDomain port = getPortCode(code);
						if(port != null){
							model.setBackColor(port.getPortBgColrCtnt());
							model.setForeColor(port.getPortFrgrndColrCtnt());
							model.setAbbrNm(port.getPortAbbrNm());
						}else{
							OperatorCodeListDomain oper = getOperCode(code);
							if(oper != null){
								model.setBackColor(oper.getOprBgColrCtnt());
								model.setForeColor(oper.getOprFrgrndColrCtnt());
								model.setAbbrNm(oper.getOprAbbrNm());
							}							
						}
						viewer.refresh(model);
					}
				}else if (BACK_COLOR.equals(property)) {
					// The value argument is not used; the RGB is read from this column's own
					// editor, and a null result leaves the colour unchanged.
					RGB rgb = (RGB)backcolorEditor.doGetValue();
					if(rgb != null){
						// RGB.toString gives a string such as "RGB {255, 0, 0}", so the stored
						// value becomes "RGB{255,0,0}".
						model.setBackColor(rgb.toString().replaceAll(" ", ""));
						viewer.refresh(model);
					}
				}else if (FORE_COLOR.equals(property)) {
					RGB rgb = (RGB)forecolorEditor.doGetValue();
					if(rgb != null){
						model.setForeColor(rgb.toString().replaceAll(" ", ""));
						viewer.refresh(model);
					}
				}
			}
		});
	}
	
	public GroupModel getGroup(){
		return this.group;
	}
	
	public TableViewer getViewer(){
		return this.viewer;
	}
	
	private PortCodeListDomain getPortCode(String code){
		PortCodeListDomain domain = DataHelper.getAllPort(code);
		if(domain != null){
			return domain;
		}
		return null;
	}
	
	private OperatorCodeListDomain getOperCode(String code){
		OperatorCodeListDomain domain = DataHelper.getAllOper(code);
		if(domain != null){
			return domain;
		}
		return null;
	}
}
