/*
 * Holds app-wide settings as nested singleton objects: flags, share paths, question limits, event
 * names, battle state codes, network addresses, response codes, storage keys, ad slot IDs and task
 * IDs. Fields declared var can be reassigned at runtime, and every reader sees the change because
 * each object has a single instance; val and const val fields stay fixed. Apart from PATH reading
 * NETWORK, the nested objects do not reference each other. Each nested object is initialized on
 * its own first access, so the order of first use decides which BASE_URL ends up in
 * PATH.SHARE_URL.
 */
package com.syvavel.tnwz.config

/**
 * Nested objects are reached as Config.X.Y, and touching Config alone does not initialize any of
 * them.
 */
object Config {
    /**
     * Both flags start false and are vars, so any code can switch them while the app runs.
     */
    var showAd = false
    var showProduct = false

    //分享图片存放地址
    object PATH {
        /**
         * The path ends with a slash, so joining it with SHARE_IMG_NAME gives "/tnwz/share.png"
         * with no extra separator.
         */
        val SHARE_IMG_PATH="/tnwz/"
        val SHARE_IMG_NAME="share.png"
        /**
         * Object bodies run on first access, so NETWORK is initialized when this line needs
         * BASE_URL; the result equals BASE_URL as it is at that first access.
         */
        val SHARE_URL=""+NETWORK.BASE_URL
    }

    /**
     * This var limit and BATTLE's limit both start at 10, but they are independent fields, so
     * changing one leaves the other as it is.
     */
    object QUESTION {
        //世界大赛最大题目数
        var MAX_QUERSTION_IN_SJDT = 10
    }



    object BATTLE {
        //好友PK最大题目数
        var MAX_QUERSTION_IN_BATTLE=10
    }

    /**
     * The login switches are Int values, not Booleans, and both start at 1.
     */
    object LOGIN {
        //开启微信登录
        var WECHAT=1
        var QQ=1
    }

    /**
     * All five event names are distinct strings held in vars.
     */
    object EVENT {
        //定义应用打开
        var OPEN="open_app"
        var SHOW_SPLASH_AD="show_splash_ad"
        var SHOW_RECV_GOLD="show_recv_gold"
        var SHOW_ANSWER_FINISH="show_answer_finish"
        var SHOW_SIGN_VEDIO="show_sign_vedio"
    }


    /**
     * The codes run from 0 to 8 with no gaps. Because they are plain val rather than const val,
     * they are read from the object at runtime instead of being inlined.
     */
    object BATTLE_STATUS{
        val READY=0
        val MATCHING=1
        val RAND_USER=2 //开始随机用户
        val MATCHED=3
        val SEND_PREPARE=4  //正准备发送题目
        val ANSWER_PREPARE=5 //正准备答题
        val ANSWERING=6 //正在答题
        val REST =7 //休息
        val FINISH=8
    }

    /**
     * The states run from 0 to 5, and WAIT at 0 has no matching action below.
     */
    object FRIEND_BATTLE_STATUS{
        const val WAIT = 0 //等在开始答题
        const val SENDING = 1 //正在出题
        const val ANSWER = 2 //正在答题
        const val REST = 3 //答题间隙休息
        const val ALL_FINISH = 4
        const val TIMEOUT = 5
    }
    /**
     * Each action code equals the FRIEND_BATTLE_STATUS value of the state it names, for example
     * ACTION_TO_REST 3 and REST 3, so an action maps to its target state by value.
     */
    object FRIEND_BATTLE_ACTION{
        const val ACTION_TO_SENDING = 1
        const val ACTION_TO_ANSWER = 2
        const val ACTION_TO_REST = 3
        const val ACTION_TO_ALL_FINISH = 4
        const val ACTION_TO_TIMIEOUT = 5
    }

    /**
     * BASE_URL and CHECK_URL end with a slash, so relative paths can be appended directly, while
     * AUTH_HOST has no trailing slash.
     */
    object NETWORK {
        //后台接口基础地址
        var BASE_URL = "http://www.quizapp.example/tnwz/"
        //检查基础地址
        var CHECK_URL = "http://www.quizapp.example/appsystem/"
        //实名认证服务地址
        var AUTH_HOST = "https://dfidveri.market.alicloudapi.com"
    }

