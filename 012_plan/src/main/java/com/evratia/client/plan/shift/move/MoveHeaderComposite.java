/*
 * Builds a header strip for a move table that shows how many moves fall under 20', 40' and other
 * sizes, and offers size check boxes and POL, POD and SZTP combos that filter a TableViewer. The
 * counts are first computed in the constructor from the children of OasisMoveData's root, then
 * kept current through changeQty. setFilterViewer has to be called before any button or combo is
 * used, because both selection listeners dereference viewer, filter_size and otherFilter, which
 * stay null until then. Every filter change removes a filter from the viewer and adds one back.
 */
package com.evratia.client.plan.shift.move;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.shift.ui.viewer.IShiftQtyListener;
import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;

import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Registered elsewhere as an IShiftQtyListener, so changeQty is how table edits reach the header
 * counts.
 */
public class MoveHeaderComposite extends Composite implements IShiftQtyListener {
    private CLabel lblttl;
    private CLabel lbl20;
    private CLabel lbl40;
    private CLabel lblh;

    /**
     * Index 0 is the "All" box, and indexes 1 to 4 are the 20', 40', high-cube and 45' boxes that
     * FilterSelection maps to the MoveSizeFilter slots.
     */
    private Button[] btnsize = new Button[5];
    private Combo polCombo;
    private Combo podCombo;

    private Combo sztpCombo;

    private TableViewer viewer;
    private MoveSizeFilter filter_size;
    private MoveOtherFilter otherFilter;

    private final Color COLOR_0_128_255 = ResourceManager.getColor(0, 128, 255);

    private final Color COLOR_224_224_224 = ResourceManager.getColor(224, 224, 224);

