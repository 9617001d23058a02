package org.valnoria.gliv.domain.enums

/**
 * The feedback remote config server; [url] is where its config is fetched from.
 */
enum class FeedbackServerType(val url: String) {
    PROD("https://cdn.config-host.example/mobile/config/android/v1/feedback_prod.json"),
}
