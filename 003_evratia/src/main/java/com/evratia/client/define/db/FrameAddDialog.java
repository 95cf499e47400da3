/*
 * Title-area dialog with two text fields and a single OK button. createContents sets the title and
 * information message once the base class has built the dialog. createDialogArea lays out two
 * label and text pairs in two columns. The OK listener checks the input, builds the Frame and
 * closes only on success, so getFrame stays null if the dialog is closed any other way.
 */
package com.evratia.client.define.db;

import com.evratia.client.define.message.Messages;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the frame number and distance of a new frame. The caller sets the index.
 */
    public class FrameAddDialog extends TitleAreaDialog {

		private Text text2;
		private Text text3;
		private Frame frame;
		
		/**
		 * Returns null until OK builds the new frame.
		 */
		public Frame getFrame(){
			return frame;
		}
		
		public FrameAddDialog(Shell parentShell) {
			super(parentShell);
		}

		
		@Override
		protected Control createContents(Composite parent) {
			// The title and message need the title area that super.createContents makes, so they
			// are set after it.
			Control contents = super.createContents(parent);
			setTitle("Add Frame");
			setMessage(Messages.UpdateFrameDialog_1, IMessageProvider.INFORMATION);
			return contents;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
				
			GridLayout layout = new GridLayout();
			layout.numColumns=2;
			// The layout is put on parent itself, so the labels and texts go straight into the
			// area composite that the method returns.
			parent.setLayout(layout);
			
			Label label2 = new Label(parent, SWT.NONE);
							 label2.setText("Frame No : ");
				text2 = new Text(parent, SWT.BORDER);
			Label label3 = new Label(parent, SWT.NONE);
							 label3.setText("Frame Distance : ");
				text3 = new Text(parent, SWT.BORDER);
            
			return parent;
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// create the OK button only

			((GridLayout) parent.getLayout()).numColumns++;
			Button button = new Button(parent, SWT.PUSH);
			button.setText("OK");
			button.setFont(JFaceResources.getDialogFont());
			button.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {

					// An empty field shows the error and keeps the dialog open.
					if (text2.getText().length() == 0
							|| text3.getText().length() == 0)
						setErrorMessage(Messages.UpdateFrameDialog_6);
					else {
						try {
							frame = new Frame();
							// Double.valueOf accepts "12", "12.5" or "1e2"; for "12a" it throws
							// NumberFormatException, which is caught below.
							frame.setFrame_no(Double.valueOf(text2.getText()));
							frame.setFrame_dist(Double.valueOf(text3.getText())); 
							close();
						} catch (NumberFormatException ex) {
							// Drops the half-built frame, so getFrame never returns one that has
							// only its number set.
							frame = null;
							setErrorMessage(Messages.UpdateFrameDialog_6);
						}
					}

				}

			});
		}

		}
