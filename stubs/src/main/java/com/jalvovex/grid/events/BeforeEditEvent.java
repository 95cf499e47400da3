// Stand-in for com.jalvovex.grid.events.BeforeEditEvent of the jalvovex grid (served by no registry).
package com.jalvovex.grid.events;

import com.jalvovex.grid.editors.TreeListEditor;

public class BeforeEditEvent extends EditEvent {
	public BeforeEditEvent(TreeListEditor editor) {
		super(editor);
	}
}
