/*
 * Empty ServerProxy subclass used as the client-side proxy, inheriting all of its behavior.
 */
package com.galmerix.dg.tsri.proxy;

@SuppressWarnings("unused")
public class ClientProxy extends ServerProxy {
}
