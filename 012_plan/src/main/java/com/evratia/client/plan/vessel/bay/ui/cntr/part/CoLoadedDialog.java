/*
 * Edits one container's co-loaded dangerous-goods entries as a table. It reads them from the
 * container's fixed-width fields and hands them back as strings in the same layout.
 * createDialogArea fills the table from the parsed entries, so existing entries appear only if
 * setVContainer ran before open. Add and Remove change the entries list and redraw the table. The
 * getters rebuild each field from the entries in list order, so entry i sits at the same position
 * in every string.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The other dangerous goods loaded in one container (co-loaded). Each entry is kept in the
 * container's co-loaded strings the way the segregation reads them: co_loaded holds 6 chars an
 * entry (class in 2, UN No. in 4), imdg3 one limited-quantity flag ("Y"/"N"), the packing group
 * and the IMDG sequence one char, the IMDG group two chars, and the flash points are '^'-separated.
 */
public class CoLoadedDialog extends Dialog {

	private static final String[] COLUMNS = { "Class", "UN No.", "PG", "Flash Point", "Ltd Qty", "Group", "Seq" };

	public Text unnoText;
	private Text classText;
	private Text packText;
	private Text fpText;
	private Text grpText;
	private Button limitButton;
	private Table table;

	/** One String[7] an entry, in the order of COLUMNS. */
	private ArrayList<String[]> entries = new ArrayList<String[]>();

	public CoLoadedDialog(Shell parentShell, int style) {
		super(parentShell);
		setShellStyle(style);
	}

	/** Reads the container's co-loaded entries. */
	public void setVContainer(VContainer cntr) {
		// Clearing first means a second call replaces the entries rather than appending to them.
		entries.clear();
		String coLoaded = NullChecker.fixNullString(cntr.co_loaded);
		String[] fps = NullChecker.fixNullString(cntr.getCoFlashpoint()).split("\\^");
		// The entry count is co_loaded's length divided by 6, rounded down. A 14-char string gives
		// 2 entries and its last 2 chars are ignored.
		for (int i = 0; i < coLoaded.length() / 6; i++) {
			String[] entry = new String[7];
			// For entry 1 the class is chars 6 to 7 and the UN No. chars 8 to 11. Only the class
			// is trimmed, so the UN No. keeps its spaces.
			entry[0] = coLoaded.substring(i * 6, i * 6 + 2).trim();
			entry[1] = coLoaded.substring(i * 6 + 2, i * 6 + 6);
			entry[2] = charAt(cntr.getCoPackingGrp(), i, 1);
			// If the '^' list has fewer values than there are entries, the missing flash points
			// become empty strings. Note that String.split also drops trailing empty values.
			entry[3] = fps.length > i ? fps[i].trim() : "";
			entry[4] = "Y".equals(charAt(cntr.imdg3, i, 1)) ? "Y" : "N";
			// The group takes two chars an entry, so entry i starts at char i*2; entry 2 reads
			// chars 4 and 5.
			entry[5] = charAt(cntr.getCoImdgGrp(), i * 2, 2);
			entry[6] = charAt(cntr.getCoImdgSeq(), i, 1);
			entries.add(entry);
		}
	}

