package clt.oasis.server.edi.model;

/**
 * The condition of a bay plan listing, as listAllBayPlan passes it to its statement. No server
 * code reads its fields.
 */
@SuppressWarnings("serial")
public class BayPlanCondition extends AbstractDTO {

}
