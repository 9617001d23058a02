package org.valnoria.gliv.ui.preview

import java.net.MalformedURLException
import java.net.URL

object SearchUrls {

    const val ALL = 0
    const val FIRST = 1

    /**
     * Crawls text segment looking for urls.
     *
     * @param results
     * Determines number of URLs that get matched (0=unlimited)
     * @return
     * Array List of Urls, empty if none found
     */
    fun matches(text: String, results: Int = ALL): ArrayList<String> {
        val matchList: ArrayList<String> = ArrayList()
        // Splits on single spaces only, so a URL followed by a newline or tab stays joined to the
        // next word and may fail to parse.
        for (word in text.split(" ")) {
            try {
                val url = URL(word)
                matchList.add(url.toString())
            }
            catch (e: MalformedURLException) {
                continue
            }

            if (results == FIRST && matchList.size > 0) {
                break
            }
        }

        return matchList
    }}
