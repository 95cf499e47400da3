/*
 * Central table of string keys for plan-module messages, where each constant's value is a lookup
 * key and not display text. PlanMessageHandler passes its msg and title arguments to
 * PlanMessages.getString, so values here serve as those keys, with the DIALOG_TITLE_ group fitting
 * the title slot. Constants are grouped by the prefix of their name, but the key text does not
 * always follow that prefix, so lookups depend on the value and not on the constant name.
 */
package com.evratia.client.plan.message;

/**
 * Holds only public static final String constants and no behaviour. Because they are compile-time
 * constants, code that reads them gets the value inlined when compiled, so changing a value means
 * recompiling callers as well as updating the message bundle.
 */
public class PlanMessageConst {
	/**
	 * Renaming a value here needs the same change in the bundle that PlanMessages reads, or the
	 * two no longer line up.
	 */
	public static final String WARNING_POD						= "plan.warning.selection.pod";
	public static final String WARNING_POL						= "plan.warning.selection.pol";
	public static final String WARNING_SHIFT					= "plan.warning.shift";
	public static final String WARNING_SHIFT_SEL			= "plan.warning.shift.sel";
	public static final String WARNING_SHIFT_SIZE			= "plan.warning.shift.size";
	public static final String WARNING_VAL_HC					= "plan.warning.validation.hc";
	public static final String WARNING_VAL_RF					= "plan.warning.validation.rf";
	public static final String WARNING_VAL_H					= "plan.warning.validation.h";
	public static final String WARNING_VAL_WGT				= "plan.warning.validation.wgt";
	public static final String WARNING_VAL_DECK_BELOW_20  = "plan.warning.validation.deck.below.20";
	public static final String WARNING_VAL_DECK_TOP_40  = "plan.warning.validation.deck.top.40";	
	/**
	 * These deck keys are distinct strings: the suffixes 40_2 and 40_20 keep the last two apart
	 * from WARNING_VAL_DECK_TOP_40, so each can carry its own text.
	 */
	public static final String WARNING_VAL_DECK_TOP_40_2 = "plan.warning.validation.deck.top.40_2";	
	public static final String WARNING_VAL_DECK_TOP_40_ON_20_ONDECK = "plan.warning.validation.deck.top.40_20";	
	public static final String WARNING_VAL_TOP_40_BELOW  = "plan.warning.validation.40.below";
	public static final String WARNING_LOADABLE_UNMATCH_45	= "plan.warning.loadable.45.unmatch";
	public static final String WARNING_LOADABLE_UNMATCH_RF	= "plan.warning.loadable.rf.unmatch";
	public static final String WARNING_PLAN_TOP_45				= "plan.warning.load.top.45";
	/**
	 * Unlike its neighbours, this key has no warning segment and sits directly under the plan
	 * prefix in the bundle.
	 */
	public static final String WARNING_20HC_BALANCE				= "plan.20hc.balance";
	public static final String WARNING_VAL_BELOW_OSLOT		= "plan.warning.validation.below.oslot";
	public static final String WARNING_EXPORT_SHIFT			= "plan.warning.export.shift";
	public static final String WARNING_VAL_OSLOT_DIM 			= "plan.warning.validation.oslotNdim";
	public static final String WARNING_VAL_OSLOT_INVALID		= "plan.warning.validation.oslot.invalid";
	public static final String WARNING_VAL_OSLOT_OCCUPY		= "plan.warning.validation.oslot.occupy";
	public static final String WARNING_45_PLAN_20BAY			= "plan.warning.plan.45in20";
	public static final String WARNING_VAL_HI_OD				= "plan.warning.validation.hi.od";
	public static final String WARNING_VAL_HI_UD				= "plan.warning.validation.hi.ud";
	public static final String WARNING_STABILITY_GM			= "plan.warning.stability.gm";
	public static final String WARNING_STABILITY_NO_EXIST_BONJEAN		= "plan.warning.stability.no.exist.bonjean";
	public static final String WARNING_VOYAGE		= "plan.warning.validation.voyage";
	
	/**
	 * A question shown through getMessageResult gives the user's answer as a boolean, whereas
	 * handleMessage with MSG_QUESTION opens the same kind of dialog but drops the answer.
	 */
	public static final String QUESTION_VAL_WGT				= "plan.question.validation.wgt";
	public static final String QUESTION_REMOVE_RECORD		= "plan.question.delete.record";
	