    object SOUND {
        //回答正确声音
        val ANSWER_RIGHT=1
        //回答错误声音
        val ANSWER_WRONG=2
    }

    object PAGE {
        /**
         * This page size is a fixed val of 10.
         */
        val PAGESIZE=10
    }

    /**
     * OK is a val while the rest are vars. ENERGY_EMPTY shares the value 1 with ERROR, so a
     * comparison against either one matches the same code.
     */
    object RESP {
        val OK=0 //成功
        var ERROR=1 //失败
        var NO_MORE=2 //没有更多数据
        var ENERGY_EMPTY=1
    }

    /**
     * All ten key strings are distinct. IS_GUIDE_DATI holds "GUIDE_DATI" rather than its own name,
     * and the AUTH_ keys are lowercase, so lookups must go through the fields and not through the
     * field names.
     */
    object SHAREDATA {
        val FIRST_GET_USER_INFO="FIRST_GET_USER_INFO"
        val SHOW_YHXZ="SHOW_YHXZ"
        val YINXIAO="YINXIAO"
        val IS_GUIDE_DATI="GUIDE_DATI"
        var KEY_PUSH_DEV_TOKEN="PUSH_DEV_TOKEN"
        var RECV_GOLD_DISLIKE="RECV_GOLD_DISLIKE"
        var AUTH_REALNAME="auth_real_name"
        var AUTH_ID_NUMBER="auth_id_number"
        var AUTH_TIMES_REMAIN="auth_times_remain"
        var AUTH_NEXT_RESUME_TIME="auth_next_resume_time"
    }

    object INTENT {
        val CATEGORY_DATA="category_data"
        val TOKEN="token"
    }


    //=======================广告ID======================================
    object TTA {
        /**
         * Every slot ID here is a var and can be replaced before it is read. The CHECK_ and OPPO_
         * groups repeat roles such as DAY_SIGN, DOUBLE and REWARD as separate fields.
         */
        var oppo_app_id ="YOUR_TTA_OPPO_APP_ID"
        var APP_ID = "YOUR_TTA_APP_ID"
        var SPLASH_ID = "YOUR_TTA_SPLASH_ID"
        var RECV_GOLD = "YOUR_TTA_RECV_GOLD_ID"
        var REWARD = "YOUR_TTA_REWARD_ID"
        var DOUBLE = "YOUR_TTA_DOUBLE_ID"
        //每日打卡
        var DAY_SIGN="YOUR_TTA_DAY_SIGN_ID"
        //任务页面视频
        var TASK_VEDIO="YOUR_TTA_TASK_VEDIO_ID"
        //我的金币领取红包
        var REDPACKAGE_VEDIO="YOUR_TTA_REDPACKAGE_VEDIO_ID"
        //我的金币领取红包全屏广告
        var REDPACKAGE_FULL_VEDIO="YOUR_TTA_REDPACKAGE_FULL_VEDIO_ID"
        var FULL_AD ="YOUR_TTA_FULL_AD_ID"
        //新手指引1
        var TASK_GUIDE1 ="YOUR_TTA_TASK_GUIDE1_ID"
        //新手指引2
        var TASK_GUIDE2 ="YOUR_TTA_TASK_GUIDE2_ID"

        //审核时广告ID===============
        var CHECK_SPLASH_ID="YOUR_TTA_CHECK_SPLASH_ID"
        //审核双倍
        var CHECK_DOUBLE="YOUR_TTA_CHECK_DOUBLE_ID"
        //审核日常打卡
        var CHECK_DAY_SIGN="YOUR_TTA_CHECK_DAY_SIGN_ID"
        //审核看视频领红包
        var CHECK_REWARD="YOUR_TTA_CHECK_REWARD_ID"
        //任务中心
        var TASK_CHECK="YOUR_TTA_TASK_CHECK_ID"

