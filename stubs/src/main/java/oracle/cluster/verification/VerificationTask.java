// Stand-in for Oracle's installer framework: one prerequisite check and, once performed, its failure message if any.
package oracle.cluster.verification;

import oracle.install.commons.flow.validation.ValidationStatusMessage;

public abstract class VerificationTask {
  private final String description;
  private ValidationStatusMessage failure;

  protected VerificationTask(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  protected abstract ValidationStatusMessage verify();

  public void perform() {
    failure = verify();
  }

  public boolean isPassed() {
    return failure == null;
  }

  public ValidationStatusMessage getFailure() {
    return failure;
  }
}
