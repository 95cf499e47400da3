/*
 * Maps a Cbf to and from XML for XStream as a flat list of child elements, one per field. marshal
 * writes twenty-two elements in a fixed order, each holding one getter's value as text. unmarshal
 * reads back only the first two children, by position, into operator and pod. The two methods
 * therefore share the element order: the first two elements written must stay Operator and then
 * Pod for a round trip to keep those fields. canConvert ties the converter to the exact Cbf class.
 */
package com.evratia.client.cbf.file.convert;

import com.evratia.server.cbf.model.Cbf;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class CbfXmlConverter implements Converter {
	
	/**
	 * Element names used by marshal. The order of the elements in the output comes from the order
	 * of the write calls, not from the order of this list.
	 */
	private static String NODE_OPR = "Operator" ;
	private static String NODE_POD = "Pod";
	private static String NODE_QTY = "Quantity";
	private static String NODE_CARGO = "Cargo-Type";
	private static String NODE_DG1 = "DG-Class1";
	private static String NODE_FE = "FE";
	private static String NODE_HEIGHT = "Height";
	private static String NODE_HI1 = "HI1";
	private static String NODE_HI2 = "HI2";
	private static String NODE_LENGTH = "Length";
	private static String NODE_ODIM_A = "Over-Dim-After";
	private static String NODE_ODIM_F = "Over-Dim-Fore";
	private static String NODE_ODIM_H = "Over-Dim-Height";
	private static String NODE_ODIM_P = "Over-Dim-Port";
	private static String NODE_ODIM_S = "Over-Dim-starboard";
	private static String NODE_POD2 = "POD2";
	private static String NODE_POL = "POL";
	private static String NODE_REMARK = "Remark";
	private static String NODE_SZTP = "SizeType";
	private static String NODE_TEMP = "Temp";
	private static String NODE_UNNO = "Unno";
	private static String NODE_WGRP = "Weight-Group";
	
	@Override
	public void marshal(Object value,HierarchicalStreamWriter writer, MarshallingContext context) {
        // Any object of another type fails this cast with ClassCastException.
        Cbf cbf = (Cbf) value;
        
        writer.startNode(NODE_OPR);
        writer.setValue(cbf.getOperator());
        writer.endNode();
        
        writer.startNode(NODE_POD);
        writer.setValue(cbf.getPod());
        writer.endNode();
        
        writer.startNode(NODE_QTY);
        // Every value after operator and pod goes through String.valueOf, so a numeric getter is
        // written as its decimal text and an object getter returning null is written as the text
        // null.
        writer.setValue(String.valueOf(cbf.getIqty()));
        writer.endNode();
        
        writer.startNode(NODE_CARGO);
        writer.setValue(String.valueOf(cbf.getCargo()));
        writer.endNode();
        
        writer.startNode(NODE_DG1);
        writer.setValue(String.valueOf(cbf.getDgclass()));
        writer.endNode();
        
        writer.startNode(NODE_FE);
        writer.setValue(String.valueOf(cbf.getFe()));
        writer.endNode();
        
        writer.startNode(NODE_HEIGHT);
        writer.setValue(String.valueOf(cbf.getHeight()));
        writer.endNode();
        
        writer.startNode(NODE_HI1);
        writer.setValue(String.valueOf(cbf.getHi1()));
        writer.endNode();
        
        writer.startNode(NODE_HI2);
        writer.setValue(String.valueOf(cbf.getHi2()));
        writer.endNode();
        
        writer.startNode(NODE_LENGTH);
        writer.setValue(String.valueOf(cbf.getLength()));
        writer.endNode();
        
        writer.startNode(NODE_ODIM_A);
        writer.setValue(String.valueOf(cbf.getOva()));
        writer.endNode();
        
        writer.startNode(NODE_ODIM_F);
        writer.setValue(String.valueOf(cbf.getOvf()));
        writer.endNode();
        
        writer.startNode(NODE_ODIM_H);
        writer.setValue(String.valueOf(cbf.getOvh()));
        writer.endNode();
        
        writer.startNode(NODE_ODIM_P);
        writer.setValue(String.valueOf(cbf.getOvp()));
        writer.endNode();
        
        writer.startNode(NODE_ODIM_S);
        writer.setValue(String.valueOf(cbf.getOvs()));
        writer.endNode();
        
        writer.startNode(NODE_POD2);
        writer.setValue(String.valueOf(cbf.getPod2()));
        writer.endNode();
        
        writer.startNode(NODE_POL);
        writer.setValue(String.valueOf(cbf.getPol()));
        writer.endNode();
        
        writer.startNode(NODE_REMARK);
        writer.setValue(String.valueOf(cbf.getRemark()));
        writer.endNode();
        
        writer.startNode(NODE_SZTP);
        writer.setValue(String.valueOf(cbf.getSztp()));
        writer.endNode();
        
        writer.startNode(NODE_TEMP);
        writer.setValue(String.valueOf(cbf.getTemp()));
        writer.endNode();
        
        writer.startNode(NODE_UNNO);
        writer.setValue(String.valueOf(cbf.getUnno()));
        writer.endNode();
        
        writer.startNode(NODE_WGRP);
        writer.setValue(String.valueOf(cbf.getWgtgroup()));
        writer.endNode();
        
        
    }
 
    @Override
    public Object unmarshal(HierarchicalStreamReader reader,
            UnmarshallingContext context) {
        Cbf cbf = new Cbf();
                
        
        // Each moveDown enters the next child without checking its name, so the first child is
        // taken as operator and the second as pod. The children after those are left unread, and
        // their fields keep whatever new Cbf() gave them.
        reader.moveDown();
        
        cbf.setOperator(reader.getValue());
        reader.moveUp();
        
        reader.moveDown();
        cbf.setPod(reader.getValue());
        reader.moveUp();
        
        return cbf;

    }
 
    @Override
    public boolean canConvert(Class type) {
        // Uses equals rather than isAssignableFrom, so this converter does not handle subclasses
        // of Cbf.
        return type.equals(Cbf.class);
    }

}
