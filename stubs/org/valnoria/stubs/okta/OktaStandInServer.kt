// Stand-in for the sign-in service (Okta AuthN and OAuth endpoints) that ldsaccount.okta calls: a plain JDK HTTP
// server on loopback that answers from the accounts it is given. Point a run at it with the system property below.
package org.valnoria.stubs.okta

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class OktaStandInServer(accounts: List<Account>) : AutoCloseable {

    /** One user of the service. [factors] empty means the password alone signs in. */
    data class Account(
        val username: String,
        val password: String,
        val churchAccountId: String,
        val displayName: String = username,
        val email: String = "$username@example.org",
        val churchCmisId: String? = null,
        val churchCmisUuid: String? = null,
        val factors: List<Factor> = emptyList(),
    )

    /**
     * A second step: [type] is the wire name ("sms", "email", "push", "token:software:totp"), [passCode] the code
     * that verifies it (a push is approved on the first poll after its challenge).
     */
    data class Factor(val id: String, val type: String, val passCode: String? = null, val provider: String = "OKTA")

    private class Transaction(val account: Account, val challenged: MutableSet<String> = mutableSetOf()) {
        /** Set once an approved push completes the transaction; later polls get the same answer. */
        var sessionToken: String? = null
    }

    private val accounts = accounts.associateBy { it.username.lowercase() }
    private val transactions = ConcurrentHashMap<String, Transaction>()
    private val sessionTokens = ConcurrentHashMap<String, Account>()
    private val codes = ConcurrentHashMap<String, Account>()
    private val refreshTokens = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, Account>()
    private val clientTokens = ConcurrentHashMap.newKeySet<String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUri: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                try {
                    route(it)
                } catch (e: Exception) {
                    it.send(500, buildJsonObject { put("error", "server_error"); put("error_description", e.toString()) })
                }
            }
        }
        server.start()
    }

    /** Sets the property that OauthConfiguration reads for the service's address, and returns this server. */
    fun useForRun(): OktaStandInServer = apply { System.setProperty(BASE_URI_PROPERTY, baseUri) }

    override fun close() {
        server.stop(0)
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            method == "GET" && path == "$OAUTH/.well-known/openid-configuration" -> exchange.send(200, wellKnown())
            method == "POST" && path == "/api/v1/authn" -> primaryAuth(exchange)
            method == "POST" && path == "/api/v1/authn/previous" -> previous(exchange)
            method == "POST" && path.startsWith("/api/v1/authn/factors/") && path.endsWith("/verify") ->
                verifyFactor(exchange, path.removePrefix("/api/v1/authn/factors/").removeSuffix("/verify"))
            method == "GET" && path == "$OAUTH/v1/authorize" -> authorize(exchange)
            method == "POST" && path == "$OAUTH/v1/token" -> token(exchange)
            method == "GET" && path == "$OAUTH/v1/userinfo" -> userInfo(exchange)
            method == "POST" && path == "$OAUTH/v1/revoke" -> revoke(exchange)
            // Okta publishes its signing keys here; this stub returns an empty key list, since the
            // access tokens it issues are unsigned.
            method == "GET" && path == "$OAUTH/v1/keys" -> exchange.send(200, buildJsonObject { putJsonArray("keys") {} })
            else -> exchange.send(404, authNError("E0000007", "Not found: Resource not found: $path"))
        }
    }

    private fun wellKnown() = buildJsonObject {
        put("issuer", "$baseUri$OAUTH")
        put("authorization_endpoint", "$baseUri$OAUTH/v1/authorize")
        put("token_endpoint", "$baseUri$OAUTH/v1/token")
        put("userinfo_endpoint", "$baseUri$OAUTH/v1/userinfo")
        put("registration_endpoint", "$baseUri/oauth2/v1/clients")
        put("jwks_uri", "$baseUri$OAUTH/v1/keys")
        // Advertised, but no route answers it, so a logout request gets the 404 below instead of
        // ending the session as Okta does.
        put("end_session_endpoint", "$baseUri$OAUTH/v1/logout")
        put("revocation_endpoint", "$baseUri$OAUTH/v1/revoke")
    }

    /** Username alone starts a transaction that asks for the password; username and password check the password. */
    private fun primaryAuth(exchange: HttpExchange) {
        val body = exchange.jsonBody()
        val account = accounts[body.string("username").orEmpty().lowercase()]
        val password = body.string("password").orEmpty()
        when {
            account == null || (password.isNotEmpty() && password != account.password) ->
                exchange.send(401, authNError("E0000004", "Authentication failed"))
            password.isEmpty() -> exchange.send(200, transaction(account, "UNAUTHENTICATED", withPassword = true))
            account.factors.isEmpty() -> exchange.send(200, success(newSession(account)))
            else -> exchange.send(200, transaction(account, "MFA_REQUIRED", withPassword = false))
        }
    }

    private fun previous(exchange: HttpExchange) {
        val stateToken = exchange.jsonBody().string("stateToken")
        val transaction = stateToken?.let { transactions[it] }
            ?: return exchange.send(403, authNError("E0000011", "Invalid token provided"))
        exchange.send(200, authNResponse("MFA_REQUIRED", stateToken, null, transaction.account.factors, withPassword = false))
    }

    /** Without a passCode this sends the challenge (or polls a push); with one it checks the code. */
    private fun verifyFactor(exchange: HttpExchange, factorId: String) {
        val body = exchange.jsonBody()
        // A state token here has no time limit: the expiresAt sent out is never checked, while
        // Okta rejects a transaction once it has expired.
        val stateToken = body.string("stateToken")
        val transaction = stateToken?.let { transactions[it] }
            ?: return exchange.send(403, authNError("E0000011", "Invalid token provided"))
        val factor = transaction.account.factors.firstOrNull { it.id == factorId }
            ?: return exchange.send(404, authNError("E0000007", "Not found: Resource not found: $factorId (UserFactor)"))
        val passCode = body.string("passCode")
        when {
            // Okta answers a push poll with WAITING until the user acts on the device; this stub
            // never waits for a user.
            factor.type == "push" && factorId in transaction.challenged -> {
                val sessionToken = transaction.sessionToken ?: newToken().also {
                    transaction.sessionToken = it
                    sessionTokens[it] = transaction.account
                }
                exchange.send(200, success(sessionToken))
            }
            passCode.isNullOrBlank() -> {
                transaction.challenged += factorId
                val result = if (factor.type == "push") "WAITING" else "CHALLENGE"
                exchange.send(200, authNResponse("MFA_CHALLENGE", stateToken, result, listOf(factor), withPassword = false))
            }
            passCode == factor.passCode -> {
                transactions.remove(stateToken)
                exchange.send(200, success(newSession(transaction.account)))
            }
            else -> exchange.send(
                403,
                buildJsonObject {
                    put("errorCode", "E0000068")
                    put("errorSummary", "Invalid Passcode/Answer")
                    put("errorId", UUID.randomUUID().toString())
                    putJsonArray("errorCauses") {
                        add(buildJsonObject { put("errorSummary", "Your passcode doesn't match our records. Please try again.") })
                    }
                }
            )
        }
    }

    /** Trades a session token for a code, sent back (with the state) on the redirect URI as a 302. */
    private fun authorize(exchange: HttpExchange) {
        // Okta also requires client_id, response_type and scope and accepts only registered
        // redirect URIs; this stub reads only sessionToken, redirect_uri and state.
        val query = exchange.requestURI.rawQuery.formParams()
        val account = query["sessionToken"]?.let { sessionTokens.remove(it) }
        val redirectUri = query["redirect_uri"]
        if (account == null || redirectUri.isNullOrBlank()) {
            return exchange.send(400, oauthError("invalid_request", "The session token or redirect_uri is not valid."))
        }
        val code = newToken()
        codes[code] = account
        val state = query["state"].orEmpty()
        exchange.responseHeaders.add("Location", "$redirectUri?code=${code.urlEncoded()}&state=${state.urlEncoded()}")
        exchange.sendResponseHeaders(302, -1)
    }

    /**
     * On the code grant Okta authenticates the client and checks redirect_uri and any PKCE
     * code_verifier; this stub checks none of them.
     */
    private fun token(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().decodeToString().formParams()
        when (form["grant_type"]) {
            "authorization_code" -> {
                val account = form["code"]?.let { codes.remove(it) }
                    ?: return exchange.send(400, oauthError("invalid_grant", "The authorization code is invalid or has expired."))
                exchange.send(200, userTokens(account))
            }
            "refresh_token" -> {
                val account = form["refresh_token"]?.let { refreshTokens.remove(it) }
                    ?: return exchange.send(400, oauthError("invalid_grant", "The refresh token is invalid or expired."))
                exchange.send(200, userTokens(account))
            }
            "client_credentials" -> {
                // Okta grants this only to an authenticated client and only allowed scopes; this
                // stub gives a token to any caller and echoes the requested scope.
                val accessToken = newToken()
                clientTokens += accessToken
                exchange.send(200, buildJsonObject {
                    put("token_type", "Bearer")
                    put("expires_in", TOKEN_LIFETIME_SECONDS)
                    put("access_token", accessToken)
                    put("scope", form["scope"].orEmpty())
                })
            }
            else -> exchange.send(400, oauthError("unsupported_grant_type", "The grant type is not supported."))
        }
    }

    private fun userInfo(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = token?.let { accessTokens[it] }
            ?: return exchange.send(401, oauthError("invalid_token", "The access token is invalid."))
        exchange.send(200, claims(account))
    }

    /**
     * Okta requires client authentication to revoke; this stub accepts any caller and answers 200
     * whether or not the token was known.
     */
    private fun revoke(exchange: HttpExchange) {
        val token = exchange.requestBody.readBytes().decodeToString().formParams()["token"]
        if (token != null) {
            refreshTokens.remove(token)
            accessTokens.remove(token)
            clientTokens.remove(token)
        }
        exchange.sendResponseHeaders(200, -1)
    }

    /** A transaction that asks for the password offers the password alone: the second factors come after it. */
    private fun transaction(account: Account, status: String, withPassword: Boolean): JsonObject {
        val stateToken = newToken()
        transactions[stateToken] = Transaction(account)
        return authNResponse(status, stateToken, null, if (withPassword) emptyList() else account.factors, withPassword)
    }

    private fun newSession(account: Account): String = newToken().also { sessionTokens[it] = account }

    /**
     * Okta's SUCCESS answer also embeds the user; this stub sends only the expiry, the status and
     * the session token.
     */
    private fun success(sessionToken: String): JsonObject {
        return buildJsonObject {
            put("expiresAt", expiresAt())
            put("status", "SUCCESS")
            put("sessionToken", sessionToken)
        }
    }

    /**
     * Unlike Okta's transaction object, this one has no _links and no embedded user, and each
     * factor carries only its id, type and provider.
     */
    private fun authNResponse(status: String, stateToken: String, factorResult: String?, factors: List<Factor>, withPassword: Boolean) =
        buildJsonObject {
            put("stateToken", stateToken)
            put("expiresAt", expiresAt())
            put("status", status)
            factorResult?.let { put("factorResult", it) }
            putJsonObject("_embedded") {
                putJsonArray("factors") {
                    if (withPassword) add(buildJsonObject { put("id", "password"); put("factorType", "password") })
                    factors.forEach { factor ->
                        add(buildJsonObject {
                            put("id", factor.id)
                            put("factorType", factor.type)
                            put("provider", factor.provider)
                        })
                    }
                }
            }
        }

    /** The access token is a JWT whose payload holds the user's claims, as the app reads them. */
    private fun userTokens(account: Account): JsonObject {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // The access token is left unsigned (alg none) and ends in a random third segment, where
        // Okta signs it with a key from its keys endpoint.
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(claims(account).toString().toByteArray())
        val accessToken = "$header.$payload.${encoder.encodeToString(newToken().toByteArray())}"
        val refreshToken = newToken()
        accessTokens[accessToken] = account
        refreshTokens[refreshToken] = account
        // Unlike Okta, no id_token comes back even though the scope names openid, and the scope
        // sent back is the same whatever was requested.
        return buildJsonObject {
            put("token_type", "Bearer")
            put("expires_in", TOKEN_LIFETIME_SECONDS)
            put("access_token", accessToken)
            put("refresh_token", refreshToken)
            put("scope", "openid profile offline_access cmisid")
        }
    }

    private fun claims(account: Account) = buildJsonObject {
        put("sub", account.churchAccountId)
        put("iss", "$baseUri$OAUTH")
        put("churchAccountID", account.churchAccountId)
        account.churchCmisId?.let { put("churchCMISID", it) }
        account.churchCmisUuid?.let { put("churchCMISUUID", it) }
        put("displayName", account.displayName)
        put("personalEmail", account.email)
        put("exp", OffsetDateTime.now().plusSeconds(TOKEN_LIFETIME_SECONDS).toEpochSecond())
    }

    private fun authNError(code: String, summary: String) = buildJsonObject {
        put("errorCode", code)
        put("errorSummary", summary)
        put("errorId", UUID.randomUUID().toString())
        put("errorCauses", buildJsonArray {})
    }

    private fun oauthError(error: String, description: String) = buildJsonObject {
        put("error", error)
        put("error_description", description)
    }

    private fun expiresAt() = OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(5).toString()

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    private fun HttpExchange.jsonBody(): JsonObject =
        requestBody.readBytes().decodeToString().ifBlank { "{}" }.let { Json.parseToJsonElement(it).jsonObject }

    private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.content

    private fun HttpExchange.send(code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun String?.formParams(): Map<String, String> =
        this.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun String.urlEncoded(): String = java.net.URLEncoder.encode(this, Charsets.UTF_8)

    companion object {
        /** The system property OauthConfiguration reads for the service's base address. */
        const val BASE_URI_PROPERTY = "valnoria.okta.baseUri"
        private const val OAUTH = "/oauth2/default"
        private const val TOKEN_LIFETIME_SECONDS = 3600L
    }
}
