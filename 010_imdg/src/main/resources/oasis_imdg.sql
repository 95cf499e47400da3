-- The IMDG database oasis_imdg.mdb (general folder) as the client's SQL reads it: ImdgSetDb (dg_unno; IMDG_4020 and
-- IMDG_4122, the tables of the code versions 40-20 and 41-22 of the IMDG preference page), ShipCertification
-- (CD_VESSEL), Migration (un_dg_code into dg_unno). ImdgDbSetup loads it into a new file through UCanAccess.
-- Rows: the UN numbers of the seeds' DG rows and of imdg.xml.

CREATE TABLE dg_unno (unno VARCHAR(4), seq VARCHAR(10), psn VARCHAR(255), imdg VARCHAR(10), cmpt_group VARCHAR(10),
  sub_risk VARCHAR(20), stowage_category VARCHAR(10), ext_imdg VARCHAR(10), segregation_group VARCHAR(50),
  segregation_table VARCHAR(50), segregation_table2 VARCHAR(50), pack_group VARCHAR(10), special_prov VARCHAR(100),
  mp VARCHAR(10), clear_living VARCHAR(10), foodstuffs VARCHAR(10), heat_source VARCHAR(10), shade_radient VARCHAR(10),
  flashpoint VARCHAR(20), fp_group VARCHAR(10), stowage_segregation VARCHAR(255), property_observations VARCHAR(255),
  limited_qty VARCHAR(20), pack_instr VARCHAR(50), pack_prov VARCHAR(50), ibc_instr VARCHAR(50), ibc_prov VARCHAR(50),
  tank_imo VARCHAR(50), tank_un VARCHAR(50), tank_prov VARCHAR(100), ems VARCHAR(20), psa_rule VARCHAR(50),
  lpk_rule VARCHAR(50), slpa_rule VARCHAR(50), general_remark VARCHAR(255), not_mix_class1 VARCHAR(10),
  cargo_type VARCHAR(10));

CREATE TABLE IMDG_4122 (unno VARCHAR(4), seq VARCHAR(10), psn VARCHAR(255), imdg VARCHAR(10), cmpt_group VARCHAR(10),
  sub_risk VARCHAR(20), stowage_category VARCHAR(10), ext_imdg VARCHAR(10), segregation_group VARCHAR(50),
  segregation_table VARCHAR(50), segregation_table2 VARCHAR(50), pack_group VARCHAR(10), special_prov VARCHAR(100),
  mp VARCHAR(10), clear_living VARCHAR(10), foodstuffs VARCHAR(10), heat_source VARCHAR(10), shade_radient VARCHAR(10),
  flashpoint VARCHAR(20), fp_group VARCHAR(10), stowage_segregation VARCHAR(255), property_observations VARCHAR(255),
  limited_qty VARCHAR(20), pack_instr VARCHAR(50), pack_prov VARCHAR(50), ibc_instr VARCHAR(50), ibc_prov VARCHAR(50),
  tank_imo VARCHAR(50), tank_un VARCHAR(50), tank_prov VARCHAR(100), ems VARCHAR(20), cargo_type VARCHAR(10),
  stowage_handling VARCHAR(50), segregation VARCHAR(50), nos VARCHAR(10));

CREATE TABLE CD_VESSEL (vsl_cd VARCHAR(4), class11 VARCHAR(10), class12 VARCHAR(10), class13 VARCHAR(10),
  class14 VARCHAR(10), class15 VARCHAR(10), class16 VARCHAR(10), class21 VARCHAR(10), class22 VARCHAR(10),
  class23 VARCHAR(10), class3 VARCHAR(10), class41 VARCHAR(10), class42 VARCHAR(10), class43 VARCHAR(10),
  class51 VARCHAR(10), class52 VARCHAR(10), class61 VARCHAR(10), class62 VARCHAR(10), class7 VARCHAR(10),
  class8 VARCHAR(10), class9 VARCHAR(10), fp_deck_a VARCHAR(10), fp_deck_b VARCHAR(10), fp_deck_c VARCHAR(10),
  fp_hold_a VARCHAR(10), fp_hold_b VARCHAR(10), fp_hold_c VARCHAR(10), cg_deck_l VARCHAR(10), cg_deck_s VARCHAR(10),
  cg_deck_u VARCHAR(10), cg_deck_g VARCHAR(10), cg_hold_l VARCHAR(10), cg_hold_s VARCHAR(10), cg_hold_u VARCHAR(10),
  cg_hold_g VARCHAR(10));

