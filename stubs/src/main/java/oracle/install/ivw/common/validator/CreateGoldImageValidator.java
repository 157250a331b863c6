// Stand-in for Oracle's installer framework: the gold image destination and name checks.
package oracle.install.ivw.common.validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.resource.CommonErrorCode;

public class CreateGoldImageValidator implements CompositeValidator {
  private final StatusMessages<ValidationStatusMessage> messages = new StatusMessages<>();

  @Override
  public void validate(FlowContext flowContext) throws ValidationException {
    String destination = CommandLineArgumentHandler.getInstance().getArgumentValue("destinationLocation");
    if (destination == null || destination.isBlank()) {
      throw new ValidationException(CommonErrorCode.LOCATION_EMPTY, "gold image destination");
    }
  }

  public void validateDestinationLocation(String destination, String sourceHome, List<String> excludedFiles) throws ValidationException {
    Path dest = Paths.get(destination).toAbsolutePath().normalize();
    Path home = Paths.get(sourceHome).toAbsolutePath().normalize();
    if (dest.startsWith(home)) {
      Path rel = home.relativize(dest);
      while (rel != null && !excludedFiles.contains(rel.toString())) {
        rel = rel.getParent();
      }
      if (rel == null) {
        throw new ValidationException(CommonErrorCode.GOLD_IMAGE_DESTINATION_INSIDE_HOME, destination, sourceHome);
      }
    }
    File dir = dest.toFile();
    dir.mkdirs();
    if (!dir.isDirectory() || !Files.isWritable(dest)) {
      throw new ValidationException(CommonErrorCode.GOLD_IMAGE_DESTINATION_NOT_WRITABLE, destination);
    }
  }

  public void validateGoldImageExistence(String goldImagePath) throws ValidationException {
    for (String path : goldImagePath.endsWith(".tar") ? List.of(goldImagePath, goldImagePath + ".gz") : List.of(goldImagePath)) {
      if (new File(path).exists()) {
        throw new ValidationException(CommonErrorCode.GOLD_IMAGE_EXISTS, path);
      }
    }
  }

  @Override
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return messages;
  }
}
