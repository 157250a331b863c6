// Stand-in for Oracle's installer framework: the central inventory named by the pointer file (-Doracle.installer.invPtrLoc, default /etc/oraInst.loc).
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InventoryInfo {
  private static final InventoryInfo instance = new InventoryInfo();

  public static InventoryInfo getInstance() {
    return instance;
  }

  public static Path getPointerFile() {
    return Path.of(System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc"));
  }

  private static String pointerValue(String key) {
    try {
      for (String line : Files.readAllLines(getPointerFile())) {
        if (line.startsWith(key + "=")) {
          return line.substring(key.length() + 1).trim();
        }
      }
    } catch (IOException e) {
      // no pointer file: no inventory
    }
    return null;
  }

  public boolean isInventoryExist() {
    String loc = pointerValue("inventory_loc");
    return loc != null && new File(loc).isDirectory();
  }

  public String getUnixGroupName() {
    return pointerValue("inst_group");
  }

  public boolean isHomeWithLocationExist(String location) {
    return location != null && getHomes().values().stream().anyMatch(l -> Path.of(l).normalize().equals(Path.of(location).normalize()));
  }

  public String[] getOSGroups() {
    return exec("id", "-Gn").split("\\s+");
  }

  public String getPrimaryGroupOfUser(String user) {
    return exec("id", "-gn", user);
  }

  public String getDefaultInventoryLoc() {
    String loc = pointerValue("inventory_loc");
    return loc != null ? loc : computeInventoryLocation(OFAWrapper.getInstance().getDefaultOracleBaseLocation());
  }

  public static String computeInventoryLocation(String oracleBase) {
    return new File(new File(oracleBase).getParentFile(), "oraInventory").getPath();
  }

  public void createInventory(String location, String group) throws IOException {
    Path inv = Path.of(location);
    Files.createDirectories(inv.resolve("ContentsXML"));
    Files.writeString(inv.resolve("ContentsXML/inventory.xml"), "<?xml version=\"1.0\"?>\n<INVENTORY><HOME_LIST></HOME_LIST></INVENTORY>\n");
    Path script = inv.resolve("orainstRoot.sh");
    Files.writeString(script, "#!/bin/sh\nchmod -R g+rw,o-rwx '" + location + "'\nchgrp -R '" + group + "' '" + location + "'\n");
    script.toFile().setExecutable(true);
    Files.writeString(getPointerFile(), "inventory_loc=" + location + "\ninst_group=" + group + "\n");
  }

  // home name -> location, in registration order
  public Map<String, String> getHomes() {
    Map<String, String> homes = new LinkedHashMap<>();
    File xml = inventoryXml();
    if (xml != null && xml.isFile()) {
      NodeList list = parse(xml.toURI().toString()).getElementsByTagName("HOME");
      for (int i = 0; i < list.getLength(); i++) {
        Element home = (Element) list.item(i);
        homes.put(home.getAttribute("NAME"), home.getAttribute("LOC"));
      }
    }
    return homes;
  }

  public void addHome(String name, String location) throws Exception {
    File xml = inventoryXml();
    Document doc = parse(xml.toURI().toString());
    Element home = doc.createElement("HOME");
    home.setAttribute("NAME", name);
    home.setAttribute("LOC", location);
    home.setAttribute("TYPE", "O");
    home.setAttribute("IDX", String.valueOf(doc.getElementsByTagName("HOME").getLength() + 1));
    doc.getElementsByTagName("HOME_LIST").item(0).appendChild(home);
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(xml));
  }

  private static File inventoryXml() {
    String loc = pointerValue("inventory_loc");
    return loc == null ? null : new File(loc, "ContentsXML/inventory.xml");
  }

  static Document parse(String uri) {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(uri);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // the command's output, or null when it fails
  static String exec(String... command) {
    try {
      Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
      String out = new String(p.getInputStream().readAllBytes()).trim();
      return p.waitFor() == 0 ? out : null;
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}
