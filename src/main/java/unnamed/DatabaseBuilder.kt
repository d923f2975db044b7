/*
 * Holds database settings and starts them at fixed values: empty migration, callback and converter
 * lists, automatic journal mode, destructive migration allowed, version -1 and a MigrationRegistry
 * built with 1. addMigrations first records each migration's start and end version in a set it
 * creates on first use, then registers the same migrations with queryCoordinator, so the version
 * set and the registry are filled together.
 */
package unnamed

import android.content.Context
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.Executor

class DatabaseBuilder(val context: Context, val databaseName: String?) {


    val journalMode: JournalModeOption
    var openHelperFactory: MultiTaskHandler? = null
    val requiredMigrations: LinkedHashSet<Any>
    val callbacks: ArrayList<Any>
    var allowDestructiveMigration: Boolean
    val migrationVersion: Long
    var migrationStartAndEndVersions: HashSet<Int>? = null
    val queryCoordinator: MigrationRegistry
    var transactionExecutor: Executor? = null
    val migrations: ArrayList<Any>
    val typeConverters: ArrayList<Any>
    var multiInstanceInvalidation: Boolean = false
    var allowMainThreadQueries: Boolean = false
    var queryExecutor: Executor? = null

    init {
        this.requiredMigrations = LinkedHashSet()
        this.callbacks = ArrayList()
        this.migrations = ArrayList()
        this.typeConverters = ArrayList()
        this.journalMode = JournalModeOption.AUTOMATIC
        this.allowDestructiveMigration = true
        this.migrationVersion = -1
        this.queryCoordinator = MigrationRegistry(1)
    }

    fun addMigrations(vararg migrations: SchemaMigration) {
        // The version set stays null until the first addMigrations call, so readers of
        // migrationStartAndEndVersions must handle null before any migration is added.
        if (this.migrationStartAndEndVersions == null) {
            this.migrationStartAndEndVersions = HashSet()
        }

        for (migration in migrations) {
            // Start and end versions share one set, so migrations 1→2 and 2→3 leave {1, 2, 3}.
            this.migrationStartAndEndVersions!!.add(migration.startVersion)
            this.migrationStartAndEndVersions!!.add(migration.endVersion)
        }

        queryCoordinator.register(*migrations)
    }

}
