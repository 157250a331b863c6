// Stand-in for Oracle's installer framework: the registered driver that loads the setup bean and runs the setup jobs.
package oracle.install.commons.base.driver.common;

import java.awt.Component;
import java.io.File;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.InventoryInfo;

public abstract class SetupDriver {
  private static final Logger logger = Logger.getLogger(SetupDriver.class.getName());
  private static String driverClass;
  private static SetupDriver instance;
  protected Object setupBean;
  protected ProgressUI<Void> progressUI;
  private Status status = Status.NOT_EXECUTED;

  public static void registerDriver(String className) {
    driverClass = className;
  }

  public static synchronized SetupDriver getInstance() {
    if (instance == null) {
      try {
        instance = (SetupDriver) Class.forName(driverClass).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return instance;
  }

  public Object getSetupBean() {
    return setupBean;
  }

  public void load() throws SetupDriverException {
  }

  public void unload() throws SetupDriverException {
  }

  public abstract void setup() throws SetupDriverException;

  protected abstract CompositeJob prepareJob() throws SetupDriverException;

  public void processCommandLine(String... args) {
    logger.info("Command line: " + String.join(" ", args));
  }

  public void setProgressUI(ProgressUI<Void> progressUI) {
    this.progressUI = progressUI;
  }

  public Status getStatus() {
    return status;
  }

  protected void fireSetupDriverEvent(SetupDriverEvent event) {
    status = event.getStatus();
    logger.info("Setup status: " + status);
  }

  protected void loadHandlers(Component owner) {
  }

  protected void loadSilentHandlers() {
    Application.getInstance().addApplicationProgressListener(this::printJob);
  }

  private void printJob(PropertyChangeEvent e) {
    Job job = (Job) e.getSource();
    if (!job.isHidden() && (e.getNewValue() == Status.SUCCEEDED || e.getNewValue() == Status.FAILED)) {
      System.out.println(job);
    }
  }

  protected void assertCentralInventoryNotLocked() throws SetupDriverException {
    InventoryInfo inv = InventoryInfo.getInstance();
    if (inv.isInventoryExist() && !new File(inv.getDefaultInventoryLoc()).canWrite()) {
      throw new SetupDriverException(null, CommonErrorCode.INVENTORY_NOT_WRITABLE, new Object[] { inv.getDefaultInventoryLoc() });
    }
  }

  protected URL getProxyMappingsURL() {
    return getClass().getResource(getClass().getSimpleName() + "-proxies.properties");
  }
}
