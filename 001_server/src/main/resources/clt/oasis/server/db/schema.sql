-- Tables read by the login, session and menu statements (sqlmap/Author.xml, sqlmap/Plan.xml).
-- Loaded by bin/setup-db; every statement may run again.

-- user groups
CREATE TABLE IF NOT EXISTS COM_GRP (
  GRP_ID      VARCHAR(20)  NOT NULL PRIMARY KEY,
  GRP_NM      VARCHAR(100)
);

-- users: password as the login compares it; ADDR2 the comma-separated lanes the user works on
CREATE TABLE IF NOT EXISTS COM_USR (
  USR_ID      VARCHAR(20)  NOT NULL PRIMARY KEY,
  USR_NM      VARCHAR(100),
  USR_PWD     VARCHAR(100) NOT NULL,
  GRP_ID      VARCHAR(20),
  ADDR2       VARCHAR(200)
);

-- ribbon rows: level 1 tab (PGM_NM = perspective id), 2 group (G), 3 button (B),
-- 4 sub-button of a level-3 button (B); PGM_NM of a button is its command id (handler class name)
CREATE TABLE IF NOT EXISTS COM_MDL (
  MDL_ID      VARCHAR(20)  NOT NULL PRIMARY KEY,
  PRNT_MDL_ID VARCHAR(20),
  MDL_LVL     INT          NOT NULL,
  MDL_NM      VARCHAR(100),
  PGM_CD      CHAR(1),
  PGM_NM      VARCHAR(200),
  BTN_IMG_NM  VARCHAR(200),
  DSP_SEQ     INT          NOT NULL
);

-- rights of a user or a group (AUTH_ID) on a ribbon row: AUTH_CD holds C, R, U, D
CREATE TABLE IF NOT EXISTS COM_AUTH (
  AUTH_ID     VARCHAR(20)  NOT NULL,
  MDL_ID      VARCHAR(20)  NOT NULL,
  AUTH_CD     VARCHAR(10),
  PRIMARY KEY (AUTH_ID, MDL_ID)
);

-- login history: one row per login (its time to the millisecond names the session), closed by its logout
CREATE TABLE IF NOT EXISTS COM_USR_CNN_HIS (
  USR_ID      VARCHAR(20)  NOT NULL,
  LGIN_CNN_DT DATETIME(3)  NOT NULL,
  DIS_CNN_DT  DATETIME
);

-- system class codes (CodeDao, sqlmap/Code.xml): codes of one class type (A-001 operator, C-005 COD
-- reasons, C-006 shifting reasons, P-001/P-002 schedule types, P-004 delivery codes ...), valid from
-- USE_ST_DT to USE_END_DT
CREATE TABLE IF NOT EXISTS COM_CLSS_CD (
  CLSS_TP_CD   VARCHAR(10)  NOT NULL,
  CLSS_CD      VARCHAR(20)  NOT NULL,
  CLSS_DESC    VARCHAR(200),
  USE_ST_DT    DATE,
  USE_END_DT   DATE,
  CLSS_ORD_SEQ INT,
  DELT_FLG     CHAR(1)      DEFAULT 'N',
  PRIMARY KEY (CLSS_TP_CD, CLSS_CD)
);

-- container type/size codes of an operator: the type/size code and its type and size parts
CREATE TABLE IF NOT EXISTS CNTR_TPSZ_DTL (
  OPR_CD       VARCHAR(10)  NOT NULL,
  CNTR_TPSZ_CD VARCHAR(10)  NOT NULL,
  CNTR_TP_CD   VARCHAR(10),
  CNTR_SZ_CD   VARCHAR(10),
  PRIMARY KEY (OPR_CD, CNTR_TPSZ_CD)
);

