// Stand-in for Oracle's installer framework: the library's error codes.
package oracle.install.library.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

@ErrorCodeCategory(type = "INS", resourceBundle = "oracle.install.ivw.common.resource.CommonErrorResID")
public enum CommonErrorCode implements ErrorCode {
  @ErrorCodeDef(id = "30014", severity = Severity.FATAL)
  PASSWORDS_NOT_SAME_ERR
}
