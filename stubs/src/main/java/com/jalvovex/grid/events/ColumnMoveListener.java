// Stand-in for com.jalvovex.grid.events.ColumnMoveListener of the jalvovex grid (served by no
// registry).
package com.jalvovex.grid.events;

public interface ColumnMoveListener {
	void moveStart(ColumnEvent e);

	void moveEnd(ColumnEvent e);
}
