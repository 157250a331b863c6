// Stand-in for Oracle's installer framework: the cluster verification utility, with its two checks computed on this machine.
package oracle.install.library.util.cvu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.PreReqType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.CompatibilityMatrix;
import oracle.install.library.util.FunctionsUtil;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.StageSizeInfo;

public class CVUHelper {
  public enum VerifyType { GSM_INST }

  private static final CVUHelper instance = new CVUHelper();
  private static String prereqXml;
  private final Map<String, String> variables = new HashMap<>();

  public static CVUHelper getInstance() {
    return instance;
  }

  public static String getPrereqXML() {
    return prereqXml;
  }

  public static String getPreReqXML(VerifyType type) {
    return prereqXml;
  }

  public void setPreReqXmlFile(PreReqType type, String file) {
    prereqXml = file;
  }

  public void setFrameworkHome(String home, String destination) throws VerificationException {
    if (home == null) {
      throw new VerificationException("The CVU framework home is not set.");
    }
  }

  public void setFrameworkHome(String home, ClusterVerification.PathType type) throws VerificationException {
    setFrameworkHome(home, (String) null);
  }

  public void setVariable(String name, String value) {
    variables.put(name, value);
  }

  public List<VerificationTask> getPreReqTasksForSIDBInst() {
    String home = variables.get("ORACLE_HOME");
    String os = System.getProperty("os.name");
    String arch = System.getProperty("os.arch");
    return List.of(new VerificationTask("Free space in the Oracle home's partition") {
      @Override
      protected ValidationStatusMessage verify() {
        if (GenericValidation.isEmpty(home)) {
          return new ValidationStatusMessage(CommonErrorCode.LOCATION_EMPTY, new Object[] { "Oracle home" });
        }
        try {
          long size = StageSizeInfo.getSize(null, false);
          return GenericValidation.validateForFreeSpace(size, home) >= 0 ? null : new ValidationStatusMessage(
            CommonErrorCode.INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR, new Object[] { home, FunctionsUtil.getReadableSize(size, FunctionsUtil.Unit.MB) });
        } catch (InstallException e) {
          return new ValidationStatusMessage(e);
        }
      }
    }, new VerificationTask("Operating system " + os + " " + arch) {
      @Override
      protected ValidationStatusMessage verify() {
        return CompatibilityMatrix.isSupported(os, arch) ? null : new ValidationStatusMessage(CommonErrorCode.OS_NOT_SUPPORTED, new Object[] { os, arch });
      }
    });
  }
}
