// Stand-in for the game host: anything that names an item (the data API's view of items and blocks).
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item func_199767_j();
}
