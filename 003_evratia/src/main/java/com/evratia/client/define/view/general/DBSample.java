/*
 * Shows the frame list held by ModelProvider.INSTANCE in an editable three-column table, with a
 * grid of buttons above it. createPartControl builds twelve buttons in a four-column grid, then
 * calls createViewer, which places the table below them. The import, delete, add and update
 * buttons change that shared list and then call viewer.refresh(), which rereads the same list
 * object the viewer was given as input. The export buttons pass the viewer itself to the
 * exporters. Other buttons open file dialogs for checking or compressing files, open a print
 * dialog, or run a routine on a fixed text file; most AbstractView action hooks are left empty.
 */
package com.evratia.client.define.view.general;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.db.CSVExport;
import com.evratia.client.define.db.CSVIm;
import com.evratia.client.define.db.ExcelExport;
import com.evratia.client.define.db.ExcelIm;
import com.evratia.client.define.db.FileChecker;
import com.evratia.client.define.db.Frame;
import com.evratia.client.define.db.FrameAddDialog;
import com.evratia.client.define.db.Frame_DistEditingSupport;
import com.evratia.client.define.db.Frame_NoEditingSupport;
import com.evratia.client.define.db.IDXEditingSupport;
import com.evratia.client.define.db.ModelProvider;
import com.evratia.client.define.db.TextChange;
import com.evratia.client.define.db.UpdateFrameDialog;
import com.evratia.client.define.db.ZipUtils;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.print.PlanPrintDialog;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jxl.read.biff.BiffException;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class DBSample extends AbstractView {
	
	public static final String ID = "com.evratia.client.define.view.general.dbsample";
	/**
	 * Assigned in createViewer, which runs at the end of createPartControl; the button handlers
	 * only read it when clicked, so it is set by then.
	 */
	private TableViewer viewer;
	
	private Composite parent;
	
	

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		this.parent = parent;
		super.createPartControl(parent);
		// Four equal-width columns filled left to right: btn1–btn4 form row one, btn5–btn8 row
		// two, btn9–btn11 plus the filler Label row three, btn12 row four, and the table takes row
		// five.
		parent.setLayout(new GridLayout(4, true));
		
		// A single layout-data object is reused by every button, so each button fills its cell
		// horizontally.
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		
		Button btn1 = new Button(parent, SWT.NONE);
		btn1.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				try {
					// The importer is built from the live list and then dropped, so all of its
					// work happens in the constructor; refresh runs even after a caught exception,
					// so any rows already added still appear.
					new ExcelIm(ModelProvider.INSTANCE.getList());
				} catch (BiffException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				viewer.refresh();
			}
		});
		btn1.setText("Excel Import");
		btn1.setLayoutData(gridData);
		
		Button btn2 = new Button(parent, SWT.NONE);
		btn2.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				// The exporter receives the viewer rather than the list.
				new ExcelExport(viewer);
			}
		});
		btn2.setText("Excel Export");
		btn2.setLayoutData(gridData);
		
		Button btn3 = new Button(parent, SWT.NONE);
		btn3.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				
				try {
					new CSVIm(ModelProvider.INSTANCE.getList());
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				viewer.refresh();
			}
		});
		btn3.setText("CSV Import");
		btn3.setLayoutData(gridData);
		
		Button btn4 = new Button(parent, SWT.NONE);
		btn4.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				try {
					new CSVExport(viewer);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		btn4.setText("CSV Export");
		btn4.setLayoutData(gridData);
		
		
		Button btn5 = new Button(parent, SWT.NONE);
		btn5.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				TableItem[] tableItems = viewer.getTable().getSelection();
						

				// Walks the selected rows from last to first and passes each row's Frame to
				// PutDelete; with an empty selection the loop is skipped and the click only
				// refreshes.
				for(int i = tableItems.length-1 ; i >= 0 ; i--)
					ModelProvider.INSTANCE.PutDelete((Frame)tableItems[i].getData());
				
				
				viewer.refresh();
			}
		});
		btn5.setText("Delete");
		btn5.setLayoutData(gridData);
		
		
		
		
		//INSERT
		Button btn6 = new Button(parent, SWT.NONE);
		btn6.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){
				
				System.out.println("ADD button click!");

				ModelProvider frames  = ModelProvider.INSTANCE;
			
				FrameAddDialog dialog = new FrameAddDialog(parent.getShell());

				dialog.open();
				// Nothing is inserted when the dialog returns no frame.
				if(dialog.getFrame() !=null){
					// The DAO's getMaxIdx() result is read at click time and written into the new
					// frame with setIdx, replacing whatever index the dialog set.
					int k = Activator.frameDao().getMaxIdx().getIdx();
					
					Frame frame = dialog.getFrame();
					frame.setIdx(k);
					
					frames.PutInsert(frame);
					
					viewer.refresh();
					System.out.println(k);
				}

			}
		});
		btn6.setText("ADD Frame");
		btn6.setLayoutData(gridData);
		
		
		//UPDATE
		Button btn7 = new Button(parent, SWT.NONE);
		btn7.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseUp(MouseEvent e){


				// The viewer's selection is used here, unlike Delete, which reads the table items
				// directly.
				ISelection selection = viewer.getSelection();

				// Checking for null is redundant, because instanceof is already false for null.
				if (selection != null
						&& selection instanceof IStructuredSelection) {
					IStructuredSelection sel = (IStructuredSelection) selection;
			
					
					

					// One UpdateFrameDialog opens per selected frame, in selection order;
					// PutUpdate gets the original frame and the dialog's result. The viewer
					// refreshes once, after the last dialog.
					for (Iterator<?> iterator = sel.iterator(); iterator
							.hasNext();) {
						Frame frame = (Frame) iterator.next();
						
						UpdateFrameDialog dialog = new UpdateFrameDialog(parent.getShell(), frame);
						

						dialog.open();
						
						if(dialog.getFrame() !=null){
							ModelProvider.INSTANCE.PutUpdate(frame, dialog.getFrame());
						}
					
					}
					viewer.refresh();
					
				}
				
				
	
			}
		});
		btn7.setText("Update");
		btn7.setLayoutData(gridData);
		
		
		
		//REFRESH
		Button btn8 = new Button(parent, SWT.NONE);
		btn8.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {

				System.out.println("Refresh");
				
				viewer.refresh();
			}
		});
		btn8.setText("Refresh");
		btn8.setLayoutData(gridData);
		
		Button btn9 = new Button(parent, SWT.NONE);
		btn9.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				System.out.println("FileCheck");
				int k;
				FileDialog fd = new FileDialog(parent.getShell(), SWT.OPEN);
				fd.setText("Open");
				fd.setFilterPath("c:/");
				String[] filterExt = { "*.CVP" };
				fd.setFilterExtensions(filterExt);
				// SWT returns null when the dialog is cancelled, which skips the check.
				String selected = fd.open();
				if (selected != null) {
					try {
						FileChecker filecheck = new FileChecker(
								selected);
						k = filecheck.getResultTag();
						System.out.print("****Check result : ");
						// Only tags 0, 1 and 2 are handled; any other value prints just the
						// prefix. Only tag 1 unzips the chosen file.
						switch (k) {
						case 0:
							System.out.println("Unknown type file.");
							break;
						case 1:
							System.out.println("ZIP file");
							ZipUtils.unzipCVP(selected, false);
							break;
						case 2:
							System.out.println("CVP file");
							break;
						}
					} catch (IOException e1) {
						System.out.println();
						e1.printStackTrace();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		btn9.setText("File Check");
		btn9.setLayoutData(gridData);
		
		Button btn10 = new Button(parent, SWT.NONE);
		btn10.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				FileDialog fd = new FileDialog(parent.getShell(), SWT.OPEN);
				fd.setText("Open");
				fd.setFilterPath("c:/");
				String[] filterExt = { "*.FDB" };
				fd.setFilterExtensions(filterExt);
				String selected = fd.open();
				if (selected != null) {
					try {
						// The selected .FDB path is passed unchanged to ZipUtils.zipTocvp;
						// failures are only printed.
						ZipUtils.zipTocvp(selected);

					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		btn10.setText("Compress File");
		btn10.setLayoutData(gridData);
		
		
		
		Button btn11 = new Button(parent, SWT.NONE);
		btn11.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				try {
					// Always works on this fixed path, not on a user choice.
					TextChange.randomAcc("d:/1234.txt");
	
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				
			}
		});
		btn11.setText("text change");
		btn11.setLayoutData(gridData);

		
		// Empty filler that takes the fourth cell of row three, pushing the print button to a row
		// of its own.
		new Label(parent, SWT.NONE);
		
		Button btn12 = new Button(parent, SWT.NONE);
		btn12.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				try {
					
					// Any exception from building or opening the print dialog is caught and
					// printed.
					PlanPrintDialog ppd = new PlanPrintDialog(parent.getShell(), SWT.OPEN);
					ppd.open();
					
				} catch (Exception e2) {
					e2.printStackTrace();
				}

			}
		});
		btn12.setText("Print Bay View");
		btn12.setLayoutData(gridData);
		
		
		
		// Called after all the buttons so the table lands below them in the grid.
		createViewer(parent);
		// Prints the shell's client-area height and the screen size to the console, for
		// information only.
		System.out.println(getSite().getShell().getClientArea().height);
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        System.out.println(screensize);
		
		
	}
	
	private void createViewer(Composite parent) {
		// SWT.MULTI allows several selected rows, which the Delete and Update loops iterate over.
		viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		createColumns(parent, viewer);
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		viewer.setContentProvider(new ArrayContentProvider());
		// The viewer keeps this list object as its input, so refresh() picks up changes that
		// ModelProvider makes to it in place.
		viewer.setInput(ModelProvider.INSTANCE.getList());
		
		// Make the selection available
		getSite().setSelectionProvider(viewer);

		// Layout the viewer
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		// Spanning all four columns and grabbing spare space in both directions lets the table
		// fill the area below the buttons.
		gridData.horizontalSpan = 4;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		viewer.getControl().setLayoutData(gridData);
		
	}



	public TableViewer getViewer() {
		return viewer;
	}

	/**
	 * Each of the three columns pairs a label provider that casts the row element to Frame with
	 * its own editing support. The first column uses a styled provider that sets the index text
	 * before calling super.update.
	 */
	private void createColumns(final Composite parent, final TableViewer viewer) {
		String[] titles = { "IDX", "FRAME_NO", "FRAME_DIST"};
		// Widths in pixels, matched to the titles by position.
		int[] bounds = { 150, 150, 150 };

		// First column is the frame index

		TableViewerColumn col = createTableViewerColumn(titles[0], bounds[0], 0);
		col.setLabelProvider(new StyledCellLabelProvider(){
			@Override
		    public void update(ViewerCell cell)
		    {
				Frame frame = (Frame)cell.getElement();
				String cellText = Integer.toString(frame.getIdx());
				cell.setText(cellText);
				
				super.update(cell);
		    }
		});
		col.setEditingSupport(new IDXEditingSupport(viewer));

		// Second column is the frame number
		col = createTableViewerColumn(titles[1], bounds[1], 1);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Frame p = (Frame) element;
				return Double.toString(p.getFrame_no());
			}
		});
		col.setEditingSupport(new Frame_NoEditingSupport(viewer));
		// Third column is the frame distance
		col = createTableViewerColumn(titles[2], bounds[2], 2);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Frame p = (Frame) element;
				return Double.toString(p.getFrame_dist());
			}
		});
		col.setEditingSupport(new Frame_DistEditingSupport(viewer));

	}

	/**
	 * Each column is created on the viewer field, right-aligned, resizable and movable by the
	 * user.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound,
			final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer,
				SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		column.setAlignment(SWT.RIGHT);
		return viewerColumn;
	}

	
	/**
	 * Returns the input as-is when it is an Object[], and an empty array for anything else,
	 * including null.
	 */
	class ViewContentProvider implements IStructuredContentProvider {

		public void dispose() {
		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		public Object[] getElements(Object parent) {
			if (parent instanceof Object[]) {
				return (Object[]) parent;
			} else {
				return new Object[0];
			}
		}
	}

	/**
	 * Every column shows the same LabelProvider text for the element, and every cell shows the
	 * workbench's shared element icon.
	 */
	class ViewLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public String getColumnText(Object obj, int index) {
			return getText(obj);
		}

		public Image getColumnImage(Object obj, int index) {
			return getImage(obj);
		}

		public Image getImage(Object obj) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(
					ISharedImages.IMG_OBJ_ELEMENT);
		}
	}

	public void setFocus() {

	}

	
	@Override
	public void changeVesselCode() {
	}
	
	@Override
	public void clearAction() {
	}
	
	/**
	 * Returning false reports that nothing was saved.
	 */
	@Override
	public boolean saveAction(){
		return false;
	}

	@Override
	public void dispose() {
		// Unregisters from DataManager before the base class disposes the view, so no data-change
		// callbacks reach it afterwards.
		DataManager.removeDataManagerListener(this);
		super.dispose();
	}
	
	@Override
	public void closeAction(){
		// Hides this view's part on its workbench page.
		getSite().getPage().hideView((IViewPart)getSite().getPart());
	}

	@Override
	public void excelAction(){}

	@Override
	public void printAction() {
		
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
		
	}

	@Override
	public void CSVAction() {
		
	}

	@Override
	public void excelImportAction() {
		
	}

	@Override
	public void CSVImportAction() {
		
	}

	@Override
	public boolean logicCheckAction() {
		// Always reports that the logic check did not pass.
		return false;
	}

	@Override
	public void CheckImportedList(ArrayList<String[]> inputList, boolean isExcOrNot) {
		
	}

	@Override
	public void selectHatch(int hatch) {
		
	}
}