    public MoveHeaderComposite(final Composite parent, final int style) {
        super(parent, style);

        // X moves rightward across caption/value label pairs, with SPACE only after each value:
        // 20' caption at 5, value at 30, 40' caption at 72, value at 97, H caption at 139, value
        // at 164, Total caption (40 wide) at 206, and the total value at 246, which ends at 286.
        int X = 5;
        final int Y = 5;
        final int SPACE = 2;
        final int WIDTH_1 = 25;
        final int WIDTH_2 = 40;
        final int HEIGHT = 22;

        CLabel label = new CLabel(this, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
        label.setFont(SharedColors.SYSTEM_FONT_9_B);
        label.setForeground(SharedColors.COLOR_WHITE);
        label.setBackground(SharedColors.COLOR_165_165_165);
        label.setText("20'");
        label.setBounds(X, Y, WIDTH_1, HEIGHT);

        X += WIDTH_1;
        lbl20 = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbl20.setText("0");
        lbl20.setFont(SharedColors.SYSTEM_FONT_9_B);
        lbl20.setBounds(X, Y, WIDTH_2, HEIGHT);

        X += WIDTH_2 + SPACE;
        label = new CLabel(this, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
        label.setFont(SharedColors.SYSTEM_FONT_9_B);
        label.setBounds(X, Y, WIDTH_1, HEIGHT);
        label.setForeground(SharedColors.COLOR_WHITE);
        label.setBackground(SharedColors.COLOR_165_165_165);
        label.setText("40'");

        X += WIDTH_1;
        lbl40 = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbl40.setText("0");
        lbl40.setFont(SharedColors.SYSTEM_FONT_9_B);
        lbl40.setBounds(X, Y, WIDTH_2, HEIGHT);

        X += WIDTH_2 + SPACE;
        label = new CLabel(this, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
        label.setAlignment(SWT.CENTER);
        label.setFont(SharedColors.SYSTEM_FONT_9_B);
        label.setBounds(X, Y, WIDTH_1, HEIGHT);
        label.setForeground(SharedColors.COLOR_WHITE);
        label.setBackground(SharedColors.COLOR_165_165_165);
        label.setText("H");

        X += WIDTH_1;
        lblh = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lblh.setBounds(X, Y, WIDTH_2, HEIGHT);
        lblh.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblh.setText("0");

        X += WIDTH_2 + SPACE;
        label = new CLabel(this, SWT.CENTER | SWT.BORDER | SWT.SHADOW_IN);
        label.setFont(SharedColors.SYSTEM_FONT_9_B);
        label.setBounds(X, Y, WIDTH_2, HEIGHT);
        label.setForeground(SharedColors.COLOR_WHITE);
        label.setBackground(SharedColors.COLOR_165_165_165);
        label.setText("Total");

        X += WIDTH_2;
        // All four value labels have to exist before the initial count call just below, because
        // that call writes text into each of them.
        lblttl = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lblttl.setForeground(SharedColors.COLOR_WHITE);
        lblttl.setBackground(COLOR_0_128_255);
        lblttl.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblttl.setBounds(X, Y, WIDTH_2, HEIGHT);
        lblttl.setText("0");

        // 초기값을 계산한다.
        initializeShiftQty();

        // The fixed x of 289 places the size box just past the total value label, which ends at
        // 286.
        final Group group = new Group(this, SWT.NONE);
        group.setBackground(COLOR_224_224_224);
        group.setBounds(289, -1, 222, 29);

        btnsize[0] = new Button(group, SWT.CHECK);
        btnsize[0].setText("All");
        btnsize[0].setFont(SharedColors.SYSTEM_FONT_9_B);
        btnsize[0].setBounds(10, 10, 35, 16);
        // Starting checked matches the single ALL entry that setFilterViewer puts into the first
        // size filter, so the box and the filter agree before any click.
        btnsize[0].setSelection(true);

        btnsize[1] = new Button(group, SWT.CHECK);
        btnsize[1].setImage(ResourceImages.getImage("20feet.ico"));
        btnsize[1].setBounds(50, 10, 35, 16);

        btnsize[2] = new Button(group, SWT.CHECK);
        btnsize[2].setImage(ResourceImages.getImage("40feet.ico"));
        btnsize[2].setBounds(90, 10, 35, 16);

        btnsize[3] = new Button(group, SWT.CHECK);
        btnsize[3].setImage(ResourceImages.getImage("plan/status/ContainerSize_High_Cubic_16.png"));
        btnsize[3].setBounds(130, 10, 35, 16);

        btnsize[4] = new Button(group, SWT.CHECK);
        btnsize[4].setImage(ResourceImages.getImage("plan/status/ContainerSize_45_16.png"));
        btnsize[4].setBounds(170, 10, 35, 16);

        // Each listener gets its button index, but on every click it rebuilds the filter from the
        // current state of all five boxes.
        for (int i = 0; i < btnsize.length; i++) {
            btnsize[i].addSelectionListener(new FilterSelection(i));
        }

        // POL
        CLabel lblPol = new CLabel(this, SWT.NONE);
        lblPol.setText("POL");
        lblPol.setLocation(530, 7);
        lblPol.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblPol.setBackground(SharedColors.COLOR_224_224_224);
        lblPol.pack();

        polCombo = new Combo(this, SWT.NONE);
        polCombo.setSize(100, 30);
        polCombo.setLocation(570, 5);
        polCombo.addSelectionListener(new OtherFilterSelection());
        // POD
        CLabel lblPod = new CLabel(this, SWT.NONE);
        lblPod.setText("POD");
        lblPod.setLocation(680, 7);
        lblPod.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblPod.setBackground(SharedColors.COLOR_224_224_224);
        lblPod.pack();

        podCombo = new Combo(this, SWT.NONE);
        podCombo.setSize(100, 30);
        podCombo.setLocation(720, 5);
        podCombo.addSelectionListener(new OtherFilterSelection());
        // SZTP
        CLabel lblSztp = new CLabel(this, SWT.NONE);
        lblSztp.setText("SZTP");
        lblSztp.setLocation(830, 7);
        lblSztp.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblSztp.setBackground(SharedColors.COLOR_224_224_224);
        lblSztp.pack();

        sztpCombo = new Combo(this, SWT.NONE);
        sztpCombo.setSize(100, 30);
        sztpCombo.setLocation(880, 5);
        sztpCombo.addSelectionListener(new OtherFilterSelection());

        // Runs only after all three combos exist, since it adds items to each of them.
        this.fillComboBox();

    }

    /**
     * Each combo begins with an empty item, so a blank choice sits at index 0 ahead of the codes;
     * POL and POD both get every port code from the same getPods list, in list order.
     */
    private void fillComboBox() {
        // port
        int size = DataHelper.getPods().size();
        polCombo.add("");
        podCombo.add("");
        sztpCombo.add("");
        // POL and POD share the getPods list.
        for(int i = 0; i < size; i++) {
            // The list is fetched again on each pass, while the bound was read once before the
            // loop.
            PortModel portModel = DataHelper.getPods().get(i);
            polCombo.add(portModel.getPortCd());
            podCombo.add(portModel.getPortCd());
        }
        // sztp
        size = DataHelper.getSztps().size();
        for(int i = 0; i < size; i++) {
            ContainerTypeSizeDetailDomain sztpModel = DataHelper.getSztps().get(i);
            sztpCombo.add(sztpModel.getCntrTpszCd());
        }
    }

    /**
     * 사이즈 및 기타 필터를 등록한다.
     */
    public void setFilterViewer(final TableViewer viewer) {
        this.viewer = viewer;

        filter_size = new MoveSizeFilter(new String[] { MoveSizeFilter.ALL });
        viewer.addFilter(filter_size);

        otherFilter = new MoveOtherFilter();
        viewer.addFilter(otherFilter);
    }

    /**
     * 사이즈별 수량정보를 계산하여 기록한다.
      */
    private void initializeShiftQty() {
        // Counts one per child in the root's TreeMap by container size; any size other than 20 or
        // 40, such as high cube or 45', lands in the H count. For children sized 20, 40 and 45 the
        // labels read 1, 1, 1 and a total of 2+1 minus nothing, that is 3.
        int i20 = 0, i40 = 0, ih = 0;
        final TreeMap summary = OasisMoveData.getRoot().getChild();
        final Iterator iter= summary.keySet().iterator();
        while(iter.hasNext()) {
            final String key = iter.next().toString();
            final MoveTableModel child = (MoveTableModel)summary.get(key);
            // 사이즈별 분류하여 수량을 산출
            final String size = child.getContainer().getSize();
            // Only SIZE_20 and SIZE_40 get their own counters, so the H label really means
            // everything else.
            if(size.equals(CntrProperty.SIZE_20)) {
                i20++;
            } else if(size.equals(CntrProperty.SIZE_40)) {
                i40++;
            } else {
                ih++;
            }
        }
        lbl20.setText(String.valueOf(i20));
        lbl40.setText(String.valueOf(i40));
        lblh.setText(String.valueOf(ih));
        lblttl.setText(String.valueOf(i20+i40+ih));
    }

    /**
     * @see com.evratia.client.plan.shift.ui.viewer.IShiftQtyListener#changeQty(boolean, java.lang.String, int)
     */
    @Override
    public void changeQty(final boolean badd, final String size, final int qty) {
        // The labels themselves are the only place the counts are kept, so they are parsed back
        // out here; each call moves a count by exactly one, whatever the qty argument says.
        int i20 = Integer.parseInt(lbl20.getText());
        int i40 = Integer.parseInt(lbl40.getText());
        int ih = Integer.parseInt(lblh.getText());

        // An add bumps one counter in place, for example 3, 2, 1 plus a 40' move gives 3, 3, 1 and
        // a total of 7; a removal instead recounts everything from the model, so the labels match
        // what is left in the tree.
        if(badd) {
            // 추가할때
            if(size.equals(CntrProperty.SIZE_20)) {
                i20++;
            } else if(size.equals(CntrProperty.SIZE_40)) {
                i40++;
            } else {
                ih++;
            }
            lbl20.setText(String.valueOf(i20));
            lbl40.setText(String.valueOf(i40));
            lblh.setText(String.valueOf(ih));
            lblttl.setText(String.valueOf(i20+i40+ih));

        } else {
            // 제거할때는 모델 기준으로 다시 계산한다.
            initializeShiftQty();
        }

    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }

    /**
     * 사이즈버튼 클릭시 필터
     */
    class FilterSelection extends SelectionAdapter {
        private int size;
        public FilterSelection(final int size) {
            this.size = size;
        }
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // Removing the old size filter before adding the new one keeps only one size filter on
            // the viewer, and JFace refreshes the viewer on addFilter, so the table updates at
            // once.
            viewer.removeFilter(filter_size);
            String[] sizes;
            // While "All" is checked, the four size boxes are ignored, even if some of them are
            // checked too.
            if(btnsize[0].getSelection()) {
                sizes = new String[]{MoveSizeFilter.ALL};
            } else {
                // Unchecked sizes are stored as empty strings in their slots. For example, with
                // All off and only 20' and high cube checked, the IDX_2 slot holds SIZE_20, the
                // IDX_H slot holds SIZE_HIGH, and the IDX_4 and IDX_L slots are empty.
                sizes = new String[MoveSizeFilter.IDX_L+1];
                sizes[MoveSizeFilter.IDX_2] = btnsize[1].getSelection() ? CntrProperty.SIZE_20 : "";
                sizes[MoveSizeFilter.IDX_4] = btnsize[2].getSelection() ? CntrProperty.SIZE_40 : "";
                sizes[MoveSizeFilter.IDX_H] = btnsize[3].getSelection() ? CntrProperty.SIZE_HIGH : "";
                sizes[MoveSizeFilter.IDX_L] = btnsize[4].getSelection() ? CntrProperty.SIZE_45FT : "";
            }
            filter_size = new MoveSizeFilter(sizes);
            viewer.addFilter(filter_size);
        }
    }

    /**
     * Combo 선택시 필터
     *
     */
    class OtherFilterSelection extends SelectionAdapter {
        public OtherFilterSelection() { }
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // The single otherFilter object is changed while it is off the viewer and then added
            // back, so the viewer refreshes with the new settings; changing it in place alone
            // would not refresh the table.
            viewer.removeFilter(otherFilter);

            // pol
            if(e.widget instanceof Combo) {
                final Combo combo = ((Combo)e.widget);
                // The native handle tells which combo fired, so only that combo's setting is
                // updated and the other two keep their earlier values. For example, picking a POD
                // after a POL leaves both filters set, and picking the empty item passes an empty
                // string to that setter.
                if(combo.handle == polCombo.handle) {
                    otherFilter.setPolFilter(polCombo.getText());
                }
            }
            // pod
            if(e.widget instanceof Combo) {
                final Combo combo = ((Combo)e.widget);
                if(combo.handle == podCombo.handle) {
                    otherFilter.setPodFilter(podCombo.getText());
                }
            }
            // sztp
            if(e.widget instanceof Combo) {
                final Combo combo = ((Combo)e.widget);
                if(combo.handle == sztpCombo.handle) {
                    otherFilter.setSztpFilter(sztpCombo.getText());
                }
            }

            // This runs even if the widget matched none of the combos, so the filter is always put
            // back after being removed above.
            viewer.addFilter(otherFilter);
        }

    }
}
