/*
 * Wires key and selection handling onto one or more SWT combos and routes every event into
 * subclass hooks. Selections and focusLostAction calls end in the abstract selectAction, and each
 * key press runs the built-in Enter/Esc/other handling before keyPressAction.
 */
package com.evratia.client.plan.common.bayplan;

import com.evratia.client.common.util.KeyEventUtil;
import com.evratia.server.StringUtils;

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

  public ComboListListenerUtil(Combo[] comboArray) {
    for (Combo cb: comboArray) {
      addListeners(cb);
    }
  }

  private void addListeners(final Combo combo) {
    combo.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // Enter selects only when the combo has text, Esc clears the text, and any other key drops
        // the list open.
        if (KeyEventUtil.isEnter(e)) {
          if (combo.getText() != null && !StringUtils.isEmpty(combo.getText())) {
            combo.select(KeyEventUtil.findCombo(e));
          }
        } else if (KeyEventUtil.isEsc(e)) {
          combo.setText("");
        } else {
          combo.setListVisible(true);
        }
        // Runs after the built-in handling for every key, Enter and Esc included, so overrides see
        // the already updated combo text.
        keyPressAction(e);
      }
    });

    combo.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(final SelectionEvent e) {
        selectAction(e);
      }
    });
  }

  abstract public void selectAction(TypedEvent e);

  /**
   * Delegates to selectAction so that losing focus and picking an item end in the same subclass
   * logic.
   */
  public void focusLostAction(TypedEvent e) {
    selectAction(e);
  }

  public void keyPressAction(KeyEvent e) {}
}
