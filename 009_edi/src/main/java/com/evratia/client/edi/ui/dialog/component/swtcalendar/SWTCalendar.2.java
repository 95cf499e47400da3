/*
 * Builds a date picker: a header with previous and next month arrow buttons around a month chooser
 * and a year spinner, a day grid below it, and a bottom panel with an optional time chooser and a
 * button that closes the enclosing shell. The day chooser holds the selected Calendar. Changes to
 * the header push month or year values into it, and its dateChanged events come back through
 * refreshYearMonth to update the header. The settingYearMonth flag stops that loop while the
 * header is set from code, and settingDate marks a setCalendar call in progress.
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
 * Calendar composite whose selected date lives in the day chooser; the header controls only mirror
 * that date's month and year.
 */
public class SWTCalendar extends Composite {
    private Composite header;

    /**
     * These are custom style bits above the standard SWT ones. RED_WEEKEND is 17<<24 = 0x11000000,
     * which contains the RED_SUNDAY bit 0x01000000, so masking a style with RED_WEEKEND keeps
     * either flag.
     */
    public final static int RED_SUNDAY = (1 << 24);
    public final static int RED_WEEKEND = (17 << 24);

    /**
     * True only while setCalendar runs; isSettingDate reports it.
     */
    private boolean settingDate;

    private Spinner yearChooser;
    private SWTMonthChooser monthChooser;

    private SWTDayChooser dayChooser;
    /**
     * Set while refreshYearMonth writes the header, so the month and year listeners don't feed
     * those same values back into the day chooser.
     */
    private boolean settingYearMonth;
    
    private Composite timePanel;
    
    private DateTime timeChooser;
    
    private Button   confirmBtn;
    
    public SWTCalendar(Composite parent, int style) {
        this(parent, style,false);
    }
    
