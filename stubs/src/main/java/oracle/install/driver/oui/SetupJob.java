// Stand-in for Oracle's installer framework: the OUI session job: inventory, copy, home registration, root scripts.
package oracle.install.driver.oui;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import java.util.stream.Stream;

import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.MachineInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressPhases;

public class SetupJob extends CompositeJob {
  public enum OUISetupMode { INSTALL, CLONE }

  private static final Logger logger = Logger.getLogger(SetupJob.class.getName());
  private final OUISetupMode mode;
  private SessionDetails sessionDetails;
  private OiifmIRootShInfo[] rootScripts = new OiifmIRootShInfo[0];

  public SetupJob(String id, String description, float estimatedDuration, SessionDetails sessionDetails, boolean multinode) {
    this(id, description, estimatedDuration, sessionDetails, multinode, OUISetupMode.INSTALL);
  }

  public SetupJob(String id, String description, float estimatedDuration, SessionDetails sessionDetails, boolean multinode, OUISetupMode mode) {
    super(id, description);
    this.sessionDetails = sessionDetails;
    this.mode = mode;
    CompositeJob phase = new CompositeJob(mode.name().toLowerCase(), description);
    phase.setHidden(true);
    phase.add(new Job(OiifrProgressPhases.INSTALL_PHASE, "Set up the Oracle home") {
      @Override
      public Callable<?> getWork() {
        return () -> {
          setStatus(Status.INPROGRESS);
          setUpHome();
          setStatus(Status.SUCCEEDED);
          return null;
        };
      }
    });
    add(phase);
  }

  public void setSessionDetails(SessionDetails sessionDetails) {
    this.sessionDetails = sessionDetails;
  }

  public OiifmIRootShInfo[] getRootScripts() {
    return rootScripts;
  }

  private void setUpHome() throws Exception {
    Map<String, Object> vars = sessionDetails.getVariableMap();
    logger.info("Session " + sessionDetails.getName() + ": " + vars);
    InventoryInfo inv = InventoryInfo.getInstance();
    String home = (String) vars.get("ORACLE_HOME");
    if (inv.isHomeWithLocationExist(home)) {
      throw new IllegalStateException("The Oracle home (" + home + ") is already registered in the central inventory (" + inv.getDefaultInventoryLoc() + ").");
    }
    if (!inv.isInventoryExist()) {
      String loc = (String) vars.getOrDefault("INVENTORY_LOCATION", inv.getDefaultInventoryLoc());
      String group = (String) vars.getOrDefault("UNIX_GROUP_NAME", inv.getPrimaryGroupOfUser(System.getProperty("user.name")));
      inv.createInventory(loc, group);
      logger.info("Created the central inventory " + loc + " for group " + group);
      rootScripts = new OiifmIRootShInfo[] {
        new OiifmRootShInfo(Path.of(loc, "orainstRoot.sh").toString(), new String[] { MachineInfo.getInstance().getLocalMachineName() }) };
    }
    String stage = System.getProperty("oracle.installer.sourceLoc");
    Path target = Files.createDirectories(Path.of(home));
    if (mode == OUISetupMode.INSTALL && stage != null && !Files.isSameFile(Path.of(stage), target)) {
      logger.info("Copying " + stage + " to " + home);
      copy(Path.of(stage), target);
    }
    String name = (String) vars.get("ORACLE_HOME_NAME");
    if (name == null) {
      oracle.install.driver.oui.InventoryInfo names = oracle.install.driver.oui.InventoryInfo.getInstance();
      name = names.getPresetHomeName() != null ? names.getPresetHomeName() : names.computeOracleHomeName(List.of(), "OraHome");
    }
    inv.addHome(name, home);
    Files.copy(InventoryInfo.getPointerFile(), target.resolve("oraInst.loc"), StandardCopyOption.REPLACE_EXISTING);
    logger.info("Registered " + home + " as " + name);
  }

  private static void copy(Path from, Path to) throws Exception {
    try (Stream<Path> paths = Files.walk(from)) {
      for (Path p : (Iterable<Path>) paths::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS)) {
          Files.createDirectories(t);
        } else {
          Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES, LinkOption.NOFOLLOW_LINKS);
        }
      }
    }
  }
}
