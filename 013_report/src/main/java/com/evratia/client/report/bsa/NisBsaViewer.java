/*
 * Shows the block space allocations of each operator for one vessel schedule, with column totals,
 * in an Eclipse view. The user enters a vessel, voyage, direction, port and indicator. Every
 * trigger (focus loss or Enter on an input field, or the search button) runs getSchedule and then
 * getBsa. getSchedule rebuilds the shared sked field through a server lookup and rewrites the lane
 * label. getBsa reads that lane label and the combo texts to fetch allocation rows, and then
 * getTotal sums the grid cells into the total labels. The call order matters because getBsa
 * depends on sked and on the lane that getSchedule has just set.
 */
package com.evratia.client.report.bsa;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.common.ModelGroup;
import com.evratia.client.report.common.function.CodeDataManager;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

public class NisBsaViewer extends ViewPart {

	public static final String ID = "com.evratia.client.report.bsa.NisBsaViewer";

	public static final String HEAD = "BSA/HC Rate Info";

	/**
	 * Source of the allocation rows: getBsa calls getBsaAllocation on this singleton with the
	 * lane, vessel and direction texts.
	 */
	TrdrManagerServer helper = TrdrManagerServer.getInstance();

	/**
	 * Shared between getSchedule, which writes it, and getBsa, which checks it for null. A null
	 * value means the last lookup failed, either because the indicator was not an integer or
	 * because the server found no schedule. It starts as an empty schedule, so a getBsa call made
	 * before any getSchedule would still query.
	 */
	VslSchedule sked = new VslSchedule();

	private Label hc20Label;

	private Grid grid;

	private Text indText;

	private Text portText;

	private Text voyText;

	private Combo dirCombo;

	private Combo vslCombo;

	private Label laneLabel;

	private Label hc45Label;

	private Label hc40Label;

	private Label weightLabel;

	private Label teuLabel;

	/**
	 * Attached to every input field, so moving focus from one field to the next re-runs the full
	 * lookup and reload each time.
	 */
	class ObjectLostFocus extends FocusAdapter {

		public void focusLost(FocusEvent e) {
			getSchedule();
			getBsa();
		}
	}

	class ObjectKeyPress extends KeyAdapter {

		public void keyPressed(KeyEvent e) {
			// Compares the typed character rather than the key code, so Enter on both the main
			// keyboard and the keypad triggers the reload, as long as the platform reports '\r'.
			if (e.character == '\r') {
				getSchedule();
				getBsa();
			}
		}

	}

	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout( new GridLayout());

		Composite composite = new Composite(container, SWT.BORDER);
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_composite.heightHint = 34;
		composite.setLayoutData(gd_composite);

		Label laneCaptionLabel = new Label(composite, SWT.NONE);
		laneCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		laneCaptionLabel.setFont(ResourceManager.getFont("Arial", 10,
				SWT.BOLD));
		laneCaptionLabel.setBounds(614, 9, 32, 16);
		laneCaptionLabel.setText("Lane");

		Label vesselCaptionLabel = new Label(composite, SWT.NONE);
		vesselCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		vesselCaptionLabel.setFont(ResourceManager.getFont("Arial", 10,
				SWT.BOLD));
		vesselCaptionLabel.setBounds(10, 9, 40, 16);
		vesselCaptionLabel.setText("Vessel");

