/*
 * Shows the tanks of an import result in two tabs, successful and invalid, each a
 * TankListComposite bound to the imported vessel's code. On OK, invalid tanks marked as modified
 * are moved into the success list. A VslSchedule with the vessel code and lane, together with that
 * list, is then stored in ImportDialog's static openPlan and ediCntrList. The list returned is the
 * result object's own success list, so ImportDialog sees the moved tanks when it registers the
 * list afterwards.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.ui.dialog.component.TankListComposite;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.TankListDTO;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class ImportReportTankDialog extends Dialog {

	public static final String ID = "com.evratia.client.edi.ui.dialog.ImportReportTankDialog";

	private TankListComposite normalComposite;
	private TankListComposite invalidComposite;
	private TabFolder tabFolder;
	private ImportResultDTO reportResult;
	private boolean isCanUpdate;
	private ImportUIDTO uiDTO;

	/**
	 * @wbp.parser.constructor
	 * @wbp.eval.method.parameter parentShell new Shell(display)
	 */
	public ImportReportTankDialog(Shell parentShell) {
		super(parentShell);
	}
	
	public ImportReportTankDialog(Shell parentShell, ImportResultDTO resultDTO, ImportUIDTO uiDTO) {
		super(parentShell);
		this.reportResult = resultDTO;
		this.uiDTO = uiDTO;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout(SWT.VERTICAL));
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		
		TabItem normalTabItem = new TabItem(tabFolder, SWT.NONE);
		normalTabItem.setText("Normal Tanks");
		
		Composite normalStage = new Composite(tabFolder, SWT.NONE);
		normalStage.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		normalStage.setLayout(new GridLayout());
		
		// Needs uiDTO.vessel to be set by the import; the same vessel code is given to both lists.
		String vesselCode = uiDTO.vessel.getVslCd();
		// The final flag is true for the successful-tank list and false for the invalid one.
		normalComposite = new TankListComposite(normalStage, SWT.NONE, reportResult, vesselCode, true);
		GridData gd_normalComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
		normalComposite.setLayoutData(gd_normalComposite);
		normalTabItem.setControl(normalStage);
		
		TabItem invalidTabItem = new TabItem(tabFolder, SWT.NONE);
		invalidTabItem.setText("Invalid Tanks");
		
		Composite invalidStage = new Composite(tabFolder, SWT.NONE);
		invalidStage.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		invalidStage.setLayout(new GridLayout());
		
		invalidComposite = new TankListComposite(invalidStage, SWT.NONE, reportResult, vesselCode, false);
		GridData gd_invalidComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
		invalidComposite.setLayoutData(gd_invalidComposite);
		invalidTabItem.setControl(invalidStage);
		
		// Runs after both composites exist, since it sets their input.
		initializeComponent();
		return container;
	}

	/* ok버튼의 일정을 등록하는 buttonPressed를 override*/
	protected void buttonPressed(int buttonId) {
		// Only OK publishes the schedule and tank list; Cancel leaves the shared fields as they
		// were.
		if (buttonId == Dialog.OK) {
			VslSchedule sked = new VslSchedule();
			sked.setVslCode(uiDTO.vessel.getVslCd());
			sked.setLane(uiDTO.lane);
			ImportDialog.openPlan = sked;
			ImportDialog.ediCntrList = getSuccessTankList();
		}
		super.buttonPressed(buttonId);
	}

	/*
	 * Invalid List에서 modified된 tank를 successTankList로 add하고 
	 * InvalidTankList에서는 remove해주고 
	 * successTankList를 넘겨주는 메소드
	 * */
	private List getSuccessTankList() {
		// Walks backward so that removing index i does not shift items not yet visited. With [A,
		// B, C] and A and C modified: i=2 moves C, i=1 keeps B, i=0 moves A, so success gains C
		// then A.
		for (int i = reportResult.InvalidTankList.size()-1; i >= 0; i--) {
			TankInfoDTO tankInfo = (TankInfoDTO) reportResult.InvalidTankList.get(i);
			if (tankInfo.isModified()) {
				reportResult.successTankList.add(tankInfo);
				reportResult.InvalidTankList.remove(i);
			}
		}
		// Returns the result's own list, not a copy, so the caller's resultDTO.successTankList
		// includes the moved tanks.
		return reportResult.successTankList;
	}

	protected Point getInitialSize() {
		return new Point(869, 493);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Report Tank EDI Contents");
	}

	public void setCanUpdate(boolean isCanUpdate) {
		this.isCanUpdate = isCanUpdate;
	}


	/**
	 * Each TankListDTO wraps the result's lists by reference, so edits and moves act on the same
	 * lists shown in the tables. setMappedTankInfo is called only for the invalid list.
	 */
	private void initializeComponent() {
		TankListDTO normalList = new TankListDTO();
		normalList.tankList = reportResult.successTankList;
		normalComposite.setInput(normalList);
		
		TankListDTO invalidList = new TankListDTO();
		invalidList.tankList = reportResult.InvalidTankList;
		invalidComposite.setInput(invalidList);
		invalidComposite.setMappedTankInfo();
	}
}
