/*
 * Header strip above a shift table. It shows counts of 20', 40' and other containers with a total,
 * and provides size checkboxes and POL, POD and size-type combos that narrow the table. Counts are
 * computed from the shift data root at construction and kept up to date through changeQty.
 * setFilterViewer must run before any checkbox or combo is used, because the listeners read the
 * viewer and filter fields that it sets. Each listener removes its filter, updates or rebuilds it,
 * and adds it back to the viewer.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.shift.ui.viewer.IShiftQtyListener;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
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

public class ShiftHeaderComposite extends Composite implements IShiftQtyListener {

	/**
	 * The counts live only as label text, and changeQty parses them back. So these labels must
	 * always hold plain integers.
	 */
	private CLabel lblttl, lbl20, lbl40, lblh;
	/**
	 * Index 0 is "All", and 1 to 4 are 20', 40', high cube and 45'. FilterSelection reads the
	 * buttons by these positions.
	 */
	private Button[] btnsize = new Button[5];
	private Combo polCombo;
	private Combo podCombo;
	private Combo sztpCombo;
	private TableViewer viewer;
	private ShiftSizeFilter sizeFilter;
	private ShiftOtherFilter otherFilter;

	private final Color COLOR_0_128_255 = ResourceManager.getColor(0, 128, 255);
	private final Color COLOR_224_224_224 = ResourceManager.getColor(224, 224, 224);

	/**
	 * Create the composite.
	 */
	public ShiftHeaderComposite(Composite parent, int style) {
		super(parent, style);

		// Controls are laid out left to right, with fx advancing by each width. For example, the
		// 20' caption is at 5, its count at 30, and the 40' caption at 72 (30 + 40 + 2).
		final int X = 5, Y = 5, SPACE = 2, WIDTH_1 = 25, WIDTH_2 = 40, HEIGHT = 22;

		int fx = X;
		CLabel label = new CLabel(this, SWT.SHADOW_IN | SWT.BORDER | SWT.CENTER);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setForeground(SharedColors.COLOR_WHITE);
		label.setBackground(SharedColors.COLOR_165_165_165);
		label.setText("20'");
		label.setBounds(fx, Y, WIDTH_1, HEIGHT);

		fx += WIDTH_1;
		lbl20 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbl20.setText("0");
		lbl20.setFont(SharedColors.SYSTEM_FONT_9_B);
		lbl20.setBounds(fx, Y, WIDTH_2, HEIGHT);

		fx += WIDTH_2 + SPACE;
		CLabel label40 = new CLabel(this, SWT.SHADOW_IN | SWT.BORDER | SWT.CENTER);
		label40.setFont(SharedColors.SYSTEM_FONT_9_B);
		label40.setBounds(fx, Y, WIDTH_1, HEIGHT);
		label40.setForeground(SharedColors.COLOR_WHITE);
		label40.setBackground(SharedColors.COLOR_165_165_165);
		label40.setText("40'");

		fx += WIDTH_1;
		lbl40 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbl40.setText("0");
		lbl40.setFont(SharedColors.SYSTEM_FONT_9_B);
		lbl40.setBounds(fx, Y, WIDTH_2, HEIGHT);

		fx += WIDTH_2 + SPACE;
		CLabel labelH = new CLabel(this, SWT.SHADOW_IN | SWT.CENTER | SWT.BORDER);
		labelH.setAlignment(SWT.CENTER);
		labelH.setFont(SharedColors.SYSTEM_FONT_9_B);
		labelH.setBounds(fx, Y, WIDTH_1, HEIGHT);
		labelH.setForeground(SharedColors.COLOR_WHITE);
		labelH.setBackground(SharedColors.COLOR_165_165_165);
		labelH.setText("H");

		fx += WIDTH_1;
		lblh = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblh.setBounds(fx, Y, WIDTH_2, HEIGHT);
		lblh.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblh.setText("0");

		fx += WIDTH_2 + SPACE;
		CLabel lblLabel = new CLabel(this, SWT.SHADOW_IN | SWT.BORDER | SWT.CENTER);
		lblLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblLabel.setBounds(fx, Y, WIDTH_2, HEIGHT);
		lblLabel.setForeground(SharedColors.COLOR_WHITE);
		lblLabel.setBackground(SharedColors.COLOR_165_165_165);
		lblLabel.setText("Total");

		fx += WIDTH_2;
		lblttl = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblttl.setForeground(SharedColors.COLOR_WHITE);
		lblttl.setBackground(COLOR_0_128_255);
		lblttl.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblttl.setBounds(fx, Y, WIDTH_2, HEIGHT);
		lblttl.setText("0");

		// This runs only after all four count labels exist, since initializeShiftQty writes into
		// each of them.
		initializeShiftQty();

		Group group = new Group(this, SWT.NONE);
		group.setBackground(COLOR_224_224_224);
		// The total count spans x 246 to 286, so the size group starts just past it at 289.
		group.setBounds(289, -1, 222, 29);

		btnsize[0] = new Button(group, SWT.CHECK);
		btnsize[0].setText("All");
		btnsize[0].setFont(SharedColors.SYSTEM_FONT_9_B);
		btnsize[0].setBounds(10, 10, 35, 16);
		// "All" starts checked to match the size filter holding only ALL, which setFilterViewer
		// installs.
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

		for (int i = 0; i < btnsize.length; i++) {
			// Every button shares one rebuild path, which reads the state of all five buttons
			// rather than just the one clicked.
			btnsize[i].addSelectionListener(new FilterSelection(i));
		}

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

		// The combos are filled only after all three exist, since fillComboBox adds to each of
		// them.
		fillComboBox();
	}

	private void fillComboBox() {
		// POD, POL
		int size = DataHelper.getPods().size();
		// Each combo gets a blank first entry, so a blank text can be selected.
		polCombo.add("");
		podCombo.add("");
		sztpCombo.add("");
		// POL and POD are filled from the same port list, and DataHelper.getPods() is called again
		// for each entry.
		for (int i = 0; i < size; i++) {
			PortModel portModel = DataHelper.getPods().get(i);
			polCombo.add(portModel.getPortCd());
			podCombo.add(portModel.getPortCd());
		}
		// SZTP
		size = DataHelper.getSztps().size();
		for (int i = 0; i < size; i++) {
			ContainerTypeSizeDetailDomain sztpModel = DataHelper.getSztps().get(i);
			sztpCombo.add(sztpModel.getCntrTpszCd());
		}
	}

	/**
	 * The filters are created here rather than in the constructor. Any selection made before this
	 * call would hit null viewer and filter fields.
	 */
	public void setFilterViewer(TableViewer viewer) {
		this.viewer = viewer;
		this.sizeFilter = new ShiftSizeFilter(new String[] { ShiftSizeFilter.ALL });
		viewer.addFilter(sizeFilter);
		otherFilter = new ShiftOtherFilter();
		viewer.addFilter(otherFilter);
	}

	private void initializeShiftQty() {
		int i20, i40, ih;
		i20 = 0;
		i40 = 0;
		ih = 0;

		// Every child of the shift data root is counted. A size equal to neither SIZE_20 nor
		// SIZE_40 counts under H. For example, children sized 20, 40 and 45 give 1, 1, 1 and a
		// total of 3.
		TreeMap<String, ShiftTableModel> summary = OasisShiftData.getRoot().getChild();
		for (Iterator<?> ir = summary.keySet().iterator(); ir.hasNext();) {
			String key = ir.next().toString();
			ShiftTableModel child = summary.get(key);
			String size = child.getContainer().getSize();

			if (size.equals(CntrProperty.SIZE_20))
				i20++;
			else if (size.equals(CntrProperty.SIZE_40))
				i40++;
			else
				ih++;
		}
		lbl20.setText(String.valueOf(i20));
		lbl40.setText(String.valueOf(i40));
		lblh.setText(String.valueOf(ih));
		lblttl.setText(String.valueOf(i20 + i40 + ih));
	}

	class OtherFilterSelection extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Removing the filter and adding it back afterwards makes the viewer refilter with the
			// new text. Changing the filter's field alone would not update the table.
			viewer.removeFilter(otherFilter);
			if (e.widget instanceof Combo) {
				Combo combo = (Combo) e.widget;
				// Native handles identify which combo fired. Only that combo's text is written,
				// and the other two keep their earlier values.
				if (combo.handle == polCombo.handle) {
					otherFilter.setPolFilter(polCombo.getText());
				}
			}
			if (e.widget instanceof Combo) {
				Combo combo = (Combo) e.widget;
				if (combo.handle == podCombo.handle) {
					otherFilter.setPodFilter(podCombo.getText());
				}
			}
			if (e.widget instanceof Combo) {
				Combo combo = (Combo) e.widget;
				if (combo.handle == sztpCombo.handle) {
					otherFilter.setSztpFilter(sztpCombo.getText());
				}
			}
			viewer.addFilter(otherFilter);
		}
	}

	class FilterSelection extends SelectionAdapter {
		private int size;

		public FilterSelection(int size) {
			this.size = size;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// The old size filter is removed before a new one replaces it, so only one size filter
			// is ever attached.
			viewer.removeFilter(sizeFilter);

			String[] sizes = null;

			// A checked "All" overrides the other four boxes whatever their state.
			if (btnsize[0].getSelection()) {
				sizes = new String[] { ShiftSizeFilter.ALL };
			} else {
				// Unchecked sizes get "" rather than null. For example, with only 40' checked the
				// array is {"", SIZE_40, "", ""}.
				sizes = new String[ShiftSizeFilter.IDX_L + 1];
				sizes[ShiftSizeFilter.IDX_2] = (btnsize[1].getSelection() ? CntrProperty.SIZE_20 : "");
				sizes[ShiftSizeFilter.IDX_4] = (btnsize[2].getSelection() ? CntrProperty.SIZE_40 : "");
				sizes[ShiftSizeFilter.IDX_H] = (btnsize[3].getSelection() ? CntrProperty.SIZE_HIGH : "");
				sizes[ShiftSizeFilter.IDX_L] = (btnsize[4].getSelection() ? CntrProperty.SIZE_45FT : "");
			}
			// A fresh filter object holds the new sizes. Re-adding it to the viewer triggers the
			// refilter.
			sizeFilter = new ShiftSizeFilter(sizes);
			viewer.addFilter(sizeFilter);
		}
	}

	/**
	 * Called when the shift list changes. An add bumps exactly one counter by one. Any other
	 * change recounts everything from the shift data.
	 */
	@Override
	public void changeQty(boolean badd, String size, int qty) {
		int i20, i40, ih;
		// Current counts are parsed back from the label text, so the labels must still hold
		// integers written by this class.
		i20 = Integer.parseInt(lbl20.getText());
		i40 = Integer.parseInt(lbl40.getText());
		ih = Integer.parseInt(lblh.getText());
		if (badd) {
			if (size.equals(CntrProperty.SIZE_20))
				i20++;
			else if (size.equals(CntrProperty.SIZE_40))
				i40++;
			else
				ih++;

			lbl20.setText(String.valueOf(i20));
			lbl40.setText(String.valueOf(i40));
			lblh.setText(String.valueOf(ih));
			// The total is recomputed from the three parts, not incremented on its own, so it
			// cannot drift from them.
			lblttl.setText(String.valueOf(i20 + i40 + ih));
		} else {
			// A removal does not say which size left, so all counts are rebuilt from the data
			// instead.
			initializeShiftQty();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	@Override
	public void dispose() {
		// Child widgets are released by the base Composite dispose. No extra cleanup happens here.
		super.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
