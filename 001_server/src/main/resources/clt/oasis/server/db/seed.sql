-- Seed rows: one group with rights on every ribbon row, one user of that group (working on lane TRL), and the ribbon of the
-- plan program (tabs HOME, PLAN, TOOL, STABILITY, IMDG, EDI, CBF, OPTIMIZATION, STATISTICS, REPORT, CODE,
-- WINDOWS, HELP). A button's PGM_NM is the handler class that its command runs; BTN_IMG_NM an icon of the
-- widget bundle. Loaded by bin/setup-db; rows already there stay.
-- Tab ids 2 (CBF), 3 (CODE) and 12 (REPORT) are the ids the cbf, code and report programs ask for; they
-- read the same rows and rewrite the plan package of PGM_NM to their own (plan.action.cbf -> cbf.action,
-- plan.action.code -> code.command, plan.action.report -> report.command). 4.5.1 is the Print button
-- the plan program looks up sub-buttons for. The other tab ids (5 PLAN, 6 EDI, 7 TOOL, 8 IMDG,
-- 9 OPTIMIZATION, 10 STATISTICS, 11 STABILITY, 13 HELP) are chosen, so that the plan program's other
-- sub-button ids (7.1.1, 7.1.2, 7.2.1, 8.3.2, 11.2.1, 11.2.2, 11.5.3) fall on drop-down buttons.
-- The plan program fills the groups named Creation (OPTIMIZATION) and Option (STATISTICS) itself.

INSERT IGNORE INTO COM_GRP (GRP_ID, GRP_NM) VALUES ('PLANNER', 'Planner');
INSERT IGNORE INTO COM_USR (USR_ID, USR_NM, USR_PWD, GRP_ID, ADDR2) VALUES ('planner', 'Planner', 'planner', 'PLANNER', 'TRL');

INSERT IGNORE INTO COM_MDL (MDL_ID, PRNT_MDL_ID, MDL_LVL, MDL_NM, PGM_CD, PGM_NM, BTN_IMG_NM, DSP_SEQ) VALUES
('1',       NULL,    1, 'HOME',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 100),
('1.1',     '1',     2, 'File',    'G', NULL, NULL, 110),
('1.1.1',   '1.1',   3, 'Open Vessel',   'B', 'com.evratia.client.plan.action.home.ActionHandlerLoadVessel',      'icons/plan/button/simbol/Simbol_File_OpenVessel.png', 111),
('1.1.2',   '1.1',   3, 'Close Vessel',  'B', 'com.evratia.client.plan.action.home.ActionHandlerLoadVesselClose', 'icons/plan/button/simbol/Simbol_File_CloseVessel.png', 112),
('1.1.3',   '1.1',   3, 'Open Plan',     'B', 'com.evratia.client.plan.action.home.ActionHandlerOpenPlanFile',    'icons/plan/button/simbol/Simbol_File_OpenPlan.png', 113),
('1.1.4',   '1.1',   3, 'Save Plan',     'B', 'com.evratia.client.plan.action.home.ActionHandlerSavePlanFile',    'icons/plan/button/simbol/Simbol_File_SavePlan.png', 114),
('1.1.5',   '1.1',   3, 'Open Tank',     'B', 'com.evratia.client.plan.action.home.ActionHandlerOpenTankFile',    'icons/plan/button/simbol/Simbol_File_OpenTank.png', 115),
('1.2',     '1',     2, 'Data',    'G', NULL, NULL, 120),
('1.2.1',   '1.2',   3, 'Import Data',   'B', 'com.evratia.client.plan.action.ActionHandlerImportData',           'icons/plan/button/simbol/Simbol_DB_Import.png', 121),
('1.2.2',   '1.2',   3, 'Export Data',   'B', 'com.evratia.client.plan.action.ActionHandlerExportData',           'icons/plan/button/simbol/Simbol_DB_Export.png', 122),
('1.2.3',   '1.2',   3, 'Upload to DB',  'B', 'com.evratia.client.plan.action.home.ActionHandlerUploadDB',        'icons/plan/button/simbol/Simbol_DB_UploadtoDB.png', 123),
('1.3',     '1',     2, 'Exit',    'G', NULL, NULL, 130),
('1.3.1',   '1.3',   3, 'Exit',          'B', 'com.evratia.client.plan.action.home.ActionHandlerExit',            'icons/plan/button/simbol/Simbol_Exit.png', 131),

('5',       NULL,    1, 'PLAN',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 200),
('5.1',     '5',     2, 'View',    'G', NULL, NULL, 210),
('5.1.1',   '5.1',   3, 'Bay View',      'B', 'com.evratia.client.plan.action.ActionHandlerBay',                  'icons/plan/button/plan/Plan_bay.png', 211),
('5.1.2',   '5.1',   3, 'Single Bay',    'B', 'com.evratia.client.plan.action.ActionHandlerSingleBay',            'icons/plan/button/plan/Plan_single_bay.png', 212),
('5.1.3',   '5.1',   3, 'Multi Bay',     'B', 'com.evratia.client.plan.action.ActionHandlerMultiBay',             'icons/plan/button/plan/Plan_multi_bay.png', 213),
('5.1.4',   '5.1',   3, 'Whole Bay',     'B', 'com.evratia.client.plan.action.ActionHandlerWholeBay',             'icons/plan/button/plan/Plan_whole_bay.png', 214),
('5.1.5',   '5.1',   3, 'Hatch View',    'B', 'com.evratia.client.plan.action.ActionHandlerHatch',                'icons/plan/button/plan/Plan_hatch.png', 215),
('5.1.6',   '5.1',   3, 'Vessel Manager','B', 'com.evratia.client.plan.action.ActionHandlerVesselManage',         'icons/plan/button/plan/Plan_vesssel_manage.png', 216),
('5.2',     '5',     2, 'Discharge', 'G', NULL, NULL, 220),
('5.2.1',   '5.2',   3, 'Discharge by Force', 'B', 'com.evratia.client.plan.action.ActionHandlerByForce',         'icons/plan/button/plan/Plan_by_force.png', 221),
('5.2.2',   '5.2',   3, 'Make Discharge','B', 'com.evratia.client.plan.action.ActionHandlerMakeDischarge',        'icons/plan/button/plan/Plan_make_discharge.png', 222),
('5.2.3',   '5.2',   3, 'COD History',   'B', 'com.evratia.client.plan.action.ActionHandlerCODHistory',           'icons/plan/button/plan/Plan_cod_history.png', 223),
('5.3',     '5',     2, 'Shifting', 'G', NULL, NULL, 230),
('5.3.1',   '5.3',   3, 'Shifting Order List', 'B', 'com.evratia.client.plan.action.ActionHandlerShiftingList',   'icons/plan/button/plan/Plan_shifting_list.png', 231),
('5.3.2',   '5.3',   3, 'Moving Order List',   'B', 'com.evratia.client.plan.action.ActionHandlerMovingList',     'icons/plan/button/plan/Plan_moving_list.png', 232),
('5.3.3',   '5.3',   3, 'Shifting History',    'B', 'com.evratia.client.plan.action.ActionHandlerShiftingHistory','icons/plan/button/plan/Plan_shifting_history.png', 233),
('5.4',     '5',     2, 'Weight',  'G', NULL, NULL, 240),
('5.4.1',   '5.4',   3, 'Weight',        'B', 'com.evratia.client.plan.action.ActionHandlerWeight',               'icons/plan/button/plan/Plan_weight.png', 241),
('5.4.2',   '5.4',   3, 'Code by Lane',  'B', 'com.evratia.client.plan.action.ActionHandlerCodebyLane',           'icons/plan/button/plan/Plan_code_by_lane.png', 242),

