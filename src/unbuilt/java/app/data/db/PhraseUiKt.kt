/*
 * Top-level helpers for several layers of the app: lazily cached vector icons, number and HTTP
 * status-line parsing, certificate pins, text-range arithmetic on packed Longs, Room coroutine
 * bridges, serialization descriptor builders and Compose hosting helpers. Text ranges use one
 * shared layout: packInts and rangeOf put the start in the high 32 bits and the end in the low 32
 * bits, and rangeAfterDelete and coerceRange both produce and read that layout. The two icon
 * builders keep their result in top-level fields, so only the first call builds a vector. Both
 * Room suspend helpers first check for an open transaction on the writable database and, if there
 * is one, run the callable on the calling thread instead of switching dispatchers.
 */
package app.data.db

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.activity.CollectionTarget
import app.activity.ActivityViewModel
import app.activity.ViewModelFactory
import app.dialogs.CollectionPickerDialog
import app.theme.PhraseFontFamily
import app.ui.PhraseBackground
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import okio.ByteString.Companion.toByteString
import pt.miguel.dailymessages.net.ActivityDto
import pt.miguel.dailymessages.net.ShareDto
import pt.miguel.dailymessages.widget.DailyPhraseWidget
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

var cachedContext: Context? = null
var cachedFlag: Boolean? = null

// Lazily built icon vectors.
var cachedCloseIcon: ImageVector? = null
var cachedPersonOffIcon: ImageVector? = null

/**
 * The cast throws ClassCastException for any KClass that is not a ClassReference. Primitive
 * classes are swapped for their wrapper by name, so Int::class, whose jClass is the primitive
 * "int", gives java.lang.Integer. Non-primitive classes come back unchanged.
 */
fun toBoxedJavaClass(kClass: KClass<*>): Class<*> {
    val cls = (kClass as ClassReference).jClass
    if (!cls.isPrimitive) {
        return cls
    }
    return when (cls.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> cls
    }
}

/**
 * The first call builds the vector and stores it in cachedPersonOffIcon, and later calls return
 * that same instance. The path has three closed subpaths on a 24 by 24 viewport.
 */
fun personOffIcon(): ImageVector {
    val current = cachedPersonOffIcon
    if (current != null) return current
    val newIcon = ImageVector.Builder(
        name = "Filled.PersonOff", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24f, viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(8.65f, 5.82f)
            curveTo(9.36f, 4.72f, 10.6f, 4.0f, 12.0f, 4.0f)
            curveToRelative(2.21f, 0.0f, 4.0f, 1.79f, 4.0f, 4.0f)
            curveToRelative(0.0f, 1.4f, -0.72f, 2.64f, -1.82f, 3.35f)
            lineTo(8.65f, 5.82f)
            close()
            moveTo(20.0f, 17.17f)
            curveToRelative(-0.02f, -1.1f, -0.63f, -2.11f, -1.61f, -2.62f)
            curveToRelative(-0.54f, -0.28f, -1.13f, -0.54f, -1.77f, -0.76f)
            lineTo(20.0f, 17.17f)
            close()
            // This subpath runs from the bottom-right corner to the top-left, which draws the
            // diagonal stroke across the figure.
            moveTo(21.19f, 21.19f)
            lineTo(2.81f, 2.81f)
            lineTo(1.39f, 4.22f)
            lineToRelative(8.89f, 8.89f)
            curveToRelative(-1.81f, 0.23f, -3.39f, 0.79f, -4.67f, 1.45f)
            curveTo(4.61f, 15.07f, 4.0f, 16.1f, 4.0f, 17.22f)
            verticalLineTo(20.0f)
            horizontalLineToRelative(13.17f)
            lineToRelative(2.61f, 2.61f)
            lineTo(21.19f, 21.19f)
            close()
        }
    }.build()
    cachedPersonOffIcon = newIcon
    return newIcon
}

