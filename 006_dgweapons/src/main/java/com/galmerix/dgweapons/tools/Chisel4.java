/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Chisel4 extends DefaultItemClass {

    public Chisel4(String name) {
        super(name);
    }

}
