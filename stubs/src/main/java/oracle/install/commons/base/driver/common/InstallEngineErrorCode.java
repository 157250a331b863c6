// Stand-in for Oracle's installer framework: the install engine's error codes.
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

@ErrorCodeCategory(type = "INS", resourceBundle = "oracle.install.ivw.common.resource.CommonErrorResID")
public enum InstallEngineErrorCode implements ErrorCode {
  @ErrorCodeDef(id = "20701", severity = Severity.FATAL)
  DRIVER_INIT_FAILED
}
