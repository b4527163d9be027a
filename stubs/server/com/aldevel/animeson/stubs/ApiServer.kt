// Stand-in for the app's REST API host (data/network/AnimeService.kt): every endpoint the app
// calls, answered from ApiState, with bearer-token checks, query filters, ordering and paging.
package com.aldevel.animeson.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

class ApiServer(private val s: ApiState) {

    fun handle(c: Call) {
        if (c.seg[0] == "media") return MediaServers.serveMedia(c, s)
        try {
            val (code, body) = synchronized(s) { route(c) }
            c.sendJson(code, body)
        } catch (e: HttpError) {
            c.sendJson(e.code, e.body ?: obj("detail" to e.message))
        }
    }

    private fun notFound(): Nothing = throw HttpError(404, "Not found.")
    private fun bad(field: String, msg: String): Nothing = throw HttpError(400, msg, obj(field to listOf(msg)))

    private fun route(c: Call): Pair<Int, Any?> {
        val q = c.query
        c.on("POST", "account/token")?.let {
            val b = c.json()
            val token = s.login(b?.str("username"), b?.str("password"))
                ?: throw HttpError(401, "No active account found with the given credentials")
            return 200 to obj("access" to token, "refresh" to token)
        }
        c.on("POST", "account/user/create")?.let { return 201 to signUp(c.json() ?: JsonObject()) }
        // The app reads its config before anyone is logged in.
        c.on("GET", "config")?.let { return 200 to s.settings.getAsJsonArray("config") }

        val me = s.userByToken(c.header("Authorization"))
            ?: throw HttpError(401, "Authentication credentials were not provided.")
        val uid = me.int("id")
        fun animeList() = s.anime.map { s.animeOut(it, uid) }

        c.on("GET", "account/me")?.let { return 200 to s.userOut(me) }
        c.on("PATCH", "account/me")?.let {
            val b = c.json() ?: bad("body", "JSON body required")
            listOf("userOneSignalId", "userDeviceId", "googlePlayToken", "userStatus", "userChatNotifications", "userphoto")
                .forEach { k -> b.get(k)?.takeIf { it.isJsonPrimitive }?.let { me.add(k, it) } }
            return 200 to s.userOut(me)
        }
        c.on("GET", "account/user")?.let { return 200 to page(c, s.users.map(s::userOut)) }

        c.on("GET", "anime")?.let { return 200 to page(c, animeList(), search = true) }
        c.on("GET", "anime/search")?.let { return 200 to page(c, animeList(), search = true) }
        c.on("GET", "anime/getallanime")?.let { return 200 to page(c, animeList(), search = true, paged = false) }
        c.on("GET", "anime/calendar")?.let { return 200 to page(c, animeList(), paged = false) }
        c.on("GET", "anime/genre")?.let { return 200 to s.genres.map { it.deepCopy().put("genrePhotolink", s.media(it.str("genrePhotolink")!!)) } }

        c.on("GET", "anime/comment")?.let { return 200 to page(c, s.comments.map(s::out)) }
        c.on("POST", "anime/comment/create")?.let {
            val b = c.json() ?: bad("body", "JSON body required")
            val anime = b.str("commentAnimeId")?.toIntOrNull()?.let(s::animeById) ?: bad("commentAnimeId", "Invalid anime.")
            val text = b.str("commentText")?.takeIf { it.isNotBlank() } ?: bad("commentText", "This field may not be blank.")
            s.addComment(anime.int("id"), uid, text)
            return 201 to obj("status" to "create")
        }

        c.on("GET", "anime/chapter")?.let { return 200 to page(c, s.chapters.map { s.chapterOut(it, uid, false) }) }
        c.on("GET", "anime/chapter/watched")?.let { return 200 to page(c, s.progress.map(s::out)) }
        c.on("POST", "anime/chapter/watched/*")?.let { (id) ->
            val ch = id.toIntOrNull()?.let(s::chapter) ?: notFound()
            val b = c.json() ?: JsonObject()
            return 200 to obj("status" to s.saveProgress(uid, ch.int("id"), b.int("chapterIsWatchedTime"),
                b.int("chapterIsWatchedTotalTime"), b.bool("chapterIsWatched")))
        }
        c.on("GET", "anime/chapter/*")?.let { (id) ->
            return 200 to s.chapterOut(id.toIntOrNull()?.let(s::chapter) ?: notFound(), uid, true)
        }

        c.on("GET", "anime/watched")?.let { return 200 to page(c, s.watched.map(s::out)) }
        c.on("POST", "anime/watched/*")?.let { (id) -> return 200 to obj("status" to s.toggle(s.watched, "watched", uid, animeId(id))) }
        c.on("GET", "anime/towatch")?.let { return 200 to page(c, s.toWatch.map(s::out)) }
        c.on("POST", "anime/towatch/*")?.let { (id) -> return 200 to obj("status" to s.toggle(s.toWatch, "toWatch", uid, animeId(id))) }

        c.on("GET", "anime/notifications")?.let { return 200 to page(c, s.notifications.map(s::out)) }
        if (c.path == "anime/notifications/deleteupdateall") {
            val mine = s.notifications.filter { it.int("notificationsUser") == uid }
            val one = c.json()?.takeIf { it.has("notificationsChapter") }
            when {
                c.method == "DELETE" -> { s.notifications.removeAll(mine); return 200 to "Delete All Success" }
                one != null -> {
                    val n = mine.firstOrNull { it.int("notificationsChapter") == one.int("notificationsChapter") } ?: notFound()
                    n.put("notificationsIsSea", one.get("notificationsIsSea")?.asBoolean ?: true).put("notificationsUpdateTime", ts())
                    return 200 to obj("status" to "Update Success")
                }
                c.method == "POST" || c.method == "PATCH" -> {
                    mine.forEach { it.put("notificationsIsSea", true).put("notificationsUpdateTime", ts()) }
                    return 200 to "Update All Success"
                }
            }
        }

        c.on("POST", "anime/rating/*/*")?.let { (id, rating) ->
            val anime = animeId(id)
            val r = rating.toIntOrNull()?.takeIf { it in 1..5 } ?: bad("rating", "Rating must be 1-5.")
            val old = s.votes.put(anime to uid, r)
            return 200 to obj("status" to if (old == null) "create" else "update")
        }
        c.on("GET", "anime/*")?.let { (id) -> return 200 to s.animeOut(s.animeById(animeId(id))!!, uid) }
        c.on("GET", "anime/*/morelike")?.let { (id) ->
            val a = s.animeById(animeId(id))!!
            val like = s.anime.filter { o -> o !== a && (o.int("id") in a.ints("animeRecommendationsList") || o.ints("animeGenre").any { it in a.ints("animeGenre") }) }
            return 200 to page(c, like.map { s.animeOut(it, uid) }, paged = false)
        }

        c.on("GET", "harem/user")?.let { return 200 to page(c, s.harem.map(s::out)) }
        c.on("DELETE", "harem/user/*")?.let { (id) ->
            if (!s.harem.removeIf { it.int("id") == id.toIntOrNull() && it.int("cardUser") == uid }) notFound()
            return 200 to obj("status" to "delete")
        }
        c.on("GET", "harem/random")?.let {
            val cost = s.settings.get("haremCost").asInt
            if (me.int("userPuan") < cost) throw HttpError(404, "Yetersiz puan", obj("status" to "Yetersiz puan"))
            me.put("userPuan", me.int("userPuan") - cost)
            val card = s.addCard(uid, s.cards[s.rnd.nextInt(s.cards.size)].int("id"))
            return 200 to obj("harem" to s.card(card.int("cardOwnerCard")), "status" to "success")
        }

        c.on("GET", "scratch/ticketList")?.let { return 200 to page(c, s.tickets.map { s.ticket(it.int("id")) }) }
        c.on("POST", "scratch/buyTicket")?.let { return 200 to buyTickets(me, c.json()?.getAsJsonArray("data") ?: bad("data", "Required.")) }
        c.on("GET", "scratch/myTicket")?.let { return 200 to page(c, s.myTickets.map(s::out), paged = false).getAsJsonArray("results") }
        c.on("POST", "scratch/myTicketGameResult/*")?.let { (id) ->
            val t = s.myTickets.firstOrNull { it.int("id") == id.toIntOrNull() && it.int("myTicketUser") == uid } ?: notFound()
            if (!t.bool("myTicketEnabled")) return 200 to obj("status" to "Bu bilet Kullanılmış", "kazanc" to 0)
            val profit = t.int("myTicketProfid")
            t.put("myTicketEnabled", false).put("myTicketUpdateTime", ts())
            me.put("userPuan", me.int("userPuan") + profit)
            return 200 to obj("status" to if (profit > 0) "Kazandın" else "Kaybettin", "kazanc" to profit)
        }

        c.on("POST", "spiner/moneyspiner")?.let {
            val stake = c.json()?.int("puan") ?: 0
            if (stake <= 0 || stake > me.int("userPuan")) throw HttpError(400, "Yetersiz puan", obj("status" to "Yetersiz puan"))
            return 200 to spin(me, stake)
        }
        c.on("POST", "spiner/spiner")?.let {
            if (me.int("userFreeSpinCount") <= 0) throw HttpError(400, "No free spin", obj("status" to "Bedava çevirme hakkın yok"))
            me.put("userFreeSpinCount", me.int("userFreeSpinCount") - 1)
            return 200 to spin(me, 100, paid = false)
        }
        notFound()
    }

