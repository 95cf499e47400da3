/*
 * Auto-save target for ASC files. It holds the save dialog's choices, and save picks the
 * InterfacePlanFile writer by version. The constructor makes it the auto saver's target straight
 * away, with no status line, so every new option restarts the timer.
 */
package com.evratia.client.plan.file.convert.autosave;

import com.evratia.client.plan.file.convert.InterfacePlanFile;

/**
 * Saves the open plan as an ASC (Hanscon) file with the options of the save dialog: version 0 is
 * ASC 5.5, 1 is ASC 5.2, 2 is ASC 6.1 (ISO sizes when iso is set). Making the option makes it
 * the auto saver's target, as the save dialog keeps no reference to it.
 */
public class PlanSaveASCOption extends PlanSaveOption {

	private final boolean includeWgt;
	private final boolean convertHI;
	private final String operator;
	private final boolean voyageDirection;
	private final boolean iso;
	private final String type;
	private final int version;

	public PlanSaveASCOption(String path, boolean includeWgt, boolean convertHI, String operator,
			boolean voyageDirection, boolean iso, String type, int version) {
		super(path);
		this.includeWgt = includeWgt;
		this.convertHI = convertHI;
		this.operator = operator;
		this.voyageDirection = voyageDirection;
		this.iso = iso;
		this.type = type;
		this.version = version;
		// Called last, so every field is set before the saver can use this object.
		PlanAutoSaver.getInstance(this, null).startSave();
	}

	@Override
	public void save() {
		if (version == 0) {
			InterfacePlanFile.saveToASC_55(path, includeWgt, convertHI, operator, type);
		} else if (version == 1) {
			InterfacePlanFile.saveToASC_52(path, includeWgt, convertHI, operator, type);
		} else {
			InterfacePlanFile.saveToASC_66(path, includeWgt, convertHI, operator, voyageDirection, iso, type);
		}
	}
}
