/*
 * Builds a modal dialog with three tabs. Each tab holds entries that map a dangerous-goods class,
 * flashpoint group or cargo form to a comma-separated list of vessel bays. Each list sits in a
 * read-only text field with a "..." button beside it. Pressing a button runs showSelectView, which
 * offers every bay of the current vessel in a SelectDialog, preselects the bays already in the
 * field, and writes the confirmed choice back as one comma-joined string. The fourteen flashpoint
 * and cargo-type fields are loaded from static fields of ShipCertification when the widgets are
 * built, and okPressed copies them back before the dialog closes, so those static fields are the
 * state shared with the rest of the program. Cancel leaves them untouched.
 */
package com.evratia.client.plan.vessel.imdg.ui.dialog;

import com.evratia.client.imdg.model.ShipCertification;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.define.view.stowage.dialog.SelectDialog;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * As a JFace Dialog, open() makes the framework call configureShell, createDialogArea,
 * createButtonsForButtonBar and getInitialSize to build the shell. Every widget field below stays
 * null until that has happened, so no method that touches a widget may run before open().
 */
public class ShipCertDialog extends Dialog {
	/**
	 * The classNN Button and Text fields, declared in mixed order down to class11Text, form twenty
	 * pairs on the IMDG class tab. Each button opens the bay selection for the text with the same
	 * digits, for example class43Button edits class43Text.
	 */
	private Button class9Button;
	private Button class8Button;
	private Button class7Button;
	private Button class62Button;
	private Button class61Button;
	private Button class52Button;
	private Button class51Button;
	private Button class43Button;
	private Button class42Button;
	private Button class41Button;
	private Text class43Text;
	private Text class62Text;
	private Text class52Text;
	private Text class42Text;
	private Text class9Text;
	private Text class8Text;
	private Text class7Text;
	private Text class61Text;
	private Text class51Text;
	private Text class41Text;
	private Button class23Button;
	private Button class22Button;
	private Text class23Text;
	private Text class22Text;
	private Button class16Button;
	private Button class15Button;
	private Button class14Button;
	private Button class13Button;
	private Text class16Text;
	private Text class15Text;
	private Text class14Text;
	private Text class13Text;
	private Button class12Button;
	private Text class12Text;
	private Button class3Button;
	private Text class3Text;
	private Button class21Button;
	private Text class21Text;
	private Button class11Button;
	private Text class11Text;
	/**
	 * The on* fields belong to the On Deck groups and the un* fields to the Under Deck groups of
	 * the Flashpoint and Cargo Type tabs. These fourteen texts are the ones that displayContents
	 * fills and okPressed reads back.
	 */
	private Text unGasesText;
	private Text unSolutionText;
	private Text unSolidText;
	private Text unLiquidText;
	private Text onGasesText;
	private Text onSolutionText;
	private Text onSolidText;
	private Text onLiquidText;
	private Text un3CText;
	private Text un3BText;
	private Text un3AText;
	private Text on3CText;
	private Text on3BText;
	private Text on3AText;
	/**
	 * One picker button for each flashpoint or cargo-type text, fourteen in all, each paired with
	 * the text whose name has the same prefix.
	 */
	private Button on3AButton;
	private Button on3BButton;
	private Button on3CButton;
	private Button un3AButton;
	private Button un3BButton;
	private Button un3CButton;
	private Button onLiquidButton;
	private Button onSolidButton;
	private Button onSolutionButton;
	private Button onGasesButton;
	private Button unLiquidButton;
	private Button unSolidButton;
	private Button unSolutionButton;
	private Button unGasesButton;

	/**
	 * Create the dialog
	 */
	public ShipCertDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The inherited dialog area comes back as a Composite with its own GridLayout. Swapping in
		// a FillLayout lets the single TabFolder fill the whole area inside a 10-pixel margin on
		// every side.
		Composite container = (Composite) super.createDialogArea(parent);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 10;
		container.setLayout(fillLayout);

