/*
 * Builds the buttons of the define ribbon, with one static method per button and each method
 * taking the target group and the workbench window. Every method creates a RibbonButton with the
 * given group as parent. It uses an image fetched by path through ICF or ICT, a label taken from a
 * static field or a literal, and the constant 16. Only when the window is not null does it wrap
 * the button in a CommandButton carrying a fixed command id string. The window is used for nothing
 * but that null check, so passing null returns a button with no command attached. The class keeps
 * no state apart from the label fields.
 */
package com.evratia.client.define;

import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.icon.t.ICT;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import org.eclipse.ui.IWorkbenchWindow;

public final class RibbonActionFactory {
	
	/**
	 * The labels are static but not final, so assigning one of these fields before a factory
	 * method runs changes the text of every button built afterwards. Buttons already built keep
	 * the String they were given, because Java strings are immutable and only the field reference
	 * changes.
	 */
	private static String DefineButtonName_1 	= "Save & \n Load";
	private static String DefineButtonName_2	= "Import & \n Export";
	private static String DefineButtonName_3	= "DB Upload";
	
	/**
	 * Most labels put a newline after the first word or words, and some add leading spaces before
	 * the second part. These characters reach RibbonButton exactly as written, so editing the
	 * spacing changes the label string it receives.
	 */
	private static String DefineButtonName_4	= "Vessel \n  Particular";
	private static String DefineButtonName_5	= "Frame \n  Table";
	private static String DefineButtonName_6	= "Lightweight\n  Table";
	private static String DefineButtonName_7	= "Bonjean \n  Table";
	private static String DefineButtonName_8	= "Volume \n  Table";
	
	private static String DefineButtonName_9	= "Allowable \n SF/BM";
	private static String DefineButtonName_10	= "Hydro \n  Table";
	private static String DefineButtonName_11	= "KN \n Table";
	private static String DefineButtonName_12	= "Tank \n Arrange";
	private static String DefineButtonName_13	= "Optimum \n DB Upload";

	private static String DefineButtonName_14	= "Stowage \n Size";
	private static String DefineButtonName_15	= "Cell \n Information";

	private static String DefineButtonName_16	= "Hatch Cover\n  Clearance ";
	private static String DefineButtonName_17	= "Stack \n Weight";
	private static String DefineButtonName_18	= "Cell Guide\n   Clearance" ;
	private static String DefineButtonName_19	= "Stowage\n  LCG" ;
	private static String DefineButtonName_20	= "Stowage\n  TCG" ;
	private static String DefineButtonName_21	= "Stowage\n  VCG" ;
	
	private static String DefineButtonName_22	= "Allowable\n   TM" ;
	private static String DefineButtonName_23	= "Wind\n  Pressure" ;
	private static String DefineButtonName_24	= "IMDG\n   Cert." ;
	
	
	private static String DefineButtonName_25	= "CSM\n Configure";
	private static String DefineButtonName_26	= "Lashing\n   Pattern";
	private static String DefineButtonName_27	= "Deadweight\n  Constant";
	private static String DefineButtonName_28	= "Down Flooding\n Angle";
	private static String DefineButtonName_29	= "Ship Data\n Graph";
	private static String DefineButtonName_30	= "Detail Error\n Message";
	
	
	private static String DefineButtonName_31	= "Deviation\n Setting";
	
	/**
	 * The fields without the numbered prefix follow the same pattern. The MinGM and SideView
	 * labels are split with a newline, while the three below are single-line strings.
	 */
	private static String defineButton_MinGM = "Minimum\n GM";
	private static String defineButton_SideView = "Side Design\n View";
	
	private static String defineButton_Preference	= "Preference";
	private static String defineButton_FTPPassword	= "FTP Password";
	private static String defineButton_About	= "About";
	
