/*
 * Adapts one of several sources into a Flow of untyped values, chosen by an integer kind set at
 * construction. Collecting casts payload according to kind and forwards its values to the
 * collector.
 */
package app.community.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

// kind 0: StateFlow; 1: valor único; 2: bloco de flow { }; outro: combinação de vários flows
internal class SourceFlow : Flow<Any?> {
    private val kind: Int
    private val payload: Any

    constructor(kind: Int, payload: Any) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Shortcut for kind 2 so callers can pass a flow-builder lambda directly.
     */
    constructor(effect: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 2
        payload = effect
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // A StateFlow never completes, so this collection ends only by cancellation.
                val flow = payload as MutableStateFlow<Any?>
                flow.collect { value -> collector.emit(value) }
            }
            1 -> collector.emit(payload)
            2 -> {
                val effect = payload as suspend FlowCollector<Any?>.() -> Unit
                flow(effect).collect(collector)
            }
            else -> {
                // payload must be an Array of Flow. combine emits only after every flow has
                // emitted at least once.
                val flows = payload as Array<Flow<Any?>>
                combine(flows.toList()) { values -> values }.collect(collector)
            }
        }
    }
}
