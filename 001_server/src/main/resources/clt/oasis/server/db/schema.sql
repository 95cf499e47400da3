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
-- USE_ST_DT to USE_END_DT (times: the code program ends a code at 23:59:59 of its last day)
CREATE TABLE IF NOT EXISTS COM_CLSS_CD (
  CLSS_TP_CD   VARCHAR(10)  NOT NULL,
  CLSS_CD      VARCHAR(20)  NOT NULL,
  CLSS_DESC    VARCHAR(200),
  USE_ST_DT    DATETIME,
  USE_END_DT   DATETIME,
  CLSS_ORD_SEQ INT,
  DELT_FLG     CHAR(1)      DEFAULT 'N',
  PRIMARY KEY (CLSS_TP_CD, CLSS_CD)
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

-- ISO size/type codes of an ISO standard (CNTR_ISO_CD: 2716 or 6346, class codes C-003) and the container
-- type (C-001) and size (C-002) each stands for
CREATE TABLE IF NOT EXISTS ISO_CNTR_TPSZ (
  CNTR_ISO_CD      VARCHAR(10)  NOT NULL,
  ISO_CNTR_TPSZ_CD VARCHAR(10)  NOT NULL,
  CNTR_TP_CD       VARCHAR(10),
  CNTR_SZ_CD       VARCHAR(10),
  DIFF_RMK         VARCHAR(200),
  PRIMARY KEY (CNTR_ISO_CD, ISO_CNTR_TPSZ_CD)
);

-- size/type codes of an operator: the size/type code, its size (C-002) and type (C-001), and its ISO 2716 / ISO 6346
-- codes (the code program's operator grid and ISO mapping, the client's type/size details)
CREATE TABLE IF NOT EXISTS CNTR_SZTP (
  OPR_CD      VARCHAR(10)  NOT NULL,
  SZTP        VARCHAR(10)  NOT NULL,
  CNTR_SZ     VARCHAR(10),
  CNTR_TP     VARCHAR(10),
  ISO2_SZTP   VARCHAR(10),
  ISO6_SZTP   VARCHAR(10),
  PRIMARY KEY (OPR_CD, SZTP)
);

-- system codes: the class types whose codes COM_CLSS_CD holds (SYS_FLG N: a system type, Y: user defined)
CREATE TABLE IF NOT EXISTS COM_SYS_CD (
  CLSS_TP_CD   VARCHAR(10)  NOT NULL PRIMARY KEY,
  CLSS_TP_NM   VARCHAR(100),
  SYS_AREA_CD  VARCHAR(10),
  SYS_FLG      CHAR(1)      DEFAULT 'N',
  CLSS_CD_DESC VARCHAR(200),
  DELT_FLG     CHAR(1)      DEFAULT 'N'
);

-- lane codes
CREATE TABLE IF NOT EXISTS COM_LANE_CD (
  LANE_CD   VARCHAR(10)  NOT NULL PRIMARY KEY,
  LANE_DESC VARCHAR(100),
  DELT_FLG  CHAR(1)      DEFAULT 'N'
);

-- vessel codes: name and call sign
CREATE TABLE IF NOT EXISTS COM_VSL_CD (
  VSL_CD          VARCHAR(10)  NOT NULL PRIMARY KEY,
  VSL_NM          VARCHAR(100),
  VSL_CALL_SGN_NM VARCHAR(20),
  DELT_FLG        CHAR(1)      DEFAULT 'N'
);

-- ISO (UN/LOCODE) port codes a port code may name as its ISO code
CREATE TABLE IF NOT EXISTS COM_ISO_PORT_CD (
  PORT_CD VARCHAR(10) NOT NULL PRIMARY KEY
);

-- terminals (yards) of a port: name, alongside side, depths, drafts, berth length and turning basin
CREATE TABLE IF NOT EXISTS COM_TML_CD (
  PORT_CD        VARCHAR(10)  NOT NULL,
  YARD_CD        VARCHAR(20)  NOT NULL,
  OPR_NM         VARCHAR(100),
  ALONGSIDE      VARCHAR(2),
  DEPTH_CANEL    VARCHAR(10),
  DEPTH_BERTH    VARCHAR(10),
  DRAFT_NORMAL   VARCHAR(10),
  DRAFT_MAX      VARCHAR(10),
  DRAFT_AIR      VARCHAR(10),
  BERTH_LEN      VARCHAR(10),
  TURN_BSN       VARCHAR(10),
  REMARK         VARCHAR(200),
  BG_COLR_CTNT     VARCHAR(20),
  FRGRND_COLR_CTNT VARCHAR(20),
  PRIMARY KEY (PORT_CD, YARD_CD)
);

-- favourite codes of a lane: its ports (CATE_CD PORT), operators (OPER) and the sub ports of a port (CATE_CD = the
-- port's code), in ORD_SEQ order, with the colours the plan draws them in
CREATE TABLE IF NOT EXISTS COM_LANE_FVRT (
  LANE_CD          VARCHAR(10)  NOT NULL,
  CATE_CD          VARCHAR(10)  NOT NULL,
  FAVORITE_CD      VARCHAR(10)  NOT NULL,
  ABBR_NM          VARCHAR(10),
  BG_COLR_CTNT     VARCHAR(20),
  FRGRND_COLR_CTNT VARCHAR(20),
  ORD_SEQ          INT,
  FVRT_RMK         VARCHAR(200),
  PRIMARY KEY (LANE_CD, CATE_CD, FAVORITE_CD)
);

-- port rotation of a lane: ports in PORT_SEQ order with their direction; PRNT_PORT_SEQ > 0 makes a row a sub port of
-- the rotation row of that sequence
CREATE TABLE IF NOT EXISTS COM_LANE_PORT_ROT (
  LANE_CD          VARCHAR(10)  NOT NULL,
  PORT_SEQ         INT          NOT NULL,
  PRNT_PORT_SEQ    INT          DEFAULT 0,
  PORT_CD          VARCHAR(10)  NOT NULL,
  DIR_CD           VARCHAR(2),
  PORT_ABBR_NM     VARCHAR(10),
  PORT_DESC        VARCHAR(100),
  BG_COLR_CTNT     VARCHAR(20),
  FRGRND_COLR_CTNT VARCHAR(20),
  PRIMARY KEY (LANE_CD, PORT_SEQ)
);

-- handling instructions of a lane
CREATE TABLE IF NOT EXISTS COM_HNDL_INSTR_CD (
  LANE_CD VARCHAR(10)  NOT NULL,
  ADJ_CD  VARCHAR(10)  NOT NULL,
  ADJ_NM  VARCHAR(100),
  PRIMARY KEY (LANE_CD, ADJ_CD)
);

-- EDI code conversion of a trading partner: a partner's private code and the universal code of a category (C-007:
-- PORT, OPER)
CREATE TABLE IF NOT EXISTS COM_EDI_CNVT_CD (
  PRNR_CD VARCHAR(20)  NOT NULL,
  CATE_CD VARCHAR(10)  NOT NULL,
  PRIV_CD VARCHAR(20)  NOT NULL,
  UNIV_CD VARCHAR(20),
  PRIMARY KEY (PRNR_CD, CATE_CD, PRIV_CD)
);

-- dangerous goods policy of a company (operator): the IMDG classes and UN numbers it takes
CREATE TABLE IF NOT EXISTS COM_CO_PLCY (
  OPR_CD            VARCHAR(10)  NOT NULL PRIMARY KEY,
  IMDG_LIST_CTNT    VARCHAR(500),
  UNNO_LIST_CTNT    VARCHAR(500),
  CHK_THRU_CNTR_FLG CHAR(1)      DEFAULT 'Y'
);

-- dangerous goods policy of a port from USE_ST_DT to USE_END_DT
CREATE TABLE IF NOT EXISTS COM_PORT_PLCY (
  PORT_CD           VARCHAR(10)  NOT NULL PRIMARY KEY,
  USE_ST_DT         DATETIME,
  USE_END_DT        DATETIME,
  IMDG_LIST_CTNT    VARCHAR(500),
  UNNO_LIST_CTNT    VARCHAR(500),
  CHK_THRU_CNTR_FLG CHAR(1)      DEFAULT 'Y'
);

-- average weights of a lane from POL to POD: the average full 20'/40' weights and the weight groups' upper weights
CREATE TABLE IF NOT EXISTS AVG_WGT (
  LANE_CD            VARCHAR(10)  NOT NULL,
  POL_CD             VARCHAR(10)  NOT NULL,
  POD_CD             VARCHAR(10)  NOT NULL,
  FULL20_AVG_WGT     VARCHAR(10),
  FULL40_AVG_WGT     VARCHAR(10),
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
  FULL40_MTY_GRP_CD  VARCHAR(10),
  PRIMARY KEY (LANE_CD, POL_CD, POD_CD)
);

-- optimization (IModelManager / IOptiManager, sqlmap/Model.xml and sqlmap/Opti.xml) --------------------------

-- model versions (optimization runs, simulation plans): the target call, the call whose plan the run starts
-- from (INIT_*), run class (S single, F full), process (MDL_RUN_CD: I integrated, P stepwise, B ballast, S
-- simulation plan), result (MDL_STS_CD: S success, F failure), empty vessel flag, the run request the engine
-- takes (RUN_STS, RUN_PLN_TP, RUN_USR_GRP) and the engine status a stop or restart asks for (ENG_STS)
CREATE TABLE IF NOT EXISTS OPT_MDL_VER (
  MDL_VER_ID      VARCHAR(20)  NOT NULL PRIMARY KEY,
  TGT_VSL_CD      VARCHAR(10),
  TGT_VOY_NO      VARCHAR(10),
  TGT_DIR_CD      VARCHAR(2),
  TGT_PORT_CD     VARCHAR(10),
  TGT_LANE_CD     VARCHAR(10),
  INIT_VSL_CD     VARCHAR(10),
  INIT_VOY_NO     VARCHAR(10),
  INIT_DIR_CD     VARCHAR(2),
  INIT_PORT_CD    VARCHAR(10),
  INIT_LANE_CD    VARCHAR(10),
  INIT_PLN_TP_CD  VARCHAR(2),
  MDL_RUN_CLSS_CD CHAR(1)      DEFAULT 'S',
  MDL_RUN_CD      VARCHAR(2),
  MDL_STS_CD      CHAR(1),
  MTY_VSL_FLG     CHAR(1)      DEFAULT 'N',
  MDL_ST_DT       DATETIME,
  MDL_END_DT      DATETIME,
  ENG_ST_DT       DATETIME,
  ENG_END_DT      DATETIME,
  RUN_STS         VARCHAR(20),
  RUN_PLN_TP      VARCHAR(20),
  RUN_USR_GRP     VARCHAR(20),
  ENG_STS         VARCHAR(30),
  CRE_USR_ID      VARCHAR(20),
  CRE_DT          DATETIME,
  UPD_USR_ID      VARCHAR(20),
  UPD_DT          DATETIME
);

-- target ports of a model version: the call, its times, alongside side, the limits the run keeps (draft, gantry
-- cranes, air draft, trim, GM) and the cranes' reach; CHK Y/N chosen; PORT_STS_CD T target, N next, O not chosen
CREATE TABLE IF NOT EXISTS OPT_MDL_TGT_PORT (
  MDL_VER_ID        VARCHAR(20)  NOT NULL,
  VSL_CD            VARCHAR(10)  NOT NULL,
  VOY_NO            VARCHAR(10)  NOT NULL,
  DIR_CD            VARCHAR(2)   NOT NULL,
  PORT_CD           VARCHAR(10)  NOT NULL,
  LANE_CD           VARCHAR(10),
  ETA_DT            DATETIME,
  ETD_DT            DATETIME,
  ALSD_CD           VARCHAR(10),
  MAX_MEAN_DRFT_VAL VARCHAR(20),
  MAX_GCRN_QTY      VARCHAR(20),
  AIR_DRFT_VAL      VARCHAR(20),
  MAX_TRIM_VAL      VARCHAR(20),
  DFLT_GM_VAL       VARCHAR(20),
  TGT_GM_VAL        VARCHAR(20),
  GC_MAX_TIER       VARCHAR(20),
  GC_MAX_ROW        VARCHAR(20),
  GC_INTERVAL       VARCHAR(20),
  GC_LH_TP          VARCHAR(10),
  TWIN              VARCHAR(10),
  CHK               CHAR(1)      DEFAULT 'Y',
  PORT_STS_CD       CHAR(1),
  UPD_USR_ID        VARCHAR(20),
  PRIMARY KEY (MDL_VER_ID, VSL_CD, VOY_NO, DIR_CD, PORT_CD)
);

-- restrictions of a model version at a POL: the options (working max tier, visibility rule, max 20' tiers in
-- hold), bays closed to a POD (hatch cover side, deck/hold), positions of a POD, bay ranges of a POD and the max
-- tier of a POD
CREATE TABLE IF NOT EXISTS OPT_MDL_RSTR_OPT (
  MDL_VER_ID         VARCHAR(20)  NOT NULL,
  PLN_POL_CD         VARCHAR(10)  NOT NULL,
  WRK_MAX_TR_USE_FLG CHAR(1),
  WRK_MAX_TR         VARCHAR(10),
  VIS_RSTR_CD        VARCHAR(2),
  MAX_TR_IN_HLD      VARCHAR(10),
  PRIMARY KEY (MDL_VER_ID, PLN_POL_CD)
);
CREATE TABLE IF NOT EXISTS OPT_MDL_RSTR_BAY (
  MDL_VER_ID     VARCHAR(20)  NOT NULL,
  PLN_POL_CD     VARCHAR(10)  NOT NULL,
  PLN_POD_CD     VARCHAR(10),
  BAY_CD         VARCHAR(10),
  HTCH_CVR_CD    VARCHAR(2),
  DECK_PSTION_CD VARCHAR(2)
);
CREATE TABLE IF NOT EXISTS OPT_MDL_RSTR_PSN (
  MDL_VER_ID VARCHAR(20)  NOT NULL,
  PLN_POL_CD VARCHAR(10)  NOT NULL,
  PLN_POD_CD VARCHAR(10),
  PSN_NO     VARCHAR(20)
);
CREATE TABLE IF NOT EXISTS OPT_MDL_RSTR_BAY_POD (
  MDL_VER_ID VARCHAR(20)  NOT NULL,
  PLN_POL_CD VARCHAR(10)  NOT NULL,
  FM_BAY_CD  VARCHAR(10),
  TO_BAY_CD  VARCHAR(10),
  PLN_POD_CD VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_MDL_RSTR_TR_POD (
  MDL_VER_ID VARCHAR(20)  NOT NULL,
  PLN_POL_CD VARCHAR(10)  NOT NULL,
  WRK_MAX_TR VARCHAR(10),
  PLN_POD_CD VARCHAR(10)
);

-- tank conditions of a model version (taken from the initial call's plan, or handed in by the plan's ballast run)
CREATE TABLE IF NOT EXISTS OPT_MDL_TANK (
  MDL_VER_ID VARCHAR(20)  NOT NULL,
  TANK_ID    VARCHAR(20)  NOT NULL,
  VSL_CD     VARCHAR(10),
  VOY_NO     VARCHAR(10),
  DIR_CD     VARCHAR(2),
  PORT_CD    VARCHAR(10),
  CALL_IND   VARCHAR(2),
  CAPACITY   VARCHAR(20),
  VOLUME     VARCHAR(20),
  SG         VARCHAR(20),
  LCG        VARCHAR(20),
  VCG        VARCHAR(20),
  TCG        VARCHAR(20),
  FSM        VARCHAR(20),
  SEQ        INT,
  UPD_USR_ID VARCHAR(20),
  PRIMARY KEY (MDL_VER_ID, TANK_ID)
);

-- the engine's steps of a model version (ORD_SEQ 1 pre-process ... 7 end process): step name, status (R running,
-- S done, F failed) and the fault the engine reports
CREATE TABLE IF NOT EXISTS OPT_MDL_PROG (
  MDL_VER_ID             VARCHAR(20)  NOT NULL,
  ORD_SEQ                INT          NOT NULL,
  MDL_PROG_STS_DESC      VARCHAR(100),
  MDL_PROG_STS_CD        CHAR(1),
  MDL_PROG_EXPT_STS_DESC VARCHAR(400),
  UPD_DT                 DATETIME,
  PRIMARY KEY (MDL_VER_ID, ORD_SEQ)
);

-- option codes of the engine, by group (O option, P parameter, F factor): name, description, the engine's option
-- column, value type (BOOLEAN, INTEGER, FLOAT, RATE, STRING), default and range
CREATE TABLE IF NOT EXISTS OPT_OPT_CD (
  OPT_CD      VARCHAR(20)  NOT NULL PRIMARY KEY,
  OPT_GRP     CHAR(1)      NOT NULL,
  OPT_NM      VARCHAR(100),
  OPT_DESC    VARCHAR(200),
  OPT_COL     VARCHAR(40),
  OPT_TP      VARCHAR(10),
  OPT_DEFAULT VARCHAR(20),
  OPT_RAN_FM  VARCHAR(20),
  OPT_RAN_TO  VARCHAR(20),
  CRE_USR     VARCHAR(20),
  CRE_DT      DATETIME
);

-- manual loading directions of a model version (row MD_NO of the grid)
CREATE TABLE IF NOT EXISTS OPT_MNL_DIR (
  MDL_VER_ID  VARCHAR(20)  NOT NULL,
  MD_NO       INT          NOT NULL,
  MD_TYPE     VARCHAR(10),
  MD_OPR      VARCHAR(10),
  MD_VSL_CD   VARCHAR(10),
  MD_VOY_NO   VARCHAR(10),
  MD_DIR_CD   VARCHAR(2),
  MD_PORT_CD  VARCHAR(10),
  MD_FROM_BAY VARCHAR(10),
  MD_TO_BAY   VARCHAR(10),
  MD_DECK     VARCHAR(10),
  MD_SIDE     VARCHAR(10),
  MD_ROW      VARCHAR(10),
  PRIMARY KEY (MDL_VER_ID, MD_NO)
);

-- gantry crane port information (Port Info): crane count, interval, max tier and row, L/H type, alongside, twin
CREATE TABLE IF NOT EXISTS OPT_PORT_INFO (
  SEQ_NO      INT          NOT NULL PRIMARY KEY,
  GC_COUNT    INT,
  GC_INTERVAL INT,
  GC_MAX_TIER INT,
  GC_MAX_ROW  INT,
  GC_LH_TP    VARCHAR(10),
  ALSD_CD     VARCHAR(10),
  TWIN        VARCHAR(10)
);

-- the patterns of a model version (the engine's result): per cargo kind (CARGO_CD) the hatch, hatch cover and
-- deck/hold position (VPSN_CD) a POL/POD block goes to, the position it was given first (FM_*) and the special
-- cargo it holds; OPT_SIM_PLAN_HIS holds the planner's edits of them
CREATE TABLE IF NOT EXISTS OPT_SIM_PLAN (
  MDL_VER_ID     VARCHAR(20)  NOT NULL,
  CARGO_CD       VARCHAR(10)  NOT NULL,
  FM_HTCH_CD     VARCHAR(10)  NOT NULL,
  FM_HTCH_CVR_CD VARCHAR(10)  NOT NULL,
  FM_VPSN_CD     VARCHAR(10)  NOT NULL,
  HTCH_CD        VARCHAR(10),
  HTCH_CVR_CD    VARCHAR(10),
  VPSN_CD        VARCHAR(10),
  BAY_CD         VARCHAR(10),
  PLN_POL_CD     VARCHAR(10),
  PLN_POD_CD     VARCHAR(10),
  CGO_RF         VARCHAR(10),
  CGO_45         VARCHAR(10),
  CGO_AK         VARCHAR(10),
  CGO_DG         VARCHAR(10),
  PRIMARY KEY (MDL_VER_ID, CARGO_CD, FM_HTCH_CD, FM_HTCH_CVR_CD, FM_VPSN_CD)
);
CREATE TABLE IF NOT EXISTS OPT_SIM_PLAN_HIS (
  MDL_VER_ID     VARCHAR(20)  NOT NULL,
  CARGO_CD       VARCHAR(10)  NOT NULL,
  FM_HTCH_CD     VARCHAR(10)  NOT NULL,
  FM_HTCH_CVR_CD VARCHAR(10)  NOT NULL,
  FM_VPSN_CD     VARCHAR(10)  NOT NULL,
  HTCH_CD        VARCHAR(10),
  HTCH_CVR_CD    VARCHAR(10),
  VPSN_CD        VARCHAR(10),
  BAY_CD         VARCHAR(10),
  PLN_POL_CD     VARCHAR(10),
  PLN_POD_CD     VARCHAR(10),
  CGO_RF         VARCHAR(10),
  CGO_45         VARCHAR(10),
  CGO_AK         VARCHAR(10),
  CGO_DG         VARCHAR(10),
  PRIMARY KEY (MDL_VER_ID, CARGO_CD, FM_HTCH_CD, FM_HTCH_CVR_CD, FM_VPSN_CD)
);

-- the pattern rows of a simulation plan (master simulation plan): the hatch's bays, deck/hold, the hatch cover
-- side and the POD
CREATE TABLE IF NOT EXISTS OPT_SIM_DATA (
  MDL_VER_ID     VARCHAR(20)  NOT NULL,
  SEQ            INT          NOT NULL,
  FM_BAY_CD      VARCHAR(10),
  TO_BAY_CD      VARCHAR(10),
  FM_HTCH_CVR_CD VARCHAR(10),
  TO_HTCH_CVR_CD VARCHAR(10),
  TO_PLN_POD_CD  VARCHAR(10),
  PRIMARY KEY (MDL_VER_ID, SEQ)
);

-- the engine's analysis of a run: main code (TRIM, GM, S_BAL, CRANE_WORKLOAD ...), sub code and value
CREATE TABLE IF NOT EXISTS OPT_ANAL_RPT (
  MDL_VER_ID VARCHAR(20)  NOT NULL,
  SEQ        INT          NOT NULL,
  MAIN_CD    VARCHAR(20),
  SUB_CD     VARCHAR(20),
  VAL        VARCHAR(40),
  PRIMARY KEY (MDL_VER_ID, SEQ)
);

-- the cargo forecast of a model version's ports (POL), from a CBF: per POD and operator the container type
-- (N normal, R reefer, A rack), size (2, 4, H), height (N, H), full/empty, cargo kind (N, EM, RF, DG, AK, BB,
-- BN, DM, HG), weight group (L, M, H, V), handling code, UN number, the over-dimensions, quantity and weight
CREATE TABLE IF NOT EXISTS OPT_MDL_CBF (
  MDL_VER_ID   VARCHAR(20)  NOT NULL,
  VSL_CD       VARCHAR(10),
  VOY_NO       VARCHAR(10),
  DIR_CD       VARCHAR(2),
  POL_CD       VARCHAR(10)  NOT NULL,
  POD_CD       VARCHAR(10),
  OPR_CD       VARCHAR(10),
  CNTR_TP_CD   VARCHAR(2),
  CNTR_SZ_CD   VARCHAR(2),
  CNTR_HGT_CD  VARCHAR(2),
  FE_CD        CHAR(1),
  CGO_TP_CD    VARCHAR(2),
  WGT_GRP_CD   VARCHAR(2),
  HNDL_CD      VARCHAR(10),
  IMDG_CD      VARCHAR(10),
  OVR_HGT      VARCHAR(10),
  OVR_PORT_LEN VARCHAR(10),
  OVR_STBD_LEN VARCHAR(10),
  OVR_FR_LEN   VARCHAR(10),
  OVR_AFT_LEN  VARCHAR(10),
  CNTR_QTY     INT,
  CNTR_WGT     DECIMAL(12,2),
  BKG_FCAST_NO VARCHAR(20)
);

-- the engine's input of a run (ID = model version), filled by the run's interface steps from the model's
-- tables: CBF volumes, dangerous and awkward cargo, the size/types, the ship schedule, the containers on
-- board at the start (move data), the user options, the port options and the working restrictions
CREATE TABLE IF NOT EXISTS OPT_IF_CBF_VOL (
  ID          VARCHAR(20)  NOT NULL,
  VSL_CD      VARCHAR(10),
  SKD_VOY_NO  VARCHAR(10),
  SKD_DIR_CD  VARCHAR(2),
  POL_CD      VARCHAR(10),
  POD_CD      VARCHAR(10),
  CNTR_TP_CD  VARCHAR(10),
  FE_CNTR_CD  VARCHAR(2),
  CNTR_LEN_CD VARCHAR(2),
  CNTR_HGT_CD VARCHAR(2),
  CGO_TP_CD   VARCHAR(2),
  AVG_WGT     VARCHAR(20),
  CNTR_QTY    VARCHAR(10),
  HNDL_CD     VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_CBF_DG (
  ID          VARCHAR(20)  NOT NULL,
  VSL_CD      VARCHAR(10),
  SKD_VOY_NO  VARCHAR(10),
  SKD_DIR_CD  VARCHAR(2),
  POL_CD      VARCHAR(10),
  POD_CD      VARCHAR(10),
  CNTR_TP_CD  VARCHAR(10),
  FE_CNTR_CD  VARCHAR(2),
  CNTR_LEN_CD VARCHAR(2),
  CNTR_HGT_CD VARCHAR(2),
  IMDG_CD     VARCHAR(10),
  CNTR_WGT    VARCHAR(20),
  CNTR_QTY    VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_CBF_AWK (
  ID           VARCHAR(20)  NOT NULL,
  VSL_CD       VARCHAR(10),
  POL_CD       VARCHAR(10),
  POL_VOY_NO   VARCHAR(10),
  POL_DIR_CD   VARCHAR(2),
  POD_CD       VARCHAR(10),
  POD_VOY_NO   VARCHAR(10),
  POD_DIR_CD   VARCHAR(2),
  CNTR_LEN_CD  VARCHAR(2),
  CNTR_HGT_CD  VARCHAR(2),
  CNTR_TP_CD   VARCHAR(10),
  OVR_HGT      VARCHAR(10),
  OVR_PORT_LEN VARCHAR(10),
  OVR_STBD_LEN VARCHAR(10),
  OVR_FR_LEN   VARCHAR(10),
  OVR_AFT_LEN  VARCHAR(10),
  CGO_TP_CD    VARCHAR(2),
  CNTR_WGT     VARCHAR(20),
  CNTR_QTY     VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_CNTR_TP (
  ID   VARCHAR(20)  NOT NULL,
  SZTP VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_SHIP_SKD (
  ID         VARCHAR(20)  NOT NULL,
  VSL_CD     VARCHAR(10),
  SKD_VOY_NO VARCHAR(10),
  SKD_DIR_CD VARCHAR(2),
  PORT_CD    VARCHAR(10),
  ETA_DT     VARCHAR(20),
  ETD_DT     VARCHAR(20),
  ALONG      VARCHAR(10),
  PORT_TIME  VARCHAR(10),
  PSTS       VARCHAR(2),
  REGION_CD  VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_MOVE (
  ID              VARCHAR(20)  NOT NULL,
  VSL_CD          VARCHAR(10),
  LODG_SKD_VOY_NO VARCHAR(10),
  LODG_SKD_DIR_CD VARCHAR(2),
  POL_CD          VARCHAR(10),
  RHNK_SKD_VOY_NO VARCHAR(10),
  RHNK_SKD_DIR_CD VARCHAR(2),
  POR_CD          VARCHAR(10),
  DCHG_SKD_VOY_NO VARCHAR(10),
  DCHG_SKD_DIR_CD VARCHAR(2),
  POD_CD          VARCHAR(10),
  VPOSITION_CD    VARCHAR(2),
  BAY_CD          VARCHAR(3),
  ROW_CD          VARCHAR(3),
  TIER_CD         VARCHAR(3),
  CNTR_TP_CD      VARCHAR(10),
  FE_CNTR_CD      VARCHAR(2),
  AVG_WGT         VARCHAR(20),
  IMDG_CD         VARCHAR(10),
  CNTR_QTY        VARCHAR(10),
  CNTR_NO         VARCHAR(20),
  OVH_SLT         VARCHAR(10),
  OVP_SLT         VARCHAR(10),
  OVS_SLT         VARCHAR(10),
  OVF_SLT         VARCHAR(10),
  OVA_SLT         VARCHAR(10),
  OVH             VARCHAR(10),
  OVP             VARCHAR(10),
  OVS             VARCHAR(10),
  OVF             VARCHAR(10),
  OVA             VARCHAR(10),
  HIGH_LDB        VARCHAR(10),
  CNTR_LEN_CD     VARCHAR(2),
  CNTR_HGT_CD     VARCHAR(2),
  CGO_TP_CD       VARCHAR(2),
  HNDL_CODE       VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_USR_OPT (
  ID                    VARCHAR(20)  NOT NULL PRIMARY KEY,
  CONSDR_DCGO_FLG       VARCHAR(20),
  LESS_WGT_HTCH_FLG     VARCHAR(20),
  SGL_TGT_FLG           VARCHAR(20),
  WHOLE_BAY_POD_FLG     VARCHAR(20),
  ZZOPT_FLG             VARCHAR(20),
  HLD20_CAPA            VARCHAR(20),
  INTER_HTCH_SPC02_RTO  VARCHAR(20),
  INTER_HTCH_SPC05_RTO  VARCHAR(20),
  INTER_HTCH_SPC10_RTO  VARCHAR(20),
  INTR_HTCH_SPC10_RTO   VARCHAR(20),
  LESS_WGT_HTCH_VAL     VARCHAR(20),
  ON_LDF_VAL            VARCHAR(20),
  ONDECK_MAX_TR_VAL     VARCHAR(20),
  RT_LESS_HTCH_RTO      VARCHAR(20),
  VIS_APLY_CD           VARCHAR(20),
  RESTOW_FLG            VARCHAR(20),
  COST_BLCK_PATT_VAL    VARCHAR(20),
  COST_BSBD_VAL         VARCHAR(20),
  COST_BSCNT_VAL        VARCHAR(20),
  COST_DG_VAL           VARCHAR(20),
  COST_HEQ_VAL          VARCHAR(20),
  COST_HMNT_VAL         VARCHAR(20),
  COST_MV_VAL           VARCHAR(20),
  COST_PCBF_VAL         VARCHAR(20),
  COST_PWRKBS_VAL       VARCHAR(20),
  COST_ROWBS_VAL        VARCHAR(20),
  COST_STW_VAL          VARCHAR(20),
  COST_TMNT_VAL         VARCHAR(20),
  COST_TKWGT_VAL        VARCHAR(20),
  SIM_FLG               VARCHAR(2),
  BST_FLG               CHAR(1)
);
CREATE TABLE IF NOT EXISTS OPT_IF_PORT_OPT (
  ID                 VARCHAR(20)  NOT NULL,
  VOY_NO             VARCHAR(10),
  DIR_CD             VARCHAR(2),
  PORT_CD            VARCHAR(10),
  WRK_MAX_TR         VARCHAR(10),
  MAX_TR_IN_HLD      VARCHAR(10),
  VIS_RSTR_CD        VARCHAR(2),
  ONDECK_MAX_POD_VAL VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_RSTR_BLOCK (
  ID          VARCHAR(20)  NOT NULL,
  VSL_CD      VARCHAR(10),
  VOY_NO      VARCHAR(10),
  DIR_CD      VARCHAR(2),
  PLN_POL_CD  VARCHAR(10),
  PLN_POD_CD  VARCHAR(10),
  V_POSITION  VARCHAR(2),
  HTCH_CVR_CD VARCHAR(2),
  BAY_CD      VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS OPT_IF_RSTR_POS (
  ID         VARCHAR(20)  NOT NULL,
  VSL_CD     VARCHAR(10),
  VOY_NO     VARCHAR(10),
  DIR_CD     VARCHAR(2),
  PLN_POL_CD VARCHAR(10),
  PLN_POD_CD VARCHAR(10),
  BAY_CD     VARCHAR(10),
  ROW_CD     VARCHAR(10),
  V_POSITION VARCHAR(2)
);
CREATE TABLE IF NOT EXISTS OPT_IF_RSTR_BAY (
  ID         VARCHAR(20)  NOT NULL,
  VSL_CD     VARCHAR(10),
  VOY_NO     VARCHAR(10),
  DIR_CD     VARCHAR(2),
  PLN_POL_CD VARCHAR(10),
  PLN_POD_CD VARCHAR(10),
  FM_BAY_CD  VARCHAR(10),
  TO_BAY_CD  VARCHAR(10)
);

-- booking forecasts (CBF) of a call, the CBF program's (ICbfManager: InsertCbf, CbfVolumeList ...); the
-- optimization copies a forecast's cargo into a model (TargetPortVolumeCbf). PLN_TP F final, L loading instruction
CREATE TABLE IF NOT EXISTS BKG_FCAST (
  BKG_FCAST_NO VARCHAR(20)  NOT NULL PRIMARY KEY,
  VSL_CD       VARCHAR(10),
  SKD_VOY_NO   VARCHAR(10),
  SKD_DIR_CD   VARCHAR(2),
  POL_CD       VARCHAR(10),
  LANE_CD      VARCHAR(10),
  PLN_TP       CHAR(1)      DEFAULT 'F',
  CRE_USR_ID   VARCHAR(20),
  CRE_DT       DATETIME,
  FCAST_SEQ    INT          NOT NULL,
  BKG_FCAST_NM VARCHAR(100),
  RMK          VARCHAR(200),
  UPD_USR_ID   VARCHAR(20),
  UPD_DT       DATETIME
);
-- the cargo of a forecast: per POD and operator the container type, size, height, full/empty, cargo kind, weight
-- group, handling code, UN number, over-dimensions, quantity and total weight
CREATE TABLE IF NOT EXISTS BKG_FCAST_CGO (
  BKG_FCAST_NO VARCHAR(20)  NOT NULL,
  OPR_CD       VARCHAR(10),
  POD_CD       VARCHAR(10),
  CNTR_TP_CD   VARCHAR(2),
  CNTR_SZ_CD   VARCHAR(2),
  CNTR_HGT_CD  VARCHAR(2),
  FULL_MTY_CD  CHAR(1),
  CGO_TP_CD    VARCHAR(2),
  WGT_GRP      VARCHAR(2),
  HNDL_CD      VARCHAR(10),
  IMDG_CD      VARCHAR(10),
  OVR_HGT      VARCHAR(10),
  OVR_PORT_LEN VARCHAR(10),
  OVR_STBD_LEN VARCHAR(10),
  OVR_FR_LEN   VARCHAR(10),
  OVR_AFT_LEN  VARCHAR(10),
  CNTR_QTY     INT,
  TOT_WGT      DECIMAL(12,2)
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

-- EDI trading partners (SqlMapEDIDAO, sqlmap/Edi.xml): network, control number, file extensions, date and
-- size/type formats, CR/LF, mailbox and FTP settings of a partner
CREATE TABLE IF NOT EXISTS EDI_TRADING_PARTNER (
  PARTNER_ID     VARCHAR(20)  NOT NULL PRIMARY KEY,
  NETWORK_TYPE   VARCHAR(20),
  EMAIL_ADDR     VARCHAR(100),
  CONTROL_NO     VARCHAR(20),
  FILE_EXT_SEND  VARCHAR(10),
  FILE_EXT_RECV  VARCHAR(10),
  DATE_FORMAT    VARCHAR(10),
  CNTR_SZTP_TYPE VARCHAR(10),
  CRLF_YN        CHAR(1),
  FTP_SERVER_IP  VARCHAR(50),
  FTP_USER       VARCHAR(50),
  FTP_PASSWORD   VARCHAR(50),
  FTP_PORT       INT          DEFAULT 0
);

-- e-mail contacts of a trading partner
CREATE TABLE IF NOT EXISTS EDI_CONTACT (
  PARTNER_ID  VARCHAR(20)  NOT NULL,
  EMAIL       VARCHAR(100) NOT NULL,
  PRIMARY KEY (PARTNER_ID, EMAIL)
);

-- EDI senders: qualifier and carrier code of a sender id
CREATE TABLE IF NOT EXISTS EDI_SENDER (
  SENDER_ID    VARCHAR(35)  NOT NULL PRIMARY KEY,
  QUALIFIER_ID VARCHAR(10),
  CARRIER_CODE VARCHAR(10)
);

-- EDI translations (import I, export E): message type, status (C complete, V validation, B business,
-- S system error), sender, recipient, the call, user, file, unit count, date (yyyyMMdd) and time (HHmmss)
CREATE TABLE IF NOT EXISTS EDI_TRX_HIST (
  TRX_NO      VARCHAR(20)  NOT NULL PRIMARY KEY,
  EDI_TYPE    VARCHAR(20),
  USER_ACTION CHAR(1),
  STATUS      CHAR(1),
  SENDER      VARCHAR(35),
  RECIPIENT   VARCHAR(35),
  VSL_CD      VARCHAR(10),
  VOY_NO      VARCHAR(10),
  DIR_CD      VARCHAR(2),
  PORT_CD     VARCHAR(10),
  CALL_IND    VARCHAR(2),
  EDI_USER    VARCHAR(20),
  EDI_FILE_NM VARCHAR(200),
  CHG_CNT     INT,
  EDI_DATE    VARCHAR(8),
  EDI_TIME    VARCHAR(6)
);

-- the errors of an EDI translation, numbered from 1
CREATE TABLE IF NOT EXISTS EDI_ERR_DTL (
  TRX_NO      VARCHAR(20)  NOT NULL,
  SEQ         INT          NOT NULL,
  VSL_CD      VARCHAR(10),
  VOY_NO      VARCHAR(10),
  DIR_CD      VARCHAR(2),
  PORT_CD     VARCHAR(10),
  CALL_IND    VARCHAR(2),
  MESSAGE     VARCHAR(2000),
  PRIMARY KEY (TRX_NO, SEQ)
);

-- units of the plans that EDI imports store, by message type (baplie, movins): CNTR_ID is the container
-- number of a BAPLIE unit, else the unit's key (cell position); weight in tons
CREATE TABLE IF NOT EXISTS EDI_BAY_PLAN (
  VSL_CD      VARCHAR(10)  NOT NULL,
  VOY_NO      VARCHAR(10)  NOT NULL,
  DIR_CD      VARCHAR(2)   NOT NULL,
  PORT_CD     VARCHAR(10)  NOT NULL,
  CALL_IND    VARCHAR(2)   NOT NULL,
  MSG_TP      VARCHAR(10)  NOT NULL,
  CNTR_ID     VARCHAR(30)  NOT NULL,
  CNTR_KEY    VARCHAR(30),
  CNTR_NO     VARCHAR(20),
  STATUS      VARCHAR(2),
  BAY         VARCHAR(3),
  ROW_NO      VARCHAR(3),
  TIER        VARCHAR(3),
  OPR_CD      VARCHAR(10),
  FE          CHAR(1),
  POR         VARCHAR(10),
  POL         VARCHAR(10),
  POD         VARCHAR(10),
  POD2        VARCHAR(10),
  FPOD        VARCHAR(10),
  FDEST       VARCHAR(10),
  SZTP        VARCHAR(10),
  SZTP_ISO    VARCHAR(10),
  WGT         DECIMAL(8,2),
  DELV_CD     VARCHAR(10),
  GRP_CD      VARCHAR(10),
  SPCL        VARCHAR(10),
  TEMP        VARCHAR(10),
  IMDG        VARCHAR(10),
  IMDG2       VARCHAR(10),
  IMDG3       VARCHAR(10),
  IMDG4       VARCHAR(10),
  UNNO        VARCHAR(10),
  FLASH_POINT VARCHAR(10),
  PACK_GRP    VARCHAR(10),
  OVH         VARCHAR(10),
  OVF         VARCHAR(10),
  OVA         VARCHAR(10),
  OVP         VARCHAR(10),
  OVS         VARCHAR(10),
  OVH_SLOT    VARCHAR(10),
  OVF_SLOT    VARCHAR(10),
  OVA_SLOT    VARCHAR(10),
  OVP_SLOT    VARCHAR(10),
  OVS_SLOT    VARCHAR(10),
  REMARK      VARCHAR(200),
  REMARK2     VARCHAR(200),
  REMARK_NO   VARCHAR(10),
  BL_NO       VARCHAR(30),
  BOOKING_NO  VARCHAR(30),
  HI1         VARCHAR(10),
  HI2         VARCHAR(10),
  CARGO_TYPE  VARCHAR(10),
  CNTR_TYPE   VARCHAR(10),
  CNTR_SIZE   VARCHAR(10),
  PRIMARY KEY (VSL_CD, VOY_NO, DIR_CD, PORT_CD, CALL_IND, MSG_TP, CNTR_ID)
);


-- CBF, container booking forecasts (SqlMapCbfDao, sqlmap/Cbf.xml): one forecast of a call (vessel, voyage,
-- direction, POL), numbered per call (FCAST_SEQ); BKG_FCAST_NM the base information given to it

-- a forecast's volume: containers (and their total weight, tons) by POD, operator (X: others), size
-- (2, 4, H, L) and full/empty
CREATE TABLE IF NOT EXISTS BKG_FCAST_VOL (
  BKG_FCAST_NO VARCHAR(30)  NOT NULL,
  POD_CD       VARCHAR(10)  NOT NULL,
  OPR_CD       VARCHAR(10)  NOT NULL,
  CNTR_SZ_CD   VARCHAR(2)   NOT NULL,
  FULL_MTY_CD  CHAR(1)      NOT NULL,
  CGO_TP_CD    VARCHAR(3),
  WGT_GRP_CD   VARCHAR(2),
  CNTR_QTY     INT          DEFAULT 0,
  TOT_WGT      DECIMAL(12,2) DEFAULT 0,
  PRIMARY KEY (BKG_FCAST_NO, POD_CD, OPR_CD, CNTR_SZ_CD, FULL_MTY_CD)
);

-- a forecast's special cargo rows by kind: RF reefer, DG dangerous, AWK awkward, BB break bulk, BN bundle,
-- DM damaged, HG hanger, HI handling instruction
CREATE TABLE IF NOT EXISTS BKG_FCAST_SPCL (
  SPCL_SEQ     INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
  BKG_FCAST_NO VARCHAR(30)  NOT NULL,
  SPCL_CGO_KND VARCHAR(3)   NOT NULL,
  POD_CD       VARCHAR(10),
  OPR_CD       VARCHAR(10),
  CNTR_TP_CD   VARCHAR(2),
  CNTR_SZ_CD   VARCHAR(2),
  CGO_TP_CD    VARCHAR(3),
  FULL_MTY_CD  CHAR(1),
  TEMP_VAL     VARCHAR(10),
  TEMP_VAL_STR VARCHAR(20),
  IMDG_NO      VARCHAR(10),
  UN_NO        VARCHAR(10),
  MP_FLG       VARCHAR(2),
  OVR_HGT      VARCHAR(10),
  OVR_PORT_LEN VARCHAR(10),
  OVR_STBD_LEN VARCHAR(10),
  OVR_FR_LEN   VARCHAR(10),
  OVR_AFT_LEN  VARCHAR(10),
  HNDL_INSTR_CD VARCHAR(10),
  CNTR_QTY     INT          DEFAULT 0,
  CNTR_USD_QTY INT          DEFAULT 0,
  CNTR_WGT     DECIMAL(12,2) DEFAULT 0,
  WGT_GRP_CD   VARCHAR(2),
  FCAST_RMK    VARCHAR(200),
  CRE_USR_ID   VARCHAR(20),
  KEY BKG_FCAST_SPCL_NO (BKG_FCAST_NO, SPCL_CGO_KND)
);

-- lane favorite codes (the code program's Favorite Code; code tables): the ports (CATE_CD PORT) and operators
-- (OPER) of a lane in their order, with the colours they are drawn in
