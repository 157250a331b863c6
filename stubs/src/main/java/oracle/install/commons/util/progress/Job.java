// Stand-in for Oracle's installer framework: a unit of setup work with a status that listeners follow.
package oracle.install.commons.util.progress;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;

public class Job {
  private static final Logger logger = Logger.getLogger(Job.class.getName());
  protected final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private String id;
  private String description;
  private Status status = Status.NOT_EXECUTED;
  private String message;
  private boolean required = true;
  private boolean hidden;
  private float weightage = 1f;
  private float actualWeightage = 1f;

  public Job() {
    this(null, null);
  }

  public Job(String id, String description) {
    this.id = id == null ? getClass().getSimpleName() : id;
    this.description = description == null ? this.id : description;
    hidden = description == null;
  }

  public String getId() {
    return id;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Callable<?> getWork() {
    return () -> {
      setStatus(Status.SUCCEEDED);
      return null;
    };
  }

  public void handleException(Exception e) {
    logger.log(Level.SEVERE, getDescription() + " failed", e);
    message = e.getMessage() == null ? e.toString() : e.getMessage();
    setStatus(Status.FAILED);
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return description + ": " + status + (message == null ? "" : " - " + message);
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    Status old = this.status;
    this.status = status;
    for (PropertyChangeListener l : Application.getInstance().getApplicationProgressListeners()) {
      l.propertyChange(new PropertyChangeEvent(this, "Job.status", old, status));
    }
    changes.firePropertyChange("Job.status", old, status);
  }

  public void addPropertyChangeListener(String property, PropertyChangeListener l) {
    changes.addPropertyChangeListener(property, l);
  }

  public boolean isRequired() {
    return required;
  }

  void setRequired(boolean required) {
    this.required = required;
  }

  public boolean isHidden() {
    return hidden;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public float getWeightage() {
    return weightage;
  }

  public void setWeightage(float weightage) {
    this.weightage = weightage;
  }

  public float getActualWeightage() {
    return actualWeightage;
  }

  void setActualWeightage(float w) {
    actualWeightage = w;
  }
}
