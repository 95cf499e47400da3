package com.evratia.client.plan.preference.page;

import com.evratia.client.plan.SharedColors;

import java.util.Calendar;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;

/**
 * 
 * @ClassName     : CScaleFieldEditor.java 
 * @Description   : ETA_ETD 컨트롤 클래스이다. (SWT기반 : Scale 컨트롤을 사용)
 */
public class CScaleFieldEditor extends FieldEditor {

    /**
     * Arrow-key step pushed to the scale by updateScale.
     */
    private int incrementValue;

    /**
     * Upper bound of the scale; set after the minimum in updateScale.
     */
    private int maxValue;

    private int minValue;

    /**
     * Last selection reported to listeners; valueChanged compares against it so an unchanged
     * selection fires no events.
     */
    private int oldValue;

    /**
     * Page-up/page-down step pushed to the scale by updateScale.
     */
    private int pageIncrementValue;

    /**
     * SWT에서 제공해주는 컨트롤인 Scale 컨트롤이다.
     */
    protected Scale scale;
    /**
     * 선택된 일수를 보여주는 레이블이다.
     */
    protected Label value;
    
    /**
     *  
     * <pre>
     * 3. 입력되는 상태바 값에 따른 Eta, Etd의 예상 날짜값을 구해주는 것이다.
     * </pre>
     */
    protected Label status;
    
    /**
     * <pre>
     * 1. 개요 : 디폴트 생성자
     *    날짜 범위 값을 0 ~ 10으로 해줌(item = 1, increment = 1)
     * 2. 처리내용 : 스크롤 바 최소 한도, 최대 한도, 취소 또는 선택한 항목의 누계 증분, 자판 키를 누른 경우의 증분 값들을 지정한다.
     * </pre>
     * 
     * @param name        항목 프레퍼런스 명
     * @param labelText     문자열 레이블 명
     * @param parent        이 스케일을 포함하는 복합체
     */
    public CScaleFieldEditor(String name, String labelText, Composite parent) {
        // The superclass constructor already built the controls through doFillIntoGrid while the
        // range fields were still 0, so the range is applied here to the existing scale.
        super(name, labelText, parent);
        setDefaultValues();
    }

    /**
     * <pre>
     * 1. 개요 : 생성자
     *    ETA_ETD값을 원하는 날짜 범위로 설정할 수 있다.
     * 2. 처리내용 : 스크롤 바 최소 한도, 최대 한도, 취소 또는 선택한 항목의 누계 증분, 자판 키를 누른 경우의 증분 값들을 지정한다.
     * </pre>
     * @param name      항목 프레퍼런스 명
     * @param labelText  문자열 레이블 명
     * @param parent     이 스케일을 포함하는 복합체
     * @param increment  커서 방향타 중의 하나를 사용하여 이동할 경우의 증분
     * @param pageIncrement  page-up 또는 page-down 키를 사용할 경우의 증분
     */
    public CScaleFieldEditor(String name, String labelText, Composite parent, int min, int max, int increment,
            int pageIncrement) {

        super(name, labelText, parent);
        // Same as the default constructor: the range is applied after the controls exist, so
        // updateScale reaches the scale.
        setValues(min, max, increment, pageIncrement);
    }


	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	protected void adjustForNumColumns(int numColumns) {
		((GridData) scale.getLayoutData()).horizontalSpan = numColumns - 1;
	}

     /*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		// Creates the scale only once; a second fill with the same parent reuses it.
		scale = getScaleControl(parent);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		scale.setLayoutData(gd);

		gd = new GridData();
        
		// No width hint, so setStatus packs this label to fit its text.
		value = new Label(parent, SWT.NONE);
        value.setLayoutData(gd);
        value.setFont(SharedColors.SYSTEM_FONT_8);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		status = new Label(parent, SWT.NONE);
		status.setLayoutData(gd);
		status.setFont(SharedColors.SYSTEM_FONT_9);
		
		// Must follow creation of the value and status labels, because updateScale calls
		// setStatus, which writes to both.
		updateScale();
	}

     /*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	protected void doLoad() {
		if (scale != null) {
			// oldValue takes the loaded value, so loading fires no change event and the first user
			// move is compared against the stored value.
			int value = getPreferenceStore().getInt(getPreferenceName());
			scale.setSelection(value);
            oldValue = value;
            
            this.setStatus();
		}
	}

     /*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	protected void doLoadDefault() {
		if (scale != null) {
			int value = getPreferenceStore().getDefaultInt(getPreferenceName());
			scale.setSelection(value);

		}
		// Reports the default as a change so listeners see it when it differs from the last
		// reported value.
		valueChanged();
	}

     /*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	protected void doStore() {
		// Saves the raw selection, so the stored number is always inside the current scale range.
		getPreferenceStore().setValue(getPreferenceName(), scale.getSelection());
	}

    /**
     * <pre>
     * 1. 개요 : 취소 또는 선택한 항목의 누적되는 증분 값을 얻어온다. (기본값 1)
     * </pre>
     * 
     * @return the incrementValue
     */
    public int getIncrement() {
        return incrementValue;
    }

