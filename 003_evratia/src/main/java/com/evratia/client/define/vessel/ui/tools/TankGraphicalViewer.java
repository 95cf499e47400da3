/*
 * An abstract workbench view that shows a vessel's tanks both as an editable table and as a GEF
 * graphical viewer, kept in step in both directions. createPartControl builds, top to bottom, two
 * setup radio buttons, an add/delete toolbar, the tank table and then the graphical viewer.
 * Selecting a table row highlights the matching TankModel through redrawTankData, and
 * setSelectionIndex selects a row from a tank number. The radio buttons store their state in
 * TableBasis and switch the headings of columns 7 and 8 between frame, AP and midship positions.
 * setEditDomain must be called before createPartControl, because setGraphicalViewer adds the
 * viewer to that domain.
 */
package com.evratia.client.define.vessel.ui.tools;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.editpart.TankEditPart;
import com.evratia.client.define.vessel.model.TankModel;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.ProfileOptionView;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.stability.TankInfo;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Subclasses supply initializeGraphicalViewer to fill the viewer and buildTankView to rebuild it;
 * tank edits are announced through DataManager.occureTankInformationChangeEvent.
 */
public abstract class TankGraphicalViewer extends AbstractView implements CommandStackEventListener, ISelectionListener {
	private DefaultEditDomain editDomain;
	private GraphicalViewer graphicalViewer;
	private ActionRegistry actionRegistry;
	private SelectionSynchronizer synchronizer;

	/**
	 * Registry ids of actions refreshed on selection change, command stack change and property
	 * change respectively; each list is passed to updateActions.
	 */
	private List selectionActions = new ArrayList();
	private List stackActions = new ArrayList();
	private List propertyActions = new ArrayList();

	private ProfileTableComposite tankGrid;
	/**
	 * Headings for the table; entries 7 and 8 are rewritten by the radio listeners and pushed back
	 * with setTitles.
	 */
	private String[] columnProperties;
	/**
	 * Twelve widths filled by getColumnProperties; entries 0, 1 and 11 stay 0.
	 */
	private int[] columnWidth;
	private int[] columnStyle;
	/**
	 * The vessel's tank list, used as the table's first input.
	 */
	private ArrayList list;

	private ToolBar toolBarArrange;

	/**
	 * btnFrame and btnAP are set only by setSetupGrid, while frameStandard and btnApStandard are
	 * set by setupButtonSetting during createPartControl.
	 */
	private SetupRadioButton btnFrame, btnAP, frameStandard, btnApStandard;
	private GraphicalViewer viewer;

	private Composite childComp;
	/**
	 * Becomes true when an edit to the tank name column ends with a value different from the old
	 * one.
	 */
	protected boolean isChanged;

