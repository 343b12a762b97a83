/*
 * Carries an on-disk Room database forward one schema version at a time, from version 1 up to
 * version 13, using raw SQL on SupportSQLiteDatabase. Each private factory returns a fresh
 * Migration whose start and end versions are consecutive. allMigrations hands all twelve to the
 * caller, so an install at any earlier version can be walked step by step to the newest schema.
 * Most steps only add columns to hike, but the 2→3 and 5→6 steps also rebuild tables, backfill
 * uuid links between parent and child rows and recreate indexes, so their statement order matters.
 */
package net.evvoro.evvoro.data.local.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.presentation.util.extensions.getAppName

/**
 * Each factory builds a new Migration every time it is called, so the object holds no state
 * besides the version constant.
 */
object AppDatabaseMigrations {
    /**
     * Must equal the end version of the last step in allMigrations (12→13 here); raising it
     * without adding a matching step leaves no path from 13 to the new version.
     */
    const val LATEST_VERSION = 13

    /**
     * Rebuilds the hike_id index on track_segment; dropping it first lets the plain CREATE INDEX
     * succeed whether or not an index of that name already exists.
     */
    private fun migration1To2() = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP INDEX IF EXISTS index_track_segment_hike_id")
            db.execSQL("CREATE INDEX index_track_segment_hike_id ON track_segment (\n" + " hike_id\tASC\n" + ");")
        }
    }

    /**
     * Resets the expunged_* tables and person, then rebuilds hike so its column layout matches the
     * new definition.
     */
    private fun migration2To3() = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping before creating means any rows these tables held at version 2 are
            // discarded, so the CREATE TABLE IF NOT EXISTS statements that follow always build
            // empty tables.
            db.execSQL("DROP TABLE IF EXISTS expunged_hike;")
            db.execSQL("DROP TABLE IF EXISTS expunged_record;")
            db.execSQL("DROP TABLE IF EXISTS expunged_record_media;")
            db.execSQL("DROP TABLE IF EXISTS expunged_track_point;")
            db.execSQL("DROP TABLE IF EXISTS expunged_track_segment;")
            db.execSQL("DROP TABLE IF EXISTS person;")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS expunged_hike (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "hike_uuid TEXT, " +
                        "update_sequence_number INTEGER NOT NULL," +
                        " user_id TEXT);"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS expunged_record (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "hike_uuid TEXT, " +
                        "record_uuid TEXT, " +
                        "update_sequence_number INTEGER NOT NULL, " +
                        "user_id TEXT);"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS expunged_record_media " +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "record_media_uuid TEXT, url TEXT NOT NULL, " +
                        "user_id TEXT);"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS expunged_track_point (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "point_uuid TEXT, " +
                        "segment_uuid TEXT, " +
                        "update_sequence_number INTEGER NOT NULL, " +
                        "user_id TEXT);"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS expunged_track_segment (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "hike_uuid TEXT, " +
                        "segment_uuid TEXT, " +
                        "update_sequence_number INTEGER NOT NULL, " +
                        "user_id TEXT);"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS person ( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "uuid TEXT NOT NULL, " +
                        "encoded_id TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "email TEXT NOT NULL, " +
                        "mobile_phone TEXT NOT NULL, " +
                        "locale TEXT NOT NULL, " +
                        "owner_id TEXT, " +
                        "updated_at INTEGER NOT NULL);"
            )
            // SQLite's ALTER TABLE cannot change an existing column's type or nullability, so hike
            // is rebuilt by copying its rows into hike_new, dropping the old table and renaming
            // the new one into its place.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS hike_new (\n" +
                        "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    start INTEGER NOT NULL,\n" +
                        "    end INTEGER NOT NULL,\n" +
                        "    description TEXT NOT NULL,\n" +
                        "    postscript TEXT NOT NULL,\n" +
                        "    cover_url TEXT NOT NULL,\n" +
                        "    cover_path TEXT NULL,\n" +
                        "    tags TEXT NOT NULL,\n" +
                        "    imported INTEGER NOT NULL,\n" +
                        "    page_view INTEGER NOT NULL,\n" +
                        "    privacy TEXT NOT NULL,\n" +
                        "    user_id TEXT NULL,\n" +
                        "    dirty INTEGER NOT NULL,\n" +
                        "    update_sequence_number INTEGER NOT NULL,\n" +
                        "    uuid TEXT NOT NULL,\n" +
                        "    encoded_id TEXT NOT NULL\n" +
                        ");"
            )

            // id is copied as-is, so hike_id values stored in other tables still point at the same
            // hikes. user_id is not in the column list, so it is NULL in every copied row. Every
            // other copied column except cover_path is NOT NULL, so a NULL in any of them in the
            // old table makes this INSERT fail.
            db.execSQL(
                "INSERT INTO hike_new (\n" +
                        "    id,\n" +
                        "    name,\n" +
                        "    start,\n" +
                        "    end,\n" +
                        "    description,\n" +
                        "    postscript,\n" +
                        "    cover_url,\n" +
                        "    cover_path,\n" +
                        "    tags,\n" +
                        "    imported,\n" +
                        "    page_view,\n" +
                        "    privacy,\n" +
                        "    dirty,\n" +
                        "    update_sequence_number,\n" +
                        "    uuid,\n" +
                        "    encoded_id\n" +
                        ")\n" +
                        "SELECT\n" +
                        "    id, name, start, end, description, postscript, cover_url, cover_path, tags, imported, page_view, privacy, dirty, update_sequence_number, uuid, encoded_id\n" +
                        "FROM hike"
            )

            // Delete old hike table
            db.execSQL("DROP TABLE hike;")
            // Rename new table to old hike table
            db.execSQL("ALTER TABLE hike_new RENAME TO hike;")
        }
    }

    /**
     * Each new column has a DEFAULT, so existing rows get 0 or an empty string instead of breaking
     * the NOT NULL constraint.
     */
    private fun migration3to4() = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN created_at INTEGER DEFAULT 0 NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN duration INTEGER DEFAULT 0 NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN distance INTEGER DEFAULT 0 NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN load_weights TEXT DEFAULT '' NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN fitness_level INTEGER DEFAULT 0 NOT NULL;")
            // Runs after the ADD COLUMN statements and replaces the 0 default in every existing
            // hike with its start value. Rows inserted later get whatever the app writes.
            db.execSQL("UPDATE hike SET created_at=start")
        }
    }

    private fun migration4to5() = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // No DEFAULT is given, so every existing hike reads representative_point as NULL after
            // this step.
            db.execSQL("ALTER TABLE hike ADD COLUMN representative_point TEXT;")
        }
    }

    /**
     * Adds uuid links from records and segments to hikes and from points to segments, backfills
     * them from the integer ids, then recreates the uuid and id indexes.
     */
    private fun migration5to6() = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // There is no IF EXISTS here, so these tables must exist; the 2→3 step creates them,
            // and a database missing one makes this migration throw.
            db.execSQL("DROP TABLE expunged_hike;")
            db.execSQL("DROP TABLE expunged_record;")
            db.execSQL("DROP TABLE expunged_record_media;")
            db.execSQL("DROP TABLE expunged_track_point;")
            db.execSQL("DROP TABLE expunged_track_segment;")

            // The three new columns start as NULL and are backfilled below by correlated
            // subqueries. A child row whose parent id matches no row keeps NULL. For example, a
            // track_point with track_segment_id 7 gets the uuid of the track_segment whose id is
            // 7.
            db.execSQL("ALTER TABLE hiking_record ADD COLUMN hike_uuid TEXT;")
            db.execSQL("ALTER TABLE track_segment ADD COLUMN hike_uuid TEXT;")
            db.execSQL("ALTER TABLE track_point ADD COLUMN track_segment_uuid TEXT;")

            // Update `hiking_record` table to include hike_uuid
            db.execSQL("UPDATE hiking_record SET hike_uuid=(SELECT uuid FROM hike WHERE id=hiking_record.hike_id)")

            // Update `track_segment` table to include hike_uuid
            db.execSQL("UPDATE track_segment SET hike_uuid=(SELECT uuid FROM hike WHERE id=track_segment.hike_id)")

            // Update `track_point` table to include track_segment_uuid
            db.execSQL("UPDATE track_point SET track_segment_uuid=(SELECT uuid FROM track_segment WHERE id=track_point.track_segment_id)")


            // CREATE UNIQUE INDEX fails if two existing rows share a uuid, so every hike uuid, and
            // every location uuid below, must already be distinct for this step to complete.
            db.execSQL("DROP INDEX IF EXISTS index_hike_uuid;")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_hike_uuid ON hike (uuid);")

            db.execSQL("DROP INDEX IF EXISTS index_location_uuid;")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_location_uuid ON location (uuid);")

            db.execSQL("DROP INDEX IF EXISTS index_hiking_record_uuid;")
            db.execSQL("DROP INDEX IF EXISTS index_hiking_record_hike_id;")
            db.execSQL("DROP INDEX IF EXISTS index_hiking_record_location_id;")
            db.execSQL("CREATE UNIQUE INDEX index_hiking_record_uuid ON hiking_record (uuid ASC);")
            db.execSQL("CREATE INDEX index_hiking_record_hike_id ON hiking_record (hike_id ASC);")
            db.execSQL("CREATE INDEX index_hiking_record_location_id ON hiking_record (location_id ASC);")

            db.execSQL("DROP INDEX IF EXISTS index_track_segment_uuid;")
            db.execSQL("DROP INDEX IF EXISTS index_track_segment_hike_id;")
            db.execSQL("CREATE UNIQUE INDEX index_track_segment_uuid ON track_segment (uuid ASC);")
            db.execSQL("CREATE INDEX index_track_segment_hike_id ON track_segment (hike_id ASC);")

            db.execSQL("DROP INDEX IF EXISTS index_track_point_uuid;")
            db.execSQL("DROP INDEX IF EXISTS index_track_point_track_segment_id;")
            db.execSQL("DROP INDEX IF EXISTS index_track_point_location_id;")
            db.execSQL("CREATE UNIQUE INDEX index_track_point_uuid ON track_point (uuid ASC);")
            db.execSQL("CREATE INDEX index_track_point_track_segment_id ON track_point (track_segment_id ASC);")
            db.execSQL("CREATE INDEX index_track_point_location_id ON track_point (location_id ASC);")
        }
    }

    /**
     * rpe_scale is nullable with no default, so existing hikes read NULL.
     */
    private fun migration6to7() = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN rpe_scale INTEGER;")
        }
    }

    /**
     * Existing rows get is_editor_pick 0 and is_owner 1 from the defaults before the UPDATE below
     * narrows ownership.
     */
    private fun migration7to8() = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN is_editor_pick INTEGER DEFAULT 0 NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN is_owner INTEGER DEFAULT 1 NOT NULL;")
            // Only imported hikes lose ownership. For example, a row with imported=1 ends with
            // is_owner=0, while one with imported=0 keeps 1.
            db.execSQL("UPDATE hike SET is_owner=0 WHERE imported=1")
        }
    }

    /**
     * gear_list_id is nullable with no default, so it is NULL on every existing hike.
     */
    private fun migration8to9() = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN gear_list_id TEXT;")
        }
    }

    /**
     * All three columns are non-null with defaults, so existing hikes get an empty pathname and
     * zero for both elevation figures.
     */
    private fun migration9to10() = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN pathname TEXT DEFAULT '' NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN elevation_gain INTEGER DEFAULT 0 NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN highest_elevation INTEGER DEFAULT 0 NOT NULL;")
        }
    }

    /**
     * Through the defaults, every existing hike starts as 'hiking' with an empty route_information
     * and a NULL trail_id. The UPDATE below then reclassifies some of them.
     */
    private fun migration10to11() = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN activity_type TEXT DEFAULT 'hiking' NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN route_information TEXT DEFAULT '' NOT NULL;")
            db.execSQL("ALTER TABLE hike ADD COLUMN trail_id TEXT;")
            // end and start are INTEGER, so the division truncates and the test holds only when
            // end - start is at least 86400000. For example, a span of 90000000 gives 1 + 1 = 2 >
            // 1, so the row becomes 'backpacking'. A span of 86399999 gives 0 + 1 = 1 and stays
            // 'hiking', and zero or negative spans never qualify.
            db.execSQL("UPDATE hike SET activity_type='backpacking' where (end - start) / 86400000 + 1 > 1")
        }
    }

    /**
     * Both columns are nullable with no default, so existing hikes read NULL for each.
     */
    private fun migration11to12() = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN track_image_url TEXT;")
            db.execSQL("ALTER TABLE hike ADD COLUMN team_member_ids TEXT;")
        }
    }

    /**
     * Adds device and source, then fills both only for hikes with imported = 0; imported hikes
     * keep NULL in both columns.
     */
    private fun migration12to13() = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE hike ADD COLUMN device TEXT")
            db.execSQL("ALTER TABLE hike ADD COLUMN source TEXT")
            // The value is bound through the ? placeholder instead of being joined into the SQL
            // text, so quote characters in it cannot change the statement. The same single value
            // is written to every matching row.
            db.execSQL(
                "UPDATE hike SET device=? where imported = 0",
                arrayOf(Utils.device())
            )
            // Needs the application context to be available when Room runs migrations, which
            // happens when the database is opened at an older version.
            val app = EvvoroApplication.appContext()
            // Uses the same filter as the device update, so device and source end up set on
            // exactly the same rows.
            db.execSQL(
                "UPDATE hike SET source=? where imported = 0",
                arrayOf(app.getAppName())
            )
        }
    }

    /**
     * All Migrations
     *
     * @return [Migration]
     */
    val allMigrations: Array<Migration>
        get() = arrayOf(
            migration1To2(),
            migration2To3(),
            migration3to4(),
            migration4to5(),
            migration5to6(),
            migration6to7(),
            migration7to8(),
            migration8to9(),
            migration9to10(),
            migration10to11(),
            migration11to12(),
            migration12to13(),
        )

}
