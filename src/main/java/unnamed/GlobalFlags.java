/*
 * Holds one process-wide static boolean, false until some caller sets it.
 */
package unnamed;

/**
 * 
 * 全局标记
 *
 */
public final class GlobalFlags {
	public static boolean enabled =false;
}
