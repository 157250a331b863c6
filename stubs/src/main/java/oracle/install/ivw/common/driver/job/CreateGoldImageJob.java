// Stand-in for Oracle's installer framework: archives a home into a gold image (zip, tar or tar.gz) with its manifest.
package oracle.install.ivw.common.driver.job;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.UnixStat;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;

public class CreateGoldImageJob extends Job {
  protected static final String sep = File.separator;
  private static final String MANIFEST = "install/files.lst";
  // the manifest is written anew, and a clone mark belongs to the home it was set up in
  private static final String[] OWN_EXCLUDED = { "install" + sep + "files.lst", "install" + sep + ".cloned" };
  protected String goldImageName;
  protected List<String> excludedFiles;
  protected List<String> filesMarkedToReplaceReservedWords;
  private final String sourceHome;
  private final String destination;
  private final String exclFiles;
  private final ProgressUI<Void> progressUI;

  public CreateGoldImageJob(String sourceHome, String destination, String exclFiles, ProgressUI<Void> progressUI) {
    super("createGoldImage", "Create Gold Image");
    this.sourceHome = sourceHome;
    this.destination = destination;
    this.exclFiles = exclFiles;
    this.progressUI = progressUI;
  }

  protected List<String> getExcludedFiles(String sourceHome) {
    List<String> patterns = new ArrayList<>(List.of(OWN_EXCLUDED));
    if (exclFiles != null) {
      patterns.addAll(List.of(exclFiles.split(",")));
    }
    List<String> files = new ArrayList<>();
    for (String p : patterns) {
      files.addAll(getFilesMatchingRegexLine(p.trim(), sourceHome));
    }
    return files;
  }

  protected List<String> getFilesMarkedToReplaceReservedWords(String sourceHome) {
    return new ArrayList<>();
  }

  protected List<String> getFilesMatchingRegexLine(String pattern, String sourceHome) {
    Path home = Paths.get(sourceHome);
    Path file = home.resolve(pattern);
    List<String> files = new ArrayList<>();
    if (Files.isDirectory(file.getParent())) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(file.getParent(), file.getFileName().toString())) {
        ds.forEach(p -> files.add(home.relativize(p).toString()));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return files;
  }

  public List<String> getComputedExcludedFiles() {
    return excludedFiles;
  }

  private interface Sink {
    void put(String name, Path src, byte[] data) throws IOException;
  }

  @Override
  public Callable<?> getWork() {
    return () -> {
      setStatus(Status.INPROGRESS);
      Path home = Paths.get(sourceHome).toAbsolutePath().normalize();
      boolean zip = goldImageName.endsWith(".zip");
      boolean gz = !zip && !CommandLineArgumentHandler.getInstance().isArgumentPassed("noTarCompression");
      Path image = Paths.get(destination, goldImageName + (gz ? ".gz" : ""));
      if (progressUI != null) {
        Application.showStatus("Creating the gold image " + image + " from " + home);
      }
      try (OutputStream os = new BufferedOutputStream(Files.newOutputStream(image))) {
        if (zip) {
          try (ZipArchiveOutputStream z = new ZipArchiveOutputStream(os)) {
            archive(home, (name, src, data) -> {
              ZipArchiveEntry e = new ZipArchiveEntry(name);
              if (src != null) {
                e.setLastModifiedTime(Files.getLastModifiedTime(src));
              }
              int type = e.isDirectory() ? UnixStat.DIR_FLAG : UnixStat.FILE_FLAG;
              e.setUnixMode(type | (src == null ? 0644 : mode(src)));
              z.putArchiveEntry(e);
              write(z, src, data);
              z.closeArchiveEntry();
            });
          }
        } else {
          try (TarArchiveOutputStream t = new TarArchiveOutputStream(gz ? new GZIPOutputStream(os) : os)) {
            t.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            t.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX);
            archive(home, (name, src, data) -> {
              TarArchiveEntry e = src == null ? new TarArchiveEntry(name) : new TarArchiveEntry(src, name);
              if (src != null) {
                e.setMode(e.getMode() & ~0777 | mode(src));
                // GNU tar warns about the creation time header on every entry
                e.setCreationTime(null);
              }
              if (data != null) {
                e.setSize(data.length);
              }
              t.putArchiveEntry(e);
              write(t, src, data);
              t.closeArchiveEntry();
            });
          }
        }
      } catch (IOException | RuntimeException e) {
        Files.deleteIfExists(image);
        throw e;
      }
      if (progressUI != null) {
        Application.hideStatus();
      }
      setStatus(Status.SUCCEEDED);
      return null;
    };
  }

  private static int mode(Path src) throws IOException {
    int mode = 0;
    for (PosixFilePermission p : Files.getPosixFilePermissions(src)) {
      mode |= 0400 >> p.ordinal();
    }
    return mode;
  }

  private static void write(OutputStream out, Path src, byte[] data) throws IOException {
    if (data != null) {
      out.write(data);
    } else if (!Files.isDirectory(src)) {
      Files.copy(src, out);
    }
  }

  private void archive(Path home, Sink sink) throws IOException {
    StringBuilder manifest = new StringBuilder();
    String homeText = home.toString();
    Files.walkFileTree(home, EnumSet.of(FileVisitOption.FOLLOW_LINKS), Integer.MAX_VALUE, new SimpleFileVisitor<>() {
      @Override
      public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        String rel = home.relativize(dir).toString();
        if (rel.isEmpty()) {
          return FileVisitResult.CONTINUE;
        }
        if (excludedFiles.contains(rel)) {
          return FileVisitResult.SKIP_SUBTREE;
        }
        sink.put(rel.replace(File.separatorChar, '/') + "/", dir, null);
        return FileVisitResult.CONTINUE;
      }

      @Override
      public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        String rel = home.relativize(file).toString();
        // sockets, pipes and dangling links are left out
        if (excludedFiles.contains(rel) || !attrs.isRegularFile()) {
          return FileVisitResult.CONTINUE;
        }
        byte[] data = null;
        if (filesMarkedToReplaceReservedWords.contains(rel)) {
          String text = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
          data = text.replace(homeText, "%ORACLE_HOME%").getBytes(StandardCharsets.ISO_8859_1);
        }
        String name = rel.replace(File.separatorChar, '/');
        sink.put(name, file, data);
        manifest.append(name).append('\n');
        return FileVisitResult.CONTINUE;
      }
    });
    sink.put(MANIFEST, null, manifest.toString().getBytes(StandardCharsets.UTF_8));
  }
}
