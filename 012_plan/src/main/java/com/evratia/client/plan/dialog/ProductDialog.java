/*
 * Shows a modal about window: a fixed-size shell with a picture on the left, a scrollable column
 * of descriptive and contact text, and a grey bottom strip holding icon buttons and an OK button.
 * The constructor only sets the dialog text. open builds the shell through createContents, then
 * runs its own event loop until the shell is disposed, so the caller stays blocked until OK or the
 * close box closes it. Every widget outside the text column is placed with absolute pixel bounds,
 * so changing the shell size means recomputing those coordinates by hand.
 */
package com.evratia.client.plan.dialog;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ProductDialog extends Dialog {
	protected Object result;
	protected Shell shlOpusStowage;
	/**
	 * The toolkit is bound to the default display when the dialog object is constructed. Through
	 * adapt and paintBordersFor it gives the scrolled area and its labels the forms look, meaning
	 * their background and painted borders.
	 */
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());

	public ProductDialog(Shell parent, int style) {
		super(parent, style);
		setText("SWT Dialog");
	}

	/**
	 * Must be called on the UI thread. While waiting, readAndDispatch keeps processing events for
	 * the whole application, and sleep idles the thread when no event is pending. The loop ends
	 * only when the shell is disposed.
	 */
	public Object open() {
		createContents();
		shlOpusStowage.open();
		shlOpusStowage.layout();
		Display display = getParent().getDisplay();
		while (!shlOpusStowage.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		// CLOSE | TITLE gives a title bar with a close box but no resize or minimise, which keeps
		// the fixed bounds below valid.
		shlOpusStowage = new Shell(getParent(), SWT.CLOSE | SWT.TITLE);
		shlOpusStowage.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/logo_16.png"));
		shlOpusStowage.setSize(585, 373);
		// Centering runs after setSize, so it works from the final 585 by 373 size.
		Utils.centerDialogOnScreen(shlOpusStowage);
		
		// The version suffix is added only when the trimmed version is non-empty; the untrimmed
		// value is what gets appended. For a version of "3.0" the title ends in "v3.0", while a
		// blank version leaves the title ending in its trailing space.
		shlOpusStowage.setText("About OPUS Stowage "+(CorePlugin.getClient().getVersion().trim().length()==0?"":"v"+CorePlugin.getClient().getVersion()));
		shlOpusStowage.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(shlOpusStowage, SWT.NONE);
		// With a null layout each child keeps exactly the bounds given by setBounds, and nothing
		// moves if the shell size changes.
		composite.setLayout(null);
		
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBounds(2, 2, 128, 277);
		lblNewLabel.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "install_img.bmp"));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The strip starts at y 283, just below the 277-pixel-high picture placed at y 2. It spans
		// the window at 576 pixels wide.
		composite_1.setBounds(0, 283, 576, 62);
		composite_1.setBackground(ResourceManager.getColor(211,211,211));
		Button btnNewButton = new Button(composite_1, SWT.NONE);
		// OK closes the shell, which disposes it and lets the loop in open return.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shlOpusStowage.close();
			}
		});
		btnNewButton.setBounds(467, 19, 99, 25);
		btnNewButton.setText("OK");
		
		Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/CBF/CBF_Config.png"));
		// Each icon button is 44 by 42 pixels at y 10, on a 50-pixel grid running from x 10 to x
		// 360. Creation order differs from screen order: this one is created first but sits at x
		// 210.
		btnNewButton_1.setBounds(210, 10, 44, 42);
		
		Button button = new Button(composite_1, SWT.NONE);
		button.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_TankInfo_Arragement.png"));
		button.setBounds(60, 10, 44, 42);
		
		Button button_1 = new Button(composite_1, SWT.NONE);
		button_1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/IMDG/IMDG_Map_View.png"));
		button_1.setBounds(110, 10, 44, 42);
		
		Button button_2 = new Button(composite_1, SWT.NONE);
		button_2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/plan/Plan_weight.png"));
		button_2.setBounds(160, 10, 44, 42);
		
		Button button_3 = new Button(composite_1, SWT.NONE);
		button_3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/plan/Plan_vesssel_manage.png"));
		button_3.setBounds(10, 10, 44, 42);
		
		Button button_4 = new Button(composite_1, SWT.NONE);
		button_4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/plan/Plan_multi_bay.png"));
		button_4.setBounds(260, 10, 44, 42);
		
		Button button_5 = new Button(composite_1, SWT.NONE);
		button_5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Condition_Cargo.png"));
		button_5.setBounds(310, 10, 44, 42);
		
		Button button_6 = new Button(composite_1, SWT.NONE);
		button_6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Condition_stability.png"));
		button_6.setBounds(360, 10, 44, 42);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.V_SCROLL | SWT.BORDER | SWT.H_SCROLL);
		scrolledComposite.setBounds(134, 4, 442, 277);
		formToolkit.adapt(scrolledComposite);
		formToolkit.paintBordersFor(scrolledComposite);
		// With both expand flags on, the content is stretched to fill the 442 by 277 viewport.
		// Scroll bars appear only when the viewport is smaller than the minimum size set at the
		// end of this method.
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Composite composite_2 = new Composite(scrolledComposite, SWT.NONE);
		formToolkit.adapt(composite_2);
		formToolkit.paintBordersFor(composite_2);
		// A one-column grid stacks the labels and separators from top to bottom.
		composite_2.setLayout(new GridLayout(1, false));
		

		
		
		Label lblNewLabel_1 = new Label(composite_2, SWT.NONE);
		lblNewLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_lblNewLabel_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The width and height hints reserve room for the four hard-wrapped lines. The text
		// carries its own CRLF breaks, so the label itself does not wrap it.
		gd_lblNewLabel_1.widthHint = 407;
		gd_lblNewLabel_1.heightHint = 72;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		formToolkit.adapt(lblNewLabel_1, true, true);
		lblNewLabel_1.setText("OPUS Stowage is a solution that manages optimal stowage loading plan\r\ninformation efficiently for container shipping companies. Particularly, \r\nthe optimization engine in OPUS Stowage helps planners work efficiently \r\nby producing optimized stowage plan under restricted conditions.");
		
		Label lblNewLabel_3 = new Label(composite_2, SWT.NONE);
		lblNewLabel_3.setFont(SharedColors.SYSTEM_FONT_9);
		lblNewLabel_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		formToolkit.adapt(lblNewLabel_3, true, true);
		
		lblNewLabel_3.setText("Every module in OPUS Stowage is developed based on a state-of-the-art \r\nJava technology platform to offer higher system flexibility & scalability and \r\nto lower system maintenance cost. OPUS Stowage is a next generation \r\nstowage planning solution, which improves work efficiency through \r\noptimization and standardization of the stowage planning process.");
		
		Label label_1 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.adapt(label_1, true, true);
		
		Label lblcCopyrightOpus = new Label(composite_2, SWT.NONE);
		lblcCopyrightOpus.setFont(SharedColors.SYSTEM_FONT_9);
		lblcCopyrightOpus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		lblcCopyrightOpus.setText(" Copyright 2000-2011 Example Vendor Corp. and its licensors. \r\n All Rights Reserved.                    ");
		formToolkit.adapt(lblcCopyrightOpus, true, true);
		
		Label label_2 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.adapt(label_2, true, true);
		
		Label lblNewLabel_4 = new Label(composite_2, SWT.NONE);
		formToolkit.adapt(lblNewLabel_4, true, true);
		lblNewLabel_4.setText("please contact to,\r\ne-Mail : sales@vendor.example\r\nTel : +00 0 0000 0000");
		
		Label label_3 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		formToolkit.adapt(label_3, true, true);
		FormText formText = formToolkit.createFormText(composite_2, false);
		formToolkit.paintBordersFor(formText);
		formText.setText(null, false, true);
		scrolledComposite.setContent(composite_2);
		// The minimum size is computed from the content's preferred size once every child exists.
		// Children added after this line would not enlarge the scrollable area.
		scrolledComposite.setMinSize(composite_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
}
