/*
 * A white form-styled SWT panel with a filter bar above a Nebula grid of grouped count columns,
 * filled once from the server while it is being built. The constructor adds widgets to a
 * four-column GridLayout, so the order in which widgets are created decides where they sit. It
 * then builds the grid's column groups, attaches an ArrayContentProvider and CBFLabelProvider, and
 * passes in the list returned by setInput. setInput asks ModelManagerServer for the CBF rows of a
 * fixed model version. It shows failures through MessageHandler, using the window captured when
 * the composite was created.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.others.CBFLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.opti.domain.ModelCbfListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The composite owns its FormToolkit and releases it through a dispose listener. Only the two
 * voyage fields and the grid viewer are kept as fields; every other widget is a local in the
 * constructor.
 */
public class CBFComposite_2 extends Composite {
	
	/**
	 * Display.getCurrent() returns null off the UI thread, so this composite must be built on the
	 * display thread. The toolkit is disposed together with the composite rather than on its own.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Text text_voyage1;
	private Text text_voyage2;
	
	private GridTableViewer gridTableViewer_cbf;
	
	/**
	 * This is read once when the composite is created and may be null if no workbench window is
	 * active at that moment. setInput uses it as the parent of error messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CBFComposite_2(Composite parent, int style) {
		// Every call below configures the composite that this super call creates, and every child
		// widget is created with this composite as its parent.
		super(parent, style);
		setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// FormToolkit keeps its own colour resources, which are not freed with the widgets, so
		// disposing it here ties its lifetime to this composite.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// The background is set before any adapt call so that this composite and every widget
		// adapted later take the white colour.
		toolkit.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		// Children fill the four columns row by row in creation order. Row one holds the ETD
		// radio, the start date, the "~" label and the end date. Row two holds the Voyage radio,
		// the first voyage field and the second field, which spans two cells. The separator and
		// the grid each take a full row.
		setLayout(new GridLayout(4, false));
		
		// Both radio buttons share this parent, so SWT makes them mutually exclusive: selecting
		// one clears the other.
		Button btnRadio_ETD = new Button(this, SWT.RADIO);
		toolkit.adapt(btnRadio_ETD, true, true);
		btnRadio_ETD.setText("ETD");
		
		// DROP_DOWN gives the date field a popup calendar instead of spin fields.
		DateTime dateTime_sDate = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		toolkit.adapt(dateTime_sDate);
		toolkit.paintBordersFor(dateTime_sDate);
		
		Label label_init1 = new Label(this, SWT.NONE);
		toolkit.adapt(label_init1, true, true);
		label_init1.setText("~");
		
		DateTime dateTime_eDate = new DateTime(this, SWT.BORDER | SWT.DROP_DOWN);
		toolkit.adapt(dateTime_eDate);
		toolkit.paintBordersFor(dateTime_eDate);
		
		Button btnRadio_Voyage = new Button(this, SWT.RADIO);
		toolkit.adapt(btnRadio_Voyage, true, true);
		btnRadio_Voyage.setText("Voyage");
		
		text_voyage1 = new Text(this, SWT.BORDER);
		text_voyage1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(text_voyage1, true, true);
		
		text_voyage2 = new Text(this, SWT.BORDER);
		// The second voyage field spans the last two columns. With LEFT alignment and a 36-pixel
		// width hint it stays narrow instead of stretching.
		GridData gd_text_voyage2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_voyage2.widthHint = 36;
		text_voyage2.setLayoutData(gd_text_voyage2);
		toolkit.adapt(text_voyage2, true, true);
		
		Label label_line = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		// The separator spans all four columns and grabs the spare width, so the line runs the
		// full width of the panel.
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		toolkit.adapt(label_line, true, true);
		
		// grid table columns
	    gridTableViewer_cbf = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL);
	    // Hash lookup makes the viewer map elements to items through equals and hashCode, so
	    // ModelCbfListDomain rows need a consistent equals and hashCode.
	    gridTableViewer_cbf.setUseHashlookup(true);
	    
		Grid grid_cbf = gridTableViewer_cbf.getGrid();
		grid_cbf.setItemHeight(20);
		grid_cbf.setLineColor(ResourceManager.getColor(200, 200, 200));
		// The grid spans all four columns and grabs the spare space in both directions, so it
		// takes whatever height the filter rows leave.
		grid_cbf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		grid_cbf.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		grid_cbf.setHeaderVisible(true);
		toolkit.paintBordersFor(grid_cbf);
		
		//Summary By
		GridColumn gridColumn_sumBy = new GridColumn(grid_cbf, SWT.NONE);
		gridColumn_sumBy.setAlignment(SWT.CENTER);
		gridColumn_sumBy.setResizeable(false);
		gridColumn_sumBy.setText("Sum.by");
		gridColumn_sumBy.setWidth(70);
		
		// TOGGLE puts an expand/collapse control on the group header. An expanded group shows only
		// columns whose detail flag is set, which is the default. A collapsed group shows only
		// columns whose summary flag is set. For example, this group shows F and E (40 + 40 px)
		// when expanded and only Sum[F + E] (80 px) when collapsed.
		GridColumnGroup gridColumnGroup_20 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_20.setExpanded(true);
		gridColumnGroup_20.setText("20'");
		
		GridColumn gridColumn_20F = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_20F.setAlignment(SWT.CENTER);
		gridColumn_20F.setResizeable(false);
		// Turning summary off hides this column while its group is collapsed.
		gridColumn_20F.setSummary(false);
		gridColumn_20F.setText("F");
		gridColumn_20F.setWidth(40);
		
		GridColumn gridColumn_20E = new GridColumn(gridColumnGroup_20, SWT.NONE);
		gridColumn_20E.setAlignment(SWT.CENTER);
		gridColumn_20E.setResizeable(false);
		gridColumn_20E.setSummary(false);
		gridColumn_20E.setText("E");
		gridColumn_20E.setWidth(40);
		
		GridColumn summaryColumn_20 = new GridColumn(gridColumnGroup_20, SWT.NONE);
		summaryColumn_20.setAlignment(SWT.CENTER);
		summaryColumn_20.setText("Sum[F + E]");
		summaryColumn_20.setWidth(80);
		summaryColumn_20.setResizeable(false);
	    // Detail off and summary on mean this column appears only when the group is collapsed,
	    // taking the place of the F and E pair.
	    summaryColumn_20.setDetail(false);
	    summaryColumn_20.setSummary(true);

		// The 20(H), 40', HC and 45' groups below repeat the same F, E and Sum[F + E] pattern,
		// with the same widths and flags.
		GridColumnGroup gridColumnGroup_20H = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_20H.setExpanded(true);
		gridColumnGroup_20H.setText("20(H)");

		GridColumn gridColumn_20H_F = new GridColumn(gridColumnGroup_20H, SWT.NONE);
		gridColumn_20H_F.setAlignment(SWT.CENTER);
		gridColumn_20H_F.setResizeable(false);
		gridColumn_20H_F.setSummary(false);
		gridColumn_20H_F.setText("F");
		gridColumn_20H_F.setWidth(40);
		
		GridColumn gridColumn_20H_E = new GridColumn(gridColumnGroup_20H, SWT.NONE);
		gridColumn_20H_E.setAlignment(SWT.CENTER);
		gridColumn_20H_E.setResizeable(false);
		gridColumn_20H_E.setSummary(false);
		gridColumn_20H_E.setText("E");
		gridColumn_20H_E.setWidth(40);
		
		GridColumn summaryColumn_20H = new GridColumn(gridColumnGroup_20H, SWT.NONE);
		summaryColumn_20H.setAlignment(SWT.CENTER);
		summaryColumn_20H.setText("Sum[F + E]");
		summaryColumn_20H.setWidth(80);
		summaryColumn_20H.setResizeable(false);
	    summaryColumn_20H.setDetail(false);
	    summaryColumn_20H.setSummary(true);
		
		GridColumnGroup gridColumnGroup_40 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_40.setExpanded(true);
		gridColumnGroup_40.setText("40'");
		
		GridColumn gridColumn_40F = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_40F.setResizeable(false);
		gridColumn_40F.setAlignment(SWT.CENTER);
		gridColumn_40F.setResizeable(false);
		gridColumn_40F.setSummary(false);
		gridColumn_40F.setText("F");
		gridColumn_40F.setWidth(40);
		
		GridColumn gridColumn_40E = new GridColumn(gridColumnGroup_40, SWT.NONE);
		gridColumn_40E.setResizeable(false);
		gridColumn_40E.setAlignment(SWT.CENTER);
		gridColumn_40E.setResizeable(false);
		gridColumn_40E.setSummary(false);
		gridColumn_40E.setText("E");
		gridColumn_40E.setWidth(40);
		
		GridColumn summaryColumn_40E = new GridColumn(gridColumnGroup_40, SWT.NONE);
		summaryColumn_40E.setAlignment(SWT.CENTER);
		summaryColumn_40E.setText("Sum[F + E]");
		summaryColumn_40E.setWidth(80);
		summaryColumn_40E.setResizeable(false);
	    summaryColumn_40E.setDetail(false);
		summaryColumn_40E.setSummary(true);
		
		GridColumnGroup gridColumnGroup_HC = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_HC.setExpanded(true);
		gridColumnGroup_HC.setText("HC");
		
		GridColumn gridColumn_HC_F = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_HC_F.setResizeable(false);
		gridColumn_HC_F.setAlignment(SWT.CENTER);
		gridColumn_HC_F.setResizeable(false);
		gridColumn_HC_F.setSummary(false);
		gridColumn_HC_F.setText("F");
		gridColumn_HC_F.setWidth(40);
		
		GridColumn gridColumn_HC_E = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		gridColumn_HC_E.setResizeable(false);
		gridColumn_HC_E.setAlignment(SWT.CENTER);
		gridColumn_HC_E.setResizeable(false);
		gridColumn_HC_E.setSummary(false);
		gridColumn_HC_E.setText("E");
		gridColumn_HC_E.setWidth(40);
		
		GridColumn summaryColumn_HC = new GridColumn(gridColumnGroup_HC, SWT.NONE);
		summaryColumn_HC.setAlignment(SWT.CENTER);
		summaryColumn_HC.setText("Sum[F + E]");
		summaryColumn_HC.setWidth(80);
		summaryColumn_HC.setResizeable(false);
	    summaryColumn_HC.setDetail(false);
	    summaryColumn_HC.setSummary(true);
		
		GridColumnGroup gridColumnGroup_45 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_45.setExpanded(true);
		gridColumnGroup_45.setText("45'");
		
		GridColumn gridColumn_45F = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_45F.setAlignment(SWT.CENTER);
		gridColumn_45F.setResizeable(false);
		gridColumn_45F.setSummary(false);
		gridColumn_45F.setText("F");
		gridColumn_45F.setWidth(40);
		
		GridColumn gridColumn_45E = new GridColumn(gridColumnGroup_45, SWT.NONE);
		gridColumn_45E.setAlignment(SWT.CENTER);
		gridColumn_45E.setResizeable(false);
		gridColumn_45E.setSummary(false);
		gridColumn_45E.setText("E");
		gridColumn_45E.setWidth(40);
		
		GridColumn summaryColumn_45 = new GridColumn(gridColumnGroup_45, SWT.NONE);
		summaryColumn_45.setAlignment(SWT.CENTER);
		summaryColumn_45.setText("Sum[F + E]");
		summaryColumn_45.setWidth(80);
		summaryColumn_45.setResizeable(false);
	    summaryColumn_45.setDetail(false);
	    summaryColumn_45.setSummary(true);
	    
	    
	    // The seven icon columns are 30 px each, 7 × 30 = 210, which matches the 210 px summary
	    // column. The group therefore keeps the same width whether it is expanded or collapsed.
	    GridColumnGroup gridColumnGroup_CargoType = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_CargoType.setExpanded(true);
		gridColumnGroup_CargoType.setText("Cargo Type");
		
		GridColumn gridColumn_CargoType1 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		// The images come from the com.evratia.client.opti plug-in by path, and the header shows
		// an image instead of text.
		gridColumn_CargoType1.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_reefer.png"));
		gridColumn_CargoType1.setAlignment(SWT.CENTER);
		gridColumn_CargoType1.setResizeable(false);
		gridColumn_CargoType1.setSummary(false);
		gridColumn_CargoType1.setWidth(30);
		
		GridColumn gridColumn_CargoType2 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType2.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_dangerous.png"));
		gridColumn_CargoType2.setAlignment(SWT.CENTER);
		gridColumn_CargoType2.setResizeable(false);
		gridColumn_CargoType2.setSummary(false);
		gridColumn_CargoType2.setWidth(30);
		
		GridColumn gridColumn_CargoType3 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType3.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_BreakBulk.png"));
		gridColumn_CargoType3.setAlignment(SWT.CENTER);
		gridColumn_CargoType3.setResizeable(false);
		gridColumn_CargoType3.setSummary(false);
		gridColumn_CargoType3.setWidth(30);
		
		GridColumn gridColumn_CargoType4 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType4.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_awkward.png"));
		gridColumn_CargoType4.setAlignment(SWT.CENTER);
		gridColumn_CargoType4.setResizeable(false);
		gridColumn_CargoType4.setSummary(false);
		gridColumn_CargoType4.setWidth(30);
		
		// This cargo-type column has neither an image nor text, so its header cell is blank.
		GridColumn gridColumn_CargoType5 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType5.setAlignment(SWT.CENTER);
		gridColumn_CargoType5.setResizeable(false);
		gridColumn_CargoType5.setSummary(false);
		gridColumn_CargoType5.setWidth(30);
		
		GridColumn gridColumn_CargoType6 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType6.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_bundle.png"));
		gridColumn_CargoType6.setAlignment(SWT.CENTER);
		gridColumn_CargoType6.setResizeable(false);
		gridColumn_CargoType6.setSummary(false);
		gridColumn_CargoType6.setWidth(30);
		
		GridColumn gridColumn_CargoType7 = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		gridColumn_CargoType7.setImage(ResourceManager.getPluginImage("com.evratia.client.opti", "icons/Opti_CargoType_damage.png"));
		gridColumn_CargoType7.setAlignment(SWT.CENTER);
		gridColumn_CargoType7.setResizeable(false);
		gridColumn_CargoType7.setSummary(false);
		gridColumn_CargoType7.setWidth(30);
		
		// This summary column is wider than the others so that it covers all seven detail columns
		// when the group is collapsed.
		GridColumn summaryColumn_CargoType = new GridColumn(gridColumnGroup_CargoType, SWT.NONE);
		summaryColumn_CargoType.setAlignment(SWT.CENTER);
		summaryColumn_CargoType.setText("Sum[Cargo Type]");
		summaryColumn_CargoType.setWidth(210);
		summaryColumn_CargoType.setResizeable(false);
	    summaryColumn_CargoType.setDetail(false);
	    summaryColumn_CargoType.setSummary(true);
		
		// TTL, TEU and WEIGHT reuse the F, E and Sum[F + E] layout, so each group is 80 px
		// expanded and 80 px collapsed.
		GridColumnGroup gridColumnGroup_TTL = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_TTL.setExpanded(true);
		gridColumnGroup_TTL.setText("TTL");
		
		GridColumn gridColumn_TTL_F = new GridColumn(gridColumnGroup_TTL, SWT.NONE);
		gridColumn_TTL_F.setAlignment(SWT.CENTER);
		gridColumn_TTL_F.setResizeable(false);
		gridColumn_TTL_F.setSummary(false);
		gridColumn_TTL_F.setText("F");
		gridColumn_TTL_F.setWidth(40);
		
		GridColumn gridColumn_TTL_E = new GridColumn(gridColumnGroup_TTL, SWT.NONE);
		gridColumn_TTL_E.setAlignment(SWT.CENTER);
		gridColumn_TTL_E.setResizeable(false);
		gridColumn_TTL_E.setSummary(false);
		gridColumn_TTL_E.setText("E");
		gridColumn_TTL_E.setWidth(40);
		
		GridColumn summaryColumn_TTL = new GridColumn(gridColumnGroup_TTL, SWT.NONE);
		summaryColumn_TTL.setAlignment(SWT.CENTER);
		summaryColumn_TTL.setText("Sum[F + E]");
		summaryColumn_TTL.setWidth(80);
		summaryColumn_TTL.setResizeable(false);
	    summaryColumn_TTL.setDetail(false);
	    summaryColumn_TTL.setSummary(true);
	    
	    GridColumnGroup gridColumnGroup_TEU = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
	    gridColumnGroup_TEU.setExpanded(true);
	    gridColumnGroup_TEU.setText("TEU");
	    
	    GridColumn gridColumn_TEU_F = new GridColumn(gridColumnGroup_TEU, SWT.NONE);
	    gridColumn_TEU_F.setAlignment(SWT.CENTER);
	    gridColumn_TEU_F.setResizeable(false);
	    gridColumn_TEU_F.setSummary(false);
	    gridColumn_TEU_F.setText("F");
	    gridColumn_TEU_F.setWidth(40);
	    
	    GridColumn gridColumn_TEU_E = new GridColumn(gridColumnGroup_TEU, SWT.NONE);
	    gridColumn_TEU_E.setAlignment(SWT.CENTER);
	    gridColumn_TEU_E.setResizeable(false);
	    gridColumn_TEU_E.setSummary(false);
	    gridColumn_TEU_E.setText("E");
	    gridColumn_TEU_E.setWidth(40);
	    
	    // Despite its name, this is the TEU group's Sum[F + E] column.
	    GridColumn summaryColumn_CargoType1 = new GridColumn(gridColumnGroup_TEU, SWT.NONE);
	    summaryColumn_CargoType1.setAlignment(SWT.CENTER);
	    summaryColumn_CargoType1.setText("Sum[F + E]");
	    summaryColumn_CargoType1.setWidth(80);
	    summaryColumn_CargoType1.setResizeable(false);
	    summaryColumn_CargoType1.setDetail(false);
	    summaryColumn_CargoType1.setSummary(true);
		
		GridColumnGroup gridColumnGroup_WEIGHT = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_WEIGHT.setExpanded(true);
		gridColumnGroup_WEIGHT.setText("WEIGHT");
		
		GridColumn gridColumn_WEIGHT_F = new GridColumn(gridColumnGroup_WEIGHT, SWT.NONE);
		gridColumn_WEIGHT_F.setAlignment(SWT.CENTER);
		gridColumn_WEIGHT_F.setResizeable(false);
		gridColumn_WEIGHT_F.setSummary(false);
		gridColumn_WEIGHT_F.setText("F");
		gridColumn_WEIGHT_F.setWidth(40);
		
		GridColumn gridColumn_WEIGHT_E = new GridColumn(gridColumnGroup_WEIGHT, SWT.NONE);
		gridColumn_WEIGHT_E.setAlignment(SWT.CENTER);
		gridColumn_WEIGHT_E.setResizeable(false);
		gridColumn_WEIGHT_E.setSummary(false);
		gridColumn_WEIGHT_E.setText("E");
		gridColumn_WEIGHT_E.setWidth(40);
		
		GridColumn summaryColumn_WEIGHT = new GridColumn(gridColumnGroup_WEIGHT, SWT.NONE);
		summaryColumn_WEIGHT.setAlignment(SWT.CENTER);
		summaryColumn_WEIGHT.setText("Sum[F + E]");
		summaryColumn_WEIGHT.setWidth(80);
		summaryColumn_WEIGHT.setResizeable(false);
	    summaryColumn_WEIGHT.setDetail(false);
	    summaryColumn_WEIGHT.setSummary(true);

		
		// The content provider has to be in place before setInput is called. ArrayContentProvider
		// accepts a collection or an array, and for a null input it yields no elements, so a
		// failed load leaves the grid empty.
		gridTableViewer_cbf.setContentProvider(new ArrayContentProvider());
		gridTableViewer_cbf.setLabelProvider(new CBFLabelProvider());
		// The server is called synchronously on the UI thread while the composite is still being
		// built, so the panel does not finish constructing until the query returns or fails.
		gridTableViewer_cbf.setInput(setInput());
		
	}
	
	/**
	 * Queries the CBF list of the model version; shows an error message and returns null on failure.
	 */
	private ArrayList<ModelCbfListDomain> setInput( ) {

		// The query is always made for this single fixed model version. Nothing in the filter bar
		// changes it.
		String ID = "R101124009" ;
		
		// This stays null only if the server call throws, and that case returns early.
		ArrayList<ModelCbfListDomain> domains_CBF = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The keys mdlVerId and crntDt are the parameter names handed to ModelCbfList, so
			// renaming either changes what the server receives.
			map.put   ("mdlVerId"			, ID);
			// The date is taken from the client clock at the moment of the call.
			map.put   ("crntDt" 			, new Date());
	
			domains_CBF = ModelManagerServer.getInstance().ModelCbfList(map);
		} catch (Exception e) {
			// The exception goes to standard error before the message is shown, so the full
			// exception text survives even though the dialog only shows its localized message.
			System.err.println(e);
			MessageHandler.openMessage(window, e.getLocalizedMessage(), "ERROR");
			// Returning null here gives the viewer an input that ArrayContentProvider turns into
			// zero rows, rather than letting the exception escape the constructor.
			return null;
		}
		
		// Whatever list the server returns is handed to the viewer as it is, with no filtering or
		// sorting here.
		return domains_CBF;
		
	}
}
