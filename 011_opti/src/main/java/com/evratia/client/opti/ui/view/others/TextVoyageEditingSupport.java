/*
 * Lets users type into one column of a Nebula grid viewer and marks the edited cells. Non-blank
 * text turns that cell's background red and column 1's text red; blank text clears both colours
 * and empties the cell. Values are read from and written to the first selected grid item, not the
 * element passed in, so a row must be selected while editing.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TextVoyageEditingSupport extends EditingSupport {

    private final GridTableViewer viewer;

    private TextCellEditor cellEditor = null;

    /**
     * Captured when this object is built, and used as the parent window for error messages.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    private int nColumn = 0;

    public TextVoyageEditingSupport(GridTableViewer gridViewer, int nNum) {
        super(gridViewer);
        this.viewer = gridViewer;
        this.nColumn = nNum;
    }

    /**
     * A new TextCellEditor is built on every call and stored in cellEditor, which setValue later
     * reads. If building it fails, the error is shown and the method returns null, so that cell
     * cannot be edited.
     */
    @Override
    protected CellEditor getCellEditor(Object element) {

        try {
            this.cellEditor = new TextCellEditor(viewer.getGrid());

        } catch (Exception e) {
            MessageHandler.openMessage(window, e.getLocalizedMessage(), "ERROR");
            return null;
        }

        return this.cellEditor;

    }

    @Override
    protected boolean canEdit(Object element) {

        return true;
    }

    /**
     * Returns the text the selected item currently shows in this column, so the editor opens with
     * what the grid displays, including earlier edits.
     */
    @Override
    protected Object getValue(Object element) {
        GridItem gridItem = viewer.getGrid().getSelection()[0];

        return gridItem.getText(nColumn);
    }

    @Override
    protected void setValue(Object element, Object value) {
        GridItem gridItem = viewer.getGrid().getSelection()[0];
        // Reads the last editor's own value rather than the value argument. Text that is empty
        // after trimming counts as blank.
        String editorText = this.cellEditor.getValue().toString();

        if (editorText.trim().length() != 0) {
            gridItem.setForeground(1, SWTResourceManager.getColor(SWT.COLOR_RED));
            gridItem.setBackground(nColumn, SWTResourceManager.getColor(SWT.COLOR_RED));

            gridItem.setText(nColumn, editorText);
        } else {
            //초기화 시킴.
            gridItem.setForeground(1, null);
            gridItem.setBackground(nColumn, null);

            gridItem.setText(nColumn, "");
        }
    }
}
