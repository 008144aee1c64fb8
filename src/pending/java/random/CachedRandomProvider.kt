package random

import java.util.Random

/**
 * 基于缓存的随机数提供者实现
 * 使用[RandomCache]来获取和复用[Random]实例
 */
internal class CachedRandomProvider : RandomProvider() {
    /** 随机数缓存 */
    private val cache = RandomCache()

    /**
     * 从缓存中获取随机数实例
     *
     * @return 随机数实例
     */
    override fun getRandom(): Random = cache.get()
}
