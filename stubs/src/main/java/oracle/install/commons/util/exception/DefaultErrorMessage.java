// Stand-in for Oracle's installer framework: formats an error code as "[INS-n] message" with its cause and action.
package oracle.install.commons.util.exception;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.ResourceKey;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

public class DefaultErrorMessage {
  private final String text;
  private final Severity severity;

  public DefaultErrorMessage(ValidationException e) {
    this(e.getErrorCode(), e.getArgs());
  }

  public DefaultErrorMessage(ErrorCode code, Object[] args) {
    text = format(code, args);
    severity = getDef(code).severity();
  }

  public Severity getSeverity() {
    return severity;
  }

  @Override
  public String toString() {
    return text;
  }

  private static ErrorCodeDef getDef(ErrorCode code) {
    try {
      return ((Enum<?>) code).getDeclaringClass().getField(code.name()).getAnnotation(ErrorCodeDef.class);
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String format(ErrorCode code, Object[] args) {
    ErrorCodeCategory cat = ((Enum<?>) code).getDeclaringClass().getAnnotation(ErrorCodeCategory.class);
    Resource r = new Resource(cat.resourceBundle());
    StringBuilder sb = new StringBuilder("[" + cat.type() + "-" + getDef(code).id() + "] ");
    sb.append(r.getString(code.name(), code.name(), args));
    String cause = r.getString(ResourceKey.cause(code).toString(), null, args);
    String action = r.getString(ResourceKey.action(code).toString(), null, args);
    if (cause != null) {
      sb.append("\n   CAUSE: ").append(cause);
    }
    if (action != null) {
      sb.append("\n   ACTION: ").append(action);
    }
    return sb.toString();
  }
}
