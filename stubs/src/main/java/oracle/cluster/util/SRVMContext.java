// Stand-in for Oracle's installer framework: the cluster context; a single node needs no set-up.
package oracle.cluster.util;

import java.util.logging.Logger;

public class SRVMContext {
  private static final SRVMContext instance = new SRVMContext();

  public static SRVMContext getInstance() {
    return instance;
  }

  public void init() throws SRVMContextException {
    Logger.getLogger(SRVMContext.class.getName()).info("Cluster context: single node");
  }
}
