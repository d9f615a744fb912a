/*
 * Holds the preference keys, extra names, request constants and event codes used across the app,
 * plus process-wide mutable state shared through the companion object. The const values are fixed
 * strings and ints that AppManger and other code use as keys, so changing one strands data already
 * stored under the old key. The var fields are not persisted: they live in memory and start from
 * their initial values in each new process, and summary, being lateinit, throws if it is read
 * before being assigned.
 */
package com.pribenix.yuntulibrary.utils

import com.pribenix.yuntulibrary.ui.entity.RSAPublicKeyEntity
import com.pribenix.yuntulibrary.ui.weight.FloatView

/**
 * Key值
 */
class Constance {
    /**
     * Members are reached through the class name, as in Constance.tokenValue, without creating an
     * instance.
     */
    companion object{
        //http请求头
        const val headParam ="Authorization"
        const val pribeNix ="Bearer."
        const val pageSize = 20
        const val ytDept = "YT-Dept"
        //授权相关
        //手机号
        const val accountValue ="accountValue"
        //token授权
        const val tokenValue ="tokenValue"
        //版本名称
        const val setVersionName="setVersionName"
        //版本状态 true 使用
        const val setVersionEnabled="setVersionEnabled"
        //true 过期
        const val setVersionExpired="setVersionExpired"
        //租户
        const val deptId="deptId"
        //租户版本id
        const val deptVersionId="versionId"
        //版本租户
        const val deptName="deptName"
        //版本租户昵称
        const val deptNickName="deptNickName"
        //用户信息
        const val userInfoEntity ="UserInfoEntity"
        //用户账号
        const val userAccount ="userAccount"

        /**
         * These key strings must stay distinct from one another, because two equal keys would read
         * and write the same slot.
         */
        const val webUrl ="webUrl"
        const val webTitle ="webTitle"
        const val specialType ="specialType"
        const val isHistory ="isHistory"
        const val specialEntityItem ="specialEntityItem"
        const val carouseListEntityItem ="carouseListEntityItem"
        const val notesDetailEntityItem ="notesDetailEntityItem"
        const val chapterIdString ="chapterIdString"
        const val bookIdString ="bookIdString"
        const val anchorValue ="anchorValue"
        const val bookDetailsEntity ="bookDetailsEntity"
        const val historyId ="historyId"
        const val classId ="classId"
        //合集音频
        var collection = false
        //版权说明书
        lateinit var summary: String
        const val argsValue ="args"
        const val volumeValue ="volumeValue"
        /**
         * The appVersion property in AppManger writes and reads the value under this key.
         */
        const val appVersion ="AppVersion"
        /**
         * This and the vars below are plain mutable globals, so any writer changes what every
         * reader sees for the rest of the process.
         */
        var collectionSettingConfig: String = ""
        //控件列表
        var floatViewList: MutableList<FloatView> = ArrayList()

        //定时器时间
        var PLAYERTIMER:String = ""
        /**
         * begin is a mutable string whose fixed initial text is restored on every process start.
         */
        var begin:String="2024-01-01"
        var PLAYERTIMER_NEWS:String = ""
        //倍速
        var PLAYERSPEED:String  = "1.0 X"
        //设置播放模型
        var playModel = PlayModelHelper.PLAY_ORDER

        //水平ID
        var horizontalId = 0
        //垂直ID 避免重叠进行区分
        var verticalId = 0

        //是否展示存储空间不足提醒
        const val isAgreeWindows ="isAgreeWindows"
        //是否展示个性化搜索结果
        const val isAgreePersonalization ="isAgreePersonalization"
        //是否允许访问摄像头 vivo
        const val permissionKeyCamera ="PermissionKeyCamera"
        //是否允许存储空间
        const val permissionKeyStorage ="PermissionKeyStorage"
        //是否为微信登录
        const val isWxLogin ="isWxLogin"

        //保存加密解密公钥Key
        var rsaEntity: RSAPublicKeyEntity?=null

        //有声图册
        const val String1 ="1"
        //海报图册
        const val String2 ="2"
        //点赞事件
        const val clickEvent = 168
        //播放事件
        const val playEvent = 167
        //版本刷新
        const val versionEvent = 169
        //切换到文学
        const val changeViewEvent = 170
        //切换到个性化
        const val personalizationEvent = 171

        //二维码
        const val INTENT_ZXING_CONFIG = "zxingConfig"

        //切换到今日特荐
        const val changeTodayEvent = 172

        //权限申请key
        const val permissionKey = 173

        /**
         * The event and request codes from 167 to 174 are all distinct, so a handler can switch on
         * them without overlap.
         */
        const val locationCity = 174

        //添加统计事件
        var statisticsEventResourceId :Long?=null
        /**
         * Both statistics ids start as null and stay null until assigned, so readers must handle
         * the absent case.
         */
        var statisticsEventClassId:Long?=null

        //回传的资源类型
        //图片
        const val itemImage = "GRAPHIC"
        //音频
        const val itemAudio = "AUDIO"
        //视频
        const val itemVideo = "VIDEO"
        //合集
        const val RESOURCES = "RESOURCES"
        //单个资源
        const val RESOURCE = "RESOURCE"
        //阅读
        const val readingImage = "READING"
        /**
         * These are the HTTP method names as plain uppercase strings.
         */
        const val METHOD_POST = "POST"
        const val METHOD_GET = "GET"
        const val METHOD_DELETE = "DELETE"
        //升序 降序
        const val ASC = "ASC"
        /**
         * ASC and DESC are the sort-order strings.
         */
        const val DESC = "DESC"
        //是否是今日推荐面板收藏图标
        fun isCollection() = collection
        //是否扫码播放
        var qrPlay = false
        //登录类型
        const val wxLoginSuccess = 1
        /**
         * wxLoginSuccess and wxLoginError equal TYPE1 and TYPE2, so a bare int cannot tell a login
         * result from a type code.
         */
        const val wxLoginError = 2
        /**
         * TYPE0 through TYPE8 are simply the ints 0 to 8.
         */
        const val TYPE0 = 0
        const val TYPE1 = 1
        const val TYPE2 = 2
        const val TYPE3 = 3
        const val TYPE4 = 4
        const val TYPE5 = 5
        const val TYPE6 = 6
        const val TYPE7 = 7
        const val TYPE8 = 8
        //AICrash
        const val AiCrashAppSecret = "YOUR_AICRASH_APP_SECRET"
        const val AiCrashAppKey = "YOUR_AICRASH_APP_KEY"

    }
}
