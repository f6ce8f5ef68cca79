/*
 * Runnable that empties the owner's strong LRU map and the static soft map, which every
 * BitmapCache instance shares.
 */
package unnamed;

/**
 * 清空两级缓存
 */
final class CacheClearTask implements Runnable {

    final BitmapCache owner;

    CacheClearTask(BitmapCache bitmapCache) {
        this.owner = bitmapCache;
    }

    @Override
    public void run() {
        this.owner.lruCache.clear();
        BitmapCache.softCache.clear();
    }

}
