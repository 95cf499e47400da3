/*
 * Shows a read-only popup that lists container type, weight group, quantity and weight rows for
 * one cell of the bunker fuel condition view, chosen by the column index passed in.
 * createDialogArea builds the POD and OPR labels and a four-column table. It then calls
 * setDetailInformation, which turns the column index into cargo filter codes, sends them to
 * ModelManagerServer with the model version, vessel, voyage, direction, POD and operator, and
 * stores the returned list in modelList. The content provider reads modelList each time the table
 * asks for elements, so the list must be loaded before setInput. The only button is OK.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.CBFTreeModel;
import com.evratia.server.opti.domain.CBFDetailModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * <pre>
 * Condition Of Bunker Fuel Detail Weight Dialog
 * </pre>
 */
public class CBFDetailWeightDialog extends Dialog {

	/*Weight Column Index Define*/
	public static final int NORMAL_45_SUM_COL_INDEX = 12;
	/**
	 * Column positions in the caller's table. The switch in setDetailInformation keys on the same
	 * numbers, for example 38 for handling instruction, and 23 and 33 for the DG and special
	 * totals.
	 */
	public static final int NORMAL_40_SUM_COL_INDEX = 6;
	public static final int NORMAL_HC_SUM_COL_INDEX = 9;
	public static final int NORMAL_20_SUM_COL_INDEX = 3;
	public static final int HI_COL_INDEX = 38;		//Handling Instruction
	public static final int HG_COL_INDEX = 37;		//Hanger
	public static final int DM_COL_INDEX = 36;		//Damage
	public static final int BN_COL_INDEX = 35;		//Bundled
	public static final int BB_COL_INDEX = 34;		//Break Bulk
	public static final int A4_COL_INDEX = 32;		//40 Super Rack
	public static final int A2_COL_INDEX = 31;		//20 Super Rack
	public static final int FH_COL_INDEX = 30;		//Hc FR
	public static final int F4_COL_INDEX = 29;		//40 FR
	public static final int F2_COL_INDEX = 28;		//20 FR
	public static final int S4_COL_INDEX = 27;		//40 Open Side

	public static final int O5_COL_INDEX = 26;		//Hc OT
	public static final int O4_COL_INDEX = 25;		//40 OT
	public static final int O2_COL_INDEX = 24;		//20 OT
	/**
	 * 33 lies between the super rack columns and the break bulk column, and the switch treats it
	 * as a total with no filter codes.
	 */
	public static final int AWK_END_COL_INDEX = 33;	//Special Total

	public static final int T4_COL_INDEX = 22;		//40 TANK
	public static final int T2_COL_INDEX = 21;		//20 TANK

	public static final int D7_COL_INDEX = 20;		//45 DG
	public static final int D5_COL_INDEX = 19;		//Hc DG
	public static final int D4_COL_INDEX = 18;		//40 DG
	public static final int D2_COL_INDEX = 17;		//20 DG
	public static final int DG_END_COL_INDEX = 23;	//DG Total

	public static final int RH_COL_INDEX = 15;		//Hc RF
	public static final int R2_COL_INDEX = 14;		//20 RF
	public static final int RF_END_COL_INDEX = 16;	//Reefer Total

	/**
	 * Tree node the dialog was opened for. Its podCd and oprCd choose the port and operator, and
	 * its parent supplies the port when the node's own port is empty.
	 */
	private CBFTreeModel model;
	private CreateModelView modelView;
	/**
	 * Rows shown in the table. setDetailInformation replaces this reference with the server's
	 * list, which is why the content provider reads the field instead of the viewer input.
	 */
	private ArrayList<CBFDetailModel> modelList = new ArrayList<CBFDetailModel>();

	/**
	 * Column the user picked in the caller's table. It selects the cargo filter in
	 * setDetailInformation and decides whether the query is sent as normal cargo (indexes below
	 * 14).
	 */
	private int colIndex;

