// Stand-in for Oracle's installer framework: the inventory page (inventory folder, oraInventory group).
package oracle.install.ivw.common.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.SwingUtils;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.library.util.InventoryInfo;

@ViewDef(id = "InventoryUI")
public class InventoryUI implements View {
  private final JPanel panel = new JPanel(new GridBagLayout());
  private final JLabel lblDir = new JLabel();
  private final JLabel lblGroup = new JLabel();
  private final JTextField txtDir = new JTextField();
  private final JComboBox<String> cbxGroup = new JComboBox<>();

  public InventoryUI() {
    LayoutUtils.addComponent(lblDir, panel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    LayoutUtils.addComponent(txtDir, panel, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0);
    LayoutUtils.addComponent(SwingUtils.createBrowseButton(txtDir), panel, 2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    LayoutUtils.addComponent(lblGroup, panel, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    LayoutUtils.addComponent(cbxGroup, panel, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    LayoutUtils.addComponent(Box.createGlue(), panel, 0, 2, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
    ActiveHelpManager.registerComponent(txtDir, "InventoryUI.textInventoryDir");
    ActiveHelpManager.registerComponent(cbxGroup, "InventoryUI.comboGroupName");
  }

  @Override
  public Component getView() {
    return panel;
  }

  @Override
  public void localize(FlowContext flowContext) {
    lblDir.setText("Inventory directory:");
    lblGroup.setText("oraInventory group name:");
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    CentralInventorySettings settings = (CentralInventorySettings) flowContext.getBean(CentralInventorySettings.class);
    InventoryInfo info = InventoryInfo.getInstance();
    txtDir.setText(settings.getInventoryLocation());
    cbxGroup.setModel(new DefaultComboBoxModel<>(info.getOSGroups()));
    String group = settings.getGroupOwnership();
    cbxGroup.setSelectedItem(group != null ? group : info.getPrimaryGroupOfUser(System.getProperty("user.name")));
  }

  @Override
  public void processInput(FlowContext flowContext) {
    CentralInventorySettings settings = (CentralInventorySettings) flowContext.getBean(CentralInventorySettings.class);
    settings.setInventoryLocation(txtDir.getText().trim());
    settings.setGroupOwnership((String) cbxGroup.getSelectedItem());
  }
}
