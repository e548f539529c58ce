// Stand-in for the game host: something updated once a tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
