/*
 * Shows one fixed picture in a scrollable white pane. createPartControl nests a ScrolledComposite,
 * a child composite and a composite painted with a plugin image, packs the child, hands it to the
 * scroller, then passes parent to setSelectionListner. setFocus does nothing.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class StowageCodesView extends AbstractParentView {

	public static final String ID = "com.evratia.client.imdg.ui.StowageCodesView";

	public static final String HEAD = "Stowage Codes";
	
	private Table table;
	
	public StowageCodesView() {
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		
		final ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(ResourceManager.getColor(255, 255, 255));
		
		final Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(ResourceManager.getColor(255, 255, 255));
		
		GridLayout gl_parent = new GridLayout();		
		childComp.setLayout(gl_parent);
		
		Composite composite_2 = new Composite(childComp, SWT.NONE);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gridLayout = new GridLayout(1, false);
		composite_2.setLayout(gridLayout);
		composite_2.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.imdg", "icons/IMDG_StowageCodes_Contents.png"));
		// The hints set this composite's preferred size to 1092 by 1397 pixels. A background image
		// gives a composite no size of its own, so without the hints it would shrink to little
		// more than its layout margins.
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1);
		gd_composite_2.widthHint = 1092;
		gd_composite_2.heightHint = 1397;
		composite_2.setLayoutData(gd_composite_2);
		
		// pack() must come after the image composite is added so childComp takes its full size.
		// The ScrolledComposite keeps that size and scrolls when the view is smaller.
		childComp.pack();
		
		parentComp.setContent(childComp);
		setSelectionListner(parent);
	}
}
