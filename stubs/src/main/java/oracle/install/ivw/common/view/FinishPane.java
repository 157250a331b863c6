// Stand-in for Oracle's installer framework: the session kinds the finish page names.
package oracle.install.ivw.common.view;

public class FinishPane {
  public static final String TYPE_INSTALL = "Installation";
}
