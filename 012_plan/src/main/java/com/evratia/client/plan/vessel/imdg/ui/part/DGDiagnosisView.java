/*
 * Lists IMDG segregation problems as table rows, each a StowProblem showing its container's
 * position, identity, route, dangerous-goods codes, category name and description. On opening, the
 * view reuses the static IMDGSegregator.errorCntrList if it has entries; otherwise it runs the
 * segregator under a progress dialog and then loads that list. The Inquiry toolbar button reruns
 * the check. Disposing the view nulls the shared list, so the next opening starts a fresh check.
 * Pressing Ctrl copies the selected rows to the clipboard as text.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.plan.vessel.imdg.control.StowProblem;
import com.evratia.client.widget.SWTResourceManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class DGDiagnosisView extends AbstractParentView {
	
	public final static String ID = "com.evratia.client.plan.vessel.imdg.ui.part.DGDiagnosisView"; //$NON-NLS-1$
	public static final String HEAD = "IMDG Segregation";
	
	private TableViewer tableViewer;
	private Table table;
	
	private Action inquiryAction;
	
	public static boolean isVisible = false;
	
	@Override
	public void createPartControl(Composite parent) {
		// Multi-selection lets the Ctrl copy listener gather several problem rows at once.
		tableViewer = new TableViewer(parent , SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));///$NON-NLS-1$//$NON-NLS-2$
		
		TableColumn positionColumn = new TableColumn(table, SWT.NONE);
		positionColumn.setWidth(69);
		positionColumn.setText("Position");
		
		TableColumn containerColumn = new TableColumn(table, SWT.NONE);
		containerColumn.setWidth(110);
		containerColumn.setText("Container No.");
		
		TableColumn sztpColumn = new TableColumn(table, SWT.NONE);
		sztpColumn.setWidth(50);
		sztpColumn.setText("SZTP");
		
		TableColumn polColumn = new TableColumn(table, SWT.NONE);
		polColumn.setWidth(50);
		polColumn.setText("POL");
		
		
		TableColumn podColumn = new TableColumn(table, SWT.NONE);
		podColumn.setWidth(50);
		podColumn.setText("POD");
		

		TableColumn oprColumn = new TableColumn(table, SWT.NONE);
		oprColumn.setWidth(50);
		oprColumn.setText("OPR");
		
		TableColumn dgColumn = new TableColumn(table, SWT.NONE);
		dgColumn.setWidth(89);
		dgColumn.setText("IMDG/UNNo.");
		
		TableColumn categoryColumn = new TableColumn(table, SWT.NONE);
		categoryColumn.setWidth(140);
		categoryColumn.setText("Category");
		
		
		TableColumn descriptionColumn = new TableColumn(table, SWT.NONE);
		descriptionColumn.setWidth(430);
		descriptionColumn.setText("Description");
		
		TableColumn cargoColumn = new TableColumn(table, SWT.NONE);
		cargoColumn.setWidth(51);
		cargoColumn.setText("Cargo");
		
		TableColumn tempColumn = new TableColumn(table, SWT.NONE);
		tempColumn.setWidth(58);
		tempColumn.setText("Temp.");
		
		TableColumn statusColumn = new TableColumn(table, SWT.NONE);
		statusColumn.setWidth(42);
		statusColumn.setText("ST");

		// Input must be an ArrayList of StowProblem; getElements casts it directly and returns its
		// entries as the row elements.
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				ArrayList<StowProblem> cntrs = (ArrayList<StowProblem>) inputElement;
				return cntrs.toArray();
			}
			@Override
			public void dispose() {
			}
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}			
		});
		
		tableViewer.setLabelProvider(new TableLabelProvider() { 			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				StowProblem problem = (StowProblem)element;
				// Indexes follow the order the columns were created above, 0 for Position through
				// 11 for ST; any other index gives an empty cell.
				switch(columnIndex) {
				case 0:
					// Position is bay, row and tier concatenated with no separator.
					return problem.getCn().bay + problem.getCn().row + problem.getCn().tier;
				case 1:
					return problem.getCn().container_no;
				case 2:
					// The stored size/type code is shown through DataHelper's mapping rather than
					// as stored.
					return DataHelper.getMappedPrivateSzTp(problem.getCn().sztp); 
				case 3:
					return problem.getCn().pol;
				case 4:
					return problem.getCn().pod;
				case 5:
					return problem.getCn().operator;
				case 6:
					return problem.getCn().imdg  + "/" + problem.getCn().unno;
				case 7:
					return getProblemStr(problem.getCategory());					
				case 8:
					return problem.getDescription();
				case 9:
					return problem.getCn().cargo_type;	
				case 10:
					return problem.getCn().temp;
				case 11:
					return problem.getCn().getStatus();
				default:
					return "";
				}				
			}

			@Override
			public Color getForeground(Object element, int columnIndex) {
				StowProblem problem = (StowProblem)element;
				// Category 13 rows are drawn red; getProblemStr has no name for 13, so those rows
				// show an empty Category cell.
				if(problem.getCategory() == 13) {
					return OasisUtilHelper.COLOR_RED;
				} else {
					return null;
				}
			}	
			
		});
		table.addKeyListener(new tableCopyListener());
		
		// A non-empty list left by an earlier run is shown as is, without running the check again.
		if(IMDGSegregator.errorCntrList == null || IMDGSegregator.errorCntrList.size() == 0 ) {
			showImdgSegResult();
		}else{
			tableViewer.getTable().clearAll();
			tableViewer.setInput(IMDGSegregator.errorCntrList);
		}

		createActions();
		initializeToolBar();
	}
	
	/**
	 * @wbp.parser.entryPoint
	 */
	private void showImdgSegResult() {
		
		IMDGSegregator segregator = IMDGSegregator.getInstance();
		// The shared singleton is configured before each run, with check mode 2 and the radiant
		// heat check turned off.
		segregator.setCheckMode(2);
		segregator.setCheckRadientHeat(false);
		
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getSite().getShell());
		try {
			// The first true runs the segregator in a separate thread and the second makes it
			// cancellable. A failure or cancel shows a message, and the table is still reloaded
			// afterwards.
			dialog.run(true, true, segregator);
		} catch (InvocationTargetException e) {
			MessageDialog.openError(getSite().getShell(), "Error", e.getMessage());
		} catch (InterruptedException e) {
			MessageDialog.openInformation(getSite().getShell(), "Cancelled", e.getMessage());
		}	
		
		// Results are read from the static errorCntrList, which the segregator run is relied on to
		// fill.
		tableViewer.getTable().clearAll();
		tableViewer.setInput(IMDGSegregator.errorCntrList);
	}
	
	private void createActions() {
		// The push button reruns the full check and replaces the table contents.
		inquiryAction = new Action("Inquiry", Action.AS_PUSH_BUTTON) {
			@Override
			public void run() {					
				showImdgSegResult();
			}
		};
		
		inquiryAction.setImageDescriptor(ResourceImages.getImageDescriptor("page_refresh.png"));
	}

	// Initialize ToolBar
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		
		toolbarManager.add(inquiryAction);
	}

	@Override
	public void setFocus() {
		table.setFocus();
	}
	
	
	@Override
	public void dispose() {
		// Nulling the shared list makes the next createPartControl run a new check instead of
		// showing stale results.
		IMDGSegregator.errorCntrList = null;
		super.dispose();
	}

	/**
	 * Maps a problem category code to its display name. Codes 13 and any unlisted value give an
	 * empty string.
	 */
	private String getProblemStr(int icategory) {
		
		switch(icategory) {
			case 1: return "Ship Certification";
			case 2: return "IMDG 7.2.7.1.3";
			case 3: return "Company Policy";
			case 4: return "General Segregation";
			case 5: return "Reefer Segregation";
			case 6: return "Marine Pollutant";
			case 7: return "Stowage Category";
			case 8: return "Shaded from Radient Heat";
			case 9: return "Clear of Living Quarters";
			case 10: return "Group Segregation";
			case 11: return "Co-Loaded Segregation";
			case 12: return "Port Policy";
			case 14: return "Tank Heat";
			case 15: return "Segregation Group Nos";
		}
		return "";
	}
	
	class tableCopyListener implements KeyListener {
		public void keyPressed(KeyEvent e) {
			// The copy fires when the Ctrl key itself goes down, so a chord such as Ctrl+C copies
			// the current selection at that moment.
			if (e.keyCode == SWT.CTRL) {
				StowProblem prm;
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				Object obj[] = selection.toArray();
				String text = "";
				for (int i = 0, n  = obj.length; i < n; i++) {
					
					if(obj[i] instanceof StowProblem ) {
						prm = (StowProblem)obj[i];
						// Each line reads container number - stow position - category name -
						// IMDG/UN number.
						text += prm.getCn().container_no +" - "+ prm.getCn().stow_position+" - "+getProblemStr(prm.getCategory())+" - "+prm.getCn().imdg +"/"+ prm.getCn().unno;
					}
					// The CRLF is appended for every selected element, so a selected element that
					// is not a StowProblem leaves an empty line.
					text += "\r\n";
				}
				
				Clipboard cb = new Clipboard(Display.getDefault());
				TextTransfer textTransfer = TextTransfer.getInstance();
				// Replaces the system clipboard contents with the built text as plain text.
				cb.setContents(new Object[] { text }, new Transfer[] { textTransfer });
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}
}
