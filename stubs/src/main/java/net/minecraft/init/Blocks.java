// Stand-in for the game host: the vanilla blocks the parts and the launcher use, under their vanilla names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockSlime;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Blocks {
    public static final Block field_150350_a = make(new BlockAir(), "air");
    public static final Block STONE = make(new Block(Material.field_151576_e), "stone");
    public static final Block DIRT = make(new Block(Material.field_151578_c), "dirt");
    public static final Block GRASS = make(new Block(Material.field_151578_c), "grass");
    /**
     * Gravel and sand are plain blocks here, while the game's own classes for them make them fall.
     */
    public static final Block GRAVEL = make(new Block(Material.field_151578_c), "gravel");
    public static final Block SAND = make(new Block(Material.field_151578_c), "sand");
    public static final Block SNOW = make(new Block(Material.field_151578_c), "snow");
    public static final Block MYCELIUM = make(new Block(Material.field_151578_c), "mycelium");
    public static final Block BEDROCK = make(new Block(Material.field_151576_e), "bedrock");
    public static final Block COBBLESTONE = make(new Block(Material.field_151576_e), "cobblestone");
    public static final Block PLANKS = make(new Block(Material.field_151575_d), "planks");
    public static final Block LOG = make(new Block(Material.field_151575_d), "log");
    public static final Block OBSIDIAN = make(new Block(Material.field_151576_e), "obsidian");
    public static final Block NETHERRACK = make(new Block(Material.field_151576_e), "netherrack");
    public static final Block END_STONE = make(new Block(Material.field_151576_e), "end_stone");
    public static final Block FARMLAND = make(new Block(Material.field_151578_c), "farmland");
    public static final Block WATER = make(new Block(Material.field_151586_h) {
        @Override public boolean func_149686_d(IBlockState state) { return false; }
    }, "water");
    public static final Block GLASS = make(new Block(Material.field_151592_s), "glass");
    public static final Block LEAVES = make(new BlockLeaves(), "leaves");
    public static final Block field_150462_ai = make(new Block(Material.field_151575_d), "crafting_table");
    public static final Block field_150398_cm = make(new Block(Material.field_151585_k) {
        @Override public boolean func_149686_d(IBlockState state) { return false; }
    }, "double_plant");
    public static final Block CHEST = make(new BlockChest(), "chest");
    public static final Block ENDER_CHEST = make(new BlockEnderChest(), "ender_chest");
    public static final Block ANVIL = make(new BlockAnvil(), "anvil");
    public static final Block ENCHANTING_TABLE = make(new Block(Material.field_151576_e), "enchanting_table");
    public static final Block FENCE = make(new BlockFence(), "fence");
    public static final Block IRON_BARS = make(new BlockPane(), "iron_bars");
    public static final Block OAK_STAIRS = make(new BlockStairs(), "oak_stairs");
    public static final Block SLIME = make(new BlockSlime(), "slime");
    public static final Block[] ALL = {field_150350_a, STONE, DIRT, GRASS, GRAVEL, SAND, SNOW, MYCELIUM, BEDROCK, COBBLESTONE, PLANKS, LOG, OBSIDIAN,
        NETHERRACK, END_STONE, FARMLAND, WATER, GLASS, LEAVES, field_150462_ai, field_150398_cm, CHEST, ENDER_CHEST, ANVIL, ENCHANTING_TABLE, FENCE, IRON_BARS, OAK_STAIRS, SLIME};

    /**
     * The game's Blocks looks up each block in the block registry by name; this stub builds new
     * instances itself, and Bootstrap registers them from ALL.
     */
    private static Block make(Block block, String name) { return block.setRegistryName("minecraft", name).func_149663_c(name); }
}
