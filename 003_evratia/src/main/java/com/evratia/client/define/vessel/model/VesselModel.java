package com.evratia.client.define.vessel.model;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <pre>
 * EDI 정보를 가지고 있을 수 있고 편의형성에 용이하도록 모델을 클래스 형태로 정의해 놓는다.
 * 선박의 전체
 * 단품 모델(텍스트 출력을 위함)을 리스트로 모아둔다.
 * </pre>
 * 
 */
public class VesselModel extends AbstractModelElement {

	/**
	 * 단품 모델(TextModel)들
	 */
	private ArrayList textmodels;

	/**
	 * Bay Rectangle
	 */
	private Rectangle bayRect;

	/**
	 * textmodels
	 * 
	 * @return
	 */
	public ArrayList getTextmodels() {
		// Null until setTextmodels is called. The list is stored and returned by reference.
		return textmodels;
	}

	/**
	 * textmodels
	 * 
	 * @param textmodels
	 */
	public void setTextmodels(ArrayList textmodels) {
		this.textmodels = textmodels;
	}

	/**
	 * bayRect
	 * 
	 * @return
	 */
	public Rectangle getBayRect() {
		// Null until setBayRect is called. It is separate from the rectangle kept by the base
		// class.
		return bayRect;
	}

	/**
	 * bayRect
	 * 
	 * @param bayRect
	 */
	public void setBayRect(Rectangle bayRect) {
		this.bayRect = bayRect;
	}
}
