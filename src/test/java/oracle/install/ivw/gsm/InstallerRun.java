/*
 * Holds the exit code and output of one child run; run() builds the java command, starts it with
 * stderr merged into stdout, and waits for it.
 */
package oracle.install.ivw.gsm;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs a program's main in a child JVM on the test class path, as its launcher would. */
public final class InstallerRun {
  public final int exit;
  public final String out;

  private InstallerRun(int exit, String out) {
    this.exit = exit;
    this.out = out;
  }

  /**
   * Properties go before the main class as -D options and args after it; java.home and the class
   * path match the running test JVM.
   */
  public static InstallerRun run(Class<?> main, List<String> properties, String... args) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
      "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true"));
    for (String p : properties) {
      cmd.add("-D" + p);
    }
    cmd.add(main.getName());
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to end of stream before waiting, so the child never blocks on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // A child still running after two minutes is killed.
    if (!p.waitFor(2, TimeUnit.MINUTES)) {
      p.destroyForcibly();
    }
    return new InstallerRun(p.exitValue(), out);
  }
}
