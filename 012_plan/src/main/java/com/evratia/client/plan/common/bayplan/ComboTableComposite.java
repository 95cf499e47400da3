/*
 * Builds a titled two-column table: a read-only column of invalid codes and an editable column
 * whose combo editor offers privCodeItems. Each row is a ModifyCodeDTO from invalidList, shown by
 * the label provider and edited through CellModifier. Column header strings double as the viewer's
 * column properties, which CellModifier compares against. Picking a combo entry writes the chosen
 * string into modifyCode on the row and on the first list entry with the same invalidCode, then
 * refreshes that row.
 */
package com.evratia.client.plan.common.bayplan;

import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.ModifyCodeDTO;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ComboTableComposite extends Composite {
	public TableViewer tableViewer;
	private Table table;

	private String COLNAME_INCORRECT_CODE = "Incorrect Code";
	private String COLNAME_PRIV_CODE_LIST = "Private Code List";
	private final Font font9_Courier = ResourceManager.getFont("Courier New", 9, SWT.NORMAL);
	private final Font font8_Courier = ResourceManager.getFont("Courier New", 8, SWT.NORMAL);
	private List invalidList;
	private String[] privCodeItems;
	private Label titleLbl;

	/**
	 * Creates no layout, label or table, so tableViewer and table stay null and
	 * initializeComponent must not be called on an instance built this way.
	 */
	public ComboTableComposite(Composite parent, int style) {
		super(parent, style);
	}

	public ComboTableComposite(String title, List invalidList, String[] comboItems, Composite parent, int style) {
		super(parent, style);
		this.invalidList = invalidList;
		this.privCodeItems = comboItems;
		GridLayout gridLayout = new GridLayout();
		setLayout(gridLayout);

		titleLbl = new Label(this, SWT.RIGHT | SWT.HORIZONTAL | SWT.SHADOW_IN);
		titleLbl.setFont(font9_Courier);
		titleLbl.setText(title);

		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setFont(font8_Courier);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(100);
		tableColumn.setText(COLNAME_INCORRECT_CODE);

		TableColumn tableColumn1 = new TableColumn(table, SWT.NONE);
		tableColumn1.setWidth(123);
		tableColumn1.setText(COLNAME_PRIV_CODE_LIST);

		tableViewer.setCellModifier(new CellModifier());
		tableViewer.setLabelProvider(new TableLabelProvider());
		tableViewer.setContentProvider(new ContentProvider());

		// Must run after the fields and table are set, because the combo editor is built from
		// privCodeItems and the input comes from invalidList.
		initializeComponent();
	}

	public void initializeComponent() {

		// Editor order matches column index: the text editor belongs to column 0, which canModify
		// never allows, and the combo to column 1.
		tableViewer.setCellEditors(new CellEditor[]{
				new TextCellEditor(table),
				new ComboBoxCellEditor(table, privCodeItems, SWT.NONE)});

		String[] columnNames = new String[]{COLNAME_INCORRECT_CODE, COLNAME_PRIV_CODE_LIST};
		tableViewer.setColumnProperties(columnNames);

		// With a null or empty list no input is set, so the table stays empty and ContentProvider
		// is never asked for elements.
		if (invalidList != null && invalidList.size() > 0) {
			tableViewer.setInput(invalidList);
		}
	}

	class TableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {

			ModifyCodeDTO codeDTO = (ModifyCodeDTO) element;

			switch (columnIndex) {
				case 0:
					// An empty invalid code is shown as the word blank and, through getBackground
					// and getForeground, painted white on red.
					return StringUtils.isEmpty(codeDTO.invalidCode) ? "blank" : codeDTO.invalidCode;
				case 1:
					return codeDTO.modifyCode;
				default:
					return "invalid column number : " + columnIndex;
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public Color getBackground(Object element, int columnIndex) {
			ModifyCodeDTO codeDTO = (ModifyCodeDTO) element;

			switch (columnIndex) {
				case 0:
					return StringUtils.isEmpty(codeDTO.invalidCode) ? ResourceManager.getColor(200, 0, 0) : null;
			}
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			ModifyCodeDTO codeDTO = (ModifyCodeDTO) element;

			switch (columnIndex) {
				case 0:
					return StringUtils.isEmpty(codeDTO.invalidCode) ? ResourceManager.getColor(255, 255, 255) : null;
			}
			return null;
		}
	}

	class ContentProvider implements IStructuredContentProvider {
		public void dispose() {
		}

		public Object[] getElements(Object inputElement) {
			// The input must be a List, and rows appear in list order.
			return ((List) inputElement).toArray();
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	class CellModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			if (COLNAME_PRIV_CODE_LIST.equals(property)) {
				return true;
			}
			return false;
		}

		/**
		 * For the code column the combo editor expects an index into privCodeItems. With items
		 * {"A","B"}, modifyCode "B" gives 1, while null or an unmatched "Z" gives 0, so the editor
		 * opens on the first item.
		 */
		public Object getValue(Object element, String property) {
			ModifyCodeDTO codeDTO = (ModifyCodeDTO) element;

			if (COLNAME_INCORRECT_CODE.equals(property)) {
				return codeDTO.invalidCode;
			}

			if (COLNAME_PRIV_CODE_LIST.equals(property)) {
				if (codeDTO.modifyCode == null) {
					return new Integer("0");
				}
				for (int i = 0; i < privCodeItems.length; i++) {
					if (codeDTO.modifyCode.equals(privCodeItems[i])) {
						return new Integer(i);
					}
				}
				return new Integer("0");
			}

			return "invalid property name:" + property;
		}

		public void modify(Object element, String property, Object value) {
			// JFace hands modify the TableItem rather than the row object, so the DTO is taken
			// from getData.
			TableItem afterItem = (TableItem) element;
			// The combo editor reports -1 when the typed text matches no item, and this clamps it
			// to the first item instead of indexing out of range.
			if((Integer)value < 0){
				value = 0;
			}
			String validCode = privCodeItems[(Integer) value];
			
			ModifyCodeDTO data = (ModifyCodeDTO) afterItem.getData();
			if (COLNAME_PRIV_CODE_LIST.equals(property)) {
				ModifyCodeDTO codeDTO = null;
				// Only the first entry whose invalidCode matches is updated, so duplicate invalid
				// codes in the list keep their old modifyCode.
				for (int i = 0; i < invalidList.size(); i++) {
					codeDTO = (ModifyCodeDTO) invalidList.get(i);
					if (data.invalidCode.equals(codeDTO.invalidCode)) {
						codeDTO.modifyCode = validCode;
						break;
					}
				}
				data.modifyCode = validCode;
			}
			// Redraws only this row so the label provider shows the new modifyCode.
			tableViewer.refresh(data);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public List getInvalidList() {
		return invalidList;
	}

	public void setInvalidList(List invalidList) {
		this.invalidList = invalidList;
	}
}
