/*
 * Places one ore vein. It first traces a line of overlapping spheres through the area around the
 * given position and keeps the cells whose current block is one of ConfigFile.spawnOnBlocks. It
 * then measures how many solid, non-leaf blocks stand directly above the highest kept cell.
 * Finally it shifts every kept cell up by that amount plus one and sets the ore there, so the
 * cluster keeps its shape but sits on the surface. In debug mode it is lifted a further 50 blocks.
 */
package com.galmerix.dg.world.gen;

import com.galmerix.dg.config.ConfigFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class OreGen extends WorldGenerator {

    private final IBlockState oreBlock;
    private final int numberOfBlocks;

    /**
     * numberOfBlocks is the vein size. At zero or below, the loop never runs and nothing is placed.
     */
    public OreGen(IBlockState ore, int numberOfBlocks) {
        this.oreBlock = ore;
        this.numberOfBlocks = numberOfBlocks;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int l;
        int r;
        // Parallel lists: genBlockPosY repeats each kept position's Y so the highest one can be
        // found with Collections.max.
        ArrayList<BlockPos> genBlockPosList = new ArrayList<>();
        ArrayList<Integer> genBlockPosY = new ArrayList<>();

        int oreOffset = 0;
        if (ConfigFile.orePlacingDebugMode) {
            oreOffset = 50;
        }

        // The angle is in [0, π), and start and end lie on opposite sides of position + 8 on x and
        // z. For example, with 8 blocks and angle 0, sin is 0 and cos is 1, so startX = endX = x +
        // 8, startZ = z + 9 and endZ = z + 7.
        float angle = rand.nextFloat() * (float) Math.PI;
        double startX = position.func_177958_n() + 8 + MathHelper.func_76126_a(angle) * this.numberOfBlocks / 8.0F;
        double endX = position.func_177958_n() + 8 - MathHelper.func_76126_a(angle) * this.numberOfBlocks / 8.0F;
        double startZ = position.func_177952_p() + 8 + MathHelper.func_76134_b(angle) * this.numberOfBlocks / 8.0F;
        double endZ = position.func_177952_p() + 8 - MathHelper.func_76134_b(angle) * this.numberOfBlocks / 8.0F;
        // nextInt(3) - 2 puts each end between two blocks below the given Y and the given Y
        // itself.
        double startY = position.func_177956_o() + rand.nextInt(3) - 2;
        double endY = position.func_177956_o() + rand.nextInt(3) - 2;


        for (l = 0; l < this.numberOfBlocks; ++l) {
            // progress runs from 0 up to (n - 1) / n, so the last sphere stops just short of the
            // end point.
            float progress = (float) l / this.numberOfBlocks;
            double centreX = startX + (endX - startX) * progress;
            double centreY = startY + (endY - startY) * progress;
            double centreZ = startZ + (endZ - startZ) * progress;
            // spread is in [0, n / 16). Width peaks mid-vein, where sin(π·progress) is 1, and is
            // never below 1. With 16 blocks, spread 0.5 and progress 0.5: (1 + 1) * 0.5 + 1 = 2.
            double spread = rand.nextDouble() * this.numberOfBlocks / 16.0D;
            double width = (MathHelper.func_76126_a((float) Math.PI * progress) + 1.0F) * spread + 1.0D;
            // The height formula matches the width formula, so each blob is a sphere of diameter
            // width.
            double height = (MathHelper.func_76126_a((float) Math.PI * progress) + 1.0F) * spread + 1.0D;
            // Floors of centre ± radius give the bounding box that the nested loops scan.
            int minX = MathHelper.func_76128_c(centreX - width / 2.0D);
            int minY = MathHelper.func_76128_c(centreY - height / 2.0D);
            int minZ = MathHelper.func_76128_c(centreZ - width / 2.0D);
            int maxX = MathHelper.func_76128_c(centreX + width / 2.0D);
            int maxY = MathHelper.func_76128_c(centreY + height / 2.0D);
            int maxZ = MathHelper.func_76128_c(centreZ + width / 2.0D);

            for (int x = minX; x <= maxX; ++x) {
                double dx = (x + 0.5D - centreX) / (width / 2.0D);

                if (dx * dx < 1.0D) {
                    for (int y = minY; y <= maxY; ++y) {
                        double dy = (y + 0.5D - centreY) / (height / 2.0D);

                        if (dx * dx + dy * dy < 1.0D) {
                            for (int z = minZ; z <= maxZ; ++z) {
                                double dz = (z + 0.5D - centreZ) / (width / 2.0D);


                                if (dx * dx + dy * dy + dz * dz < 1.0D) {
                                    BlockPos pos = new BlockPos(x, y, z);
                                    IBlockState state = worldIn.func_180495_p(pos);
                                    // Only cells whose current block is in the configured list are
                                    // kept. Overlapping spheres can record the same position more
                                    // than once.
                                    if (this.isEqualAny(state.func_177230_c())) {
                                        genBlockPosList.add(pos);
                                        genBlockPosY.add(pos.func_177956_o());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If no cell matched, nothing is placed but the method still returns true.
        if (!genBlockPosY.isEmpty()) {

            // l and r are reused here: l becomes the highest kept Y and r the upward shift.
            // highestOre is the first kept position at that Y.
            l = Collections.max(genBlockPosY);
            r = 0;
            BlockPos highestOre = null;
            for (BlockPos blockPos : genBlockPosList) {
                if (blockPos.func_177956_o() == l) {
                    highestOre = blockPos;
                    break;
                }
            }

            // Raise the cluster while the block above its highest ore is solid, non-leaf ground
            for (int i = 0; i <= 32; ++i) {
                // The loop runs at most 33 times, so r is at most 33. Example: highest ore at y
                // 60, solid stone at 61 and 62, air at 63 gives r = 2.
                if (worldIn.func_180495_p(new BlockPos(highestOre.func_177958_n(), highestOre.func_177956_o() + r + 1, highestOre.func_177952_p())).func_177230_c() != Blocks.field_150350_a
                        && worldIn.func_175665_u(new BlockPos(highestOre.func_177958_n(), highestOre.func_177956_o() + r + 1, highestOre.func_177952_p()))
                        && !(worldIn.func_180495_p(new BlockPos(highestOre.func_177958_n(), highestOre.func_177956_o() + r + 1, highestOre.func_177952_p())).func_177230_c() instanceof BlockLeaves)) {
                    r++;
                } else break;
            }

            for (BlockPos blockPos : genBlockPosList) {
                // Every kept position moves by the same r + 1 (+ oreOffset). In the example the
                // top ore lands at 60 + 2 + 1 = 63, and whatever block is at the target is
                // replaced without being checked.
                worldIn.func_180501_a(new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() + r + 1 + oreOffset, blockPos.func_177952_p()), this.oreBlock, 2);
            }
            return true;
        } else return true;
    }

    /**
     * Resolves each configured name through the block registry and returns true on the first
     * match. An empty list matches nothing. It runs for every candidate cell.
     */
    private boolean isEqualAny(Block block) {

        for (String blockPlace : ConfigFile.spawnOnBlocks) {
            if (block == Block.field_149771_c.func_82594_a(new ResourceLocation(blockPlace)))
                return true;
        }
        return false;
    }
}
