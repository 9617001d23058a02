package org.valnoria.mobile.ui.compose

/** Pairs [start] with the callback that changes it. */
fun <T> hoist(start: T, action: (T) -> Unit): Hoisted<T> = Hoisted(start, action)

/** Pairs this value with the callback that changes it. */
@JvmName("hoistThis")
fun <T> T.hoist(action: (T) -> Unit): Hoisted<T> = Hoisted(this, action)

/** Pairs [values] with the callback for choosing one of them. */
fun <T> hoistList(values: List<T>, onChoice: (T) -> Unit = {}): HoistedList<T> = HoistedList(values, onChoice)

/** Pairs this list with the callback for choosing one of its values. */
@JvmName("hoistThisList")
fun <T> List<T>.hoistList(onChoice: (T) -> Unit = {}): HoistedList<T> = HoistedList(this, onChoice)
