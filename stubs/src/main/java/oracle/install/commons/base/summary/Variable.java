// Stand-in for Oracle's installer framework: one labelled value of the summary.
package oracle.install.commons.base.summary;

public class Variable {
  private final String description;
  private final Object value;

  public Variable(String id, String description, Object value) {
    this(id, description, value, "");
  }

  public Variable(String id, String description, Object value, String stateId) {
    this.description = description;
    this.value = value;
  }

  public String getDescription() {
    return description;
  }

  public Object getValue() {
    return value;
  }
}
