// Stand-in for Oracle's installer framework: a job made of jobs, run in order; a required failure stops it.
package oracle.install.commons.util.progress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CompositeJob extends Job {
  private final List<Job> jobs = new ArrayList<>();

  public CompositeJob() {
  }

  public CompositeJob(String id, String description) {
    super(id, description);
  }

  public void add(Job job) {
    add(job, true);
  }

  public void add(Job job, boolean required) {
    job.setRequired(required);
    jobs.add(job);
    job.addPropertyChangeListener("Job.status", e -> update());
  }

  public List<Job> getJobs() {
    return jobs;
  }

  public void calibrate() {
    float total = 0;
    for (Job j : jobs) {
      total += j.getWeightage();
    }
    for (Job j : jobs) {
      j.setActualWeightage(total == 0 ? 0 : j.getWeightage() / total);
    }
  }

  private void update() {
    boolean done = true;
    boolean partial = false;
    for (Job j : jobs) {
      Status s = j.getStatus();
      if (s == Status.FAILED && j.isRequired()) {
        setStatus(Status.FAILED);
        return;
      }
      partial |= s == Status.FAILED || s == Status.SUCCEEDED_PARTIALLY;
      done &= s != Status.NOT_EXECUTED && s != Status.INPROGRESS;
    }
    if (done) {
      setStatus(partial ? Status.SUCCEEDED_PARTIALLY : Status.SUCCEEDED);
    } else if (getStatus() != Status.INPROGRESS) {
      setStatus(Status.INPROGRESS);
    }
  }

  @Override
  public Callable<?> getWork() {
    return () -> {
      for (Job j : jobs) {
        try {
          j.getWork().call();
        } catch (Exception e) {
          j.handleException(e);
        }
        if (j.getStatus() == Status.FAILED && j.isRequired()) {
          break;
        }
      }
      return null;
    };
  }
}
