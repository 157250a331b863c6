// Stand-in for Oracle's installer framework: the Windows Oracle home user; the password is never stored.
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

@BeanDef("WindowsSecureOptionSettings")
public class WindowsSecureOptionSettings {
  private boolean declineOption;
  private String userName;
  private String password;
  private boolean existingUser;
  private boolean virtualUser;

  @PropertyDef("oracle_install_IsOracleServiceLocalSystem")
  public boolean isDeclineOption() {
    return declineOption;
  }

  public void setDeclineOption(boolean declineOption) {
    this.declineOption = declineOption;
  }

  @PropertyDef("oracle_install_OracleHomeUserName")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public boolean isExistingUser() {
    return existingUser;
  }

  public void setExistingUser(boolean existingUser) {
    this.existingUser = existingUser;
  }

  public void setPasswordRequired(String required) {
  }

  @PropertyDef("oracle_install_IsVirtualAccount")
  public boolean isVirtualUser() {
    return virtualUser;
  }

  public void setVirtualUser(boolean virtualUser) {
    this.virtualUser = virtualUser;
  }
}
