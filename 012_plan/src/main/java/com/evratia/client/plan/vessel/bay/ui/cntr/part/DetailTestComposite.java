/*
 * Builds a fixed-pixel SWT panel that shows the details of one container in a vessel bay. The
 * panel has a summary strip, a "General" expand item with port, type, weight and booking fields,
 * IMDG and over-dimension groups, a remark area, and two more expand bars on the right with IMDG
 * and over-dimension rows. The constructor creates each widget with absolute bounds, and many
 * labels start with placeholder text. setContainer then writes one VContainer's values into the
 * summary, General and IMDG-group labels, and colors port codes through DataHelper. Widgets held
 * only in local variables, and the labels inside the right-hand expand bars, keep their
 * constructor text.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * vessels bay -> container dimension UI
 */
public class DetailTestComposite extends Composite {
	/**
	 * Value labels inside the right-hand IMDG expand item. They start with the text "label", and
	 * setContainer writes to the imdg, imdg2, imdg3, imdg4 and unno labels of the IMDG group
	 * instead of these.
	 */
	private CLabel imdg4_1;
	private CLabel imdg3_1;
	private CLabel imdg2_1;
	private CLabel unno_1;
	private CLabel imdg_1;
	/**
	 * Remark inputs in the Remark group. The StyledText accepts at most 200 characters, and
	 * setContainer neither reads nor writes either field.
	 */
	private StyledText styledText;
	private Text text;
	/**
	 * Value labels that setContainer fills from a VContainer. Most carry placeholder text from the
	 * constructor until the first call.
	 */
	private CLabel cntr_no;
	private CLabel pol;
	private CLabel pod;
	private CLabel pod2;
	private CLabel sztp;
	private CLabel sztpiso;
	private CLabel fe;
	private CLabel weight;
	private CLabel operator;
	private CLabel cargo;
	private CLabel blno;
	private CLabel bookingno;
	private CLabel temp;
	private CLabel delv;	
	private CLabel por;
	private CLabel fpod;
	private CLabel dest;
	private CLabel imdg;
	private CLabel imdg2;
	private CLabel imdg3;
	private CLabel imdg4;
	private CLabel unno;
	/**
	 * Shows "Stack" or "LI", chosen in setContainer from the container status.
	 */
	private CLabel status;

	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public DetailTestComposite(Composite parent, int style) {
		// No layout manager is set, so every child is placed with setBounds in pixels and a moved
		// widget needs its neighbours adjusted by hand. In the left column the summary spans y 5
		// to 47, the General bar 53 to 324 (53+271), the IMDG and dimension groups 346 to 494
		// (346+148), and Remark 504 to 603 (504+99).
		super(parent, style);

		// Five rows step 24 px from y 22 (22, 46, 70, 94, 118). Captions sit at x 10 with width
		// 44, and values at x 60 with width 67, which ends at 127 inside the 144 px group.
		Group grpImdg = new Group(this, SWT.NONE);
		// The leading spaces keep the title clear of the icon label, which is placed at (10, -4)
		// over the group's title strip.
		grpImdg.setText("       IMDG");
		grpImdg.setBounds(10, 346, 144, 148);

		CLabel lblImdg = new CLabel(grpImdg, SWT.NONE);
		lblImdg.setBounds(10, 22, 44, 18);
		lblImdg.setText("IMDG");

		CLabel lblUnno = new CLabel(grpImdg, SWT.NONE);
		lblUnno.setBounds(10, 46, 44, 18);
		lblUnno.setText("UNNO");

		CLabel lblImdg_1 = new CLabel(grpImdg, SWT.NONE);
		lblImdg_1.setBounds(10, 70, 44, 18);
		lblImdg_1.setText("IMDG2");

		CLabel lblImdg_2 = new CLabel(grpImdg, SWT.NONE);
		lblImdg_2.setBounds(10, 94, 44, 18);
		lblImdg_2.setText("IMDG3");

		imdg = new CLabel(grpImdg, SWT.NONE);
		imdg.setBounds(60, 22, 67, 18);
		imdg.setBackground(SharedColors.COLOR_WHITE);

		CLabel lblImdg_4 = new CLabel(grpImdg, SWT.NONE);
		lblImdg_4.setBounds(10, 118, 44, 18);
		lblImdg_4.setText("IMDG4");

		unno = new CLabel(grpImdg, SWT.NONE);
		unno.setBounds(60, 46, 67, 18);
		unno.setBackground(SharedColors.COLOR_WHITE);

		imdg2 = new CLabel(grpImdg, SWT.NONE);
		imdg2.setBounds(60, 70, 67, 18);
		imdg2.setBackground(SharedColors.COLOR_WHITE);

		imdg3 = new CLabel(grpImdg, SWT.NONE);
		imdg3.setBounds(60, 94, 67, 18);
		imdg3.setBackground(SharedColors.COLOR_WHITE);

		imdg4 = new CLabel(grpImdg, SWT.NONE);
		imdg4.setBounds(60, 118, 67, 18);
		imdg4.setBackground(SharedColors.COLOR_WHITE);

		// Icon-only label with negative y, so it draws over the group border and title rather than
		// inside the content area.
		CLabel lblNewLabel_1 = new CLabel(grpImdg, SWT.NONE);
		lblNewLabel_1.setImage(ResourceManager.getPluginImage(Activator
				.getDefault(), "icon/imdg/imdg21_16.gif"));
		lblNewLabel_1.setBounds(10, -4, 22, 22);

		// Untitled group holding the status and container-number labels on one row at y 14.
		Group grpSummary = new Group(this, SWT.NONE);
		grpSummary.setBounds(10, 5, 334, 42);

		status = new CLabel(grpSummary, SWT.NONE);
		status.setBackground(SharedColors.COLOR_WHITE);
		status.setBounds(61, 14, 54, 18);

		// Bold 10 pt font on a pale green background set the container number apart. The
		// placeholder text is replaced on each setContainer call.
		cntr_no = new CLabel(grpSummary, SWT.NONE);
		cntr_no.setFont(SharedColors.SYSTEM_FONT_10_B);
		cntr_no.setBackground(ResourceManager.getColor(232, 253, 239));
		cntr_no.setBounds(208, 14, 105, 20);
		cntr_no.setText("CNTR0000001");

		CLabel lblContainerNo = new CLabel(grpSummary, SWT.NONE);
		lblContainerNo.setBounds(121, 14, 92, 18);
		lblContainerNo.setText("Container No");

		CLabel lblStatus = new CLabel(grpSummary, SWT.NONE);
		lblStatus.setBounds(10, 14, 60, 18);
		lblStatus.setText("Status");

		// Five rows (Height, Fore, Aft, Port, Stb'd) have two value columns at x 60 and x 99, each
		// 33 px wide, followed by a "cm" caption at x 134. Every label here is a local variable,
		// so no code outside the constructor can change them.
		Group grpDimension = new Group(this, SWT.NONE);
		grpDimension.setBounds(160, 346, 184, 148);
		grpDimension.setText("       Over Dimension");

		CLabel lblHeight = new CLabel(grpDimension, SWT.NONE);
		lblHeight.setBounds(10, 24, 44, 18);
		lblHeight.setText("Height");

		CLabel lblFore = new CLabel(grpDimension, SWT.NONE);
		lblFore.setBounds(10, 48, 44, 18);
		lblFore.setText("Fore");

		CLabel lblAft = new CLabel(grpDimension, SWT.NONE);
		lblAft.setBounds(10, 72, 44, 18);
		lblAft.setText("Aft");

		CLabel lblPort = new CLabel(grpDimension, SWT.NONE);
		lblPort.setBounds(10, 96, 44, 18);
		lblPort.setText("Port");

		CLabel lblStbd = new CLabel(grpDimension, SWT.NONE);
		lblStbd.setBounds(10, 120, 44, 18);
		lblStbd.setText("Stb'd");

		CLabel label_7 = new CLabel(grpDimension, SWT.NONE);
		label_7.setBounds(60, 24, 33, 18);
		label_7.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_8 = new CLabel(grpDimension, SWT.NONE);
		label_8.setBounds(60, 48, 33, 18);
		label_8.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_9 = new CLabel(grpDimension, SWT.NONE);
		label_9.setBounds(60, 72, 33, 18);
		label_9.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_10 = new CLabel(grpDimension, SWT.NONE);
		label_10.setBounds(60, 96, 33, 18);
		label_10.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_11 = new CLabel(grpDimension, SWT.NONE);
		label_11.setBounds(60, 120, 33, 18);
		label_11.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_12 = new CLabel(grpDimension, SWT.NONE);
		label_12.setBounds(99, 24, 33, 18);
		label_12.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_13 = new CLabel(grpDimension, SWT.NONE);
		label_13.setBounds(99, 48, 33, 18);
		label_13.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_14 = new CLabel(grpDimension, SWT.NONE);
		label_14.setBounds(99, 72, 33, 18);
		label_14.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_15 = new CLabel(grpDimension, SWT.NONE);
		label_15.setBounds(99, 96, 33, 18);
		label_15.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_16 = new CLabel(grpDimension, SWT.NONE);
		label_16.setBounds(99, 120, 33, 18);
		label_16.setBackground(SharedColors.COLOR_WHITE);

		CLabel label_17 = new CLabel(grpDimension, SWT.NONE);
		label_17.setBounds(134, 24, 24, 18);
		label_17.setText("cm");

		CLabel label_18 = new CLabel(grpDimension, SWT.NONE);
		label_18.setBounds(134, 48, 24, 18);
		label_18.setText("cm");

		CLabel label_19 = new CLabel(grpDimension, SWT.NONE);
		label_19.setBounds(134, 72, 24, 18);
		label_19.setText("cm");

		CLabel label_20 = new CLabel(grpDimension, SWT.NONE);
		label_20.setBounds(134, 96, 24, 18);
		label_20.setText("cm");

		CLabel label_21 = new CLabel(grpDimension, SWT.NONE);
		label_21.setBounds(134, 120, 24, 18);
		label_21.setText("cm");

		CLabel lblNewLabel = new CLabel(grpDimension, SWT.NONE);
		lblNewLabel.setImage(ResourceManager.getPluginImage(
				Activator.getDefault(), "icon/cargo_ak.ico"));
		lblNewLabel.setBounds(10, -4, 22, 22);

		// Two rows: a single-line bordered Text at y 13 and a taller StyledText at y 46, both 273
		// px wide from x 51.
		Group grpRemark = new Group(this, SWT.NONE);
		grpRemark.setBounds(10, 504, 334, 99);
		grpRemark.setText("Remark");

		CLabel lblSt = new CLabel(grpRemark, SWT.NONE);
		lblSt.setBounds(10, 20, 22, 18);
		lblSt.setText("1st");

		CLabel lblNd = new CLabel(grpRemark, SWT.NONE);
		lblNd.setBounds(10, 46, 22, 18);
		lblNd.setText("2nd");

		text = new Text(grpRemark, SWT.BORDER);
		text.setToolTipText("50");
		text.setBounds(51, 13, 273, 25);

		styledText = new StyledText(grpRemark, SWT.BORDER);
		styledText.setTextLimit(200);
		styledText.setBounds(51, 46, 273, 37);

		// Lower right-hand expand bar, ending at y 494 (275+219) so its bottom lines up with the
		// IMDG and dimension groups.
		ExpandBar expandBar_1 = new ExpandBar(this, SWT.NONE);
		expandBar_1.setFont(ResourceManager.getFont("Verdana", 10, SWT.NORMAL));
		expandBar_1.setBounds(373, 275, 186, 219);
		expandBar_1.setLayoutDeferred(true);
		expandBar_1.setBackground(SharedColors.COLOR_192_192_192);

		ExpandItem xpndtmIndg = new ExpandItem(expandBar_1, SWT.NONE);
		xpndtmIndg.setImage(ResourceManager.getPluginImage(Activator
				.getDefault(), "icon/cargo_dg.gif"));
		// The item is created expanded, so its control shows without the user opening it.
		xpndtmIndg.setExpanded(true);
		xpndtmIndg.setText("IMDG");
		// This second setImage replaces the plugin icon set a few lines above, so the item shows
		// the image from ResourceImages.
		xpndtmIndg.setImage(ResourceImages.getImage("plan/status/CargoType_dangerous_16.png"));

		Composite composite = new Composite(expandBar_1, SWT.NONE);
		// The height is taken from the composite's preferred size at this point, before its labels
		// are created below, plus 10 px of padding.
		xpndtmIndg.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + 10);
		xpndtmIndg.setControl(composite);

