// Stand-in for Oracle's installer framework: the summary page (the Summary's categories and their variables).
package oracle.install.ivw.common.view;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

import oracle.install.commons.base.summary.Category;
import oracle.install.commons.base.summary.Percentage;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.summary.Variable;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;

@ViewDef(id = "SummaryUI")
public class SummaryUI implements View {
  private final JPanel panel = new JPanel(new GridBagLayout());
  private final JScrollPane scroll = new JScrollPane(panel);
  private int row;

  @Override
  public Component getView() {
    return scroll;
  }

  @Override
  public void localize(FlowContext flowContext) {
    Summary summary = Summary.getInstance();
    panel.removeAll();
    row = 0;
    add(heading(summary.getTitle()), null);
    add(new JLabel(summary.getDescription()), null);
    for (Category category : summary.getCategories()) {
      add(heading(category.getDescription()), null);
      for (Variable v : category.getVariables()) {
        JLabel label = new JLabel(v.getDescription().replaceFirst(":?$", ":"));
        label.setBorder(BorderFactory.createEmptyBorder(0, 16, 0, 0));
        add(label, v.getValue() instanceof Percentage p ? bar(p) : new JLabel(Objects.toString(v.getValue(), "")));
      }
    }
    LayoutUtils.addComponent(Box.createGlue(), panel, 0, row, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1);
    panel.revalidate();
    panel.repaint();
  }

  private void add(JComponent left, JComponent value) {
    LayoutUtils.addComponent(left, panel, 0, row, value == null ? 2 : 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0);
    if (value != null) {
      LayoutUtils.addComponent(value, panel, 1, row, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 1, 0);
    }
    row++;
  }

  private static JLabel heading(String text) {
    JLabel label = new JLabel(text);
    label.setFont(label.getFont().deriveFont(Font.BOLD));
    return label;
  }

  private static JProgressBar bar(Percentage p) {
    JProgressBar bar = new JProgressBar(0, 100);
    bar.setValue(p.getPercent());
    bar.setString(p.toString());
    bar.setStringPainted(true);
    return bar;
  }

  @Override
  public void onEvent(FlowContext flowContext, EventType eventType) {
    localize(flowContext);
  }

  @Override
  public void processInput(FlowContext flowContext) {
  }
}
