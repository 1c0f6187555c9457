/*
 * Declares an RxCache provider that caches an AdBean observable's result for two seconds and lets
 * callers force eviction.
 */
package com.drarotix.tqlhl.cache;

import com.example.module_ad.bean.AdBean;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface CacheProvider {

    @LifeCache(duration = 2, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<AdBean>> getRepos(Observable<AdBean> repo, EvictProvider evictProvider);

}
