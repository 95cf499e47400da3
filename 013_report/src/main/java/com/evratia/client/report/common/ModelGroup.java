/*
 * Holds code data for reports in public static fields: CodeModels for ports, lanes, vessels,
 * containers, operators, weights, partners, favorites and terminals, along with a WgtGroup and
 * several raw tables and lists. Every field starts empty when the class loads and has no access
 * control, so any code can fill or replace it. Readers see whatever was stored last.
 */
package com.evratia.client.report.common;

import clt.oasis.server.code.model.WgtGroup;

import com.evratia.client.common.model.code.CodeModels;

import java.util.ArrayList;
import java.util.Hashtable;

public class ModelGroup {

	public static CodeModels portModel = new CodeModels();
	public static CodeModels laneModel = new CodeModels();
	public static CodeModels rtModel = new CodeModels();
	public static CodeModels vslModel = new CodeModels();
	public static CodeModels cntrModel = new CodeModels();
	public static CodeModels handleModel = new CodeModels();
	public static CodeModels delvModel = new CodeModels();
	public static CodeModels operModel = new CodeModels();
	public static CodeModels wgtModel = new CodeModels();
	public static CodeModels bayPlanWgtModel = new CodeModels();
	public static CodeModels cntrPrefixModel = new CodeModels();
	public static CodeModels partnerModel = new CodeModels();
	public static WgtGroup wgtGroupModel = new WgtGroup();
	public static CodeModels favorPortModel = new CodeModels();
	public static CodeModels favorOperModel = new CodeModels();
	public static CodeModels tmlModel = new CodeModels();
	/**
	 * These are raw Hashtable and ArrayList types, so the compiler does not check what they hold.
	 * Readers must cast the entries themselves.
	 */
	public static Hashtable htGroup = new Hashtable();
	public static Hashtable ediPortGroup = new Hashtable();
	public static ArrayList ediOperGroup = new ArrayList();
	public static ArrayList bsaAllocation = new ArrayList();
}
