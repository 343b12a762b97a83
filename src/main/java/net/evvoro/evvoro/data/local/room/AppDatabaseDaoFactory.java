/*
 * Creates DAO objects on demand from one generated database: each instance holds the database and
 * an id, and invoke hands the database to the creator that the id selects. One class can therefore
 * back a separate lazy provider for each DAO type, and each provider differs only by the id it was
 * built with.
 */
package net.evvoro.evvoro.data.local.room;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseDaoFactory implements Function0 {
    public final AppDatabase_Impl database;
    public final int id;

    public AppDatabaseDaoFactory(AppDatabase_Impl database, int i) {
        this.id = i;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 5 pick the listed DAOs; any other id, whether 6 or a negative value, falls
        // through to the person DAO.
        switch (this.id) {
            case 0:
                return AppDatabase_Impl.createHikeDao(this.database);
            case 1:
                return AppDatabase_Impl.createHikingLocationDao(this.database);
            case 2:
                return AppDatabase_Impl.createHikingRecordDao(this.database);
            case 3:
                return AppDatabase_Impl.createTrackSegmentDao(this.database);
            case 4:
                return AppDatabase_Impl.createTrackPointDao(this.database);
            case 5:
                return AppDatabase_Impl.createRecordMediaDao(this.database);
            default:
                return AppDatabase_Impl.createPersonDao(this.database);
        }
    }
}
