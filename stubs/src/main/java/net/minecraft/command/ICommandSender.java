// Stand-in for the game host: whoever runs a command.
package net.minecraft.command;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ITextComponent message);

    boolean func_70003_b(int permLevel, String commandName);

    @Nullable Entity func_174793_f();
}