('7',       NULL,    1, 'TOOL',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 300),
('7.1',     '7',     2, 'Search',  'G', NULL, NULL, 310),
('7.1.1',   '7.1',   3, 'Container',     'B', 'com.evratia.client.plan.action.tool.ActionHandlerContainer',       'icons/plan/button/tool/Tool_container.png', 311),
('7.1.1.1', '7.1.1', 4, '45'' Containers','B', 'com.evratia.client.plan.action.tool.ActionHandler45Containers',   'icons/plan/button/tool/Tool_45_containers.png', 3111),
('7.1.1.2', '7.1.1', 4, 'Dangerous Goods','B', 'com.evratia.client.plan.action.tool.ActionHandlerDangerousGoods', 'icons/plan/button/tool/Tool_dangerous_goods.png', 3112),
('7.1.1.3', '7.1.1', 4, 'High Cubic',    'B', 'com.evratia.client.plan.action.tool.ActionHandlerHiCubic',         'icons/plan/button/tool/Tool_high_cubic.png', 3113),
('7.1.1.4', '7.1.1', 4, 'Reefer Cargo',  'B', 'com.evratia.client.plan.action.tool.ActionHandlerReeferCargo',     'icons/plan/button/tool/Tool_reefer_cargo.png', 3114),
('7.1.1.5', '7.1.1', 4, 'Reefer Receptacle','B', 'com.evratia.client.plan.action.tool.ActionHandlerReeferRecept', 'icons/plan/button/tool/Tool_reefer_receptacle.png', 3115),
('7.1.1.6', '7.1.1', 4, 'AK / BB',       'B', 'com.evratia.client.plan.action.tool.ActionHandlerAknBB',           'icons/plan/button/tool/Tool_ak_bb.png', 3116),
('7.1.1.7', '7.1.1', 4, 'Restow Container','B', 'com.evratia.client.plan.action.tool.ActionHandlerRestowContainer','icons/plan/button/tool/Tool_restow_container.png', 3117),
('7.1.1.8', '7.1.1', 4, 'Special Remark','B', 'com.evratia.client.plan.action.tool.ActionHandlerSpecialRemark',   'icons/plan/button/tool/Tool_special_remark.png', 3118),
('7.1.2',   '7.1',   3, 'Loadable Space','B', 'com.evratia.client.plan.action.tool.ActionHandlerLoadableSpace',   'icons/plan/button/tool/Tool_loadable_space.png', 312),
('7.1.2.1', '7.1.2', 4, 'Available Space','B', 'com.evratia.client.plan.action.tool.ActionHandlerSpaceBSA',       'icons/plan/button/tool/Tool_available_space.png', 3121),
('7.1.2.2', '7.1.2', 4, 'Space Reset',   'B', 'com.evratia.client.plan.action.tool.ActionHandlerSpaceReset',      'icons/plan/button/tool/Tool_space_reset.png', 3122),
('7.1.3',   '7.1',   3, 'Flickering Stop','B', 'com.evratia.client.plan.action.tool.ActionHandlerFlickeringStop', 'icons/plan/button/tool/Tool_flickering_stop.png', 313),
('7.2',     '7',     2, 'Evaluation', 'G', NULL, NULL, 320),
('7.2.1',   '7.2',   3, 'Evaluation',    'B', '',                                                                  'icons/plan/button/tool/Tool_evaluation.png', 321),
('7.2.1.1', '7.2.1', 4, 'Plan Evaluation','B', 'com.evratia.client.plan.action.tool.ActionHandlerEvaluation',     'icons/plan/button/tool/Tool_plan_evaluation.png', 3211),
('7.2.1.2', '7.2.1', 4, 'Evaluation Define','B', 'com.evratia.client.plan.action.tool.ActionHandlerEvaluationDefine','icons/plan/button/tool/Tool_evaluation_define.png', 3212),
('7.2.1.3', '7.2.1', 4, 'Match Rate',    'B', 'com.evratia.client.plan.action.tool.ActionHandlerRate',            'icons/plan/button/tool/Tool_match_rate.png', 3213),
('7.3',     '7',     2, 'Edit',    'G', NULL, NULL, 330),
('7.3.1',   '7.3',   3, 'Replace',       'B', 'com.evratia.client.plan.action.tool.ActionHandlerReplace',         'icons/plan/button/tool/Tool_replace.png', 331),
('7.3.2',   '7.3',   3, 'Filters',       'B', 'com.evratia.client.plan.action.tool.ActionHandlerFilters',         'icons/plan/button/tool/Tool_filters.png', 332),
('7.4',     '7',     2, 'Summary', 'G', NULL, NULL, 340),
('7.4.1',   '7.4',   3, 'Loading Summary','B', 'com.evratia.client.plan.action.tool.ActionHandlerLoading',        'icons/plan/button/tool/Tool_loading_summary.png', 341),
('7.4.2',   '7.4',   3, 'Volume View',   'B', 'com.evratia.client.plan.action.tool.ActionHandlerVolumn',          'icons/plan/button/tool/Tool_volume_view.png', 342),
('7.4.3',   '7.4',   3, 'Each Bay',      'B', 'com.evratia.client.plan.action.tool.ActionHandlerEachBay',         'icons/plan/button/tool/Tool_each_bay.png', 343),
('7.4.4',   '7.4',   3, 'Verify Plan',   'B', 'com.evratia.client.plan.action.tool.ActionHandlerBayPlan',         'icons/plan/button/tool/Tool_verify_plan.png', 344),

