package com.galmerix.dg.worlddefender.main;

import net.minecraft.util.math.Vec3d;

/**
 * A box of blocks from the min corner to the max corner, both included.
 */
public class AxisRegions
{
	public int minX;
	public int minY;
	public int minZ;
	public int maxX;
	public int maxY;
	public int maxZ;
	
	public AxisRegions(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{ this.minX = minX;
	  this.minY = minY;
	  this.minZ = minZ;
	  this.maxX = maxX;
	  this.maxY = maxY;
	  this.maxZ = maxZ;
	}
	
	public boolean isVecInside(Vec3d vec)
	{ return isVecInside(vec, 0.0, 0.0);
	}
	
	/**
	 * The low bounds are moved by min and the high bounds by max, so (1.0, -1.0) shrinks the box
	 * by one block on each side.
	 */
	public boolean isVecInside(Vec3d vec, double min, double max)
	{ return vec.field_72450_a >= minX + min && vec.field_72450_a <= maxX + max
	      && vec.field_72448_b >= minY + min && vec.field_72448_b <= maxY + max
	      && vec.field_72449_c >= minZ + min && vec.field_72449_c <= maxZ + max;
	}
}
