/*
 * A month grid for picking a day. It keeps one Calendar as its state. setLocale sets the weekday
 * titles and the first day of week, setMonth, setYear and setCalendar change the date, and a click
 * on a cell sets the day. Each change runs refresh, which redraws the titles and the 42 cells from
 * that calendar. Every change except a locale change also sends fireDateChanged to the listeners.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Grid of the days of one month under a row of weekday names (six weeks of seven days). A click on
 * a day of the month selects it; days of the months before and after are greyed. Sundays, or
 * whole weekends, are red with the SWTCalendar.RED_SUNDAY / RED_WEEKEND style bits. Every change
 * of the date is told to the SWTCalendarListeners.
 */
public class SWTDayChooser extends Composite {

	private final Label[] dayTitles = new Label[7];

	/**
	 * 42 cells are six rows of seven, enough for any month after the leading days of the month
	 * before.
	 */
	private final Label[] days = new Label[42];

	private final List<SWTCalendarListener> listeners = new ArrayList<SWTCalendarListener>();

	private final int redStyle;

	private Calendar calendar = Calendar.getInstance();

	private Locale locale = Locale.getDefault();

	public SWTDayChooser(Composite parent, int style) {
		// The red-day bits are removed from the style before it reaches Composite and are kept
		// only in redStyle.
		super(parent, style & ~(SWTCalendar.RED_SUNDAY | SWTCalendar.RED_WEEKEND));
		this.redStyle = style & (SWTCalendar.RED_SUNDAY | SWTCalendar.RED_WEEKEND);
		GridLayout layout = new GridLayout(7, true);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		setLayout(layout);
		setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		for (int i = 0; i < 7; i++) {
			dayTitles[i] = new Label(this, SWT.CENTER);
			dayTitles[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		}
		Listener click = new Listener() {
			public void handleEvent(Event e) {
				// day = index - first + 1. For example, with the 1st in cell 3, a click on cell 10
				// gives day 8. Greyed cells give a day below 1 or past the month's last day, so
				// the click is ignored.
				int index = indexOf((Label) e.widget);
				int first = firstDayIndex();
				int day = index - first + 1;
				if (day >= 1 && day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					calendar.set(Calendar.DAY_OF_MONTH, day);
					refresh();
					fireDateChanged();
				}
			}
		};
		for (int i = 0; i < 42; i++) {
			days[i] = new Label(this, SWT.CENTER);
			days[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			days[i].addListener(SWT.MouseDown, click);
		}
		// The constructor ends with titles set and the grid drawn, but no event is fired.
		setLocale(locale);
	}

	private int indexOf(Label label) {
		for (int i = 0; i < days.length; i++) {
			if (days[i] == label) {
				return i;
			}
		}
		return -1;
	}

	/** Cell of the 1st of the month: its weekday counted from the locale's first day of week. */
	private int firstDayIndex() {
		Calendar first = (Calendar) calendar.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// The +7 keeps the result non-negative. For example, if the 1st is a Wednesday (4) and the
		// week starts on Monday (2), (4 - 2 + 7) % 7 = 2, so the 1st is the third cell.
		return (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
	}

	private boolean isRed(int dayOfWeek) {
		if (dayOfWeek == Calendar.SUNDAY) {
			return (redStyle & SWTCalendar.RED_SUNDAY) != 0;
		}
		// Sunday is red when any bit of RED_SUNDAY is set. Saturday is red only when every bit of
		// RED_WEEKEND is set.
		return dayOfWeek == Calendar.SATURDAY && (redStyle & SWTCalendar.RED_WEEKEND) == SWTCalendar.RED_WEEKEND;
	}

	private void refresh() {
		Color normal = getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		Color grey = getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY);
		Color red = getDisplay().getSystemColor(SWT.COLOR_RED);
		Color selBg = getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
		Color bg = getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		int firstDow = calendar.getFirstDayOfWeek();
		for (int i = 0; i < 7; i++) {
			// Turns column i into a Calendar weekday from 1 to 7. For example, with a Monday start
			// (2), column 6 gives (2 - 1 + 6) % 7 + 1 = 1, which is Sunday.
			int dow = (firstDow - 1 + i) % 7 + 1;
			dayTitles[i].setForeground(isRed(dow) ? red : normal);
		}
		Calendar day = (Calendar) calendar.clone();
		day.set(Calendar.DAY_OF_MONTH, 1);
		// Stepping back from the 1st by the grid offset fills the leading cells with the last days
		// of the month before.
		day.add(Calendar.DAY_OF_MONTH, -firstDayIndex());
		for (int i = 0; i < 42; i++) {
			boolean inMonth = day.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
			days[i].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
			days[i].setForeground(!inMonth ? grey : isRed(day.get(Calendar.DAY_OF_WEEK)) ? red : normal);
			// Only a cell of the current month can be highlighted, so the same day number in a
			// greyed cell stays plain.
			boolean selected = inMonth && day.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
			days[i].setBackground(selected ? selBg : bg);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		layout();
	}

	private void fireDateChanged() {
		SWTCalendarEvent event = new SWTCalendarEvent(this, calendar);
		// A copy is iterated so that a listener may add or remove listeners during dateChanged
		// without breaking the loop.
		for (SWTCalendarListener listener : new ArrayList<SWTCalendarListener>(listeners)) {
			listener.dateChanged(event);
		}
	}

	public void setMonth(int month) {
		setKeepingDay(Calendar.MONTH, month);
	}

	public void setYear(int year) {
		setKeepingDay(Calendar.YEAR, year);
	}

	/**
	 * Sets field to value and keeps the day of the month, clamped to the new month's last day
	 * (31 January to February gives 28 or 29), then refreshes and fires dateChanged.
	 */
	private void setKeepingDay(int field, int value) {
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The day is set to 1 first so that the field change cannot roll the month over. Setting
		// February on 31 January would otherwise give a date in March; here it gives 28 or 29
		// February.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(field, value);
		calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		refresh();
		fireDateChanged();
	}

	public void setCalendar(Calendar cal) {
		// The calendar is cloned so that the caller's object stays separate. The first day of week
		// is reset from the locale so the grid keeps lining up with the titles that setLocale
		// wrote.
		calendar = (Calendar) cal.clone();
		calendar.setFirstDayOfWeek(Calendar.getInstance(locale).getFirstDayOfWeek());
		refresh();
		fireDateChanged();
	}

	public Calendar getCalendar() {
		return (Calendar) calendar.clone();
	}

	public void addSWTCalendarListener(SWTCalendarListener listener) {
		listeners.add(listener);
	}

	public void removeSWTCalendarListener(SWTCalendarListener listener) {
		listeners.remove(listener);
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
		// getShortWeekdays is indexed by the Calendar constants 1 to 7, which is why the same +1
		// mapping used in refresh picks the names.
		String[] names = new DateFormatSymbols(locale).getShortWeekdays();
		int firstDow = Calendar.getInstance(locale).getFirstDayOfWeek();
		// The calendar is given the same first day as the titles, which firstDayIndex and refresh
		// depend on.
		calendar.setFirstDayOfWeek(firstDow);
		for (int i = 0; i < 7; i++) {
			dayTitles[i].setText(names[(firstDow - 1 + i) % 7 + 1]);
		}
		refresh();
	}

	@Override
	public void setFont(Font font) {
		// The child labels are given the font as well, because they do not take the composite's
		// font.
		super.setFont(font);
		for (Label l : dayTitles) {
			l.setFont(font);
		}
		for (Label l : days) {
			l.setFont(font);
		}
	}
}