/**
 * Character.getType returns an Int while the category constants are Bytes, which is why each
 * constant is converted. The result is true for the seven Unicode punctuation categories, so '-'
 * and '«' match but '$', a currency symbol, does not. The function takes a code point, so
 * supplementary characters are classified correctly.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val category = Character.getType(codePoint)
    return category == Character.CONNECTOR_PUNCTUATION.toInt()
            || category == Character.DASH_PUNCTUATION.toInt()
            || category == Character.END_PUNCTUATION.toInt()
            || category == Character.FINAL_QUOTE_PUNCTUATION.toInt()
            || category == Character.INITIAL_QUOTE_PUNCTUATION.toInt()
            || category == Character.OTHER_PUNCTUATION.toInt()
            || category == Character.START_PUNCTUATION.toInt()
}

/**
 * The fraction is not clamped: 0 gives start, 1 gives stop, and values outside that range
 * extrapolate. For example, lerp(10, 20, 0.25) = 12.5 and lerp(10, 20, 1.5) = 25.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}

/**
 * The difference is scaled as a Double and rounded half up before it is added, so lerpInt(0.5f, 0,
 * 5) gives 0 + round(2.5) = 3. Note that fraction comes first here, unlike in lerp.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Only "HTTP/1.0", "HTTP/1.1" and "ICY" prefixes are accepted. "HTTP/1.1 200 OK" gives (HTTP_1_1,
 * 200, "OK"), "ICY 200 OK" gives HTTP_1_0, and "HTTP/1.1 404" gives an empty message. Every
 * rejection throws ProtocolException with the whole line in the message.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    // H T T P / 1 . d SP 3DIGIT SP
    // H T T P / 1 . d SP 3DIGIT (missing reason-phrase)
    val codeStart: Int
    var protocol = Protocol.HTTP_1_0
    if (statusLine.startsWith("HTTP/1.")) {
        // "HTTP/1.x " is nine characters long, so the status code starts at index 9.
        codeStart = 9
        // The length check comes before reading index 8, and it also guarantees that index 7
        // exists for the version read below.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Char subtraction yields an Int: '1' gives 1, which selects HTTP/1.1, and any minor
        // version other than 0 or 1 is rejected.
        val httpMinorVersion = statusLine[7] - '0'
        if (httpMinorVersion != 0) {
            if (httpMinorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = Protocol.HTTP_1_1
        }
    } else if (statusLine.startsWith("ICY ")) {
        // ICY status lines are treated as HTTP/1.0.
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // Parse status code number and optional message.
    if (statusLine.length < codeStart + 3) throw ProtocolException("Unexpected status line: $statusLine")
    val statusCode = try {
        statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (nfe: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val message: String
    if (statusLine.length > codeStart + 3) {
        // A character after the three digits must be a space, so "HTTP/1.1 2000" is rejected
        // rather than read as code 200.
        if (statusLine[codeStart + 3] != ' ') throw ProtocolException("Unexpected status line: $statusLine")
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }
    return StatusLine(protocol, statusCode, message)
}

/**
 * This hashes the encoded public key with SHA-256 and Base64-encodes it. A 32-byte digest gives 44
 * Base64 characters after the "sha256/" prefix. Because the pin depends only on the key, a
 * reissued certificate with the same key keeps the same pin.
 */
@Throws(NoSuchAlgorithmException::class)
fun certificatePin(certificate: X509Certificate): String {
    return "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()
}

/**
 * This throws IllegalStateException when the coroutine context lacks the required element. The
 * declared return type is Nothing, so callers never continue past this call normally.
 */
suspend fun provideWidgetContent(content: @Composable () -> Unit): Nothing {
    val receiver = coroutineContext[F1.y_2.f] as F1.p_2?
        ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    receiver.b(content)
}

/**
 * The scroll position starts at 0 and is saved through ScrollState.Saver, so it survives
 * configuration changes and saved-state restoration.
 */
@Composable
fun rememberScroll(): ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

/**
 * Math.round on a Float rounds half up, so (1.5, -1.5) becomes (2, -1).
 */
fun roundOffset(offset: Offset): IntOffset = IntOffset(Math.round(offset.x), Math.round(offset.y))

