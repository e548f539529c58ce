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

/**
 * Traces an ellipsoid vein like vanilla ore generation, but only collects positions whose block is
 * a configured spawn block. It then places the whole cluster above the ground covering it.
 */
public class OreGen extends WorldGenerator {

    private final IBlockState oreBlock;
    private final int numberOfBlocks;

    /**
     * block is the vein size. At zero or below, the loop never runs and nothing is placed.
     */
    public OreGen(IBlockState ore, int block) {
        this.oreBlock = ore;
        this.numberOfBlocks = block;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int l;
        int r;
        ArrayList<BlockPos> genBlockPosList = new ArrayList<>();
        ArrayList<Integer> genBlockPosY = new ArrayList<>();

        int oreOffset = 0;
        // Debug mode places every ore 50 blocks above its computed spot.
        if (ConfigFile.orePlacingDebugMode) {
            oreOffset = 50;
        }

        // The vein runs along a segment of length numberOfBlocks/4 centred at position+8 on x and
        // z. For size 8 and angle 0, x stays fixed and z runs from +1 to -1 around the centre.
        float f = rand.nextFloat() * (float) Math.PI;
        double d0 = (double) ((float) (position.func_177958_n() + 8) + MathHelper.func_76126_a(f) * (float) this.numberOfBlocks / 8.0F);
        double d1 = (double) ((float) (position.func_177958_n() + 8) - MathHelper.func_76126_a(f) * (float) this.numberOfBlocks / 8.0F);
        double d2 = (double) ((float) (position.func_177952_p() + 8) + MathHelper.func_76134_b(f) * (float) this.numberOfBlocks / 8.0F);
        double d3 = (double) ((float) (position.func_177952_p() + 8) - MathHelper.func_76134_b(f) * (float) this.numberOfBlocks / 8.0F);
        // Both y ends fall between position.y-2 and position.y.
        double d4 = (double) (position.func_177956_o() + rand.nextInt(3) - 2);
        double d5 = (double) (position.func_177956_o() + rand.nextInt(3) - 2);


        for (l = 0; l < this.numberOfBlocks; ++l) {
            float f1 = (float) l / (float) this.numberOfBlocks;
            double d6 = d0 + (d1 - d0) * (double) f1;
            double d7 = d4 + (d5 - d4) * (double) f1;
            double d8 = d2 + (d3 - d2) * (double) f1;
            // The radius swells towards the middle of the segment through the sine term.
            double d9 = rand.nextDouble() * (double) this.numberOfBlocks / 16.0D;
            double d10 = (double) (MathHelper.func_76126_a((float) Math.PI * f1) + 1.0F) * d9 + 1.0D;
            double d11 = (double) (MathHelper.func_76126_a((float) Math.PI * f1) + 1.0F) * d9 + 1.0D;
            int j1 = MathHelper.func_76128_c(d6 - d10 / 2.0D);
            int k1 = MathHelper.func_76128_c(d7 - d11 / 2.0D);
            int l1 = MathHelper.func_76128_c(d8 - d10 / 2.0D);
            int i2 = MathHelper.func_76128_c(d6 + d10 / 2.0D);
            int j2 = MathHelper.func_76128_c(d7 + d11 / 2.0D);
            int k2 = MathHelper.func_76128_c(d8 + d10 / 2.0D);

            for (int l2 = j1; l2 <= i2; ++l2) {
                double d12 = ((double) l2 + 0.5D - d6) / (d10 / 2.0D);

                // Each axis is tested against the partial sphere sum before going deeper, which
                // skips whole rows outside the ellipsoid.
                if (d12 * d12 < 1.0D) {
                    for (int i3 = k1; i3 <= j2; ++i3) {
                        double d13 = ((double) i3 + 0.5D - d7) / (d11 / 2.0D);

                        if (d12 * d12 + d13 * d13 < 1.0D) {
                            for (int j3 = l1; j3 <= k2; ++j3) {
                                double d14 = ((double) j3 + 0.5D - d8) / (d10 / 2.0D);


                                if (d12 * d12 + d13 * d13 + d14 * d14 < 1.0D) {
                                    BlockPos pos = new BlockPos(l2, i3, j3);
                                    IBlockState block = worldIn.func_180495_p(pos);
                                    // Positions are only collected here. The world is not changed
                                    // until every step has been traced.
                                    if (this.isEqualAny(block.func_177230_c())) {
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

        // An empty vein places nothing, and the method returns true either way.
        if (!genBlockPosY.isEmpty()) {

            // Only the first collected position at the highest y is used for the depth probe.
            l = Collections.max(genBlockPosY);
            r = 0;
            BlockPos maxOreY = null;
            for (BlockPos blockPos : genBlockPosList) {
                if (blockPos.func_177956_o() == l) {
                    maxOreY = blockPos;
                    break;
                }
            }

            // Raise the cluster while the block above its highest ore is solid, non-leaf ground
            for (int i = 0; i <= 32; ++i) {
                if (worldIn.func_180495_p(new BlockPos(maxOreY.func_177958_n(), maxOreY.func_177956_o() + r + 1, maxOreY.func_177952_p())).func_177230_c() != Blocks.field_150350_a
                        && worldIn.func_175665_u(new BlockPos(maxOreY.func_177958_n(), maxOreY.func_177956_o() + r + 1, maxOreY.func_177952_p()))
                        && !(worldIn.func_180495_p(new BlockPos(maxOreY.func_177958_n(), maxOreY.func_177956_o() + r + 1, maxOreY.func_177952_p())).func_177230_c() instanceof BlockLeaves)) {
                    r++;
                } else break;
            }

            for (BlockPos blockPos : genBlockPosList) {
                // Every ore moves up by the same r+1, which keeps the cluster's shape. Whatever
                // stands at the target is overwritten.
                worldIn.func_180501_a(new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() + r + 1 + oreOffset, blockPos.func_177952_p()), this.oreBlock, 2);
            }
            return true;
        } else return true;
    }

    /**
     * The registry is looked up for each configured name on every candidate position.
     */
    private boolean isEqualAny(Block block) {

        for (String blockPlace : ConfigFile.spawnOnBlocks) {
            if (block == Block.field_149771_c.func_82594_a(new ResourceLocation(blockPlace)))
                return true;
        }
        return false;
    }
}
