/*
 * Implemented by blocks or items that register their own models; RegistryHandler calls it.
 */
package com.galmerix.dg.registry;

public interface IModelReg {
    void registerModels();
}
