package clt.oasis.server.trdr.model;

/**
 * Model Item Bean class for SlotUtilIB
 */
public class SlotUtilIB {
	/**
	 * Unlike the other models in this package, this class does not extend BaseObject. Every field,
	 * counts included, is a String that starts null.
	 */
	private String oper;
	private String type;
	private String slot; //Slot
	/**
	 * The accessors are named setAddslot/getAddslot, so the bean property is "addslot", not
	 * "addSlot" as in SlotUtil. Reflection-based mapping must use this spelling.
	 */
	private String addslot; //AddSlot	
	private String weight;	
	private String slot45;	
	private String slotHc;
	private String region;
	
	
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
	 * @param slot the slot to set
	 */
	public void setSlot(String slot) {
		this.slot = slot;
	}
	/**
	 * @return the slot
	 */
	public String getSlot() {
		return slot;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}
	/**
	 * @return the weight
	 */
	public String getWeight() {
		return weight;
	}
	/**
	 * @param addslot the addslot to set
	 */
	public void setAddslot(String addslot) {
		this.addslot = addslot;
	}
	/**
	 * @return the addslot
	 */
	public String getAddslot() {
		return addslot;
	}
	/**
	 * @param slot45 the slot45 to set
	 */
	public void setSlot45(String slot45) {
		this.slot45 = slot45;
	}
	/**
	 * @return the slot45
	 */
	public String getSlot45() {
		return slot45;
	}
	/**
	 * @param slotHc the slotHc to set
	 */
	public void setSlotHc(String slotHc) {
		this.slotHc = slotHc;
	}
	/**
	 * @return the slotHc
	 */
	public String getSlotHc() {
		return slotHc;
	}


	/**
	 * @param region the region to set
	 */
	public void setRegion(String region) {
		this.region = region;
	}
	/**
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}	
}
