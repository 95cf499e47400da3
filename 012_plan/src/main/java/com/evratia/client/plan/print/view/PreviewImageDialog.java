/*
 * Shows a print preview in a resizable dialog with page navigation, a zoom spinner and a Print
 * button. The dialog never draws pages itself: page and zoom changes go to PrintBinder, and the
 * new image comes back later through setImage, which only stores it and asks for a redraw.
 * paintImage scales whichever image is current to the canvas on every paint. currentPage lives
 * here and is bounded by the pageCount given at construction, which nothing here updates
 * afterwards.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.plan.print.obj.PrintBinder;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Print preview of a page image drawn at the printer's size, fitted into the dialog. Page, zoom
 * (the line width the print operations draw with) and print requests go to the registered
 * PrintListener through PrintBinder; the listener answers a page or zoom change with setImage.
 */
public class PreviewImageDialog extends Dialog {

	private Image image;
	private int pageCount;
	/**
	 * Zero-based; the label shows it plus one.
	 */
	private int currentPage = 0;

	private Canvas canvas;
	private Label pageLabel;
	private Button prevButton;
	private Button nextButton;

	public PreviewImageDialog(Shell parentShell, Image image, int pageCount) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		this.image = image;
		this.pageCount = pageCount;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Print Preview");
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 700);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(6, false));

		prevButton = new Button(area, SWT.PUSH);
		prevButton.setText("< Prev");
		prevButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changePage(currentPage - 1);
			}
		});
		nextButton = new Button(area, SWT.PUSH);
		nextButton.setText("Next >");
		nextButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changePage(currentPage + 1);
			}
		});
		pageLabel = new Label(area, SWT.NONE);
		pageLabel.setLayoutData(new GridData(80, SWT.DEFAULT));

		new Label(area, SWT.NONE).setText("Zoom :");
		final Spinner zoomSpinner = new Spinner(area, SWT.BORDER);
		// setValues(selection, minimum, maximum, digits, increment, pageIncrement): starts at 8,
		// ranges from 1 to 20, has no decimals, and steps by 1 or by 2 per page.
		zoomSpinner.setValues(8, 1, 20, 0, 1, 2);
		zoomSpinner.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only the new value is sent. The image changes only when the listener answers
				// with setImage.
				PrintBinder.getInstance().changeZoom(zoomSpinner.getSelection());
			}
		});
		// An empty label that grabs the sixth column's spare width, so the controls stay packed to
		// the left.
		new Label(area, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		canvas = new Canvas(area, SWT.BORDER | SWT.DOUBLE_BUFFERED);
		canvas.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		// Spans all six columns of the toolbar row and takes all the remaining space.
		canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1));
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paintImage(e.gc);
			}
		});
		// Must run after the buttons and the label exist, because updatePage writes to all three.
		updatePage();
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "Print", false);
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// A cancelled print dialog returns null, and then nothing is printed. The preview
			// stays open in both cases.
			PrinterData data = new PrintDialog(getShell()).open();
			if (data != null)
				PrintBinder.getInstance().print(new Printer(data));
		} else {
			// Close, and any other id, is passed on as cancel, so the dialog closes with CANCEL as
			// its return code.
			super.buttonPressed(IDialogConstants.CANCEL_ID);
		}
	}

	/** Shows a newly drawn page image (after a page or zoom change). */
	public void setImage(Image image) {
		this.image = image;
		// setImage may come before the dialog area is built or after the window has closed. In
		// those cases the image is only stored.
		if (canvas != null && !canvas.isDisposed())
			canvas.redraw();
	}

	private void changePage(int page) {
		// Out-of-range pages are ignored, so Prev on page 0 or Next on the last page never reaches
		// PrintBinder.
		if (page < 0 || page >= pageCount)
			return;
		currentPage = page;
		updatePage();
		PrintBinder.getInstance().changePage(page);
	}

	private void updatePage() {
		pageLabel.setText((currentPage + 1) + " / " + pageCount);
		prevButton.setEnabled(currentPage > 0);
		// With pageCount 1 both buttons are disabled. With pageCount 0 both are disabled too, and
		// the label reads "1 / 0".
		nextButton.setEnabled(currentPage < pageCount - 1);
	}

	/** Draws the page image scaled to fit the canvas, keeping its proportions, centred. */
	private void paintImage(GC gc) {
		if (image == null || image.isDisposed())
			return;
		Rectangle src = image.getBounds();
		Rectangle dst = canvas.getClientArea();
		// Leaves a 10-pixel margin and picks the tighter axis. Example: a 2480x3508 image on an
		// 880x600 area gives min(870/2480, 590/3508) = min(0.351, 0.168) = 0.168, so w=417 and
		// h=590, drawn at x=(880-417)/2=231 and y=5.
		double scale = Math.min((double) (dst.width - 10) / src.width, (double) (dst.height - 10) / src.height);
		// A canvas no larger than the margin gives a zero or negative scale, and then nothing is
		// drawn.
		if (scale <= 0)
			return;
		int w = (int) (src.width * scale);
		int h = (int) (src.height * scale);
		gc.setAntialias(SWT.ON);
		gc.setInterpolation(SWT.HIGH);
		gc.drawImage(image, 0, 0, src.width, src.height, (dst.width - w) / 2, (dst.height - h) / 2, w, h);
	}
}
