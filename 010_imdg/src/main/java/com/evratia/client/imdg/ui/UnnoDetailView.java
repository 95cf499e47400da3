/*
 * Eclipse workbench view that looks up one dangerous-goods record by UN number and spreads its
 * fields over a scrolled form of grouped SWT controls. createPartControl builds the whole form
 * once and wires Enter in the UN number field and the search button to doFind. doFind trims the
 * input, asks the ImdgSet chosen by CommonConfig.dataSourceType for the matching ImdgItem and
 * passes it to display. display overwrites the fields, splits the segregation table into seventeen
 * one-character cells and sets the check box and radio buttons from coded flags.
 * getChangedImdgItem reads a few fields back into a new ImdgItem; every control field stays null
 * until createPartControl has run, so both methods depend on it running first.
 */
package com.evratia.client.imdg.ui;

import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.presentation.SharedColors;
import com.evratia.client.imdg.util.CommonConfig;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Keeps one field per displayed control so that display and getChangedImdgItem can reach the
 * controls after createPartControl has built them. No copy of the last shown ImdgItem is kept, so
 * the text in the controls is the only state this view holds between searches.
 */
public class UnnoDetailView extends AbstractParentView {

    /**
     * View identifier string; it is the fully qualified name of this class.
     */
    public static final String ID = "com.evratia.client.imdg.ui.UnnoDetailView";
    public static final String HEAD = "Inquiry UNNO";

    /**
     * Outer scrolling container: setFocus forwards focus to it, and createPartControl makes
     * backComposite its single content child.
     */
    private ScrolledComposite composite = null;

    /**
     * Seventeen class-segregation cells, from c9Text to c11Text. Each one receives exactly one
     * character of the segregation string in display, at a fixed index per cell.
     */
    private Text c9Text = null;
    private Text c8Text = null;
    private Text c7Text = null;
    private Text c62Text = null;
    private Text c61Text = null;
    private Text c52Text = null;
    private Text c51Text = null;
    private Text c43Text = null;
    private Text c42Text = null;
    private Text c41Text = null;
    private Text c3Text = null;
    private Text c23Text = null;
    private Text c22Text = null;
    private Text c21Text = null;
    private Text c14Text = null;
    private Text c13Text = null;
    private Text c11Text = null;
    private Text spText = null;
    private Text packGroupText = null;
    private Text mpText = null;
    private Text subrisk2Text = null;
    private Text subrisk1Text = null;
    private Text stowageCategoryText = null;
    private Text cmptGroupText = null;
    private Text classNoText = null;
    private Text remarkText = null;
    private Text emsText = null;
    private Text tankProvText = null;
    private Text tankUnText = null;
    private Text tankImoText = null;
    private Text packProvText = null;
    private Text packInstrText = null;
    private Text slpaRuleText = null;
    private Text cfr49RuleText = null;
    private Text lpkRuleText = null;
    private Text psaRuleText = null;
    private Text vesselRestrictText = null;
    private Text oprRestrictText = null;
    private Text portRestrictText = null;
    private Text propertyObservationsText = null;
    private Text fpText = null;
    private Text limitedQtyText = null;
    private Text stowageSegregationText = null;
    private Text psnText = null;
    private Text unnoText = null;
    /**
     * The check box and the four radio buttons are set from the "Y" and "1"/"2" flag codes in
     * display. getChangedImdgItem never reads them back.
     */
    private Button clearLivingCheck = null;
    private Button awayFoodOption = null;
    private Button separatedFoodOption = null;
    private Button awayHeatOption = null;
    private Button separatedHeatOption = null;
    /**
     * Image placeholders are created hidden with a white background. Even while hidden they still
     * take their grid cells, because their GridData does not exclude them from the layout.
     */
    private Label classImgLabel = null;
    private Label add1ImgLabel = null;
    private Label add2ImgLabel = null;

