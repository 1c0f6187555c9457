// Stand-in for RxCache.
package io.rx_cache2;

public enum Source {
    CLOUD, MEMORY
}
