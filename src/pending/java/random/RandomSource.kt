package random

import java.io.Serializable
import platform.RandomFactory

/**
 * 抽象随机源类，提供生成随机数的基础功能
 * 其伴生对象即默认的随机源，并提供生成有界和无界随机整数的方法
 */
internal abstract class RandomSource {
    /**
     * 默认的随机源实现，可序列化
     * 使用共享的随机源实例来生成随机数
     */
    companion object DefaultSource : RandomSource(), Serializable {
        /**
         * 共享的随机源实例
         */
        private val shared = RandomFactory.getSource()

        /**
         * 生成一个随机整数
         *
         * @return 随机整数
         */
        override fun nextInt(): Int = shared.nextInt()

        /**
         * 生成一个指定上限的随机整数
         *
         * @param bound 随机整数上限
         * @return 随机整数
         */
        override fun nextIntBounded(bound: Int): Int = shared.nextIntBounded(bound)
    }

    /**
     * 生成一个随机整数
     *
     * @return 随机整数
     */
    abstract fun nextInt(): Int

    /**
     * 生成一个指定上限的随机整数
     *
     * @param bound 随机整数上限
     * @return 随机整数
     */
    abstract fun nextIntBounded(bound: Int): Int
}
