// Stand-in for com.jalvovex.grid.events.EditorKeyListener of the jalvovex grid (served by no
// registry): keys pressed and released in a cell editor.
package com.jalvovex.grid.events;

import org.eclipse.swt.widgets.Event;

public interface EditorKeyListener {
	void keyDown(Event e);

	void keyUp(Event e);
}
