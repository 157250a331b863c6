// Stand-in for Oracle's installer framework: the Oracle base and Oracle home fields of the install location page.
package oracle.install.ivw.common.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.library.util.OFAWrapper;

@SuppressWarnings("serial")
public class InstallLocationPane extends JPanel {
  private final MultilineLabel baseDesc = new MultilineLabel();
  private final MultilineLabel homeDesc = new MultilineLabel();
  private final JLabel baseLabel = new JLabel();
  private final JLabel homeLabel = new JLabel();
  private final JComboBox<String> cbxBase = new JComboBox<>();
  private final JComboBox<String> cbxHome = new JComboBox<>();
  private final Component btnBase;
  private final Component btnHome;
  private String homeLabelText = "Software location:";
  private boolean computeHome;
  private String computedHome;

  public InstallLocationPane() {
    super(new GridBagLayout());
    btnBase = addRow(0, baseDesc, baseLabel, cbxBase);
    btnHome = addRow(2, homeDesc, homeLabel, cbxHome);
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 4, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
    editor(cbxBase).getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        baseEdited();
      }

      public void removeUpdate(DocumentEvent e) {
        baseEdited();
      }

      public void changedUpdate(DocumentEvent e) {
      }
    });
    localize();
  }

  private Component addRow(int y, MultilineLabel desc, JLabel label, JComboBox<String> cbx) {
    cbx.setEditable(true);
    Component browse = SwingUtils.createBrowseButton(editor(cbx));
    LayoutUtils.addComponent(desc, this, 0, y, 3, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    LayoutUtils.addComponent(label, this, 0, y + 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    LayoutUtils.addComponent(cbx, this, 1, y + 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0);
    LayoutUtils.addComponent(browse, this, 2, y + 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    return browse;
  }

  private static JTextComponent editor(JComboBox<String> cbx) {
    return (JTextComponent) cbx.getEditor().getEditorComponent();
  }

  // the home follows the base until the user picks a home of their own
  private void baseEdited() {
    String base = getOracleBase();
    if (computeHome && !base.isEmpty() && getOracleHomeLocation().equals(computedHome)) {
      computedHome = OFAWrapper.getInstance().getDBHomeLoc(base);
      editor(cbxHome).setText(computedHome);
    }
  }

  private static void enable(boolean enable, Component... components) {
    for (Component c : components) {
      c.setEnabled(enable);
    }
  }

  public void setOracleBaseActiveHelpId(String id) {
    ActiveHelpManager.registerComponent(cbxBase, id);
  }

  public void setOracleHomeActiveHelpId(String id) {
    ActiveHelpManager.registerComponent(cbxHome, id);
  }

  public void setComputeOracleHomeLoc(boolean compute) {
    computeHome = compute;
  }

  public void setDefOracleHomeLocation(String home) {
    computedHome = home;
    cbxHome.addItem(home);
  }

  public void setDefOracleBaseLocation(String base) {
    cbxBase.addItem(base);
  }

  public void setOracleHomeLocation(String home) {
    cbxHome.setSelectedItem(home);
  }

  public void dissableOracleBase() {
    enable(false, baseDesc, baseLabel, cbxBase, btnBase);
  }

  public void setOracleBase(String base) {
    cbxBase.setSelectedItem(base);
  }

  public void disableOracleHome() {
    enable(false, homeDesc, homeLabel, cbxHome, btnHome);
  }

  public void enableOracleHomeLabelAndDesc() {
    enable(true, homeDesc, homeLabel);
  }

  public void setOracleHomeLabelAndLoc(String label, String home) {
    homeLabelText = label;
    setOracleHomeLocation(home);
  }

  public void setOracleBaseDesc(String desc) {
    baseDesc.setText(desc);
  }

  public void setOracleHomeDesc(String desc) {
    homeDesc.setText(desc);
  }

  public void localize() {
    baseLabel.setText("Oracle base:");
    homeLabel.setText(homeLabelText);
  }

  public String getOracleBase() {
    return editor(cbxBase).getText().trim();
  }

  public String getOracleHomeLocation() {
    return editor(cbxHome).getText().trim();
  }
}
