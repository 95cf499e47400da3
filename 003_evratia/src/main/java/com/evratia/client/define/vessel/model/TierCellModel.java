package com.evratia.client.define.vessel.model;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <pre>
 * Hatch 별 Tier 정보
 * </pre>
 * 
 */
public class TierCellModel {

	/**
	 * BAY ID
	 */
	int ibay;

	/**
	 * Tier ID
	 */
	int itier;

	/**
	 * 밴드 굵기(그릴건지 유무)
	 */
	int isize;

	/**
	 * 박스 위치
	 */
	int pos_x;

	int pos_y;

	/**
	 * 해치 Tier Rectangle
	 */
	Rectangle rect;

	/**
	 * @param ibay
	 * @param itier
	 * @param isize
	 */
	public TierCellModel(int ibay, int itier, int isize) {
		this.ibay = ibay;
		this.itier = itier;
		// This class is not an AbstractModelElement, so it has no listeners, and rect stays null
		// until setRectangle is called.
		this.isize = isize;
	}

	/**
	 * setRectangle
	 * 
	 * @param rect
	 */
	public void setRectangle(Rectangle rect) {
		this.rect = rect;
	}

	/**
	 * getRectangle
	 * 
	 * @return
	 */
	public Rectangle getRectangle() {
		return rect;
	}

	/**
	 * isInclude(Check_Rectangle Include)
	 * 
	 * @param rectangle
	 */
	public boolean isInclude(Rectangle rectangle) {
		// Reports overlap, not containment. Throws if setRectangle has not been called yet.
		return rect.intersects(rectangle);
	}

	/**
	 * getIbay
	 * 
	 * @return
	 */
	public int getIbay() {
		return ibay;
	}

	/**
	 * getItier
	 * 
	 * @return
	 */
	public int getItier() {
		return itier;
	}

	/**
	 * getIsize
	 * 
	 * @return
	 */
	public int getIsize() {
		return isize;
	}

}
