/*
 * Writes Java and iBATIS SQL map source files for one database table by building each file's text
 * in a StringBuffer and passing it to FileHandler.genSource. The static methods run independently
 * but share naming rules: each joins getCharConvert of the underscore-separated parts of tableName
 * into a method suffix, and each uses fileName as the prefix of generated type names. As a result,
 * the Controller, Service, Impl, Dao, DaoImpl, Domain and SQL map refer to each other correctly
 * only when they are generated with the same fileName, tableName, pkgName and rmi. The rmi flag
 * picks one of two package roots and the matching directory root, and write failures are printed,
 * not rethrown.
 */
package com.evratia.util;

import com.evratia.domain.SourceGeneratorDomain;

import java.util.ArrayList;

 /**
 * 
 *  JAVA 소스를 자동으로  생성하기  위한 Class
 *
 */
public class SourceCodeGenUtil {
	/**
	 * Package root used when rmi is "Y". MAIN_DIR_RMI below is the same path in directory form and
	 * must stay in step with it, because both the generated package declarations and the target
	 * directories are chosen from the same flag.
	 */
	private static final String MAIN_PACKAGE_RMI = "com.evratia.rmi";	     //프로젝트의 메인 Package
	/**
	 * Appended directly after srcDir with no separator added, so srcDir must end with one. For
	 * example, srcDir "src/" gives "src/com/evratia/rmi/servlet" for a controller.
	 */
	private static final String MAIN_DIR_RMI = "com/evratia/rmi/";			   //프로젝트의 Main Directory
	/**
	 * Package root used for any rmi value other than exactly "Y".
	 */
	private static final String MAIN_PACKAGE = "com.evratia";	     	         //프로젝트의 메인 Package
	/**
	 * Directory form of MAIN_PACKAGE, also joined to srcDir without a separator.
	 */
	private static final String MAIN_DIR = "com/evratia/";				     //프로젝트의 Main Directory
		