		CLabel lblImdg_3 = new CLabel(composite, SWT.NONE);
		lblImdg_3.setBounds(10, 10, 44, 18);
		lblImdg_3.setText("IMDG");

		// Rows here step 24 px from y 10 (10, 34, 58, 82, 106), using the same caption and value
		// widths as the IMDG group.
		imdg_1 = new CLabel(composite, SWT.NONE);
		imdg_1.setBounds(60, 10, 67, 18);
		imdg_1.setBackground(SharedColors.COLOR_WHITE);
		imdg_1.setText("label");

		CLabel lblUnno_1 = new CLabel(composite, SWT.NONE);
		lblUnno_1.setBounds(10, 34, 44, 18);
		lblUnno_1.setText("UNNO");

		unno_1 = new CLabel(composite, SWT.NONE);
		unno_1.setBounds(60, 34, 67, 18);
		unno_1.setBackground(SharedColors.COLOR_WHITE);
		unno_1.setText("label");

		CLabel lblImdg_5 = new CLabel(composite, SWT.NONE);
		lblImdg_5.setBounds(10, 58, 44, 18);
		lblImdg_5.setText("IMDG2");

		imdg2_1 = new CLabel(composite, SWT.NONE);
		imdg2_1.setBounds(60, 58, 67, 18);
		imdg2_1.setBackground(SharedColors.COLOR_WHITE);
		imdg2_1.setText("label");

