/*
 * Turns resource fonts into Typeface objects and applies each font's variation settings to the
 * result. Loading either suspends until a retrieval callback answers or runs synchronously
 * according to the font's loading strategy. A process-wide instance is created lazily under a
 * class lock, and creating it also stores the application context in CertificateRegistry.
 * Companion helpers match a package's single signing certificate against TrustedCertificates. init
 * runs a LoaderTask on a one-thread pool.
 */
package app.fonts

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.ResourceFont
import app.emoji.MetadataLoader
import app.emoji.ThreadNameFactory
import app.fontload.FontRetrievalCallback
import app.fontload.ResourceFontLoader
import app.fontvariations.FontVariations
import app.loader.LoaderCallback
import app.resources.FontResources
import app.tasks.LoaderTask
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine

class TypefaceLoader(
      context: Context, type: Int
) : MetadataLoader {

    /**
     * Type 2 keeps the given context as is. Every other value, including the 0 passed by
     * getInstance, stores the application context.
     */
    val context: Context = when(type) {
        0 -> {
            context.applicationContext;
        }
        1 -> {
            context.applicationContext;
        }
        2 -> {
            context;
        }
        3 -> {
            context.applicationContext;
        }
        else -> {
            context.applicationContext;
        }
    }

    companion object {
        @JvmField
        var instance: TypefaceLoader? = null

        @JvmStatic
        fun getInstance(context: Context): TypefaceLoader {
            // The null check runs inside the class lock, so concurrent first calls create one
            // loader. Later calls return it and ignore their context argument.
            synchronized(TypefaceLoader::class.java) {
                if (instance == null) {
                    synchronized(CertificateRegistry::class.java) {
                        // The registry context is written only if it is unset; otherwise a warning
                        // is logged and the stored value is kept.
                        if (CertificateRegistry.context == null) {
                            CertificateRegistry.context = context.applicationContext
                        } else {
                            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already")
                        }
                    }
                    instance = TypefaceLoader(context, 0)
                }
            }
            return instance!!
        }

        /**
         * Returns null when the package has no signatures or more than one. Otherwise it wraps the
         * sole signature's bytes and returns the first candidate equal to it.
         */
        @JvmStatic
        fun findCertificate(info: PackageInfo, vararg certificates: CertData): CertData? {
            val signatures = info.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val cert = ByteCertData(signatures[0].toByteArray())
                for (i in certificates.indices) {
                    if (certificates[i] == cert) {
                        return certificates[i]
                    }
                }
            }
            return null
        }

        /**
         * Null info or null signatures give false. When allowAllCertificates is false, only the
         * first trusted certificate is accepted. For the two named packages, any trusted
         * certificate is accepted only if the system flags are set; otherwise they are held to the
         * first certificate too.
         */
        @JvmStatic
        fun verifyPackage(info: PackageInfo?, allowAllCertificates: Boolean): Boolean {
            var allowAll = allowAllCertificates
            if (allowAll && info != null) {
                if ("com.android.vending" == info.packageName || "com.google.android.gms" == info.packageName) {
                    val applicationInfo = info.applicationInfo
                    // 0x81: system app or updated system app
                    allowAll = applicationInfo != null && (applicationInfo.flags and 0x81) != 0
                }
            }
            return info != null && info.signatures != null &&
                (if (allowAll) {
                    findCertificate(info, *TrustedCertificates.certificates)
                } else {
                    findCertificate(info, TrustedCertificates.certificates[0])
                }) != null
        }
    }

    override fun init(callback: LoaderCallback) {
        val factory = ThreadNameFactory("EmojiCompatInitializer")
        // Core size 0 with a maximum of 1 and an unbounded queue runs submitted tasks one at a
        // time on at most one thread.
        val threadPool = ThreadPoolExecutor(0, 1, /* Single thread */
            15 /* 15 seconds keep-alive time */, TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),  /* Task queue */
            /** ThreadFactory*/ factory
        )
        // The thread ends after 15 idle seconds instead of staying alive.
        threadPool.allowCoreThreadTimeOut(true)
        // The task receives the pool itself along with this loader and the callback.
        threadPool.execute(LoaderTask(this, callback, threadPool, 7))
    }

    suspend fun suspendLoadFont(font: ResourceFont): Typeface {
        if (font !is ResourceFont) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        // The coroutine stays suspended until the continuation held by FontRetrievalCallback is
        // resumed.
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val resId = font.resId
            val callback = FontRetrievalCallback(continuation, 3, font)
            val context = this.context
            // A restricted context goes straight to the callback's failure path, and no resources
            // are read.
            if (context.isRestricted) {
                // -4: security violation
                callback.onFailed(-4)
            } else {
                FontResources.getFont(context, resId, TypedValue(), callback)
            }
        }
        // Variation settings are applied after loading, using the stored context.
        return FontVariations.apply(typeface, font.variationSettings, context)
    }

    fun loadFontSync(font: ResourceFont): Typeface? {
        var ret: Typeface? = null
        if (font is ResourceFont) {
            val strategy = font.loadingStrategy
            // With Blocking, loader exceptions reach the caller. OptionalLocal turns any failure
            // into a null typeface. Async and unknown strategies throw instead of loading.
            val loaded: Typeface? = if (strategy == FontLoadingStrategy.Blocking) {
                ResourceFontLoader.load(font, context)
            } else if (strategy == FontLoadingStrategy.OptionalLocal) {
                runCatching { ResourceFontLoader.load(font, context) }.getOrNull()
            } else if (strategy == FontLoadingStrategy.Async) {
                throw UnsupportedOperationException("Unsupported Async font load path")
            } else {
                throw IllegalArgumentException("Unknown loading type ${font.loadingStrategy}")
            }
            // A null from the OptionalLocal branch is still passed to FontVariations.apply.
            ret = FontVariations.apply(loaded, font.variationSettings, context)
        }
        return ret
    }

}
