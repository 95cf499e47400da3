package com.evratia.server.stats.domain;

import java.io.Serializable;

public class CreateDataModelDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
