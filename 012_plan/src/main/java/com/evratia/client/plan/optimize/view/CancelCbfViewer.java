/*
 * Shows the cancelled CBF entries held by OasisDataManager in a 17-column Eclipse table view and
 * offers a toolbar action that turns them into moving-list rows. createPartControl builds the
 * table and binds it to OasisDataManager.getCancelCbfs(), the same list that registryMoveCells
 * later reads and shrinks. When the action runs, each entry's optional fields are normalised in
 * place, and the entry is expanded into one VContainer per unit of its quantity. Each container
 * gets derived size/type data and over-slot counts and is appended under OasisMoveData's root. The
 * processed entries are then removed from the shared list, plan mode is switched, the Moving Order
 * List view is opened and the table is reloaded.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class CancelCbfViewer extends ViewPart {
    TableViewer                     tableViewer;
    private Table                   table;

    public static final String      HEAD = "Cancel CBF List";
    /**
     * Workbench view identifier; it is the fully qualified class name.
     */
    public static final String      ID   = "com.evratia.client.plan.optimize.view.CancelCbfViewer";

    /**
     * Built in createActions and added to the toolbar in initializeToolBar, so it must exist
     * before the toolbar is set up.
     */
    private Action                  moveAction;

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());

        {
            tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
            table = tableViewer.getTable();
            table.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
            table.setLinesVisible(true);
            table.setHeaderVisible(true);
            table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

            // Column order fixes the layout: twelve general columns, then five over-dimension
            // columns at the end, which the width loop below relies on.
            TableColumn tc = new TableColumn(table, SWT.CENTER);
            tc.setText("POL");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("POD");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Type/Size");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Opr");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Quantity");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Full/Empty");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Weight");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Cargo Type");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Unno");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Class");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Category");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Material");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Over-Height");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Over-Portside");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Over-Starboard");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Over-Fore");
            tc = new TableColumn(table, SWT.CENTER);
            tc.setText("Over-After");

            // pack() is followed by a fixed width, so the fixed width is what remains. With n =
            // 17, columns 0 to 11 get 95 and the five Over-* columns, indexes 12 to 16, get 130.
            final int n = table.getColumnCount();
            for (int i = 0; i < n; i++) {
                table.getColumn(i).pack();
                if (i < n - 5)
                    table.getColumn(i).setWidth(95);
                else
                    table.getColumn(i).setWidth(130);

            }

            table.setHeaderVisible(true);
            table.setLinesVisible(true);

            tableViewer.setContentProvider(new OptiContentProvider());
            tableViewer.setLabelProvider(new OptiLabelProvider());

            // The input is the live list from OasisDataManager, not a copy taken here. Later edits
            // to that list show only after setInput is called again, as registryMoveCells does.
            tableViewer.setInput(OasisDataManager.getCancelCbfs());
        }

        // createActions must run before initializeToolBar, which adds moveAction to the toolbar.
        createActions();
        initializeToolBar();
        initializeMenu();
    }

    private void createActions() {
        this.moveAction = new Action("Move Action") {
            @Override
            public void run() {
                registryMoveCells();
            }
        };
        moveAction.setImageDescriptor(ResourceImages.getImageDescriptor("plan/status/PlanningMode_Move_16.png"));
        moveAction.setToolTipText("Move to moving list");
        moveAction.setText("Move to moving list");
        moveAction.setEnabled(true);
    }

    /**
     * 작업 예약을 등록하는 메서드
     * 
     */
    private void registryMoveCells() {
        // An empty list returns before plan mode, the moving list or the view are touched.
        if (OasisDataManager.getCancelCbfs().size() <= 0)
            return;

        OasisDataManager.getInstance();
        // The indicator schedule's port decides each new container's status below.
        VslSchedule sked = OasisDataManager.getIndicator();

        List<Cbf> removeItems = new ArrayList<Cbf>();

        for (int i = 0; i < OasisDataManager.getCancelCbfs().size(); i++) {
            MoveTableModel child = new MoveTableModel();

            // The list is read by index and cast, so every element is expected to be a Cbf.
            Cbf cbf = (Cbf) OasisDataManager.getCancelCbfs().get(i);
            // The optional string fields are passed through NullChecker.fixNullString and written
            // back onto the same Cbf in the shared list before they are copied into containers.
            cbf.setCargo(NullChecker.fixNullString(cbf.getCargo()));
            cbf.setFe(NullChecker.fixNullString(cbf.getFe()));
            cbf.setOperator(NullChecker.fixNullString(cbf.getOperator()));
            cbf.setWgtgroup(NullChecker.fixNullString(cbf.getWgtgroup()));
            cbf.setDgclass(NullChecker.fixNullString(cbf.getDgclass()));
            cbf.setUnno(NullChecker.fixNullString(cbf.getUnno()));
            cbf.setHi1(NullChecker.fixNullString(cbf.getHi1()));
            cbf.setHi2(NullChecker.fixNullString(cbf.getHi2()));
            cbf.setOva(NullChecker.fixNullString(cbf.getOva()));
            cbf.setOvf(NullChecker.fixNullString(cbf.getOvf()));
            cbf.setOvh(NullChecker.fixNullString(cbf.getOvh()));
            cbf.setOvp(NullChecker.fixNullString(cbf.getOvp()));
            cbf.setOvs(NullChecker.fixNullString(cbf.getOvs()));

            cbf.setOver_slota(NullChecker.fixNullString(cbf.getOver_slota()));
            cbf.setOver_slotf(NullChecker.fixNullString(cbf.getOver_slotf()));
            cbf.setOver_sloth(NullChecker.fixNullString(cbf.getOver_sloth()));
            cbf.setOver_slotp(NullChecker.fixNullString(cbf.getOver_slotp()));
            cbf.setOver_slots(NullChecker.fixNullString(cbf.getOver_slots()));

            cbf.setPackingGrp(NullChecker.fixNullString(cbf.getPackingGrp()));
            cbf.setTemp(NullChecker.fixNullString(cbf.getTemp()));
            cbf.setCo_loaded(NullChecker.fixNullString(cbf.getCo_loaded()));

            // One container is produced per unit of getIqty(). A quantity of 0 or less yields no
            // containers, yet the entry is still queued for removal below.
            for (int j = 0; j < cbf.getIqty(); j++) {
                child = new MoveTableModel();
                VContainer cntr = new VContainer();
                // The key joins the list index and the copy number. The third entry with quantity
                // 2 gives the keys 2-0 and 2-1.
                cntr.setKey(String.valueOf(i) + "-" + String.valueOf(j));
                cntr.setPol(cbf.getPol());
                cntr.setPod(cbf.getPod());
                cntr.setSztp(cbf.getSztp());
                // The ISO6 code must be set first, because type and size are both read back from
                // getSztp_iso().
                cntr.setSztp_iso(SztpConverter.privateConversion(cbf.getSztp(), "ISO6"));
                cntr.setCntr_type(SztpConverter.getCntrType(cntr.getSztp_iso()));
                cntr.setSize(SztpConverter.getLength(cntr.getSztp_iso()));
                cntr.setWeight(cbf.getWeight());
                cntr.setCargo_type(cbf.getCargo());

                cntr.setFe(cbf.getFe());
                cntr.setOperator(cbf.getOperator());
                cntr.setWgtgroup(cbf.getWgtgroup());
                cntr.setImdg(cbf.getDgclass());
                cntr.setUnno(cbf.getUnno());

                cntr.setHi1(cbf.getHi1());
                cntr.setHi2(cbf.getHi2());
                cntr.setOver_a(cbf.getOva());
                cntr.setOver_f(cbf.getOvf());
                cntr.setOver_h(cbf.getOvh());
                cntr.setOver_p(cbf.getOvp());
                cntr.setOver_s(cbf.getOvs());
                
                cntr.setOver_slota(cbf.getOver_slota());
                cntr.setOver_slotf(cbf.getOver_slotf());
                cntr.setOver_sloth(cbf.getOver_sloth());
                cntr.setOver_slotp(cbf.getOver_slotp());
                cntr.setOver_slots(cbf.getOver_slots());

                cntr.setPackGroup(cbf.getPackingGrp());
                cntr.setTemp(cbf.getTemp());
                cntr.setCo_loaded(cbf.getCo_loaded());

                // Runs after all over-dimension and over-slot fields are copied, since it reads
                // them to fill in missing slot counts.
                caculateOverSlot(cntr);

                child.setKey(cntr.getKey());
                child.setContainer(cntr);

                // A container whose POL equals the indicator's port gets STATUS_LI; every other
                // container gets STATUS_STACK.
                if (cntr.pol.equals(sked.getPort())) {
                    cntr.status = CntrProperty.STATUS_LI;
                } else {
                    cntr.status = CntrProperty.STATUS_STACK;
                }

                OasisMoveData.getRoot().addChild(child);
            }
            removeItems.add(cbf);
        }

        // Every processed entry is added to removeItems, so this holds whenever the loop ran at
        // least once.
        if (removeItems.size() > 0) {
            // Plan mode is set to 4 before the Moving Order List view is opened.
            PlanOption.setIPlanMode(4);

            // create view
            new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Moving Order List",
                    "com.evratia.client.plan.shift.move.MoveOrderView", false).run();

            // Each processed Cbf is removed from the shared list with remove(Object). The table is
            // then reloaded from that list, so the moved entries disappear from the view.
            for (int i = removeItems.size() - 1; i >= 0; i--) {
                OasisDataManager.getCancelCbfs().remove(removeItems.get(i));
            }

            this.tableViewer.setInput(OasisDataManager.getCancelCbfs());
        }
    }

    /**
     * 타공정 과적 정보 산출
     * 
     * @param cntr
     */
    private void caculateOverSlot(VContainer cntr) {
        if (cntr == null)
            return;

        // Height is the divisor for over-height, width for over-port and over-starboard, and
        // length for over-after and over-fore.
        int height = 262;
        int width = 244;
        int length = 610;

        if (!StringUtils.isEmpty(cntr.getOver_h()) && StringUtils.nvl(cntr.getOver_sloth(), 0) == 0
                && Integer.parseInt(cntr.getOver_h()) > 0) {
            cntr.setOver_sloth(String.valueOf(Integer.parseInt(cntr.getOver_h()) / height + 1));
        }
        if (!StringUtils.isEmpty(cntr.getOver_p()) && StringUtils.nvl(cntr.getOver_slotp(), 0) == 0
                && Integer.parseInt(cntr.getOver_p()) > 0) {
            cntr.setOver_slotp(String.valueOf(Integer.parseInt(cntr.getOver_p()) / width + 1));
        }
        if (!StringUtils.isEmpty(cntr.getOver_s()) && StringUtils.nvl(cntr.getOver_slots(), 0) == 0
                && Integer.parseInt(cntr.getOver_s()) > 0) {
            cntr.setOver_slots(String.valueOf(Integer.parseInt(cntr.getOver_s()) / width + 1));
        }
        if (!StringUtils.isEmpty(cntr.getOver_a()) && StringUtils.nvl(cntr.getOver_slota(), 0) == 0
                && Integer.parseInt(cntr.getOver_a()) > 0) {
            cntr.setOver_slota(String.valueOf(Integer.parseInt(cntr.getOver_a()) / length + 1));
        }
        if (!StringUtils.isEmpty(cntr.getOver_f()) && StringUtils.nvl(cntr.getOver_slotf(), 0) == 0
                && Integer.parseInt(cntr.getOver_f()) > 0) {
            cntr.setOver_slotf(String.valueOf(Integer.parseInt(cntr.getOver_f()) / length + 1));
        }

    }

    /**
     * INITIALIZE THE TOOLBAR
     * 
     */
    private void initializeToolBar() {
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
        toolbarManager.add(moveAction);
    }

    /**
     * INITIALIZE THE MENU
     */
    private void initializeMenu() {
        getViewSite().getActionBars().getMenuManager();
    }

    @Override
    public void setFocus() {
    }

}
