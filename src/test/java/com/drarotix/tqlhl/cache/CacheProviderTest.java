/*
 * Checks where the cache provider's replies come from and how often the source observable is
 * subscribed. The source increments fetches on every subscription, so the count shows which calls
 * reached it. JUnit builds a new instance per test, so the counter and the cache start empty.
 */
package com.drarotix.tqlhl.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.example.module_ad.bean.AdBean;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;
import io.rx_cache2.internal.RxCache;

import org.junit.Test;

public class CacheProviderTest {

    private int fetches;
    private final Observable<AdBean> source = Observable.fromCallable(() -> {
        fetches++;
        return new AdBean();
    });
    private final CacheProvider provider = new RxCache().using(CacheProvider.class);

    /**
     * Blocks until the first reply arrives; evict true asks the provider to skip any cached entry.
     */
    private Reply<AdBean> get(boolean evict) {
        return provider.getRepos(source, new EvictProvider(evict)).blockingFirst();
    }

    @Test
    public void keepsTheReplyUntilEvicted() {
        Reply<AdBean> fresh = get(false);
        Reply<AdBean> cached = get(false);
        assertEquals(Source.CLOUD, fresh.getSource());
        assertEquals(Source.MEMORY, cached.getSource());
        assertSame(fresh.getData(), cached.getData());
        assertEquals(Source.CLOUD, get(true).getSource());
        assertEquals(2, fetches);
    }

    @Test
    public void fetchesAnewAfterTwoSeconds() throws InterruptedException {
        get(false);
        // Waits past two seconds so that a cache lifetime shorter than that has expired.
        Thread.sleep(2100);
        assertEquals(Source.CLOUD, get(false).getSource());
        assertEquals(2, fetches);
    }
}
