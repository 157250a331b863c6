// Stand-in for Oracle's installer framework: a radio button over its indented description.
package oracle.install.commons.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

@SuppressWarnings("serial")
public class TogglePane extends JPanel {
  public TogglePane(JRadioButton button, MultilineLabel description) {
    super(new BorderLayout());
    description.setBorder(BorderFactory.createEmptyBorder(0, 24, 4, 0));
    add(button, BorderLayout.NORTH);
    add(description, BorderLayout.CENTER);
  }
}
