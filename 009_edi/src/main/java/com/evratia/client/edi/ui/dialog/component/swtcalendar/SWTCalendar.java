/*
 * Builds a date picker from a header, a day grid and an optional time picker with a Close button.
 * The header holds previous and next month arrows, a month chooser and a year spinner. The
 * SWTDayChooser holds the current date: header controls push month and year changes into it, and
 * its date-change events flow back through refreshYearMonth. The settingYearMonth flag suppresses
 * the header listeners during that refresh, so the two sides do not feed each other. The custom
 * RED_SUNDAY and RED_WEEKEND style bits are passed only to the day chooser.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import java.util.Calendar;
import java.util.Locale;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * 달력 위젯. 달력 위젯에는 DayChooser가 포함되어 있다.
 * 
 */
public class SWTCalendar extends Composite {
	/**
	 * Custom style bits above SWT's own. RED_WEEKEND contains the RED_SUNDAY bit plus 1 << 28.
	 */
	public final static int RED_SUNDAY = 1 << 24;
	public final static int RED_WEEKEND = (1 << 28) + (1 << 24);

	// 월 변경을 위한 컨트롤러
	private SWTMonthChooser monthChooser;
	// 연도 변경을 위한 컨트롤러. 실제 연도를 선택할 때 사용한다.
	private Spinner yearChooser;
	private SWTDayChooser dayChooser;
	/**
	 * True while setCalendar is applying a date, readable through isSettingDate.
	 */
	private boolean settingDate;
	/**
	 * True while refreshYearMonth updates the header, so the month and year listeners do not push
	 * the same value back into the day chooser.
	 */
	private boolean settingYearMonth;

	// 상부 컨트롤러
	private Composite header;
	// 시간 설정 영역을 위한 컨테이너
	private Composite timePanel;
	// 컨트롤러의 시간을 선택하기 위한 컨트롤러
	private DateTime timeChooser;
	// 달력창을 닫기 위한 버튼
	private Button confirmBtn;

	public SWTCalendar(Composite parent, int style) {
		this(parent, style, false);
	}

