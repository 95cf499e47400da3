/*
 * Builds a form panel of twelve numeric cost-parameter fields that callers read and fill through
 * the public Text fields. A FormToolkit section holds one composite that splits its width between
 * an "Adjustable" group of four fields and a "Static" group of eight, each laid out as rows of
 * name label, hint label and text box. Every text box gets a VerifyListener that rejects typed or
 * pasted characters outside a per-field pattern, and two boxes also get a length limit. The
 * toolkit lives as long as the composite and is disposed with it.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class FactorComposite extends Composite {

	
	/**
	 * Created during field initialisation with Display.getCurrent(), which returns null on a
	 * thread that has no display, so this composite must be constructed on the UI thread; the
	 * dispose listener in the constructor releases the toolkit.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Public and assigned once in the constructor; callers read and write the values directly as
	 * strings, and each box's input filter is set when the constructor attaches its listener.
	 */
	public Text text_costLHEQ;
	public Text text_costBSCNT;
	public Text text_costBSBD ;
	public Text text_costRows ;
	public Text text_costSTW ;
	public Text text_costTMNT ;
	public Text text_costDG ;
	public Text text_costHMNT ;
	public Text text_costBlockPattern ;
	public Text text_CostMove ;
	public Text text_costPCBF ;
	public Text text_CostPWORKS ;
	
	public FactorComposite(Composite parent, int style) {
		super(parent, style);
		
		// Ties the toolkit's lifetime to this composite, so disposing the panel also disposes the
		// toolkit.
		addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {

				toolkit.dispose();
			}
		});
		this.toolkit.adapt(this);
		this.toolkit.paintBordersFor(this);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// The section is the only child of this composite and fills it through the FillLayout
		// above; through setClient it shows composite_factor as its body, which is why that
		// composite is created with the section as its parent.
		final Section section = toolkit.createSection(this, Section.TITLE_BAR);
		section.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		this.toolkit.paintBordersFor(section);
		section.setText("Parameters for determining the priority functions");

		final Composite composite_factor = this.toolkit.createComposite(section,
				 SWT.NONE);
		this.toolkit.paintBordersFor(composite_factor);
		section.setClient(composite_factor);
		// Horizontal FillLayout gives the two groups equal widths side by side and sets their
		// bounds at every layout, replacing the values passed to setBounds.
		composite_factor.setLayout(new FillLayout(SWT.HORIZONTAL));

		final Group group = new Group(composite_factor, SWT.NONE);

		group.setText("Adjustable");

		group.setBounds(0, 0, 70, 82);
		this.toolkit.adapt(group);
		this.toolkit.paintBordersFor(group);
		// Three columns per row: name label, right-aligned hint label, then a text box that takes
		// the spare width. Widgets must be created in exactly that order, since adding or removing
		// one shifts every later widget into the wrong column.
		group.setLayout(new GridLayout(3, false));
		
		final Label label_costLHEQ = new Label(group, SWT.NONE);
		label_costLHEQ.setFont(
				ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_costLHEQ.setText("◎ CostLHEQ");
		this.toolkit.adapt(label_costLHEQ, true, true);
		
		final Label label_con_costLHEQ = new Label(group, SWT.NONE);
		label_con_costLHEQ.setFont(
				ResourceManager.getFont("Arial", 9, SWT.NORMAL));
	
		// Right-aligned in a column that does not grab space, so the hint stays next to its text
		// box whatever the group's width.
		label_con_costLHEQ.setLayoutData(
			new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_con_costLHEQ.setText("( 1 ~ 5 )");
		this.toolkit.adapt(label_con_costLHEQ, true, true);
		
		this.text_costLHEQ = new Text(group,SWT.BORDER | SWT.RIGHT);
		
		
		// Grabbing horizontal space makes the text column absorb any extra width when the group
		// widens, while both label columns keep their preferred size.
		this.text_costLHEQ.setLayoutData(
		new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		// Only a single digit from 1 to 5 is accepted
		this.text_costLHEQ.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// e.text holds only the characters being inserted, not the whole content, so the
				// check runs per keystroke or paste; a deletion arrives as an empty string, which
				// the * quantifier matches, so clearing the box is always allowed.
				e.doit = e.text.matches("^[1-5]*$");
			}
		});
		
		// The limit is what keeps the box to one character; the pattern alone would accept "12345"
		// pasted in one go.
		this.text_costLHEQ.setTextLimit(1);
		this.toolkit.adapt(this.text_costLHEQ, true, true);

		Label label_costBSCNT = new Label(group, SWT.NONE);
		label_costBSCNT.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_costBSCNT.setText("◎ CostBSCNT");
		this.toolkit.adapt(label_costBSCNT, true, true);

		Label label_con_BSNT = new Label(group, SWT.NONE);
		label_con_BSNT.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_con_BSNT.setLayoutData(
			new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_con_BSNT.setText("( 10 ~ 30 )");
		this.toolkit.adapt(label_con_BSNT, true, true);

		this.text_costBSCNT = new Text(group, SWT.BORDER | SWT.RIGHT);
		this.text_costBSCNT.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			this.text_costBSCNT.addVerifyListener(new VerifyListener() {

				@Override
				public void verifyText(VerifyEvent e) {
					// Accepts any run of digits: for "45" the first group matches empty and [0-9]*
					// takes both characters, so with the two-character limit below any value from
					// "0" to "99" can be entered, not only the 10 ~ 30 shown in the hint.
					e.doit = e.text.matches("^([1-3]*)([0-9]*)$");
				}
			});
			
			this.text_costBSCNT.setTextLimit(2);
			this.toolkit.adapt(this.text_costBSCNT, true, true);

		Label label_costBSBD = new Label(group, SWT.NONE);
		label_costBSBD.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_costBSBD.setText("◎ CostBSBD");
		this.toolkit.adapt(label_costBSBD, true, true);

		Label label_con_BSBD = new Label(group, SWT.NONE);
		label_con_BSBD.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_con_BSBD.setLayoutData(
			new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_con_BSBD.setText("( 10 ~ 20 )");
		this.toolkit.adapt(label_con_BSBD, true, true);

		this.text_costBSBD = new Text(group, SWT.BORDER | SWT.RIGHT);
		this.text_costBSBD.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			this.text_costBSBD.addVerifyListener(new VerifyListener() {

				@Override
				public void verifyText(VerifyEvent e) {
					// Digits only and no text limit on this box, so a digit string of any length,
					// such as "250", passes the filter.
					e.doit = e.text.matches("[\\d]*");
				}
			});
			this.toolkit.adapt(this.text_costBSBD, true, true);
			
		Label lblCostblockpattern = new Label(group, SWT.NONE);
		lblCostblockpattern.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
			lblCostblockpattern.setText("◎ CostBlockPattern");
			this.toolkit.adapt(lblCostblockpattern, true, true);
				
			Label label_ex_Ballast = new Label(group, SWT.NONE);
			label_ex_Ballast.setFont(
				ResourceManager.getFont("Arial", 9, SWT.NORMAL));
			label_ex_Ballast.setLayoutData(
					new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				label_ex_Ballast.setText("( 300 )");
				this.toolkit.adapt(label_ex_Ballast, true, true);
		
			this.text_costBlockPattern = new Text(group, SWT.BORDER | SWT.RIGHT);
			this.text_costBlockPattern.setLayoutData(
					new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				this.toolkit.adapt(this.text_costBlockPattern, true, true);
				this.text_costBlockPattern.addVerifyListener(new VerifyListener() {

					@Override
					public void verifyText(VerifyEvent e) {
						// The class holds the minus sign, the digits, the dot and the apostrophe
						// (the quotes are literal members of the class), in any order and count,
						// so "-1.5" passes and so does "1.-2"; the filter restricts characters,
						// not number format.
						e.doit = e.text.matches("[\\-0-9'.']*");
					}
				});
		// Right-hand half of the section: the eight Static fields use the same three-column row
		// layout as the Adjustable group.
		final Group group_1 = new Group(composite_factor, SWT.NONE);
		group_1.setText("Static");
		group_1.setBounds(0, 0, 70, 82);
		
		this.toolkit.adapt(group_1);
		this.toolkit.paintBordersFor(group_1);
		group_1.setLayout(new GridLayout(3, false));

		Label label_costRows = new Label(group_1, SWT.NONE);
		label_costRows.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_costRows.setText("◎ CostROWS");
		this.toolkit.adapt(label_costRows, true, true);

		Label label_ex_costRows = new Label(group_1, SWT.NONE);
		label_ex_costRows.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_costRows.setLayoutData(
				new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			label_ex_costRows.setText("( 0.1 )");
			this.toolkit.adapt(label_ex_costRows, true, true);

		this.text_costRows = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costRows.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			this.text_costRows.addVerifyListener(new VerifyListener() {

				@Override
				public void verifyText(VerifyEvent e) {
					// Same character set as the CostBlockPattern box, which lets a fractional
					// value such as the 0.1 in the hint be typed.
					e.doit = e.text.matches("[\\-0-9'.']*");
				}
			});
			this.toolkit.adapt(this.text_costRows, true, true);
		Label label_Coststw = new Label(group_1, SWT.NONE);
		label_Coststw.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_Coststw.setText("◎ CostSTW");
		this.toolkit.adapt(label_Coststw, true, true);

		Label label_ex_STW = new Label(group_1, SWT.NONE);
		label_ex_STW.setFont(
			ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_STW.setLayoutData(
			new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ex_STW.setText("( 1 ~ 5 )");
		this.toolkit.adapt(label_ex_STW, true, true);

		this.text_costSTW = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costSTW.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.toolkit.adapt(this.text_costSTW, true, true);
		this.text_costSTW.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Digits only with no length limit: "0" and "50" both pass, since only characters
				// are checked, not the 1 ~ 5 range in the hint.
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label label_Costtmnt = new Label(group_1, SWT.NONE);
		label_Costtmnt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_Costtmnt.setText("◎ CostTMNT");
		this.toolkit.adapt(label_Costtmnt, true, true);
		Label label_ex_TMNT = new Label(group_1, SWT.NONE);
		label_ex_TMNT.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_TMNT.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_TMNT.setText("( 1 ~ 10 )");
		this.toolkit.adapt(label_ex_TMNT, true, true);

		this.text_costTMNT = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costTMNT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		this.toolkit.adapt(this.text_costTMNT, true, true);
		this.text_costTMNT.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Digits only, so unlike the CostROWS box a minus sign or a decimal point cannot
				// be typed here.
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label label_Costdg = new Label(group_1, SWT.NONE);
		label_Costdg.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_Costdg.setText("◎ CostDG");
		this.toolkit.adapt(label_Costdg, true, true);

		Label label_ex_DG = new Label(group_1, SWT.NONE);
		label_ex_DG.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_DG.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_DG.setText("( 400 )");
		this.toolkit.adapt(label_ex_DG, true, true);

		this.text_costDG = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costDG.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		this.toolkit.adapt(this.text_costDG, true, true);
		this.text_costDG.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label label_CostHMNT = new Label(group_1, SWT.NONE);
		label_CostHMNT.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_CostHMNT.setText("◎ CostHMNT");
		this.toolkit.adapt(label_CostHMNT, true, true);

		Label label_ex_HMNT = new Label(group_1, SWT.NONE);
		label_ex_HMNT.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_HMNT.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_HMNT.setText("( 1 ~ 10 )");
		this.toolkit.adapt(label_ex_HMNT, true, true);

		this.text_costHMNT = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costHMNT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		this.toolkit.adapt(this.text_costHMNT, true, true);
		this.text_costHMNT.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label label_CostMove = new Label(group_1, SWT.NONE);
		label_CostMove.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_CostMove.setText("◎ CostMOVE");
		this.toolkit.adapt(label_CostMove, true, true);

		Label label_ex_Move = new Label(group_1, SWT.NONE);
		label_ex_Move.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_Move.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_Move.setText("( 20 )");
		this.toolkit.adapt(label_ex_Move, true, true);

		this.text_CostMove = new Text(group_1, SWT.BORDER | SWT.RIGHT);

		this.text_CostMove.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		this.toolkit.adapt(this.text_CostMove, true, true);
		// The remaining Static boxes, CostMOVE, CostPCBF and CostPWORKBS, all share this
		// digits-only filter with no length limit.
		this.text_CostMove.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

		Label label_CostPCBF = new Label(group_1, SWT.NONE);
		label_CostPCBF.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_CostPCBF.setText("◎ CostPCBF");
		this.toolkit.adapt(label_CostPCBF, true, true);

		Label label_ex_PCBF = new Label(group_1, SWT.NONE);
		label_ex_PCBF
				.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_PCBF.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_PCBF.setText("( 100 )");
		this.toolkit.adapt(label_ex_PCBF, true, true);

		this.text_costPCBF = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_costPCBF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		this.toolkit.adapt(this.text_costPCBF, true, true);
		this.text_costPCBF.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		Label label_CostpPWORKS = new Label(group_1, SWT.NONE);
		label_CostpPWORKS.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_CostpPWORKS.setText("◎ CostPWORKBS");
		this.toolkit.adapt(label_CostpPWORKS, true, true);

		Label label_ex_PWORKS = new Label(group_1, SWT.NONE);
		label_ex_PWORKS.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_ex_PWORKS.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_ex_PWORKS.setText("( 50 )");
		this.toolkit.adapt(label_ex_PWORKS, true, true);

		// Last row of the Static group; text_CostPWORKS is the only handle callers get to this
		// row, since its labels are local variables.
		this.text_CostPWORKS = new Text(group_1, SWT.BORDER | SWT.RIGHT);
		this.text_CostPWORKS.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		this.toolkit.adapt(this.text_CostPWORKS, true, true);
		this.text_CostPWORKS.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});

	}

}
