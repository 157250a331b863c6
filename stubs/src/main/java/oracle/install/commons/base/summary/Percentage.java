// Stand-in for Oracle's installer framework: a summary value shown as a share with its text.
package oracle.install.commons.base.summary;

public class Percentage {
  private final int percent;
  private final String message;

  public Percentage(int percent, String message) {
    this.percent = percent;
    this.message = message;
  }

  public int getPercent() {
    return percent;
  }

  @Override
  public String toString() {
    return message;
  }
}
