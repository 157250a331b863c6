/*
 * Checks that getGoldImageName strips the .tar.gz ending from the name argument and, with format
 * tar, turns img.tar.gz into img.tar.
 */
package oracle.install.ivw.gsm.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

class GSMCreateGoldImageDriverTest {
  @Test
  void nameLosesItsArchiveExtensionAndTakesTheFormats() {
    CommandLineArgumentHandler.getInstance().setArgument("name", "img.tar.gz");
    CommandLineArgumentHandler.getInstance().setArgument("format", "tar");
    assertEquals("img.tar", GSMCreateGoldImageDriver.getGoldImageName());
  }
}
