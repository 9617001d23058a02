/*
 * Empty public class with no fields or methods of its own.
 */
package org.valnoria.gliv;

public class DataBindingTriggerClass {
}
