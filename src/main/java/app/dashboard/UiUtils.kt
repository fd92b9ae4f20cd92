/*
 * Collects stand-alone helpers: builders that turn a view's geometry, scroll containment, lock
 * screen state, asset views and click points into JSONObject signals, checks gated on values read
 * through wm.a.d with jq keys, logging helpers, default-locale date and time formatting and
 * parsing, swipe angle maths for SwipeGestureListener, image header probing that tries a list of
 * parsers in order, and a send loop that follows redirects. The signal builders share
 * getScreenLocation and getRectSignals, and pass each pixel value through um.a.b.a before storing
 * it. Shared state lives only in o30.b, which is created lazily under its lock, and in l80.b,
 * which is read under l80.a_3. Most signal builders catch JSON failures and return whatever object
 * they have built so far instead of throwing.
 */
@file:JvmName("UiUtils")

package app.dashboard

import android.app.KeyguardManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ScrollView
import android.widget.TextView

import app.action.TemplateViewCallbacks
import app.cache.TemplateLoader
import app.alert.sheet.SwipeDirection
import app.alert.sheet.SwipeGestureListener

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.retries.RetryStrategy

import h.c.b.b.a.u.b.r1
import h.c.b.b.h.a.c22
import h.c.b.b.h.a.jq
import h.c.b.b.h.a.l80
import h.c.b.b.h.a.mr
import h.c.b.b.h.a.o30
import h.c.b.b.h.a.p30
import h.c.b.b.h.a.p80
import h.c.b.b.h.a.qr
import h.c.b.b.h.a.sh2
import h.c.b.b.h.a.um
import h.c.b.b.h.a.vr
import h.c.b.b.h.a.wm

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.ref.WeakReference
import java.sql.Timestamp
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.Callable

import kotlin.math.atan2
import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

/** Sends a request and follows redirects while attempts remain. */
fun <TInput, TResult, TException : Throwable> postWithRedirects(
        retries: Int,
        input: TInput,
        transport: Function<TInput, TResult, TException>,
        transform: RetryStrategy<TInput, TResult>
): TResult {
    // With retries below 1, the transport is called exactly once and no redirect is followed.
    if (retries < 1) {
        return transport.apply(input)
    }
    var result: TInput? = input
    var response: TResult
    var i = retries
    do {
        // The transport is called at most retries times. With retries = 3 and every response
        // redirecting, the calls run at i = 3, 2 and 1, then --i reaches 0 and the third response
        // is returned.
        response = transport.apply(result as TInput)
        val partialRequestHolder = result as h.c.b.a.h.e_2
        // Field b of the response, when not null, is the redirect target; the next request keeps
        // fields b and c of the previous request and only swaps in that target.
        val redirect = (response as h.c.b.a.h.f_2).b
        if (redirect != null) {
            logDebug("CctTransportBackend", "Following redirect to: %s", redirect)
            result = h.c.b.a.h.e_2(redirect, partialRequestHolder.b, partialRequestHolder.c) as TInput
        } else {
            // A null request ends the loop, so a response without a redirect is returned at once.
            result = null
        }
    } while (result != null && --i >= 1)

    return response
}

/** Executes the specified task with lax [StrictMode]. */
@Deprecated("")
fun <T> runWithLaxStrictMode(context: Context, callable: Callable<T>): T? {
    return try {
        // The old policy is captured first so the finally block can restore it even when callable
        // throws; without that, the lax disk policy would stay on this thread.
        val oldMode = StrictMode.getThreadPolicy()
        try {
            val newMode = StrictMode.ThreadPolicy.Builder(oldMode).permitDiskReads().permitDiskWrites().build()
            StrictMode.setThreadPolicy(newMode)
            callable.call()
        } finally {
            StrictMode.setThreadPolicy(oldMode)
        }
    } catch (e: Throwable) {
        // Any Throwable, including one from callable, lands here and makes the function return
        // null instead of rethrowing.
        h.c.b.b.c.a.K2("Unexpected exception.", e)
        // o30.b is created only once, under the o30.a_3 lock, and the implementation is chosen
        // from the flag state at that moment; later calls reuse it.
        synchronized(o30.a_3) {
            if (o30.b == null) {
                val useLazyInit = vr.e.d() && !wm.a.d.a(jq.A4)
                if (useLazyInit) {
                    val gmsCoreVersion = p80.m()
                    o30.b = o30(context, gmsCoreVersion)
                } else {
                    o30.b = p30()
                }
            }
        }
        o30.b.a(e, "StrictModeUtil.runWithLaxStrictMode")
        null
    }
}

