/*
 * Shows a ship's visibility figures in a fixed row of SWT labels and keeps them current. The
 * figures are the blind length, the issue bay, and the IMO, Panama and Suez requirements, all read
 * from static fields on Visibility. The constructor places the labels by absolute bounds, fills
 * them, and then registers this composite as a property listener on every bay and every tank of
 * the vessel. It records each of these in a list so that dispose removes the listener from the
 * same objects. A bay-children or tank-children event refills the labels and restarts flickering
 * on the bay with the worst visibility and on the loaded slots in its tier.
 */
package com.evratia.client.plan.vessel.side.ui.widgets;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

public class VisibilityComposite extends Composite implements IPropertyChangeListener {
	/**
	 * Static, so every instance shares it, and each constructor overwrites it with the current
	 * vessel.
	 */
	private static Vessel sVessel;

	private CLabel lblSuez;
	private CLabel lblBlind;
	private CLabel lblBay;
	private CLabel lblImo;
	private CLabel lblPanama;

	/**
	 * Always gives two decimals and at least one integer digit, for example 12.5 becomes "12.50"
	 * and 0.3 becomes "0.30".
	 */
	DecimalFormat df = new DecimalFormat("#####0.00");

	/**
	 * The bays and tanks this instance registered with, so dispose unregisters from the same ones.
	 */
	private final ArrayList<OasisBay> listenedBays = new ArrayList<OasisBay>();
	private final ArrayList<TankInfo> listenedTanks = new ArrayList<TankInfo>();

	public VisibilityComposite(Composite parent, int style) {
		super(parent, style);

		sVessel = OasisDataManager.getMyVessel();

		CLabel lblheader3 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader3.setForeground(SharedColors.COLOR_WHITE);
		lblheader3.setBackground(SharedColors.COLOR_128_128_128);
		lblheader3.setFont(SharedColors.SYSTEM_FONT_9);
		lblheader3.setText("IMO Req");
		lblheader3.setBounds(394, 0, 65, 22);

		lblImo = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblImo.setFont(SharedColors.SYSTEM_FONT_9);
		lblImo.setBounds(458, 0, 65, 22);
		lblImo.setAlignment(SWT.CENTER);

		CLabel lblheader5 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader5.setForeground(SharedColors.COLOR_WHITE);
		lblheader5.setBackground(SharedColors.COLOR_128_128_128);
		lblheader5.setFont(SharedColors.SYSTEM_FONT_9);
		lblheader5.setBounds(525, 0, 91, 22);
		lblheader5.setAlignment(SWT.CENTER);
		lblheader5.setText("Panama Req");

		lblPanama = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblPanama.setFont(SharedColors.SYSTEM_FONT_9);
		lblPanama.setBounds(615, 0, 65, 22);
		lblPanama.setAlignment(SWT.CENTER);

		CLabel lblheader1 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader1.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblheader1.setForeground(SharedColors.COLOR_WHITE);
		lblheader1.setBackground(SharedColors.COLOR_128_128_128);
		lblheader1.setBounds(75, 0, 91, 22);
		lblheader1.setText("Blind Length");

		lblBlind = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblBlind.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblBlind.setForeground(SharedColors.COLOR_RED);
		lblBlind.setBounds(167, 0, 65, 22);
		lblBlind.setAlignment(SWT.CENTER);

		CLabel lblheader2 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader2.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblheader2.setForeground(SharedColors.COLOR_WHITE);
		lblheader2.setBackground(SharedColors.COLOR_128_128_128);
		lblheader2.setBounds(235, 0, 91, 22);
		lblheader2.setText("Issue Bay");

		lblBay = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblBay.setForeground(SharedColors.COLOR_RED);
		lblBay.setBounds(327, 0, 65, 22);
		lblBay.setAlignment(SWT.CENTER);

		CLabel lblheader6 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader6.setBounds(680, 0, 71, 22);
		lblheader6.setForeground(SharedColors.COLOR_WHITE);
		lblheader6.setFont(SharedColors.SYSTEM_FONT_9);
		lblheader6.setBackground(SharedColors.COLOR_128_128_128);
		lblheader6.setAlignment(SWT.CENTER);
		lblheader6.setText("Suez Req");

		lblSuez = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblSuez.setBounds(750, 0, 65, 22);
		lblSuez.setFont(SharedColors.SYSTEM_FONT_9);
		lblSuez.setAlignment(SWT.CENTER);

		// Must run after the value labels above are created, otherwise setText would hit null
		// fields.
		initializeVisibility();
		CLabel lblheader1_1 = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lblheader1_1.setBounds(0, 0, 71, 22);
		lblheader1_1.setForeground(SharedColors.COLOR_WHITE);
		lblheader1_1.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblheader1_1.setBackground(ResourceManager.getColor(0, 128, 255));
		lblheader1_1.setText("Visibility");

		// Listeners are added last, so an event cannot reach the refresh code before every label
		// exists.
		initialListeners();
	}

