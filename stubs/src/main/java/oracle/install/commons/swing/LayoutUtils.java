// Stand-in for Oracle's installer framework: adds a component to a GridBagLayout container.
package oracle.install.commons.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class LayoutUtils {
  public static void addComponent(Component c, Container parent, int x, int y, int width, int height, int fill, int anchor, double weightx, double weighty) {
    parent.add(c, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, new Insets(2, 2, 2, 2), 0, 0));
  }
}
