/*
 * Shows and edits the basic slot allocations (operator rows with TEU, weight, HC and 45 moves) for
 * one lane, vessel and direction in an Eclipse view. Search, focus loss, Enter or list selection
 * on the query combos run getBsaData. getBsaData copies the combo text into the static lane, vsl
 * and dir fields, asks CodebyBsaController to rebuild its allocation model and binds that model to
 * the table. getTotal then sums the table columns into the totals bar. New, edit and delete work
 * through AllocationInput dialogs or server calls on TrdrManagerServer, then rebind the model and
 * recompute totals. Deletes may also refresh the TrdrModels report state.
 */
package com.evratia.client.report.bsa;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ComboListListenerUtil;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.bsa.input.AllocationInput;
import com.evratia.client.report.common.ModelGroup;
import com.evratia.client.report.common.function.CodeDataManager;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * BSA viewer
 */
public class BsaViewer extends AbstractParentView {
	
	/**
	 * Public constant that identifies this view.
	 */
	public static final String ID = "com.evratia.client.report.bsa.BsaViewer";
	public static final String HEAD = "Basic Slot Allocation";

	/**
	 * Read only once, in initializeToolBar, so it has to be set before createPartControl runs;
	 * false leaves all four toolbar actions disabled for the life of the view.
	 */
	public static boolean isCanUpdate = false;

	/**
	 * Direction codes from the same source as dirCombo's items; a delete in "All Dir." mode is
	 * sent once for each entry.
	 */
	private String bounds[] = CodeDataManager.getDirection();
	private Combo dirCombo = null;	
	private Label teuLabel = null;
	private Label weightLabel = null;
	private Label teu45Label = null;
	private Label teuhcLabel = null;

	private Action deleteAction = null;
	private Action editAction = null;
	private Action newAction = null;
	private SetCoodeAction codeAction = null;

	private Combo laneCombo = null;
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private Shell shell = null;
	private Table table = null;
	private TableViewer tv = null;
	private Combo vslCombo = null;
	
	/**
	 * Static radio button paired with the local "Each Dir." button; its selection decides whether
	 * a delete goes to every direction or to one.
	 */
	public static Button allDirectionButton = null;

	/**
	 * Cleared to null before a new-record dialog opens and set to the matched row before an edit
	 * dialog opens.
	 */
	public static BsaAllocation bsa = null;
	/**
	 * Snapshot of the combo text taken by setBasicCode; these stay stale until the next call, so
	 * each action refreshes them first.
	 */
	public static String lane = null;
	public static String vsl = null;
	public static String dir = null;

	/**
	 * Columns after the operator column; getTotal reads the text of columns 1, 2, 3 and 5 by
	 * index, so reordering them changes the totals.
	 */
	private TableColumn tc_1 = null;
	private TableColumn tc_2 = null;
	private TableColumn tc_3 = null;
	private TableColumn tc_4 = null;
	private TableColumn tc_5 = null;
	private TableColumn tc_6 = null;
	private TableColumn tc_7 = null;
	private TableColumn tc_8 = null;
	private TableColumn tc_9 = null;
	
	/**
	 * Creates the UI.
	 *  
	 */
	public void createPartControl(Composite parent) {

		// A single grid column stacks three rows: the query bar, the totals bar and the table,
		// which takes the remaining space.
		Composite container = new Composite(parent, SWT.NONE);

		container.setLayout(new GridLayout());

		Composite composite = new Composite(container, SWT.BORDER);
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_composite.heightHint = 37;
		composite.setLayoutData(gd_composite);
		Label laneLabel = new Label(composite, SWT.NONE);
		laneLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		laneLabel.setText("Lane");
		laneLabel.setBounds(10, 10, 32, 16);

		laneCombo = new Combo(composite, SWT.NONE);
		laneCombo.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		laneCombo.setBounds(65, 6, 87, 24);
		// Accepts an edit only when every character encodes to one byte in the platform default
		// charset, and upper-cases it (typing "ab" inserts "AB"); any other input is rejected as a
		// whole.
		laneCombo.addVerifyListener(new VerifyListener() {
			public void verifyText(org.eclipse.swt.events.VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		laneCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Escape, Enter and keypad Enter hide the drop-down list; any other key opens it.
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					laneCombo.setListVisible(false);
				} else {
					laneCombo.setListVisible(true);
				}
			}

		});

