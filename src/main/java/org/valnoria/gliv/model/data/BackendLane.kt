package org.valnoria.gliv.model.data

/**
 * value is the lane identifier string, while text is the human-readable label.
 */
enum class BackendLane(val value: String, val text: String) {
    STAGE("staging", "Stage"),
    PROD("production", "Production");
}
