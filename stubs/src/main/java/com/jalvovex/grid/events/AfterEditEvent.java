// Stand-in for com.jalvovex.grid.events.AfterEditEvent of the jalvovex grid (served by no registry).
package com.jalvovex.grid.events;

import com.jalvovex.grid.editors.TreeListEditor;

public class AfterEditEvent extends EditEvent {
	private final boolean canceled;

	public AfterEditEvent(TreeListEditor editor, boolean canceled) {
		super(editor);
		this.canceled = canceled;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
