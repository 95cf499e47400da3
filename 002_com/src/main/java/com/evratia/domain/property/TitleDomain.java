package com.evratia.domain.property;

/**
 * The title property of the widget part, under the package that this part imports.
 */
public class TitleDomain extends com.evratia.client.widget.common.domain.property.TitleDomain {
}
