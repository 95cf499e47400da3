package com.evratia.client.cbf.file.convert.excel.model;

//HI --> use HI field
public class CbfSpecialHiInformation extends CbfSpecialInformation
{}
