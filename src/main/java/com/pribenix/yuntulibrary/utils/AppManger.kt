/*
 * Persists the app's login, tenant, version, search-history, playback and consent state in shared
 * preferences through blankj SPUtils, with Gson turning object values into JSON text. Instances
 * hold no fields of their own, so any new AppManger sees the same stored data as every other one.
 * Only the location strings and book details live in the companion object, in memory, and they are
 * lost when the process ends. setToken drives the login chain: it saves the token, decodes the
 * token's middle segment through getUser, and stores the parsed user info that getUserInfoEntity
 * and setRefreshToken later read back.
 */
package com.pribenix.yuntulibrary.utils

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzx.starrysky.provider.SongInfo
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.HistoryTagEntity
import com.pribenix.yuntulibrary.ui.entity.UserEntity
import com.pribenix.yuntulibrary.ui.entity.UserInfoEntity

class AppManger {





    /**
     * 存储UserInfoEntity
     */
    fun setUserInfoEntity(user: UserInfoEntity?) {
        SPUtils.getInstance().apply {
            // A null user is stored as an empty string rather than removed, and getUserInfoEntity
            // reads an empty string back as null, so passing null clears the saved user.
            put(
                Constance.userInfoEntity,
                if (user == null) "" else GsonUtils.toJson(user)
            )
        }
    }

    /**
     * 获取UserInfoEntity
     */
    fun getUserInfoEntity(): UserInfoEntity? {
        SPUtils.getInstance().apply {
            val jsonValue = getString(Constance.userInfoEntity)
            // Empty or missing JSON gives null; otherwise Gson rebuilds the entity from the text
            // written by setUserInfoEntity.
            return if (TextUtils.isEmpty(jsonValue)) {
                null
            } else GsonUtils.fromJson(jsonValue, UserInfoEntity::class.java)
        }
    }


    /**
     * 手机号
     */
    fun setUserAccount(value: String?) {
        SPUtils.getInstance().apply {
            put(Constance.userAccount, value)
        }
    }

    /**
     * 获取登录账号
     */
    fun getUserAccount(): String {
        SPUtils.getInstance().apply {
            // Reads the key written by setUserAccount, which is separate from the accountValue key
            // behind loginAccount.
            return getString(Constance.userAccount)
        }
    }





    /**
     * 租户Id
     */
    var deptId: Long
        set(value) {
        SPUtils.getInstance().apply {
            // The tenant id is persisted, so it survives restarts, and the getter reads the same
            // key back.
            put(Constance.deptId, value)
        }
    }

    /**
     * 获取租户Id
     */
        get() {
        SPUtils.getInstance().apply {
            return getLong(Constance.deptId)
        }
    }

    /**
     * 存储租户版本Id
     */
    fun setDeptVersionId(value: Long) {
        SPUtils.getInstance().apply {
            // The key string used here is the one Constance.deptVersionId holds, "versionId".
            put(Constance.deptVersionId, value)
        }
    }

    /**
     * 取租户版本Id
     */
    fun getDeptVersionId(): Long {
        SPUtils.getInstance().apply {
            return getLong(Constance.deptVersionId)
        }
    }
    /**
     * 是否为微信登录
     */
    fun setWxLogin(isWx: Boolean) {
        SPUtils.getInstance().apply {
            put(Constance.isWxLogin, isWx)
        }
    }

    /**
     * 是否为微信登录
     */
    fun isWxLogin(): Boolean {
        SPUtils.getInstance().apply {
            // Reads false when no login type has been saved yet.
            return getBoolean(Constance.isWxLogin, false)
        }
    }

    /**
     * 存储用户定位信息
     */
    fun setLocation(
        value: String,
        value2: String
    ) {
        // Coordinates are kept only as strings in the companion object, not in preferences, so all
        // instances share them and they reset to empty in a new process.
        longitude = value
        latitude = value2
    }

    /**
     * 获取用户定位信息
     */
    val location: Pair<Double, Double>
        get() {
        return Pair(
            if (ObjectUtils.isNotEmpty(longitude)) longitude.toDouble() else 0.0,
            if (ObjectUtils.isNotEmpty(latitude)) latitude.toDouble() else 0.0
        )
    }

