// Stand-in for Oracle's installer framework: time stamps and a printable tree of jobs.
package oracle.install.commons.util.progress;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JobHelper {
  public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public static Date getDateTime() {
    return new Date();
  }

  public static String getJobTreeAsString(Job job) {
    StringBuilder sb = new StringBuilder();
    tree(job, "", sb);
    return sb.toString();
  }

  private static void tree(Job job, String indent, StringBuilder sb) {
    sb.append(indent).append(job.getDescription()).append(" : ").append(job.getStatus()).append('\n');
    if (job instanceof CompositeJob) {
      for (Job j : ((CompositeJob) job).getJobs()) {
        tree(j, indent + "  ", sb);
      }
    }
  }
}
