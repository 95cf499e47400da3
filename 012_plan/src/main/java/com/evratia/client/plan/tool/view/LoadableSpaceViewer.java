/*
 * Counts, for each bay of the vessel, the empty slots that can still take a container, and shows
 * them in a three-column table next to a tree of hold and deck tier names. getTierNumber walks
 * every bay and fills two things: the sorted tiers map, which feeds the tree, and the list of one
 * BayQty per bay, which is the table's input. createPartControl calls it once, to build both the
 * tree and the table. The tree selection listener and the toolbar Inquiry action each replace
 * tiers and list with new empty ones, run it again and pass the new list to the viewer. The vessel
 * is read once, when the view object is created.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.tool.obj.BayQty;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Viewer class for Loadable space  
 */
public class LoadableSpaceViewer extends AbstractParentView {

    Vessel vessel = OasisDataManager.getMyVessel();
    /**
     * Used as a sorted set of tier names: the keys are ordered as strings and the values are
     * always empty.
     */
    TreeMap tiers = new TreeMap();
    /**
     * Holds one BayQty per bay, in bay index order; it is the table viewer's input.
     */
    ArrayList list = new ArrayList();
    public static String key = ""; //Text of the selected tree item

    Action inquiryAction;

    TableViewer tableViewer;
    private Table table;

    private TreeItem item;

    private Tree tree;

    public final static String ID = "com.evratia.client.plan.tool.view.LoadableSpaceViewer";
    public final static String HEAD = "Each Bay";

    private final Font font10_Courier = ResourceManager.getFont("Courier New", 10, SWT.NORMAL);

    public LoadableSpaceViewer() {
        super();
    }

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        container.setLayout(gridLayout);

        tree = new Tree(container, SWT.BORDER);

