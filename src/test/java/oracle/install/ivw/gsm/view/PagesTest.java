/*
 * Drives three installer pages headless against flow contexts holding the install, inventory and
 * Windows option beans. setUp() sends user.home and the inventory pointer into a class-wide temp
 * folder, which fixes the defaults the location page derives. Each page is used in the same order:
 * onEvent INIT fills the view from the beans, localize where the test needs the view built,
 * validate, then processInput writes the view back into the beans.
 */
package oracle.install.ivw.gsm.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Component;
import java.nio.file.Path;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.Application;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.common.view.InstallLocationPane;
import oracle.install.ivw.common.view.WindowsSecureOptionPane;
import oracle.install.ivw.gsm.bean.GSMInstallSettings;
import oracle.install.ivw.gsm.bean.GSMInstallSettings.InstallType;
import oracle.install.ivw.gsm.driver.GSMInstaller;

class PagesTest {
  @TempDir
  static Path tmp;

  @BeforeAll
  static void setUp() {
    System.setProperty("java.awt.headless", "true");
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    System.setProperty("user.home", tmp.toString());
    Application.getInstance(GSMInstaller.class);
  }

  private static FlowContext context() {
    FlowContext ctx = new FlowContext();
    ctx.addBean(new GSMInstallSettings());
    ctx.addBean(new CentralInventorySettings());
    ctx.addBean(new WindowsSecureOptionSettings());
    return ctx;
  }

  private static <T> T bean(FlowContext ctx, Class<T> type) {
    return type.cast(ctx.getBean(type));
  }

  @Test
  void installTypesPageShowsTheBeansTypeAndWritesTheChoiceBack() {
    FlowContext ctx = context();
    GSMInstallSettings settings = bean(ctx, GSMInstallSettings.class);
    settings.setInstallType(InstallType.Typical);
    InstallTypesGUI gui = new InstallTypesGUI();
    gui.onEvent(ctx, EventType.INIT);
    // Changing the bean after INIT does not reach the page, so processInput writes the page's
    // Typical back over Complete.
    settings.setInstallType(InstallType.Complete);
    gui.processInput(ctx);
    assertEquals(InstallType.Typical, settings.getInstallType());
  }

  @Test
  void locationPageComputesBaseAndHomeAndTheHomeFollowsTheBaseUntilChosen() {
    // Skipped when the environment sets ORACLE_BASE or ORACLE_HOME, which would change the
    // defaults.
    assumeTrue(System.getenv("ORACLE_BASE") == null && System.getenv("ORACLE_HOME") == null);
    FlowContext ctx = context();
    InstallLocationGUI gui = new InstallLocationGUI();
    gui.onEvent(ctx, EventType.INIT);
    gui.localize(ctx);
    InstallLocationPane pane = (InstallLocationPane) gui.getView();
    // With user.home at tmp the default base is tmp/app plus the user name, and the home sits two
    // levels below base/product, named gsmhome_1.
    Path base = tmp.resolve("app").resolve(System.getProperty("user.name"));
    assertEquals(base.toString(), pane.getOracleBase());
    Path home = Path.of(pane.getOracleHomeLocation());
    assertEquals(base.resolve("product"), home.getParent().getParent());
    assertEquals("gsmhome_1", home.getFileName().toString());

    Path other = tmp.resolve("u01").resolve("base");
    // The trailing space checks trimming: the home follows the new base, and the stored base has
    // no space.
    pane.setOracleBase(other + " ");
    home = Path.of(pane.getOracleHomeLocation());
    assertTrue(home.startsWith(other.resolve("product")), home.toString());
    gui.processInput(ctx);
    GSMInstallSettings settings = bean(ctx, GSMInstallSettings.class);
    assertEquals(other.toString(), settings.getOracleBase());
    assertEquals(home.toString(), settings.getOracleHome());
    // The inventory goes beside the base: base tmp/u01/base gives inventory tmp/u01/oraInventory.
    assertEquals(tmp.resolve("u01").resolve("oraInventory").toString(), bean(ctx, CentralInventorySettings.class).getInventoryLocation());

    // Once a home is typed in, changing the base no longer moves it.
    pane.setOracleHomeLocation("/opt/gsm");
    pane.setOracleBase(base.toString());
    assertEquals("/opt/gsm", pane.getOracleHomeLocation());
  }

  @Test
  void secureOptionPageRefusesEmptyUserAndDifferentPasswordsAndStoresANewUser() throws Exception {
    FlowContext ctx = context();
    WindowsSecureOptionUI ui = new WindowsSecureOptionUI();
    ui.onEvent(ctx, EventType.INIT);
    ui.localize(ctx);
    WindowsSecureOptionPane pane = (WindowsSecureOptionPane) ui.getView();
    pane.selectExistingUserOption(true);
    // An existing user chosen with no name fails with USER_NAME_EMPTY.
    assertEquals(CommonErrorCode.USER_NAME_EMPTY, assertThrows(ValidationException.class, () -> ui.validate(ctx)).getErrorCode());

    pane.selectNewUserOption(true);
    assertFalse(field(pane, "jTxtFldExistingUserName").isEnabled());
    pane.setNewUserName(" gsmuser ");
    field(pane, "txtNewUserPassword").setText("pw1");
    field(pane, "txtConfirmPassword").setText("pw2");
    // This code comes from the library's CommonErrorCode, not the one in ivw.common used above.
    assertEquals(oracle.install.library.resource.CommonErrorCode.PASSWORDS_NOT_SAME_ERR,
        assertThrows(ValidationException.class, () -> ui.validate(ctx)).getErrorCode());

    field(pane, "txtConfirmPassword").setText("pw1");
    ui.validate(ctx);
    ui.processInput(ctx);
    WindowsSecureOptionSettings settings = bean(ctx, WindowsSecureOptionSettings.class);
    assertFalse(settings.isDeclineOption());
    assertFalse(settings.isExistingUser());
    // The name is stored without the spaces it was typed with.
    assertEquals("gsmuser", settings.getUserName());
    assertEquals("pw1", settings.getPassword());
  }

  /**
   * Looks only at the pane's direct children by component name; a missing name fails the test with
   * an AssertionError naming it.
   */
  private static JTextComponent field(WindowsSecureOptionPane pane, String name) {
    for (Component c : pane.getComponents()) {
      if (name.equals(c.getName())) {
        return (JTextComponent) c;
      }
    }
    throw new AssertionError(name);
  }
}
