// Stand-in for Oracle's installer framework: the OUI engine for a home already in place: registers it without copying.
package oracle.install.ivw.common.driver;

import java.io.File;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.bean.OracleCloneBean;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.driver.oui.SetupJob;
import oracle.install.ivw.common.resource.CommonErrorCode;

public class OracleCloneDriver {
  private static final Logger logger = Logger.getLogger(OracleCloneDriver.class.getName());
  private OracleCloneBean setupBean;
  private String inventoryLoc;

  public void setSetupBean(OracleCloneBean setupBean) {
    this.setupBean = setupBean;
  }

  public void setInventoryLoc(String inventoryLoc) {
    this.inventoryLoc = inventoryLoc;
  }

  // the setup job's session details are set by the caller
  public CompositeJob prepareJob() throws SetupDriverException {
    CompositeJob job = new CompositeJob();
    job.setHidden(true);
    job.add(new SetupJob("cloneHome", "Register the Oracle home", 1f, null, false, SetupJob.OUISetupMode.CLONE));
    return job;
  }

  public void load() throws SetupDriverException {
    String home = System.getProperty("ORACLE_HOME");
    if (home == null || !new File(home).isDirectory()) {
      throw new SetupDriverException(null, CommonErrorCode.STAGE_NOT_FOUND, new Object[] { home });
    }
    logger.info("Registering " + home + " in the inventory " + inventoryLoc);
  }

  public void unload(boolean isSetupWizard) throws SetupDriverException {
    logger.info("Clone driver unloaded (setup wizard: " + isSetupWizard + ")");
  }
}