/** Updates the ad debug logging enablement with the latest flag state. */
fun updateDebugLogEnablement(context: Context) {
    // Logging stays off unless mr.a.d() is true and the global development setting is nonzero; a
    // missing setting defaults to 0, and a failed read leaves it off.
    var isDebugLoggingEnabled = false
    if (mr.a.d()) {
        try {
            isDebugLoggingEnabled = Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) != 0
        } catch (e: Exception) {
            h.c.b.b.c.a.O2("Fail to determine debug setting.", e)
        }
    }
    if (!isDebugLoggingEnabled) {
        return
    }
    // l80.b is read under its own lock, and the update below runs only while it is false.
    val isInitialized = synchronized(l80.a_3) {
        l80.b
    }
    if (!isInitialized) {
        val attribution: sh2 = h.c.b.b.a.u.b.w0(context).b()
        h.c.b.b.c.a.M2("Updating ad debug logging enablement.")
        h.c.b.b.c.a.J0(attribution, "AdDebugLogUpdater.updateEnablement")
    }
}

fun isClientVersionSupported(clientVersion: Int): Boolean {
    // Versions above 15299999 are rejected only while the first flag is on and the second is off.
    val flags = wm.a
    // For example, with H1 on and I1 off, 15300000 is rejected and 15299999 passes; with any other
    // flag state every version passes.
    val isTooHighVersion = flags.d.a(jq.H1) && !flags.d.a(jq.I1) && clientVersion > 15299999
    return !isTooHighVersion
}

/** Returns a [JSONObject] that contains information about a view and its position in the view hierarchy. */
fun getViewSignals(context: Context, view: View?): JSONObject {
    val viewInfo = JSONObject()

    // A null view yields an empty object rather than an exception.
    view ?: return viewInfo
    try {
        // Get frame
        val screenLocation = getScreenLocation(view)
        val maxSize = intArrayOf(view.measuredWidth, view.measuredHeight)

        // Clamp the visible size to every ancestor's size
        var parent = view.parent
        // Each ancestor ViewGroup can only shrink the limits. A 800x600 view inside a 720x1000
        // parent gives maximum_visible 720x600.
        while (parent is ViewGroup) {
            maxSize[0] = min(parent.measuredWidth, maxSize[0])
            maxSize[1] = min(parent.measuredHeight, maxSize[1])
            parent = parent.parent
        }
        val frameJSON = JSONObject()
        frameJSON.put("width", um.a.b.a(context, view.measuredWidth))
        frameJSON.put("height", um.a.b.a(context, view.measuredHeight))
        frameJSON.put("x", um.a.b.a(context, screenLocation[0]))
        frameJSON.put("y", um.a.b.a(context, screenLocation[1]))
        frameJSON.put("maximum_visible_width", um.a.b.a(context, maxSize[0]))
        frameJSON.put("maximum_visible_height", um.a.b.a(context, maxSize[1]))
        frameJSON.put("relative_to", "window")

        viewInfo.put("frame", frameJSON)

        // Get visible bounds
        val visibleRect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible; the fallback
        // then reports a zero-size box at the view's screen position.
        val visibleBoundsJSON = if (view.getGlobalVisibleRect(visibleRect)) {
            getRectSignals(context, visibleRect)
        } else {
            JSONObject().apply {
                put("width", 0)
                put("height", 0)
                put("x", um.a.b.a(context, screenLocation[0]))
                put("y", um.a.b.a(context, screenLocation[1]))
                put("relative_to", "window")
            }
        }

        viewInfo.put("visible_bounds", visibleBoundsJSON)
    } catch (e: Exception) {
        h.c.b.b.c.a.N2("Unable to get native ad view bounding box")
    }
    if (wm.a.d.a(jq.P3)) {
        val templateType = view.parent?.let { parent ->
            try {
                // The template name is looked up by reflection on the direct parent only. A parent
                // without getTemplateTypeName yields "", and so signal 0.
                val method = parent.javaClass.getMethod("getTemplateTypeName")
                method.invoke(parent) as String
            } catch (e: NoSuchMethodException) {
                ""
            } catch (e: SecurityException) {
                h.c.b.b.c.a.K2("Cannot access method getTemplateTypeName: ", e)
                ""
            } catch (e: IllegalAccessException) {
                h.c.b.b.c.a.K2("Cannot access method getTemplateTypeName: ", e)
                ""
            } catch (e: InvocationTargetException) {
                h.c.b.b.c.a.K2("Cannot access method getTemplateTypeName: ", e)
                ""
            }
        } ?: ""
        // Only the exact names map to 1 or 2; any other name, including "", gives 0.
        val templateSignal = when (templateType) {
            "small_template" -> 1
            "medium_template" -> 2
            else -> 0
        }

        try {
            viewInfo.put("native_template_type", templateSignal)
        } catch (e: JSONException) {
            h.c.b.b.c.a.K2("Could not log native template signal to JSON", e)
        }
    }
    return viewInfo
}

