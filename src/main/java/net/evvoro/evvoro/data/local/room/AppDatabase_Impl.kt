/*
 * Defines the SQLite schema for hikes, locations, hiking records, track segments, track points,
 * record media and people, and hands out one DAO instance per table group over it. The object
 * returned by createOpenDelegate carries the schema: createAllTables writes it, onOpen turns on
 * foreign-key enforcement before the tracker is set up, and onValidateSchema builds an expected
 * description of each table and compares it with what a_2.p returns for the live connection.
 * clearAllTables, createInvalidationTracker and the converter map each repeat the same seven table
 * or DAO names. Adding or renaming a table therefore means editing every one of those lists
 * together with the DDL and its validation block.
 */
package net.evvoro.evvoro.data.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import androidx.room.migration.Migration

import net.evvoro.evvoro.data.local.room.dao.HikeDao
import net.evvoro.evvoro.data.local.room.dao.HikeDao_Impl
import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao
import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao_Impl
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl
import net.evvoro.evvoro.data.local.room.dao.PersonDao
import net.evvoro.evvoro.data.local.room.dao.PersonDao_Impl
import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao
import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao_Impl
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao_Impl
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao_Impl

import androidx.sqlite.SQLiteConnection

/**
 * Concrete AppDatabase whose DAO getters, schema callbacks and table lists all describe the same
 * seven tables; every DAO implementation receives this instance as its only constructor argument.
 */
