@file:JvmName("UtilsKt")

package app.util

import android.content.Context
import app.tasks.AppContainer
import pt.miguel.dailymessages.DailyMessagesApp

/** The process's container; Java reaches it as `UtilsKt.getAppContainer(context)`. */
fun Context.getAppContainer(): AppContainer =
    (applicationContext as DailyMessagesApp).appContainer
