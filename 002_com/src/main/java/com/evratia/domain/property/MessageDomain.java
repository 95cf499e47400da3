/*
 * Gives the widget message property a clone typed as this subclass, so callers need no cast.
 */
package com.evratia.domain.property;

/**
 * The message property of the widget part, under the package that this part imports; results
 * (ResultDataDomain) carry it to the services' remote callers.
 */
public class MessageDomain extends com.evratia.client.widget.common.domain.property.MessageDomain implements Cloneable, java.io.Serializable {

	/** A copy whose content a caller may change (getChgMsgContent) without touching the shared one. */
	@Override
	public MessageDomain clone() {
		try {
			return (MessageDomain) super.clone();
		} catch (CloneNotSupportedException e) {
			// The checked CloneNotSupportedException is rethrown unchecked, so clone() declares
			// none.
			throw new IllegalStateException(e);
		}
	}
}
