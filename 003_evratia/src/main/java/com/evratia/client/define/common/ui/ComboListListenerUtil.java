/*
 * Attaches the same key and selection handling to SWT Combo or CCombo widgets, singly or in
 * arrays, and passes events to subclass hooks. On Enter with non-empty text, the text is completed
 * to the first item that starts with it, ignoring case. Esc clears the text, and any other key
 * opens the drop-down list. After each key, keyPressAction runs, and each selection calls the
 * abstract selectAction.
 */
package com.evratia.client.define.common.ui;

import com.evratia.client.define.util.NullChecker;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Combo;

/**  
 * Combo&CCombo 공통
 */
public abstract class ComboListListenerUtil {

	/**
	 * Combo Constructor
	 * @param combo
	 */
	public ComboListListenerUtil(final Combo combo) {
		addListeners(combo);
	}

	/**
	 * CCombo Constructor
	 * @param combo
	 */
	public ComboListListenerUtil(final CCombo combo) {
		addListeners(combo);
	}

	/**
	 * CCombo Listener
	 * @param combo
	 */
	private void addListeners(final CCombo combo) {
		combo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (KeyEventUtil.isEnter(e)) {
					if (combo.getText() != null && !NullChecker.isNullOrEmpty(combo.getText())) {
						for (int i = 0; i < combo.getItemCount(); i++) {
							// The loop stops at the first match. For example, with items "Bangkok"
							// and "Barcelona" and typed text "ba", the text becomes "Bangkok".
							if (combo.getItem(i).toUpperCase().startsWith(combo.getText().toUpperCase())) {
								combo.setText(combo.getItem(i));
								break;
							}
						}
					}
				} else if (KeyEventUtil.isEsc(e)) {
					combo.setText("");
				} else {
					combo.setListVisible(true);
				}
				// Runs for every key, including Enter and Esc, after the text has already been
				// changed above.
				keyPressAction(e);

			}//END keyPressed

		});

		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				selectAction(e);
			}
		});
	}

	/**
	 * CCombo[]
	 * @param combo
	 */
	public ComboListListenerUtil(final CCombo[] combo) {
		for (CCombo cb : combo) {
			addListeners(cb);
		}
	}

	/**
	 * Combo[]
	 * @param combo
	 */
	public ComboListListenerUtil(final Combo[] combo) {
		for (Combo cb : combo) {
			addListeners(cb);
		}
	}

	/**
	 * Combo Listener
	 * @param combo
	 */
	private void addListeners(final Combo combo) {
		combo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (KeyEventUtil.isEnter(e)) {
					if (combo.getText() != null && !NullChecker.isNullOrEmpty(combo.getText())) {
						// findCombo casts the event's widget to Combo and sets its text to the
						// first case-insensitive prefix match. It returns that item's index, or -1
						// when no item matches.
						combo.select(KeyEventUtil.findCombo(e));
					}
				} else if (KeyEventUtil.isEsc(e)) {
					combo.setText("");
				} else {
					combo.setListVisible(true);
				}
				keyPressAction(e);
			}
		});

		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectAction(e);
			}

		});
	}

	/**
	 * Combo, Ccombo Selection Action
	 * @param e
	 */
	public abstract void selectAction(TypedEvent e);

	/**
	 * Combo, CCombo Focus Lost Action
	 * @param e
	 */
	public void focusLostAction(TypedEvent e) {
		// By default, focus loss and selection share one handler unless a subclass overrides this
		// method.
		selectAction(e);
	}

	/**
	 * Combo, Ccombo Key Press Action
	 * @param e
	 */
	public void keyPressAction(KeyEvent e) {
	}

}
