/*
 * Wraps a pair of Yes/No radio buttons in a composite and mirrors their state in the isYes flag,
 * which callers read through isYes and set through setYes. The no button sits 20 pixels right of
 * the yes button's width, and setText and setNoBtnText recompute its x from that width.
 */
package com.evratia.client.plan.stability.view;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SetupRadioButton extends Composite {

	private Button yesBtn;
	private Button noBtn;
	private boolean isYes = true;
	private final int DIFF_BETWEEN_BUTTONS = 20;

	public boolean isYes() {
		return isYes;
	}

	/**
	 * This expects at least two entries, and widths are estimated at 9 px per character, so "Yes"
	 * gets 27 px and the no button moves to x = 47.
	 */
	public void setText(String[] str) {
		yesBtn.setText(str[0]);
		noBtn.setText(str[1]);
		
		yesBtn.setSize(yesBtn.getText().length()*9, yesBtn.getSize().y);
		noBtn.setSize(noBtn.getText().length()*9, noBtn.getSize().y);
		noBtn.setLocation((yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS), 3);
	}

	public void setYes(boolean isYes) {
		this.isYes = isYes;
		yesBtn.setSelection(isYes);
		noBtn.setSelection(!isYes);
	}

	public SetupRadioButton(Composite parent, int style) {
		super(parent, style);
		initialize(parent);
	}

	public SetupRadioButton(Composite parent, int style, boolean isYes) {
		super(parent, style);
		// This is assigned before initialize so that the setYes call there already reflects the
		// requested state.
		this.isYes = isYes;
		initialize(parent);
		setYes(isYes);
	}

	private void initialize(Composite parent) {
		setBackground(parent.getBackground());

		yesBtn = new Button(this, SWT.RADIO);
		noBtn = new Button(this, SWT.RADIO);

		yesBtn.setText("Yes");
		yesBtn.setLocation(0, 3);
		yesBtn.setBackground(parent.getBackground());

		// The yes button is packed first because the no button's x depends on its width.
		yesBtn.pack();

		noBtn.setText("No");

		noBtn.setLocation((yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS), 3);
		noBtn.setBackground(parent.getBackground());

		noBtn.pack();

		yesBtn.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// isYes changes on a mouse press here, on any selection change, or through setYes.
				isYes = true;
			}
		});

		noBtn.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				isYes = false;
			}
		});

		SelectionAdapter selectionTracker = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// This reads yesBtn rather than the event source because a radio change notifies
				// both the newly selected and the deselected button.
				isYes = yesBtn.getSelection();
			}
		};
		yesBtn.addSelectionListener(selectionTracker);
		noBtn.addSelectionListener(selectionTracker);

		setYes(isYes);
	}
	
	/**
	 * The listener is added to both buttons after the tracker, so isYes already holds the new
	 * state when it runs.
	 */
	public void setRadioListner(SelectionListener listener) {
		yesBtn.addSelectionListener(listener);
		noBtn.addSelectionListener(listener);
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		yesBtn.setFont(font);
		noBtn.setFont(font);
	}
	
	public void setYesBtnText(String text) {
		yesBtn.setText(text);
		yesBtn.pack();
	}
	
	public void setNoBtnText(String text) {
		noBtn.setText(text);
		// This uses yesBtn's current width, so when changing both texts, set the yes text first.
		noBtn.setLocation((yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS), 3);
		noBtn.pack();
	}
}
