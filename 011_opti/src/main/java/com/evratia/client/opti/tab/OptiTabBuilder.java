/*
 * Fills the Optimization tab of the opti perspective with three groups: Creation (create, set
 * condition, run), View (plan, history) and Option, whose buttons come from RibbonActionFactory
 * with the builder's window. Static methods route mode changes to the Activator and update the
 * process text box that a caller registered through setText.
 */
package com.evratia.client.opti.tab;

import com.evratia.client.opti.Activator;
import com.evratia.client.opti.RibbonActionFactory;
import com.evratia.client.opti.builder.AbstractTabBuilder;
import com.evratia.client.opti.builder.AbstractWindowBuilder;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTextbox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Builds the "Optimization" ribbon tab of the opti perspective. Its static members keep the
 * process box of the ribbon (integrated or stepwise) and the ballast switch in step with the
 * engine settings of the Activator.
 */
public final class OptiTabBuilder extends AbstractTabBuilder {

	private final IWorkbenchWindow window;

	/**
	 * The tab name and perspective id go to the base constructor; the perspective id must equal
	 * the one the workbench advisor opens first.
	 */
	private static String tabName = "Optimization";
	private static String perspectiveName = "com.evratia.client.opti.perspective.OptiPerspective";

	/**
	 * Static, so one text box is shared by all instances; the last one set wins.
	 */
	private static RibbonTextbox text;

	public OptiTabBuilder(AbstractWindowBuilder shellBuilder) {
		super(shellBuilder, tabName, perspectiveName);
		// Taken after registration; this is null when the window builder wraps a bare shell.
		this.window = shellBuilder.getWindow();
	}

	@Override
	protected void fillRibbonTab(RibbonTab tab) {
		// The one 8-point Arial font is shared by all three group captions.
		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
		RibbonGroup creation = new RibbonGroup(tab, "Creation");
		creation.setFont(font);
		RibbonActionFactory.createCreation(creation, window);
		RibbonActionFactory.createSetCondition(creation, window);
		RibbonActionFactory.createRun(creation, window);

		RibbonGroup view = new RibbonGroup(tab, "View");
		view.setFont(font);
		RibbonActionFactory.createPlan(view, window);
		RibbonActionFactory.createHistory(view, window);

		RibbonGroup option = new RibbonGroup(tab, "Option");
		option.setFont(font);
		RibbonActionFactory.createOption(option, window);
	}

	/** The ribbon box that shows the chosen process. */
	public static void setText(RibbonTextbox textbox) {
		text = textbox;
	}

	/** "I" integrated process, "P" stepwise process. */
	public static void setPatternMode(String mode) {
		Activator.setEnginePatternMode(mode);
		// Before setText has run the mode is still stored, but no label is updated.
		if (text != null) {
			// Any mode other than "P", for example "I" or "N", shows the integrated label.
			text.setName("P".equals(mode) ? "Stepwise Process" : "Intergrated Process");
			text.redraw();
		}
	}

	/** "Y" with ballast operation, "N" without. */
	public static void setBallastMode(String mode) {
		// Only stores the mode; the ribbon is not updated from here.
		Activator.setBallastMode(mode);
	}
}