/** Returns a [JSONObject] that contains information about if a view is in a ScrollView or AdapterView */
fun getScrollViewContainment(view: View?): JSONObject {
    val returnJSON = JSONObject()

    if (view != null) {
        try {
            val viewIsInAdapterView: Boolean
            // With the flag on, the walk stops at the nearest ScrollView ancestor. With it off, it
            // stops at the nearest AdapterView and asks for the view's position, where -1 means
            // the adapter does not hold it. Both branches write the same key.
            if (wm.a.d.a(jq.E4)) {
                var parent = view.parent
                while (parent != null && parent !is ScrollView) {
                    parent = parent.parent
                }
                viewIsInAdapterView = parent != null
            } else {
                var parent = view.parent
                while (parent != null && parent !is AdapterView<*>) {
                    parent = parent.parent
                }
                val position = if (parent == null) -1 else (parent as AdapterView<*>).getPositionForView(view)
                viewIsInAdapterView = position != -1
            }

            returnJSON.put("contained_in_scroll_view", viewIsInAdapterView)
        } catch (e: Exception) {
            // The signal is left out on failure.
        }
    }

    return returnJSON
}

/**
 * Returns a [JSONObject] that contains information about lock screen.
 */
fun getLockScreenSignals(context: Context?, view: View?): JSONObject {
    val lockScreenInfo = JSONObject()

    // A null view gives an empty object. A null context still writes is_keyguard_locked as false.
    view ?: return lockScreenInfo

    try {
        lockScreenInfo.put("can_show_on_lock_screen", r1.G(view))
        var isLocked = false
        context?.let {
            // The safe cast and the == true comparison make a missing KeyguardManager count as
            // unlocked.
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            if (keyguardManager?.isKeyguardLocked == true) {
                isLocked = true
            }
        }
        lockScreenInfo.put("is_keyguard_locked", isLocked)
    } catch (e: JSONException) {
        h.c.b.b.c.a.N2("Unable to get lock screen information")
    }
    return lockScreenInfo
}

