// Stand-in for com.jalvovex.grid.enums.Align of the jalvovex grid (served by no registry): the
// alignments its callers set on a column, mapped onto SWT's.
package com.jalvovex.grid.enums;

import org.eclipse.swt.SWT;

public enum Align {
	Near(SWT.LEFT), Center(SWT.CENTER), Far(SWT.RIGHT);

	final int swtStyle;

	Align(int swtStyle) {
		this.swtStyle = swtStyle;
	}

	public int getSwtStyle() {
		return swtStyle;
	}
}
