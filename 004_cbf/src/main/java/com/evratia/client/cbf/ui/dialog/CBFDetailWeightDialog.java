/*
 * Shows a read-only table of weight breakdown rows for one cell of the CBF editor, with that
 * cell's POD and OPR codes in coloured boxes above it. createDialogArea builds the widgets. It
 * then calls setDetailInformation, which turns the tree node and the editor column index into a
 * query map, stores the server's rows in modelList and fills the two boxes. Only after that are
 * the providers attached and the input set. The content provider always reads the modelList field,
 * so the table shows whatever list the server call last stored there.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.cbf.view.CBFTreeModel;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CBFDetailModel;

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

public class CBFDetailWeightDialog extends Dialog {
	/**
	 * Tree node whose POD, OPR and background colour are shown; when its POD code is empty, its
	 * parent supplies the POD code and POD colour.
	 */
	private CBFTreeModel model;
	private CbfEditorView cbfview;
	/**
	 * Rows shown in the table; setDetailInformation replaces this reference with the server result
	 * before the table first reads it.
	 */
	private ArrayList<CBFDetailModel> modelList = new ArrayList<CBFDetailModel>();
	/**
	 * Editor column that was clicked; setDetailInformation maps it to a cargo category, for
	 * example 5 selects "40' Empty".
	 */
	private int colIndex;
	private TableViewer tableViewer;
	private CLabel txtOpr;
	private CLabel txtPod;

	/**
	 * Create the dialog.
	 */
	public CBFDetailWeightDialog(Shell parentShell, CBFTreeModel model,
			CbfEditorView cbfview, int colIndex) {
		super(parentShell);
		this.model = model;
		this.cbfview = cbfview;
		this.colIndex = colIndex;
	}

	/**
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		// FormLayout with fixed pixel offsets from the top-left corner, so every widget has an
		// absolute position; for example, the table area spans y 45 to 153 and x 0 to 406.
		comp.setLayout(new FormLayout());

		CLabel lblPod = new CLabel(comp, SWT.NONE);
		FormData fd_lblPod = new FormData();
		fd_lblPod.top = new FormAttachment(0, 13);
		fd_lblPod.left = new FormAttachment(0, 11);
		lblPod.setLayoutData(fd_lblPod);
		lblPod.setText("POD");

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
		// FillLayout lets the single table fill the fixed area reserved by fd_composite.
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));

		tableViewer = new TableViewer(composite, SWT.BORDER
				| SWT.FULL_SELECTION);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);

		// Four columns of 100 px each; their order must match the indices 0 to 3 handled in
		// getColumnText.
		TableViewerColumn tableViewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		TableColumn tblclmnType = tableViewerColumn.getColumn();
		tblclmnType.setAlignment(SWT.CENTER);
		tblclmnType.setWidth(100);
		tblclmnType.setText("TYPE");

		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(
				tableViewer, SWT.NONE);
		TableColumn tblclmnWeightGroup = tableViewerColumn_1.getColumn();
		tblclmnWeightGroup.setAlignment(SWT.CENTER);
		tblclmnWeightGroup.setWidth(100);
		tblclmnWeightGroup.setText("Weight Group");

		TableViewerColumn tableViewerColumn_2 = new TableViewerColumn(
				tableViewer, SWT.NONE);
		TableColumn tblclmnQty = tableViewerColumn_2.getColumn();
		tblclmnQty.setAlignment(SWT.CENTER);
		tblclmnQty.setWidth(100);
		tblclmnQty.setText("QTY");

		TableViewerColumn tableViewerColumn_3 = new TableViewerColumn(
				tableViewer, SWT.NONE);
		TableColumn tblclmnWeight = tableViewerColumn_3.getColumn();
		tblclmnWeight.setAlignment(SWT.CENTER);
		tblclmnWeight.setWidth(100);
		tblclmnWeight.setText("Weight");

		// Order matters: setDetailInformation writes into txtPod and txtOpr, so it must run after
		// they are created, and it replaces modelList, which setInput and the content provider
		// then read.
		setDetailInformation();
		createProvider();
		tableViewer.setInput(modelList);

		return comp;
	}

	private void createProvider() {
		tableViewer.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {

			}

			@Override
			public void dispose() {

			}

			@Override
			public Object[] getElements(Object inputElement) {
				// Ignores inputElement and returns the current modelList field, so the rows come
				// from the list stored by setDetailInformation, not from whatever object was
				// passed to setInput.
				return modelList.toArray();
			}
		});

		tableViewer.setLabelProvider(new ITableLabelProvider() {

			@Override
			public void removeListener(ILabelProviderListener listener) {

			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				// Returning false tells the viewer that no property change affects a label, so
				// labels are recomputed only on a full refresh.
				return false;
			}

			@Override
			public void dispose() {

			}

			@Override
			public void addListener(ILabelProviderListener listener) {

			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
				CBFDetailModel model = (CBFDetailModel) element;
				// Column 0 shows the type, 1 the weight group, 2 the quantity and 3 the weight;
				// any other index gives an empty cell.
				switch (columnIndex) {
				case 0:
					return model.getType();
				case 1:
					// Codes L, M, H and V become full names, for example "M" shows "Medium"; any
					// other group falls back to the handling code, and an empty handling code
					// gives an empty cell.
					if ("L".equals(model.getWeightGroup())) {
						return "Light";
					} else if ("M".equals(model.getWeightGroup())) {
						return "Medium";
					} else if ("H".equals(model.getWeightGroup())) {
						return "Heavy";
					} else if ("V".equals(model.getWeightGroup())) {
						return "Very Heavy";
					} else if (!NullChecker.isNullOrEmpty(model.getHndl())) {
						return model.getHndl();
					} else {
						return "";
					}
				case 2:
					return model.getQty();
				case 3:
					return model.getWeight();
				default:
					return "";
				}
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
		});
	}

	/**
	 * Builds the server query from the node, the editor's schedule and the column category, loads
	 * the rows into modelList and fills the POD and OPR boxes. It writes into txtPod and txtOpr,
	 * so those labels must already exist.
	 */
	private void setDetailInformation() {
		String pod = model.podCd;
		String opr = model.oprCd;

		String bgColorPod = "";
		String bgColorOpr = "";

		// An empty POD code sends the lookup to the parent node, which gives the POD code and POD
		// colour, and this node's own colour goes to the OPR box; otherwise this node's colour
		// marks the POD box and the OPR colour string stays empty.
		if ("".equals(pod)) {
			pod = model.getParent().podCd;
			bgColorPod = model.getParent().BgColrCtnt;
			bgColorOpr = model.BgColrCtnt;
		} else {
			bgColorPod = model.BgColrCtnt;
		}

		// An OPR code of "0" is sent to the server, and shown, as an empty string.
		if ("0".equals(opr)) {
			opr = "";
		}

		modelList.clear();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bkgFcastNo", cbfview.getBkgFcastNo());
		// The schedule array is read by position: index 0 is the vessel code, 1 the voyage and 4
		// the direction.
		map.put("vslCd", cbfview.getSchedule()[0]);
		map.put("voyNo", cbfview.getSchedule()[1]);
		map.put("dirCd", cbfview.getSchedule()[4]);
		map.put("podCd", pod);
		map.put("oprCd", opr);

		String type = "";
		String size = "";
		String cgoType = "";
		String fe = "";
		String hgt = "";
		String cgoDesc = "";
		boolean isHI = false;

		// the column index of the editor selects the cargo category
		switch (colIndex) {
		// Each case fixes the container type, size, cargo type, full/empty flag and height code;
		// for example, column 5 gives size "4", cargo type "EM", fe "E" and height "N". A column
		// index not listed here leaves every field empty.
		case 1:
			cgoDesc = "20' Full";
			type = "N";
			size = "2";
			cgoType = "N";
			fe = "F";
			hgt = "N";
			break;
		case 2:
			cgoDesc = "20' Empty";
			type = "N";
			size = "2";
			cgoType = "EM";
			fe = "E";
			hgt = "N";
			break;
		case 4:
			cgoDesc = "40' Full";
			type = "N";
			size = "4";
			cgoType = "N";
			fe = "F";
			hgt = "N";
			break;
		case 5:
			cgoDesc = "40' Empty";
			type = "N";
			size = "4";
			cgoType = "EM";
			fe = "E";
			hgt = "N";
			break;
		case 7:
			cgoDesc = "H/C Full";
			type = "N";
			size = "H";
			cgoType = "N";
			fe = "F";
			hgt = "H";
			break;
		case 8:
			cgoDesc = "H/C Empty";
			type = "N";
			size = "H";
			cgoType = "EM";
			fe = "E";
			hgt = "H";
			break;
		case 10:
			cgoDesc = "45' Full";
			type = "N";
			size = "L";
			cgoType = "N";
			fe = "F";
			hgt = "H";
			break;
		case 11:
			cgoDesc = "45' Empty";
			type = "N";
			size = "L";
			cgoType = "EM";
			fe = "E";
			hgt = "H";
			break;
		case 14:
			cgoDesc = "20' Reefer";
			type = "R";
			size = "2";
			cgoType = "RF";
			fe = "F";
			hgt = "N";
			break;
		case 16:
			cgoDesc = "40' Reefer";
			type = "R";
			size = "H";
			cgoType = "RF";
			fe = "F";
			hgt = "H";
			break;
		case 18:
			cgoDesc = "20' DG";
			type = "N";
			size = "2";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
		case 19:
			cgoDesc = "40' DG";
			type = "N";
			size = "4";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
		case 20:
			cgoDesc = "H/C DG";
			type = "N";
			size = "H";
			cgoType = "DG";
			fe = "F";
			hgt = "H";
			break;
		case 21:
			cgoDesc = "45' DG";
			type = "N";
			size = "L";
			cgoType = "DG";
			fe = "F";
			hgt = "H";
			break;
		case 22:
			cgoDesc = "20' Tank";
			type = "T";
			size = "2";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
		case 23:
			cgoDesc = "40' Tank";
			type = "T";
			size = "4";
			cgoType = "DG";
			fe = "F";
			hgt = "N";
			break;
		case 25:
			cgoDesc = "20' Open Top";
			type = "O";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 26:
			cgoDesc = "40' Open Top";
			type = "O";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 27:
			cgoDesc = "H/C Open Top";
			type = "O";
			size = "H";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 28:
			cgoDesc = "40' Open Side";
			type = "S";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 29:
			cgoDesc = "20' Flat Rack";
			type = "F";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 30:
			cgoDesc = "40' Flat Rack";
			type = "F";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 31:
			cgoDesc = "H/C Flat Rack";
			type = "F";
			size = "H";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 32:
			cgoDesc = "20' Super Rack";
			type = "A";
			size = "2";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		case 33:
			cgoDesc = "40' Super Rack";
			type = "A";
			size = "4";
			cgoType = "AK";
			fe = "F";
			hgt = "N";
			break;
		// Columns 35 to 38 send only a cargo type, leaving type, size, full/empty and height
		// empty.
		case 35:
			cgoDesc = "Break Bulk";
			type = "";
			size = "";
			cgoType = "BB";
			fe = "";
			hgt = "";
			break;
		case 36:
			cgoDesc = "Bundled";
			type = "";
			size = "";
			cgoType = "BN";
			fe = "";
			hgt = "";
			break;
		case 37:
			cgoDesc = "Damaged";
			type = "";
			size = "";
			cgoType = "DM";
			fe = "";
			hgt = "";
			break;
		case 38:
			cgoDesc = "Hanger";
			type = "";
			size = "";
			cgoType = "HG";
			fe = "";
			hgt = "";
			break;
		case 39:
			// Column 39 sets no cargo fields; it only raises isHI, which turns the hndl parameter
			// on below.
			cgoDesc = "Handling Instruction";
			type = "";
			size = "";
			cgoType = "";
			fe = "";
			hgt = "";
			isHI = true;
			break;
		}

		map.put("cgoDesc", cgoDesc);
		map.put("cntrType", type);
		map.put("cntrSize", size);
		map.put("cargoType", cgoType);
		map.put("fe", fe);
		map.put("hgtCd", hgt);

		// hndl is "T" only for column 39 and empty for every other column.
		if (isHI) {
			map.put("hndl", "T");
		} else {
			map.put("hndl", "");
		}

		// Replaces modelList with the server's list; the content provider reads this field, not
		// the input object.
		modelList = CbfManagerServer.getInstance()
				.selectDetailWeightOfCbf(map);

		// The stored colour strings are converted to SWT colours for the label backgrounds.
		txtPod.setBackground(ColorConverter.toColor(bgColorPod));
		txtPod.setText(pod);
		txtOpr.setBackground(ColorConverter.toColor(bgColorOpr));
		txtOpr.setText(opr);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, so there is no Cancel button in the button bar.
		createButton(parent, IDialogConstants.OK_ID, "OK", true);
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		return super.getInitialLocation(initialSize);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Weight Detail Information");
	}
}
