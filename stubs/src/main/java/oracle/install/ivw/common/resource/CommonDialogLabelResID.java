// Stand-in for Oracle's installer framework: the common labels of the finish page.
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

public class CommonDialogLabelResID extends ListResourceBundle {
  @Override
  protected Object[][] getContents() {
    return new Object[][] {
      { "GOLD_IMAGE_COMMON_FINISH_README_TEXT", "Gold Image location: {0}" },
      { "GOLD_IMAGE_COMMON_FINISH_CREATION", "Creation" },
    };
  }
}
