/*
 * Writes the company table through suspend calls. insert goes through a callable that runs in a
 * transaction, and insertAdapter binds all eight columns as strings and replaces any conflicting
 * row. deleteByCompanyId removes one company by its id.
 */
package com.bravarex.chat.core.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import company.Company

/** Room access to the company table (the teams of the staff in company_user), in Room's generated style. */
class CompanyDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<Company>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `company` (`id`,`avatar`,`name`,`description`,`imServer`,`nodeServer`,`oaServer`,`rootDepId`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: Company) = with(value) {
            listOf(id, avatar, name, description, imServer, nodeServer, oaServer, rootDepId)
                .forEachIndexed { i, v -> stmt.bindString(i + 1, v) }
        }
    }

    /**
     * Runs CompanyEntityInsertCallable, built with this DAO and the company, through
     * CoroutinesRoom with inTransaction set to true.
     */
    suspend fun insert(company: Company) = CoroutinesRoom.execute(database, true, CompanyEntityInsertCallable(this, company))

    suspend fun deleteByCompanyId(id: String) = CoroutinesRoom.execute(database, true) {
        // use closes the compiled statement after the delete, even when the delete throws.
        database.compileStatement("DELETE FROM company WHERE id=?").use { it.bindString(1, id); it.executeUpdateDelete() }
    }
}