	public static final String INFO_FIND_DGSPACE				= "plan.info.find.dgspace";
	public static final String INFO_FIND_IMDG					= "plan.info.find.imdg";
	public static final String INFO_FINISH_DISCHARGE			= "plan.info.finish.discharge";
	public static final String INFO_FIND_SCHEDULE			= "plan.info.find.schedule";
	public static final String INFO_EXPORT_FINISH			= "plan.info.export.finish";
	public static final String INFO_EXPORT_NULL				= "plan.info.export.null";
	public static final String INFO_EXPORT_CHANGED			= "plan.info.export.change";
	public static final String INFO_EXPORT_SERVER_ERROR	= "plan.info.export.server.error";
	public static final String INFO_SAVE_FINISH				= "plan.info.finish.save";
	public static final String INFO_REPLACE_FINISH			= "plan.info.replace.finish";
	public static final String INFO_OPTI_MASTER_SAVE_FINISH	= "plan.info.opti.master.save";
	/**
	 * Holds the same key as INFO_FIND_SCHEDULE, so both constants resolve to identical text, and
	 * editing that bundle entry changes both messages.
	 */
	public static final String INFO_SCHEDULE_NONE			= "plan.info.find.schedule";
	/**
	 * This key sits outside the plan.info namespace despite the INFO_ name.
	 */
	public static final String INFO_PRINT_FINISH				= "plan.print.job.finish";
	public static final String INFO_SHIFT_HISTORY				= "plan.info.shift.history";
	public static final String INFO_MATCH_RATE				= "plan.info.match.rate";
	public static final String INFO_SAVE_SUCCESSFULLY		= "plan.info.save.success";
	
	public static final String ERROR_SEL_VESSEL 				= "plan.error.vessel";
	public static final String ERROR_DEFINE_VESSEL 			= "plan.error.vessel.def";
	public static final String ERROR_DEFINE_VESSEL_MATCH	= "plan.error.vessel.def.match";
	public static final String ERROR_SEL_LANE					= "plan.error.lane";
	public static final String ERROR_SEL_PORT					= "plan.error.port";
	public static final String ERROR_SEL_SCHEDULE			= "plan.error.schedule";
	public static final String ERROR_CODE_REGISTRY			= "plan.error.code.registry";
	public static final String ERROR_CODE_REGISTRY_UPLOAD = "plan.error.code.registry.upload";
	public static final String ERROR_SZTP_REGISTRY			= "plan.error.sztp.registry";
	public static final String ERROR_SEL_CRANE				= "plan.error.crane";
	public static final String ERROR_SEL_BUTTON				= "plan.error.button";
	public static final String ERROR_SEL_SHIFT_CLOSE_BUTTON = "plan.error.shift.close.button";
	public static final String ERROR_SEL_ITEM					= "plan.error.item.missing";
	public static final String ERROR_SEL_AUTHOR_LANE		= "plan.error.author.lane";
	public static final String ERROR_EXPORT_SEL_ITEM		= "plan.error.export.item.missing";
	/**
	 * The ERROR_DG_ group, along with ERR_INVALID_UNNO and ERROR_BUNKER_TANK, uses keys under
	 * plan.warning.imdg, so their bundle entries are found with the warning keys and not under an
	 * error segment.
	 */
	public static final String ERROR_DG_MISSING  	 			= "plan.warning.imdg.missing";
	public static final String ERROR_DG_SHIPCERT				= "plan.warning.imdg.shipcert";
	public static final String ERROR_DG_SHIPCERT_FP			= "plan.warning.imdg.shipcert.fp";
	public static final String ERROR_DG_SEGREGATION			= "plan.warning.imdg.segregation";
	public static final String ERROR_DG_COLOADED				= "plan.warning.imdg.co-load";
	public static final String ERROR_DG_MP						= "plan.warning.imdg.mp";
	public static final String ERROR_DG_STOWAGE_CATEGORY	= "plan.warning.imdg.stowage_category";
	public static final String ERROR_DG_RADIENT_HEAT		= "plan.warning.imdg.radient_heat";
	public static final String ERROR_DG_CLEAR_LIVING_QUARTER= "plan.warning.imdg.clear_living_quarter";
	public static final String ERR_INVALID_UNNO				= "plan.warning.imdg.invalid_unno";
	public static final String ERROR_BUNKER_TANK				= "plan.warning.imdg.bunker_tank";
	
