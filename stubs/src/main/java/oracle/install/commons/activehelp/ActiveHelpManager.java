// Stand-in for Oracle's installer framework: a component's tooltip is its "<helpId>.conciseHelpText" in the help bundle.
package oracle.install.commons.activehelp;

import java.awt.Component;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;

import oracle.install.commons.util.Application;

public class ActiveHelpManager {
  public static void registerComponent(Component c, String helpId) {
    String bundle = Application.getActiveHelpRegistryResourcePath();
    if (bundle != null && c instanceof JComponent) {
      try {
        ((JComponent) c).setToolTipText(ResourceBundle.getBundle(bundle).getString(helpId + ".conciseHelpText"));
      } catch (MissingResourceException e) {
        // no help for this component
      }
    }
  }
}
