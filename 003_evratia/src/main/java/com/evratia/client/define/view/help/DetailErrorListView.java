/*
 * Lists every validation error held by the ErrorMsg singleton in a five-column table, and a
 * double-click opens the view that owns the table where the error was found. createPartControl
 * wraps a child composite in a scrolled composite and builds the table. It then registers this
 * view with DataManager and with the vessel's ValidationChecker. executeUpdate rebuilds the rows
 * through getErrorListData, which gives each message group index a table name via getTableName;
 * TableNameToView maps that name back to a view ID through getViewID at the same index. The grid
 * must exist before executeUpdate runs, and dispose removes the checker registration.
 */
package com.evratia.client.define.view.help;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ErrorMsg;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class DetailErrorListView extends AbstractView implements IUpdatable {
	public static final String TITLE = "Detail occured error";
	public final static String ID = "com.evratia.client.define.view.help.DetailErrorListView";
	
	/**
	 * Column headers, widths and alignments, filled by getColumnProperties before the grid columns
	 * are created from them.
	 */
	private String[] columnProperties;
	private int[] columnWidth;
	private int[] columnStyle;

	private ProfileTableComposite errListGrid;
	/**
	 * Rows last built by executeUpdate and handed to the grid as its input.
	 */
	private ArrayList list;
	/**
	 * Holds the last model built in getErrorListData; each row still gets its own new instance.
	 */
	private ErrorMessageModel errModel;
	private Composite childComp;

	/* (non-Javadoc)
	 * @see com.evratia.client.define.view.AbstractView#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		
		final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		//set Scrolled Composite Listener
		parentComp.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {}
			// A press on the scrolled area outside the table moves keyboard focus to the child
			// composite.
			public void mouseDown(MouseEvent e) {childComp.setFocus();}
			public void mouseDoubleClick(MouseEvent e) {}
		});
		
		/********************************************/
		/*				child composite				*/
		/******************************************/
		childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		// Empty label that acts as a spacer row above the table in the one-column grid layout.
		new Label(childComp, SWT.NONE);
		
		/**************************************************/
		/*					create table				 */
		/**************************************************/
		createErrorListTable(childComp);
		
		/********************************************/
		/*				child control				*/
		/******************************************/
		DataManager.setDataManagerListener(this);
		setSelectionListner(parent);
		// Lets the checker call executeUpdate after a validation run so the table follows the
		// latest errors; dispose removes this registration.
		ValidationChecker.getInstance(DataManager.getMyVessel()).addUpdateListener(this);
		
		// Sizes the child to its preferred size before it becomes the scrolled content, so the
		// scrolled composite knows when to show scrollbars.
		childComp.pack();
		
		parentComp.setContent(childComp);
	}

	private void createErrorListTable(Composite childComp) {
		getColumnProperties();
		createErrorList(childComp);
	}
	private void createErrorList(Composite parent) {
		Composite errComp = new Composite(parent, SWT.NONE);
		errComp.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		errListGrid = new ProfileTableComposite(errComp, SWT.NONE, true, true);
		// Columns 1 to 4 are set as not editable, which keeps the error rows read-only.
		errListGrid.GetTableViewer().setNoEditCell(new int[] {1, 2, 3, 4});
		errListGrid.GetTableViewer().setView(this);
		
	    errListGrid.setTableColumn(columnProperties, columnWidth, columnStyle);
		
		errListGrid.getGrid().addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {}
			public void mouseDown(MouseEvent e) {}
			public void mouseDoubleClick(MouseEvent e) {
				Point p = new Point(e.x, e.y);
				// getCell returns the column in x and the row in y, so y is used to fetch the grid
				// item.
				Point gridPoint = errListGrid.getGrid().getCell(p);
				// double click outside of any cell
				if(gridPoint == null) {
					return;
				}
				// The item's data is cast back to the model that row was built from.
				ErrorMessageModel model = (ErrorMessageModel)errListGrid.getGrid().getItem(gridPoint.y).getData();
				openSelectedErrorView(model);
			}
		});

		// Fills the table straight away, which needs errListGrid to have been assigned above.
		executeUpdate();
	}

	/**
	 * Turns the row's table name into a view ID and shows that view in the active page. It then
	 * focuses the view and passes it the model so it can point at the error row. A
	 * PartInitException is printed and the view is left unopened.
	 */
	protected void openSelectedErrorView(ErrorMessageModel model) {
		String tableName = TableNameToView(model.getTableName());
		
		try{
			IViewPart iview = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(tableName);
			// The part is fetched again by the same ID and cast to AbstractView, so every ID
			// returned by getViewID must belong to an AbstractView subclass.
			iview = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(tableName);
			((AbstractView)iview).setFocus();
			((AbstractView)iview).setErrorItem(model);
		}catch(PartInitException e) {
			e.printStackTrace();
			System.out.println("Can not Open View :: "+model.getTableName());
		}
	}

	/**
	 * Linear search for the first index whose table name equals tblName, returning that index's
	 * view ID, or an empty string when nothing matches. For example, "Hydro Table" is index 8 and
	 * yields the HydrostaticView ID.
	 */
	private String TableNameToView(String tblName) {
		int size = ErrorMsg.getInstance().getErrorMessage().length;
		String IDString = "";
		
		for(int i=0; i<size; i++) {
			if( getTableName(i).equals(tblName) ) {
				IDString = getViewID(i);
				break;
			}
		}
		return IDString;
	}

	private String stationToFrame(String Text) {
		return Text;
	}

	/**
	 * Builds one model per message: group index i gives the table name, and each message is split
	 * on commas. Three parts are remark, row and message. Two parts are row and message with an
	 * empty remark. Any other count leaves all three fields empty. For example, "T1,Row No. :
	 * 12,Over limit" gives remark T1, row 12 and message "Over limit".
	 */
	private ArrayList<ErrorMessageModel> getErrorListData() {
		int size = ErrorMsg.getInstance().getErrorMessage().length;
		ArrayList<ErrorMessageModel> errMsgData = new ArrayList<ErrorMessageModel>();
		
		for(int i=0; i<size; i++) {
			ArrayList<String> msgs = ErrorMsg.getInstance().getErrorMessage()[i];
			String tableName = getTableName(i);
			
			for(int j=0; j<msgs.size(); j++) {
				String msg = msgs.get(j);
				
				String[] arrMsg = msg.split(",");
				String tankName = "";
				String errMsg = "";
				String rowNo = "";
				if(arrMsg.length == 3) {
					tankName = arrMsg[0];
					rowNo = getRowNo(arrMsg[1]);
					errMsg = arrMsg[2];
				}
				else if(arrMsg.length == 2) {
					tankName = "";
					rowNo = getRowNo(arrMsg[0]);
					errMsg = arrMsg[1];
				}
				errModel = new ErrorMessageModel();
				errModel.setRemark(tankName);
				errModel.setTableName(tableName);
				errModel.setRowNumber(rowNo);
				errModel.setErrorMessage(errMsg);
				errMsgData.add(errModel);
			}
		}
		return errMsgData;
	}

	/**
	 * Strips the fixed 10-character "Row No. : " prefix and shows row 0 as blank; "Row No. : 7"
	 * gives "7". A part shorter than the prefix makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private String getRowNo(String string) {
		String rowNo = string.substring("Row No. : ".length());
		if(rowNo.trim().equals("0")) {
			return "";
		}
		return rowNo;
	}

	/**
	 * The index order must match both the ErrorMsg group array and getViewID. Index 20 and any
	 * index past 23 give an empty name.
	 */
	private String getTableName(int i) {
		switch(i) {
			case 0: return "Particular";
			case 1: return "Frame Table";
			case 2: return "Lightweight";
			case 3: return "Constant";
			case 4: return "Bonjean Table";
			case 5: return "Tank Arrangement";
			case 6: return "Volume Table";
			case 7: return "Allowable SF/BM";
			case 8: return "Hydro Table";
			case 9: return "KN Table";
			case 10: return "DownFlooding";
			case 11: return "Stowage Size";
			case 12: return "Hatch Cover";
			case 13: return "Cell Information";
			case 14: return "Stackweight";
			case 15: return "Cell Guide";
			case 16: return "Stowage LCG";
			case 17: return "Stowage TCG";
			case 18: return "Stowage VCG";
			case 19: return "Allowable TM";
			case 21: return "Ship's Cert.";
			case 22: return "CSM Config";
			case 23: return "Lashing";
			default: return "";
		}
	}

	/**
	 * Runs parallel to getTableName: the same index gives the ID of the view that edits that
	 * table.
	 */
	private String getViewID(int i) {
		switch(i) {
			case 0: return "com.evratia.client.define.view.general.ParticularView";
			case 1: return "com.evratia.client.define.view.general.FrameDistView";
			case 2: return "com.evratia.client.define.view.general.LightWeightView";
			case 3: return "com.evratia.client.define.view.general.DeadWeightView";
			case 4: return "com.evratia.client.define.view.general.BonjeanView";
			case 5: return "com.evratia.client.define.vessel.ui.part.TankView";
			case 6: return "com.evratia.client.define.view.general.TankVolumeView";
			case 7: return "com.evratia.client.define.view.general.AllowableStrengthView";
			case 8: return "com.evratia.client.define.view.general.HydrostaticView";
			case 9: return "com.evratia.client.define.view.general.KnCurveView";
			case 10: return "com.evratia.client.define.view.general.DownFloodingView";
			case 11: return "com.evratia.client.define.vessel.ui.part.StowageSizeView";
			case 12: return "com.evratia.client.define.view.stowage.HatchClearanceView";
			case 13: return "com.evratia.client.define.vessel.ui.part.BayView";
			case 14: return "com.evratia.client.define.view.stowage.StackWeightView";
			case 15: return "com.evratia.client.define.view.stowage.CellClearanceView";
			case 16: return "com.evratia.client.define.view.stowage.StowageLcgView";
			case 17: return "com.evratia.client.define.view.stowage.StowageTcgView";
			case 18: return "com.evratia.client.define.view.stowage.StowageVcgView";
			case 19: return "com.evratia.client.define.view.stowage.AllowableStrengthTmView";
			case 21: return "com.evratia.client.define.view.stowage.DGRestrictView";
			case 22: return "com.evratia.client.define.view.lashing.CSMConfigView";
			case 23: return "com.evratia.client.define.vessel.ui.part.LashingView";
			
			default: return "";
		}
	}

	/**
	 * The fifth column has width 0, so it takes no visible space.
	 */
	private void getColumnProperties() {
		columnProperties = new String[] {"Remark","Table Name", "Row No.", "Error Message", ""};
		columnWidth = new int[] {180,150,80,550,0};
		columnStyle = new int[] {SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.LEFT};
	}

	/**
	 * The file and edit actions do nothing in this view, and the check and save actions return
	 * false.
	 */
	public void CSVAction() {
	}
	
	public void CSVImportAction() {
	}
	
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {
	}
	
	public void clearAction() {
	}
	
	public void closeAction() {
	}
	
	public void excelAction() {
	}
	
	public void excelImportAction() {
	}
	
	public boolean logicCheckAction() {
		return false;
	}
	
	public void printAction() {
	}
	
	public boolean saveAction() {
		return false;
	}

	/**
	 * Undoes the ValidationChecker registration made in createPartControl before the base class
	 * disposes the part.
	 */
	public void dispose() {
		ValidationChecker.getInstance(DataManager.getMyVessel()).removeUpdateListener(this);
		super.dispose();
	}

	/**
	 * Rebuilds the rows from the current ErrorMsg contents on each call and replaces the grid
	 * input, so cleared errors disappear. Both providers are set again on every call.
	 */
	public void executeUpdate() {
		list = getErrorListData();
		errListGrid.setContentProvider(new ArrayContentProvider());
		errListGrid.setLabelProvider(new ProfileLabelProvider());
		errListGrid.setInput(list);
	}

	/* (non-Javadoc)
	 * @see com.evratia.client.define.view.AbstractView#setFocus()
	 */
	public void setFocus() {
		// Gaining focus also refreshes the table, so returning to the view shows current errors
		// even without a checker callback.
		super.setFocus();
		executeUpdate();
		childComp.setFocus();
	}

	/**
	 * Both callbacks leave this view unchanged.
	 */
	public void setErrorItem(ErrorMessageModel model) {
		// do nothing
	}

	public void selectHatch(int iHatch) {
		// do nothing
	}

}
