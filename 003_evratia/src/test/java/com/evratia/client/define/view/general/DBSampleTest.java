/*
 * Builds the frame table's columns by running DBSample's private createColumns on a shell, with
 * the view's private viewer field set to the same viewer. Each column's EditingSupport.setValue is
 * then called directly with text, as a finished cell edit would call it. The test checks that
 * column 1 writes the frame number and column 2 the distance.
 */
package com.evratia.client.define.view.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.db.Frame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The frame table's columns built on a shell as the DB sample view builds them. */
class DBSampleTest {

	/** An edit of the FRAME_NO cell sets the frame number and one of the FRAME_DIST cell the distance. */
	@Test
	void eachFrameColumnEditsItsOwnField() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			DBSample view = new DBSample();
			TableViewer viewer = new TableViewer(shell);
			Field field = DBSample.class.getDeclaredField("viewer");
			field.setAccessible(true);
			// The view's field and the argument to createColumns are the same viewer, so the
			// columns work on this viewer whichever of the two they use.
			field.set(view, viewer);
			Method columns = DBSample.class.getDeclaredMethod("createColumns", Composite.class, TableViewer.class);
			columns.setAccessible(true);
			columns.invoke(view, shell, viewer);
			Frame frame = new Frame(1, 10, 5.5);

			edit(viewer, 1, frame, "12");
			edit(viewer, 2, frame, "7.5");

			// The text "12" comes back as 12.0, so the frame number is held as a floating-point
			// value.
			assertEquals("12.0 7.5", frame.getFrame_no() + " " + frame.getFrame_dist());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * JFace keeps each column's ViewerColumn in the TableColumn's data under the private key
	 * COLUMN_VIEWER_KEY. getEditingSupport and setValue are not public, so all three are reached
	 * by reflection.
	 */
	private void edit(TableViewer viewer, int column, Frame frame, String text) throws Exception {
		Field key = ViewerColumn.class.getDeclaredField("COLUMN_VIEWER_KEY");
		key.setAccessible(true);
		ViewerColumn col = (ViewerColumn) viewer.getTable().getColumn(column).getData((String) key.get(null));
		Method support = ViewerColumn.class.getDeclaredMethod("getEditingSupport");
		support.setAccessible(true);
		Method setValue = EditingSupport.class.getDeclaredMethod("setValue", Object.class, Object.class);
		setValue.setAccessible(true);
		setValue.invoke(support.invoke(col), frame, text);
	}
}
