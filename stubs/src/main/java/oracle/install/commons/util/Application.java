// Stand-in for Oracle's installer framework: the program singleton, its bundles, switches, status line, messages and exit.
package oracle.install.commons.util;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

public class Application {
  public enum CommonExitStatus { SUCCESS, FAILURE }

  private static final Logger logger = Logger.getLogger(Application.class.getName());
  private static Application instance;
  private static String activeHelpPath;
  private static Consumer<String> statusLine;
  protected String labelBundle;
  private final List<Runnable> listeners = new ArrayList<>();
  private final List<PropertyChangeListener> progressListeners = new ArrayList<>();
  private final Map<String, Resource> resources = new HashMap<>();

  protected Application() {
    instance = this;
  }

  public static Application getInstance() {
    return instance;
  }

  public static synchronized Application getInstance(Class<? extends Application> type) {
    if (!type.isInstance(instance)) {
      try {
        type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return instance;
  }

  public Resource getResource(String bundle) {
    return resources.computeIfAbsent(bundle, Resource::new);
  }

  public String getString(String resURL, String def, Object... args) {
    int i = resURL.indexOf('#');
    return getResource(resURL.substring(0, i)).getString(resURL.substring(i + 1), def, args);
  }

  public String getProperty(String resURL, Object... args) {
    return getString(resURL, null, args);
  }

  public String getName() {
    return labelBundle == null ? getClass().getSimpleName() : getResource(labelBundle).getString("application.name", getClass().getSimpleName());
  }

  public void addApplicationListener(Runnable listener) {
    listeners.add(listener);
  }

  public void addApplicationProgressListener(PropertyChangeListener listener) {
    progressListeners.add(listener);
  }

  public List<PropertyChangeListener> getApplicationProgressListeners() {
    return progressListeners;
  }

  public static boolean isCommandLineSwitchEnabled(String name) {
    return CommandLineArgumentHandler.getInstance().isArgumentPassed(name.substring(1));
  }

  public static void setActiveHelpRegistryResourcePath(String path) {
    activeHelpPath = path;
  }

  public static String getActiveHelpRegistryResourcePath() {
    return activeHelpPath;
  }

  public static void setStatusLine(Consumer<String> line) {
    statusLine = line;
  }

  public static void showStatus(String text) {
    logger.info(text);
    if (statusLine != null) {
      statusLine.accept(text);
    }
  }

  public static void hideStatus() {
    if (statusLine != null) {
      statusLine.accept("");
    }
  }

  public static void showMessage(String title, String text, int type) {
    if (!GraphicsEnvironment.isHeadless() && !isCommandLineSwitchEnabled("-silent")) {
      JOptionPane.showMessageDialog(null, text, title, type);
    }
  }

  public void shutdown(CommonExitStatus status) {
    for (Runnable l : listeners) {
      l.run();
    }
    System.exit(status == CommonExitStatus.SUCCESS ? 0 : 1);
  }
}
