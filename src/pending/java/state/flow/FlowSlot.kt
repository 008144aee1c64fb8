/*
 * Holds one collector's slot. Its _state is null when the slot is free, the none marker when it is
 * allocated with nothing pending, the pending marker when an update arrived while the collector
 * was running, or the collector's suspended continuation. The collector calls tryTake and then
 * await, and writers call resumeNext. Both sides switch states by compare-and-set, so a
 * notification that lands between tryTake and await is not lost.
 */
package state.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import sharedflow.SlotBase
import sharedflow.SlotResumes

/**
 * StateFlow 协程槽位实现类
 */
internal class FlowSlot : SlotBase() {

    private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(FlowSlot::class.java, Any::class.java, "_state")

    @Suppress("private")
    @Volatile
    private var _state: Any? = null

    override fun allocate(owner: Any): Boolean = tryAllocate(owner as StateFlowImpl)

    override fun freeSlots(owner: Any): Array<Continuation<Unit>?> {
        return freeSlot(owner as StateFlowImpl)
    }


    fun tryAllocate(flow: StateFlowImpl): Boolean {
        if (stateUpdater.get(this) != null) return false
        // 设置阻塞状态
        stateUpdater.set(this, StateFlowSupport.none())
        return true
    }

    suspend fun await() {
        // The compare-and-set succeeds only from none. If resumeNext has already set pending, the
        // coroutine resumes immediately.
        suspendCancellableCoroutine<Unit> sc@{ cont ->
            if (!stateUpdater.compareAndSet(this, StateFlowSupport.none(), cont)) cont.resume(Unit) //已有待处理的通知, 直接恢复
        }
    }

    fun freeSlot(flow: StateFlowImpl): Array<Continuation<Unit>?> {
        stateUpdater.set(this, null)
        return SlotResumes.EMPTY
    }


    //唤醒等待的协程: 未挂起时标记为待通知
    fun resumeNext() {
        // Loops because a compare-and-set can lose to a concurrent await or tryTake. A stored
        // continuation is swapped for none before it is resumed, so it is resumed only once.
        while (true) {
            val state = stateUpdater.get(this)
            if (state == null) return //当前无等待的协程
            if (state === StateFlowSupport.pending()) return //已经修改为通知状态, 无需重复操作
            if (state === StateFlowSupport.none()) { //收集者未挂起, 标记为待通知
                if (stateUpdater.compareAndSet(this, state, StateFlowSupport.pending())) return
            } else if (stateUpdater.compareAndSet(this, state, StateFlowSupport.none())) {
                (state as Continuation<Unit>).resume(Unit)
                return
            }
        }
    }

    //尝试获取状态,如果有恢复信号, 直接返回并将信号切换为阻塞
    fun tryTake(): Boolean {
        // Needs an allocated slot: on a free slot the null state fails the non-null assertion.
        val state = stateUpdater.getAndSet(this, StateFlowSupport.none())!!
        return state === StateFlowSupport.pending()
    }

}
