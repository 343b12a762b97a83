/*
 * A Function1 that runs one write for a single AlarmStateEntity against the argument it is given,
 * which is cast to p9.a_2. The kind chosen at construction decides whether it goes to the DAO's
 * insert adapter or to its delete/update adapter. The same dao and helper are used on every
 * invoke.
 */
package com.obvarex.alarmscheduler.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionAction implements Function1 {

    // 0 inserts the entity, anything else runs the delete/update adapter
    public final int kind;

    public final AlarmStateDao dao;
    public final AlarmStateEntity helper;

    public TransactionAction(AlarmStateDao dao, AlarmStateEntity helper, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a p9.a_2 fails with ClassCastException in either branch.
        switch (kind) {
            case 0:
                // Returns whatever insertAndReturnId yields, after casting the DAO's insertAdapter
                // to AlarmStateInsertAdapter.
                return ((AlarmStateInsertAdapter) dao.insertAdapter).insertAndReturnId((p9.a_2) o, helper);
            default:
                ((AlarmStateDeleteOrUpdateAdapter) dao.deleteOrUpdateAdapter).handle((p9.a_2) o, helper);
                // Returns Unit so the Function1 result is never null on this path.
                return Unit.INSTANCE;
        }
    }
}