/** Returns a [JSONObject] that contains asset view information. */
fun getAssetViewsSignals(
        context: Context,
        assetViewMap: Map<String, WeakReference<View>>?,
        clickableAssetViewMap: Map<String, WeakReference<View>>?,
        rootView: View?
): JSONObject {
    val assetViewsInfo = JSONObject()

    // Both the map and the root view are needed because every frame is measured relative to the
    // root.
    if (assetViewMap == null || rootView == null) {
        return assetViewsInfo
    }

    val rootLocation = getScreenLocation(rootView)
    for ((key, value) in assetViewMap) {
        // Entries whose weak reference has been cleared are skipped without a trace in the output.
        value.get()?.let { view ->
            val assetLocation = getScreenLocation(view)
            val assetViewJSON = JSONObject()

            try {
                val frameJSON = JSONObject().apply {
                    put("width", um.a.b.a(context, view.measuredWidth))
                    put("height", um.a.b.a(context, view.measuredHeight))
                    // Offsets are taken from the root's screen location. An asset at (300, 500)
                    // under a root at (100, 200) gives x = 200 and y = 300 before conversion.
                    put("x", um.a.b.a(context, assetLocation[0] - rootLocation[0]))
                    put("y", um.a.b.a(context, assetLocation[1] - rootLocation[1]))
                    put("relative_to", "ad_view")
                }
                assetViewJSON.put("frame", frameJSON)

                val visibleRect = Rect()
                // getLocalVisibleRect reports the rect in the view's own coordinates, so this
                // branch is tagged "self" by getRectSignals, while the fallback keeps the
                // "ad_view" offsets.
                val visibleBounds = if (view.getLocalVisibleRect(visibleRect)) {
                    getRectSignals(context, visibleRect)
                } else {
                    JSONObject().apply {
                        put("width", 0)
                        put("height", 0)
                        put("x", um.a.b.a(context, assetLocation[0] - rootLocation[0]))
                        put("y", um.a.b.a(context, assetLocation[1] - rootLocation[1]))
                        put("relative_to", "ad_view")
                    }
                }

                assetViewJSON.put("visible_bounds", visibleBounds)

                if (view is TextView) {
                    val textView = view
                    assetViewJSON.put("text_color", textView.currentTextColor)
                    assetViewJSON.put("font_size", textView.textSize.toDouble())
                    assetViewJSON.put("text", textView.text)
                }

                // The view counts as clickable only when its key is also in clickableAssetViewMap
                // and the view itself is clickable; a null map means false.
                val isClickable = clickableAssetViewMap?.containsKey(key) == true && view.isClickable
                assetViewJSON.put("is_clickable", isClickable)

                // The asset is stored last, so a JSONException anywhere above drops only this
                // asset and the loop goes on with the rest.
                assetViewsInfo.put(key, assetViewJSON)
            } catch (e: JSONException) {
                h.c.b.b.c.a.N2("Unable to get asset views information")
            }
        }
    }

    return assetViewsInfo
}

/** Returns a [JSONObject] that contains click signals. */
fun getClickSignals(s: String, context: Context, point: Point, point2: Point): JSONObject? {
    val clickSignal = JSONObject()
    try {
        var clickPoint: JSONObject? = null
        try {
            val pointJSON = JSONObject()
            // point2 supplies x and y, while point supplies start_x and start_y.
            pointJSON.put("x", um.a.b.a(context, point2.x))
            pointJSON.put("y", um.a.b.a(context, point2.y))
            pointJSON.put("start_x", um.a.b.a(context, point.x))
            pointJSON.put("start_y", um.a.b.a(context, point.y))
            clickPoint = pointJSON
        } catch (e: JSONException) {
            h.c.b.b.c.a.K2("Error occurred while putting signals into JSON object.", e)
        }
        // If building the point failed, clickPoint is null, and org.json's put with a null value
        // removes the key, so click_point is left out.
        clickSignal.put("click_point", clickPoint)
        clickSignal.put("asset_id", s)
    } catch (e: Exception) {
        h.c.b.b.c.a.K2("Error occurred while grabbing click signals.", e)
    }
    // The result is never null despite the nullable return type.
    return clickSignal
}

/** Checks whether the current package is allowed. */
fun isPackageAllowed(context: Context?, config: c22): Boolean {
    // config.I must be true before any flag is consulted.
    if (!config.I) {
        return false
    }
    val flags = wm.a
    // When this flag is on, a second flag decides for every package.
    if (flags.d.a(jq.F4)) {
        return flags.d.a(jq.I4)
    }
    // Otherwise the package must be in the ';'-separated list.
    val pkgList = flags.d.a(jq.G4)
    // An empty list or a null context denies. Otherwise the match is exact per entry: "a.b;c.d"
    // allows package "c.d" but not "c".
    if (pkgList.isNotEmpty() && context != null) {
        val packageName = context.packageName
        return pkgList.split(';').contains(packageName)
    }
    return false
}

/**
 * Creates wrap-content layout params for an overlay window.
 */
fun createOverlayLayoutParams(): WindowManager.LayoutParams {
    // The fourth and fifth constructor arguments are type and flags, both set to 0 here and then
    // overwritten in apply.
    val layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            0,
            PixelFormat.TRANSPARENT
    ).apply {
        flags = wm.a.d.a(jq.H4)
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Top-start gravity makes the window's x and y offsets count from the top-left corner.
        gravity = Gravity.TOP or Gravity.START
    }

    return layoutParams
}

