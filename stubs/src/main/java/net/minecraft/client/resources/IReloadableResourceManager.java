// Stand-in for the game host: a resource manager that reloads and tells its listeners.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
