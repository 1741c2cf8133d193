/*
 * Collects app-wide helpers for views and screens, system services, version lookup, networking
 * setup, formatting, hashing and loading dialogs. Click debouncing keeps each view's last click
 * time in a view tag under one resource id, which getLastClickTime and setLastClickTime read and
 * write. buildHttpClient produces the OkHttpClient that buildRetrofit takes. adaptScreenDensity
 * rewrites the density values in both the system and the activity display metrics.
 */
@file:JvmName("ViewUtils")

package app.ui.ext

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Point
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.arch.ArchContext
import com.bravarex.chat.R
import com.google.gson.Gson
import com.seltavex.architecture.base.LoadingDialog2
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.LoadingState
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlin.math.roundToInt

/**
 * Replaces any click listener already on the view. The debounce wrapper receives the view and the
 * interval along with the original listener, which may be null.
 */
fun setDebouncedClickListener(
    view: View,
    interval: Long,
    listener: View.OnClickListener?
) {
    val debouncedClickListener = DebouncedClickListener(view, interval, listener)
    view.setOnClickListener(debouncedClickListener)
}
fun getLastClickTime(view: View): Long {
    // Returns 0 when no time has been stored or the tag holds something other than a Long.
    return view.getTag(R.id.debounced_click_listener_last_click_time_id) as? Long ?: 0L
}
fun setLastClickTime(view: View, time: Long) {
    view.setTag(R.id.debounced_click_listener_last_click_time_id, time)
}
/**
 * Both version lookups fall back, to 0 or to an empty string, when the package lookup throws.
 */
fun getVersionCode(context: Context): Int {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }
}

fun getVersionName(context: Context): String {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        ""
    }
}


/**
 * These accessors return null when the service is unavailable, so callers must handle a missing
 * manager.
 */
inline val Context.audioManager
    get() = ContextCompat.getSystemService(this, AudioManager::class.java)

inline val Context.clipboardManager
    get() = ContextCompat.getSystemService(this, ClipboardManager::class.java)

inline val Context.inputMethodManager
    get() = ContextCompat.getSystemService(this, InputMethodManager::class.java)

inline val Context.layoutInflater
    get() = ContextCompat.getSystemService(this, LayoutInflater::class.java)

inline val Context.notificationManager
    get() = ContextCompat.getSystemService(this, NotificationManager::class.java)

inline val Context.powerManager
    get() = ContextCompat.getSystemService(this, PowerManager::class.java)

inline val Context.sensorManager
    get() = ContextCompat.getSystemService(this, SensorManager::class.java)

inline val Context.vibrator
    get() = ContextCompat.getSystemService(this, Vibrator::class.java)

val Context.windowManager
    get() = ContextCompat.getSystemService(this, WindowManager::class.java)

/**
 * If the window manager or its display is missing, the point stays at 0 by 0.
 */
val Context.screenSize: Point get() {
    val point = Point()
    windowManager?.defaultDisplay?.run { getSize(point) }
    return point
}

/**
 * Uses the system display metrics rather than an activity's and rounds to the nearest pixel. 10 dp
 * at density 3 gives 30 px, and 1.5 dp at density 2.75 gives 4.
 */
fun dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).roundToInt()
}

fun dpIntToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).roundToInt()
}


/** 中等粗体  */
fun setBoldText(textView: TextView) {
    // Filling and stroking the glyph outline with a 1 px stroke thickens the text slightly. It
    // changes the view's own paint, so all of its text is affected.
    val paint = textView.paint
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = 1f
}

/**
 * 允许内容延伸到刘海区域（Android P 及以上）
 */
fun enableNotchDisplay(window: Window?) {
    // The cutout mode exists only from Android P. The attributes are assigned back so the window
    // picks up the change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && window != null) {
        window.attributes = window.attributes?.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
fun buildHttpClient(urlManager: RetrofitUrlManager?,
    factory: SSLSocketFactory?,
    trustManager: X509TrustManager?,
    vararg interceptors: Interceptor
): OkHttpClient {
    // This is a var because urlManager.with returns the builder to continue with.
    var builder = OkHttpClient.Builder()
    builder.connectTimeout(20, TimeUnit.SECONDS)
    builder.readTimeout(20, TimeUnit.SECONDS)
    builder.writeTimeout(20, TimeUnit.SECONDS)
    if (factory != null && trustManager != null) {
        builder.sslSocketFactory(factory, trustManager)
    }

    for (interceptor in interceptors) {
        builder.addInterceptor(interceptor)
    }

    if (urlManager != null) {
        builder = urlManager.with(builder)
    }

    // The logger is added last, after the caller's interceptors and the URL manager setup, and
    // only when ArchContext.initialized is true. BODY level logs full request and response bodies.
    if (ArchContext.initialized){
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
    }
    return builder.build()
}

/**修改app的屏幕显示密度，使得不跟手机的分辨率绑定，以此达到适配*/
fun adaptScreenDensity(activity: Activity) {
    // Both the system metrics and the activity's are set, so conversions from either one agree.
    val displayMetrics = Resources.getSystem().displayMetrics
    // Float division makes the screen width exactly 360 dp. 1080 px gives density 3 and
    // densityDpi 480. 1000 px gives about 2.78.
    val targetDensity = displayMetrics.widthPixels / 360f
    displayMetrics.run {
        density = targetDensity
        // scaledDensity is set equal to density, so sp sizes no longer follow the user's font
        // scale.
        displayMetrics.scaledDensity = targetDensity
        displayMetrics.densityDpi = (160 * this.density).toInt()
    }

    val activityDisplayMetrics = activity.resources.displayMetrics

    activityDisplayMetrics.run {
        density = targetDensity
        scaledDensity = targetDensity
        densityDpi = (160 * this.density).toInt()
    }
}

/**
 * Wires the given client and Gson into a Retrofit instance, with ResultCallAdapterFactory as its
 * call adapter.
 */
fun buildRetrofit(client: OkHttpClient, gson: Gson, baseUrl: String?): Retrofit {
    val retrofit = Retrofit.Builder()
    retrofit.client(client)
    retrofit.addConverterFactory(GsonConverterFactory.create(gson))
    retrofit.addCallAdapterFactory(app.net.ResultCallAdapterFactory)
    retrofit.baseUrl(baseUrl)
    return retrofit.build()
}

fun formatDate(millis: Long, pattern: String, locale: Locale = Locale.getDefault()): String {
    // Creates a new SimpleDateFormat on each call, because instances are not thread-safe to share.
    // The millis are formatted in the default time zone.
    return SimpleDateFormat(pattern, locale).format(millis)
}

/** SHA256摘要 */
fun sha256(content: ByteArray): ByteArray {
    // A SHA-256 digest is 32 bytes, which toHexString turns into 64 characters.
    return MessageDigest.getInstance("SHA256").digest(content)
}
/** 显示或隐藏加载对话框 **/
fun handleLoadingState(fragment: DialogFragment, loadingState: LoadingState) {
    // Does nothing unless the host activity implements LoadingDialog2, and a null activity also
    // falls through.
    val activity = fragment.activity
    if (loadingState.isLoading) {
        (activity as? LoadingDialog2)?.loading(loadingState.cancelable)
    } else {
        (activity as? LoadingDialog2)?.dismiss()
    }
}
