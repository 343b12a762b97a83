/*
 * Holds a name and a List and, on invoke, passes them with the DbConnection to one of two DAO
 * query blocks.
 */
package app.dao.callbacks;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;
import net.evvoro.evvoro.data.local.room.dao.PersonDao_Impl;

import app.storage.db.DbConnection;

public final class StringListDaoAction implements Function1 {
    /**
     * 0 runs the HikingRecordDao_Impl query and any other value runs the PersonDao_Impl one.
     */
    public final int selector;
    public final String name;
    /**
     * Raw type, so element types are not checked here.
     */
    public final List list;

    public StringListDaoAction(String name, List list, int selector) {
        this.selector = selector;
        this.name = name;
        this.list = list;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                return HikingRecordDao_Impl.queryWithListBlock(this.name, this.list, (DbConnection) t);
            default:
                return PersonDao_Impl.queryWithListBlock(this.name, this.list, (DbConnection) t);
        }
    }
}
