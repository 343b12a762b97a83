/*
 * Defers one Person write: dao and person are fixed when built, and invoke forwards them with the
 * supplied DbConnection to the PersonDao_Impl block picked by selector, returning its result as
 * Object.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.PersonDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.Person;

import app.storage.db.DbConnection;

public final class PersonDaoAction implements Function1 {
    /**
     * 0 insert, 1 update, 2 delete; values outside 0 to 2 all run upsert.
     */
    public final int selector;
    public final PersonDao_Impl dao;
    public final Person person;

    public PersonDaoAction(PersonDao_Impl dao, Person person, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.person = person;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // A non-DbConnection argument throws ClassCastException before the block runs.
                return PersonDao_Impl.insertPersonBlock(this.dao, this.person, (DbConnection) t);
            case 1:
                return PersonDao_Impl.updatePersonBlock(this.dao, this.person, (DbConnection) t);
            case 2:
                return PersonDao_Impl.deletePersonBlock(this.dao, this.person, (DbConnection) t);
            default:
                return PersonDao_Impl.upsertPersonBlock(this.dao, this.person, (DbConnection) t);
        }
    }
}
