/*
 * A special entry kind with no extra fields, so it merges on the shared key alone.
 */
package com.evratia.client.cbf.file.convert.excel.model;

public class CbfSpecialBnInformation extends CbfSpecialInformation
{}
