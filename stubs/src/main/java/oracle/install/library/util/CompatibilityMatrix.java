// Stand-in for Oracle's installer framework: the supported systems, read from the product's comp_matrix.xml.
package oracle.install.library.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CompatibilityMatrix {
  private static String refhost;

  public static void setRefhostAsStream(String resource) {
    refhost = resource;
  }

  // a listed os matches os.name by prefix ("Windows" covers "Windows Server 2022")
  public static boolean isSupported(String osName, String osArch) {
    NodeList systems = InventoryInfo.parse(CompatibilityMatrix.class.getResource(refhost).toString()).getElementsByTagName("system");
    for (int i = 0; i < systems.getLength(); i++) {
      Element system = (Element) systems.item(i);
      if (osName.startsWith(system.getAttribute("os")) && osArch.equals(system.getAttribute("arch"))) {
        return true;
      }
    }
    return false;
  }
}
