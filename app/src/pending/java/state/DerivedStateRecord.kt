/*
 * Holds one snapshot-versioned copy of a derived state's cached result, the state objects it read,
 * and a hash over their current records. isValid decides whether the cached result can be reused
 * in a given snapshot. It first compares the snapshot id and write count it last validated
 * against. Only when these differ does it recompute the dependency hash through computeValueHash.
 * The fields marking the last validated snapshot are read and written under the snapshot lock.
 */
package state

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.readError
import androidx.compose.runtime.snapshots.readable

class DerivedStateRecord : StateRecord() {

    /**
     * Together with writeCount, this records the snapshot in which the result was last confirmed,
     * so repeat checks there skip rehashing.
     */
    @JvmField
    var validSnapshotId = 0

    @JvmField
    var writeCount = 0

    @JvmField
    var resultHash = 0

    @JvmField
    var dependencies: ObjectIntMap<StateObject> = emptyObjectIntMap()

    @JvmField
    var result: Any? = UNSET

    /**
     * Validation marks are not copied, so the copied record is rechecked by hash on its first use.
     */
    override fun assign(value: StateRecord) {
        value as DerivedStateRecord
        this.dependencies = value.dependencies
        this.result = value.result
        this.resultHash = value.resultHash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    fun isValid(derivedState: DerivedState<*>, snapshot: Snapshot): Boolean {
        val observed = synchronized(lock) {
            val currentSnapshotId = validSnapshotId
            when {
                currentSnapshotId != snapshot.id -> true
                writeCount != snapshot.writeCount -> true
                else -> false
            }
        }
        // UNSET means no result was computed yet, so the record is invalid whatever the hash says.
        val valid = (result !== UNSET) &&
            (!observed || resultHash == computeValueHash(derivedState, snapshot))

        if (valid && observed) {
            // The snapshot changed but the dependencies' hash did not, so remember this snapshot
            // to skip the check on the next call at the same snapshot.
            synchronized(lock) {
                this.validSnapshotId = snapshot.id
                this.writeCount = snapshot.writeCount
            }
        }

        return valid
    }

    private fun computeValueHash(derivedState: DerivedState<*>, snapshot: Snapshot): Int {
        val readSnapshot = synchronized(lock) { dependencies }
        // An empty dependency map returns 7, the same as a map whose entries are all skipped.
        return if (readSnapshot.size != 0) {
            val observers = derivedStateObservers()
            // The finally block makes sure done() reaches every observer even if a read throws.
            observers.forEach { it.start() }
            var hash = 7
            try {
                readSnapshot.forEach { stateObject, readLevel ->
                    // Only dependencies read directly count towards the hash
                    if (readLevel != 1) {
                        return@forEach
                    }
                    val record: StateRecord = when (stateObject) {
                        is DerivedState<*> -> {
                            // Nested derived states are refreshed first, so the hash reflects
                            // their current record.
                            val current = readable(stateObject.firstRecord, snapshot.id, snapshot.invalid)
                                ?: readError()
                            stateObject.refreshRecord(
                                current as DerivedStateRecord,
                                snapshot,
                                false,
                                stateObject.calculation
                            )
                        }
                        else -> readable(stateObject.firstStateRecord, snapshot.id, snapshot.invalid)
                            ?: readError()
                    }
                    // With one dependency, the hash becomes (7*31 + identity)*31 + snapshotId. A
                    // replaced record therefore changes the hash even when the values are equal.
                    hash = hash * 31 + System.identityHashCode(record)
                    hash = hash * 31 + record.snapshotId
                }
            } finally {
                observers.forEach { it.done() }
            }
            hash
        } else {
            7
        }
    }

    companion object {
        @JvmField
        val UNSET = Any()
    }
}