/**
 * Returns a [JSONObject] that contains a rectangle's information.
 */
@Throws(JSONException::class)
fun getRectSignals(context: Context, rect: Rect): JSONObject {
    val rectInfo = JSONObject()
    // Rect(10, 20, 110, 70) gives width 100, height 50, x 10 and y 20 before um.a.b.a converts
    // them; callers must handle the declared JSONException.
    rectInfo.put("width", um.a.b.a(context, rect.right - rect.left))
    rectInfo.put("height", um.a.b.a(context, rect.bottom - rect.top))
    rectInfo.put("x", um.a.b.a(context, rect.left))
    rectInfo.put("y", um.a.b.a(context, rect.top))
    rectInfo.put("relative_to", "self")
    return rectInfo
}

/** Gets the current date, optionally shifted by months plus a few random days. */
fun getCurrentDateString(
        dateFormat: String = "EEE, dd MMM yyyy",
        monthToShift: Int = 0
): String {
    val date = Calendar.getInstance()
    // A zero shift returns today unchanged. Otherwise months are added first, then 1 to 5 random
    // days, so the result differs between calls.
    if (monthToShift != 0) {
        val randomDaysInRange = Random().nextInt(5) + 1
        Log.v("currentStringDate", randomDaysInRange.toString())
        Log.v("currentStringDate", monthToShift.toString())
        date.add(Calendar.MONTH, monthToShift)
        date.add(Calendar.DAY_OF_MONTH, randomDaysInRange)
    }
    // The pattern is formatted in the default locale, so day and month names follow the device
    // language.
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    return formatter.format(date.time)
}

/** Gets the current time */
fun getCurrentTimeString(timeFormat: String = "hh:mm aa"): String {
    val sdf = SimpleDateFormat(timeFormat, Locale.getDefault())
    val dfs = DateFormatSymbols(Locale.getDefault())
    // The AM/PM markers are fixed to "AM" and "PM" in every locale. 14:05 with the default pattern
    // formats as "02:05 PM".
    val amPmStrings = arrayOf(
            "AM",
            "PM"
    )
    dfs.amPmStrings = amPmStrings
    sdf.dateFormatSymbols = dfs
    val todayStr = sdf.format(Date())
    return todayStr
}

/** Returns the angle in degrees between the resulting vector and the x-axis. */
fun SwipeGestureListener.getAngleDegrees(startX: Float, startY: Float, endX: Float, endY: Float): Double {
    val dx = endX - startX
    // startY - endY flips the screen's downward y axis. A rightward swipe gives atan2 = 0, then
    // PI, then (180 + 180) % 360 = 0. An upward swipe gives PI/2 + PI, then 450 % 360 = 90. The
    // result is a counterclockwise angle in [0, 360).
    val radians = atan2((startY - endY).toDouble(), dx.toDouble()) + Math.PI
    return (radians * 180 / Math.PI + 180) % 360
}

/**
 * Like the four isSwipe…Enabled functions below, this returns true for every listener.
 */
fun SwipeGestureListener.isFlingEnabled() = true

/** Handles the swipe between the two events and returns the listener's result. */
fun SwipeGestureListener.isFling(startEvent: MotionEvent?, endEvent: MotionEvent?): Boolean {
    // Both events must be non-null, because !! throws NullPointerException otherwise.
    val startX = startEvent!!.x
    val startY = startEvent.y
    val endX = endEvent!!.x
    val endY = endEvent.y
    // Direction detection and handling are left to the listener's detectDirection and onSwipe;
    // onSwipe's result is returned as is.
    val direction = detectDirection(startX, startY, endX, endY)
    return onSwipe(direction)
}

/** Determines the direction of the swipe based on the given angle. */
fun SwipeGestureListener.getSwipeDirection(startX: Float, startY: Float, endX: Float, endY: Float): SwipeDirection {
    // The angle comes from the listener's calculateAngle rather than from getAngleDegrees.
    val angle = calculateAngle(startX, startY, endX, endY)
    return when {
        angle >= 45 && angle < 135 -> SwipeDirection.Up
        angle >= 0 && angle < 45 || angle >= 315 && angle < 360 -> SwipeDirection.Right
        angle >= 225 && angle < 315 -> SwipeDirection.Down
        else -> SwipeDirection.Left
    }
}

