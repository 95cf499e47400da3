/*
 * Keeps an XML file of dangerous-good entries in memory as a DOM document and maps one entry at a
 * time to and from an ImdgItem. The constructor parses imdg.xml with a validating,
 * whitespace-ignoring parser. getImdgItem and save then find an entry by its id and walk its
 * children strictly by position, so both depend on the file's child order rather than on element
 * names. save writes values back into existing text nodes and then rewrites the whole document to
 * disk, while create only appends a placeholder entry in memory. getClassItem instead checks a
 * unno and class pair against a database table.
 */
package com.evratia.client.imdg.model;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;
import com.evratia.client.imdg.util.DBH;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class ImdgSetXml extends ImdgSet {
	private static Logger log = Logger.getLogger(ImdgSetXml.class);
	/**
	 * Created eagerly when the class loads, so getInstance normally returns this object without
	 * building a new one.
	 */
	private static ImdgSetXml singleInstance = new ImdgSetXml();
	private DocumentBuilderFactory factory;
	private DocumentBuilder builder;
	/**
	 * Stays null when parsing in build fails, which is the case getUnnoList and the two-argument
	 * getImdgItem check for before using it.
	 */
	private Document xmlDoc;

	/**
	 * Create New
	 */
	ImdgSetXml() {
		// The name is relative and is handed to DocumentBuilder.parse as a URI, while
		// saveToXmlFile writes to its own fixed path.
		this.build("imdg.xml");
	}

	/**
	 * get ImdgSetXml Singleton Instance
	 * 
	 * @return ImdgSetXml
	 */
	public static ImdgSetXml getInstance() {
		if (singleInstance == null) {
			singleInstance = new ImdgSetXml();
		}
		return singleInstance;
	}

	public Document getXmlDocument() {
		// Goes through getInstance, so it returns the singleton's document even when called on
		// another instance created through the package-private constructor.
		return getInstance().xmlDoc;
	}

	/**
	 * Returns unnoList
	 * 
	 * @return ArrayList - unno list
	 */
	public ArrayList getUnnoList() {
		// A null document means build failed, and callers get null rather than an empty list.
		if (this.xmlDoc == null) {
			return null;
		}
		NodeList eUnnoList = this.xmlDoc.getElementsByTagName("dangerous-good");
		ArrayList unnoList = new ArrayList();
		// Collects the id attribute of each dangerous-good in document order; an element without
		// the attribute yields an empty string from DOM getAttribute, and a document with no
		// entries gives an empty list.
		for (int i = 0; i < eUnnoList.getLength(); i++) {
			Element eUnno = (Element) eUnnoList.item(i);
			unnoList.add(eUnno.getAttribute("id"));
		}
		return unnoList;
	}

	/**
	 * Returns Model Object of the element of the type whose id is unno_id.
	 * 
	 * If there is no element of the type or there is no element whose id is
	 * unno_id. it returns null
	 * 
	 * @param unno_id
	 *            UNNO
	 * @param cls_id
	 *            Class
	 * @return ImdgItem
	 */
	public ImdgItem getImdgItem(String unno_id, String cls_id) {
		if (this.xmlDoc == null) {
			return null;
		}

		// getElementById matches only attributes typed as ID, so this lookup depends on the DTD
		// the file is validated against declaring id that way; cls_id plays no part in the search.
		Element eDgItem = this.xmlDoc.getElementById(unno_id);
		this.xmlDoc.getElementById(unno_id);

		if (eDgItem == null) {
			return null;
		}
		ImdgItem imdgItem = new ImdgItem(this);
		// Every child is reached with getFirstChild and getNextSibling and cast to Element, which
		// works only because whitespace between elements is dropped at parse time; a missing or
		// extra child shifts every later field or throws on the cast or on a null sibling.
		Element eUnno = (Element) eDgItem.getFirstChild();

		imdgItem.setUnno(getDataFromElement(eUnno));
		// unno is first node
		// so. we have to run follow statements
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setClassNo(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setCmptGroup(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setPsn(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setSubRisk1(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setSubRisk2(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setSeeSP(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();

		imdgItem.setMp(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setPackGroup(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setSpecialProvisions(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setLimitedQty(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setFlashpoint(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setStowageSegregation(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setExtClassNo(getDataFromElement(eUnno));

		String[] segTable = new String[17];
		eUnno = (Element) eUnno.getNextSibling();
		Element eSub = (Element) eUnno.getFirstChild();
		segTable[0] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[1] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[2] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[3] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[4] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[5] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[6] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[7] = getDataFromElement(eSub);

		eSub = (Element) eSub.getNextSibling();
		segTable[8] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[9] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[10] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[11] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[12] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[13] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[14] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[15] = getDataFromElement(eSub);
		eSub = (Element) eSub.getNextSibling();
		segTable[16] = getDataFromElement(eSub);

		// eUnno still points at the container whose children were just read, so one step moves to
		// the element that follows it.
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setClearLiving(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setFoodstuffs(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setHeatSource(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setStowageCategory(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setPropertiesObservations(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setPortRestrict(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setLineRestrict(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setVesselRestrict(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		// Descends into this container: its first four children feed the PSA, LPK, CFR49 and SLPA
		// fields in that order.
		eSub = (Element) eUnno.getFirstChild();
		imdgItem.setPsaRule(getDataFromElement(eSub));
		eSub = (Element) eSub.getNextSibling();
		imdgItem.setLpkRule(getDataFromElement(eSub));
		eSub = (Element) eSub.getNextSibling();
		imdgItem.setCfr49Rule(getDataFromElement(eSub));
		eSub = (Element) eSub.getNextSibling();
		imdgItem.setSlpaRule(getDataFromElement(eSub));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setPackInstr(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		// The pack-provision field is read from its element here.
		imdgItem.setPackProv(getDataFromElement(eUnno));
		// Three steps from the pack-provision element skip two siblings and land on the tank
		// container; with pack-prov at position p, the tank values come from the children of
		// position p+3.
		eUnno = (Element) eUnno.getNextSibling();
		eUnno = (Element) eUnno.getNextSibling();
		eUnno = (Element) eUnno.getNextSibling();
		eSub = (Element) eUnno.getFirstChild();
		imdgItem.setTankImo(getDataFromElement(eSub));
		eSub = (Element) eSub.getNextSibling();
		imdgItem.setTankUn(getDataFromElement(eSub));
		eSub = (Element) eSub.getNextSibling();
		imdgItem.setTankProv(getDataFromElement(eSub));
		// Returns to the outer level: eUnno still points at the tank container, so its next
		// sibling holds the EmS value.
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setEms(getDataFromElement(eUnno));
		eUnno = (Element) eUnno.getNextSibling();
		imdgItem.setRemark(getDataFromElement(eUnno));

		return imdgItem;
	}

	/**
	 * Returns the count of all unno elements in the document.
	 * When 'count' equals '0', it means that is no element.
	 * 
	 * @param unno
	 *            UNNO (not used)
	 * @return int
	 */
	public int hasItem(String unno) {
		// getElementsByTagName searches all descendants, so elements named unno are counted at any
		// depth.
		NodeList nlUnnoList = xmlDoc.getElementsByTagName("unno");
		return nlUnnoList.getLength();
	}

	/*
	 * imdgItem is saved to file.
	 */
	public void save(ImdgItem imdgItem) {
		// The item's own unno is both the lookup key and the first value written; if it matches no
		// id, the document is left untouched but the file is still rewritten below.
		Element dgItem = this.xmlDoc.getElementById(imdgItem.getUnno());
		if (dgItem != null) {
			// Follows the same positional order as getImdgItem, putting values into the existing
			// first Text child of each element, so no nodes are added or removed.
			Element eUnno = (Element) dgItem.getFirstChild();
			setDataInElement(eUnno, imdgItem.getUnno());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getClassNo());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getCmptGroup());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPsn());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getSubRisk1());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getSubRisk2());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getSeeSP());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getMp());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPackGroup());
			
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getSpecialProvisions());
			
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getLimitedQty());
			
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getFlashpoint());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getStowageSegregation());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getExtClassNo());
			// The second step passes over the multi-child block after ext-class without writing
			// it, keeping this walk aligned with the read path.
			eUnno = (Element) eUnno.getNextSibling();
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getClearLiving());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getFoodstuffs());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getHeatSource());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getStowageCategory());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPropertiesObservations());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPortRestrict());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getLineRestrict());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getVesselRestrict());

			eUnno = (Element) eUnno.getNextSibling();
			Element eSub = (Element) eUnno.getFirstChild();
			setDataInElement(eSub, imdgItem.getPsaRule());
			eSub = (Element) eSub.getNextSibling();
			setDataInElement(eSub, imdgItem.getLpkRule());
			eSub = (Element) eSub.getNextSibling();
			setDataInElement(eSub, imdgItem.getCfr49Rule());
			eSub = (Element) eSub.getNextSibling();
			setDataInElement(eSub, imdgItem.getSlpaRule());

			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPackInstr());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getPackProv());
			// As on the read path, three steps from pack-prov skip two siblings unchanged and
			// reach the tank container.
			eUnno = (Element) eUnno.getNextSibling();
			eUnno = (Element) eUnno.getNextSibling();
			eUnno = (Element) eUnno.getNextSibling();
			eSub = (Element) eUnno.getFirstChild();
			setDataInElement(eSub, imdgItem.getTankImo());
			eSub = (Element) eSub.getNextSibling();
			setDataInElement(eSub, imdgItem.getTankUn());
			eSub = (Element) eSub.getNextSibling();
			setDataInElement(eSub, imdgItem.getTankProv());

			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getEms());
			eUnno = (Element) eUnno.getNextSibling();
			setDataInElement(eUnno, imdgItem.getRemark());
		}
		/* save to xml file */
		saveToXmlFile();
	}

	/**
	 * Creates new node to add in the XML file.
	 * 
	 * @param unno
	 *            UNNO
	 * @return ImdgItem
	 */
	public ImdgItem create(String unno)
	{
		// Builds the new entry in memory and appends it under the root; nothing reaches disk until
		// save runs.
		Element eRoot = this.xmlDoc.getDocumentElement();
		Element eDgItem = this.xmlDoc.createElement("dangerous-good");
		eDgItem.setAttribute("id", unno);

		// create children node
		Element eUnno = this.xmlDoc.createElement("unno");
		// Each leaf gets a single-space text node so it has a Text first child for
		// getDataFromElement and setDataInElement to cast; that single space reads back as an
		// empty string.
		Text tUnno = this.xmlDoc.createTextNode(" ");
		eUnno.appendChild(tUnno);

		Element ePsn = this.xmlDoc.createElement("psn");
		Text tPsn = this.xmlDoc.createTextNode(" ");
		ePsn.appendChild(tPsn);

		Element eClass = this.xmlDoc.createElement("class");
		Text tClass = this.xmlDoc.createTextNode(" ");
		eClass.appendChild(tClass);

		Element eDivision = this.xmlDoc.createElement("division");
		Text tDivision = this.xmlDoc.createTextNode(" ");
		eDivision.appendChild(tDivision);

		Element eAddLabel1 = this.xmlDoc.createElement("add-label1");
		Text tAddLabel1 = this.xmlDoc.createTextNode(" ");
		eAddLabel1.appendChild(tAddLabel1);

		Element eAddLabel2 = this.xmlDoc.createElement("add-label2");
		Text tAddLabel2 = this.xmlDoc.createTextNode(" ");
		eAddLabel2.appendChild(tAddLabel2);

		Element eSeeSP = this.xmlDoc.createElement("see-sp");
		Text tSeeSP = this.xmlDoc.createTextNode(" ");
		eSeeSP.appendChild(tSeeSP);

		Element ePackGroup = this.xmlDoc.createElement("pack-group");
		Text tPackGroup = this.xmlDoc.createTextNode(" ");
		ePackGroup.appendChild(tPackGroup);

		Element eSpecialProv = this.xmlDoc.createElement("special-prov");
		Text tSpecialProv = this.xmlDoc.createTextNode(" ");
		eSpecialProv.appendChild(tSpecialProv);

		Element eLimitedQty = this.xmlDoc.createElement("limit-qty");
		Text tLimitedQty = this.xmlDoc.createTextNode(" ");
		eLimitedQty.appendChild(tLimitedQty);

		Element ePackInstr = this.xmlDoc.createElement("pack-instr");
		Text tPackInstr = this.xmlDoc.createTextNode(" ");
		ePackInstr.appendChild(tPackInstr);

		Element ePackProv = this.xmlDoc.createElement("pack-prov");
		Text tPackProv = this.xmlDoc.createTextNode(" ");
		ePackProv.appendChild(tPackProv);

		Element eIbcInstr = this.xmlDoc.createElement("ibc-instr");
		Text tIbcInstr = this.xmlDoc.createTextNode(" ");
		eIbcInstr.appendChild(tIbcInstr);

		Element eIbcProv = this.xmlDoc.createElement("ibc-prov");
		Text tIbcProv = this.xmlDoc.createTextNode(" ");
		eIbcProv.appendChild(tIbcProv);

		// The tank container holds no text of its own, only the imo, un and prov children appended
		// below.
		Element eTankInstr = this.xmlDoc.createElement("tank-instr");
		Element eTankImo = this.xmlDoc.createElement("imo");
		Text tTankImo = this.xmlDoc.createTextNode(" ");
		eTankImo.appendChild(tTankImo);

		Element eTankUn = this.xmlDoc.createElement("un");
		Text tTankUn = this.xmlDoc.createTextNode(" ");
		eTankUn.appendChild(tTankUn);

		Element eTankProv = this.xmlDoc.createElement("prov");
		Text tTankProv = this.xmlDoc.createTextNode(" ");
		eTankProv.appendChild(tTankProv);

		eTankInstr.appendChild(eTankImo);
		eTankInstr.appendChild(eTankUn);
		eTankInstr.appendChild(eTankProv);

		Element eEms = this.xmlDoc.createElement("ems");
		Text tEms = this.xmlDoc.createTextNode(" ");
		eEms.appendChild(tEms);

		Element eStowageSegregation = this.xmlDoc.createElement("stowage-segregation");
		Text tStowageSegregation = this.xmlDoc.createTextNode(" ");
		eStowageSegregation.appendChild(tStowageSegregation);

		Element eObserv = this.xmlDoc.createElement("property-observ");
		Text tObserv = this.xmlDoc.createTextNode(" ");
		eObserv.appendChild(tObserv);

		Element eClearLiving = this.xmlDoc.createElement("clear-living");
		Text tClearLiving = this.xmlDoc.createTextNode(" ");
		eClearLiving.appendChild(tClearLiving);

		Element eCompatGroup = this.xmlDoc.createElement("compat-group");
		Text tCompatGroup = this.xmlDoc.createTextNode(" ");
		eCompatGroup.appendChild(tCompatGroup);

		Element eMP = this.xmlDoc.createElement("mp");
		Text tMP = this.xmlDoc.createTextNode(" ");
		eMP.appendChild(tMP);

		Element eFlashpoint = this.xmlDoc.createElement("flashpoint");
		Text tFlashpoint = this.xmlDoc.createTextNode(" ");
		eFlashpoint.appendChild(tFlashpoint);

		Element eCategory = this.xmlDoc.createElement("stowage-category");
		Text tCategory = this.xmlDoc.createTextNode(" ");
		eCategory.appendChild(tCategory);

		Element eSegTable = this.xmlDoc.createElement("ext-segregation");
		Text tSegTable = this.xmlDoc.createTextNode(" ");
		eSegTable.appendChild(tSegTable);

		// Like the tank container, this one holds only element children, here psa, lpk and slpa in
		// that order.
		Element eOtherRule = this.xmlDoc.createElement("other-rule");
		Element ePSA = this.xmlDoc.createElement("psa");
		Text tPSA = this.xmlDoc.createTextNode(" ");
		ePSA.appendChild(tPSA);

		Element eLPK = this.xmlDoc.createElement("lpk");
		Text tLPK = this.xmlDoc.createTextNode(" ");
		eLPK.appendChild(tLPK);

		Element eSLPA = this.xmlDoc.createElement("slpa");
		Text tSLPA = this.xmlDoc.createTextNode(" ");
		eSLPA.appendChild(tSLPA);

		eOtherRule.appendChild(ePSA);
		eOtherRule.appendChild(eLPK);
		eOtherRule.appendChild(eSLPA);

		// The order of these appends fixes the child positions that any later positional walk over
		// this entry will see.
		eDgItem.appendChild(eUnno);
		eDgItem.appendChild(ePsn);
		eDgItem.appendChild(eClass);
		eDgItem.appendChild(eDivision);
		eDgItem.appendChild(eAddLabel1);
		eDgItem.appendChild(eAddLabel2);
		eDgItem.appendChild(eSeeSP);
		eDgItem.appendChild(ePackGroup);
		eDgItem.appendChild(eSpecialProv);
		eDgItem.appendChild(eLimitedQty);
		eDgItem.appendChild(ePackInstr);
		eDgItem.appendChild(ePackProv);
		eDgItem.appendChild(eIbcInstr);
		eDgItem.appendChild(eIbcProv);
		eDgItem.appendChild(eTankInstr);
		eDgItem.appendChild(eEms);
		eDgItem.appendChild(eStowageSegregation);
		eDgItem.appendChild(eObserv);
		eDgItem.appendChild(eClearLiving);
		eDgItem.appendChild(eCompatGroup);
		eDgItem.appendChild(eMP);
		eDgItem.appendChild(eFlashpoint);
		eDgItem.appendChild(eCategory);
		eDgItem.appendChild(eSegTable);
		eDgItem.appendChild(eOtherRule);

		eRoot.appendChild(eDgItem);
		return null;
	}

	private void saveToXmlFile() {
		try {
			// A fresh transformer per call serializes the whole in-memory document, not just the
			// changed entry.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The output declares euc-kr encoding, names imdg.dtd as the system DOCTYPE so the
			// file can be validated on the next parse, marks it standalone and indents it;
			// indentation adds whitespace between elements that a reload must ignore for the
			// positional walks to work.
			transformer.setOutputProperty("encoding", "euc-kr");
			transformer.setOutputProperty("doctype-system", "imdg.dtd");
			transformer.setOutputProperty("standalone", "yes");
			transformer.setOutputProperty("indent", "yes");

			DOMSource source = new DOMSource(xmlDoc);
			// The target is a fixed absolute path, independent of where build read the file from.
			StreamResult result = new StreamResult(new File("C:/eclipse/imdg.xml"));
			transformer.transform(source, result);
		} catch (TransformerConfigurationException e) {
			log.error(e);
		} catch (TransformerFactoryConfigurationError e) {
			log.error(e);
		} catch (TransformerException e) {
			log.error(e);
		}
	}

	private String getDataFromElement(Element element) {
		// Assumes the first child is a Text node: an element with no children gives null and
		// getData then throws, and a child element fails the cast. Example: text " " returns "",
		// text "3" returns "3".
		Text textNode = (Text) element.getFirstChild();
		String returnValue = textNode.getData();
		if (" ".equals(returnValue) || returnValue == null) {
			returnValue = "";
		}
		return returnValue;
	}

	private void setDataInElement(Element element, String newData) {
		Text textNode = (Text) element.getFirstChild();
		// Empty or null values are stored as a single space, the same placeholder create uses, so
		// the element keeps a non-empty Text child; getDataFromElement turns it back into "".
		if (newData == null || newData.length() == 0) {
			newData = " ";
		}
		textNode.setData(newData);
	}

	private void build(String fileName) {
		try {
			// Ignoring element-content whitespace needs validation, because the parser uses the
			// DTD to tell which whitespace is ignorable; without it the sibling walks would run
			// into Text nodes.
			this.factory = DocumentBuilderFactory.newInstance();
			this.factory.setValidating(true);
			this.factory.setIgnoringElementContentWhitespace(true);
			// Turns off expansion of external general entities; if the parser does not support
			// this feature, a ParserConfigurationException is thrown and the file is never parsed.
			this.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this.builder = this.factory.newDocumentBuilder();
			this.xmlDoc = this.builder.parse(fileName);
		} catch (ParserConfigurationException e) {
			log.error(e);
		} catch (SAXException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
	}
	
	public boolean getClassItem(String unno, String cls_id) {
		// A null or empty unno returns false before any database work.
		if (unno == null | "".equals(unno)) {
			return false;
		}
				
		// Trimming means " 3 " is bound as "3"; a null class is bound as is.
		if (cls_id != null)
			cls_id = cls_id.trim();
		
		// Only whether a row exists matters: a row for this unno and class gives true, otherwise
		// false.
		String sql = "SELECT imdg FROM dg_unno WHERE unno= ?  AND imdg= ?";
		
		try {
			PreparedStatement pstmt 
			= DBH.getConnection().prepareStatement(sql);

			pstmt.setString(1, unno);
			pstmt.setString(2, cls_id);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				return true;
			}			
		} catch (SQLException e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		} catch (ClassNotFoundException e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		} catch (Exception e) {
			String msg = Messages.getString(e.getMessage());
			ExceptionHandler.handleException(msg, e);
			return false;
		}
		return false;
	}

	/**
	 * The sequence is ignored; the lookup uses only unno_id and cls_id.
	 */
	public ImdgItem getImdgItem(String unno_id, String cls_id, String seq) {
		return getImdgItem( unno_id,  cls_id);
	}

	/**
	 * Both seq and subrisk are ignored; only unno_id and cls_id are forwarded.
	 */
	public ImdgItem getImdgItem(String unno_id, String cls_id, String seq, String subrisk) {
		return getImdgItem( unno_id,  cls_id);
	}
	
	public ImdgItem getImdgCode(String unno, String sequence) {
		// Tries first with the sequence and then with an empty one; since the five-argument
		// overload forwards only unno and an empty class, both attempts resolve the same entry by
		// unno.
		ImdgItem imdg = getImdgItem( unno,  "" , "", "", sequence);
		if (imdg==null){
			imdg = getImdgItem( unno,  "" , "", "", "");
		}
		return imdg;
	}
	
	/**
	 * Of the five arguments only unno_id and cls_id reach the lookup.
	 */
	public ImdgItem getImdgItem(String unno_id, String cls_id, String seq, String subrisk, String sequence) {
		return getImdgItem( unno_id,  cls_id);
	}

	public ImdgItem getImdgCode(String unno, String sequence, String imdgClass, String packing) {
		// imdgClass is passed as cls_id and packing as seq, but only unno takes part in the id
		// lookup.
		return getImdgItem( unno,  imdgClass , packing, "", sequence);
	}

}