-- container numbers of the R9 list (the client's size/type conversion checks a number against it)
CREATE TABLE IF NOT EXISTS CNTR_R9 (
  CNTR_NO      VARCHAR(20)  NOT NULL PRIMARY KEY
);

-- vessel schedule (port calls) of the plan's open-vessel search: vessel, voyage, direction, port, call
-- indicator, lane, plan type, the final / LI / empty final plan flags and the call's times
CREATE TABLE IF NOT EXISTS VSL_SKD (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  LANE_CD     VARCHAR(10),
  PLN_TP_CD   VARCHAR(10),
  FINAL_FLG   CHAR(1)      DEFAULT 'N',
  LI_FLG      CHAR(1)      DEFAULT 'N',
  EFINAL_FLG  CHAR(1)      DEFAULT 'N',
  USR_ID      VARCHAR(20),
  ETA         DATETIME,
  ETB         DATETIME,
  ETD         DATETIME,
  ATA         DATETIME,
  ATB         DATETIME,
  ATD         DATETIME,
  UPD_DT      DATETIME,
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND)
);

-- weight groups of a lane: the upper weights (tons) of the full 20'/40' weight classes and the empty weights
CREATE TABLE IF NOT EXISTS WGT_GRP (
  LANE_CD            VARCHAR(10)  NOT NULL PRIMARY KEY,
  FULL20_XTRA_WGT    VARCHAR(10),
  FULL20_HVY_WGT     VARCHAR(10),
  FULL20_MID_WGT     VARCHAR(10),
  FULL20_LGT_WGT     VARCHAR(10),
  FULL20_UTR_LGT_WGT VARCHAR(10),
  MTY20_WGT          VARCHAR(10),
  FULL40_XTRA_WGT    VARCHAR(10),
  FULL40_HVY_WGT     VARCHAR(10),
  FULL40_MID_WGT     VARCHAR(10),
  FULL40_LGT_WGT     VARCHAR(10),
  FULL40_UTR_LGT_WGT VARCHAR(10),
  MTY40_WGT          VARCHAR(10),
  FULL20_MTY_GRP_CD  VARCHAR(10),
  FULL40_MTY_GRP_CD  VARCHAR(10)
);

