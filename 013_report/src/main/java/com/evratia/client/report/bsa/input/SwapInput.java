/*
 * Records a BSA slot swap from an operator on one fixed vessel schedule to another operator's
 * voyage, either by editing the swap held in BsaSwapViewer.bsaSwap or by creating a new one.
 * createDialogArea lays out the From operator table, the To operator and voyage tables, a vessel
 * combo and slot and weight fields. When a swap is being edited, it preselects that swap's rows
 * and locks the From operator. OK runs only when a row is selected in all three tables. inputData
 * then either updates the existing swap and replaces it in the RDR and TDR swap lists, or builds a
 * new swap with the next sequence number and adds it to the swap model and to each RDR or TDR list
 * whose schedule matches. Each accepted OK saves through helper.setBsaSwap exactly once, and the
 * shared lists live in static fields of TrdrModels and SelectVvd.
 */
package com.evratia.client.report.bsa.input;

import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.util.ComboListListenerUtil;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.bsa.BsaSwapViewer;
import com.evratia.client.report.bsa.CodebyBsaController;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.common.ModelGroup;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SwapInput extends Dialog {

	private Combo vesselCombo;
	private Text directionText;
	private Text fromVoyText;
	private int fromQty = 0;
	private int toQty = 0;
	private float fromWeight = 0;
	private float toWeight = 0;
	/**
	 * Read once when the dialog is constructed, so BsaSwapViewer.bsaSwap must already hold the
	 * swap to edit, or null for a new swap. Null also makes createDialogArea skip preselection.
	 */
	private BsaSwap code = BsaSwapViewer.bsaSwap;
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private Text toText;
	private Text fromText;
	/**
	 * Operator code of the last To row clicked; getData looks it up in the swap model.
	 */
	private String oper;
	/**
	 * The schedule the From side belongs to, read from BsaSwapViewer.sked at construction.
	 * createDialogArea reads its lane, vessel, voyage and direction, so it must not be null when
	 * the dialog opens.
	 */
	private VslSchedule sked = BsaSwapViewer.sked;
	private Text weightText;
	private Text qtyText;
	private Table opertoTable;
	private Table vvdtoTable;
	private Table operfromTable;
	private TableViewer operfromTv;
	private TableViewer opertoTv;

	public SwapInput(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 */
	protected Control createDialogArea(Composite parent) {
		// With a null layout every control below is placed by absolute setBounds coordinates, so
		// moving one means adjusting its neighbours by hand.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(null);

		Label label = new Label(container, SWT.NONE);
		label.setBounds(5, 5, 38, 16);
		label.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		label.setText("From");

		Label label_1 = new Label(container, SWT.NONE);
		label_1.setBounds(5, 26, 64, 16);
		label_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		label_1.setText("Operator");

		Label lblVoyage = new Label(container, SWT.NONE);
		lblVoyage.setBounds(95, 70, 48, 16);
		lblVoyage.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblVoyage.setText("Voyage");

		operfromTv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		operfromTable = operfromTv.getTable();
		operfromTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Shows the clicked operator together with the fixed schedule and copies the row's
				// colours. For example, operator ABC on vessel XYZ, voyage 0012, direction E gives
				// "ABC/XYZ0012E".
				fromText.setText(operfromTable.getItem(operfromTable.getSelectionIndex()).getText()
						+"/"+sked.getVslCode()+sked.getVoyNo()+sked.getDirection());
				fromText.setBackground(operfromTable.getItem(operfromTable.getSelectionIndex()).getBackground());
				fromText.setForeground(operfromTable.getItem(operfromTable.getSelectionIndex()).getForeground());
			}
		});
		operfromTable.setBounds(5, 47, 77, 163);
		operfromTable.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));

		// Make & Populate Header
		TableColumn tc = null;
		tc = new TableColumn(operfromTable, SWT.CENTER);
		tc.setText("Code");
		tc = new TableColumn(operfromTable, SWT.CENTER);
		tc.setText("Name");
		// Resize Columns
		int columnIndex = 0;
		for (int columnCount = operfromTable.getColumnCount(); columnIndex < columnCount; columnIndex++) {
			operfromTable.getColumn(columnIndex).pack();
		}
		// Packing first and then zeroing the width hides the Name column, so only Code is visible.
		operfromTable.getColumn(1).setWidth(0);
		operfromTable.setHeaderVisible(true);
		operfromTable.setLinesVisible(true);
		operfromTv.setContentProvider(new ReportContentProvider());
		operfromTv.setLabelProvider(new BsaLabelProvider());


		Label lblTo = new Label(container, SWT.NONE);
		lblTo.setBounds(203, 5, 16, 16);
		lblTo.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		lblTo.setText("To");

		Label lblOperator = new Label(container, SWT.NONE);
		lblOperator.setBounds(203, 26, 64, 16);
		lblOperator.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblOperator.setText("Operator");

		Label lblVoyagedirection = new Label(container, SWT.NONE);
		lblVoyagedirection.setBounds(285, 70, 120, 16);
		lblVoyagedirection.setFont(SWTResourceManager.getFont("Arial",  10, SWT.NORMAL));
		lblVoyagedirection.setText("Voyage/Direction");

		opertoTv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		opertoTable = opertoTv.getTable();
		opertoTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// a click below the rows selects nothing
				if (opertoTable.getSelectionIndex() < 0) return;
				displayToText();
				toText.setBackground(opertoTable.getItem(opertoTable.getSelectionIndex()).getBackground());
				toText.setForeground(opertoTable.getItem(opertoTable.getSelectionIndex()).getForeground());
				// oper keeps the chosen To operator for getData.
				oper = opertoTable.getItem(opertoTable.getSelectionIndex()).getText();
			}
		});
		opertoTable.setBounds(203, 48, 77, 165);
		opertoTable.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));

		// Make & Populate Header
		tc = new TableColumn(opertoTable, SWT.CENTER);
		tc.setText("Code");
		tc = new TableColumn(opertoTable, SWT.CENTER);
		tc.setText("name");
		// Resize Columns
		int columnIndex2 = 0;
		for (int columnCount = opertoTable.getColumnCount(); columnIndex2 < columnCount; columnIndex2++) {
			opertoTable.getColumn(columnIndex2).pack();
		}
		opertoTable.getColumn(1).setWidth(0);
		opertoTable.setHeaderVisible(true);
		opertoTable.setLinesVisible(true);
		opertoTv.setContentProvider(new ReportContentProvider());
		opertoTv.setLabelProvider(new BsaLabelProvider());

		TableViewer tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		vvdtoTable = tableViewer.getTable();
		// Selecting a voyage rebuilds the To text, which stays unchanged until a To operator is
		// also chosen.
		vvdtoTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				displayToText();
			}
		});
		vvdtoTable.setBounds(285, 91, 135, 122);
		vvdtoTable.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));

		tc = new TableColumn(vvdtoTable, SWT.CENTER);
		tc.setText("Voyage");
		tc = new TableColumn(vvdtoTable, SWT.CENTER);
		tc.setText("Dir.");

		// Resize Columns
		for (int columnCount = vvdtoTable.getColumnCount(), i = 0; i < columnCount; i++) {
			vvdtoTable.getColumn(i).pack();
		}
		vvdtoTable.setHeaderVisible(true);
		vvdtoTable.setLinesVisible(true);
		tableViewer.setContentProvider(new ReportContentProvider());
		tableViewer.setLabelProvider(new BsaLabelProvider());

		Label lblSlot = new Label(container, SWT.NONE);
		lblSlot.setForeground(SWTResourceManager.getColor(0, 0, 255));
		lblSlot.setBounds(96, 219, 32, 16);
		lblSlot.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		lblSlot.setText("Slot");

		qtyText = new Text(container, SWT.BORDER | SWT.RIGHT);
		qtyText.setText("0");
		qtyText.setBounds(96, 241, 77, 22);
		qtyText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));

		Label lblWeight = new Label(container, SWT.NONE);
		lblWeight.setForeground(SWTResourceManager.getColor(0, 0, 255));
		lblWeight.setBounds(191, 219, 48, 16);
		lblWeight.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		lblWeight.setText("Weight");

		weightText = new Text(container, SWT.BORDER | SWT.RIGHT);
		weightText.setText("0");
		weightText.setBounds(191, 241, 89, 22);
		weightText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));

		Label lblBsaSwap = new Label(container, SWT.NONE);
		lblBsaSwap.setForeground(SWTResourceManager.getColor(0, 0, 255));
		lblBsaSwap.setBounds(5, 216, 77, 16);
		lblBsaSwap.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD | SWT.ITALIC));
		lblBsaSwap.setText("BSA Swap");

		Button button = new Button(container, SWT.NONE);
    button.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
			// Each click adds 10 slots. parseInt throws NumberFormatException if the field holds
			// anything but an integer, and the minus button can take the count below zero, so 0
			// becomes -10.
			qtyText.setText(String.valueOf(Integer.parseInt(qtyText.getText())+10));
      }
    });
		button.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		button.setText("+");
		button.setBounds(134, 216, 20, 22);

		Button button_1 = new Button(container, SWT.NONE);
    button_1.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
    		qtyText.setText(String.valueOf(Integer.parseInt(qtyText.getText())-10));
      }
    });
		button_1.setBounds(153, 216, 20, 22);
		button_1.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		button_1.setText("-");

		Button button_2 = new Button(container, SWT.NONE);
    button_2.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
    		// Weight steps by 100 but is parsed as an int, so a decimal weight such as 12.5 in the
    		// field makes this throw NumberFormatException.
    		weightText.setText(String.valueOf(Integer.parseInt(weightText.getText())+100));
      }
    });
		button_2.setBounds(241, 216, 20, 22);
		button_2.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		button_2.setText("+");

		Button button_3 = new Button(container, SWT.NONE);
    button_3.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
    		weightText.setText(String.valueOf(Integer.parseInt(weightText.getText())-100));
      }
    });
		button_3.setBounds(260, 216, 20, 22);
		button_3.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		button_3.setText("-");

		// Favourite operators for the schedule's lane are built only when the shared list is
		// empty. Both operator tables get that list only if it then has entries; otherwise they
		// stay empty and OK can never pass its selection check.
		if (CodebyLaneController.getOprs().getSize() == 0) CodebyLaneController.buildFavoriteOpers(sked.getLane());
		if (CodebyLaneController.getOprs().getSize() > 0) {
			operfromTv.setInput(CodebyLaneController.getOprs());
			opertoTv.setInput(CodebyLaneController.getOprs());
		}
		// The voyage list first comes from the schedule's lane and vessel; later vessel changes
		// reload it with an empty lane.
		ArrayList al = (ArrayList) helper.getVvd(sked.getLane(), sked.getVslCode());
		tableViewer.setInput(al);
		fromText = new Text(container, SWT.BORDER);
		fromText.setEditable(false);
		fromText.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				e.doit = false;                              //cant not modification from user
			}
		});
		fromText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		fromText.setBounds(49, 5, 136, 17);

		toText = new Text(container, SWT.BORDER);
		toText.setEditable(false);
		toText.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				e.doit = false;                              //cant not modification from user
			}
		});
		toText.setBounds(225, 5, 190, 17);
		toText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));

		fromVoyText = new Text(container, SWT.BORDER);
		fromVoyText.setEditable(false);
		fromVoyText.setBounds(95, 92, 77, 22);
		fromVoyText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		// The From voyage and direction are fixed to the schedule and are read-only.
		fromVoyText.setText(sked.getVoyNo());

		Label lblDirection = new Label(container, SWT.NONE);
		lblDirection.setBounds(95, 115, 77, 16);
		lblDirection.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblDirection.setText("Direction");

		directionText = new Text(container, SWT.BORDER);
		directionText.setBounds(95, 137, 77, 22);
		directionText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		directionText.setEditable(false);
		directionText.setText(sked.getDirection());

		Label lblLane = new Label(container, SWT.NONE);
		lblLane.setBounds(285, 26, 48, 16);
		lblLane.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblLane.setText("Vessel");
		vesselCombo = new Combo(container, SWT.NONE);
		vesselCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter and focus loss both upper-case the vessel code and reload its voyages.
				if (e.character == SWT.CR) {
					vesselCombo.setText(vesselCombo.getText().toUpperCase());
					tableViewer.setInput(helper.getVvd("", vesselCombo.getText().toUpperCase()));
					displayToText();
				}
			}
		});
		vesselCombo.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				vesselCombo.setText(vesselCombo.getText().toUpperCase());
				tableViewer.setInput(helper.getVvd("", vesselCombo.getText().toUpperCase()));
				displayToText();
			}
		});
		vesselCombo.setBounds(285, 47, 132, 20);
		vesselCombo.setText(sked.getVslCode());
		Common comm = new Common();
		comm.initCombo(ModelGroup.vslModel.getArrayList(), vesselCombo);
		ComboListListenerUtil vslUtil = new ComboListListenerUtil(vesselCombo) {
			public void selectAction(TypedEvent e) {
			}
		};
		// The schedule's vessel is set again once initCombo and the list listener are attached; an
		// edited swap's vslTo may replace it below.
		vesselCombo.setText(sked.getVslCode());
		// Edit mode preselects the stored From operator, To operator and To voyage and direction,
		// then fills the fields from the swap. A table with no matching row keeps no selection.
		if (code != null) {
			getTableIndex(operfromTable, code.getOperator());
			getTableIndex(opertoTable, code.getOperTo());
			getTableIndex(vvdtoTable, code.getVoyTo(), code.getDirTo());
			fromText.setText(code.getOperator());
			toText.setText(code.getOperTo());
			if (code.getVslTo() !=null)
			vesselCombo.setText(code.getVslTo());
			// Slot and weight are copied only when non-empty, so otherwise the fields keep their
			// "0" default.
			if (!StringUtils.isEmpty(code.getSlot()))
				qtyText.setText(code.getSlot());
			if (!StringUtils.isEmpty(code.getWeight()))
				weightText.setText(code.getWeight());
			// Overwrites the plain operator set above with the full
			// "operator/vesselvoyagedirection" form, read from the preselected From row.
			fromText.setText(operfromTable.getItem(operfromTable.getSelectionIndex()).getText()
					+"/"+sked.getVslCode()+sked.getVoyNo()+sked.getDirection());
			displayToText();
			// The From operator is locked, and inputData's edit path never rewrites it, so an edit
			// cannot change whose swap it is.
			operfromTable.setEnabled(false);
		}
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	protected Point getInitialSize() {
		return new Point(452, 344);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Slot Swap");
	}

	/**
	 * OK saves through inputData and then closes once an operator and a voyage row are selected;
	 * every other button keeps the default behaviour.
	 */
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Without a selection in all three tables the press is ignored and the dialog stays
			// open. inputData and newSwap read those selections with getItem, which throws on
			// index -1.
			if (operfromTable.getSelectionIndex() < 0 || opertoTable.getSelectionIndex() < 0 || vvdtoTable.getSelectionIndex() < 0) return;
			inputData();
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}
	/**
	 * Walks the swap model in order and returns the first swap whose operator equals oper, or null
	 * when none does. The BsaSwap created before the loop is overwritten by the first element.
	 */
	private BsaSwap getData() {
		ArrayList al  = CodebyBsaController.getSwapModel().getArrayList();
		BsaSwap bsa = new BsaSwap();
		for (int i=0; i<al.size(); i++) {
			bsa = (BsaSwap)al.get(i);
			if (bsa.getOperator().equals(oper))
				return bsa;
		}
		return null;
	}
	private void inputData(){
		// A blank slot or weight is stored as "0" rather than an empty string.
		if (StringUtils.isEmpty(qtyText.getText()))
			qtyText.setText("0");
		if (StringUtils.isEmpty(weightText.getText()))
			weightText.setText("0");
		ArrayList al = CodebyBsaController.getSwapModel().getArrayList();
		// With no swap list yet, the new swap starts a fresh list that becomes the model's child.
		// getSequence still sees a null list at this point, so the sequence is "1".
		if (al==null){
			al = new ArrayList();
			newSwap();
			al.add(code);
			CodebyBsaController.getSwapModel().addChild(al);
			helper.setBsaSwap(code);
		} else {
			// code is non-null here only when the dialog opened on an existing swap. Its From side
			// and sequence are kept, only the To side, slot and weight change, and adjust "U"
			// marks it as updated.
			if (code !=null) {
				code.setOperTo(opertoTable.getItem(opertoTable.getSelectionIndex()).getText());
				code.setVslTo(vesselCombo.getText());
				code.setVoyTo(vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText());
				code.setDirTo(vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText(1));
				code.setSlot( qtyText.getText());
				code.setWeight(weightText.getText());
				code.setAdjust("U");
				// Both lists are searched by lane, vessel, voyage, direction and sequence, so the
				// edited swap replaces its entry in whichever of the RDR or TDR lists holds it.
				replaceSwap(TrdrModels.rdrBsaSwap, code);
				replaceSwap(TrdrModels.tdrBsaSwap, code);
				helper.setBsaSwap(code);
				return;
			}


			// A new swap carries adjust "N", and its sequence is computed before it joins al. For
			// example, with stored sequences 1, 4 and 2 it gets 5.
			newSwap();
			al.add(code);
			// The swap is saved once, whether or not the RDR or TDR of its voyage is open.
			boolean saved = false;
			// The swap joins rdrBsaSwap only if lane, vessel, voyage and direction all equal the
			// RDR schedule. The swap-to list and total are reloaded right after saving, so they
			// include it before the user is asked about recalculating.
			VslSchedule tempSked = SelectVvd.rdrSked;
			if (tempSked !=null && !NullChecker.isNullOrEmpty(tempSked.getVslCode())) {
			 	if (	code.getLane().equals(tempSked.getLane()) &&
				 		code.getVessel().equals(tempSked.getVslCode()) &&
				 		code.getVoyage().equals(tempSked.getVoyNo()) &&
				 		code.getDirection().equals(tempSked.getDirection())){
					TrdrModels.rdrBsaSwap.add(code);
					CodebyBsaController.getSwapModel().changeChild();
					helper.setBsaSwap(code);
					saved = true;
			 		TrdrModels.rdrBsaSwapTo = (ArrayList) helper.getBsaSwapTo(SelectVvd.rdrSked);
					TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
				 	// Declining leaves the manual allocation as it was; accepting reloads all RDR
				 	// models and fires the RDR refresh.
				 	if (MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {
				 		calulationBsa();
				 		ReflectReportEvent.refrectRdr();
				 	}
				}
			}
		// Checked independently of the rdr match, so one swap can be added to both the rdr and tdr
		// lists.
		tempSked = SelectVvd.sked;
		if (tempSked !=null && !NullChecker.isNullOrEmpty(tempSked.getVslCode())) {
		 	if (	code.getLane().equals(tempSked.getLane()) &&
			 		code.getVessel().equals(tempSked.getVslCode()) &&
			 		code.getVoyage().equals(tempSked.getVoyNo()) &&
			 		code.getDirection().equals(tempSked.getDirection())){
				TrdrModels.tdrBsaSwap.add(code);
				CodebyBsaController.getSwapModel().changeChild();

				// Saved here only if the RDR branch has not already saved it.
				if (!saved) helper.setBsaSwap(code);
				saved = true;
				if (MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {
					// Unlike the RDR side, the TDR total is refreshed only when the user accepts
					// recalculation.
					TrdrModels.tdrBsaTotal = SelectVvd.getBsaTotal2();
			 		calulationBsa();
			 		ReflectReportEvent.refrectTdr();
				}
		 	}
		}
		// When neither schedule matched, the swap is saved without touching the RDR or TDR lists.
		if (!saved) helper.setBsaSwap(code);
		}
	}
	private void calulationBsa() {
		// Reloads every RDR model for SelectVvd.rdrSked through helper, and reads rdrSked even
		// when called from the TDR branch. rdrBsaPort is loaded from TrdrModels.rdrHead, which
		// must already be set.
		VslSchedule tempSked = SelectVvd.rdrSked;
		TrdrModels.rdrBsa = (ArrayList) helper.getBsaAllocation(tempSked.getLane(), tempSked.getVslCode(), tempSked.getDirection());
 		TrdrModels.rdrBsaRelease = (ArrayList) helper.getBsaRelease2(tempSked);
 		TrdrModels.rdrBsaSwap = (ArrayList) helper.getBsaSwap2(tempSked);
 		TrdrModels.rdrBsaSwapTo = (ArrayList) helper.getBsaSwapTo(tempSked);
 		TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotalManual();
		TrdrModels.rdrBsaPort = (ArrayList) helper.getRdrBsaPort2(TrdrModels.rdrHead);
	}
	private void displayToText() {
		// The text waits for both choices, whichever the user makes first.
		if (opertoTable.getSelectionIndex() < 0 || vvdtoTable.getSelectionIndex() < 0) return;
		// Builds "operator/vesselvoyagedir" from the vessel combo and the voyage row; operator
		// ABC, vessel XYZ, voyage 0013 and W give "ABC/XYZ0013W". The operator text comes from
		// operfromTable at the To table's selected index, and both tables are given the same
		// operator list.
		toText.setText(operfromTable.getItem(opertoTable.getSelectionIndex()).getText()+"/"
				+vesselCombo.getText()
				+vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText(0)
				+vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText(1));
	}

	/**
	 * Points code at a new swap built from sked and the dialog's fields. code is assigned before
	 * any field is read, so a failure part-way leaves code on the half-built swap.
	 */
	private void newSwap() {
		code = new BsaSwap();
		// These getItem calls need a selection in all three tables, which buttonPressed checks
		// before inputData runs.
		code.setOperator(operfromTable.getItem(operfromTable.getSelectionIndex()).getText());
		code.setLane(sked.getLane());
		code.setVessel(sked.getVslCode());
		code.setVoyage(sked.getVoyNo());
		code.setDirection(sked.getDirection());
		// A new swap's sequence is one above the highest stored one; getSequence must run
		// before the caller's al.add so this swap is not counted.
		code.setSeq(getSequence());
		code.setOperTo(opertoTable.getItem(opertoTable.getSelectionIndex()).getText());
		code.setVslTo(vesselCombo.getText());
		// getText() with no index reads column 0, the voyage; column 1 holds the direction.
		code.setVoyTo(vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText());
		code.setDirTo(vvdtoTable.getItem(vvdtoTable.getSelectionIndex()).getText(1));
		code.setSlot( qtyText.getText());
		code.setWeight(weightText.getText());
		code.setAdjust("N");
	}
	/**
	 * Replaces the first swap in swaps with the same lane, vessel, voyage, direction and sequence
	 * as code. If none matches, swaps is left unchanged.
	 */
	private static void replaceSwap(ArrayList swaps, BsaSwap code) {
		for (int i=0; i< swaps.size(); i++) {
			BsaSwap bsa = (BsaSwap)swaps.get(i);
		 	if (	bsa.getLane().equals(code.getLane()) &&
		 			bsa.getVessel().equals(code.getVessel()) &&
		 			bsa.getVoyage().equals(code.getVoyage()) &&
		 			bsa.getDirection().equals(code.getDirection()) &&
		 			code.getSeq().equals(bsa.getSeq())){
		 		swaps.set(i,code);
		 		break;
		 	}
		}
	}
	/**
	 * Returns one above the largest stored sequence, or "1" for a null or empty list. Every stored
	 * sequence must parse as an int, or this throws NumberFormatException.
	 */
	private String getSequence() {

		int maxSeq = 0;
		BsaSwap bs  = new BsaSwap();
		ArrayList al = CodebyBsaController.getSwapModel().getArrayList();
		if (al == null) return "1";
		for (int i=0; i<al.size(); i++) {
			bs= (BsaSwap)al.get(i);
			if (maxSeq < Integer.parseInt(bs.getSeq())) {
				maxSeq = Integer.parseInt(bs.getSeq());
			}
		}
		return Integer.toString(maxSeq+1);
	}
	/**
	 * Selects the first row whose first column equals code; with no match the table's selection is
	 * left as it was. The parameter hides the code field.
	 */
	private void getTableIndex(Table table, String code) {
		for (int i=0; i<table.getItemCount(); i++) {
			if (table.getItem(i).getText().equals(code)) {
				table.setSelection(i);
				break;
			}
		}
	}
	/**
	 * Same search, but the row's second column must also equal dir, so a voyage listed in two
	 * directions selects the right row.
	 */
	private void getTableIndex(Table table, String code, String dir) {
		for (int i=0; i<table.getItemCount(); i++) {
			if (table.getItem(i).getText().equals(code) && table.getItem(i).getText(1).equals(dir)) {
				table.setSelection(i);
				break;
			}
		}
	}
}