		CLabel label_27 = new CLabel(composite, SWT.NONE);
		label_27.setBounds(10, 82, 44, 18);
		label_27.setText("IMDG3");

		imdg3_1 = new CLabel(composite, SWT.NONE);
		imdg3_1.setBounds(60, 82, 67, 18);
		imdg3_1.setBackground(SharedColors.COLOR_WHITE);
		imdg3_1.setText("label");

		CLabel label_28 = new CLabel(composite, SWT.NONE);
		label_28.setBounds(10, 106, 44, 18);
		label_28.setText("IMDG4");

		imdg4_1 = new CLabel(composite, SWT.NONE);
		imdg4_1.setBounds(60, 106, 67, 18);
		imdg4_1.setBackground(SharedColors.COLOR_WHITE);
		imdg4_1.setText("label");

		// Upper right-hand expand bar, spanning y 53 to 272 beside the General bar. Its rows have
		// value columns at x 60 and x 99 and the "cm" captions at x 138.
		ExpandBar expandBar_2 = new ExpandBar(this, SWT.NONE);
		expandBar_2.setBounds(375, 53, 184, 219);
		expandBar_2.setLayoutDeferred(true);
		expandBar_2.setBackground(SharedColors.COLOR_WHITE);

		ExpandItem xpndtmNewItem_1 = new ExpandItem(expandBar_2, SWT.NONE);
		xpndtmNewItem_1.setImage(ResourceManager.getPluginImage(Activator
				.getDefault(), "icon/cargo_ak.ico"));
		xpndtmNewItem_1.setExpanded(true);
		xpndtmNewItem_1.setText("Over Dimension");