('11',      NULL,    1, 'STABILITY', 'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 400),
('11.1',    '11',    2, 'Tank Info', 'G', NULL, NULL, 410),
('11.1.1',  '11.1',  3, 'Arrangement',   'B', 'com.evratia.client.plan.action.stab.ActionHandlerArrangement',     'icons/plan/button/stab/Stability_TankInfo_Arragement.png', 411),
('11.1.2',  '11.1',  3, 'Sea Water Density','B', 'com.evratia.client.plan.action.stab.ActionHandlerrSetSeaWater', 'icons/plan/button/stab/Stability_TankInfo_SeaWater.png', 412),
('11.2',    '11',    2, 'Condition', 'G', NULL, NULL, 420),
('11.2.1',  '11.2',  3, 'Cargo',         'B', '',                                                                  'icons/plan/button/stab/Stability_Condition_Cargo.png', 421),
('11.2.1.1','11.2.1',4, 'Cargo Summary', 'B', 'com.evratia.client.plan.action.stab.ActionHandlerCargo',           'icons/plan/button/stab/Stability_Condition_CargoSummary.png', 4211),
('11.2.1.2','11.2.1',4, 'Hydrostatic Particular','B', 'com.evratia.client.plan.action.stab.ActionHandlerDisplacement','icons/plan/button/stab/Stability_Condition_Hydrostatic.png', 4212),
('11.2.2',  '11.2',  3, 'Stability',     'B', '',                                                                  'icons/plan/button/stab/Stability_Condition_stability.png', 422),
('11.2.2.1','11.2.2',4, 'Intact Stability','B', 'com.evratia.client.plan.action.stab.ActionHandlerStability',     'icons/plan/button/stab/Stability_Condition_Intact.png', 4221),
('11.2.2.2','11.2.2',4, 'Limit GM',      'B', 'com.evratia.client.plan.action.stab.ActionHandlerLimitGM',         'icons/plan/button/stab/Stability_Condition_LimitGM.png', 4222),
('11.2.2.3','11.2.2',4, 'Weather Criteria','B', 'com.evratia.client.plan.action.stab.ActionHandlerWhetherCriteria','icons/plan/button/stab/Stability_Condition_Weather.png', 4223),
('11.3',    '11',    2, 'Squat',   'G', NULL, NULL, 430),
('11.3.1',  '11.3',  3, 'Squat',         'B', 'com.evratia.client.plan.action.stab.ActionHandlerSquat',           'icons/plan/button/stab/Stability_Squat.png', 431),
('11.4',    '11',    2, 'Ship Motion', 'G', NULL, NULL, 440),
('11.4.1',  '11.4',  3, 'Rolling Period','B', 'com.evratia.client.plan.action.stab.ActionHandlerRollingPeriod',   'icons/plan/button/stab/Stability_Motion_RollingPeriod.png', 441),
('11.4.2',  '11.4',  3, 'Propeller Immersion','B', 'com.evratia.client.plan.action.stab.ActionHandlerPropellerImmersion','icons/plan/button/stab/Stability_Motion_Propeller.png', 442),
('11.5',    '11',    2, 'Strength', 'G', NULL, NULL, 450),
('11.5.1',  '11.5',  3, 'Longitudinal Stress','B', 'com.evratia.client.plan.action.stab.ActionHandlerLongStress', 'icons/plan/button/stab/Stability_Strength_LongStress.png', 451),
('11.5.2',  '11.5',  3, 'Torsional Moment','B', 'com.evratia.client.plan.action.stab.ActionHandlerTorsionalMoment','icons/plan/button/stab/Stability_Strength_Torsion.png', 452),
('11.5.3',  '11.5',  3, 'Lashing',       'B', '',                                                                  'icons/plan/button/stab/Stability_Strength_Lashing.png', 453),
('11.5.3.1','11.5.3',4, 'Lashing Status','B', 'com.evratia.client.plan.action.stab.ActionHandlerLashing',         'icons/plan/button/stab/Stability_Strength_LashingStatus.png', 4531),
('11.5.3.2','11.5.3',4, 'CSM Configure', 'B', 'com.evratia.client.plan.action.stab.ActionHandlerCSM',             'icons/plan/button/stab/Stability_Strength_CSM.png', 4532),

('8',       NULL,    1, 'IMDG',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 500),
('8.1',     '8',     2, 'View',    'G', NULL, NULL, 510),
('8.1.1',   '8.1',   3, 'IMDG Map View', 'B', 'com.evratia.client.plan.action.imdg.ActionHandlerImdgMapView',     'icons/plan/button/IMDG/IMDG_Map_View.png', 511),
('8.1.2',   '8.1',   3, 'IMDG Segregation','B', 'com.evratia.client.plan.action.imdg.ActionHandlerImdgSeg',       'icons/plan/button/IMDG/IMDG_Segregation.png', 512),
('8.1.3',   '8.1',   3, 'Segregation View','B', 'com.evratia.client.plan.action.imdg.ActionHandlerImdgSegView',   'icons/plan/button/IMDG/IMDG_Segregation_View.png', 513),
('8.2',     '8',     2, 'Certificate', 'G', NULL, NULL, 520),
('8.2.1',   '8.2',   3, 'Ship''s CERT.', 'B', 'com.evratia.client.plan.action.imdg.ActionHandlerShipCert',        'icons/plan/button/IMDG/IMDG_Ship_Cert.png', 521),
('8.3',     '8',     2, 'Reference', 'G', NULL, NULL, 530),
('8.3.1',   '8.3',   3, 'Segregation Codes','B', 'com.evratia.client.plan.action.imdg.ActionHandlerSegregationCodes','icons/plan/button/IMDG/IMDG_Segregation_Codes.png', 531),
('8.3.2',   '8.3',   3, 'Segregation Table','B', '',                                                               'icons/plan/button/IMDG/IMDG_Segregation_Table.png', 532),
('8.3.2.1', '8.3.2', 4, 'Table',         'B', 'com.evratia.client.plan.action.imdg.ActionHandlerSegTable',        'icons/plan/button/IMDG/IMDG_Seg_Table.png', 5321),
('8.3.2.2', '8.3.2', 4, 'Freight Container','B', 'com.evratia.client.plan.action.imdg.ActionHandlerSegFreight',   'icons/plan/button/IMDG/IMDG_Seg_Freight.png', 5322),
('8.3.2.3', '8.3.2', 4, 'Bulk and DG',   'B', 'com.evratia.client.plan.action.imdg.ActionHandlerSegBulk',         'icons/plan/button/IMDG/IMDG_Seg_Bulk.png', 5323),
('8.3.2.4', '8.3.2', 4, 'Class1',        'B', 'com.evratia.client.plan.action.imdg.ActionHandlerSegClass1',       'icons/plan/button/IMDG/IMDG_Seg_Class1.png', 5324),
('8.3.3',   '8.3',   3, 'Stowage Codes', 'B', 'com.evratia.client.plan.action.imdg.ActionHandlerStowageCodes',    'icons/plan/button/IMDG/IMDG_Stowage_Codes.png', 533),
('8.3.4',   '8.3',   3, 'Inquiry UNNO',  'B', 'com.evratia.client.plan.action.imdg.ActionHandlerUNNO',            'icons/plan/button/IMDG/IMDG_UNNO.png', 534),

('6',       NULL,    1, 'EDI',     'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 600),
('6.1',     '6',     2, 'EDI File', 'G', NULL, NULL, 610),
('6.1.1',   '6.1',   3, 'Open EDI',      'B', 'com.evratia.client.plan.action.edi.ActionHandlerEdIOpen',          'icons/plan/button/EDI/EDI_Open.png', 611),
('6.1.2',   '6.1',   3, 'Create EDI',    'B', 'com.evratia.client.plan.action.edi.ActionHandlerEdICreate',        'icons/plan/button/EDI/EDI_Create.png', 612),
('6.1.3',   '6.1',   3, 'Open Saved Plan','B', 'com.evratia.client.plan.action.edi.ActionHandlerOpenSavedPlanFile','icons/plan/button/EDI/EDI_Open_Saved_Plan.png', 613),
('6.2',     '6',     2, 'Folder',  'G', NULL, NULL, 620),
('6.2.1',   '6.2',   3, 'Receive Folder','B', 'com.evratia.client.plan.action.edi.ActionHandlerEDItoOPUS',        'icons/plan/button/EDI/EDI_Receive_Folder.png', 621),
('6.2.2',   '6.2',   3, 'Send Folder',   'B', 'com.evratia.client.plan.action.edi.ActionHandlerOPUStoEDI',        'icons/plan/button/EDI/EDI_Send_Folder.png', 622),
('6.3',     '6',     2, 'Tool',    'G', NULL, NULL, 630),
('6.3.1',   '6.3',   3, 'Validate',      'B', 'com.evratia.client.plan.action.edi.ActionHandlerValidate',         'icons/plan/button/EDI/EDI_Validate.png', 631),
('6.3.2',   '6.3',   3, 'Translate History','B', 'com.evratia.client.plan.action.edi.ActionHandlerTranslate',     'icons/plan/button/EDI/EDI_Translate_History.png', 632),
('6.3.3',   '6.3',   3, 'Send by E-mail','B', 'com.evratia.client.plan.action.edi.ActionHandlerSendEDIbyEmail',   'icons/plan/button/EDI/EDI_Send_Email.png', 633),
('6.4',     '6',     2, 'Manage',  'G', NULL, NULL, 640),
('6.4.1',   '6.4',   3, 'Trading Partners','B', 'com.evratia.client.plan.action.edi.ActionHandlerManageTradingPartners','icons/plan/button/EDI/EDI_Trading_Partners.png', 641),
('6.4.2',   '6.4',   3, 'Sender',        'B', 'com.evratia.client.plan.action.edi.ActionHandlerManageSender',     'icons/plan/button/EDI/EDI_Sender.png', 642),
('6.4.3',   '6.4',   3, 'Contacts',      'B', 'com.evratia.client.plan.action.edi.ActionHandlerManageContacts',   'icons/plan/button/EDI/EDI_Contacts.png', 643),

('2',       NULL,    1, 'CBF',     'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 700),
('2.1',     '2',     2, 'CBF',     'G', NULL, NULL, 710),
('2.1.1',   '2.1',   3, 'New CBF',       'B', 'com.evratia.client.plan.action.cbf.ActionHandlerNewCbf',           'icons/plan/button/CBF/CBF_New.png', 711),
('2.1.2',   '2.1',   3, 'CBF Editor',    'B', 'com.evratia.client.plan.action.cbf.ActionHandlerEditor',           'icons/plan/button/CBF/CBF_Editor.png', 712),
('2.1.3',   '2.1',   3, 'CBF Summary',   'B', 'com.evratia.client.plan.action.cbf.ActionHandlerSummary',          'icons/plan/button/CBF/CBF_Summary.png', 713),
('2.1.4',   '2.1',   3, 'Abbreviation',  'B', 'com.evratia.client.plan.action.cbf.ActionHandlerAbbreviation',     'icons/plan/button/CBF/CBF_Abbreviation.png', 714),
('2.2',     '2',     2, 'CBF Plan', 'G', NULL, NULL, 720),
('2.2.1',   '2.2',   3, 'New Plan',      'B', 'com.evratia.client.plan.action.cbf.ActionHandlerPlanNew',          'icons/plan/button/CBF/CBF_Plan_New.png', 721),
('2.2.2',   '2.2',   3, 'Plan Summary',  'B', 'com.evratia.client.plan.action.cbf.ActionHandlerPlanSummary',      'icons/plan/button/CBF/CBF_Plan_Summary.png', 722),
('2.3',     '2',     2, 'Setting', 'G', NULL, NULL, 730),
('2.3.1',   '2.3',   3, 'Config',        'B', 'com.evratia.client.plan.action.cbf.ActionHandlerConfig',           'icons/plan/button/CBF/CBF_Config.png', 731),

('9',       NULL,    1, 'OPTIMIZATION', 'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 800),
('9.1',     '9',     2, 'Schedule', 'G', NULL, NULL, 810),
('9.1.1',   '9.1',   3, 'Vessel Schedule','B', 'com.evratia.client.plan.action.opti.ActionHandlerVslSchedule',    'icons/plan/button/opti/Opti_Vessel_Schedule.png', 811),
('9.1.2',   '9.1',   3, 'Port Info',     'B', 'com.evratia.client.plan.action.opti.ActionHandlerPortInfo',        'icons/plan/button/opti/Opti_Port_Info.png', 812),
('9.2',     '9',     2, 'Simulation', 'G', NULL, NULL, 820),
('9.2.1',   '9.2',   3, 'New Simulation','B', 'com.evratia.client.plan.action.opti.ActionHandlerSimulationNew',   'icons/plan/button/opti/Opti_Simulation_New.png', 821),
('9.2.2',   '9.2',   3, 'Open Simulation','B', 'com.evratia.client.plan.action.opti.ActionHandlerSimulationOpen', 'icons/plan/button/opti/Opti_Simulation_Open.png', 822),
('9.3',     '9',     2, 'Creation', 'G', NULL, NULL, 830),
('9.4',     '9',     2, 'Plan',    'G', NULL, NULL, 840),
('9.4.1',   '9.4',   3, 'New Plan',      'B', 'com.evratia.client.plan.action.opti.ActionHandlerCreateView',      'icons/plan/button/opti/Opti_New_Plan.png', 841),
('9.4.2',   '9.4',   3, 'Plan List',     'B', 'com.evratia.client.plan.action.opti.ActionHandlerPlanView',        'icons/plan/button/opti/Opti_Plan_List.png', 842),
('9.4.3',   '9.4',   3, 'Running History','B', 'com.evratia.client.plan.action.opti.ActionHandlerHistoryView',    'icons/plan/button/opti/Opti_Running_History.png', 843),
('9.4.4',   '9.4',   3, 'Analysis Report','B', 'com.evratia.client.plan.action.opti.ActionHandlerOptiReport',     'icons/plan/button/opti/Opti_Analysis_Report.png', 844),
('9.5',     '9',     2, 'Setting', 'G', NULL, NULL, 850),
('9.5.1',   '9.5',   3, 'Option Code',   'B', 'com.evratia.client.plan.action.opti.ActionHandlerOptiOptionCode',  'icons/plan/button/opti/Opti_Option_Code.png', 851),
('9.5.2',   '9.5',   3, 'User Option',   'B', 'com.evratia.client.plan.action.opti.ActionHandlerOptiUserOptionCode','icons/plan/button/opti/Opti_User_Option.png', 852),

('10',      NULL,    1, 'STATISTICS', 'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 900),
('10.1',    '10',    2, 'Statistics', 'G', NULL, NULL, 910),
('10.1.1',  '10.1',  3, 'Statistic View','B', 'com.evratia.client.plan.action.stats.ActionHandlerContentsView',   'icons/plan/button/stats/Stats_Statistic_View.png', 911),
('10.1.2',  '10.1',  3, 'Export to Excel','B', 'com.evratia.client.plan.action.stats.ActionHandlerExportToExcel', 'icons/plan/button/stats/Stats_Export_Excel.png', 912),
('10.2',    '10',    2, 'Option',  'G', NULL, NULL, 920),

('12',      NULL,    1, 'REPORT',  'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 1000),
('12.1',    '12',    2, 'TDR',     'G', NULL, NULL, 1010),
('12.1.1',  '12.1',  3, 'TDR Preview',   'B', 'com.evratia.client.plan.action.report.ActionHandlerTDRPreview',    'icons/plan/button/report/Report_TDR_Preview.png', 1011),
('12.1.2',  '12.1',  3, 'Generate TDR',  'B', 'com.evratia.client.plan.action.report.ActionHandlerTDRGenerate',   'icons/plan/button/report/Report_TDR_Generate.png', 1012),
-- the report program's own commands (its bundle declares them, so they run in the plan program too)
('12.1.3',   '12.1',   3, 'TDR Info', 'B', '', 'icons/plan/button/report/Report_TDR_Info.png', 1013),
('12.1.3.1', '12.1.3', 4, 'TDR Header', 'B', 'com.evratia.client.report.command.ActionHandlerTdrHeader', 'icons/plan/button/report/Report_TDR_Header.png', 12131),
('12.1.3.2', '12.1.3', 4, 'TDR Summary', 'B', 'com.evratia.client.report.command.ActionHandlerTdrSummary', 'icons/plan/button/report/Report_TDR_Summary.png', 12132),
('12.1.3.3', '12.1.3', 4, 'Detail (Auto)', 'B', 'com.evratia.client.report.command.ActionHandlerTdrDetailInfoA', 'icons/plan/button/report/Report_TDR_Detail_A.png', 12133),
('12.1.3.4', '12.1.3', 4, 'Detail (Manual)', 'B', 'com.evratia.client.report.command.ActionHandlerTdrDetailInfoM', 'icons/plan/button/report/Report_TDR_Detail_M.png', 12134),
('12.1.3.5', '12.1.3', 4, 'Remark', 'B', 'com.evratia.client.report.command.ActionHandlerTdrRemark', 'icons/plan/button/report/Report_TDR_Remark.png', 12135),
('12.1.3.6', '12.1.3', 4, 'Terminal Performance', 'B', 'com.evratia.client.report.command.ActionHandlerTerminalPerformance', 'icons/plan/button/report/Report_TDR_Performance.png', 12136),
('12.2',     '12',     2, 'RDR / BSA', 'G', NULL, NULL, 1020),
('12.2.1',   '12.2',   3, 'RDR Preview', 'B', 'com.evratia.client.report.command.ActionHandlerRdrPreview', 'icons/plan/button/report/Report_RDR_Preview.png', 1021),
('12.2.2',   '12.2',   3, 'Vessel Movement', 'B', 'com.evratia.client.report.command.ActionHandlerVesselMovement', 'icons/plan/button/report/Report_RDR_Movement.png', 1022),
('12.2.3',   '12.2',   3, 'BSA', 'B', '', 'icons/plan/button/report/Report_BSA.png', 1023),
('12.2.3.1', '12.2.3', 4, 'BSA Manager', 'B', 'com.evratia.client.report.command.ActionHandlerTdrBsaManager', 'icons/plan/button/report/Report_BSA_Manager.png', 12231),
('12.2.3.2', '12.2.3', 4, 'Slot Allocation', 'B', 'com.evratia.client.report.command.ActionHandlerBasicSlotAllocation', 'icons/plan/button/report/Report_BSA_Allocation.png', 12232),
('12.2.3.3', '12.2.3', 4, 'Slot Release', 'B', 'com.evratia.client.report.command.ActionHandlerBasicSlotRelease', 'icons/plan/button/report/Report_BSA_Release.png', 12233),
('12.2.3.4', '12.2.3', 4, 'Slot Swap', 'B', 'com.evratia.client.report.command.ActionHandlerBasicSlotSwap', 'icons/plan/button/report/Report_BSA_Swap.png', 12234),
('12.2.3.5', '12.2.3', 4, 'BSA / HC Ratio', 'B', 'com.evratia.client.report.command.ActionHandlerBsaNHcRatio', 'icons/plan/button/report/Report_BSA_HC_Ratio.png', 12235),

('3',       NULL,    1, 'CODE',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 1100),
('3.1',     '3',     2, 'Code',    'G', NULL, NULL, 1110),
('3.1.1',   '3.1',   3, 'Operator',      'B', 'com.evratia.client.plan.action.code.ActionHandlerOperator',        'icons/plan/button/code/Code_Operator.png', 1111),
('3.1.2',   '3.1',   3, 'Port',          'B', 'com.evratia.client.plan.action.code.ActionHandlerPort',            'icons/plan/button/code/Code_Port.png', 1112),
('3.1.3',   '3.1',   3, 'Lane',          'B', 'com.evratia.client.plan.action.code.ActionHandlerLane',            'icons/plan/button/code/Code_Lane.png', 1113),
('3.1.4',   '3.1',   3, 'Vessel',        'B', 'com.evratia.client.plan.action.code.ActionHandlerVessel',          'icons/plan/button/code/Code_Vessel.png', 1114),
('3.1.5',   '3.1',   3, 'Terminal Code', 'B', 'com.evratia.client.plan.action.code.ActionHandlerTerminalCode',    'icons/plan/button/code/Code_Terminal_Code.png', 1115),
('3.1.6',   '3.1',   3, 'Container Type/Size','B', 'com.evratia.client.plan.action.code.ActionHandlerContainerType_Size','icons/plan/button/code/Code_Container_Type_Size.png', 1116),
('3.2',     '3',     2, 'Cargo Code', 'G', NULL, NULL, 1120),
('3.2.1',   '3.2',   3, 'Classification','B', 'com.evratia.client.plan.action.code.ActionHandlerClassification',  'icons/plan/button/code/Code_Classification.png', 1121),
('3.2.2',   '3.2',   3, 'Handling Instruction','B', 'com.evratia.client.plan.action.code.ActionHandlerHandlingInstruction','icons/plan/button/code/Code_Handling_Instruction.png', 1122),
('3.2.3',   '3.2',   3, 'Code for EDI',  'B', 'com.evratia.client.plan.action.code.ActionHandlerCodeforEDI',      'icons/plan/button/code/Code_Code_for_EDI.png', 1123),
('3.2.4',   '3.2',   3, 'Favorite Code', 'B', 'com.evratia.client.plan.action.code.ActionHandlerFavorite',        'icons/plan/button/code/Code_Favorite.png', 1124),
('3.3',     '3',     2, 'Policy',  'G', NULL, NULL, 1130),
('3.3.1',   '3.3',   3, 'Company Policy','B', 'com.evratia.client.plan.action.code.ActionHandlerCompanyPolicy',   'icons/plan/button/code/Code_Company_Policy.png', 1131),
('3.3.2',   '3.3',   3, 'Port Policy',   'B', 'com.evratia.client.plan.action.code.ActionHandlerPortPolicy',      'icons/plan/button/code/Code_Port_Policy.png', 1132),
('3.3.3',   '3.3',   3, 'Port Rotation', 'B', 'com.evratia.client.plan.action.code.ActionHandlerPortRotation',    'icons/plan/button/code/Code_Port_Rotation.png', 1133),
('3.4',     '3',     2, 'Weight',  'G', NULL, NULL, 1140),
('3.4.1',   '3.4',   3, 'Weight Group',  'B', 'com.evratia.client.plan.action.code.ActionHandlerWeightGroup',     'icons/plan/button/code/Code_Weight_Group.png', 1141),
('3.4.2',   '3.4',   3, 'Average Weight','B', 'com.evratia.client.plan.action.code.ActionHandlerAverageWeight',   'icons/plan/button/code/Code_Average_Weight.png', 1142),
('3.4.3',   '3.4',   3, 'Average Run',   'B', 'com.evratia.client.plan.action.code.ActionHandlerAverageRun',      'icons/plan/button/code/Code_Average_Run.png', 1143),
('3.5',     '3',     2, 'Synchronize', 'G', NULL, NULL, 1150),
('3.5.1',   '3.5',   3, 'Synchronize',   'B', 'com.evratia.client.plan.action.code.ActionHandlerSynchronize',     'icons/plan/button/code/Code_Synchronize.png', 1151),
('3.5.2',   '3.5',   3, 'DG Synchronize','B', 'com.evratia.client.plan.action.code.ActionHandlerDGSynchronize',   'icons/plan/button/code/Code_DG_Synchronize.png', 1152),

('4',       NULL,    1, 'WINDOWS', 'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 1200),
('4.1',     '4',     2, 'Perspective', 'G', NULL, NULL, 1210),
('4.1.1',   '4.1',   3, 'New Window',    'B', 'com.evratia.client.plan.action.window.ActionHandlerNewWindows',    'icons/plan/button/windows/Windows_New_Window.png', 1211),
('4.1.2',   '4.1',   3, 'Open Other',    'B', 'com.evratia.client.plan.action.window.ActionHandlerOpenOther',     'icons/plan/button/windows/Windows_Perspective_Open.png', 1212),
('4.1.3',   '4.1',   3, 'Save As',       'B', 'com.evratia.client.plan.action.window.ActionHandlerSaveAs',        'icons/plan/button/windows/Windows_Perspective_Registration.png', 1213),
('4.1.4',   '4.1',   3, 'Delete',        'B', 'com.evratia.client.plan.action.window.ActionHandlerDelete',        'icons/plan/button/windows/Windows_Perspective_Registration_delete.png', 1214),
('4.1.5',   '4.1',   3, 'Reset',         'B', 'com.evratia.client.plan.action.window.ActionHandlerReset',         'icons/plan/button/windows/Windows_Perspective_Reset.png', 1215),
('4.2',     '4',     2, 'Palette', 'G', NULL, NULL, 1220),
('4.2.1',   '4.2',   3, 'Palette Show',  'B', 'com.evratia.client.plan.action.window.ActionHandlerPaletteShow',   'icons/plan/button/windows/Windows_Palette_Show.png', 1221),
('4.2.2',   '4.2',   3, 'Palette Hide',  'B', 'com.evratia.client.plan.action.window.ActionHandlerPaletteHide',   'icons/plan/button/windows/Windows_Palette_Hide.png', 1222),
('4.2.3',   '4.2',   3, 'Port',          'B', 'com.evratia.client.plan.action.window.ActionHandlerPort',          'icons/plan/button/windows/Windows_Port.png', 1223),
('4.2.4',   '4.2',   3, 'Planning Mode', 'B', 'com.evratia.client.plan.action.window.ActionHandlerPlanningMode',  'icons/plan/button/windows/Windows_Planning_Mode.png', 1224),
('4.2.5',   '4.2',   3, 'Container Size','B', 'com.evratia.client.plan.action.window.ActionHandlerContainerSize', 'icons/plan/button/windows/Windows_Container_Size.png', 1225),
('4.2.6',   '4.2',   3, 'Cargo Type',    'B', 'com.evratia.client.plan.action.window.ActionHandlerCargoType',     'icons/plan/button/windows/Windows_Cargo_Type.png', 1226),
('4.2.7',   '4.2',   3, 'Container Type','B', 'com.evratia.client.plan.action.window.ActionHandlerContainerType', 'icons/plan/button/windows/Windows_Container_Type.png', 1227),
('4.2.8',   '4.2',   3, 'Weight Group',  'B', 'com.evratia.client.plan.action.window.ActionHandlerWeightGroup',   'icons/plan/button/windows/Windows_Weight_Group.png', 1228),
('4.3',     '4',     2, 'Window',  'G', NULL, NULL, 1230),
('4.3.1',   '4.3',   3, 'Close',         'B', 'com.evratia.client.plan.action.window.ActionHandlerClose',         'icons/plan/button/windows/Windows_Close.png', 1231),
('4.3.2',   '4.3',   3, 'Close All',     'B', 'com.evratia.client.plan.action.window.ActionHandlerCloseAll',      'icons/plan/button/windows/Windows_Close_All.png', 1232),
('4.3.3',   '4.3',   3, 'Preferences',   'B', 'com.evratia.client.plan.action.window.ActionHandlerPreference',    'icons/plan/button/windows/Windows_Preference.png', 1233),
('4.5',     '4',     2, 'Print',   'G', NULL, NULL, 1250),
('4.5.1',   '4.5',   3, 'Print',         'B', '',                                                                  'icons/plan/button/windows/Windows_Print.png', 1251),
('4.5.1.1', '4.5.1', 4, 'Plan Print',    'B', 'com.evratia.client.plan.action.window.ActionHandlerPlanPrint',     'icons/plan/button/windows/Windows_Print_Plan.png', 12511),
('4.5.1.2', '4.5.1', 4, 'Loaded List',   'B', 'com.evratia.client.plan.action.window.ActionHandlerPrintLoaded',   'icons/plan/button/windows/Windows_Print_Loaded.png', 12512),
('4.5.1.3', '4.5.1', 4, 'Loading List',  'B', 'com.evratia.client.plan.action.window.ActionHandlerPrintLoading',  'icons/plan/button/windows/Windows_Print_Loading.png', 12513),
('4.5.1.4', '4.5.1', 4, 'Stability',     'B', 'com.evratia.client.plan.action.window.ActionHandlerStability',     'icons/plan/button/windows/Windows_Print_Stability.png', 12514),

('13',      NULL,    1, 'HELP',    'T', 'com.evratia.client.plan.perspective.planPerspective', NULL, 1300),
('13.1',    '13',    2, 'Help',    'G', NULL, NULL, 1310),
('13.1.1',  '13.1',  3, 'Contents',      'B', 'com.evratia.client.plan.action.help.ActionHandlerContents',        'icons/plan/button/help/Help_Contents.png', 1311),
('13.1.2',  '13.1',  3, 'Search',        'B', 'com.evratia.client.plan.action.help.ActionHandlerSearch',          'icons/plan/button/help/Help_Search.png', 1312),
('13.1.3',  '13.1',  3, 'Dynamic Help',  'B', 'com.evratia.client.plan.action.help.ActionHandlerDynamicHelp',     'icons/plan/button/help/Help_Dynamic_Help.png', 1313),
('13.1.4',  '13.1',  3, 'Feature',       'B', 'com.evratia.client.plan.action.help.ActionHandlerFeature',         'icons/plan/button/help/Help_Feature.png', 1314),
('13.2',    '13',    2, 'User',    'G', NULL, NULL, 1320),
('13.2.1',  '13.2',  3, 'Change Password','B', 'com.evratia.client.plan.action.help.ActionHandlerPassword',       'icons/plan/button/help/Help_Password.png', 1321),
('13.2.2',  '13.2',  3, 'Login User Status','B', 'com.evratia.client.plan.action.help.ActionHandlerLoginUserStatus','icons/plan/button/help/Help_Login_User_Status.png', 1322),
('13.2.3',  '13.2',  3, 'Resource History','B', 'com.evratia.client.plan.action.help.ActionHandlerHistory',       'icons/plan/button/help/Help_Resource_History.png', 1323),
('13.2.4',  '13.2',  3, 'Delete Plan',   'B', 'com.evratia.client.plan.action.help.ActionHandlerDeletePlan',      'icons/plan/button/help/Help_Delete_Plan.png', 1324);

INSERT IGNORE INTO COM_AUTH (AUTH_ID, MDL_ID, AUTH_CD) SELECT 'PLANNER', MDL_ID, 'CRUD' FROM COM_MDL;

-- the report program's try: voyage 0002 E of TRY1 calls at KRPUS, then CNSHA; the final plan of the KRPUS call
-- holds five containers to CNSHA (a dry 20', a high cube reefer, a dangerous 20', an awkward open top, one of
-- operator TRZ), which the TDRs of both calls and the RDR of region AS are made from; the BSA of TRL's TRY1 eastbound
INSERT IGNORE INTO COM_OPR_CD (OPR_CD, OPR_NM, OPR_ABBR_NM, OPR_BG_COLR_CTNT, OPR_FRGRND_COLR_CTNT) VALUES
('TRZ', 'TRY PARTNER LINE', 'TRZ', '{255,230,200}', '{0,0,0}');
INSERT IGNORE INTO VSL_SKD (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, LANE_CD, PLN_TP_CD, FINAL_FLG, LI_FLG, EFINAL_FLG,
  USR_ID, ETA, ETB, ETD, UPD_DT) VALUES
('TRY1', '0002', 'E', 'KRPUS', '1', 'TRL', 'F', 'Y', 'N', 'N', 'planner',
 '2026-12-20 08:00:00', '2026-12-20 10:00:00', '2026-12-21 08:00:00', '2026-12-19 12:00:00'),
('TRY1', '0002', 'E', 'CNSHA', '1', 'TRL', 'F', 'N', 'N', 'N', 'planner',
 '2026-12-23 08:00:00', '2026-12-23 10:00:00', '2026-12-24 08:00:00', '2026-12-19 12:00:00');
INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, CNTR_NO, BAY, ROW_NO, TIER, OPR_CD,
  FE, POL, POD, SZTP, CNTR_SIZE, WGT, CARGO_TYPE, TEMP, IMDG, UNNO, OVER_P, OVER_S, OVER_H, OVER_SLOTP, OVER_SLOTS, OVER_SLOTH)
SELECT C.* FROM (
  SELECT 'TRY1' V, '0002' Y, 'E' D, 'KRPUS' P, '1' I, 'F' T, 'TRYU0000101' K, 'TRYU0000101' N, '01' B, '02' R, '82' L, 'TRY' O,
         'F' FE, 'KRPUS' POL, 'CNSHA' POD, '22G1' ST, '2' SZ, 14.5 W, 'N' CT, NULL TM, NULL IM, NULL UN, NULL OP, NULL OS,
         NULL OH, NULL SP, NULL SS, NULL SH FROM DUAL
  UNION ALL SELECT 'TRY1', '0002', 'E', 'KRPUS', '1', 'F', 'TRYU0000102', 'TRYU0000102', '02', '02', '82', 'TRY', 'F', 'KRPUS',
         'CNSHA', '45R1', 'H', 20, 'RF', '-18', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM DUAL
  UNION ALL SELECT 'TRY1', '0002', 'E', 'KRPUS', '1', 'F', 'TRYU0000103', 'TRYU0000103', '01', '04', '82', 'TRY', 'F', 'KRPUS',
         'CNSHA', '22G1', '2', 12, 'DG', NULL, '3', '1263', NULL, NULL, NULL, NULL, NULL, NULL FROM DUAL
  UNION ALL SELECT 'TRY1', '0002', 'E', 'KRPUS', '1', 'F', 'TRYU0000104', 'TRYU0000104', '02', '04', '82', 'TRY', 'F', 'KRPUS',
         'CNSHA', '42U1', '4', 18, 'AK', NULL, NULL, NULL, '20', '20', '30', '1', '1', '1' FROM DUAL
  UNION ALL SELECT 'TRY1', '0002', 'E', 'KRPUS', '1', 'F', 'TRZU0000201', 'TRZU0000201', '01', '06', '82', 'TRZ', 'E', 'KRPUS',
         'CNSHA', '22G1', '2', 2.2, 'EM', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM DUAL) C
 WHERE NOT EXISTS (SELECT 1 FROM PLN_BAY_CNTR X WHERE X.VSL_CD = 'TRY1' AND X.VOY_NO = '0002' AND X.PORT_CD = 'KRPUS');
INSERT IGNORE INTO BSA_ALOC (LANE_CD, VSL_CD, DIR_CD, OPERATOR, QTY_TOTAL, WEIGHT_TOTAL, QTY_HC, RATE_HC, QTY45, RATE_UNDER45,
  RATE_OVER45, TOTAL_RATE) VALUES
('TRL', 'TRY1', 'E', 'TRY', '100', '1500', '10', '1.5', '5', '1.2', '1.5', 'R'),
('TRL', 'TRY1', 'E', 'TRZ', '50', '700', '5', '1.5', '2', '1.2', '1.5', 'R');

-- ribbon buttons of the report and statistics jobs the tabs above leave out (the report program's own TDR/RDR
-- commands: upload a TDR, open a saved TDR or RDR, generate an RDR, save the TDR or RDR file that the report
-- program's Open TDR File / Open RDR File read; the statistics search, group and report
-- registration), with the planner group's rights on them
INSERT IGNORE INTO COM_MDL (MDL_ID, PRNT_MDL_ID, MDL_LVL, MDL_NM, PGM_CD, PGM_NM, BTN_IMG_NM, DSP_SEQ) VALUES
('10.1.3',   '10.1',   3, 'Data Model', 'B', 'com.evratia.client.stats.command.statisticsDataModel', 'icons/plan/button/stats/Stats_Statistic_View.png', 913),
('10.1.4',   '10.1',   3, 'Group Register', 'B', 'com.evratia.client.stats.command.GroupRegister', 'icons/plan/button/stats/Stats_Statistic_View.png', 914),
('10.1.5',   '10.1',   3, 'Report Register', 'B', 'com.evratia.client.stats.command.templeteRegister', 'icons/plan/button/stats/Stats_Statistic_View.png', 915),
('12.1.4',   '12.1',   3, 'Upload TDR', 'B', 'com.evratia.client.report.command.ActionHandlerSaveTdr', 'icons/plan/button/report/Report_TDR_Info.png', 1014),
('12.1.5',   '12.1',   3, 'Open TDR', 'B', 'com.evratia.client.report.command.ActionHandlerOpenTDR', 'icons/plan/button/report/Report_TDR_Preview.png', 1015),
('12.2.4',   '12.2',   3, 'Generate RDR', 'B', 'com.evratia.client.report.command.ActionHandlerGenerateRdr', 'icons/plan/button/report/Report_TDR_Generate.png', 1024),
('12.2.5',   '12.2',   3, 'Open RDR', 'B', 'com.evratia.client.report.command.ActionHandlerOpenRDR', 'icons/plan/button/report/Report_RDR_Preview.png', 1025),
('12.1.6',   '12.1',   3, 'Save TDR File', 'B', 'com.evratia.client.report.command.ActionHandlerSaveTDR', 'icons/plan/button/report/Report_TDR_Info.png', 1016),
('12.2.6',   '12.2',   3, 'Save RDR File', 'B', 'com.evratia.client.report.command.ActionHandlerSaveRDR', 'icons/plan/button/report/Report_RDR_Preview.png', 1026);
INSERT IGNORE INTO COM_AUTH (AUTH_ID, MDL_ID, AUTH_CD) SELECT 'PLANNER', MDL_ID, 'CRUD' FROM COM_MDL
 WHERE MDL_ID IN ('10.1.3', '10.1.4', '10.1.5', '12.1.4', '12.1.5', '12.2.4', '12.2.5', '12.1.6', '12.2.6');

-- the try's vessel and its call (the vessel profile TRY1.cvp in the client's define folder, see README) and the
-- weight group of its lane
INSERT IGNORE INTO VSL_SKD (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, LANE_CD, PLN_TP_CD, FINAL_FLG, LI_FLG, EFINAL_FLG,
  USR_ID, ETA, ETB, ETD, UPD_DT) VALUES
('TRY1', '0001', 'E', 'KRPUS', '1', 'TRL', 'F', 'Y', 'N', 'N', 'planner',
 '2026-12-15 08:00:00', '2026-12-15 10:00:00', '2026-12-16 08:00:00', '2026-12-14 12:00:00');

INSERT IGNORE INTO WGT_GRP (LANE_CD, FULL20_XTRA_WGT, FULL20_HVY_WGT, FULL20_MID_WGT, FULL20_LGT_WGT, FULL20_UTR_LGT_WGT,
  MTY20_WGT, FULL40_XTRA_WGT, FULL40_HVY_WGT, FULL40_MID_WGT, FULL40_LGT_WGT, FULL40_UTR_LGT_WGT, MTY40_WGT,
  FULL20_MTY_GRP_CD, FULL40_MTY_GRP_CD) VALUES
('TRL', '30', '24', '18', '12', '6', '2.2', '30', '26', '20', '14', '8', '3.8', 'E', 'E');

-- the directions of a call (system class C-009: the save and upload forms take the first letter as the code)
INSERT IGNORE INTO COM_CLSS_CD (CLSS_TP_CD, CLSS_CD, CLSS_DESC, CLSS_ORD_SEQ, DELT_FLG) VALUES
('C-009', 'E', 'East', 1, 'N'), ('C-009', 'W', 'West', 2, 'N'), ('C-009', 'N', 'North', 3, 'N'), ('C-009', 'S', 'South', 4, 'N');

-- the final plan of the try's call: three 20' boxes of operator TRY, KRPUS to CNSHA (size code 2, type N, cargo N)
INSERT INTO PLN_BAY_CNTR (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, CNTR_KEY, CNTR_NO, STS, BAY, ROW_NO, TIER,
  OPR_CD, FE, POL, POD, SZTP, SZTP_ISO, CNTR_SIZE, CNTR_TYPE, CARGO_TYPE, WGT)
  SELECT 'TRY1', '0001', 'E', 'KRPUS', '1', 'F', C.NO, C.NO, 'S', C.BAY, C.ROW_NO, C.TIER, 'TRY', 'F', 'KRPUS', 'CNSHA',
         '22G1', '22G1', '2', 'N', 'N', C.WGT
    FROM (SELECT 'TRYU0000011' AS NO, '01' AS BAY, '02' AS ROW_NO, '82' AS TIER, 14.5 AS WGT FROM DUAL
          UNION ALL SELECT 'TRYU0000022', '01', '04', '82', 12.0 FROM DUAL
          UNION ALL SELECT 'TRYU0000033', '05', '02', '84', 20.5 FROM DUAL) C
   WHERE NOT EXISTS (SELECT 1 FROM PLN_BAY_CNTR P WHERE P.VSL_CD = 'TRY1' AND P.VOY_NO = '0001');

-- the ports of the try's call and plan
INSERT IGNORE INTO COM_PORT_CD (PORT_CD, PORT_NM, PORT_ABBR_NM, RGN_CD, RGN_NM, ISO_PORT_CD, PORT_BG_COLR_CTNT, PORT_FRGRND_COLR_CTNT) VALUES
('KRPUS', 'BUSAN', 'PUS', 'AS', 'ASIA', 'KRPUS', '{255,255,255}', '{0,0,0}'),
('CNSHA', 'SHANGHAI', 'SHA', 'AS', 'ASIA', 'CNSHA', '{255,200,0}', '{0,0,0}');

-- the operator of the try's containers
INSERT IGNORE INTO COM_OPR_CD (OPR_CD, OPR_NM, OPR_ABBR_NM, OPR_BG_COLR_CTNT, OPR_FRGRND_COLR_CTNT) VALUES
('TRY', 'TRY LINE', 'TRY', '{200,230,255}', '{0,0,0}');

-- the size/type of the try's containers (22G1: 20' general purpose; size 2 = 20', as the plan's CntrProperty codes sizes)
INSERT IGNORE INTO CNTR_SZTP (OPR_CD, SZTP, CNTR_SZ, CNTR_TP, ISO2_SZTP, ISO6_SZTP) VALUES ('TRY', '22G1', '2', 'GP', '22G1', '22G1');
-- the size/type codes of a CBF's volume (D and the size: 20', 40', HC, 45') in the default list (operator KMB) that the
-- client's SztpConverter reads for their ISO 6346 codes: the CBF plan views count the CBF's boxes by them
INSERT IGNORE INTO CNTR_SZTP (OPR_CD, SZTP, CNTR_SZ, CNTR_TP, ISO2_SZTP, ISO6_SZTP) VALUES ('KMB', 'D2', '2', 'GP', NULL, '22G1'),
('KMB', 'D4', '4', 'GP', NULL, '42G1'), ('KMB', 'D5', 'H', 'GP', NULL, '45G1'), ('KMB', 'D7', 'L', 'GP', NULL, 'L5G1');
INSERT IGNORE INTO ISO_CNTR_TPSZ (CNTR_ISO_CD, ISO_CNTR_TPSZ_CD, CNTR_TP_CD, CNTR_SZ_CD) VALUES ('6346', '22G1', 'GP', '2'), ('2716', '2200', 'GP', '2');
-- a private size/type code (the ISO 2716 code 2200) of the default code 22G1
INSERT IGNORE INTO CNTR_TPSZ_DFLT_MAP (PRIVATE_TP_SZ_CODE, DEFAULT_TP_SZ_CODE) VALUES ('2200', '22G1');

-- the code tables of the code program: class types and their codes (A-001 the system's operator, C-001 container types,
-- C-002 sizes, C-003 ISO standards, C-004 regions, C-007 EDI categories, C-009 directions), the try's lane and vessel,
-- ISO port codes, a terminal, the lane's favourite ports and operator and its port rotation, a handling instruction,
-- an EDI conversion, dangerous goods policies and an average weight
INSERT IGNORE INTO COM_SYS_CD (CLSS_TP_CD, CLSS_TP_NM, SYS_AREA_CD, SYS_FLG, CLSS_CD_DESC) VALUES
('A-001', 'OPERATOR', 'A', 'N', 'the operator the system works for'),
('C-001', 'CONTAINER TYPE', 'C', 'N', 'container types'),
('C-002', 'CONTAINER SIZE', 'C', 'N', 'container sizes'),
('C-003', 'ISO STANDARD', 'C', 'N', 'ISO size/type standards'),
('C-004', 'REGION', 'C', 'N', 'regions of the ports'),
('C-007', 'EDI CATEGORY', 'C', 'N', 'categories of the EDI code conversion'),
('C-009', 'DIRECTION', 'C', 'N', 'directions of a call');
INSERT IGNORE INTO COM_CLSS_CD (CLSS_TP_CD, CLSS_CD, CLSS_DESC, USE_ST_DT, USE_END_DT, CLSS_ORD_SEQ) VALUES
('A-001', 'TRY', 'TRY LINE', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-001', 'GP', 'DRY', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-001', 'RF', 'REEFER', '2020-01-01', '9999-12-31 23:59:59', 2),
('C-002', '2', '20''', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-002', '4', '40''', '2020-01-01', '9999-12-31 23:59:59', 2),
('C-003', '6346', 'ISO6', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-003', '2716', 'ISO2', '2020-01-01', '9999-12-31 23:59:59', 2),
('C-004', 'AS', 'ASIA', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-004', 'EU', 'EUROPE', '2020-01-01', '9999-12-31 23:59:59', 2),
('C-007', 'PORT', 'PORT', '2020-01-01', '9999-12-31 23:59:59', 1),
('C-007', 'OPER', 'OPERATOR', '2020-01-01', '9999-12-31 23:59:59', 2);
INSERT IGNORE INTO COM_LANE_CD (LANE_CD, LANE_DESC) VALUES ('TRL', 'TRY LANE');
INSERT IGNORE INTO COM_VSL_CD (VSL_CD, VSL_NM, VSL_CALL_SGN_NM) VALUES ('TRY1', 'TRY ONE', 'D7TR1');
INSERT IGNORE INTO COM_ISO_PORT_CD (PORT_CD) VALUES ('KRPUS'), ('CNSHA'), ('JPTYO');
INSERT IGNORE INTO COM_TML_CD (PORT_CD, YARD_CD, OPR_NM, ALONGSIDE, DEPTH_CANEL, DEPTH_BERTH, DRAFT_NORMAL, DRAFT_MAX, DRAFT_AIR,
  BERTH_LEN, TURN_BSN) VALUES ('KRPUS', 'PNC', 'PUSAN NEWPORT', 'P', '17', '16', '14', '15.5', '50', '1200', '600');
INSERT IGNORE INTO COM_LANE_FVRT (LANE_CD, CATE_CD, FAVORITE_CD, ABBR_NM, BG_COLR_CTNT, FRGRND_COLR_CTNT, ORD_SEQ, FVRT_RMK) VALUES
('TRL', 'PORT', 'KRPUS', 'PUS', '{255,255,255}', '{0,0,0}', 1, ''),
('TRL', 'PORT', 'CNSHA', 'SHA', '{255,200,0}', '{0,0,0}', 2, ''),
('TRL', 'OPER', 'TRY', 'TRY', '{200,230,255}', '{0,0,0}', 1, '');
INSERT IGNORE INTO COM_LANE_PORT_ROT (LANE_CD, PORT_SEQ, PRNT_PORT_SEQ, PORT_CD, DIR_CD, PORT_ABBR_NM, PORT_DESC, BG_COLR_CTNT,
  FRGRND_COLR_CTNT) VALUES
('TRL', 1, 0, 'KRPUS', 'E', 'PUS', 'BUSAN', '{255,255,255}', '{0,0,0}'),
('TRL', 2, 0, 'CNSHA', 'E', 'SHA', 'SHANGHAI', '{255,200,0}', '{0,0,0}');
INSERT IGNORE INTO COM_HNDL_INSTR_CD (LANE_CD, ADJ_CD, ADJ_NM) VALUES ('TRL', 'OD', 'ON DECK ONLY');
INSERT IGNORE INTO COM_EDI_CNVT_CD (PRNR_CD, CATE_CD, PRIV_CD, UNIV_CD) VALUES ('ZZZZZ', 'PORT', 'PUS', 'KRPUS');
INSERT IGNORE INTO COM_CO_PLCY (OPR_CD, IMDG_LIST_CTNT, UNNO_LIST_CTNT) VALUES ('TRY', '1.1,1.2', '');
INSERT IGNORE INTO COM_PORT_PLCY (PORT_CD, USE_ST_DT, USE_END_DT, IMDG_LIST_CTNT, UNNO_LIST_CTNT) VALUES
('KRPUS', '2020-01-01', '9999-12-31 23:59:59', '1.1', '');
INSERT IGNORE INTO AVG_WGT (LANE_CD, POL_CD, POD_CD, FULL20_AVG_WGT, FULL40_AVG_WGT, FULL20_XTRA_WGT, FULL20_HVY_WGT, FULL20_MID_WGT,
  FULL20_LGT_WGT, FULL20_UTR_LGT_WGT, MTY20_WGT, FULL40_XTRA_WGT, FULL40_HVY_WGT, FULL40_MID_WGT, FULL40_LGT_WGT, FULL40_UTR_LGT_WGT,
  MTY40_WGT, FULL20_MTY_GRP_CD, FULL40_MTY_GRP_CD) VALUES
('TRL', 'KRPUS', 'CNSHA', '14.5', '18', '28', '22', '16', '10', '5', '2.2', '29', '24', '19', '13', '7', '3.8', 'E', 'E');

-- optimization (the opti program and the plan's OPTIMIZATION tab): TRY1's next call at CNSHA, the crane defaults of
-- Port Info and option codes whose columns name the engine's options
INSERT IGNORE INTO VSL_SKD (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, LANE_CD, PLN_TP_CD, FINAL_FLG, LI_FLG, EFINAL_FLG,
  USR_ID, ETA, ETB, ETD, UPD_DT) VALUES
('TRY1', '0001', 'E', 'CNSHA', '1', 'TRL', 'F', 'N', 'N', 'N', 'planner',
 '2026-12-18 08:00:00', '2026-12-18 10:00:00', '2026-12-19 08:00:00', '2026-12-14 12:00:00');
INSERT IGNORE INTO OPT_PORT_INFO (SEQ_NO, GC_COUNT, GC_INTERVAL, GC_MAX_TIER, GC_MAX_ROW, GC_LH_TP, ALSD_CD, TWIN) VALUES
(1, 3, 2, 6, 18, 'L', 'P', 'Y');
INSERT IGNORE INTO OPT_OPT_CD (OPT_CD, OPT_GRP, OPT_NM, OPT_DESC, OPT_COL, OPT_TP, OPT_DEFAULT, OPT_RAN_FM, OPT_RAN_TO, CRE_USR) VALUES
('O001', 'O', 'DG cargo', 'Consider dangerous cargo', 'CONSDR_DCGO_FLG', 'BOOLEAN', 'Y', '', '', 'planner'),
('O002', 'O', 'Whole bay POD', 'One POD for a whole bay', 'WHOLE_BAY_POD_FLG', 'BOOLEAN', 'N', '', '', 'planner'),
('O003', 'O', 'Restow', 'Allow restows', 'RESTOW_FLG', 'BOOLEAN', 'N', '', '', 'planner'),
('P001', 'P', '20ft in hold', 'Max 20ft tiers in hold', 'HLD20_CAPA', 'INTEGER', '4', '', '', 'planner'),
('P002', 'P', 'On deck max tier', 'Max tiers on deck', 'ONDECK_MAX_TR_VAL', 'INTEGER', '5', '', '', 'planner'),
('F001', 'F', 'Move cost', 'Cost of a move', 'COST_MV_VAL', 'INTEGER', '10', '0', '100', 'planner'),
('F002', 'F', 'Restow cost', 'Cost of a restow', 'COST_STW_VAL', 'INTEGER', '50', '0', '100', 'planner');

-- IMDG: the try vessel's ship's certificate (no class 1.1 in bay 01) and CNSHA's port policy (no class 7)
INSERT INTO IMDG_RESTRICT (VSL_CD, IMDG_TYPE, IMDG_LIST, CARGO, AREA, RESTRICT_BAYS, FLASH_POINT, CNTR_TYPE, UPDATE_USER, UPDATE_DATE)
  SELECT 'TRY1', 'C', '1.1', 'N', 'W', '01', '', '', 'planner', '2026-12-14 12:00:00' FROM DUAL
   WHERE NOT EXISTS (SELECT 1 FROM IMDG_RESTRICT WHERE VSL_CD = 'TRY1');
INSERT IGNORE INTO COM_PORT_PLCY (PORT_CD, USE_ST_DT, USE_END_DT, IMDG_LIST_CTNT, UNNO_LIST_CTNT, CHK_THRU_CNTR_FLG)
  VALUES ('CNSHA', '2026-01-01', '2027-12-31', '7', '', 'Y');

-- EDI: the trading partner TRY (the recipient of the try's BAPLIE) with one contact, and the sender SPM
INSERT IGNORE INTO EDI_TRADING_PARTNER (PARTNER_ID, NETWORK_TYPE, EMAIL_ADDR, CONTROL_NO, FILE_EXT_SEND, FILE_EXT_RECV,
  DATE_FORMAT, CNTR_SZTP_TYPE, CRLF_YN, FTP_SERVER_IP, FTP_USER, FTP_PASSWORD, FTP_PORT) VALUES
('TRY', 'email', 'edi@try.example', '0', 'edi', 'edi', 'CCYY', 'ISO6', 'Y', '', '', '', 0);
INSERT IGNORE INTO EDI_CONTACT (PARTNER_ID, EMAIL) VALUES ('TRY', 'planner@try.example');
INSERT IGNORE INTO EDI_SENDER (SENDER_ID, QUALIFIER_ID, CARRIER_CODE) VALUES ('SPM', '', 'SPM');


-- a CBF of the try's call: four full 20' of TRY to CNSHA, one of them a reefer
INSERT IGNORE INTO BKG_FCAST (BKG_FCAST_NO, VSL_CD, SKD_VOY_NO, SKD_DIR_CD, POL_CD, LANE_CD, FCAST_SEQ, BKG_FCAST_NM, RMK,
  CRE_USR_ID, CRE_DT) VALUES ('TRY10001EKRPUS01', 'TRY1', '0001', 'E', 'KRPUS', 'TRL', 1, 'TRY1 0001 first forecast', '', 'planner', '2026-12-14 12:00:00');
INSERT IGNORE INTO BKG_FCAST_VOL (BKG_FCAST_NO, POD_CD, OPR_CD, CNTR_SZ_CD, FULL_MTY_CD, CGO_TP_CD, WGT_GRP_CD, CNTR_QTY, TOT_WGT) VALUES
('TRY10001EKRPUS01', 'CNSHA', 'TRY', '2', 'F', 'N', 'A', 4, 58);
INSERT IGNORE INTO BKG_FCAST_SPCL (SPCL_SEQ, BKG_FCAST_NO, SPCL_CGO_KND, POD_CD, OPR_CD, CNTR_TP_CD, CNTR_SZ_CD, CGO_TP_CD, TEMP_VAL,
  TEMP_VAL_STR, CNTR_QTY, CNTR_WGT, WGT_GRP_CD, FCAST_RMK, CRE_USR_ID) VALUES
(1, 'TRY10001EKRPUS01', 'RF', 'CNSHA', 'TRY', 'R', '2', 'RF', '-18', '-18C', 1, 14.5, 'A', '', 'planner');
