// Stand-in for Oracle's installer framework: with -printtime, logs when each job starts and ends.
package oracle.install.driver.oui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.JobHelper;

public class OUITimeLogHandler implements PropertyChangeListener {
  private static final Logger logger = Logger.getLogger(OUITimeLogHandler.class.getName());
  private static final OUITimeLogHandler instance = new OUITimeLogHandler();

  public static OUITimeLogHandler getInstanse() {
    return instance;
  }

  @Override
  public void propertyChange(PropertyChangeEvent e) {
    String line = JobHelper.dateFormat.format(JobHelper.getDateTime()) + " " + ((Job) e.getSource()).getDescription() + ": " + e.getNewValue();
    logger.info(line);
    System.out.println(line);
  }
}