	private TableViewer tableViewer;
	private CLabel txtOpr;
	private CLabel txtPod;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public CBFDetailWeightDialog(Shell parentShell, CBFTreeModel model, CreateModelView modelView, int colIndex) {
		// Only stores the arguments; no widgets are built and no server call is made until the
		// dialog opens and createDialogArea runs.
		super(parentShell);
		this.model = model;
		this.modelView = modelView;

		this.colIndex = colIndex;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		comp.setLayout(new FormLayout());
		
		CLabel lblPod = new CLabel(comp, SWT.NONE);
		FormData fd_lblPod = new FormData();
		fd_lblPod.top = new FormAttachment(0, 13);
		fd_lblPod.left = new FormAttachment(0, 11);
		lblPod.setLayoutData(fd_lblPod);
		lblPod.setText("POD");
		
		// Must be created before setDetailInformation runs, because that method writes the
		// resolved POD into this label.
		txtPod = new CLabel(comp, SWT.NONE);
		txtPod.setAlignment(SWT.CENTER);
		FormData fd_txtPod = new FormData();
		fd_txtPod.right = new FormAttachment(0, 118);
		fd_txtPod.top = new FormAttachment(0, 13);
		fd_txtPod.left = new FormAttachment(0, 48);
		txtPod.setLayoutData(fd_txtPod);
		txtPod.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txtPod.setText("");
		
		CLabel lblOpr = new CLabel(comp, SWT.NONE);
		FormData fd_lblOpr = new FormData();
		fd_lblOpr.right = new FormAttachment(0, 155);
		fd_lblOpr.top = new FormAttachment(0, 13);
		fd_lblOpr.left = new FormAttachment(0, 124);
		lblOpr.setLayoutData(fd_lblOpr);
		lblOpr.setText("OPR");
		
		txtOpr = new CLabel(comp, SWT.NONE);
		txtOpr.setAlignment(SWT.CENTER);
		FormData fd_txtOpr = new FormData();
		fd_txtOpr.right = new FormAttachment(0, 231);
		fd_txtOpr.top = new FormAttachment(0, 13);
		fd_txtOpr.left = new FormAttachment(0, 161);
		txtOpr.setLayoutData(fd_txtOpr);
		txtOpr.setText("");
		txtOpr.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite = new Composite(comp, SWT.NONE);
		FormData fd_composite = new FormData();
		fd_composite.bottom = new FormAttachment(0, 153);
		fd_composite.right = new FormAttachment(0, 406);
		fd_composite.top = new FormAttachment(0, 45);
		fd_composite.left = new FormAttachment(0);
		composite.setLayoutData(fd_composite);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		tableViewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnType = tableViewerColumn.getColumn();
		tblclmnType.setAlignment(SWT.CENTER);
		tblclmnType.setWidth(100);
		tblclmnType.setText("TYPE");
		
		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnWeightGroup = tableViewerColumn_1.getColumn();
		tblclmnWeightGroup.setAlignment(SWT.CENTER);
		tblclmnWeightGroup.setWidth(100);
		tblclmnWeightGroup.setText("Weight Group");
		
		TableViewerColumn tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnQty = tableViewerColumn_2.getColumn();
		tblclmnQty.setAlignment(SWT.CENTER);
		tblclmnQty.setWidth(100);
		tblclmnQty.setText("QTY");
		
		TableViewerColumn tableViewerColumn_3 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnWeight = tableViewerColumn_3.getColumn();
		tblclmnWeight.setAlignment(SWT.CENTER);
		tblclmnWeight.setWidth(100);
		tblclmnWeight.setText("Weight");
		
		// Runs after txtPod and txtOpr exist, since it sets their text, and before setInput, since
		// it swaps in the loaded list.
		setDetailInformation();
		
		createProvider();
		
		// The viewer keeps this reference as its input, but rows come from getElements, which
		// returns whatever the modelList field holds at that moment.
		tableViewer.setInput(modelList);
		return comp;
	}

