package com.evratia.client.widget.common;

/**
 * Named as a field type by the statistics handlers; none of them calls a member of it.
 */
public class Animation {
}