    /**
     * Creates the controls of this view.
     */
    @Override
    public void createPartControl(Composite parent) {

        // Both scroll bars are requested. No expand flags are set on the ScrolledComposite, so it
        // scrolls over the fixed size that backComposite is given near the end of this method
        // rather than stretching the content to the viewport.
        composite = new ScrolledComposite(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        composite.setRedraw(true);

        // Every group of the form hangs off this composite, which is laid out as one column. As a
        // result, General Information, Stowage and Segregation and Other information stack
        // vertically in that order.
        Composite backComposite = new Composite(composite, SWT.NONE);
        backComposite.setLocation(0, 0);
        GridLayout gl_backComposite = new GridLayout();
        backComposite.setLayout(gl_backComposite);

        Group generalInformationGroup = new Group(backComposite, SWT.NONE);
        GridData gd_generalInformationGroup = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gd_generalInformationGroup.heightHint = 208;
        gd_generalInformationGroup.widthHint = 604;
        generalInformationGroup.setLayoutData(gd_generalInformationGroup);
        generalInformationGroup.setText("General Information");
        GridLayout gl_generalInformationGroup = new GridLayout();
        // Seven columns. Row 1 is the UN label, the UN field, the search button, a filler, the
        // class image (which spans three rows) and two fillers. Row 2 is the class label and
        // field, the compatibility label and field, the class image, add1 and add2. Row 3 is the
        // proper shipping name label spanning two columns, the stowage category label and field,
        // and the three images. Row 4 is psnText, and row 5 is the subsidiary group.
        gl_generalInformationGroup.numColumns = 7;
        generalInformationGroup.setLayout(gl_generalInformationGroup);

        Label unnoLabel = new Label(generalInformationGroup, SWT.NONE);
        unnoLabel.setText("UNNo.:");

        unnoText = new Text(generalInformationGroup, SWT.BORDER);
        // Reacts only to SWT.CR, the main Enter key. The keypad Enter reports SWT.KEYPAD_CR and
        // does not start a search.
        unnoText.addKeyListener(new KeyAdapter() { //查询
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.CR) {
                    doFind();
                }
            }
        });
        unnoText.setEditable(true);
        unnoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Button searchButton = new Button(generalInformationGroup, SWT.NONE);
        searchButton.setImage(ResourceManager.getPluginImage("com.evratia.client.imdg", "icons/16/search.png"));
        searchButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
            	// Runs the same lookup as Enter in the UN number field, so both input paths share
            	// the trimming and empty-input check in doFind.
            	doFind();
            	super.mouseUp(e);
            }
        });

        // Filler in column four, so that the class image lands in column five of the first row.
        new Label(generalInformationGroup, SWT.NONE);

        classImgLabel = new Label(generalInformationGroup, SWT.NONE);
        classImgLabel.setVisible(false);
        // Spans three rows. This reserves column five in rows 1 to 3, which is why rows 2 and 3
        // need one cell fewer from their own controls.
        GridData gd_classImgLabel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 3);
        gd_classImgLabel.heightHint = 66;
        gd_classImgLabel.widthHint = 70;
        classImgLabel.setLayoutData(gd_classImgLabel);
        classImgLabel.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        // These two fillers complete the seven cells of row 1 after the class image.
        new Label(generalInformationGroup, SWT.NONE);
        new Label(generalInformationGroup, SWT.NONE);
        Label classOrDidvisionLabel = new Label(generalInformationGroup, SWT.NONE);
        classOrDidvisionLabel.setText("Class or Division:");
        classNoText = new Text(generalInformationGroup, SWT.BORDER);
        classNoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Label compatibilityGroupLabel = new Label(generalInformationGroup, SWT.NONE);
        compatibilityGroupLabel.setText("Compatibility Group:");
        cmptGroupText = new Text(generalInformationGroup, SWT.BORDER);
        cmptGroupText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        add1ImgLabel = new Label(generalInformationGroup, SWT.NONE);
        add1ImgLabel.setVisible(false);
        // Spans two rows and takes column six in rows 2 and 3. add2ImgLabel does the same in
        // column seven.
        GridData gd_add1ImgLabel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2);
        gd_add1ImgLabel.widthHint = 43;
        add1ImgLabel.setLayoutData(gd_add1ImgLabel);
        add1ImgLabel.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

        add2ImgLabel = new Label(generalInformationGroup, SWT.NONE);
        add2ImgLabel.setVisible(false);
        GridData gd_add2ImgLabel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2);
        gd_add2ImgLabel.heightHint = 31;
        gd_add2ImgLabel.widthHint = 45;
        add2ImgLabel.setLayoutData(gd_add2ImgLabel);
        add2ImgLabel.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

        Label properShippingNameLabel = new Label(generalInformationGroup, SWT.NONE);
        // Spans two columns so that row 3 has exactly four cells of its own plus the three image
        // columns reserved from the rows above.
        properShippingNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        properShippingNameLabel.setText("Proper Shipping Name:");
        Label stowageCategoryLabel = new Label(generalInformationGroup, SWT.NONE);
        stowageCategoryLabel.setText("Stowage Category:");
        stowageCategoryText = new Text(generalInformationGroup, SWT.BORDER);
        stowageCategoryText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        psnText = new Text(generalInformationGroup, SWT.MULTI | SWT.BORDER);
        // The multi-line proper shipping name field spans all seven columns and therefore takes a
        // full row of its own.
        GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1);
        gd_text.heightHint = 30;
        psnText.setLayoutData(gd_text);

        Group subsidiaryRisksGroup = new Group(generalInformationGroup, SWT.NONE);
        subsidiaryRisksGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1));
        subsidiaryRisksGroup.setText("Subsidiary Hazard(s)");
        GridLayout gl_subsidiaryRisksGroup = new GridLayout();
        // Eight columns. The first row holds four label and field pairs. The second row has three
        // labels and three fields, with spText spanning three columns so that the row totals
        // 2+2+1+3 = 8 cells.
        gl_subsidiaryRisksGroup.numColumns = 8;
        subsidiaryRisksGroup.setLayout(gl_subsidiaryRisksGroup);
        Label addLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        addLabel.setText("Add Label 1:");
        subrisk1Text = new Text(subsidiaryRisksGroup, SWT.BORDER);
        subrisk1Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label addLabel2 = new Label(subsidiaryRisksGroup, SWT.NONE);
        addLabel2.setText("Add Label 2:");
        subrisk2Text = new Text(subsidiaryRisksGroup, SWT.BORDER);
        subrisk2Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label marinePollutantLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        marinePollutantLabel.setText("Marine Pollutant:");
        mpText = new Text(subsidiaryRisksGroup, SWT.BORDER);
        mpText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label packGroupLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        packGroupLabel.setText("Packing Group:");
        packGroupText = new Text(subsidiaryRisksGroup, SWT.BORDER);
        packGroupText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label flashpointLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        flashpointLabel.setText("Flashpoint:");
        fpText = new Text(subsidiaryRisksGroup, SWT.BORDER);
        Label limitedQuantitiesLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        limitedQuantitiesLabel.setText("Limited QTY:");
        limitedQtyText = new Text(subsidiaryRisksGroup, SWT.BORDER);
        Label specialProvisionsLabel = new Label(subsidiaryRisksGroup, SWT.NONE);
        specialProvisionsLabel.setText("Special Provisions:");
        spText = new Text(subsidiaryRisksGroup, SWT.BORDER);
        spText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

        Group stowageAndSegregationGroup = new Group(backComposite, SWT.NONE);
        stowageAndSegregationGroup.setLocation(0, 230);
        stowageAndSegregationGroup.setSize(535, 310);
        GridData gd_stowageAndSegregationGroup = new GridData(SWT.FILL, SWT.CENTER, false, false);
        gd_stowageAndSegregationGroup.widthHint = 662;
        gd_stowageAndSegregationGroup.heightHint = 252;
        stowageAndSegregationGroup.setLayoutData(gd_stowageAndSegregationGroup);
        stowageAndSegregationGroup.setText("Stowage and Segregation");
        GridLayout gl_stowageAndSegregationGroup = new GridLayout();
        gl_stowageAndSegregationGroup.numColumns = 3;
        stowageAndSegregationGroup.setLayout(gl_stowageAndSegregationGroup);
        // Multi-line free-text field spanning the group's three columns. getChangedImdgItem reads
        // it back.
        stowageSegregationText = new Text(stowageAndSegregationGroup, SWT.MULTI | SWT.BORDER);
        GridData gd_stowageSegregationText = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        gd_stowageSegregationText.heightHint = 63;
        stowageSegregationText.setLayoutData(gd_stowageSegregationText);

        Group classSegregationGroup = new Group(stowageAndSegregationGroup, SWT.NONE);
        GridData gd_classSegregationGroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
        gd_classSegregationGroup.heightHint = 87;
        gd_classSegregationGroup.widthHint = 446;
        classSegregationGroup.setLayoutData(gd_classSegregationGroup);
        classSegregationGroup.setText("Class Segregation");
        GridLayout gl_classSegregationGroup = new GridLayout();
        gl_classSegregationGroup.horizontalSpacing = 10;
        // Seventeen equal-width columns, one per segregation cell. The header labels fill three
        // rows above the row of seventeen text fields, so the grid must keep exactly 17 controls
        // per row or every later control shifts position.
        gl_classSegregationGroup.numColumns = 17;
        gl_classSegregationGroup.makeColumnsEqualWidth = true;
        gl_classSegregationGroup.verticalSpacing = 1;
        classSegregationGroup.setLayout(gl_classSegregationGroup);

        // Row 1: "1.1" followed by sixteen blank labels, 1 + 16 = 17 cells.
        Label label11 = new Label(classSegregationGroup, SWT.NONE);
        label11.setText("1.1");
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        // Row 2: "1.2" and "1.3" followed by fifteen blanks, 2 + 15 = 17 cells. Column one now
        // holds "1.1" above "1.2", and column two holds "1.3".
        Label label12 = new Label(classSegregationGroup, SWT.NONE);
        label12.setText("1.2");
        Label label13 = new Label(classSegregationGroup, SWT.NONE);
        label13.setText("1.3");
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        new Label(classSegregationGroup, SWT.NONE);
        // Row 3 opens with "1.5", "1.6", "1.4" and continues through "9", seventeen labels in all.
        // The first three columns therefore read 1.1/1.2/1.5, 1.3/1.6 and 1.4 from top to bottom.
        Label label15 = new Label(classSegregationGroup, SWT.NONE);
        label15.setText("1.5");
        Label label16 = new Label(classSegregationGroup, SWT.NONE);
        label16.setText("1.6");
        Label label14 = new Label(classSegregationGroup, SWT.NONE);
        label14.setText("1.4");
        Label label21 = new Label(classSegregationGroup, SWT.NONE);
        label21.setText("2.1");
        Label label22 = new Label(classSegregationGroup, SWT.NONE);
        label22.setText("2.2");
        Label label23 = new Label(classSegregationGroup, SWT.NONE);
        label23.setText("2.3");
        Label label3 = new Label(classSegregationGroup, SWT.NONE);
        label3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        label3.setAlignment(SWT.CENTER);
        label3.setText("3");
        Label label41 = new Label(classSegregationGroup, SWT.NONE);
        label41.setText("4.1");
        Label label42 = new Label(classSegregationGroup, SWT.NONE);
        label42.setText("4.2");
        Label label43 = new Label(classSegregationGroup, SWT.NONE);
        label43.setText("4.3");
        Label label51 = new Label(classSegregationGroup, SWT.NONE);
        label51.setText("5.1");
        Label label52 = new Label(classSegregationGroup, SWT.NONE);
        label52.setText("5.2");
        Label label61 = new Label(classSegregationGroup, SWT.NONE);
        label61.setText("6.1");
        Label label62 = new Label(classSegregationGroup, SWT.NONE);
        label62.setText("6.2");
        Label label7 = new Label(classSegregationGroup, SWT.NONE);
        label7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        label7.setText("7");
        Label label8 = new Label(classSegregationGroup, SWT.NONE);
        label8.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        label8.setText("8");
        Label label9 = new Label(classSegregationGroup, SWT.NONE);
        label9.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        label9.setText("9");

        // Row 4: seventeen text fields in the same column order as the labels above. c11Text sits
        // under the 1.1/1.2/1.5 column, c13Text under 1.3/1.6, and c14Text under 1.4.
        c11Text = new Text(classSegregationGroup, SWT.BORDER);
        c11Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c13Text = new Text(classSegregationGroup, SWT.BORDER);
        c13Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c14Text = new Text(classSegregationGroup, SWT.BORDER);
        c14Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c21Text = new Text(classSegregationGroup, SWT.BORDER);
        c21Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c22Text = new Text(classSegregationGroup, SWT.BORDER);
        c22Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c23Text = new Text(classSegregationGroup, SWT.BORDER);
        c23Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c3Text = new Text(classSegregationGroup, SWT.BORDER);
        c3Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c41Text = new Text(classSegregationGroup, SWT.BORDER);
        c41Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c42Text = new Text(classSegregationGroup, SWT.BORDER);
        c42Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c43Text = new Text(classSegregationGroup, SWT.BORDER);
        c43Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c51Text = new Text(classSegregationGroup, SWT.BORDER);
        c51Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c52Text = new Text(classSegregationGroup, SWT.BORDER);
        c52Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c61Text = new Text(classSegregationGroup, SWT.BORDER);
        c61Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c62Text = new Text(classSegregationGroup, SWT.BORDER);
        c62Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c7Text = new Text(classSegregationGroup, SWT.BORDER);
        c7Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c8Text = new Text(classSegregationGroup, SWT.BORDER);
        c8Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        c9Text = new Text(classSegregationGroup, SWT.BORDER);
        c9Text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        // Spans all three columns of the stowage group, so the foodstuffs and heat-source rows
        // below each start on a fresh row.
        clearLivingCheck = new Button(stowageAndSegregationGroup, SWT.CHECK);
        GridData gd_clearLivingCheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gd_clearLivingCheck.widthHint = 201;
        clearLivingCheck.setLayoutData(gd_clearLivingCheck);
        clearLivingCheck.setText("Clear of Living Quarters");
        Label foodstuffsLabel = new Label(stowageAndSegregationGroup, SWT.NONE);
        foodstuffsLabel.setText("Foodstuffs:");
        // The Foodstuffs label and two radio buttons fill one three-column row. The Source of Heat
        // row below repeats the pattern.
        awayFoodOption = new Button(stowageAndSegregationGroup, SWT.RADIO);
        awayFoodOption.setText("Away from");
        separatedFoodOption = new Button(stowageAndSegregationGroup, SWT.RADIO);
        separatedFoodOption.setText("Separated from");
        Label sourceOfHeatLabel = new Label(stowageAndSegregationGroup, SWT.NONE);
        sourceOfHeatLabel.setText("Source of Heat:");
        awayHeatOption = new Button(stowageAndSegregationGroup, SWT.RADIO);
        awayHeatOption.setText("Away from");
        separatedHeatOption = new Button(stowageAndSegregationGroup, SWT.RADIO);
        separatedHeatOption.setText("Separated from");

        Group otherInformationGroup = new Group(backComposite, SWT.NONE);
        otherInformationGroup.setText("Other information");
        otherInformationGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        // Default GridLayout with a single column, so each label in this group sits on its own row
        // above its field.
        otherInformationGroup.setLayout(new GridLayout());

        Label propertiesLabel = new Label(otherInformationGroup, SWT.NONE);
        propertiesLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        propertiesLabel.setText("Properties and Observations:");
        propertyObservationsText = new Text(otherInformationGroup, SWT.MULTI | SWT.BORDER);
        GridData gd_propertyObservationsText = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gd_propertyObservationsText.heightHint = 79;
        propertyObservationsText.setLayoutData(gd_propertyObservationsText);

        Group otherRestrictionsGroup = new Group(otherInformationGroup, SWT.NONE);
        GridData gd_otherRestrictionsGroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_otherRestrictionsGroup.heightHint = 76;
        otherRestrictionsGroup.setLayoutData(gd_otherRestrictionsGroup);
        GridLayout gl_otherRestrictionsGroup = new GridLayout();
        gl_otherRestrictionsGroup.numColumns = 2;
        otherRestrictionsGroup.setLayout(gl_otherRestrictionsGroup);
        otherRestrictionsGroup.setText("Other Restrictions");
        Label portLabel = new Label(otherRestrictionsGroup, SWT.NONE);
        portLabel.setText("Port:");
        portRestrictText = new Text(otherRestrictionsGroup, SWT.BORDER);
        portRestrictText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label oprLabel = new Label(otherRestrictionsGroup, SWT.NONE);
        oprLabel.setText("Operation Line:");
        oprRestrictText = new Text(otherRestrictionsGroup, SWT.BORDER);
        oprRestrictText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label vesselLabel = new Label(otherRestrictionsGroup, SWT.NONE);
        vesselLabel.setText("Vessel:");
        vesselRestrictText = new Text(otherRestrictionsGroup, SWT.BORDER);
        vesselRestrictText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Group otherRulesGroup = new Group(otherInformationGroup, SWT.NONE);
        GridData gd_otherRulesGroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_otherRulesGroup.heightHint = 54;
        otherRulesGroup.setLayoutData(gd_otherRulesGroup);
        GridLayout gl_otherRulesGroup = new GridLayout();
        gl_otherRulesGroup.numColumns = 4;
        otherRulesGroup.setLayout(gl_otherRulesGroup);
        otherRulesGroup.setText("Other Rules");
        Label psaLabel = new Label(otherRulesGroup, SWT.NONE);
        psaLabel.setText("PSA:");
        psaRuleText = new Text(otherRulesGroup, SWT.BORDER);
        psaRuleText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label lpkLabel = new Label(otherRulesGroup, SWT.NONE);
        lpkLabel.setText("LPK:");
        lpkRuleText = new Text(otherRulesGroup, SWT.BORDER);
        lpkRuleText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label cfr49Label = new Label(otherRulesGroup, SWT.NONE);
        cfr49Label.setText("CFR49:");
        cfr49RuleText = new Text(otherRulesGroup, SWT.BORDER);
        cfr49RuleText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label slpaLabel = new Label(otherRulesGroup, SWT.NONE);
        slpaLabel.setText("SLPA:");
        slpaRuleText = new Text(otherRulesGroup, SWT.BORDER);
        slpaRuleText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Group packingGroup = new Group(otherInformationGroup, SWT.NONE);
        GridData gd_packingGroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_packingGroup.heightHint = 31;
        packingGroup.setLayoutData(gd_packingGroup);
        GridLayout gl_packingGroup = new GridLayout();
        gl_packingGroup.numColumns = 4;
        packingGroup.setLayout(gl_packingGroup);
        packingGroup.setText("Packing");
        Label packInstrLabel = new Label(packingGroup, SWT.NONE);
        packInstrLabel.setText("Instructions:");
        packInstrText = new Text(packingGroup, SWT.BORDER);
        packInstrText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label packProvLabel = new Label(packingGroup, SWT.NONE);
        packProvLabel.setText("Provisions:");
        packProvText = new Text(packingGroup, SWT.BORDER);
        packProvText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Group tankInstructionsGroup = new Group(otherInformationGroup, SWT.NONE);
        GridData gd_tankInstructionsGroup = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_tankInstructionsGroup.heightHint = 32;
        tankInstructionsGroup.setLayoutData(gd_tankInstructionsGroup);
        GridLayout gl_tankInstructionsGroup = new GridLayout();
        gl_tankInstructionsGroup.numColumns = 6;
        tankInstructionsGroup.setLayout(gl_tankInstructionsGroup);
        tankInstructionsGroup.setText("Tank Instructions");
        Label label = new Label(tankInstructionsGroup, SWT.NONE);
        label.setText("IMO:");
        tankImoText = new Text(tankInstructionsGroup, SWT.BORDER);
        tankImoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label label_1 = new Label(tankInstructionsGroup, SWT.NONE);
        label_1.setText("UN:");
        tankUnText = new Text(tankInstructionsGroup, SWT.BORDER);
        tankUnText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Label label_2 = new Label(tankInstructionsGroup, SWT.NONE);
        label_2.setText("Provisions:");
        tankProvText = new Text(tankInstructionsGroup, SWT.BORDER);
        tankProvText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Label emsLabel = new Label(otherInformationGroup, SWT.NONE);
        emsLabel.setText("EmS:");
        emsText = new Text(otherInformationGroup, SWT.BORDER);
        GridData gd_emsText = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gd_emsText.widthHint = 418;
        emsText.setLayoutData(gd_emsText);

        Label remarkLabel = new Label(otherInformationGroup, SWT.NONE);
        remarkLabel.setText("Remark:");
        remarkText = new Text(otherInformationGroup, SWT.MULTI | SWT.BORDER);
        GridData gd_remarkText = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gd_remarkText.heightHint = 39;
        remarkText.setLayoutData(gd_remarkText);

        // Fixed content size that the ScrolledComposite scrolls over. Content that grows beyond
        // 701 by 1072 pixels is clipped rather than extending the scroll range.
        backComposite.setSize(701, 1072);

        // Only the direct children of backComposite get the font, meaning the three top-level
        // groups. Controls nested inside those groups are not visited by this loop.
        for (int i = 0; i < backComposite.getChildren().length; i++) {
            Control cn = backComposite.getChildren()[i];
            cn.setFont(SharedColors.SYSTEM_FONT_9);
        }

        // Set after all children exist, so the scrolled composite wraps the completed form.
        composite.setContent(backComposite);
        //初始化工具条
        initializeToolBar();
        //设置监听器
        setSelectionListner(parent);
    }

    /**
     * Performs a lookup from the UN number field. Input is trimmed first, so "  1203 " is searched
     * as "1203". An empty or blank entry does nothing and leaves the previous record on screen.
     */
    private void doFind() {
    	//根据输入的unno获取相应的危险品信息
        String unno = unnoText.getText().trim();
        if (unno.length() > 0) {
            // The ImdgSet is fetched from the factory on every search, using whatever
            // CommonConfig.dataSourceType holds at that moment.
            ImdgSet imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);
            ImdgItem imdgItem = imdgSet.getImdgItem(unno, "");
            // A null result is absorbed by the early return in display, so a UN number with no
            // record leaves every field unchanged.
            display(imdgItem);
        }
    }

    /**
     * Public, so callers outside this view can push a record in directly. A null item is ignored.
     * Otherwise every listed control is overwritten, and radio buttons are cleared before a flag
     * selects one of them.
     */
    public void display(ImdgItem imdgItem) {
    	//显示信息
        if (imdgItem == null) return;
        // The part title follows the shown record, for example "Dangerous Goods - 1203".
        super.setPartName("Dangerous Goods - " + imdgItem.getUnno());
        // Writes the item's own UN number back into the field, replacing whatever was typed to
        // find it.
        unnoText.setText(imdgItem.getUnno());
        // SWT's Text.setText rejects null with an IllegalArgumentException. Each getter used from
        // here on must therefore return a string, or the remaining fields keep their old text.
        classNoText.setText(imdgItem.getClassNo());
        cmptGroupText.setText(imdgItem.getCmptGroup());
        stowageCategoryText.setText(imdgItem.getStowageCategory());
        psnText.setText(imdgItem.getPsn());

        subrisk1Text.setText(imdgItem.getSubRisk1());
        subrisk2Text.setText(imdgItem.getSubRisk2());
        mpText.setText(imdgItem.getMp());
        packGroupText.setText(imdgItem.getPackGroup());
        fpText.setText(imdgItem.getFlashpoint());
        limitedQtyText.setText(imdgItem.getLimitedQty());
        spText.setText(imdgItem.getSpecialProvisions());

        stowageSegregationText.setText(imdgItem.getStowageSegregation());
        // Converted to a string and read by fixed character positions. It must be at least 20
        // characters long; a shorter value makes substring throw StringIndexOutOfBoundsException
        // partway through, leaving later cells and fields unchanged.
        String segValues = String.valueOf(imdgItem.getSegregationTable());
        // Index mapping: 0 goes to c11, 3 to c13 and 5 to c14, while positions 1, 2 and 4 are not
        // shown. Positions 6 to 19 fill c21 through c9 one by one. For a 20-character string, c9
        // shows its last character, the one at index 19.
        c11Text.setText(segValues.substring(0, 1));
        c13Text.setText(segValues.substring(3, 4));
        c14Text.setText(segValues.substring(5, 6));
        c21Text.setText(segValues.substring(6, 7));
        c22Text.setText(segValues.substring(7, 8));
        c23Text.setText(segValues.substring(8, 9));
        c3Text.setText(segValues.substring(9, 10));
        c41Text.setText(segValues.substring(10, 11));
        c42Text.setText(segValues.substring(11, 12));
        c43Text.setText(segValues.substring(12, 13));
        c51Text.setText(segValues.substring(13, 14));
        c52Text.setText(segValues.substring(14, 15));
        c61Text.setText(segValues.substring(15, 16));
        c62Text.setText(segValues.substring(16, 17));
        c7Text.setText(segValues.substring(17, 18));
        c8Text.setText(segValues.substring(18, 19));
        c9Text.setText(segValues.substring(19, 20));

        // String.matches needs the whole string to match the pattern, so only exactly "Y" ticks
        // the box. Values such as "y", "YES" or " Y" clear it.
        if (imdgItem.getClearLiving().matches("Y")) {
            clearLivingCheck.setSelection(true);
        } else {
            clearLivingCheck.setSelection(false);
        }
        // Both buttons are cleared first because setSelection(true) on one radio button does not
        // clear the other when set from code. Any value other than "1" or "2" then leaves both
        // unselected.
        awayFoodOption.setSelection(false);
        separatedFoodOption.setSelection(false);

        // "1" selects Away from, and "2" selects Separated from. The same codes drive the
        // heat-source buttons below.
        if (imdgItem.getFoodstuffs().matches("1")) {
            awayFoodOption.setSelection(true);
        } else if (imdgItem.getFoodstuffs().matches("2")) {
            separatedFoodOption.setSelection(true);
        }

        // Reset for the same reason as the foodstuff buttons, so a record without a heat-source
        // code does not keep the previous record's choice.
        awayHeatOption.setSelection(false);
        separatedHeatOption.setSelection(false);

        if (imdgItem.getHeatSource().matches("1")) {
            awayHeatOption.setSelection(true);
        } else if (imdgItem.getHeatSource().matches("2")) {
            separatedHeatOption.setSelection(true);
        }

        propertyObservationsText.setText(imdgItem.getPropertiesObservations());
        portRestrictText.setText(imdgItem.getPortRestrict());
        oprRestrictText.setText(imdgItem.getLineRestrict());
        vesselRestrictText.setText(imdgItem.getVesselRestrict());
        psaRuleText.setText(imdgItem.getPsaRule());
        lpkRuleText.setText(imdgItem.getLpkRule());
        cfr49RuleText.setText(imdgItem.getCfr49Rule());
        slpaRuleText.setText(imdgItem.getSlpaRule());
        packInstrText.setText(imdgItem.getPackInstr());
        packProvText.setText(imdgItem.getPackProv());
        tankImoText.setText(imdgItem.getTankImo());
        tankUnText.setText(imdgItem.getTankUn());
        tankProvText.setText(imdgItem.getTankProv());
        emsText.setText(imdgItem.getEms());
        remarkText.setText(imdgItem.getRemark());

    }

    /**
     * Builds a fresh ImdgItem from the current control text rather than from the item last passed
     * to display. Only the UN number, proper shipping name, limited quantity, flashpoint and
     * stowage/segregation text are copied; every other property keeps whatever a new ImdgItem
     * starts with.
     */
    public ImdgItem getChangedImdgItem() {
        ImdgItem imdgItem = new ImdgItem();
        imdgItem.setUnno(this.unnoText.getText());
        imdgItem.setPsn(this.psnText.getText());
        imdgItem.setLimitedQty(this.limitedQtyText.getText());
        imdgItem.setFlashpoint(this.fpText.getText());
        imdgItem.setStowageSegregation(this.stowageSegregationText.getText());
        return imdgItem;
    }

    /**
     * Passes the focus request to the scrolled composite.
     */
    @Override
    public void setFocus() {
        // Needs createPartControl to have run, because composite is null until then.
        composite.setFocus();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Initialize the toolbar.
     */
    private void initializeToolBar() {
        getViewSite().getActionBars().getToolBarManager();
    }
}