/**
 * These always return true, so no swipe direction is switched off by these helpers.
 */
fun SwipeGestureListener.isSwipeDownEnabled() = true

fun SwipeGestureListener.isSwipeUpEnabled() = true

fun SwipeGestureListener.isSwipeLeftEnabled() = true

fun SwipeGestureListener.isSwipeRightEnabled() = true

/** Inserts the item at index 1 of the list. */
fun <T> MutableList<T>.addAtSecondPosition(item: T) {
    // The list must already hold at least one item. [a, b] becomes [a, x, b], while an empty list
    // throws IndexOutOfBoundsException.
    add(1, item)
}

/** Requests focus for a view and shows the keyboard. */
fun requestFocusAndShowKeyboard(view: View) {
    // Only start IME if requestFocus() returns true.
    if (view.requestFocus()) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Parses the string with the "EEE, dd MMM yyyy" pattern. */
fun String.parseDateString(): Date? {
    // The pattern matches getCurrentDateString's default, so strings it produces parse back. Names
    // must be in the device's current locale, and a mismatch throws ParseException.
    val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
    return dateFormat.parse(this)
}

/** Parses the trimmed date string with the given format into a [Timestamp]. */
fun parseTimestamp(date: String, format: String): Timestamp {
    // The predicate drops every leading and trailing character up to and including space, which
    // covers control characters as well as blanks.
    val trimmedDateString = date.trim { it <= ' ' }
    val formatter: DateFormat = SimpleDateFormat(format, Locale.getDefault())
    var parsedDate: Date? = null
    try {
        parsedDate = formatter.parse(trimmedDateString)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return Timestamp(parsedDate!!.time)
}

/** Interleaves the characters of two strings to create a new string. */
fun interleave(s1: String, s2: String): String {
    val difference = s1.length - s2.length
    // s1 must be as long as s2 or exactly one character longer.
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val result = StringBuilder(s1.length + s2.length)
    // "abc" with "xy" gives "axbycz", and "ab" with "xy" gives "axby".
    for (i in s1.indices) {
        result.append(s1[i])
        if (s2.length > i) {
            result.append(s2[i])
        }
    }
    return result.toString()
}

/** Logs a verbose message under the "Ads" tag when ads logging is enabled. */
fun logAd(message: String) {
    if (isAdsLoggingEnabled()) {
        Log.v("Ads", message)
    }
}

/** Logs a verbose message and error under the "Ads" tag when ads logging is enabled. */
fun logAdVerbose(message: String, error: Throwable?) {
    if (isAdsLoggingEnabled()) {
        Log.v("Ads", message, error)
    }
}

fun isAdsLoggingEnabled(): Boolean {
    // Both conditions must hold; with either one false, logAd and logAdVerbose print nothing.
    return h.c.b.b.c.a.R2(2) && qr.a.d()
}

/** Gets view location on screen if the view is not null, else return the default (0, 0) */
fun getScreenLocation(view: View?): IntArray {
    val location = intArrayOf(0, 0)
    if (view != null) {
        // getLocationOnScreen fills the array in place; a null view keeps (0, 0).
        view.getLocationOnScreen(location)
    }
    return location
}

/** Returns the point in the view where a MotionEvent happened. */
fun getRelativeTouchPoint(event: MotionEvent, view: View): Point {
    val screenLocation = getScreenLocation(view)
    // Raw coordinates are screen-based, so subtracting the view's screen location moves them into
    // view space. Raw (250.7, 400.2) over a view at (100, 300) gives (150, 100) after toInt
    // truncation.
    return Point(
            event.rawX.toInt() - screenLocation[0],
            event.rawY.toInt() - screenLocation[1]
    )
}

/** Checks that the boolean argument is true otherwise throws an exception. */
fun checkArgument(argument: Boolean, errorMessage: String) {
    if (!argument) {
        throw IllegalArgumentException(errorMessage)
    }
}

/** Logs a formatted debug message. */
fun logDebug(tag: String, format: String, arg: Any?) {
    // String.format uses the default locale. The tag gets the "TransportRuntime." prefix from
    // getLogTag, so "CctTransportBackend" logs as "TransportRuntime.CctTransportBackend".
    Log.d(getLogTag(tag), String.format(format, arg))
}

/** Logs a formatted debug message. */
fun logDebugVarargs(tag: String, format: String, vararg args: Any?) {
    Log.d(getLogTag(tag), String.format(format, *args))
}

/** Reads the orientation from an image stream, trying each parser in turn. */
@Throws(IOException::class)
fun getOrientationFromStream(
        parsers: List<ImageHeaderParser>,
        `is`: InputStream?,
        byteArrayPool: ArrayPool
): Int {
    // A null stream gives UNKNOWN_ORIENTATION without trying any parser.
    if (`is` == null) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }

    // Streams that cannot mark are wrapped with a pooled buffer so the header bytes can be reread
    // for each parser.
    val stream: InputStream = if (`is`.markSupported()) {
        `is`
    } else {
        RecyclableBufferedInputStream(`is`, byteArrayPool)
    }

    // The mark limit is 5242880 bytes, which is how far parsers can read and still rewind.
    stream.mark(5242880)
    val parser = h.b.a.x.i_2(stream, byteArrayPool)
    return getOrientationFromReader(parsers, parser)
}

@Throws(IOException::class)
fun getOrientationFromReader(parsers: List<ImageHeaderParser>, reader: h.b.a.x.k_2): Int {
    var result = ImageHeaderParser.UNKNOWN_ORIENTATION
    val size = parsers.size
    for (i in 0 until size) {
        val parser = parsers[i]
        // The first parser that reports a known orientation wins, and later parsers are not asked.
        // An empty list gives UNKNOWN_ORIENTATION.
        val orientation = reader.a(parser)
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
            result = orientation
            break
        }
    }
    return result
}

