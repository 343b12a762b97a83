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

import androidx.room.f0_2
import androidx.room.g0_2
import androidx.room.k
import androidx.room.util.d_2
import androidx.room.util.e_2
import androidx.room.util.f_2
import androidx.room.util.g_2

import kotlin.reflect.KClass

import migration.SchemaMigration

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

import sql.SqlExecutor

import app.storage.db.DbConnection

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
    public override fun createOpenDelegate(): g0_2 = object : g0_2(13, "9dd5abdd6fb4b0a47543441248234bb5", "a3e0a1dc4454a95042f9d9f06ce2504f") {
        // Runs the DDL on the given connection, one statement at a time. Every CREATE uses IF NOT
        // EXISTS, so running it against a database that already has these tables leaves them and
        // their rows untouched. The final INSERT OR REPLACE keeps a single row under its fixed id
        // rather than adding another.
        public override fun createAllTables(connection: DbConnection) {
            // Parent of hiking_record and track_segment. AUTOINCREMENT means SQLite never reuses
            // an id, even after the highest row is deleted. The nullable columns (cover_path,
            // user_id, representative_point, rpe_scale, gear_list_id, trail_id, track_image_url,
            // team_member_ids, device, source) are mirrored with a false last argument in
            // onValidateSchema.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `hike` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `description` TEXT NOT NULL, `postscript` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `cover_path` TEXT, `tags` TEXT NOT NULL, `imported` INTEGER NOT NULL, `page_view` INTEGER NOT NULL, `privacy` TEXT NOT NULL, `user_id` TEXT, `created_at` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `load_weights` TEXT NOT NULL, `fitness_level` INTEGER NOT NULL, `representative_point` TEXT, `rpe_scale` INTEGER, `is_editor_pick` INTEGER NOT NULL, `is_owner` INTEGER NOT NULL, `gear_list_id` TEXT, `pathname` TEXT NOT NULL, `elevation_gain` INTEGER NOT NULL, `highest_elevation` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `route_information` TEXT NOT NULL, `trail_id` TEXT, `track_image_url` TEXT, `team_member_ids` TEXT, `device` TEXT, `source` TEXT, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL)", connection)
            // Unique on uuid, so inserting a second hike with an existing uuid fails with a
            // constraint error unless the statement names a conflict resolution.
            SqlExecutor.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_hike_uuid` ON `hike` (`uuid`)", connection)
            // Has no foreign keys itself, but hiking_record and track_point both point at it. Once
            // enforcement is on, deleting a location row also deletes every record and track point
            // that references it.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `horizontal_accuracy` REAL NOT NULL, `vertical_accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `course` REAL NOT NULL, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL)", connection)
            SqlExecutor.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_uuid` ON `location` (`uuid`)", connection)
            // Holds both hike_id, the enforced link, and hike_uuid, a nullable text column with no
            // constraint; only hike_id takes part in the cascade. ON UPDATE CASCADE rewrites
            // hike_id in child rows if a hike's id changes.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `hiking_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hike_id` INTEGER NOT NULL, `hike_uuid` TEXT, `recordDescription` TEXT NOT NULL, `weather` TEXT NOT NULL, `date` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`hike_id`) REFERENCES `hike`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", connection)
            SqlExecutor.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_hiking_record_uuid` ON `hiking_record` (`uuid`)", connection)
            // An index on the child column lets SQLite find the rows to cascade when a hike is
            // deleted without scanning the whole table; the location_id index below serves the
            // same role for location deletes.
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_hiking_record_hike_id` ON `hiking_record` (`hike_id`)", connection)
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_hiking_record_location_id` ON `hiking_record` (`location_id`)", connection)
            // References track_segment, which the next statement creates. SQLite accepts a foreign
            // key to a table that does not exist yet and only resolves it when rows are written,
            // so this order is legal.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `track_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_segment_id` INTEGER NOT NULL, `track_segment_uuid` TEXT, `location_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`track_segment_id`) REFERENCES `track_segment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", connection)
            SqlExecutor.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_track_point_uuid` ON `track_point` (`uuid`)", connection)
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_track_point_track_segment_id` ON `track_point` (`track_segment_id`)", connection)
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_track_point_location_id` ON `track_point` (`location_id`)", connection)
            // Deleting a hike cascades here, and each deleted segment cascades on to its track
            // points, so one hike delete removes its whole track tree.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `track_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hike_id` INTEGER NOT NULL, `hike_uuid` TEXT, `date` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `update_sequence_number` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, FOREIGN KEY(`hike_id`) REFERENCES `hike`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", connection)
            SqlExecutor.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_track_segment_uuid` ON `track_segment` (`uuid`)", connection)
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_track_segment_hike_id` ON `track_segment` (`hike_id`)", connection)
            // The only child of hiking_record. Unlike the other tables, it has no uuid, dirty or
            // update_sequence_number columns and no unique index.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `record_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_media_path` TEXT NOT NULL, `local_identifier` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `sync_url` TEXT NOT NULL, `record_id` INTEGER NOT NULL, FOREIGN KEY(`record_id`) REFERENCES `hiking_record`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", connection)
            SqlExecutor.execute("CREATE INDEX IF NOT EXISTS `index_record_media_record_id` ON `record_media` (`record_id`)", connection)
            // Stands alone with no foreign keys. Unlike the other tables with a uuid column, it
            // has no unique index on uuid, so duplicate uuids are accepted.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `encoded_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile_phone` TEXT NOT NULL, `locale` TEXT NOT NULL, `owner_id` TEXT, `updated_at` INTEGER NOT NULL)", connection)
            // A bookkeeping table outside the entity set: dropAllTables never drops it, and
            // neither clearAllTables nor the tracker lists it.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
            // Writes the same hash that was passed to the constructor above; REPLACE keeps exactly
            // one row under the fixed id.
            SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5abdd6fb4b0a47543441248234bb5')", connection)
        }

        // Drops only the seven entity tables and leaves room_master_table in place. SQLite removes
        // each table's indexes along with it, and IF EXISTS turns a missing table into a no-op
        // instead of an error.
        public override fun dropAllTables(connection: DbConnection) {
            SqlExecutor.execute("DROP TABLE IF EXISTS `hike`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `location`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `hiking_record`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `track_point`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `track_segment`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `record_media`", connection)
            SqlExecutor.execute("DROP TABLE IF EXISTS `person`", connection)
        }

        // Nothing extra runs on first creation; all setup lives in createAllTables and onOpen.
        public override fun onCreate(connection: DbConnection) {}

        public override fun onOpen(connection: DbConnection) {
            SqlExecutor.execute("PRAGMA foreign_keys = ON", connection)
            this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
        }

        // Passes the connection straight to a_2.e; nothing else runs before a migration.
        public override fun onPreMigrate(connection: DbConnection) {
            androidx.room.util.a_2.e(connection)
        }

        // Empty, so nothing extra runs after a migration.
        public override fun onPostMigrate(connection: DbConnection) {}

        // Checks the tables in a fixed order: hike, location, hiking_record, track_point,
        // track_segment, record_media, person. For each one it builds the expected column map,
        // foreign-key set and index set, wraps them with the table name in a g_2, and compares
        // that with a_2.p for the same name using equals. The first mismatch returns f0_2 with
        // false and a message naming the table, its entity class and both objects. Only when all
        // seven match does it return success.
        public override fun onValidateSchema(connection: DbConnection): f0_2 {
            val _columnsHike: MutableMap<String, d_2> = LinkedHashMap()
            // In each d_2, the first argument is 1 only for id, matching its PRIMARY KEY. The last
            // argument is true exactly where the CREATE TABLE says NOT NULL; for example,
            // cover_path is nullable in the DDL and gets false below.
            _columnsHike.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsHike.put("name", d_2(0, 1, "name", "TEXT", null, true))
            _columnsHike.put("start", d_2(0, 1, "start", "INTEGER", null, true))
            _columnsHike.put("end", d_2(0, 1, "end", "INTEGER", null, true))
            _columnsHike.put("description", d_2(0, 1, "description", "TEXT", null, true))
            _columnsHike.put("postscript", d_2(0, 1, "postscript", "TEXT", null, true))
            _columnsHike.put("cover_url", d_2(0, 1, "cover_url", "TEXT", null, true))
            _columnsHike.put("cover_path", d_2(0, 1, "cover_path", "TEXT", null, false))
            _columnsHike.put("tags", d_2(0, 1, "tags", "TEXT", null, true))
            _columnsHike.put("imported", d_2(0, 1, "imported", "INTEGER", null, true))
            _columnsHike.put("page_view", d_2(0, 1, "page_view", "INTEGER", null, true))
            _columnsHike.put("privacy", d_2(0, 1, "privacy", "TEXT", null, true))
            _columnsHike.put("user_id", d_2(0, 1, "user_id", "TEXT", null, false))
            _columnsHike.put("created_at", d_2(0, 1, "created_at", "INTEGER", null, true))
            _columnsHike.put("duration", d_2(0, 1, "duration", "INTEGER", null, true))
            _columnsHike.put("distance", d_2(0, 1, "distance", "INTEGER", null, true))
            _columnsHike.put("load_weights", d_2(0, 1, "load_weights", "TEXT", null, true))
            _columnsHike.put("fitness_level", d_2(0, 1, "fitness_level", "INTEGER", null, true))
            _columnsHike.put("representative_point", d_2(0, 1, "representative_point", "TEXT", null, false))
            // rpe_scale is the only nullable INTEGER column in hike; making it NOT NULL in the DDL
            // means flipping this argument to true as well.
            _columnsHike.put("rpe_scale", d_2(0, 1, "rpe_scale", "INTEGER", null, false))
            _columnsHike.put("is_editor_pick", d_2(0, 1, "is_editor_pick", "INTEGER", null, true))
            _columnsHike.put("is_owner", d_2(0, 1, "is_owner", "INTEGER", null, true))
            _columnsHike.put("gear_list_id", d_2(0, 1, "gear_list_id", "TEXT", null, false))
            _columnsHike.put("pathname", d_2(0, 1, "pathname", "TEXT", null, true))
            _columnsHike.put("elevation_gain", d_2(0, 1, "elevation_gain", "INTEGER", null, true))
            _columnsHike.put("highest_elevation", d_2(0, 1, "highest_elevation", "INTEGER", null, true))
            _columnsHike.put("activity_type", d_2(0, 1, "activity_type", "TEXT", null, true))
            _columnsHike.put("route_information", d_2(0, 1, "route_information", "TEXT", null, true))
            _columnsHike.put("trail_id", d_2(0, 1, "trail_id", "TEXT", null, false))
            _columnsHike.put("track_image_url", d_2(0, 1, "track_image_url", "TEXT", null, false))
            _columnsHike.put("team_member_ids", d_2(0, 1, "team_member_ids", "TEXT", null, false))
            _columnsHike.put("device", d_2(0, 1, "device", "TEXT", null, false))
            _columnsHike.put("source", d_2(0, 1, "source", "TEXT", null, false))
            _columnsHike.put("dirty", d_2(0, 1, "dirty", "INTEGER", null, true))
            _columnsHike.put("update_sequence_number", d_2(0, 1, "update_sequence_number", "INTEGER", null, true))
            _columnsHike.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsHike.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            // Left empty to mirror the hike DDL, which declares no foreign keys.
            val _foreignKeysHike: MutableSet<e_2> = LinkedHashSet()
            val _indicesHike: MutableSet<f_2> = LinkedHashSet()
            // Mirrors index_hike_uuid: the true flag matches UNIQUE in the DDL, and its single
            // column is listed with ASC order.
            _indicesHike.add(f_2("index_hike_uuid", true, listOf("uuid"), listOf("ASC")))
            val _infoHike: g_2 = g_2("hike", _columnsHike, _foreignKeysHike, _indicesHike)
            // a_2.p receives the table name and the connection; its result is used only in the
            // equality check and in the failure message.
            val _existingHike: g_2 = androidx.room.util.a_2.p("hike", connection)
            // If the two objects are not equal, the method returns here with false and the six
            // later tables are never checked. The message embeds both objects' string forms after
            // Expected and Found.
            if (!_infoHike.equals(_existingHike)) {
                return f0_2("hike(net.evvoro.evvoro.data.local.room.entity.Hike).\n Expected:\n" + _infoHike + "\n Found:\n" + _existingHike, false)
            }
            // Expected description of `location`. Its seven measurement columns, from latitude to
            // course, are all REAL and NOT NULL, as in the DDL.
            val _columnsLocation: MutableMap<String, d_2> = LinkedHashMap()
            _columnsLocation.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsLocation.put("latitude", d_2(0, 1, "latitude", "REAL", null, true))
            _columnsLocation.put("longitude", d_2(0, 1, "longitude", "REAL", null, true))
            _columnsLocation.put("altitude", d_2(0, 1, "altitude", "REAL", null, true))
            _columnsLocation.put("horizontal_accuracy", d_2(0, 1, "horizontal_accuracy", "REAL", null, true))
            _columnsLocation.put("vertical_accuracy", d_2(0, 1, "vertical_accuracy", "REAL", null, true))
            _columnsLocation.put("speed", d_2(0, 1, "speed", "REAL", null, true))
            _columnsLocation.put("course", d_2(0, 1, "course", "REAL", null, true))
            _columnsLocation.put("date", d_2(0, 1, "date", "INTEGER", null, true))
            _columnsLocation.put("dirty", d_2(0, 1, "dirty", "INTEGER", null, true))
            _columnsLocation.put("update_sequence_number", d_2(0, 1, "update_sequence_number", "INTEGER", null, true))
            _columnsLocation.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsLocation.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            val _foreignKeysLocation: MutableSet<e_2> = LinkedHashSet()
            val _indicesLocation: MutableSet<f_2> = LinkedHashSet()
            _indicesLocation.add(f_2("index_location_uuid", true, listOf("uuid"), listOf("ASC")))
            val _infoLocation: g_2 = g_2("location", _columnsLocation, _foreignKeysLocation, _indicesLocation)
            val _existingLocation: g_2 = androidx.room.util.a_2.p("location", connection)
            if (!_infoLocation.equals(_existingLocation)) {
                return f0_2("location(net.evvoro.evvoro.data.local.room.entity.HikingLocation).\n Expected:\n" + _infoLocation + "\n Found:\n" + _existingLocation, false)
            }
            val _columnsHikingRecord: MutableMap<String, d_2> = LinkedHashMap()
            _columnsHikingRecord.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsHikingRecord.put("hike_id", d_2(0, 1, "hike_id", "INTEGER", null, true))
            _columnsHikingRecord.put("hike_uuid", d_2(0, 1, "hike_uuid", "TEXT", null, false))
            _columnsHikingRecord.put("recordDescription", d_2(0, 1, "recordDescription", "TEXT", null, true))
            _columnsHikingRecord.put("weather", d_2(0, 1, "weather", "TEXT", null, true))
            _columnsHikingRecord.put("date", d_2(0, 1, "date", "INTEGER", null, true))
            _columnsHikingRecord.put("location_id", d_2(0, 1, "location_id", "INTEGER", null, true))
            _columnsHikingRecord.put("dirty", d_2(0, 1, "dirty", "INTEGER", null, true))
            _columnsHikingRecord.put("update_sequence_number", d_2(0, 1, "update_sequence_number", "INTEGER", null, true))
            _columnsHikingRecord.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsHikingRecord.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            val _foreignKeysHikingRecord: MutableSet<e_2> = LinkedHashSet()
            // Each e_2 mirrors one FOREIGN KEY clause: the referenced table, the two CASCADE
            // actions as written in the DDL, the child column list and the parent column list.
            _foreignKeysHikingRecord.add(e_2("hike", "CASCADE", "CASCADE", listOf("hike_id"), listOf("id")))
            _foreignKeysHikingRecord.add(e_2("location", "CASCADE", "CASCADE", listOf("location_id"), listOf("id")))
            val _indicesHikingRecord: MutableSet<f_2> = LinkedHashSet()
            _indicesHikingRecord.add(f_2("index_hiking_record_uuid", true, listOf("uuid"), listOf("ASC")))
            // Non-unique indexes take false here, matching a plain CREATE INDEX in the DDL.
            _indicesHikingRecord.add(f_2("index_hiking_record_hike_id", false, listOf("hike_id"), listOf("ASC")))
            _indicesHikingRecord.add(f_2("index_hiking_record_location_id", false, listOf("location_id"), listOf("ASC")))
            val _infoHikingRecord: g_2 = g_2("hiking_record", _columnsHikingRecord, _foreignKeysHikingRecord, _indicesHikingRecord)
            val _existingHikingRecord: g_2 = androidx.room.util.a_2.p("hiking_record", connection)
            if (!_infoHikingRecord.equals(_existingHikingRecord)) {
                return f0_2("hiking_record(net.evvoro.evvoro.data.local.room.entity.HikingRecord).\n Expected:\n" + _infoHikingRecord + "\n Found:\n" + _existingHikingRecord, false)
            }
            // track_point is checked before track_segment, the same order in which they are
            // created, even though it references that table.
            val _columnsTrackPoint: MutableMap<String, d_2> = LinkedHashMap()
            _columnsTrackPoint.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsTrackPoint.put("track_segment_id", d_2(0, 1, "track_segment_id", "INTEGER", null, true))
            _columnsTrackPoint.put("track_segment_uuid", d_2(0, 1, "track_segment_uuid", "TEXT", null, false))
            _columnsTrackPoint.put("location_id", d_2(0, 1, "location_id", "INTEGER", null, true))
            _columnsTrackPoint.put("date", d_2(0, 1, "date", "INTEGER", null, true))
            _columnsTrackPoint.put("dirty", d_2(0, 1, "dirty", "INTEGER", null, true))
            _columnsTrackPoint.put("update_sequence_number", d_2(0, 1, "update_sequence_number", "INTEGER", null, true))
            _columnsTrackPoint.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsTrackPoint.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            val _foreignKeysTrackPoint: MutableSet<e_2> = LinkedHashSet()
            _foreignKeysTrackPoint.add(e_2("track_segment", "CASCADE", "CASCADE", listOf("track_segment_id"), listOf("id")))
            _foreignKeysTrackPoint.add(e_2("location", "CASCADE", "CASCADE", listOf("location_id"), listOf("id")))
            val _indicesTrackPoint: MutableSet<f_2> = LinkedHashSet()
            _indicesTrackPoint.add(f_2("index_track_point_uuid", true, listOf("uuid"), listOf("ASC")))
            _indicesTrackPoint.add(f_2("index_track_point_track_segment_id", false, listOf("track_segment_id"), listOf("ASC")))
            _indicesTrackPoint.add(f_2("index_track_point_location_id", false, listOf("location_id"), listOf("ASC")))
            val _infoTrackPoint: g_2 = g_2("track_point", _columnsTrackPoint, _foreignKeysTrackPoint, _indicesTrackPoint)
            val _existingTrackPoint: g_2 = androidx.room.util.a_2.p("track_point", connection)
            if (!_infoTrackPoint.equals(_existingTrackPoint)) {
                return f0_2("track_point(net.evvoro.evvoro.data.local.room.entity.TrackPoint).\n Expected:\n" + _infoTrackPoint + "\n Found:\n" + _existingTrackPoint, false)
            }
            // track_segment mirrors its DDL: one foreign key to hike and two indexes, of which
            // only the uuid one is unique.
            val _columnsTrackSegment: MutableMap<String, d_2> = LinkedHashMap()
            _columnsTrackSegment.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsTrackSegment.put("hike_id", d_2(0, 1, "hike_id", "INTEGER", null, true))
            _columnsTrackSegment.put("hike_uuid", d_2(0, 1, "hike_uuid", "TEXT", null, false))
            _columnsTrackSegment.put("date", d_2(0, 1, "date", "INTEGER", null, true))
            _columnsTrackSegment.put("dirty", d_2(0, 1, "dirty", "INTEGER", null, true))
            _columnsTrackSegment.put("update_sequence_number", d_2(0, 1, "update_sequence_number", "INTEGER", null, true))
            _columnsTrackSegment.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsTrackSegment.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            val _foreignKeysTrackSegment: MutableSet<e_2> = LinkedHashSet()
            _foreignKeysTrackSegment.add(e_2("hike", "CASCADE", "CASCADE", listOf("hike_id"), listOf("id")))
            val _indicesTrackSegment: MutableSet<f_2> = LinkedHashSet()
            _indicesTrackSegment.add(f_2("index_track_segment_uuid", true, listOf("uuid"), listOf("ASC")))
            _indicesTrackSegment.add(f_2("index_track_segment_hike_id", false, listOf("hike_id"), listOf("ASC")))
            val _infoTrackSegment: g_2 = g_2("track_segment", _columnsTrackSegment, _foreignKeysTrackSegment, _indicesTrackSegment)
            val _existingTrackSegment: g_2 = androidx.room.util.a_2.p("track_segment", connection)
            if (!_infoTrackSegment.equals(_existingTrackSegment)) {
                return f0_2("track_segment(net.evvoro.evvoro.data.local.room.entity.TrackSegment).\n Expected:\n" + _infoTrackSegment + "\n Found:\n" + _existingTrackSegment, false)
            }
            // record_media has no unique index, so its expected index set below holds only the
            // non-unique record_id index.
            val _columnsRecordMedia: MutableMap<String, d_2> = LinkedHashMap()
            _columnsRecordMedia.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsRecordMedia.put("record_media_path", d_2(0, 1, "record_media_path", "TEXT", null, true))
            _columnsRecordMedia.put("local_identifier", d_2(0, 1, "local_identifier", "TEXT", null, true))
            _columnsRecordMedia.put("mime_type", d_2(0, 1, "mime_type", "TEXT", null, true))
            _columnsRecordMedia.put("sync_url", d_2(0, 1, "sync_url", "TEXT", null, true))
            _columnsRecordMedia.put("record_id", d_2(0, 1, "record_id", "INTEGER", null, true))
            val _foreignKeysRecordMedia: MutableSet<e_2> = LinkedHashSet()
            _foreignKeysRecordMedia.add(e_2("hiking_record", "CASCADE", "CASCADE", listOf("record_id"), listOf("id")))
            val _indicesRecordMedia: MutableSet<f_2> = LinkedHashSet()
            _indicesRecordMedia.add(f_2("index_record_media_record_id", false, listOf("record_id"), listOf("ASC")))
            val _infoRecordMedia: g_2 = g_2("record_media", _columnsRecordMedia, _foreignKeysRecordMedia, _indicesRecordMedia)
            val _existingRecordMedia: g_2 = androidx.room.util.a_2.p("record_media", connection)
            if (!_infoRecordMedia.equals(_existingRecordMedia)) {
                return f0_2("record_media(net.evvoro.evvoro.data.local.room.entity.RecordMedia).\n Expected:\n" + _infoRecordMedia + "\n Found:\n" + _existingRecordMedia, false)
            }
            val _columnsPerson: MutableMap<String, d_2> = LinkedHashMap()
            _columnsPerson.put("id", d_2(1, 1, "id", "INTEGER", null, true))
            _columnsPerson.put("uuid", d_2(0, 1, "uuid", "TEXT", null, true))
            _columnsPerson.put("encoded_id", d_2(0, 1, "encoded_id", "TEXT", null, true))
            _columnsPerson.put("name", d_2(0, 1, "name", "TEXT", null, true))
            _columnsPerson.put("email", d_2(0, 1, "email", "TEXT", null, true))
            _columnsPerson.put("mobile_phone", d_2(0, 1, "mobile_phone", "TEXT", null, true))
            _columnsPerson.put("locale", d_2(0, 1, "locale", "TEXT", null, true))
            _columnsPerson.put("owner_id", d_2(0, 1, "owner_id", "TEXT", null, false))
            _columnsPerson.put("updated_at", d_2(0, 1, "updated_at", "INTEGER", null, true))
            val _foreignKeysPerson: MutableSet<e_2> = LinkedHashSet()
            // Both sets stay empty for person, matching a CREATE TABLE with no foreign keys and no
            // CREATE INDEX; an index added to the person DDL has to be added here too.
            val _indicesPerson: MutableSet<f_2> = LinkedHashSet()
            val _infoPerson: g_2 = g_2("person", _columnsPerson, _foreignKeysPerson, _indicesPerson)
            val _existingPerson: g_2 = androidx.room.util.a_2.p("person", connection)
            if (!_infoPerson.equals(_existingPerson)) {
                return f0_2("person(net.evvoro.evvoro.data.local.room.entity.Person).\n Expected:\n" + _infoPerson + "\n Found:\n" + _existingPerson, false)
            }
            // Reached only after all seven comparisons succeed; the null message means there is
            // nothing to report.
            return f0_2(null, true)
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
    public override fun createInvalidationTracker(): androidx.room.k {
        val _shadowTablesMap: MutableMap<String, Set<String>> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return androidx.room.k(this, _shadowTablesMap, _viewTables, "hike", "location", "hiking_record", "track_point", "track_segment", "record_media", "person")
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
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out Any>> = mutableSetOf<KClass<out Any>>()

    /**
     * Always returns an empty list, whatever specs are passed in, so this class supplies no
     * automatic migrations.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out Any>, Any>): List<SchemaMigration> = mutableListOf<SchemaMigration>()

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
