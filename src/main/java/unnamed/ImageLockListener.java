/*
 * Callback contract for a pattern-lock widget: one method receives the entered pattern and the
 * other reports that the lock was cleared.
 */
package unnamed;

public interface ImageLockListener {
    /**
     * Receives the entered pattern as an int array.
     */
    abstract void onPatternEntered(int[] lock);
    abstract void onLockCleared();
}
