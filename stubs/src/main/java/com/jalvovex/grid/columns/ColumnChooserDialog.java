// Stand-in for com.jalvovex.grid.columns.ColumnChooserDialog of the jalvovex grid (served by no
// registry): a JFace title-area dialog with one check box per column of a TreeListView; OK shows the
// checked columns and hides the others.
package com.jalvovex.grid.columns;

import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListView;

import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ColumnChooserDialog extends TitleAreaDialog {
	private final TreeListView view;
	private final String title;
	private final String message;
	private final Image titleImage;
	private Point initialSize;
	private Table list;

	public ColumnChooserDialog(Shell parent, TreeListView view, String title, String message, Image titleImage) {
		super(parent);
		this.view = view;
		this.title = title;
		this.message = message;
		this.titleImage = titleImage;
	}

	public void setInitialSize(Point size) {
		this.initialSize = size;
	}

	@Override
	protected Point getInitialSize() {
		return initialSize != null ? initialSize : super.getInitialSize();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(title);
		setMessage(message);
		if (titleImage != null) {
			setTitleImage(titleImage);
		}
		list = new Table(area, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		list.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (TreeListColumn column : view.getColumns().getAll()) {
			TableItem item = new TableItem(list, SWT.NONE);
			item.setText(column.getText());
			item.setChecked(column.isVisible());
		}
		return area;
	}

	@Override
	protected void okPressed() {
		List<TreeListColumn> columns = view.getColumns().getAll();
		for (int i = 0; i < columns.size(); i++) {
			columns.get(i).setVisible(list.getItem(i).getChecked());
		}
		super.okPressed();
	}
}
