/*
 * Room access to company_user: upserts that replace conflicting rows, delete and lookup by id, and
 * a live query joining a user with their company.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.target.CompanyUserEntity
import company.CompanyUser

/** company_user: the staff of the companies the account sees. CompanyUserDaoImpl implements it. */
@Dao
interface CompanyUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companyUsers: List<CompanyUser>)

    /**
     * Returns the number of rows deleted, which is 0 when no row has this id.
     */
    @Query("DELETE FROM company_user WHERE id=:id")
    suspend fun deleteById(id: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companyUser: CompanyUser)

    @Query("SELECT * FROM company_user WHERE id=:id")
    suspend fun getUserById(id: String): CompanyUser?

    @Query(
        """
        SELECT u.*, c.id as team_id, c.avatar as team_avatar, c.name as team_name, c.avatar as team_avatar, 
            c.description as team_description, c.imServer as team_imServer, c.nodeServer as team_nodeServer,
            c.oaServer as team_oaServer, c.rootDepId as team_rootDepId
        FROM company_user u 
        INNER JOIN company c 
        ON u.entId=c.id 
        WHERE u.id=:id
    """
    )
    /**
     * Because of the inner join, this emits null while no user has this id or the user's entId
     * matches no company row. The company's columns come back prefixed with team_.
     */
    fun observeUserWithTeam(id: String): LiveData<CompanyUserEntity?>
}
