// Stand-in for the REST API's data (users, anime, chapters, lists, games, chat history): the
// in-memory state every stand-in server reads and changes, seeded from a JSON data file.
package com.aldevel.animeson.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.UUID

fun ts(t: OffsetDateTime = OffsetDateTime.now()): String = TS.format(t)
private val TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
private fun daysAgo(d: Double) = ts(OffsetDateTime.now().minusMinutes((d * 1440).toLong()))

fun JsonObject.int(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
fun JsonObject.ints(k: String): List<Int> = getAsJsonArray(k)?.map { it.asInt }.orEmpty()
fun JsonObject.put(k: String, v: Any?): JsonObject = apply { add(k, StandInServers.gson.toJsonTree(v)) }
fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> put(k, v) } }
private fun JsonObject.def(k: String, v: Any?) { if (!has(k)) put(k, v) }

/**
 * Users, tokens, anime, genres, chapters and every per-user record. Records are stored with the
 * app's field names; a field holding another item's id is expanded by [out]. Lock on this object
 * while reading or changing it.
 */
class ApiState(seed: JsonObject) {
    var apiUrl = ""
    var videoUrl = ""
    val rnd = seed.get("randomSeed")?.asLong?.let(::Random) ?: Random()
    val pageSize = seed.get("pageSize")?.asInt ?: 10
    val settings = seed
    private var lastId = 10000
    fun newId() = ++lastId

    val tokens = mutableMapOf<String, Int>()
    val users = seed.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    val genres = seed.getAsJsonArray("genres").mapIndexed { i, g ->
        obj("id" to i + 1, "genreName" to g.asString, "genrePhotolink" to "genre-${i + 1}.png")
    }
    val anime = seed.getAsJsonArray("anime").map { it.asJsonObject }
    val chapters = mutableListOf<JsonObject>()
    val votes = mutableMapOf<Pair<Int, Int>, Int>()
    val comments = mutableListOf<JsonObject>()
    val toWatch = mutableListOf<JsonObject>()
    val watched = mutableListOf<JsonObject>()
    val progress = mutableListOf<JsonObject>()
    val notifications = mutableListOf<JsonObject>()
    val cards = seed.getAsJsonObject("harem").getAsJsonArray("cards").map { it.asJsonObject }
    val harem = mutableListOf<JsonObject>()
    val tickets = seed.getAsJsonArray("tickets").map { it.asJsonObject }
    val myTickets = mutableListOf<JsonObject>()
    val chat = mutableMapOf<String, MutableList<JsonObject>>()
    val media = mutableMapOf<String, ByteArray>()

    init {
        users.forEach { u ->
            u.str("token")?.let { tokens[it] = u.int("id") }
            u.remove("token")
            initUser(u, u.get("joinedDaysAgo")?.asDouble ?: 100.0)
        }
        anime.forEach(::initAnime)
        seed.getAsJsonArray("comments")?.forEach {
            val c = it.asJsonObject
            addComment(c.int("anime"), c.int("user"), c.str("text")!!, daysAgo(c.get("daysAgo").asDouble))
        }
        seed.getAsJsonArray("toWatch")?.forEach { toggle(toWatch, "toWatch", it.asJsonObject.int("user"), it.asJsonObject.int("anime")) }
        seed.getAsJsonArray("watched")?.forEach { toggle(watched, "watched", it.asJsonObject.int("user"), it.asJsonObject.int("anime")) }
        seed.getAsJsonArray("votes")?.forEach { val v = it.asJsonObject; votes[v.int("anime") to v.int("user")] = v.int("vote") }
        seed.getAsJsonArray("progress")?.forEach {
            val p = it.asJsonObject
            saveProgress(p.int("user"), chapterOf(p.int("anime"), p.int("chapter"))!!.int("id"),
                p.int("time"), p.int("total"), p.bool("watched"))
        }
        seed.getAsJsonArray("notifications")?.forEach {
            val n = it.asJsonObject
            val ch = chapterOf(n.int("anime"), n.int("chapter"))!!.int("id")
            notifications += obj("id" to newId(), "anime" to ch, "notificationsChapter" to ch,
                "notificationsIsSea" to n.bool("seen"), "notificationsUser" to n.int("user"),
                "notificationsCreateTime" to daysAgo(n.get("daysAgo").asDouble), "notificationsUpdateTime" to ts())
        }
        cards.forEach { it.def("cardPhotoLink", "card-${it.int("id")}.png"); it.def("cardCreateTime", daysAgo(60.0)); it.def("cardUpdateTime", daysAgo(60.0)) }
        seed.getAsJsonObject("harem").getAsJsonArray("owned")?.forEach { addCard(it.asJsonObject.int("user"), it.asJsonObject.int("card")) }
        tickets.forEach { it.def("ticketPhotoLink", "ticket-${it.int("id")}.png"); it.def("ticketEnabled", true); it.def("ticketCreateTime", daysAgo(30.0)); it.def("ticketUpdateTime", daysAgo(30.0)) }
        seed.getAsJsonArray("chat")?.forEach {
            val m = it.asJsonObject
            addChat("ws/chat/allchat", m.int("user"), m.str("text")!!, OffsetDateTime.now().minusMinutes(m.int("minutesAgo").toLong()))
        }
    }

