/*
 * Runs the GSM installer's main in a child JVM against a one-file stage and a private inventory
 * pointer, then checks the files, inventory entries and response file it leaves, or the message it
 * stops with. The first test chains three runs that share one inventory, so their order matters: a
 * fresh install, a second install from the response file the first saved, and a prerequisite-only
 * run.
 */
package oracle.install.ivw.gsm.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.ivw.gsm.InstallerRun;

class GSMInstallerTest {
  @TempDir
  Path tmp;

  private InstallerRun install(String... args) throws Exception {
    // Recreating the stage on every call is harmless, since createDirectories accepts an existing
    // folder and writeString overwrites.
    Files.createDirectories(tmp.resolve("stage/bin"));
    Files.writeString(tmp.resolve("stage/bin/gdsctl"), "gdsctl");
    return InstallerRun.run(GSMInstaller.class, List.of("oracle.installer.sourceLoc=" + tmp.resolve("stage"),
      "oracle.installer.invPtrLoc=" + tmp.resolve("oraInst.loc")), args);
  }

  private String group() throws Exception {
    return new String(new ProcessBuilder("id", "-gn").start().getInputStream().readAllBytes()).trim();
  }

  @Test
  void silentInstallCopiesRegistersAndSavesTheResponseFile() throws Exception {
    Path home = tmp.resolve("home1");
    Path inventory = tmp.resolve("oraInventory");
    InstallerRun run = install("-silent", "-enableGISupport", "ORACLE_HOME=" + home, "ORACLE_BASE=" + tmp.resolve("base"),
      "INVENTORY_LOCATION=" + inventory, "UNIX_GROUP_NAME=" + group());
    assertEquals(0, run.exit, run.out);
    // A new inventory makes the installer print the orainstRoot.sh path for the root step.
    assertTrue(run.out.contains(inventory.resolve("orainstRoot.sh").toString()), run.out);
    assertTrue(Files.exists(home.resolve("bin/gdsctl")));
    assertTrue(Files.isDirectory(tmp.resolve("base/diag")));
    String inventoryXml = Files.readString(inventory.resolve("ContentsXML/inventory.xml"));
    assertTrue(inventoryXml.contains(home.toString()), inventoryXml);
    // The home keeps a copy of the central oraInst.loc with the same text.
    assertEquals(Files.readString(tmp.resolve("oraInst.loc")), Files.readString(home.resolve("oraInst.loc")));
    Path rsp;
    try (Stream<Path> files = Files.list(home.resolve("install/response"))) {
      rsp = files.filter(f -> f.getFileName().toString().matches("gsm_.*M\\.rsp")).findFirst().orElseThrow();
    }
    List<String> lines = Files.readAllLines(rsp);
    // The saved response file starts with its schema version line.
    assertEquals("oracle.install.responseFileVersion=/oracle/install/rspfmt_gsminstall_response_schema_v23.0.0", lines.get(0));
    assertTrue(lines.contains("ORACLE_BASE=" + tmp.resolve("base")), lines.toString());
    assertTrue(lines.contains("UNIX_GROUP_NAME=" + group()), lines.toString());

    Path home2 = tmp.resolve("home2");
    // Only ORACLE_HOME is given on the command line; base, inventory and group come from the saved
    // response file.
    run = install("-silent", "-responseFile", rsp.toString(), "ORACLE_HOME=" + home2);
    assertEquals(0, run.exit, run.out);
    // The inventory now exists, so no orainstRoot.sh step is printed, and the second home is
    // registered as OraHome2.
    assertFalse(run.out.contains("orainstRoot.sh"), run.out);
    assertTrue(Files.exists(home2.resolve("bin/gdsctl")));
    inventoryXml = Files.readString(inventory.resolve("ContentsXML/inventory.xml"));
    assertTrue(inventoryXml.contains(home2.toString()) && inventoryXml.contains("OraHome2"), inventoryXml);

    run = install("-executePrereqs", "ORACLE_HOME=" + tmp.resolve("home3"), "ORACLE_BASE=" + tmp.resolve("base"));
    assertEquals(0, run.exit, run.out);
    // -executePrereqs runs the checks alone; exactly two lines must end in : PASSED.
    assertEquals(2, run.out.lines().filter(l -> l.endsWith(": PASSED")).count(), run.out);
  }

  @Test
  void wrongInputStopsWithItsMessage() throws Exception {
    // Only the base is missing, so its message is the one expected.
    InstallerRun run = install("-silent", "ORACLE_HOME=" + tmp.resolve("home"), "INVENTORY_LOCATION=" + tmp.resolve("inv"),
      "UNIX_GROUP_NAME=" + group());
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("[INS-32011] The Oracle base is not specified."), run.out);
    // With the base given but inventory and group both missing, the inventory message is expected,
    // so inventory is checked before group.
    run = install("-silent", "ORACLE_HOME=" + tmp.resolve("home"), "ORACLE_BASE=" + tmp.resolve("base"));
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("[INS-32011] The inventory location is not specified."), run.out);
    run = install("-silent", "ORACLE_HOME=" + tmp.resolve("home"), "ORACLE_BASE=" + tmp.resolve("base"),
      "INVENTORY_LOCATION=" + tmp.resolve("inv"));
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("[INS-32011] The oraInventory group is not specified."), run.out);

    Path rsp = Files.writeString(tmp.resolve("bad.rsp"),
      "oracle.install.responseFileVersion=/oracle/install/rspfmt_gsminstall_response_schema_v23.0.0\nINSTALL_TYPE=Foo\n");
    run = install("-silent", "-responseFile", rsp.toString());
    assertEquals(1, run.exit, run.out);
    // An unknown install type must be reported with INS-10105 and the number and text of the bad
    // line.
    assertTrue(run.out.contains("[INS-10105]") && run.out.contains("line 2 (INSTALL_TYPE=Foo)"), run.out);

    run = install("-bogus");
    // An unknown option must print the usage and exit nonzero.
    assertTrue(run.exit != 0 && run.out.contains("Usage: runInstaller"), run.out);
  }
}
