/*
 * Builds a view part with two radio buttons above a Nebula Grid that spans both layout columns,
 * with the first button selected at start. createPartControl ends by calling setSelectionListner
 * on the parent.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ComparisionPlanViewer  extends AbstractParentView {

	public static final String ID = "clt.oasis.client.plan.tool.view.ComparisionPlanViewer";
	private final Font font10_Courier = ResourceManager.getFont("Courier New", 10, SWT.NORMAL);
	
	public ComparisionPlanViewer() {
		
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		// Two layout columns put the radio buttons side by side on the first row.
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Button comparisionOneButton = new Button(container, SWT.RADIO);		
		// Radio buttons that share a parent are mutually exclusive in SWT, so selecting the second
		// clears the first.
		comparisionOneButton.setSelection(true);
		comparisionOneButton.setFont(font10_Courier);
		comparisionOneButton.setText("Comparision with Previous and Current PLAN");
		
		Button comparisionTwoButton = new Button(container, SWT.RADIO);
		// This button takes a font named "Courier" from ResourceManager instead of the
		// font10_Courier field used by the other widgets.
		comparisionTwoButton.setFont(ResourceManager.getFont("Courier", 10, SWT.NORMAL));
		comparisionTwoButton.setText("Comparision with LI and Fianl PLAN");
		
		Grid grid = new Grid(container, SWT.BORDER | SWT.FULL_SELECTION);
		grid.setFont(font10_Courier);
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		// A horizontal span of 2 with grab in both directions puts the grid on its own row,
		// filling the rest of the view.
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		setSelectionListner(parent);
	}
	
}
