// Stand-in for Oracle's installer framework: the choices of the Windows Oracle home user page.
package oracle.install.ivw.common.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.swing.SwingUtils;

@SuppressWarnings("serial")
public class WindowsSecureOptionPane extends JPanel {
  private final MultilineLabel lblPageDesc = new MultilineLabel();
  private final JRadioButton rdoExisting = new JRadioButton();
  private final JRadioButton rdoNew = new JRadioButton();
  private final JRadioButton rdoBuiltIn = new JRadioButton();
  private final JTextField txtExistingUser = new JTextField();
  private final JPasswordField txtExistingPassword = new JPasswordField();
  private final JTextField txtNewUser = new JTextField();
  private final JPasswordField txtNewPassword = new JPasswordField();
  private final JPasswordField txtConfirmPassword = new JPasswordField();
  private final JLabel lblExistingUser = new JLabel();
  private final JLabel lblExistingPassword = new JLabel();
  private final JLabel lblNewUser = new JLabel();
  private final JLabel lblNewPassword = new JLabel();
  private final JLabel lblConfirmPassword = new JLabel();
  private final Map<JRadioButton, List<JComponent>> fields = new LinkedHashMap<>();
  private final ButtonGroup group = new ButtonGroup();
  private int row;

  public WindowsSecureOptionPane() {
    super(new GridBagLayout());
    LayoutUtils.addComponent(lblPageDesc, this, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    addChoice(rdoExisting, lblExistingUser, txtExistingUser, lblExistingPassword, txtExistingPassword);
    addChoice(rdoNew, lblNewUser, txtNewUser, lblNewPassword, txtNewPassword, lblConfirmPassword, txtConfirmPassword);
    addChoice(rdoBuiltIn);
    LayoutUtils.addComponent(Box.createGlue(), this, 0, row, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
    String[] ids = { "jRadioBtnExistingUser", "jRadioBtnNewUser", "jRadioBtnBuiltInUser", "jTxtFldExistingUserName",
        "txtExistingUserPassword", "jTxtFldNewUserName", "txtNewUserPassword", "txtConfirmPassword" };
    JComponent[] components = { rdoExisting, rdoNew, rdoBuiltIn, txtExistingUser, txtExistingPassword, txtNewUser,
        txtNewPassword, txtConfirmPassword };
    for (int i = 0; i < ids.length; i++) {
      components[i].setName(ids[i]);
      ActiveHelpManager.registerComponent(components[i], "WindowsSecureOptionPane." + ids[i]);
    }
    rdoBuiltIn.setSelected(true);
    localize();
  }

  // labelsAndFields: label, field, label, field...
  private void addChoice(JRadioButton choice, JComponent... labelsAndFields) {
    group.add(choice);
    choice.addItemListener(e -> refresh());
    LayoutUtils.addComponent(choice, this, 0, row++, 2, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    for (int i = 0; i < labelsAndFields.length; i += 2) {
      labelsAndFields[i].setBorder(BorderFactory.createEmptyBorder(0, 24, 0, 0));
      LayoutUtils.addComponent(labelsAndFields[i], this, 0, row, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
      LayoutUtils.addComponent(labelsAndFields[i + 1], this, 1, row++, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0);
    }
    fields.put(choice, List.of(labelsAndFields));
  }

  private void refresh() {
    fields.forEach((choice, list) -> list.forEach(c -> c.setEnabled(choice.isEnabled() && choice.isSelected())));
  }

  public void setLblPageDesc(String text) {
    lblPageDesc.setText(text);
  }

  public void localize() {
    SwingUtils.setText(rdoExisting, "Use &Existing Windows User");
    SwingUtils.setText(rdoNew, "&Create New Windows User");
    SwingUtils.setText(rdoBuiltIn, "Use Windows &Built-in Account");
    lblExistingUser.setText("User name:");
    lblExistingPassword.setText("Password:");
    lblNewUser.setText("User name:");
    lblNewPassword.setText("Password:");
    lblConfirmPassword.setText("Confirm password:");
  }

  public String getExistingUserName() {
    return txtExistingUser.getText().trim();
  }

  public String getExistingUserPassword() {
    return new String(txtExistingPassword.getPassword());
  }

  public String getNewUserName() {
    return txtNewUser.getText().trim();
  }

  public String getNewUserPassword() {
    return new String(txtNewPassword.getPassword());
  }

  public String getConfirmPassword() {
    return new String(txtConfirmPassword.getPassword());
  }

  public boolean isDeclineSecureOption() {
    return rdoBuiltIn.isSelected();
  }

  public boolean isExistingUser() {
    return rdoExisting.isSelected();
  }

  public boolean isNewUser() {
    return rdoNew.isSelected();
  }

  public void enableExistingUser(boolean enable) {
    rdoExisting.setEnabled(enable);
    refresh();
  }

  public void enableNewUser(boolean enable) {
    rdoNew.setEnabled(enable);
    refresh();
  }

  public void enableDeclineOption(boolean enable) {
    rdoBuiltIn.setEnabled(enable);
  }

  public void selectDeclineOption(boolean select) {
    rdoBuiltIn.setSelected(select);
  }

  public void selectExistingUserOption(boolean select) {
    rdoExisting.setSelected(select);
  }

  public void selectNewUserOption(boolean select) {
    rdoNew.setSelected(select);
  }

  public void setisExistingUserPasswordRequired(boolean required) {
    lblExistingPassword.setVisible(required);
    txtExistingPassword.setVisible(required);
  }

  public void setExistingUserName(String name) {
    txtExistingUser.setText(name);
  }

  public void setNewUserName(String name) {
    txtNewUser.setText(name);
  }
}
