/*
 * Declares an empty class with no fields, methods or constructors.
 */
package org.valnoria.gliv;

class App_ComponentTreeDeps {
}