	private void initializeVisibility() {
		lblBlind.setText(df.format(Visibility.MaxVisibility));
		int ibay = Visibility.MaxBayIdx;
		String bayNo = "";
		// The issue bay is shown only when the maximum visibility exceeds a positive requirement
		// that applies to TYPE. "A" checks all three requirements, while "I", "P" and "S" check
		// only their own. For example, with TYPE "P", PANAMAREQ 30 and MaxVisibility 32, the bay
		// is shown; with PANAMAREQ 0 it is not.
		if ((("A".equals(Visibility.TYPE) || "I".equals(Visibility.TYPE)) && Visibility.IMOREQ > 0 && Visibility.MaxVisibility > Visibility.IMOREQ)
				|| (("A".equals(Visibility.TYPE) || "P".equals(Visibility.TYPE)) && Visibility.PANAMAREQ > 0
						&& Visibility.MaxVisibility > Visibility.PANAMAREQ)
				|| (("A".equals(Visibility.TYPE) || "S".equals(Visibility.TYPE)) && Visibility.SUEZREQ > 0
						&& Visibility.MaxVisibility > Visibility.SUEZREQ)) {
			// A negative MaxBayIdx means there is no worst bay, so the label is set to an empty
			// string.
			if (ibay >= 0) {
				bayNo = OasisDataManager.getObay(ibay).getBay().getBayNo();
			}
		}
		lblBay.setText(bayNo);
		lblImo.setText(df.format(Visibility.IMOREQ));

		// With no Panama requirement, the label shows the vessel's length overall instead, but
		// only when both IMOREQ and that length are positive. Otherwise setText is not called, and
		// the label keeps whatever text it had before.
		if (Visibility.PANAMAREQ > 0) {
			lblPanama.setText(df.format(Visibility.PANAMAREQ));
		} else {
			if (Visibility.IMOREQ > 0 && sVessel.getPVesselDTO().getLoa() > 0) {
				lblPanama.setText(df.format(sVessel.getPVesselDTO().getLoa()));
			}
		}

		// With no Suez requirement, the IMO figure is shown in its place, provided it is positive.
		if (Visibility.SUEZREQ > 0) {
			lblSuez.setText(df.format(Visibility.SUEZREQ));
		} else {
			if (Visibility.IMOREQ > 0) {
				lblSuez.setText(df.format(Visibility.IMOREQ));
			}
		}
	}