    public SWTCalendar(Composite parent, int style, boolean isWithTime) {
        // Strips the red-day bits and SWT.FLAT before the style reaches Composite. FLAT goes to
        // the arrow buttons instead, and the red-day bits go to the day chooser.
        super(parent, style & ~(RED_WEEKEND | SWT.FLAT));
        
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
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 3;
        gridLayout1.marginWidth = 0;
        gridLayout1.marginHeight = 0;
        header.setLayout(gridLayout1);

        RepeatingButton prevMonthButton = new RepeatingButton(header, SWT.ARROW | SWT.LEFT | SWT.CENTER | (style & SWT.FLAT));
        prevMonthButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
        prevMonthButton.setRepeatDelay(100);
        prevMonthButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                previousMonth();
            }
        });

        Composite composite = new Composite(header, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.GRAB_HORIZONTAL));
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.numColumns = 2;
        gridLayout2.marginWidth = 0;
        gridLayout2.marginHeight = 0;
        composite.setLayout(gridLayout2);
        // Only the middle composite is in the header's tab order, so keyboard traversal skips the
        // two arrow buttons.
        header.setTabList(new Control[] { composite });

        monthChooser = new SWTMonthChooser(composite);
        monthChooser.setLayoutData(new GridData(GridData.FILL_VERTICAL));
        monthChooser.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (!settingYearMonth) {
                    dayChooser.setMonth(monthChooser.getMonth());
                }
            }
        });
        
        yearChooser = new Spinner(composite, SWT.BORDER);
        yearChooser.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
        // The year range is 1 to 9999, and a page step moves ten years.
        yearChooser.setMinimum(1);
        yearChooser.setMaximum(9999);
        yearChooser.setIncrement(1);
        yearChooser.setPageIncrement(10);
        yearChooser.setSelection(calendar.get(Calendar.YEAR));
        yearChooser.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (!settingYearMonth) {
                    dayChooser.setYear(yearChooser.getSelection());
                }
            }
        });

        RepeatingButton nextMonthButton = new RepeatingButton(header, SWT.ARROW | SWT.RIGHT | SWT.CENTER | (style & SWT.FLAT));
        nextMonthButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
        nextMonthButton.setRepeatDelay(100);
        nextMonthButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                nextMonth();
            }
        });

        dayChooser = new SWTDayChooser(this, SWT.BORDER | (style & RED_WEEKEND));
        GridData gridData1 = new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false);
        dayChooser.setLayoutData(gridData1);
        // Keeps the month and year header in step with whatever date the day grid reports.
        dayChooser.addSWTCalendarListener(new SWTCalendarListener() {
            @Override
            public void dateChanged(SWTCalendarEvent e) {
                refreshYearMonth(e.getCalendar());
            }
        });
        
        timePanel = new Composite(this, SWT.NONE);
        timePanel.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false));
        GridLayout gridLayout3 = new GridLayout();
        gridLayout3.numColumns = 2;
        timePanel.setLayout(gridLayout3);
        // The time chooser exists only when isWithTime is true. Its changes copy hours, minutes
        // and seconds into the day chooser's calendar and keep the date part.
        if(isWithTime){
            timeChooser = new DateTime(timePanel,SWT.TIME);
            timeChooser.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    Calendar calendar = dayChooser.getCalendar();
                    calendar.set(Calendar.HOUR_OF_DAY, timeChooser.getHours());
                    calendar.set(Calendar.MINUTE, timeChooser.getMinutes());
                    calendar.set(Calendar.SECOND, timeChooser.getSeconds());
                    dayChooser.setCalendar(calendar);
                }
            });
        }
        // This must run after the month, year and day choosers exist, because the overridden
        // setFont forwards the font to each of them.
        setFont(parent.getFont());
        
        
        FontData fd = new FontData("",8,SWT.NORMAL);
        FontRegistry fr = JFaceResources.getFontRegistry();
        // Registers an 8-point font under the key "cal_close" in the shared JFace registry,
        // replacing that entry on every construction, and reads it back for the close button.
        fr.put("cal_close",new FontData[]{fd});
        
        confirmBtn = new Button(timePanel,SWT.NONE);
        confirmBtn.setLayoutData(new GridData(SWT.RIGHT,SWT.CENTER,true,false));
        confirmBtn.setFont(fr.get("cal_close"));
        
        confirmBtn.setText("Close");
        
        // Closing needs the calendar's parent to be a Shell; any other parent fails the cast when
        // the button is clicked.
        confirmBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                ((Shell)SWTCalendar.this.getParent()).close();
            }
        });
        
        // Tab order runs header, day grid, time panel, so the close button is reached last.
        setTabList(new Control[] { header, dayChooser,timePanel });
        
        // Resizes the parent to fit the finished layout.
        parent.pack();
    }

    public SWTCalendar(Composite parent) {
        this(parent,SWT.FLAT);
    }

    /**
     * Updates the header first and then the day chooser. The finally block clears settingDate even
     * if either step throws.
     */
    public void setCalendar(Calendar cal) {
        settingDate = true;
        try {
            refreshYearMonth(cal);
            dayChooser.setCalendar(cal);
        } finally {
            settingDate = false;
        }
    }

    /**
     * The month passed on is the zero-based Calendar.MONTH value, where January is 0.
     */
    private void refreshYearMonth(Calendar cal) {
        settingYearMonth = true;
        yearChooser.setSelection(cal.get(Calendar.YEAR));
        monthChooser.setMonth(cal.get(Calendar.MONTH));
        settingYearMonth = false;
    }

    /**
     * Calendar.add carries into the year and clamps the day. January 31 becomes February 28 or 29,
     * and December moves to January of the next year. The header is refreshed before the new date
     * goes to the day chooser.
     */
    public void nextMonth() {
        Calendar cal = dayChooser.getCalendar();
        cal.add(Calendar.MONTH, 1);
        refreshYearMonth(cal);
        dayChooser.setCalendar(cal);
    }

    /**
     * Works like nextMonth in reverse: March 31 becomes February 28 or 29, and January moves to
     * December of the year before.
     */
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

    /**
     * After the month and day choosers take the new locale, the year spinner is set again from the
     * current date.
     */
    public void setLocale(Locale locale) {
        monthChooser.setLocale(locale);
        dayChooser.setLocale(locale);
        yearChooser.setSelection(getCalendar().get(Calendar.YEAR));
    }

    /**
     * Forwards the font to the month, year and day choosers only. The time panel and the close
     * button keep their own fonts.
     */
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        monthChooser.setFont(font);
        yearChooser.setFont(font);
        dayChooser.setFont(font);
    }

    public boolean isSettingDate() {
        return settingDate;
    }
}
