/*
 * A lazily created singleton carries the ribbon's actions on the statistics table. Each action
 * first finds the current pivot pane through ContentsView.find on the active page. It then hands a
 * TableChange to onTable, which runs the change later on the AWT event thread, because the pane is
 * a Swing component inside an SWT_AWT frame. ExcelExport alone works directly, since it has to
 * open an SWT file dialog and reads the table model in the same place. When no statistics view is
 * open, every action returns without effect.
 */
package com.evratia.client.stats.view.option;

import com.evratia.client.stats.view.ContentsView;
import com.jidesoft.pivot.PivotTablePane;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * The ribbon's options of the statistics view. Each acts on the pivot table of the active
 * ContentsView, or of the first one open; without one it does nothing.
 */
public class PivotTableOptionUtil {

	private static Logger log = Logger.getLogger(PivotTableOptionUtil.class);

	/**
	 * Made on the first getInstance call and kept afterwards; it holds no state of its own.
	 */
	private static PivotTableOptionUtil instance = null;

	public static PivotTableOptionUtil getInstance() {
		if (instance == null) {
			instance = new PivotTableOptionUtil();
		}
		return instance;
	}

	private PivotTablePane getPivotTablePane() {
		ContentsView view = ContentsView.find(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
		return view == null ? null : view._pivotTablePane;
	}

	/**
	 * Runs the change on the Swing thread when a statistics view is open.
	 */
	private void onTable(final TableChange change) {
		// The pane is resolved now, on the caller's thread, and captured. The queued change
		// therefore applies to this pane even if another view becomes active before the change
		// runs.
		final PivotTablePane pane = getPivotTablePane();
		if (pane != null) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					change.apply(pane, pane.getTable());
				}
			});
		}
	}

	/**
	 * One table edit. It receives both the pane and its inner JTable, so each action can use
	 * whichever API it needs.
	 */
	private interface TableChange {
		void apply(PivotTablePane pane, JTable table);
	}

	/**
	 * Sets every column to the width its header and widest cell need.
	 */
	public void autoResizeAllColumns() {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				// Turning auto-resize off stops the table from squeezing columns back to fit the
				// viewport, so the preferred widths set below take effect.
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				for (int c = 0; c < table.getColumnCount(); c++) {
					TableColumn column = table.getColumnModel().getColumn(c);
					// The header width is measured with the header's own renderer at row -1, the
					// row index Swing uses for headers.
					Component header = table.getTableHeader().getDefaultRenderer()
							.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, c);
					int width = header.getPreferredSize().width;
					for (int r = 0; r < table.getRowCount(); r++) {
						// prepareRenderer fills the renderer with the real value and style of the
						// cell, so its preferred size matches what is drawn. Every row is
						// measured, so the cost grows with the row count.
						Component cell = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
						width = Math.max(width, cell.getPreferredSize().width);
					}
					// Adds the intercell spacing plus a 4-pixel margin. For example, a widest cell
					// of 120 with a spacing of 1 gives a width of 125.
					column.setPreferredWidth(width + table.getIntercellSpacing().width + 4);
				}
			}
		});
	}

	/**
	 * Shows or hides the grid lines of the table.
	 */
	public void ShowLine() {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				// Toggles the grid. The horizontal-line state stands in for both directions, and
				// setShowGrid sets horizontal and vertical lines together, so two calls return the
				// table to where it started.
				table.setShowGrid(!table.getShowHorizontalLines());
			}
		});
	}

	/**
	 * Numbers right aligned with thousands separators when on, plain text when off.
	 */
	public void showCellStyle(final boolean show) {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				// The plain renderer is the off case, and it replaces any formatting renderer set
				// earlier.
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				if (show) {
					renderer = new DefaultTableCellRenderer() {
						private static final long serialVersionUID = 1L;

						protected void setValue(Object value) {
							if (value instanceof Number) {
								setHorizontalAlignment(JLabel.RIGHT);
								// Uses the default locale's symbols. The pattern groups thousands
								// and keeps at most two decimals without trailing zeros, so
								// 1234567.891 shows as 1,234,567.89 and 5.0 shows as 5.
								setText(new DecimalFormat("#,##0.##").format(value));
							} else {
								setHorizontalAlignment(JLabel.LEFT);
								super.setValue(value);
							}
						}
					};
				}
				table.setDefaultRenderer(Object.class, renderer);
				// The repaint makes the new renderer show on cells that are already drawn.
				table.repaint();
			}
		});
	}

	public void showFieldChooser(final boolean show) {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				pane.setFieldChooserVisible(show);
			}
		});
	}

	public void showGrandTotal(final boolean show) {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				pane.setShowGrandTotal(show);
			}
		});
	}

	/**
	 * Plain header font when on, bold when off.
	 */
	public void PlainTableHeader(final boolean plain) {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				Font font = table.getTableHeader().getFont();
				// deriveFont(int) keeps the family and size and changes only the style.
				table.getTableHeader().setFont(font.deriveFont(plain ? Font.PLAIN : Font.BOLD));
			}
		});
	}

	public void FilterAreaVisible(final boolean visible) {
		onTable(new TableChange() {
			public void apply(PivotTablePane pane, JTable table) {
				pane.setFilterAreaVisible(visible);
			}
		});
	}

	/**
	 * Writes the pivot table, header row first, to an Excel file the user chooses.
	 */
	public void ExcelExport() {
		// Runs on the caller's thread, not through onTable, because the FileDialog is an SWT
		// widget built on the workbench shell.
		PivotTablePane pane = getPivotTablePane();
		if (pane == null) return;
		FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.xls" });
		// With overwrite on, the dialog asks the user to confirm before an existing file is
		// replaced.
		dialog.setOverwrite(true);
		String path = dialog.open();
		// Null means the dialog was cancelled, and nothing is written.
		if (path == null) return;

		// This is the pivot JTable's model, so the file holds the pivoted cells rather than the
		// raw domain rows.
		TableModel model = pane.getTable().getModel();
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet("Statistics");
		HSSFRow header = sheet.createRow(0);
		for (int c = 0; c < model.getColumnCount(); c++) {
			header.createCell(c).setCellValue(model.getColumnName(c));
		}
		for (int r = 0; r < model.getRowCount(); r++) {
			// Data rows start at 1 because row 0 holds the column names.
			HSSFRow row = sheet.createRow(r + 1);
			for (int c = 0; c < model.getColumnCount(); c++) {
				Object value = model.getValueAt(r, c);
				// Numbers are stored as numeric cells and other values as their text. A null value
				// leaves the cell out entirely.
				if (value instanceof Number) row.createCell(c).setCellValue(((Number) value).doubleValue());
				else if (value != null) row.createCell(c).setCellValue(value.toString());
			}
		}
		// The stream is closed even when writing fails. Failures are only logged, and the user
		// sees no message.
		try (OutputStream out = new FileOutputStream(path)) {
			workbook.write(out);
		} catch (Exception e) {
			log.error(e);
		}
	}
}
