// Stand-in for Oracle's installer framework: a page's input that cannot be taken.
package oracle.install.commons.flow.validation;

@SuppressWarnings("serial")
public class UncheckedValidationException extends RuntimeException {
}