		Composite composite_1 = new Composite(expandBar_2, SWT.NONE);
		// As with the IMDG item, the height is measured before the labels are added to
		// composite_1.
		xpndtmNewItem_1.setHeight(composite_1.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y + 10);
		xpndtmNewItem_1.setControl(composite_1);

		CLabel lblHeight_1 = new CLabel(composite_1, SWT.NONE);
		lblHeight_1.setBounds(10, 10, 44, 18);
		lblHeight_1.setText("Height");

		CLabel lblFore_1 = new CLabel(composite_1, SWT.NONE);
		lblFore_1.setBounds(10, 34, 44, 18);
		lblFore_1.setText("Fore");

		CLabel lblAft_1 = new CLabel(composite_1, SWT.NONE);
		lblAft_1.setBounds(10, 58, 44, 18);
		lblAft_1.setText("Aft");

		CLabel lblPort_1 = new CLabel(composite_1, SWT.NONE);
		lblPort_1.setBounds(10, 82, 44, 18);
		lblPort_1.setText("Port");

		CLabel lblStbd_1 = new CLabel(composite_1, SWT.NONE);
		lblStbd_1.setBounds(10, 106, 44, 18);
		lblStbd_1.setText("Stb'd");

		CLabel label_31 = new CLabel(composite_1, SWT.NONE);
		label_31.setBounds(60, 10, 33, 18);
		label_31.setBackground(SharedColors.COLOR_WHITE);
		label_31.setText("label");

