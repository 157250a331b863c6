// Stand-in for Oracle's installer framework: the bundle keys of an error code's cause and action.
package oracle.install.commons.util;

import oracle.install.commons.util.exception.ErrorCode;

public class ResourceKey {
  private final String key;

  private ResourceKey(String key) {
    this.key = key;
  }

  public static ResourceKey cause(ErrorCode code) {
    return new ResourceKey(code.name() + ".cause");
  }

  public static ResourceKey action(ErrorCode code) {
    return new ResourceKey(code.name() + ".action");
  }

  @Override
  public String toString() {
    return key;
  }
}
