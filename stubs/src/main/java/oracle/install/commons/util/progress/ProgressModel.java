// Stand-in for Oracle's installer framework: the jobs whose progress a progress page shows.
package oracle.install.commons.util.progress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProgressModel {
  private final List<CompositeJob> jobs = new ArrayList<>();

  public void clear() {
    jobs.clear();
  }

  public void setCompositeJobs(CompositeJob[] composites) {
    jobs.addAll(Arrays.asList(composites));
  }

  public List<CompositeJob> getCompositeJobs() {
    return jobs;
  }
}