    fun initUser(u: JsonObject, joinedDaysAgo: Double) {
        mapOf("first_name" to "", "last_name" to "", "is_active" to true, "is_staff" to false, "is_superuser" to false,
            "userBanned" to false, "userBannedComment" to false, "userDeviceId" to "", "userGifLink" to "", "userInfo" to "",
            "userJudgment" to "", "userLevel" to 1, "userExp" to 0, "userMounthlyPuan" to 0, "userNotifications" to true,
            "userOneSignalId" to "", "userPuan" to 0, "userStatus" to "uye", "userTicket" to 0, "userFreeSpinCount" to 0,
            "userChatNotifications" to true, "googlePlayToken" to "", "groups" to listOf<Int>(), "user_permissions" to listOf<String>(),
            "userphoto" to "user-${u.int("id")}.png", "date_joined" to daysAgo(joinedDaysAgo), "last_login" to daysAgo(minOf(1.0, joinedDaysAgo)),
        ).forEach { (k, v) -> u.def(k, v) }
        u.remove("joinedDaysAgo")
    }

    /** Seed keys: chapters (count), publishInDays, createdDaysAgo, ratings ([one..five]). */
    private fun initAnime(a: JsonObject) {
        val id = a.int("id")
        val created = a.get("createdDaysAgo")?.asDouble ?: 30.0
        val publish = LocalDate.now().plusDays(a.get("publishInDays")?.asLong ?: -7).atTime(13, 30)
        mapOf("animePublish" to true, "animeIsAdult" to false, "animeIsFilm" to false, "animeIsSuggestion" to false,
            "animeIsFinish" to 0, "animeKeyword" to "", "animeTopic" to "", "animeRegion" to "Japonya", "animeAge" to "13+",
            "animeMyAnimeNumber" to id, "animeWatchedDailyCount" to 0, "animeWatchedTotalCount" to 0,
            "animeRecommendationsList" to listOf<Int>(), "animeAssociatedSeasons" to listOf<Int>(), "animeGenre" to listOf<Int>(),
            "animePhotoLink" to "anime-$id.png", "animeWebPhotoLink" to "anime-$id-web.png",
            "animeHomeVerticalPresentationPhotoList" to listOf("anime-$id-v.png"),
            "animeHomeHorizontalPresentationPhotoList" to listOf("anime-$id-h.png"),
            "animeCreateTime" to daysAgo(created), "animeUpdateTime" to daysAgo(created / 2),
            "animeChapterPublishDate" to ts(publish.atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime()),
            "ratings" to listOf(0, 0, 0, 0, 0),
        ).forEach { (k, v) -> a.def(k, v) }
        val count = a.int("chapters")
        for (n in 1..count) {
            val chId = id * 100 + n
            chapters += obj("id" to chId, "chapterAnime" to id, "chapterNumber" to n, "chapterName" to "$n. Bölüm",
                "chapterCreateTime" to daysAgo(created * (count - n + 1) / (count + 1)), "chapterUpdateTime" to daysAgo(created * (count - n + 1) / (count + 1)),
                "videos" to listOf(obj("id" to chId, "videosChapter" to chId, "videosName" to "Sibnet", "videosIsBroken" to false,
                    "videosLink" to "{video}/video.sibnet.ru/shell.php?videoid=$chId",
                    "videosCreateTime" to daysAgo(1.0), "videosUpdateTime" to daysAgo(1.0))))
        }
        listOf("chapters", "createdDaysAgo", "publishInDays").forEach(a::remove)
    }

