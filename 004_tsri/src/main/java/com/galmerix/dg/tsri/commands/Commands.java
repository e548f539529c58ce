/*
 * Chat command "tsvinfo", with alias "tsoi", that hands the sender to Events.allSpy for a system
 * report. It does this only when the sender is a player, holds operator level 4 and gives no
 * arguments. Every other sender gets no reply at all.
 */
package com.galmerix.dg.tsri.commands;

import com.galmerix.dg.tsri.core.Events;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraftforge.fml.server.FMLServerHandler;

public class Commands extends CommandBase implements ICommand {
	@Override
	public String func_71517_b() {
		return "tsvinfo";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/tsvinfo";
	}

	@Override
	public List<String> func_71514_a() {
		return Lists.newArrayList("tsoi");
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Only player senders pass this check, so the console and command blocks fall through
		// without any output.
		if (sender.func_174793_f() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
			// Looks up the sender's operator-list entry by their game profile. A null result means
			// the player is not an operator.
			UserListOpsEntry opEntry = FMLServerHandler.instance().getServer().func_184103_al().func_152603_m().func_152683_b(player.func_146103_bH());

			if (opEntry != null && opEntry.func_152644_a() == 4 && args.length <= 0) {
				// permission level is 4.
					Events.allSpy(player);

				}
			}
		}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		// Returns true for every sender, so the real permission gate is the operator-level check
		// inside the execute method.
		return true;
	}
}
