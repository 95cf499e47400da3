/*
 * Title-area dialog that shows one Frame for editing: idx as a fixed label, frame number and
 * distance in text boxes filled from the frame given to the constructor. Its single OK button
 * parses the boxes into a new Frame, stores it in place of the original and closes, and callers
 * read the result through getFrame afterwards.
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

    public class UpdateFrameDialog extends TitleAreaDialog {

		private Text text2;
		private Text text3;
		private Label label4;
		private Frame frame;
		
		public Frame getFrame(){
			return frame;
		}
		
		/**
		 * Leaves frame null, yet createDialogArea reads its fields, so the two-argument
		 * constructor is the one that supplies the values shown.
		 */
		public UpdateFrameDialog(Shell parentShell) {
			super(parentShell);
		}
		public UpdateFrameDialog(Shell parentShell, Frame f) {
			super(parentShell);
			this.frame = f;
		}

		
		@Override
		protected Control createContents(Composite parent) {
			Control contents = super.createContents(parent);
			// Title and message are set after super.createContents because the title area exists
			// only once the contents are built.
			setTitle(Messages.UpdateFrameDialog_0);
			setMessage(Messages.UpdateFrameDialog_1, IMessageProvider.INFORMATION);
			return contents;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
				
			// Two grid columns pair each caption with its value widget, giving three rows: IDX,
			// Frame No and Frame Distance.
			GridLayout layout = new GridLayout();
			layout.numColumns=2;
			parent.setLayout(layout);
			
			// idx는 update불가능
			Label label1 = new Label(parent, SWT.NONE);
							 label1.setText("IDX : ");
				 // idx is shown in a Label, not a Text, so it cannot be edited; OK reads it back
				 // from this label.
				 label4 = new Label(parent, SWT.NONE);
							 label4.setText(Integer.toString(frame.getIdx()));	 
			Label label2 = new Label(parent, SWT.NONE);
							 label2.setText("Frame No : ");
				text2 = new Text(parent, SWT.BORDER);
							 text2.setText(Double.toString(frame.getFrame_no()));		 
			Label label3 = new Label(parent, SWT.NONE);
							 label3.setText("Frame Distance : ");
				text3 = new Text(parent, SWT.BORDER);
							 text3.setText(Double.toString(frame.getFrame_dist()));
            
			return parent;
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// create the OK button only

			((GridLayout) parent.getLayout()).numColumns++;
			// The button bar's grid gets one more column just before this button, since each
			// button occupies one grid cell.
			Button button = new Button(parent, SWT.PUSH);
			button.setText("OK");
			button.setFont(JFaceResources.getDialogFont());
			button.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {

					// An empty field, or text that is not a number, shows the error and keeps the
					// dialog open.
					if (text2.getText().length() == 0
							|| text3.getText().length() == 0)
						setErrorMessage(Messages.UpdateFrameDialog_6);
					else {
						// If any parse fails, frame keeps its previous value and the dialog stays
						// open showing the error message.
						try {
							Frame newFrame = new Frame();
							newFrame.setIdx(Integer.valueOf(label4.getText()));
							newFrame.setFrame_no(Double.valueOf(text2.getText()));
							newFrame.setFrame_dist(Double.valueOf(text3.getText())); 
							// Replacing frame with a fresh object leaves the caller's original
							// Frame unchanged, so both old and new can be handed on, as
							// ModelProvider.PutUpdate takes a before and an after frame.
							frame = newFrame;
							close();
						} catch (NumberFormatException ex) {
							setErrorMessage(Messages.UpdateFrameDialog_6);
						}
					}

				}

			});
		}

		}
