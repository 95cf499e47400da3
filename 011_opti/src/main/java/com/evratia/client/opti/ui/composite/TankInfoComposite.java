/*
 * Shows the tanks of one model version in a read-only grid of eight fixed columns. The view passed
 * in supplies the model version id; tankInfoRefresh asks the model service for that version's
 * tanks and hands the returned list to the viewer. The array content provider yields one row per
 * element, and the label provider maps each column index to one field of the tank. TankInfoStart
 * only delegates to the refresh, so either can be called once the constructor has built the grid.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.opti.domain.TankInfoRdoListDomain;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The "Tank" tab of the plan view: the tank conditions the engine gets for the plan's model
 * version (tank, capacity, volume, SG, centres of gravity, free surface moment).
 */
public class TankInfoComposite extends Composite {

	private static Logger log = Logger.getLogger(TankInfoComposite.class);

	/**
	 * The order of these headers must match the case numbers in TankLabelProvider.getColumnText;
	 * one GridColumn is made per entry, each 90 pixels wide.
	 */
	private static final String[] COLUMNS = { "Tank ID", "Capacity (MT)", "Volume (M3)", "SG", "LCG (M)",
			"VCG (M)", "TCG (M)", "FSM" };

	/**
	 * Kept only to read the model version id at each refresh, so a refresh after the view's
	 * version changes reads the new version's tanks.
	 */
	private final CreateModelView modelView;

	private GridTableViewer gridTableViewer;

	public TankInfoComposite(Composite parent, int style, CreateModelView modelView) {
		super(parent, style);
		this.modelView = modelView;
		setLayout(new FillLayout());
		setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		gridTableViewer = new GridTableViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		Grid grid = gridTableViewer.getGrid();
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
		for (String name : COLUMNS) {
			GridColumn column = new GridColumn(grid, SWT.CENTER);
			column.setText(name);
			column.setWidth(90);
		}
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new TankLabelProvider());
	}

	/**
	 * Shows the tanks of the plan's model version.
	 */
	public void TankInfoStart(boolean isPlan, boolean isTarget) {
		tankInfoRefresh();
	}

	/**
	 * Reads the tanks again, after the initial port (and with it the tank data) changed.
	 */
	public void tankInfoRefresh() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mdlVerId", modelView.getMdlVerId());
		try {
			// A failed call is only logged, and the grid keeps whatever rows it showed before.
			gridTableViewer.setInput(ModelManagerServer.getInstance().SelectTankInterface(map));
		} catch (Exception e) {
			log.error(e);
		}
	}

	private static class TankLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Every element is cast to TankInfoRdoListDomain, so the input must hold only those; a
			// column index past 7 yields an empty cell.
			TankInfoRdoListDomain tank = (TankInfoRdoListDomain) element;
			switch (columnIndex) {
			case 0: return tank.getTankId();
			case 1: return tank.getCapacity();
			case 2: return tank.getVolume();
			case 3: return tank.getSg();
			case 4: return tank.getLcg();
			case 5: return tank.getVcg();
			case 6: return tank.getTcg();
			case 7: return tank.getFsm();
			default: return "";
			}
		}
	}
}