    private fun animeId(id: String): Int = id.toIntOrNull()?.takeIf { s.animeById(it) != null } ?: notFound()

    private fun signUp(b: JsonObject): JsonObject {
        val name = b.str("username")?.trim().orEmpty()
        if (name.isEmpty()) bad("username", "This field may not be blank.")
        if (b.str("password").isNullOrEmpty()) bad("password", "This field may not be blank.")
        if (s.users.any { it.str("username").equals(name, ignoreCase = true) }) bad("username", "A user with that username already exists.")
        val u = obj("id" to (s.users.maxOf { it.int("id") } + 1), "username" to name, "password" to b.str("password"),
            "email" to b.str("email").orEmpty(), "userOneSignalId" to b.str("userOneSignalId").orEmpty(),
            "userPuan" to s.settings.get("newUserPoints").asInt, "userFreeSpinCount" to 1)
        s.initUser(u, 0.0)
        s.users += u
        return s.userOut(u)
    }

    /** Buys every {ticketId, ticketCount} line at once, or nothing when points or stock fall short. */
    private fun buyTickets(me: JsonObject, lines: JsonArray): JsonObject {
        val order = lines.map { it.asJsonObject }.map { l ->
            val t = s.tickets.firstOrNull { it.str("id") == l.str("ticketId") && it.bool("ticketEnabled") } ?: bad("ticketId", "Invalid ticket.")
            t to l.int("ticketCount")
        }.filter { it.second != 0 }
        if (order.isEmpty() || order.any { (t, n) -> n < 0 || n > t.int("ticketAmount") }) bad("ticketCount", "Invalid count.")
        val cost = order.sumOf { (t, n) -> t.int("ticketPrice") * n }
        if (cost > me.int("userPuan")) throw HttpError(400, "Yetersiz puan", obj("status" to "Yetersiz puan"))
        me.put("userPuan", me.int("userPuan") - cost)
        order.forEach { (t, n) ->
            t.put("ticketAmount", t.int("ticketAmount") - n)
            repeat(n) { s.myTickets += scratchTicket(me.int("id"), t) }
        }
        return obj("status" to "Satın alma başarılı")
    }