		CLabel label_32 = new CLabel(composite_1, SWT.NONE);
		label_32.setBounds(60, 34, 33, 18);
		label_32.setBackground(SharedColors.COLOR_WHITE);
		label_32.setText("label");

		CLabel label_33 = new CLabel(composite_1, SWT.NONE);
		label_33.setBounds(60, 58, 33, 18);
		label_33.setBackground(SharedColors.COLOR_WHITE);
		label_33.setText("label");

		CLabel label_34 = new CLabel(composite_1, SWT.NONE);
		label_34.setBounds(60, 82, 33, 18);
		label_34.setBackground(SharedColors.COLOR_WHITE);
		label_34.setText("label");

		CLabel label_35 = new CLabel(composite_1, SWT.NONE);
		label_35.setBounds(60, 106, 33, 18);
		label_35.setBackground(SharedColors.COLOR_WHITE);
		label_35.setText("label");

		CLabel label_36 = new CLabel(composite_1, SWT.NONE);
		label_36.setBounds(99, 10, 33, 18);
		label_36.setBackground(SharedColors.COLOR_WHITE);
		label_36.setText("label");

		CLabel label_37 = new CLabel(composite_1, SWT.NONE);
		label_37.setBounds(99, 34, 33, 18);
		label_37.setBackground(SharedColors.COLOR_WHITE);
		label_37.setText("label");

		CLabel label_38 = new CLabel(composite_1, SWT.NONE);
		label_38.setBounds(99, 58, 33, 18);
		label_38.setBackground(SharedColors.COLOR_WHITE);
		label_38.setText("label");

		CLabel label_39 = new CLabel(composite_1, SWT.NONE);
		label_39.setBounds(99, 82, 33, 18);
		label_39.setBackground(SharedColors.COLOR_WHITE);
		label_39.setText("label");

		CLabel label_40 = new CLabel(composite_1, SWT.NONE);
		label_40.setBounds(99, 106, 33, 18);
		label_40.setBackground(SharedColors.COLOR_WHITE);
		label_40.setText("label");

		CLabel label_41 = new CLabel(composite_1, SWT.NONE);
		label_41.setBounds(138, 10, 24, 18);
		label_41.setText("cm");

		CLabel label_42 = new CLabel(composite_1, SWT.NONE);
		label_42.setBounds(138, 34, 24, 18);
		label_42.setText("cm");

		CLabel label_43 = new CLabel(composite_1, SWT.NONE);
		label_43.setBounds(138, 58, 24, 18);
		label_43.setText("cm");

		CLabel label_44 = new CLabel(composite_1, SWT.NONE);
		label_44.setBounds(138, 82, 24, 18);
		label_44.setText("cm");

		CLabel label_45 = new CLabel(composite_1, SWT.NONE);
		label_45.setBounds(138, 106, 24, 18);
		label_45.setText("cm");

		CLabel label_46 = new CLabel(composite_1, SWT.NONE);
		label_46.setBounds(0, -41, 22, 22);
		label_46.setText("label");

		// Main "General" expand bar. It is 359 px wide and ends at y 324, which is above the IMDG
		// and dimension groups at y 346.
		ExpandBar expandBar = new ExpandBar(this, SWT.NONE);
		expandBar.setBackground(SharedColors.COLOR_WHITE);
		expandBar.setBounds(10, 53, 359, 271);

