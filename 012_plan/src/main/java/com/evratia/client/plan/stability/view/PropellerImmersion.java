/*
 * Shows a modal SWT dialog with a schematic of how deeply the propeller is immersed, plus the
 * after draft and propeller particulars as two-decimal text. open() builds the widgets, and
 * createContents() finishes by loading the vessel particulars, so they are in place before the
 * canvas first paints. Each paint draws a fixed propeller image and then a red waterline through
 * two points. One point is the immersion percentage scaled onto the propeller's pixel height. The
 * other is the after draft at A.P., scaled with the propeller diameter as metres-to-pixels.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Particular;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PropellerImmersion extends Dialog {

	protected Object result;
	protected Shell shlPropellerImmersion;

	private Vessel vessel;
	private Particular particularObject;

	private Canvas canvas;
	/**
	 * Shared by the value labels and the painted percentage text, so 5 prints as "5.00".
	 */
	private DecimalFormat df2 = new DecimalFormat("0.00");
	private CLabel txtDraftAP;
	private CLabel txtPropDiameter;
	private CLabel txtLa;
	private CLabel txtHs;

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 */
	public PropellerImmersion(Shell parent) {
		super(parent);
	}

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 * @param style
	 */
	public PropellerImmersion(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		this.createContents();
		shlPropellerImmersion.open();
		shlPropellerImmersion.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller in a local event loop until the user closes the shell, then returns.
		while (!shlPropellerImmersion.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		return result;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 */
	protected void createContents() {
		shlPropellerImmersion = new Shell(getParent(), SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		shlPropellerImmersion.setImage(ResourceManager.getPluginImage("com.evratia.client.plan",
				"icons/Stability/Stability_Density_SetSeaWater_s.png"));
		// The shell's top-left corner is placed at half the parent's width and height.
		shlPropellerImmersion.setLocation(getParent().getSize().x / 2, getParent().getSize().y / 2);
		shlPropellerImmersion.setSize(545, 534);
		shlPropellerImmersion.setText("Propeller Immersion");
		shlPropellerImmersion.setBackground(ResourceManager.getColor(210, 210, 212));
		shlPropellerImmersion.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(shlPropellerImmersion, SWT.NONE);
		
		Group grpPropellerImmersionStatus = new Group(composite, SWT.NONE);
		grpPropellerImmersionStatus.setText(" Propeller Immersion Status ");
		grpPropellerImmersionStatus.setBounds(10, 10, 518, 486);
		
		Label lblNewLabel_1 = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblNewLabel_1.setBounds(16, 351, 370, 15);
		lblNewLabel_1.setText("dA : After draft at A.P.");
		
		Label lblDp = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblDp.setText("Dp : Diameter of propeller");
		lblDp.setBounds(16, 376, 370, 15);
		
		Label lblLaHorizontal = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblLaHorizontal.setText("La : Horizontal distance from AP to propeller bladde tip");
		lblLaHorizontal.setBounds(16, 400, 370, 15);
		
		Label lblHsVertical = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblHsVertical.setText("Hs : Vertical distance from bottom of keel line to shaft center line");
		lblHsVertical.setBounds(16, 424, 370, 15);
		
		Label lblWaterline = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblWaterline.setText("Waterline");
		lblWaterline.setBounds(16, 447, 50, 15);
		
		Label lblLine = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblLine.setBackground(SharedColors.COLOR_RED);
		lblLine.setBounds(71, 454, 45, 3);
		
		Label lblNote = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblNote.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblNote.setForeground(SharedColors.COLOR_RED);
		lblNote.setText("Note : This view is schematic.");
		lblNote.setBounds(292, 461, 198, 15);
		
		canvas = new Canvas(grpPropellerImmersionStatus, SWT.BORDER);
		canvas.setBounds(10, 21, 500, 318);
		
		txtDraftAP = new CLabel(grpPropellerImmersionStatus, SWT.BORDER);
		txtDraftAP.setAlignment(SWT.RIGHT);
		txtDraftAP.setBackground(SharedColors.COLOR_WHITE);
		txtDraftAP.setBounds(392, 347, 62, 21);
		txtDraftAP.setText("");
		
		txtPropDiameter = new CLabel(grpPropellerImmersionStatus, SWT.BORDER);
		txtPropDiameter.setAlignment(SWT.RIGHT);
		txtPropDiameter.setText("");
		txtPropDiameter.setBackground(SharedColors.COLOR_WHITE);
		txtPropDiameter.setBounds(392, 372, 62, 21);
		
		txtLa = new CLabel(grpPropellerImmersionStatus, SWT.BORDER);
		txtLa.setAlignment(SWT.RIGHT);
		txtLa.setText("");
		txtLa.setBackground(SharedColors.COLOR_WHITE);
		txtLa.setBounds(392, 397, 62, 21);
		
		txtHs = new CLabel(grpPropellerImmersionStatus, SWT.BORDER);
		txtHs.setAlignment(SWT.RIGHT);
		txtHs.setText("");
		txtHs.setBackground(SharedColors.COLOR_WHITE);
		txtHs.setBounds(392, 422, 62, 21);
		
		Label label = new Label(grpPropellerImmersionStatus, SWT.NONE);
		label.setText("dA : After draft at A.P.");
		label.setBounds(160, 351, 20, 15);
		
		Label lblNewLabel = new Label(grpPropellerImmersionStatus, SWT.NONE);
		lblNewLabel.setBounds(459, 350, 26, 15);
		lblNewLabel.setText("(m)");
		
		Label label_1 = new Label(grpPropellerImmersionStatus, SWT.NONE);
		label_1.setText("(m)");
		label_1.setBounds(460, 376, 26, 15);
		
		Label label_2 = new Label(grpPropellerImmersionStatus, SWT.NONE);
		label_2.setText("(m)");
		label_2.setBounds(460, 400, 26, 15);
		
		Label label_3 = new Label(grpPropellerImmersionStatus, SWT.NONE);
		label_3.setText("(m)");
		label_3.setBounds(460, 424, 26, 15);

		// Repaints recompute the line from the static Stability values each time, so the drawing
		// reflects their values at paint time.
		canvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				drawWaterLine(gc);
			}
		});

		// Must stay after the canvas is built and before the shell opens, because drawWaterLine
		// reads particularObject set here.
		setInitialValues();
	}

	/**
	 * All fixed coordinates below are pixel positions inside the propeller image, which is drawn
	 * unscaled at the canvas origin.
	 */
	protected void drawWaterLine(GC g2) {

		// 프로펠러 이미지 내 프로펠러 상단/하단 Y 좌표
		float propShaftTopInImg = 130;
		float propShaftBottomInImg = 266;

		// 프로펠러 x축 위치
		float propShaftLeftInImg = 295;
		
		// Bottom Of Keel Y 축 위치
		float bottomOfKeelInImg = 270;
		// (선수미방향으로 직선으로 볼 때) A.P. 위치
		float draftApLeftInImg = 212;

		// 이미지에서 프로펠러가 차지하는 세로 길이 (pixel)
		float propHeightInImg = (propShaftBottomInImg - propShaftTopInImg);

		// 1. 잠김퍼센트(%) 를 이미지상 높이거리로 변환
		float propImmersionInImg = (propHeightInImg * Stability.propellerImmersion / 100.0f);
		// Immersion is measured up from the shaft bottom at 266, which sits 4 px above the keel
		// line at 270. Example: 136 px propeller height at 50% gives 68 px, so the top is 270 -
		// (68 + 4) = 198.
		float propImmersionTopInImg = (bottomOfKeelInImg - (propImmersionInImg + (bottomOfKeelInImg - propShaftBottomInImg)));

		// 프로펠러 지름 (세로 길이)
		float diameter = particularObject.getPpDiameter();
		// 프로펠러 m 당 이미지 세로 픽셀 길이
		float unitHeightPerMeterInImg = (propHeightInImg / diameter);
		// 현재 선미 흘수 길이를 이미지 픽셀 길이로 구함
		float draftApHeightInImg = Stability.draftAP * unitHeightPerMeterInImg;
		// 2. bottomOfKeelInImg 위치에서 선미 흘수 길이 만큼 위로 올라간 위치에 해당하는
		// 이미지의 Y 좌표
		float draftApTopInImg = (bottomOfKeelInImg - draftApHeightInImg);

		// Drawn before the line and text so that they appear on top of the image.
		Image drawImg = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/button/stab/Stability_Propeller.png");
		g2.drawImage(drawImg, 0, 0);

		// 3. 캔버스 양 끝 x 좌표에서 흘수선의 Y 좌표를 구해서 선그림
		int x1 = 10;
		// Leaves a 10 px margin at each side of the canvas, so the line is extrapolated across
		// nearly the full width.
		int x2 = canvas.getSize().x - x1;

		// The line passes through the A.P. draft point (212, draftApTopInImg) and the immersion
		// point (295, propImmersionTopInImg). With the example values 170 and 198, x = 10 gives
		// about 101.
		int y1 = getTopInImgForX(draftApLeftInImg, draftApTopInImg, propShaftLeftInImg, propImmersionTopInImg, x1);
		int y2 = getTopInImgForX(draftApLeftInImg, draftApTopInImg, propShaftLeftInImg, propImmersionTopInImg, x2);

		g2.setForeground(SharedColors.COLOR_RED);
		String str = new StringBuilder().append(df2.format(Stability.propellerImmersion)).append("%").toString();
		// The label is drawn 5 px right of the shaft position and 20 px above the immersion point,
		// with a transparent background.
		g2.drawText(str, (int) propShaftLeftInImg + 5, (int) (propImmersionTopInImg - 20), true);
		g2.drawLine(x1, y1, x2, y2);
		// Restores black so that later drawing on this GC does not inherit the red.
		g2.setForeground(SharedColors.COLOR_BLACK);
	}
	
	// (x1, y1), (x2, y2) 를 지나는 직선 위에서 x 에 해당하는 Y 좌표
	private int getTopInImgForX(float x1, float y1, float x2, float y2, int x) {
		float result = ((y2 - y1) / (x2 - x1)) * (x - x1) + y1;
		// The cast truncates toward zero, so 101.85 becomes 101.
		return (int) result;
	}

	private void setInitialValues() {
		
		// Reads the current vessel from the shared data manager each time the dialog is built.
		vessel = OasisDataManager.getMyVessel();
		particularObject = vessel.getPVesselDTO();
		
		// The after draft comes from the static Stability state, while the other three values come
		// from the vessel particulars.
		txtDraftAP.setText(df2.format(Stability.draftAP));
		
		txtPropDiameter.setText(df2.format(particularObject.getPpDiameter()));
		txtLa.setText(df2.format(particularObject.getPpDist2Ap()));
		txtHs.setText(df2.format(particularObject.getPpCenterDist2Keel()));
 	}
}