    /**
     * 存储租户名称
     */
    fun setDeptName(value: String) {
        SPUtils.getInstance().apply {
            put(Constance.deptName, value)
        }
    }
    fun setDeptNickName(value: String) {
        SPUtils.getInstance().apply {
            put(Constance.deptNickName, value)
        }
    }
    fun getDeptNickName(): String {
        SPUtils.getInstance().apply {
            // A missing key yields the default name passed to getString.
            return getString(Constance.deptNickName, "云图有声-公图版")
        }
    }
    /**
     * 存储版本名称
     */
    fun setVersionName(value: String,enabled:Boolean,expired:Boolean) {
        // The three values are written together so that the name, enabled flag and expired flag
        // read by the three getters below stay in step.
        SPUtils.getInstance().apply {
            put(Constance.setVersionName, value)
            put(Constance.setVersionEnabled, enabled)
            put(Constance.setVersionExpired, expired)
        }
    }

    /**
     * 获取租户名称
     */
    fun getDeptName(): String {
        SPUtils.getInstance().apply {
            // The elvis fallback turns a null result into an empty string, so callers always get a
            // non-null name.
            return getString(Constance.deptName)?:""
        }
    }

    /**
     * 获取版本名称
     */
    fun getVersionName(): String {
        SPUtils.getInstance().apply {
            return getString(Constance.setVersionName)?:""
        }
    }
    /**
     * 获取版本是否启用
     */
    fun getVersionEnabled(): Boolean {
        SPUtils.getInstance().apply {
            return getBoolean(Constance.setVersionEnabled)
        }
    }
    /**
     * 获取版本是否过期
     */
    fun getVersionExpired(): Boolean {
        SPUtils.getInstance().apply {
            return getBoolean(Constance.setVersionExpired)
        }
    }


    /**
     * 登录成功后存储账号
     */
    var loginAccount: String
        set(value) {
        SPUtils.getInstance().apply {
            // Uses the accountValue key, which is distinct from userAccount used by
            // setUserAccount.
            put(Constance.accountValue, value)
        }
    }

    /**
     * 获取登录账号
     */
        get() {
        SPUtils.getInstance().apply {
            return getString(Constance.accountValue)
        }
    }

    /**
     * 是否已登录  true:token不为空 false：token为空
     */
    val isLogin: Boolean
        get() {
        SPUtils.getInstance().apply {
            // Login is judged only by the stored token having at least one character; the token is
            // neither parsed nor checked for expiry here.
            return getString(Constance.tokenValue).length > 0
        }
    }

