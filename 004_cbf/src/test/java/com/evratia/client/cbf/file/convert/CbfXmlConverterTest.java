/*
 * Marshals one Cbf through CbfXmlConverter into an XStream PrettyPrintWriter inside a Cbf root
 * node, then checks the written text for the Quantity and Cargo-Type elements.
 */
package com.evratia.client.cbf.file.convert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import com.evratia.server.cbf.model.Cbf;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;

import org.junit.jupiter.api.Test;

/**
 * The XML a Cbf record is written as, one element per field.
 */
class CbfXmlConverterTest {

	@Test
	void theCargoTypeElementHoldsTheCargoType() {
		Cbf cbf = new Cbf();
		cbf.setCargo("R");
		cbf.setIqty(3);

		StringWriter out = new StringWriter();
		PrettyPrintWriter writer = new PrettyPrintWriter(out);
		writer.startNode("Cbf");
		// The marshalling context is null, so this call works only if the converter never uses it.
		new CbfXmlConverter().marshal(cbf, writer, null);
		writer.endNode();

		// The full XML is passed as the failure message, so a failing run shows what was written.
		assertTrue(out.toString().contains("<Quantity>3</Quantity>"), out.toString());
		assertTrue(out.toString().contains("<Cargo-Type>R</Cargo-Type>"), out.toString());
	}
}
