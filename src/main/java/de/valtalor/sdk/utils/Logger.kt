package de.valtalor.sdk.utils

import android.util.Log

object Logger {

    enum class Level(val id: Int) {
        Off(-1),
        Error(0),
        Warn(1),
        Info(2),
        Debug(3),
        Verbose(4);

        // Guideline:
        //   - Verbose should be used for large amounts of logging output
        //   - Debug should be used for regular logging output useful for debugging
        //   - Info should be used for high-level information that is a scarce amount of important messages
        //   - Warn should be used for dealable problems during runtime
        //   - Error should be used for unseen/irrecoverable problems during runtime

        // Map our own Levels to the JavaLogger's ones in order to keep consistency

        fun toJavaLoggerLevel() =
            when (this) {
                Error -> java.util.logging.Level.SEVERE
                Warn -> java.util.logging.Level.WARNING
                Info -> java.util.logging.Level.INFO
                // java.util.logging has no level between INFO and ALL matching Debug, so Debug
                // shares INFO and Verbose falls through to ALL.
                Debug -> java.util.logging.Level.INFO
                Off -> java.util.logging.Level.OFF
                else -> java.util.logging.Level.ALL
            }

        // Map our own Levels to the Android Logger's ones in order to keep consistency
        fun toAndroidLoggerLevel() =
            when (this) {
                Error -> Log.ERROR
                Warn -> Log.WARN
                Info -> Log.INFO
                Debug -> Log.DEBUG
                else -> Log.VERBOSE
            }
    }

    /**
     * Only Error messages are logged until this is raised; Off (-1) suppresses everything.
     */
    var loggingLevel: Level = Level.Error

    /**
     * When set, all output goes here instead of Android's Log.
     */
    var externalLogger: java.util.logging.Logger? = null

    fun v(msg: String? = null, tr: Throwable? = null) {
        log(Level.Verbose, msg, tr)
    }

    fun d(msg: String? = null, tr: Throwable? = null) {
        log(Level.Debug, msg, tr)
    }

    fun d(vararg params: Any?) {
        log(Level.Debug, "PARAMS: ${params.joinToString(", ")}")
    }

    fun i(msg: String? = null, tr: Throwable? = null) {
        log(Level.Info, msg, tr)
    }

    fun w(msg: String? = null, tr: Throwable? = null) {
        log(Level.Warn, msg, tr)
    }

    fun e(msg: String? = null, tr: Throwable? = null) {
        log(Level.Error, msg, tr)
    }

    private fun getTag(): String {
        val callerInfo =
            if (loggingLevel >= Level.Debug) {
                getCaller()
                    ?.let { caller ->
                        "${caller.className?.substringAfterLast(".")}#${caller.methodName}"
                    }
            } else {
                getCallerClassName()
            }
        return "[LOGGER]$callerInfo"
    }

    private fun getCallerClassName(): String? {
        val callerClassName =
            getCaller()?.className
                ?.substringAfterLast(".")
        return callerClassName
    }

    private fun getCaller(): StackTraceElement? {
        val trace = Thread.currentThread().stackTrace
        val element =
            trace.find {
                it.className != this::class.java.name &&
                        it.className != Thread::class.java.name &&
                        it.className != "dalvik.system.VMStack"
            }
        return element
    }

    private fun log(
        level: Level,
        msg: String? = null,
        tr: Throwable? = null
    ) {
        // A message passes when its id is at most the configured id, e.g. Warn (1) passes at Info
        // (2) but Debug (3) does not.
        if (loggingLevel.id >= level.id) {
            val tag = getTag()
            val message = if (msg == null) "" else "[$msg]"
            val throwable =
                if (tr != null) {
                    "{\n" +
                            "${tr::class.qualifiedName}: ${tr.message}\n" +
                            "${tr.stackTrace.joinToString("\n")}}"
                } else {
                    ""
                }

            // The elvis branch runs only when externalLogger is null, since log returns Unit
            // otherwise.
            externalLogger?.log(level.toJavaLoggerLevel(), "[$tag]$message$throwable")
                ?: if (level != Level.Off) {
                    Log.println(level.toAndroidLoggerLevel(), tag, "$message$throwable")
                } else Unit
        }
    }
}
