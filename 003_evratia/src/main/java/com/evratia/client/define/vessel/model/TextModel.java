package com.evratia.client.define.vessel.model;

public class TextModel {
	private Rectangle rectangle;
	private String text;


	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
