/*
 * Lets a user compare the vessel profiles held on two servers ("sites") side by side and copy
 * selected profiles between them. Site 1 uses the service beans of the shared ContextFactory
 * context. Site 2's beans come from a new Spring context that is built each time a site-2
 * environment is picked, so site-2 listings, filters and copies toward site 2 all depend on that
 * choice being made first. The "Compare Version" radios choose how the two lists are filtered, and
 * the "Compare Code" radios choose the key used to match rows and the column that is searched.
 * Copy buttons process each selected row, record any failure in saveFailed, and report once
 * through showSaveResult.
 */
package com.evratia.client.define.view.file;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.define.Activator;
import com.evratia.client.define.action.UploadProgress;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.VesselModelController;
import com.evratia.client.define.config.EnvIni;
import com.evratia.client.define.config.OpusConfigurator;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.pnc.dto.define.control.VesselDefineControl;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;
import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Modal dialog whose only button-bar button is Cancel; all work happens in the handlers built by
 * createDialogArea.
 */
public class CompareVersionDialog extends Dialog {

	private Logger logger = Logger.getLogger(CompareVersionDialog.class.getName());

	/**
	 * Site-1 services are resolved once, at construction, from the shared ContextFactory context;
	 * the matching site-2 fields stay null until resetApplicationContext fills them.
	 */
	private ShipUtilityCommonControl shipServiceSite1 = (ShipUtilityCommonControl) ContextFactory.getInstance().ctx.getBean("shipUtilityCommonService");
	private ShipUtilityCommonControl shipServiceSite2;
	private VesselDefineControl vesselDefineSite1 = (VesselDefineControl) ContextFactory.getInstance().ctx.getBean("vslDefService");
	private VesselDefineControl vesselDefineSite2;
	private ConfigManager configManagerSite1 = (ConfigManager) ContextFactory.getInstance().ctx.getBean("configManager");
	private ConfigManager configManagerSite2;
	private ICvpPlanner cvpPlanner1 = (ICvpPlanner) ContextFactory.getInstance().ctx.getBean("ICvpPlanner");
	private ICvpPlanner cvpPlanner2;
	private OpusConfigurator opusConfig = new OpusConfigurator();

	private Combo cboSite1;
	private Combo cboSite2;
	private Text txtUrl1;
	private Text txtUrl2;
	private Text txtFind;
	private TableViewer tvSite1;
	private TableViewer tvSite2;
	private Button btnVesselCode;
	private Button btnCallsign;
	private Button btnLloydNo;
	private Button btnCvpCopy;
	/**
	 * Full profile lists last read from each site; the version filters are always recomputed from
	 * these rather than from what the tables currently show.
	 */
	private List<VspCvpDomain> site1List;
	private List<VspCvpDomain> site2List;
	/**
	 * Cleared before a batch of copies, set by any failing copy, and read by showSaveResult so one
	 * dialog summarises the whole batch.
	 */
	private boolean saveFailed;
	/**
	 * Mode keys compared by equals in filterVersion and filterVersionList; the spelling must stay
	 * identical at every use.
	 */
	private String COMRARE_DIFF = "COMRARE_DIFF";
	private String COMRARE_SMALL = "COMRARE_SMALL";
	private String COMRARE_BIG = "COMRARE_BIG";

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public CompareVersionDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The container's three columns hold the site-1 group, the narrow copy-button column and
		// the site-2 group; rows that span all three use a horizontal span of 3.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(3, false));

		Group group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		Group grpSourceProfile = new Group(container, SWT.NONE);
		grpSourceProfile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpSourceProfile.setText("Site-1 Vessel Profile");
		grpSourceProfile.setLayout(new GridLayout(3, false));

		Label lblSite = new Label(grpSourceProfile, SWT.NONE);
		lblSite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSite.setText("Name");

		// The site-1 combo is disabled and its New/Save buttons are hidden, so site 1 stays on the
		// environment preselected by performDefaults and on the services from ContextFactory.
		cboSite1 = new Combo(grpSourceProfile, SWT.NONE);

