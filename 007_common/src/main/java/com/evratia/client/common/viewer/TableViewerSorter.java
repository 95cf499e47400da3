/*
 * Abstract JFace sorter that keeps the current sort column and direction. Subclasses supply
 * getSortValue for two elements, and compare negates that result when the direction is DESCENDING.
 * The doSort variants decide how repeated clicks on a column switch the direction.
 */
package com.evratia.client.common.viewer;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * <p>Title: the ViewerSorter class..</p>
 * <p>Description: The viewer sorter class.</p>
 */
public abstract class TableViewerSorter extends ViewerSorter {
	
	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;

	public final DecimalFormat wgtformat = new DecimalFormat("00.0"); //$NON-NLS-1$
	public final DecimalFormat dformat = new DecimalFormat("000");

	private int		  		column;
	private int                  direction;
	private ArrayList columns = new ArrayList();

	public int getDirection() { return direction; }
	public int getColumn() { return column; }
	public ArrayList getColumns() { return columns; }

	/**
	 * Clicking column 3 twice in a row gives ascending, then descending, because 1 - 0 = 1.
	 * Clicking another column resets to ascending.
	 */
	public void doSort( int column ) {
		if( column == this.column) {
			direction = 1 - direction;
		} else {
			this.column = column;
			direction = ASCENDING ;
		}
	}

	/**
	 * Replaces the column list and direction but leaves the single sort column unchanged.
	 */
	public void doSort( ArrayList columns, int direction ) {
		this.columns = columns;
		this.direction = direction;
	}

	/**
	 * On the current column the given direction is ignored and the direction toggles; a new column
	 * takes the given direction.
	 */
	public void doSort( int column, int direction ) {
		if( column == this.column) {
			this.direction = 1 - this.direction;
		} else {
			this.column = column;
			this.direction = direction;
		}
	}


	/**
	 * Sets both values without toggling, so repeated calls keep the same order.
	 */
	public void doSortFix( int column, int direction ) {
		this.column = column;
		this.direction = direction;
	}

	public abstract int getSortValue(Object e1, Object e2);

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		int rc = 0;

		rc = getSortValue(e1, e2);

		// Negating flips the order, so a subclass result of -1 for e1 before e2 becomes 1.
		if (direction == DESCENDING) rc = -rc;
		return rc;
	}
}