	/**
	 * This is the pattern shared by every factory method below. The button is created in rg first,
	 * and the command is bound only if a window exists. A null window still yields a button
	 * created with rg as its parent, and that button is still returned.
	 */
	public static RibbonButton createParticularMenu(RibbonGroup rg, IWorkbenchWindow window){
		//Vessel particular
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/principal_particular.png"), DefineButtonName_4, 16);
		if (window != null) {
			// The CommandButton instance is not stored anywhere. Whatever link it makes to rb is
			// set up inside its constructor, so removing this line leaves the button with no
			// command.
			new CommandButton(rb, "com.evratia.client.define.command.particular");
		}
		return rb;
	}
	public static RibbonButton createFrameMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Frame_Table.png"), DefineButtonName_5, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.frame");
		}
		return rb;
	}
	public static RibbonButton createLightWeightMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Lightweight_Table.png"), DefineButtonName_6, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.lightweight");
		}
		return rb;
	}
	
	/**
	 * Command ids are plain strings with no compile-time check, so a changed or mistyped id here
	 * is not caught by the compiler.
	 */
	public static RibbonButton createDeadWeightMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Deadweight_Constant.png"), DefineButtonName_27, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.deathweight");
		}
		return rb;
	}
	
	public static RibbonButton createBonjeanMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Bonjean_Table.png"), DefineButtonName_7, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.bonjean");
		}
		return rb;
	}
	
	public static RibbonButton createVolumeMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Volume-Table.png"), DefineButtonName_8, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.volume");
		}
		return rb;
	}
	
	/**
	 * The label field 9 carries a slash inside the text. The icon path ends in _01, unlike the
	 * other table icons in the general folder.
	 */
	public static RibbonButton createAllowableStrengthMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Allowable_SF_BM_01.png"), DefineButtonName_9, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.allowableStrength");
		}
		return rb;
	}

	public static RibbonButton createHydrostaticMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Hydro_Table.png"), DefineButtonName_10, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.hydrostatic");
		}
		return rb;
	}
	
	public static RibbonButton createKNMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/KN_Table.png"), DefineButtonName_11, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.kn");
		}
		return rb;
	}
	
	public static RibbonButton createTankArrangeMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Tank_Arrangement.png"), DefineButtonName_12, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.tankArrangement");
		}
		return rb;
	}
	
	public static RibbonButton createDownFloodingMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("general/Down_Flooding.png"), DefineButtonName_28, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.downFlooding");
		}
		return rb;
	}
	

	
	/**
	 * This method and createDbSampleMenu take their image from ICT rather than ICF and both use
	 * users_update.png. The two buttons therefore differ only in label and command id.
	 */
	public static RibbonButton createConstantsMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICT.getImage("users_update.png"), DefineButtonName_13, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.constants");
		}
		return rb;
	}
	
	public static RibbonButton createDbSampleMenu(RibbonGroup rg, IWorkbenchWindow window){
		// The label is a literal rather than one of the static fields, so reassigning the label
		// fields has no effect on this button.
		RibbonButton rb = new RibbonButton(rg, ICT.getImage("users_update.png"), "DB Sample", 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.dbsample");
		}
		return rb;
	}
	
	
	
	
	public static RibbonButton createStowageSizeMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Stowage_Size.png"), DefineButtonName_14, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.stowageSize");
		}
		return rb;
	}
	
	public static RibbonButton createCellInfoMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Cell_Info.png"), DefineButtonName_15, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.cellinfo");
		}
		return rb;
	}
	
	/**
	 * This method and the Preference, About and Password methods load their icons from the root of
	 * the ICF path rather than a subfolder.
	 */
	public static RibbonButton createSideViewMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("vesssel_manage.png"), defineButton_SideView, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.sideview");
		}
		return rb;
	}
	
	/**
	 * The Preference, About and Password buttons use single-line labels. Their command ids end in
	 * Command and start with a capital letter, so the ids are not lower camel case like the ones
	 * above.
	 */
	public static RibbonButton createPreferenceMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("Info.png"), defineButton_Preference, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.PreferenceCommand");
		}
		return rb;
	}
	
	public static RibbonButton createAboutMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("HelpContents.png"), defineButton_About, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.AboutCommand");
		}
		return rb;
	}
	
	
	public static RibbonButton createPasswordMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("help_password_change.png"), defineButton_FTPPassword, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.PasswordCommand");
		}
		return rb;
	}
	
	
	
	
	/**
	 * From here through createStowageVCGMenu, the icons come from the stowage folder and the
	 * labels from fields 16 to 21, in the same order as the fields are declared.
	 */
	public static RibbonButton createHatchCoverClrMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Hatch_Cover_Clearance.png"), DefineButtonName_16, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.hatchcoverClr");
		}
		return rb;
	}
	public static RibbonButton createStackweightMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Row_Stack_Weight.png"), DefineButtonName_17, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.stackweight");
		}
		return rb;
	}
	public static RibbonButton createCellGuideClrMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Cell_Guide_Clearance.png"), DefineButtonName_18, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.cellguideClr");
		}
		return rb;
	}
	public static RibbonButton createStowageLCGMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Stowage_LCG_Table.png"), DefineButtonName_19, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.stowageLCG");
		}
		return rb;
	}
	public static RibbonButton createStowageTCGMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Stowage_TCG_Table.png"), DefineButtonName_20, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.stowageTCG");
		}
		return rb;
	}
	public static RibbonButton createStowageVCGMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Stowage_VCG_Table.png"), DefineButtonName_21, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.stowageVCG");
		}
		return rb;
	}
	

	/**
	 * Fields 22 to 24 supply the labels for this method and the next two, again with icons from
	 * the stowage folder.
	 */
	public static RibbonButton createAllowableTorsionMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Allowable_TM.png"), DefineButtonName_22, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.allowableTorsion");
		}
		return rb;
	}
	public static RibbonButton createWindPressureMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_Whethe_Criteria.png"), DefineButtonName_23, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.windPressure");
		}
		return rb;
	}
	public static RibbonButton createIMDGCertMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("stowage/Info_IMDG_Certification.png"), DefineButtonName_24, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.IMDGCert");
		}
		return rb;
	}
	
	
	
	
	
	
	/**
	 * This button shares help/Help_Error.png with createErrorListView and createDeviationView, so
	 * these three buttons are told apart only by their labels.
	 */
	public static RibbonButton createMinGmMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("help/Help_Error.png"), defineButton_MinGM, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.MinGm");
		}
		return rb;
	}
	
	/**
	 * The CSM and lashing pattern buttons take their icons from the lashing folder and their
	 * labels from fields 25 and 26.
	 */
	public static RibbonButton createCSMConfMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("lashing/Lashing_CSM_Configuration.png"), DefineButtonName_25, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.CSMConf");
		}
		return rb;
	}
	
	public static RibbonButton createLashingPatternMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("lashing/Lashing_Pattern.png"), DefineButtonName_26, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.lashingPattern");
		}
		return rb;
	}
	
	/**
	 * The icon comes from the help folder, while the label is field 29.
	 */
	public static RibbonButton createDataGraphMenu(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("help/help_Graph.png"), DefineButtonName_29, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.dataTableGraph");
		}
		return rb;
	}
	
	/**
	 * This method is named with View instead of Menu but is built the same way, and it returns the
	 * RibbonButton itself.
	 */
	public static RibbonButton createErrorListView(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("help/Help_Error.png"), DefineButtonName_30, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.errorListView");
		}
		return rb;
	}
	
	public static RibbonButton createDeviationView(RibbonGroup rg, IWorkbenchWindow window){
		RibbonButton rb = new RibbonButton(rg, ICF.getImage("help/Help_Error.png"), DefineButtonName_31, 16);
		if (window != null) {
			new CommandButton(rb, "com.evratia.client.define.command.deviationView");
		}
		return rb;
	}
	
}
