/*
 * Background loop that drives the recommend carousel. While auto-scroll is enabled, it posts the
 * current page index to the fragment's pageHandler, advances the shared AtomicInteger and sleeps 3
 * seconds.
 */
package unnamed;

final class AutoScrollRunnable implements Runnable {

    final ProductFragmentHandler handler;

    AutoScrollRunnable(ProductFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        while (true) {
            if (handler.fragment.autoScrollEnabled) {
                // 通知handler切换图片
                handler.fragment.pageHandler.sendEmptyMessage(handler.fragment.currentPage.get());
                handler.fragment.currentPage.incrementAndGet();
                // Wraps after the last dot, so with 3 dots the posted pages run 0, 1, 2, 0, and so
                // on.
                if (handler.fragment.currentPage.get() > (handler.fragment.dots.length - 1)) {
                    handler.fragment.currentPage.set(0);
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // 页面销毁时被中断，结束轮播
                    return;
                }
            }
        }
    }

}
