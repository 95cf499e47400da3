/*
 * Carries only the position, size and parent state inherited from AbstractModelElement.
 */
package com.evratia.client.plan.vessel.bay.model;

public class BridgeLayerModel extends AbstractModelElement 
{
}