		cboSite1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectSiteCombo(cboSite1, txtUrl1);
			}
		});
		cboSite1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cboSite1.setEnabled(false);

		Button btnNew = new Button(grpSourceProfile, SWT.NONE);
		btnNew.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectNewButton(cboSite1, txtUrl1);
			}
		});
		btnNew.setText("New");
		btnNew.setVisible(false);
		Label lblUrl = new Label(grpSourceProfile, SWT.NONE);
		lblUrl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUrl.setText("URL");

		txtUrl1 = new Text(grpSourceProfile, SWT.BORDER);
		txtUrl1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtUrl1.setEnabled(false);

		Button btnSave = new Button(grpSourceProfile, SWT.NONE);
		btnSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectSaveButton(cboSite1, txtUrl1);
			}
		});
		btnSave.setText("Save");
		btnSave.setVisible(false);

		tvSite1 = new TableViewer(grpSourceProfile, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		Table tbSite1 = tvSite1.getTable();
		tbSite1.setHeaderVisible(true);
		tbSite1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		Composite funComposite = new Group(container, SWT.NONE);
		funComposite.setLayout(new GridLayout(1, false));
		funComposite.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		Button btnNewButton = new Button(funComposite, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The title uses the first selected row, so without a selected site-1 row
				// nothing happens.
				if (tvSite1.getTable().getSelectionCount() > 0 && MessageDialog.openQuestion(getShell(), tvSite1.getTable().getSelection()[0].getText(), tvSite1.getTable().getSelection().length + " profile will copy from [" + cboSite1.getText() + "] to [" + cboSite2.getText() + "]. Shall we continue ?")) {
					saveFailed = false;
					for (int i = 0; i < tvSite1.getTable().getSelection().length; i++) {
						// Each selected code is pushed with site 1 as source and the site-2
						// services as target; a failure for one code does not stop the remaining
						// codes.
						syncVesselProfile(tvSite1.getTable().getSelection()[i].getText(), shipServiceSite1, shipServiceSite2, vesselDefineSite2, configManagerSite2, cvpPlanner2);
					}
					showSaveResult();
				}
			}
		});
		btnNewButton.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/plus.png"));

		Button btnNewButton_1 = new Button(funComposite, SWT.NONE);
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Mirror of the plus button: selected site-2 rows are copied into site 1 using the
				// site-1 define, config and planner services as the target.
				if (tvSite2.getTable().getSelectionCount() > 0 && MessageDialog.openQuestion(getShell(), tvSite2.getTable().getSelection()[0].getText(), tvSite2.getTable().getSelection().length + " profile will copy from [" + cboSite2.getText() + "] to [" + cboSite1.getText() + "]. Shall we continue ?")) {
					saveFailed = false;
					for (int i = 0; i < tvSite2.getTable().getSelection().length; i++) {
						syncVesselProfile(tvSite2.getTable().getSelection()[i].getText(), shipServiceSite2, shipServiceSite1, vesselDefineSite1, configManagerSite1, cvpPlanner1);
					}
					showSaveResult();
				}
			}
		});
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/minus.png"));
		Button btnCopy = new Button(funComposite, SWT.NONE);
		btnCopy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Meant for CVP Copy mode, where filterVersionList puts a site-1 row and its
				// site-2 partner at the same index, so the site-1 selection index is also used to
				// read the site-2 row.
				if (tvSite1.getTable().getSelectionCount() > 0 && MessageDialog.openQuestion(getShell(), tvSite1.getTable().getSelection()[0].getText(), tvSite1.getTable().getSelection().length + " profile will copy from [" + cboSite1.getText() + "] to [" + cboSite2.getText() + "]. Shall we continue ?")) {
					saveFailed = false;
					for (int i = 0; i < tvSite1.getTable().getSelectionCount(); i++) {
						int index = tvSite1.getTable().getSelectionIndices()[i];
						// A non-null result means site 2 already holds a profile under the
						// partner's code, so nothing is copied; when its callsign differs from
						// column 2 of the site-1 row, only the vessel code is printed to standard
						// output.
						VspCvpDomain vessel = shipServiceSite2.selectVesselProfile(tvSite2.getTable().getItem(index).getText());
						if (vessel != null) {
							if (!NullChecker.fixNullOrEmpty(vessel.getCallSign(), "****").equals(tvSite1.getTable().getSelection()[i].getText(2))) {
								System.out.println(vessel.getVessel());
							}
						} else {
							// Only when site 2 has no profile under the partner code is the site-1
							// profile copied and renamed to that code.
							copyVesselProfile(tvSite1.getTable().getItem(index).getText(), tvSite2.getTable().getItem(index).getText(), shipServiceSite1, shipServiceSite2, vesselDefineSite2, configManagerSite2, cvpPlanner2);
						}
					}
					showSaveResult();
				}
			}
		});
		btnCopy.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/code/add.png"));

		Group grpTargetProfile = new Group(container, SWT.NONE);
		grpTargetProfile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpTargetProfile.setText("Site-2 Vessel Profile");
		grpTargetProfile.setLayout(new GridLayout(3, false));

		Label lblSiteName = new Label(grpTargetProfile, SWT.NONE);
		lblSiteName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSiteName.setText("Name");

		cboSite2 = new Combo(grpTargetProfile, SWT.NONE);
		cboSite2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Order matters: selectSiteCombo loads the URL from the chosen .env file into
				// txtUrl2, and that URL is then used to rebuild the site-2 services before any
				// list is read from them.
				selectSiteCombo(cboSite2, txtUrl2);
				resetApplicationContext(txtUrl2.getText());
				try {
					// In CVP Copy mode site 2 is listed through selectVesselCodeList, as in that
					// radio's own handler; otherwise the full profile list is read.
					if (btnCvpCopy.getSelection()) {
						site2List = shipServiceSite2.selectVesselCodeList();
					} else {
						site2List = shipServiceSite2.selectVesselProfileList();
					}
					tvSite2.setInput(site2List);
				} catch (Exception message) {
					// If the context cannot be built or the list call fails, the site-2 table is
					// emptied and the error is logged.
					tvSite2.setInput(null);
					logger.severe(message.toString());
				}
			}
		});
		cboSite2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnNew_1 = new Button(grpTargetProfile, SWT.NONE);
		btnNew_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectNewButton(cboSite2, txtUrl2);
			}
		});
		btnNew_1.setText("New");

		Label lblUrl_1 = new Label(grpTargetProfile, SWT.NONE);
		lblUrl_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUrl_1.setText("URL");

		txtUrl2 = new Text(grpTargetProfile, SWT.BORDER);
		txtUrl2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnSave_1 = new Button(grpTargetProfile, SWT.NONE);
		btnSave_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectSaveButton(cboSite2, txtUrl2);
			}
		});
		btnSave_1.setText("Save");

		tvSite2 = new TableViewer(grpTargetProfile, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		Table tbSite2 = tvSite2.getTable();
		tbSite2.setHeaderVisible(true);
		tbSite2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));

		Group grpCompareVersion = new Group(composite, SWT.NONE);
		grpCompareVersion.setText("Compare Version");
		grpCompareVersion.setLayout(new GridLayout(5, false));
		grpCompareVersion.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		Button btnAll = new Button(grpCompareVersion, SWT.RADIO);
		btnAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each compare radio does nothing until a site-2 environment has been chosen and
				// its services exist.
				if (shipServiceSite2 == null) {
					return;
				}
				// "Not compare" reloads site 2 and shows both full lists unfiltered.
				site2List = shipServiceSite2.selectVesselProfileList();
				tvSite1.setInput(site1List);
				tvSite2.setInput(site2List);
			}
		});
		btnAll.setText("Not compare");
		btnAll.setSelection(true);

		Button btnSiteSite = new Button(grpCompareVersion, SWT.RADIO);
		btnSiteSite.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (shipServiceSite2 == null) {
					return;
				}
				// The site-2 list is re-read first so the comparison uses current data. Site 1
				// then keeps rows newer than their site-2 match, site 2 keeps rows older than
				// their site-1 match, and on each side rows with no counterpart are kept as well.
				site2List = shipServiceSite2.selectVesselProfileList();
				tvSite2.setInput(site2List);
				List<VspCvpDomain> list1 = filterVersion(site1List, site2List, COMRARE_BIG);
				List<VspCvpDomain> list2 = filterVersion(site2List, site1List, COMRARE_SMALL);
				tvSite1.setInput(list1);
				tvSite2.setInput(list2);
			}
		});
		btnSiteSite.setText("Site-1 > Site-2");

		Button btnSite = new Button(grpCompareVersion, SWT.RADIO);
		btnSite.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (shipServiceSite2 == null) {
					return;
				}
				// This is the reverse of the previous radio: site 1 keeps its older rows and site
				// 2 keeps its newer rows, and unmatched rows stay on both sides.
				site2List = shipServiceSite2.selectVesselProfileList();
				tvSite2.setInput(site2List);
				List<VspCvpDomain> list1 = filterVersion(site1List, site2List, COMRARE_SMALL);
				List<VspCvpDomain> list2 = filterVersion(site2List, site1List, COMRARE_BIG);
				tvSite1.setInput(list1);
				tvSite2.setInput(list2);
			}
		});
		btnSite.setText("Site-1 < Site-2");

		Button btnDifferentVersion = new Button(grpCompareVersion, SWT.RADIO);
		btnDifferentVersion.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (shipServiceSite2 == null) {
					return;
				}
				site2List = shipServiceSite2.selectVesselProfileList();
				tvSite2.setInput(site2List);
				// Each site shows its rows whose version differs from the other site's, and those with
				// no counterpart there.
				List<VspCvpDomain> list1 = filterVersion(site1List, site2List, COMRARE_DIFF);
				List<VspCvpDomain> list2 = filterVersion(site2List, site1List, COMRARE_DIFF);
				tvSite1.setInput(list1);
				tvSite2.setInput(list2);
			}
		});
		btnDifferentVersion.setText("Different Version");

		btnCvpCopy = new Button(grpCompareVersion, SWT.RADIO);
		btnCvpCopy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (shipServiceSite2 == null) {
					return;
				}
				// CVP Copy lists site 2 through selectVesselCodeList and shows only the
				// index-aligned pairs from filterVersionList: element 0 goes to the site-1 table
				// and element 1 to the site-2 table.
				site2List = shipServiceSite2.selectVesselCodeList();
				tvSite2.setInput(site2List);
				List<VspCvpDomain>[] list = filterVersionList(site1List, site2List, COMRARE_DIFF);
				tvSite1.setInput(list[0]);
				tvSite2.setInput(list[1]);
			}
		});
		btnCvpCopy.setText("CVP Copy");

		Group grpCompareCode = new Group(composite, SWT.NONE);
		grpCompareCode.setText("Compare Code");
		grpCompareCode.setLayout(new GridLayout(3, false));
		grpCompareCode.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// The key radios are read on demand by isEqure and getTableItemIndex; they have no
		// listeners, so a change takes effect at the next filter or search.
		btnVesselCode = new Button(grpCompareCode, SWT.RADIO);
		btnVesselCode.setSelection(true);
		btnVesselCode.setText("Vessel Code");

		btnCallsign = new Button(grpCompareCode, SWT.RADIO);
		btnCallsign.setText("Callsign No");

		btnLloydNo = new Button(grpCompareCode, SWT.RADIO);
		btnLloydNo.setText("Lloyd No");

		Group grpFindCode = new Group(composite, SWT.NONE);
		grpFindCode.setText("Find Code");
		grpFindCode.setLayout(new GridLayout(1, false));
		grpFindCode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		txtFind = new Text(grpFindCode, SWT.BORDER);
		txtFind.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtFind.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				// Searching runs on every keystroke and selects the first match in each table
				// independently.
				findSelectionItem(txtFind.getText(), tvSite1.getTable());
				findSelectionItem(txtFind.getText(), tvSite2.getTable());
			}
		});

		// Both combos are filled from the .env files first, because performDefaults can only
		// preselect an item that is already in the combo.
		initialization(cboSite1, txtUrl1);
		performDefaults(cboSite1, txtUrl1);
		initialization(cboSite2, txtUrl2);

		initializeTableItem(tbSite1);
		initializeTableItem(tbSite2);

		tvSite1.setContentProvider(new ArrayContentProvider());
		tvSite1.setLabelProvider(new VesselProfileLabelProvider());
		// Site 1 is listed right away from the ContextFactory services; site 2 stays empty until a
		// site-2 environment is selected.
		site1List = shipServiceSite1.selectVesselProfileList();
		tvSite1.setInput(site1List);

		tvSite2.setContentProvider(new ArrayContentProvider());
		tvSite2.setLabelProvider(new VesselProfileLabelProvider());

		return container;
	}

	/**
	 * Each source row is compared only with the first target row whose key matches under isEqure;
	 * later duplicates in the target are ignored. A version is built by joining the manager and
	 * minor strings before parsing, so manager "2" and minor "15" give 215 and "3" with "1" gives
	 * 31, making 215 the bigger one. Source rows with no match are always kept, so an empty target
	 * list returns every source row in its original order.
	 */
	private List<VspCvpDomain> filterVersion(List<VspCvpDomain> sourceList, List<VspCvpDomain> targetList, String compareType) {
		List<VspCvpDomain> output = new ArrayList<VspCvpDomain>();
		for (VspCvpDomain source : sourceList) {
			boolean isFind = false;
			for (VspCvpDomain target : targetList) {
				if (isEqure(source, target)) {
					isFind = true;
					Long sourceVer = Long.parseLong(NullChecker.fixNullStringToZero(source.getManagerVer()) + NullChecker.fixNullStringToZero(source.getMinorVer()));
					Long targetVer = Long.parseLong(NullChecker.fixNullStringToZero(target.getManagerVer()) + NullChecker.fixNullStringToZero(target.getMinorVer()));
					if (COMRARE_DIFF.equals(compareType) && !sourceVer.equals(targetVer)) {
						output.add(source);
					} else if (COMRARE_SMALL.equals(compareType) && sourceVer.compareTo(targetVer) == -1) {
						output.add(source);
					} else if (COMRARE_BIG.equals(compareType) && sourceVer.compareTo(targetVer) == 1) {
						output.add(source);
					}
					break;
				}
			}
			if (!isFind) {
				output.add(source);
			}
		}
		return output;
	}

	/**
	 * Pairs each source row with its first key match in the target list and keeps the pair only
	 * when the two vessel codes differ, the versions satisfy compareType, and site 2 has no
	 * profile stored under the target's code. A kept source and its target are added at the same
	 * index of the two result lists, which the add-button handler relies on. Source rows with no
	 * match are never kept.
	 */
	private List<VspCvpDomain>[] filterVersionList(List<VspCvpDomain> sourceList, List<VspCvpDomain> targetList, String compareType) {
		List<VspCvpDomain> output = new ArrayList<VspCvpDomain>();
		List<VspCvpDomain> output2 = new ArrayList<VspCvpDomain>();
		for (VspCvpDomain source : sourceList) {
			boolean isFind = false;
			VspCvpDomain target = null;
			for (int i = 0; i < targetList.size(); i++) {
				target = targetList.get(i);
				if (isEqure(source, target)) {
					Long sourceVer = Long.parseLong(NullChecker.fixNullStringToZero(source.getManagerVer()) + NullChecker.fixNullStringToZero(source.getMinorVer()));
					Long targetVer = Long.parseLong(NullChecker.fixNullStringToZero(target.getManagerVer()) + NullChecker.fixNullStringToZero(target.getMinorVer()));
					if (!source.getVessel().equals(target.getVessel()) && COMRARE_DIFF.equals(compareType) && !sourceVer.equals(targetVer)) {
						isFind = true;
					} else if (!source.getVessel().equals(target.getVessel()) && COMRARE_SMALL.equals(compareType) && sourceVer.compareTo(targetVer) == -1) {
						isFind = true;
					} else if (!source.getVessel().equals(target.getVessel()) && COMRARE_BIG.equals(compareType) && sourceVer.compareTo(targetVer) == 1) {
						isFind = true;
					}
					break;
				}
			}
			if (isFind) {
				// This lookup uses shipServiceSite2 no matter which list was passed as target, so
				// it fits only calls where the target list came from site 2.
				VspCvpDomain vessel = shipServiceSite2.selectVesselProfile(target.getVessel());
				if (vessel == null) {
					output.add(source);
					output2.add(target);
				}
			}
		}
		return new List[] { output, output2 };
	}

	private void showSaveResult() {
		if (saveFailed) {
			// A null parent shell makes the message box top-level instead of tied to this dialog.
			MessageDialog.openError(null, "Error", "Some profiles were not saved. See the log for details.");
		} else {
			MessageDialog.openInformation(null, Messages.Information, Messages.SavingSuccess);
		}
	}

	/**
	 * The key is chosen by the selected "Compare Code" radio. The source falls back to "*" and the
	 * target to "**", so two rows that both lack the key never compare equal. If no key radio is
	 * selected, nothing matches, and filterVersion then treats every source row as unmatched.
	 */
	private boolean isEqure(VspCvpDomain source, VspCvpDomain target) {
		if (btnVesselCode.getSelection()) {
			return NullChecker.fixNullOrEmpty(source.getVessel(), "*").equals(NullChecker.fixNullOrEmpty(target.getVessel(), "**"));
		} else if (btnCallsign.getSelection()) {
			return NullChecker.fixNullOrEmpty(source.getCallSign(), "*").equals(NullChecker.fixNullOrEmpty(target.getCallSign(), "**"));
		} else if (btnLloydNo.getSelection()) {
			return NullChecker.fixNullOrEmpty(source.getLloydNo(), "*").equals(NullChecker.fixNullOrEmpty(target.getLloydNo(), "**"));
		} else {
			return false;
		}
	}

	/**
	 * Uploads the profile of the given vessel code from the source site to the target site.
	 * 
	 * @param vesselCd
	 * @param sourceControl
	 * @param targetControl
	 */
	private void syncVesselProfile(String vesselCd, ShipUtilityCommonControl sourceControl, ShipUtilityCommonControl targetControl, VesselDefineControl targetVesselDefineControl, ConfigManager targetConfigManager, ICvpPlanner targetCvpPlanner) {
		try {
			// The vessel model is loaded with DefineLoaderUtil.TYPE_DB and turned into stowage
			// models. The profile record itself is fetched from sourceControl, and it must exist,
			// because a null here ends up in the catch and marks the batch as failed.
			Vessel vessel = VesselModelController.getVessel(vesselCd, "", DefineLoaderUtil.TYPE_DB);
			UploadProgress uploadProgress = new UploadProgress(vessel);
			ArrayList<VspStowageDomain> models = uploadProgress.buildVspStowageModel();

			VspCvpDomain cvpDomain = sourceControl.selectVesselProfile(vesselCd);
			// The audit fields are overwritten: the create user gets the upload host's address and
			// the update user gets the client version.
			cvpDomain.setCreateUserId(uploadProgress.getHostAddress());
			cvpDomain.setUpdateUserId(CorePlugin.getClient().getVersion());

			// Vessel code information goes up before the profile, and the structure upload runs
			// only if the target's CVP_DB_STRUCTURE setting is exactly "Y".
			uploadProgress.uploadVesselCodeInformation(targetVesselDefineControl, targetControl, targetConfigManager);
			targetControl.uploadVesselProfile(models, cvpDomain);

			if ("Y".equals(getConfigValue("CVP_DB_STRUCTURE", targetConfigManager))) {
				uploadProgress.uploadVesselStructure(targetCvpPlanner);
			}
		} catch (Exception e) {
			logger.severe(e.toString());
			saveFailed = true;
		}
	}

	private void copyVesselProfile(String sourceVslCd, String targetVslCd, ShipUtilityCommonControl sourceControl, ShipUtilityCommonControl targetControl, VesselDefineControl targetVesselDefineControl, ConfigManager targetConfigManager, ICvpPlanner targetCvpPlanner) {
		try {
			Vessel vessel = VesselModelController.getVessel(sourceVslCd, "", DefineLoaderUtil.TYPE_DB);
			// Both the vessel model and the profile are renamed to the target code before upload,
			// so the target site stores the source's data under targetVslCd.
			vessel.setVesselCode(targetVslCd);
			UploadProgress uploadProgress = new UploadProgress(vessel);
			ArrayList<VspStowageDomain> models = uploadProgress.buildVspStowageModel();

			VspCvpDomain cvpDomain = sourceControl.selectVesselProfile(sourceVslCd);
			cvpDomain.setVessel(targetVslCd);
			// Only the general-particulars marker is rewritten in the stored file text: with
			// source "ABC" and target "XYZ", "General Particular=ABC^" becomes "General
			// Particular=XYZ^". Other occurrences of the code are left as they are.
			String fileContent = cvpDomain.getFileContent().replace("General Particular=" + sourceVslCd + "^", "General Particular=" + targetVslCd + "^");
			cvpDomain.setFileContent(fileContent);
			cvpDomain.setCreateUserId(uploadProgress.getHostAddress());
			cvpDomain.setUpdateUserId(CorePlugin.getClient().getVersion());

			uploadProgress.uploadVesselCodeInformation(targetVesselDefineControl, targetControl, targetConfigManager);
			targetControl.uploadVesselProfile(models, cvpDomain);

			if ("Y".equals(getConfigValue("CVP_DB_STRUCTURE", targetConfigManager))) {
				uploadProgress.uploadVesselStructure(targetCvpPlanner);
			}
		} catch (Exception e) {
			logger.severe(e.toString());
			saveFailed = true;
		}
	}

	/**
	 * A missing setting comes back as an empty string, so callers can compare with equals without
	 * a null check.
	 */
	private String getConfigValue(String configId, ConfigManager configManager) {
		Config config = configManager.getConfig(configId);
		if (config == null) {
			return "";
		} else {
			return NullChecker.fixNullString(config.getValue());
		}
	}

	/**
	 * The selection is cleared first so that no stale highlight stays when nothing matches. The
	 * first row whose key column contains the code, ignoring case, is then selected. An empty code
	 * matches the first row, because every string contains "".
	 */
	private void findSelectionItem(String code, Table table) {
		int index = getTableItemIndex();
		table.setSelection(-1);
		for (TableItem item : table.getItems()) {
			if (item.getText(index).toUpperCase().contains(code.toUpperCase())) {
				table.setSelection(item);
				break;
			}
		}
	}

	/**
	 * These indexes follow the column order built in initializeTableItem: 0 is vessel code, 2 is
	 * callsign and 3 is Lloyd number.
	 */
	private int getTableItemIndex() {
		if (btnCallsign.getSelection()) {
			return 2;
		} else if (btnLloydNo.getSelection()) {
			return 3;
		} else {
			return 0;
		}
	}

	private void selectSiteCombo(Combo combo, Text text) {
		if (!NullChecker.isNullOrEmpty(combo.getText())) {
			// The combo text is a file name in the OpusConfigurator directory, and its WAS URL is
			// copied into the URL field.
			EnvIni envIni = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + combo.getText());
			text.setText(envIni.getWasUrl());
		}
	}

	/**
	 * Clears both fields so that a new environment name and URL can be typed and then stored with
	 * Save.
	 */
	private void selectNewButton(Combo combo, Text text) {
		combo.setText("");
		text.setText("");
	}

	private void selectSaveButton(Combo combo, Text text) {
		if (!NullChecker.isNullOrEmpty(combo.getText())) {
			EnvIni envIni = new EnvIni();
			// Any ".env" in the typed name is removed and the extension is appended again, so
			// typing "prod" or "prod.env" both write prod.env.
			envIni.setEnvironment(combo.getText().replace(".env", ""));
			envIni.setWasUrl(text.getText().trim());
			envIni.setFilePath(OpusConfigurator.getDirPath() + "/" + envIni.getEnvironment() + ".env");
			opusConfig.writeEnvFile(envIni);
		}
	}

	private void initialization(Combo combo, Text text) {
		combo.setText("");
		text.setText("");
		combo.removeAll();

		// The environment directory is created if it does not exist. Only entries ending in
		// ".env", in any letter case, are offered in the combo.
		File dir = new File(OpusConfigurator.getDirPath());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String[] fileList = dir.list();
		for (String file : fileList) {
			if (file.toLowerCase().endsWith(".env")) {
				combo.add(file);
			}
		}
	}

	private void performDefaults(Combo combo, Text text) {
		String tosUrl = Activator.getDefault().getPreferenceStore().getString("profile.tos.url");
		if (!(tosUrl.length() >= 8 && ("http://".equals(tosUrl.substring(0, 7)) || tosUrl.startsWith("https://")))) {
			tosUrl = "http://" + tosUrl;
		}
		text.setText(tosUrl);
		for (int i = 0; i < combo.getItemCount(); i++) {
			EnvIni envIni = OpusConfigurator.openEnvIni(OpusConfigurator.getDirPath() + "/" + combo.getItem(i));
			// The first .env file whose WAS URL exactly equals the preference URL is selected. If
			// none matches, the combo text is cleared while the URL field keeps the preference
			// value.
			if (envIni != null && envIni.getWasUrl().equals(text.getText())) {
				combo.select(i);
				return;
			}
		}
		combo.setText("");
	}

	private void resetApplicationContext(String tosUrl) {
		// The application context resolves the server URL from this system property while loading
		String sysPropertyUrl = System.getProperty("profile.tos.url");
		System.setProperty("profile.tos.url", tosUrl);

		// Read as ContextFactory reads it: the bundle's class loader finds the XML under OSGi, unvalidated.
		ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(new String[] { "com/evratia/client/define/tos/properties/applicationContext.xml" }, false);
		appContext.setClassLoader(ContextFactory.class.getClassLoader());
		appContext.setValidating(false);
		appContext.refresh();
		ApplicationContext ctx = appContext;
		// The four site-2 services are all replaced together from the new context, so every later
		// site-2 call goes to the URL that was just chosen.
		shipServiceSite2 = (ShipUtilityCommonControl) ctx.getBean("shipUtilityCommonService");
		vesselDefineSite2 = (VesselDefineControl) ctx.getBean("vslDefService");
		configManagerSite2 = (ConfigManager) ctx.getBean("configManager");
		cvpPlanner2 = (ICvpPlanner) ctx.getBean("ICvpPlanner");
		// The earlier property value is restored once the beans are built, so only this context
		// was created with the site-2 URL.
		System.setProperty("profile.tos.url", sysPropertyUrl);
	}

	private void initializeTableItem(Table table) {
		// The column order defines the indexes used by getTableItemIndex and by the add handler's
		// read of column 2 (callsign).
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(60);
		tableColumn.setText("Vessel Code");

		tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(150);
		tableColumn.setText("Vessel Name");

		tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(70);
		tableColumn.setText("Callsign");

		tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(70);
		tableColumn.setText("Lloyd No");

		tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(30);
		tableColumn.setText("Major Ver");

		tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(110);
		tableColumn.setText("Minor Ver");
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Cancel is the only button-bar button and the default button.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1000, 600);
	}

}
