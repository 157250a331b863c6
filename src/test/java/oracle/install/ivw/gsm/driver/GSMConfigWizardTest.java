/*
 * Exercises the GSM config wizard, which sets up an already unpacked image home, both as a child
 * JVM through InstallerRun and in-process through its page and validator classes. imageHome()
 * builds the smallest home the tests need, and wizard() launches a silent setup of it with a
 * private inventory, base and the current user's primary group. The wizard tests check what a
 * setup run leaves on disk and which error a repeat gives; the others check gold image creation,
 * the base the location page derives from the home, and the image validator's home, group and
 * owner checks.
 */
package oracle.install.ivw.gsm.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.system.filemgmt.FileSystem;
import oracle.install.commons.util.Application;
import oracle.install.ivw.common.view.InstallLocationPane;
import oracle.install.ivw.gsm.InstallerRun;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.validator.GSMImageValidator;
import oracle.install.ivw.gsm.view.InstallLocationGUI;
import oracle.install.library.util.InstallHelper;

class GSMConfigWizardTest {
  @TempDir
  Path tmp;

  private Path imageHome() throws Exception {
    // A bin folder with dbSetup.pl and gdsctl, an empty JRE folder, and a files.lst naming the two
    // bin files.
    Path home = tmp.resolve("gsmhome");
    Files.createDirectories(home.resolve("bin"));
    Files.createDirectories(home.resolve("JRE"));
    Files.createDirectories(home.resolve("install"));
    Files.writeString(home.resolve("bin/dbSetup.pl"), "#!/usr/bin/perl");
    Files.writeString(home.resolve("bin/gdsctl"), "gdsctl");
    Files.writeString(home.resolve("install/files.lst"), "bin/dbSetup.pl\nbin/gdsctl\n");
    return home;
  }

  private InstallerRun wizard(Path home, String... properties) throws Exception {
    // id -gn prints the current user's primary group name with a trailing newline, hence the trim.
    String group = new String(new ProcessBuilder("id", "-gn").start().getInputStream().readAllBytes()).trim();
    List<String> props = new ArrayList<>(List.of(properties));
    // ORACLE_HOME and the inventory pointer go in as system properties; base, inventory and group
    // are passed as command-line values.
    props.addAll(List.of("ORACLE_HOME=" + home, "oracle.installer.invPtrLoc=" + tmp.resolve("oraInst.loc")));
    return InstallerRun.run(GSMConfigWizard.class, props, "-silent", "ORACLE_BASE=" + tmp.resolve("base"),
      "INVENTORY_LOCATION=" + tmp.resolve("oraInventory"), "UNIX_GROUP_NAME=" + group);
  }

