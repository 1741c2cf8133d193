package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import model.ContactError

/** friend_user as the contact lists watch it. */
@Dao
interface FriendDao {
    @Query("SELECT * FROM friend_user")
    fun observeAll(): LiveData<List<ContactError>>

    /** Users having every bit of [flag]; a non-null [keyword] must appear in the nickname, remark or searchKey. */
    @Query("SELECT * FROM friend_user WHERE flag & :flag = :flag AND (:keyword IS NULL OR nickname LIKE '%'||:keyword||'%' OR remark LIKE '%'||:keyword||'%' OR searchKey LIKE '%'||:keyword||'%')")
    fun observeContacts(keyword: String?, flag: Int): LiveData<List<ContactError>>
}
