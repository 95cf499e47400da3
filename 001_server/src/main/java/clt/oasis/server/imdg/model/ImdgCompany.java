package clt.oasis.server.imdg.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One item of a company's DG policy, as insertDGCompanyItem and deleteDGCompanyItem pass it to
 * their statements. No server code reads its fields.
 */
public class ImdgCompany extends BaseObject {
}