    /** A ticket's nine numbers: three equal prizes when it wins (seed's scratchWinChance), never three otherwise. */
    private fun scratchTicket(user: Int, t: JsonObject): JsonObject {
        val prizes = t.ints("prizes")
        val win = s.rnd.nextDouble() < s.settings.get("scratchWinChance").asDouble
        val prize = prizes[s.rnd.nextInt(prizes.size)]
        val pool = prizes.filter { it != prize }.flatMap { listOf(it, it) }.toMutableList()
        if (!win) pool += listOf(prize, prize)
        pool.shuffle(s.rnd)
        val numbers = ((if (win) List(3) { prize } else emptyList()) + pool.take(if (win) 6 else 9)).shuffled(s.rnd)
        val now = ts()
        return obj("id" to s.newId(), "myTicketUser" to user, "myTicketItem" to t.int("id"), "myTicketEnabled" to true,
            "myTicketNumberList" to numbers, "myTicketProfid" to if (win) prize else 0,
            "myTicketCreateTime" to now, "myTicketUpdateTime" to now)
    }

    /** Draws a multiplier from the seed's wheel list and pays stake*multiplier; a free spin is a stake of 100 the user doesn't pay. */
    private fun spin(me: JsonObject, stake: Int, paid: Boolean = true): JsonObject {
        val values = s.settings.getAsJsonObject("wheel").getAsJsonArray("multipliers").map { it.asInt }
        val result = values[s.rnd.nextInt(values.size)]
        val won = stake * result
        me.put("userPuan", me.int("userPuan") - (if (paid) stake else 0) + won)
        return obj("status" to "success", "sonuc" to result, "liste" to values.distinct().map { it.toString() },
            "kazanılanpuan" to won, "kalanpuan" to me.int("userPuan"))
    }