	public static final String ERROR_DG_COMPANY_POLICY		= "plan.warning.imdg.company_policy";
	public static final String ERROR_DG_PORT_POLICY			= "plan.warning.imdg.port_policy";
	public static final String ERROR_DG_IMDG727131			= "plan.warning.imdg.IMDG727131";
	public static final String ERROR_DG_SEG_GROUP			= "plan.warning.imdg.segregation_group";
	public static final String ERROR_DG_WRONG_NO				= "plan.warning.imdg.wrong_no";
	public static final String ERROR_DG_SEG_RF				= "plan.warning.imdg.segregation_RF";
	public static final String ERROR_UNNO_DUP					= "plan.warning.imdg.dup_unno";
	
	/**
	 * Differs from ERROR_DG_SEG_GROUP only in its separators (segregation.group versus
	 * segregation_group), so the two are separate bundle entries.
	 */
	public static final String ERROR_DG_SEGREGATION_GROUP	= "plan.warning.imdg.segregation.group";
	public static final String ERROR_DG_SEGREGATION_GROUP_NOS	= "plan.warning.imdg.segregation.group.nos";
	
	/**
	 * The two save keys put question at the end of the value, and QUESTION_SUB_PORT_DISCHARGE has
	 * no question segment at all, so entries in this group cannot be found by prefix alone.
	 */
	public static final String QUESTION_PLAN_SAVE				= "plan.local.save.question";
	public static final String QUESTION_PLAN_SAVE_DB			= "plan.db.save.question";
	public static final String QUESTION_SUB_PORT_DISCHARGE   = "plan.discharge.subport";
	public static final String INFO_LOCKING_USER 				= "plan.info.lock.user";
	public static final String INFO_BAD_ASC_HEADER 			= "plan.info.bad.asc.header";
	public static final String QUESTION_LANE_CHANGE 			= "plan.question.lane.change";
	
	public static final String QUESTION_DETAIL_UPDATE_ALL 	= "plan.question.detail.update.all";
	public static final String INFO_COMPARE_NOT_DB 				= "plan.info.compare.not.db";
	public static final String QUESTION_DUPLICATE_TANK 		= "plan.question.update.tank";
	public static final String QUESTION_DUPLICATE_UPDATE_PORT 	= "plan.question.update.port";
	
	/**
	 * handleMessage and the titled getMessageResult overloads also pass the title through
	 * PlanMessages.getString, so a title argument must be a key like these and not literal text.
	 * With a null title, the dialog title is left empty.
	 */
	public static final String DIALOG_TITLE_INFO				= "plan.dialog.title.information";
	public static final String DIALOG_TITLE_CONFIRM			= "plan.dialog.title.confirmation";
	public static final String DIALOG_TITLE_ERROR			= "plan.dialog.title.error";
	public static final String DIALOG_TITLE_QUESTION		= "plan.dialog.title.question";
	public static final String DIALOG_TITLE_WARNING			= "plan.dialog.title.warning";
	
	public static final String WARNING_VESSEL_NOT_EXIST	= "plan.warning.import.vessel";
	public static final String WARNING_DELETE_ALL			= "plan.warning.delete.all";
	/**
	 * Like QUESTION_SUB_PORT_DISCHARGE, this key has no question segment.
	 */
	public static final String QUESTION_OPEN_EMPTY_PLAN	= "plan.open.empty.plan";
	public static final String WARNING_VALIDATE_DUPL_CNTR	= "plan.warning.validate.dupl.cntr";
	public static final String WARNING_AUTHORITY_MYLANE	= "plan.warning.authority.mylane";
	/**
	 * The pattern keys use a pattern prefix in place of plan, so their entries sit outside the
	 * plan namespace of the bundle.
	 */
	public static final String QUESTION_PATTERN_SAVE	= "pattern.question.save";
	
	public static final String QUESTION_PATTERN_CONFIRM = "pattern.question.confirm";
	public static final String QUESTION_PATTERN_RESET = "pattern.question.reset";
}
