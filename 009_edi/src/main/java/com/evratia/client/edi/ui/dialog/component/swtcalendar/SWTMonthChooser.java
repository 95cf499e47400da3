/*
 * A read-only combo of the twelve month names of a locale. The selection index is the month
 * number, 0 to 11, as Calendar.MONTH counts them. Selection listeners are attached to the combo
 * itself.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import java.text.DateFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Read-only drop-down of the twelve month names of the locale; the month is 0 (January) to 11.
 */
public class SWTMonthChooser extends Composite {

	private final Combo comboBox;

	public SWTMonthChooser(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		comboBox = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		setLocale(Locale.getDefault());
	}

	public void setMonth(int month) {
		// The index is passed straight through, so it must be a Calendar.MONTH value.
		comboBox.select(month);
	}

	public int getMonth() {
		return comboBox.getSelectionIndex();
	}

	public void setLocale(Locale locale) {
		// The selection is kept across the refill; when nothing was selected, January is selected.
		int selection = comboBox.getSelectionIndex();
		String[] monthNames = new DateFormatSymbols(locale).getMonths();
		comboBox.removeAll();
		// Only 12 entries are added, because DateFormatSymbols.getMonths also has a thirteenth,
		// empty slot.
		for (int i = 0; i < 12; i++) {
			comboBox.add(monthNames[i]);
		}
		comboBox.select(selection < 0 ? 0 : selection);
	}

	public void addSelectionListener(SelectionListener listener) {
		comboBox.addSelectionListener(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		comboBox.removeSelectionListener(listener);
	}

	/**
	 * The font is forwarded because the combo does not take the composite's font.
	 */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		comboBox.setFont(font);
	}
}
