/*
 * A text fixed at construction, paired with a checked flag that setChecked may change later.
 */
package com.evratia.client.cbf.util;

/**
 * One checkable entry (an operator or a POD code) of the Operator & POD dialog.
 */
public class EditorItem {

	private String text;

	/**
	 * The only mutable state, flipped by setChecked.
	 */
	private boolean checked;

	public EditorItem(String text, boolean checked) {
		this.text = text;
		this.checked = checked;
	}

	public String getText() {
		return text;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
