/*
 * Draws a two-button yes/no radio group inside a composite, placing both buttons by absolute
 * position on one row at y=3. The no button always sits to the right of the yes button's current
 * width. The isYes field mirrors the choice and is updated in three ways: by setYes, by mouse
 * presses, and by a selection listener shared by both buttons. Callers can relabel the buttons,
 * change their font, or attach their own selection listener to both buttons at once.
 */
package com.evratia.client.define.view;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SetupRadioButton extends Composite{
	private Button yesBtn;
	private Button noBtn;
	/**
	 * Starts as true. A later call to setYes or a click replaces it. It is read by isYes() and
	 * reapplied at the end of initialize.
	 */
	private boolean isYes = true;
	/**
	 * Horizontal gap in pixels between the yes button's right edge and the no button's left edge.
	 */
	private final int DIFF_BETWEEN_BUTTONS = 20;
	
	public Button getNoBtn() {
		return noBtn;
	}

	public Button getYesBtn() {
		return yesBtn;
	}

	public boolean isYes(){
		return isYes;
	}
	/**
	 * Needs at least two entries: index 0 labels yes and index 1 labels no. Widths are estimated
	 * as character count times charWidth, not measured. For example, "Enabled" (7 chars) with
	 * charWidth 8 gives a 56 px button, so the no button moves to x=76.
	 */
	public void setText(String[] texts, int charWidth){
		yesBtn.setText(texts[0]);
		noBtn.setText(texts[1]);
		yesBtn.setSize(yesBtn.getText().length() * charWidth, yesBtn.getSize().y);
		noBtn.setSize(noBtn.getText().length() * charWidth, noBtn.getSize().y);
		noBtn.setLocation(yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS, 3);
	}
	/**
	 * Same as the other overload, but with a fixed 9 px per character. A 3-character label gets 27
	 * px, which puts the no button at x=47.
	 */
	public void setText(String[] texts){
		yesBtn.setText(texts[0]);
		noBtn.setText(texts[1]);
		yesBtn.setSize(yesBtn.getText().length() * 9, yesBtn.getSize().y);
		noBtn.setSize(noBtn.getText().length() * 9, noBtn.getSize().y);
		noBtn.setLocation(yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS, 3);
	}
	/**
	 * Sets both buttons explicitly so that exactly one shows as selected, matching the stored
	 * flag.
	 */
	public void setYes(boolean isYes){
		this.isYes = isYes;
		yesBtn.setSelection(isYes);
		noBtn.setSelection(!isYes);
	}
	
	public String getYesText(){
		return yesBtn.getText();
	}
	
	public String getNoText(){
		return noBtn.getText();
	}
	
	public SetupRadioButton(Composite parent, int style) {
		super(parent, style);
		initialize(parent);
	}
	
	/**
	 * The flag is assigned before initialize because initialize ends by calling setYes(isYes). The
	 * setYes call after it repeats the same value.
	 */
	public SetupRadioButton(Composite parent, int style, boolean isYes){
		super(parent, style);
		this.isYes = isYes;
		initialize(parent);
		this.setYes(isYes);
	}
	
	/**
	 * The yes button is packed before the no button is placed, so the no button's x uses the
	 * packed width of the "Yes" label.
	 */
	private void initialize(Composite parent){		
		this.setBackground(parent.getBackground());
		
		yesBtn = new Button(this, SWT.RADIO);
		noBtn = new Button(this, SWT.RADIO);
		
		yesBtn.setText("Yes");
		yesBtn.setLocation(0, 3);
		yesBtn.setBackground(parent.getBackground());
		yesBtn.pack();
		
		noBtn.setText("No");
		noBtn.setLocation(yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS, 3);
		noBtn.setBackground(parent.getBackground());		
		noBtn.pack();
		
		yesBtn.addMouseListener(new MouseListener(){
			public void mouseDoubleClick(MouseEvent e) {
			}

			// isYes changes on a mouse press here, on any selection change below, or through setYes.
			public void mouseDown(MouseEvent e) {
				isYes = true;
			}

			public void mouseUp(MouseEvent e) {
			}			
		});
		
		noBtn.addMouseListener(new MouseListener(){
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
				isYes = false;
			}

			public void mouseUp(MouseEvent e) {
			}			
		});
		
		// Reads the yes button's state whichever button fired, so isYes stays correct even when
		// the event comes from the no button.
		SelectionAdapter syncIsYes = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				isYes = yesBtn.getSelection();
			}
		};
		yesBtn.addSelectionListener(syncIsYes);
		noBtn.addSelectionListener(syncIsYes);
		
		// Applies the starting value: true by default, or the value the three-argument constructor
		// stored.
		setYes(isYes);
	}
	
	/**
	 * Adds the listener to both buttons rather than replacing earlier ones. SWT radio buttons
	 * report selection changes on the button losing selection as well as the one gaining it.
	 */
	public void setRadioListner(SelectionListener listener){
		yesBtn.addSelectionListener(listener);
		noBtn.addSelectionListener(listener);
	}
	
	/**
	 * Only changes the font; button sizes and positions are not recomputed here.
	 */
	public void setFont(Font font){
		super.setFont(font);
		yesBtn.setFont(font);
		noBtn.setFont(font);
	}
	
	/**
	 * Repacks only the yes button and does not move the no button. Call setNoBtnText afterwards to
	 * realign the row.
	 */
	public void setYesBtnText(String text) {
		yesBtn.setText(text);
		yesBtn.pack();
	}
	
	/**
	 * Placed against the yes button's current width, so relabel yes first when changing both
	 * labels.
	 */
	public void setNoBtnText(String text) {
		noBtn.setText(text);
		noBtn.setLocation(yesBtn.getSize().x + DIFF_BETWEEN_BUTTONS, 3);
		noBtn.pack();
	}
}