/**
 * Only an optional leading '+' followed by decimal digits is accepted. The result is null for an
 * empty string, a lone "+", a '-', any non-digit or overflow. Character.digit also accepts
 * non-ASCII Unicode decimal digits.
 */
fun parseUIntOrNull(s: String): UInt? {
    val length = s.length
    if (length == 0) return null
    var result = 0u
    val firstChar = s[0]
    var index: Int
    // Any first character below '0' other than '+' is rejected, such as '-' or a space; letters
    // fail later in the digit check.
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        index = 0
    }
    // The limit is relaxed to UInt.MAX_VALUE / 10 once the first one is exceeded.
    var limitBeforeMul = 119304647u
    while (index < length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = digit.toUInt() + beforeAdding
        // Overflow from adding the last digit shows up as wraparound. "4294967295" ends at
        // 4294967290 + 5 and is accepted, while "4294967296" wraps 4294967290 + 6 to 0, which is
        // below beforeAdding, so the result is null.
        if (result < beforeAdding) return null
        index++
    }
    return result
}

/**
 * This uses the same grammar and two-stage overflow check as parseUIntOrNull, but at ULong width.
 * "18446744073709551615" parses, while "18446744073709551616" wraps on the last addition and
 * returns null.
 */
fun parseULongOrNull(s: String): ULong? {
    val length = s.length
    if (length == 0) return null
    var index = 0
    val firstChar = s[0]
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') return null
    }
    var result = 0uL
    // The limit is relaxed to ULong.MAX_VALUE / 10 once the first one is exceeded.
    var limitBeforeMul = 512409557603043100uL
    while (index < length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / 10uL
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10uL
        result = digit.toUInt().toULong() + beforeAdding
        if (result < beforeAdding) return null
        index++
    }
    return result
}

/**
 * Each placed instance of this widget class is updated in turn, one after another. When no
 * instances are placed, nothing happens.
 */
suspend fun updateWidget(widget: DailyPhraseWidget, context: Context) {
    val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass)
    for (glanceId in glanceIds) {
        widget.update(context, glanceId)
    }
}

/**
 * This moves a range to where it lands after the text in deleted is removed, returning the packed
 * form. For example, target [5,10) becomes [3,8) after deleting [2,4), [5,8) after deleting
 * [8,12), [3,6) after deleting [3,7), and collapses to [4,4) after deleting [4,12). A deletion
 * that starts at or after target.max leaves the target unchanged.
 */
fun rangeAfterDelete(target: TextRange, deleted: TextRange): Long {
    var targetMin = target.min
    var targetMax = target.max
    if (deleted.min < target.max && target.min < deleted.max) {
        if (deleted.min <= target.min && target.max <= deleted.max) {
            targetMin = deleted.min
            targetMax = targetMin
        } else if (target.min <= deleted.min && deleted.max <= target.max) {
            targetMax -= deleted.length
        } else if (targetMin >= deleted.max || deleted.min > targetMin) {
            targetMax = deleted.min
        } else {
            targetMin = deleted.min
            targetMax -= deleted.length
        }
    } else if (targetMax > deleted.min) {
        targetMin -= deleted.length
        targetMax -= deleted.length
    }
    return rangeOf(targetMin, targetMax)
}

fun verticalScrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/**
 * Masking i2 stops its sign extension from overwriting the high word, so packInts(1, -1) =
 * 0x00000001FFFFFFFF.
 */
fun packInts(i1: Int, i2: Int): Long = i2.toLong() and 4294967295L or (i1.toLong() shl 32)

/**
 * The back stack entry is installed as the view model store owner, lifecycle owner and saved state
 * registry owner. That scopes viewModel() calls inside content, including ViewModelHost, to the
 * entry.
 */
@Composable
fun ProvideLocals(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        ViewModelHost(saveableStateHolder, content)
    }
}

@Composable
fun ContentContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = D.Q_2.a)
}

/**
 * Negative values throw IllegalArgumentException with both values in the message. start is not
 * required to be at most end, so rangeOf(7, 3) is accepted.
 */
