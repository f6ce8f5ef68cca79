/*
 * Two-level bitmap cache: put keeps bitmaps strongly in an access-ordered LRU map that pushes
 * overflow into a static map of soft references, and get checks the strong map first, then the
 * soft one. The soft map is shared by every instance; each instance's strong map is guarded by
 * synchronizing on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-Level Cache 多级缓存
 */
public final class BitmapCache {
    static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(7);
    final HashMap<String, Bitmap> lruCache = new LruBitmapMap(this, 7, 0.75F, true);

    /**
     * 添加
     */
    public final void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (lruCache) {
                lruCache.put(key, bitmap);
            }
        }
    }

    /**
     * 获取
     */
    public final Bitmap get(String key) {
        synchronized (lruCache) {
            Bitmap bitmap = lruCache.get(key);
            if (bitmap != null) {
                // Removing and re-putting marks the key as most recently used, so it is evicted
                // last.
                lruCache.remove(key);
                lruCache.put(key, bitmap);
                return bitmap;
            }
        }
        SoftReference<Bitmap> softReference = softCache.get(key);
        if (softReference != null) {
            Bitmap ret = softReference.get();
            if (ret != null) {
                return ret;
            }
            // A cleared reference means the bitmap was reclaimed, so the stale key is dropped.
            softCache.remove(key);
        }
        return null;
    }

    private final Handler handler = new Handler();

    /**
     * 清理缓存的任务
     */
    private final Runnable clearTask = new CacheClearTask(this);
}