    fun user(id: Int) = users.firstOrNull { it.int("id") == id }
    fun userByToken(auth: String?): JsonObject? = auth?.removePrefix("Bearer ")?.let(tokens::get)?.let(::user)
    fun login(name: String?, password: String?): String? {
        val u = users.firstOrNull { it.str("username") == name && it.str("password") == password } ?: return null
        u.put("last_login", ts())
        return UUID.randomUUID().toString().also { tokens[it] = u.int("id") }
    }
    fun animeById(id: Int) = anime.firstOrNull { it.int("id") == id }
    fun chapter(id: Int) = chapters.firstOrNull { it.int("id") == id }
    fun chapterOf(anime: Int, number: Int) = chapters.firstOrNull { it.int("chapterAnime") == anime && it.int("chapterNumber") == number }
    fun hasVideo(id: Int) = chapters.any { c -> c.getAsJsonArray("videos").any { it.asJsonObject.int("id") == id } }
    fun media(name: String) = if (name.contains("://")) name else "${apiUrl}media/$name"

    // ---- rendering: what the app receives ----

    fun userOut(u: JsonObject) = u.deepCopy().apply {
        remove("password")
        put("userphoto", media(u.str("userphoto")!!))
        put("userWatchedAnimeCount", watched.count { it.int("watchedUser") == u.int("id") })
    }

    /** The anime fields that nested anime objects (my list, watched, progress, notifications) carry. */
    fun animeRef(id: Int): JsonObject {
        val a = animeById(id)!!
        return JsonObject().apply {
            listOf("id", "animeName", "animeSeasonName", "animeIsFinish", "animePublishYearNumber", "animeAge", "animeIsAdult",
                "animeIsFilm", "animePublish", "animeChapterPublishDate", "animeWatchedDailyCount", "animeWatchedTotalCount")
                .forEach { k -> a.get(k)?.let { add(k, it) } }
            put("animePhotoLink", media(a.str("animePhotoLink")!!))
            put("animeChapterLastNumber", chapters.count { it.int("chapterAnime") == id })
        }
    }

    fun animeOut(a: JsonObject, me: Int): JsonObject {
        val id = a.int("id")
        val genreList = a.ints("animeGenre").map { g -> genres[g - 1].deepCopy().apply { put("genrePhotolink", media(str("genrePhotolink")!!)) } }
        val r = a.ints("ratings").toIntArray()
        votes.filterKeys { it.first == id }.values.forEach { r[it - 1]++ }
        val total = r.sum()
        return a.deepCopy().apply {
            remove("ratings")
            listOf("animePhotoLink", "animeWebPhotoLink").forEach { put(it, media(str(it)!!)) }
            listOf("animeHomeVerticalPresentationPhotoList", "animeHomeHorizontalPresentationPhotoList")
                .forEach { k -> put(k, a.getAsJsonArray(k).map { media(it.asString) }) }
            put("animeGenre", genreList)
            put("animeGenreList", genreList)
            put("animeAssociatedSeasons", a.ints("animeAssociatedSeasons").mapNotNull(::animeById).map {
                obj("id" to it.int("id"), "animeName" to it.str("animeName"), "animeSeasonName" to (it.str("animeSeasonName") ?: ""),
                    "animePhotoLink" to media(it.str("animePhotoLink")!!))
            })
            put("animeChapterLastNumber", chapters.count { it.int("chapterAnime") == id })
            put("animeIsWatched", watched.any { it.int("watchedUser") == me && it.int("watchedAnime") == id })
            put("animeToWatch", toWatch.any { it.int("toWatchUser") == me && it.int("toWatchAnime") == id })
            put("animeCommentCount", comments.count { it.int("commentAnimeId") == id })
            val mine = votes[id to me]
            put("animeRatings", obj("one" to r[0], "two" to r[1], "three" to r[2], "four" to r[3], "five" to r[4], "total" to total,
                "average" to if (total == 0) 0.0 else (1..5).sumOf { it * r[it - 1] }.toDouble() / total,
                "myVote" to obj("isVote" to (mine != null), "voteNumber" to (mine ?: 0))))
        }
    }

    fun chapterOut(c: JsonObject, me: Int, withVideos: Boolean) = c.deepCopy().apply {
        if (withVideos) put("videos", c.getAsJsonArray("videos").map { v ->
            v.asJsonObject.deepCopy().apply { put("videosLink", str("videosLink")!!.replace("{video}", videoUrl)) }
        }) else remove("videos")
        val p = progress.firstOrNull { it.int("chapterIsWatchedUser") == me && it.int("chapterIsWatchedAnime") == c.int("id") }
        add("isWatched", p?.let {
            obj("chapterIsWatched" to it.bool("chapterIsWatched"), "chapterIsWatchedTime" to it.int("chapterIsWatchedTime").toString(),
                "chapterIsWatchedTotalTime" to it.int("chapterIsWatchedTotalTime").toString())
        } ?: JsonNull.INSTANCE)
    }

