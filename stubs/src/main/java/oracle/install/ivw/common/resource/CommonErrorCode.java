// Stand-in for Oracle's installer framework: the common error codes of the installer pages and engine.
package oracle.install.ivw.common.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

@ErrorCodeCategory(type = "INS", resourceBundle = "oracle.install.ivw.common.resource.CommonErrorResID")
public enum CommonErrorCode implements ErrorCode {
  @ErrorCodeDef(id = "10105", severity = Severity.FATAL)
  INVALID_RESPONSE_FILE,
  @ErrorCodeDef(id = "10102", severity = Severity.FATAL)
  STAGE_NOT_FOUND,
  @ErrorCodeDef(id = "13001", severity = Severity.FATAL)
  OS_NOT_SUPPORTED,
  @ErrorCodeDef(id = "32011", severity = Severity.FATAL)
  LOCATION_EMPTY,
  @ErrorCodeDef(id = "32012", severity = Severity.FATAL)
  LOCATION_NOT_ABSOLUTE,
  @ErrorCodeDef(id = "32021", severity = Severity.FATAL)
  INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR,
  @ErrorCodeDef(id = "32025", severity = Severity.FATAL)
  INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB,
  @ErrorCodeDef(id = "32035", severity = Severity.FATAL)
  INVENTORY_NOT_WRITABLE,
  @ErrorCodeDef(id = "32036", severity = Severity.FATAL)
  NOT_MEMBER_OF_ORAINVENTORY_GROUP,
  @ErrorCodeDef(id = "32037", severity = Severity.FATAL)
  INVENTORY_GROUP_INVALID,
  @ErrorCodeDef(id = "30131", severity = Severity.FATAL)
  USER_NAME_EMPTY,
  @ErrorCodeDef(id = "30132", severity = Severity.FATAL)
  USER_NOT_FOUND,
  @ErrorCodeDef(id = "32700", severity = Severity.FATAL)
  GOLD_IMAGE_DESTINATION_NOT_WRITABLE,
  @ErrorCodeDef(id = "32701", severity = Severity.FATAL)
  GOLD_IMAGE_DESTINATION_INSIDE_HOME,
  @ErrorCodeDef(id = "32702", severity = Severity.FATAL)
  GOLD_IMAGE_EXISTS
}
