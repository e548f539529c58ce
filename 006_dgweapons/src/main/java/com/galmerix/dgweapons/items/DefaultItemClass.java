/*
 * Plain item that only sets its registry name and passes the same name to func_77655_b.
 */
package com.galmerix.dgweapons.items;

import net.minecraft.item.Item;

public class DefaultItemClass extends Item {

    public DefaultItemClass(String name) {
        setRegistryName(name);
        func_77655_b(name);
    }

}
