// Stand-in for Oracle's installer framework: the inventory page needs a location and one of the user's groups.
package oracle.install.ivw.common.validator;

import java.io.File;
import java.util.Arrays;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;

public class InventoryValidator implements CompositeValidator {
  private final StatusMessages<ValidationStatusMessage> messages = new StatusMessages<>();

  @Override
  public void validate(FlowContext flowContext) throws ValidationException {
    CentralInventorySettings settings = (CentralInventorySettings) flowContext.getBean(CentralInventorySettings.class);
    String location = settings.getInventoryLocation();
    if (GenericValidation.isEmpty(location)) {
      throw new ValidationException(CommonErrorCode.LOCATION_EMPTY, "inventory location");
    }
    if (!new File(location).isAbsolute()) {
      throw new ValidationException(CommonErrorCode.LOCATION_NOT_ABSOLUTE, "inventory location", location);
    }
    String group = settings.getGroupOwnership();
    if (!PlatformInfo.getInstance().isWindows()) {
      if (GenericValidation.isEmpty(group)) {
        throw new ValidationException(CommonErrorCode.LOCATION_EMPTY, "oraInventory group");
      }
      if (!Arrays.asList(InventoryInfo.getInstance().getOSGroups()).contains(group)) {
        throw new ValidationException(CommonErrorCode.INVENTORY_GROUP_INVALID, group, System.getProperty("user.name"));
      }
    }
  }

  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return messages;
  }
}