    /**
     * 缓存用户token
     */
    fun setToken(token: String?) {
        SPUtils.getInstance().apply {
            // The token must be saved before getUser runs, because getUser reads it back from
            // preferences instead of taking it as an argument.
            put(Constance.tokenValue, token)
            if (ObjectUtils.isNotEmpty(token)) {
                val user = getUser()
                // If decoding produced an empty string, the previously stored user info is left
                // untouched.
                if (ObjectUtils.isNotEmpty(user)) {
                    // The decoded payload is parsed as UserEntity and its sub field becomes the
                    // stored user info; JSON that fails to parse stores null, which clears any
                    // earlier user info.
                    setUserInfoEntity(try {
                        GsonUtils.fromJson(user, UserEntity::class.java).sub
                    } catch (e: Exception) {
                        null
                    })
                }
            } else {
                // A null or empty token also clears the cached user info.
                setUserInfoEntity(null)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    fun setRefreshToken(avatar: String?,name: String) {
        // The update works on the saved copy. When none is stored, the entity is null, the field
        // writes are skipped, and setUserInfoEntity(null) stores an empty string. A null avatar
        // keeps the old value, while the nickname is always replaced.
        val userInfoEntity = getUserInfoEntity()
        avatar?.let {
            userInfoEntity?.avatar = it
        }
        userInfoEntity?.nickname = name
        setUserInfoEntity(userInfoEntity)
    }





    /**
     * 获取用户token
     */
    fun getToken(): String {
        SPUtils.getInstance().apply {
            return getString(Constance.tokenValue)
        }
    }

    companion object {
        /**
         * These companion fields are process-wide and not persisted: longitude and latitude back
         * location, and bookDetailsEntity is set by setBookDetailsEntity.
         */
        var longitude: String = ""
        var latitude: String = ""
        var bookDetailsEntity: BookDetailsEntity? = null
    }

    /**
     * 获取用户信息（解析token的payload部分）
     */
    private fun getUser(): String {
        if (ObjectUtils.isNotEmpty(getToken())) {
            val jwtToken = getToken()
            // A token such as "a.b.c" splits into three parts, and the second part, "b", is the
            // payload decoded below.
            val para = jwtToken.split(".")
            if (ObjectUtils.isNotEmpty(para)) {
                // A token with no dot has no second part; that index error, like invalid base64,
                // lands in the empty catch, so the method falls through to return an empty string.
                try {
                    val str = para[1].encodeToByteArray()
                    // Decoding uses the URL-safe base64 alphabet, where '-' and '_' replace '+'
                    // and '/', and Kotlin's String(ByteArray) then reads the bytes as UTF-8.
                    val decode2 = Base64.decode(str, Base64.URL_SAFE)
                    return String(decode2)
                } catch (e: Exception) {
                }
            }
        }
        return ""
    }

    /**
     * 存储历史记录
     */
    fun setSearchHistoryList(value: HistoryTagEntity) {
        val historyList = getSearchHistoryList()
        // Duplicates are found with contains, so this relies on HistoryTagEntity equality. An
        // entry already present leaves storage unchanged; a new entry is appended at the end and
        // the whole list is written back as JSON.
        if(historyList.contains(value)){
           return
        }else{
            historyList.add(value)
        }
        SPUtils.getInstance().apply {
            put("_search_history", Gson().toJson(historyList))
        }
    }

    /**
     * 获取历史记录
     */
    fun getSearchHistoryList(): ArrayList<HistoryTagEntity> {
        val list: ArrayList<HistoryTagEntity> = ArrayList()
        try {
            // Reads the key that setSearchHistoryList writes. Missing, empty or unparseable JSON
            // all yield an empty list, and each call returns a fresh list, so callers may change
            // it without touching storage.
            val historyListJson = SPStaticUtils.getString("_search_history")
            if (StringUtils.isEmpty(historyListJson)) return list
            val historyList: ArrayList<HistoryTagEntity> = Gson().fromJson(
                historyListJson,
                object : TypeToken<ArrayList<HistoryTagEntity>>() {}.type
            )
            list.addAll(historyList)
            return list
        } catch (e: Exception) {
            return list
        }
    }

    /**
     * 清理历史记录
     */
    fun clearSearHistory() {
        val list: ArrayList<HistoryTagEntity> = ArrayList()
        SPUtils.getInstance().apply {
            // An empty list is saved as the JSON text "[]" rather than removing the key, and
            // getSearchHistoryList parses that back to an empty list.
            put("_search_history", Gson().toJson(list))
        }
    }

    /**
     * 存储最后播放实体
     */
    fun setLastPlayEntity(value: SongInfo) {
        SPUtils.getInstance().apply {
            put("_last_play_entity", Gson().toJson(value))
        }
    }

    /**
     * 获取最后播放实体
     */
    val lastPlayEntity: SongInfo?
        get() {
        try {
            // Missing data, or JSON that no longer matches SongInfo, returns null instead of
            // throwing.
            val historyListJson = SPStaticUtils.getString("_last_play_entity")
            if (StringUtils.isEmpty(historyListJson)) return null
            return GsonUtils.fromJson(
                historyListJson,
                SongInfo::class.java
            )
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * 设置最后播放信息
     */
    fun setLastPlayProgress(value: Long) {
        SPUtils.getInstance().apply {
            // Progress is stored under its own key, apart from the song entity, so the two are
            // updated by independent calls.
            put("_last_play_progress", value)
        }
    }

    /**
     * 获取最后播放进度
     */
    fun getLastPlayProgress(): Long {
        return SPUtils.getInstance().getLong("_last_play_progress")
    }

    /**
     * 设置书详情信息
     */
    fun setBookDetailsEntity(bookDetailsEntitys: BookDetailsEntity?) {
        // Kept only in memory in the companion object, so every AppManger instance sees the same
        // book until it is replaced or the process ends.
        bookDetailsEntity = bookDetailsEntitys
    }
    /**
     * 隐私政策   true:确定，false：没同意
     */
    fun setIsAgreement(_isAgreement: Boolean) {
        SPUtils.getInstance().apply {
            put("_isAgreement", _isAgreement)
        }
    }
    /**
     * 隐私政策   true:确定，false：没同意
     */
    fun getIsAgreement(): Boolean {
        SPUtils.getInstance().apply {
            return getBoolean("_isAgreement")
        }
    }
    /**
     * 记录APP版本号
     */
    var appVersion: Int
        set(version) {
        SPUtils.getInstance().apply {
            put(Constance.appVersion, version)
        }
    }
    /**
     * 获取APP版本号
     */
        get() {
        SPUtils.getInstance().apply {
            // Returns 0 when no version has been recorded yet.
            return getInt(Constance.appVersion,0)
        }
    }
    /**
     * 是否展示存储空间不足提醒
     */
    fun isAgreeWindows(isAgreeWindow: Boolean) {
        SPUtils.getInstance().apply {
            put(Constance.isAgreeWindows, isAgreeWindow)
        }
    }
    /**
     * 获取展示存储空间不足提醒
     */
    val agreeWindows: Boolean
        get() {
        SPUtils.getInstance().apply {
            // Reads true until a value has been saved through isAgreeWindows.
            return getBoolean(Constance.isAgreeWindows,true)
        }
    }
    /**
     * 是否展示个性化搜索提醒
     */
    fun isAgreePersonalization(isAgreeWindow: Boolean) {
        SPUtils.getInstance().apply {
            put(Constance.isAgreePersonalization, isAgreeWindow)
        }
    }
    /**
     * 获取展示个性化搜索提醒
     */
    val agreePersonalization: Boolean
        get() {
        SPUtils.getInstance().apply {
            // Like agreeWindows, this reads true until isAgreePersonalization stores a value.
            return getBoolean(Constance.isAgreePersonalization,true)
        }
    }
    /**
     * 是否允许使用摄像头
     */
    fun isPermissionAgreeByVivoCamera(isAgreeWindow: Boolean) {
        SPUtils.getInstance().apply {
            put(Constance.permissionKeyCamera, isAgreeWindow)
        }
    }
    /**
     * 获取是否允许使用摄像头
     */
    private fun getPermissionAgreeByVivoCamera(): Boolean {
        SPUtils.getInstance().apply {
            // Defaults to true, so a choice never saved counts as allowed; the storage getter
            // below behaves the same way.
            return getBoolean(Constance.permissionKeyCamera,true)
        }
    }
    /**
     * 是否允许使用存储空间
     */
    fun isPermissionAgreeByVivoStorage(isAgreeWindow: Boolean) {
        SPUtils.getInstance().apply {
            put(Constance.permissionKeyStorage, isAgreeWindow)
        }
    }
    /**
     * 获是否允许使用存储空间
     */
    private fun getPermissionAgreeByVivoStorage(): Boolean {
        SPUtils.getInstance().apply {
            return getBoolean(Constance.permissionKeyStorage,true)
        }
    }
    /**
     * 请求摄像头和存储空间 vivo机型按已存储的选择回调
     */
    fun isRequestPermission(requestType: String,complete: (Boolean) -> Unit) {
        // On devices from any other manufacturer, the callback gets true at once and no stored
        // choice is read.
        if (!Build.MANUFACTURER.equals("vivo",ignoreCase = true)) {
            complete(true)
            return
        }
        // The match on "CAMERA" is exact and case-sensitive, and any other requestType reads the
        // storage choice. The callback runs synchronously, once per call. Fresh AppManger
        // instances work here because both flags live in preferences.
        complete( if ("CAMERA" == requestType) AppManger().getPermissionAgreeByVivoCamera() else AppManger().getPermissionAgreeByVivoStorage())
    }
}
