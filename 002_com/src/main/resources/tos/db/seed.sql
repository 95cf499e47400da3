-- One user to log in with (PDA: user id tos, password tos) and the terminal.
INSERT IGNORE INTO CDS_USER (CDS_USER_ID, CDS_USER_NAME, CDS_USER_PASSWORD, CDS_USER_GROUP, CDS_USER_ACTIVE)
  VALUES ('tos', 'TOS Operator', 'TOS', 'ADMIN', 'Y');
INSERT IGNORE INTO CDS_TERMINAL (TML_CODE, TML_ID) VALUES ('TML_CY', 'HC');
