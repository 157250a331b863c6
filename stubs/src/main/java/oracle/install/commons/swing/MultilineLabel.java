// Stand-in for Oracle's installer framework: a read-only label that wraps its text.
package oracle.install.commons.swing;

import javax.swing.JTextArea;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class MultilineLabel extends JTextArea {
  public MultilineLabel() {
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
  }
}
