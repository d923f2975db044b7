// Library pieces (WorkManager) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuffColorFilter
import java.io.File
import java.io.StringReader
import java.util.Locale
import org.xmlpull.v1.XmlPullParserFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.Executors
import java.util.regex.Pattern
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** From AppHelpers.kt. */
object AppHelpersWorkPieces {
    // Marks the work and everything depending on it as cancelled, then stops it in the processor and schedulers.
    fun cancelWork(workManagerImpl: WorkManagerImpl, id: String) {
        // Works as a depth-first walk over the dependency graph: ids starts with just the
        // requested id, each pass pops the last entry and pushes the ids that depend on it, so
        // every transitive dependent is reached before the loop empties.
        val workDatabase = workManagerImpl.workDatabase
        val workSpecDao = workDatabase.workSpecDao()
        val dependencyDao = workDatabase.dependencyDao()
        // The mutable list serves as a stack; removeLast below pops the most recently pushed
        // dependent first.
        val ids = ListUtils.mutableListOf(arrayOf(id))
        while (!ids.isEmpty()) {
            val current = MutableListUtils.removeLast(ids) as String
            val state = workSpecDao.getState(current)
            // Work already in SUCCEEDED or FAILED keeps its state; any other state, such as
            // ENQUEUED or RUNNING, gets the cancel statement for that id.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                val database: WorkDatabase = workSpecDao.database as WorkDatabase_Impl
                // Room refuses this blocking update when the calling thread is inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val statementHolder: SharedSqlStatement = workSpecDao.cancelStatement as WorkSpecStatement
                // The compiled statement is shared: acquire hands it out, and the outer finally
                // gives it back through release even if the transaction throws, so the next caller
                // can reuse it.
                val statement = statementHolder.acquire()
                // SQLite bind indexes start at 1, so this fills the single placeholder with the
                // current work id.
                statement.bindString(1, current)
                try {
                    // The update commits only if executeUpdateDelete returns normally and
                    // setTransactionSuccessful is reached; if it throws, endTransaction rolls the
                    // change back.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statementHolder.release(statement)
                }
            }
            // Dependents are pushed even when the current work was already finished, so the walk
            // still continues through succeeded or failed nodes to reach their dependents.
            ids.addAll(dependencyDao.getDependentWorkIds(current))
        }
        // Only the root id is passed to the processor and the schedulers; dependents are changed
        // only through the database update above.
        val processor = workManagerImpl.processor
        // cancelledIds and the worker cleanup are changed together while processor.lock is held;
        // the wrapper that cleanUpWorkerUnsafe returns is carried out of the block for the
        // interrupt call.
        val wrapper = synchronized(processor.lock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling $id")
            processor.cancelledIds.add(id)
            processor.cleanUpWorkerUnsafe(id)
        }
        // The interrupt runs after the synchronized block ends, so processor.lock is not held
        // while the worker is interrupted.
        Processor.interrupt(id, wrapper, 1)
        // Each scheduler in the list is asked to cancel the same root id.
        for (scheduler in workManagerImpl.schedulers as List<Scheduler>) {
            scheduler.cancel(id)
        }
    }
}