		ExpandItem xpndtmNewItem = new ExpandItem(expandBar, SWT.NONE);
		xpndtmNewItem.setImage(ResourceManager.getPluginImage(Activator
				.getDefault(), "icon/cbf_sum3.ico"));
		xpndtmNewItem.setExpanded(true);
		xpndtmNewItem.setText("General");

		// The layout has two columns. On the left, captions sit at x 10 and values at x 62 for
		// POL, POD, 2ndPod, POR, FPOD and Dest at y 21 to 141. On the right, captions sit at x 140
		// and values at x 213 for Operator, Type/Size, Weight, S.Cargo, Temp and Delv. The B/L and
		// booking rows below are wider, at y 165 and 189.
		Composite composite_2 = new Composite(expandBar, SWT.NONE);
		xpndtmNewItem.setControl(composite_2);

		CLabel label = new CLabel(composite_2, SWT.NONE);
		label.setText("POD");
		label.setBounds(10, 45, 39, 18);

		CLabel lblPol_1 = new CLabel(composite_2, SWT.NONE);
		lblPol_1.setBounds(10, 21, 39, 18);
		lblPol_1.setText("POL");

		CLabel lblndpod = new CLabel(composite_2, SWT.NONE);
		lblndpod.setBounds(10, 69, 48, 18);
		lblndpod.setText("2ndPod");

		CLabel lblOperator = new CLabel(composite_2, SWT.NONE);
		lblOperator.setBounds(140, 21, 67, 18);
		lblOperator.setText("Operator");

		// The port labels start with a sample code and a white background. setContainer may later
		// replace both the text and the colors.
		pol = new CLabel(composite_2, SWT.NONE);
		pol.setBackground(SharedColors.COLOR_WHITE);
		pol.setBounds(62, 21, 59, 18);
		pol.setText("KRPUS");

		pod = new CLabel(composite_2, SWT.NONE);
		pod.setBackground(SharedColors.COLOR_WHITE);
		pod.setBounds(62, 45, 59, 18);
		pod.setText("KRPUS");

		pod2 = new CLabel(composite_2, SWT.NONE);
		pod2.setBackground(SharedColors.COLOR_WHITE);
		pod2.setBounds(62, 69, 59, 18);
		pod2.setText("KRPUS");

		CLabel lblTypesize = new CLabel(composite_2, SWT.NONE);
		lblTypesize.setBounds(140, 45, 67, 18);
		lblTypesize.setText("Type/Size");

		CLabel lblWeight = new CLabel(composite_2, SWT.NONE);
		lblWeight.setBounds(140, 69, 67, 18);
		lblWeight.setText("Weight");

		// The Type/Size row holds three labels side by side, 45 px apart: sztp at x 213, sztpiso
		// at x 258 and fe at x 303.
		sztp = new CLabel(composite_2, SWT.NONE);
		sztp.setText("D4");
		sztp.setBounds(213, 45, 39, 18);
		sztp.setBackground(SharedColors.COLOR_WHITE);

		sztpiso = new CLabel(composite_2, SWT.NONE);
		sztpiso.setBounds(258, 45, 39, 18);
		sztpiso.setBackground(SharedColors.COLOR_WHITE);
		sztpiso.setText("42G0");

		fe = new CLabel(composite_2, SWT.NONE);
		fe.setBounds(303, 45, 22, 18);
		fe.setBackground(SharedColors.COLOR_WHITE);
		fe.setText("F");

		weight = new CLabel(composite_2, SWT.NONE);
		weight.setBounds(213, 69, 67, 18);
		weight.setBackground(SharedColors.COLOR_WHITE);

		operator = new CLabel(composite_2, SWT.NONE);
		operator.setBounds(213, 21, 67, 18);
		operator.setBackground(SharedColors.COLOR_WHITE);
		operator.setText("CLT");

		CLabel lblSpecialCargo = new CLabel(composite_2, SWT.NONE);
		lblSpecialCargo.setBounds(140, 93, 67, 18);
		lblSpecialCargo.setText("S.Cargo");