		vslCombo = new Combo(composite, SWT.NONE);
		vslCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		vslCombo.setBounds(67, 6, 102, 22);
		vslCombo.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// With the platform default charset, any character that encodes to more than one
				// byte makes the byte count differ from the char count, and the edit is rejected.
				// Otherwise the text is upper-cased as it is typed, so "ab" with 2 bytes and 2
				// chars becomes "AB".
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
				// Esc and either Enter key close the dropdown, and any other key opens it, so the
				// list stays visible while the user types.
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR
						|| e.keyCode == SWT.KEYPAD_CR) {
					vslCombo.setListVisible(false);
				} else {
					vslCombo.setListVisible(true);
				}
			}
		});

		// This combo also has the dropdown key listener, so on Enter both that listener and
		// ObjectKeyPress run.
		vslCombo.addFocusListener(new ObjectLostFocus());
		vslCombo.addKeyListener(new ObjectKeyPress());

		voyText = new Text(composite, SWT.BORDER);
		voyText.setBounds(242, 6, 71, 22);
		voyText.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		voyText.addKeyListener(new ObjectKeyPress());
		voyText.addFocusListener(new ObjectLostFocus());
		voyText.addKeyListener(new ObjectKeyPress());

		dirCombo = new Combo(composite, SWT.NONE);
		dirCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		dirCombo.setBounds(353, 6, 49, 22);
		dirCombo.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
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
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR
						|| e.keyCode == SWT.KEYPAD_CR) {
					dirCombo.setListVisible(false);
				} else {
					dirCombo.setListVisible(true);
				}
			}
		});
		// The direction choices come from CodeDataManager, but free text is still allowed and is
		// passed through the same upper-case filter.
		dirCombo.setItems(CodeDataManager.getDirection());

		dirCombo.addFocusListener(new ObjectLostFocus());
		dirCombo.addKeyListener(new ObjectKeyPress());

		portText = new Text(composite, SWT.BORDER);
		portText.setBounds(446, 6, 71, 22);
		portText.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		portText.addFocusListener(new ObjectLostFocus());
		portText.addKeyListener(new ObjectKeyPress());

		indText = new Text(composite, SWT.BORDER);
		indText.setBounds(561, 6, 32, 22);
		indText.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		indText.addFocusListener(new ObjectLostFocus());
		indText.addKeyListener(new ObjectKeyPress());

		Label dirCaptionLabel = new Label(composite, SWT.NONE);
		dirCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		dirCaptionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		dirCaptionLabel.setBounds(321, 9, 21, 16);
		dirCaptionLabel.setText("Dir.");

		// Runs the same getSchedule then getBsa pair as the focus and Enter handlers.
		Button searchButton = new Button(composite, SWT.NONE);
		searchButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				getSchedule();
				getBsa();
			}
		});
		searchButton.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		searchButton.setBounds(760, 0, 37, 35);
		searchButton.setImage(ResourceManager.getPluginImage(
				"com.evratia.client.widget", "icons/opti/search_25.png"));

		Label voyageCaptionLabel = new Label(composite, SWT.NONE);
		voyageCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		voyageCaptionLabel.setBounds(187, 9, 47, 16);
		voyageCaptionLabel.setFont(ResourceManager
				.getFont("Arial", 10, SWT.BOLD));
		voyageCaptionLabel.setText("Voyage");

		Label portCaptionLabel = new Label(composite, SWT.NONE);
		portCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		portCaptionLabel.setBounds(408, 9, 26, 16);
		portCaptionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		portCaptionLabel.setText("Port");

		Label indCaptionLabel = new Label(composite, SWT.NONE);
		indCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		indCaptionLabel.setBounds(523, 9, 24, 16);
		indCaptionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		indCaptionLabel.setText("Ind.");

		// Acts both as output and as input. getSchedule sends its current text into the schedule
		// lookup and then overwrites it with the lane found, and getBsa uses it as the lane key.
		laneLabel = new Label(composite, SWT.BORDER);
		laneLabel.setAlignment(SWT.CENTER);
		laneLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_TITLE_BACKGROUND));
		laneLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		laneLabel.setBounds(652, 6, 87, 22);

		Composite ttlComposite = new Composite(container, SWT.BORDER);
		ttlComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_ttlComposite = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_ttlComposite.heightHint = 27;
		ttlComposite.setLayoutData(gd_ttlComposite);

		Label totalCaptionLabel = new Label(ttlComposite, SWT.NONE);
		totalCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		totalCaptionLabel.setFont(ResourceManager
				.getFont("Arial", 10, SWT.BOLD));
		totalCaptionLabel.setBounds(10, 3, 51, 16);
		totalCaptionLabel.setText("Total     ");

		Label slotCaptionLabel = new Label(ttlComposite, SWT.NONE);
		slotCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		slotCaptionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		slotCaptionLabel.setBounds(68, 5, 23, 16);
		slotCaptionLabel.setText("Slot");

		// These total labels start at "0" and are rewritten by getTotal after every reload.
		teuLabel = new Label(ttlComposite, SWT.RIGHT | SWT.BORDER);
		teuLabel.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10,
				SWT.BOLD));
		teuLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		teuLabel.setBounds(108, 4, 46, 17);
		teuLabel.setText("0");

		Label weightCaptionLabel = new Label(ttlComposite, SWT.NONE);
		weightCaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		weightCaptionLabel.setFont(ResourceManager.getFont("Arial", 10,
				SWT.NONE));
		weightCaptionLabel.setBounds(191, 5, 41, 16);
		weightCaptionLabel.setText("Weight");

		weightLabel = new Label(ttlComposite, SWT.RIGHT | SWT.BORDER);
		weightLabel.setFont(ResourceManager.getFont("Lucida Sans Typewriter",
				10, SWT.BOLD));
		weightLabel.setBackground(ResourceManager.getColor(255, 128, 128));
		weightLabel.setBounds(243, 4, 109, 17);
		weightLabel.setText("0");

		Label hc40CaptionLabel = new Label(ttlComposite, SWT.NONE);
		hc40CaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		hc40CaptionLabel.setFont(ResourceManager.getFont("Arial", 10,
				SWT.NONE));
		hc40CaptionLabel.setBounds(526, 5, 32, 15);
		hc40CaptionLabel.setText("40HC");

		hc40Label = new Label(ttlComposite, SWT.RIGHT | SWT.BORDER);
		hc40Label.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10,
				SWT.BOLD));
		hc40Label.setBackground(ResourceManager.getColor(128, 128, 255));
		hc40Label.setBounds(564, 4, 40, 17);
		hc40Label.setText("0");

		Label hc45CaptionLabel = new Label(ttlComposite, SWT.NONE);
		hc45CaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		hc45CaptionLabel.setFont(ResourceManager.getFont(
				"Lucida Sans Typewriter", 10, SWT.NONE));
		hc45CaptionLabel.setBounds(643, 5, 25, 15);
		hc45CaptionLabel.setText("45'");

		hc45Label = new Label(ttlComposite, SWT.RIGHT | SWT.BORDER);
		hc45Label.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10,
				SWT.BOLD));
		hc45Label.setBackground(ResourceManager.getColor(128, 128, 255));
		hc45Label.setBounds(674, 4, 40, 17);
		hc45Label.setText("0");

		Label hc20CaptionLabel = new Label(ttlComposite, SWT.NONE);
		hc20CaptionLabel.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		hc20CaptionLabel.setBounds(405, 5, 32, 15);
		hc20CaptionLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		hc20CaptionLabel.setText("20HC");

		hc20Label = new Label(ttlComposite, SWT.RIGHT | SWT.BORDER);
		hc20Label.setBounds(445, 4, 40, 17);
		hc20Label.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10,
				SWT.BOLD));
		hc20Label.setBackground(ResourceManager.getColor(128, 128, 255));
		hc20Label.setText("0");

		Label teuUnitLabel1 = new Label(ttlComposite, SWT.NONE);
		teuUnitLabel1.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		teuUnitLabel1.setBounds(160, 6, 25, 12);
		teuUnitLabel1.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuUnitLabel1.setText("Teu");

		Label mtUnitLabel = new Label(ttlComposite, SWT.NONE);
		mtUnitLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		mtUnitLabel.setBounds(358, 6, 22, 12);
		mtUnitLabel.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		mtUnitLabel.setText("M/T");

		Label teuUnitLabel2 = new Label(ttlComposite, SWT.NONE);
		teuUnitLabel2.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		teuUnitLabel2.setBounds(491, 6, 22, 12);
		teuUnitLabel2.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuUnitLabel2.setText("Teu");

		Label teuUnitLabel3 = new Label(ttlComposite, SWT.NONE);
		teuUnitLabel3.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		teuUnitLabel3.setBounds(610, 6, 22, 12);
		teuUnitLabel3.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuUnitLabel3.setText("Teu");

		Label teuUnitLabel4 = new Label(ttlComposite, SWT.NONE);
		teuUnitLabel4.setBackground(ResourceManager
				.getColor(SWT.COLOR_WHITE));
		teuUnitLabel4.setBounds(720, 6, 22, 12);
		teuUnitLabel4.setFont(ResourceManager.getFont("Arial", 8, SWT.NONE));
		teuUnitLabel4.setText("Teu");

		// Columns are indexed 0 to 10 in creation order: Operator 0, TEU 1, Weight 2, 20HC 3, 40HC
		// 4, 45 5, the four rates 6 to 9, and Ratio 10. getBsa and getTotal address cells by these
		// indexes, so inserting or reordering columns means updating both.
		grid = new Grid(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		grid.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridColumn column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Operator");
		column.setWidth(80);

		GridColumnGroup columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Total BSA");

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("TEU");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("Weight");
		column.setWidth(80);

		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Sub-Allocation for H/C");

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("20HC");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("40HC");
		column.setWidth(80);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("45");
		column.setWidth(80);

		columnGroup = new GridColumnGroup(grid, SWT.CENTER);
		columnGroup.setText("Calculation Rate");

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("20'H/C");
		column.setWidth(100);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("40'H/C");
		column.setWidth(100);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("45'(Under)");
		column.setWidth(100);

		column = new GridColumn(columnGroup, SWT.RIGHT);
		column.setText("45'(Over)");
		column.setWidth(100);

		column = new GridColumn(grid, SWT.RIGHT);
		column.setText("Ratio");
		column.setWidth(80);

		// Runs after every widget exists, because initVvd can call getSchedule and getBsa, which
		// write to the labels and the grid.
		initTCombo();
		initVvd();
		createActions();
		initializeToolBar();
		initializeMenu();
	}

	/**
	 * Preloads the inputs from a given schedule and runs the lookup. It does nothing if
	 * SelectVvd.bsaSked already has a lane, or if any of vessel code, voyage, direction or port is
	 * null. SelectVvd.bsaSked must be non-null here, because getLane is called on it without a
	 * check. The local sked hides the field of the same name, and the field is replaced by
	 * getSchedule.
	 */
	public void initPlanVvd(VslSchedule schedule) {
		// A schedule already chosen through SelectVvd takes precedence
		if (SelectVvd.bsaSked.getLane() != null) {
			return;
		}
		
		VslSchedule sked = schedule;

		if (sked != null) {
			if (sked.getVslCode() != null && sked.getVoyNo() != null
					&& sked.getDirection() != null && sked.getPort() != null) {
				vslCombo.setText(sked.getVslCode());
				voyText.setText(sked.getVoyNo());
				dirCombo.setText(sked.getDirection());
				portText.setText(sked.getPort());
				// The indicator is written as decimal text so that getSchedule can parse it back
				// with Integer.parseInt.
				indText.setText(String.valueOf(sked.getIndicator()));
				// The lane is set before getSchedule because getSchedule passes the label's text
				// into the server lookup.
				laneLabel.setText(sked.getLane());
				
				getSchedule();
				getBsa();
			}
		}
	}

	/**
	 * Same preload as initPlanVvd, but the source is SelectVvd.bsaSked and it is guarded against a
	 * null schedule. It runs once, while the view is being created.
	 */
	private void initVvd() {
		VslSchedule sked = SelectVvd.bsaSked;

		if (sked != null) {
			if (sked.getVslCode() != null && sked.getVoyNo() != null
					&& sked.getDirection() != null && sked.getPort() != null) {
				vslCombo.setText(sked.getVslCode());
				voyText.setText(sked.getVoyNo());
				dirCombo.setText(sked.getDirection());
				portText.setText(sked.getPort());
				indText.setText(String.valueOf(sked.getIndicator()));
				laneLabel.setText(sked.getLane());
				
				getSchedule();
				getBsa();
			}
		}
	}

	private void getBsa() {
		// Clearing first keeps repeated triggers from appending duplicate rows. On the null path
		// the empty grid makes getTotal reset every total to zero.
		grid.removeAll();

		if (sked == null) {
			getTotal();
			return;
		}

		// The query uses only the lane label and the vessel and direction widget texts, not the
		// voyage, port or indicator. The raw list is cast element by element to BsaAllocation.
		ArrayList list = (ArrayList) helper.getBsaAllocation(laneLabel
				.getText(), vslCombo.getText(), dirCombo.getText());

		for (int i = 0; i < list.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) list.get(i);
			GridItem gridItem = new GridItem(grid, SWT.RIGHT);
			gridItem.setText(0, bsa.getOperator());
			gridItem.setText(1, bsa.getQtyTotal());
			gridItem.setText(2, bsa.getWeightTotal());
			// Column 3 is written as empty text, and getTotal skips empty cells, so these rows add
			// nothing to the 20HC total.
			gridItem.setText(3, "");
			// The HC quantity goes into the 40HC column and the 45-foot quantity into the 45
			// column.
			gridItem.setText(4, bsa.getQtyHc());
			gridItem.setText(5, bsa.getQty45());
			// The four rate columns are filled only when the total rate flag is exactly "R". Any
			// other value, including null since "R".equals handles it, leaves them blank and marks
			// the Ratio column VOID.
			if ("R".equals(bsa.getTotalRate())) {
				gridItem.setText(6, bsa.getRateHc20());
				gridItem.setText(7, bsa.getRateHc());
				gridItem.setText(8, bsa.getRateUnder45());
				gridItem.setText(9, bsa.getRateOver45());
				gridItem.setText(10, "RATE");
			} else {
				gridItem.setText(10, "VOID");
			}
		}
		getTotal();
	}

	/**
	 * Sums columns 1 to 5 over every grid row, skipping empty cells. Integer.parseInt throws on
	 * any non-integer text such as "12.5" in the quantity columns. Weight is summed as a float and
	 * shown with pattern "#.0". For example, 100.5 plus 50.25 gives 150.75, which shows as
	 * "150.8". With no rows, zero is shown as ".0", because the pattern has no required integer
	 * digit.
	 */
	private void getTotal() {
		DecimalFormat df = new DecimalFormat("#.0");
		int teu = 0;
		float weight = 0;
		int hc20 = 0;
		int hc40 = 0;
		int hc45 = 0;

		for (int i = 0; i < grid.getItemCount(); i++) {
			if (!StringUtils.isEmpty(grid.getItem(i).getText(1)))
				teu += Integer.parseInt(grid.getItem(i).getText(1));
			if (!StringUtils.isEmpty(grid.getItem(i).getText(2)))
				weight += Float.parseFloat(grid.getItem(i).getText(2));
			if (!StringUtils.isEmpty(grid.getItem(i).getText(3)))
				hc20 += Integer.parseInt(grid.getItem(i).getText(3));
			if (!StringUtils.isEmpty(grid.getItem(i).getText(4)))
				hc40 += Integer.parseInt(grid.getItem(i).getText(4));
			if (!StringUtils.isEmpty(grid.getItem(i).getText(5)))
				hc45 += Integer.parseInt(grid.getItem(i).getText(5));
		}
		teuLabel.setText(String.valueOf(teu));
		weightLabel.setText(df.format(weight));
		hc20Label.setText(String.valueOf(hc20));
		hc40Label.setText(String.valueOf(hc40));
		hc45Label.setText(String.valueOf(hc45));
	}

	private void getSchedule() {
		// A fresh object is built on each call, so no field from the previous lookup carries over.
		// Every text is upper-cased, including any text set programmatically.
		sked = new VslSchedule();
		sked.setVslCode(vslCombo.getText().toUpperCase());
		sked.setVoyNo(voyText.getText().toUpperCase());
		sked.setDirection(dirCombo.getText().toUpperCase());
		sked.setPort(portText.getText().toUpperCase());
		// indText must hold an integer. Otherwise there is no schedule to look up, and the
		// caller's following getBsa call shows an empty grid with zero totals.
		try {
			sked.setIndicator(Integer.parseInt(indText.getText()));
		} catch (NumberFormatException e) {
			sked = null;
			laneLabel.setText("");
			return;
		}
		// The lane goes into the request from the label's current text, which may be the value
		// preloaded by initVvd or initPlanVvd, or the result of the last lookup.
		sked.setLane(laneLabel.getText());

		// The server result replaces sked, so a lookup that finds nothing leaves sked null, and
		// getBsa then shows an empty grid with zero totals.
		sked = CodeManagerServer.getInstance().getAlpsSchedule(sked);

		if (sked != null) {
			// Writing back the resolved lane makes the following getBsa query use the lane of the
			// schedule actually found.
			laneLabel.setText(sked.getLane());
		} else {
			laneLabel.setText("");
		}
	}

	/**
	 * ModelGroup.vslModel is a vessel cache shared outside this view. When it is empty, every
	 * vessel from DataHelper is added both to this combo and to the cache. Otherwise the combo is
	 * filled from the cache alone, so DataHelper is queried only while the cache is empty. The
	 * combo items keep the list order.
	 */
	private void initTCombo() {
		if (ModelGroup.vslModel.getSize() == 0) {
			ArrayList<VesselCodeListDomain> vessels = DataHelper
					.getAllVessel();
			VesselCodeListDomain domain = null;
			for (int i = 0; i < vessels.size(); i++) {
				domain = vessels.get(i);
				vslCombo.add(domain.getVslCd());
				ModelGroup.vslModel.addChild(domain);
			}
		} else {
			for (int i = 0; i < ModelGroup.vslModel.getSize(); i++) {
				VesselCodeListDomain domain = (VesselCodeListDomain) ModelGroup.vslModel
						.getArrayList().get(i);
				vslCombo.add(domain.getVslCd());
			}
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
		// Only fetches the toolbar manager and adds nothing, so the view contributes no toolbar
		// items.
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		// Only fetches the menu manager and adds nothing, so the view has no menu entries.
		getViewSite().getActionBars().getMenuManager();
	}

	/**
	 * Empty, so activating the view does not move keyboard focus to any input field.
	 */
	@Override
	public void setFocus() {
	}
}