	/**
	 * Returns an empty string when value is null or too short for the slice, so short co-loaded
	 * fields never throw. For example, value "AB" with index 1 and length 2 needs 3 chars and
	 * gives "".
	 */
	private static String charAt(String value, int index, int length) {
		if (value == null || value.length() < index + length) return "";
		return value.substring(index, index + length).trim();
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Co-Loaded");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// Six cells to a grid row. The UN No., Class and PG label-and-text pairs fill the first
		// row, and Flash Point, Group and the check box fill the second.
		container.setLayout(new GridLayout(6, false));

		new Label(container, SWT.NONE).setText("UN No.");
		unnoText = new Text(container, SWT.BORDER);
		// The text limits match the widths the getters pad to: 4 for UN No., 2 for class and
		// group, 1 for PG. Flash point has no limit because it is '^'-separated.
		unnoText.setTextLimit(4);
		new Label(container, SWT.NONE).setText("Class");
		classText = new Text(container, SWT.BORDER);
		classText.setTextLimit(2);
		new Label(container, SWT.NONE).setText("PG");
		packText = new Text(container, SWT.BORDER);
		packText.setTextLimit(1);
		new Label(container, SWT.NONE).setText("Flash Point");
		fpText = new Text(container, SWT.BORDER);
		new Label(container, SWT.NONE).setText("Group");
		grpText = new Text(container, SWT.BORDER);
		grpText.setTextLimit(2);
		limitButton = new Button(container, SWT.CHECK);
		limitButton.setText("Limited Qty");
		// This empty label fills the sixth cell, so Add and Remove start a new row. The table,
		// spanning 6, then gets a row of its own.
		new Label(container, SWT.NONE);

		Button addButton = new Button(container, SWT.PUSH);
		addButton.setText("Add");
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addEntry();
			}
		});
		Button removeButton = new Button(container, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The table index equals the entries index because refreshTable adds one row per
				// entry in list order.
				int index = table.getSelectionIndex();
				if (index >= 0) {
					entries.remove(index);
					refreshTable();
				}
			}
		});

		table = new Table(container, SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
		gd.heightHint = 150;
		table.setLayoutData(gd);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(70);
		}
		refreshTable();
		return container;
	}

	/**
	 * Adds the entry typed above. The UN No. must have 4 chars; the class and sequence come from
	 * the IMDG code of the UN No. when it is known, else the class typed is kept.
	 */
	private void addEntry() {
		String unno = unnoText.getText().trim();
		// A UN No. that is not exactly 4 chars is ignored, and the fields stay as typed.
		if (unno.length() != 4) return;
		String[] entry = new String[7];
		entry[0] = classText.getText().trim();
		entry[1] = unno;
		entry[2] = packText.getText().trim();
		entry[3] = fpText.getText().trim();
		entry[4] = limitButton.getSelection() ? "Y" : "N";
		entry[5] = grpText.getText().trim();
		entry[6] = "";
		ImdgItem item = IMDGSegregator.isValidUNNo(unno, entry[0], entry[2], "");
		if (item != null) {
			entry[0] = NullChecker.fixNullString(item.getClassNo());
			entry[6] = NullChecker.fixNullString(item.getSequence());
		}
		// An entry needs a class from either the lookup or the field. If the lookup returns null
		// and the class field was blank, nothing is added.
		if (entry[0].length() == 0) return;
		entries.add(entry);
		refreshTable();
		// Only the UN No. is cleared after an add, so the other fields carry over to the next
		// entry.
		unnoText.setText("");
		unnoText.setFocus();
	}

	private void refreshTable() {
		table.removeAll();
		for (String[] entry : entries) {
			new TableItem(table, SWT.NONE).setText(entry);
		}
	}

	/**
	 * Cuts or right-pads with spaces to exactly length chars: pad("3", 2) gives "3 " and
	 * pad("123", 2) gives "12".
	 */
	private static String pad(String value, int length) {
		StringBuilder sb = new StringBuilder(value.length() > length ? value.substring(0, length) : value);
		while (sb.length() < length) sb.append(' ');
		return sb.toString();
	}

	/**
	 * Concatenates one column of every entry, each padded to length, so entry i fills chars
	 * i*length up to (i+1)*length. Three entries at length 2 give 6 chars.
	 */
	private String join(int column, int length) {
		StringBuilder sb = new StringBuilder();
		for (String[] entry : entries) sb.append(pad(entry[column], length));
		return sb.toString();
	}

	/** Class (2 chars) and UN No. (4 chars) of each entry. */
	public String getCoLoaded() {
		StringBuilder sb = new StringBuilder();
		// Padding class to 2 and UN No. to 4 rebuilds the 6-char layout that setVContainer splits.
		// Class "3" with UN No. "1234" becomes "3 1234".
		for (String[] entry : entries) sb.append(pad(entry[0], 2)).append(pad(entry[1], 4));
		return sb.toString();
	}

	/** "Y" or "N" an entry. */
	public String getLimitQty() {
		return join(4, 1);
	}

	public String getPackingGroup() {
		return join(2, 1);
	}

	public String getFlashPoint() {
		// '^' goes only between entries. An empty flash point still keeps its position, so each
		// value stays aligned with its entry.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < entries.size(); i++) {
			if (i > 0) sb.append('^');
			sb.append(entries.get(i)[3]);
		}
		return sb.toString();
	}

	public String getGrpList() {
		return join(5, 2);
	}

	public String getSeqList() {
		return join(6, 1);
	}
}
