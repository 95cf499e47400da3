/*
 * Shows a modal, read-only dialog with a vessel's rolling-period figures and a sketch of its
 * heeled section. The constructor fetches the stability data and the vessel particulars. open
 * builds the widgets and then blocks in an event loop until the shell is disposed. createContents
 * ends by filling the text fields and hooking a paint listener, so each repaint calls
 * drawRollingPeriod, which scales the vessel's depth to a 70-pixel picture and draws the waterline
 * and the K, G, M and GO markers.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.stability.Particular;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RollingPeriod extends Dialog {

	protected Object result;
	protected Shell shell;
	private Text txtBreadth;
	private Text txtDraft;
	private Text txtGoM;
	private Text txtRollingPeriod;

	/**
	 * Both data objects are fetched once in the constructor, and every later read goes through
	 * these references, including each repaint.
	 */
	private Stability stabilityObject;
	private Particular particularObject;
	private Canvas canvasRollingPeriod;
	private DecimalFormat df2 = new DecimalFormat("0.00");

	/**
	 * Create the dialog
	 * 
	 * @param parent
	 */
	public RollingPeriod(Shell parent) {
		super(parent);
		stabilityObject = StabilityManager.getStabilityData();
		particularObject = OasisDataManager.getMyVessel().getPVesselDTO();
	}

	/**
	 * Open the dialog
	 * 
	 * @return the result
	 */
	public Object open() {
		// Widgets must exist before the shell opens, and the loop below keeps this call blocking
		// until the shell is closed. Nothing in this class assigns result.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	/**
	 * Create contents of the dialog
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE);

		// Size is set before location so that getBounds returns 478 by 220. With a parent of 1000
		// by 800, the shell lands at (261, 290).
		shell.setSize(478, 220);
		shell.setLocation(
				getParent().getSize().x / 2
						- (shell.getBounds().width / 2),
				getParent().getSize().y / 2
						- (shell.getBounds().height / 2));

		shell.setText("Calculate Rolling Period");

		canvasRollingPeriod = new Canvas(shell, SWT.NONE);
		canvasRollingPeriod.setBounds(18, 24, 170, 120);

		CLabel lblNewLabel = new CLabel(shell, SWT.NONE);
		lblNewLabel.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblNewLabel.setBounds(212, 18, 234, 21);
		lblNewLabel.setText("Calculate from IMO A749");

		CLabel lblMouldedBreadthm = new CLabel(shell, SWT.NONE);
		lblMouldedBreadthm.setText("Moulded Breadth (m)");
		lblMouldedBreadthm.setBounds(212, 43, 145, 21);

		CLabel lblMeanMouldedDraftm = new CLabel(shell, SWT.NONE);
		lblMeanMouldedDraftm.setText("Mean Moulded Draft (m)");
		lblMeanMouldedDraftm.setBounds(212, 68, 145, 21);

		CLabel lblGomm = new CLabel(shell, SWT.NONE);
		lblGomm.setText("GoM (m)");
		lblGomm.setBounds(212, 91, 145, 21);

		CLabel lblRollingPeriods = new CLabel(shell, SWT.NONE);
		lblRollingPeriods.setForeground(SharedColors.COLOR_WHITE);
		lblRollingPeriods.setBackground(SharedColors.COLOR_152_151_201);
		lblRollingPeriods.setText("Rolling Period (s)");
		lblRollingPeriods.setBounds(212, 122, 146, 21);

		txtBreadth = new Text(shell, SWT.BORDER);
		txtBreadth.setBounds(366, 45, 73, 21);
		txtDraft = new Text(shell, SWT.BORDER);
		txtDraft.setBounds(366, 69, 73, 21);
		txtGoM = new Text(shell, SWT.BORDER);
		txtGoM.setBounds(367, 93, 73, 21);
		txtRollingPeriod = new Text(shell, SWT.BORDER);
		txtRollingPeriod.setBounds(368, 122, 73, 21);
		txtRollingPeriod.setBackground(ResourceManager.getColor(218, 224, 40));

		final Button btnClose = new Button(shell, SWT.NONE);
		btnClose.setBounds(366, 153, 76, 25);
		btnClose.setText("Close");
		// The dialog closes on mouse release only, because this listener ignores selection events,
		// so keyboard activation of the button does not close it.
		btnClose.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
				shell.close();
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		});
		displayResult();

	}

	/**
	 * Values are shown with two decimals, so 7.136 appears as 7.14. The drawing itself happens
	 * later, on every repaint of the canvas.
	 */
	private void displayResult() {
		txtBreadth.setText(df2.format(particularObject.getWidth()));
		txtDraft.setText(df2.format(stabilityObject.draftMid));
		txtGoM.setText(df2.format(stabilityObject.GM));
		txtRollingPeriod.setText(df2.format(stabilityObject.rollingPeriod));

		canvasRollingPeriod.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				drawRollingPeriod(gc);
			}
		});
	}

	protected void drawRollingPeriod(GC gc) {
		// The picture is fetched on every repaint and drawn at the canvas's top-left corner, and
		// the pixel constants below are canvas coordinates laid over it.
		Image image = ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/plan/button/stab/Stability_RollingPeriod.png");
		gc.drawImage(image, 0, 0);

		final float vesselDepth = particularObject.getDepth();
		// scale from vessel metres to picture pixels
		final int picutreHeight = 70;
		final int pictureBaseLine = 88;
		// This is pixels per metre: a 14 m depth gives 70 / 14 = 5, and a depth of zero makes it
		// infinite.
		final float pictureHeightPerMeter = picutreHeight / vesselDepth;

		final int zeroX = 84;

		final int x0 = 16;
		final int x1 = 152;
		// Draft and the heel offset are heights above baseline row 88, so they are subtracted from
		// it to get screen rows.
		final int y0 = (int) Math
				.floor(stabilityObject.draftMid * pictureHeightPerMeter);
		// This is the waterline's rise at a horizontal distance of half the depth from the centre
		// line. With depth 14 m, 5 px/m and a 10 degree heel, tan(10°) ≈ 0.176, and 0.176 × 7 × 5
		// ≈ 6.2, which floors to 6.
		final int y1 = (int) Math.floor(Math
				.tan(((stabilityObject.heelingAngle * Math.PI) / 180))
				* (vesselDepth / 2) * pictureHeightPerMeter);

		// heeled waterline through the centre line
		gc.setForeground(SharedColors.COLOR_RED);
		gc.setLineWidth(2);
		// With draft 7 m (y0 = 35) and y1 = 6, the left end sits at row 59, the centre at 53 and
		// the right end at 47, so a positive heel tilts the line down to the left.
		gc.drawLine(x0, pictureBaseLine - y0 + y1, zeroX, pictureBaseLine - y0);
		gc.drawLine(zeroX, pictureBaseLine - y0, x1, pictureBaseLine - y0 - y1);

		// Marker heights are truncated by the int cast rather than floored, and GO lies GGo above
		// G.
		final int ogY = (int) (stabilityObject.KG * pictureHeightPerMeter);
		final int otY = (int) (stabilityObject.KMT * pictureHeightPerMeter);
		final int goY = (int) ((stabilityObject.KG + stabilityObject.GGo) * pictureHeightPerMeter);

		gc.setForeground(SharedColors.COLOR_BLACK);
		gc.setLineWidth(1);
		// Each marker is a 2 by 2 square around its point on the centre line, with its letter
		// offset beside it.
		gc.drawRectangle(zeroX - 1, pictureBaseLine - 1, 2, 2);
		gc.drawText("K", zeroX - 8, pictureBaseLine - 8, true);
		gc.drawRectangle(zeroX - 1, pictureBaseLine - ogY - 1, 2, 2);
		gc.drawText("G", zeroX + 5, pictureBaseLine - ogY - 7, true);
		gc.drawRectangle(zeroX - 1, pictureBaseLine - otY - 1, 2, 2);
		gc.drawText("M", zeroX + 5, pictureBaseLine - otY - 7, true);
		gc.drawRectangle(zeroX - 1, pictureBaseLine - goY - 1, 2, 2);
		gc.drawText("GO", zeroX - 17, pictureBaseLine - goY - 7, true);
	}
}