fun rangeOf(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    return packInts(start, end)
}

/**
 * The view model comes from the nearest LocalViewModelStoreOwner, which is the entry when called
 * through ProvideLocals. The holder is stored as a weak reference, so the view model does not keep
 * it alive. The content's saved state is kept in the holder under the key viewModel.c.
 */
@Composable
fun ViewModelHost(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    val viewModel = viewModel<V1.a_2>()
    viewModel.d = WeakReference(saveableStateHolder)
    saveableStateHolder.SaveableStateProvider(viewModel.c, content)
}

/**
 * The pool size is availableProcessors - 1, clamped to the range 2 to 4. One CPU gives 2 threads,
 * four CPUs give 3, and eight CPUs give 4. The daemon flag is passed to the thread factory.
 */
fun newBoundedExecutor(daemon: Boolean): ExecutorService = Executors.newFixedThreadPool(
    maxOf(
        2, minOf(
            Runtime.getRuntime().availableProcessors() - 1,
            4
        )
    ),
    j2.b_2(daemon)
)

fun c.C_2.addBackCallback(owner: c.n_2?, onBackPressed: (Any?) -> Unit) {
    a(owner, B1.x_2(onBackPressed, true))
}

/**
 * If the future is already done, its result is read without suspending. Otherwise the coroutine
 * resumes from the future's listener. Cancelling the coroutine cancels the future without
 * interrupting it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitFuture(future: ListenableFuture<T>): T {
    try {
        if (future.isDone) {
            return U0.h_2.f(future) as T
        }
    } catch (e: ExecutionException) {
        // The ExecutionException is unwrapped, so callers see the original failure. If the
        // exception has no cause, !! throws NullPointerException.
        throw e.cause!!
    }
    return suspendCancellableCoroutine { continuation ->
        future.addListener(U0.o_2(future, continuation), U0.m_2.INSTANCE)
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}

fun buildClassDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    // The builder lambda runs before the element count is read from elementNames, so the count
    // includes every element it added. The type parameters are copied into a list.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

fun buildKindDescriptor(
    serialName: String,
    kind: SerialKind,
    descriptors: Array<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // CLASS descriptors are sent to the class-specific builder; this function accepts any other
    // kind.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, descriptors.toList(), sdBuilder)
}

/**
 * An empty builder means the descriptor has zero elements.
 */
fun buildDefaultDescriptor(serialName: String, kind: SerialKind, descriptors: Array<SerialDescriptor>) =
    buildKindDescriptor(serialName, kind, descriptors) {}

/**
 * This unpacks start from the high word and end from the low word, then clamps each to [0, max].
 * If nothing changed, the original Long is returned without repacking. For example, (3, 12) with
 * max 10 becomes (3, 10). A negative max makes coerceIn throw.
 */
fun coerceRange(value: Long, max: Int): Long {
    val start = (value shr 32).toInt()
    val newStart = start.coerceIn(0, max)
    val end = (value and 4294967295L).toInt()
    val newEnd = end.coerceIn(0, max)
    return if (newStart == start && newEnd == end) value else rangeOf(
        newStart,
        newEnd
    )
}

/**
 * This builds a cold flow, so each collector registers its own observer. The conflated channel
 * merges invalidations that arrive while callable is running into one re-query. The channel is
 * never closed, so collection ends only by cancellation or an exception from callable, and finally
 * then removes the observer.
 */
fun <R> createObservableFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> = flow {
    val invalidations = Channel<Unit>(Channel.CONFLATED)
    val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidations.trySend(Unit)
        }
    }
    // This pre-queued signal makes the first collection run the query at once, without waiting for
    // a table change.
    invalidations.trySend(Unit)
    db.invalidationTracker.addObserver(observer)
    try {
        for (ignored in invalidations) {
            // callable runs in the collector's context, because no dispatcher is switched here.
            emit(callable.call())
        }
    } finally {
        db.invalidationTracker.removeObserver(observer)
    }
}

