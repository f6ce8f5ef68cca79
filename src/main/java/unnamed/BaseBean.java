/*
 * Abstract Serializable root type with no members of its own.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
