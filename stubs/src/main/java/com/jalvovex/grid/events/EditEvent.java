// Stand-in for com.jalvovex.grid.events.EditEvent of the jalvovex grid (served by no registry).
package com.jalvovex.grid.events;

import com.jalvovex.grid.editors.TreeListEditor;

public class EditEvent {
	public TreeListEditor editor;

	public EditEvent(TreeListEditor editor) {
		this.editor = editor;
	}
}
