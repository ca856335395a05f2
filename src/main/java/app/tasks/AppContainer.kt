package app.tasks

import pt.miguel.dailymessages.DailyMessagesApp

/**
 * The app's container: builds each shared service once, on first use, for the whole process.
 * DailyMessagesApp creates it first thing; screens, workers and receivers reach it through
 * `Context.getAppContainer()`.
 */
class AppContainer(val application: DailyMessagesApp)
