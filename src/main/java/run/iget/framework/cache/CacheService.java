package run.iget.framework.cache;

/**
 * @Description 缓存接口
 */
public interface CacheService {

    // 存入数据
    void set(String key, Object obj);

    // 存入数据（带过期时间）
    void set(String key, Object obj, int time);

    // 获取数据
    Object get(String key);

    // 移除数据
    void remove(String key);
}
