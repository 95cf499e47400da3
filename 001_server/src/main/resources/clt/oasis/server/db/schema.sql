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

-- login history: one row per login, closed by the logout
CREATE TABLE IF NOT EXISTS COM_USR_CNN_HIS (
  USR_ID      VARCHAR(20)  NOT NULL,
  LGIN_CNN_DT DATETIME     NOT NULL,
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

-- containers of a call's final plan: position (bay, row, tier), operator, F/E, POL, POD, size/type, weight;
-- PRE_POS and SHFT_RSN: the pre-plan position and the shift reason of a shifted container
CREATE TABLE IF NOT EXISTS PLN_BAY_CNTR (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  CNTR_KEY    VARCHAR(30)  NOT NULL,
  CNTR_NO     VARCHAR(20),
  BAY         VARCHAR(3),
  ROW_NO      VARCHAR(3),
  TIER        VARCHAR(3),
  OPR_CD      VARCHAR(10),
  FE          CHAR(1),
  POL         VARCHAR(10),
  POD         VARCHAR(10),
  SZTP        VARCHAR(4),
  WGT         DECIMAL(8,2),
  PRE_POS     VARCHAR(10),
  SHFT_RSN    VARCHAR(10),
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, CNTR_KEY)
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

-- vessel codes (the code tables' vessels; read here by the statistics search's vessel list)
CREATE TABLE IF NOT EXISTS COM_VSL_CD (
  VSL_CD          VARCHAR(10)  NOT NULL PRIMARY KEY,
  VSL_NM          VARCHAR(100),
  VSL_CALL_SGN_NM VARCHAR(20),
  DELT_FLG        CHAR(1)      DEFAULT 'N'
);

-- lane codes (the code tables' lanes; read here by the statistics search's lane list)
CREATE TABLE IF NOT EXISTS COM_LANE_CD (
  LANE_CD     VARCHAR(10)  NOT NULL PRIMARY KEY,
  LANE_DESC   VARCHAR(100),
  DELT_FLG    CHAR(1)      DEFAULT 'N'
);

-- statistics report layouts (sqlmap/Stat.xml): a user's report groups and the reports of a group
-- (author, date, description and the pivot layout file)
CREATE TABLE IF NOT EXISTS STAT_RPT_GRP (
  LGIN_ID      VARCHAR(20)  NOT NULL,
  RPT_GRP_NM   VARCHAR(50)  NOT NULL,
  RPT_GRP_DESC VARCHAR(200),
  UPD_USR_ID   VARCHAR(20),
  UPD_DT       DATETIME,
  PRIMARY KEY (LGIN_ID, RPT_GRP_NM)
);

CREATE TABLE IF NOT EXISTS STAT_RPT (
  LGIN_ID      VARCHAR(20)  NOT NULL,
  RPT_GRP_NM   VARCHAR(50)  NOT NULL,
  RPT_NM       VARCHAR(100) NOT NULL,
  ATHR_NM      VARCHAR(50),
  ATHR_DT      DATE,
  RPT_DESC     VARCHAR(200),
  LYOUT_URL    VARCHAR(300),
  UPD_USR_ID   VARCHAR(20),
  UPD_DT       DATETIME,
  PRIMARY KEY (LGIN_ID, RPT_GRP_NM, RPT_NM)
);
