/*
 * Lists containers in a tree grid, grouped under one value per container chosen by a summary key,
 * with sortable column headers, a Ctrl-key copy of the selected rows and a tracked selection.
 * calculateSummary builds a two-level SumDetailModel tree and hands it to the viewer, whose label,
 * content and sorter objects render and order it. The tree runs from a root, to one group node per
 * key value, to one leaf per container. Header clicks go through addSorter, which drives the one
 * shared sorter and moves the sort icon. The selection listener keeps selectList current, and the
 * shift-reason listener reads it to open a dialog or warn.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Right;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.shift.ui.part.ShiftReasonDialog;
import com.evratia.client.plan.tool.util.TableCopyUtil;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class InquiryDetailComposite extends Composite {


	/**
	 * Tree grid built once in the constructor. The column indices used by the copy handler and the
	 * sorters follow the order in which arrangeColumnGroups adds columns.
	 */
	private GridTreeViewer gviewer;
	
	/**
	 * One renderer instance per alignment is shared by every column that uses it, so changing one
	 * changes them all.
	 */
	private CellRenderer cellRenderer = new CellRenderer();
	private CellRenderer_Center cellRendererCenter = new CellRenderer_Center();
	private CellRenderer_Right cellRendererRight = new CellRenderer_Right();
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	
	/**
	 * Replaced on each calculateSummary call. It has no parent, and its children list holds only
	 * the group nodes.
	 */
	private SumDetailModel root;
	
	/**
	 * Lucida Sans Typewriter is a monospaced font, so text in the cells keeps a fixed character
	 * width.
	 */
	private final Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter",8,SWT.NONE);	
	
	public InquiryDetailComposite(Composite parent, int style) {
		super(parent, style);
		
		setLayout(new FillLayout());
		// MULTI lets several rows be selected at once, which is what the copy handler and
		// selectList work on.
		gviewer = new GridTreeViewer(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.VIRTUAL);
		
		// Hash lookup maps elements to grid items by hashCode and equals, so a model object must
		// not change its hash while it is shown.
		gviewer.setUseHashlookup(true);
		
		// Columns are added before the providers, sorter and input are set, so every later index
		// passed to getColumn refers to an existing column.
		arrangeColumnGroups();

		gviewer.setLabelProvider(new SumDetailLabelProvider());
		gviewer.setContentProvider(new DetailContextProvider());
		
		gviewer.getGrid().setFont(font8_Lucida);
		gviewer.getGrid().setLineColor(SharedColors.COLOR_200_200_200);
		gviewer.getGrid().setLinesVisible(true);
		gviewer.getGrid().setHeaderVisible(true);
		
		gviewer.getGrid().setRowsResizeable(false);
		// Every row is a fixed 20 pixels high, and the line above stops users from resizing rows.
		gviewer.getGrid().setItemHeight(20);
		
		// addSorter casts the viewer's sorter back to SumDetailViewerSorter. Replacing it here, or
		// through getGviewer, with another sorter type makes header clicks throw
		// ClassCastException.
		gviewer.setSorter(new SumDetailViewerSorter());
		gviewer.addSelectionChangedListener(new selectionListener());
		
		gviewer.getGrid().addKeyListener(new KeyAdapter() {
			// The test matches a press of the Ctrl key itself. Pressing Ctrl alone, or as the
			// first key of any shortcut, copies the current selection.
			public void keyPressed(KeyEvent e) {
				// 단축키가 눌러진다면?
				if (e.keyCode == SWT.CTRL) {
					// 클립보드에 복사하기 위해 제목들을 가져온다.
					String head = "";
					// Each header text is passed through getString with a fixed width to build one
					// header line. The order is not grid order: for example, Position (column 2)
					// comes after Sztp (column 8), and columns 9, 13, 15 and 22 to 30 are left
					// out.
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(0)
							.getText(), 11);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(1)
							.getText(), 13);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(3)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(4)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(5)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(6)
							.getText(), 2);
					// Only the first three characters of the header are used, giving "Car" for
					// "Cargo". A header shorter than three characters would make substring throw.
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(7)
							.getText().substring(0, 3), 3);
					
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(8)
							.getText(), 5);
					
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(2)
							.getText(), 12);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(10)
							.getText(), 2);
					
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(11)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(12)
							.getText(), 4);
					
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(14)
							.getText(), 5);
					
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(16)
							.getText(), 10);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(17)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(18)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(19)
							.getText(), 5);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(20)
							.getText(), 6);
					head += TableCopyUtil.getString(gviewer.getGrid().getColumn(21)
							.getText(), 7);
					// Column 31 is the "OSH" header. It is the only one that goes through
					// getStringLeft, with a width of 59.
					head += TableCopyUtil.getStringLeft(gviewer.getGrid().getColumn(31)
							.getText(), 59);
					
					// CRLF ends the header line before doListCopy adds the selected rows under it.
					head += "\r\n";
					// 테이블 복사를 위한 메소드 호출
					TableCopyUtil
							.doListCopy(head, (IStructuredSelection)gviewer
									.getSelection(), TableCopyUtil.INQUIRY_DETAIL);
				}
			}
		});
	}

	/**
	 * Rebuilds the tree from scratch. For each container, the field named by sumBy (pod, pol,
	 * operator, fdest or sztp) becomes the group key; the matching group node is found or created,
	 * and a leaf holding the container is added under it. A sumBy that matches none of the five
	 * constants leaves the key as "", which puts every container in one group.
	 */
	public void calculateSummary(String sumBy, Hashtable cntrs) {
		root = new SumDetailModel(null);
		
		// Hashtable key order is unspecified, so the order in which groups and leaves are added is
		// too. The order the user sees comes from the sorter.
		Iterator ir = cntrs.keySet().iterator();
		while (ir.hasNext()) {
			String str = ir.next().toString();
			// Each value must be a VContainer, or the cast throws ClassCastException.
			VContainer ocntr = (VContainer) cntrs.get(str);
			String key ="";
			// Example: with SUM_BY_POD and three containers whose pod is "A", "A" and "B", the
			// tree ends up with two group nodes, "A" with two leaves and "B" with one.
			if(sumBy.equals(SumContainerManager.SUM_BY_POD))key = ocntr.pod;
			else if(sumBy.equals(SumContainerManager.SUM_BY_POL))key = ocntr.pol;
			else if(sumBy.equals(SumContainerManager.SUM_BY_OPR))key = ocntr.operator;
			else if(sumBy.equals(SumContainerManager.SUM_BY_DEST))key = ocntr.fdest;
			else if(sumBy.equals(SumContainerManager.SUM_BY_SZTP))key = ocntr.sztp;
			
			SumDetailModel subRoot = getSubRootModel(key); 
			
			// The leaf is built with its group's key string, so every leaf in a group carries the
			// same sumBy as its parent.
			SumDetailModel detailModel = new SumDetailModel(subRoot,subRoot.sumBy);
			detailModel.cntr = ocntr;
			subRoot.children.add(detailModel);
		}
		// setInput swaps in the new tree and drops the previous one. expandAll then opens every
		// group so all leaves are visible.
		gviewer.setInput(root);
		gviewer.expandAll();
	}

	/**
	 * The parameter holds a key value, not a summary mode. Groups are matched by a linear scan
	 * with equals, which is exact and case-sensitive, so building the tree costs about containers
	 * times groups comparisons. A key with no match appends a new group node to root.
	 */
	private SumDetailModel getSubRootModel(String sumBy) {
		for (int i = 0; i < root.children.size(); i++) {
			SumDetailModel subRoot = (SumDetailModel) root.children.get(i);
			if(subRoot.sumBy.equals(sumBy))return subRoot;
		}
		SumDetailModel subRoot = new SumDetailModel(root,sumBy,true);
		root.children.add(subRoot);
		return subRoot;
	}

	/**
	 * Adds 36 columns in a fixed order. Only column 0 carries the tree expand controls, and only
	 * columns 1 to 25 get a header sorter; columns 0 and 26 to 35 cannot be sorted by clicking.
	 */
	private void arrangeColumnGroups() {
		GridViewerColumn column;
		
		column = new GridViewerColumn(gviewer, SWT.LEFT);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Sum.by");
		column.getColumn().setHeaderRenderer(headerRenderer);
		// Column 0 has no cell renderer set, so it uses the grid's default.
		column.getColumn().setTree(true);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(90);
		column.getColumn().setText("Container No");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		// The index given to addSorter must equal the column's position, because the sorter
		// receives it to pick the value to compare.
		this.addSorter(column, 1);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(70);
		column.getColumn().setText("Position");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 2);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(55);
		column.getColumn().setText("POL");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 3);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(55);
		column.getColumn().setText("POD");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 4);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Opr");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 5);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(20);
		column.getColumn().setText("FE");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 6);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("Cargo");
		column.getColumn().setHeaderRenderer(headerRenderer);
		// Cargo uses the plain renderer, unlike the centered renderer of the columns around it.
		column.getColumn().setCellRenderer(cellRenderer);
		this.addSorter(column, 7);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("Sztp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 8);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(20);
		column.getColumn().setText("W.Grp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 9);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Weight");
		column.getColumn().setHeaderRenderer(headerRenderer);
		// Weight, VGM and Temp are the columns drawn with the right-aligned renderer.
		column.getColumn().setCellRenderer(cellRendererRight);
		this.addSorter(column, 10);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("VGM");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererRight);
		this.addSorter(column, 11);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Imdg");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 12);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Unno");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 13);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("FP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 14);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(85);
		column.getColumn().setText("Co-Loaded");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 15);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(85);
		column.getColumn().setText("Coloaded FP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column, 16);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Temp");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererRight);
		this.addSorter(column, 17);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("H.I");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  18);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(60);
		column.getColumn().setText("Pre Pos");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  19);
		

		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(50);
		column.getColumn().setText("S.Port");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  20);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(20);
		column.getColumn().setText("S.Type");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  21);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(30);
		column.getColumn().setText("S.Rsn");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  22);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("S.Acc");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  23);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("S.Party");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  24);
		
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("Delv.");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		this.addSorter(column,  25);
	
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVH");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVL");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVA");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OVS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OSH");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OSP");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("OSS");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(40);
		column.getColumn().setText("L.Qty");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);
		
		
		column = new GridViewerColumn(gviewer, SWT.CENTER);
		column.getColumn().setWidth(140);
		column.getColumn().setText("Bundle No.");
		column.getColumn().setHeaderRenderer(headerRenderer);
		column.getColumn().setCellRenderer(cellRendererCenter);

	}
	
	/**
	 * Each click calls doSort with this column's index, then refresh so the viewer re-applies the
	 * sorter. It then clears every header icon and puts one on the clicked column: the ascending
	 * icon when getDirection returns 0, otherwise the descending icon.
	 */
	private void addSorter(GridViewerColumn tcolumn, final int column) {
		tcolumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				SumDetailViewerSorter sorter = (SumDetailViewerSorter) gviewer.getSorter();
				sorter.doSort(column);
				gviewer.refresh();
				
				// Clearing first keeps the icon on one column only; without it, previously sorted
				// columns would still show an arrow.
				initailizeColumnIcon();
				if (sorter.getDirection() == 0) {
					tcolumn.getColumn().setImage(
							ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.getColumn().setImage(
							ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}
	

	/**
	 * Sets the image of every column to null, including columns without a sorter.
	 */
	private void initailizeColumnIcon() {
		for (int i = 0; i < gviewer.getGrid().getColumnCount(); i++) {
			GridColumn column = gviewer.getGrid().getColumn(i);
			column.setImage(null);
		}
	}
	
	
	@Override
	public void dispose() {
		super.dispose();
	}


	/**
	 * The empty body keeps SWT's subclass check from rejecting this subclass of Composite.
	 */
	protected void checkSubclass() {
	}
	
	/**
	 * Callers get the live viewer. Changing its sorter, input or columns affects the index-based
	 * copy and sort code above.
	 */
	public GridTreeViewer getGviewer() {
		return gviewer;
	}
	
	/**
	 * Each change replaces selectList with a new list of the selected SumDetailModel objects.
	 * Group nodes are SumDetailModel objects too, so a selected group row is included alongside
	 * container leaves.
	 */
	class selectionListener implements ISelectionChangedListener {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			Object[] obj = selection.toArray();
			selectList = new ArrayList<SumDetailModel> ();
			for (int i = 0; i < obj.length; i++) {
				if(obj[i] instanceof SumDetailModel)
					selectList.add((SumDetailModel) obj[i]);
			}
		}
	}
	/**
	 * Null until the first selection change, and read by shiftingReasionListener. Both run from
	 * SWT and JFace events on the UI thread.
	 */
	ArrayList selectList;
	
	/**
	 * Opens a ShiftReasonDialog on the active workbench window's shell with the selected models,
	 * or shows a warning when nothing is selected.
	 */
	class shiftingReasionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			
		}
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Expects a selection change to have set selectList first. An empty selection leads to
			// the warning branch.
			if (selectList.size() > 0) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// The dialog is handed the selectList object itself. A later selection change
				// assigns a new list and leaves this one as it was.
				ShiftReasonDialog dialog = new ShiftReasonDialog(window.getShell(),selectList, false);
				dialog.open();
			} else {
				// The warning text comes from the message key and is shown through
				// PlanMessageHandler.
				String msg = PlanMessages.getString("plan.warning.shift.sel");
				PlanMessageHandler.handleMessage(5, msg);
			}
			
		}
	}

	
	
}
