/*
 * Shows the stowage problems held in StowDiagnosis.errorCntrList as a nine-column table, one row
 * per StowProblem. An inline content provider turns the list into an array on each refresh. An
 * inline label provider maps each problem and its container to column text. The viewer is bound to
 * that shared static list, so later changes to it appear only when the viewer refreshes.
 */
package com.evratia.client.plan.vessel.imdg.ui.part;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.imdg.control.StowDiagnosis;
import com.evratia.client.plan.vessel.imdg.control.StowProblem;
import com.evratia.client.widget.SWTResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class StowageProblemView extends AbstractParentView{

	private Table table;
	
	public StowageProblemView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		// The TableViewer creates the table itself; the columns added below map, in creation
		// order, to label-provider indexes 0 to 8.
		TableViewer tableViewer = new TableViewer(parent, SWT.BORDER);
		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		TableColumn tableColumn_6 = new TableColumn(table, SWT.NONE);
		tableColumn_6.setWidth(100);
		tableColumn_6.setText("Category");
		
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(208);
		tableColumn.setText("Description");
		
		TableColumn tableColumn_5 = new TableColumn(table, SWT.NONE);
		tableColumn_5.setWidth(42);
		tableColumn_5.setText("ST");
		
		TableColumn tableColumn_1 = new TableColumn(table, SWT.NONE);
		tableColumn_1.setWidth(69);
		tableColumn_1.setText("Position");
		
		TableColumn tableColumn_2 = new TableColumn(table, SWT.NONE);
		tableColumn_2.setWidth(110);
		tableColumn_2.setText("Container No.");
		
		TableColumn tableColumn_3 = new TableColumn(table, SWT.NONE);
		tableColumn_3.setWidth(50);
		tableColumn_3.setText("SZTP");
		
		TableColumn tableColumn_4 = new TableColumn(table, SWT.NONE);
		tableColumn_4.setWidth(89);
		tableColumn_4.setText("IMDG/UNNo.");
		
		TableColumn tableColumn_7 = new TableColumn(table, SWT.NONE);
		tableColumn_7.setWidth(51);
		tableColumn_7.setText("Cargo");
		
		TableColumn tableColumn_8 = new TableColumn(table, SWT.NONE);
		tableColumn_8.setWidth(58);
		tableColumn_8.setText("Temp.");
		
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}
			
			@Override
			public void dispose() {
			}
			
			@Override
			public Object[] getElements(Object inputElement) {
				// The input must be an ArrayList; any other input type fails this cast.
				ArrayList sps=(ArrayList)inputElement;
				
				return sps.toArray();
			}
		});
		// The listener methods do nothing and isLabelProperty returns false, so rows change only
		// on a full refresh, not on property updates.
		tableViewer.setLabelProvider(new ITableLabelProvider() {
			
			@Override
			public void removeListener(ILabelProviderListener listener) {
				
			}
			
			@Override
			public boolean isLabelProperty(Object element, String property) {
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
				StowProblem sp=(StowProblem)element;
				switch(columnIndex){
					case 0:
						// Category codes 1 to 9 map to fixed names. Any other code shows the
						// description, so columns 0 and 1 then read the same.
						switch (sp.getCategory()) {
						case 1:
							return "Ship Certification";
						case 2:
							return "IMDG 7.2.7.1.3";
						case 3:
							return "Company Policy";
						case 4:
							return "General Segregation";
						case 5:
							return "Reefer Segregation";
						case 6:
							return "Marine Pollutant";
						case 7:
							return "Stowage Category";
						case 8:
							return "Shaded form Radient Heat";
						case 9:
							return "Clear of Living Quarters";
						default:
							return sp.getDescription();
						}
					
					case 1:
						return sp.getDescription();
					case 2:
						// Columns 2 to 8 all read sp.getCn(), so every listed problem needs a
						// container.
						return sp.getCn().getStatus();
					case 3:
						// Bay, row and tier are appended with no separators; values 01, 02 and 82
						// read 010282.
						return new StringBuilder().append(sp.getCn().bay).append(sp.getCn().row).append(sp.getCn().tier).toString();
					case 4:
						return sp.getCn().container_no;
					case 5:
						return DataHelper.getMappedPrivateSzTp(sp.getCn().sztp);
					case 6:
						// Joins class and UN number with a slash, so 3 and 1203 give 3/1203;
						// StringBuilder renders a null field as the text null.
						return new StringBuilder().append(sp.getCn().imdg).append("/").append(sp.getCn().unno).toString();
					case 7:
						return sp.getCn().cargo_type;
					case 8:
						return sp.getCn().temp;
					default :
						return "";
				}
			}
			
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
		});
		// setInput needs the content provider already set, which is why it comes after both
		// providers.
		tableViewer.setInput(StowDiagnosis.errorCntrList);
		setSelectionListner(parent);
	}

	@Override
	public void setFocus() {
		// Relies on createPartControl having assigned table first.
		table.setFocus();
		
	}
}