	private void createProvider() {
		
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void dispose() {
				
			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}

			@Override
			public Object[] getElements(Object input) {
				// Ignores the input argument and returns the field, so the viewer shows the list
				// setDetailInformation stored last.
				return modelList.toArray();
			}
		});
		
		tableViewer.setLabelProvider(new ITableLabelProvider() {

			@Override
			public void addListener(ILabelProviderListener listener) {
				
			}

			@Override
			public void dispose() {
				
			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			@Override
			public void removeListener(ILabelProviderListener listener) {
				
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
				// Columns 0 to 3 map to container type, weight group, quantity and gross weight.
				// Any other column, or an element that is not a CBFDetailModel, yields null.
				if(element instanceof CBFDetailModel) {
					CBFDetailModel model = (CBFDetailModel) element;
					
					switch (columnIndex) {
					case 0:
						return model.getCntrType();
					case 1:
						return model.getWgtGrp();
					case 2:
						return model.getEac();
					case 3:
						return model.getGrsWgtQty();
					default:
						break;
					}
				}
				return null;
			}
			
		});
		
	}

	private void setDetailInformation() {
		String pod = model.podCd;
		String opr = model.oprCd;
		
		// An empty POD on this node falls back to the parent node's POD. A null POD does not match
		// the empty-string check and stays null.
		if("".equals(pod)) pod = model.getParent().podCd;
		// Operator code "0" is both sent to the server and shown as an empty string.
		if("0".equals(opr)) opr = "";
		
		String tpsz = "";
		String wg	= "A";
		
		// Cleared first, although the server result replaces the whole reference further down.
		modelList.clear();
		
		HashMap<String, Object> map = new HashMap<>();
		map.put("mdlVerId"	, modelView.getMdlVerId());
		map.put("vslCd"		, modelView.getModelTargetPortScheduleListDomain().getVslCd());
		map.put("voyNo" 	, modelView.getModelTargetPortScheduleListDomain().getVoyCd());
		map.put("dirCd" 	, modelView.getModelTargetPortScheduleListDomain().getDirCd());
		map.put("podCd"		, pod);
		map.put("oprCd"		, opr);
		
		String type = "";
		String size = "";
		String cgoType = "";
		String fe = "";
		String hgt = "";
		String cgoDesc = "";
		
		boolean isHI = false;
		// Each case sets the description, container type, size, cargo type, full/empty code and
		// height code for one column. For example, colIndex 8 gives H/C Empty with type N, size 4,
		// cargo EM, fe E and height H. The total columns 23 and 33, and any index not listed,
		// leave all six values as empty strings.
		switch (colIndex) {
		case 1: // 20 F
			cgoDesc = "20' Full";
			type = "N";
			size = "2";
			cgoType = "N";
			fe = "F";
			hgt = "N";
			break;
			
		case 2: // 20 E
			cgoDesc = "20' Empty";
			type = "N";
			size = "2";
			cgoType = "EM";
			fe = "E";
			hgt = "N";
			break;

		case 4: // 40 F
			cgoDesc = "40' Full";
			type = "N";
			size = "4";
			cgoType = "N";
			fe = "F";
			hgt = "N";
			break;
			
		case 5: // 40 E
			cgoDesc = "40' Empty";
			type = "N";
			size = "4";
			cgoType =  "EM";
			fe = "E";
			hgt = "N";
			break;

		case 7: // HC F
			cgoDesc = "H/C Full";
			type = "N";
			size = "4";
			cgoType = "N";
			fe = "F";
			hgt = "H";
			break;
			
		case 8: // HC E
			cgoDesc = "H/C Empty";
			type = "N";
			size = "4";
			cgoType = "EM";
			fe = "E";
			hgt = "H";
			break;

		case 10: // 45 F
			cgoDesc = "45' Full";
			type = "N";
			size = "L";
			cgoType = "N";
			fe = "F";
			hgt = "H";
			break;
			
		case 11: // 45 E
			cgoDesc = "45' Empty";
			type = "N";
			size = "L";
			cgoType = "EM";
			fe = "E";
			hgt = "H";
			break;
		case 14: // 20 RF
			cgoDesc = "20' Reefer";
			type = "R";
			size = "2";
			cgoType = "RF";
			fe = "F";
			hgt = "N";
			break;

		case 15: // HC RF
			cgoDesc = "40' Reefer";
			type = "R";
			size = "4";
			cgoType = "RF";
			fe = "F";
			hgt = "H";
			break;
			
		case 17: // 20 DG
			cgoDesc = "20' DG";
			type = "N";
			size = "2";
			cgoType = "DG";
			fe= "F";
			hgt = "N";
			break;
			
		case 18: // 40 DG
			cgoDesc = "40' DG";
			type = "N";
			size = "4";
			cgoType = "DG";
			fe= "F";
			hgt = "N";
			break;
			
		case 19: // HC DG
			cgoDesc = "H/C DG";
			type = "N";
			size = "4";
			cgoType = "DG";
			fe= "F";
			hgt = "H";
			break;
			
		case 20: // 45 DG
			cgoDesc = "45' DG";
			type = "N";
			size = "L";
			cgoType = "DG";
			fe= "F";
			hgt = "H";
			break;
			
		case 21: // 20 TD
			cgoDesc = "20' Tank";
			type = "T";
			size = "2";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
			
		case 22: // 40 TD
			cgoDesc = "40' Tank";
			type = "T";
			size = "4";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
			
		case 23: //DG Total
			break;
		case 24: // 20 OT
			cgoDesc = "20' Open Top";
			type = "O";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 25: // 40 OT
			cgoDesc = "40' Open Top";
			type = "O";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 26: // HC OT
			cgoDesc = "H/C Open Top";
			type = "O";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "H";
			break;
			
		case 27: // 40 OS
			cgoDesc = "40' Open Side";
			type = "S";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 28: // 20 FR
			cgoDesc = "20' Flat Rack";
			type = "F";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 29: // 40 FR
			cgoDesc = "40' Flat Rack";
			type = "F";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 30: // HC FR
			cgoDesc = "H/C Flat Rack";
			type = "F";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "H";
			break;
			
		case 31: // 20 AR
			cgoDesc = "20' Super Rack";
			type = "A";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 32: // 40 AR
			cgoDesc = "40' Super Rack";
			type = "A";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
			
		case 33://Special Total
			break;
			
		case 34: //Break Bulk
			cgoDesc = "Break Bulk";
			type = "";
			size = "";
			cgoType = "BB";
			fe = "";
			hgt = "";
			break;
			
		case 35: // BN
			cgoDesc = "Bundled";
			type = "";
			size = "";
			cgoType = "BN";
			fe = "";
			hgt = "";
			break;
			
		case 36: // DM
			cgoDesc = "Damaged";
			type = "";
			size = "";
			cgoType = "DM";
			fe = "";
			hgt = "";
			break;
			
		case 37: // HG
			cgoDesc = "Hanger";
			type = "";
			size = "";
			cgoType = "HG";
			fe = "";
			hgt = "";
			break;
			
		// Handling instruction is the only case that sets isHI. That turns on the hndl flag and
		// leaves every other filter code empty.
		case 38: // HI
			cgoDesc = "Handling Instruction";
			type = "";
			size = "";
			cgoType = "";
			fe = "";
			hgt = "";
			isHI = true;
			break;
		default:
			break;
		}
		
		map.put("cgoDesc", cgoDesc);
		map.put("cntrType", type);
		map.put("cntrSize", size);
		map.put("cargoType", cgoType);
		map.put("fe",fe);
		map.put("hgtCd",hgt);
		// hndl is "T" only for column 38; every other column sends an empty string.
		if(isHI) {
			map.put("hndl", "T");
		} else {
			map.put("hndl", "");
		}
		
		// Columns below 14 are the normal full and empty columns and send isNormal "T". For
		// example, colIndex 10 (45' Full) sends "T", while colIndex 14 (20' Reefer) sends an empty
		// string.
		if(colIndex < 14) {
			map.put("isNormal", "T");
		} else {
			map.put("isNormal", "");
		}
		
		// Replaces the list reference with the server result. What an empty or unmatched filter
		// returns is decided by the server call.
		modelList = ModelManagerServer.getInstance().selectDetailWeightOfCbf(map);
		
		// Shows the resolved codes, so a POD taken from the parent, or an operator blanked from
		// "0", appears here as it was sent.
		txtPod.setText(pod);
		txtOpr.setText(opr);
	}
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Adds a single default OK button and no cancel, so the dialog closes only through OK or
		// the window's close control.
		createButton(parent, IDialogConstants.OK_ID, "OK", true);
	}
	
	/**
	 * Return the initial location of the dialog.
	 */
	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Defers to the default placement with no change.
		return super.getInitialLocation(initialSize);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Weight Detail Information");
	}
}
