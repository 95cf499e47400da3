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

-- DG restrictions of a vessel (its ship certificate; IImdgManager.getDGRestriction): IMDG class and list,
-- cargo, area, the restricted bays, flash point and container type
CREATE TABLE IF NOT EXISTS STO_IMDG_RESTRICT (
  VSL_CD        VARCHAR(10)  NOT NULL,
  IMDG_TYPE     VARCHAR(10)  NOT NULL,
  IMDG_LIST     VARCHAR(100) NOT NULL,
  CARGO         VARCHAR(10)  NOT NULL,
  AREA          VARCHAR(10)  NOT NULL,
  RESTRICT_BAYS VARCHAR(200),
  FLASH_POINT   VARCHAR(10)  NOT NULL,
  CNTR_TYPE     VARCHAR(10)  NOT NULL,
  UPD_USR       VARCHAR(20),
  PRIMARY KEY (VSL_CD, IMDG_TYPE, IMDG_LIST, CARGO, AREA, FLASH_POINT, CNTR_TYPE)
);

-- CBF, container booking forecasts (SqlMapCbfDao, sqlmap/Cbf.xml): one forecast of a call (vessel, voyage,
-- direction, POL), numbered per call (FCAST_SEQ); BKG_FCAST_NM the base information given to it
CREATE TABLE IF NOT EXISTS BKG_FCAST (
  BKG_FCAST_NO VARCHAR(30)  NOT NULL PRIMARY KEY,
  VSL_CD       VARCHAR(10)  NOT NULL,
  SKD_VOY_NO   VARCHAR(10)  NOT NULL,
  SKD_DIR_CD   VARCHAR(2)   NOT NULL,
  POL_CD       VARCHAR(10)  NOT NULL,
  LANE_CD      VARCHAR(10),
  FCAST_SEQ    INT          NOT NULL,
  BKG_FCAST_NM VARCHAR(100),
  RMK          VARCHAR(200),
  CRE_USR_ID   VARCHAR(20),
  CRE_DT       DATETIME,
  UPD_USR_ID   VARCHAR(20),
  UPD_DT       DATETIME
);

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
CREATE TABLE IF NOT EXISTS COM_LANE_FVRT (
  LANE_CD          VARCHAR(10)  NOT NULL,
  CATE_CD          VARCHAR(10)  NOT NULL,
  FAVORITE_CD      VARCHAR(10)  NOT NULL,
  ABBR_NM          VARCHAR(20),
  BG_COLR_CTNT     VARCHAR(20),
  FRGRND_COLR_CTNT VARCHAR(20),
  ORD_SEQ          INT,
  FVRT_RMK         VARCHAR(200),
  PRIMARY KEY (LANE_CD, CATE_CD, FAVORITE_CD)
);
