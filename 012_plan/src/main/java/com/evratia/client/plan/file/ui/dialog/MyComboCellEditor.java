/*
 * Gives a table cell editor whose combo box forces typed text to upper case and jumps to the first
 * item that starts with what the user has typed. createControl takes the CCombo built by the
 * superclass and adds two listeners: a verify listener that changes text before it enters the
 * field, and a key-release listener that grows the search prefix in typedKey and selects the
 * matching item. typedKey persists between key releases, so successive keys extend one search
 * until the caret position shows typing has restarted.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

class MyComboCellEditor extends ComboBoxCellEditor{
    /**
     * Search prefix shared by successive key releases; cleared when a new search starts, or
     * replaced by the last key when nothing matches.
     */
    private String typedKey = "";
    protected boolean keying=false;

    public MyComboCellEditor(Composite parent,String[] items,int style) {
        super(parent,items,style);
    }

    protected Control createControl(Composite parent) {
        final CCombo comboBox = (CCombo ) super.createControl(parent);
        comboBox.addKeyListener(new KeyListener(){
            public void keyReleased(KeyEvent e){
            }
            public void keyPressed(KeyEvent e){
            }
        });
        comboBox.addSelectionListener(new SelectionListener(){

            public void widgetSelected(SelectionEvent e) {

            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }

        });

        comboBox.addVerifyListener(new VerifyListener(){
            public void verifyText(VerifyEvent e) {
                // String.getBytes uses the platform default charset, so equal byte and char counts
                // mean single-byte text, which is upper-cased; other text, such as multi-byte
                // characters, is refused.
                if (e.text.getBytes().length == e.text.length()) {
                    e.text = e.text.toUpperCase();
                }   else {
                    e.doit = false;
                }
            }
        });


    comboBox.addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            boolean isFound = false;
            char ch = e.character;
            Point pt = comboBox.getSelection();

            // The caret sits after the first character with nothing selected, so typing has just
            // begun and the old prefix is dropped.
            if (pt.x == 1 && pt.y == 1) {
                typedKey = "";
            }
            typedKey = new StringBuilder(typedKey + ch).toString();
            // trim also removes the zero character sent by keys that have no character; for
            // example, prefix "A" plus key 'b' gives "AB".
            typedKey = typedKey.toUpperCase().trim();
            System.out.println(comboBox.getText());
            System.out.println("Modified : " + typedKey);

            // 从第一个选项开始遍历
            comboBox.setListVisible(true);
            for (int i = 0; i < comboBox.getItemCount(); i++) {
                // Only a prefix match counts, and it is case-sensitive against the upper-cased
                // key.
                if (comboBox.getItem(i).indexOf(typedKey) == 0) {
                    isFound = true;
                    comboBox.select(i);
                    System.out.println("Found : " + i + " - " + comboBox.getItem(i));
                    break;
                }
            }

            // 如果没有匹配的，就把typedKey置为任一按下的键值，再遍历一遍
            if (!isFound) {
                // The prefix restarts from the raw key alone, so the next key extends this single
                // character.
                typedKey = Character.toString(ch);
                for (int i = 0; i < comboBox.getItemCount(); i++) {
                    if (comboBox.getItem(i).indexOf(typedKey) == 0) {
                        isFound = true;
                        comboBox.select(i);
                        return;
                    }
                }
            }
        }

        public void keyPressed(KeyEvent e) {
        }


    });


         return comboBox;
    }
}
