/*
 * Declares the Room database for hikes, locations, records, people, media, track points and
 * segments, with converters for LocalDateTime and UUID. getInstance builds one shared instance on
 * first use. Before building, restoreBackups moves matching files from the first external files
 * directory back into app storage, so restored files are in place before Room opens them.
 * Migrations come from AppDatabaseMigrations plus an automatic 2→3 step. Multi-instance
 * invalidation lets Room instances in other processes see each other's table changes. databaseList
 * reports the database files that belong to this database.
 */
package net.evvoro.evvoro.data.local.room

import android.content.Context
import android.util.Log
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.dao.HikeDao
import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao
import net.evvoro.evvoro.data.local.room.dao.PersonDao
import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import java.io.File

/** The schema version that AppDatabase_Impl's open delegate is generated for. */
const val AppRev = 13

/**
 * The schema version comes from AppRev. Each version step Room has to cross needs a migration,
 * either in AppDatabaseMigrations or in autoMigrations.
 */
@Database(
    version = AppRev,
    entities = [
        Hike::class,
        HikingLocation::class,
        HikingRecord::class,
        Person::class,
        RecordMedia::class,
        TrackPoint::class,
        TrackSegment::class
    ],
    autoMigrations = [
        AutoMigration(from = 2, to = 3)
    ]
)
@TypeConverters(
    DateConverter::class,
    UUIDConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun hikeDAO(): HikeDao

    abstract fun hikingLocationDAO(): HikingLocationDao

    abstract fun hikingRecordDAO(): HikingRecordDao

    abstract fun personDao(): PersonDao

    abstract fun recordMediaDAO(): RecordMediaDao

    abstract fun trackPointDAO(): TrackPointDao

    abstract fun trackSegmentDAO(): TrackSegmentDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        private const val DATABASE_NAME = "Evvoro"
        /**
         * This is read when the companion is initialised, so the application context must already
         * exist by the first database access.
         */
        private val appContext = EvvoroApplication.appContext()
        /**
         * The volatile field is checked without locking. Only a null result goes on to the
         * synchronized build.
         */
        fun getInstance(context: Context = appContext) = INSTANCE ?: buildDatabase(context)
        private fun buildDatabase(context: Context): AppDatabase {
            synchronized(this) {
                // This is checked again under the lock, so two threads racing past the first check
                // still build only one database.
                INSTANCE?.let { return it }
                // Restoring must come before the builder runs, or Room would open the old file
                // rather than the restored one.
                restoreBackups(context)
                return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .addMigrations(*AppDatabaseMigrations.allMigrations)
                    .enableMultiInstanceInvalidation()
                    .build()
                    .also { INSTANCE = it }
            }
        }

        /** Moves database and hike files found in the first external files directory back into app storage. */
        private fun restoreBackups(context: Context) {
            context.applicationContext?.run {
                val directory = getDatabasePath(DATABASE_NAME).parentFile
                // Only the first external files directory is scanned. If there is none, or it
                // cannot be listed, nothing is restored.
                val backupDir = getExternalFilesDirs(null).firstOrNull()
                backupDir?.listFiles()?.forEach { file ->
                    try {
                        fun File.moveIn(dir: File?) = FileUtils.moveFile(this, File(dir, name))
                        when {
                            // Any name containing "Evvoro" is moved into the database
                            // directory. For example, both "Evvoro" and "Evvoro-wal"
                            // match. An entry named exactly "hikes" goes to filesDir, and
                            // everything else is left where it is.
                            file.name.contains(DATABASE_NAME) -> file.moveIn(directory)
                            else -> when (file.name) {
                                "hikes" -> file.moveIn(filesDir)
                                else -> {}
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(this@Companion.TAG, e.toString())
                        // The first failure ends the whole restore, so later files stay in the
                        // backup directory. The database is still built afterwards.
                        return
                    }
                }
            }
        }

        /**
         * Context.databaseList gives bare names. Each name containing "Evvoro" is turned into
         * a full path with getDatabasePath, and all other names are dropped.
         */
        fun databaseList(context: Context) = context.databaseList().mapNotNull { file ->
            if (file.contains(DATABASE_NAME)) context.getDatabasePath(file) else null
        }
    }
}
