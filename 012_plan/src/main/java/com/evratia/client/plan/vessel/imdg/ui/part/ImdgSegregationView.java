/*
 * An Eclipse view where the user builds a list of dangerous-goods items by UN number and sees how
 * they relate. Each number is looked up in an ImdgSet and added to a shared list shown in the left
 * table. Every add or delete calls runAction, which clears and refills seven result tables. First
 * it files each pair of listed items into one of four segregation tables, using IMDGSegregator.
 * Then it lists each item's bay restrictions from OasisDataManager under deck, hold, or
 * deck-and-hold. Items whose stowage category is C or D also get a deck-only row.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.util.CntrTable;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

public class ImdgSegregationView extends ViewPart {
	public static final String ID = "com.evratia.client.plan.vessel.imdg.ui.part.ImdgSegregationView";
	public static final String HEAD = "IMDG Segregation View";
	/**
	 * Entry field for the UN number; Enter or the add button passes its text to addUnno.
	 */
	private Text text;
	private Table tbUnno;
	/**
	 * The four segregation tables hold pairs of UN numbers; the deck, hold and deck-and-hold
	 * tables hold a UN number with a bay string. runAction empties and refills all seven.
	 */
	private Table tbAwayFm1;
	private Table tbSeparateFm2;
	private Table tbDeckHold;
	private Table tbDeck;
	private Table tbHold;
	private Table tbSeparateFm3;
	private Table tbSeparateFm4;
	private TableViewer tvUnno;
	/**
	 * Lookup source for UN numbers; addUnno asks it for one item per entered number.
	 */
	private ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	/**
	 * Backing list of the UN number table and the viewer's input. It is changed in place, so each
	 * add or remove must be followed by tvUnno.refresh().
	 */
	private ArrayList<ImdgItem> imdgItems = new ArrayList<ImdgItem>();

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// Seven columns line up both rows: label, text, add, delete, spacer, and two headings in
		// the first row; then the UN table spanning 5, the segregation column and the vessel
		// column in the second.
		container.setLayout(new GridLayout(7, false));

		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("UNNo.");
		label.setFont(ResourceManager.getFont("Courier New", 10, SWT.BOLD | SWT.ITALIC));

		text = new Text(container, SWT.BORDER);
		text.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Only the Enter key adds; other keys just edit the field.
				if (e.character == '\r') {
					addUnno();
				}
			}
		});
		// Caps input at four characters, the length of a UN number.
		text.setTextLimit(4);
		text.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 100;
		text.setLayoutData(gd_text);

		Button addButton = new Button(container, SWT.NONE);
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addUnno();
			}
		});
		addButton.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/add_0.png"));

		Button deleteButton = new Button(container, SWT.NONE);
		deleteButton.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/remove_li.ico"));

		// Empty cell that fills column five so the two headings sit above the segregation and
		// vessel columns.
		new Label(container, SWT.NONE);

		Label lblSegragationResult = new Label(container, SWT.NONE);
		lblSegragationResult.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		GridData gd_lblSegragationResult = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSegragationResult.widthHint = 167;
		lblSegragationResult.setLayoutData(gd_lblSegragationResult);
		lblSegragationResult.setText("Segregation table");

		Label lblStowageResult = new Label(container, SWT.NONE);
		lblStowageResult.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		lblStowageResult.setText("Stowage Category && Cert.");

		tbUnno = new Table(container, SWT.BORDER | SWT.FULL_SELECTION);
		// Spans the first five grid columns, under the label, field, buttons and spacer.
		GridData gd_tbUnno = new GridData(SWT.LEFT, SWT.FILL, false, true, 5, 1);
		gd_tbUnno.widthHint = 250;
		tbUnno.setLayoutData(gd_tbUnno);
		tbUnno.setHeaderVisible(true);
		tbUnno.setLinesVisible(true);

		TableColumn tblclmnUnno = new TableColumn(tbUnno, SWT.NONE);
		tblclmnUnno.setWidth(55);
		tblclmnUnno.setText("UNNo.");

		TableColumn tblclmnClass = new TableColumn(tbUnno, SWT.NONE);
		tblclmnClass.setWidth(52);
		tblclmnClass.setText("Class");

		TableColumn tblclmnSubrisk = new TableColumn(tbUnno, SWT.NONE);
		tblclmnSubrisk.setWidth(71);
		tblclmnSubrisk.setText("Sub-Risk");

		TableColumn tblclmnCategory = new TableColumn(tbUnno, SWT.NONE);
		tblclmnCategory.setWidth(71);
		tblclmnCategory.setText("Category");

		// The viewer renders imdgItems through ImdgTableLabelProvider. Row positions are later
		// read back as list indexes by the delete handler.
		tvUnno = new TableViewer(tbUnno);
		tvUnno.setContentProvider(CntrTable.getContentProvider());
		tvUnno.setLabelProvider(new ImdgTableLabelProvider());
		tvUnno.setInput(imdgItems);

		// Single-column stack holding the four segregation groups, one per value '1' to '4'
		// returned by the segregator.
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));

		Group grpSegregationResult = new Group(composite, SWT.NONE);
		grpSegregationResult.setText("1 - Away From");
		grpSegregationResult.setLayout(new GridLayout(1, false));
		grpSegregationResult.setLayoutData(new GridData(GridData.FILL_BOTH));

		tbAwayFm1 = new Table(grpSegregationResult, SWT.BORDER | SWT.FULL_SELECTION);
		tbAwayFm1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tbAwayFm1.setHeaderVisible(true);
		tbAwayFm1.setLinesVisible(true);

		TableColumn tblclmnUnno_1 = new TableColumn(tbAwayFm1, SWT.NONE);
		tblclmnUnno_1.setWidth(80);
		tblclmnUnno_1.setText("UNNo.(1)");

		TableColumn tblclmnUnno_2 = new TableColumn(tbAwayFm1, SWT.NONE);
		tblclmnUnno_2.setWidth(80);
		tblclmnUnno_2.setText("UNNo.(2)");

		Group grpSe = new Group(composite, SWT.NONE);
		grpSe.setText("2 - Separated From");
		grpSe.setLayout(new GridLayout(1, false));
		grpSe.setLayoutData(new GridData(GridData.FILL_BOTH));

		tbSeparateFm2 = new Table(grpSe, SWT.BORDER | SWT.FULL_SELECTION);
		tbSeparateFm2.setLinesVisible(true);
		tbSeparateFm2.setHeaderVisible(true);
		tbSeparateFm2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TableColumn tableColumn = new TableColumn(tbSeparateFm2, SWT.NONE);
		tableColumn.setWidth(80);
		tableColumn.setText("UNNo.(1)");

		TableColumn tableColumn_1 = new TableColumn(tbSeparateFm2, SWT.NONE);
		tableColumn_1.setWidth(80);
		tableColumn_1.setText("UNNo.(2)");

		Group grpSeparateFrom = new Group(composite, SWT.NONE);
		grpSeparateFrom.setText("3 - Separated by ...");
		grpSeparateFrom.setLayout(new GridLayout(1, false));
		GridData gd_grpSeparateFrom = new GridData(GridData.FILL_HORIZONTAL);
		gd_grpSeparateFrom.heightHint = 70;
		grpSeparateFrom.setLayoutData(gd_grpSeparateFrom);

		tbSeparateFm3 = new Table(grpSeparateFrom, SWT.BORDER | SWT.FULL_SELECTION);
		GridData gd_tbSeparateFm3 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tbSeparateFm3.heightHint = 30;
		tbSeparateFm3.setLayoutData(gd_tbSeparateFm3);
		tbSeparateFm3.setLinesVisible(true);
		tbSeparateFm3.setHeaderVisible(true);

		TableColumn tableColumn_2 = new TableColumn(tbSeparateFm3, SWT.NONE);
		tableColumn_2.setWidth(80);
		tableColumn_2.setText("UNNo.(1)");

		TableColumn tableColumn_3 = new TableColumn(tbSeparateFm3, SWT.NONE);
		tableColumn_3.setWidth(80);
		tableColumn_3.setText("UNNo.(2)");

		Group grpSeparateFrom_1 = new Group(composite, SWT.NONE);
		grpSeparateFrom_1.setText("4 - Separated longitudinally ...");
		grpSeparateFrom_1.setLayout(new GridLayout(1, false));
		GridData gd_grpSeparateFrom_1 = new GridData(GridData.FILL_HORIZONTAL);
		gd_grpSeparateFrom_1.heightHint = 70;
		grpSeparateFrom_1.setLayoutData(gd_grpSeparateFrom_1);

		tbSeparateFm4 = new Table(grpSeparateFrom_1, SWT.BORDER | SWT.FULL_SELECTION);
		tbSeparateFm4.setLinesVisible(true);
		tbSeparateFm4.setHeaderVisible(true);

		GridData gd_tbSeparateFm4 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tbSeparateFm4.heightHint = 50;
		tbSeparateFm4.setLayoutData(gd_tbSeparateFm4);

		TableColumn tableColumn_4 = new TableColumn(tbSeparateFm4, SWT.NONE);
		tableColumn_4.setWidth(80);
		tableColumn_4.setText("UNNo.(1)");

		TableColumn tableColumn_5 = new TableColumn(tbSeparateFm4, SWT.NONE);
		tableColumn_5.setWidth(80);
		tableColumn_5.setText("UNNo.(2)");

		// Right-hand column holding the deck-and-hold, deck-only and hold-only restriction tables.
		Composite cmptVessel = new Composite(container, SWT.NONE);
		cmptVessel.setLayout(new GridLayout(2, false));
		cmptVessel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Group grpDeckHold = new Group(cmptVessel, SWT.NONE);
		grpDeckHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpDeckHold.setText("DECK && HOLD");
		grpDeckHold.setLayout(new GridLayout(1, false));

		tbDeckHold = new Table(grpDeckHold, SWT.BORDER | SWT.FULL_SELECTION);
		tbDeckHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tbDeckHold.setLinesVisible(true);
		tbDeckHold.setHeaderVisible(true);

		TableColumn tblclmnUnno_3 = new TableColumn(tbDeckHold, SWT.NONE);
		tblclmnUnno_3.setWidth(80);
		tblclmnUnno_3.setText("UNNo.");

		TableColumn tblclmnBayNo = new TableColumn(tbDeckHold, SWT.NONE);
		tblclmnBayNo.setWidth(500);
		tblclmnBayNo.setText("Bay No.");

		Group grpDeck = new Group(cmptVessel, SWT.NONE);
		grpDeck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpDeck.setText("Only DECK");
		grpDeck.setLayout(new GridLayout(1, false));

		tbDeck = new Table(grpDeck, SWT.BORDER | SWT.FULL_SELECTION);
		tbDeck.setLinesVisible(true);
		tbDeck.setHeaderVisible(true);
		tbDeck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableColumn = new TableColumn(tbDeck, SWT.NONE);
		tableColumn.setWidth(80);
		tableColumn.setText("UNNo.");

		tableColumn = new TableColumn(tbDeck, SWT.NONE);
		tableColumn.setWidth(500);
		tableColumn.setText("Bay No.");

		Group grpHold = new Group(cmptVessel, SWT.NONE);
		grpHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpHold.setText("Only HOLD");
		grpHold.setLayout(new GridLayout(1, true));

		tbHold = new Table(grpHold, SWT.BORDER | SWT.FULL_SELECTION);
		tbHold.setLinesVisible(true);
		tbHold.setHeaderVisible(true);
		tbHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tableColumn = new TableColumn(tbHold, SWT.NONE);
		tableColumn.setWidth(80);
		tableColumn.setText("UNNo.");

		tableColumn = new TableColumn(tbHold, SWT.NONE);
		tableColumn.setWidth(500);
		tableColumn.setText("Bay No.");

		// Attached as a mouse-up listener, so only a mouse release on the delete button removes an
		// item. The add button uses a selection listener instead.
		deleteButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// With nothing selected the index is -1 and nothing is removed.
				int index = tbUnno.getSelectionIndex();
				if (index < 0) {
					return;
				}
				// Uses the table row index as the list index, which relies on the rows showing
				// imdgItems in list order. Refresh and recompute follow so the results match the
				// shortened list.
				imdgItems.remove(index);
				tvUnno.refresh();
				runAction();
			}
		});

		createActions();
		initializeToolBar();
		initializeMenu();
	}

	/**
	 * Looks up the typed number and appends it unless an item with the same UN number is already
	 * listed. On a failed lookup or a duplicate, nothing changes and the typed text stays in the
	 * field.
	 */
	private void addUnno() {
		ImdgItem imdgItem = imdgSet.getImdgItem(text.getText(), "");

		for (int i = 0; i < imdgItems.size(); i++) {
			// Duplicates are matched by UN number, not by object identity.
			if (imdgItem != null && imdgItems.get(i).getUnno().equals(imdgItem.getUnno())) {
				return;
			}
		}

		// The field is cleared only after a successful add, so a rejected number can be corrected
		// in place.
		if (imdgItem != null) {
			imdgItems.add(imdgItem);
			tvUnno.refresh();
			runAction();

			text.setText("");
		}
	}

	private void createActions() {
	}

	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Rebuilds every result table from imdgItems. The outer loop handles one item per pass: first
	 * its pairings with every other item, then its restriction rows, then its stowage-category
	 * row. Rows therefore appear in list order.
	 */
	private void runAction() {
		tbAwayFm1.removeAll();
		tbSeparateFm2.removeAll();
		tbSeparateFm3.removeAll();
		tbSeparateFm4.removeAll();
		tbDeck.removeAll();
		tbHold.removeAll();
		tbDeckHold.removeAll();

		// Pairs already listed, keyed by the concatenated UN numbers
		HashMap<String, String> map = new HashMap<String, String>();

		for (int i = 0; i < imdgItems.size(); i++) {
			for (int j = 0; j < imdgItems.size(); j++) {
				if (i != j) {
					// Each ordered pair (i, j) is checked under both concatenated keys, so a pair
					// stored while visiting (i, j) is skipped at (j, i). Example: items 1203 and
					// 1090. At (0,1), neither "10901203" nor "12031090" is present; if the value
					// is '2', "12031090" is stored. At (1,0), the first key built is "12031090",
					// so the pair is not listed again.
					String irregularDg = imdgItems.get(j).getUnno() + imdgItems.get(i).getUnno();
					if (map.get(irregularDg) == null) {

						irregularDg = imdgItems.get(i).getUnno() + imdgItems.get(j).getUnno();
						if (map.get(irregularDg) == null) {
							// Item j is wrapped in a container carrying its class and UN number,
							// so item i is judged against it as stowed cargo.
							VContainer cntr = new VContainer();
							cntr.setImdg(imdgItems.get(j).getClassNo());
							cntr.setUnno(imdgItems.get(j).getUnno());

							IMDGSegregator.getInstance();
							int segValue = IMDGSegregator.getStrongestSegValue(imdgItems.get(i), cntr);
							// The result is compared with the characters '1' to '4', not the
							// integers 1 to 4. Any other value adds no row and stores no key.
							switch (segValue) {
							case '1':
								TableItem item = new TableItem(tbAwayFm1, SWT.CENTER);
								item.setText(new String[] { imdgItems.get(i).getUnno(), cntr.getUnno() });
								map.put(irregularDg, "");
								break;
							case '2':
								item = new TableItem(tbSeparateFm2, SWT.CENTER);
								item.setText(new String[] { imdgItems.get(i).getUnno(), cntr.getUnno() });
								map.put(irregularDg, "");
								break;
							case '3':
								item = new TableItem(tbSeparateFm3, SWT.CENTER);
								item.setText(new String[] { imdgItems.get(i).getUnno(), cntr.getUnno() });
								map.put(irregularDg, "");
								break;
							case '4':
								item = new TableItem(tbSeparateFm4, SWT.CENTER);
								item.setText(new String[] { imdgItems.get(i).getUnno(), cntr.getUnno() });
								break;
							}

						}
					}
				}
			}

			// The restriction list is fetched again for each item.
			ArrayList<ImdgRestrict> restrictList = OasisDataManager.getDGRestricts();
			for (int j = 0; j < restrictList.size(); j++) {
				// A restriction applies if it is class-based ("C") and the item's class matches
				// its list, or if its list text contains the item's UN number as a substring.
				if (("C".equals(restrictList.get(j).getImdgType())
						&& isMatchedClass(restrictList.get(j).getImdgList(), imdgItems.get(i).getClassNo()))
						|| restrictList.get(j).getImdgList().contains(imdgItems.get(i).getUnno())) {
					// Area "O" goes to the deck-only table, "U" to hold-only, and "W" to
					// deck-and-hold. A matching restriction with any other area adds no row.
					if ("O".equals(restrictList.get(j).getArea())) {
						TableItem item = new TableItem(tbDeck, SWT.CENTER);
						item.setText(new String[] { imdgItems.get(i).getUnno(), restrictList.get(j).getRestrictBays() });
					} else if ("U".equals(restrictList.get(j).getArea())) {
						TableItem item = new TableItem(tbHold, SWT.CENTER);
						item.setText(new String[] { imdgItems.get(i).getUnno(), restrictList.get(j).getRestrictBays() });
					} else if ("W".equals(restrictList.get(j).getArea())) {
						TableItem item = new TableItem(tbDeckHold, SWT.CENTER);
						item.setText(new String[] { imdgItems.get(i).getUnno(), restrictList.get(j).getRestrictBays() });
					}
				}
			}

			// The empty-string guard is needed because "CD".contains("") is true. Categories "c",
			// "D" or "CD" match; "E" does not. A match adds a deck-only row for all bays.
			if (imdgItems.get(i).getStowageCategory().length() > 0 && "CD".contains(imdgItems.get(i).getStowageCategory().toUpperCase())) {
				TableItem item = new TableItem(tbDeck, SWT.CENTER);
				item.setText(new String[] { imdgItems.get(i).getUnno(), "ALL(by category)" });
			}
		}
	}

	/**
	 * Splits the '+'-separated class list and checks each token for a whole match against the
	 * item's class with dots removed. Example: list "21+3" and class "2.1" give the pattern "21",
	 * which matches the token "21". A token written "2.1" would not match. With no matching token
	 * the result is false.
	 */
	private boolean isMatchedClass(String classes, String dgClass) {
		String[] dgs = classes.split("[+]");
		for (int i = 0; i < dgs.length; i++) {
			// The item's class, stripped of dots, is the regex and the token is the text matched
			// against it.
			if (dgs[i].matches((dgClass.replaceAll("\\.", "")))) {
				return true;
			}
		}

		return false;
	}
}
