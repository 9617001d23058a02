// Stand-in for the app's REST web services (gliv, mad, content, personalization, the remote-config file and Facebook's
// oEmbed): a plain JDK HTTP server on loopback (127.0.0.1) that keeps in memory what it is seeded with and sent.
package org.valnoria.stubs.rest

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The gliv session tokens it gives are Firebase custom tokens that last [tokenSeconds].
 *
 * Each service answers under `/{service}/{lane}/`, the base URL the app reads from remote config
 * ([baseUrl]; `src/main/res/xml/remote_config_defaults.xml` points every lane at [DEFAULT_PORT]). The lane segment is
 * only part of the address: all lanes of a service share one store. Facebook answers under `/facebook/v9.0/`, but the
 * app's FacebookService has its base URL fixed in code, so nothing points it here.
 *
 * The store holds one JSON value a key; [seed] sets one and [read] gives it back. Keys (lists are JSON arrays):
 * - `gliv/users/{userId}` DtoUser (`user/restricted` lists those RESTRICTED or APPEALED); `gliv/homeUnitMembers/{circleId}` DtoMember list;
 *   `gliv/homeUnitCallings/{circleId}` DtoOrg list. Written by the app: `gliv/circles/{circleId}` (the CircleDef
 *   sent, changed by the circle updates, `joined` and `flexibleUserIds`/`flexiblePositionTypeIds`),
 *   `gliv/preferences`, `gliv/mrn`, `gliv/reports`, `gliv/profileImages/{APPROVED|UNAPPROVED}`.
 * - `mad/cards` (discovery feed), `mad/goalIdeaCards`, `mad/activityIdeaCards` DtoCard lists; `mad/articles` DtoArticle
 *   list (found by metaProperties.id or url); `mad/allTags`, `mad/suggestedTags` DtoTag lists; `mad/personalTags`
 *   tag ids; `mad/favorites` card ids; `mad/products`, `mad/announcements` DtoUpdate lists.
 * - `content/queries/{name}` the items the named query returns (e.g. DtoTag list for `BSP:GET_ALL_TAGS`).
 * - `personalization/topicTags` tag ids.
 * - `config/remote-config` ConfigValues object; `config/feedback` the feedback config (FeedbackRemoteConfigDto, e.g.
 *   `feedbackBaseUrl` at `/feedback/{lane}/send`). Written by the app: `feedback/sent` the feedback reports.
 * - `config/about` the about config (AboutRemoteConfigDto), `config/legal` the legal config (LegalRemoteConfigDto: the
 *   About screen's terms and privacy links and dates), at `/config/{lane}/about.json` and `/config/{lane}/legal.json`.
 * - `facebook/oembed/{url}` DtoEmbed.
 * Media files (not JSON) are served as given to [serveMedia].
 */
class RestStandInServer(port: Int = DEFAULT_PORT, private val tokenSeconds: Long = 3600) : AutoCloseable {

    private class Call(val exchange: HttpExchange, val params: List<String>, val query: Map<String, List<String>>) {
        fun query(name: String): String? = query[name]?.firstOrNull()
        fun queries(name: String): List<String> = query[name].orEmpty()
        fun body(): JsonElement =
            exchange.requestBody.readBytes().decodeToString().ifBlank { "null" }.let { Json.parseToJsonElement(it) }
    }

    private class Route(val method: String, val service: String, pattern: String, val handle: (Call) -> Unit) {
        val regex = Regex(pattern)
    }

    private val store = ConcurrentHashMap<String, JsonElement>()

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port), 0)

    val baseUri: String
        get() = "http://127.0.0.1:${server.address.port}"

    /** The base URL of one lane of a service, e.g. `baseUrl("mad", "stage")`. */
    fun baseUrl(service: String, lane: String): String = "$baseUri/$service/$lane"

    /** Sets the JSON value kept under [key] (see the class comment for the keys the endpoints read). */
    fun seed(key: String, json: String): RestStandInServer = apply { store[key] = Json.parseToJsonElement(json) }

    /** The JSON value kept under [key], or null. */
    fun read(key: String): String? = store[key]?.toString()

    private val media = ConcurrentHashMap<String, ByteArray>()

    /** Serves [bytes] at `/media/{lane}/{name}` (media files, e.g. an HLS playlist and its segments). */
    fun serveMedia(name: String, bytes: ByteArray): RestStandInServer = apply { media[name] = bytes }

    private val routes = listOf(
        // gliv
        Route("GET", "gliv", "v1/canary/monitor") { it.exchange.noContent() },
        Route("GET", "gliv", "v1/oauth2/auth/token") { it.exchange.send(200, newToken(it)) },
        Route("POST", "gliv", "v1/oauth2/session/start") { it.exchange.send(200, newToken(it)) },
        Route("POST", "gliv", "v1/oauth2/user/preferences") {
            store["gliv/preferences"] = buildJsonObject {
                put("codeOfConduct", it.query("codeOfConduct"))
                put("optIn", it.query("optIn"))
            }
            it.exchange.noContent()
        },
        Route("PUT", "gliv", "v1/oauth2/user/updateMRN") {
            store["gliv/mrn"] = buildJsonObject {
                put("mrn", it.query("mrn"))
                put("birthdate", it.query("birthdate"))
            }
            it.exchange.send(200, newToken(it))
        },
        Route("POST", "gliv", "v1/oauth2/user/leaveAllCircles") {
            store.keys.filter { key -> key.startsWith("gliv/circles/") }
                .forEach { key -> update(key) { circle -> circle + ("joined" to JsonPrimitive(false)) } }
            it.exchange.noContent()
        },
        Route("POST", "gliv", "v1/oauth2/user/restriction/([^/]+)/([^/]+)") {
            val (userId, status) = it.params
            update("gliv/users/$userId") { user -> user + ("userId" to JsonPrimitive(userId)) + ("restriction" to JsonPrimitive(status)) }
            it.exchange.noContent()
        },
        Route("GET", "gliv", "v1/oauth2/user/restricted") {
            val restricted = store.filterKeys { key -> key.startsWith("gliv/users/") }.values
                .filter { user -> (user as? JsonObject)?.string("restriction") in setOf("RESTRICTED", "APPEALED") }
            it.exchange.send(200, JsonArray(restricted))
        },
        Route("DELETE", "gliv", "v1/oauth2/user/deleteProfileImages") {
            val folder = it.query("imageFolderToDelete") ?: "BOTH"
            listOf("APPROVED", "UNAPPROVED").filter { name -> folder == "BOTH" || folder == name }
                .forEach { name -> store.remove("gliv/profileImages/$name") }
            it.exchange.noContent()
        },
        Route("POST", "gliv", "v1/oauth2/user/uploadProfileImage") {
            // A new image waits for approval; the multipart body is kept as it was sent.
            store["gliv/profileImages/UNAPPROVED"] = buildJsonObject {
                put("contentType", it.exchange.requestHeaders.getFirst("Content-Type"))
                put("data", Base64.getEncoder().encodeToString(it.exchange.requestBody.readBytes()))
            }
            it.exchange.send(200, JsonObject(emptyMap()))
        },
        Route("GET", "gliv", "v1/oauth2/user/([^/]+)") {
            store["gliv/users/${it.params[0]}"]?.let { user -> it.exchange.send(200, user) } ?: it.exchange.notFound()
        },
        Route("PUT", "gliv", "v1/oauth2/user/([^/]+)") {
            store.putIfAbsent("gliv/users/${it.params[0]}", buildJsonObject { put("userId", it.params[0]) })
            it.exchange.noContent()
        },
        Route("POST", "gliv", "v1/oauth2/circle") {
            val circle = it.body() as? JsonObject ?: JsonObject(emptyMap())
            val circleId = circle.string("circleId") ?: UUID.randomUUID().toString()
            store["gliv/circles/$circleId"] = circle + ("circleId" to JsonPrimitive(circleId))
            it.exchange.noContent()
        },
        Route("POST", "gliv", "v1/oauth2/circle/reportInappropriatePost") {
            val report = buildJsonObject {
                listOf("circleId", "circleName", "reporterName", "postedByName").forEach { name -> put(name, it.query(name)) }
            }
            store.merge("gliv/reports", JsonArray(listOf(report))) { old, new -> JsonArray(old.list() + new.list()) }
            it.exchange.noContent()
        },
        Route("GET", "gliv", "v1/oauth2/circle/getHomeUnitMembers") {
            it.exchange.send(200, JsonArray(list("gliv/homeUnitMembers/${it.query("circleId")}")))
        },
        Route("GET", "gliv", "v1/oauth2/circle/getHomeUnitCallings") {
            it.exchange.send(200, JsonArray(list("gliv/homeUnitCallings/${it.query("circleId")}")))
        },
        Route("PUT", "gliv", "v1/oauth2/circle/joined/([^/]+)") {
            val joined = it.query("joined").toBoolean()
            update("gliv/circles/${it.params[0]}") { circle -> circle + ("joined" to JsonPrimitive(joined)) }
            it.exchange.noContent()
        },
        Route("PUT", "gliv", "v1/oauth2/circle/updateFlexibleChanges/([^/]+)") {
            val changes = it.body() as? JsonObject ?: JsonObject(emptyMap())
            update("gliv/circles/${it.params[0]}") { circle ->
                circle +
                    ("flexibleUserIds" to circle.changed("flexibleUserIds", changes.strings("addUserIds"), changes.strings("removeUserIds"))) +
                    ("flexiblePositionTypeIds" to circle.changed(
                        "flexiblePositionTypeIds", changes.strings("addPositionTypeIds"), changes.strings("removePositionTypeIds"),
                    ))
            }
            it.exchange.noContent()
        },
        Route("PUT", "gliv", "v1/oauth2/circle/([^/]+)") { call ->
            update("gliv/circles/${call.params[0]}") { circle ->
                val members = circle["members"].list().mapNotNull { (it as? JsonObject)?.string("userId") }
                val description = call.query("description")?.let { if (it == EMPTY_DESCRIPTION) "" else it }
                circle +
                    ("admins" to circle.changed("admins", call.queries("adminAddId"), call.queries("adminRemoveId"))) +
                    ("members" to JsonArray(
                        ((members + call.queries("memberAddId")).distinct() - call.queries("memberRemoveId").toSet())
                            .map { buildJsonObject { put("userId", it) } }
                    )) +
                    listOfNotNull(
                        description?.let { "description" to JsonPrimitive(it) },
                        call.query("name")?.let { "name" to JsonPrimitive(it) },
                    )
            }
            call.exchange.noContent()
        },
        // mad
        Route("GET", "mad", "gliv/getDiscoveryFeedCards") { call ->
            val searchText = call.query("searchText")?.takeIf { it.isNotBlank() }
            val types = call.query("cardFilterTypes")?.split(',')?.map { it.lowercase() }
            val cards = list("mad/cards").filter { card ->
                val obj = card as? JsonObject
                (searchText == null || obj?.string("title").orEmpty().contains(searchText, ignoreCase = true)) &&
                    (types == null || obj?.string("contentType")?.lowercase() in types)
            }
            call.exchange.send(200, cardsOf(cards.page(call.int("offset"), call.int("limit"))))
        },
        Route("GET", "mad", "gliv/getContentById") { call ->
            list("mad/articles").firstOrNull { it.id() == call.query("cardId") }
                ?.let { call.exchange.send(200, it) } ?: call.exchange.notFound()
        },
        Route("GET", "mad", "gliv/getContentByURL") { call ->
            list("mad/articles").firstOrNull { (it as? JsonObject)?.string("url") == call.query("url") }
                ?.let { call.exchange.send(200, it) } ?: call.exchange.notFound()
        },
        Route("GET", "mad", "gliv/getCardsByIDs") { call ->
            val cards = listOf("mad/cards", "mad/goalIdeaCards", "mad/activityIdeaCards").flatMap { list(it) }
            val ids = call.query("cardIds").orEmpty().split(',').filter { it.isNotBlank() }
            call.exchange.send(200, cardsOf(ids.mapNotNull { id -> cards.firstOrNull { it.id() == id } }))
        },
        Route("GET", "mad", "gliv/personalTags") { it.exchange.send(200, personalTags()) },
        Route("PUT", "mad", "gliv/personalTags") {
            store["mad/personalTags"] = it.body().list().let(::JsonArray)
            it.exchange.send(200, personalTags())
        },
        Route("GET", "mad", "gliv/suggestedTags") {
            it.exchange.send(200, JsonObject(mapOf("data" to JsonArray(list("mad/suggestedTags").page(it.int("offset"), it.int("limit"))))))
        },
        Route("GET", "mad", "gliv/allTags") {
            it.exchange.send(200, JsonObject(mapOf("data" to JsonArray(list("mad/allTags").page(it.int("offset"), it.int("limit"))))))
        },
        Route("GET", "mad", "gliv/getAllFavorites") { it.exchange.send(200, JsonObject(mapOf("favorites" to JsonArray(list("mad/favorites"))))) },
        Route("PUT", "mad", "gliv/addFavorites") {
            val added = (it.body() as? JsonObject)?.get("favorites").list()
            store["mad/favorites"] = JsonArray((list("mad/favorites") + added).distinct())
            it.exchange.noContent()
        },
        Route("DELETE", "mad", "gliv/deleteFavorites") {
            val id = JsonPrimitive(it.query("favoriteId"))
            store["mad/favorites"] = JsonArray(list("mad/favorites") - id)
            it.exchange.noContent()
        },
        Route("GET", "mad", "gliv/goalIdeaCards") { it.exchange.send(200, ideas("mad/goalIdeaCards", it)) },
        Route("GET", "mad", "gliv/activityIdeaCards") { it.exchange.send(200, ideas("mad/activityIdeaCards", it)) },
        Route("GET", "mad", "gliv/inappnotification/getProducts") { it.exchange.send(200, updates("mad/products", it)) },
        Route("GET", "mad", "gliv/inappnotification/getAnnouncements") { it.exchange.send(200, updates("mad/announcements", it)) },
        // content: the query name picks the items
        Route("GET", "content", "queries") {
            it.exchange.send(200, page(list("content/queries/${it.query("name")}"), it.int("offset"), it.int("limit")))
        },
        // personalization
        Route("GET", "personalization", "topic-tags") { it.exchange.send(200, page(list("personalization/topicTags"), null, null)) },
        Route("PUT", "personalization", "topic-tags") {
            store["personalization/topicTags"] = it.body().list().let(::JsonArray)
            it.exchange.send(200, page(list("personalization/topicTags"), null, null))
        },
        // remote config file
        Route("GET", "config", "remote-config.json") {
            it.exchange.send(200, store["config/remote-config"] ?: JsonObject(emptyMap()))
        },
        // feedback: its config file (where the reports go) and the reports sent there
        Route("GET", "config", "feedback.json") {
            it.exchange.send(200, store["config/feedback"] ?: JsonObject(emptyMap()))
        },
        // about: the about config (where the legal config is) and the legal config (the About screen's terms and privacy links)
        Route("GET", "config", "about.json") {
            it.exchange.send(200, store["config/about"] ?: JsonObject(emptyMap()))
        },
        Route("GET", "config", "legal.json") {
            it.exchange.send(200, store["config/legal"] ?: JsonObject(emptyMap()))
        },
        Route("POST", "feedback", "send") {
            val report = it.body()
            store.merge("feedback/sent", JsonArray(listOf(report))) { old, new -> JsonArray(old.list() + new.list()) }
            it.exchange.send(200, report)
        },
        // media files
        Route("GET", "media", "(.+)") { call ->
            media[call.params[0]]?.let { bytes ->
                call.exchange.sendResponseHeaders(200, bytes.size.toLong())
                call.exchange.responseBody.use { it.write(bytes) }
            } ?: call.exchange.notFound()
        },
        // Facebook Graph (its lane segment is the API version)
        Route("GET", "facebook", "instagram_oembed") {
            store["facebook/oembed/${it.query("url")}"]?.let { embed -> it.exchange.send(200, embed) } ?: it.exchange.notFound()
        },
    )

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                try {
                    route(it)
                } catch (e: Exception) {
                    it.send(500, buildJsonObject { put("error", e.toString()) })
                }
            }
        }
        server.start()
    }

    override fun close() {
        server.stop(0)
    }

    /** `/{service}/{lane}/{path}`: the base URL may end in a slash, so repeated slashes count as one. */
    private fun route(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) }
        val service = segments.getOrNull(0)
        val path = segments.drop(2).joinToString("/")
        val query = exchange.requestURI.rawQuery.queryParams()
        for (route in routes) {
            if (route.method != exchange.requestMethod || route.service != service) continue
            val match = route.regex.matchEntire(path) ?: continue
            return route.handle(Call(exchange, match.groupValues.drop(1), query))
        }
        exchange.notFound()
    }

    /**
     * A token the app's gliv session calls get, as the service gives it: a Firebase custom token, a JWT (unsigned here)
     * whose `uid` claim is the user's id (one an account, from the `sub` of the sign-in token the call carries) and
     * whose `exp` ends it [tokenSeconds] on. The service gives no timeout here.
     */
    private fun newToken(call: Call) = buildJsonObject {
        val account = call.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.split('.')?.getOrNull(1)
            ?.let { runCatching { Json.parseToJsonElement(Base64.getUrlDecoder().decode(it).decodeToString()) as? JsonObject }.getOrNull() }
            ?.string("sub")
        val now = OffsetDateTime.now().toEpochSecond()
        val claims = buildJsonObject {
            put("iss", baseUri)
            put("sub", baseUri)
            put("aud", "https://identitytoolkit.googleapis.com/google.identity.identitytoolkit.v1.IdentityToolkit")
            put("iat", now)
            put("exp", now + tokenSeconds)
            put("uid", (account?.let { UUID.nameUUIDFromBytes(it.toByteArray()) } ?: UUID.randomUUID()).toString())
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val signature = encoder.encodeToString(UUID.randomUUID().toString().toByteArray())
        put("token", "$header.${encoder.encodeToString(claims.toString().toByteArray())}.$signature")
        put("timeout", JsonNull)
    }

    private fun personalTags(): JsonObject {
        val ids = list("mad/personalTags")
        return JsonObject(mapOf("data" to JsonArray(ids), "total" to JsonPrimitive(ids.size)))
    }

    /** The same seed gives the same order, so pages of one seed don't overlap. */
    private fun ideas(key: String, call: Call): JsonObject {
        val cards = list(key).shuffled(Random(call.int("seed") ?: 0))
        return cardsOf(cards.page(call.int("offset"), call.int("limit")))
    }

    /** Updates after the last one seen (by id, in stored order) and published after the last seen time. */
    private fun updates(key: String, call: Call): JsonArray {
        var items = list(key)
        call.query("lastSeenId")?.let { id ->
            val seen = items.indexOfFirst { it.id() == id }
            if (seen >= 0) items = items.drop(seen + 1)
        }
        call.query("lastSeenTimestamp")?.toLongOrNull()?.let { time ->
            items = items.filter { item ->
                val published = ((item as? JsonObject)?.get("metaProperties") as? JsonObject)?.string("publishDate")
                    ?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
                published == null || published > time
            }
        }
        return JsonArray(items)
    }

    private fun cardsOf(cards: List<JsonElement>) = JsonObject(mapOf("cards" to JsonArray(cards)))

    /** The page shape of the content and personalization services. */
    private fun page(items: List<JsonElement>, offset: Int?, limit: Int?) = buildJsonObject {
        put("data", JsonArray(items.page(offset, limit)))
        put("limit", limit ?: items.size)
        put("offset", offset ?: 0)
        put("total", items.size)
        put("correlationToken", UUID.randomUUID().toString())
    }

    private fun List<JsonElement>.page(offset: Int?, limit: Int?): List<JsonElement> =
        drop(offset ?: 0).let { if (limit != null) it.take(limit) else it }

    private fun list(key: String): List<JsonElement> = store[key].list()

    private fun JsonElement?.list(): List<JsonElement> = (this as? JsonArray).orEmpty()

    /** Changes the object under [key] (an empty one if none is kept). */
    private fun update(key: String, change: (JsonObject) -> JsonObject) {
        store.compute(key) { _, old -> change(old as? JsonObject ?: JsonObject(emptyMap())) }
    }

    private operator fun JsonObject.plus(entry: Pair<String, JsonElement>) = JsonObject(this.toMap() + entry)

    private operator fun JsonObject.plus(entries: List<Pair<String, JsonElement>>) = JsonObject(this.toMap() + entries)

    /** The string list under [name] with [add] added and [remove] taken out. */
    private fun JsonObject.changed(name: String, add: List<String>, remove: List<String>): JsonArray =
        JsonArray(((strings(name) + add).distinct() - remove.toSet()).map { JsonPrimitive(it) })

    private fun JsonObject.strings(name: String): List<String> =
        this[name].list().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /** A card's, article's or update's id: metaProperties.id. */
    private fun JsonElement.id(): String? = ((this as? JsonObject)?.get("metaProperties") as? JsonObject)?.string("id")

    private fun Call.int(name: String): Int? = query(name)?.toIntOrNull()

    private fun HttpExchange.send(code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun HttpExchange.noContent() = sendResponseHeaders(204, -1)

    private fun HttpExchange.notFound() = send(404, buildJsonObject { put("error", "Not found: ${requestURI.path}") })

    private fun String?.queryParams(): Map<String, List<String>> =
        this.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) },
            { URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) },
        )

    companion object {
        /** The port the app's remote config defaults name for these services. */
        const val DEFAULT_PORT = 8480

        /** What the app sends as a circle description to blank it. */
        private const val EMPTY_DESCRIPTION = "~ThIs_StRiNg_Is_EmPtY~"
    }
}