fun createFontResolver(context: Context): FontFamily.Resolver {
    val loader = A2.g(context, 1)
    // The weight adjustment is only looked up on API 31 and above; older versions use 0.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) J0.z_2.a.a(context) else 0
    return J0.o_2(loader, J0.b_2(fontWeightAdjustment))
}

/**
 * This returns true when current equals other, or when current is one fully enclosing
 * parenthesized group whose trimmed inside equals other. "(0)" matches "0", and "((x))" matches
 * "(x)". "(1)+(2)" fails, because its first group closes before the last character. Unbalanced
 * input such as "((x)" also fails.
 */
fun defaultValueEquals(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    if (current.isEmpty()) {
        return false
    }
    var openParentheses = 0
    for ((index, c) in current.withIndex()) {
        if (index == 0 && c != '(') {
            return false
        }
        if (c == '(') {
            openParentheses++
        } else if (c == ')') {
            openParentheses--
            if (openParentheses == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    if (openParentheses != 0) {
        return false
    }
    return current.substring(1, current.length - 1).trim().toString() == other
}

fun isSameValue(first: Int, second: Int): Boolean = first == second

@OptIn(DelicateCoroutinesApi::class)
suspend fun <R> executeWithSignal(
    db: RoomDatabase,
    signal: CancellationSignal?,
    callable: Callable<R>
): R {
    // isOpen is checked first. Inside an open transaction the callable runs right here, on the
    // thread that holds the transaction.
    if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
        return callable.call()
    }
    val context = coroutineContext[Y1.A_2.h]?.f ?: a.a_2.z(db)
    // The callable runs in a GlobalScope job, and its result or exception is passed to the
    // continuation. Cancelling the coroutine cancels the optional CancellationSignal and the job.
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(context) {
            try {
                continuation.resume(callable.call())
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
        continuation.invokeOnCancellation {
            signal?.cancel()
            job.cancel()
        }
    }
}

suspend fun <R> executeInTransaction(db: RoomDatabase, callable: Callable<R>): R {
    if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
        return callable.call()
    }
    // If the coroutine context supplies no dispatcher, one built from internalTransactionExecutor
    // is created once. It is cached in backingFieldMap under "TransactionDispatcher", so later
    // calls on the same database reuse it.
    val dispatcher = coroutineContext[Y1.A_2.h]?.f
        ?: db.backingFieldMap.getOrPut("TransactionDispatcher") {
            db.internalTransactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    return withContext(dispatcher) { callable.call() }
}

fun Float.cbrt(): Float {
    // Bit-level first estimate, refined by two Newton steps.
    val bits = ((toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852

    var t = Float.fromBits(bits)
    // Each line is a Newton step for t³ = x, written as t − (t − x/t²)/3. For 8f the result comes
    // out close to 2.
    t -= (t - this / (t * t)) * 0.33333334f
    t -= (t - this / (t * t)) * 0.33333334f

    return t
}

/**
 * This uses the same lazy caching as personOffIcon. The single closed path outlines an X through
 * twelve points.
 */
fun closeIcon(): ImageVector {
    val current = cachedCloseIcon
    if (current != null) return current
    val newIcon = ImageVector.Builder(
        name = "Filled.Close", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24f, viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(19.0f, 6.41f)
            lineTo(17.59f, 5.0f)
            lineTo(12.0f, 10.59f)
            lineTo(6.41f, 5.0f)
            lineTo(5.0f, 6.41f)
            lineTo(10.59f, 12.0f)
            lineTo(5.0f, 17.59f)
            lineTo(6.41f, 19.0f)
            lineTo(12.0f, 13.41f)
            lineTo(17.59f, 19.0f)
            lineTo(19.0f, 17.59f)
            lineTo(13.41f, 12.0f)
            close()
        }
    }.build()
    cachedCloseIcon = newIcon
    return newIcon
}

/**
 * Unlike toBoxedJavaClass, this keeps primitives unboxed, so Int::class gives the primitive int
 * class. Any other KClass implementation fails the cast.
 */
fun javaClassOf(kClass: KClass<*>): Class<*> = (kClass as ClassReference).jClass
