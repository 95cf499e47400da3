/*
 * Builds a cross-tab grid of CBF quantities. Operator header blocks, each split into one column
 * per container length, plus a TOTAL block, run across the top, and POD labels plus a TOTAL row
 * run down the side. Subclasses supply the header lists, the max row and column, the type and the
 * data through the abstract hooks. updateEditor runs them in a fixed order: fill fields, rebuild
 * labels, table columns and rows, wire listeners, then write each quantity into its cell. All
 * label and table rectangles come from the controller's shared EditorHelper.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.model.Cbf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 该类型被构造后，外部类添加CBF所需数据即可：
 * 
 * @see CbfTableModel
 * @see TreeMap
 * 
 */
public abstract class CbfComposite extends Composite {
	private ArrayList headerPods;
	private ArrayList headerOprs;

	/**
	 * Created in the field initializer, which runs after super(parent, style), so the composite
	 * already exists as its parent; addControls keeps this control and disposes every other child.
	 */
	private Table table = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION);
	private TableEditor editor;
	/**
	 * Index of the TOTAL row: addControls creates iMaxRow + 1 items, and the last one gets the sum
	 * color.
	 */
	private int iMaxRow; // 垂直结合数
	/**
	 * Table column index where the TOTAL block starts, and also the layout slot passed to the
	 * helper for the TOTAL header labels.
	 */
	private int iMaxCol; // 操作相结合数
	private EditorHelper helper;
	/**
	 * Passed to helper.getColRowIdx to map a Cbf to a cell; the value "SPECIAL" also gives POD
	 * labels a mouse listener.
	 */
	private String type;

	public CbfComposite(Composite parent, int style) {
		super(parent, style);

		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLinesVisible(true);
		table.setBounds(10, 112, 352, 103);
		
		// Editor
		editor = new TableEditor(table);
		editor.horizontalAlignment = SWT.CENTER;
		editor.grabHorizontal = true;
		helper = CbfController.getHelper();
		// Runs the subclass hooks from within this constructor, before any of the subclass's own
		// field initializers have run, so those hooks must not rely on such fields.
		updateEditor();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * 更新编辑器列表
	 * 
	 */
	public void updateEditor() {
		// 初始化字段
		initailizeCodes();
		// addControls reads headerOprs, headerPods, iMaxRow and iMaxCol, so initailizeCodes has to
		// set them first; a null header list throws a NullPointerException here.
		addControls();
		addListeners();
		// Cells are filled last, once rows and columns exist for the indices the helper returns.
		inquiryCBF();
	}

	protected abstract void initailizeCodes();

	protected abstract void addListeners();

	/**
	 * 添加编辑器控件
	 * 
	 */
	private void addControls() {
		// Disposing everything except the table lets updateEditor run again without stacking the
		// old labels.
		Control[] controls = this.getChildren();
		for (int i = 0; i < controls.length; i++) {
			Control control = controls[i];
			if (control == table)
				continue;
			controls[i].dispose();
		}

		TableColumn[] columns = table.getColumns();
		for (int i = columns.length - 1; i >= 0; i--) {
			columns[i].dispose();
		}

		// POD label
		CLabel label_p = new CLabel(this, SWT.CENTER | SWT.BORDER);
		label_p.setText("POD");
		label_p.setBounds(helper.getRectanglePodLabel());

		// 添加操作标签
		for (int i = 0; i < headerOprs.size(); i++) {
			CLabel label = new CLabel(this, SWT.CENTER | SWT.BORDER);
			String str = headerOprs.get(i).toString();
			label.setBackground(DataHelper.getOprBackColor(str));
			label.setForeground(DataHelper.getOprForeColor(str));
			label.setText(str);
			// Each operator header sits at slot i*4 in the helper's layout, so the second operator
			// is placed from slot 4.
			label.setBounds(helper.getRectangleOprLabel(i*4));

			for (int j = 0; j < CntrProperty.LENGTH_ALL.length; j++) {
				CLabel label2 = new CLabel(this, SWT.CENTER | SWT.BORDER);
				label2.setText(CntrProperty.LENGTH_ALL[j]);
				label2.setBounds(helper.getRectangleSizebyOpr(i*4, j));
				
				// One table column per length per operator: with 3 operators and LENGTH_ALL of n
				// entries this loop adds 3n columns, before the n TOTAL columns added below.
				TableColumn column = new TableColumn(table, SWT.CENTER);
				column.setWidth(40);
			}
		}

		// 添加POD标签
		for (int i = 0; i < headerPods.size(); i++) {
			CLabel label = new CLabel(this, SWT.CENTER | SWT.BORDER);
			String str = headerPods.get(i).toString();
			label.setBackground(DataHelper.getPodBackColor(str));
			label.setForeground(DataHelper.getPodForeColor(str));
			label.setText(str);
			label.setBounds(helper.getRectanglePodLabel(i));

			// Only "SPECIAL" composites attach the listener; calling equals on the literal keeps a
			// null type from throwing.
			if ("SPECIAL".equals(type))
				label.addMouseListener(new PodMouseListener());
		}

		// 结合TOTAL列
		CLabel label = new CLabel(this, SWT.CENTER | SWT.BORDER);
		label.setText("TOTAL");
		label.setBounds(helper.getRectangleOprLabel(iMaxCol));		
		
		for (int j = 0; j < CntrProperty.LENGTH_ALL.length; j++) {
			CLabel label2 = new CLabel(this, SWT.CENTER | SWT.BORDER);
			label2.setText(CntrProperty.LENGTH_ALL[j]);
			label2.setBounds(helper.getRectangleSizebyOpr(iMaxCol, j));
			
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setWidth(40);
		}
		
		// 结合TOTAL行
		label = new CLabel(this, SWT.CENTER | SWT.BORDER);
		label.setText("TOTAL");
		label.setBounds(helper.getRectanglePodLabel(iMaxRow));

		// Old rows are removed so the count is exactly iMaxRow + 1 after each rebuild.
		for (int i = table.getItemCount() - 1; i >= 0; i--) {
			table.getItem(i).dispose();
		}
		
		for (int i = 0; i < iMaxRow+1; i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			
			// 标色
			for (int j = 0; j < CntrProperty.LENGTH_ALL.length; j++) {
				// Columns iMaxCol through iMaxCol + LENGTH_ALL.length - 1 get the sum color in
				// every row, marking the TOTAL block.
				int column = j + iMaxCol;
				item.setBackground(column, OasisUtilHelper.SUM_COLOR);
			}
			
			// Example: with iMaxRow = 3, items 0 to 2 are data rows and item 3 is the TOTAL row,
			// colored across and bold in the total columns.
			if (i == iMaxRow) {
				item.setBackground(OasisUtilHelper.SUM_COLOR);
				
				for (int j = 0; j < CntrProperty.LENGTH_ALL.length; j++) {
					int column = j + iMaxCol;
					item.setFont(column, ResourceManager.getFont("Arial", 9, SWT.BOLD));
				}
			}
		}
	}

	protected void inquiryCBF() {
		TreeMap children = getCbfChildren();
		// 按sequence排序迭代更新CBF数量
		Iterator ir = children.keySet().iterator();
		while (ir.hasNext()) {
			String key = ir.next().toString();
			CbfTableModel child = (CbfTableModel) children.get(key);
			Cbf cbf = child.getCbf();
			// A null result means this Cbf has no cell in the grid for the current type, so it is
			// skipped; otherwise index 1 is the row.
			int[] iIdx = helper.getColRowIdx(cbf, type);
			
			// 更新表格
			if (iIdx != null) {
				// The target row and the TOTAL row item both go to the helper together with the
				// quantity from getIqty.
				TableItem item = table.getItem(iIdx[1]);
				helper.setTargetValue(item, table.getItem(iMaxRow), 
						iIdx, 0, cbf.getIqty());
			}
		}
		
		// The +1 on each count leaves room for the TOTAL column block and the TOTAL row when
		// sizing the table.
		table.setBounds(helper.getRectangleTable(headerOprs.size() + 1, headerPods.size() + 1));
	}

	/**
	 * Values must be CbfTableModel, since inquiryCBF casts each one.
	 */
	protected abstract TreeMap getCbfChildren();

	// ///////////////////////////////////////////////////////////////////////////
	// GET、SET方法
	// ///////////////////////////////////////////////////////////////////////////

	public ArrayList getHeaderPods() {
		return headerPods;
	}

	/**
	 * Stores the reference only; nothing is redrawn until updateEditor runs again.
	 */
	public void setHeaderPods(ArrayList headerPods) {
		this.headerPods = headerPods;
	}

	public ArrayList getHeaderOprs() {
		return headerOprs;
	}

	public void setHeaderOprs(ArrayList headerOprs) {
		this.headerOprs = headerOprs;
	}

	public int getIMaxRow() {
		return iMaxRow;
	}

	public void setIMaxRow(int maxRow) {
		iMaxRow = maxRow;
	}

	public int getIMaxCol() {
		return iMaxCol;
	}

	public void setIMaxCol(int maxCol) {
		iMaxCol = maxCol;
	}

	public Table getTable() {
		return table;
	}

	public TableEditor getEditor() {
		return editor;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// //////////////////////////////////////////////////////////////////////////////////
	// 内部类
	// //////////////////////////////////////////////////////////////////////////////////
	
	class PodMouseListener implements MouseListener {
		public void mouseDoubleClick(MouseEvent e) {}
		public void mouseDown(MouseEvent e) {}
		public void mouseUp(MouseEvent e) {}
	}



}
