/*
 * Builds gold images from a small fake GSM home and checks what they hold and how the create
 * validator refuses bad requests. The static argument handler is shared by every test: program()
 * sets the image name and tar format once, and home() resets the destination and exclusion list
 * before each test because one test changes them. archive() runs the create job directly, while
 * validate() calls the validator with an empty flow context, so it takes its inputs only from
 * those arguments and the system properties.
 */
package oracle.install.ivw.gsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.Application;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.gsm.driver.GSMConfigWizard;
import oracle.install.ivw.gsm.driver.job.GSMCreateGoldImageJob;
import oracle.install.ivw.gsm.resource.GSMErrorCode;
import oracle.install.ivw.gsm.validator.GSMCreateGoldImageValidator;
import oracle.install.library.util.GoldImageInfo;
import oracle.install.library.util.GoldImageUtil;

class GoldImageTest {
  static final CommandLineArgumentHandler args = CommandLineArgumentHandler.getInstance();
  /**
   * Response file whose text holds the home path; the archive must keep it with the path replaced
   * by %ORACLE_HOME%.
   */
  static final String MARKED = "inventory/response/oracle.gsm_Administrator.rsp";
  @TempDir
  Path tmp;
  Path home;
  Path dest;

  @BeforeAll
  static void program() {
    Application.getInstance(GSMConfigWizard.class);
    args.setArgument("name", "img");
    args.setArgument("format", "tar");
  }

  @BeforeEach
  void home() throws IOException {
    home = tmp.resolve("home");
    dest = tmp.resolve("dest");
    // The list mixes files that must survive with ones the archive should drop: the .tmp file and
    // logs folder by the exclusion patterns, and the gsm_ response file and the .cloned marker
    // though no pattern names them.
    for (String f : List.of("bin/dbSetup.pl", "bin/x.tmp", "logs/a.log", "install/response/gsm_2026M.rsp",
        "install/response/keep.rsp", "install/files.lst", "install/.cloned")) {
      put(home.resolve(f), "stale");
    }
    put(home.resolve(MARKED), "home=" + home);
    // This owner-execute bit is what both archive tests look for in the entry modes.
    home.resolve("bin/dbSetup.pl").toFile().setExecutable(true);
    System.setProperty("ORACLE_HOME", home.toString());
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    args.setArgument("destinationLocation", dest.toString());
    args.setArgument("exclFiles", null);
  }

  static void put(Path p, String text) throws IOException {
    Files.createDirectories(p.getParent());
    Files.writeString(p, text);
  }

  void archive(String name) throws Exception {
    Files.createDirectories(dest);
    // Arguments are home, destination, file name and the comma-separated exclusions; call() runs
    // the work on the test thread, so the archive is complete when it returns.
    new GSMCreateGoldImageJob(home.toString(), dest.toString(), name, "logs, bin/*.tmp", null).getWork().call();
  }

  @Test
  void zipLeavesOutExcludedFilesAndItsManifestSetsUpAFreshImage() throws Exception {
    archive("img.zip");
    Map<String, String> files = new HashMap<>();
    Path image = tmp.resolve("image");
    try (ZipFile z = ZipFile.builder().setPath(dest.resolve("img.zip")).get()) {
      for (ZipArchiveEntry e : Collections.list(z.getEntries())) {
        if (!e.isDirectory()) {
          files.put(e.getName(), new String(z.getInputStream(e).readAllBytes()));
          put(image.resolve(e.getName()), files.get(e.getName()));
        }
      }
      // Mask 0170100 keeps the file-type bits and the owner-execute bit; 0100100 means a regular
      // file (0100000) with owner execute (0100).
      assertEquals(0100100, z.getEntry("bin/dbSetup.pl").getUnixMode() & 0170100);
    }
    assertEquals(Set.of("bin/dbSetup.pl", "install/response/keep.rsp", MARKED, "install/files.lst"), files.keySet());
    assertEquals("home=%ORACLE_HOME%", files.get(MARKED));
    Set<String> listed = Set.of(files.get("install/files.lst").split("\n"));
    // files.lst names every archived file but itself: four entries in the zip, three lines in the
    // list.
    assertEquals(listed.size() + 1, files.size());
    assertTrue(files.keySet().containsAll(listed));

    System.setProperty("ORACLE_HOME", image.toString());
    GoldImageInfo info = GoldImageInfo.getInstance();
    // The unpacked copy lacks the .cloned marker, which the archive left out, and reports fresh;
    // after markAsCloned the same info object must report not fresh.
    assertTrue(info.isFresh());
    assertEquals(listed.size(), new HashSet<>(info.getFilesList()).size());
    GoldImageUtil.getInstance().markAsCloned();
    assertFalse(info.isFresh());
  }

  @Test
  void tarIsGzippedAndKeepsModes() throws Exception {
    archive("img.tar");
    // Asking for img.tar yields only img.tar.gz, a gzip-compressed tar.
    assertFalse(Files.exists(dest.resolve("img.tar")));
    Set<String> names = new HashSet<>();
    try (InputStream in = new GZIPInputStream(Files.newInputStream(dest.resolve("img.tar.gz")));
        TarArchiveInputStream t = new TarArchiveInputStream(in)) {
      for (TarArchiveEntry e; (e = t.getNextEntry()) != null; ) {
        names.add(e.getName());
        if (e.getName().equals("bin/dbSetup.pl")) {
          assertEquals(0100, e.getMode() & 0100);
        }
      }
    }
    assertTrue(names.containsAll(Set.of("bin/dbSetup.pl", "install/files.lst")));
    // The excluded logs folder must not appear even as an empty directory entry.
    assertFalse(names.contains("logs/"));
  }

  ValidationException validate() {
    // The validator must throw; the exception is returned so each test can check its error code.
    return assertThrows(ValidationException.class, () -> new GSMCreateGoldImageValidator().validateGoldImageCreation(new FlowContext()));
  }

  @Test
  void destinationInsideHomeIsRefused() {
    args.setArgument("destinationLocation", home.resolve("images").toString());
    assertEquals(CommonErrorCode.GOLD_IMAGE_DESTINATION_INSIDE_HOME, validate().getErrorCode());
    // Refusing must not create the destination folder as a side effect.
    assertFalse(Files.exists(home.resolve("images")));
  }

  @Test
  void excludedDestinationInsideHomeIsTakenButAHomeWithoutDbSetupIsNot() throws IOException {
    Files.createDirectories(home.resolve("images"));
    Files.delete(home.resolve("bin/dbSetup.pl"));
    args.setArgument("destinationLocation", home.resolve("images").toString());
    // Excluding the images folder lets a destination inside the home pass, so validation reaches
    // the source home check, which fails because dbSetup.pl was deleted.
    args.setArgument("exclFiles", "images");
    ValidationException e = validate();
    assertEquals(GSMErrorCode.CREATEGOLDIMAGE_GSM_NOT_VALID_SOURCE_HOME, e.getErrorCode());
    assertTrue(e.getMessage().startsWith("[INS-60150]"));
  }

  @Test
  void existingCompressedImageIsRefused() throws IOException {
    // With name img and format tar the image would be img.tar.gz, so an existing file of that
    // name, even empty, blocks creation.
    put(dest.resolve("img.tar.gz"), "");
    assertEquals(CommonErrorCode.GOLD_IMAGE_EXISTS, validate().getErrorCode());
  }
}