    /**
     * Filters [items] by the query (field=value, field__gt / __lt, nested a__b, search), orders them by
     * "ordering" and returns {count, next, previous, results} for "page" (all results when not [paged]).
     */
    private fun page(c: Call, items: List<JsonObject>, search: Boolean = false, paged: Boolean = true): JsonObject {
        var list = items.filter { o ->
            c.query.all { (k, v) ->
                if (v.isEmpty() || k in setOf("page", "ordering", "search", "format")) return@all true
                val op = k.substringAfterLast("__").takeIf { it == "gt" || it == "lt" }
                val vals = values(o, (if (op != null) k.substringBeforeLast("__") else k).split("__")) ?: return@all true
                when (op) {
                    "gt" -> vals.any { compareBound(it, v) > 0 }
                    "lt" -> vals.any { compareBound(it, v) < 0 }
                    else -> vals.any { norm(it) == norm(v) }
                }
            }
        }
        val term = c.query["search"].orEmpty().trim()
        if (search && term.isNotEmpty()) list = list.filter { o ->
            listOf("animeName", "animeKeyword", "animeSeasonName").any { o.str(it)?.contains(term, ignoreCase = true) == true }
        }
        val keys = c.query["ordering"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        if (keys.isNotEmpty()) list = list.sortedWith((keys + (if (keys[0].startsWith("-")) "-id" else "id")).map { f ->
            val key = f.removePrefix("-")
            val cmp = Comparator<JsonObject> { a, b -> compare(values(a, listOf(key))?.firstOrNull(), values(b, listOf(key))?.firstOrNull()) }
            if (f.startsWith("-")) cmp.reversed() else cmp
        }.reduce { a, b -> a.then(b) })
        val size = if (paged) s.pageSize else maxOf(list.size, 1)
        val n = c.query["page"]?.toIntOrNull() ?: 1
        val pages = maxOf(1, (list.size + size - 1) / size)
        if (n < 1 || n > pages) throw HttpError(404, "Invalid page.")
        fun link(p: Int) = if (p < 1 || p > pages) null else s.apiUrl + c.rawPath + "?" +
            (c.rawQuery.split('&').filter { it.isNotEmpty() && !it.startsWith("page=") } + "page=$p").joinToString("&")
        return obj("count" to list.size, "next" to link(n + 1), "previous" to link(n - 1),
            "results" to list.drop((n - 1) * size).take(size))
    }

    /** The field's values along [path]; arrays fan out, and a missing top field is looked up one level down. */
    private fun values(o: JsonObject, path: List<String>): List<String>? {
        var cur: List<JsonElement> = listOf(o.get(path[0]) ?: o.entrySet().map { it.value }.filter { it.isJsonObject }
            .firstNotNullOfOrNull { it.asJsonObject.get(path[0]) } ?: return null)
        for (k in path.drop(1)) cur = cur.flatMap { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) }
            .mapNotNull { if (it.isJsonObject) it.asJsonObject.get(k) else null }
        return cur.flatMap { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) }
            .filter { it.isJsonPrimitive }.map { it.asString }
    }

    /**
     * A value against a __gt / __lt bound as the real filter compares them: dates and date-times as
     * instants, a date being its 00:00 here (so __gt=<today> takes today's 13:30); other values by
     * their first characters, as many as the bound has.
     */
    private fun compareBound(value: String, bound: String): Int {
        fun instant(s: String) = runCatching { OffsetDateTime.parse(s).toInstant() }.getOrNull()
            ?: runCatching { LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant() }.getOrNull()
        val a = instant(value)
        val b = instant(bound)
        return if (a != null && b != null) a.compareTo(b) else value.take(bound.length).compareTo(bound)
    }

    private fun norm(v: String) = when (v.lowercase()) { "true", "1" -> "true"; "false", "0" -> "false"; else -> v }

    private fun compare(a: String?, b: String?): Int {
        val x = a?.toDoubleOrNull(); val y = b?.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else compareValues(a, b)
    }
}
