// Stand-in for com.jalvovex.grid.events.TreeListEditorListener of the jalvovex grid (served by no
// registry): told when a cell editor is made, before the edit and after the new value is in the cell.
package com.jalvovex.grid.events;

public interface TreeListEditorListener {
	void initialize(EditEvent event);

	void beforeEdit(BeforeEditEvent event);

	void afterEdit(AfterEditEvent event);
}
