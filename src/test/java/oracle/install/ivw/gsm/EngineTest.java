/*
 * Drives the GSM setup driver and the install location validator in-process against a temporary
 * folder. Before each test, machine() points the inventory pointer file and the software stage
 * into that folder, so setup works from a one-file stage and a private inventory. install() fills
 * the setup bean, runs setup with standard output captured, and returns the status followed by the
 * captured text.
 */
package oracle.install.ivw.gsm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Status;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.bean.GSMSetupBean;
import oracle.install.ivw.gsm.driver.GSMInstaller;
import oracle.install.ivw.gsm.driver.GSMSetupDriver;
import oracle.install.ivw.gsm.validator.InstallLocationValidator;

class EngineTest {
  @TempDir
  Path tmp;

  /**
   * Runs before each test, so every test gets a fresh stage in its own temp folder; the stage is
   * tmp/stage, the parent of the bin folder created here.
   */
  @BeforeEach
  void machine() throws Exception {
    Application.getInstance(GSMInstaller.class);
    CommandLineArgumentHandler.getInstance().setArgument("silent", null);
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    Path stage = Files.createDirectories(tmp.resolve("stage/bin"));
    Files.writeString(stage.resolve("gsmctl"), "gsm");
    System.setProperty("oracle.installer.sourceLoc", stage.getParent().toString());
  }

  // runs GSMSetupDriver's setup for the home; gives its status and what it printed
  private String install(String home) throws Exception {
    GSMSetupDriver driver = new GSMSetupDriver();
    GSMSetupBean bean = driver.getSetupBean();
    bean.getGSMInstallSettings().setOracleHome(tmp.resolve(home).toString());
    bean.getGSMInstallSettings().setOracleBase(tmp.resolve("base").toString());
    bean.getCentralInventory().setInventoryLocation(tmp.resolve("oraInventory").toString());
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Output goes to a buffer so the test can search the messages; the finally restores the real
    // stream even when setup throws.
    System.setOut(new PrintStream(printed, true));
    try {
      driver.setup();
    } finally {
      System.setOut(out);
    }
    // The status comes first, which is why the tests check the result with startsWith.
    return driver.getStatus() + "\n" + printed;
  }

  @Test
  void registeringAListedLocationFailsTheSetup() throws Exception {
    // The first run registers the home and its result is not checked; only the second run on the
    // same path must fail and name the home.
    install("home");
    String again = install("home");
    assertTrue(again.startsWith(Status.FAILED.toString()), again);
    assertTrue(again.contains("FAILED - The Oracle home (" + tmp.resolve("home") + ") is already registered"), again);
  }

  @Test
  void sparseStageOfTerabytesLacksFreeSpace() throws Exception {
    Path stage = Files.createDirectories(tmp.resolve("big"));
    try (RandomAccessFile f = new RandomAccessFile(stage.resolve("data.dbf").toFile(), "rw")) {
      // setLength grows the file without writing its bytes, so it needs little real disk, yet its
      // length is the free space plus 1L << 40, one tebibyte more than the volume can hold.
      f.setLength(stage.toFile().getUsableSpace() + (1L << 40));
    }
    // The validator reads the stage from this property, replacing the one machine() set.
    System.setProperty("oracle.installer.sourceLoc", stage.toString());
    GSMInstallSettings settings = new GSMInstallSettings();
    settings.setOracleHome(tmp.resolve("home").toString());
    settings.setOracleBase(tmp.resolve("base").toString());
    FlowContext context = new FlowContext();
    context.addBean(settings);
    InstallLocationValidator validator = new InstallLocationValidator();
    validator.validate(context);
    // The first status message must carry code INS-32021; the whole list is shown if it does not.
    assertTrue(validator.getValidationStatusMessages().toString().startsWith("[[INS-32021]"), validator.getValidationStatusMessages().toString());
  }
}