		cargo = new CLabel(composite_2, SWT.NONE);
		cargo.setBounds(213, 93, 67, 18);
		cargo.setBackground(SharedColors.COLOR_WHITE);
		cargo.setText("AK");

		CLabel lblPol = new CLabel(composite_2, SWT.NONE);
		lblPol.setBounds(10, 21, 39, 18);
		lblPol.setText("POL");

		CLabel lblbl_2 = new CLabel(composite_2, SWT.NONE);
		lblbl_2.setBounds(10, 165, 67, 18);
		lblbl_2.setText("B/L No");

		CLabel lblbl_1 = new CLabel(composite_2, SWT.NONE);
		lblbl_1.setBounds(10, 189, 71, 18);
		lblbl_1.setText("Booking No");

		blno = new CLabel(composite_2, SWT.NONE);
		blno.setBounds(83, 165, 168, 18);
		blno.setBackground(SharedColors.COLOR_WHITE);

		bookingno = new CLabel(composite_2, SWT.NONE);
		bookingno.setBounds(83, 189, 168, 18);
		bookingno.setBackground(SharedColors.COLOR_WHITE);

		CLabel lblTempc = new CLabel(composite_2, SWT.NONE);
		lblTempc.setBounds(140, 117, 67, 18);
		lblTempc.setText("Temp(C)");

		temp = new CLabel(composite_2, SWT.NONE);
		temp.setBounds(213, 117, 67, 18);
		temp.setBackground(SharedColors.COLOR_WHITE);
		temp.setText("AK");

		CLabel lblDelv = new CLabel(composite_2, SWT.NONE);
		lblDelv.setBounds(140, 141, 67, 18);
		lblDelv.setText("Delv");

		delv = new CLabel(composite_2, SWT.NONE);
		delv.setBounds(213, 141, 67, 18);
		delv.setBackground(SharedColors.COLOR_WHITE);
		delv.setText("AK");

		CLabel lblPor = new CLabel(composite_2, SWT.NONE);
		lblPor.setBounds(10, 93, 48, 18);
		lblPor.setText("POR");

		por = new CLabel(composite_2, SWT.NONE);
		por.setBounds(62, 93, 59, 18);
		por.setBackground(SharedColors.COLOR_WHITE);
		por.setText("KRPUS");

		CLabel lblFpod = new CLabel(composite_2, SWT.NONE);
		lblFpod.setBounds(10, 117, 48, 18);
		lblFpod.setText("FPOD");

		fpod = new CLabel(composite_2, SWT.NONE);
		fpod.setBounds(62, 117, 59, 18);
		fpod.setBackground(SharedColors.COLOR_WHITE);
		fpod.setText("KRPUS");

		CLabel lblDest = new CLabel(composite_2, SWT.NONE);
		lblDest.setBounds(10, 141, 48, 18);
		lblDest.setText("Dest");

		dest = new CLabel(composite_2, SWT.NONE);
		dest.setBounds(62, 141, 59, 18);
		dest.setBackground(SharedColors.COLOR_WHITE);
		dest.setText("KRPUS");