		// Focus loss and a typed Enter reload the table through getBsaData, so leaving the field
		// triggers a query.
		laneCombo.addFocusListener(new ObjectLostFocus());
		laneCombo.addKeyListener(new ObjectKeyPress());

		// The selectAction override routes a pick from the drop-down list to the same reload.
		new ComboListListenerUtil(laneCombo) {
			@Override
			public void selectAction(TypedEvent typedevent) {
				getBsaData();
			}
		};

		Label vesselLabel = new Label(composite, SWT.NONE);
		vesselLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vesselLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		vesselLabel.setText("Vessel");
		vesselLabel.setBounds(174, 10, 40, 16);

		vslCombo = new Combo(composite, SWT.NONE);
		// Same input rules as the lane combo: one-byte characters only, upper-cased.
		vslCombo.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(org.eclipse.swt.events.VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		vslCombo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					vslCombo.setListVisible(false);
				} else {
					vslCombo.setListVisible(true);
				}
			}

		});
		
		vslCombo.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		vslCombo.setBounds(243, 6, 102, 24);


		vslCombo.addFocusListener(new ObjectLostFocus());
		vslCombo.addKeyListener(new ObjectKeyPress());

		// A pick from the vessel list reloads the table, just as the lane list does.
		new ComboListListenerUtil(vslCombo) {
			@Override
			public void selectAction(TypedEvent typedevent) {
				getBsaData();
			}
		};

		Label laneLabel_2 = new Label(composite, SWT.NONE);
		laneLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel_2.setBounds(366, 10, 69, 17);
		laneLabel_2.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		laneLabel_2.setText("Direction");

		// Read-only, so dir is always one of the CodeDataManager direction codes once an item is
		// selected.
		dirCombo = new Combo(composite, SWT.READ_ONLY);
		dirCombo.setSize(40, 24);
		dirCombo.setLocation(445, 6);
		dirCombo.setItems(CodeDataManager.getDirection());

		// Same one-byte, upper-case filter as the other two combos.
		dirCombo.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(org.eclipse.swt.events.VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
			
		});
		dirCombo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					dirCombo.setListVisible(false);
				} else {
					dirCombo.setListVisible(true);
				}
			}

		});

		dirCombo.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		dirCombo.addFocusListener(new ObjectLostFocus());
		dirCombo.addKeyListener(new ObjectKeyPress());


		// "Each Dir." starts selected, so by default a delete touches only one direction.
		allDirectionButton = new Button(composite, SWT.RADIO);
		allDirectionButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		allDirectionButton.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		allDirectionButton.setText("All Dir.");
		allDirectionButton.setBounds(624, 11, 70, 16);

		Button allDirectionButton_1 = new Button(composite, SWT.RADIO);
		allDirectionButton_1.setBounds(700, 11, 77, 16);
		allDirectionButton_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		allDirectionButton_1.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		allDirectionButton_1.setText("Each Dir.");
		allDirectionButton_1.setSelection(true);

		// The search button runs the same reload as Enter and focus loss.
		Button searchButton = new Button(composite, SWT.NONE);
		searchButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		searchButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getBsaData();
			}
		});
		searchButton.setFont(ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		searchButton.setBounds(506, 1, 37, 35);
		// ttl
		Composite ttlComposite = new Composite(container, SWT.BORDER);
		ttlComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_ttlComposite = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_ttlComposite.heightHint = 37;
		ttlComposite.setLayoutData(gd_ttlComposite);

		Label laneLabel_1 = new Label(ttlComposite, SWT.NONE);
		laneLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		laneLabel_1.setBounds(10, 10, 31, 16);
		laneLabel_1.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		laneLabel_1.setText("Total");

		Label basicTeuLabel = new Label(ttlComposite, SWT.NONE);
		basicTeuLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel.setBounds(70, 10, 63, 16);
		basicTeuLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel.setText("Basic TEU");

		// Red background marks the basic totals; the HC and 45 totals below use blue.
		teuLabel = new Label(ttlComposite, SWT.BORDER | SWT.RIGHT);
		teuLabel.setBounds(145, 10, 46, 17);
		teuLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		teuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));

		Label basicTeuLabel_1 = new Label(ttlComposite, SWT.NONE);
		basicTeuLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1.setBounds(200, 10, 78, 16);
		basicTeuLabel_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1.setText("Basic Weight");

		weightLabel = new Label(ttlComposite, SWT.BORDER | SWT.RIGHT);
		weightLabel.setBounds(300, 10, 92, 17);
		weightLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		weightLabel.setBackground(ResourceManager.getColor(255, 128, 128));

		Label basicTeuLabel_1_1 = new Label(ttlComposite, SWT.NONE);
		basicTeuLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1.setBounds(400, 10, 52, 16);
		basicTeuLabel_1_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1.setText("HC Move");

		teuhcLabel = new Label(ttlComposite, SWT.BORDER | SWT.RIGHT);
		teuhcLabel.setBounds(460, 10, 46, 17);
		teuhcLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		teuhcLabel.setBackground(ResourceManager.getColor(128, 128, 255));

		Label basicTeuLabel_1_1_1 = new Label(ttlComposite, SWT.NONE);
		basicTeuLabel_1_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		basicTeuLabel_1_1_1.setBounds(515, 10, 48, 16);
		basicTeuLabel_1_1_1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		basicTeuLabel_1_1_1.setText("45 Move");

		teu45Label = new Label(ttlComposite, SWT.BORDER | SWT.RIGHT);
		teu45Label.setBounds(580, 10, 46, 17);
		teu45Label.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		teu45Label.setBackground(ResourceManager.getColor(128, 128, 255));

		// Single-column selection is not forced; full-row selection lets the operator text in
		// column 0 identify the row.
		tv = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		table = tv.getTable();

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
				// createActions has built editAction before any event can reach the table.
				editAction.run();
			}
		});
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Column 0 holds the operator code, which every action uses as the key to find the
		// matching BsaAllocation in the model.
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(70);
		tc.setText("Operator");

		tc_1 = new TableColumn(table, SWT.CENTER);
		tc_1.setWidth(90);
		tc_1.setText("Basic-TEU");

		tc_2 = new TableColumn(table, SWT.CENTER);
		tc_2.setWidth(90);
		tc_2.setText("Basic-Weight");

		tc_3 = new TableColumn(table, SWT.CENTER);
		tc_3.setWidth(90);
		tc_3.setText("HC-Move");

		tc_4 = new TableColumn(table, SWT.CENTER);
		tc_4.setWidth(90);
		tc_4.setText("HC-Ratio");

		tc_5 = new TableColumn(table, SWT.CENTER);
		tc_5.setWidth(90);
		tc_5.setText("45-Move");

		tc_6 = new TableColumn(table, SWT.CENTER);
		tc_6.setWidth(110);
		tc_6.setText("45-Ratio(Over)");

		tc_7 = new TableColumn(table, SWT.CENTER);
		tc_7.setWidth(110);
		tc_7.setText("45-Ratio(Under)");

		tc_8 = new TableColumn(table, SWT.CENTER);
		tc_8.setWidth(100);
		tc_8.setText("   Type   ");

		tc_9 = new TableColumn(table, SWT.CENTER);
		tc_9.setWidth(100);
		tc_9.setText("TEU per WGT");


		Menu menu = new Menu(table);
		final MenuItem menuItem1 = new MenuItem(menu, SWT.NONE);
		menuItem1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Same steps as newAction, except that an exception from the dialog is not caught
				// here.
				bsa = null;
				setBasicCode();
				AllocationInput input = new AllocationInput(shell, dir);
		
				input.open();
		
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		});
		menuItem1.setText("&New Data");
		
		final MenuItem menuItem2 = new MenuItem(menu, SWT.NONE);
		menuItem2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				editAction.run();
			}
		});
		menuItem2.setText("&Edit Data");

		final MenuItem menuItem3 = new MenuItem(menu, SWT.NONE);
		menuItem3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
		
				
				// Each selected row is handled in turn: its operator text is matched against the
				// model, the user confirms, and the record is marked "D" and sent to the server.
				int[] count = table.getSelectionIndices();
				String oper = null;
		
				for (int j = 0; j < count.length; j++) {
					
					// The list is fetched again for every selected row because earlier iterations
					// may have removed entries from the model.
					ArrayList al = CodebyBsaController.getAllocationModel().getArrayList();
					BsaAllocation temp = new BsaAllocation();
					oper = table.getItem(count[j]).getText();
				
					for (int i = 0; i < al.size(); i++) {
						temp = (BsaAllocation) al.get(i);
						if (temp.getOperator().equals(oper)) {
							String mes = "Do you really delete '" + oper + "' ?";
							boolean isDel = MessageDialog.openConfirm(null, "Delete", mes);

							if (isDel) {
								CodebyBsaController.getAllocationModel().removeChild(temp);
								// With "All Dir." selected, the same object has its direction
								// overwritten for each code in bounds and is sent once per code;
								// with two codes that is two server calls. Otherwise it is sent
								// with its own direction.
								temp.setAdjust("D");
							
								if (allDirectionButton.getSelection()) {
									for (int k = 0; k < bounds.length; k++) {
										temp.setDirection(bounds[k]);
										helper.setBsaAllocation(temp);
									}
								} else
									helper.setBsaAllocation(temp);
								
								// When the record belongs to the lane and vessel of
								// SelectVvd.rdrSked, the entry at the same index i is removed from
								// TrdrModels.rdrBsa, and the report total and report view are
								// refreshed.
								VslSchedule vsl = SelectVvd.rdrSked; 
								if (vsl != null && temp.getLane().equals(vsl.getLane()) && temp.getVessel().equals(vsl.getVslCode()) ) {
									TrdrModels.rdrBsa.remove(i);
									CodebyBsaController.getAllocationModel().removeChild(temp);
									// later selection indices shift down after the removal
									for (int k = j + 1; k < count.length; k++)
										count[k] = count[k] - 1;
									TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
									ReflectReportEvent.refrectRdr();
								}
							}
							// Only the first model entry with a matching operator is handled per
							// selected row.
							break;
						}
					}
				}
				// The table is rebound and totals recomputed once, after all selected rows have
				// been processed.
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		});
		menuItem3.setText("&Delete Data");

		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new BsaLabelProvider());
		// Binds whatever the controller's model holds right now, before any query has run.
		tv.setInput(CodebyBsaController.getAllocationModel());

		// Packing sizes each column to its content and header, replacing the fixed widths set
		// above.
		int n = table.getColumnCount();

		for (int i = 0; i < n; i++)
			table.getColumn(i).pack();

		// Starts on the first direction so dir is non-empty before the first query.
		dirCombo.select(0);

		// The actions must exist before initializeToolBar adds them to the toolbar and before the
		// table or menu can call editAction.
		createActions();
		// Create the tool bar
		initializeToolBar();

		// Create the menu
		initializeMenu();
		
		// Fill the lane and vessel lists first; initVvd then preloads a query from the selected
		// report schedule.
		initTCombo();
		
		initVvd();
		
		setSelectionListner(parent);
	}
	
	
	
	/**
	 * Applies the given schedule only while SelectVvd.bsaSked has no vessel code. Unlike initVvd,
	 * the direction here is optional: a schedule without one keeps the current dirCombo selection.
	 */
	public void initPlanVvd(VslSchedule schedule) {
		
		if (SelectVvd.bsaSked.getVslCode() != null)
			return;
		
		if (schedule != null && schedule.getVslCode() != null && schedule.getLane()  != null) {
			laneCombo.setText(schedule.getLane());
			vslCombo.setText(schedule.getVslCode());
			if (schedule.getDirection() != null)
				dirCombo.setText(schedule.getDirection());
			
			setBasicCode();
			
			// Combo.getText returns a string, so lane and vsl are non-null here; the query runs
			// only when both are non-blank after trimming.
			if (!"".equals(vsl.trim()) && !"".equals(lane.trim())) {
				CodebyBsaController.buildBsas(lane, vsl, dir);
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		}
	}
	
	/**
	 * Preloads the query from SelectVvd.rdrSked, but only when lane, vessel and direction are all
	 * set.
	 */
	private void initVvd() {
		
		VslSchedule sked = SelectVvd.rdrSked;
		
		if (sked != null && sked.getVslCode() != null && sked.getLane()  != null && sked.getDirection() != null) {
			laneCombo.setText(sked.getLane());
			vslCombo.setText(sked.getVslCode());
			dirCombo.setText(sked.getDirection());
			
			setBasicCode();
			
			if (!"".equals(vsl.trim()) && !"".equals(lane.trim())) {
				CodebyBsaController.buildBsas(lane, vsl, dir);
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		}
	}
	
	
	/**
	 * Creates the actions.
	 */
	private void createActions() {

		codeAction = new SetCoodeAction();

		// Clearing bsa makes the dialog a new-record entry. A failure in the dialog is printed,
		// and the table is still refreshed afterwards.
		newAction = new Action("") {
			@Override
			public void run() {
				bsa = null;
				setBasicCode();
				try {
					AllocationInput input = new AllocationInput(shell, dir);
					input.open();
		
				} catch (Exception e) {
					System.err.println(e);
				}
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		};

		newAction.setToolTipText("New");
		newAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),"icons/16/add.png"));

		editAction = new Action("") {
			@Override
			public void run() {
				// Nothing happens without a selected row. The row's operator text picks the first
				// model entry with that operator as bsa.
				if (table.getSelectionIndex() < 0)
					return;
				ArrayList al = CodebyBsaController.getAllocationModel().getArrayList();
				BsaAllocation temp = new BsaAllocation();
				for (int i = 0; i < al.size(); i++) {
					temp = (BsaAllocation) al.get(i);
					if (temp.getOperator().equals(table.getItem(table.getSelectionIndex()).getText())) {
						bsa = temp;
						break;
					}
				}
		
				AllocationInput input = new AllocationInput(shell, dir);
				input.open();
		
				tv.setInput(CodebyBsaController.getAllocationModel());
				getTotal();
			}
		};

		editAction.setToolTipText("Edit");
		editAction.setImageDescriptor(ResourceImages.getImageDescriptor("edit.png"));

		// Handles only the primary selected row; in "Each Dir." mode the record's direction is
		// first set from dirCombo, so the deletion targets the direction shown.
		deleteAction = new Action("") {
			@Override
			public void run() {
				if (table.getSelectionIndex() < 0)
					return;

				ArrayList al = CodebyBsaController.getAllocationModel().getArrayList();
				BsaAllocation temp = new BsaAllocation();
				String oper = table.getItem(table.getSelectionIndex()).getText();
				for (int i = 0; i < al.size(); i++) {
					temp = (BsaAllocation) al.get(i);
					if (temp.getOperator().equals(oper)) {
						
						String mes = "Do you really delete '" + oper + "' ?";
						boolean isDel = MessageDialog.openConfirm(null, "Delete", mes);

						if (isDel) {
							temp.setAdjust("D");
							CodebyBsaController.getAllocationModel().removeChild(temp);
							if (allDirectionButton.getSelection()) {
								for (int j = 0; j < bounds.length; j++) {
									temp.setDirection(bounds[j]);
									helper.setBsaAllocation(temp);
								}
							} else {
								temp.setDirection(dirCombo.getText());
								helper.setBsaAllocation(temp);
							}

							tv.setInput(CodebyBsaController.getAllocationModel());

							// The recalculation offer appears when the deleted record matches
							// rdrSked's lane and vessel, and either "All Dir." is on or the
							// directions agree. After that, the same test runs against
							// SelectVvd.sked, which refreshes the other report.
							VslSchedule vsl = SelectVvd.rdrSked;
							if (vsl != null && temp.getLane().equals(vsl.getLane()) && temp.getVessel().equals(vsl.getVslCode()) 
									&&  (allDirectionButton.getSelection() || temp.getDirection().equals(vsl.getDirection())) ) {
								if (MessageDialog.openConfirm(null, "BSA Caculation",
										"Do you want to re-calculate BSA into Manual data ?")) {
									calulationBsa();
									ReflectReportEvent.refrectRdr();
								}
							}
							vsl = SelectVvd.sked;
							if (vsl != null && temp.getLane().equals(vsl.getLane()) && temp.getVessel().equals(vsl.getVslCode()) 
									&& (allDirectionButton.getSelection() || temp.getDirection().equals(vsl.getDirection())) ) {
								if (MessageDialog.openConfirm(null, "BSA Caculation",
										"Do you want to re-calculate BSA into Manual data ?")) {
									calulationBsa();
									ReflectReportEvent.refrectTdr();
								}
							}
						}
						break;
					}
				}
				// Totals are read from the table rows, so they reflect the rebinding done inside
				// the branch above.
				getTotal();
			}
		};
		deleteAction.setToolTipText("Delete");
		deleteAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
				"icons/16/del.png"));		
	}

	/**
	 * Reloads every BSA list in TrdrModels from the server for the lane, vessel and direction of
	 * SelectVvd.rdrSked; the local helper is the same singleton as the field.
	 */
	private void calulationBsa() {
		TrdrManagerServer helper = TrdrManagerServer.getInstance();
		VslSchedule vsl = SelectVvd.rdrSked;
		TrdrModels.rdrBsa = (ArrayList) helper.getBsaAllocation(vsl.getLane(), vsl.getVslCode(), vsl.getDirection());
		TrdrModels.rdrBsaRelease = (ArrayList) helper.getBsaRelease2(vsl);

		TrdrModels.rdrBsaSwap = (ArrayList) helper.getBsaSwap2(vsl);

		TrdrModels.rdrBsaSwapTo = (ArrayList) helper.getBsaSwapTo(vsl);  

		// Runs after the allocation, release and swap lists are reloaded.
		TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotalManual();

		// The port list is keyed by TrdrModels.rdrHead rather than by the schedule.
		TrdrModels.rdrBsaPort = (ArrayList) helper.getRdrBsaPort2(TrdrModels.rdrHead);
	}
	
	
	/**
	 * Initializes the tool bar.
	 */
	private void initializeToolBar() {
		// The toolbar shows Set Vessel, a separator, then New, Delete and Edit, in that order.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(codeAction );
		toolbarManager.add(new Separator());
		toolbarManager.add(newAction);
		toolbarManager.add(deleteAction);
		toolbarManager.add(editAction);
		
		// All four actions are disabled together; nothing re-enables them later in this class.
		if (!isCanUpdate) {
			codeAction.setEnabled(false);
			newAction.setEnabled(false);
			deleteAction.setEnabled(false);
			editAction.setEnabled(false);
		}
	}

	/**
	 * Initializes the menu manager.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}


	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		// Focus starts in the lane combo, the first field of the query.
		laneCombo.setFocus();
	}
	
	/**
	 * Toolbar action that snapshots the combos and opens ItemDialog with the current lane, vessel
	 * and direction.
	 */
	class SetCoodeAction extends Action {

	    public SetCoodeAction() {
	        super("Set Vessel", IAction.AS_PUSH_BUTTON);
	        this.setImageDescriptor(ResourceImages.getImageDescriptor("layout_add.png"));
	    }

	    public void run() {
	    	setBasicCode();
	    	ItemDialog dialog = new ItemDialog(shell,lane, vsl,dir );
	    	dialog.open();
	    }
	}

	/**
	 * Lanes are fetched on every call and appended to both the combo and the shared
	 * ModelGroup.laneModel. Vessels are fetched only while ModelGroup.vslModel is empty; otherwise
	 * the combo is filled from that cached model.
	 */
	private void initTCombo() {
			ArrayList<LaneCodeListDomain> laneDomains = DataHelper.getAllLane();
			LaneCodeListDomain ldo = null;
			for (int i = 0; i < laneDomains.size(); i++) {
				ldo = laneDomains.get(i);
				laneCombo.add(ldo.getLaneCd());
				ModelGroup.laneModel.addChild(ldo);
			}
			
			if( ModelGroup.vslModel.getSize() == 0) {
				ArrayList<VesselCodeListDomain> vslDemains = DataHelper.getAllVessel();
				
				VesselCodeListDomain vsl = null;
				for (int i = 0; i < vslDemains.size(); i++) {
					
					vsl = vslDemains.get(i);
					vslCombo.add(vsl.getVslCd());
					ModelGroup.vslModel.addChild(vsl);
				}
			} else {
				for (int i = 0; i < ModelGroup.vslModel.getSize(); i++) {
					VesselCodeListDomain vsl = (VesselCodeListDomain) ModelGroup.vslModel.getArrayList().get(i);
					vslCombo.add(vsl.getVslCd());
				}
			}
	}

	/**
	 * The only place where the static query fields are written; every action calls it first so the
	 * fields match what is on screen.
	 */
	private void setBasicCode() {
		lane = laneCombo.getText();
		vsl = vslCombo.getText();
		dir = dirCombo.getText();
	}

	/**
	 * Sums the displayed text of every table row rather than the model, skipping empty cells.
	 * Weight is formatted with one decimal: 12.25 plus 3.5 gives 15.75, shown as "15.8". Cell text
	 * that does not parse as a number makes the parse throw.
	 */
	private void getTotal() {
		
		DecimalFormat df = new DecimalFormat("#0.0");
		int teu = 0;
		float weight = 0;
		int teuHc = 0;
		int teu45 = 0;
	
		for (int i = 0; i < table.getItemCount(); i++) {
			if (!StringUtils.isEmpty(table.getItem(i).getText(1))) // teu
				teu = teu + Integer.parseInt(table.getItem(i).getText(1));
			if (!StringUtils.isEmpty(table.getItem(i).getText(2))) // weight
				weight = weight + Float.parseFloat(table.getItem(i).getText(2));
			if (!StringUtils.isEmpty(table.getItem(i).getText(3))) // hc
				teuHc = teuHc + Integer.parseInt(table.getItem(i).getText(3));
			if (!StringUtils.isEmpty(table.getItem(i).getText(5))) // 45
				teu45 = teu45 + Integer.parseInt(table.getItem(i).getText(5));
		}
	
		teuLabel.setText(String.valueOf(teu));
		weightLabel.setText(df.format(weight));
		teuhcLabel.setText(String.valueOf(teuHc));
		teu45Label.setText(String.valueOf(teu45));
	}
	
	/**
	 * The model is rebuilt only when both lane and vessel are non-blank; totals are recomputed in
	 * any case, from whatever rows the table already shows.
	 */
	private void getBsaData() {

		setBasicCode();
		if ( !"".equals(vsl.trim()) && !"".equals(lane.trim())) {
			CodebyBsaController.buildBsas(lane, vsl, dir);
			tv.setInput(CodebyBsaController.getAllocationModel());
		}

		getTotal();
	}

	
	/**
	 * Reloads the table whenever a query combo loses focus.
	 */
	class ObjectLostFocus extends FocusAdapter {

		public void focusLost(org.eclipse.swt.events.FocusEvent e) {
			getBsaData();
		}
	}
	
	/**
	 * Reloads on an Enter character; this runs alongside each combo's own key listener, which
	 * hides the drop-down list.
	 */
	class ObjectKeyPress extends KeyAdapter {

		public void keyPressed(org.eclipse.swt.events.KeyEvent e) {
			if (e.character == SWT.CR) {
				getBsaData();
			}
		}
	}
	
}