        //OPPO启动广告
        var OPPO_SPLASH_ID="YOUR_TTA_OPPO_SPLASH_ID"
        //oppo doubel
        var OPPO_DOUBLE="YOUR_TTA_OPPO_DOUBLE_ID"
        //oppo每日打卡
        var OPPO_DAY_SIGN="YOUR_TTA_OPPO_DAY_SIGN_ID"
        //oppo看视频赚现金
        var OPPO_REWARD="YOUR_TTA_OPPO_REWARD_ID"
        //oppo 任务中心
        var OPPO_TASK_CHECK="YOUR_TTA_OPPO_TASK_CHECK_ID"
    }

    /**
     * TASK_VEDIO, FULL_AD, TASK_GUIDE1 and TASK_GUIDE2 share their names with TTA fields, but they
     * are separate values in their own object.
     */
    object TENCENT {
        //任务页面视频
        var TASK_VEDIO="YOUR_TENCENT_TASK_VEDIO_ID"
        var SIGN_VEDIO="YOUR_TENCENT_SIGN_VEDIO_ID"
        var APP_ID="YOUR_TENCENT_APP_ID"
        //全屏广告
        var FULL_AD ="YOUR_TENCENT_FULL_AD_ID"
        //新手指引1
        var TASK_GUIDE1 ="YOUR_TENCENT_TASK_GUIDE1_ID"
        //新手指引2
        var TASK_GUIDE2 ="YOUR_TENCENT_TASK_GUIDE2_ID"
    }

    //=================================任务常量=========================

    //1新用户首次登录 2绑定账号  3观看视频广告  4答题总目标  5  6  7历史答题正确题目   8邀请好友 9 10 11 12 邀请好友 13 分享APP  14首次签到  15 16 连续打卡 17 18 19累计金币
    //20 录入个人信息  21首次提现 22免费抽奖 23 24 25挑战答题
    object Task {
        //99领取零钱
        const val TASK_ID_GET_RAND_GOLD=99
        //101双倍赛事
        const val TASK_ID_DOUBLE_SJDT=101
        //102领取新人红包
        const val TASK_ID_NEW_USER_REDPACKET=102
        //新用户首次登陆
        const val TASK_ID_FIRST_LOGIN=1
        //绑定账号
        const val TASK_ID_BINDING =2
        //观看视频广告
        const val TASK_ID_WATCH_AD=3
        //答题总目标
        const val TASK_ID_ANSWER_TOTAL_TARGET=4
        //答题目标1
        const val TASK_ID_ANSWER_TARGET1=5
        //答题目标2
        const val TASK_ID_ANSWER_TARGET2=6
        //答题目标3
        const val TASK_ID_ANSWER_TARGET3=7
        //单日答题目标
        //答题目标1
        const val TASK_ID_ANSWER_DAY_TARGET1=23
        //答题目标2
        const val TASK_ID_ANSWER_DAY_TARGET2=24
        //答题目标3
        const val TASK_ID_ANSWER_DAY_TARGET3=25
        //邀请1
        const val TASK_ID_INVITE1=8
        //邀请2
        const val TASK_ID_INVITE2=9
        //邀请3
        const val TASK_ID_INVITE3=10
        //邀请4
        const val TASK_ID_INVITE4=11
        //邀请5
        const val TASK_ID_INVITE5=12
        //分享APP
        const val TASK_ID_SHARE_APP=13
        //第一次签到
        const val TASK_ID_FIRST_SIGN=14
        //连续签到1
        const val TASK_ID_CON_SIGN_CONTINUE_1=15
        //连续签到2
        const val TASK_ID_CON_SIGN_CONTINUE_2=16
        //累计金币1
        const val TASK_ID_TOTAL_GOLD_1=17
        //累计金币2
        const val TASK_ID_TOTAL_GOLD_2=18
        //累计金币3
        const val TASK_ID_TOTAL_GOLD_3=19
        //录入个人信息,保留
        const val TASK_ID_WRITE_INVITE=20
        //首次提现
        const val TASK_ID_FIRST_GET_CASH=21
        //免费抽奖
        const val TASK_ID_SLOT=22
        //去签到的任务
        const val TASK_ID_SIGN_DIDE=-1

    }
}