/** From UiHelpers.kt. */
object UiHelpersWorkPieces {
    /**
     * Configures a Room database builder for the work database, turns the builder into
     * DatabaseSettings, creates the generated implementation class by reflection and checks that
     * its auto-migration specs and type converters match the configured ones. It then creates the
     * trackers, processor and schedulers over that database and the shared task executor, and
     * returns them in one WorkRuntime.
     */
    @JvmStatic
    fun createWorkManager(context: Context, configuration: WorkConfiguration): WorkRuntime {
        val executorService: ExecutorService = configuration.executor
        val taskExecutor = BackgroundTaskExecutor(executorService)
        val applicationContext = context.applicationContext
        val serialExecutor = taskExecutor.serialExecutor
        // A boolean resource chooses between an in-memory database (null name) and the named file;
        // only the in-memory path allows queries on the main thread.
        val inMemory = context.resources.getBoolean(2131034118)
        val clock = configuration.clock
        val builder: DatabaseBuilder
        if (inMemory) {
            builder = DatabaseBuilder(applicationContext, null)
            builder.allowMainThreadQueries = true
        } else {
            if (StringChecks.isBlank("androidx.work.workdb")) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            builder = DatabaseBuilder(applicationContext, "androidx.work.workdb")
            // Only the named database gets a custom open helper factory; the in-memory path has
            // none and falls back to the default factory further down.
            builder.openHelperFactory = WorkDbHelperFactory(15, applicationContext)
        }
        // Room queries run on the task executor's serial executor; with this set, the resolution
        // below copies it into the transaction executor unless the builder already holds one.
        builder.queryExecutor = serialExecutor
        // The callback gets the configured clock, and the builder's callback list that holds it is
        // later passed into DatabaseSettings.
        val cleanupCallback = CleanupCallback(clock)
        val callbacks = builder.callbacks
        callbacks.add(cleanupCallback)
        // Migrations are registered one version step at a time; the ContextMigration calls also
        // take the application context, with explicit version pairs such as 2 to 3, 5 to 6, 10 to
        // 11 and 21 to 22.
        builder.addMigration(WorkMigrations.firstMigration)
        builder.addMigration(ContextMigration(applicationContext, 2, 3))
        builder.addMigration(WorkMigrations.secondMigration)
        builder.addMigration(WorkMigrations.thirdMigration)
        builder.addMigration(ContextMigration(applicationContext, 5, 6))
        builder.addMigration(WorkMigrations.fourthMigration)
        builder.addMigration(WorkMigrations.fifthMigration)
        builder.addMigration(WorkMigrations.sixthMigration)
        builder.addMigration(ContextMigration(applicationContext))
        builder.addMigration(ContextMigration(applicationContext, 10, 11))
        builder.addMigration(WorkMigrations.seventhMigration)
        builder.addMigration(WorkMigrations.eighthMigration)
        builder.addMigration(WorkMigrations.ninthMigration)
        builder.addMigration(WorkMigrations.tenthMigration)
        builder.addMigration(ContextMigration(applicationContext, 21, 22))
        // With requireMigration false, Room falls back to recreating the database when no
        // migration path exists, and downgrades may also be destructive instead of failing.
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        // Whichever executor is missing is filled from the other. If both are null they share the
        // architecture IO executor; for example, a query executor set and a transaction executor
        // null gives both the query executor.
        val queryExecutor: Executor? = builder.queryExecutor
        if (queryExecutor == null && builder.transactionExecutor == null) {
            val ioExecutor = ArchExecutors.ioThreadExecutor
            builder.transactionExecutor = ioExecutor
            builder.queryExecutor = ioExecutor
        } else if (queryExecutor != null && builder.transactionExecutor == null) {
            builder.transactionExecutor = queryExecutor
        } else if (queryExecutor == null) {
            builder.queryExecutor = builder.transactionExecutor
        }
        // A version that appears both as a migration start or end and as a destructive-fallback
        // start is contradictory, so it stops the build with that version in the message.
        val notRequiredFrom = builder.migrationsNotRequiredFrom
        val migrationVersions = builder.migrationStartAndEndVersions
        if (notRequiredFrom != null) {
            for (number in notRequiredFrom as HashSet<Number>) {
                val version = number.toInt()
                if (migrationVersions.contains(version)) {
                    val message = ComposeSupport.messageWith(
                        version,
                        "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: "
                    ).toString()
                    throw IllegalArgumentException(message)
                }
            }
        }
        val factory = builder.openHelperFactory
        // When no open helper factory was set, which is the in-memory path here,
        // DefaultHelperFactory(14) is used.
        val helperFactory: HelperFactory = factory ?: DefaultHelperFactory(14)
        if (builder.autoCloseTimeout > 0L) {
            if (builder.name != null) {
                throw IllegalArgumentException("Required value was null.")
            }
            throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
        }
        val allowMainThread = builder.allowMainThreadQueries
        var journalMode: JournalModeOption = builder.journalMode
        val builderContext = builder.context
        val automatic = JournalModeOption.AUTOMATIC
        val writeAhead = JournalModeOption.WRITE_AHEAD_LOGGING
        if (journalMode == automatic) {
            // Resolve the automatic journal mode from the device's memory class
            val systemService = builderContext.getSystemService("activity")
            // AUTOMATIC resolves to WRITE_AHEAD_LOGGING on a device that is not low-RAM, and to
            // TRUNCATE on a low-RAM device or when no ActivityManager is returned; an explicit
            // mode passes through unchanged.
            val manager: ActivityManager? = if (systemService is ActivityManager) systemService else null
            if (manager != null) {
                if (!manager.isLowRamDevice) {
                    journalMode = writeAhead
                } else {
                    journalMode = JournalModeOption.TRUNCATE
                }
            } else {
                journalMode = JournalModeOption.TRUNCATE
            }
        }
        // Both executors must be resolved by now; a null still left after the fallbacks above
        // throws here.
        val finalQueryExecutor: Executor = builder.queryExecutor ?: throw IllegalArgumentException("Required value was null.")
        val transactionExecutor: Executor = builder.transactionExecutor ?: throw IllegalArgumentException("Required value was null.")
        val requireMigration = builder.requireMigration
        val allowDowngrade = builder.allowDestructiveMigrationOnDowngrade
        val typeConverters = builder.typeConverters
        val autoMigrationSpecs = builder.autoMigrationSpecs
        val name = builder.name
        val migrationContainer = builder.migrationContainer
        // DatabaseSettings collects the resolved builder values, and the rest of the setup reads
        // from it rather than from the builder.
        val settings = DatabaseSettings(
            builderContext, name, helperFactory, migrationContainer, callbacks, allowMainThread, journalMode,
            finalQueryExecutor, transactionExecutor, requireMigration, allowDowngrade, migrationVersions,
            typeConverters, autoMigrationSpecs
        )
        // The database implementation is generated next to WorkDatabase with an "_Impl" suffix
        val fullPackage: String = WorkDatabase::class.java.getPackage()!!.name
        // Example: for a class a.b.WorkDatabase, canonicalName is cut to WorkDatabase, implName
        // becomes WorkDatabase_Impl and a.b.WorkDatabase_Impl is loaded; a nested name like
        // Outer.Inner would give Outer_Inner_Impl.
        var canonicalName: String = WorkDatabase::class.java.canonicalName!!
        // Removes the package prefix together with the dot that follows it; an empty package
        // leaves the name whole.
        if (fullPackage.length != 0) {
            canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = StringOps.replaceChar(canonicalName, '.', '_') + "_Impl"
        val instance: Any = try {
            val implClass = Class.forName(
                if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
                WorkDatabase::class.java.classLoader
            )
            // The generated class is created through its no-argument constructor; a missing class,
            // an inaccessible constructor or a failed instantiation is each rethrown as a
            // RuntimeException naming WorkDatabase.
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for " + WorkDatabase::class.java.canonicalName + ". " + implName + " does not exist"
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + WorkDatabase::class.java.canonicalName)
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + WorkDatabase::class.java.canonicalName)
        }
        val database = instance as WorkDatabase
        database.c = database.e(settings)
        val requiredSpecs = database.i() as Set<*>
        val usedSpecs = BitSet()
        val specMap = database.g
        val providedSpecs = settings.autoMigrationSpecs as List<*>
        // Each required spec class must match a provided spec instance. The search runs from the
        // end of the list, so with two compatible instances the later one wins; the index of the
        // match is marked in usedSpecs and the instance is stored under the class.
        for (spec in requiredSpecs) {
            val specClass = spec as Class<*>
            var matched = -1
            var index = providedSpecs.size - 1
            while (index >= 0) {
                if (specClass.isAssignableFrom(providedSpecs[index]!!.javaClass)) {
                    usedSpecs.set(index)
                    matched = index
                    break
                }
                index--
            }
            if (matched < 0) {
                throw IllegalArgumentException(
                    "A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration."
                )
            }
            (specMap as MutableMap<Any?, Any?>)[specClass] = providedSpecs[matched]
        }
        // Every provided spec must have been matched by some required class. For example, with
        // three provided specs and indexes 0 and 2 used, index 1 throws instead of being ignored.
        var specIndex = providedSpecs.size - 1
        while (specIndex >= 0) {
            if (!usedSpecs.get(specIndex)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
            specIndex--
        }
        // A returned migration is added only when the container has no entry for its start and end
        // pair, so a builder-supplied migration for the same step takes precedence; for example,
        // an existing 2 to 3 causes a returned 2 to 3 to be skipped.
        for (migration in database.g(specMap) as List<DbMigration>) {
            val startVersion = migration.startVersion
            val container = settings.migrationContainer
            val migrations = container.migrations
            val containsKey: Boolean
            if (migrations.containsKey(startVersion)) {
                // A start version that is present but maps to null is treated as an empty map,
                // meaning no end versions are registered for it.
                var map = migrations.get(startVersion) as Map<Any?, *>?
                if (map == null) {
                    map = EmptyMaps.create() as Map<Any?, *>
                }
                containsKey = map.containsKey(migration.endVersion)
            } else {
                containsKey = false
            }
            if (!containsKey) {
                container.add(migration)
            }
        }
        val helperWrapper = WorkDatabase.q(SupportHelperWrapper::class.java, database.h()) as SupportHelperWrapper?
        val autoCloser = WorkDatabase.q(AutoCloserHelper::class.java, database.h()) as AutoCloserHelper?
        val walEnabled = settings.journalMode == writeAhead
        // WAL is enabled exactly when the resolved journal mode is WRITE_AHEAD_LOGGING, so
        // AUTOMATIC on a low-RAM device ends up with WAL off.
        database.h().setWriteAheadLoggingEnabled(walEnabled)
        database.f = settings.callbacks
        database.b = settings.queryExecutor
        val settingsTransactionExecutor = settings.transactionExecutor
        OrderedExecutor(settingsTransactionExecutor)
        database.e = settings.allowMainThreadQueries
        // The same matching as for specs, applied per entity key: each required converter class
        // listed under each key needs a provided instance, the last compatible one wins, and
        // provided converters that are never matched throw in the loop below.
        val requiredConverters = database.j() as Map<*, *>
        val usedConverters = BitSet()
        val providedConverters = settings.typeConverters as List<*>
        for (entry in requiredConverters.entries) {
            val key = entry.key as Class<*>
            for (converter in entry.value as List<Class<*>>) {
                var matched = -1
                var index = providedConverters.size - 1
                while (index >= 0) {
                    if (converter.isAssignableFrom(providedConverters[index]!!.javaClass)) {
                        usedConverters.set(index)
                        matched = index
                        break
                    }
                    index--
                }
                if (matched < 0) {
                    throw IllegalArgumentException(
                        "A required type converter (" + converter + ") for " + key.canonicalName + " is missing in the database configuration."
                    )
                }
                (database.k as MutableMap<Any?, Any?>)[converter] = providedConverters[matched]
            }
        }
        var converterIndex = providedConverters.size - 1
        while (converterIndex >= 0) {
            if (!usedConverters.get(converterIndex)) {
                throw IllegalArgumentException(
                    "Unexpected type converter " + providedConverters[converterIndex] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                )
            }
            converterIndex--
        }
        val appContext = context.applicationContext
        // The trackers, processor and schedulers are all built on the same task executor and
        // database; the schedulers also receive the trackers and processor, and everything is
        // handed to WorkRuntime.
        val trackers = StateTrackers(appContext, taskExecutor)
        val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, database)
        val schedulerFactory = SchedulerFactory.INSTANCE
        val schedulers = schedulerFactory.createSchedulers(context, configuration, taskExecutor, database, trackers, processor) as List<*>
        return WorkRuntime(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
    }
}

