/*
 * Strong level of BitmapCache, kept in access order so the eldest entry is the least recently
 * used.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapMap extends LinkedHashMap<String, Bitmap> {

    final BitmapCache owner;

    LruBitmapMap(BitmapCache owner, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(7, 0.75F, true);
        this.owner = owner;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> entry) {
        // Holds up to 15 bitmaps; the put that makes 16 moves the eldest into the soft cache and
        // removes it.
        if (size() <= 15) {
            return false;
        }
        BitmapCache.softCache.put(entry.getKey(), new SoftReference<>(
                entry.getValue()));
        return true;
    }

}
