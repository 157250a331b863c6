// Stand-in for Oracle's installer framework: reports exceptions and error messages, on the console and in the log.
package oracle.install.commons.util.exception;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import oracle.install.commons.util.Application;

public class ExceptionManager {
  private static final Logger logger = Logger.getLogger(ExceptionManager.class.getName());
  private static final ExceptionManager instance = new ExceptionManager();
  private final Map<Class<?>, Consumer<Exception>> handlers = new LinkedHashMap<>();

  public static ExceptionManager getInstance() {
    return instance;
  }

  public void addExceptionHandler(Class<?> type, Consumer<Exception> handler) {
    handlers.put(type, handler);
  }

  public void handleException(Exception e) {
    for (Map.Entry<Class<?>, Consumer<Exception>> h : handlers.entrySet()) {
      if (h.getKey().isInstance(e)) {
        h.getValue().accept(e);
        return;
      }
    }
    logger.log(Level.SEVERE, "Unexpected error", e);
    System.out.println("[FATAL] " + e.getMessage());
  }

  public static void handle(Exception e) {
    instance.handleException(e);
  }

  public static void advise(DefaultErrorMessage message) {
    logger.severe(message.toString());
    System.out.println(message);
    Application.showMessage(Application.getInstance().getName(), message.toString(), JOptionPane.ERROR_MESSAGE);
  }
}
