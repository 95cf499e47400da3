/*
 * Records or edits a basic slot and weight release between two operators for the voyage and
 * direction selected in BsaReleaseViewer. createDialogArea fills two matching operator tables from
 * CodebyLaneController. When BsaReleaseViewer.bsaRelease is set, it locks the operator choice and
 * preloads the stored values. Pressing OK runs inputData, which either updates the shared release
 * or builds a new one with the next sequence number, then saves it through TrdrManagerServer. When
 * the RDR or TDR schedule in SelectVvd matches the saved release, the user is asked whether to
 * recompute the BSA figures held in TrdrModels.
 */
package com.evratia.client.report.bsa.input;

import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.bsa.BsaReleaseViewer;
import com.evratia.client.report.bsa.CodebyBsaController;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.BsaLabelProvider;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class ReleaseInput extends Dialog {
	private Text toText;
	private Text fromText;
	/**
	 * The reference is read from the static BsaReleaseViewer.sked once, when the dialog object is
	 * built; its lane is used to build the operator list, and inputData dereferences it, so it
	 * must not be null.
	 */
	private VslSchedule sked = BsaReleaseViewer.sked;
	private String oper;
	private String seq;
	/**
	 * Holds the release last built or updated. The recalculation checks in inputData compare its
	 * lane, vessel, voyage and direction, so one of the two save methods must set it before those
	 * checks run.
	 */
	private BsaRelease code;
	private TableViewer fromTv;
	private TableViewer toTv;
	private Table toTable;
	private Table fromTable ;
	private Text wgtText;
	private Text slotText;
	/**
	 * Singleton used both to save releases and to reload the BSA lists in calulationBsa.
	 */
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	
	public ReleaseInput(Shell parentShell) {
		super(parentShell);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout, each control below is placed by absolute setBounds coordinates, chosen
		// to fit the 595 by 354 size returned by getInitialSize.
		container.setLayout(null);
		
		Label operatorLabel = new Label(container, SWT.NONE);
		operatorLabel.setAlignment(SWT.CENTER);
		operatorLabel.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		operatorLabel.setBackground(ResourceManager.getColor(100, 149, 237));
		
		operatorLabel.setBounds(5, 5, 584, 18);
		operatorLabel.setFont(ResourceManager.getFont("Arial", 11, SWT.BOLD));
		operatorLabel.setText("Operator");
		
		Label fromLabel = new Label(container, SWT.NONE);
		fromLabel.setBounds(5, 26, 32, 16);
		fromLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		fromLabel.setText("From");
		
		Label toLabel = new Label(container, SWT.NONE);
		toLabel.setBounds(303, 26, 16, 16);
		toLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		toLabel.setText("To");
		
		fromTv = new TableViewer(container,  SWT.BORDER | SWT.FULL_SELECTION);
		fromTable = fromTv.getTable();
		// A click copies the selected row's first-column text (the Code) and its colours into
		// fromText. A click that selects nothing returns early, so getItem is never called with
		// -1.
		fromTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// nothing selected yet
				if(fromTable.getSelectionIndex() < 0) return;
				fromText.setText(fromTable.getItem(fromTable.getSelectionIndex()).getText());
				fromText.setBackground(fromTable.getItem(fromTable.getSelectionIndex()).getBackground());
				fromText.setForeground(fromTable.getItem(fromTable.getSelectionIndex()).getForeground());
			}
		});
		fromTable.setBounds(5, 48, 270, 177);
		fromTable.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		
		TableColumn tc_1 = new TableColumn(fromTable, SWT.CENTER);			
		tc_1.setWidth(50);
		tc_1.setText("Code");
		
		TableColumn tc_2 = new TableColumn(fromTable, SWT.LEFT);			
		tc_2.setWidth(220);
		tc_2.setText("Name");
		
		// pack sizes each column to its content, replacing the widths set above. Name is then
		// forced to 300 pixels, wider than the 270-pixel table.
		int n = fromTable.getColumnCount();
		for(int i = 0; i < n; i++) {
			fromTable.getColumn(i).pack();
		}
		fromTable.getColumn(1).setWidth(300);
		fromTable.setHeaderVisible(true);
		fromTable.setLinesVisible(true);
		fromTv.setContentProvider(new ReportContentProvider());
		fromTv.setLabelProvider(new BsaLabelProvider());
		
		Label label_1 = new Label(container, SWT.NONE);
		label_1.setImage(ResourceManager.getPluginImage("com.evratia.client.report","icons/16/right_now.png"));
		label_1.setBounds(281, 129, 16, 15);
				
		toTv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		toTable = toTv.getTable();
		toTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// nothing selected yet
				if(toTable.getSelectionIndex() < 0) return;
				toText.setText(toTable.getItem(toTable.getSelectionIndex()).getText());
				toText.setBackground(toTable.getItem(toTable.getSelectionIndex()).getBackground());
				toText.setForeground(toTable.getItem(toTable.getSelectionIndex()).getForeground());
			}
		});
		toTable.setBounds(303, 48, 270, 177);
		toTable.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		
		TableColumn tc_3 = new TableColumn(toTable, SWT.CENTER);			
		tc_3.setWidth(50);
		tc_3.setText("Code");
		
		TableColumn tc_4 = new TableColumn(toTable, SWT.LEFT);			
		tc_4.setWidth(220);
		tc_4.setText("Name");
		
		int n1 = toTable.getColumnCount();
		for(int i = 0; i < n1; i++) {
			toTable.getColumn(i).pack();
		}
		toTable.getColumn(1).setWidth(300);
		toTable.setHeaderVisible(true);
		toTable.setLinesVisible(true);
		toTv.setContentProvider(new ReportContentProvider());
		toTv.setLabelProvider(new BsaLabelProvider());
		
		// The operator list is built for the schedule lane only while it is empty, so a list
		// already loaded for any lane is reused as is.
		if(CodebyLaneController.getOprs().getSize() == 0) {
			CodebyLaneController.buildFavoriteOpers(sked.getLane());
		}
		
		// If the list is still empty, neither table gets input. No row can then be selected, so
		// buttonPressed refuses OK for a new release.
		if(CodebyLaneController.getOprs().getSize() > 0) {
			fromTv.setInput(CodebyLaneController.getOprs());
			toTv.setInput(CodebyLaneController.getOprs());
		}
		
		Label teuLabel = new Label(container, SWT.NONE);
		teuLabel.setBounds(35, 246, 25, 16);
		teuLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		teuLabel.setText("Slot");
		
		Label weightLabel = new Label(container, SWT.NONE);
		weightLabel.setBounds(336, 246, 45, 16);
		weightLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		weightLabel.setText("Weight");
		
		slotText = new Text(container, SWT.BORDER);
		slotText.setBounds(70, 243, 150, 22);
		slotText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		
		wgtText = new Text(container, SWT.BORDER);
		wgtText.setBounds(390, 243, 150, 22);
		wgtText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		
		fromText = new Text(container, SWT.BORDER);
		fromText.setBounds(43, 26, 80, 17);
		fromText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		
		toText = new Text(container, SWT.BORDER);
		toText.setBounds(325, 26, 80, 17);
		toText.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		
		Label label = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setBounds(5, 231, 574, 2);
		
		// When editing, the operators are fixed: both tables and text boxes are disabled.
		// getTableIndex still selects the stored From and To rows so the pair is visible. Slot and
		// weight are copied only when non-empty; blank values become "0" on save.
		if(BsaReleaseViewer.bsaRelease != null) {
			fromText.setEnabled(false);
			toText.setEnabled(false);
			fromTable.setEnabled(false);
			toTable.setEnabled(false);
			getTableIndex(fromTable, BsaReleaseViewer.bsaRelease.getOperator());
			getTableIndex(toTable, BsaReleaseViewer.bsaRelease.getOperTo());
			fromText.setText(BsaReleaseViewer.bsaRelease.getOperator());
			toText.setText(BsaReleaseViewer.bsaRelease.getOperTo());			
			if(!StringUtils.isEmpty(BsaReleaseViewer.bsaRelease.getSlot()))
				slotText.setText(BsaReleaseViewer.bsaRelease.getSlot());
			
			if(!StringUtils.isEmpty(BsaReleaseViewer.bsaRelease.getWeight()))
				wgtText.setText(BsaReleaseViewer.bsaRelease.getWeight());
		}
		
		return container;
	}
	
	private void inputData() {
		// Defaulting blank fields to "0" means both save paths never store an empty slot or weight
		// taken from these boxes.
		if(StringUtils.isEmpty(slotText.getText())) slotText.setText("0");
		if(StringUtils.isEmpty(wgtText.getText())) wgtText.setText("0");
		// These prints dereference sked and SelectVvd.rdrSked, so both must be set before OK is
		// pressed.
		System.out.println("sked :"+sked.getVoyNo() +sked.getDirection());
		System.out.println("rdr:"+SelectVvd.rdrSked.getVoyNo() +SelectVvd.rdrSked.getDirection());
		if( BsaReleaseViewer.bsaRelease != null ) {
			System.out.println("release :"+BsaReleaseViewer.bsaRelease.getVoyage() +BsaReleaseViewer.bsaRelease.getDirection());
			System.out.println(BsaReleaseViewer.bsaRelease.getLane() +BsaReleaseViewer.bsaRelease.getVessel());
		}
		
		System.out.println("viewer :"+BsaReleaseViewer.selvoyCd +BsaReleaseViewer.seldirCd);
		
		// An existing release is updated and a missing one is created. Either way, the BSA
		// recalculation is offered only when the schedule lane is set and rdrSked matches the
		// selected voyage and direction. With no RDR open (rdrSked has no vessel, as SwapInput
		// tests) it is stored as for another voyage's RDR.
		if(BsaReleaseViewer.bsaRelease != null) {
			// Each branch saves first and then makes two independent checks: one against the RDR
			// schedule, then one against SelectVvd.sked. Because && short-circuits, a confirm
			// prompt appears only after every key comparison before it has passed. When both
			// schedules match, the user can be asked twice in one save.
			if(SelectVvd.bsaSked.getLane() != null) {
				if(!NullChecker.isNullOrEmpty(SelectVvd.rdrSked.getVslCode()) && SelectVvd.rdrSked.getVoyNo().equals(BsaReleaseViewer.selvoyCd) && SelectVvd.rdrSked.getDirection().equals(BsaReleaseViewer.seldirCd)){
					updateBsaReleaseInput();
					VslSchedule sked = SelectVvd.rdrSked;	
					// On a full match and a confirm, code is appended to rdrBsaRelease and
					// rdrBsaTotal is set. calulationBsa then reassigns both from the server and
					// from getBsaTotalManual before refrectRdr is fired.
					if(sked != null && !NullChecker.isNullOrEmpty(sked.getVslCode())	
							&& code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode())
							&& code.getVoyage().equals(sked.getVoyNo()) && code.getDirection().equals(sked.getDirection())
							&& MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {		
						TrdrModels.rdrBsaRelease.add(code);
						TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
						calulationBsa();
						ReflectReportEvent.refrectRdr();
					}
					// The second check matches against SelectVvd.sked. On a confirm it adds code
					// to tdrBsaRelease and takes tdrBsaTotal from getBsaTotal2. The calulationBsa
					// call that follows reloads the RDR lists, not the TDR ones, before refrectTdr
					// is fired.
					sked = SelectVvd.sked;
					
					if(sked != null && !NullChecker.isNullOrEmpty(sked.getVslCode())	
							&& code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode())
							&& code.getVoyage().equals(sked.getVoyNo()) && code.getDirection().equals(sked.getDirection())
							&& MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {		
							TrdrModels.tdrBsaRelease.add(code);
							TrdrModels.tdrBsaTotal = SelectVvd.getBsaTotal2();
							calulationBsa();
							ReflectReportEvent.refrectTdr();		
					}
				}else {
					updateBsaReleaseInput();
				}	
			} else {
					updateBsaReleaseInput();
			}
	
		} else {
			if(SelectVvd.bsaSked.getLane() != null) {
				if(!NullChecker.isNullOrEmpty(SelectVvd.rdrSked.getVslCode()) && SelectVvd.rdrSked.getVoyNo().equals(BsaReleaseViewer.selvoyCd) && SelectVvd.rdrSked.getDirection().equals(BsaReleaseViewer.seldirCd)) {
					createBsaReleaseInput();
					VslSchedule sked = SelectVvd.rdrSked;	
					if(sked != null && !NullChecker.isNullOrEmpty(sked.getVslCode())	
							&& code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode())
							&& code.getVoyage().equals(sked.getVoyNo()) && code.getDirection().equals(sked.getDirection())
							&& MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {		
						TrdrModels.rdrBsaRelease.add(code);
						TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotal();
						calulationBsa();
						ReflectReportEvent.refrectRdr();		
					}
					sked = SelectVvd.sked;					
					if(sked != null && !NullChecker.isNullOrEmpty(sked.getVslCode())	
							&& code.getLane().equals(sked.getLane()) && code.getVessel().equals(sked.getVslCode())
							&& code.getVoyage().equals(sked.getVoyNo()) && code.getDirection().equals(sked.getDirection())
							&& MessageDialog.openConfirm(null, "BSA Caculation", "Do you want to re-calculate BSA into Manual data ?")) {		
							TrdrModels.tdrBsaRelease.add(code);
							TrdrModels.tdrBsaTotal = SelectVvd.getBsaTotal2();
							calulationBsa();
							ReflectReportEvent.refrectTdr();
					}
				} else {
					createBsaReleaseInput();
				}		
				
			} else {
				createBsaReleaseInput();
			}
		}	
	}
	
	private void updateBsaReleaseInput() {
		// The object shared with BsaReleaseViewer is modified in place. Voyage and direction are
		// reset to the viewer's current selection, and "U" marks it as updated. changeChild is
		// called on the model before the release is stored through helper.
		code = BsaReleaseViewer.bsaRelease;
		code.setVoyage(BsaReleaseViewer.selvoyCd);
		code.setDirection(BsaReleaseViewer.seldirCd);
		code.setSlot(slotText.getText());
		code.setWeight(wgtText.getText());   
		code.setAdjust("U");
		CodebyBsaController.getReleaseModel().changeChild();
		helper.setBsaRelease(code);
	}
	
	private void createBsaReleaseInput() {
		int seq = 0;
		ArrayList al = CodebyBsaController.getReleaseModel().getArrayList();
		for(int i = 0; i < al.size(); i++) {
			code = (BsaRelease)al.get(i);
			if(seq < Integer.parseInt(code.getSeq())) {
				seq = Integer.parseInt(code.getSeq());
			}			
		}
		
		code = new BsaRelease();
		code.setLane(BsaReleaseViewer.sellaneCd);
		code.setVessel(BsaReleaseViewer.selvslCd);
		code.setVoyage(BsaReleaseViewer.selvoyCd);
		code.setDirection(BsaReleaseViewer.seldirCd);
		// Both operators come from the first column of the selected rows. buttonPressed ensures
		// both tables have a selection before this runs, since getItem(-1) would throw.
		code.setOperator(fromTable.getItem(fromTable.getSelectionIndex()).getText());
		code.setSeq(Integer.toString(seq + 1));
		code.setOperTo(toTable.getItem(toTable.getSelectionIndex()).getText());
		code.setSlot(slotText.getText());
		code.setWeight(wgtText.getText());   
		// "N" marks a newly created release, while updateBsaReleaseInput uses "U".
		code.setAdjust("N");
		CodebyBsaController.getReleaseModel().addChild(code);
		helper.setBsaRelease(code);
	}
	
	private void calulationBsa() {
		// Reloads every RDR BSA list from the server for the RDR schedule, recomputes the total
		// with getBsaTotalManual, and reads port figures for TrdrModels.rdrHead. The schedule's
		// lane, vessel and direction must be set.
		VslSchedule sked = SelectVvd.rdrSked;		
		TrdrModels.rdrBsa  = (ArrayList)helper.getBsaAllocation(sked.getLane(), sked.getVslCode(), sked.getDirection());		
		TrdrModels.rdrBsaRelease = (ArrayList)helper.getBsaRelease2(sked);		
		TrdrModels.rdrBsaSwap = (ArrayList)helper.getBsaSwap2(sked);		
		TrdrModels.rdrBsaSwapTo = (ArrayList)helper.getBsaSwapTo(sked);		
		TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotalManual();	
		TrdrModels.rdrBsaPort  = (ArrayList)helper.getRdrBsaPort2(TrdrModels.rdrHead);
	}
	
	/**
	 * Create contents of the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(595, 354);
	}

	protected void configureShell(Shell newShell) {
		// The icon is set before super.configureShell and the title after it.
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.report", "icons/16/BSA_Basic-Slot-Release_s.png"));		
		super.configureShell(newShell);
		newShell.setText("Basic Slot & Weight Allocation");
	}
	
	/**
	 * OK saves and then closes the dialog; a new release first needs a row selected in both the
	 * From and To tables. Cancel falls through to the default handling, which closes without
	 * saving.
	 */
	protected void buttonPressed(int buttonId) {
		if(buttonId == IDialogConstants.OK_ID) {			
			if(BsaReleaseViewer.bsaRelease == null
					&& (fromTable.getSelectionIndex() < 0 || toTable.getSelectionIndex() < 0)) {
				MessageDialog.openWarning(getShell(), "Basic Slot & Weight Allocation", "Please select an operator in both the From and To tables.");
				return;
			}
			// inputData runs before close, while the text boxes and tables still exist and can be
			// read.
			inputData();			
			close();
		}else {
			super.buttonPressed(buttonId);
		}
	}
	
	/**
	 * Searches the release model in order and returns the first entry whose operator equals oper
	 * and whose seq equals the seq field, or null if none match. The BsaRelease created first is
	 * replaced on the first pass and returned only if a match is found.
	 */
	private BsaRelease getData() {
		ArrayList al = CodebyBsaController.getReleaseModel().getArrayList();
		BsaRelease bsa = new BsaRelease();
		for(int i = 0; i < al.size(); i++) {
			bsa = (BsaRelease)al.get(i);
			if(bsa.getOperator().equals(oper) && bsa.getSeq().equals(seq)) {
				return bsa;
			}
		}
		return null;
	}
	
	/**
	 * Selects the first row whose Code column equals value, then stops. If nothing matches, the
	 * selection is left unchanged; this includes a null value or an operator missing from the lane
	 * list.
	 */
	private void getTableIndex(Table table, String value) {
		for(int i = 0; i < table.getItemCount(); i++) {
			if(table.getItem(i).getText().equals(value)) {
				table.setSelection(i);
				break;
			}
		}
	}
}