/** From ComposeHelpers.kt. */
object ComposeHelpersWorkPieces {
        /**
         * A capability the platform rejects with IllegalArgumentException is skipped rather than
         * failing the whole request. Transport types have no such handling, so an invalid
         * transport still throws.
         */
        @JvmStatic
        fun buildNetworkRequest(
            capabilities: IntArray,
            transports: IntArray
        ): NetworkWrapper {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    val message = "Ignoring adding capability '$capability'"
                    // The warning is logged only when the logger's minimum level is WARN or lower;
                    // for example, a DEBUG minimum logs it and an ERROR minimum suppresses it.
                    if (logger.minLevel <= Log.WARN) {
                        Log.w(NetworkWrapper.TAG, message, e)
                    }
                }
            }
            for (transportType in transports) {
                builder.addTransportType(transportType)
            }
            return NetworkWrapper(builder.build())
        }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserWorkPieces {
        /**
         * The cached wrapper is reused only when its delegate equals the given SQLiteDatabase;
         * otherwise a new wrapper replaces it in the holder, so the holder always follows the
         * latest database passed in.
         */
        @JvmStatic
        fun getWrappedDatabase(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): WrappedSqliteDatabase {
            var wrapped = refHolder.database as WrappedSqliteDatabase?
            if (wrapped != null) {
                if (wrapped.delegate == sqLiteDatabase) {
                    return wrapped
                }
            }
            wrapped = WrappedSqliteDatabase(sqLiteDatabase)
            refHolder.database = wrapped
            return wrapped
        }

        /**
         * Moves the work database and its companion files from the default database directory into
         * noBackupFilesDir, and does nothing unless the main database file exists in the default
         * location.
         */
        @JvmStatic
        fun migrateDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
                val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val noBackupFilesDir = context.noBackupFilesDir
                val noBackupDatabasePath = File(noBackupFilesDir, "androidx.work.workdb")
                val extraFiles = WorkDatabasePaths.EXTRA_FILES
                val capacity = MapSizes.capacity(extraFiles.size)
                // The map keeps insertion order with a capacity of at least 16; adding the main
                // database pair below places it last, so the extra files are renamed before the
                // main file.
                val paths = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                for (suffix in extraFiles) {
                    val source = File(defaultDatabasePath.path + suffix)
                    paths[source] = File(noBackupDatabasePath.path + suffix)
                }
                // Each pair maps a source path to its destination, and the extra files use the
                // same suffix on both sides.
                for ((source, destination) in paths + (defaultDatabasePath to noBackupDatabasePath)) {
                    // A source file that does not exist is skipped without any log.
                    if (source.exists()) {
                        // An existing destination is only logged; renameTo then replaces it.
                        if (destination.exists()) {
                            WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $destination")
                        }
                        // The result of renameTo decides only the log message: a failed rename is
                        // logged at debug level and is not retried, and the loop goes on to the
                        // next file.
                        val message = if (source.renameTo(destination)) {
                            "Migrated $source to $destination"
                        } else {
                            "Renaming $source to $destination failed"
                        }
                        WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
                    }
                }
            }
        }
}