  @Test
  void setsUpAnImageHomeOnce() throws Exception {
    Path home = imageHome();
    InstallerRun run = wizard(home);
    assertEquals(0, run.exit, run.out);
    assertTrue(run.out.contains("Launching Oracle GSM Setup Wizard..."), run.out);
    assertTrue(run.out.contains(tmp.resolve("oraInventory/orainstRoot.sh").toString()), run.out);
    assertTrue(run.out.contains("The log of this session is at: "), run.out);
    String inventoryXml = Files.readString(tmp.resolve("oraInventory/ContentsXML/inventory.xml"));
    // The home is registered in the new inventory under the name OraGSM23Home1.
    assertTrue(inventoryXml.contains("OraGSM23Home1") && inventoryXml.contains(home.toString()), inventoryXml);
    // Setup marks the home with install/.cloned and moves JRE aside to JRE.bak.
    assertTrue(Files.exists(home.resolve("install/.cloned")));
    assertTrue(Files.isDirectory(home.resolve("JRE.bak")));
    assertFalse(Files.exists(home.resolve("JRE")));

    // A second run on the same home exits 1 with INS-60105.
    run = wizard(home);
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("[INS-60105]"), run.out);
    // The first run left an oraInst.loc in the home; without it the next run fails differently,
    // with INS-60100.
    Files.delete(home.resolve("oraInst.loc"));
    run = wizard(home);
    assertEquals(1, run.exit, run.out);
    assertTrue(run.out.contains("[INS-60100]"), run.out);
  }

  @Test
  void replacesAnEarlierJreBackupWhenTheTempFolderIsOnAnotherFileSystem() throws Exception {
    Path shm = Path.of("/dev/shm");
    // Runs only where /dev/shm exists on a different file store from the temp folder, so the JRE
    // move crosses file systems.
    assumeTrue(Files.isDirectory(shm) && !Files.getFileStore(shm).equals(Files.getFileStore(tmp)));
    Path home = imageHome();
    // An earlier backup with a file inside; after setup JRE.bak must exist without lib/old, so the
    // old backup was replaced, not merged.
    Files.createDirectories(home.resolve("JRE.bak/lib"));
    Files.writeString(home.resolve("JRE.bak/lib/old"), "old");
    Path otherTmp = Files.createTempDirectory(shm, "gsm");
    try {
      InstallerRun run = wizard(home, "java.io.tmpdir=" + otherTmp);
      assertEquals(0, run.exit, run.out);
      assertTrue(Files.isDirectory(home.resolve("JRE.bak")));
      assertFalse(Files.exists(home.resolve("JRE.bak/lib/old")));
    } finally {
      // otherTmp lies outside @TempDir, so it is deleted here even when an assertion failed.
      FileSystem.delete(otherTmp.toFile());
    }
  }

  @Test
  void locationPageTakesTheBaseFromTheImageHome() throws Exception {
    Application.getInstance(GSMConfigWizard.class);
    Path home = tmp.resolve("u01/app/gsmhome");
    FlowContext ctx = new FlowContext();
    GSMInstallSettings settings = new GSMInstallSettings();
    settings.setOracleHome(home.toString());
    ctx.addBean(settings);
    InstallLocationGUI gui = new InstallLocationGUI();
    gui.onEvent(ctx, EventType.INIT);
    // Home tmp/u01/app/gsmhome gives base tmp/u01/app followed by the user name that user.name
    // reports.
    Path base = tmp.resolve("u01/app").resolve(System.getProperty("user.name"));
    assertEquals(base.toString(), ((InstallLocationPane) gui.getView()).getOracleBase());
  }

  @Test
  void createsAGoldImageWithoutTheResponseFiles() throws Exception {
    Path home = imageHome();
    Files.createDirectories(home.resolve("install/response"));
    Files.writeString(home.resolve("install/response/gsm_2026-12-11_03-04-19AM.rsp"), "ORACLE_HOME=" + home);
    // No -name is passed, so the image file gets a generated gsm_home_ name ending in M.zip.
    InstallerRun run = InstallerRun.run(GSMConfigWizard.class, List.of("ORACLE_HOME=" + home), "-silent",
      "-createGoldImage", "-destinationLocation", tmp.resolve("images").toString());
    assertEquals(0, run.exit, run.out);
    Path image;
    try (Stream<Path> files = Files.list(tmp.resolve("images"))) {
      image = files.filter(f -> f.getFileName().toString().matches("gsm_home_.*M\\.zip")).findFirst().orElseThrow();
    }
    assertTrue(run.out.contains("Gold Image location: " + image), run.out);
    List<String> entries = new ArrayList<>();
    try (ZipFile zip = new ZipFile(image.toFile())) {
      zip.stream().forEach(e -> entries.add(e.getName()));
    }
    assertTrue(entries.containsAll(List.of("bin/dbSetup.pl", "bin/gdsctl", "install/files.lst")), entries.toString());
    // The gsm_ response file in the home must stay out of the image.
    assertFalse(entries.contains("install/response/gsm_2026-12-11_03-04-19AM.rsp"), entries.toString());
  }

  @Test
  void imageValidatorRefusesAWrongHomeOwnerOrGroup() throws Exception {
    Application.getInstance(GSMConfigWizard.class);
    Path home = imageHome();
    System.setProperty("ORACLE_HOME", home.toString());
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    GSMImageValidator validator = new GSMImageValidator();

    // A command-line ORACLE_HOME of the temp folder, unlike the image home in the system property,
    // must fail with INS-60103; it is then set back.
    InstallHelper.setCommandLineValue("ORACLE_HOME", tmp.toString());
    ValidationException e = assertThrows(ValidationException.class, () -> validator.validate(new FlowContext()));
    assertTrue(e.getMessage().startsWith("[INS-60103]"), e.getMessage());
    InstallHelper.setCommandLineValue("ORACLE_HOME", home.toString());

    Files.createDirectories(tmp.resolve("inv"));
    // Pointer file naming a group that does not exist; the message must name it in parentheses.
    Files.writeString(tmp.resolve("oraInst.loc"), "inventory_loc=" + tmp.resolve("inv") + "\ninst_group=nosuchgroup\n");
    e = assertThrows(ValidationException.class, () -> validator.validate(new FlowContext()));
    assertTrue(e.getMessage().contains("(nosuchgroup)"), e.getMessage());
    Files.delete(tmp.resolve("oraInst.loc"));

    UserPrincipal nobody = home.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName("nobody");
    try {
      Files.setOwner(home.resolve("bin/gdsctl"), nobody);
    } catch (Exception notRoot) {
      // Without root the owner change throws and the rest of the test is skipped.
      assumeTrue(false, "changing a file's owner needs root");
    }
    validator.validate(new FlowContext());
    // A file owned by nobody does not throw; it adds a status message, and the first one must be
    // INS-60101.
    assertTrue(validator.getValidationStatusMessages().get(0).toString().startsWith("[INS-60101]"));
  }
}
