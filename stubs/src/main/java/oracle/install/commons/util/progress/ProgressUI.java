// Stand-in for Oracle's installer framework: the page that shows the setup's progress.
package oracle.install.commons.util.progress;

public interface ProgressUI<T> {
  Object getOwner();

  ProgressModel getProgressModel();
}
