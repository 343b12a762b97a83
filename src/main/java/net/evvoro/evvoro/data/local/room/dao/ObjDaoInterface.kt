/*
 * Requires implementers to expose a read-only Long named `privateKey`.
 */
package net.evvoro.evvoro.data.local.room.dao

interface ObjDaoInterface {
    val privateKey : Long
}