    fun card(id: Int) = cards.first { it.int("id") == id }.deepCopy().apply { put("cardPhotoLink", media(str("cardPhotoLink")!!)) }
    fun ticket(id: Int) = tickets.first { it.int("id") == id }.deepCopy().apply { put("ticketPhotoLink", media(str("ticketPhotoLink")!!)) }

    private val refs: Map<String, (Int) -> JsonElement> = mapOf(
        "commentUserId" to { id -> user(id)!!.let { obj("id" to id, "username" to it.str("username"), "userphoto" to media(it.str("userphoto")!!)) } },
        "toWatchAnime" to ::animeRef, "watchedAnime" to ::animeRef,
        "chapterIsWatchedAnime" to { id -> chapterOut(chapter(id)!!, 0, false).apply { remove("isWatched"); add("chapterAnime", animeRef(int("chapterAnime"))) } },
        "anime" to { ch -> animeRef(chapter(ch)!!.int("chapterAnime")).apply { put("chapterNumber", chapter(ch)!!.int("chapterNumber")) } },
        "cardOwnerCard" to ::card, "myTicketItem" to ::ticket,
        "from_user" to { id ->
            val u = userOut(user(id)!!)
            JsonObject().apply {
                listOf("id", "is_active", "last_login", "userExp", "userGifLink", "userInfo", "userLevel", "userMounthlyPuan", "userPuan",
                    "userStatus", "userTicket", "userWatchedAnimeCount", "username", "userphoto").forEach { add(it, u.get(it)) }
            }
        },
    )

    /** A stored record as the app receives it: id fields named in [refs] become nested objects. */
    fun out(raw: JsonObject): JsonObject = raw.deepCopy().apply {
        refs.forEach { (k, f) -> if (get(k)?.isJsonPrimitive == true) add(k, f(get(k).asInt)) }
    }

    // ---- changes ----

    fun addComment(anime: Int, user: Int, text: String, time: String = ts()) {
        comments += obj("id" to newId(), "commentAnimeId" to anime, "commentUserId" to user, "commentText" to text,
            "commentReport" to listOf<String>(), "commentSpoiler" to false, "commentStatus" to true,
            "commentCreateTime" to time, "commentUpdateTime" to time)
    }

    /** Adds or removes the user's [kind] ("toWatch" or "watched") record of an anime: "create" or "delete". */
    fun toggle(list: MutableList<JsonObject>, kind: String, user: Int, anime: Int): String {
        if (list.removeIf { it.int("${kind}User") == user && it.int("${kind}Anime") == anime }) return "delete"
        val t = ts()
        list += obj("id" to newId(), "${kind}User" to user, "${kind}Anime" to anime, "${kind}CreateTime" to t, "${kind}UpdateTime" to t)
        return "create"
    }

    /** Saves a user's position in a chapter; a first record also counts as a view of the anime. */
    fun saveProgress(user: Int, chapter: Int, time: Int, total: Int, done: Boolean): String {
        val t = ts()
        var p = progress.firstOrNull { it.int("chapterIsWatchedUser") == user && it.int("chapterIsWatchedAnime") == chapter }
        val status = if (p == null) "create" else "update"
        if (p == null) {
            p = obj("id" to newId(), "chapterIsWatchedUser" to user, "chapterIsWatchedAnime" to chapter, "chapterIswatchedCreateTime" to t)
            progress += p
            animeById(chapter(chapter)!!.int("chapterAnime"))!!.apply {
                put("animeWatchedDailyCount", int("animeWatchedDailyCount") + 1)
                put("animeWatchedTotalCount", int("animeWatchedTotalCount") + 1)
            }
        }
        p.put("chapterIsWatched", done).put("chapterIsWatchedTime", time).put("chapterIsWatchedTotalTime", total)
            .put("chapterIswatchedUpdateTime", t)
        return status
    }

    fun addCard(user: Int, card: Int): JsonObject {
        val t = ts()
        return obj("id" to newId(), "cardUser" to user, "cardOwnerCard" to card, "cardCreateTime" to t, "cardUpdateTime" to t).also { harem += it }
    }

    fun addChat(room: String, user: Int, text: String, time: OffsetDateTime = OffsetDateTime.now()): JsonObject =
        obj("id" to UUID.randomUUID().toString(), "content" to text, "conversation" to room.substringAfterLast('/'),
            "from_user" to user, "read" to false, "timestamp" to ts(time)).also { chat.getOrPut(room) { mutableListOf() } += it }

    /** A chat message as the app receives it, with its author's current data. */
    fun chatOut(m: JsonObject): JsonObject = out(m).apply {
        val from = getAsJsonObject("from_user")
        put("userStatus", from.str("userStatus")).put("userPuan", from.int("userPuan"))
    }
}
