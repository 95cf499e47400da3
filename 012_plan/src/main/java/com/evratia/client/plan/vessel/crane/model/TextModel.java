package com.evratia.client.plan.vessel.crane.model;

import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;

/**
 * A summary text cell of the crane layout; its figure (SumTextFigure) draws the bay total itself.
 */
public class TextModel extends AbstractModelElement {
}
