// Stand-in for Oracle's installer framework: the setup's status changed.
package oracle.install.commons.base.driver.common;

import java.util.EventObject;

import oracle.install.commons.util.progress.Status;

@SuppressWarnings("serial")
public class SetupDriverEvent extends EventObject {
  private final Status status;

  public SetupDriverEvent(Object source, Status status) {
    super(source);
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }
}
