package com.aldevel.animeson.extansions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.model.VideoResultEntity
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.response.AnimeGenre
import com.aldevel.animeson.screens.profile.UserStatusType
import com.aldevel.animeson.screens.usersetup.CustomChipListItem
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

// Returns the trailing number of a URL, ignoring one trailing slash.
fun String.parseUrlToNumber(): Int {
    var str = this
    // Only one trailing slash is dropped; toInt throws NumberFormatException when the string ends
    // with no digits, so "abc/12/" gives 12 but "abc/" throws.
    if (str.endsWith("/")) {
        str = str.dropLast(1)
    }
    return str.takeLastWhile {
        it.isDigit()
    }.toInt()
}

fun Context.findActivity(): Activity {
    var context = this
    // Walks down the ContextWrapper chain through baseContext until an Activity turns up, and
    // throws IllegalStateException if the chain ends without one.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("no activity")
}

fun Context.launchGooglePlay() {
    val appPackageName = packageName
    // The https store link is tried first; only if no app handles it does the market scheme link
    // get launched.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    } catch (exp: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    }
}

/**
 * The Int is read as epoch milliseconds and formatted in the device's default time zone, so the
 * result is an offset clock time unless that zone is UTC.
 */
fun Int.convertToTime(): String {
    val date = Date(this.toLong())
    val formatter = SimpleDateFormat("HH:mm:ss")
    return formatter.format(date)
}

fun Int.calculateProgress(totalTime: Int): Float {
    println(this.toString())
    println(totalTime)
    println(0.680621.toFloat())
    // Returns the plain ratio, so 30 of 120 gives 0.25; a totalTime of zero yields Infinity or NaN
    // instead of throwing.
    return this.toFloat().div(totalTime)
        .also(::println)
}

// Picks a random slot for the prize and returns its offset in steps of 15.
fun String.prizeMapToLuck(): Int = when (this) {
    "0" -> {
        // One slot is drawn at random from this list and multiplied by 15, so drawing 9 returns
        // 135.
        val oneList = listOf(3, 6, 9, 12, 15, 18, 21).shuffled()[0].also { Timber.d("oneList: $it") }
        (oneList * 15)
    }

    "1" -> {
        // Drawing 13 here returns 195.
        val twoList = listOf(7, 13, 19, 22).shuffled()[0].also { Timber.d("oneList: $it") }
        (twoList * 15)
    }

    "2" -> {
        val threeList = listOf(1, 17).shuffled()[0].also { Timber.d("oneList: $it") }
        (threeList * 15)
    }

    "5" -> {
        val fourList = listOf(4, 11).shuffled()[0].also { Timber.d("oneList: $it") }
        (fourList * 15)
    }

    "10" -> {
        val fiveList = listOf(8, 20, 23).shuffled()[0].also { Timber.d("oneList: $it") }
        (fiveList * 15)
    }

    "50" -> (30)
    "100" -> (210)
    "250" -> (240)
    "500" -> (150)
    "1000" -> (75)
    else -> (45)
}

/**
 * Both orientation helpers go through findActivity, so they throw when called with a Context that
 * has no Activity behind it.
 */
fun Context.setLandscape() {
    findActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Context.setPortrait() {
    findActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun List<VideoResultEntity>.toMediaItems(): List<MediaItem> = map {
    // The entity itself is attached as the tag so it travels with the media item, while its id
    // becomes the media id.
    MediaItem.Builder()
        .setUri(it.video)
        .setMediaId(it.id.toString())
        .setTag(it)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setDisplayTitle(it.name).build()
        )
        .build()
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered inside composed so each modified element keeps its own;
    // indication null removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, enabled = enabled, indication = null) {
        onClick()
    }
}

@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on owner, so a new owner removes the observer from the old lifecycle and registers a
    // fresh one on the new lifecycle.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        owner.lifecycle.addObserver(observer)

        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}


