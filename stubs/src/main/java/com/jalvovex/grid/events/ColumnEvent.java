// Stand-in for com.jalvovex.grid.events.ColumnEvent of the jalvovex grid (served by no registry):
// its callers read no member of it.
package com.jalvovex.grid.events;

import com.jalvovex.grid.TreeListColumn;

public class ColumnEvent {
	public TreeListColumn column;
}