        tree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                key = ((TreeItem) e.item).getText();
                // getTierNumber only appends, so both collections are replaced first; otherwise
                // every bay would be listed again.
                tiers = new TreeMap();
                list = new ArrayList();
                getTierNumber();
                tableViewer.setInput(list);
            }
        });

        tree.setFont(font10_Courier);

        GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, false, true);
        tree.setLayoutData(gd_tree);
        item = new TreeItem(tree, SWT.NONE);
        item.setExpanded(true);
        item.setText(BayQty.HOLD);
        // From here on, item refers to the DECK entry, so the tier names added below become its
        // children.
        item = new TreeItem(tree, SWT.NONE);
        item.setText(BayQty.DECK);

        // Must run before the loop below, because it fills tiers; it also fills list, which
        // becomes the table input further down.
        getTierNumber();

        Iterator i = tiers.keySet().iterator();
        while (i.hasNext()) {
            Object key = i.next();

            TreeItem titem = new TreeItem(item, SWT.NONE);
            titem.setExpanded(true);
            titem.setText((String) key);
        }
        item.setExpanded(true);

        tableViewer = new TableViewer(container, SWT.BORDER);

        table = tableViewer.getTable();
        table.setFont(font10_Courier);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        TableColumn tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Bay");
        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("Move");
        tc = new TableColumn(table, SWT.CENTER);
        tc.setText("TEU");

        // No rows exist yet, so packing sizes each column to its header text.
        int n = table.getColumnCount();
        for (int j = 0; j < n; j++) {
            table.getColumn(j).pack();
        }

        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        tableViewer.setContentProvider(new IStructuredContentProvider() {
            @Override
            public Object[] getElements(Object inputElement) {
                // The input is always the ArrayList built by getTierNumber.
                ArrayList list = (ArrayList) inputElement;

                return list.toArray();
            }

            @Override
            public void dispose() {
            }

            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
        });

        tableViewer.setLabelProvider(new LoadableSpaceLableProvider());
        tableViewer.setInput(list);

        // createActions has to run first, because initializeToolBar adds inquiryAction, which is
        // null until then.
        createActions();
        initializeToolBar();
        setSelectionListner(parent);
    }

    /** 
     * Collects the tier names of each bay and counts
     * the loadable empty slots per tier for each bay
     */
    private void getTierNumber() {
        VContainer ocntr = null;

        // 102 in equals 259.08 cm and 114 in equals 289.56 cm; each stack height below is a sum of
        // these.
        int inch_cn = 102;//standard container height in inches
        int inch_hc = 114;//high cube container height in inches

        //Get tier 
        for (int i = 0; i < vessel.getDVesselDTO().getMaxBay(); i++) {
            Bay bay = vessel.getBay(i);
            for (int j = 0; j < vessel.getDVesselDTO().getMaxDeckTier(); j++) {
                if (!StringUtils.isEmpty(bay.getTiers()[j]))
                    tiers.put(bay.getTiers()[j], "");
            }

            BayQty bQty = new BayQty(bay);

            //Each cell
            for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
                // A row's clearance is its hatch cover clearance plus 259.08 cm for each usable
                // deck cell, meaning one whose slot type is neither "U" nor "0".
                float ttl_cm = bay.getHatchCoverClr()[irow];
                // Starting at one standard height means an empty deck slot is only counted if a
                // box placed in it would still fit.
                float stack_cm = 1f * inch_cn * 2.54f; //start with one standard container height

                //Add the height of each usable deck slot to the available clearance
                for (int itier = bay.getEndTier(); itier >= bay.getMaxHoldTier(); itier--) {
                    Cell cell = bay.getSlot(irow, itier);
                    if (cell != null && !"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType()))
                        ttl_cm += 1f * inch_cn * 2.54f;
                }

                // Walks the row from the top tier down; cells with a value of 0 or less are
                // skipped.
                for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
                    if (bay.getCells()[irow][itier] > 0) {
                        Cell cell = bay.getSlot(irow, itier);
                        PlanSlot oslot = OasisDataManager.getOslot(cell);
                        ocntr = oslot.getContainer();

                        // Only deck tiers that hold a container, or that are occupied and usable,
                        // add height: 289.56 cm for 45 ft, high or DX sizes and 259.08 cm for all
                        // others.
                        if (itier >= bay.getMaxHoldTier()
                                && (ocntr != null || (oslot.isBoccupy() && !"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())))) {
                            if (ocntr != null && (ocntr.getSize().matches(CntrProperty.SIZE_45FT) || ocntr.getSize().matches(CntrProperty.SIZE_HIGH)
                                    || ocntr.getSize().matches(CntrProperty.SIZE_DX)))
                                stack_cm += 1f * inch_hc * 2.54f;
                            else
                                stack_cm += 1f * inch_cn * 2.54f;
                        }

                        // An over slot on deck jumps itier to maxHoldTier, so after the loop
                        // decrement the walk resumes in the hold. For example, with maxHoldTier 10
                        // and an over slot at tier 14, tiers 13 to 10 are skipped and tier 9 comes
                        // next. In the hold, an over slot ends the row.
                        if (oslot.isBover()) {
                            if (itier < bay.getMaxHoldTier())
                                break;
                            else
                                itier = bay.getMaxHoldTier();
                        }

                        // The same skip applies in a 20 ft bay when the slot is occupied.
                        if (bay.getCellSize() == Integer.parseInt(CntrProperty.SIZE_20) && oslot.isBoccupy()) {
                            if (itier < bay.getMaxHoldTier())
                                break;
                            else
                                itier = bay.getMaxHoldTier();
                        }

                        // Only a slot with no container that is neither occupied nor over, and
                        // whose slot type is not "U", is a candidate.
                        if (ocntr == null && !oslot.isBoccupy() && !oslot.isBover()
                                && !"U".equals(oslot.getSlot().getSlotType())) {
                            // Hold slots always count, but deck slots count only while the stack
                            // fits. For example, with ttl_cm at 518.16 and a high cube met higher
                            // in the row, stack_cm reaches 548.64, so the empty deck slots below
                            // it are no longer counted.
                            if (!"0".equals(cell.getSlotType()) && (itier < bay.getMaxHoldTier() || stack_cm <= ttl_cm))
                                bQty.addQty(bay.getTiers()[itier]);
                        }
                    }
                }
            }

            // Every bay is added, including those where nothing was counted.
            list.add(bQty);
        }
    }

    private void createActions() {
        inquiryAction = new Action("Inquiry", Action.AS_PUSH_BUTTON) {
            @Override
            public void run() {
                // Both collections are rebuilt from the current slot state, in the same way as in
                // the tree selection listener.
                tiers = new TreeMap();
                list = new ArrayList();
                getTierNumber();

                tableViewer.setInput(list);

            }
        };

        inquiryAction.setImageDescriptor(ResourceImages.getImageDescriptor("page_refresh.png"));
    }

    private void initializeToolBar() {
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();

        toolbarManager.add(inquiryAction);
    }

    @Override
    public void setFocus() {
        table.setFocus();
    }
}
