/*
 * Room database implementation for a single table, AlarmStateEntity. It supplies the open delegate
 * and the change tracker, clears that table, and reports no auto migrations or type converters. It
 * also creates one AlarmStateDao that is shared across threads for the life of the database
 * object.
 */
package com.obvarex.alarmscheduler.storage;

import androidx.room.h0_2;
import androidx.room.k;
import androidx.work.impl.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmSchedulerDatabase_Impl extends AlarmSchedulerDatabase {
    public AlarmSchedulerDatabase_Impl() {
    }

    // Used as the initial capacity of the two empty maps in createInvalidationTracker.
    public static final int INDEX_ZERO = 0;
    // Null until the first alarmStateDao call. It is volatile so that the unlocked read in
    // alarmStateDao sees a fully constructed DAO.
    public volatile AlarmStateDao dao;

    @Override
    public h0_2 createOpenDelegate() {
        // A new q_2 bound to this database is made on every call.
        final q_2 _helperDelegate = new q_2(this);
        return _helperDelegate;
    }

    @Override
    public k createInvalidationTracker() {
        // Both maps stay empty because there are no shadow tables or views. AlarmStateEntity is
        // the only table name passed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(INDEX_ZERO);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(INDEX_ZERO);
        return new k(this, _shadowTablesMap, _viewTables, "AlarmStateEntity");
    }

    @Override
    public void clearAllTables() {
        // Only AlarmStateEntity is named, so it is the only table this clears.
        performClear(false, "AlarmStateEntity");
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecsMap) {
        // The specs map is ignored, and each call returns a fresh empty list.
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecs = new HashSet();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the DAO with an empty list, so it requires no type converters.
        _typeConvertersMap.put(AlarmStateDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public AlarmStateDao alarmStateDao() {
        // Double-checked locking. If two threads both see null here, the first one to enter the
        // lock creates the DAO. The second then finds it non-null inside the lock and returns the
        // same instance.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AlarmStateDao(this);
                }
                return dao;
            }
        }
    }
}
