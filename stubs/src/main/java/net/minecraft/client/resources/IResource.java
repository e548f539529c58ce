// Stand-in for the game host: one asset, opened as a stream.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
