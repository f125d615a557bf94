package com.seltatix.stock.core.storage

import android.content.Context
import app.user.UserDao
import f2.t_2
import f2.u_2

abstract class ApplicationUserDatabase : u_2() {
    abstract fun getUserDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: ApplicationUserDatabase? = null

        fun getDatabase(context: Context): ApplicationUserDatabase =
            INSTANCE ?: synchronized(this) {
                t_2.a(
                    context.applicationContext,
                    ApplicationUserDatabase::class.java,
                    "user-db"
                ).b().a().also { INSTANCE = it }
            }
    }
}
