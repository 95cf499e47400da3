/*
 * Builds the view's table once, when the part control is made. An embedded SWT composite hosts an
 * AWT frame, and the server is asked for the rows that match Activator's current option map. Those
 * rows become a bean-based table model inside a pivot pane. The pane is a public field so that
 * code holding the view found through find can reach it.
 */
package com.evratia.client.stats.view;

import com.evratia.client.core.service.stats.StatsManagerServer;
import com.evratia.client.stats.Activator;
import com.evratia.server.stats.domain.CreateDataModelDomain;
import com.jidesoft.pivot.PivotTablePane;

import java.awt.Frame;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

/**
 * Statistics view: the data model rows the server returns for the search options in Activator,
 * shown in a pivot table. Each search opens one more instance (secondary id).
 */
public class ContentsView extends ViewPart {

	public static final String ID = "com.evratia.client.stats.view.ContentsView";

	/**
	 * Null until createPartControl runs; both the ribbon options and the test read it directly.
	 */
	public PivotTablePane _pivotTablePane = null;

	private Composite composite = null;

	public void createPartControl(Composite parent) {
		// SWT.EMBEDDED is required for SWT_AWT.new_Frame to host AWT content. NO_BACKGROUND keeps
		// SWT from painting over the frame.
		composite = new Composite(parent, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		Frame frame = SWT_AWT.new_Frame(composite);
		// The options are read at this moment, so each view keeps the rows of the search that was
		// current when it was created.
		ArrayList<CreateDataModelDomain> list = StatsManagerServer.getInstance().SelectCreateDataModel(Activator.getPivotDataModelOption());
		_pivotTablePane = new PivotTablePane(new DomainTableModel(list));
		frame.add(_pivotTablePane);
	}

	public void setFocus() {
		composite.setFocus();
	}

	/**
	 * The statistics view of the page: the active one, else the first open one. Each search opens
	 * the view under a secondary id, which page.findView(ID) does not find. Null when none is open.
	 */
	public static ContentsView find(IWorkbenchPage page) {
		IWorkbenchPart part = page.getActivePart();
		if (part instanceof ContentsView) return (ContentsView) part;
		for (IViewReference ref : page.getViewReferences()) {
			// getView(false) does not restore a view that has not been created yet, so such
			// references are skipped rather than started here.
			if (ID.equals(ref.getId()) && ref.getView(false) instanceof ContentsView) {
				return (ContentsView) ref.getView(false);
			}
		}
		return null;
	}

	/**
	 * One row per domain object, one column per bean property of CreateDataModelDomain.
	 */
	private static class DomainTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		private final List<CreateDataModelDomain> rows;
		private final List<PropertyDescriptor> columns = new ArrayList<PropertyDescriptor>();

		DomainTableModel(List<CreateDataModelDomain> rows) {
			this.rows = rows;
			try {
				// Stopping the introspection at Object.class leaves out getClass. Properties
				// without a getter are skipped, and columns follow the order in which the
				// introspector returns the descriptors.
				for (PropertyDescriptor pd : Introspector.getBeanInfo(CreateDataModelDomain.class, Object.class).getPropertyDescriptors()) {
					if (pd.getReadMethod() != null) columns.add(pd);
				}
			} catch (Exception e) {
				// Without columns the model is unusable, so construction fails outright instead of
				// showing an empty table.
				throw new IllegalStateException(e);
			}
		}

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return columns.size();
		}

		public String getColumnName(int column) {
			return columns.get(column).getName();
		}

		public Object getValueAt(int row, int column) {
			try {
				// Any failure of the getter call, including an exception the getter throws, shows
				// as an empty (null) cell instead of stopping the table.
				return columns.get(column).getReadMethod().invoke(rows.get(row));
			} catch (Exception e) {
				return null;
			}
		}
	}
}
