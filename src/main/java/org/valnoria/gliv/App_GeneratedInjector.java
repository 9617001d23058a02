/*
 * Empty public interface with no methods, so implementing it adds no obligations.
 */
package org.valnoria.gliv;

public interface App_GeneratedInjector {
}
