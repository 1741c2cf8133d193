/*
 * Wraps a UserDataSource, passing uploads through to it and enriching getUserInfo results before
 * saving them in the local database. getUserInfo fetches the user, runs setupFirstUpload to upload
 * a default server group and the public key when the fetched record lacks them, then merges in the
 * backup mnemonic and persists the result. Two atomic flags and two mutexes on this instance stop
 * each first upload from repeating once it succeeds. Company user data is exposed separately as
 * LiveData mapped from a DAO.
 */
package com.bravarex.chat.core.session.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.chat.target.SendMessageParams
import app.message2.DomainConfig
import app.repository.ForwardingDataSource
import result.Result
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import user.UserDataSource
import user.UserInfo
import company.CompanyUser
import com.bravarex.chat.core.data.dao.insertWithoutPhone
import kotlinx.coroutines.sync.withLock
import prefs.DatabaseProvider
import java.util.concurrent.atomic.AtomicBoolean

class UserRepository(
    private val dataSource: UserDataSource,
    private val repository: ForwardingDataSource
): UserDataSource {

    /**
     * A getter, so the database is fetched from DatabaseProvider on every access rather than once
     * at construction.
     */
    private val chatDatabase get() = DatabaseProvider.getDatabase()
    /**
     * 标记家庭服务器组是否已创建
     */
    private var serverGroupCreated = AtomicBoolean(false)
    /**
     * 标记localPubKey是否已上传
     */
    private var pubKeyUploaded = AtomicBoolean(false)
    /**
     * 多设备首次上传Server时上锁
     */
    private val uploadMutex by lazy(UploadMutexFactory)
    /**
     * 首次上传PubKey时上锁
     */
    private val setupMutex by lazy(SetupMutexFactory)

    /**
     * A non-success result from the data source is returned unchanged; past that point the result
     * is always Success, whichever mnemonic branch runs.
     */
    override suspend fun getUserInfo(address: String, publicKey: String, params: SendMessageParams): Result<UserInfo> {
        val user = dataSource.getUserInfo(address, publicKey, params)
        if (user !is Result.Success) return user
        // Changes collect in a builder so the upload step and the mnemonic merge can both adjust
        // the record before a single build.
        val builder = user.data.toBuilder()
        // 多设备导入助记词后第一个设备首次上传服务器组和PubKey
        setupFirstUpload(user.data, builder, publicKey)
        // When a backup mnemonic exists, its address and mnemonic replace the fetched ones and the
        // whole record is saved; otherwise only selected fields are inserted under the caller's
        // address.
        return repository.getBackupMnemonic().let {
            if (it is Result.Success){
                builder.address = it.data.address
                builder.mnemonic = it.data.mnemonic
                val userInfo = builder.build()
                chatDatabase.userInfoDao().saveUserInfo(userInfo)
                Result.Success(userInfo)
            } else{
                val userInfo = builder.build()
                // Stores the caller's publicKey argument, not the fetched userInfo.publicKey.
                chatDatabase.userInfoDao().insertWithoutPhone(address, userInfo.nickname, userInfo.avatar, publicKey, userInfo.servers, userInfo.chainAddress)
                Result.Success(userInfo)
            }
        }
    }

    /**
     * Null input is ignored and nothing is written.
     */
    suspend fun updateUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            chatDatabase.userInfoDao().saveUserInfo(it)
        }
    }

    fun getCompanyUserLive(address: String): LiveData<CompanyUser> {
        // The LiveData re-emits whenever the observed row changes; a missing row maps to
        // CompanyUser.EMPTY.
        return chatDatabase.companyUserDao().observeUserWithTeam(address).map {
            if (it == null) CompanyUser.EMPTY else {
                // Nullable string fields become empty strings; the others pass through as they
                // are.
                CompanyUser(
                    it.depId.orEmpty(),
                    it.depName.orEmpty(),
                    it.entId.orEmpty(),
                    it.entName.orEmpty(),
                    it.id.orEmpty(),
                    it.leaderId,
                    it.name.orEmpty(),
                    it.phone,
                    it.shortPhone,
                    it.email,
                    it.position,
                    it.role,
                    it.workplace,
                    it.joinTime,
                    it.isActivated
                ).apply {
                    // company is set after construction.
                    company = it.company
                }
            }
        }
    }

    /**
     * 导入助记词首次登录，上传服务器组地址和PubKey
     */
    private suspend fun setupFirstUpload(userInfo: UserInfo, builder: UserInfo.UserInfoBuilder, publicKey: String) {
        // The unlocked check lets calls needing no upload skip waiting on uploadMutex; it repeats
        // inside because another caller may have finished while this one waited.
        if (userInfo.servers.isEmpty() && DomainConfig.chatUrl.isNotEmpty() && !serverGroupCreated.get()) {
            uploadMutex.withLock {
                // 双检锁，多设备首次上传服务器组
                if (userInfo.servers.isEmpty() && DomainConfig.chatUrl.isNotEmpty() && !serverGroupCreated.get()) {
                    val url = DomainConfig.chatUrl
                    // Sends one group named default that points at DomainConfig.chatUrl.
                    val result = uploadServerGroups(listOf(ServerGroupInfo("", 1, "default", url)))
                    if (result is Result.Success) {
                        // On failure the flag stays false and the builder keeps the empty fetched
                        // server list, so a later getUserInfo retries.
                        serverGroupCreated.set(true)
                        builder.setServers(listOf(Server("1", "default", url)))
                    }
                }
            }
        }
        // Runs independently of the server-group step, so one call may perform both uploads.
        if (userInfo.publicKey.isEmpty() && !pubKeyUploaded.get()) {
            // 双检锁，多设备首次上传localPubKey
            setupMutex.withLock {
                if (userInfo.publicKey.isEmpty() && !pubKeyUploaded.get()) {
                    val result = uploadFields(listOf(Field("pubKey", publicKey, 1, "public")))
                    // The builder gets the key even when the upload fails; only success sets
                    // pubKeyUploaded, so a later call tries again.
                    builder.setPubKey(publicKey)
                    if (result is Result.Success) {
                        pubKeyUploaded.set(true)
                    }
                }
            }
        }
    }

    /**
     * Both upload overrides delegate straight to the wrapped data source; setupFirstUpload reaches
     * the data source through them.
     */
    override suspend fun uploadServerGroups(list: List<ServerGroupInfo>): Result<String> {
        return dataSource.uploadServerGroups(list)
    }

    override suspend fun uploadFields(list: List<Field>): Result<String> {
        return dataSource.uploadFields(list)
    }

}
