// Stand-in for Oracle's installer framework: a list of validation status messages.
package oracle.install.commons.util;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class StatusMessages<T> extends ArrayList<T> {
}
