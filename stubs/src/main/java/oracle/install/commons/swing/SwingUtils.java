// Stand-in for Oracle's installer framework: radio buttons with a description, texts with '&' marking the mnemonic, Browse buttons.
package oracle.install.commons.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

public class SwingUtils {
  public static JRadioButton createDescriptiveRadioButton(MultilineLabel description) {
    JRadioButton button = new JRadioButton();
    description.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        button.doClick();
      }
    });
    return button;
  }

  public static void setText(AbstractButton button, String text) {
    int i = text.indexOf('&');
    button.setText(i < 0 ? text : text.substring(0, i) + text.substring(i + 1));
    if (i >= 0 && i + 1 < text.length()) {
      button.setMnemonic(text.charAt(i + 1));
      button.setDisplayedMnemonicIndex(i);
    }
  }

  public static JButton createBrowseButton(JTextComponent field) {
    JButton button = new JButton("Browse...");
    button.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(field.getText().trim());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(button) == JFileChooser.APPROVE_OPTION) {
        field.setText(chooser.getSelectedFile().getPath());
      }
    });
    return button;
  }
}
