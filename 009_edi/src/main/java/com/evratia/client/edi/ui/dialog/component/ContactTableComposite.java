/*
 * Edits e-mail contacts one trading partner at a time. The combo picks the partner, showPartner
 * fills the shared rows list with that partner's ContactDTO objects, and the viewer shows rows
 * itself, so every change to rows needs a refresh. E-mail edits change those objects in place,
 * while added and removed rows live only in rows until a caller saves makeContacts and passes the
 * result to syncPartnerModelAndView. Switching partner reloads rows from the model and drops
 * unsaved adds and removals.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.ui.model.PartnerListDTO;
import com.evratia.server.edi.domain.ContactDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The e-mail contacts of the trading partner chosen in the combo, in an editable table (partner,
 * e-mail), with buttons to add and remove rows. makeContacts gives the rows as ContactDTOs of that
 * partner (the server replaces one partner's contacts at a time); syncPartnerModelAndView puts a
 * saved list back into the partner's contact list and the table.
 */
public class ContactTableComposite extends Composite {

	private static final String[] COLUMNS = { "Partner", "E-Mail" };

	private final TableViewer viewer;

	/**
	 * Final and handed to the viewer once as its input; showPartner, the buttons and the sync
	 * change its contents and never replace it, because the viewer would keep showing the old
	 * list.
	 */
	private final List<ContactDTO> rows = new ArrayList<ContactDTO>();

	/**
	 * Read once at construction, so partners added later appear in neither the combo nor the cell
	 * editor until a new composite is made.
	 */
	private String[] partnerIds;

	private final Combo partnerCombo;

	public ContactTableComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout(3, false));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		partnerCombo = new Combo(buttons, SWT.READ_ONLY);
		partnerCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		Button addBtn = new Button(buttons, SWT.NONE);
		addBtn.setImage(ImageUtils.imageRegistry.get(ImageUtils.IMG_ROW_ADD));
		addBtn.setToolTipText("Add");
		Button delBtn = new Button(buttons, SWT.NONE);
		delBtn.setImage(ImageUtils.imageRegistry.get(ImageUtils.IMG_ROW_DEL));
		delBtn.setToolTipText("Remove");

		viewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(i == 0 ? 120 : 300);
		}
		partnerIds = PartnerListDTO.getInstance().getPartnerIds();
		viewer.setColumnProperties(COLUMNS);
		viewer.setCellEditors(new CellEditor[] { new ComboBoxCellEditor(table, partnerIds, SWT.READ_ONLY), new TextCellEditor(table) });
		viewer.setCellModifier(new ContactCellModifier());
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new ContactLabelProvider());

		addBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ContactDTO contact = new ContactDTO();
				// The new row takes the partner shown in the combo, or empty text when none is
				// shown, so it belongs to the partner being edited.
				contact.partnerId = partnerCombo.getText();
				rows.add(contact);
				viewer.refresh();
				// Opens the e-mail cell of the new row at once, ready for typing.
				viewer.editElement(contact, 1);
			}
		});
		delBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Removes every selected row; the removed contacts stay in the partner's model
				// list until a save is synced.
				rows.removeAll(((IStructuredSelection) viewer.getSelection()).toList());
				viewer.refresh();
			}
		});

		partnerCombo.setItems(partnerIds);
		partnerCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showPartner();
			}
		});
		if (partnerIds.length > 0) {
			// Preselecting the first partner lets the table start with that partner's contacts.
			partnerCombo.select(0);
		}
		viewer.setInput(rows);
		showPartner();
	}

	/** Shows the contacts of the partner chosen in the combo. */
	private void showPartner() {
		// Cleared first so contacts of the partner shown before never mix in.
		rows.clear();
		TradingPartnerDTO partner = PartnerListDTO.getInstance().getPartner(partnerCombo.getText());
		if (partner != null && partner.contactList != null) {
			// The same objects, not copies, so e-mail edits in the table reach the partner model
			// directly.
			rows.addAll(partner.contactList);
		}
		viewer.refresh();
	}

	/** The rows of the table as contacts, one per row with an e-mail address. */
	public List makeContacts() {
		List<ContactDTO> contacts = new ArrayList<ContactDTO>();
		for (ContactDTO row : rows) {
			// Rows with a null or blank e-mail are dropped; rows "a@b", "" and null give one
			// contact. The result is a new list, and rows is left as it is.
			if (row.email != null && row.email.trim().length() > 0) {
				contacts.add(row);
			}
		}
		return contacts;
	}

	/** Puts the contacts into the chosen partner's contact list and shows them. */
	public void syncPartnerModelAndView(List contacts) {
		TradingPartnerDTO partner = PartnerListDTO.getInstance().getPartner(partnerCombo.getText());
		if (partner != null) {
			// A copy, so later adds and removes in rows do not reach the model before the next
			// save; an unknown partner only updates the table.
			partner.contactList = new ArrayList(contacts);
		}
		rows.clear();
		rows.addAll(contacts);
		viewer.refresh();
	}

	class ContactCellModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			// Only the e-mail column is editable.
			return COLUMNS[1].equals(property);
		}

		public Object getValue(Object element, String property) {
			ContactDTO contact = (ContactDTO) element;
			if (COLUMNS[0].equals(property)) {
				int index = Arrays.asList(partnerIds).indexOf(contact.partnerId);
				return Integer.valueOf(index < 0 ? 0 : index);
			}
			return contact.email == null ? "" : contact.email;
		}

		public void modify(Object element, String property, Object value) {
			ContactDTO contact = (ContactDTO) (element instanceof Item ? ((Item) element).getData() : element);
			if (COLUMNS[0].equals(property)) {
				int index = ((Integer) value).intValue();
				if (index >= 0 && index < partnerIds.length) {
					contact.partnerId = partnerIds[index];
				}
			} else {
				// The address is stored trimmed.
				contact.email = String.valueOf(value).trim();
			}
			// Relabels only this row.
			viewer.update(contact, null);
		}
	}

	static class ContactLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int columnIndex) {
			ContactDTO contact = (ContactDTO) element;
			return columnIndex == 0 ? contact.partnerId : contact.email;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
