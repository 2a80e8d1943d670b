package app.request

import android.util.Log
import java.util.TreeMap
import migration.Migration

class MigrationContainer {
    val migrations: LinkedHashMap<Any, Any?>

    // The kind selects the initial layout of the backing map
    constructor(kind: Int) {
        // The fallback capacity (8 / 0.75 + 1) truncates to 11, enough for 8 entries under the
        // default 0.75 load factor without a resize.
        migrations = when (kind) {
            2 -> LinkedHashMap()
            // The third argument true orders iteration by access instead of insertion.
            3 -> LinkedHashMap(0, 0.75f, true)
            4 -> LinkedHashMap()
            else -> LinkedHashMap((8 / 0.75f + 1.0f).toInt())
        }
    }

    constructor(configuration: Parameters) {
        // copy the parameter entries into a mutable map
        this.migrations = LinkedHashMap<Any, Any?>(configuration.entries)
    }

    /**
     * Registers each migration under its start version, keyed by its end version.
     * @param migrations The migrations to add
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            // Each value under a start version is a TreeMap of end version to migration, kept
            // sorted by end version.
            var versionMap = this.migrations[migration.startVersion]
            if (versionMap == null) {
                versionMap = TreeMap<Int, Migration>()
                this.migrations[migration.startVersion] = versionMap
            }
            @Suppress("UNCHECKED_CAST")
            val targets = versionMap as TreeMap<Int, Migration>
            // A repeated start/end pair replaces the earlier migration, with a warning logged
            // first.
            if (targets.containsKey(migration.endVersion)) {
                Log.w(
                    "ROOM", "Overriding migration " + targets[migration.endVersion]
                        + " with " + migration
                )
            }
            targets[migration.endVersion] = migration
        }
    }
}
