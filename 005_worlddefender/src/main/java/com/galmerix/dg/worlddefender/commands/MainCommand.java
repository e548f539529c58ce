/*
 * Defines the "worlddefender" server command and its tab completion. Execution acts only when the
 * sender's entity is an EntityPlayerMP that passes func_70003_b(4, "wdf"). It picks a branch first
 * by argument count and then by the first and second words, compared case-insensitively, and hands
 * off to RegionsUtil, FlagsUtil or ExpandUtil. Any form it does not recognise shows a help message
 * instead of an error. Completion follows the same tree, suggesting subcommand words, region names
 * taken from the keys of RegionSaver.getRegions(), online player names and names from
 * Flags.getFlagsArray().
 */
package com.galmerix.dg.worlddefender.commands;

import com.galmerix.dg.worlddefender.main.Flags;
import com.galmerix.dg.worlddefender.main.RegionSaver;
import com.galmerix.dg.worlddefender.utils.ExpandUtil;
import com.galmerix.dg.worlddefender.utils.FlagsUtil;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class MainCommand extends CommandBase implements ICommand {

	/**
	 * Returning true admits every sender at this stage, so the real gate is the
	 * player-and-func_70003_b test inside execution.
	 */
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return true;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Any sender whose entity is not an EntityPlayerMP gets no output at all.
		if(sender.func_174793_f() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
			// The held stack is read once, before dispatch. Only define, redefine and expand-vert
			// use it; every other subcommand ignores it.
			ItemStack item = player.func_184614_ca();
			// A player who fails this check is dropped silently, with no error text.
			if (!player.func_70003_b(4, "wdf"))
			{
				return;
			}

			// The argument count picks the branch. For example, "/wdf rg define spawn" has three
			// arguments, so it reaches case 3, matches "define", and calls createRegion("spawn",
			// player, item).
			switch(args.length) {
			case 0:
				RegionsUtil.sendHelpMessage(player);
				break;
			case 1:
				if(args[0].equalsIgnoreCase("help")) {
					RegionsUtil.sendHelpMessage(player);
				} else if(args[0].equalsIgnoreCase("rg")) {
					RegionsUtil.sendRegionHelpMessage(player);
				} else if(args[0].equalsIgnoreCase("flag")) {
					FlagsUtil.sendHelpMessage(player);	
				} else if(args[0].equalsIgnoreCase("expand-vert")) {
					ExpandUtil.expandVert(player, item);
				} else {
					RegionsUtil.sendHelpMessage(player);				
				}
				break;
			case 2:
				if(args[0].equalsIgnoreCase("rg")) {
					if(args[1].equalsIgnoreCase("help")) {
						RegionsUtil.sendRegionHelpMessage(player);
					} else if(args[1].equalsIgnoreCase("list")) {
						RegionsUtil.giveRegionList(player);
					} else {
						RegionsUtil.sendRegionHelpMessage(player);
					}
				} else if(args[0].equalsIgnoreCase("flag")) {
					if(args[1].equalsIgnoreCase("help")) {
						FlagsUtil.sendHelpMessage(player);				
					} else if(args[1].equalsIgnoreCase("list")) {
						// The flag list is built right here from Flags.getFormattedFlagsList()
						// rather than going through FlagsUtil.
						player.func_145747_a(new TextComponentString("" + TextFormatting.GOLD + "Available flags: " + TextFormatting.RESET + Flags.getFormattedFlagsList()));
					} else if(args[1].equalsIgnoreCase("give-notes")) {
						FlagsUtil.sendFlagsNotes(player);
					} else {
						FlagsUtil.sendHelpMessage(player);	
					}
				} else {
					// With two, three or four arguments, an unknown first word shows the region
					// help. At case 1, an unknown single word shows the general help instead.
					RegionsUtil.sendRegionHelpMessage(player);
				}

				break;
			case 3:
				if(args[0].equalsIgnoreCase("rg")) {
					if(args[1].equalsIgnoreCase("define")) {
						RegionsUtil.createRegion(args[2], player, item);
					} else if(args[1].equalsIgnoreCase("redefine")) {
						RegionsUtil.redefineRegion(args[2], player, item);
					} else if(args[1].equalsIgnoreCase("delete")) {
						RegionsUtil.deleteRegion(args[2], player);
					} else if(args[1].equalsIgnoreCase("getpriority")) {
						RegionsUtil.getPriority(args[2], player);
					} else if(args[1].equalsIgnoreCase("tp")) {
						RegionsUtil.teleportToRegion(args[2], player);
					} else {
						RegionsUtil.sendRegionHelpMessage(player);
					}
				} else if(args[0].equalsIgnoreCase("flag")) {
					if(args[1].equalsIgnoreCase("info")) {
						FlagsUtil.getRegionFlags(args[2], player);
					} else {
						FlagsUtil.sendHelpMessage(player);	
					}
				} else {
					RegionsUtil.sendRegionHelpMessage(player);	
				}
				break;
			case 4:
				if(args[0].equalsIgnoreCase("rg")) {
					if(args[1].equalsIgnoreCase("setpriority")) {
						// A non-numeric priority gets the region help.
						try {
							// Integer.parseInt also rejects values outside the int range, such as
							// 3000000000, so those land in the same catch. Negative values such as
							// "-5" parse and are passed on.
							RegionsUtil.setPriorityRegion(args[2], Integer.parseInt(args[3]), player);
						} catch (NumberFormatException e) {
							RegionsUtil.sendRegionHelpMessage(player);
						}
					} else if(args[1].equalsIgnoreCase("addplayer")) {
						// The region name comes first, then the issuing player, then the typed
						// target name; removeplayer below uses the same order.
						RegionsUtil.addPlayer(args[2], player, args[3]);
					} else if(args[1].equalsIgnoreCase("removeplayer")) {
						RegionsUtil.removePlayer(args[2], player, args[3]);
					} else {
						RegionsUtil.sendRegionHelpMessage(player);
					}
				} else if(args[0].equalsIgnoreCase("flag")) {
					if(args[1].equalsIgnoreCase("add")) {
						FlagsUtil.addFlag(args[2], player, args[3]);
					} else if(args[1].equalsIgnoreCase("remove")) {
						FlagsUtil.removeFlag(args[2], player, args[3]);
					} else {
						FlagsUtil.sendHelpMessage(player);
					}
				} else {
					RegionsUtil.sendRegionHelpMessage(player);	
				}

				break;
			default:
				// Five or more arguments always fall back to the region help.
				RegionsUtil.sendRegionHelpMessage(player);
				break;
			}
		}
	}

	@Override
	public List<String> func_71514_a() {
		// These aliases reach the same command, so "/wdf" and "/worldfend" behave exactly like
		// "/worlddefender".
		return Lists.newArrayList("worldfend", "wdf");
	}

	@Override
	public String func_71517_b() {
		return "worlddefender";
	}

	/**
	 * Suggestions mirror the execute dispatch: the argument count selects the level. The same
	 * func_70003_b check hides every suggestion from senders that fail it, and senders that are not
	 * players get none.
	 */
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
		if(sender.func_174793_f() instanceof EntityPlayerMP && ((EntityPlayerMP) sender.func_174793_f()).func_70003_b(4, "wdf")) {
			switch(args.length) {
			case 1:
				return func_71530_a(args, new String[] {
						"help",
						"rg",
						"flag",
						"expand-vert"
				});
			case 2:
				if(args[0].equalsIgnoreCase("rg")) {
					return func_71530_a(args, new String[] {
							"help",
							"define",
							"redefine",
							"delete",
							"list",
							"setpriority",
							"getpriority",
							"tp",
							"addplayer",
							"removeplayer"
					});
				} else if(args[0].equalsIgnoreCase("flag")) {
					return func_71530_a(args, new String[] {
							"help",
							"add",
							"remove",
							"list",
							"info",
							"give-notes"
					});	
				} else {
					return Lists.newArrayList();
				}
			case 3:
				if(args[0].equalsIgnoreCase("rg")) {
					if(args[1].equalsIgnoreCase("redefine") || args[1].equalsIgnoreCase("delete")
					|| args[1].equalsIgnoreCase("setpriority")|| args[1].equalsIgnoreCase("getpriority")
					|| args[1].equalsIgnoreCase("tp")|| args[1].equalsIgnoreCase("addplayer")|| args[1].equalsIgnoreCase("removeplayer")) {
						// Region names are offered for every rg subcommand that takes an existing
						// name. "define" is not in this list, so a name typed after it gets no
						// suggestions.
						return func_175762_a(args, RegionSaver.getRegions().keySet());
					}
				} else if(args[0].equalsIgnoreCase("flag")) {
					if(args[1].equalsIgnoreCase("add") || args[1].equalsIgnoreCase("remove")
							|| args[1].equalsIgnoreCase("info")) {
						return func_175762_a(args, RegionSaver.getRegions().keySet());
					}
				}
				return Lists.newArrayList();
			case 4:
				if(args[0].equalsIgnoreCase("rg")) {
					if(args[1].equalsIgnoreCase("addplayer") || args[1].equalsIgnoreCase("removeplayer")) {
						// Online player names come from server.func_184103_al().func_72369_d() and
						// are offered only for addplayer and removeplayer.
						return func_71530_a(args, server.func_184103_al().func_72369_d());
					} else {
						return Lists.newArrayList();
					}
				} else if(args[0].equalsIgnoreCase("flag")) {
					if(args[1].equalsIgnoreCase("add") || args[1].equalsIgnoreCase("remove")) {
						return func_71530_a(args, Flags.getFlagsArray());
					}
				}
			// When no return inside case 4 runs, for example "flag info x y", control falls
			// through into default and returns an empty list.
			default:
				return Lists.newArrayList();
			}
		} else {
			return Lists.newArrayList();
		}
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		// The usage text points to the help subcommand, which is also what most unmatched forms
		// print.
		return "/worlddefender help";
	}
}
