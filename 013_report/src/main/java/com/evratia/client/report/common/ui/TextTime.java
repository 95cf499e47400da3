/*
 * A text field for a minutes:seconds duration that reformats digits as they are typed and converts
 * the value to and from milliseconds. The key listener keeps a colon before the last digit pair
 * and blocks every key that is not a digit, Backspace or Delete. getText and setText translate
 * between the "m:ss" text and a count of milliseconds.
 */
package com.evratia.client.report.common.ui;

import com.evratia.client.common.util.StringUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * TimeText를 사용하기 위한 GUI
 */
public class TextTime extends Composite {

	private Text text;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public TextTime(Composite parent, int style) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);
		
		text = new Text(this, SWT.NONE);
		text.addKeyListener(new KeyAdapter() {
			// A digit typed into a field holding fewer than two characters falls through and is
			// inserted normally.
			public void keyPressed(KeyEvent e) {
				//0부터 9까지 입력일경우
				if(String.valueOf(e.character).matches("\\d{1}")){
					// 2자리가 입력되어 있으면 ":" 삽입
					if(text.getText().length() == 2){
						// Typing "3" into "12" gives "1:23"; the key event is cancelled because
						// the text has already been rebuilt with the new digit.
						text.setText(text.getText().substring(0, 1) + ":" + text.getText().substring(1, 2) + e.character);
						text.setSelection(text.getText().length());
						e.doit = false;
					} 
					// 2자리 넘으면 마지막에서 2번쨰 자리에 ":"를 넣어준다.
					else if (text.getText().length() > 2) {
						// The colon is removed first and then put back before the last existing
						// digit, so the new digit completes the pair: "1:23" plus "4" becomes
						// "123" and then "12:34".
						text.setText(text.getText().replace(":", ""));
						text.setText(text.getText().substring(0, text.getText().length()-1) + ":"+ text.getText().substring(text.getText().length()-1, text.getText().length())+e.character);
						text.setSelection(text.getText().length());
						e.doit = false;
					}
				} else if (e.keyCode != SWT.BS && e.keyCode != SWT.DEL){
					// 2자리면  :  자르기
					if(text.getText().length() == 2){
						text.setText(text.getText().replace(":", ""));
					}
					
					// Any other key except Backspace and Delete, arrow keys included, is dropped.
					e.doit = false;
				}
					
			}
		});
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	public long getText(){
		String txt = text.getText().replaceAll(":", "");
		if(StringUtils.isEmpty(txt)) return 0;
		if(txt.length() < 3 ){
			return Long.parseLong(txt)*1000;
		} else {
			// Everything but the last two digits counts as minutes, so "12:34" gives 12*60000 +
			// 34*1000 = 754000 ms; one or two digits count only as seconds.
			return Long.parseLong(txt.substring(0,txt.length()-2))*60*1000 + Long.parseLong(txt.substring(txt.length()-2,txt.length()))*1000;
		}
		
	}
	public void setText(long value){
		// Whole minutes come first and the remaining seconds are padded to two digits, so 754000
		// gives "12:34" and 65000 gives "1:05".
		String time = Long.toString(value / (1000 * 60));
		value = value-Long.parseLong(time)*1000*60;
		if(Integer.toString((int) (value/1000)).length() == 1){
			time = time + ":0"+Integer.toString((int) (value/1000));
		}else if(Integer.toString((int) (value/1000)).length() == 2){
			time = time + ":"+Integer.toString((int) (value/1000));
		}else{
			time = time + ":00";
		}
		
		text.setText(time);
	}
}
