// Stand-in for the game host: reads the loaded mods' assets.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** The asset assets/NAMESPACE/PATH, or an IOException when there is none. */
    InputStream open(ResourceLocation location) throws IOException;

    boolean exists(ResourceLocation location);

    default IResource func_110536_a(ResourceLocation location) throws IOException {
        InputStream in = open(location);
        return () -> in;
    }
}
