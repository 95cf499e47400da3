// Stand-in for com.jalvovex.grid.enums.SelectionType of the jalvovex grid (served by no registry):
// its callers only select by cell.
package com.jalvovex.grid.enums;

public enum SelectionType {
	Cell
}