    /**
     * <pre>
     *     1. 개요 : 최대 값을 얻어옴 (기본값 10)
     * </pre>
     * 
     * @return the maxValue
     */
    public int getMaximum() {
        return maxValue;
    }

    /**
     * <pre>
     *  1. 개요 : 최소 값을 얻어옴 (기본값 0)
     * </pre>
     * 
     * @return the minValue
     */
    public int getMinimum() {
        return minValue;
    }

    /*
     * (non-Javadoc)
     *
     * @return the numberOfControls Method declared on FieldEditor.
     */
    public int getNumberOfControls() {
        // Tells the page how many columns this editor needs when it works out its grid.
        return 2;
    }


    /**
     * <pre>
     *  1. 개요 :  page-up 또는 page-down 키를 사용할 경우의 증분 값을 얻어옴
     * </pre>
     * 
     * @return the pageIncrement
     */
    public int getPageIncrement() {
        return pageIncrementValue;
    }

    /**
     * 스크롤 바 즉 scale의 값을 불러오기 위한 게터.
     */
    public Scale getScaleControl() {
        return scale;
    }

    /**
     * 값을 담고 있는 Label(value)값을 불러오기 위한 게터
     */
    public Label getValueLabelControl() {
        return value;
    }

    /**
     * <pre>
     *  1. 개요 : 스크롤 바 컨트롤을 생성하거나, 이미 있으면 부모를 확인한 뒤 돌려준다.
     * </pre>
     * @param parent        컨트롤의 부모
     * @return 스크롤 바 컨트롤
     */
    private Scale getScaleControl(Composite parent) {

        if (scale == null) {
            // The scale is built once per disposal; the dispose listener clears the reference so
            // the next fill creates a new one.
            scale = new Scale(parent, SWT.HORIZONTAL);
            scale.setFont(parent.getFont());

            /**
             * Selection event를 가진다.
             * Selection event 즉 스크롤의 값이 바뀌었을때 valueChanged함수를 이용한다.
             */
            scale.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    valueChanged();
                }
            });


            /**
             * Dispose event를 가진다.
             * 예를 들어 preference dialog를 나갔을 때 값을 null로 변경한다.
             */
            scale.addDisposeListener(new DisposeListener() {
                public void widgetDisposed(DisposeEvent event) {
                    //do not leave dangling references
                    scale = null;
                }
            });

        } else {
            // A kept scale may only be reused under the same parent.
            checkParent(scale, parent);

        }
        return scale;
    }

    /**
     * <pre>
     * 	1. 개요 : 스크롤바 값을 기본값 (0 ~ 10)으로 설정
     * </pre>
     */
    private void setDefaultValues() {
        // Range 0 to 10, arrow step 1, page step 1.
        setValues(0, 10, 1, 1);
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    public void setFocus() {
        if (scale != null && !scale.isDisposed()) {
            scale.setFocus();
        }
    }

    /**
     * <pre>
     * 	1. 개요 : 취소 또는 선택한 항목에 해당하는 증가분 값을 저장
     * 	2. 처리내용 : preference page에서 따로 설정한 값을 설정
     * </pre>
     */
    public void setIncrement(int increment) {
        this.incrementValue = increment;
        updateScale();
    }

    /**
     * <pre>
     * 	1. 개요 : 스크롤바 max값 저장
     * 	2. 처리내용 : preference page에서 따로 설정한 값을 설정
     * </pre>
     */
    public void setMaximum(int max) {
        this.maxValue = max;
        updateScale();
    }

    /**
     * <pre>
     * 	1. 개요 : 스크롤바 Min값 저장
     * 	2. 처리내용 : preference page에서 따로 설정한 값을 설정
     * </pre>
     */
    public void setMinimum(int min) {
        this.minValue = min;
        updateScale();
    }

    /**
     * <pre>
     * 	1. 개요 : page-up 또는 page-down 키를 사용할 경우의 증분 값을 저장
     * 	2. 처리내용 : preference page에서 따로 설정한 값을 설정
     * </pre>
     */
    public void setPageIncrement(int pageIncrement) {
        this.pageIncrementValue = pageIncrement;
        updateScale();
    }

    /**
     * <pre>
     *  1. 개요 : 스크롤바 값을 설정해 주는 것이다.
     * </pre>
     * @param min           MIN (Default = 0)
     * @param max           MAX (Default = 10)
     * @param increment     커서 방향타 중의 하나를 사용하여 이동할 경우의 증분 (Default = 1)
     * @param pageIncrement page-up 또는 page-down 키를 사용할 경우의 증분 (Default = 1)
     */
    private void setValues(int min, int max, int increment, int pageIncrement) {
        this.incrementValue = increment;
        this.maxValue = max;
        this.minValue = min;
        this.pageIncrementValue = pageIncrement;
        updateScale();
    }

    /**
     * <pre>
     * 	1. 개요 : 새로운 값이 설정될 때마다 scale 변수를 Min, Max, Increment, PageIncrement 값을 변경해줌
     * </pre>
     */
    private void updateScale() {
        // Before the controls exist, or after disposal, the setters only record the fields.
        if (scale != null && !scale.isDisposed()) {
            // Minimum goes before maximum. SWT ignores a minimum that is negative or not below the
            // current maximum, and a maximum not above the current minimum.
            scale.setMinimum(getMinimum());
            scale.setMaximum(getMaximum());

            scale.setIncrement(getIncrement());
            scale.setPageIncrement(getPageIncrement());
            
            // A new range can clamp the selection, so the day and date labels are refreshed.
            this.setStatus();
        }
    }

    /**
     * <pre>
     * 	1. 개요 : 스크롤바 선택 값이 변경 될 때마다 바뀌는 값을 알려주는 이벤트 함수라고 보면 되겠다.
     * </pre>
     */
    protected void valueChanged() {
        // Any selection clears the default flag, even one that leaves the value unchanged.
        setPresentsDefaultValue(false);
        int newValue = scale.getSelection();
        if (newValue != oldValue) {
            // These property names match FieldEditor.IS_VALID and FieldEditor.VALUE, so page
            // listeners react to them.
            fireStateChanged("field_editor_is_valid", false, true);
            fireValueChanged("field_editor_value", new Integer(oldValue), new Integer(newValue));

            oldValue = newValue;
        }
    }
    
	/**
	 * Needs the scale and both labels to exist. It is called on load, on a range change and from
	 * the page's selection listener.
	 */
	public void setStatus(){
		int Selectd = scale.getSelection();

		/**
		 * 이벤트 발생 때마다 보여줘야 되는 value Label의 값이다.
		 * 예를 들어 Scale의 값이 10일 때 "(10 day)" 이런식으로 나온다.
		 */
		value.setText("("+scale.getSelection()+" day)");
		// Resizes the label to the new text, for example "(10 day)" compared with "(3 day)".
		value.pack();

		// Uses today's date in the default time zone. Calendar.add rolls over months and years, so
		// 3 days before the 2nd lands on the previous month's last days.
		Calendar now = Calendar.getInstance();

		/**
		 * 오늘 날짜에서 선택한 일수만큼 뺀 날짜를 구한다. (ETA)
		 */
		now.add(Calendar.DATE,(-Selectd));

		//예상날짜를 구하기 위해서는 캘린더 연도, 월, 일을 구해야된다.
		int nYear = now.get(Calendar.YEAR);
		// Calendar months are zero based, so January (0) becomes 1.
		int nMonth = now.get(Calendar.MONTH) + 1;
		int nDay = now.get(Calendar.DATE);

		//월, 일이 한 자리일 때는 앞에 0을 붙여준다.
		String sTodate = String.valueOf(nYear) + "-" + ((nMonth < 10) ? "0" + nMonth : nMonth) + "-"
				+ ((nDay < 10) ? "0" + nDay : nDay);
		
		// A fresh calendar is needed because the previous one was moved back. Adding n to it would
		// give today again, not today + n.
		now = Calendar.getInstance();
		now.add(Calendar.DATE,Selectd);

		// ETD 날짜값
		nYear = now.get(Calendar.YEAR);
		nMonth = now.get(Calendar.MONTH) + 1;
		nDay = now.get(Calendar.DATE);

		//월, 일이 한 자리일 때는 앞에 0을 붙여준다.
		String sFromdate = String.valueOf(nYear) + "-" + ((nMonth < 10) ? "0" + nMonth : nMonth) + "-"
				+ ((nDay < 10) ? "0" + nDay : nDay);
		//sTodate는 선택 일수 전, sFromdate는 선택 일수 후의 예상날짜값들이다.

		status.setText("    ETA[ToDay -"+Selectd+"] : "+sTodate + ",  ETD[ToDay + "+Selectd+"] : "+sFromdate);   	
		
	}
}
