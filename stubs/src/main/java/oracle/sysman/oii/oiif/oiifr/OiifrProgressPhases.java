// Stand-in for Oracle's installer framework: the ids of the OUI session phases.
package oracle.sysman.oii.oiif.oiifr;

public class OiifrProgressPhases {
  public static final String INSTALL_PHASE = "install";
}
