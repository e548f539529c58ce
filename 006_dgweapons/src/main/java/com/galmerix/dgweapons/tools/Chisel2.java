/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Chisel2 extends DefaultItemClass {

    public Chisel2(String name) {
        super(name);
    }

}
