/*
 * Holds one current value, with null stored as NullMarker.VALUE, and wakes collectors through
 * their FlowSlots when it changes. Writers go through updateState, which swaps the value under the
 * lock and lets only one thread at a time run the notification loop. Writes that arrive meanwhile
 * only bump sequence and are folded into that loop's next pass. Each collector loops: it reads the
 * value, emits it when it differs from the last one emitted, then consumes a pending signal or
 * suspends.
 */
package state.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sharedflow.NullMarker
import sharedflow.StateFlowBase

/**
 * 状态共享数据流实现类
 */
internal class StateFlowImpl(initialState: Any?) : StateFlowBase<FlowSlot>() {
    private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")

    @Suppress("private")
    @Volatile
    private var _state: Any? = initialState


    /**
     * An even value means no notification is running and an odd value means one is. The running
     * notifier compares it to detect writes made during its pass.
     */
    private var sequence = 0

    //更新操作, 相邻更新操作将被合并, 返回是否成功修改
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<FlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // The value setter passes null for an unconditional write. compareAndSet never passes
            // null, since it maps null to the marker.
            if (expectedState != null && oldState != expectedState) return false // 检查当前值是否为期望值
            if (oldState == newState) return true // 不需要更改
            stateUpdater.set(this, newState) // 分配新的序列, 表示正在执行通知
            val sequence = sequence
            // Example: sequence 4 becomes 5 and this thread notifies. A write during that pass
            // turns 5 into 7 and returns. The notifier then sees 7, notifies again with fresh
            // slots, and stores 8.
            if ((sequence and 1) == 0) { // 上一个通知已完成
                curSequence = sequence + 1
                this.sequence = curSequence
                curSlots = slots
            } else {
                // 当前有通知正在执行, 值更新好即可, 这个更新会被合并
                this.sequence = sequence + 2
                return true
            }
        }
        while (true) {
            // 通知
            curSlots?.forEach { it?.resumeNext() }
            synchronized(this) {
                val sequence = sequence
                if (sequence == curSequence) { // 序列没有改变, 通知完成并退出
                    this.sequence = curSequence + 1
                    return true
                }
                // 需要执行最新的通知
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean = updateState(expect ?: NullMarker.VALUE, update ?: NullMarker.VALUE)


    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        return StateFlowSupport.fuseStateFlow(this, context, capacity, onBufferOverflow)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Starting from null means the first read is always emitted.
            var oldState: Any? = null // 接收上一个状态用于状态合并, 重复的状态不会收集
            while (true) {
                val newState = stateUpdater.get(this)

                collectorJob?.ensureActive()

                if (oldState == null || oldState != newState) { //重复的状态不触发收集
                    oldState = newState
                    collector.emit(if (newState === NullMarker.VALUE) null else newState)
                }
                //需要等待下一个状态
                if (!slot.tryTake()) slot.await() // 等待通知
            }
        } finally {
            // Also runs on cancellation, handing the slot back through the base class.
            freeSlot(slot)
        }
    }
    override suspend fun emit(value: Any?) {
        // Never suspends, because emitting is only an unconditional value write.
        this.value = value
    }

    override fun createSlot() = FlowSlot()

    override fun createSlotArray(size: Int): Array<FlowSlot?> = arrayOfNulls(size)

    override var value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === NullMarker.VALUE) null else state
        }
        set(value) {
            updateState(null, value ?: NullMarker.VALUE)
        }

}
