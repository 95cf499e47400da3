/*
 * Edits per-environment .env settings files through a modal Swing form and picks the environment
 * that the rest of the program runs against. main reads a directory from the osgi.instance.area
 * property and loads each .env file in it into the shared static envIniList and activeEnvIni. It
 * opens the form only when eclipse.commands asks for it or no file is marked active. The New, Open
 * and Continue buttons fill the form from an EnvIni and write it back as key=value lines. When the
 * saved entry is active, the active flag is cleared in the other loaded files. getActiveEnvIni
 * hands the chosen entry to callers after main returns.
 */
package com.evratia.client.define.config;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Form state lives in the Swing fields. Loaded entries live in static fields, so the static loader
 * used by main and the dialog instance share one envIniList and one activeEnvIni.
 */
public class OpusConfigurator extends JDialog {
	private static final Logger log = Logger.getLogger(OpusConfigurator.class.getName());
	
	private static final long serialVersionUID = 1L;
	private final JPanel 	contentPanel = new JPanel();
	private JTextField 		envText;
	private JCheckBox 		envCheck;
	private JTextField 		wasText;
	private JTextField 		updateText;
	private JTextField 		cvpText;
	private JTextField 		localeText;
	private JComboBox		languageCombo;
	private JComboBox 		vmtTypeCombo;
	private JTextField 		vmtNoText;
	private JTextField 		plcPortText;
	private JTextField 		printerPortText;
	private JCheckBox 		wasCheck;
	private JCheckBox 		updateCheck;
	private JCheckBox 		cvpCheck;
	private JCheckBox 		localeCheck;
	
	/**
	 * Folder holding the .env files, taken from getDirPath. It is null when osgi.instance.area is
	 * unset; main then skips loading and the file chooser opens at its default folder.
	 */
	private static String				dirPath;
	/**
	 * The entry the program runs with. Set by loading a file with active.yn=Y, by New and Open,
	 * and by saving an entry whose Enabled box is ticked.
	 */
	private static EnvIni 				activeEnvIni;
	/**
	 * Every loaded or saved entry. A newly saved environment goes to the front, and
	 * makeOtherRunFalse rewrites the other entries.
	 */
	private static List<EnvIni> 		envIniList = new ArrayList<EnvIni>(); 
	
	/**
	 * Set only by a valid Continue. main reads it after the modal dialog closes to decide whether
	 * to exit the JVM.
	 */
	private boolean isCloseAndContinue = false;
	/**
	 * Takes the file name between an "env" folder separator and the ".env" ending, so
	 * "C:/ws/env/prod.env" gives "prod". The character class also accepts '|' as a separator.
	 */
	private static final String envReg = "(?<=[\\\\|/]env[\\\\|/]).*(?=.env)";

	/**
	 * Builds a bare dialog. The form is only laid out by the boolean constructor, so the component
	 * fields stay null here.
	 */
	public OpusConfigurator() {
	}

	public static void main(String[] args) {
		try {
			// A null result leaves envIniList empty and activeEnvIni null, which forces the dialog
			// open below.
			dirPath = getDirPath();
			if( dirPath != null ) {
				loadEnvIniList(dirPath);
			}

			// The dialog is shown when "-config=Y" is in eclipse.commands or when no loaded file
			// has active.yn=Y.
			if(isConfigY() || activeEnvIni == null) {
				OpusConfigurator dialog = new OpusConfigurator(isAccessAndUpdateOnly());
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				// setVisible blocks here until the dialog is disposed, because the constructor
				// makes it application-modal.
				dialog.setVisible(true);
				
				// Closing the window or pressing Exit leaves the flag false, so the whole JVM
				// stops. Only a valid Continue lets main return to its caller.
				if(!dialog.isCloseAndContinue) {
					System.exit(0);
				}
			}
		} catch (Exception e) {
			// Failures while loading or building the form are only logged, and main returns
			// normally.
			log.severe(e.toString());
		}
	}

