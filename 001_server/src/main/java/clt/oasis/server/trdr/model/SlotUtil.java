package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * Model Item Bean class for SlotUtil
 */
public class SlotUtil extends BaseObject {
	/**
	 * Quantities are primitives, so unset counts read as 0 and can never be null. The String
	 * fields oper, type, adjust and pod_iso start null.
	 */
	private String oper;
	private String type;
	private int slotQty;
	/**
	 * slotWgt is a float, so summed weights keep only about seven significant digits.
	 */
	private float slotWgt;	
	private int addSlot;
	private int slot45;	
	private int slotHc;
	private String adjust;
	private String pod_iso;
	
	/**
	 * These assignments repeat Java's default zero values for int and float. They change nothing,
	 * but they make the starting state explicit.
	 */
	public SlotUtil() {
		slotQty		= 0;
		slotWgt 	= (float) 0.0;		
		addSlot		= 0;
		slot45		= 0;
		slotHc		= 0;
	}

	/**
	 * @param oper the oper to set
	 */
	public void setOper(String oper) {
		this.oper = oper;
	}
	/**
	 * @return the oper
	 */
	public String getOper() {
		return oper;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param qty the slotQty to set
	 */
	public void setSlotQty(int qty) {
		this.slotQty = qty;
	}
	/**
	 * @return the slotQty
	 */
	public int getSlotQty() {
		return slotQty;
	}
	
	/**
	 * @param wgt the slotWgt to set
	 */
	public void setSlotWgt(float wgt) {
		this.slotWgt = wgt;
	}
	/**
	 * @return the slotWgt
	 */
	public float getSlotWgt() {
		return slotWgt;
	}	
	/**
	 * @param slot the addSlot to set
	 */
	public void setAddSlot(int slot) {
		this.addSlot = slot;
	}
	/**
	 * @return the addSlot
	 */
	public int getAddSlot() {
		return addSlot;
	}

	/**
	 * @return the slot45
	 */
	public int getSlot45() {
		return slot45;
	}
	/**
	 * @param slot45 the slot45 to set
	 */
	public void setSlot45(int slot45) {
		this.slot45 = slot45;
	}
	/**
	 * @return the slotHc
	 */
	public int getSlotHc() {
		return slotHc;
	}
	/**
	 * @param slotHc the slotHc to set
	 */
	public void setSlotHc(int slotHc) {
		this.slotHc = slotHc;
	}
	/**
	 * @param adjust the adjust to set
	 */
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
	/**
	 * @return the adjust
	 */
	public String getAdjust() {
		return adjust;
	}	

	/**
	 * @return the pod_iso
	 */
	public String getPod_iso() {
		return pod_iso;
	}

	/**
	 * @param pod_iso the pod_iso to set
	 */
	public void setPod_iso(String pod_iso) {
		this.pod_iso = pod_iso;
	}
}
