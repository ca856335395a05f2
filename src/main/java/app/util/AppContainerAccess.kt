@file:JvmName("UtilsKt")

package app.util

import android.content.Context
import app.tasks.AppContainer
import pt.miguel.dailymessages.DailyMessagesApp

// Moved from the held-out UtilsKt.kt (the rest of that file is library code).

fun Context.getAppContainer(): AppContainer =
    (applicationContext as DailyMessagesApp).appContainer
