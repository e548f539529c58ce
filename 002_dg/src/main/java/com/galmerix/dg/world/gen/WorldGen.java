/*
 * Forge world generator for dimension 0. For each chunk it rolls a chance per ore and, on success,
 * finds a surface position and runs that ore's OreGen. Emerald is only tried in BiomeHills chunks
 * unless spawnEmeraldEverywhere is set. The generators and their vein sizes are built once in the
 * constructor, so ConfigFile must be loaded before construction.
 */
package com.galmerix.dg.world.gen;

import com.galmerix.dg.config.ConfigFile;
import com.galmerix.dg.registry.BlocksReg;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeHills;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGen implements IWorldGenerator {

    private WorldGenerator diamond;
    private WorldGenerator coal;
    private WorldGenerator emerald;
    private WorldGenerator gold;
    private WorldGenerator iron;
    private WorldGenerator lapis;
    private WorldGenerator redstone;


    public WorldGen() {
        this.diamond = new OreGen(BlocksReg.GROUND_DIAMOND_ORE.func_176223_P(), ConfigFile.diamondOreMaxSize);
        this.coal = new OreGen(BlocksReg.GROUND_COAL_ORE.func_176223_P(), ConfigFile.coalOreMaxSize);
        this.emerald = new OreGen(BlocksReg.GROUND_EMERALD_ORE.func_176223_P(), ConfigFile.emeraldOreMaxSize);
        this.gold = new OreGen(BlocksReg.GROUND_GOLD_ORE.func_176223_P(), ConfigFile.goldOreMaxSize);
        this.iron = new OreGen(BlocksReg.GROUND_IRON_ORE.func_176223_P(), ConfigFile.ironOreMaxSize);
        this.lapis = new OreGen(BlocksReg.GROUND_LAPIS_ORE.func_176223_P(), ConfigFile.lapisOreMaxSize);
        this.redstone = new OreGen(BlocksReg.GROUND_REDSTONE_ORE.func_176223_P(), ConfigFile.redstoneOreMaxSize);
    }


    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Only dimension 0 is handled; any other dimension gets no ores. All ores share the same
        // Random, so their order changes which veins appear.
        switch (world.field_73011_w.getDimension()) {
            case 0: {
                runGenerator(this.diamond, world, random, ConfigFile.diamondOreSpawnChance, chunkX, chunkZ);
                runGenerator(this.coal, world, random, ConfigFile.coalOreSpawnChance, chunkX, chunkZ);
                runGenerator(this.gold, world, random, ConfigFile.goldOreSpawnChance, chunkX, chunkZ);
                runGenerator(this.iron, world, random, ConfigFile.ironOreSpawnChance, chunkX, chunkZ);
                runGenerator(this.lapis, world, random, ConfigFile.lapisOreSpawnChance, chunkX, chunkZ);
                runGenerator(this.redstone, world, random, ConfigFile.redstoneOreSpawnChance, chunkX, chunkZ);
                // The biome is sampled at the chunk's corner, at (chunkX*16, 0, chunkZ*16).
                if (!ConfigFile.spawnEmeraldEverywhere && world.func_180494_b(new BlockPos(chunkX * 16, 0, chunkZ * 16)) instanceof BiomeHills) {
                    runGenerator(this.emerald, world, random, ConfigFile.emeraldOreSpawnChance, chunkX, chunkZ);
                } else if (ConfigFile.spawnEmeraldEverywhere) {
                    runGenerator(this.emerald, world, random, ConfigFile.emeraldOreSpawnChance, chunkX, chunkZ);
                }
                break;
            }
        }

    }


    private void runGenerator(WorldGenerator gen, World world, Random rand, int randomOreSpawn, int chunkX, int chunkZ) {
        // The bound is (int)((chance + 1) * multiplier), and the ore runs only when the roll is 0,
        // so the odds are 1 in bound. With chance 9 and multiplier 1.0 the odds are 1 in 10, and
        // larger values make ores rarer. If the bound truncates to 0 or below, nextInt throws
        // IllegalArgumentException.
        int probability = rand.nextInt((int) ((randomOreSpawn + 1) * ConfigFile.allOresSpawnMultiplier));

        if (probability == 0) {

            // x and z are random within the chunk. y starts from a chunk-wide value, so the search
            // below adjusts it per column.
            int x = chunkX * 16 + rand.nextInt(16);
            int z = chunkZ * 16 + rand.nextInt(16);
            int y = world.func_72964_e(chunkX, chunkZ).func_177442_v();
            BlockPos pos = new BlockPos(x, y, z);

            // Step down through air onto solid ground, or up through solid blocks to the surface
            if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a) {
                // At most 65 steps. The loop moves down while the block below is air or not solid,
                // and when it finds a solid block it moves onto it and stops. Example: 70 air, 69
                // air, 68 stone ends at y = 68.
                for (int i = 0; i <= 64; ++i) {
                    if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() == Blocks.field_150350_a || !world.func_175665_u(new BlockPos(x, y - 1, z)))
                        --y;
                    else {
                        --y;
                        break;
                    }
                }

            } else {
                // At most 65 steps. The loop climbs while the block above is non-air or solid, so
                // it stops on the top block that has non-solid air above it.
                for (int i = 0; i <= 64; ++i) {
                    if (world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c() != Blocks.field_150350_a || world.func_175665_u(new BlockPos(x, y + 1, z)))
                        ++y;
                    else break;
                }
            }

            // OreGen offsets x and z by 8, so the vein's centre lands 8 to 23 blocks from the
            // chunk's origin and can reach into neighbouring chunks.
            gen.func_180709_b(world, rand, new BlockPos(x, y, z));
        }
    }
}