-- containers of a call's plans, by plan type (PLN_TP): L the pre-plan (LI), E the empty final plan, F (or P, the
-- pre-stowage code) the final plan; position (bay, row, tier), status (S stowed, L LI ...), operator, F/E, ports,
-- size/type, weight, cargo (reefer, DG, out of gauge, remarks, COD, handling instructions), VGM; PRE_POS and
-- SHFT_*: the position before a shift and its reason. A container may be listed twice (its slot and its shift),
-- so CNTR_KEY is no key. Widths as the plan client checks them before an upload.
CREATE TABLE IF NOT EXISTS PLN_BAY_CNTR (
  VSL_CD         VARCHAR(10)  NOT NULL,
  VOY_NO         VARCHAR(10)  NOT NULL,
  DIR_CD         VARCHAR(2)   NOT NULL,
  PORT_CD        VARCHAR(10)  NOT NULL,
  CALL_IND       VARCHAR(2)   NOT NULL,
  PLN_TP         CHAR(1)      NOT NULL,
  CNTR_KEY       VARCHAR(30)  NOT NULL,
  CNTR_NO        VARCHAR(20),
  STS            VARCHAR(2),
  BAY            VARCHAR(3),
  ROW_NO         VARCHAR(3),
  TIER           VARCHAR(3),
  OPR_CD         VARCHAR(10),
  FE             CHAR(1),
  POR            VARCHAR(10),
  POL            VARCHAR(10),
  POD            VARCHAR(10),
  POD2           VARCHAR(10),
  FPOD           VARCHAR(10),
  FDEST          VARCHAR(10),
  POD_ISO        VARCHAR(10),
  POD2_ISO       VARCHAR(10),
  SZTP           VARCHAR(4),
  SZTP_ISO       VARCHAR(4),
  CNTR_SIZE      VARCHAR(4),
  CNTR_TYPE      VARCHAR(4),
  CARGO_TYPE     VARCHAR(4),
  WGT            DECIMAL(8,2),
  WGT_GRP        VARCHAR(4),
  WGT_WT         VARCHAR(6),
  WGT_VGM        VARCHAR(6),
  DELIVERY       VARCHAR(10),
  GRP            VARCHAR(10),
  SPECIAL        VARCHAR(10),
  TEMP           VARCHAR(6),
  IMDG           VARCHAR(10),
  IMDG2          VARCHAR(10),
  IMDG3          VARCHAR(40),
  IMDG4          VARCHAR(10),
  UNNO           VARCHAR(10),
  IMDG_SEQ       VARCHAR(1),
  IMDG_GRP       VARCHAR(2),
  FLASH_POINT    VARCHAR(6),
  PACK_GROUP     VARCHAR(10),
  DG_RMK         VARCHAR(400),
  CO_LOADED      VARCHAR(400),
  CO_IMDG_SEQ    VARCHAR(100),
  CO_IMDG_GRP    VARCHAR(200),
  CO_FLASHPOINT  VARCHAR(400),
  CO_PACKING_GRP VARCHAR(70),
  OVER_H         VARCHAR(4),
  OVER_F         VARCHAR(4),
  OVER_A         VARCHAR(4),
  OVER_P         VARCHAR(4),
  OVER_S         VARCHAR(4),
  OVER_ACT       VARCHAR(4),
  OVER_SLOTH     VARCHAR(4),
  OVER_SLOTF     VARCHAR(4),
  OVER_SLOTA     VARCHAR(4),
  OVER_SLOTP     VARCHAR(4),
  OVER_SLOTS     VARCHAR(4),
  CARGO_LENGTH   VARCHAR(4),
  CARGO_BREADTH  VARCHAR(4),
  CARGO_HEIGHT   VARCHAR(4),
  CARGO_UNIT     VARCHAR(10),
  RMK            VARCHAR(400),
  RMK2           VARCHAR(400),
  COD            VARCHAR(10),
  COD_RSN        VARCHAR(10),
  PCOD           VARCHAR(10),
  BL_NO          VARCHAR(20),
  BOOK_NO        VARCHAR(20),
  HI1            VARCHAR(2),
  HI2            VARCHAR(2),
  PRE_POS        VARCHAR(10),
  SHFT_PORT      VARCHAR(10),
  SHFT_RSN       VARCHAR(10),
  SHFT_ACCT      VARCHAR(10),
  SHFT_RESP      VARCHAR(10),
  SHFT_TP        VARCHAR(10),
  SHFT_LOC       VARCHAR(10),
  KEY PLN_BAY_CNTR_CALL (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP)
);

-- plan downloads of a call (plan type L, F or E): user, group, program, time and whether the user locks it
CREATE TABLE IF NOT EXISTS PLN_DOWN_HIST (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  PLN_TP      CHAR(1)      NOT NULL,
  USR_ID      VARCHAR(20)  NOT NULL,
  GRP_ID      VARCHAR(20),
  PGM_NM      VARCHAR(20),
  DOWN_DT     DATETIME,
  LOCK_FLG    CHAR(1)      DEFAULT 'N',
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, USR_ID)
);

-- plan uploads of a call (plan type L, F or E): user, group, program and time
CREATE TABLE IF NOT EXISTS PLN_UPD_HIST (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  PLN_TP      CHAR(1)      NOT NULL,
  USR_ID      VARCHAR(20)  NOT NULL,
  GRP_ID      VARCHAR(20),
  PGM_NM      VARCHAR(20),
  UPD_DT      DATETIME
);

-- values of a call's bays: discharge quantity (job type D) or the crane of a load/shift job (L, S)
CREATE TABLE IF NOT EXISTS PLN_BAY_VAL (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  BAY         VARCHAR(3)   NOT NULL,
  JOB_TP      CHAR(1)      NOT NULL,
  VAL         VARCHAR(20),
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, BAY, JOB_TP)
);