	public OpusConfigurator(boolean isAccessAndUpdateOnly) {
		// Always-on-top and application-modal keep the form in front and block other windows until
		// it is dismissed.
		this.setAlwaysOnTop(true);
		this.setModal(true);
		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		
		this.setResizable(false);
		
		this.setTitle("Opus Configurator");
		setBounds(100, 100, 450, 336);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		// Three columns: label, field and a side note. Only the middle column has weight, so it
		// takes any spare width.
		GridBagLayout gbl_contentPanel = new GridBagLayout();
		gbl_contentPanel.columnWidths = new int[4];
		gbl_contentPanel.rowHeights = new int[10];
		gbl_contentPanel.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_contentPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		contentPanel.setLayout(gbl_contentPanel);
		{
			JLabel lblNewLabel = new JLabel("Environment");
			GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
			gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
			gbc_lblNewLabel.anchor = GridBagConstraints.EAST;
			gbc_lblNewLabel.gridx = 0;
			gbc_lblNewLabel.gridy = 0;
			contentPanel.add(lblNewLabel, gbc_lblNewLabel);
		}
		{
			envText = new JTextField();
			// The environment name is set only through New or Open, which sets it from a file
			// name, so it cannot be typed in.
			envText.setEditable(false);
			GridBagConstraints gbc_envText = new GridBagConstraints();
			gbc_envText.insets = new Insets(0, 0, 5, 5);
			gbc_envText.fill = GridBagConstraints.HORIZONTAL;
			gbc_envText.gridx = 1;
			gbc_envText.gridy = 0;
			contentPanel.add(envText, gbc_envText);
			envText.setColumns(10);
		}
		{
			envCheck = new JCheckBox("Enabled");
			GridBagConstraints gbc_envCheck = new GridBagConstraints();
			gbc_envCheck.insets = new Insets(0, 0, 5, 0);
			gbc_envCheck.gridx = 2;
			gbc_envCheck.gridy = 0;
			contentPanel.add(envCheck, gbc_envCheck);
		}
		{
			JLabel lblWasUrl = new JLabel("WAS URL");
			GridBagConstraints gbc_lblWasUrl = new GridBagConstraints();
			gbc_lblWasUrl.anchor = GridBagConstraints.EAST;
			gbc_lblWasUrl.insets = new Insets(0, 0, 5, 5);
			gbc_lblWasUrl.gridx = 0;
			gbc_lblWasUrl.gridy = 1;
			contentPanel.add(lblWasUrl, gbc_lblWasUrl);
		}
		{
			wasText = new JTextField();
			GridBagConstraints gbc_wasText = new GridBagConstraints();
			gbc_wasText.insets = new Insets(0, 0, 5, 5);
			gbc_wasText.fill = GridBagConstraints.HORIZONTAL;
			gbc_wasText.gridx = 1;
			gbc_wasText.gridy = 1;
			contentPanel.add(wasText, gbc_wasText);
			wasText.setColumns(10);
		}
		{
			wasCheck = new JCheckBox("Enabled");
			// WAS has no on/off flag in the file. selectEnv always ticks this box, and buttonSave
			// never reads it.
			wasCheck.setEnabled(false);
			GridBagConstraints gbc_wasCheck = new GridBagConstraints();
			gbc_wasCheck.insets = new Insets(0, 0, 5, 0);
			gbc_wasCheck.gridx = 2;
			gbc_wasCheck.gridy = 1;
			contentPanel.add(wasCheck, gbc_wasCheck);
		}
		{
			JLabel lblUpdateUrl = new JLabel("Update URL");
			GridBagConstraints gbc_lblUpdateUrl = new GridBagConstraints();
			gbc_lblUpdateUrl.anchor = GridBagConstraints.EAST;
			gbc_lblUpdateUrl.insets = new Insets(0, 0, 5, 5);
			gbc_lblUpdateUrl.gridx = 0;
			gbc_lblUpdateUrl.gridy = 2;
			contentPanel.add(lblUpdateUrl, gbc_lblUpdateUrl);
		}
		{
			updateText = new JTextField();
			GridBagConstraints gbc_updateText = new GridBagConstraints();
			gbc_updateText.insets = new Insets(0, 0, 5, 5);
			gbc_updateText.fill = GridBagConstraints.HORIZONTAL;
			gbc_updateText.gridx = 1;
			gbc_updateText.gridy = 2;
			contentPanel.add(updateText, gbc_updateText);
			updateText.setColumns(10);
		}
		{
			updateCheck = new JCheckBox("Enabled");
			GridBagConstraints gbc_updateCheck = new GridBagConstraints();
			gbc_updateCheck.insets = new Insets(0, 0, 5, 0);
			gbc_updateCheck.gridx = 2;
			gbc_updateCheck.gridy = 2;
			contentPanel.add(updateCheck, gbc_updateCheck);
		}
		{
			JLabel lblCvpUrl = new JLabel("CVP URL");
			GridBagConstraints gbc_lblCvpUrl = new GridBagConstraints();
			gbc_lblCvpUrl.anchor = GridBagConstraints.EAST;
			gbc_lblCvpUrl.insets = new Insets(0, 0, 5, 5);
			gbc_lblCvpUrl.gridx = 0;
			gbc_lblCvpUrl.gridy = 3;
			contentPanel.add(lblCvpUrl, gbc_lblCvpUrl);
		}
		{
			cvpText = new JTextField();
			GridBagConstraints gbc_cvpText = new GridBagConstraints();
			gbc_cvpText.insets = new Insets(0, 0, 5, 5);
			gbc_cvpText.fill = GridBagConstraints.HORIZONTAL;
			gbc_cvpText.gridx = 1;
			gbc_cvpText.gridy = 3;
			contentPanel.add(cvpText, gbc_cvpText);
			cvpText.setColumns(10);
		}
		{
			cvpCheck = new JCheckBox("Enabled");
			GridBagConstraints gbc_cvpCheck = new GridBagConstraints();
			gbc_cvpCheck.insets = new Insets(0, 0, 5, 0);
			gbc_cvpCheck.gridx = 2;
			gbc_cvpCheck.gridy = 3;
			contentPanel.add(cvpCheck, gbc_cvpCheck);
		}
		{
			JLabel lblLocaleUrl = new JLabel("Locale");
			GridBagConstraints gbc_lblLocaleUrl = new GridBagConstraints();
			gbc_lblLocaleUrl.anchor = GridBagConstraints.EAST;
			gbc_lblLocaleUrl.insets = new Insets(0, 0, 5, 5);
			gbc_lblLocaleUrl.gridx = 0;
			gbc_lblLocaleUrl.gridy = 4;
			contentPanel.add(lblLocaleUrl, gbc_lblLocaleUrl);
		}
		{
			localeText = new JTextField();
			GridBagConstraints gbc_localeText = new GridBagConstraints();
			gbc_localeText.insets = new Insets(0, 0, 5, 5);
			gbc_localeText.fill = GridBagConstraints.HORIZONTAL;
			gbc_localeText.gridx = 1;
			gbc_localeText.gridy = 4;
			contentPanel.add(localeText, gbc_localeText);
			localeText.setColumns(10);
		}
		{
			localeCheck = new JCheckBox("Enabled");
			GridBagConstraints gbc_localeCheck = new GridBagConstraints();
			gbc_localeCheck.insets = new Insets(0, 0, 5, 0);
			gbc_localeCheck.gridx = 2;
			gbc_localeCheck.gridy = 4;
			contentPanel.add(localeCheck, gbc_localeCheck);
		}
		{
			JLabel languageLabel = new JLabel("Language");
			GridBagConstraints gbc_languageLabel = new GridBagConstraints();
			gbc_languageLabel.insets = new Insets(0, 0, 5, 5);
			gbc_languageLabel.anchor = GridBagConstraints.EAST;
			gbc_languageLabel.gridx = 0;
			gbc_languageLabel.gridy = 5;
			contentPanel.add(languageLabel, gbc_languageLabel);
		}
		{
			languageCombo = new JComboBox();
			GridBagConstraints gbc_languageCombo = new GridBagConstraints();
			gbc_languageCombo.insets = new Insets(0, 0, 5, 5);
			gbc_languageCombo.fill = GridBagConstraints.HORIZONTAL;
			gbc_languageCombo.gridx = 1;
			gbc_languageCombo.gridy = 5;
			contentPanel.add(languageCombo, gbc_languageCombo);
			// Items look like "ENG : English - 1". buttonSave and selectEnv recover the code
			// before the colon.
			inputLanguageIntoCombo(languageCombo);
		}
		{
			JLabel languageEmpty = new JLabel("");
			languageEmpty.setVerticalAlignment(SwingConstants.BOTTOM);
			GridBagConstraints gbc_languageEmpty = new GridBagConstraints();
			gbc_languageEmpty.insets = new Insets(0, 0, 5, 0);
			gbc_languageEmpty.gridx = 2;
			gbc_languageEmpty.gridy = 5;
			contentPanel.add(languageEmpty, gbc_languageEmpty);
		}
		{
			JLabel lblVmtType = new JLabel("VMT Type");
			GridBagConstraints gbc_lblVmtType = new GridBagConstraints();
			gbc_lblVmtType.anchor = GridBagConstraints.EAST;
			gbc_lblVmtType.insets = new Insets(0, 0, 5, 5);
			gbc_lblVmtType.gridx = 0;
			gbc_lblVmtType.gridy = 6;
			contentPanel.add(lblVmtType, gbc_lblVmtType);
		}
		{
			vmtTypeCombo = new JComboBox();
			GridBagConstraints gbc_vmtTypeCombo = new GridBagConstraints();
			gbc_vmtTypeCombo.insets = new Insets(0, 0, 5, 5);
			gbc_vmtTypeCombo.fill = GridBagConstraints.HORIZONTAL;
			gbc_vmtTypeCombo.gridx = 1;
			gbc_vmtTypeCombo.gridy = 6;
			// The blank first item means no VMT type. Saving it leaves the vmt.type line out of
			// the file.
			vmtTypeCombo.addItem("");
			vmtTypeCombo.addItem("YT");
			vmtTypeCombo.addItem("QC");
			vmtTypeCombo.addItem("RS");
			vmtTypeCombo.addItem("TC");
			contentPanel.add(vmtTypeCombo, gbc_vmtTypeCombo);
		}
		{
			JLabel vmtOnly01Label = new JLabel("VMT Only");
			GridBagConstraints gbc_vmtOnly01Label = new GridBagConstraints();
			gbc_vmtOnly01Label.insets = new Insets(0, 0, 5, 0);
			gbc_vmtOnly01Label.gridx = 2;
			gbc_vmtOnly01Label.gridy = 6;
			contentPanel.add(vmtOnly01Label, gbc_vmtOnly01Label);
		}
		{
			JLabel lblVmtNo = new JLabel("VMT NO.");
			GridBagConstraints gbc_lblVmtNo = new GridBagConstraints();
			gbc_lblVmtNo.anchor = GridBagConstraints.EAST;
			gbc_lblVmtNo.insets = new Insets(0, 0, 5, 5);
			gbc_lblVmtNo.gridx = 0;
			gbc_lblVmtNo.gridy = 7;
			contentPanel.add(lblVmtNo, gbc_lblVmtNo);
		}
		{
			vmtNoText = new JTextField();
			GridBagConstraints gbc_vmtNoText = new GridBagConstraints();
			gbc_vmtNoText.insets = new Insets(0, 0, 5, 5);
			gbc_vmtNoText.fill = GridBagConstraints.HORIZONTAL;
			gbc_vmtNoText.gridx = 1;
			gbc_vmtNoText.gridy = 7;
			contentPanel.add(vmtNoText, gbc_vmtNoText);
			vmtNoText.setColumns(10);
		}
		{
			JLabel vmtOnly02Label = new JLabel("VMT Only");
			GridBagConstraints gbc_vmtOnly02Label = new GridBagConstraints();
			gbc_vmtOnly02Label.insets = new Insets(0, 0, 5, 0);
			gbc_vmtOnly02Label.gridx = 2;
			gbc_vmtOnly02Label.gridy = 7;
			contentPanel.add(vmtOnly02Label, gbc_vmtOnly02Label);
		}
		{
			JLabel lblPlcPort = new JLabel("PLC Port");
			GridBagConstraints gbc_lblPlcPort = new GridBagConstraints();
			gbc_lblPlcPort.anchor = GridBagConstraints.EAST;
			gbc_lblPlcPort.insets = new Insets(0, 0, 5, 5);
			gbc_lblPlcPort.gridx = 0;
			gbc_lblPlcPort.gridy = 8;
			contentPanel.add(lblPlcPort, gbc_lblPlcPort);
		}
		{
			plcPortText = new JTextField();
			GridBagConstraints gbc_plcPortText = new GridBagConstraints();
			gbc_plcPortText.insets = new Insets(0, 0, 5, 5);
			gbc_plcPortText.fill = GridBagConstraints.HORIZONTAL;
			gbc_plcPortText.gridx = 1;
			gbc_plcPortText.gridy = 8;
			contentPanel.add(plcPortText, gbc_plcPortText);
			plcPortText.setColumns(10);
		}
		{
			JLabel gateOnly01Label = new JLabel("Gate Only");
			GridBagConstraints gbc_gateOnly01Label = new GridBagConstraints();
			gbc_gateOnly01Label.insets = new Insets(0, 0, 5, 0);
			gbc_gateOnly01Label.gridx = 2;
			gbc_gateOnly01Label.gridy = 8;
			contentPanel.add(gateOnly01Label, gbc_gateOnly01Label);
		}
		{
			JLabel lblPrinterPort = new JLabel("Printer Port");
			GridBagConstraints gbc_lblPrinterPort = new GridBagConstraints();
			gbc_lblPrinterPort.anchor = GridBagConstraints.EAST;
			gbc_lblPrinterPort.insets = new Insets(0, 0, 0, 5);
			gbc_lblPrinterPort.gridx = 0;
			gbc_lblPrinterPort.gridy = 9;
			contentPanel.add(lblPrinterPort, gbc_lblPrinterPort);
		}
		{
			printerPortText = new JTextField();
			GridBagConstraints gbc_printPortText = new GridBagConstraints();
			gbc_printPortText.insets = new Insets(0, 0, 0, 5);
			gbc_printPortText.fill = GridBagConstraints.HORIZONTAL;
			gbc_printPortText.gridx = 1;
			gbc_printPortText.gridy = 9;
			contentPanel.add(printerPortText, gbc_printPortText);
			printerPortText.setColumns(10);
		}
		{
			JLabel gateOnly02Label = new JLabel("Gate Only");
			GridBagConstraints gbc_gateOnly02Label = new GridBagConstraints();
			gbc_gateOnly02Label.gridx = 2;
			gbc_gateOnly02Label.gridy = 9;
			contentPanel.add(gateOnly02Label, gbc_gateOnly02Label);
		}
		
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		{
			JButton newButton = new JButton("New");
			newButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					buttonNew();
				}
			});
			buttonPane.add(newButton);
		}
		{
			JButton openButton = new JButton("Open");
			openButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					buttonOpen();
				}
			});
			buttonPane.add(openButton);
		}
		{
			JButton exitButton = new JButton("Exit");
			exitButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					System.exit(0);
				}
			});
			{
				JButton continueButton = new JButton("Continue");
				continueButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						// Continue saves first and then checks activeEnvIni, not the save result.
						// activeEnvIni becomes the saved entry only if its Enabled box is ticked;
						// otherwise the entry set earlier by New, Open or loading is checked.
						buttonSave();
						if(isEnvIniValid(activeEnvIni)) {
							isCloseAndContinue = true;
							OpusConfigurator.this.dispose();
						} else {
							JOptionPane.showMessageDialog(null, "The information is invalid!", "Environment", JOptionPane.WARNING_MESSAGE);
						}
					}
				});
				continueButton.setDefaultCapable(true);
				buttonPane.add(continueButton);
				// Enter in any field triggers Continue.
				this.getRootPane().setDefaultButton(continueButton);
			}

			buttonPane.add(exitButton);
		}
		
		// In this mode only the environment flag, the WAS URL and the update URL and flag stay
		// editable. The disabled fields still hold their values, and buttonSave writes them back
		// unchanged.
		if(isAccessAndUpdateOnly) {
			cvpCheck.setEnabled(false);
			cvpText.setEnabled(false);
			
			localeCheck.setEnabled(false);
			localeText.setEnabled(false);
			
			languageCombo.setEnabled(false);
			vmtNoText.setEnabled(false);
			
			plcPortText.setEnabled(false);
			printerPortText.setEnabled(false);
			
			vmtTypeCombo.setEnabled(false);
		}
		
		// Prefills the form from the active entry only when it has both an environment name and a
		// WAS URL.
		if(isEnvIniValid(activeEnvIni)) {
			selectEnv(activeEnvIni);
		}
	}
	
	/**
	 * Adds one item per ISO language in the form "ISO3 : display name - n", where n is the 1-based
	 * position. For "en" with an English default locale the first part reads "ENG : English".
	 */
	private void inputLanguageIntoCombo(JComboBox combo) {
	    int i = 0;
	    for (String str : Locale.getISOLanguages()) {
	        Locale l = new Locale(str);
	        StringBuilder sb = new StringBuilder(l.getISO3Language().toUpperCase())
	                             .append(" : ").append(l.getDisplayLanguage()).append(" - ");
	        combo.addItem(sb.append(Integer.toString(++i)).toString());
	    }
	}
	
	/**
	 * Requires a non-blank environment name and a non-blank WAS URL. A null entry is invalid, and
	 * no other field is checked.
	 */
	private boolean isEnvIniValid(EnvIni envIni) {
		if(envIni == null) {
			return false;
		}
		
		if(envIni.getEnvironment() == null || "".equals(envIni.getEnvironment().trim())) {
			return false;
		}
		
		if(envIni.getWasUrl() == null || "".equals(envIni.getWasUrl().trim())) {
			return false;
		}
		
		return true;
	}

	private void buttonNew() {
		// initialize all text
		envText.setText("");
		wasText.setText("http://");
		wasCheck.setSelected(true);
		updateCheck.setSelected(true);
		updateText.setText("http://");
		cvpCheck.setSelected(true);
		cvpText.setText("http://");
		localeCheck.setSelected(true);
		localeText.setText("");
		vmtNoText.setText("");
		plcPortText.setText("");
		printerPortText.setText("");

		
		//Create a file chooser
		final JFileChooser fc = createFileChooser();
		//In response to a button click:
		int returnVal = fc.showSaveDialog(OpusConfigurator.this);
		// If the user cancels, the fields stay cleared and envText stays empty, so a later
		// Continue stops at "Environment is mandatory!".
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			String name = file.getName();
			// Only the name is kept: "Prod.env" becomes "Prod". buttonSave later lowercases it and
			// writes the file under dirPath, whatever folder was picked.
			if(name.toLowerCase().endsWith(".env")) {
				name = name.substring(0, name.length() - 4);
			}
			envText.setText(name);
			envText.setEditable(false);
	        
			// The new entry exists only in memory with just its name. Nothing is written until
			// Continue saves it.
			activeEnvIni = new EnvIni();							
			activeEnvIni.setEnvironment(name);
		}
		log.info(dirPath);
	}
	
	/**
	 * Builds a chooser limited to .env files, opening in dirPath when it is known.
	 */
	private final JFileChooser createFileChooser() {
		//Create a file chooser
		final JFileChooser fc = new JFileChooser();
		if(dirPath != null) {
			fc.setCurrentDirectory(new File(dirPath));
		}
		fc.addChoosableFileFilter(new FileFilter() {
			public boolean accept(File file) {
		        // Folders must pass so the user can browse into them.
		        if (file.isDirectory()) {
		            return true;
		        }
		        
		        String extension = getExtension(file);
		    
		        if (extension != null) {
		            // getExtension lowercases, so "PROD.ENV" is accepted too.
		            if (extension.equals("env")) {
		                return true;
		            } else {
		                return false;
		            }
		        }
		        else {
		            return false;
		        }
			}
			public String getDescription() {
				return ".env";
			}
		});
		// Removes the "All Files" choice so the .env filter is the only one.
		fc.setAcceptAllFileFilterUsed(false);
		return fc;
	}
	
	private void buttonOpen() {
		//Create a file chooser
		final JFileChooser fc = createFileChooser();
        //In response to a button click:
        int returnVal = fc.showOpenDialog(OpusConfigurator.this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
        	File file = fc.getSelectedFile();
        	
        	// openEnvIni returns an entry even when reading fails; only the fields read before the
        	// error are set.
        	activeEnvIni = openEnvIni(file.getPath());
        	
        	if(activeEnvIni != null) {
        		// The active flag is set in memory only. Other files stay active on disk until
        		// Continue saves this entry with Enabled ticked.
        		activeEnvIni.setActive("Y");
        		selectEnv(activeEnvIni);
        	}
        } else {
			log.info("Open command cancelled by user.");
		}
	}
	
	/**
	 * Returns false for a blank environment or an exception thrown while building the entry.
	 * writeEnvFile reports its own I/O errors without throwing, so the result can be true even if
	 * the file was not written.
	 */
	private boolean buttonSave() {
		try {
			if("".equals(OpusConfigurator.fixNull(envText.getText()).trim())) {
				JOptionPane.showMessageDialog(null, "Environment is mandatory!", "Save", JOptionPane.WARNING_MESSAGE);
				return false;
			} else {		
				EnvIni env = new EnvIni();
				
				// The name is lowercased so it matches names read back by openEnvIni, which also
				// lowercases.
				env.setEnvironment(envText.getText().trim().toLowerCase());
				// The file goes straight into dirPath, named after the environment: "Prod" becomes
				// dirPath + "/prod.env".
				env.setFilePath(dirPath + "/" + env.getEnvironment() + ".env");
				env.setActive(envCheck.isSelected() ? "Y" : "N");
				env.setWasUrl(wasText.getText().trim());
				env.setUpdateYn(updateCheck.isSelected() ? "Y" : "N");
				env.setUpdateUrl(updateText.getText().trim());
				env.setCvpYn(cvpCheck.isSelected() ? "Y" : "N");
				env.setCvpUrl(cvpText.getText().trim());
				env.setLocaleYn(localeCheck.isSelected() ? "Y" : "N");
				env.setLocale(localeText.getText().trim());
				env.setLanguage(extractLanguageCode((String) languageCombo.getSelectedItem()));
				// The blank VMT item trims to "", which writeEnvFile leaves out.
				env.setVmtType(((String) vmtTypeCombo.getSelectedItem()).trim().toUpperCase());
				env.setVmtNo(vmtNoText.getText().trim().toUpperCase());		
				env.setPlcPort(plcPortText.getText().trim());
				env.setPrinterPort(printerPortText.getText().trim());
				
				// Look for same Environment in envIniList else add
				int selectionIndex = -1;
				// Matching uses the lowercased name, so re-saving "prod" replaces its list entry
				// instead of adding a second one.
				for(int i=0; i<envIniList.size(); i++) {
					if(env.getEnvironment().equals(envIniList.get(i).getEnvironment())) {
						selectionIndex = i;
						break;
					}
				}
				
				// The file is written before the list is updated, so a write error still leaves
				// the new entry in the list.
				writeEnvFile(env);
				
				if(selectionIndex < 0) {
					envIniList.add(0, env);
				} else {
					envIniList.set(selectionIndex, env);
				}
				// Runs after the list update, so the saved entry is the one skipped and only the
				// other entries are set inactive.
				makeOtherRunFalse(env);
				return true;
			}
		} catch(Exception e) {
			log.warning(e.toString());
			JOptionPane.showMessageDialog(null, e, "Save", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * Returns the text before the first colon, trimmed: "ENG : English - 1" gives "ENG".
	 */
	private String extractLanguageCode(String comboText) {
		String languageCode = comboText.split(":")[0].trim();
		return languageCode;
	}

	/**
	 * The literal text "null" also counts as empty. writeEnvFile turns an unset value into lines
	 * such as "update.url=null", and this shows them as blank when read back.
	 */
	private static String fixNull(String str) {
		if(str == null || "null".equals(str))
			return "";
		else
			return str.trim();
	}

	/**
	 * Overwrites the file at the entry's path. The nine fixed keys come first, separated by CRLF
	 * with no final line break, and the four optional keys are added only when non-empty. For
	 * example, a blank VMT type with VMT no "A1" ends with "language=ENG\r\nvmt.no=A1".
	 */
	public void writeEnvFile(EnvIni envIni){
		StringBuffer sb = new StringBuffer();
		sb.append("active.yn="       	+ envIni.getActive()	+ "\r\n");
		sb.append("was.url="        	+ envIni.getWasUrl() 		+ "\r\n");
		sb.append("update.yn=" 			+ envIni.getUpdateYn() 	+ "\r\n");
		sb.append("update.url="  		+ envIni.getUpdateUrl() 	+ "\r\n");
		sb.append("cvp.yn="       		+ envIni.getCvpYn() 	+ "\r\n");
		sb.append("cvp.url="        	+ envIni.getCvpUrl() 		+ "\r\n");
		sb.append("locale.yn="       	+ envIni.getLocaleYn() 	+ "\r\n");
		// The locale value is stored under the key locale.url, and openEnvIni reads it back from
		// that key.
		sb.append("locale.url="       	+ envIni.getLocale() 	+ "\r\n");
		sb.append("language="       	+ envIni.getLanguage()		);
		if(!"".equals(fixNull(envIni.getVmtType()))) sb.append("\r\n" + "vmt.type=" + envIni.getVmtType());
		if(!"".equals(fixNull(envIni.getVmtNo()))) sb.append("\r\n" + "vmt.no=" + envIni.getVmtNo());	
		if(!"".equals(fixNull(envIni.getPlcPort()))) sb.append("\r\n" + "plc.port=" + envIni.getPlcPort());
		if(!"".equals(fixNull(envIni.getPrinterPort()))) sb.append("\r\n" + "printer.port=" + envIni.getPrinterPort());
 		
		FileOutputStream output = null;
		BufferedWriter bw = null;
		try {
			output = new FileOutputStream(envIni.getFilePath());
			// OutputStreamWriter without a charset encodes with the platform default.
			bw = new BufferedWriter(new OutputStreamWriter(output));
			
			bw.write(sb.toString());
		} catch (FileNotFoundException fe) {
			log.warning(fe.toString());
			// Errors are shown to the user and logged, not thrown, so callers cannot tell that the
			// write failed.
			JOptionPane.showMessageDialog(null, fe, "Save", JOptionPane.ERROR_MESSAGE);
		} catch (IOException ie) {
			log.warning(ie.toString());
			JOptionPane.showMessageDialog(null, ie, "Save", JOptionPane.ERROR_MESSAGE);
		} finally {
			try {
				if(bw != null) {
					// Flushing here pushes the buffered text to the stream before it closes; close
					// also flushes.
					bw.flush();
					bw.close();
				}	
				if(output != null) output.close();
			} catch (IOException ioe) {
				log.warning(ioe.toString());
				JOptionPane.showMessageDialog(null, ioe, "Save", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Does nothing unless the given entry is active. Otherwise it becomes activeEnvIni, and every
	 * other list entry is set to "N" and rewritten to its own file.
	 */
	private void makeOtherRunFalse(EnvIni exception) {
		if("Y".equals(exception.getActive())) {
			activeEnvIni = exception;
			for(EnvIni env : envIniList) {
				// fixNull makes an entry without a name compare as "", so it is treated as an
				// other entry and rewritten too.
				if(!OpusConfigurator.fixNull(env.getEnvironment()).equals(exception.getEnvironment())) {
					env.setActive("N");

					writeEnvFile(env);
				}
			}
		}
	}
	
	/**
	 * Copies an entry into the form. Flags map "Y" to ticked, and null or "null" text shows as
	 * blank.
	 */
	private void selectEnv(EnvIni env) {
		envText.setText(env.getEnvironment());
		envText.setEditable(false);
		envCheck.setSelected("Y".equals(env.getActive()));
		wasCheck.setSelected(true);
		wasText.setText(fixNull(env.getWasUrl()));
		updateCheck.setSelected("Y".equals(env.getUpdateYn()));
		updateText.setText(fixNull(env.getUpdateUrl()));
		cvpCheck.setSelected("Y".equals(env.getCvpYn()));
		cvpText.setText(fixNull(env.getCvpUrl()));
		localeCheck.setSelected("Y".equals(env.getLocaleYn()));
		localeText.setText(fixNull(env.getLocale()));
		vmtNoText.setText(fixNull(env.getVmtNo()));
		plcPortText.setText(fixNull(env.getPlcPort()));
		printerPortText.setText(fixNull(env.getPrinterPort()));
		// The combo is not editable, so a value missing from its item list leaves the current
		// selection as it was.
		vmtTypeCombo.setSelectedItem(fixNull(env.getVmtType()));

		// Selects the first item whose code before the colon equals the stored language, such as
		// "ENG". If none matches, the previous choice stays.
		for(int i=0; i<languageCombo.getItemCount(); i++) {
			if(extractLanguageCode((String) languageCombo.getItemAt(i)).equals(OpusConfigurator.fixNull(env.getLanguage()))) {
				languageCombo.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * Creates the folder if it is missing, then loads each file whose name ends in ".env" in any
	 * case.
	 */
	public static void loadEnvIniList(String dirPath) {
		File dir = new File(dirPath);
		
		if(!dir.exists() && dir.mkdirs()) {
			log.info("make dir: " + dirPath);
		}
		
		String[] fileList = dir.list();
		
		List<String> envPathList = new ArrayList<String>();
		
		// File.list gives no fixed order.
		for(String file : fileList) {
			if(file.toLowerCase().endsWith(".env")) {
				envPathList.add(dirPath + System.getProperty("file.separator") + file);
			}
		}
		
		for(String envPath : envPathList) {
			EnvIni envIni = OpusConfigurator.openEnvIni(envPath);
			
			// If several files say active.yn=Y, the one loaded last becomes activeEnvIni.
			if("Y".equals(envIni.getActive())) {
				activeEnvIni = envIni;
			}
			
			envIniList.add(envIni);
		}
	}
	
	/**
	 * The environment name and path come from the path pattern, so a file outside an "env" folder
	 * gets neither. On an I/O error the entry is returned with only what was read so far.
	 */
	public static EnvIni openEnvIni(String envPath) {
		InputStream input = null;
		BufferedReader br = null;
		EnvIni envIni = new EnvIni();
		
		try {
			input = new FileInputStream(envPath);
			br = new BufferedReader(new InputStreamReader(input));
			
			Pattern pattern = Pattern.compile(envReg);
			Matcher matcher = pattern.matcher(envPath);
			if(matcher.find()) {
				envIni.setEnvironment(matcher.group().toLowerCase());
				envIni.setFilePath(envPath);
			}
			
			String line = null;
			while((line = br.readLine()) != null) {
				String[] arg = line.split("=", 2);
				
				// Lines with no "=" or an empty value are skipped, so those fields stay null. Keys
				// must match exactly, with no spaces around them.
				if(arg.length > 1 && arg[1].length() > 0) {
					// Flags and codes are uppercased and URLs lowercased, so "active.yn=y" reads
					// as "Y".
					if("active.yn".equals(arg[0])) envIni.setActive(arg[1].trim().toUpperCase());
					if("was.url".equals(arg[0])) envIni.setWasUrl(arg[1].trim().toLowerCase());
					if("update.yn".equals(arg[0])) envIni.setUpdateYn(arg[1].trim().toUpperCase());
					if("update.url".equals(arg[0])) envIni.setUpdateUrl(arg[1].trim().toLowerCase());
					if("cvp.yn".equals(arg[0])) envIni.setCvpYn(arg[1].trim().toUpperCase());
					if("cvp.url".equals(arg[0])) envIni.setCvpUrl(arg[1].trim().toLowerCase());
					if("locale.yn".equals(arg[0])) envIni.setLocaleYn(arg[1].trim().toUpperCase());
					if("locale.url".equals(arg[0])) envIni.setLocale(arg[1].trim().toLowerCase());
					if("vmt.type".equals(arg[0])) envIni.setVmtType(arg[1].trim().toUpperCase());
					if("vmt.no".equals(arg[0])) envIni.setVmtNo(arg[1].trim().toUpperCase());
					if("plc.port".equals(arg[0])) envIni.setPlcPort(arg[1].trim().toUpperCase());
					if("printer.port".equals(arg[0])) envIni.setPrinterPort(arg[1].trim().toUpperCase());
					if("language".equals(arg[0])) envIni.setLanguage(arg[1].trim().toUpperCase());
					
				}
			}
		} catch (FileNotFoundException e) {
			log.warning(e.toString());
			JOptionPane.showMessageDialog(null, e, "Loading EnvIni", JOptionPane.ERROR_MESSAGE);
		} catch (IOException ie) {
			log.warning(ie.toString());
			JOptionPane.showMessageDialog(null, ie, "Loading EnvIni", JOptionPane.ERROR_MESSAGE);
		} finally {
			try {
				if(br != null) br.close();
				if(input != null) input.close();
			} catch (IOException ioe) {
				log.warning(ioe.toString());
				JOptionPane.showMessageDialog(null, ioe, "Loading EnvIni", JOptionPane.ERROR_MESSAGE);
			}
		}
		return envIni;
	}
	
	/**
	 * Returns the lowercased text after the last dot. It returns null when there is no dot, when
	 * the dot is the first character (".env"), or when the dot is the last.
	 */
	public static String getExtension(File f) {
        String ext = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');
    
        if (i > 0 &&  i < s.length() - 1) {
            ext = s.substring(i+1).toLowerCase();
        }
        return ext;
    }
	
	public static EnvIni getActiveEnvIni() {
		return activeEnvIni;
	}
	
	private static boolean isConfigY() {
		// Scans every system property key just to find "eclipse.commands"; this acts like reading
		// that one property.
		Enumeration en = System.getProperties().keys();
		
		while(en.hasMoreElements()) {
			String key = (String) en.nextElement();
			
			if("eclipse.commands".equals(key)) {
				// Matches anywhere in the command text, so "-config=Yes" also counts.
				Pattern pattern = Pattern.compile("-config=Y");
				Matcher matcher = pattern.matcher(System.getProperty(key));
				
				if(matcher.find()) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	private static boolean isAccessAndUpdateOnly() {
		Enumeration<Object> en = System.getProperties().keys();
		
		while(en.hasMoreElements()) {
			String key = (String) en.nextElement();
			
			if("eclipse.commands".equals(key)) {
				// Same scan as isConfigY, for the flag that makes the constructor disable most
				// fields.
				Pattern pattern = Pattern.compile("-accessAndUpdateOnly=Y");
				Matcher matcher = pattern.matcher(System.getProperty(key));
				
				if(matcher.find()) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static String getDirPath() {
		// With no workspace property there is no folder; main then loads nothing and the dialog is
		// forced open.
		if(System.getProperty("osgi.instance.area") == null) {
			return null;
		}
		
		Pattern pattern = Pattern.compile("(?<=file:)(?:[\\\\|/](?=[A-Za-z]:))?(.*)");
		Matcher matcher = pattern.matcher(System.getProperty("osgi.instance.area"));
		
		// osgi.instance.area is a URL such as "file:/C:/ws/" or "file:/home/ws/". Dropping "file:"
		// and the separator before a drive letter gives "C:/ws/" or "/home/ws/", and appending
		// "env" yields "C:/ws/env". This relies on the area ending in a separator.
		if(matcher.find()) {
			return matcher.group(1) + "env";
		} else {
			// Used when the property has no "file:" prefix; this path is relative to the working
			// directory.
			return "./workbench/env";
		}
	}
}