	public SWTCalendar(Composite parent, int style, boolean isWithTime) {
		// Strips the custom bits and SWT.FLAT from the composite's own style; FLAT is reused only
		// for the arrow buttons.
		super(parent, style & ~(SWT.FLAT | RED_SUNDAY | RED_WEEKEND));

		// 달력 데이터 준비
		Calendar calendar = Calendar.getInstance();

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 2;
		gridLayout.verticalSpacing = 2;
		setLayout(gridLayout);

		header = new Composite(this, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		header.setLayoutData(gridData);
		GridLayout headerLayout = new GridLayout();
		headerLayout.numColumns = 3;
		headerLayout.marginWidth = 0;
		headerLayout.marginHeight = 0;
		header.setLayout(headerLayout);

		// 전달 버튼 추가
		RepeatingButton prevMonthButton = new RepeatingButton(header, SWT.ARROW | SWT.LEFT | SWT.CENTER | style & SWT.FLAT);
		prevMonthButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
		prevMonthButton.setRepeatDelay(100);
		prevMonthButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				previousMonth();
			}
		});
		// 월, 연 변경을 위한 컨테이너
		Composite composite = new Composite(header, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.GRAB_HORIZONTAL));
		GridLayout pickerLayout = new GridLayout();
		pickerLayout.numColumns = 2;
		pickerLayout.marginWidth = 0;
		pickerLayout.marginHeight = 0;
		composite.setLayout(pickerLayout);
		// Tab traversal in the header reaches only the month and year pickers, skipping the arrow
		// buttons.
		header.setTabList(new Control[] { composite });
		// 월 변경
		monthChooser = new SWTMonthChooser(composite);
		monthChooser.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		monthChooser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Ignores selection events caused by refreshYearMonth, so only user changes reach
				// the day chooser.
				if (!settingYearMonth) {
					dayChooser.setMonth(monthChooser.getMonth());
				}
			}
		});
		// 연도 변경
		yearChooser = new Spinner(composite, SWT.BORDER);
		yearChooser.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
		// Years are limited to 1..9999, and a page step moves by 10.
		yearChooser.setMinimum(1);
		yearChooser.setMaximum(9999);
		yearChooser.setIncrement(1);
		yearChooser.setPageIncrement(10);
		yearChooser.setSelection(calendar.get(Calendar.YEAR));
		yearChooser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (!settingYearMonth) {
					dayChooser.setYear(yearChooser.getSelection());
				}
			}
		});

		// & binds tighter than |, so of the caller's style only SWT.FLAT reaches the arrow
		// buttons.
		RepeatingButton nextMonthButton = new RepeatingButton(header, SWT.ARROW | SWT.RIGHT | SWT.CENTER | style & SWT.FLAT);
		nextMonthButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
		nextMonthButton.setRepeatDelay(100);
		nextMonthButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				nextMonth();
			}
		});

		// 달력 내부
		dayChooser = new SWTDayChooser(this, SWT.BORDER | style & (RED_SUNDAY | RED_WEEKEND));
		GridData dayChooserData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		dayChooser.setLayoutData(dayChooserData);
		// Any date change in the day chooser, including one made from its own grid, is mirrored
		// back into the month and year controls.
		dayChooser.addSWTCalendarListener(new SWTCalendarListener() {
			public void dateChanged(SWTCalendarEvent event) {
				refreshYearMonth(event.getCalendar());
			}
		});
		// 시간 선택 영역
		timePanel = new Composite(this, SWT.NONE);
		timePanel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout timeLayout = new GridLayout();
		timeLayout.numColumns = 2;
		timePanel.setLayout(timeLayout);

		// Without time, timeChooser stays null and the time panel holds only the Close button.
		if (isWithTime) {
			// 시간 선택처리
			timeChooser = new DateTime(timePanel, SWT.TIME);
			timeChooser.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Copies the picked hour, minute and second into the current date and writes
					// it back through setCalendar.
					Calendar calendar = dayChooser.getCalendar();

					calendar.set(Calendar.HOUR_OF_DAY, timeChooser.getHours());
					calendar.set(Calendar.MINUTE, timeChooser.getMinutes());
					calendar.set(Calendar.SECOND, timeChooser.getSeconds());

					dayChooser.setCalendar(calendar);
				}
			});
		}

		// 부모 위젯의 Font정보를 가져옴
		setFont(parent.getFont());
		// Registers an 8-point font under cal_close in the shared JFace registry; put replaces any
		// font already under that key.
		FontData fd = new FontData("", 8, SWT.NORMAL);
		FontRegistry fr = JFaceResources.getFontRegistry();
		fr.put("cal_close", new FontData[] {fd});
		
		// 창 닫기 버튼
		confirmBtn = new Button(timePanel, SWT.NONE);
		confirmBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		confirmBtn.setFont(fr.get("cal_close"));
		confirmBtn.setText("Close");
		// Close needs the calendar's parent to be a Shell; any other parent makes the cast throw
		// ClassCastException.
		confirmBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// 달력의 부모 위젯인 shell을 닫는다.
				((Shell)getParent()).close();
			}
		});

		// Tab order runs from the header pickers to the day grid, then the time panel.
		setTabList(new Control[] { header, dayChooser, timePanel });
		
		// 크기 조정
		parent.pack();
	}

	public SWTCalendar(Composite parent) {
		// SWT.FLAT here only makes the arrow buttons flat.
		this(parent, SWT.FLAT);
	}

	/**
	 * 달력 객체를 설정한다.
	 * 
	 * @param cal
	 */
	public void setCalendar(Calendar cal) {
		// The finally block clears the flag even if applying the date throws.
		this.settingDate = true;
		try {
			refreshYearMonth(cal);
			dayChooser.setCalendar(cal);
		} finally {
			this.settingDate = false;
		}
	}

	private void refreshYearMonth(Calendar cal) {
		this.settingYearMonth = true;
		yearChooser.setSelection(cal.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so January is passed as 0.
		monthChooser.setMonth(cal.get(Calendar.MONTH));
		this.settingYearMonth = false;
	}

	public void nextMonth() {
		// Calendar.add rolls the year when needed, so December plus one month gives January of the
		// next year. It also clamps the day, so day 31 becomes the last day of a 30-day month. The
		// header is updated before the day chooser receives the new date.
		Calendar cal = dayChooser.getCalendar();
		cal.add(Calendar.MONTH, 1);
		refreshYearMonth(cal);
		dayChooser.setCalendar(cal);
	}

	public void previousMonth() {
		Calendar cal = dayChooser.getCalendar();
		cal.add(Calendar.MONTH, -1); 
		refreshYearMonth(cal);
		dayChooser.setCalendar(cal);
	}

	public Calendar getCalendar() {
		return dayChooser.getCalendar();
	}

	public void addSWTCalendarListener(SWTCalendarListener listener) {
		dayChooser.addSWTCalendarListener(listener);
	}

	public void removeSWTCalendarListener(SWTCalendarListener listener) {
		dayChooser.removeSWTCalendarListener(listener);
	}

	public void setLocale(Locale locale) {
		monthChooser.setLocale(locale);
		dayChooser.setLocale(locale);
		// Re-syncs the year spinner from the day chooser's calendar after the locale change.
		yearChooser.setSelection(getCalendar().get(Calendar.YEAR));
	}

	@Override
	public void setFont(Font font) {
		// Forwards the font to the child controls, which must already exist; the constructor calls
		// this only after creating them.
		super.setFont(font);
		monthChooser.setFont(font);
		yearChooser.setFont(font);
		dayChooser.setFont(font);
	}

	public boolean isSettingDate() {
		return settingDate;
	}
}
