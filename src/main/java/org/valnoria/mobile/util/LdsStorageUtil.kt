package org.valnoria.mobile.util

/**
 * Storage helper for the feedback report; the report reads storage sizes itself, so nothing is asked of it yet.
 */
class LdsStorageUtil