		final TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		// A style of 0 equals SWT.NORMAL, so the tab captions use a plain 8-point face.
		tabFolder.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8,
				0));

		// The IMDG Class tab holds all twenty class and division entries in one group.
		final TabItem imdgClassTabItem = new TabItem(tabFolder, SWT.NONE);
		imdgClassTabItem.setText("IMDG Class");

		// SWT only lets a TabItem show a control whose parent is the TabFolder itself, so the
		// composite is created on tabFolder and not on the item. Its FillLayout stretches the
		// group over the whole tab.
		final Composite composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(new FillLayout());
		imdgClassTabItem.setControl(composite);

		final Group classGroup = new Group(composite, SWT.NONE);
		final GridLayout classGridLayout = new GridLayout();
		// Eighteen columns fit six entries per row, because every entry uses three cells: label,
		// text and picker button. Rows with fewer entries are padded with empty Labels so the next
		// class starts at column one. For example, the division 2 row uses 3 × 3 = 9 cells and
		// adds 9 fillers to reach 18.
		classGridLayout.numColumns = 18;
		classGroup.setLayout(classGridLayout);
		classGroup.setText("Under Deck Restrictions");

		// Divisions 1.1 to 1.6 fill the first row exactly (6 × 3 = 18 cells), which is why no
		// fillers follow them.
		final Label class11Label = new Label(classGroup, SWT.NONE);
		class11Label.setText("1.1:");

		// The field is read-only, so only its picker button can change it. A class field therefore
		// either keeps its initial empty text or holds a list written by showSelectView.
		class11Text = new Text(classGroup, SWT.BORDER);
		class11Text.setEditable(false);
		// White is set from SharedColors so the read-only field shows the same background as the
		// rest of the dialog's inputs.
		class11Text.setBackground(SharedColors.COLOR_WHITE);
		// FILL with horizontal grab lets the text columns share any spare width, while the label
		// and button columns keep their preferred size.
		final GridData gd_class11Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class11Text.setLayoutData(gd_class11Text);

		class11Button = new Button(classGroup, SWT.NONE);
		class11Button.setText("...");
		// mouseUp fires when a mouse button is released over the button. Keyboard activation
		// produces a selection event, and no selection listener is attached. The anonymous class
		// captures class11Text, so this handler edits only that field.
		class11Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class11Text);
			}
		});

		// From here on each entry repeats the 1.1 pattern. Only the field, the label text and the
		// grid position change, and the grid position depends entirely on the order in which
		// widgets are created.
		final Label class12Label = new Label(classGroup, SWT.NONE);
		class12Label.setText("1.2:");

		class12Text = new Text(classGroup, SWT.BORDER);
		class12Text.setEditable(false);
		class12Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class12Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class12Text.setLayoutData(gd_class12Text);

		class12Button = new Button(classGroup, SWT.NONE);
		class12Button.setText("...");
		class12Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class12Text);
			}
		});

		final Label class13Label = new Label(classGroup, SWT.NONE);
		class13Label.setText("1.3:");

		class13Text = new Text(classGroup, SWT.BORDER);
		class13Text.setEditable(false);
		class13Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class13Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class13Text.setLayoutData(gd_class13Text);

		class13Button = new Button(classGroup, SWT.NONE);
		class13Button.setText("...");
		class13Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class13Text);
			}
		});

		final Label class14Label = new Label(classGroup, SWT.NONE);
		class14Label.setText("1.4:");

		class14Text = new Text(classGroup, SWT.BORDER);
		class14Text.setEditable(false);
		class14Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class14Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class14Text.setLayoutData(gd_class14Text);

		class14Button = new Button(classGroup, SWT.NONE);
		class14Button.setText("...");
		class14Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class14Text);
			}
		});

		final Label class15Label = new Label(classGroup, SWT.NONE);
		class15Label.setText("1.5:");

		class15Text = new Text(classGroup, SWT.BORDER);
		class15Text.setEditable(false);
		class15Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class15Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class15Text.setLayoutData(gd_class15Text);

		class15Button = new Button(classGroup, SWT.NONE);
		class15Button.setText("...");
		class15Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class15Text);
			}
		});

		final Label class16Label = new Label(classGroup, SWT.NONE);
		class16Label.setText("1.6:");

		class16Text = new Text(classGroup, SWT.BORDER);
		class16Text.setEditable(false);
		class16Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class16Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class16Text.setLayoutData(gd_class16Text);

		class16Button = new Button(classGroup, SWT.NONE);
		class16Button.setText("...");
		class16Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class16Text);
			}
		});

		// Division 2.1 lands at column one of a new row because the six 1.x entries have used all
		// 18 columns.
		final Label class21Label = new Label(classGroup, SWT.NONE);
		class21Label.setText("2.1:");

		class21Text = new Text(classGroup, SWT.BORDER);
		class21Text.setEditable(false);
		class21Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class21Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class21Text.setLayoutData(gd_class21Text);

		class21Button = new Button(classGroup, SWT.NONE);
		class21Button.setText("...");
		class21Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class21Text);
			}
		});

		final Label class22Label = new Label(classGroup, SWT.NONE);
		class22Label.setText("2.2:");

		class22Text = new Text(classGroup, SWT.BORDER);
		class22Text.setEditable(false);
		class22Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class22Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class22Text.setLayoutData(gd_class22Text);

		class22Button = new Button(classGroup, SWT.NONE);
		class22Button.setText("...");
		class22Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class22Text);
			}
		});

		final Label class23Label = new Label(classGroup, SWT.NONE);
		class23Label.setText("2.3:");

		class23Text = new Text(classGroup, SWT.BORDER);
		class23Text.setEditable(false);
		class23Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class23Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class23Text.setLayoutData(gd_class23Text);

		class23Button = new Button(classGroup, SWT.NONE);
		class23Button.setText("...");
		class23Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class23Text);
			}
		});
		// Nine empty Labels take the three unused entry slots of the division 2 row (3 slots × 3
		// cells), pushing class 3 to the next row. Adding or removing an entry in any row means
		// changing its filler count; otherwise every later row shifts sideways.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// Class 3 has no divisions, so it stands alone on its row.
		final Label class3Label = new Label(classGroup, SWT.NONE);
		class3Label.setText("3:");

		class3Text = new Text(classGroup, SWT.BORDER);
		class3Text.setEditable(false);
		class3Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class3Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class3Text.setLayoutData(gd_class3Text);

		class3Button = new Button(classGroup, SWT.NONE);
		class3Button.setText("...");
		class3Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class3Text);
			}
		});
		// Fifteen fillers: 18 cells minus the 3 used by class 3.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// Divisions 4.1 to 4.3 share one row, in the same layout as division 2.
		final Label class41Label = new Label(classGroup, SWT.NONE);
		class41Label.setText("4.1:");

		class41Text = new Text(classGroup, SWT.BORDER);
		class41Text.setEditable(false);
		class41Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class41Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class41Text.setLayoutData(gd_class41Text);

		class41Button = new Button(classGroup, SWT.NONE);
		class41Button.setText("...");
		class41Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class41Text);
			}
		});

		final Label class42Label = new Label(classGroup, SWT.NONE);
		class42Label.setText("4.2:");

		class42Text = new Text(classGroup, SWT.BORDER);
		class42Text.setEditable(false);
		class42Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class42Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class42Text.setLayoutData(gd_class42Text);

		class42Button = new Button(classGroup, SWT.NONE);
		class42Button.setText("...");
		class42Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class42Text);
			}
		});

		final Label class43Label = new Label(classGroup, SWT.NONE);
		class43Label.setText("4.3:");

		class43Text = new Text(classGroup, SWT.BORDER);
		class43Text.setEditable(false);
		class43Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class43Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class43Text.setLayoutData(gd_class43Text);

		class43Button = new Button(classGroup, SWT.NONE);
		class43Button.setText("...");
		class43Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class43Text);
			}
		});
		// Nine fillers, the same count as after the division 2 row, because three entries again
		// use 9 of the 18 cells.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// Divisions 5.1 and 5.2 share one row.
		final Label class51Label = new Label(classGroup, SWT.NONE);
		class51Label.setText("5.1:");

		class51Text = new Text(classGroup, SWT.BORDER);
		class51Text.setEditable(false);
		class51Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class51Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class51Text.setLayoutData(gd_class51Text);

		class51Button = new Button(classGroup, SWT.NONE);
		class51Button.setText("...");
		class51Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class51Text);
			}
		});

		final Label class52Label = new Label(classGroup, SWT.NONE);
		class52Label.setText("5.2:");

		class52Text = new Text(classGroup, SWT.BORDER);
		class52Text.setEditable(false);
		class52Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class52Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class52Text.setLayoutData(gd_class52Text);

		class52Button = new Button(classGroup, SWT.NONE);
		class52Button.setText("...");
		class52Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class52Text);
			}
		});
		// Twelve fillers: 18 − 2 × 3 = 12 for the two class 5 entries.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// Divisions 6.1 and 6.2 share one row, laid out like class 5.
		final Label class61Label = new Label(classGroup, SWT.NONE);
		class61Label.setText("6.1:");

		class61Text = new Text(classGroup, SWT.BORDER);
		class61Text.setEditable(false);
		class61Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class61Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class61Text.setLayoutData(gd_class61Text);

		class61Button = new Button(classGroup, SWT.NONE);
		class61Button.setText("...");
		class61Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class61Text);
			}
		});

		final Label class62Label = new Label(classGroup, SWT.NONE);
		class62Label.setText("6.2:");

		class62Text = new Text(classGroup, SWT.BORDER);
		class62Text.setEditable(false);
		class62Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class62Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class62Text.setLayoutData(gd_class62Text);

		class62Button = new Button(classGroup, SWT.NONE);
		class62Button.setText("...");
		class62Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class62Text);
			}
		});
		// Twelve fillers again, since 6.1 and 6.2 also use six cells.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// Classes 7, 8 and 9 each get a row of their own.
		final Label class7Label = new Label(classGroup, SWT.NONE);
		class7Label.setText("7:");

		class7Text = new Text(classGroup, SWT.BORDER);
		class7Text.setEditable(false);
		class7Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class7Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class7Text.setLayoutData(gd_class7Text);

		class7Button = new Button(classGroup, SWT.NONE);
		class7Button.setText("...");
		class7Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class7Text);
			}
		});
		// Fifteen fillers complete the class 7 row, the same count as after class 3.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		final Label class8Label = new Label(classGroup, SWT.NONE);
		class8Label.setText("8:");

		class8Text = new Text(classGroup, SWT.BORDER);
		class8Text.setEditable(false);
		class8Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class8Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class8Text.setLayoutData(gd_class8Text);

		class8Button = new Button(classGroup, SWT.NONE);
		class8Button.setText("...");
		class8Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class8Text);
			}
		});
		// Fifteen fillers complete the class 8 row.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		final Label class9Label = new Label(classGroup, SWT.NONE);
		class9Label.setText("9:");

		class9Text = new Text(classGroup, SWT.BORDER);
		class9Text.setEditable(false);
		class9Text.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_class9Text = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		class9Text.setLayoutData(gd_class9Text);

		class9Button = new Button(classGroup, SWT.NONE);
		class9Button.setText("...");
		class9Button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(class9Text);
			}
		});
		// The last row is padded to 18 cells like the others, so the grid ends as nine complete
		// rows.
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);
		new Label(classGroup, SWT.NONE);

		// On the Flashpoint tab a single-column GridLayout stacks the legend above the On Deck and
		// Under Deck groups.
		final TabItem flashpointTabItem = new TabItem(tabFolder, SWT.NONE);
		flashpointTabItem.setText("Flashpoint");

		final Composite fpComposite = new Composite(tabFolder, SWT.NONE);
		fpComposite.setLayout(new GridLayout());
		flashpointTabItem.setControl(fpComposite);

		final Label below18c3aLabel = new Label(fpComposite, SWT.NONE);
		below18c3aLabel.setForeground(SharedColors.COLOR_RED);
		below18c3aLabel.setLayoutData(new GridData());
		// The red legend gives the temperature bands behind the 3A, 3B and 3C labels used in both
		// groups below. It is display text only, and nothing in the dialog compares stored values
		// against these bands.
		below18c3aLabel.setText("Flashpoint group: 3A = below 18C, "
				+ " 3B = 18C ~ 23C,  3C = over 23C");

		final Group onDeckGroup = new Group(fpComposite, SWT.NONE);
		final GridLayout onDeckGridLayout = new GridLayout();
		// Three columns hold one label, text and button per row, so the three flashpoint entries
		// stack vertically and need no filler labels.
		onDeckGridLayout.numColumns = 3;
		onDeckGroup.setLayout(onDeckGridLayout);
		// Horizontal grab makes the group span the tab's width, which in turn lets its text column
		// stretch.
		onDeckGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		onDeckGroup.setText("On Deck Restrictions");

		final Label on3ALabel = new Label(onDeckGroup, SWT.NONE);
		on3ALabel.setText("3A:");

		// The on-deck 3A entry is loaded from and saved to ShipCertification.fp_deck_3A.
		on3AText = new Text(onDeckGroup, SWT.BORDER);
		on3AText.setBackground(SharedColors.COLOR_WHITE);
		on3AText.setEditable(false);
		final GridData gd_onDeck3AText = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		on3AText.setLayoutData(gd_onDeck3AText);

		on3AButton = new Button(onDeckGroup, SWT.NONE);
		on3AButton.setText("...");
		on3AButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(on3AText);
			}
		});

		final Label on3BLabel = new Label(onDeckGroup, SWT.NONE);
		on3BLabel.setText("3B:");

		on3BText = new Text(onDeckGroup, SWT.BORDER);
		on3BText.setEditable(false);
		on3BText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeck3BText = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		on3BText.setLayoutData(gd_onDeck3BText);

		on3BButton = new Button(onDeckGroup, SWT.NONE);
		on3BButton.setText("...");
		on3BButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(on3BText);
			}
		});

		final Label on3CLabel = new Label(onDeckGroup, SWT.NONE);
		on3CLabel.setText("3C:");

		on3CText = new Text(onDeckGroup, SWT.BORDER);
		on3CText.setEditable(false);
		on3CText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeck3CText = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		on3CText.setLayoutData(gd_onDeck3CText);

		on3CButton = new Button(onDeckGroup, SWT.NONE);
		on3CButton.setText("...");
		on3CButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(on3CText);
			}
		});

		// The Under Deck group sets its layout data before its layout, the reverse of the On Deck
		// group. Both orders give the same three-column result.
		final Group underDeckGroup = new Group(fpComposite, SWT.NONE);
		underDeckGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));
		final GridLayout underDeckGridLayout = new GridLayout();
		underDeckGridLayout.numColumns = 3;
		underDeckGroup.setLayout(underDeckGridLayout);
		underDeckGroup.setText("Under Deck Restrictions");

		final Label under3ALabel = new Label(underDeckGroup, SWT.NONE);
		under3ALabel.setText("3A:");

		// The hold-side texts un3A, un3B and un3C pair with the fp_hold_3A, fp_hold_3B and
		// fp_hold_3C static fields in displayContents and okPressed.
		un3AText = new Text(underDeckGroup, SWT.BORDER);
		un3AText.setEditable(false);
		un3AText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeck3AText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		un3AText.setLayoutData(gd_underDeck3AText);

		un3AButton = new Button(underDeckGroup, SWT.NONE);
		un3AButton.setText("...");
		un3AButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(un3AText);
			}
		});

		final Label under3BLabel = new Label(underDeckGroup, SWT.NONE);
		under3BLabel.setText("3B:");

		un3BText = new Text(underDeckGroup, SWT.BORDER);
		un3BText.setEditable(false);
		un3BText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeck3BText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		un3BText.setLayoutData(gd_underDeck3BText);

		un3BButton = new Button(underDeckGroup, SWT.NONE);
		un3BButton.setText("...");
		un3BButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(un3BText);
			}
		});

		final Label under3CLabel = new Label(underDeckGroup, SWT.NONE);
		under3CLabel.setText("3C:");

		un3CText = new Text(underDeckGroup, SWT.BORDER);
		un3CText.setEditable(false);
		un3CText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeck3CText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		un3CText.setLayoutData(gd_underDeck3CText);

		un3CButton = new Button(underDeckGroup, SWT.NONE);
		un3CButton.setText("...");
		un3CButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(un3CText);
			}
		});

		// The Cargo Type tab mirrors the Flashpoint tab: two three-column groups, but with four
		// cargo forms per group instead of three flashpoint groups and no legend label.
		final TabItem cargoTypeTabItem = new TabItem(tabFolder, SWT.NONE);
		cargoTypeTabItem.setText("Cargo Type");

		final Composite cargoTypeComposite = new Composite(tabFolder, SWT.NONE);
		cargoTypeComposite.setLayout(new GridLayout());
		cargoTypeTabItem.setControl(cargoTypeComposite);

		final Group onDeckCargoGroup = new Group(cargoTypeComposite, SWT.NONE);
		onDeckCargoGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		final GridLayout onDeckCargoGridLayout = new GridLayout();
		onDeckCargoGridLayout.numColumns = 3;
		onDeckCargoGroup.setLayout(onDeckCargoGridLayout);
		onDeckCargoGroup.setText("On Deck Restrictions");

		final Label onLiquidLabel = new Label(onDeckCargoGroup, SWT.NONE);
		onLiquidLabel.setText("Liquid:");

		// The on-deck liquid entry maps to ShipCertification.cg_deck_liquid, and the other cargo
		// texts follow the same naming to cg_deck_* and cg_hold_* fields.
		onLiquidText = new Text(onDeckCargoGroup, SWT.BORDER);
		onLiquidText.setEditable(false);
		onLiquidText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeckLiquidText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		onLiquidText.setLayoutData(gd_onDeckLiquidText);

		onLiquidButton = new Button(onDeckCargoGroup, SWT.NONE);
		onLiquidButton.setText("...");
		onLiquidButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(onLiquidText);
			}
		});

		final Label onSolidLabel = new Label(onDeckCargoGroup, SWT.NONE);
		onSolidLabel.setText("Solid:");

		onSolidText = new Text(onDeckCargoGroup, SWT.BORDER);
		onSolidText.setEditable(false);
		onSolidText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeckSolidText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		onSolidText.setLayoutData(gd_onDeckSolidText);

		onSolidButton = new Button(onDeckCargoGroup, SWT.NONE);
		onSolidButton.setText("...");
		onSolidButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(onSolidText);
			}
		});

		final Label onSolutionLabel = new Label(onDeckCargoGroup, SWT.NONE);
		onSolutionLabel.setText("Solution:");

		onSolutionText = new Text(onDeckCargoGroup, SWT.BORDER);
		onSolutionText.setEditable(false);
		onSolutionText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeckSolutionText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		onSolutionText.setLayoutData(gd_onDeckSolutionText);

		onSolutionButton = new Button(onDeckCargoGroup, SWT.NONE);
		onSolutionButton.setText("...");
		onSolutionButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(onSolutionText);
			}
		});

		final Label onGasesLabel = new Label(onDeckCargoGroup, SWT.NONE);
		onGasesLabel.setText("Gases:");

		onGasesText = new Text(onDeckCargoGroup, SWT.BORDER);
		onGasesText.setEditable(false);
		onGasesText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_onDeckGasesText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		onGasesText.setLayoutData(gd_onDeckGasesText);

		onGasesButton = new Button(onDeckCargoGroup, SWT.NONE);
		onGasesButton.setText("...");
		onGasesButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(onGasesText);
			}
		});

		// The Under Deck cargo group sits below the On Deck one because cargoTypeComposite uses a
		// single-column GridLayout.
		final Group underDeckCargoGroup = new Group(cargoTypeComposite, SWT.NONE);
		underDeckCargoGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		final GridLayout underDeckCargoGridLayout = new GridLayout();
		underDeckCargoGridLayout.numColumns = 3;
		underDeckCargoGroup.setLayout(underDeckCargoGridLayout);
		underDeckCargoGroup.setText("Under Deck Restrictions");

		final Label unLiquidLabel = new Label(underDeckCargoGroup, SWT.NONE);
		unLiquidLabel.setText("Liquid:");

		// The hold-side cargo texts pair with the cg_hold_* fields of ShipCertification.
		unLiquidText = new Text(underDeckCargoGroup, SWT.BORDER);
		unLiquidText.setEditable(false);
		unLiquidText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeckLiquidText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		unLiquidText.setLayoutData(gd_underDeckLiquidText);

		unLiquidButton = new Button(underDeckCargoGroup, SWT.NONE);
		unLiquidButton.setText("...");
		unLiquidButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(unLiquidText);
			}
		});

		final Label unSolidLabel = new Label(underDeckCargoGroup, SWT.NONE);
		unSolidLabel.setText("Solid:");

		unSolidText = new Text(underDeckCargoGroup, SWT.BORDER);
		unSolidText.setEditable(false);
		unSolidText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeckSolidText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		unSolidText.setLayoutData(gd_underDeckSolidText);

		unSolidButton = new Button(underDeckCargoGroup, SWT.NONE);
		unSolidButton.setText("...");
		unSolidButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(unSolidText);
			}
		});

		final Label unSolutionLabel = new Label(underDeckCargoGroup, SWT.NONE);
		unSolutionLabel.setText("Solution:");

		unSolutionText = new Text(underDeckCargoGroup, SWT.BORDER);
		unSolutionText.setEditable(false);
		unSolutionText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeckSolutionText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		unSolutionText.setLayoutData(gd_underDeckSolutionText);

		unSolutionButton = new Button(underDeckCargoGroup, SWT.NONE);
		unSolutionButton.setText("...");
		unSolutionButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(unSolutionText);
			}
		});

		final Label unGasesLabel = new Label(underDeckCargoGroup, SWT.NONE);
		unGasesLabel.setText("Gases:");

		unGasesText = new Text(underDeckCargoGroup, SWT.BORDER);
		unGasesText.setEditable(false);
		unGasesText.setBackground(SharedColors.COLOR_WHITE);
		final GridData gd_underDeckGasesText = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		unGasesText.setLayoutData(gd_underDeckGasesText);

		unGasesButton = new Button(underDeckCargoGroup, SWT.NONE);
		unGasesButton.setText("...");
		unGasesButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				showSelectView(unGasesText);
			}
		});
		
		// Must run after every Text above exists, since it writes into the flashpoint and
		// cargo-type fields; calling it earlier would dereference null fields. SWT's Text.setText
		// rejects null, so each ShipCertification field read there must be non-null when the
		// dialog opens.
		displayContents();
		

		// The container holding the TabFolder is returned as the dialog area, which is what JFace
		// lays out above the button bar.
		return container;
	}

	/**
	 * Create contents of the button bar
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passing true makes OK the shell's default button. Cancel keeps the inherited cancel
		// handling, which closes the dialog without writing anything to ShipCertification.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(648, 422);
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The base setup runs first, then the title and the window icon are applied. The icon is
		// resolved relative to the plugin returned by Activator.getDefault().
		super.configureShell(newShell);
		newShell.setText("Ship's Certification");
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/ship_cert.gif"));
	}
	
	/**
	 * Copies the fourteen static values into their texts: flashpoint groups first, then cargo
	 * forms, with the deck entry before the hold entry in each. The twenty classNN texts are not
	 * assigned here, so they open empty each time the dialog is built.
	 */
	private void displayContents(){
		on3AText.setText(ShipCertification.fp_deck_3A);
		on3BText.setText(ShipCertification.fp_deck_3B);
		on3CText.setText(ShipCertification.fp_deck_3C);
		un3AText.setText(ShipCertification.fp_hold_3A);
		un3BText.setText(ShipCertification.fp_hold_3B);
		un3CText.setText(ShipCertification.fp_hold_3C);
		onLiquidText.setText(ShipCertification.cg_deck_liquid);
		onSolidText.setText(ShipCertification.cg_deck_solid);
		onSolutionText.setText(ShipCertification.cg_deck_solution);
		onGasesText.setText(ShipCertification.cg_deck_gases);
		unLiquidText.setText(ShipCertification.cg_hold_liquid);
		unSolidText.setText(ShipCertification.cg_hold_solid);
		unSolutionText.setText(ShipCertification.cg_hold_solution);
		unGasesText.setText(ShipCertification.cg_hold_gases);
	}

	/**
	 * Copies the flashpoint and cargo-type fields back into the static fields of
	 * ShipCertification before the dialog closes.
	 */
	@Override
	protected void okPressed() {
		// All fields are read before super.okPressed(), which closes the dialog and disposes its
		// widgets; getText on a disposed Text throws. Each value is stored exactly as displayed,
		// including an empty string when every bay was deselected, and any other code reading
		// ShipCertification sees it at once.
		ShipCertification.fp_deck_3A = on3AText.getText();
		ShipCertification.fp_deck_3B = on3BText.getText();
		ShipCertification.fp_deck_3C = on3CText.getText();
		ShipCertification.fp_hold_3A = un3AText.getText();
		ShipCertification.fp_hold_3B = un3BText.getText();
		ShipCertification.fp_hold_3C = un3CText.getText();
		ShipCertification.cg_deck_liquid = onLiquidText.getText();
		ShipCertification.cg_deck_solid = onSolidText.getText();
		ShipCertification.cg_deck_solution = onSolutionText.getText();
		ShipCertification.cg_deck_gases = onGasesText.getText();
		ShipCertification.cg_hold_liquid = unLiquidText.getText();
		ShipCertification.cg_hold_solid = unSolidText.getText();
		ShipCertification.cg_hold_solution = unSolutionText.getText();
		ShipCertification.cg_hold_gases = unGasesText.getText();
		super.okPressed();
	}
	
	/**
	 * Lets the user pick bays for one field. It lists every bay number of the current vessel,
	 * preselects the bays named in bayText, and on OK rewrites bayText as the chosen bays joined
	 * by commas. Any other outcome of the selection dialog leaves the field as it was.
	 */
	private void showSelectView(Text bayText) {
		// The current comma-separated text becomes the initial selection after split. For an empty
		// field, split returns a one-element array holding an empty string, not an empty array.
		String bayList = bayText.getText();
		Vessel vessel = OasisDataManager.getMyVessel();

		// The array length is getMaxBay(), and slot i receives the bay number of vessel.getBay(i)
		// for i from 0 to getMaxBay() − 1. With a maxBay of 3, the list holds the numbers of bays
		// 0, 1 and 2, in that order.
		String[] bays = new String[vessel.getDVesselDTO().getMaxBay()];
		for (int i = 0; i < vessel.getDVesselDTO().getMaxBay(); i++)
			bays[i] = vessel.getBay(i).getBayNo();

		SelectDialog selectDialog = new SelectDialog(this.getShell(), "NONE",
				bays, bayList.split(","));

		// Only Window.OK changes the field. Any other return code keeps the previous text.
		if (selectDialog.open() == Window.OK) {
			String[] selections = selectDialog.getSelections();
			String selectionString = "";
			// Joins the selections with a comma between items and none at the end. For example,
			// {"01","03","05"} gives "01,03,05", a single selection gives just that item, and an
			// empty array gives an empty string, which clears the field. The order is whatever
			// getSelections() returns.
			for (int i = 0; i < selections.length; i++) {
				selectionString = selectionString + selections[i];
				if (i < selections.length - 1) {
					selectionString = selectionString + ",";
				}
			}
			// This is the only place a classNN text is written. The IMDG class tab therefore shows
			// only what was picked since this dialog was opened.
			bayText.setText(selectionString);
		}
	}
}
