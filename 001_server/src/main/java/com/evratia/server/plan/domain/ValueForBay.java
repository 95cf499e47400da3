/*
 * Adds only a serialVersionUID to the model's ValueForBay, so every value it carries belongs to
 * the superclass.
 */
package com.evratia.server.plan.domain;

/**
 * The client's bay value: the model's bay (ID), value and job type, with no fields of its own (fields
 * of the same name here would hide the model's and travel twice over Hessian).
 */
public class ValueForBay extends clt.oasis.server.plan.model.ValueForBay {

	private static final long serialVersionUID = 1L;
}
