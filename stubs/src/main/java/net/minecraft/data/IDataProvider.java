// Stand-in for the game host (later data API): something that writes files in a data run.
package net.minecraft.data;

import java.io.IOException;

public interface IDataProvider {
    void func_200398_a(DirectoryCache cache) throws IOException;

    String func_200397_b();
}
