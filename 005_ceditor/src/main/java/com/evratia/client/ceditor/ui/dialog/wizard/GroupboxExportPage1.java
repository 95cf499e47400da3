/*
 * Builds the single wizard page that lists every row group of the active bay plan view as a
 * checkable row and records which groups the user ticks. createControl lays out the grid's three
 * columns and then calls setInput, which adds one item per group. Clicks on the check column and
 * clicks on that column's header both flip items, and each keeps checkMap and isAllCheck in step.
 * Each item holds its state in three places: a hidden Y/N text in column 0, the check image in
 * column 1, and the group value as column 1's tooltip, which is also its checkMap key. The wizard
 * reads getCheckMap when the user finishes.
 */
package com.evratia.client.ceditor.ui.dialog.wizard;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.jalvovex.grid.TreeListGroup;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.HashMap;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Group Box grouping list class for Export WizardPage.
 */
public class GroupboxExportPage1 extends WizardPage { 


	private Image Img_check_Off 	= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
	private Image Img_check_On  	= ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
	private Image Img_ALLcheck_Off 	= ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/all_check_box_00.png");
	private Image Img_ALLcheck_On  	= ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/all_check_box_01.png");

	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer_Left 		 cellRenderer   = new CellRenderer_Left();

	/**
	 * True only while every item is ticked; it decides whether a header click selects all items or
	 * clears them all.
	 */
	private boolean isAllCheck = false;
	private GridTableViewer gridTableViewer = null; 
	private HashMap<String, GridItem> checkMap = new HashMap<String, GridItem>(); //checked groups by group value

	/**
	 * Header of the check column; its image shows the all-checked state, and clicking it toggles
	 * every item.
	 */
	private GridColumn gridColumn_img = null; 

	public GroupboxExportPage1() {
		super("Page1"); 
		setTitle("Export Group box...");
		setDescription("[Group box] - Create a file after you apply.");
		setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/export_wiz.png"));

	}


	@Override
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		gridTableViewer = new GridTableViewer(container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gridTableViewer.setUseHashlookup(true);

		Grid grid = gridTableViewer.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				Point pt = new Point(e.x, e.y);       

				// A click below the last row hits no item and is ignored.
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if(item == null) return;

				// Finds which column's bounds contain the click; only column 1, the check image,
				// reacts.
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						if(i == 1) {
							// Column 0 text is the state flag; trim tolerates padding around the
							// letter.
							if("N".equals(item.getText(0).trim())) {
								item.setText(0, "Y");
								item.setImage(1, Img_check_On);
								checkMap.put(item.getToolTipText(1), item);

								// After one item is ticked, the header shows all-checked only if
								// no item still reads N. The return leaves the handler at the
								// first N found, so with items Y, Y, N the header stays off.
								GridItem[] items = gridTableViewer.getGrid().getItems();    	 
								for (int j = 0; j < items.length; j++) {
									if(items[j].getText(0).startsWith("N")) {
										isAllCheck = false;
										gridColumn_img.setImage(Img_ALLcheck_Off);
										return;
									}
								}
								isAllCheck = true;
								gridColumn_img.setImage(Img_ALLcheck_On);

							} else {
								// Unticking any item means not all are checked, so the header is
								// cleared without scanning.
								item.setText(0, "N");
								item.setImage(1, Img_check_Off);

								checkMap.remove(item.getToolTipText(1));
								isAllCheck = false;
								gridColumn_img.setImage(Img_ALLcheck_Off);
							}                            
						} 
					}
				}
			}
		});



		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setItemHeight(20);  
		grid.setHeaderVisible(true); 
		grid.setColumnScrolling(true);
		grid.setSelectionEnabled(true);
		grid.setCellSelectionEnabled(false);
		grid.setLinesVisible(true); 


		// Hidden column 0 holds the Y/N flag that both click handlers read and write.
		GridViewerColumn gridViewerColumnYN = new GridViewerColumn(gridTableViewer, SWT.NONE);
		GridColumn gridColumn_YN = gridViewerColumnYN.getColumn();
		gridColumn_YN.setVisible(false);

		GridViewerColumn gridViewerColumn_img = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridColumn_img = gridViewerColumn_img.getColumn();

		gridColumn_img.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// A header click toggles all items. From all-checked it flips only the Y items,
				// otherwise only the N items, so checkMap gains or loses exactly those keys.
				if(isAllCheck) {
					isAllCheck = false;
					gridColumn_img.setImage(Img_ALLcheck_Off);
					GridItem[] items = gridTableViewer.getGrid().getItems();                	
					for (int j = 0; j < items.length; j++) {
						if(items[j].getText(0).startsWith("Y")) {
							items[j].setText(0, "N");
							items[j].setImage(1, Img_check_Off);
							checkMap.remove(items[j].getToolTipText(1));
						}
					}
				} else {
					isAllCheck = true;
					gridColumn_img.setImage(Img_ALLcheck_On);

					GridItem[] items = gridTableViewer.getGrid().getItems();                	
					for (int j = 0; j < items.length; j++) {
						if(items[j].getText(0).startsWith("N")) {
							items[j].setText(0, "Y");
							items[j].setImage(1, Img_check_On);
							checkMap.put(items[j].getToolTipText(1), items[j]);
						}
					}
				} 
			}
		});

		gridColumn_img.setWidth(27);
		gridColumn_img.setImage(Img_ALLcheck_Off);
		gridColumn_img.setHeaderRenderer(headerRenderer);
		gridColumn_img.setCellRenderer(cellRenderer);
		gridColumn_img.setAlignment(SWT.CENTER);
		gridColumn_img.setResizeable(false);
		gridColumn_img.setMoveable(false);

		GridViewerColumn gridViewerColumn_name = new GridViewerColumn(gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_name = gridViewerColumn_name.getColumn();
		gridColumn_name.setWidth(350);
		gridColumn_name.setText("Group Box - Name");
		gridColumn_name.setHeaderRenderer(headerRenderer); 
		gridColumn_name.setCellRenderer(cellRenderer);
		gridColumn_name.setAlignment(SWT.LEFT);
		gridColumn_name.setResizeable(false);
		gridColumn_name.setMoveable(false);

		setInput();

	}

	private void setInput() {
		// Precondition: the active workbench part must be a BayPlanView, otherwise the cast throws
		// ClassCastException.
		BayPlanView bayPlanView = (BayPlanView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		TreeListTableViewer viewer = bayPlanView.getViewer();

		TreeListGroup rowGroup = null;
		GridItem item = null;
		for (int x = 0; x < viewer.getTable().getGroups().getAll().size(); x++) {
			item = new GridItem(gridTableViewer.getGrid() , SWT.NONE);
			rowGroup = viewer.getTable().getGroups().getAll().get(x);

			item.setText(0, "N");
			item.setImage(1, Img_check_Off);   
			// The group value as text is stored as the tooltip so the handlers can use it as the
			// checkMap key; performFinish matches groups by the same string.
			item.setToolTipText(1, rowGroup.getValue()+"");

			// The label shows the value and the row count, so value 40 with 12 rows gives 40(12).
			item.setText(2, rowGroup.getValue() + "(" + rowGroup.getCount() + ")"); 
			item.setFont(2, SharedColors.SYSTEM_FONT_9_B);
		} 
	} 

	/**
	 * Returns the field itself, so it holds whatever groups are ticked at the moment it is read.
	 */
	public HashMap<String, GridItem> getCheckMap() {
		return checkMap;
	}

	 

}