	/**
	 * Refreshes only the blind length and the issue bay, using the same rule as
	 * initializeVisibility. The requirement labels are left as they are.
	 */
	public void resetVisibility() {
		lblBlind.setText(df.format(Visibility.MaxVisibility));
		int ibay = Visibility.MaxBayIdx;
		String bayNo = "";
		if ((("A".equals(Visibility.TYPE) || "I".equals(Visibility.TYPE)) && Visibility.IMOREQ > 0 && Visibility.MaxVisibility > Visibility.IMOREQ)
				|| (("A".equals(Visibility.TYPE) || "P".equals(Visibility.TYPE)) && Visibility.PANAMAREQ > 0
						&& Visibility.MaxVisibility > Visibility.PANAMAREQ)
				|| (("A".equals(Visibility.TYPE) || "S".equals(Visibility.TYPE)) && Visibility.SUEZREQ > 0
						&& Visibility.MaxVisibility > Visibility.SUEZREQ)) {
			if (ibay >= 0) {
				bayNo = OasisDataManager.getObay(ibay).getBay().getBayNo();
			}
		}
		lblBay.setText(bayNo);
	}

	@Override
	public void dispose() {

		OasisDataManager.getInstance();
		// Unregisters from the recorded objects rather than asking the data manager again, so bays
		// or tanks swapped out after construction still lose this listener.
		for (OasisBay obay : listenedBays) {
			obay.removePropertyChangeListener(this);
		}
		listenedBays.clear();

		for (TankInfo iTank : listenedTanks) {
			iTank.removePropertyChangeListener(this);
		}
		listenedTanks.clear();

		super.dispose();
	}

	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	private void initialListeners() {
		// Registers once on the OasisBay for each bay index from 0 to getMaxBay() - 1.
		for (int ibay = 0; ibay < sVessel.getDVesselDTO().getMaxBay(); ibay++) {
			sVessel.getBay(ibay);
			OasisDataManager.getInstance();
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.addPropertyChangeListener(this);
			listenedBays.add(obay);
		}

		StabilityManager.getStabilityData();
		for (int itk = 0; itk < sVessel.getTankList().size(); itk++) {
			TankInfo iTank = sVessel.getTankList().get(itk);
			iTank.addPropertyChangeListener(this);
			listenedTanks.add(iTank);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String prop = event.getProperty();
		// Only these two property names trigger a refresh; every other event is ignored.
		if ("Bay Children Change".equals(prop) || "Tank Change Children".equals(prop)) {
			changeStabilityResult();
		}
	}

	public void changeStabilityResult() {
		// Stopping first ends the old bay's flicker before a new worst bay is chosen and started.
		FlickerManager.stopFlickering();
		initializeVisibility();
		runFlickering();
	}

	/**
	 * Follows the same stop, refill and restart path as changeStabilityResult.
	 */
	public void changeTankResult() {
		FlickerManager.stopFlickering();
		initializeVisibility();
		runFlickering();
	}

	private void runFlickering() {
		// Nothing is started while the composite has no height. The caller has already stopped any
		// running flicker.
		if (getBounds().height <= 0) {
			return;
		}
		int ibay = Visibility.MaxBayIdx;
		if (ibay >= 0) {
			OasisBay obay = OasisDataManager.getObay(ibay);
			Bay bay = obay.getBay();
			int itier = Visibility.MaxBayTierIdx;
			// The chosen bay is told its visibility changed, and its index is stored for
			// FlickerManager before flickering starts.
			obay.occurVisibilityChangeEvent(true);
			FlickerManager.iVisibilityBay = ibay;

			// Element 0 holds the worst bay, and element 1 holds the PlanSlots in the worst tier
			// that carry a container.
			ArrayList[] list = new ArrayList[2];
			list[0] = new ArrayList();
			list[0].add(obay);
			list[1] = new ArrayList();

			for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
				// Rows are walked from startRow to endRow inclusive at tier MaxBayTierIdx, and a
				// cell value above zero marks a slot to look up.
				if (bay.getCells()[irow][itier] > 0) {
					Cell slot = bay.getSlot(irow, itier);
					PlanSlot oslot = OasisDataManager.getOslot(slot);
					if (oslot.getContainer() != null) {
						list[1].add(oslot);
					}
				}
			}
			FlickerManager.startFlickering(list);
		} else {
			// With no worst bay, flickering is stopped instead.
			FlickerManager.stopFlickering();
		}
	}
}
