/*
 * Maps UI component keys to help text for the installer screens, as a ListResourceBundle backed by
 * a fixed array. Each component has a pair of keys made of the screen class, the field name and a
 * suffix: conciseHelpText holds a short hint and extendedHelpText holds the longer text. Some
 * pairs carry the same sentence twice.
 */
package oracle.install.ivw.gsm.resource;

import java.util.ListResourceBundle;

public class ContextualHelpResource extends ListResourceBundle
{
  /**
   * Each row is a key and value pair, and ListResourceBundle rejects a null key or value with
   * NullPointerException. The trailing comma after the last row is legal Java and adds no empty
   * row. If a key is missing here, getString throws MissingResourceException unless a parent
   * bundle supplies it.
   */
  private static final Object[][] contents = { 
    { "InstallLocationUI.cbxOracleBases.conciseHelpText", 
      "Provide the base location of all Oracle Products." },
    { "InstallLocationUI.cbxOracleBases.extendedHelpText",
      "Oracle base is the directory for all Oracle products." }, 
    { "InstallLocationUI.cbxSoftwareLoc.conciseHelpText",
      "Provide the location to copy the product binaries." }, 
    { "InstallLocationUI.cbxSoftwareLoc.extendedHelpText",
      "Copy the product binaries into an empty location." }, 
    { "InventoryUI.textInventoryDir.conciseHelpText", 
            "The directory that holds inventory files" }, 
    { "InventoryUI.textInventoryDir.extendedHelpText",
            "All Oracle products installed on your server use the same inventory location (oraInventory)." }, 
    { "InventoryUI.comboGroupName.conciseHelpText", 
            "Specify the oraInventory group" }, 
    { "InventoryUI.comboGroupName.extendedHelpText",
            "Members of this group have privilleges to write to the Oracle inventory (oraInventory) directory." },
    // Windows secure install option UI
    {"WindowsSecureOptionPane.jRadioBtnExistingUser.conciseHelpText", 
        "Use Existing user credential."},
    {"WindowsSecureOptionPane.jRadioBtnExistingUser.extendedHelpText", 
        "Select this option to use existing user credential for Oracle Home user."},
    {"WindowsSecureOptionPane.jRadioBtnNewUser.conciseHelpText", 
        "Create New user."},
    {"WindowsSecureOptionPane.jRadioBtnNewUser.extendedHelpText", 
        "Select this option to create a new Windows local user to be used as Oracle Home user."},
    {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.conciseHelpText", 
        "Use Built-in Account."},
    {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.extendedHelpText", 
        "Select this option to use Windows Built-in account for Oracle Home user."},
    {"WindowsSecureOptionPane.jTxtFldExistingUserName.conciseHelpText", 
        "Provide existing user name."},
    {"WindowsSecureOptionPane.jTxtFldExistingUserName.extendedHelpText", 
        "Provide existing user name."},
    {"WindowsSecureOptionPane.txtExistingUserPassword.conciseHelpText", 
        "Provide existing user password."},
    {"WindowsSecureOptionPane.txtExistingUserPassword.extendedHelpText", 
        "Provide existing user password."},
    {"WindowsSecureOptionPane.jTxtFldNewUserName.conciseHelpText", 
        "Provide new user name."},    
    {"WindowsSecureOptionPane.jTxtFldNewUserName.extendedHelpText", 
        "Provide new user name."},
    {"WindowsSecureOptionPane.txtNewUserPassword.conciseHelpText", 
        "Provide new user password."},
    {"WindowsSecureOptionPane.txtNewUserPassword.extendedHelpText", 
        "Provide new user password."},
    {"WindowsSecureOptionPane.txtConfirmPassword.conciseHelpText", 
        "Confirm new user password."},
    {"WindowsSecureOptionPane.txtConfirmPassword.extendedHelpText", 
        "Confirm new user password."},        
  };

  /**
   * ListResourceBundle builds its key lookup from these rows. If a key appeared twice, only one of
   * its values would be reachable.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Every caller sees the same rows,
    // and changing an element would change the bundle for all of them.
    return contents;
  }
}
