/*
 * Backs contact and group screens: each action starts a coroutine or a request and posts its
 * outcome into one of the lazily created LiveData holders that views observe. Friend flags are
 * written straight to the chat database. Group member info is read from the contact manager,
 * refreshed through the group repository, then read again. AppSettings calls are forwarded to the
 * delegate passed in.
 */
package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Field
import com.seltavex.architecture.mvvm.LoadingViewModel
import settings.AppSettings
import model.Group
import kotlinx.coroutines.launch
import contact.ContactManager
import app.chat.data.GroupMemberView
import prefs.DatabaseProvider
import app.repository.ContractRepository
import app.repository.GroupRepository
import result.Result
import router.route
import request.request

class ContactViewModel(
    val repository: ContractRepository,
    internal val groupRepository: GroupRepository,
    private val manager: ContactManager,
    delegate: AppSettings
) : LoadingViewModel(), AppSettings by delegate {

    internal val oaApi = route<company.CompanyService>("/oa/service")

    /**
     * The getter asks DatabaseProvider on every access instead of keeping a reference in the view
     * model.
     */
    private val database: ChatDatabase
        get() = DatabaseProvider.getDatabase()

    // flag 8: do not disturb
    fun changeNoDisturb (id: String, noDisturb : Boolean){
        // The id is the friend row passed to addFlag or clearFlag, and this method only touches
        // flag value 8.
        launch {
            if(noDisturb){
                database.friendUserDao().addFlag(id, 8)
            }else{
                database.friendUserDao().clearFlag(id, 8)
            }
        }
    }

    // flag 4: stick on top
    fun changeStickTop(id: String,stickTop : Boolean){
        launch {
            if(stickTop){
                database.friendUserDao().addFlag(id, 4)
            }else{
                database.friendUserDao().clearFlag(id, 4)
            }
        }


    }

    fun getGroupRelativeInfo (gid:Long, address:String){
        launch {
            val group = manager.getGroupInfo(gid.toString())
            val view = manager.getGroupUserInfo(gid.toString(), address)
            // The view already held by the manager is posted first, so observers get data before
            // the repository call returns.
            groupRelativeInfo.value = Pair(group, view)

            // A group with no known server is queried with an empty string, and a failed call
            // gives null through dataOrNull.
            val updateGroupRecord =
                groupRepository.getGroupUser(
                    groupRepository.getGroupServer(null, gid) ?: "",
                    gid,
                    address
                ).dataOrNull()

            if (updateGroupRecord != null) {
                // Only after a non-null record comes back is the manager read again. Its view
                // replaces the first one, paired with the same group.
                val newView = manager.getGroupUserInfo(gid.toString(), address)
                groupRelativeInfo.value = Pair(group, newView)
            }
        }
    }


    val appGroupList by lazy {
        MutableLiveData<Any>()
    }

    val inquiryList by lazy {
        MutableLiveData<Any>()
    }

    val groupRelativeInfo by lazy {
        // Either half of the pair may be null, and so may the pair itself.
        MutableLiveData<Pair<Group?, GroupMemberView?>?>()
    }


    /** A failed read of a user's record (ContactUserRequestBlock). */
    val user by lazy {
        MutableLiveData<Any>()
    }

    /** The user's team member record, fetched from the team service (ContactUserInfoCoroutine). */
    val teamUser = lazy { MutableLiveData<company.CompanyUser?>() }

    /** A friend deleted ([deleteFriend]). */
    val deleteResult by lazy { MutableLiveData<Unit>() }

    /** The user's record from the chain, and their team member record. */
    fun getUser(address: String) {
        // The team-member lookup runs in its own launched coroutine rather than inside the request
        // block.
        request(block = app.click2.ContactUserRequestBlock(this, address))
        launch { app.click2.ContactUserInfoCoroutine(this@ContactViewModel, address) }
    }

    fun deleteFriend(address: String) = request {
        // The single address is wrapped in a one-element list. deleteResult is set only through
        // the onSuccess branch.
        execute { repository.deleteFriends(listOf(address)) }
        onSuccess<String> { deleteResult.value = Unit }
    }

    /** A failed unblock (ContactUnblockUserRequestBlock). */
    val unBlockResult by lazy {
        MutableLiveData<Unit>()
    }

    /** A failed mute (ContactMuteUserRequestBlock). */
    val muteResult = lazy {
        // muteResult holds the Lazy itself, so callers reach this LiveData through
        // muteResult.value.
        MutableLiveData<Any>()
    }

    val contactList by lazy {
        MutableLiveData<Any>()
    }

    val allContactList by lazy {
        MutableLiveData<Any>()
    }

    val companyGroupList by lazy {
        MutableLiveData<Any>()
    }

    val groupInfo by lazy {
        MutableLiveData<Any>()
    }

    val departmentList by lazy {
        MutableLiveData<Any>()
    }

    val fieldList by lazy {
        // Unlike the Any holders, this one is typed to carry a Result wrapping a nullable list of
        // nullable Field entries.
        MutableLiveData<Result<List<Field?>?>>()
    }

}
