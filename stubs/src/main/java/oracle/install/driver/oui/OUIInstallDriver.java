// Stand-in for Oracle's installer framework: the OUI install driver; runs the prepared jobs in order.
package oracle.install.driver.oui;

import java.awt.Component;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.driver.common.SetupDriverEvent;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.CompositeJob;

public abstract class OUIInstallDriver<T> extends SetupDriver {
  @Override
  public void load() throws SetupDriverException {
  }

  @Override
  public void unload() throws SetupDriverException {
  }

  @Override
  public void setup() throws SetupDriverException {
    CompositeJob job = prepareJob();
    job.calibrate();
    job.setHidden(true);
    if (progressUI != null) {
      if (progressUI.getOwner() instanceof Component owner) {
        loadHandlers(owner);
      }
      progressUI.getProgressModel().clear();
      progressUI.getProgressModel().setCompositeJobs(new CompositeJob[] { job });
    }
    if (Application.isCommandLineSwitchEnabled("-silent")) {
      loadSilentHandlers();
    }
    assertCentralInventoryNotLocked();
    try {
      job.getWork().call();
    } catch (Exception e) {
      job.handleException(e);
    }
    fireSetupDriverEvent(new SetupDriverEvent(this, job.getStatus()));
  }

  public abstract SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException;
}