@Throws(IOException::class)
fun getImageTypeFromStream(
        parsers: List<ImageHeaderParser>,
        `is`: InputStream?,
        byteArrayPool: ArrayPool
): ImageType? {
    // A null stream gives ImageType.UNKNOWN. Unlike the orientation path, this reader is built
    // without the array pool.
    if (`is` == null) {
        return ImageType.UNKNOWN
    }

    val stream: InputStream = if (`is`.markSupported()) {
        `is`
    } else {
        RecyclableBufferedInputStream(`is`, byteArrayPool)
    }

    stream.mark(5242880)
    val parser = h.b.a.x.f_2(stream)
    return getImageTypeFromReader(parsers, parser)
}

@Throws(IOException::class)
fun getImageTypeFromReader(parsers: List<ImageHeaderParser>, reader: h.b.a.x.l_2): ImageType? {
    var type = ImageType.UNKNOWN

    val size = parsers.size
    for (i in 0 until size) {
        val parser = parsers[i]
        // The first parser that reports a known type wins. An empty list keeps UNKNOWN.
        type = reader.a(parser)
        if (type != ImageType.UNKNOWN) {
            break
        }
    }

    return type
}

fun getLogTag(tag: String): String {
    return "TransportRuntime.$tag"
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Passing 0 as flags hides the keyboard unconditionally. It uses this view's window token, so
    // the view must be attached.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun logInfo(tag: String, message: String) {
    Log.i(getLogTag(tag), message)
}

fun ViewGroup.inflateLayout(layoutRes: Int, attachToRoot: Boolean): View {
    // When attachToRoot is true, LayoutInflater returns this ViewGroup rather than the inflated
    // child.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Uri?.isMediaContentUri(): Boolean {
    // A null Uri gives false. Both the content scheme and the MediaStore authority must match
    // exactly.
    return this != null && ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == authority
}

fun isSizeWithinLimits(clientWidth: Int, clientHeight: Int): Boolean {
    // Int.MIN_VALUE in either dimension is rejected. 512x384 passes, 513x100 fails, and other
    // negative values pass.
    return (clientWidth != Int.MIN_VALUE && clientHeight != Int.MIN_VALUE
            && clientWidth <= 512 && clientHeight <= 384)
}

/**
 * Receivers that are not TemplateLoader are silently ignored.
 */
fun TemplateViewCallbacks.onViewUpdated(view: View, tempScreen: String) {
    // No-op by default; the first launch's TemplateLoader saves the laid-out template's preview.
    (this as? TemplateLoader)?.onItemSelected(view, tempScreen, null)
}