@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    // rememberUpdatedState lets the callback, created only once, always call the newest onBack
    // lambda.
    val currentOnBack by rememberUpdatedState(onBack)
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    // Enabled is copied onto the callback after every successful composition, so toggling the
    // parameter needs no new callback.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registering with the lifecycle owner means the dispatcher only calls the callback while that
    // lifecycle is at least started; onDispose detaches it when keys change or the handler leaves
    // composition.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

fun String.parseUrlToImage(): String =
    "https://raw.githubusercontent.com/PokeAPI/sprites/master/sprites/pokemon/${parseUrlToNumber()}.png"


/**
 * With an empty list the last visible item is null and null never equals -1, so it returns false.
 */
fun LazyListState.isScrolledToTheEnd() = layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1

fun Context.toast(messageId: Int) {
    Toast.makeText(this, this.getString(messageId), Toast.LENGTH_SHORT).show()
}

/**
 * Only the chip at listIndex has its selection flipped; an index outside the list leaves every
 * chip as it was.
 */
fun List<CustomChipListItem>.checkIsSelected(listIndex: Int): List<CustomChipListItem> = this.mapIndexed { index, customChip ->
    if (listIndex == index) {
        customChip.copy(
            isSelected = !customChip.isSelected
        )
    } else {
        customChip
    }
}


fun List<CustomChipListItem>.removeAllSelected(): List<CustomChipListItem> = this.map {
    it.copy(
        isSelected = false
    )
}

fun List<AnimeGenre>.getGenres(): String = this.joinToString { it.genreName.toString() }

fun DayOfWeek.dayOfMonth(dateInWeek: LocalDate = LocalDate.now()): Int {
    // Weeks are taken to start on Sunday: the date first moves back to that Sunday, then forward
    // to this day, so the day number can belong to the following month.
    return dateInWeek.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        .with(TemporalAdjusters.nextOrSame(this))
        .dayOfMonth
}

/**
 * Matching is case-sensitive and any unknown text, including lowercase names, falls back to
 * MONDAY.
 */
fun String.toDayOfWeekName(): DayOfWeek = when (this) {
    "MONDAY" -> DayOfWeek.MONDAY
    "TUESDAY" -> DayOfWeek.TUESDAY
    "WEDNESDAY" -> DayOfWeek.WEDNESDAY
    "THURSDAY" -> DayOfWeek.THURSDAY
    "FRIDAY" -> DayOfWeek.FRIDAY
    "SATURDAY" -> DayOfWeek.SATURDAY
    "SUNDAY" -> DayOfWeek.SUNDAY
    else -> DayOfWeek.MONDAY
}

/**
 * Unknown or differently cased values map to UNDEFINED.
 */
fun String.setUserType(): UserStatusType = when (this) {
    "uye" -> UserStatusType.UYE
    "premium" -> UserStatusType.DESTEKCI
    "premiumPlus" -> UserStatusType.PREMIUM
    "super" -> UserStatusType.SUPER_USER
    "gifted" -> UserStatusType.GIFTED
    "mod" -> UserStatusType.MOD
    else -> UserStatusType.UNDEFINED
}

/**
 * Premium Plus, mod or gifted users qualify here, while notDefaultUser below accepts supporters
 * instead of gifted users.
 */
fun canAccessAdultAnime(): Boolean = AppPreferences.isPremiumPlus || AppPreferences.isMod || AppPreferences.isGifted

fun notDefaultUser() =  AppPreferences.isPremiumPlus || AppPreferences.isMod || AppPreferences.isSupporter

fun <T> SnapshotStateList<T>.swapList(newList: List<T>) {
    // Clearing and then adding are two separate mutations of the snapshot list.
    clear()
    addAll(newList)
}

/**
 * A missing file counts as 0.0 bytes, and every larger unit divides that value by 1024 again.
 */
fun File.getSize(): Double = if (!exists()) 0.0 else length().toDouble()
fun File.getSizeInKb(): Double = getSize() / 1024
fun File.getSizeInMb(): Double = getSizeInKb() / 1024
fun File.getSizeInGb(): Double = getSizeInMb() / 1024
fun File.getSizeInTb(): Double = getSizeInGb() / 1024
fun File.sizeStr(): String = "${getSize()}"
/**
 * The decimals count is built into the format pattern, so 1536 bytes with decimals 1 gives "1.5";
 * the default locale may print a comma instead.
 */
