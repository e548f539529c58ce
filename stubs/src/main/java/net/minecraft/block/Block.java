// Stand-in for the game host: a block type with one state; by default a solid, opaque cube that drops itself.
package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraft.util.BlockRenderLayer;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>(ForgeRegistries.BLOCKS, new ResourceLocation("air"));
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    protected final Material field_149764_J;
    private final IBlockState defaultState = new BlockStateBase(this);
    private String unlocalizedName = "null";
    private float hardness;
    private int lightValue;
    private CreativeTabs tab;

    public Block(Material material) { field_149764_J = material; }

    public IBlockState func_176223_P() { return defaultState; }

    /**
     * Gives the state's hash code, whereas the game's getStateId adds the block's registry id to
     * its metadata shifted left by twelve bits.
     */
    public static int func_176210_f(IBlockState state) { return state.hashCode(); }

    public Block func_149663_c(String name) { unlocalizedName = name; return this; }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public String func_149732_F() { return I18n.func_135052_a(func_149739_a() + ".name"); }

    public Block func_149647_a(CreativeTabs tab) { this.tab = tab; return this; }

    public Block func_149711_c(float hardness) { this.hardness = hardness; return this; }

    public Block func_149715_a(float light) { lightValue = (int) (15.0F * light); return this; }

    public int func_149750_m(IBlockState state) { return lightValue; }

    public Material func_149688_o(IBlockState state) { return field_149764_J; }

    public boolean func_149662_c(IBlockState state) { return field_149764_J.func_76218_k(); }

    public boolean func_149686_d(IBlockState state) { return true; }

    public boolean func_149721_r(IBlockState state) { return field_149764_J.func_76218_k() && func_149686_d(state); }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; }

    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    @Nullable public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, 0) : null;
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    public int func_149745_a(Random rand) { return 1; }

    /**
     * Forge draws from the world's random, lets fortune change the count and adds one single-item
     * stack per drop with the block's damage value; this stub uses fresh randoms and adds one
     * stack of the whole count.
     */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Item item = func_180660_a(state, new Random(), fortune);
        int n = func_149745_a(new Random());
        if (item != null && n > 0 && !new ItemStack(item).func_190926_b()) drops.add(new ItemStack(item, n));
    }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    /** The one layer the block is drawn in, by its material. */
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        // Forge compares the layer with the block's getBlockLayer, which is SOLID unless a
        // subclass overrides it; this stub derives the layer from the material.
        Material m = func_149688_o(state);
        BlockRenderLayer own = m == Material.field_151586_h || m == Material.field_151588_w ? BlockRenderLayer.TRANSLUCENT
            : m == Material.field_151584_j ? BlockRenderLayer.CUTOUT_MIPPED
            : m == Material.field_151585_k || m == Material.field_151582_l || m == Material.field_151569_G || m == Material.field_151592_s ? BlockRenderLayer.CUTOUT
            : BlockRenderLayer.SOLID;
        return layer == own;
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
}