-- tank conditions of a call's plan (plan type L, F or E): volume, specific gravity, centres and free surface moment
CREATE TABLE IF NOT EXISTS PLN_STB_TANK (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  PLN_TP      CHAR(1)      NOT NULL,
  TANK_ID     VARCHAR(10)  NOT NULL,
  CAPACITY    VARCHAR(20),
  VOLUME      VARCHAR(20),
  SG          VARCHAR(20),
  LCG         VARCHAR(20),
  VCG         VARCHAR(20),
  TCG         VARCHAR(20),
  FSM         VARCHAR(20),
  UPD_USR     VARCHAR(20),
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, PLN_TP, TANK_ID)
);

-- port codes: name, region, ISO code and the colours the plan draws the port's containers in
CREATE TABLE IF NOT EXISTS COM_PORT_CD (
  PORT_CD               VARCHAR(10)  NOT NULL PRIMARY KEY,
  PORT_NM               VARCHAR(100),
  PORT_ABBR_NM          VARCHAR(10),
  RGN_CD                VARCHAR(10),
  RGN_NM                VARCHAR(100),
  ISO_PORT_CD           VARCHAR(10),
  PORT_BG_COLR_CTNT     VARCHAR(20),
  PORT_FRGRND_COLR_CTNT VARCHAR(20),
  DELT_FLG              CHAR(1)      DEFAULT 'N'
);

-- operator codes: name and the colours the plan draws the operator's containers in
CREATE TABLE IF NOT EXISTS COM_OPR_CD (
  OPR_CD               VARCHAR(10)  NOT NULL PRIMARY KEY,
  OPR_NM               VARCHAR(100),
  OPR_ABBR_NM          VARCHAR(10),
  OPR_BG_COLR_CTNT     VARCHAR(20),
  OPR_FRGRND_COLR_CTNT VARCHAR(20),
  DELT_FLG             CHAR(1)      DEFAULT 'N'
);

-- ISO size/type codes of an operator and the size/type code (CNTR_ISO_CD) each converts to
CREATE TABLE IF NOT EXISTS ISO_CNTR_TPSZ (
  OPR_CD           VARCHAR(10)  NOT NULL,
  ISO_CNTR_TPSZ_CD VARCHAR(10)  NOT NULL,
  CNTR_TP_CD       VARCHAR(10),
  CNTR_SZ_CD       VARCHAR(10),
  DIFF_RMK         VARCHAR(200),
  CNTR_ISO_CD      VARCHAR(10),
  PRIMARY KEY (OPR_CD, ISO_CNTR_TPSZ_CD)
);

-- size/type codes of an operator: the size/type code, its size and type, and its ISO2 / ISO6 codes
CREATE TABLE IF NOT EXISTS CNTR_SZTP (
  OPR_CD      VARCHAR(10)  NOT NULL,
  SZTP        VARCHAR(10)  NOT NULL,
  CNTR_SZ     VARCHAR(10),
  CNTR_TP     VARCHAR(10),
  ISO2_SZTP   VARCHAR(10),
  ISO6_SZTP   VARCHAR(10),
  PRIMARY KEY (OPR_CD, SZTP)
);

