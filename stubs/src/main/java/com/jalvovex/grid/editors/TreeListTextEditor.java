// Stand-in for com.jalvovex.grid.editors.TreeListTextEditor of the jalvovex grid (served by no
// registry): a cell editor on an SWT Text.
package com.jalvovex.grid.editors;

import com.jalvovex.grid.TreeListCell;

import org.eclipse.swt.widgets.Text;

public class TreeListTextEditor extends TreeListEditor {
	private final Text text;

	public TreeListTextEditor(TreeListCell cell, Text text) {
		super(cell);
		this.text = text;
	}

	public Text getText() {
		return text;
	}
}