CREATE TABLE un_dg_code (imo_un_no VARCHAR(4), imo_un_seq INTEGER, imo_substance VARCHAR(255), imo_class VARCHAR(10),
  imo_comp_gp VARCHAR(10), imo_srl VARCHAR(20), imo_stg_cat VARCHAR(10), imo_ext_div DOUBLE, imo_ext_seg VARCHAR(50),
  imo_pack_gp1 VARCHAR(10), imo_mari_poll VARCHAR(10), imo_clear VARCHAR(10), imo_food INTEGER, imo_heat INTEGER,
  imo_flash_f VARCHAR(20), imo_spc_info VARCHAR(255), imo_ind_skd VARCHAR(255), imo_limit VARCHAR(20),
  imo_pkg_inst VARCHAR(50), imo_pkg_prov VARCHAR(50), imo_ibc_inst VARCHAR(50), imo_ibc_prov VARCHAR(50),
  imo_tank_imo VARCHAR(50), imo_tank_un VARCHAR(50), imo_tank_prov VARCHAR(100), imo_ems_no VARCHAR(20),
  imo_psa VARCHAR(50), imo_lpk VARCHAR(50), imo_slpa VARCHAR(50), imo_rest_port VARCHAR(50), imo_rest_oper VARCHAR(50),
  imo_seg_rmks VARCHAR(255));

INSERT INTO IMDG_4122 (unno, seq, psn, imdg, pack_group, special_prov, flashpoint, stowage_category, limited_qty,
  pack_instr, ibc_instr, tank_un, tank_prov, ems, stowage_handling, segregation, property_observations) VALUES
  ('1203', '1', 'MOTOR SPIRIT or GASOLINE or PETROL', '3', 'II', '243 363 904', '-50', 'E', '1 L', 'P001', 'IBC02',
   'T4', 'TP1', 'F-E, S-E', NULL, NULL, 'Immiscible with water.');
INSERT INTO IMDG_4122 (unno, seq, psn, imdg, pack_group, special_prov, flashpoint, stowage_category, limited_qty,
  pack_instr, ibc_instr, tank_un, tank_prov, ems, stowage_handling, segregation, property_observations) VALUES
  ('1263', '1', 'PAINT', '3', 'II', '163 367', '23', 'B', '5 L', 'P001', 'IBC02', 'T4', 'TP1 TP8 TP28', 'F-E, S-E',
   NULL, NULL, 'Miscibility with water depends upon the composition.');
INSERT INTO IMDG_4122 (unno, seq, psn, imdg, pack_group, special_prov, flashpoint, stowage_category, limited_qty,
  pack_instr, ibc_instr, tank_un, tank_prov, ems, stowage_handling, segregation, segregation_group,
  property_observations) VALUES
  ('1830', '1', 'SULPHURIC ACID with more than 51% acid', '8', 'II', NULL, NULL, 'C', '1 L', 'P001', 'IBC02', 'T8',
   'TP2', 'F-A, S-B', 'SW15', 'SGG1+SG36+SG49', '1', 'Corrosive to most metals.');

CREATE TABLE IMDG_4020 AS (SELECT * FROM IMDG_4122) WITH DATA;

INSERT INTO dg_unno (unno, seq, psn, imdg, pack_group, special_prov, flashpoint, stowage_category, limited_qty,
  pack_instr, ibc_instr, tank_un, tank_prov, ems, property_observations)
  SELECT unno, seq, psn, imdg, pack_group, special_prov, flashpoint, stowage_category, limited_qty, pack_instr,
         ibc_instr, tank_un, tank_prov, ems, property_observations FROM IMDG_4122;

INSERT INTO CD_VESSEL (vsl_cd, fp_deck_a, fp_deck_b, fp_deck_c, fp_hold_a, fp_hold_b, fp_hold_c) VALUES
  ('TRY1', 'Y', 'Y', 'Y', 'Y', 'Y', 'N');
