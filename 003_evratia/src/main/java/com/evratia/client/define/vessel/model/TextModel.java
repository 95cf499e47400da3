/*
 * The position comes from AbstractModelElement; this class adds only the text, which is null until
 * setText is called.
 */
package com.evratia.client.define.vessel.model;

/**
 * A text label of the profile manager drawing, at its rectangle.
 */
public class TextModel extends AbstractModelElement {

	private static final long serialVersionUID = 1L;

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
