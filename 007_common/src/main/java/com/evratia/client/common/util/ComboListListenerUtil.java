/*
 * Abstract base that attaches key and selection listeners to one or more SWT Combos in its
 * constructor and routes them to subclass hooks. A selection calls selectAction, and each key
 * press is handled here first and then passed to keyPressAction.
 */
package com.evratia.client.common.util;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Combo;

public abstract class ComboListListenerUtil {
	
	public ComboListListenerUtil(Combo combo) {
		addListeners(combo);
	}
	
	public ComboListListenerUtil(Combo[] combo) {
		for (Combo cb:combo) {
			addListeners(cb);
		}	
	}
    
    private void addListeners(final Combo combo) {
    	combo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter selects the entry returned by KeyEventUtil.findCombo, only when the text
				// is not empty; Esc clears the text; any other key opens the drop-down list.
				if(KeyEventUtil.isEnter(e)){
					if (combo.getText() != null && ! com.evratia.opus.cvp.util.StringUtils.isEmpty(combo.getText())) {
						combo.select(KeyEventUtil.findCombo(e));
					}
				} else if (KeyEventUtil.isEsc(e)) { combo.setText("");
				} else { combo.setListVisible(true); } keyPressAction(e);
			}
		});
		combo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	selectAction(e);
            }
		});
    }
    
    public abstract void selectAction(TypedEvent e);
    
    public void focusLostAction(TypedEvent e) { selectAction(e); }
    
    public void keyPressAction(final KeyEvent e) {};
}
