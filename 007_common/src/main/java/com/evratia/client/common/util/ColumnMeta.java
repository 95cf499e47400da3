/*
 * A value holder set only by its constructors: nothing shown changes the three fields afterwards,
 * so readers always get what was passed in, the one-argument form delegating with 60 and SWT.LEFT.
 */
package com.evratia.client.common.util;

import org.eclipse.swt.SWT;

/**
 * Header text, width and alignment of one table column.
 */
public class ColumnMeta {

	private String text;
	private int width;
	private int alignment;

	/**
	 * Width 60, left aligned.
	 */
	public ColumnMeta(String text) {
		this(text, 60, SWT.LEFT);
	}

	public ColumnMeta(String text, int width, int alignment) {
		this.text = text;
		this.width = width;
		this.alignment = alignment;
	}

	public String getText() {
		return text;
	}

	public int getWidth() {
		return width;
	}

	public int getAlignment() {
		return alignment;
	}
}
