/*
 * Implements one Flow class whose behaviour is fixed at construction by an integer kind, and
 * collect switches on that kind. Each branch casts source and arg to the types it needs. Most
 * branches wrap the downstream collector in a helper collector and collect a single upstream flow
 * through it, while others hand off to the kotlinx operators onStart, retryWhen or
 * combineTransform. The two typed constructors fix kind at 6 and 2. The general constructor relies
 * on the caller to pair kind with matching source and arg types, and a mismatch only shows up as a
 * ClassCastException when the flow is collected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import app.flow.ForwardingCollector
import app.observe.LastValueCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

class ContinuationFlow : Flow<Any?> {

    /**
     * Chooses the branch in collect; any value outside 0 through 8 falls to the MappingCollector
     * branch.
     */
    val kind: Int
    /**
     * Usually the upstream Flow, but kind 5 casts it to SharedFlow and kinds 7 and 8 cast it to an
     * array of flows.
     */
    val source: Any?
    val arg: Any?

    constructor(source: Any?, kind: Int, arg: Any?) {
        this.kind = kind
        this.source = source
        this.arg = arg
    }

    // kind 6: collects source through a collector that applies transform
    constructor(source: Flow<Any?>, transform: suspend (Any?) -> Any?) {
        this.kind = 6
        this.source = source
        this.arg = transform
    }

    // kind 2: runs block on the collector before collecting source
    constructor(block: suspend FlowCollector<Any?>.() -> Unit, source: Flow<Any?>) {
        this.kind = 2
        this.arg = block
        this.source = source
    }

    /**
     * Nothing is set up until collection, and wrapper collectors are built anew on every call, so
     * each collector gets its own chain.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val upstream = source as Flow<Any?>
                upstream.collect(ForwardingCollector(collector, 1, arg))
            }
            1 -> {
                val upstream = source as Flow<Any?>
                upstream.collect(ForwardingCollector(collector, 5, arg))
            }
            2 -> {
                val upstream = source as Flow<Any?>
                upstream.onStart(arg as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            3 -> {
                // re-collects source as long as the predicate accepts the failure
                val upstream = source as Flow<Any?>
                upstream.retryWhen(arg as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).collect(collector)
            }
            4 -> {
                // A fresh holder is created for every collect call, so two collections of the same
                // instance never share a last value.
                val latest = Ref.ObjectRef<Any?>()
                val upstream = source as Flow<Any?>
                upstream.collect(LastValueCollector(latest, collector, arg))
            }
            5 -> {
                // Here arg is the first constructor argument and the downstream collector the
                // third, the reverse of the order used in kinds 0 and 1.
                val whileCollector = ForwardingCollector(arg, 7, collector)
                try {
                    (source as SharedFlow<Any?>).collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends the flow normally
                    if (e.owner !== whileCollector) throw e
                }
            }
            6 -> {
                val upstream = source as Flow<Any?>
                upstream.collect(ForwardingCollector(collector, arg as suspend (Any?) -> Any?))
            }
            7 -> {
                // The array is spread into combineTransform, which emits only after every flow has
                // produced a value and then passes the latest values as one array; kind 7 expects
                // four flows and kind 8 five, matching the arities that PhraseQueryLambda kinds 3
                // and 4 cast to.
                val flows = source as Array<Flow<Any?>>
                combineTransform(*flows, transform = PhraseQueryLambda(3, arg)).collect(collector)
            }
            8 -> {
                val flows = source as Array<Flow<Any?>>
                combineTransform(*flows, transform = PhraseQueryLambda(4, arg)).collect(collector)
            }
            else -> {
                val upstream = source as Flow<Any?>
                upstream.collect(MappingCollector(collector, arg))
            }
        }
    }
}
