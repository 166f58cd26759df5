/*
 * Backs CacheService with an in-memory Hutool TimedCache: entries stored without a time never
 * expire, timed entries expire after the given seconds, and the pruning task that runs once a
 * second is cancelled at shutdown by destroy.
 */
package run.iget.framework.cache;

import cn.hutool.cache.CacheUtil;
import cn.hutool.cache.impl.TimedCache;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Service;

/**
 * @Description 基于 hutool 定时缓存的内存缓存实现
 */
@Service
public class TimedCacheServiceImpl implements CacheService {

    /**
     * 默认不过期，每秒清理过期数据
     */
    private final TimedCache<String, Object> cache = CacheUtil.newTimedCache(0, 1000);

    @PreDestroy
    public void destroy() {
        cache.cancelPruneSchedule();
    }

    @Override
    public void set(String key, Object obj) {
        cache.put(key, obj);
    }

    /**
     * @param time 过期时间，单位秒
     */
    @Override
    public void set(String key, Object obj, int time) {
        cache.put(key, obj, time * 1000L);
    }

    @Override
    public Object get(String key) {
        // Passing false keeps a read from refreshing the entry's last access, so a get never
        // extends its expiry.
        return cache.get(key, false);
    }

    @Override
    public void remove(String key) {
        cache.remove(key);
    }
}
