// Stand-in for Oracle's installer framework: the prerequisite checks page (each check and its result).
package oracle.install.ivw.common.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.ivw.common.action.CommonPrereqAction;

@ViewDef(id = "PrereqUI")
public class PrereqUI implements View {
  private final JPanel panel = new JPanel(new GridBagLayout());
  private final JScrollPane scroll = new JScrollPane(panel);

  @Override
  public Component getView() {
    return scroll;
  }

  @Override
  public void localize(FlowContext flowContext) {
    panel.removeAll();
    int y = 0;
    for (VerificationTask task : ((CommonPrereqAction) flowContext.getBean(CommonPrereqAction.class)).getTasks()) {
      MultilineLabel result = new MultilineLabel();
      result.setText(task.isPassed() ? "Passed" : "Failed\n" + task.getFailure());
      LayoutUtils.addComponent(new JLabel(task.getDescription()), panel, 0, y, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0);
      LayoutUtils.addComponent(result, panel, 1, y++, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0);
    }
    LayoutUtils.addComponent(Box.createGlue(), panel, 0, y, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
    panel.revalidate();
    panel.repaint();
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    localize(flowContext);
  }

  @Override
  public void processInput(FlowContext flowContext) {
  }
}
