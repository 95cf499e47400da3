package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Hatch;

/**
 * <pre>
 * Hatch의 Reefer Receptacle 정보를 가지고 있는 모델
 * </pre>
 * 
 */
public class HatchRfModel extends AbstractModelElement {

	/**
	 * Hatch 정보
	 */
	private Hatch hatch;

	/**
	 * Hatch Index
	 */
	private int hatchIndex;

	/**
	 * Hold / Deck
	 */
	private String holdDeck;

	/**
	 * Reefers Receptacle
	 */
	private boolean reeferReceptacle;

	/**
	 * Reefers Receptacle 수량
	 */
	private int qty;

	/**
	 * Front / Rear
	 */
	private boolean rear;

	/**
	 * Hatch Reefer Model 생성자
	 */
	public HatchRfModel() {
	}

	/**
	 * @param hatch
	 * @param holdDeck
	 * @param rear
	 */
	public HatchRfModel(Hatch hatch, String holdDeck, boolean rear) {
		this.hatch = hatch;
		// hatch must not be null.
		this.hatchIndex = hatch.getIndex();
		this.holdDeck = holdDeck;
		this.rear = rear;
		// Must run after hatch, holdDeck and rear are assigned, since it reads all three.
		setReeferReceptacle();
	}

	/**
	 * Reefer Receptacle 유무 설정
	 */
	private void setReeferReceptacle() {
		// Only "D" selects the deck code. Any other holdDeck, including null, uses the hold code.
		if ("D".equals(holdDeck)) {
			// The rear side accepts "A" or "B" and the front side "F" or "B". For example, deck
			// code "B" gives true on both sides, and "F" gives true only on the front. A null code
			// gives false.
			if (rear) {
				if ("A".equals(hatch.getRfReceptacleDeck())
						|| "B".equals(hatch.getRfReceptacleDeck())) {
					this.reeferReceptacle = true;
				} else {
					this.reeferReceptacle = false;
				}
			} else {
				if ("F".equals(hatch.getRfReceptacleDeck())
						|| "B".equals(hatch.getRfReceptacleDeck())) {
					this.reeferReceptacle = true;
				} else {
					this.reeferReceptacle = false;
				}
			}
		} else {
			if (rear) {
				if ("A".equals(hatch.getRfReceptacleHold())
						|| "B".equals(hatch.getRfReceptacleHold())) {
					this.reeferReceptacle = true;
				} else {
					this.reeferReceptacle = false;
				}
			} else {
				if ("F".equals(hatch.getRfReceptacleHold())
						|| "B".equals(hatch.getRfReceptacleHold())) {
					this.reeferReceptacle = true;
				} else {
					this.reeferReceptacle = false;
				}
			}
		}
	}

	/**
	 * hatchIndex
	 * 
	 * @return
	 */
	public int getHatchIndex() {
		return hatchIndex;
	}

	/**
	 * setHatchIndex
	 * 
	 * @param hatchIndex
	 */
	public void setHatchIndex(int hatchIndex) {
		this.hatchIndex = hatchIndex;
	}

	/**
	 * getHoldDeck
	 * 
	 * @return
	 */
	public String getHoldDeck() {
		return holdDeck;
	}

	/**
	 * setHoldDeck
	 * 
	 * @param holdDeck
	 */
	public void setHoldDeck(String holdDeck) {
		// Changing holdDeck or rear later does not recompute reeferReceptacle.
		this.holdDeck = holdDeck;
	}

	/**
	 * reeferReceptacle
	 * 
	 * @return
	 */
	public boolean isReeferReceptacle() {
		return reeferReceptacle;
	}

	/**
	 * setReeferReceptacle
	 * 
	 * @param reeferReceptacle
	 */
	public void setReeferReceptacle(boolean reeferReceptacle) {
		this.reeferReceptacle = reeferReceptacle;
	}

	/**
	 * qty
	 * 
	 * @return
	 */
	public int getQty() {
		// No constructor sets qty, so it reads 0 until setQty is called.
		return qty;
	}

	/**
	 * setQty
	 * 
	 * @param qty
	 */
	public void setQty(int qty) {
		this.qty = qty;
	}

	/**
	 * Change HATCH Rf Information
	 */
	public void occureHatchRfChangeEvent() {
		// Rf 정보 반영(Excution종료)
		{
			this.PropertyChange(IModelPropertyIds.CHAGE_HATCH_REEFER, null,
					this);
		}
	}

	/**
	 * rear
	 * 
	 * @return
	 */
	public boolean isRear() {
		return rear;
	}

	/**
	 * setRear
	 * 
	 * @param rear
	 */
	public void setRear(boolean rear) {
		this.rear = rear;
	}
}
