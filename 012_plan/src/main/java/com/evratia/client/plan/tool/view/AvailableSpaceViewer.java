/*
 * Shows two SWT tables. The first gives, for each operator, the slots and weight its laden cargo
 * uses; the second gives how much of each operator's BSA allocation is left. getData builds the
 * cargo rows from either the database's laden cargo or ContainerManager's current containers, and
 * fills bsaList from the server's BSA allocations. getCargoSum then subtracts each operator's
 * usage from its allocation and appends separator and TOTAL rows. Both steps rebuild or extend the
 * shared list and bsaList fields, so every refresh reruns them in that order and hands the new
 * lists to the viewers. The check box switches the cargo source, and container-change
 * notifications also trigger a recalculation.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.CargoAllocation;
import com.evratia.client.plan.tool.obj.CargoSum;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.OasisVvdIB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Available Space for Each Line at... view
 * 
 * 
 */

public class AvailableSpaceViewer extends AbstractParentView implements
		ICntrChangeListener {
	private static Logger log = Logger.getLogger(AvailableSpaceViewer.class);
	/**
	 * After getData this holds one row per run of same-operator containers, then a blank row and a
	 * TOTAL row; getCargoSum may append more rows. getData assigns a new list each time, so the
	 * viewer input has to be set again afterwards.
	 */
	ArrayList<CargoSum> list = new ArrayList<CargoSum>();
	/**
	 * Allocation rows copied from the server's BSA records. getCargoSum extends it with rows for
	 * operators that have cargo but no allocation, then a blank row and a TOTAL row.
	 */
	ArrayList<CargoAllocation> bsaList = new ArrayList<CargoAllocation>();
	Label titleLabel;
	private Table bsaTable;
	private Table table;

	public static final String ID = "com.evratia.client.plan.tool.view.AvailableSpaceViewer";
	public static final String HEAD = "Space/BSA";

	private TableColumn tc_1;
	private TableColumn tc_2;
	private TableColumn tc_3;
	private TableColumn tc_4;
	private TableColumn tc_5;
	private TableColumn tc_6;
	private TableColumn tc_7;
	private TableColumn tc_8;
	private TableColumn tc_9;
	private TableColumn tc_10;
	private TableColumn tc_11;
	private TableColumn tc_12;
	private TableColumn tc_13;
	private TableColumn tc_14;
	private TableColumn tc_15;
	private Color COLOR_0_0_128 = ResourceManager.getColor(0, 0, 128);

	private TableViewer loadTv;
	private TableViewer bsaTv;
	private Button loadFromDB;

	/**
	 * Starts false, so the first calculation uses the current containers; only the check box
	 * changes it.
	 */
	private boolean isLoadedFromDB;

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(SharedColors.COLOR_WHITE);
		container.setLayout(new GridLayout());

		// Header row with the title and the cargo-source check box side by side in a two-column
		// grid.
		Composite container1 = new Composite(container, SWT.NONE);
		container1.setBackground(SharedColors.COLOR_WHITE);
		container1.setLayout(new GridLayout(2, false));
		container1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		titleLabel = new Label(container1, SWT.NONE);
		titleLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		titleLabel.setBackground(SharedColors.COLOR_WHITE);
		// Initial text only; getData overwrites it with vessel, voyage, direction and port.
		titleLabel.setText("Available Space for Each Line at");
		titleLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		loadFromDB = new Button(container1, SWT.CHECK);
		loadFromDB.setFont(SharedColors.SYSTEM_FONT_10_B);
		loadFromDB.setBackground(SharedColors.COLOR_WHITE);
		loadFromDB.setText("Load cargos from database for calculation");
		loadFromDB.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		loadFromDB.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The flag is set before recalculating because getData reads it to choose the
				// cargo source.
				isLoadedFromDB = loadFromDB.getSelection();
				applyLoadingInstruction(null, true);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label = new Label(container, SWT.NONE);
		label.setForeground(COLOR_0_0_128);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setFont(SharedColors.SYSTEM_FONT_10_B);
		label.setText("1. Laden Cargo");

		loadTv = new TableViewer(container, SWT.BORDER);

		this.table = loadTv.getTable();
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(50);
		tc.setText("OPR");
		tc_1 = new TableColumn(table, SWT.RIGHT);
		tc_1.setWidth(70);
		tc_1.setText("20");
		tc_2 = new TableColumn(table, SWT.RIGHT);
		tc_2.setWidth(70);
		tc_2.setText("40");
		tc_3 = new TableColumn(table, SWT.RIGHT);
		tc_3.setWidth(70);
		tc_3.setText("H/C");
		tc_4 = new TableColumn(table, SWT.RIGHT);
		tc_4.setWidth(70);
		tc_4.setText("45");
		tc_5 = new TableColumn(table, SWT.RIGHT);
		tc_5.setWidth(80);
		tc_5.setText("AK Void");
		tc_6 = new TableColumn(table, SWT.RIGHT);
		tc_6.setWidth(80);
		tc_6.setText("HC/45 Void");
		tc_7 = new TableColumn(table, SWT.RIGHT);
		tc_7.setWidth(105);
		tc_7.setText("TTL Used TEU");
		tc_8 = new TableColumn(table, SWT.RIGHT);
		tc_8.setWidth(110);
		tc_8.setText("TTL Used Weight");

		Label label_1 = new Label(container, SWT.NONE);
		label_1.setBackground(SharedColors.COLOR_WHITE);
		label_1.setForeground(COLOR_0_0_128);
		label_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_1.setText("2. Available Space for Each Line");

		bsaTv = new TableViewer(container, SWT.BORDER);

		this.bsaTable = bsaTv.getTable();
		bsaTable.setFont(SharedColors.SYSTEM_FONT_9);
		bsaTable.setLinesVisible(true);
		bsaTable.setHeaderVisible(true);
		bsaTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// TableCursor gives cell-by-cell navigation on the allocation table, and ControlEditor
		// lays a Text over the cursor's cell; the grab flags make the Text fill that cell.
		final TableCursor cursor = new TableCursor(bsaTable, SWT.NONE);
		final ControlEditor editor = new ControlEditor(cursor);
		editor.grabHorizontal = true;
		editor.grabVertical = true;

		cursor.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				final Text text = new Text(cursor, SWT.NONE);
				TableItem row = cursor.getRow();
				int column = cursor.getColumn();

				// Only column 3, Unknown Weight, is editable. Double-click and Enter open the same
				// editor.
				if (column != 3)
					return;

				// The editor starts with the cell's current text.
				text.setText(row.getText(column));

				text.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.character == SWT.CR) {
							// Row and column are read again from the cursor when Enter is pressed.
							TableItem row = cursor.getRow();
							int column = cursor.getColumn();
							// Non-float text closes the editor. The value goes into the row's
							// CargoAllocation, but the TOTAL row is refreshed only when
							// getCargoSum runs again, and a reload rebuilds bsaList from the
							// server, which drops the edited value.
							float wgt;
							try {
								wgt = Float.parseFloat(text.getText());
							} catch (NumberFormatException ex) {
								text.dispose();
								return;
							}
							row.setText(column, text.getText());
							((CargoAllocation) row.getData())
									.setUnknownWgt(wgt);
							text.dispose();
						}
						if (e.character == SWT.ESC) {
							text.dispose();
						}
					}
				});

				// close the text editor when the user clicks away
				text.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						// Losing focus discards any text not yet committed; only Enter with a
						// parseable float stores a value.
						text.dispose();
					}
				});
				editor.setEditor(text);
				text.setFocus();
			}
		});

		cursor.addSelectionListener(new SelectionAdapter() {
			// when the TableCursor is over a cell, select the corresponding
			// row in the table
			public void widgetSelected(SelectionEvent e) {
				bsaTable.setSelection(new TableItem[] { cursor.getRow() });
			}

			// when the user hits "ENTER" in the TableCursor, pop up a text
			// editor so that
			// they can change the text of the cell
			public void widgetDefaultSelected(SelectionEvent e) {
				// Same editor as the double-click handler, opened by Enter on the cursor.
				final Text text = new Text(cursor, SWT.NONE);
				TableItem row = cursor.getRow();
				int column = cursor.getColumn();

				if (column != 3)
					return;

				text.setText(row.getText(column));

				text.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						// Non-float text closes the editor. The value goes into the row's
						// CargoAllocation, but the TOTAL row is refreshed only when getCargoSum
						// runs again, and a reload rebuilds bsaList from the server, which drops
						// the edited value.
						if (e.character == SWT.CR) {
							TableItem row = cursor.getRow();
							int column = cursor.getColumn();
							float wgt;
							try {
								wgt = Float.parseFloat(text.getText());
							} catch (NumberFormatException ex) {
								text.dispose();
								return;
							}
							row.setText(column, text.getText());
							((CargoAllocation) row.getData())
									.setUnknownWgt(wgt);
							text.dispose();
						}
						if (e.character == SWT.ESC) {
							text.dispose();
						}
					}
				});

				// close the text editor when the user clicks away
				text.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						text.dispose();
					}
				});
				editor.setEditor(text);
				text.setFocus();
			}
		});

		// Column order here fixes the index 3 that both editors test for Unknown Weight.
		tc_9 = new TableColumn(bsaTable, SWT.CENTER);
		tc_9.setWidth(50);
		tc_9.setText("OPR");
		tc_10 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_10.setWidth(70);
		tc_10.setText("BSA TEU");
		tc_11 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_11.setWidth(70);
		tc_11.setText("BSA TON");
		tc_12 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_12.setWidth(120);
		tc_12.setText("Unknown Weight");
		tc_13 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_13.setWidth(100);
		tc_13.setText("Release TEU");
		tc = new TableColumn(bsaTable, SWT.RIGHT);

		tc.setText("Release TON");
		tc_14 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_14.setWidth(100);
		tc_14.setText("Available Space");
		tc_15 = new TableColumn(bsaTable, SWT.RIGHT);
		tc_15.setWidth(120);
		tc_15.setText("Available Weight");

		// getData runs before the viewers get their input, since it assigns the list and bsaList
		// instances they are given.
		getData();

		loadTv.setContentProvider(new IStructuredContentProvider() {
			// The input is one of the ArrayList fields, turned into an array of rows each time the
			// viewer asks.
			public Object[] getElements(Object inputElement) {
				ArrayList list = (ArrayList) inputElement;
				return list.toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
		});

		loadTv.setLabelProvider(new AvailableTableLabelProvider());
		loadTv.setInput(list);

		// getCargoSum follows getData because its first loop skips the last two rows of list, the
		// blank and TOTAL rows getData appends. When getData failed and left list empty, the loop
		// bound is negative and nothing runs.
		getCargoSum();

		bsaTv.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				ArrayList list = (ArrayList) inputElement;
				return list.toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
		});

		bsaTv.setLabelProvider(new AvailableTableLabelProvider());
		bsaTv.setInput(bsaList);

		setSelectionListner(parent);

		// Registers for container-change notifications so that changeCntrs recalculates; dispose
		// removes the registration.
		CntrChangeController.getInstance().addSummaryListner(this);
	}

	/**
	 * Reruns the full calculation in the same order as createPartControl and gives each viewer the
	 * newly built list.
	 */
	private void applyLoadingInstruction(ArrayList applyList, boolean badd) {
		getData();
		loadTv.setInput(list);
		getCargoSum();
		bsaTv.setInput(bsaList);
	}

	/**
	 * get data and cargoSum
	 * 
	 * 
	 */
	private void getData() {
		try {
			// Both lists are replaced, not cleared, so viewers keep the old lists until setInput
			// is called again.
			list = new ArrayList<CargoSum>();
			bsaList = new ArrayList<CargoAllocation>();
			ArrayList<VContainer> cargos;
			// Database mode reads laden cargo for the current indicator from PlanManagerServer.
			if (isLoadedFromDB) {
				cargos = (ArrayList<VContainer>) PlanManagerServer
						.getInstance().selectLadenCargo(
								OasisDataManager.getIndicator());

				// For a Liplan indicator, the BSA lookup and the title use the indicator's own
				// voyage, direction and port; otherwise they use the next port's.
				if (OasisDataManager.getIndicator().isLiplan()) {
					cvtBsa2CargoAllocation((ArrayList<BsaAllocation>) TrdrManagerServer
							.getInstance().getBsaAllocation(
									OasisDataManager.getIndicator().getLane(),
									OasisDataManager.getIndicator()
											.getVslCode(),
									OasisDataManager.getIndicator()
											.getDirection()));
					titleLabel.setText(OasisDataManager.getIndicator()
							.getVslCode()
							+ OasisDataManager.getIndicator().getVoyNo()
							+ OasisDataManager.getIndicator().getDirection()
							+ " Available Space for Each Line at "
							+ OasisDataManager.getIndicator().getPort());
				} else {
					OasisVvdIB nextPort = TrdrManagerServer.getInstance()
							.getNextPort(
									OasisDataManager.getIndicator().getLane(),
									OasisDataManager.getIndicator()
											.getVslCode(),
									OasisDataManager.getIndicator().getVoyNo(),
									OasisDataManager.getIndicator()
											.getDirection(),
									OasisDataManager.getIndicator().getPort(),
									String.valueOf(OasisDataManager
											.getIndicator().getIndicator()));
					cvtBsa2CargoAllocation((ArrayList<BsaAllocation>) TrdrManagerServer
							.getInstance().getBsaAllocation(
									OasisDataManager.getIndicator().getLane(),
									OasisDataManager.getIndicator()
											.getVslCode(), nextPort.getDir()));
					titleLabel.setText(OasisDataManager.getIndicator()
							.getVslCode()
							+ nextPort.getVoy()
							+ nextPort.getDir()
							+ " Available Space for Each Line at "
							+ nextPort.getPort());
				}
			} else {
				// Default mode looks up the next port first, because it decides both which current
				// containers count and which direction's BSA is loaded.
				OasisVvdIB nextPort = TrdrManagerServer.getInstance()
						.getNextPort(OasisDataManager.getIndicator().getLane(),
								OasisDataManager.getIndicator().getVslCode(),
								OasisDataManager.getIndicator().getVoyNo(),
								OasisDataManager.getIndicator().getDirection(),
								OasisDataManager.getIndicator().getPort(),
								String.valueOf(OasisDataManager.getIndicator()
										.getIndicator()));
				cargos = getCurrentContainers(nextPort.getPort());

				if (cargos == null) {
					cargos = (ArrayList<VContainer>) PlanManagerServer
							.getInstance().selectLadenCargo(
									OasisDataManager.getIndicator());
				}
				cvtBsa2CargoAllocation((ArrayList<BsaAllocation>) TrdrManagerServer
						.getInstance().getBsaAllocation(
								OasisDataManager.getIndicator().getLane(),
								OasisDataManager.getIndicator().getVslCode(),
								nextPort.getDir()));

				titleLabel.setText(OasisDataManager.getIndicator().getVslCode()
						+ nextPort.getVoy() + nextPort.getDir()
						+ " Available Space for Each Line at "
						+ nextPort.getPort());
			}

			CargoSum cargo = new CargoSum();

			// thc and t45 count high-cube and 45-foot boxes across all operators; they are the
			// denominators for each operator's share in getAddSlot45HC.
			int thc = 0;
			int t45 = 0;

			for (int i = 0; i < cargos.size(); i++) {
				VContainer cntr = cargos.get(i);
				if (CntrProperty.SIZE_HIGH.equals(cntr.getSize())) {
					thc++;
				} else if (CntrProperty.SIZE_45FT.equals(cntr.getSize())) {
					t45++;
				}

				// A new group starts whenever the operator differs from the group being filled.
				// The finished group is kept only if it has an operator. Grouping relies on the
				// containers arriving ordered by operator, so an operator split across separate
				// runs gets separate rows.
				if (!cargo.getOperator().equals(cntr.getOperator())) {
					// if it is not empty cargo
					if (!StringUtils.isEmpty(cargo.getOperator())) {
						list.add(cargo);
					}
					cargo = new CargoSum();
					cargo.setOperator(cntr.getOperator());
				}

				// && binds tighter than ||, so this reads as SIZE_20 or (SIZE_HIGH in an odd bay).
				// The bay is parsed only for high-cube boxes, and a non-numeric bay throws into
				// the catch below, which empties both lists.
				if (CntrProperty.SIZE_20.equals(cntr.getSize())
						|| CntrProperty.SIZE_HIGH.equals(cntr.getSize())
						&& Integer.parseInt(cntr.getBay()) % 2 == 1) {
					// Counts are in TEU. A 20-foot box, or a high-cube box in an odd bay, adds 1
					// to the 20 column; 40, high-cube and 45 boxes add 2 to their own column. For
					// example, two 40s and one high-cube in bay 3 give I40 = 4 and I20 = 1.
					cargo.setI20(cargo.getI20() + 1);
				} else {
					if (CntrProperty.SIZE_40.equals(cntr.getSize())) {
						cargo.setI40(cargo.getI40() + 2);
					} else if (CntrProperty.SIZE_HIGH
							.equals(cntr.getSize())) {
						cargo.setIHc(cargo.getIHc() + 2);
					} else if (CntrProperty.SIZE_45FT
							.equals(cntr.getSize())) {
						cargo.setI45(cargo.getI45() + 2);
					}
				}

				// check container is awkward or not
				if (CntrProperty.CARGO_AWKWARD
						.equals(cntr.getCargo_type())
						|| CntrProperty.CARGO_BREAKBULK.equals(cntr
								.getCargo_type())) {
					// Awkward and breakbulk boxes add to the AK void count the extra slots they
					// block, as computed by getAddSlot.
					cargo.setVAk(cargo.getVAk() + getAddSlot(cntr));
				}

				// get weight from container
				cargo.setWeight(cargo.getWeight() + cntr.getWeight());
			}
			// The last group is added here, since inside the loop a group is only added when the
			// next operator starts.
			if (!StringUtils.isEmpty(cargo.getOperator())) {
				list.add(cargo);
			}

			CargoSum total = new CargoSum();
			total.setOperator("TOTAL");

			// Each cargo row is added into the TOTAL row field by field, after its H/C and 45 void
			// is set.
			for (int i = 0; i < list.size(); i++) {
				cargo = list.get(i);
				// Halving IHc and I45 turns TEU back into box counts, so getAddSlot45HC receives
				// this operator's high-cube and 45 boxes plus the vessel-wide totals. thc counts
				// every high-cube box, including odd-bay ones that went into I20 rather than IHc.
				int qtyOnRatio = getAddSlot45HC(cargo.getOperator(), cargo
						.getIHc() / 2, cargo.getI45() / 2, thc, t45);
				cargo.setVH45(qtyOnRatio);

				total.setI20(total.getI20() + cargo.getI20());
				total.setI40(total.getI40() + cargo.getI40());
				total.setI45(total.getI45() + cargo.getI45());
				total.setIHc(total.getIHc() + cargo.getIHc());
				total.setiHc(total.getiHc() + cargo.getiHc());
				total.setLi_i20(total.getLi_i20() + cargo.getLi_i20());
				total.setLi_i40(total.getLi_i40() + cargo.getLi_i40());
				total.setLi_i45(total.getLi_i45() + cargo.getLi_i45());
				total.setLi_iHc(total.getLi_iHc() + cargo.getLi_iHc());
				total.setLi_v45(total.getLi_v45() + cargo.getLi_v45());
				total.setLi_vAk(total.getLi_vAk() + cargo.getLi_vAk());
				total.setLi_vH45(total.getLi_vH45() + cargo.getLi_vH45());
				total.setLi_vHc(total.getLi_vHc() + cargo.getLi_vHc());
				total
						.setLi_weight(total.getLi_weight()
								+ cargo.getLi_weight());
				total.setV45(total.getV45() + cargo.getV45());
				total.setvAk(total.getvAk() + cargo.getvAk());
				total.setVAk(total.getVAk() + cargo.getVAk());
				total.setVH45(total.getVH45() + cargo.getVH45());
				total.setvH45(total.getvH45() + cargo.getvH45());
				total.setVHc(total.getVHc() + cargo.getVHc());
				total.setvHc(total.getvHc() + cargo.getvHc());
				total.setWeight(total.getWeight() + cargo.getWeight());
			}

			// A blank separator row and then the TOTAL row end the list; getCargoSum relies on
			// them being the last two rows.
			list.add(new CargoSum());
			list.add(total);

		} catch (Exception e) {
			// Any failure empties both tables. Examples are a server error, a null next port, or a
			// non-numeric bay, rate or over-slot value. The title keeps whatever it was last set
			// to.
			log.error(e);
			list = new ArrayList<CargoSum>();
			bsaList = new ArrayList<CargoAllocation>();
		}
	}

	private ArrayList<VContainer> getCurrentContainers(String nextPort) {
		// Takes every container ContainerManager currently holds and drops those whose POD is
		// nextPort. The rest are sorted by operator so getData can group consecutive containers. A
		// container with a null POD or operator throws NullPointerException.
		Hashtable temp = ContainerManager
				.getCurrentContainers(ContainerManager.GET_ALL);
		Iterator ir = temp.keySet().iterator();
		ArrayList<VContainer> cargos = new ArrayList<VContainer>();
		VContainer ocntr;
		while (ir.hasNext()) {
			String key = ir.next().toString();
			ocntr = (VContainer) temp.get(key);
			if (!(ocntr.getPod().equals(nextPort)))
				cargos.add(ocntr);
		}

		Collections.sort(cargos, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {

				VContainer cn1 = (VContainer) o1;
				VContainer cn2 = (VContainer) o2;

				return cn1.getOperator().compareTo(cn2.getOperator());
			}
		});
		return cargos;
	}

	/**
	 * convert bsallocation to CargoAllocation
	 */
	private void cvtBsa2CargoAllocation(ArrayList<BsaAllocation> bsas) {
		// Appends one CargoAllocation per BSA record to bsaList, copying the quantity, weight and
		// rate fields as given. getCargoSum fills in the available values later. Rows accumulate,
		// so bsaList must already have been reset by getData.
		CargoAllocation cargo = new CargoAllocation();
		for (int i = 0; i < bsas.size(); i++) {
			BsaAllocation bsa = bsas.get(i);
			cargo = new CargoAllocation();
			cargo.setOperator(bsa.getOperator());
			cargo.setQtyTotal(bsa.getQtyTotal());
			cargo.setWeightTotal(bsa.getWeightTotal());
			cargo.setQty45(bsa.getQty45());
			cargo.setQtyHc(bsa.getQtyHc());
			cargo.setRateHc(bsa.getRateHc());
			cargo.setRateOver45(bsa.getRateOver45());
			cargo.setRateUnder45(bsa.getRateUnder45());
			cargo.setTeuPerWgt(bsa.getTeuPerWgt());
			cargo.setTotalRate(bsa.getTotalRate());

			bsaList.add(cargo);
		}
	}

	/**
	 * get the bsa data using the operator key
	 * 
	 * 
	 */
	private CargoAllocation getBsa(String operator) {
		// Linear search that returns the first allocation with exactly this operator, or null when
		// none matches. A row with a null operator throws.
		for (int i = 0; i < bsaList.size(); i++) {
			CargoAllocation bsa = bsaList.get(i);
			if (bsa.getOperator().equals(operator)) {
				return bsa;
			}
		}
		return null;
	}

	/**
	 * calculate the available TEU and weight of each operator from its BSA
	 * and the loaded cargo, and append the total row
	 * 
	 */
	private void getCargoSum() {
		// Skips the last two rows of list, the separator and TOTAL rows from getData. Available
		// TEU is the allocation minus the operator's used total, and available tons is the
		// allocation weight minus the cargo weight; for example, an allocation of "100" TEU with
		// 60 used gives 40.
		for (int i = 0; i < list.size() - 2; i++) {
			CargoSum cargoSum = list.get(i);
			CargoAllocation bsa = getBsa(cargoSum.getOperator());

			// An operator with cargo but no allocation gets a new zero allocation, so its
			// available values are negative by its usage. That allocation is added to bsaList so
			// it appears in the second table.
			if (bsa == null) {
				bsa = new CargoAllocation();
				bsa.setOperator(cargoSum.getOperator());
				bsa.setQtyTotal("0");
				bsa.setAbaiableTeu(0 - cargoSum.getTotal());
				bsa.setAbaiableTon(0 - cargoSum.getWeight());
				bsaList.add(bsa);
			} else {
				// Blank allocation strings are written back as "0" before parsing, so the row
				// shows 0 and the total loop can parse it.
				if (StringUtils.isEmpty(bsa.getQtyTotal())) {
					bsa.setQtyTotal("0");
				}
				bsa.setAbaiableTeu(Integer.parseInt(bsa.getQtyTotal())
						- cargoSum.getTotal());

				if (StringUtils.isEmpty(bsa.getWeightTotal())) {
					bsa.setWeightTotal("0");
				}
				bsa.setAbaiableTon(Integer.parseInt(bsa.getWeightTotal())
						- cargoSum.getWeight());
			}
		}

		boolean isFound = false;
		// Operators with an allocation but no cargo get an empty CargoSum appended to list, after
		// its separator and TOTAL rows. Their available values are then computed against that
		// empty row.
		for (int i = 0; i < bsaList.size(); i++) {
			CargoAllocation bsa = bsaList.get(i);
			String bsaOpr = bsa.getOperator();
			isFound = false;
			for (int j = 0; j < list.size(); j++) {
				String sumOpr = list.get(j).getOperator();
				if (sumOpr.equals(bsaOpr)) {
					isFound = true;
					break;
				}
			}
			if (!isFound) {
				CargoSum cargo = new CargoSum();
				cargo.setOperator(bsaOpr);
				list.add(cargo);

				if (StringUtils.isEmpty(bsa.getQtyTotal())) {
					bsa.setQtyTotal("0");
				}

				bsa.setAbaiableTeu(Integer.parseInt(bsa.getQtyTotal())
						- cargo.getTotal());

				if (StringUtils.isEmpty(bsa.getWeightTotal())) {
					bsa.setWeightTotal("0");
				}
				bsa.setAbaiableTon(Integer.parseInt(bsa.getWeightTotal())
						- cargo.getWeight());
			}
		}

		// The TOTAL row sums the available, unknown-weight and release values directly. QtyTotal
		// and WeightTotal are strings, so each is parsed, added and written back as text; a row
		// that fails to parse is logged and left out of that sum.
		CargoAllocation total = new CargoAllocation();
		float fValue;
		int iValue;
		total.setOperator("TOTAL");
		total.setQtyTotal("0");
		total.setWeightTotal("0.0");
		for (int i = 0; i < bsaList.size(); i++) {
			CargoAllocation bsa = bsaList.get(i);

			iValue = bsa.getAbaiableTeu();
			total.setAbaiableTeu(total.getAbaiableTeu() + iValue);

			fValue = bsa.getAbaiableTon();
			total.setAbaiableTon(total.getAbaiableTon() + fValue);

			fValue = bsa.getUnknownWgt();
			total.setUnknownWgt(total.getUnknownWgt() + fValue);

			iValue = bsa.getReleaseTeu();
			total.setReleaseTeu(total.getReleaseTeu() + iValue);

			fValue = bsa.getReleaseTon();
			total.setReleaseTon(total.getReleaseTon() + fValue);

			try {
				iValue = Integer.valueOf(NullChecker.fixNullStringToZero(bsa
						.getQtyTotal()));
				total.setQtyTotal(""
						+ (Integer.valueOf(total.getQtyTotal()).intValue() + iValue));
			} catch (Exception e) {
				log.error(e);
			}

			try {
				fValue = Float.valueOf(NullChecker.fixNullStringToZeroFloat(bsa
						.getWeightTotal()));
				total
						.setWeightTotal(""
								+ (Float.valueOf(total.getWeightTotal())
										.floatValue() + fValue));
			} catch (Exception e) {
				log.error(e);
			}
		}
		// A blank separator row and the TOTAL row close the allocation table.
		bsaList.add(new CargoAllocation());
		bsaList.add(total);
	}

	/**
	 * this method will calculate the Add Slot by 45 or H/C in CargoAllocation
	 * object
	 * 
	 * 
	 * @param oper
	 * @param qHc
	 * @param q45
	 * @param totalHc
	 * @param total45
	 * @return Add Slot by 45 and H/C
	 */
	private int getAddSlot45HC(String oper, int qHc, int q45, int totalHc,
			int total45) {
		// Returns 0 when the operator has no high-cube and no 45 boxes, or when no allocation row
		// carries its operator.
		int slot = 0;

		if ((qHc < 1) && (q45 < 1)) {
			return slot;
		}

		for (int i = 0; i < bsaList.size(); i++) {
			CargoAllocation bsa = bsaList.get(i);
			// Only the first allocation row for the operator is used; the break at the end stops
			// the search there.
			if (!bsa.getOperator().equals(oper)) {
				continue;
			}

			// the add slot by HC
			if ((qHc > 0) && (totalHc > 0) && !"R".equals(bsa.getTotalRate())
					&& !StringUtils.isEmpty(bsa.getQtyHc())) {
				// Ratio branch, used unless the total rate is "R": the operator's H/C allocation
				// times its share of all high-cube boxes. Both operands are int, so the division
				// truncates before rounding; 10 * 3 / 4 gives 7.
				slot = Math.round((Integer.parseInt(bsa.getQtyHc()) * qHc)
						/ totalHc);
			} else if (!("V".equals(bsa.getTotalRate()))
					&& (!StringUtils.isEmpty(bsa.getRateHc()))
					&& (Float.parseFloat(bsa.getRateHc()) != 0f)) {
				// Rate branch, taken with total rate "R" and more high-cube boxes than the H/C
				// allocation. The excess boxes cost their count times the rate minus their count,
				// doubled to TEU. For example, 5 boxes against an allocation of 3 at rate 1.5 give
				// (2 * 1.5 - 2) * 2 = 2. Otherwise slot stays 0.
				if ((qHc > 0)
						&& !StringUtils.isEmpty(bsa.getQtyHc())
						&& !StringUtils.isEmpty(bsa.getRateHc())
						&& "R".equals(bsa.getTotalRate())
						&& Integer.parseInt(bsa.getQtyHc()) < qHc) {
					slot = Math
							.round(((qHc - Integer.parseInt(bsa.getQtyHc()))
									* Float.parseFloat(bsa.getRateHc()) - (qHc - Integer
									.parseInt(bsa.getQtyHc()))) * 2);
				}
			} else {
				slot = 0;
			}

			// the add slot by 45ft
			if ((q45 > 0) && (total45 > 0) && !"R".equals(bsa.getTotalRate())
					&& !StringUtils.isEmpty(bsa.getQtyHc())) {
				// The 1f makes this float division, so 10 * 3 / 4 = 7.5 rounds to 8. This
				// result is added to any H/C result above, as in the rate branch below.
				slot += Math.round((Integer.parseInt(bsa.getQtyHc()) * q45 * 1f)
						/ total45);
			} else if (!("V".equals(bsa.getTotalRate()))
					&& (!StringUtils.isEmpty(bsa.getRateOver45()))
					&& (Float.parseFloat(bsa.getRateOver45()) != 0f)
					&& (!StringUtils.isEmpty(bsa.getRateUnder45()))
					&& (Float.parseFloat(bsa.getRateUnder45()) != 0f)
					&& (q45 > 0) && !StringUtils.isEmpty(bsa.getQty45())
					&& !StringUtils.isEmpty(bsa.getRateUnder45())
					&& !StringUtils.isEmpty(bsa.getRateOver45())
					&& Integer.parseInt(bsa.getQty45()) > 0
					&& "R".equals(bsa.getTotalRate())) {
				// The first a boxes fall within the 45 allocation and use the under-45 rate; the b
				// boxes beyond it use the over-45 rate. Each part is rate times count minus count,
				// doubled. For example, 5 boxes, allocation 3, rates 1.2 and 1.5 give (3.6 - 3) *
				// 2 + (3 - 2) * 2 = 3.2, which rounds to 3.
				int a = q45;
				int b = 0;
				if ((Integer.parseInt(bsa.getQty45())) < q45) {
					a = Integer.parseInt(bsa.getQty45());
					b = q45 - (Integer.parseInt(bsa.getQty45()));
				}

				slot += Math.round(((a * Float.parseFloat(bsa.getRateUnder45()))
						- a) * 2 + ((b * Float.parseFloat(bsa.getRateOver45())) - b) * 2);

			}

			break;
		}

		return slot;
	}

	private int getAddSlot(VContainer cntr) {
		// Counts the extra slots an awkward box blocks beyond its own footprint. x sums over_slots
		// and over_slotp, y is over_sloth, and z sums over_slotf and over_slota. Blank fields
		// count as 0, and a non-numeric one throws.
		int slot = 1;

		int x = 0, y = 0, z = 0;

		if (!StringUtils.isEmpty(cntr.getOver_slots())
				&& !StringUtils.isEmpty(cntr.getOver_slotp())) {
			x = Integer.parseInt(cntr.getOver_slots())
					+ Integer.parseInt(cntr.getOver_slotp());
		} else {
			if (!StringUtils.isEmpty(cntr.getOver_slots())) {
				x = Integer.parseInt(cntr.getOver_slots());
			} else if (!StringUtils.isEmpty(cntr.getOver_slotp())) {
				x = Integer.parseInt(cntr.getOver_slotp());
			}
		}

		if (!StringUtils.isEmpty(cntr.getOver_sloth())) {
			y = Integer.parseInt(cntr.getOver_sloth());
		}

		if (!StringUtils.isEmpty(cntr.getOver_slotf())
				&& !StringUtils.isEmpty(cntr.getOver_slota())) {
			z = Integer.parseInt(cntr.getOver_slotf())
					+ Integer.parseInt(cntr.getOver_slota());
		} else {
			if (!StringUtils.isEmpty(cntr.getOver_slotf())) {
				z = Integer.parseInt(cntr.getOver_slotf());
			} else if (!StringUtils.isEmpty(cntr.getOver_slota())) {
				z = Integer.parseInt(cntr.getOver_slota());
			}
		}

		// The block grows by one slot per over-slot value in each direction, multiplied across the
		// directions that have any. With only x and y set, the product is doubled for non-20
		// boxes, and so is the plain sum when just one direction is set. The all-three, x*z and
		// y*z cases are not doubled.
		if (x * y * z > 0) {
			slot = (x + 1) * (y + 1) * (z + 1);
		} else if (x * y > 0) {
			slot = (x + 1) * (y + 1);
			if (!cntr.getSize().equals(CntrProperty.SIZE_20)) {
				slot *= 2;
			}
		} else if (x * z > 0) {
			slot = (x + 1) * (z + 1);
		} else if (y * z > 0) {
			slot = (y + 1) * (z + 1);
		} else if (x + y + z > 0) {
			slot = x + y + z + 1;
			if (!cntr.getSize().equals(CntrProperty.SIZE_20)) {
				slot *= 2;
			}
		}

		// The box's own slots are then removed: 2 for non-20 boxes, clamped at 0, and 1 for a
		// 20-foot box. A 40 with x = 1 and y = 1 gives 2 * 2 * 2 - 2 = 6, and a 20 with only y = 1
		// gives 2 - 1 = 1. A box with no over values gives 0 either way.
		if (!cntr.getSize().equals(CntrProperty.SIZE_20)) {
			slot -= 2;
			if (slot < 0)
				slot = 0;
		} else {
			slot -= 1;
		}

		return slot;
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void changeCntrs(ArrayList list, boolean badd) {
		// Any container change reruns the full calculation from the currently chosen cargo source.
		applyLoadingInstruction(list, badd);
	}

	@Override
	public void changePOL() {

	}

	@Override
	public void updateCntrs() {

	}

	@Override
	public void dispose() {
		// Undoes the listener registration made in createPartControl before the superclass
		// disposes the view.
		CntrChangeController.getInstance().removeSummaryListner(this);
		super.dispose();
	}
}
