// Stand-in for RxCache, kept in memory.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxCache {

    private final Map<Method, Map.Entry<Object, Long>> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> Observable.defer(() -> reply(method, args)));
    }

    private Observable<Reply<Object>> reply(Method method, Object[] args) {
        Map.Entry<Object, Long> kept = cache.get(method);
        // Reads the evict flag only from the second argument and keys entries by method alone,
        // whereas RxCache also honours dynamic keys.
        if (!((EvictProvider) args[1]).evict() && kept != null && System.currentTimeMillis() < kept.getValue()) {
            return Observable.just(new Reply<>(kept.getKey(), Source.MEMORY));
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        return ((Observable<?>) args[0]).map(data -> {
            cache.put(method, Map.entry(data, System.currentTimeMillis() + life.timeUnit().toMillis(life.duration())));
            return new Reply<>(data, Source.CLOUD);
        });
    }
}
