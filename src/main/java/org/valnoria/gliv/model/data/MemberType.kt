/*
 * Names the two kinds of member, template or flexible.
 */
package org.valnoria.gliv.model.data

enum class MemberType {
    TEMPLATE, FLEXIBLE
}
