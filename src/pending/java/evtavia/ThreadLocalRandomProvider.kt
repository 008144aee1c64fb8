/*
 * Supplies RandomProvider with the calling thread's ThreadLocalRandom, so each thread gets its own
 * generator instead of a shared one.
 */
package evtavia

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomProvider

/**
 * 基于线程本地随机数的提供者实现
 * 每次调用[getRandom]方法都会返回当前线程的随机数实例
 */
internal class ThreadLocalRandomProvider : RandomProvider() {
    /**
     * 获取当前线程的随机数实例
     *
     * @return 当前线程的随机数实例
     */
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
