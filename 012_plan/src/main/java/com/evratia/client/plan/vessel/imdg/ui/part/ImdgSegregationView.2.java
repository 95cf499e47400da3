/*
 * Builds an Eclipse view where the user enters UN numbers one at a time and sees, for the entered
 * set, which pairs need segregation and which bay restrictions apply. Entered items live in
 * imdgItems, which tvUnno shows in tbUnno. Adding (Enter or the add button) and removing (the
 * remove button) each change that list and then call runAction. runAction clears the seven result
 * tables and refills them: pair rows from IMDGSegregator values, restriction rows from
 * OasisDataManager, and deck rows derived from the stowage category. The result tables get plain
 * TableItem rows rather than viewers, so they hold no model state.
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
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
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
	/**
	 * Entry field for the UN number; addUnno reads it and clears it only after a successful add.
	 */
	private Text text;
	private Table tbUnno;
	/**
	 * Pair tables tbAwayFm1 to tbSeparateFm4 are keyed by segregation value, while tbDeckHold,
	 * tbDeck and tbHold get per-item bay rows; all are created in createPartControl and must exist
	 * before runAction runs.
	 */
	private Table tbAwayFm1;
	private Table tbSeparateFm2;
	private Table tbDeckHold;
	
	private Table tbDeck;
	private Table tbHold;
	private Table tbSeparateFm3;
	private Table tbSeparateFm4;
	public static final String ID = "com.evratia.client.plan.vessel.imdg.ui.part.ImdgSegregationView"; //$NON-NLS-1$

	public static final String HEAD="IMDG Segregation View";

	/**
	 * Lookup source that addUnno uses to turn the typed text into an ImdgItem; created once per
	 * view instance.
	 */
	private ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	
	private TableViewer tvUnno;
	/**
	 * Shared by tvUnno as its input, by addUnno, by the remove handler and by runAction; kept
	 * unique by UN number, and its order is the row order the remove handler relies on.
	 */
	private ArrayList<ImdgItem> imdgItems=new ArrayList<ImdgItem>();
	
	
	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		

		Composite container = new Composite(parent, SWT.NONE);
		// Seven columns: the first row holds the label, text, add, remove, a filler label and the
		// two headings; the second row holds tbUnno spanning five, then composite_1 and composite,
		// so each heading sits over its panel.
		container.setLayout(new GridLayout(7, false));
		
		Label lblUnno = new Label(container, SWT.NONE);
		lblUnno.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUnno.setText("UNNo.");
		lblUnno.setFont(ResourceManager.getFont("Courier New",10, SWT.BOLD | SWT.ITALIC));
		
		text = new Text(container, SWT.BORDER);
		text.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent arg0) {
				// Key code 13 (SWT.CR) on release gives Enter the same effect as the add button.
				if(arg0.keyCode==13){
					addUnno();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent arg0) {
			}
		});
		text.setTextLimit(4);
		text.setFont(ResourceManager.getFont("Courier New",10, SWT.NORMAL));
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 100;
		text.setLayoutData(gd_text);
		
		Button btnAdd = new Button(container, SWT.NONE);
		btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addUnno();
			}
		});
		btnAdd.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/add_0.png"));
		
		Button btnNewButton = new Button(container, SWT.NONE);
		btnNewButton.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/remove_li.ico"));
		// Empty label fills the fifth cell so the two headings land in columns six and seven.
		new Label(container, SWT.NONE);

		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setFont(ResourceManager.getFont("Arial",10, SWT.BOLD | SWT.ITALIC));
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 167;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText("Segregation table");
		
		Label label = new Label(container, SWT.NONE);
		label.setFont(ResourceManager.getFont("Arial",10, SWT.BOLD | SWT.ITALIC));
		// SWT treats a lone & in label text as a mnemonic marker, so && shows a single ampersand.
		label.setText("Stowage Category && Cert.");
		
		tbUnno = new Table(container, SWT.BORDER | SWT.FULL_SELECTION);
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
		 
		tvUnno=new TableViewer(tbUnno);
		
		
		
		tvUnno.setContentProvider(CntrTable.getContentProvider());
		tvUnno.setLabelProvider(new ImdgTableLabelProvider());
		// Because the list itself is the input, changes to imdgItems appear only after
		// tvUnno.refresh().
		tvUnno.setInput(imdgItems);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(1, false));
		composite_1.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		
		Group group = new Group(composite_1, SWT.NONE);
		group.setText("1 - Away From");
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		tbAwayFm1 = new Table(group, SWT.BORDER | SWT.FULL_SELECTION);
		tbAwayFm1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tbAwayFm1.setHeaderVisible(true);
		tbAwayFm1.setLinesVisible(true);
		
		TableColumn tblclmnUnno_1 = new TableColumn(tbAwayFm1, SWT.NONE);
		tblclmnUnno_1.setWidth(80);
		tblclmnUnno_1.setText("UNNo.(1)");
		
		TableColumn tblclmnUnno_2 = new TableColumn(tbAwayFm1, SWT.NONE);
		tblclmnUnno_2.setWidth(80);
		tblclmnUnno_2.setText("UNNo.(2)");
		
		Group group_1 = new Group(composite_1, SWT.NONE);
		group_1.setText("2 - Separated From");
		group_1.setLayout(new GridLayout(1, false));
		group_1.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		tbSeparateFm2 = new Table(group_1, SWT.BORDER | SWT.FULL_SELECTION);
		tbSeparateFm2.setLinesVisible(true);
		tbSeparateFm2.setHeaderVisible(true);
		tbSeparateFm2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TableColumn table_col_2_12 = new TableColumn(tbSeparateFm2, SWT.NONE);
		table_col_2_12.setWidth(80);
		table_col_2_12.setText("UNNo.(1)");
		
		TableColumn table_col_2_22 = new TableColumn(tbSeparateFm2, SWT.NONE);
		table_col_2_22.setWidth(80);
		table_col_2_22.setText("UNNo.(2)");
		
		Group grpSeparateFrom = new Group(composite_1, SWT.NONE);
		grpSeparateFrom.setText("3 - Separated by ...");
		grpSeparateFrom.setLayout(new GridLayout(1, false));
		// Groups 3 and 4 fill only horizontally with a fixed height hint, so extra vertical space
		// goes to groups 1 and 2.
		GridData gd_grpSeparateFrom = new GridData(GridData.FILL_HORIZONTAL);
		gd_grpSeparateFrom.heightHint = 70;
		grpSeparateFrom.setLayoutData(gd_grpSeparateFrom);
		
		tbSeparateFm3 = new Table(grpSeparateFrom, SWT.BORDER | SWT.FULL_SELECTION);
		GridData gd_table_2_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table_2_2.heightHint = 30;
		tbSeparateFm3.setLayoutData(gd_table_2_2);
		tbSeparateFm3.setLinesVisible(true);
		tbSeparateFm3.setHeaderVisible(true);
		
		TableColumn table_col_2_1_2 = new TableColumn(tbSeparateFm3, SWT.NONE);
		table_col_2_1_2.setWidth(80);
		table_col_2_1_2.setText("UNNo.(1)");
		
		TableColumn table_col_2_2_2 = new TableColumn(tbSeparateFm3, SWT.NONE);
		table_col_2_2_2.setWidth(80);
		table_col_2_2_2.setText("UNNo.(2)");
		
		Group grpSeparateFrom_1 = new Group(composite_1, SWT.NONE);
		grpSeparateFrom_1.setText("4 - Separated longitudinally ...");
		grpSeparateFrom_1.setLayout(new GridLayout(1, false));
		GridData gd_grpSeparateFrom_1 = new GridData(GridData.FILL_HORIZONTAL);
		gd_grpSeparateFrom_1.heightHint = 70;
		grpSeparateFrom_1.setLayoutData(gd_grpSeparateFrom_1);
		
		tbSeparateFm4 = new Table(grpSeparateFrom_1, SWT.BORDER | SWT.FULL_SELECTION);
		tbSeparateFm4.setLinesVisible(true);
		tbSeparateFm4.setHeaderVisible(true);
		GridData gd_table_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table_1.heightHint = 50;
		tbSeparateFm4.setLayoutData(gd_table_1);
		
		TableColumn table_col_1_1_1 = new TableColumn(tbSeparateFm4, SWT.NONE);
		table_col_1_1_1.setWidth(80);
		table_col_1_1_1.setText("UNNo.(1)");
		
		TableColumn table_col_1_2_1 = new TableColumn(tbSeparateFm4, SWT.NONE);
		table_col_1_2_1.setWidth(80);
		table_col_1_2_1.setText("UNNo.(2)");
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Group grpDeckHold = new Group(composite, SWT.NONE);
		// Each restriction group spans both columns of composite's grid and grabs space, so the
		// three stack vertically and share the height.
		grpDeckHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpDeckHold.setText("DECK && HOLD");
		grpDeckHold.setLayout(new GridLayout(1, false));
		
		tbDeckHold = new Table(grpDeckHold, SWT.BORDER | SWT.FULL_SELECTION);
		tbDeckHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tbDeckHold.setLinesVisible(true);
		tbDeckHold.setHeaderVisible(true);
		TableColumn table_col_deckHold1 = new TableColumn(tbDeckHold, SWT.NONE);
		table_col_deckHold1.setWidth(80);
		table_col_deckHold1.setText("UNNo.");
		
		TableColumn table_col_deckHold2 = new TableColumn(tbDeckHold, SWT.NONE);
		table_col_deckHold2.setWidth(500);
		table_col_deckHold2.setText("Bay No.");
		
		Group grpDeck = new Group(composite, SWT.NONE);
		grpDeck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpDeck.setText("Only DECK");
		grpDeck.setLayout(new GridLayout(1, false));
		
		tbDeck = new Table(grpDeck, SWT.BORDER | SWT.FULL_SELECTION);
		tbDeck.setLinesVisible(true);
		tbDeck.setHeaderVisible(true);
		tbDeck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		table_col_deckHold1 = new TableColumn(tbDeck, SWT.NONE);
		table_col_deckHold1.setWidth(80);
		table_col_deckHold1.setText("UNNo.");
		
		table_col_deckHold2 = new TableColumn(tbDeck, SWT.NONE);
		table_col_deckHold2.setWidth(500);
		table_col_deckHold2.setText("Bay No.");
		
		Group grpHold = new Group(composite, SWT.NONE);
		grpHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpHold.setText("Only HOLD");
		grpHold.setLayout(new GridLayout(1, true));
		
		tbHold = new Table(grpHold, SWT.BORDER | SWT.FULL_SELECTION);
		tbHold.setLinesVisible(true);
		tbHold.setHeaderVisible(true);
		tbHold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		table_col_deckHold1 = new TableColumn(tbHold, SWT.NONE);
		table_col_deckHold1.setWidth(80);
		table_col_deckHold1.setText("UNNo.");
		
		table_col_deckHold2 = new TableColumn(tbHold, SWT.NONE);
		table_col_deckHold2.setWidth(500);
		table_col_deckHold2.setText("Bay No.");
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				int idx=tbUnno.getSelectionIndex();
				// getSelectionIndex returns -1 when nothing is selected. A selected index is
				// removed straight from imdgItems, which assumes table row i is list element i; no
				// sorter or filter is set on tvUnno.
				if(idx>=0){
					imdgItems.remove(idx);
					tvUnno.refresh();
					runAction();
				}
			}
		});
		createActions();
		initializeToolBar();
		initializeMenu();
	}
	/**
	 * An unknown number or a duplicate returns early and leaves the text in place. For example,
	 * entering 1203 twice adds one row and leaves the second 1203 in the field.
	 */
	private void addUnno(){
		
		ImdgItem item=imdgSet.getImdgItem(text.getText(),"");
		if(item==null)return;
		// Compares UN numbers rather than item identity, so a number is never listed twice.
		for (int i = 0; i < imdgItems.size(); i++) {
			if(imdgItems.get(i).getUnno().equals(item.getUnno()))return;
		}
		
		if(item!=null){
			imdgItems.add(item);
			tvUnno.refresh();
			runAction();
			text.setText("");
		}
	}
	/**
	 * Create the actions.
	 */
	private void createActions() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		getViewSite().getActionBars()
				.getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars()
				.getMenuManager();
	}

	@Override
	public void setFocus() {
	}
	 

	/**
	 * Every call rebuilds all result tables from imdgItems, so repeated calls with the same items
	 * give the same rows. Cost grows with the square of the item count because each ordered pair
	 * of distinct items is visited.
	 */
	private void runAction() {
		// Clearing first is required; without it each add or remove would append copies of earlier
		// rows.
		tbAwayFm1.removeAll();
		tbSeparateFm2.removeAll();
		tbSeparateFm3.removeAll();
		tbSeparateFm4.removeAll();
		
		tbDeck.removeAll();
		tbHold.removeAll();
		tbDeckHold.removeAll();
		
		TableItem ti;
		// Only key presence in hs matters. With 1203 at index 0 and 1993 at index 1, a listed hit
		// at (0,1) stores 12031993. At (1,0) the first lookup builds 1203+1993 again and skips.
		HashMap<String,String> hs=new HashMap<String, String>(); 
		for (int i = 0; i < imdgItems.size(); i++) {
			
			for (int j = 0; j < imdgItems.size(); j++) {
				if(i==j)continue;
				
				// skip pairs already listed in either order
				String irregularDg=imdgItems.get(j).getUnno()+imdgItems.get(i).getUnno();
				if(hs.get(irregularDg)!=null)continue;
				
				irregularDg=imdgItems.get(i).getUnno()+imdgItems.get(j).getUnno();
				if(hs.get(irregularDg)!=null)continue;
				
				IMDGSegregator.getInstance();
				// A throwaway VContainer carries item j's class and UN number so that j can be
				// compared with item i as a container.
				VContainer cntr=new VContainer();
				cntr.setImdg(imdgItems.get(j).getClassNo());
				cntr.setUnno(imdgItems.get(j).getUnno());
				
				int v= IMDGSegregator.getStrongestSegValue(imdgItems.get(i),cntr);
				
				switch (v) {
				// Values 49, 50, 51 and 52 route the pair to the tables under groups 1, 2, 3 and
				// 4, with item i's number in the first column; any other value lists nothing.
				case 49:
					ti=new TableItem(tbAwayFm1, SWT.CENTER);
					ti.setText(new String[]{imdgItems.get(i).getUnno(),cntr.getUnno()});
					hs.put(irregularDg,"");
					break;
				case 50:
					ti=new TableItem(tbSeparateFm2, SWT.CENTER);
					ti.setText(new String[]{imdgItems.get(i).getUnno(),cntr.getUnno()});
					hs.put(irregularDg,"");
					break;
				case 51:
					ti=new TableItem(tbSeparateFm3, SWT.CENTER);
					ti.setText(new String[]{imdgItems.get(i).getUnno(),cntr.getUnno()});
					hs.put(irregularDg,"");
					break;
				// This case stores no key in hs, unlike 49 to 51, so the reverse order (j, i) is
				// evaluated again when the outer loop reaches j.
				case 52:
					ti=new TableItem(tbSeparateFm4, SWT.CENTER);
					ti.setText(new String[]{imdgItems.get(i).getUnno(),cntr.getUnno()});
					break;

				default:
					break;
				}
				
			}
			
			// Restrictions are fetched and scanned in full once per item, so one item can yield
			// several rows across the three bay tables.
			ArrayList<ImdgRestrict> list = OasisDataManager.getDGRestricts();

			for (int j = 0; j < list.size(); j++) {
				ImdgRestrict dr = (ImdgRestrict) list.get(j);
				// A restriction applies when it is class-typed ("C") and lists the item's class,
				// or when its list text contains the UN number as a substring. For example, the
				// list 1203+1993 matches item 1203 by the second test, whatever its type.
				if( ("C".equals(dr.getImdgType()) && isMatchedClass(dr.getImdgList(),imdgItems.get(i).getClassNo())) || dr.getImdgList().contains(imdgItems.get(i).getUnno())){
					// Area O goes to Only DECK, U to Only HOLD and W to DECK && HOLD; any other
					// area adds no row.
					if("O".equals(dr.getArea())){
						ti=new TableItem(tbDeck, SWT.CENTER);
						ti.setText(new String[]{imdgItems.get(i).getUnno(),dr.getRestrictBays()});
					}
					else if("U".equals(dr.getArea())){
						ti=new TableItem(tbHold, SWT.CENTER);
						ti.setText(new String[]{imdgItems.get(i).getUnno(),dr.getRestrictBays()});
					}
					else if("W".equals(dr.getArea())){
						ti=new TableItem(tbDeckHold, SWT.CENTER);
						ti.setText(new String[]{imdgItems.get(i).getUnno(),dr.getRestrictBays()});
					}
				}
			}
			
			// The length check matters because "CD".contains("") is true. Category c or d in
			// either case adds a deck row: d becomes D and matches, A does not, and the text CD
			// would also match.
			if(imdgItems.get(i).getStowageCategory().length()>0 && "CD".contains(imdgItems.get(i).getStowageCategory().toUpperCase())){
				ti=new TableItem(tbDeck, SWT.CENTER);
				ti.setText(new String[]{imdgItems.get(i).getUnno(),"ALL(by category)"});
			}
			
		}
		

	}


	/**
	 * Splits the list on '+' and returns true if any token fully matches the item's class with its
	 * dots removed, which is used as a regular expression. For example, classes 21+52 and class
	 * 2.1 give pattern 21, which matches the first token; class 2 would not match 21.
	 */
	private boolean isMatchedClass(String classes, String dgClass) {
		String[] dgs = classes.split("[+]");
		boolean isMatchedClass = false;
		for (int i = 0; i < dgs.length; i++){
			if(dgs[i].matches(dgClass.replaceAll("\\.", "")))return true;
		}
		return isMatchedClass;
	}

}