internal class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so HikeDao_Impl is built at most
     * once, on the first hikeDAO() call, even when several threads call it together; the other DAO
     * fields follow the same rule.
     */
    private val _hikeDao = lazy { HikeDao_Impl(this) }

    /**
     * The validation message below pairs the `location` table with the HikingLocation entity, so
     * the table name differs from this DAO's name.
     */
    private val _hikingLocationDao = lazy { HikingLocationDao_Impl(this) }

    private val _hikingRecordDao = lazy { HikingRecordDao_Impl(this) }

    /**
     * Fields are declared in a different order from the getters below, which is harmless because
     * each field is read only through its own getter.
     */
    private val _trackSegmentDao = lazy { TrackSegmentDao_Impl(this) }

    private val _trackPointDao = lazy { TrackPointDao_Impl(this) }

    private val _recordMediaDao = lazy { RecordMediaDao_Impl(this) }

    /**
     * This is the only getter spelled personDao rather than ending in DAO; as an override, its
     * name has to match AppDatabase.
     */
    private val _personDao = lazy { PersonDao_Impl(this) }

    /**
     * The first string passed here is the same value createAllTables writes into
     * room_master_table, so keep the two identical whenever either is edited.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(13, "9dd5abdd6fb4b0a47543441248234bb5", "a3e0a1dc4454a95042f9d9f06ce2504f") {
        // Runs the DDL on the given connection, one statement at a time. Every CREATE uses IF NOT
        // EXISTS, so running it against a database that already has these tables leaves them and
        // their rows untouched. The final INSERT OR REPLACE keeps a single row under its fixed id
        // rather than adding another.
        public override fun createAllTables(connection: SQLiteConnection) {
            // Parent of hiking_record and track_segment. AUTOINCREMENT means SQLite never reuses
            // an id, even after the highest row is deleted. The nullable columns (cover_path,
            // user_id, representative_point, rpe_scale, gear_list_id, trail_id, track_image_url,
            // team_member_ids, device, source) are mirrored with a false last argument in
            // onValidateSchema.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `hike` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `description` TEXT NOT NULL, `postscript` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `cover_path` TEXT, `tags` TEXT NOT NULL, `imported` INTEGER NOT NULL, `page_view` INTEGER NOT NULL, `privacy` TEXT NOT NULL, `user_id` TEXT, `created_at` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `load_weights` TEXT NOT NULL, `fitness_level` INTEGER NOT NULL, `representative_point` TEXT, `rpe_scale` INTEGER, `is_editor_pick` INTEGER NOT NULL, `is_owner` INTEGER NOT NULL, `gear_list_id` TEXT, `pathname` TEXT NOT NULL, `elevation_gain` INTEGER NOT NULL, `highest_elevation` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `route_information` TEXT NOT NULL, `trail_id` TEXT, `track_image_url` TEXT, `team_member_ids` TEXT, `device` TEXT, `source` TEXT, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL)")
            // Unique on uuid, so inserting a second hike with an existing uuid fails with a
            // constraint error unless the statement names a conflict resolution.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hike_uuid` ON `hike` (`uuid`)")
            // Has no foreign keys itself, but hiking_record and track_point both point at it. Once
            // enforcement is on, deleting a location row also deletes every record and track point
            // that references it.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `horizontal_accuracy` REAL NOT NULL, `vertical_accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `course` REAL NOT NULL, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL)")
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_uuid` ON `location` (`uuid`)")
            // Holds both hike_id, the enforced link, and hike_uuid, a nullable text column with no
            // constraint; only hike_id takes part in the cascade. ON UPDATE CASCADE rewrites
            // hike_id in child rows if a hike's id changes.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `hiking_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hike_id` INTEGER NOT NULL, `hike_uuid` TEXT, `recordDescription` TEXT NOT NULL, `weather` TEXT NOT NULL, `date` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`hike_id`) REFERENCES `hike`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hiking_record_uuid` ON `hiking_record` (`uuid`)")
            // An index on the child column lets SQLite find the rows to cascade when a hike is
            // deleted without scanning the whole table; the location_id index below serves the
            // same role for location deletes.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hiking_record_hike_id` ON `hiking_record` (`hike_id`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hiking_record_location_id` ON `hiking_record` (`location_id`)")
            // References track_segment, which the next statement creates. SQLite accepts a foreign
            // key to a table that does not exist yet and only resolves it when rows are written,
            // so this order is legal.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `track_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_segment_id` INTEGER NOT NULL, `track_segment_uuid` TEXT, `location_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`track_segment_id`) REFERENCES `track_segment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_track_point_uuid` ON `track_point` (`uuid`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_track_point_track_segment_id` ON `track_point` (`track_segment_id`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_track_point_location_id` ON `track_point` (`location_id`)")
            // Deleting a hike cascades here, and each deleted segment cascades on to its track
            // points, so one hike delete removes its whole track tree.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `track_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hike_id` INTEGER NOT NULL, `hike_uuid` TEXT, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`hike_id`) REFERENCES `hike`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_track_segment_uuid` ON `track_segment` (`uuid`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_track_segment_hike_id` ON `track_segment` (`hike_id`)")
            // The only child of hiking_record. Unlike the other tables, it has no uuid, dirty or
            // update_sequence_number columns and no unique index.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `record_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_media_path` TEXT NOT NULL, `local_identifier` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `sync_url` TEXT NOT NULL, `record_id` INTEGER NOT NULL, FOREIGN KEY(`record_id`) REFERENCES `hiking_record`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_record_media_record_id` ON `record_media` (`record_id`)")
            // Stands alone with no foreign keys. Unlike the other tables with a uuid column, it
            // has no unique index on uuid, so duplicate uuids are accepted.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile_phone` TEXT NOT NULL, `locale` TEXT NOT NULL, `owner_id` TEXT, `updated_at` INTEGER NOT NULL)")
            // A bookkeeping table outside the entity set: dropAllTables never drops it, and
            // neither clearAllTables nor the tracker lists it.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Writes the same hash that was passed to the constructor above; REPLACE keeps exactly
            // one row under the fixed id.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5abdd6fb4b0a47543441248234bb5')")
        }

        // Drops only the seven entity tables and leaves room_master_table in place. SQLite removes
        // each table's indexes along with it, and IF EXISTS turns a missing table into a no-op
        // instead of an error.
        public override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `hike`")
            connection.execSQL("DROP TABLE IF EXISTS `location`")
            connection.execSQL("DROP TABLE IF EXISTS `hiking_record`")
            connection.execSQL("DROP TABLE IF EXISTS `track_point`")
            connection.execSQL("DROP TABLE IF EXISTS `track_segment`")
            connection.execSQL("DROP TABLE IF EXISTS `record_media`")
            connection.execSQL("DROP TABLE IF EXISTS `person`")
        }

        // Nothing extra runs on first creation; all setup lives in createAllTables and onOpen.
        public override fun onCreate(connection: SQLiteConnection) {}

        public override fun onOpen(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys = ON")
            this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
        }

        // Passes the connection straight to a_2.e; nothing else runs before a migration.
        public override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // Empty, so nothing extra runs after a migration.
        public override fun onPostMigrate(connection: SQLiteConnection) {}

        // Checks the tables in a fixed order: hike, location, hiking_record, track_point,
        // track_segment, record_media, person. For each one it builds the expected column map,
        // foreign-key set and index set, wraps them with the table name in a TableInfo, and compares
        // that with a_2.p for the same name using equals. The first mismatch returns f0_2 with
        // false and a message naming the table, its entity class and both objects. Only when all
        // seven match does it return success.
        public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val _columnsHike: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            // In each TableInfo.Column, the first argument is 1 only for id, matching its PRIMARY KEY. The last
            // argument is true exactly where the CREATE TABLE says NOT NULL; for example,
            // cover_path is nullable in the DDL and gets false below.
            _columnsHike.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsHike.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
            _columnsHike.put("start", TableInfo.Column("start", "INTEGER", true, 0, null, 1))
            _columnsHike.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, 1))
            _columnsHike.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
            _columnsHike.put("postscript", TableInfo.Column("postscript", "TEXT", true, 0, null, 1))
            _columnsHike.put("cover_url", TableInfo.Column("cover_url", "TEXT", true, 0, null, 1))
            _columnsHike.put("cover_path", TableInfo.Column("cover_path", "TEXT", false, 0, null, 1))
            _columnsHike.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
            _columnsHike.put("imported", TableInfo.Column("imported", "INTEGER", true, 0, null, 1))
            _columnsHike.put("page_view", TableInfo.Column("page_view", "INTEGER", true, 0, null, 1))
            _columnsHike.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null, 1))
            _columnsHike.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
            _columnsHike.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
            _columnsHike.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
            _columnsHike.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, 1))
            _columnsHike.put("load_weights", TableInfo.Column("load_weights", "TEXT", true, 0, null, 1))
            _columnsHike.put("fitness_level", TableInfo.Column("fitness_level", "INTEGER", true, 0, null, 1))
            _columnsHike.put("representative_point", TableInfo.Column("representative_point", "TEXT", false, 0, null, 1))
            // rpe_scale is the only nullable INTEGER column in hike; making it NOT NULL in the DDL
            // means flipping this argument to true as well.
            _columnsHike.put("rpe_scale", TableInfo.Column("rpe_scale", "INTEGER", false, 0, null, 1))
            _columnsHike.put("is_editor_pick", TableInfo.Column("is_editor_pick", "INTEGER", true, 0, null, 1))
            _columnsHike.put("is_owner", TableInfo.Column("is_owner", "INTEGER", true, 0, null, 1))
            _columnsHike.put("gear_list_id", TableInfo.Column("gear_list_id", "TEXT", false, 0, null, 1))
            _columnsHike.put("pathname", TableInfo.Column("pathname", "TEXT", true, 0, null, 1))
            _columnsHike.put("elevation_gain", TableInfo.Column("elevation_gain", "INTEGER", true, 0, null, 1))
            _columnsHike.put("highest_elevation", TableInfo.Column("highest_elevation", "INTEGER", true, 0, null, 1))
            _columnsHike.put("activity_type", TableInfo.Column("activity_type", "TEXT", true, 0, null, 1))
            _columnsHike.put("route_information", TableInfo.Column("route_information", "TEXT", true, 0, null, 1))
            _columnsHike.put("trail_id", TableInfo.Column("trail_id", "TEXT", false, 0, null, 1))
            _columnsHike.put("track_image_url", TableInfo.Column("track_image_url", "TEXT", false, 0, null, 1))
            _columnsHike.put("team_member_ids", TableInfo.Column("team_member_ids", "TEXT", false, 0, null, 1))
            _columnsHike.put("device", TableInfo.Column("device", "TEXT", false, 0, null, 1))
            _columnsHike.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
            _columnsHike.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, 1))
            _columnsHike.put("update_sequence_number", TableInfo.Column("update_sequence_number", "INTEGER", true, 0, null, 1))
            _columnsHike.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsHike.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            // Left empty to mirror the hike DDL, which declares no foreign keys.
            val _foreignKeysHike: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            val _indicesHike: MutableSet<TableInfo.Index> = LinkedHashSet()
            // Mirrors index_hike_uuid: the true flag matches UNIQUE in the DDL, and its single
            // column is listed with ASC order.
            _indicesHike.add(TableInfo.Index("index_hike_uuid", true, listOf("uuid"), listOf("ASC")))
            val _infoHike: TableInfo = TableInfo("hike", _columnsHike, _foreignKeysHike, _indicesHike)
            // a_2.p receives the table name and the connection; its result is used only in the
            // equality check and in the failure message.
            val _existingHike: TableInfo = TableInfo.read(connection, "hike")
            // If the two objects are not equal, the method returns here with false and the six
            // later tables are never checked. The message embeds both objects' string forms after
            // Expected and Found.
            if (!_infoHike.equals(_existingHike)) {
                return RoomOpenDelegate.ValidationResult(false, "hike(net.evvoro.evvoro.data.local.room.entity.Hike).\n Expected:\n" + _infoHike + "\n Found:\n" + _existingHike)
            }
            // Expected description of `location`. Its seven measurement columns, from latitude to
            // course, are all REAL and NOT NULL, as in the DDL.
            val _columnsLocation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsLocation.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
            _columnsLocation.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
            _columnsLocation.put("altitude", TableInfo.Column("altitude", "REAL", true, 0, null, 1))
            _columnsLocation.put("horizontal_accuracy", TableInfo.Column("horizontal_accuracy", "REAL", true, 0, null, 1))
            _columnsLocation.put("vertical_accuracy", TableInfo.Column("vertical_accuracy", "REAL", true, 0, null, 1))
            _columnsLocation.put("speed", TableInfo.Column("speed", "REAL", true, 0, null, 1))
            _columnsLocation.put("course", TableInfo.Column("course", "REAL", true, 0, null, 1))
            _columnsLocation.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
            _columnsLocation.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, 1))
            _columnsLocation.put("update_sequence_number", TableInfo.Column("update_sequence_number", "INTEGER", true, 0, null, 1))
            _columnsLocation.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsLocation.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            val _foreignKeysLocation: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            val _indicesLocation: MutableSet<TableInfo.Index> = LinkedHashSet()
            _indicesLocation.add(TableInfo.Index("index_location_uuid", true, listOf("uuid"), listOf("ASC")))
            val _infoLocation: TableInfo = TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation)
            val _existingLocation: TableInfo = TableInfo.read(connection, "location")
            if (!_infoLocation.equals(_existingLocation)) {
                return RoomOpenDelegate.ValidationResult(false, "location(net.evvoro.evvoro.data.local.room.entity.HikingLocation).\n Expected:\n" + _infoLocation + "\n Found:\n" + _existingLocation)
            }
            val _columnsHikingRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsHikingRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsHikingRecord.put("hike_id", TableInfo.Column("hike_id", "INTEGER", true, 0, null, 1))
            _columnsHikingRecord.put("hike_uuid", TableInfo.Column("hike_uuid", "TEXT", false, 0, null, 1))
            _columnsHikingRecord.put("recordDescription", TableInfo.Column("recordDescription", "TEXT", true, 0, null, 1))
            _columnsHikingRecord.put("weather", TableInfo.Column("weather", "TEXT", true, 0, null, 1))
            _columnsHikingRecord.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
            _columnsHikingRecord.put("location_id", TableInfo.Column("location_id", "INTEGER", true, 0, null, 1))
            _columnsHikingRecord.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, 1))
            _columnsHikingRecord.put("update_sequence_number", TableInfo.Column("update_sequence_number", "INTEGER", true, 0, null, 1))
            _columnsHikingRecord.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsHikingRecord.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            val _foreignKeysHikingRecord: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            // Each TableInfo.ForeignKey mirrors one FOREIGN KEY clause: the referenced table, the two CASCADE
            // actions as written in the DDL, the child column list and the parent column list.
            _foreignKeysHikingRecord.add(TableInfo.ForeignKey("hike", "CASCADE", "CASCADE", listOf("hike_id"), listOf("id")))
            _foreignKeysHikingRecord.add(TableInfo.ForeignKey("location", "CASCADE", "CASCADE", listOf("location_id"), listOf("id")))
            val _indicesHikingRecord: MutableSet<TableInfo.Index> = LinkedHashSet()
            _indicesHikingRecord.add(TableInfo.Index("index_hiking_record_uuid", true, listOf("uuid"), listOf("ASC")))
            // Non-unique indexes take false here, matching a plain CREATE INDEX in the DDL.
            _indicesHikingRecord.add(TableInfo.Index("index_hiking_record_hike_id", false, listOf("hike_id"), listOf("ASC")))
            _indicesHikingRecord.add(TableInfo.Index("index_hiking_record_location_id", false, listOf("location_id"), listOf("ASC")))
            val _infoHikingRecord: TableInfo = TableInfo("hiking_record", _columnsHikingRecord, _foreignKeysHikingRecord, _indicesHikingRecord)
            val _existingHikingRecord: TableInfo = TableInfo.read(connection, "hiking_record")
            if (!_infoHikingRecord.equals(_existingHikingRecord)) {
                return RoomOpenDelegate.ValidationResult(false, "hiking_record(net.evvoro.evvoro.data.local.room.entity.HikingRecord).\n Expected:\n" + _infoHikingRecord + "\n Found:\n" + _existingHikingRecord)
            }
            // track_point is checked before track_segment, the same order in which they are
            // created, even though it references that table.
            val _columnsTrackPoint: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsTrackPoint.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsTrackPoint.put("track_segment_id", TableInfo.Column("track_segment_id", "INTEGER", true, 0, null, 1))
            _columnsTrackPoint.put("track_segment_uuid", TableInfo.Column("track_segment_uuid", "TEXT", false, 0, null, 1))
            _columnsTrackPoint.put("location_id", TableInfo.Column("location_id", "INTEGER", true, 0, null, 1))
            _columnsTrackPoint.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
            _columnsTrackPoint.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, 1))
            _columnsTrackPoint.put("update_sequence_number", TableInfo.Column("update_sequence_number", "INTEGER", true, 0, null, 1))
            _columnsTrackPoint.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsTrackPoint.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            val _foreignKeysTrackPoint: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            _foreignKeysTrackPoint.add(TableInfo.ForeignKey("track_segment", "CASCADE", "CASCADE", listOf("track_segment_id"), listOf("id")))
            _foreignKeysTrackPoint.add(TableInfo.ForeignKey("location", "CASCADE", "CASCADE", listOf("location_id"), listOf("id")))
            val _indicesTrackPoint: MutableSet<TableInfo.Index> = LinkedHashSet()
            _indicesTrackPoint.add(TableInfo.Index("index_track_point_uuid", true, listOf("uuid"), listOf("ASC")))
            _indicesTrackPoint.add(TableInfo.Index("index_track_point_track_segment_id", false, listOf("track_segment_id"), listOf("ASC")))
            _indicesTrackPoint.add(TableInfo.Index("index_track_point_location_id", false, listOf("location_id"), listOf("ASC")))
            val _infoTrackPoint: TableInfo = TableInfo("track_point", _columnsTrackPoint, _foreignKeysTrackPoint, _indicesTrackPoint)
            val _existingTrackPoint: TableInfo = TableInfo.read(connection, "track_point")
            if (!_infoTrackPoint.equals(_existingTrackPoint)) {
                return RoomOpenDelegate.ValidationResult(false, "track_point(net.evvoro.evvoro.data.local.room.entity.TrackPoint).\n Expected:\n" + _infoTrackPoint + "\n Found:\n" + _existingTrackPoint)
            }
            // track_segment mirrors its DDL: one foreign key to hike and two indexes, of which
            // only the uuid one is unique.
            val _columnsTrackSegment: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsTrackSegment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsTrackSegment.put("hike_id", TableInfo.Column("hike_id", "INTEGER", true, 0, null, 1))
            _columnsTrackSegment.put("hike_uuid", TableInfo.Column("hike_uuid", "TEXT", false, 0, null, 1))
            _columnsTrackSegment.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
            _columnsTrackSegment.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, 1))
            _columnsTrackSegment.put("update_sequence_number", TableInfo.Column("update_sequence_number", "INTEGER", true, 0, null, 1))
            _columnsTrackSegment.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsTrackSegment.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            val _foreignKeysTrackSegment: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            _foreignKeysTrackSegment.add(TableInfo.ForeignKey("hike", "CASCADE", "CASCADE", listOf("hike_id"), listOf("id")))
            val _indicesTrackSegment: MutableSet<TableInfo.Index> = LinkedHashSet()
            _indicesTrackSegment.add(TableInfo.Index("index_track_segment_uuid", true, listOf("uuid"), listOf("ASC")))
            _indicesTrackSegment.add(TableInfo.Index("index_track_segment_hike_id", false, listOf("hike_id"), listOf("ASC")))
            val _infoTrackSegment: TableInfo = TableInfo("track_segment", _columnsTrackSegment, _foreignKeysTrackSegment, _indicesTrackSegment)
            val _existingTrackSegment: TableInfo = TableInfo.read(connection, "track_segment")
            if (!_infoTrackSegment.equals(_existingTrackSegment)) {
                return RoomOpenDelegate.ValidationResult(false, "track_segment(net.evvoro.evvoro.data.local.room.entity.TrackSegment).\n Expected:\n" + _infoTrackSegment + "\n Found:\n" + _existingTrackSegment)
            }
            // record_media has no unique index, so its expected index set below holds only the
            // non-unique record_id index.
            val _columnsRecordMedia: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsRecordMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsRecordMedia.put("record_media_path", TableInfo.Column("record_media_path", "TEXT", true, 0, null, 1))
            _columnsRecordMedia.put("local_identifier", TableInfo.Column("local_identifier", "TEXT", true, 0, null, 1))
            _columnsRecordMedia.put("mime_type", TableInfo.Column("mime_type", "TEXT", true, 0, null, 1))
            _columnsRecordMedia.put("sync_url", TableInfo.Column("sync_url", "TEXT", true, 0, null, 1))
            _columnsRecordMedia.put("record_id", TableInfo.Column("record_id", "INTEGER", true, 0, null, 1))
            val _foreignKeysRecordMedia: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            _foreignKeysRecordMedia.add(TableInfo.ForeignKey("hiking_record", "CASCADE", "CASCADE", listOf("record_id"), listOf("id")))
            val _indicesRecordMedia: MutableSet<TableInfo.Index> = LinkedHashSet()
            _indicesRecordMedia.add(TableInfo.Index("index_record_media_record_id", false, listOf("record_id"), listOf("ASC")))
            val _infoRecordMedia: TableInfo = TableInfo("record_media", _columnsRecordMedia, _foreignKeysRecordMedia, _indicesRecordMedia)
            val _existingRecordMedia: TableInfo = TableInfo.read(connection, "record_media")
            if (!_infoRecordMedia.equals(_existingRecordMedia)) {
                return RoomOpenDelegate.ValidationResult(false, "record_media(net.evvoro.evvoro.data.local.room.entity.RecordMedia).\n Expected:\n" + _infoRecordMedia + "\n Found:\n" + _existingRecordMedia)
            }
            val _columnsPerson: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsPerson.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columnsPerson.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
            _columnsPerson.put("encoded_id", TableInfo.Column("encoded_id", "TEXT", true, 0, null, 1))
            _columnsPerson.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
            _columnsPerson.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
            _columnsPerson.put("mobile_phone", TableInfo.Column("mobile_phone", "TEXT", true, 0, null, 1))
            _columnsPerson.put("locale", TableInfo.Column("locale", "TEXT", true, 0, null, 1))
            _columnsPerson.put("owner_id", TableInfo.Column("owner_id", "TEXT", false, 0, null, 1))
            _columnsPerson.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
            val _foreignKeysPerson: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            // Both sets stay empty for person, matching a CREATE TABLE with no foreign keys and no
            // CREATE INDEX; an index added to the person DDL has to be added here too.
            val _indicesPerson: MutableSet<TableInfo.Index> = LinkedHashSet()
            val _infoPerson: TableInfo = TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson)
            val _existingPerson: TableInfo = TableInfo.read(connection, "person")
            if (!_infoPerson.equals(_existingPerson)) {
                return RoomOpenDelegate.ValidationResult(false, "person(net.evvoro.evvoro.data.local.room.entity.Person).\n Expected:\n" + _infoPerson + "\n Found:\n" + _existingPerson)
            }
            // Reached only after all seven comparisons succeed; the null message means there is
            // nothing to report.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    /**
     * Passes the same seven table names as the tracker, in creation order, so a new table has to
     * be added to both lists. What the true flag does is decided inside performClear.
     */
    public override fun clearAllTables() {
        performClear(true, "hike", "location", "hiking_record", "track_point", "track_segment", "record_media", "person")
    }

    /**
     * Both maps stay empty, matching a schema whose createAllTables declares no views. The
     * trailing arguments repeat the seven entity table names.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "hike", "location", "hiking_record", "track_point", "track_segment", "record_media", "person")
    }

    /**
     * Keys are the DAO interfaces, not the _Impl classes, and each value is whatever the matching
     * implementation's getRequiredConverters returns. A new DAO needs its own entry here as well
     * as a getter.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().also {
        it.put(HikeDao::class, HikeDao_Impl.getRequiredConverters())
        it.put(HikingLocationDao::class, HikingLocationDao_Impl.getRequiredConverters())
        it.put(HikingRecordDao::class, HikingRecordDao_Impl.getRequiredConverters())
        it.put(TrackSegmentDao::class, TrackSegmentDao_Impl.getRequiredConverters())
        it.put(TrackPointDao::class, TrackPointDao_Impl.getRequiredConverters())
        it.put(RecordMediaDao::class, RecordMediaDao_Impl.getRequiredConverters())
        it.put(PersonDao::class, PersonDao_Impl.getRequiredConverters())
    }

    /**
     * Returns a new empty set on every call, because no auto-migration specs are declared.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * Always returns an empty list, whatever specs are passed in, so this class supplies no
     * automatic migrations.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    /**
     * Each getter reads its lazy field, so repeated calls return the same DAO instance.
     */
    public override fun hikeDAO(): HikeDao = _hikeDao.value

    public override fun hikingLocationDAO(): HikingLocationDao = _hikingLocationDao.value

    public override fun hikingRecordDAO(): HikingRecordDao = _hikingRecordDao.value

    public override fun personDao(): PersonDao = _personDao.value

    public override fun recordMediaDAO(): RecordMediaDao = _recordMediaDao.value

    public override fun trackPointDAO(): TrackPointDao = _trackPointDao.value

    public override fun trackSegmentDAO(): TrackSegmentDao = _trackSegmentDao.value
}
