/*
 * Supplies SWT key listeners and key-code tests that restrict typing in numeric fields and help
 * combo boxes complete their text. The listeners veto a key by setting doit to false unless one of
 * the is* checks accepts it. Digit, dot and editing keys pass, and all others, including minus,
 * are dropped.
 */
package com.evratia.client.common.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Combo;

public class KeyEventUtil {
	/**
	 * 
	 * 功能描述: 只能输入Integer,负数不能输入
	 *
	 */
	public static KeyListener addIntegerEvent(){
		// Any key that fails both checks is vetoed through doit, which stops the character from
		// reaching the widget.
		return new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				if(!isNumber(e) && !isEdit(e)){
					e.doit = false;
					return ;
				}
				e.doit = true;
			}
		};
	}
	
	/**
	 * 
	 * 功能描述:只能输入Double ，负数不能输入
	 *
	 */
	public static KeyListener addNumberEvent(){
		return new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				// Adds the main-keyboard '.' to the integer rule. Each key is judged alone, so the
				// text typed so far is never inspected.
				if(!isNumber(e) && !isDot(e) && !isEdit(e)){
					e.doit = false;
					return ;
				}
				e.doit = true;
			}
		};
	}
	public static boolean isNumber(KeyEvent e){
		if(e.keyCode >= '0' && e.keyCode <= '9' 
				|| e.keyCode >= SWT.KEYPAD_0 && e.keyCode <= SWT.KEYPAD_9 ){
			return true;
		}
		return false;
	}
	
	public static boolean isEdit(KeyEvent e){
		// arrow keys, page up/down, home and end
		if(e.keyCode >= SWT.ARROW_UP && e.keyCode <= SWT.END){
			return true;
		}
		// Deletion keys are let through so users can correct their input; lock keys pass because
		// they only toggle keyboard state.
		if(e.keyCode == SWT.DEL || e.keyCode == SWT.BS || e.keyCode == SWT.NUM_LOCK || e.keyCode == SWT.CAPS_LOCK)
		{
			return true;
		}
		if(isEnter(e)){
			return true;
		}
		return false;
	}
	
	public static boolean isMinus(KeyEvent e){
		if(e.keyCode == '-' || e.keyCode == SWT.KEYPAD_SUBTRACT)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isDot(KeyEvent e){
		if(e.keyCode == '.')
		{
			return true;
		}
		return false;
	}

	public static boolean isEnter(KeyEvent e){
		if(e.keyCode ==  SWT.CR || e.keyCode == SWT.KEYPAD_CR)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isEsc(KeyEvent e){
		if(e.keyCode ==  SWT.ESC)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Completes a Combo or CCombo by case-insensitive prefix. The first item whose upper-cased
	 * text starts with the current upper-cased text replaces the text, and its index is returned.
	 * It returns -1 when nothing matches or the widget is neither type. Typing "ab" against the
	 * items Apple and Abc returns 1 and sets the text to Abc, and empty text matches the first
	 * item.
	 */
	public static int findCombo(TypedEvent e)
	{
		if (e.widget instanceof Combo) 
		{
			Combo combo = (Combo) e.widget;
			for (int i = 0; i < combo.getItemCount(); i++) 
			{
				String str = combo.getItem(i);
				if (str.toUpperCase().startsWith(combo.getText().toUpperCase())) 
				{
					combo.setText(str);
					return i;
				}
			}
		}
		else if (e.widget instanceof CCombo) 
		{
			CCombo combo = (CCombo) e.widget;
			for (int i = 0; i < combo.getItemCount(); i++) 
			{
				String str = combo.getItem(i);
				if (str.toUpperCase().startsWith(combo.getText().toUpperCase())) {
					combo.setText(str);
					return i;
				}
			}
		}			
		return -1;
	}
	
	/**
	 * Opens the drop-down on any key except Enter. The event's widget must be a Combo, because it
	 * is cast without a check.
	 */
	public static KeyListener addListVisible()
	{
		return new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (!isEnter(e)) {
					Combo combo = (Combo) e.widget;
				    combo.setListVisible(true);
				}
			}
		};

	}
	
}
