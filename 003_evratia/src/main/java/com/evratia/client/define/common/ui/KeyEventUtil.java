package com.evratia.client.define.common.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Combo;

/**  
 * key 이벤트 공통
 */
public class KeyEventUtil {

	/**
	 * Integer Event Listener
	 * @return
	 */
	public static KeyListener addIntegerEvent() {
		// Setting doit to false drops the key, so only digits and editing keys reach the widget.
		return new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				if(isNumber(e) || isEdit(e))
					e.doit = true;
				else
					e.doit = false;

			} // end of public void keyPressed :
		};
	}

	/**
	 * Number Event Listener
	 * @return
	 */
	public static KeyListener addNumberEvent() {
		return new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				// Same as addIntegerEvent, but '.' is also let through; minus is not accepted.
				if(isNumber(e) || isDot(e) || isEdit(e))
					e.doit = true;
				else
					e.doit = false;

			} // end of public void keyPressed :
		};
	}

	/**
	 * Number 
	 * 16777264 ~ 16777273 :우측 키패드 숫자
	 * @param e
	 * @return
	 */
	public static boolean isNumber(KeyEvent e){
		// 48 to 57 are the key codes of the main-row digits '0' to '9'.
		return ((e.keyCode >= 48 && e.keyCode <= 57) || (e.keyCode>= SWT.KEYPAD_0&& e.keyCode <= SWT.KEYPAD_9));
	}

	/**
	 * 수정허용 방향키/HOME/END/PAGE UP/DOWN, DEL, BACKSPACE, CAPS LOCK, NUM LOCK, 엔터
	 * @param e
	 * @return
	 */
	public static boolean isEdit(KeyEvent e){
		// Enter counts as an editing key, so both input filters let it through.
		return  ((e.keyCode >=SWT.ARROW_UP && e.keyCode <=SWT.END	)	//방향키, PAGE UP/DOWN, HOME, END
				|| (e.keyCode == SWT.DEL || e.keyCode == SWT.BS
				|| e.keyCode == SWT.NUM_LOCK || e.keyCode == SWT.CAPS_LOCK)
				|| isEnter(e));
	}

	/**
	 * minus 
	 * 16777261 : 우측 키패드 -
	 * @param e
	 * @return
	 */
	public static boolean isMinus(KeyEvent e){
		return (e.keyCode == 45 || e.keyCode == SWT.KEYPAD_SUBTRACT);
	}

	/**
	 * dot
	 * @param e
	 * @return
	 */
	public static boolean isDot(KeyEvent e){
		return (e.keyCode == 46);
	}

	/**
	 * enter - 일반키패드, 키패드 엔터 
	 * @param e
	 * @return
	 */
	public static boolean isEnter(KeyEvent e){
		return (e.keyCode == SWT.CR || e.keyCode== SWT.KEYPAD_CR);
	}

	/**
	 * esc
	 * @param e
	 * @return
	 */
	public static boolean isEsc(KeyEvent e){
		return (e.keyCode == SWT.ESC);
	}

	/**
	 * Combo 값 검색 
	 * @param e
	 * @return
	 */
	public static int findCombo(TypedEvent e) {
		// The event widget must be a Combo, otherwise the cast throws. Matching is a
		// case-insensitive prefix test and the first match wins: typing "ab" becomes "ABC" if that
		// is the first item starting with it.
		Combo combo = (Combo) e.widget;
		for (int i = 0; i < combo.getItemCount(); i++) {
			String str = combo.getItem(i);
			if (str.toUpperCase().startsWith(combo.getText().toUpperCase())){
				combo.setText(str);
				return i;
			}
		}
		return -1;
	}

	public static KeyListener addListVisible() {
		return new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				// Enter leaves the list as it is; any other key opens it.
				if(!isEnter(e)){
					Combo combo = (Combo) e.widget;
					combo.setListVisible(true);
				}
			} // end of public void keyPressed :
		};
	}
}
