/*
 * Single-field holder whose name is null until set. No code or id is stored with it.
 */
package unnamed;

/**
 * A province offered by the bank-place picker, from /api/bank/fastbind/getprovinces: [{name}].
 */
public final class Province {
    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
