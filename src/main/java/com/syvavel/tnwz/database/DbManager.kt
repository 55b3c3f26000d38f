/*
 * Gives the process one greenDAO access point for the User table. The constructor opens a readable
 * database through DbOpenHelper, wraps it in a DaoMaster and then creates one DaoSession, and
 * every user query goes through that session. cacheUser and userId are filled only by insertUser
 * and cleared only by deleteAllUser. So hasRegister and userInfo reflect only what this process
 * has inserted, not rows already on disk. A schema upgrade migrates the User table.
 */
package com.syvavel.tnwz.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.aleck.microtalk.utils.LogUtils
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.syvavel.tnwz.R
import com.syvavel.tnwz.model.DaoMaster
import com.syvavel.tnwz.model.DaoSession
import com.syvavel.tnwz.model.User
import com.syvavel.tnwz.model.UserDao
import org.greenrobot.greendao.database.Database

class DbManager {

    var mDbHelper : DbOpenHelper? = null
    var mDaoMaster : DaoMaster? = null
    var mDaoSession : DaoSession? = null
    var mOldVersion = 0
    var mNewVersion = 0
    var bNeedUpdate = false
    private var mContext : Context? = null
    var cacheUser : User? = null

    constructor(context : Context){
        mContext = context
        LogUtils.d("Database init = ")
        //创建帮助类
        mDbHelper = DbOpenHelper(mContext, context.getString(R.string.db_name), null)
        //获取数据库
        val db = mDbHelper!!.readableDb
        //返回数据库管理类
        mDaoMaster = initDaoMaster(db)
        //数据库维护对象
        mDaoSession = initDaoSession()
        checkUpgrade()
    }

    companion object {
        var INSTANCE : DbManager? = null

        /**
         * The context from the first call is the one kept. Later calls return the same instance
         * and ignore their argument.
         */
        fun getInstance(context : Context): DbManager {
            INSTANCE?: let {
                INSTANCE = DbManager(context)
            }

            return INSTANCE!!
        }
    }

    fun hasRegister() : Boolean{
        return cacheUser!=null
    }

    var userId : String? = null

    /**
     * Returns userId when it is non-null. Otherwise it queries the whole User table and returns
     * the first row's user_id, or null if the table is empty. After deleteAllUser, userId is "",
     * so the method returns "" without querying.
     */
    fun dbUserId() : String? {
        userId ?: let {
            var userList = mDaoSession!!.userDao.queryBuilder().list()
            if(userList != null && userList.size>0) {
                return userList[0].user_id
            }
        }
        return userId
    }

    fun checkUpgrade(){
        if(mOldVersion != 0 && mNewVersion != 0){
        }
    }

    /**
     * Creates the DaoMaster only while the field is null. The constructor calls this method before
     * setting the field, so it is created there once.
     */
    fun initDaoMaster(db : Database) : DaoMaster{
        if(mDaoMaster == null){
            synchronized(DbManager::class){
                mDaoMaster?:let{
                    mDaoMaster = DaoMaster(db)
                }
            }
        }
        return mDaoMaster!!
    }

    /**
     * Updates the in-memory userId and cacheUser first. It then deletes every stored row with the
     * same user_id before insertOrReplace, and returns the row id that insertOrReplace gives. For
     * example, inserting a user with user_id "7" when one row with "7" exists leaves exactly one
     * row for "7".
     */
    fun insertUser(user : User): Long {
        userId = user.user_id
        cacheUser = user
        var userList = mDaoSession!!.userDao.queryBuilder().list()
        for(storedUser in userList){
            if(storedUser.user_id.equals(user.user_id)){
                mDaoSession!!.userDao.delete(storedUser)
            }
        }
        return mDaoSession!!.userDao.insertOrReplace(user)
    }

    fun deleteAllUser(){
        // userId is set to "" rather than null, which changes what dbUserId returns afterwards.
        userId = ""
        cacheUser = null
        mDaoSession!!.userDao.deleteAll()
    }

    fun userInfo() : User?{
        return cacheUser
    }

    /**
     * Writes only to the database; cacheUser is left unchanged.
     */
    fun updateUser(user : User){
        mDaoSession!!.userDao.update(user)
    }

    /**
     * Needs mDaoMaster to be set already, so the constructor calls initDaoMaster before this
     * method.
     */
    fun initDaoSession() : DaoSession{
        LogUtils.d("Database initDaoSession start = $mDaoSession")
        if(mDaoSession == null){
            synchronized(DbManager::class) {
                mDaoSession = mDaoMaster!!.newSession()
            }
        }
        LogUtils.d("Database initDaoSession = $mDaoSession")
        return mDaoSession!!
    }

    /**
     * The greenDAO open helper that the constructor uses to obtain the readable database.
     */
    inner class DbOpenHelper : DaoMaster.OpenHelper {

        constructor(context : Context?, name : String?, factory : SQLiteDatabase.CursorFactory?) : super(context, name, factory){

        }

        override fun onOpen(db: Database?) {
            super.onOpen(db)
        }

        /**
         * On a version change, MigrationHelper migrates the User table. It is given the DaoMaster
         * drop and create routines to rebuild the tables.
         */
        override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
            MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener{
                override fun onCreateAllTables(database: Database?, ifNotExists: Boolean) {
                    DaoMaster.createAllTables(database, ifNotExists)
                }

                override fun onDropAllTables(database: Database?, ifExists: Boolean) {
                    DaoMaster.dropAllTables(database, ifExists)
                }
            }, UserDao::class.java)
        }
    }
}