	public void commandStackChanged(java.util.EventObject event) {
		// Refreshes only the stack-based actions, so undo or redo state follows each command stack
		// change.
		updateActions(stackActions);
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// Must run first: setupButtonSetting writes into columnProperties and the width sum below
		// reads columnWidth.
		getColumnProperties();

		int totalWidth = 0;
		for (int i = 0; i < columnWidth.length; i++) {
			totalWidth += columnWidth[i];
		}

		// With the widths set in getColumnProperties the sum is 60+180+80+60+60+4*135 = 980, so
		// the setup table gets columns of 200 and 790.
		int widths[] = new int[] { 200, totalWidth - 200 + 10 };

		Object[] obj = createSetupTable(childComp, new String[] { "Use Frame No. to display position", "Use AP as standard position" }, widths, new AbstractView.EDIT_TYPE[] {
				AbstractView.EDIT_TYPE.RADIO, AbstractView.EDIT_TYPE.RADIO });

		setupButtonSetting(obj);

		toolBarArrange = new ToolBar(childComp, SWT.FLAT);
		toolBarArrange.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBarArrange.setBackground(ResourceColor.WHITE);
		ToolItem addItemTank = new ToolItem(toolBarArrange, SWT.NONE);
		addItemTank.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				addTableItemAction();
			}
		});
		addItemTank.setImage(ICF.getImage("common/add.png"));
		ToolItem delItemTank = new ToolItem(toolBarArrange, SWT.NONE);
		delItemTank.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Rows whose last column reads "Y" are removed from the data list; grid items do
				// not change until setInput below, so the indices stay valid during the loop.
				for (int i = 0; i < tankGrid.getGrid().getItemCount(); i++) {
					if (tankGrid.getGrid().getItem(i).getText(tankGrid.getGrid().getColumnCount() - 1).equals("Y")) {
						tankGrid.getData().remove(tankGrid.getGrid().getItem(i).getData());
					}
				}
				tankGrid.setInput(tankGrid.getData());

				DataManager.occureTankInformationChangeEvent();
			}
		});
		delItemTank.setImage(ICF.getImage("common/del.png"));

		Label lbl = new Label(childComp, SWT.NONE);
		lbl.setBackground(ResourceColor.WHITE);
		lbl.setText("    * Tank ID (  100~299 : WBT,  300~399 : FOT,  400~499 : DOT,  500~599 : LOT,  600~699 : FWT,  700~799 : ETC )  ");
		lbl.pack();

		createTankInfoTable(childComp);

		Composite compositeGraphicalViewer = new Composite(childComp, SWT.NONE);
		compositeGraphicalViewer.setLayout(new FillLayout());
		compositeGraphicalViewer.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

		createGraphicalViewer(compositeGraphicalViewer);

		// Dummy label
		new Label(childComp, SWT.NONE);

		createCenterButton(childComp);

		// The table and viewer must exist before this point, since later listeners reach both.
		setSelectionListner(parent);

		// Any focus loss in the cell editor announces a tank change, so other views see edits
		// without a save.
		tankGrid.GetTableViewer().getEditText().getControl().addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				DataManager.occureTankInformationChangeEvent();
			}

			@Override
			public void focusGained(FocusEvent e) {

			}
		});
		// Packing before setContent gives the scrolled composite a sized child to scroll over.
		childComp.pack();
		parentComp.setContent(childComp);

	}

	@Override
	public void addTableItemAction() {
		super.addTableItemAction();
		TankInfo tkInfo = new TankInfo(DataManager.getMyVessel().getVesselCode());

		// The new tank number is one more than the highest existing number, e.g. tanks 101 and 205
		// give 206 and the name "New Tank 206"; an empty list gives 1.
		int iNum = 0;
		for (int i = 0; i < tankGrid.getData().size(); i++) {
			if (((TankInfo) tankGrid.getData().get(i)).getTkNo() > iNum) {
				iNum = ((TankInfo) tankGrid.getData().get(i)).getTkNo();
			}
		}
		tkInfo.setTkNo(iNum + 1);
		tkInfo.setTkName("New Tank " + String.valueOf(iNum + 1));
		tankGrid.getData().add(tkInfo);
		tankGrid.setInput(tankGrid.getData());
		DataManager.occureTankInformationChangeEvent();

		// Moves the cell focus into the table after the row is added.
		initCellFocus(tankGrid);
	}

	/**
	 * The import, export, print, close and error-marking hooks of AbstractView do nothing in this
	 * view, and logicCheckAction always returns false.
	 */
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

	}

	@Override
	public void closeAction() {

	}

	@Override
	public void CSVAction() {

	}

	@Override
	public void CSVImportAction() {

	}

	@Override
	public void excelAction() {

	}

	@Override
	public void excelImportAction() {

	}

	@Override
	public boolean logicCheckAction() {
		return false;
	}

	@Override
	public void printAction() {

	}

	@Override
	public boolean saveAction() {
		return super.saveAction();
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {

	}

	protected String[] getColumnPropertieStrings() {
		return columnProperties;
	}

	protected ProfileTableComposite getTankGrid() {
		return tankGrid;
	}

	public static final String START_FROM_MIDSHIP = "Start from Mid(m)";
	public static final String END_FROM_MIDSHIP = "End from Mid(m)";
	public static final String START_FROM_AP = "Start from AP(m)";
	public static final String END_FROM_AP = "End from AP(m)";
	public static final String START_FRAME = "Start Frame No.";
	public static final String END_FRAME = "End Frame No.";
	/**
	 * These are strings because they are compared with the column entry of LastEditValue, which is
	 * a string.
	 */
	protected static final String TK_NAME_FIELD_IDX = "4";
	protected static final String TK_ID_FIELD_IDX = "3";

	/**
	 * Reloads the table from the vessel's tank list, records its size as the maximum tank count,
	 * announces the change and repacks the layout.
	 */
	protected void getData() {
		tankGrid.setInput(DataManager.getMyVessel().getTankList());
		DataManager.getMyVessel().setMaxTank(DataManager.getMyVessel().getTankList().size());

		DataManager.occureTankInformationChangeEvent();

		childComp.pack();
	}

	private void setupButtonSetting(Object[] obj) {
		frameStandard = (SetupRadioButton) obj[0];
		// The frame button is on when TableBasis uses frames; the AP button is on when it does not
		// use midship.
		frameStandard.setYes(TableBasis.getInstance().isUseFrameInTankArrange());

		btnApStandard = (SetupRadioButton) obj[1];
		btnApStandard.setYes(!TableBasis.getInstance().isUseMidShipInTankArrange());

		// Frame headings win over AP, and midship is used only when neither is on, e.g. frame off
		// and midship on gives "Start from Mid(m)".
		if (frameStandard.isYes()) {
			columnProperties[7] = START_FRAME;
			columnProperties[8] = END_FRAME;
		} else if (btnApStandard.isYes()) {
			columnProperties[7] = START_FROM_AP;
			columnProperties[8] = END_FROM_AP;
		} else {
			columnProperties[7] = START_FROM_MIDSHIP;
			columnProperties[8] = END_FROM_MIDSHIP;
		}

		frameStandard.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Switching the frame option also stores it in TableBasis and rebuilds the
				// graphical view, because positions drawn from frames differ from metric ones.
				if (frameStandard.isYes()) {
					columnProperties[7] = START_FRAME;
					columnProperties[8] = END_FRAME;
					TableBasis.getInstance().setUseFrameInTankArrange(true);
				} else {
					if (btnApStandard.isYes()) {
						columnProperties[7] = START_FROM_AP;
						columnProperties[8] = END_FROM_AP;
					} else {
						columnProperties[7] = START_FROM_MIDSHIP;
						columnProperties[8] = END_FROM_MIDSHIP;
					}
					TableBasis.getInstance().setUseFrameInTankArrange(false);
				}

				tankGrid.setTitles(columnProperties);
				tankGrid.getGrid().redraw();
				buildTankView(3);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		btnApStandard.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The AP toggle stores the midship flag inverted, and frame headings still take
				// precedence; unlike the frame toggle it does not rebuild the graphical view.
				if (btnApStandard.isYes()) {
					TableBasis.getInstance().setUseMidShipInTankArrange(false);
					if (frameStandard.isYes()) {
						columnProperties[7] = START_FRAME;
						columnProperties[8] = END_FRAME;
					} else {
						columnProperties[7] = START_FROM_AP;
						columnProperties[8] = END_FROM_AP;
					}
				} else {
					TableBasis.getInstance().setUseMidShipInTankArrange(true);
					
					if (frameStandard.isYes()) {
						columnProperties[7] = START_FRAME;
						columnProperties[8] = END_FRAME;
					} else {
						columnProperties[7] = START_FROM_MIDSHIP;
						columnProperties[8] = END_FROM_MIDSHIP;
					}
				}

				tankGrid.setTitles(columnProperties);
				tankGrid.getGrid().redraw();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	/**
	 * Only writes the two flags to TableBasis from the given buttons; it does not touch the column
	 * headings.
	 */
	public void setSetupGrid(Object[] obj) {
		// Frame 기반 표시
		btnFrame = (SetupRadioButton) obj[0];
		btnFrame.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnFrame.isYes()) {
					TableBasis.getInstance().setUseFrameInTankArrange(true);
				} else {
					TableBasis.getInstance().setUseFrameInTankArrange(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// AP기준 표시
		btnAP = (SetupRadioButton) obj[1];
		btnAP.setRadioListner(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnAP.isYes()) {
					TableBasis.getInstance().setUseMidShipInTankArrange(false);
				} else {
					TableBasis.getInstance().setUseMidShipInTankArrange(true);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	@Override
	public void clearAction() {
		tankGrid.getData().clear();
		tankGrid.setInput(tankGrid.getData());
	}

	public void createPartControl2(Composite parent) {
		// Builds only the base part control, without any of this view's table, toolbar or viewer.
		super.createPartControl(parent);
	}

	protected void createGraphicalViewer(Composite parent) {
		// The order matters: the control must exist before configureGraphicalViewer sets its
		// background, and the viewer must be in the edit domain and hooked before the subclass
		// fills it.
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	private void createTankInfoTable(Composite parent) {
		Composite tankInfoComp = new Composite(parent, SWT.NONE);
		tankInfoComp.setLayout(new GridLayout(1, false));
		tankInfoComp.setBackground(ResourceColor.WHITE);

		tankGrid = new ProfileTableComposite(tankInfoComp, SWT.NONE, true, new int[] { 4 }, 300);

		tankGrid.getGrid().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				// The grid handles the click first, then the graphical viewer highlights the tank
				// for the selected row.
				tankGrid.gridWidgetSelected(e);
				redrawTankData();
			}
		});

		tankGrid.GetTableViewer().setView(this);

		// Column titles come from columnProperties, which is why getColumnProperties has to run
		// before this method.
		tankGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
		// Per-column input patterns: column 0 and 2 take digits only, 4 and 5 digits and dots, and
		// 6 to 10 also allow spaces and a minus sign for signed positions.
		String[] temp = new String[columnProperties.length];
		temp[0] = "[\\d]*";
		temp[1] = "[\\w-_,]*";
		temp[2] = "[\\d]*";
		temp[3] = "";
		temp[4] = "[\\d.]*";
		temp[5] = "[\\d.]*";
		temp[6] = "[ \\d.-]*";
		temp[7] = "[ \\d.-]*";
		temp[8] = "[ \\d.-]*";
		temp[9] = "[ \\d.-]*";
		temp[10] = "[ \\d.-]*";
		temp[11] = "";

		tankGrid.GetTableViewer().setVerifyStrings(temp);

		list = DataManager.getMyVessel().getTankList();
		tankGrid.setContentProvider(new ArrayContentProvider());
		tankGrid.setLabelProvider(new ProfileLabelProvider());
		tankGrid.setInput(list);

		tankGrid.getGrid().getColumn(0).setResizeable(false); // No

		// As read here, LastEditValue holds the row at 0, the column at 1, the new value at 2 and
		// the old value at 3.
		TextCellEditor EditText = tankGrid.GetTableViewer().getEditText();

		Text text = (Text) EditText.getControl();
		text.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				if (tankGrid.getGrid().getCellSelectionCount() > 0) {
					// The point holds the column as x and the row as y, so p.y picks the edited
					// TankInfo.
					Point p = new Point(Integer.valueOf(tankGrid.GetTableViewer().LastEditValue()[1]), Integer
							.valueOf(tankGrid.GetTableViewer().LastEditValue()[0]));
					// 입력한 Tank ID가 유효하지 않으면 원래 번호로 되돌린다.
					if (tankGrid.GetTableViewer().LastEditValue()[1].equals(TK_ID_FIELD_IDX)) {
						String originTankID = tankGrid.GetTableViewer().LastEditValue()[3];
						String inputTankID = tankGrid.GetTableViewer().LastEditValue()[2];

						// An invalid ID puts the old number back on the row and reloads the whole
						// table so the grid shows it again.
						if (isValidTankID(inputTankID) == false) {
							((TankInfo) tankGrid.getData().get(p.y)).setTkNo(Integer.valueOf(originTankID));
							getData();
						}
					}

					if (tankGrid.GetTableViewer().LastEditValue()[1].equals(TK_NAME_FIELD_IDX)) {
						String originTankName = tankGrid.GetTableViewer().LastEditValue()[3];
						String inputTankName = tankGrid.GetTableViewer().LastEditValue()[2];

						if (originTankName.equals(inputTankName) == false) {
							isChanged = true;
						}
					}
				}
			}

			// Length is checked before parsing: "1000" fails on length, "099" parses to 99 and
			// fails the range, and "12a" throws and is caught with the same warning; each failure
			// shows a warning dialog.
			private boolean isValidTankID(String inputTankID) {
				if (inputTankID.length() != 3) {
					MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Warning, "Tank ID must be 3 digits.");
					return false;
				}

				try {
					int id = Integer.valueOf(inputTankID);
					if (id >= 100 && id <= 799) {
						return true;
					} else {
						MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Warning,
								"Tank ID must be integer type between 100~799.");
						return false;
					}
				} catch (Exception e) {
					MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Warning, "Tank ID must be integer type between 100~799.");
					return false;
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
	}

	public void redrawTankData() {
		TankModel oldModel = ProfileOption.getSeletedTank();
		// Graphical child i+1 belongs to table row i, so the guard skips rows with no drawn tank.
		if (tankGrid.getSelectionIndex() + 1 < getGraphicalViewer().getContents().getChildren().size()) {
			TankModel model = (TankModel) ((TankEditPart) getGraphicalViewer().getContents().getChildren().get(tankGrid.getSelectionIndex() + 1)).getModel();
			// The selection is cleared before notifying the old model, so it redraws unselected
			// before the new model is set and notified.
			ProfileOption.setSeletedTank(null);

			if (oldModel != null) {
				oldModel.occureChangeEvent("SELECT TANK");
			}

			ProfileOption.setSeletedTank(model);

			model.occureChangeEvent("SELECT TANK");

			// Only the first open ProfileOptionView gets the tank's port and starboard midship
			// values.
			IViewPart[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViews();
			for (int i = 0; i < views.length; i++) {
				if (views[i] instanceof ProfileOptionView) {
					TankInfo tank = model.getTankInfo();
					ProfileOptionView view = (ProfileOptionView) views[i];
					view.setSpinner(tank.getMidPrt(), tank.getMidStb());
					break;
				}
			}
		}
	}

	private void getColumnProperties() {
		columnProperties = new String[] {
				"No",
				"Vessel Code",
				"Tank ID",
				"Tank Name",
				"Capacity(\u33a5)",
				"SG",
				"TCG(m)",
				START_FROM_MIDSHIP,
				END_FROM_MIDSHIP,
				"Port from Mid(%)",
				"STBD from Mid(%)",
				"" };

		// Sum of these widths is 980; unset entries stay 0.
		int[] width = new int[12];
		width[2] = 60;
		width[3] = 180;
		width[4] = 80;
		width[5] = 60;
		width[6] = 60;
		width[7] = 135;
		width[8] = 135;
		width[9] = 135;
		width[10] = 135;

		columnWidth = width;

		columnStyle = new int[] { SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.LEFT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

	}

	public void stackChanged(CommandStackEvent arg0) {

	}

	@Override
	public void ChangeToMinus() {
		// Both delegate to ChangeSign from AbstractView, with false for minus and true for plus.
		ChangeSign(tankGrid, false);
	}

	@Override
	public void ChangeToPlus() {
		ChangeSign(tankGrid, true);
	}

	@Override
	public void dispose() {
		// Removes the listener added in init before the tool and registry are torn down and the
		// base view is disposed.
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(this);
		getEditDomain().setActiveTool(null);

		getActionRegistry().dispose();
		super.dispose();
	}

	public void doSaveAs() {
		throw new RuntimeException("doSaveAs must be overridden");
	}

	/**
	 * Fires a property change event and updates the property-based actions.
	 */
	@Override
	protected void firePropertyChange(int property) {
		super.firePropertyChange(property);
		updateActions(propertyActions);
	}

	/**
	 * Returns the <code>ActionRegistry</code> for this view. If a registry is not already available, a new one is created.
	 *
	 * @return the ActionRegistry
	 */
	protected ActionRegistry getActionRegistry() {
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}

	@Override
	public Object getAdapter(Class type) {
		if (type == GraphicalViewer.class) {
			return getGraphicalViewer();
		}
		if (type == CommandStack.class) {
			return getCommandStack();
		}
		if (type == ActionRegistry.class) {
			return getActionRegistry();
		}
		// The edit part and figure are returned only once a viewer exists; otherwise the request
		// falls through to the base view.
		if (type == EditPart.class && getGraphicalViewer() != null) {
			return getGraphicalViewer().getRootEditPart();
		}
		if (type == IFigure.class && getGraphicalViewer() != null) {
			return ((GraphicalEditPart) getGraphicalViewer().getRootEditPart()).getFigure();
		}
		return super.getAdapter(type);
	}

	/**
	 * Returns the <code>CommandStack</code> of the edit domain.
	 *
	 * @return the CommandStack
	 */
	protected CommandStack getCommandStack() {
		return getEditDomain().getCommandStack();
	}

	/**
	 * Returns the <code>EditDomain</code>.
	 *
	 * @return the EditDomain
	 */
	protected DefaultEditDomain getEditDomain() {
		return editDomain;
	}

	/**
	 * Returns the <code>GraphicalViewer</code>.
	 *
	 * @return the GraphicalViewer
	 */
	protected GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * Returns all property-based actions keys.
	 *
	 * @return the property-based actions' registry keys
	 */
	protected List getPropertyActions() {
		return propertyActions;
	}

	/**
	 * Returns all selection-based actions keys.
	 *
	 * @return the selection-based actions' registry keys
	 */
	protected List getSelectionActions() {
		return selectionActions;
	}

	/**
	 * Returns the <code>SelectionSynchronizer</code> for this view, creating it if needed.
	 *
	 * @return the SelectionSynchronizer
	 */
	protected SelectionSynchronizer getSelectionSynchronizer() {
		if (synchronizer == null) {
			synchronizer = new SelectionSynchronizer();
		}
		return synchronizer;
	}

	/**
	 * Returns all stack-based actions keys.
	 *
	 * @return the stack-based actions' registry keys
	 */
	protected List getStackActions() {
		return stackActions;
	}

	protected void hookGraphicalViewer() {
		// Registers the viewer with the synchronizer so its selection can be matched with other
		// viewers.
		getSelectionSynchronizer().addViewer(getGraphicalViewer());

		// the viewer becomes the selection provider of the site
		getSite().setSelectionProvider(getGraphicalViewer());
	}

	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		setSite(site);
		// The selection listener added here is removed again in dispose.
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
		initializeActionRegistry();
	}

	/**
	 * Initializes the ActionRegistry by updating the property-based and stack-based actions.
	 */
	protected void initializeActionRegistry() {
		updateActions(propertyActions);
		updateActions(stackActions);
	}

	/**
	 * Prepares the GraphicalViewer for use. Called after the <code>GraphicalViewer</code> has been created, configured and
	 * hooked.
	 */
	protected abstract void initializeGraphicalViewer();

	public boolean isDirty() {
		// Dirty state comes only from the command stack, so edits made outside commands do not
		// mark the view dirty.
		return getCommandStack().isDirty();
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// update all selection-based actions here
		if (equals(getSite().getPage().getActivePart())) {
			updateActions(selectionActions);
		}
	}

	/**
	 * Sets the <code>ActionRegistry</code> for this view.
	 *
	 * @param registry
	 *            the ActionRegistry
	 */
	protected void setActionRegistry(ActionRegistry registry) {
		actionRegistry = registry;
	}

	/**
	 * Sets the <code>EditDomain</code> for this view.
	 *
	 * @param ed
	 *            the EditDomain
	 */
	protected void setEditDomain(DefaultEditDomain ed) {
		editDomain = ed;
	}

	public void setFocus() {
		super.setFocus();
		// Focus goes to the graphical viewer's control after the base view's focus handling.
		getGraphicalViewer().getControl().setFocus();

	}

	/**
	 * Sets the <code>GraphicalViewer</code> for this view and adds it to the edit domain.
	 *
	 * @param viewer
	 *            the GraphicalViewer.
	 */
	protected void setGraphicalViewer(GraphicalViewer viewer) {
		getEditDomain().addViewer(viewer);
		graphicalViewer = viewer;
	}

	/**
	 * Calls <code>update()</code> on every <code>UpdateAction</code> in the identified list.
	 *
	 * @param actionIds
	 *            the list of Actions (by id) to be updated.
	 */
	protected void updateActions(List actionIds) {
		ActionRegistry registry = getActionRegistry();
		Iterator iter = actionIds.iterator();
		while (iter.hasNext()) {
			// Anything that is not an UpdateAction, including an id with no registered action, is
			// skipped.
			IAction action = registry.getAction(iter.next());
			if (action instanceof UpdateAction) {
				((UpdateAction) action).update();
			}
		}
	}

	protected void configureGraphicalViewer() {
		// Needs the control, so it must follow createControl.
		getGraphicalViewer().getControl().setBackground(ColorConstants.listBackground);
	}

	/**
	 * The argument is a tank number, not a row index; e.g. 205 selects and scrolls to the row
	 * whose TkNo is 205, and if several rows share it the last one wins.
	 */
	public void setSelectionIndex(int index) {
		// Selection is turned on only for the programmatic selection and turned off again
		// afterwards.
		tankGrid.getGrid().setSelectionEnabled(true);
		for (int i = 0; i < tankGrid.getData().size(); i++) {
			if (((TankInfo) tankGrid.getData().get(i)).getTkNo() == index) {
				tankGrid.getGrid().setSelection(i);
				tankGrid.getGrid().setTopIndex(i);
			}
		}
		tankGrid.getGrid().setSelectionEnabled(false);
	}

	protected abstract void buildTankView(int state);

	public void redrawTankGrid() {
		// Setting the same list again refreshes the grid after its data changed elsewhere.
		tankGrid.setInput(tankGrid.getData());
	}

}
