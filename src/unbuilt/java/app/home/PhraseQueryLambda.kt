/*
 * Implements a suspend function of a collector and a value, with its action chosen by kind. Kinds
 * 0 and 1 turn a selection value into a Room query flow, which re-runs when its listed tables
 * change, and forward all of that flow's emissions. Kinds 2 to 4 and the default unpack the value
 * and emit a single transformed result. The captured object is a view model for the query kinds
 * and a transform function for the others, and it is cast on every call.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.collection.ui.CollectionViewModel
import app.data.CurrentPhrase
import app.data.PhraseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class PhraseQueryLambda : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Values 0 through 4 have their own branches; any other value, including the 5 set by the
     * two-argument constructor, takes the else branch.
     */
    val kind: Int
    val captured: Any?

    constructor(kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    // kind 2: emits transform(value)
    constructor(transform: suspend (Any?) -> Any?) {
        this.kind = 2
        this.captured = transform
    }

    // kind 5: emits transform applied to the two combined values
    constructor(transform: suspend (Any?, Any?) -> Any?) {
        this.kind = 5
        this.captured = transform
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                // the selected phrase row, or a pair of nulls without a selection
                val selection = value as CurrentPhrase?
                val phrases: Flow<Any?>
                if (selection == null) {
                    phrases = flowOf(Pair(null, null))
                } else {
                    val dao = (captured as HomeViewModel).container.getPhraseRepository().phraseDao
                    // The query is built only when there is a selection; it matches one phrase id
                    // and excludes rows whose deleted flag is non-zero.
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM phrases WHERE id = ? AND deleted = 0", 1)
                    // acquire was told there is one placeholder, and Room binding indices start at
                    // 1, so the id goes into index 1.
                    query.bindLong(1, selection.phraseId)
                    val tables = arrayOf("phrases")
                    // The false argument means the query runs outside a transaction; Room re-runs
                    // PhraseQuery whenever the phrases table is invalidated.
                    val phraseFlow = CoroutinesRoom.createFlow(dao.database, false, tables, PhraseQuery(dao, query, 3))
                    // Wrapped in a kind 0 ContinuationFlow that carries the selection as its arg,
                    // so every query result passes through a ForwardingCollector built with that
                    // selection.
                    phrases = ContinuationFlow(phraseFlow, 0, selection)
                }
                // emitAll returns only when phrases completes or this block is cancelled; a Room
                // flow does not complete on its own, so updates keep arriving.
                collector.emitAll(phrases)
            }
            1 -> {
                // all phrases, or only those of the given group
                val groupUuid = value as String?
                val viewModel = captured as CollectionViewModel
                val phrases: Flow<Any?>
                if (groupUuid == null) {
                    phrases = viewModel.container.getPhraseRepository().observePhrases()
                } else {
                    val dao = viewModel.container.getPhraseRepository().phraseDao
                    val query = RoomSQLiteQuery.acquire(
                        "\n        SELECT p.* FROM phrases p\n        JOIN group_items gi ON gi.phraseUuid = p.uuid\n        WHERE p.deleted = 0 AND gi.deleted = 0 AND gi.groupUuid = ?\n        ORDER BY gi.addedAt DESC\n        ",
                        1
                    )
                    query.bindString(1, groupUuid)
                    // Both tables are observed, so a change to group_items re-emits the list even
                    // when no phrase row changed.
                    val tables = arrayOf("phrases", "group_items")
                    phrases = CoroutinesRoom.createFlow(dao.database, false, tables, PhraseQuery(dao, query, 1))
                }
                collector.emitAll(phrases)
            }
            2 -> {
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            3 -> {
                // Entries follow the order of the combined flows; positions 0 and 2 must be lists
                // or null and positions 1 and 3 strings or null, otherwise the casts throw.
                val values = value as Array<Any?>
                val transform = captured as suspend (List<*>?, String?, List<*>?, String?) -> Any?
                collector.emit(
                    transform(values[0] as List<*>?, values[1] as String?, values[2] as List<*>?, values[3] as String?)
                )
            }
            4 -> {
                // Five entries here, with position 3 passed on uncast; for example, [a, b, c, x,
                // "q"] calls transform(a, b, c, x, "q").
                val values = value as Array<Any?>
                val transform = captured as suspend (List<*>?, List<*>?, List<*>?, Any?, String?) -> Any?
                collector.emit(
                    transform(values[0] as List<*>?, values[1] as List<*>?, values[2] as List<*>?, values[3], values[4] as String?)
                )
            }
            else -> {
                // Only the first two entries are read, so any further combined values are ignored.
                val values = value as Array<Any?>
                val transform = captured as suspend (Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1]))
            }
        }
    }
}
