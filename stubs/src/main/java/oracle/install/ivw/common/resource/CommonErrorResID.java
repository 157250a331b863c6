// Stand-in for Oracle's installer framework: the messages of the common error codes.
package oracle.install.ivw.common.resource;

import static oracle.install.ivw.common.resource.CommonErrorCode.*;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.util.ApplicationResourceBundle;
import oracle.install.commons.util.ResourceKey;

public class CommonErrorResID extends ApplicationResourceBundle {
  @Override
  protected Object[][] getData() {
    return new Object[][] {
      { INVALID_RESPONSE_FILE, "The response file ({0}) is not valid." },
      { ResourceKey.cause(INVALID_RESPONSE_FILE), "{1}" },
      { ResourceKey.action(INVALID_RESPONSE_FILE), "Give each variable of the response file an expected name and value." },
      { STAGE_NOT_FOUND, "The software location ({0}) does not exist." },
      { ResourceKey.action(STAGE_NOT_FOUND), "Start the installer from a complete software location." },
      { OS_NOT_SUPPORTED, "This operating system ({0} {1}) is not supported." },
      { ResourceKey.action(OS_NOT_SUPPORTED), "Install on a supported operating system." },
      { LOCATION_EMPTY, "The {0} is not specified." },
      { ResourceKey.action(LOCATION_EMPTY), "Specify the {0}." },
      { LOCATION_NOT_ABSOLUTE, "The {0} ({1}) is not an absolute path." },
      { ResourceKey.action(LOCATION_NOT_ABSOLUTE), "Specify an absolute path for the {0}." },
      { INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR, "Insufficient disk space on the volume of the Oracle home ({0})." },
      { ResourceKey.cause(INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR), "The installation needs {1} of free space." },
      { ResourceKey.action(INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR), "Choose a location with enough free space." },
      { INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB, "The Oracle home user does not own the Oracle base." },
      { ResourceKey.action(INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB), "Choose an Oracle base that the Oracle home user owns." },
      { INVENTORY_NOT_WRITABLE, "The central inventory ({0}) is not writable." },
      { ResourceKey.action(INVENTORY_NOT_WRITABLE), "Ensure that the user can write to the central inventory." },
      { NOT_MEMBER_OF_ORAINVENTORY_GROUP, "The user ({0}) is not a member of the central inventory group ({1})." },
      { ResourceKey.action(NOT_MEMBER_OF_ORAINVENTORY_GROUP), "Run the installer as a member of the group ({1})." },
      { INVENTORY_GROUP_INVALID, "The oraInventory group ({0}) is not a group of the user ({1})." },
      { ResourceKey.action(INVENTORY_GROUP_INVALID), "Choose one of the groups of the user." },
      { USER_NAME_EMPTY, "The user name is empty." },
      { ResourceKey.action(USER_NAME_EMPTY), "Specify a user name." },
      { USER_NOT_FOUND, "The user ({0}) does not exist." },
      { ResourceKey.action(USER_NOT_FOUND), "Specify an existing user, or choose to create a new one." },
      { GOLD_IMAGE_DESTINATION_NOT_WRITABLE, "The gold image destination ({0}) is not a writable directory." },
      { ResourceKey.action(GOLD_IMAGE_DESTINATION_NOT_WRITABLE), "Specify a writable directory as destination." },
      { GOLD_IMAGE_DESTINATION_INSIDE_HOME, "The gold image destination ({0}) is inside the source home ({1})." },
      { ResourceKey.action(GOLD_IMAGE_DESTINATION_INSIDE_HOME), "Specify a destination outside the source home, or exclude it with -exclFiles." },
      { GOLD_IMAGE_EXISTS, "The gold image ({0}) already exists." },
      { ResourceKey.action(GOLD_IMAGE_EXISTS), "Specify another name or destination." },
      { InstallEngineErrorCode.DRIVER_INIT_FAILED, "The setup driver could not be initialized." },
      { oracle.install.library.resource.CommonErrorCode.PASSWORDS_NOT_SAME_ERR, "The passwords do not match." },
      { ResourceKey.action(oracle.install.library.resource.CommonErrorCode.PASSWORDS_NOT_SAME_ERR), "Enter the same password in both fields." },
    };
  }
}
