/*
 * Adds nothing to EngineQueryJob_backup: the constructor passes every argument unchanged to it, so
 * all of the job's behaviour comes from that class.
 */
package com.evratia.client.opti.util;

import com.evratia.client.widget.common.CommonProgressBar;

import java.util.HashMap;

import org.eclipse.swt.widgets.Control;

/**
 * The query job of the plan view's Run: fills the engine's interface tables for one model
 * version (the steps of EngineQueryJob_backup).
 */
public class EngineQueryJob extends EngineQueryJob_backup {

	public EngineQueryJob(String name, Control control_shell, Control control_label, Control control_progress,
			CommonProgressBar BarDialog, HashMap<String, Object> map) {
		super(name, control_shell, control_label, control_progress, BarDialog, map);
	}
}
