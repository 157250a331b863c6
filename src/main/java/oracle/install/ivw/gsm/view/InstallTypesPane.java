/*
 * Swing panel offering two radio-button choices, Complete and Typical, each with a descriptive
 * label. buildUI creates the buttons and puts them in a ButtonGroup so that only one is selected.
 * It also records a ButtonModel-to-InstallType map, stacks the rows with GridBagLayout and then
 * calls localize to fill in the texts. getInstallType reads the group's selected model through
 * that map, and setInstallType selects the matching button. localize formats each button's text
 * with a stage size string for its type.
 */
package oracle.install.ivw.gsm.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.commons.swing.TogglePane;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ResourceURL;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.library.util.StageSizeInfo;

/**
 * Install Types selection Dialog pane containing 
 * 2 types of installation (Complete - Default, Typical)
 */


@SuppressWarnings("serial")
public class InstallTypesPane extends JPanel{

  // containing info about the install Type selected
  private GSMInstallSettings.InstallType installType = null;

  private static final Logger logger = Logger.getLogger(InstallTypesPane.class.getName());

  private MultilineLabel lblInstallTypePrompt       = null;
  private ButtonGroup    buttonGroup                = null;
  private JRadioButton   rdoGSMComplete             = null;
  private JRadioButton   rdoGSMCTLOnly              = null;

  /**
   * ButtonGroup.getSelection returns a ButtonModel rather than the button, so the models are the
   * keys that translate a selection back into an install type.
   */
  private HashMap<ButtonModel,GSMInstallSettings.InstallType> buttonMap = null;

  private MultilineLabel lblGSMComplete             = null;
  private MultilineLabel lblGSMCTLOnly              = null;

  public InstallTypesPane () {
    buildUI();
  }

  public GSMInstallSettings.InstallType getInstallType() {
    // If no model is selected, getSelection gives null and the map lookup returns null, since no
    // null key is stored.
    return buttonMap.get(buttonGroup.getSelection());
  }

  public void setInstallType(GSMInstallSettings.InstallType type) {
    // The field only feeds the log line below; getInstallType reads the buttons, not this field.
    installType = type;
    // Selecting one grouped button deselects the other; a value other than Complete or Typical
    // leaves the current selection unchanged.
    switch (type) {
    case Complete :
      {
        rdoGSMComplete.setSelected(true);
        break;
      }
    case Typical :
      {
        rdoGSMCTLOnly.setSelected(true);
        break;
      }
    }

    logger.info("InstallTypesPane installType is: " + installType);

  }

  private void buildUI() {

    lblInstallTypePrompt = new MultilineLabel();
    lblGSMComplete       = new MultilineLabel();
    lblGSMCTLOnly        = new MultilineLabel();

    rdoGSMComplete = SwingUtils.createDescriptiveRadioButton(lblGSMComplete);
    // Complete is the initial selection until setInstallType is called.
    rdoGSMComplete.setSelected(true);
    // The component name set here is separate from the active-help keys registered at the end of
    // buildUI.
    rdoGSMComplete.setName("InstallTypesPane.rdoInstantClient");

    rdoGSMCTLOnly = SwingUtils.createDescriptiveRadioButton(lblGSMCTLOnly);
    rdoGSMCTLOnly.setName("InstallTypesPane.rdoAdministrator");
    
    buttonGroup = new ButtonGroup();
    buttonGroup.add(rdoGSMComplete);
    buttonGroup.add(rdoGSMCTLOnly);

    // Both models must be mapped here, or getInstallType would return null for the unmapped
    // button.
    buttonMap = new HashMap<ButtonModel,GSMInstallSettings.InstallType>();
    buttonMap.put(rdoGSMComplete.getModel(),GSMInstallSettings.InstallType.Complete);
    buttonMap.put( rdoGSMCTLOnly.getModel(),GSMInstallSettings.InstallType.Typical);

    // All rows sit in column 0, and y advances after each add: the prompt is row 0, Complete row 1
    // and Typical row 2.
    setLayout(new GridBagLayout());
    int y=0;
    int besides = 1;
    int rely=1;
    int abs=1;
    // Top Label
    LayoutUtils.addComponent(lblInstallTypePrompt, this,
                             0,y++,1,1,
                             GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST,
                             1.0,0.0);

    // First Row is Complete install
    LayoutUtils.addComponent(new TogglePane(rdoGSMComplete,lblGSMComplete),
                             this,0,y++,besides,rely,
                             GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST,
                             0.0,0.0);
    
    // Second Row is Typical install
    LayoutUtils.addComponent(new TogglePane(rdoGSMCTLOnly,lblGSMCTLOnly),
                             this,0,y++,besides,rely,
                             GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST,
                             1.0,0.0);
    // This extra increment leaves row 3 empty, so the glue goes in row 4; an empty GridBagLayout
    // row has no height.
    ++y;

    // Glue with weights of 1.0 in both directions takes the leftover space, keeping the rows
    // packed at the top-left.
    LayoutUtils.addComponent(Box.createGlue(), this,
                             0,y,1,abs,
                             GridBagConstraints.BOTH,
                             GridBagConstraints.NORTHWEST, 1.0,1.0);
    
    // Must run after every label and button above exists, because localize sets text on each of
    // them.
    localize();
    
    ActiveHelpManager.registerComponent(rdoGSMComplete,
                                        "InstallTypesPane.rdoGSMComplete");
    ActiveHelpManager.registerComponent(rdoGSMCTLOnly,
                                        "InstallTypesPane.rdoGSMCTLOnly");
  }

  public void localize() {

    // false is passed to getSizeString for both install types.
    boolean considerOracleHomeOffset=false;

    Application application = Application.getInstance();

    // Static Info
    lblInstallTypePrompt.setText(application.getProperty(ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID",
                                                                            "INSTALL_GSM_INSTALL_TYPE_DLG_PROMPT")));
    
    // The Complete button text is formatted with the size string looked up by that enum constant's
    // toString.
    String text =
      application.getProperty(ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID",
                                                 "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCOMPLETE_LABEL"),
                                                 new Object[] {StageSizeInfo.getSizeString(GSMInstallSettings.InstallType.Complete.toString(),
                                                                                           considerOracleHomeOffset)});
    
    // The button gets the size-bearing label, while its descriptive label below gets the separate
    // prompt text.
    SwingUtils.setText(rdoGSMComplete,text);

    lblGSMComplete.setText(application.getProperty(ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID",
                                                                      "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCOMPLETE_PROMPT")));

    // Same pattern for Typical, whose button text comes from the ADMINISTRATOR label key.
    text =
      application.getProperty(ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID",
                                                 "INSTALL_GSM_INSTALL_TYPE_DLG_ADMINISTRATOR_LABEL"),
                              new Object[] {StageSizeInfo.getSizeString(GSMInstallSettings.InstallType.Typical.toString(),
                                                                        considerOracleHomeOffset)});

    SwingUtils.setText(rdoGSMCTLOnly,text);

    // Descriptive text shown under the Typical button, taken from the GSMCTLONLY prompt key.
    lblGSMCTLOnly.setText(application.getProperty(ResourceURL.resURL("oracle.install.ivw.gsm.resource.GSMDialogLabelResID",
                                                                                   "INSTALL_GSM_INSTALL_TYPE_DLG_GSMCTLONLY_PROMPT")));
  }
}
