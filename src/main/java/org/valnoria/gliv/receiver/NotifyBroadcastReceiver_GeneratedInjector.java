/*
 * Empty interface declaring no methods; implementers need provide nothing.
 */
package org.valnoria.gliv.receiver;

public interface NotifyBroadcastReceiver_GeneratedInjector {
}
