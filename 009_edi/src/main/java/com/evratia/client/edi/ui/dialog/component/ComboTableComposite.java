/*
 * Lets the user pick replacements for invalid codes. The constructor fixes the list of choices,
 * makes the third column editable through a read-only combo cell editor over that list, and shows
 * the given ModifyCodeDTO list. The cell modifier converts between the editor's index and the
 * DTO's modifyCode string. Edits go straight into the caller's DTO objects, so the caller reads
 * the choices from its own list afterwards.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.server.edi.domain.ModifyCodeDTO;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Invalid codes of one kind (port, size/type, operator) found in an EDI file: a label and a table
 * of the invalid code, the reason and the code to use instead, picked in place from the valid
 * codes. The choice is written into the row's ModifyCodeDTO (modifyCode).
 */
public class ComboTableComposite extends Composite {

	private static final String[] COLUMNS = { "Invalid Code", "Reason", "Changed Code" };

	private final TableViewer viewer;

	/**
	 * Never null: a null argument becomes an empty array, which leaves the combo with no choices.
	 * The editor and the modifier share its index positions.
	 */
	private final String[] codes;

	public ComboTableComposite(String title, List invalidCodes, String[] codes, Composite parent, int style) {
		super(parent, style);
		this.codes = codes == null ? new String[0] : codes;
		setLayout(new GridLayout());
		new Label(this, SWT.NONE).setText(title);
		viewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (String name : COLUMNS) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(name);
			column.setWidth(100);
		}
		// The headers double as property names, so canModify compares against the header text;
		// renaming a header changes which column is editable.
		viewer.setColumnProperties(COLUMNS);
		viewer.setCellEditors(new CellEditor[] { null, null, new ComboBoxCellEditor(table, this.codes, SWT.READ_ONLY) });
		viewer.setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) {
				return COLUMNS[2].equals(property);
			}

			public Object getValue(Object element, String property) {
				// -1 when the current modifyCode is null or not among the codes, and the combo
				// then opens with nothing selected.
				int index = Arrays.asList(ComboTableComposite.this.codes).indexOf(((ModifyCodeDTO) element).modifyCode);
				return Integer.valueOf(index);
			}

			public void modify(Object element, String property, Object value) {
				// JFace may pass the table item instead of the row; the item's data is the DTO.
				ModifyCodeDTO code = (ModifyCodeDTO) (element instanceof Item ? ((Item) element).getData() : element);
				int index = ((Integer) value).intValue();
				// The editor gives -1 when nothing was picked; the range check keeps the current
				// code in that case.
				if (index >= 0 && index < ComboTableComposite.this.codes.length) {
					code.modifyCode = ComboTableComposite.this.codes[index];
					viewer.update(code, null);
				}
			}
		});
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new CodeLabelProvider());
		// toArray takes a snapshot, so rows added to the list later do not appear, but changes to
		// the DTOs in it show after a refresh.
		viewer.setInput(invalidCodes == null ? new Object[0] : invalidCodes.toArray());
	}

	public TableViewer getTableViewer() {
		return viewer;
	}

	static class CodeLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int columnIndex) {
			ModifyCodeDTO code = (ModifyCodeDTO) element;
			switch (columnIndex) {
			case 0: return code.invalidCode;
			case 1: return code.reason;
			default: return code.modifyCode;
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