		// This is measured after every child exists, because with no layout the preferred size
		// comes from the children's bounds. The lowest child, bookingno, ends at 189+18 = 207, so
		// the item gets about 217 px of height.
		xpndtmNewItem.setHeight(composite_2.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y + 10);
	}

	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Copies one container's fields into the summary, General and IMDG-group labels. cntr must be
	 * non-null, and cntr.status must be non-null because matches is called on it. The method must
	 * run on the SWT UI thread like any widget update, and it leaves the remark inputs and the
	 * expand-bar copies untouched.
	 */
	public void setContainer(VContainer cntr) {
		
		cntr_no.setText(cntr.container_no);
		
		// The empty initial value is never shown, because both branches below assign state.
		String state="";
		// String.matches treats STATUS_STACK as a regular expression that must match the whole
		// status. Any status that does not match, including an empty one, shows "LI".
		if(cntr.status.matches(CntrProperty.STATUS_STACK)) state = "Stack";
		else state = "LI";
		
		status.setText(state);
		
		// The text is set before the guard, so a null or empty code still reaches the label. The
		// guard only decides whether the colors change.
		pol.setText(cntr.pol);
		// The foreground and background both come from DataHelper, keyed by the port code, so the
		// same code gets the same colors in every port label. For a null or empty code the colors
		// stay as they were: white from the constructor, or the colors from the last container
		// that had a code here.
		if (cntr.pol!=null && cntr.pol.length() >0 ){
			pol.setForeground(DataHelper.getPodForeColor(cntr.pol));
			pol.setBackground(DataHelper.getPodBackColor(cntr.pol));
		}
		
		pod.setText(cntr.pod);
		if (cntr.pod!=null && cntr.pod.length() >0 ){
			pod.setForeground(DataHelper.getPodForeColor(cntr.pod));
			pod.setBackground(DataHelper.getPodBackColor(cntr.pod));
		}
		
		// Same pattern as POL and POD: set the text, then recolor only for a non-empty code.
		pod2.setText(cntr.pod2);
		if (cntr.pod2!=null && cntr.pod2.length() >0 ){
		
			pod2.setForeground(DataHelper.getPodForeColor(cntr.pod2));
			pod2.setBackground(DataHelper.getPodBackColor(cntr.pod2));
		}
		
		por.setText(cntr.por);
		if (cntr.por!=null && cntr.por.length() >0 ){
			por.setForeground(DataHelper.getPodForeColor(cntr.por));
			por.setBackground(DataHelper.getPodBackColor(cntr.por));
		}

		fpod.setText(cntr.fpod);
		if (cntr.fpod!=null && cntr.fpod.length() >0 ){
			fpod.setForeground(DataHelper.getPodForeColor(cntr.fpod));
			fpod.setBackground(DataHelper.getPodBackColor(cntr.fpod));
		}
		
		// The Dest label is fed from the fdest field.
		dest.setText(cntr.fdest);
		if (cntr.fdest!=null && cntr.fdest.length() >0 ){
			dest.setForeground(DataHelper.getPodForeColor(cntr.fdest));
			dest.setBackground(DataHelper.getPodBackColor(cntr.fdest));
		}
		
		// For type/size, ISO type, full/empty, special cargo and delivery a null value skips the
		// update. The label keeps its previous text: either the constructor placeholder ("D4",
		// "42G0", "F", "AK") or the value from the last container shown.
		if(cntr.sztp != null)sztp.setText(cntr.sztp);
		if(cntr.sztp_iso != null)sztpiso.setText(cntr.sztp_iso);
		if(cntr.fe != null)fe.setText(cntr.fe);
		
		// String.valueOf converts the weight whatever its type, so this label gets no empty-string
		// fallback like the fields below.
		weight.setText(String.valueOf(cntr.weight));
		
		// Operator, temperature, B/L, booking, IMDG and UN number map null to "", so they are
		// cleared when a container lacks the value. This differs from the null-skipped fields
		// above, which keep their old text.
		operator.setText(cntr.operator != null ? cntr.operator : "");
		if(cntr.special != null)cargo.setText(cntr.special);
		temp.setText(cntr.temp != null ? cntr.temp : "");
		if(cntr.delivery != null)delv.setText(cntr.delivery);
		blno.setText(cntr.bl_no != null ? cntr.bl_no : "");
		bookingno.setText(cntr.book_no != null ? cntr.book_no : "");		
		// These write the IMDG group labels only. The IMDG expand-item copies (imdg_1 and the
		// others) are left with their constructor text.
		imdg.setText(cntr.imdg != null ? cntr.imdg : "");
		imdg2.setText(cntr.imdg2 != null ? cntr.imdg2 : "");
		imdg3.setText(cntr.imdg3 != null ? cntr.imdg3 : "");
		imdg4.setText(cntr.imdg4 != null ? cntr.imdg4 : "");
		unno.setText(cntr.unno != null ? cntr.unno : "");
		
	}

	/**
	 * Only delegates to Composite.dispose, which disposes this panel together with all the child
	 * widgets created in the constructor.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}