fun File.sizeStrInKb(decimals: Int = 0): String = "%.${decimals}f".format(getSizeInKb())
fun File.sizeStrInMb(decimals: Int = 0): String = "%.${decimals}f".format(getSizeInMb())
fun File.sizeStrInGb(decimals: Int = 0): String = "%.${decimals}f".format(getSizeInGb())
fun File.sizeStrWithBytes(): String = "${sizeStr()}b"
fun File.sizeStrWithKb(decimals: Int = 0): String = "${sizeStrInKb(decimals)}Kb"
fun File.sizeStrWithMb(decimals: Int = 0): String = "${sizeStrInMb(decimals)}Mb"
fun File.sizeStrWithGb(decimals: Int = 0): String = "${sizeStrInGb(decimals)}Gb"
/** Bytes as megabytes with one decimal, e.g. 1572864 gives "1.5". */
fun Long.toMB(): String = "%.1f".format(this / 1024.0 / 1024.0)

/** Filter sort label to the API's ordering; any other label keeps the newest release year first. */
fun String.handleOrdering(): String = when (this) {
    "A-Z" -> "animeName"
    "Newest" -> "-animeCreateTime"
    "Popular" -> "-animeWatchedDailyCount"
    else -> "-animePublishYearNumber"
}

/**
 * Any code other than 0, 1 or 2 maps to UNDEFINED.
 */
fun Int.getAnimeStatus(): AnimeStatus = when (this) {
    0 -> AnimeStatus.ON_GOING
    1 -> AnimeStatus.FINISHED
    2 -> AnimeStatus.NEW
    else -> AnimeStatus.UNDEFINED
}

/**
 * Only these exact server strings are matched; anything else gives UNDEFINED.
 */
fun String.getAnimeAddListAction(): ActionStatus = when (this) {
    "create" -> ActionStatus.ADD
    "delete" -> ActionStatus.DELETE
    "Update All Success" -> ActionStatus.UPDATE
    else -> ActionStatus.UNDEFINED
}

fun String.checkComment(): Boolean {
    val regex = Regex(pattern = "^[a-zA-Z0-9]+$")

    // Only the length is checked: 2 to 500 characters inclusive pass, whatever the characters are.
    return length in 2..500
}

fun String.getPageQueryParameter(): String? {
    val uri = this.toUri()
    // Returns null when the URL has no page parameter.
    return uri.getQueryParameter("page")
}


@Throws(ParseException::class)
fun String.getYearFromDate(): String {
    // Below API 26 no parsing happens and the fixed text "UnKnown" is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The trailing Z is a quoted literal, so it is matched as text rather than read as a zone;
        // text that does not fit the pattern throws ParseException.
        val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'")
        val getDate = simpleDate.parse(this)
        // Date.year counts from 1900
        getDate?.year?.plus(1900).toString()
    } else {
        "UnKnown"
    }
}

fun Boolean?.orFalse(): Boolean = this ?: false
/**
 * Strings shorter than four characters come back whole.
 */
fun String.getOnlyYear(): String = take(4)

inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    // Compare-and-set retry loop: if another writer changes the value between the read and the
    // set, the function runs again on the new value, so it may be called more than once.
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

fun String.getCleanDate(): String? {
    // Everything from the first "T" onward is removed, so "abcTdef" gives "abc"; a string without
    // "T" gives null.
    val index = this.indexOf("T")
    return if (index == -1) {
        null
    } else {
        removeRange(index, this.length).toString()
    }
}
/**
 * Takes characters 11 through 15 inclusive, five in all, and throws if the string has fewer than
 * 16 characters.
 */
fun String.getCleanTime(): String = substring(11..15)

/**
 * Because it takes a format argument, this extension is used instead of Date's own toString; the
 * pattern is applied in the default time zone and locale.
 */
fun Date.toString(format: String): String {
    val date = SimpleDateFormat(format)
    return date.format(this)
}

fun getCurrentDateTime(): Date = Calendar.getInstance().time