-- certificate requests (the time-message part's request dialog): disk serial, user, group, e-mail, request
-- flag (R), description, the validity asked for and whether the request is deleted (DELT_FLG)
CREATE TABLE IF NOT EXISTS COM_CERT_DTL (
  HDD_SER_ID  VARCHAR(100) NOT NULL,
  USR_SER_ID  VARCHAR(100),
  USR_ID      VARCHAR(20)  NOT NULL,
  GRP_ID      VARCHAR(20),
  EML_ID      VARCHAR(100),
  CALL_FLG    CHAR(1),
  CERT_DSCE   VARCHAR(1000),
  CERT_DT_VAR VARCHAR(20),
  DELT_FLG    CHAR(1)      DEFAULT 'N',
  CRE_USR_ID  VARCHAR(20),
  CRE_DT      DATETIME,
  UPD_USR_ID  VARCHAR(20),
  UPD_DT      DATETIME
);

-- DG restrictions of a vessel (its ship's certificate): IMDG classes (type C) or UN numbers (U) in IMDG_LIST,
-- cargo (L, S, U, G or N; a flash point class A/B/C stored as the cargo), stowage area (W whole bay, O on deck,
-- U under deck), the restricted bays, flash point classes, container type (T tank) and who changed it when
CREATE TABLE IF NOT EXISTS IMDG_RESTRICT (
  VSL_CD        VARCHAR(10)  NOT NULL,
  IMDG_TYPE     VARCHAR(2),
  IMDG_LIST     VARCHAR(400),
  CARGO         VARCHAR(4),
  AREA          VARCHAR(2),
  RESTRICT_BAYS VARCHAR(400),
  FLASH_POINT   VARCHAR(4),
  CNTR_TYPE     VARCHAR(4),
  UPDATE_USER   VARCHAR(20),
  UPDATE_DATE   DATETIME
);

-- DG policy of an operator (company): IMDG classes and UN numbers it refuses, through containers checked (Y/N)
CREATE TABLE IF NOT EXISTS IMDG_CO_PLCY (
  OPR_CD            VARCHAR(10)  NOT NULL PRIMARY KEY,
  IMDG_LIST_CTNT    VARCHAR(400),
  UNNO_LIST_CTNT    VARCHAR(400),
  CHK_THRU_CNTR_FLG CHAR(1)      DEFAULT 'Y'
);

-- DG policy of a port from USE_ST_DT to USE_END_DT: IMDG classes and UN numbers it refuses
CREATE TABLE IF NOT EXISTS IMDG_PORT_PLCY (
  PORT_CD           VARCHAR(10)  NOT NULL,
  USE_ST_DT         DATE         NOT NULL,
  USE_END_DT        DATE,
  IMDG_LIST_CTNT    VARCHAR(400),
  UNNO_LIST_CTNT    VARCHAR(400),
  CHK_THRU_CNTR_FLG CHAR(1)      DEFAULT 'Y',
  PRIMARY KEY (PORT_CD, USE_ST_DT)
);

-- the vessel tank (TANK_NM) each tank name of a vessel's tank-condition EDI (TANK_SRC_NM) stands for
CREATE TABLE IF NOT EXISTS PLN_TANK_MAP (
  VSL_CD      VARCHAR(10)  NOT NULL,
  TANK_SRC_NM VARCHAR(40)  NOT NULL,
  TANK_NM     VARCHAR(40),
  PRIMARY KEY (VSL_CD, TANK_SRC_NM)
);

-- run after a call's final plan is stored (status F, P or E: Plan.OPF_BAY_PRC): marks on the call's schedule
-- that it has its final (F, P) or empty final (E) plan, with the time
DELIMITER //
CREATE OR REPLACE PROCEDURE OPF_BAY_PRC(IN P_VSL VARCHAR(10), IN P_VOY VARCHAR(10), IN P_DIR VARCHAR(2),
  IN P_PORT VARCHAR(10), IN P_IND VARCHAR(2), IN P_STS VARCHAR(10))
BEGIN
  UPDATE VSL_SKD SET FINAL_FLG = IF(P_STS = 'E', FINAL_FLG, 'Y'), EFINAL_FLG = IF(P_STS = 'E', 'Y', EFINAL_FLG),
         UPD_DT = NOW()
   WHERE VSL_CD = P_VSL AND VOY_NO = P_VOY AND DIR_CD = P_DIR AND PORT_CD = P_PORT AND CALL_IND = P_IND;
END //
DELIMITER ;