	/**
	 * 
	* <p>
	* Controller를 생성하는 함수
	* </p>
	* @param  : srcDir = 소스가 생성될 최상위 Directory,
	*                    fileName = 파일명 ,
	*                    tableName = 업무 테이블명,
	*                    itfClass = Interface명,
    *                    pkgName = package명,
    *                    rmi = RMI 패키지 사용 여부("Y")
	* @return N/A
	 */
	public static void makeController(String srcDir, String fileName,  String tableName, String itfClass, String pkgName, String rmi)  {
		// Holds the whole generated controller text, which is written out only after the last
		// append.
		StringBuffer 	sb				= new StringBuffer();
		FileHandler   	fileHandler 	= new FileHandler();
		// Target directory for controllers. rmi must be non-null because equals is called on it,
		// and only the exact value "Y" selects the RMI root.
		String       	dir				= srcDir + (rmi.equals("Y")?MAIN_DIR_RMI:MAIN_DIR) +"servlet";
		// Strips the file suffix from the given interface name so it can be used as a type name;
		// itfClass must be non-null here.
		itfClass = itfClass.replaceAll(".java", "");
		String[] tableNameAry = tableName.split("_");
		
		// Builds the method suffix by passing each underscore-separated part of tableName through
		// getCharConvert and concatenating the results, e.g. "ORDER_ITEM" gives
		// getCharConvert("ORDER") + getCharConvert("ITEM"). makeDao, makeSqlMap and
		// makeBusinessLayerClass derive it the same way, so the generated getList call only
		// resolves if they received the same tableName.
		String table = "";
		for (int i = 0; i < tableNameAry.length; i++) {
			table = table + CommonUtil.getCharConvert(tableNameAry[i]);
		}
		
		// An empty itfClass falls back to fileName + "Service", which is the interface name
		// makeBusinessLayerClass writes when its own itfClass is empty. A non-empty value is used
		// as given.
		String interfaceClass = itfClass.equals("") ? fileName + "Service" : itfClass; 
		
		// A null pkgName is treated as no subpackage. From here on, an empty pkgName means neither
		// the package nor the directory gets an extra segment.
		if(pkgName == null) {
			pkgName = "";
		}
		
		// Header comment of the generated file; the create date comes from DateTimeUtil.getDay
		// formatted by CommonUtil.getDayType and appears twice.
		sb.append("/**\n");
		sb.append("* "+fileName+"Controller.java"+"\n");
		sb.append("*\n");
		sb.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb.append("*\n");
		sb.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb.append("* Change History"+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*"+"\n");
		sb.append("* Description"+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*/"+"\n");
		
		// The package is the chosen root plus ".servlet", plus "." + pkgName when one is given.
		// For example, pkgName "sales" with rmi "N" yields com.evratia.servlet.sales, and the
		// output directory chosen at the end mirrors this.
		sb.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".servlet"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb.append(" "+"\n");		
		
		sb.append("import java.util.ArrayList;"+"\n");
		sb.append("import java.util.HashMap;"+"\n");
		sb.append("import java.util.Map;"+"\n");
		
		sb.append("import javax.servlet.http.HttpServletRequest;"+"\n");
		sb.append("import javax.servlet.http.HttpServletResponse;"+"\n");
		sb.append(""+"\n");
		sb.append("import org.springframework.web.servlet.ModelAndView;"+"\n");
		sb.append("import org.springframework.web.servlet.mvc.Controller;"+"\n");
		sb.append(""+"\n");
		
		// Imports the Domain from the domain package and the service interface from domain.logic.
		// These are the packages makeDomain and makeBusinessLayerClass write into for the same
		// pkgName and rmi.
		sb.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain;"+"\n");
		sb.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain.logic"+(!pkgName.equals("")?"."+pkgName:"")+"."+CommonUtil.getFirstCharConvert(interfaceClass)+";"+"\n");
		sb.append(""+"\n");
		sb.append("/**"+"\n");
		sb.append(" * "+"\n");
		sb.append(" *"+"\n");
		sb.append(" * @author CYBERLOGITECH CO.,LTD"+"\n");
		sb.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb.append(" */"+"\n\n");
		
	    // The generated class implements Spring's Controller interface. Its service is held in a
	    // field whose type comes from getFirstCharConvert and whose name comes from
	    // getFirstCharLower, both applied to interfaceClass.
	    sb.append("public class "+fileName + "Controller"+" implements "+"Controller {\n");
	    sb.append("\t"+"\n");
		
	    sb.append("    private "+CommonUtil.getFirstCharConvert(interfaceClass)+ " " +CommonUtil.getFirstCharLower(interfaceClass)+ ";\n");
	    sb.append("    private Map model;\n");
	    sb.append("\n");

	    sb.append("    /**\n");
		sb.append("    * @param "+CommonUtil.getFirstCharLower(interfaceClass)+" The "+CommonUtil.getFirstCharLower(interfaceClass)+" to set.\n");
		sb.append("    */\n");
		// Setter for the service field, so the service can be supplied from outside. The setter
		// name and parameter type use the same converted interface name as the field type.
		sb.append("\t   public void set"+CommonUtil.getFirstCharConvert(interfaceClass)+"("+CommonUtil.getFirstCharConvert(interfaceClass)+ " " +CommonUtil.getFirstCharLower(interfaceClass)+") {\n");
		sb.append("        this."+CommonUtil.getFirstCharLower(interfaceClass)+" = "+ CommonUtil.getFirstCharLower(interfaceClass)+";\n");
		sb.append("    }\n");

		sb.append("\n");	
	    // Generated handleRequest asks the service for the full list through getList plus the
	    // table suffix and stores it in the model under the lowered fileName plus "Ary". If the
	    // service throws, the exception is printed and the view is still returned, with a model
	    // that has no entries.
	    sb.append("    public ModelAndView handleRequest (HttpServletRequest request, \n");
	    sb.append("                                           HttpServletResponse response) throws Exception {\n"); 
	    sb.append("        model = new HashMap();\n"); 
	    sb.append("        try { \n");
	    // The call goes through the field declared above, which is named from interfaceClass.
	    sb.append("            ArrayList<"+fileName+"Domain> ary = this."+CommonUtil.getFirstCharLower(interfaceClass)+".getList"+table+"();\n");	
	    sb.append("            model.put(\""+CommonUtil.getFirstCharLower(fileName)+"Ary\", ary);\n");	    	    
	    sb.append("        }\n");
	    sb.append("        catch ( Exception e ) {\n");
	    sb.append("            e.printStackTrace();\n");
	    sb.append("        }\n");
	    sb.append("        return new ModelAndView(\"View JSP Page \ufffd\ufffd\ufffd\", model);\n");
	    sb.append("    }\n");	    
	    sb.append("}\n");
				
		try{
			// Only the pkgName subdirectory is created on demand; dir itself is not created here.
			// The file is named fileName + "Controller.java", matching the generated class name.
			if (!pkgName.equals("")){
				if(!fileHandler.existDir(dir+ "/" +pkgName)){
					fileHandler.createDir(dir+ "/" +pkgName,false);
				}
	        	fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "Controller.java", sb.toString());
	        }else{
	        	fileHandler.genSource(dir+ "/" + fileName + "Controller.java", sb.toString());
	        }
		} catch(Exception e) {
			// A write failure is printed and swallowed, so the caller gets no signal that the file
			// was not produced.
			e.printStackTrace();
		}
	}
		
	/**
	 * 
	* <p>
	* Domain을 생성하는 함수
	* </p>
	* @param  : columnListAry = 테이블 컬럼정보 집합,
	*                    srcDir = 소스가 생성될 최상위 Directory,
	*                    fileName = 파일명,
    *                    tableName = 테이블명,
    *                    pkgName = package명,
    *                    rmi = RMI 패키지 사용 여부("Y")
	* @return N/A
	 */
	public static void makeDomain(ArrayList columnListAry, String srcDir, String fileName, String tableName, String pkgName, String rmi) {
		// Reused as the current column record in each of the three passes below; the first list
		// element replaces this initial instance.
		SourceGeneratorDomain srcGenDomain = new SourceGeneratorDomain();
		StringBuffer 	sb 				= new StringBuffer();
		// These working values are declared once and reused across columns. That is why columnName
		// and getSetColName must be reset after each column.
		String 			javaType 		= "";
		String[] 		column 			= null;
		String 			columnName 		= "";
		String 			getSetColName 	= "";
		FileHandler   	fileHandler 	= new FileHandler();
				
		if(pkgName == null) {
			pkgName = "";
		}
		
		// Domain classes go under the domain directory, matching the package declaration written
		// below.
		String       dir = srcDir + (rmi.equals("Y")?MAIN_DIR_RMI:MAIN_DIR) +"domain";

		sb.append("/**\n");
		sb.append("* "+fileName+"Domin.java"+"\n");
		sb.append("*\n");
		sb.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb.append("*\n");
		sb.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb.append("* Change History"+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*"+"\n");
		sb.append("* Description"+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*/"+"\n");
		// Package is the chosen root plus ".domain" and the optional pkgName. makeController,
		// makeDao and makeSqlMap all refer to this exact package.
		sb.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb.append(" "+"\n");	
		sb.append("import java.io.Serializable;"+"\n");
		sb.append(" "+"\n");	
		sb.append("/**"+"\n");
		sb.append(" * "+" "+"\n");
		sb.append(" *"+"\n");
		sb.append(" * @author CYBERLOGITECH CO.,LTD  "+"\n");
		sb.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb.append(" */"+"\n");
	    // The generated class implements Serializable. Its body is built in three passes over the
	    // same column list (fields, then getters, then setters), so all fields come before all
	    // accessors.
	    sb.append("public class " + fileName + "Domain" + " implements"+" Serializable{" + "\n");
	    
		// Each element is cast to SourceGeneratorDomain, so the list must hold only that type.
		// NullChecker.fixNullAndTrimAll is applied before any getter is read, and this is repeated
		// in every pass.
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);

			// Any column type other than NUMBER (compared case-insensitively) becomes String.
			// NUMBER with an empty scale and a length below 10 becomes int, otherwise double:
			// length 9 with no scale gives int, length 10 gives double, scale "2" gives double.
			// Because of the &&, the length is parsed only when the scale is empty, and
			// Integer.parseInt then throws NumberFormatException if it is not numeric.
			if(!srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				javaType = "String";
			} else if(srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				if(srcGenDomain.getDataScale().equals("") && Integer.parseInt(srcGenDomain.getDataLength()) < 10) {
	    			javaType = "int";
	    		} else {
	    			javaType = "double";
	    		}
			}

			// Field name: the first underscore-separated part is lowercased and later parts go
			// through getCharConvert. For example, ORDER_ITEM_ID gives "order" +
			// getCharConvert("ITEM") + getCharConvert("ID").
			column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	sb.append("    private "+javaType+" "+columnName+";\n");
	    	// columnName grows by concatenation, so it must be cleared before the next column or
	    	// the names would run together.
	    	columnName = "";
		}
		
	    // The getter pass repeats the type mapping so each getter's return type matches its field.
	    for(int i=0; i<columnListAry.size(); i++) {
	    	
	    	srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
	    	NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	if(!srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				javaType = "String";
			} else if(srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				if(srcGenDomain.getDataScale().equals("") && Integer.parseInt(srcGenDomain.getDataLength()) < 10) {
	    			javaType = "int";
	    		} else {
	    			javaType = "double";
	    		}
			}
	    	column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				// getSetColName passes every part, including the first, through getCharConvert,
				// while columnName lowercases the first part. The getter is named get +
				// getSetColName and returns the field named columnName.
				getSetColName = getSetColName+ CommonUtil.getCharConvert(column[ix]);
				
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	
	    	sb.append("    /**\n");
	    	
	    	sb.append("     * @return "+ columnName + " "+javaType +" \n");
	    	sb.append("     */\n");
	    	
	    	sb.append("    public "+javaType+" get"+getSetColName+"() {\n");
	    	sb.append("        return "+columnName+";\n");
	    	sb.append("    }\n\n");
	    	// Both accumulators are cleared for the next column.
	    	columnName = "";
	    	getSetColName = "";
	    }
	    
	    // Setter pass: uses the same type and name derivation as the field and getter passes. So
	    // set + getSetColName takes a parameter named like the field and assigns it through this.
	    for(int i=0; i<columnListAry.size(); i++) {
	    	srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
	    	NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	if(!srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				javaType = "String";
			} else if(srcGenDomain.getColumnType().toUpperCase().equals("NUMBER")) {
				if(srcGenDomain.getDataScale().equals("") && Integer.parseInt(srcGenDomain.getDataLength()) < 10) {
	    			javaType = "int";
	    		} else {
	    			javaType = "double";
	    		}
			}
	    	column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				getSetColName = getSetColName+ CommonUtil.getCharConvert(column[ix]);
				
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	sb.append("    /**\n");
	    	sb.append("     * @param "+getSetColName+"  "+"\n");
	    	sb.append("     */\n");
	    	sb.append("    public void set"+getSetColName+"( "+javaType+" "+columnName+" ) {"+"\n");
			sb.append("        this."+columnName+" = "+columnName+";\n");
	    	sb.append("    }\n\n");	
	    	columnName = "";
	    	getSetColName = "";
	    }
	    // Closes the class after all three passes; an empty column list yields a class with no
	    // members.
	    sb.append("}");
				
		try{
			// Written as fileName + "Domain.java", matching the class name. The pkgName
			// subdirectory is created when missing, and failures are printed, not rethrown.
			if (!pkgName.equals("")){
				if(!fileHandler.existDir(dir+ "/" +pkgName)){
					fileHandler.createDir(dir+ "/" +pkgName,false);
				}
	        	fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "Domain.java", sb.toString());
	        }else{
	        	fileHandler.genSource(dir+ "/" + fileName + "Domain.java", sb.toString());
	        }
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	* <p>
	* Dao를 생성하는 함수
	* </p>
	* @param  : srcDir = 소스가 생성될 최상위 Directory,
	*                    fileName = 파일명,
    *                    tableName = 테이블명,
    *                    pkgName = package명,
    *                    rmi = RMI 패키지 사용 여부("Y")
	* @return N/A
	 */
	public static void makeDao(String srcDir, String fileName, String tableName, String pkgName, String rmi) {
		// sb holds the DaoImpl class and sb2 the Dao interface it implements; both are written at
		// the end into the same directory.
		StringBuffer 	sb 				= new StringBuffer();
		StringBuffer 	sb2 			= new StringBuffer();
		String[] tableNameAry = tableName.split("_");
		// Same suffix derivation as in makeController, so the DAO method names line up with the
		// calls the service makes.
		String table = "";
		for (int i = 0; i < tableNameAry.length; i++) {
			table = table + CommonUtil.getCharConvert(tableNameAry[i]);
		}
		
		if(pkgName == null) {
			pkgName = "";
		}
		
		FileHandler   	fileHandler 	= new FileHandler();
			
		// DAO classes and interfaces go under the dao directory; makeSqlMap writes its map into
		// dao/maps below it.
		String       	dir = srcDir + (rmi.equals("Y")?MAIN_DIR_RMI:MAIN_DIR)+"dao";
			
		sb.append("/**\n");
		sb.append("* "+fileName+"DaoImpl.java"+"\n");
		sb.append("*\n");
		sb.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb.append("*\n");
		sb.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb.append("* Change History"+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*"+"\n");
		sb.append("* Description"+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*/"+"\n");
		sb.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".dao"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb.append(" "+"\n");
		
		sb.append("import java.util.ArrayList;"+"\n");
		sb.append(""+"\n");
		sb.append("import org.springframework.dao.DataAccessException;"+"\n");
		sb.append("import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;"+"\n");
		sb.append(""+"\n");
		sb.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain;"+"\n");
		sb.append(" "+"\n");
		
		sb.append("/**"+"\n");
		sb.append(" * "+" "+"\n");
		sb.append(" *"+"\n");
		sb.append(" * @author CYBERLOGITECH CO.,LTD  "+"\n");
		sb.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb.append(" */"+"\n");
	    // DaoImpl extends Spring's SqlMapClientDaoSupport and reaches iBATIS through
	    // getSqlMapClientTemplate. Each statement name is fileName + "." + an id prefix + table
	    // suffix, which must match the namespace and ids makeSqlMap emits for the same fileName
	    // and tableName.
	    sb.append("public class " + fileName + "DaoImpl extends SqlMapClientDaoSupport implements"+" "+fileName+"Dao {\n");
		
	    sb.append("    /**\n");
		sb.append("     * "+ tableName+" DATA \ufffd\ufffd\u0238 : \ufffd\ufffd\u00fc \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\u0238\n");
		sb.append("     * @return ArrayList<"+fileName+"Domain> \n");
		sb.append("     */\n");
		// The list query passes null as its parameter object, since the selectList statement has
		// no where clause that reads one.
		sb.append("    public ArrayList<"+fileName+"Domain> getList"+table+"() throws DataAccessException {\n");
		sb.append("        return (ArrayList<"+fileName+"Domain>)"+" getSqlMapClientTemplate().queryForList("+"\""+fileName+".selectList"+table+"\",null);\n");
	    sb.append("    } //end getList"+table+"()"+"\n\n");

	    sb.append("    /**\n");
		sb.append("     * "+ tableName+" DATA \ufffd\ufffd\u0238\n");
		sb.append("     * @param "+fileName+"Domain \n");
		sb.append("     * @return "+fileName+"Domain \n");
		sb.append("     */\n");
	    // Single-row fetch passes the domain object as the parameter for selectKey, whose where
	    // clause reads the "N"-nullable columns from it. For example, fileName "Order" with suffix
	    // X targets statement "Order.selectKeyX".
	    sb.append("    public "+fileName+"Domain "+"get"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        return ("+fileName+"Domain) "+"getSqlMapClientTemplate().queryForObject("+"\""+fileName+".selectKey"+table+"\","+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    } //end get"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain)"+"\n\n");
	    
	    sb.append("    /**\n");
		sb.append("     * "+ tableName+" DATA INSERT\n");
		sb.append("     * @param "+fileName+"Domain \n");
		sb.append("     */\n");
	    // Insert, update and delete each pass the domain object to the statement with the matching
	    // id prefix and return nothing.
	    sb.append("    public void insert"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        getSqlMapClientTemplate().insert("+"\""+fileName+".insert"+table+"\","+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    } //end insert"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain)"+"\n\n");

	    sb.append("    /**\n");
		sb.append("     * "+ tableName+" DATA UPDATE\n");
		sb.append("     * @param "+fileName+"Domain \n");
		sb.append("     */\n");
	    sb.append("    public void update"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        getSqlMapClientTemplate().update("+"\""+fileName+".update"+table+"\","+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    } //end update"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain)"+"\n\n");
	    
	    sb.append("    /**\n");
		sb.append("     * "+ tableName+" DATA DELETE\n");
		sb.append("     * @param "+fileName+"Domain \n");
		sb.append("     */\n");
	    sb.append("    public void delete"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        getSqlMapClientTemplate().delete("+"\""+fileName+".delete"+table+"\","+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    } //end delete"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain)"+"\n\n");
		
		sb.append("}");		
			
			
		
		// Interface text declares the five methods the DaoImpl above defines, with the same names
		// and parameter types, in the same package.
		sb2.append("/**\n");
		sb2.append("* "+fileName+"Dao.java"+"\n");
		sb2.append("*\n");
		sb2.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb2.append("*\n");
		sb2.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb2.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb2.append("* Change History"+"\n");
		sb2.append("* ---------------------------------------------------------------- "+"\n");
		sb2.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb2.append("* ---------------------------------------------------------------- "+"\n");
		sb2.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb2.append("* -----------------------------------------------------------------"+"\n");
		sb2.append("*"+"\n");
		sb2.append("* Description"+"\n");
		sb2.append("* -----------------------------------------------------------------"+"\n");
		sb2.append("*/"+"\n");
		sb2.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".dao"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb2.append(" "+"\n");
		
		sb2.append("import java.util.ArrayList;"+"\n");
		sb2.append(""+"\n");
		sb2.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain;"+"\n");
		sb2.append(" "+"\n");
		
		sb2.append("/**"+"\n");
		sb2.append(" * "+" "+"\n");
		sb2.append(" *"+"\n");
		sb2.append(" * @author CYBERLOGITECH CO.,LTD  "+"\n");
		sb2.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb2.append(" */"+"\n");
	    // The interface name fileName + "Dao" is what both the DaoImpl and the generated service
	    // Impl refer to.
	    sb2.append("public interface " + fileName + "Dao"+"  {\n");
	    sb2.append("    ArrayList<"+ fileName + "Domain> "+ "getList"+table+"();\n");
	    sb2.append("    "+fileName+"Domain "+ "get"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "insert"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "update"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "delete"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("}");	
				
		try{
			// Both files go into the same directory so their shared package declaration matches.
			// The pkgName subdirectory is created, if missing, before either file is written.
			if (!pkgName.equals("")){
				if(!fileHandler.existDir(dir+ "/" +pkgName)){
					fileHandler.createDir(dir+ "/" +pkgName,false);
				}
	        	fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "DaoImpl.java", sb.toString());
	        	fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "Dao.java", sb2.toString());
	        }else{
	        	fileHandler.genSource(dir+ "/" + fileName + "DaoImpl.java", sb.toString());
	        	fileHandler.genSource(dir+ "/" + fileName + "Dao.java", sb2.toString());
	        }
		} catch(Exception e) {
			// If the first write fails, the second is skipped, because both share this single try
			// block.
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	* <p>
	* SqlMap을 생성하는 함수
	* </p>
	* @param  : columnListAry = 테이블 컬럼정보 집합,
	*                    srcDir = 소스가 생성될 최상위 Directory,
	*                    fileName = 파일명(namespace),
    *                    tableName = 테이블명,
    *                    pkgName = package명,
    *                    rmi = RMI 패키지 사용 여부("Y")
	* 
	 */
	public static void makeSqlMap(ArrayList columnListAry, String srcDir, String fileName, String tableName, String pkgName, String rmi) {
		SourceGeneratorDomain srcGenDomain = new SourceGeneratorDomain();
		StringBuffer 	sb 				= new StringBuffer();
		String[] 		column 			= null;
		String 			columnName 		= "";
		// Statement id suffix built from the tableName parameter, in the same way as the DAO's
		// method suffixes.
		String[] tableNameAry = tableName.split("_");
		String table = "";
		for (int i = 0; i < tableNameAry.length; i++) {
			table = table + CommonUtil.getCharConvert(tableNameAry[i]);
		}
		FileHandler   	fileHandler = new FileHandler();
		// keyValue collects the SET list and then each WHERE clause in turn; it is reset to empty
		// between clauses.
		String keyValue = "";
		// The SQL map goes under dao/maps. This method calls neither existDir nor createDir and
		// writes there with no pkgName subdirectory, though pkgName still appears in class names.
		String       	dir = srcDir + (rmi.equals("Y")?MAIN_DIR_RMI:MAIN_DIR)+"dao/maps";
			
		if(pkgName == null) {
			pkgName = "";
		}
		
		// iBATIS 2 SQL map header; the namespace is fileName, the prefix the DAO uses in its
		// statement names.
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?> \n");
		sb.append("<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\"> \n\n");
		sb.append("<sqlMap namespace=\""+fileName+"\" >\n");
		// resultMap "result" maps each column to the Domain property with the same camel-case name
		// makeDomain generates, and both select statements use it.
		sb.append("    <resultMap id=\"result\""+" class=\""+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain"+"\">\n");
		
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
			
			// The table name in the SQL text is replaced by the first column's table name, while
			// the id suffix in table was already built from the parameter, so the two can differ.
			// With an empty column list, the parameter is kept.
			if(i == 0) { 
				tableName = srcGenDomain.getTableName();
			}
			column = srcGenDomain.getColumnName().split("_");
			
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
			
			// Column names are lowercased; jdbcType is the column type uppercased as given.
			sb.append("        <result column=\""+srcGenDomain.getColumnName().toLowerCase()+"\"");
			sb.append(" property=\""+columnName+"\" jdbcType=\""+srcGenDomain.getColumnType().toUpperCase()+"\" />"+"\n ");
			
			columnName = "";
		}
		
	    
		sb.append("    </resultMap>\n\n");
		
		// Insert lists every column in list order and binds each to its Domain property.
		sb.append("    <insert id=\"insert"+table+"\"");
		sb.append(" parameterClass=\""+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain"+"\" >\n");
		sb.append("        "+"insert into "+tableName.toLowerCase()+"(\n");
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
			
			if(i==0) {
				sb.append("                    ");
			}
			
			// Columns are separated by ", " except after the last. A line break follows every
			// index that is a nonzero multiple of 4, so with 10 columns the lines hold indexes
			// 0–4, 5–8 and 9. When the last index is such a multiple, the break comes after it,
			// before the closing parenthesis.
			if(i< columnListAry.size()-1) {
				sb.append(srcGenDomain.getColumnName().toLowerCase()+", ");
			} else {
				sb.append(srcGenDomain.getColumnName().toLowerCase());
			}
			if (i%4 == 0 && i!=0) {
				sb.append("\n                    ");
			}
		}
		sb.append("\n                    )\n");
		sb.append("               "+"values(\n");
		// The values list walks the same list in the same order with the same breaks, writing
		// #property# placeholders so each value lines up with the column in the same position.
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
			
			if(i==0) {
				sb.append("                    ");
			}
			
			if(i< columnListAry.size()-1) {
				sb.append("#"+columnName+"#, ");
			} else {
				sb.append("#"+columnName+"#");
			}
			if (i%4 == 0 && i!=0) {
				sb.append("\n                    ");
			}
			columnName = "";	
		}
		sb.append("\n                     )\n");
		sb.append("    </insert>\n\n");

		sb.append("    <update id=\"update"+table+"\"");
		sb.append(" parameterClass=\""+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain"+"\" >\n");
		sb.append("        "+"update "+tableName.toLowerCase()+"\n");
		sb.append("        "+"set ");
		// SET covers every column, including those also used in the WHERE clause; entries after
		// the first are joined by a newline and comma.
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	
	    	if(!keyValue.equals("")) {
	    		keyValue = keyValue + "\n        , ";    		
	    	}
	    	keyValue = keyValue+ srcGenDomain.getColumnName().toLowerCase() + " = #"+columnName+"# ";
	    	columnName = "";
		}
		sb.append(keyValue+ "\n");
    
		keyValue = "";
		sb.append("        "+"where ");
		// WHERE includes only columns whose nullable flag is exactly "N", joined with "and", and
		// they act as the row key. If no column qualifies, nothing follows "where".
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);

			column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	if(srcGenDomain.getNullable().equals("N")) {
	    		if(!keyValue.equals("")) {
	        		keyValue = keyValue + "\n        and ";    		
	        	}
	    		keyValue = keyValue+ srcGenDomain.getColumnName().toLowerCase() + " = #"+columnName+"# ";  
	    	}
	    	columnName = "";
		}
		sb.append(keyValue+ "\n");  
		sb.append("    </update>\n\n");
		
		keyValue = "";
		sb.append("    <delete id=\"delete"+table+"\"");
		sb.append(" parameterClass=\""+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain"+"\" >\n");
		sb.append("        "+"delete from "+tableName.toLowerCase()+"\n");
		sb.append("        "+"where ");
		// Delete uses the same key rule as the update: only columns with nullable "N" appear in
		// its WHERE clause.
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
			column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	if(srcGenDomain.getNullable().equals("N")) {
	    		if(!keyValue.equals("")) {
	        		keyValue = keyValue + "\n        and ";    		
	        	}
	    		keyValue = keyValue+ srcGenDomain.getColumnName().toLowerCase() + " = #"+columnName+"# ";  
	    	}
	    	columnName = "";
		}
		sb.append(keyValue+ "\n"); 
	    sb.append("    </delete>\n\n");
		
		keyValue = "";
		sb.append("    <select id=\"selectKey"+table+"\" resultMap=\"result\" >\n");
		sb.append("        "+"select\n");
		// selectKey lists all columns with the same comma and line-break rule as the insert, then
		// filters on the same "N"-nullable key columns.
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	if(i==0) {
				sb.append("              ");
			}
	    	
	    	if(i< columnListAry.size()-1) {
	    		sb.append(srcGenDomain.getColumnName().toLowerCase()+", ");
			} else {
				sb.append(srcGenDomain.getColumnName().toLowerCase());
			}
			if (i%4 == 0 && i!=0) {
				sb.append("\n              ");
			}
		}
		sb.append("\n        "+"from " + tableName.toLowerCase()+"\n"); 
		sb.append("        "+"where ");
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
			column = srcGenDomain.getColumnName().split("_");
			for (int ix = 0; ix < column.length; ix++) {
				if (ix == 0) {
					columnName = columnName+ column[ix].toLowerCase();
				} else {
					columnName = columnName+ CommonUtil.getCharConvert(column[ix]);
				}	
			}
	    	if(srcGenDomain.getNullable().equals("N")) {
	    		if(!keyValue.equals("")) {
	        		keyValue = keyValue + "\n        and ";    		
	        	}
	    		keyValue = keyValue+ srcGenDomain.getColumnName().toLowerCase() + " = #"+columnName+"# ";  
	    	}
	    	columnName = "";
		}
		sb.append(keyValue+ "\n");
		sb.append("    </select>\n\n");

		// selectList reads all columns with no where clause; the generated getList method runs it
		// with a null parameter.
		sb.append("    <select id=\"selectList"+table+"\" resultMap=\"result\" >\n");
		sb.append("        "+"select\n");
		for(int i=0; i<columnListAry.size(); i++) {
			srcGenDomain = (SourceGeneratorDomain)columnListAry.get(i);
			NullChecker.fixNullAndTrimAll(srcGenDomain);
	    	
	    	if(i==0) {
				sb.append("              ");
			}
	    	
	    	if(i< columnListAry.size()-1) {
	    		sb.append(srcGenDomain.getColumnName().toLowerCase()+", ");
			} else {
				sb.append(srcGenDomain.getColumnName().toLowerCase());
			}
			if (i%4 == 0 && i!=0) {
				sb.append("\n              ");
			}
		}
		sb.append("\n        "+"from " + tableName.toLowerCase()+"\n"); 
		sb.append("    </select>\n\n");
		sb.append("</sqlMap>"); 
				
		try{
			// Written as fileName + ".xml"; a failure is printed and not rethrown.
			fileHandler.genSource(dir+ "/" +fileName + ".xml", sb.toString());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	* <p>
	* 업무 Service Class를 생성하는 함수
	* </p>
	* @param  : srcDir = 소스가 생성될 최상위 Directory,
	*                    fileName = 파일명,
    *                    tableName = 테이블명,
    *                    itfClass = Interface명(없으면 Service Interface도 생성),
    *                    pkgName = package명,
    *                    rmi = RMI 패키지 사용 여부("Y")
	* @return N/A
	 */
	public static void makeBusinessLayerClass(String srcDir, String fileName, String tableName, String itfClass, String pkgName, String rmi) {
		// sb holds the Impl class and sb2 the Service interface. sb2 is always built but written
		// only when itfClass is empty.
		StringBuffer 	sb 				= new StringBuffer();
		StringBuffer 	sb2 			= new StringBuffer();
		FileHandler   	fileHandler 	= new FileHandler();

		// Same suffix derivation as the DAO, so each delegating call names an existing DAO method.
		String[] tableNameAry = tableName.split("_");
		String table = "";
		for (int i = 0; i < tableNameAry.length; i++) {
			table = table + CommonUtil.getCharConvert(tableNameAry[i]);
		}
				
		if(pkgName == null) {
			pkgName = "";
		}		

		sb.append("/**\n");
		sb.append("* "+fileName+"Impl.java"+"\n");
		sb.append("*\n");
		sb.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb.append("*\n");
		sb.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb.append("* Change History"+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb.append("* ---------------------------------------------------------------- "+"\n");
		sb.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*"+"\n");
		sb.append("* Description"+"\n");
		sb.append("* -----------------------------------------------------------------"+"\n");
		sb.append("*/"+"\n");
		// Both files go into domain.logic, plus pkgName when given, which is the package
		// makeController imports the service from.
		sb.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain.logic"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb.append(" "+"\n");
		
		sb.append("import java.util.ArrayList;"+"\n");
		sb.append(" "+"\n");
		
		sb.append("import org.springframework.dao.DataAccessException;"+"\n");
		sb.append(" "+"\n");
		
		sb.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".dao"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Dao;"+"\n");
		sb.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain;"+"\n");
		sb.append(" "+"\n");
		
		sb.append("/**"+"\n");
		sb.append(" * "+" "+"\n");
		sb.append(" *"+"\n");
		sb.append(" * @author CYBERLOGITECH CO.,LTD  "+"\n");
		sb.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb.append(" */"+"\n");
	    // Impl implements fileName + "Service" when itfClass is empty; otherwise it implements the
	    // given name with its suffix stripped, as in makeController.
	    sb.append("public class " + fileName + "Impl"+" implements "+(itfClass.equals("")?fileName+"Service":itfClass.replaceAll(".java", ""))+"{\n");
	    
	    // Holds the DAO that every generated method delegates to. It is set only through the
	    // setter below, so it stays null until that runs.
	    sb.append("    private "+fileName+"Dao "+CommonUtil.getFirstCharLower(fileName)+"Dao;\n");
	    sb.append("    /**\n");
	    sb.append("     * @param "+CommonUtil.getFirstCharLower(fileName)+" The "+CommonUtil.getFirstCharLower(fileName)+" to set.\n");
	    sb.append("     */\n");
	    sb.append("    public void set"+CommonUtil.getFirstCharConvert(fileName)+"Dao("+CommonUtil.getFirstCharConvert(fileName)+"Dao "+CommonUtil.getFirstCharLower(fileName)+"Dao) {\n");
	    sb.append("        this."+CommonUtil.getFirstCharLower(fileName)+"Dao = "+CommonUtil.getFirstCharLower(fileName)+"Dao;\n");
	    sb.append("    }\n\n");
	    
	    // Each method forwards to the DAO method with the same name and suffix and adds no logic
	    // of its own. getList declares a raw ArrayList, matching the Service interface below.
	    sb.append("    public ArrayList getList"+table+"() throws DataAccessException {\n");
	    sb.append("        return this."+CommonUtil.getFirstCharLower(fileName)+"Dao.getList"+table+"();\n");
	    sb.append("    }\n\n");
	    sb.append("    public "+fileName+"Domain get"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        return this."+CommonUtil.getFirstCharLower(fileName)+"Dao.get"+table+"("+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    }\n\n");

	    sb.append("    public void insert"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        this."+CommonUtil.getFirstCharLower(fileName)+"Dao.insert"+table+"("+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    }\n\n");
	    sb.append("    public void update"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        this."+CommonUtil.getFirstCharLower(fileName)+"Dao.update"+table+"("+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    }\n\n");
	    sb.append("    public void delete"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain) throws DataAccessException {\n");
	    sb.append("        this."+CommonUtil.getFirstCharLower(fileName)+"Dao.delete"+table+"("+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb.append("    }\n\n");
	    
	    sb.append("}");
	    
		sb2.append("/**\n");
		sb2.append("* "+fileName+"Service.java"+"\n");
		sb2.append("*\n");
		sb2.append("* COPYRIGHT (C) 2007 CYBERLOGITEC CO., LTD. ALL RIGHTS RESERVED"+"\n");
		sb2.append("*\n");
		sb2.append("* Create Date     : "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"\n");
		sb2.append("* initial Creator : CYBERLOGITECH CO.,LTD\n");
		sb2.append("* Change History"+"\n");
		sb2.append("* ---------------------------------------------------------------- "+"\n");
		sb2.append("* DATE                 DEVELOPER              REVISION             "+"\n");
		sb2.append("* ---------------------------------------------------------------- "+"\n");
		sb2.append("* "+CommonUtil.getDayType(DateTimeUtil.getDay(), ". ")+"                                1.0   First release. "+"\n");
		sb2.append("* -----------------------------------------------------------------"+"\n");
		sb2.append("*"+"\n");
		sb2.append("* Description"+"\n");
		sb2.append("* -----------------------------------------------------------------"+"\n");
		sb2.append("*/"+"\n");
		sb2.append("package "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain.logic"+(!pkgName.equals("")?"."+pkgName:"")+";"+"\n");		
		sb2.append(" "+"\n");
		
		sb2.append("import java.util.ArrayList;"+"\n");
		sb2.append(" "+"\n");
		
		sb2.append("import "+(rmi.equals("Y")?MAIN_PACKAGE_RMI:MAIN_PACKAGE)+".domain"+(!pkgName.equals("")?"."+pkgName:"")+"."+fileName+"Domain;"+"\n");
		sb2.append(" "+"\n");
		
		sb2.append("/**"+"\n");
		sb2.append(" * "+" "+"\n");
		sb2.append(" *"+"\n");
		sb2.append(" * @author CYBERLOGITECH CO.,LTD  "+"\n");
		sb2.append(" * @since  JDK5.0 or Higher Version"+"\n");
		sb2.append(" */"+"\n");
	    // The Service interface lists the five methods the Impl defines; its name, fileName +
	    // "Service", is the default makeController falls back to.
	    sb2.append("public interface " + fileName + "Service {\n");
	    
	    sb2.append("    ArrayList getList"+table+"();\n");
	    sb2.append("    "+fileName+"Domain get"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "insert"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "update"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("    void "+ "delete"+table+"("+fileName+"Domain "+CommonUtil.getFirstCharLower(fileName)+"Domain);\n");
	    sb2.append("}");

		// dir is computed only after both texts are built, and it is not created here.
		String       dir = srcDir + (rmi.equals("Y")?MAIN_DIR_RMI:MAIN_DIR)+"domain/logic";
			
		try{
			// dir itself is not created here, so it must already exist; the pkgName subdirectory
			// is created when missing. The Service interface is written only when itfClass is
			// empty; otherwise the Impl implements the given interface.
			if (!pkgName.equals("") && !fileHandler.existDir(dir+ "/" +pkgName)){
				fileHandler.createDir(dir+ "/" +pkgName,false);
			}
			fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "Impl.java", sb.toString());
			if(itfClass.equals("")) {
				fileHandler.genSource(dir+ "/" +pkgName+ "/" + fileName + "Service.java", sb2.toString());
			}
	    } catch(Exception e) {
			// A failure writing either file is printed; if the Impl write throws, the Service file
			// is not written.
			e.printStackTrace();
		}
	}
}
